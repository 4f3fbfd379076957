/*
 * Declares the Retrofit service interface through which the app reaches its backend. Each method
 * is bound to one endpoint path, and Retrofit builds the implementation from the annotations.
 * Form-encoded POST methods send their map entries or @Field values in the request body. GET
 * methods with @QueryMap append their entries to the URL, and the multipart method sends each map
 * entry as a separate part. Paths that start with a slash resolve from the host root, while the
 * others are appended to the base URL's path, so the two styles reach different URLs whenever the
 * base URL carries a path. Every method returns an rx Observable, and all but the update check
 * wrap the payload in HttpResult typed with the bean the caller reads.
 */
package com.elleto.autozibusiness.api;

import com.elleto.autozibusiness.api.entity.HttpResult;
import com.elleto.autozibusiness.module.askorder.entity.ChannelListBean;
import com.elleto.autozibusiness.module.askorder.entity.HistoryPrice;
import com.elleto.autozibusiness.module.askorder.model.AskOrderBean;
import com.elleto.autozibusiness.module.askorder.model.AskOrderDetailBean;
import com.elleto.autozibusiness.module.askorder.model.BrandBean;
import com.elleto.autozibusiness.module.askorder.model.ConditionBrandBean;
import com.elleto.autozibusiness.module.askorder.model.ConditionCarModelBean;
import com.elleto.autozibusiness.module.askorder.model.ConditionCarSeriesBean;
import com.elleto.autozibusiness.module.askorder.model.ConditionCategoryBean;
import com.elleto.autozibusiness.module.askorder.model.GoodsTypeBean;
import com.elleto.autozibusiness.module.askorder.model.SaleGoodsInfoBean;
import com.elleto.autozibusiness.module.home.model.HomeAuthBean;
import com.elleto.autozibusiness.module.home.model.HomeBean;
import com.elleto.autozibusiness.module.home.model.HomeCountBean;
import com.elleto.autozibusiness.module.home.model.HomeReportBean;
import com.elleto.autozibusiness.module.home.model.MineBean;
import com.elleto.autozibusiness.module.home.model.UpdateBean;
import com.elleto.autozibusiness.module.message.model.MessageBean;
import com.elleto.autozibusiness.module.message.model.NoticeBean;
import com.elleto.autozibusiness.module.order.model.OrderBean;
import com.elleto.autozibusiness.module.order.model.OrderInfoBean;
import com.elleto.autozibusiness.module.user.contact.ContactMapBean;
import com.elleto.autozibusiness.module.user.login.model.LoginBean;
import com.elleto.autozibusiness.module.user.register.model.CertificationBean;
import com.elleto.autozibusiness.module.user.register.model.ImageUploadBean;
import com.elleto.autozibusiness.module.user.register.model.RegisterBean;
import com.elleto.autozibusiness.module.user.safety.model.UserInfoBean;
import com.elleto.autozibusiness.module.workspc.depot.model.PurchaseInBean;
import com.elleto.autozibusiness.module.workspc.depot.model.PurchaseInDetailBean;
import com.elleto.autozibusiness.module.workspc.depot.model.PurchaseOutBean;
import com.elleto.autozibusiness.module.workspc.depot.model.PurchaseOutDetailBean;
import com.elleto.autozibusiness.module.workspc.depot.model.SalesInBean;
import com.elleto.autozibusiness.module.workspc.depot.model.SalesInDetailBean;
import com.elleto.autozibusiness.module.workspc.depot.model.SalesOutBean;
import com.elleto.autozibusiness.module.workspc.depot.model.SalesOutDetailBean;
import com.elleto.autozibusiness.module.workspc.depot.model.WareHouseBean;
import com.elleto.autozibusiness.module.workspc.directory.model.DistributionBean;
import com.elleto.autozibusiness.module.workspc.directory.model.RetailBean;
import com.elleto.autozibusiness.module.workspc.sale.model.SaleOrderBean;
import com.elleto.autozibusiness.module.workspc.sale.model.SecondOrderBean;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Carries no state of its own, so any required order between these calls is kept by the callers
 * that subscribe to them.
 */
public interface RequestApi {

    /**
     * Each FieldMap entry becomes one form field in the POST body; Retrofit rejects a map that
     * holds a null key or value with an IllegalArgumentException when it builds the request.
     */
    @FormUrlEncoded
    @POST("mAutozi/login/login.mpi")
    Observable<HttpResult<LoginBean>> login(@FieldMap Map<String, String> fieldMap);

    /**
     * Uses the raw HttpResult with no type argument, so the caller gets no typed payload and can
     * only read what HttpResult itself carries.
     */
    @FormUrlEncoded
    @POST("mAutozi/login/loginCheckPhone.mpi")
    Observable<HttpResult> loginCheckPhone(@FieldMap Map<String, String> fieldMap);

    /**
     * Same form-encoding rules as login; the payload is read as RegisterBean.
     */
    @FormUrlEncoded
    @POST("mAutozi/login/register.mpi")
    Observable<HttpResult<RegisterBean>> register(@FieldMap Map<String, String> fieldMap);

    /**
     * Shares the listConditions.mpi path with conditionCategory, which reads the response into a
     * different bean, so only the query entries the caller puts in the map tell the two requests
     * apart.
     */
    @GET("mAutozi/goods/listConditions.mpi")
    Observable<HttpResult<ConditionBrandBean>> conditionBrand(@QueryMap Map<String, String> setMap);

    /**
     * retailCataloguesUpLS and retailCataloguesDownLS differ only in their path and both return
     * RetailBean, so callers can send the same parameter map to either one.
     */
    @FormUrlEncoded
    @POST("m2vMobile/ggcGoodsAttr/retailCataloguesUpLS.mpi")
    Observable<HttpResult<RetailBean>> retailCataloguesUpLS(@FieldMap Map<String, String> setMapFX);

    @FormUrlEncoded
    @POST("m2vMobile/ggcGoodsAttr/retailCataloguesDownLS.mpi")
    Observable<HttpResult<RetailBean>> retailCataloguesDownLS(@FieldMap Map<String, String> setMapFX);

    /**
     * Same pattern as the LS pair, with both FX paths returning DistributionBean.
     */
    @FormUrlEncoded
    @POST("m2vMobile/ggcGoodsAttr/distributionCataloguesUpFX.mpi")
    Observable<HttpResult<DistributionBean>> distributionCataloguesUpFX(@FieldMap Map<String, String> setMap);

    @FormUrlEncoded
    @POST("m2vMobile/ggcGoodsAttr/distributionCataloguesDownFX.mpi")
    Observable<HttpResult<DistributionBean>> distributionCataloguesDownFX(@FieldMap Map<String, String> setMap);

    /**
     * Posts to listCarModel.mpi but reads the payload as ConditionCarSeriesBean, while
     * conditionCarModel reads listCarLogo.mpi; match on the path, not the method name, when
     * changing either one.
     */
    @FormUrlEncoded
    @POST("mAutozi/index/listCarModel.mpi")
    Observable<HttpResult<ConditionCarSeriesBean>> conditionCarSeries(@FieldMap Map<String, String> setMap);

    /**
     * The ids travel as one form field named ggcGoodsAttrIds, so several ids must already be
     * joined into that single string by the caller.
     */
    @FormUrlEncoded
    @POST("m2vMobile/ggcGoodsAttr/editGoodsStatusUpLS.mpi")
    Observable<HttpResult<HttpResult.Status>> editGoodsStatusUpLS(@Field("ggcGoodsAttrIds") String ggcGoodsAttrIds);

    /**
     * Same single-field form as editGoodsStatusUpLS, sent to the Down path.
     */
    @FormUrlEncoded
    @POST("m2vMobile/ggcGoodsAttr/editGoodsStatusDownLS.mpi")
    Observable<HttpResult<HttpResult.Status>> editGoodsStatusDownLS(@Field("ggcGoodsAttrIds") String ggcGoodsAttrIds);

    /**
     * Same single-field form as the LS status calls, sent to the FX Up path.
     */
    @FormUrlEncoded
    @POST("m2vMobile/ggcGoodsAttr/editGoodsStatusUpFX.mpi")
    Observable<HttpResult<HttpResult.Status>> editGoodsStatusUpFX(@Field("ggcGoodsAttrIds") String ggcGoodsAttrIds);

    /**
     * Same single-field form again, sent to the FX Down path.
     */
    @FormUrlEncoded
    @POST("m2vMobile/ggcGoodsAttr/editGoodsStatusDownFX.mpi")
    Observable<HttpResult<HttpResult.Status>> editGoodsStatusDownFX(@Field("ggcGoodsAttrIds") String ggcGoodsAttrIds);

    /**
     * Unlike the status edits, the price edits take a whole field map, so the caller decides every
     * form field name.
     */
    @FormUrlEncoded
    @POST("m2vMobile/ggcGoodsAttr/editGoodsPriceFX.mpi")
    Observable<HttpResult<HttpResult.Status>> editGoodsPriceFX(@FieldMap Map<String, String> stringMap);

    /**
     * LS counterpart of editGoodsPriceFX, with the same map-based body and Status result.
     */
    @FormUrlEncoded
    @POST("m2vMobile/ggcGoodsAttr/editGoodsPriceLS.mpi")
    Observable<HttpResult<HttpResult.Status>>editGoodsPriceLS(@FieldMap Map<String, String> stringMap);

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path
     * segment of the base URL.
     */
    @FormUrlEncoded
    @POST("/mAutozi/login/phoneCodeLogin.mpi")
    Observable<HttpResult<LoginBean>> phoneCodeLogin(@FieldMap Map<String, String> stringMap);

    /**
     * The form field name comes from the annotation, so the value is posted as uid whatever the
     * Java parameter is called.
     */
    @FormUrlEncoded
    @POST("/mAutozi/login/getPhoneUid.mpi")
    Observable<HttpResult<LoginBean>> getPhoneUid(@Field("uid") String unic);

    /**
     * The home dashboard's sales figures (HttpPath.statisticalSales) for the time range status
     * 1-4 (今天, 近7天, 本月, 本年).
     */
    @FormUrlEncoded
    @POST("mAutozi/index/statisticalSales.mpi")
    Observable<HttpResult<HomeReportBean>> statisticalSales(@Field("status") String status);

    @POST("mAutozi/index/authorityList.mpi")
    Observable<HttpResult<HomeAuthBean>> authorityList();

    /**
     * Absolute path like phoneCodeLogin, with no request parameters.
     */
    @POST("/mAutozi/goods/myInfo.mpi")
    Observable<HttpResult<MineBean>> myInfo();

    /**
     * This POST overload of completeUserInfo takes no arguments and returns the UserInfoBean
     * payload. The GET overload below takes a map and returns an untyped result.
     */
    @POST("/mAutozi/login/completeUserInfo.mpi")
    Observable<HttpResult<UserInfoBean>> completeUserInfo();

    /**
     * Overloads completeUserInfo by its parameter list. Its path lacks the leading slash, so it
     * resolves under the base URL's path rather than from the host root.
     */
    @GET("mAutozi/login/completeUserInfo.mpi")
    Observable<HttpResult> completeUserInfo(@QueryMap Map<String, String> setMap);

    /**
     * Being a GET, every map entry is sent as a URL query parameter rather than in a body.
     */
    @GET("mAutozi/member/deleteAuditPhoto.mpi")
    Observable<HttpResult> deleteAuditPhoto(@QueryMap Map<String, String> paramsMap);

    /**
     * The only method not wrapped in HttpResult: the whole response body is read directly as
     * UpdateBean. The relative api.php path is appended to the base URL.
     */
    @GET("api.php")
    Observable<UpdateBean> mobileCheckupdate(@QueryMap Map<String, String> paramsMap);

    //销售出库
    @GET("mAutozi/sales/listMobileSalesOrder.mpi")
    Observable<HttpResult<SalesOutBean>> listMobileSalesOrder(@QueryMap Map<String, String> stringStringMap);

    /**
     * Although it adds an order, it is a GET, so all order fields ride in the query string.
     */
    @GET("mAutozi/sales/addMobileSalesOrder.mpi")
    Observable<HttpResult> addMobileSalesOrder(@QueryMap Map<String, String> stringStringMap);

    //出库明细
    @GET("mAutozi/sales/listMobileSalesOrderDetail.mpi")
    Observable<HttpResult<SalesOutDetailBean>> listMobileSalesOrderDetail(@QueryMap Map<String, String> stringStringMap);

    //销售退回
    @GET("mAutozi/sales/listMobileReturnOrder.mpi")
    Observable<HttpResult<PurchaseInBean>> listMobileReturnOrder(@QueryMap Map<String, String> stringStringMap);

    //销售退货新增
    @GET("mAutozi/sales/addMobileReturnOrder.mpi")
    Observable<HttpResult> addMobileReturnOrder(@QueryMap Map<String, String> stringStringMap);

    //销售退回明细
    @GET("mAutozi/sales/listMobileReturnOrderDetail.mpi")
    Observable<HttpResult<PurchaseInDetailBean>> listMobileReturnOrderDetail(@QueryMap Map<String, String> stringStringMap);

    //直接进货
    @GET("moblile/purchase/listDirectPurchase.mpi")
    Observable<HttpResult<SalesInBean>> listDirectPurchase(@QueryMap Map<String, String> stringStringMap);

    //直接进货新建
    @GET("moblile/purchase/confirmDirectPurchase.mpi")
    Observable<HttpResult> confirmDirectPurchase(@QueryMap Map<String, String> stringStringMap);

    //直接进货明细
    @GET("moblile/purchase/listDirectPurchaseDetail.mpi")
    Observable<HttpResult<SalesInDetailBean>> listDirectPurchaseDetail(@QueryMap Map<String, String> stringStringMap);

    //采购退货
    @GET("moblile/purchase/directPurchaseReturn.mpi")
    Observable<HttpResult<PurchaseOutBean>> directPurchaseReturn(@QueryMap Map<String, String> stringStringMap);

    //采购退货明细
    @GET("moblile/purchase/directPurchaseDetailReturn.mpi")
    Observable<HttpResult<PurchaseOutDetailBean>> directPurchaseDetailReturn(@QueryMap Map<String, String> stringStringMap);

    //获取仓库列表
    @GET("moblile/purchase/getGgcWareHouse.mpi")
    Observable<HttpResult<WareHouseBean>> getGgcWareHouse(@QueryMap Map<String, String> stringStringMap);

    /**
     * Form POST whose payload is read as SaleOrderBean.
     */
    @FormUrlEncoded
    @POST("mAutozi/order/listOrder.mpi")
    Observable<HttpResult<SaleOrderBean>> listOrder(@FieldMap Map<String, String> setMap);

    /**
     * Same form-encoded style as listOrder, with the header view read as SecondOrderBean.
     */
    @FormUrlEncoded
    @POST("mAutozi/order/orderHeaderView.mpi")
    Observable<HttpResult<SecondOrderBean>> orderHeaderView(@FieldMap Map<String, String> setMap);

    /**
     * Each PartMap key becomes the name of one multipart part. Each RequestBody value supplies
     * that part's content and media type.
     */
    @Multipart
    @POST("mAutozi/member/addAuditPhoto.mpi")
    Observable<HttpResult<ImageUploadBean>> imageUpload(@PartMap Map<String, RequestBody> params);

    /**
     * Parameterless GET; the payload is read as CertificationBean.
     */
    @GET("mAutozi/member/goCertification.mpi")
    Observable<HttpResult<CertificationBean>> getCert();

    //首页今日订单等统计
    @POST("moblile/purchase/getGgcWareHousetotalOrderNum.mpi")
    Observable<HttpResult<HomeCountBean>> getGgcWareHousetotalOrderNum();

    //首页统计数据
    @GET("mAutozi/b2rOrder/findStaticSalesOrder.mpi")
    Observable<HttpResult<HomeBean>> findStaticSalesOrder();

    //完成用户资料
    @FormUrlEncoded
    @POST("/mAutozi/goods/personalMessage.mpi")
    Observable<HttpResult> personalMessage(@FieldMap Map<String, String> setMap);

    //修改密码
    @FormUrlEncoded
    @POST("/mAutozi/goods/updatePassword.mpi")
    Observable<HttpResult> updatePassword(@FieldMap Map<String, String> setMap);

    //通讯录
    @POST("mAutozi/massage/telephoneBook.mpi")
    Observable<HttpResult<ContactMapBean>> telephoneBook();

    //订单收货提醒
    @GET("/mAutozi/goods/orderReminder.mpi")
    Observable<HttpResult<MessageBean>> orderReminder(@QueryMap Map<String, String> setMap);

    //全部已读信息
    @FormUrlEncoded
    @POST("mAutozi/massage/modifyMessageStatus.mpi")
    Observable<HttpResult> readMessage(@Field("id") String id,@Field("batchStatus") String batchStatus);

    //消息类别数量
    @POST("/mAutozi/goods/unreadMessage.mpi")
    Observable<HttpResult<HomeReportBean>> unreadMessage();

    //获取系统消息
    @GET("/mAutozi/goods/systemHint.mpi")
    Observable<HttpResult<NoticeBean>> systemHint();

    //获取商品类别
    @POST("mAutozi/b2rAskPriceOrder/listGoodsType.mpi")
    Observable<HttpResult<GoodsTypeBean>> listGoodsType();

    //通过品牌名称模糊查询品牌
    @FormUrlEncoded
    @POST("mAutozi/b2rAskPriceOrder/brandQueryByName.mpi")
    Observable<HttpResult<BrandBean>> brandQueryByName(@FieldMap Map<String, String> setMap);

    //获取渠道列表
    @FormUrlEncoded
    @POST("mAutozi/b2rAskPriceOrder/listChannels.mpi")
    Observable<HttpResult<ChannelListBean>> listChannels(@FieldMap Map<String, String> setMap);

    //添加商品
    @FormUrlEncoded
    @POST("mAutozi/b2rAskPriceOrder/addGoods.mpi")
    Observable<HttpResult<SaleGoodsInfoBean>> addGoods(@FieldMap Map<String, String> setMap);

    //取消商品报价
    @FormUrlEncoded
    @POST("mAutozi/b2rAskPriceOrder/cancleQuoteGoods.mpi")
    Observable<HttpResult> cancleQuoteGoods(@FieldMap Map<String, String> setMap);

    //根据条件查询询价单列表
    @FormUrlEncoded
    @POST("/mAutozi/b2rAskPriceOrder/listAskOrder.mpi")
    Observable<HttpResult<AskOrderBean>> listAskOrder(@FieldMap Map<String, String> setMap);

    /**
     * Returns the same AskOrderDetailBean type as gotoChangePrice, so one detail model serves both
     * of these screens' data.
     */
    @FormUrlEncoded
    @POST("mAutozi/b2rAskPriceOrder/fillInOrder.mpi")
    Observable<HttpResult<AskOrderDetailBean>> fillInOrder(@FieldMap Map<String, String> setMap);

    //根据品牌代码和OE编码获取历史报价数据 竞争压价
    @FormUrlEncoded
    @POST("mAutozi/b2rAskPriceOrder/getPriceByOeBrand.mpi")
    Observable<HttpResult<HistoryPrice>> getPriceByOeBrand(@FieldMap Map<String, String> setMap);

    //去现卖策略
    @FormUrlEncoded
    @POST("mAutozi/b2rAskPriceOrder/gotoChangePrice.mpi")
    Observable<HttpResult<AskOrderDetailBean>> gotoChangePrice(@FieldMap Map<String, String> setMap);

    /**
     * Unlike gotoChangePrice, which reads back an AskOrderDetailBean from its own path, this
     * returns the untyped HttpResult.
     */
    @FormUrlEncoded
    @POST("mAutozi/b2rAskPriceOrder/submitChangePrice.mpi")
    Observable<HttpResult> submitChangePrice(@FieldMap Map<String, String> setMap);

    /**
     * Form POST with an untyped HttpResult, like cancleQuoteGoods.
     */
    @FormUrlEncoded
    @POST("mAutozi/b2rAskPriceOrder/vQuoteGoods.mpi")
    Observable<HttpResult> vQuoteGoods(@FieldMap Map<String, String> setMap);

    //查询品牌列表
    @GET("mAutozi/index/listCarLogo.mpi")
    Observable<HttpResult<ConditionCarModelBean>> conditionCarModel(@QueryMap Map<String, String> setMap);

    //查询品类列表
    @GET("mAutozi/goods/listConditions.mpi")
    Observable<HttpResult<ConditionCategoryBean>> conditionCategory(@QueryMap Map<String, String> setMap);

    //采购订单列表
    @FormUrlEncoded
    @POST("/mAutozi/b2rOrder/listB2rOrder.mpi")
    Observable<HttpResult<OrderBean>> listB2rOrder(@FieldMap Map<String, String> setMap);

    //采购订单详情
    @GET("/mAutozi/b2rOrder/b2rOrderDetails.mpi")
    Observable<HttpResult<OrderInfoBean>> b2rOrderDetails(@QueryMap Map<String, String> setMap);
    //采购相关接口

    //采购订单确认（下推）
    @FormUrlEncoded
    @POST("/mAutozi/b2rOrder/b2rOrderConfirm.mpi")
    Observable<HttpResult> b2rOrderConfirm(@FieldMap Map<String, String> setMap);

    //采购订单确认（下推）
    @FormUrlEncoded
    @POST("mAutozi/b2rOrder/b2rOrderConfirms.mpi")
    Observable<HttpResult> b2rOrderConfirms(@FieldMap Map<String, String> setMap);

    //采购退货确认接口
    @FormUrlEncoded
    @POST("/mAutozi/b2rOrder/b2rReturnOrderConfirms.mpi")
    Observable<HttpResult> b2rReturnOrderConfirm(@FieldMap Map<String, String> setMap);


}
