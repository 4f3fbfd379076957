/*
 * Declares the Retrofit endpoints for goods, cart, orders, refunds, price inquiries and car and
 * repair-data lookups. Each call returns an RxJava 1 Observable of an HttpResult envelope whose
 * data type is chosen per call. Retrofit builds the implementation, and no request is sent until
 * the Observable is subscribed. Most calls take a string map: a GET sends it as the query string,
 * and a @FormUrlEncoded POST sends it as a form body, so the caller owns the keys. Paths without a
 * leading slash are resolved under the base URL's path, while the two that start with "/" are
 * resolved from the host root.
 */
package jyj.net;

import com.wellalix.model.PartsListBean;
import com.data.model.DataResultListBean;
import com.lanretor.model.RepairInquiryBean;
import com.ixlevia.engineer.model.EngineerListBean;
import com.ixlevia.inquiry.model.SecondCarLogoBean;
import com.ixlevia.repair.model.CarLogoBean;
import com.ixlevia.repair.model.CarLogoOneBean;
import com.ixlevia.repair.model.CarLogoTwoBean;
import com.ixlevia.repair.model.CarModelBean;
import com.ixlevia.repair.model.CarYearBean;
import com.ixlevia.repair.model.DocumentListBean;
import com.ixlevia.repair.model.ParentTechCategory;
import com.ixlevia.repair.model.TechCategoryBean;
import com.net.entity.HttpResult;

import java.util.ArrayList;
import java.util.Map;

import jyj.cart.beans.JyjCartBean;
import jyj.cart.beans.JyjCartDelBean;
import jyj.cart.beans.JyjCartUpdateBean;
import jyj.cart.beans.JyjCheckBuyBean;
import jyj.goods.info.bean.BuyResultBean;
import jyj.goods.info.bean.JyjGoodsInfoBean;
import jyj.goods.list.bean.GoodListBean;
import jyj.goods.list.bean.JyjConditionBean;
import jyj.goods.list.bean.JyjSecondCategoryBean;
import jyj.home.inquiry.model.AddPhoteBean;
import jyj.home.inquiry.model.CarBean;
import jyj.home.inquiry.model.InquiryOeBean;
import jyj.home.inquiry.model.JyjGoodsBean;
import jyj.home.inquiry.model.ProductBean;
import jyj.home.inquiry.model.PromotionBean;
import jyj.home.inquiry.model.SellerBean;
import jyj.home.inquiry.model.SubmitAskOrderBean;
import jyj.order.bean.JyjApplyBean;
import jyj.order.bean.JyjOrderList;
import jyj.order.bean.JyjOrderPaySingleBean;
import jyj.order.bean.JyjPayDataBean;
import jyj.order.bean.JyjPayQueryResultBean;
import jyj.order.bean.JyjSubmitOrderResultBean;
import jyj.order.bean.JyjToApplyBean;
import jyj.user.inquiry.info.model.AskOrderInfoBean;
import jyj.user.inquiry.info.model.FindQuoteGoodsBean;
import jyj.user.inquiry.info.model.ScopeWithPartyBean;
import jyj.user.inquiry.info.model.TwoCountBean;
import jyj.user.inquiry.list.model.AskOrderListBean;

import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Calls of JyjHttpRequest, on the jyj server or the mall server (JyjHttpRequest picks the
 * instance). Where com.net.http.RequestApi or an HttpPath names the same call its path is used;
 * the other paths are read from the method names. Calls whose result JyjHttpRequest hands on
 * untyped carry HttpResult<Object>.
 */
public interface JyjRequestApi {

    /*************************************商品*****************************************/
    @GET("api/mall/goods/ajaxlist")
    Observable<HttpResult<GoodListBean>> ApiMallGoodsAjaxlist(@QueryMap Map<String, String> params);

    @GET("api/mall/goods/getGoodsById")
    Observable<HttpResult<JyjGoodsInfoBean>> ApiMallGoodsGetGoodsById(@QueryMap Map<String, String> params);

    /**
     * JyjCategoryMainFragment calls this through JyjHttpRequest with every argument empty and
     * reads only the category list from the JyjConditionBean.
     */
    @GET("api/jyj/getGoodsSearchCondition")
    Observable<HttpResult<JyjConditionBean>> ApiJyjGetGoodsSearchCondition(@QueryMap Map<String, String> params);

    /**
     * The path has no leading slash, so it is appended to the base URL's path rather than
     * replacing it. The data is one JyjSecondCategoryBean, not an array.
     */
    @GET("api/jyj/getCategoryByParentId")
    Observable<HttpResult<JyjSecondCategoryBean>> ApiJyjGetCategoryByParentId(@QueryMap Map<String, String> params);

    /**
     * This bare path has no directory or extension, unlike the mAutozi calls, so it resolves
     * directly under whichever base URL the instance was built with.
     */
    @GET("listProduct")
    Observable<HttpResult<ProductBean>> listProduct(@QueryMap Map<String, String> params);

    /**
     * This call and getProductByKeyWords share the path prefix and the PartsListBean result, so
     * one consumer can read either answer.
     */
    @GET("mAutozi/goods/getProductByKeyWordsAndHasGoods.mpi")
    Observable<HttpResult<PartsListBean>> getProductByKeyWordsAndHasGoods(@QueryMap Map<String, String> map);

    @GET("mAutozi/goods/getProductByKeyWords.mpi")
    Observable<HttpResult<PartsListBean>> getProductByKeyWords(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("mAutozi/goods/listGoodsForGoods.mpi")
    Observable<HttpResult<JyjGoodsBean>> listGoodsForGoods(@FieldMap Map<String, String> params);

    /**
     * This is the raw HttpResult with no type argument, so Gson gets no bean type for data;
     * callers read the envelope and handle data themselves.
     */
    @FormUrlEncoded
    @POST("mAutozi/goods/loadDeliveryCycle.mpi")
    Observable<HttpResult> loadDeliveryCycle(@FieldMap Map<String, String> params);

    @GET("listGoodsForPromotion")
    Observable<HttpResult<PromotionBean>> listGoodsForPromotion(@QueryMap Map<String, String> params);

    /*************************************进货单*****************************************/
    @FormUrlEncoded
    @POST("cart/listBase")
    Observable<HttpResult<JyjCartBean>> PostCartListBase(@FieldMap Map<String, String> params);

    /**
     * The answer is the same JyjCartBean that PostCartListBase returns, so one cart view can
     * render either answer.
     */
    @FormUrlEncoded
    @POST("cart/noLoginList")
    Observable<HttpResult<JyjCartBean>> PostNoLoginCartList(@FieldMap Map<String, String> params);

    /**
     * JyjCartFragment casts the data of this raw result to JyjCheckBuyBean.
     */
    @FormUrlEncoded
    @POST("cart/checkBuy")
    Observable<HttpResult<JyjCheckBuyBean>> PostCartCheckBuy(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("cart/del")
    Observable<HttpResult<JyjCartDelBean>> PostCartDel(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("cart/update")
    Observable<HttpResult<JyjCartUpdateBean>> PostCartUpdate(@FieldMap Map<String, String> params);

    /**
     * Adding through this path answers with a whole JyjCartBean, while api/mall/login/cartadd
     * below answers with untyped data.
     */
    @FormUrlEncoded
    @POST("api/mall/cart/add")
    Observable<HttpResult<JyjCartBean>> ApiMallCartAdd(@FieldMap Map<String, String> params);

    /**
     * HttpResult<Object> and the raw HttpResult differ only at compile time. Both leave data typed
     * as Object for Gson.
     */
    @FormUrlEncoded
    @POST("api/mall/login/cartadd")
    Observable<HttpResult<Object>> ApiMallLoginCartadd(@FieldMap Map<String, String> params);

    /*************************************订单*****************************************/
    @GET("api/mall/order/lists")
    Observable<HttpResult<JyjOrderList>> ApiMallOrderLists(@QueryMap Map<String, String> params);

    /**
     * The data is a single JyjOrderList.OrderBean, the same nested type that each row of
     * ApiMallOrderLists uses, so detail and list share one model. ApiMallRefundView answers with
     * it as well.
     */
    @GET("api/mall/order/view")
    Observable<HttpResult<JyjOrderList.OrderBean>> ApiMallOrderView(@QueryMap Map<String, String> params);

    /**
     * ApiMallOrderDirectlyBuy, ApiMallOrderCheckout and askCheckout all answer BuyResultBean, so
     * one consumer of that bean serves all three.
     */
    @FormUrlEncoded
    @POST("api/mall/order/directlyBuy")
    Observable<HttpResult<BuyResultBean>> ApiMallOrderDirectlyBuy(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/mall/order/checkout")
    Observable<HttpResult<BuyResultBean>> ApiMallOrderCheckout(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("askCheckout")
    Observable<HttpResult<BuyResultBean>> askCheckout(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/mall/order/create")
    Observable<HttpResult<JyjSubmitOrderResultBean>> ApiMallOrderCreate(@FieldMap Map<String, String> params);

    /**
     * The Java parameter name map means nothing to Retrofit; only the keys inside the map reach
     * the server.
     */
    @FormUrlEncoded
    @POST("api/order/paySingle")
    Observable<HttpResult<JyjOrderPaySingleBean>> ApiOrderPaySingle(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/jyj/order/yeePay")
    Observable<HttpResult<JyjPayDataBean>> ApiJyjOrderYeePay(@FieldMap Map<String, String> params);

    /**
     * This call is a GET, so its parameters travel in the URL, unlike ApiJyjOrderYeePay just
     * above, which posts a form body.
     */
    @GET("api/jyj/order/yeePayQuery")
    Observable<HttpResult<JyjPayQueryResultBean>> ApiJyjOrderYeePayQuery(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/mall/order/toApply")
    Observable<HttpResult<JyjToApplyBean>> ApiMallOrderToApply(@FieldMap Map<String, String> params);

    /**
     * Despite the parameter name requestBody, the map is sent as URL-encoded form fields, not as a
     * RequestBody. The raw envelope is all that comes back, here and in ApiMallOrderCheckSmsCode.
     */
    @FormUrlEncoded
    @POST("api/mall/order/getSmsCode")
    Observable<HttpResult> ApiMallOrderGetSmsCode(@FieldMap Map<String, String> requestBody);

    @FormUrlEncoded
    @POST("api/mall/order/checkSmsCode")
    Observable<HttpResult> ApiMallOrderCheckSmsCode(@FieldMap Map<String, String> requestBody);

    /**
     * The answer is the JyjApplyBean that the result screens receive as JSON.
     */
    @FormUrlEncoded
    @POST("api/mall/order/apply")
    Observable<HttpResult<JyjApplyBean>> ApiMallOrderApply(@FieldMap Map<String, String> params);

    /**
     * This call, ApiMallOrderCancelOrderHeader and ApiMallOrderConfirmReceipt only change an
     * order's state; callers look at the envelope, not at data.
     */
    @FormUrlEncoded
    @POST("api/mall/order/orderRecoveryOrDel")
    Observable<HttpResult<Object>> ApiMallOrderOrderRecoveryOrDel(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/mall/order/cancelOrderHeader")
    Observable<HttpResult<Object>> ApiMallOrderCancelOrderHeader(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/mall/order/confirmReceipt")
    Observable<HttpResult<Object>> ApiMallOrderConfirmReceipt(@FieldMap Map<String, String> params);

    /*************************************退货*****************************************/
    @GET("api/mall/refund/view")
    Observable<HttpResult<JyjOrderList.OrderBean>> ApiMallRefundView(@QueryMap Map<String, String> params);

    /**
     * refundList and availableRefund both answer JyjOrderList, so refund rows reuse the order row
     * model.
     */
    @GET("api/mall/refund/refundList")
    Observable<HttpResult<JyjOrderList>> ApiMallRefundRefundList(@QueryMap Map<String, String> params);

    @GET("api/mall/refund/availableRefund")
    Observable<HttpResult<JyjOrderList>> ApiMallRefundAvailableRefund(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/mall/refund/refund")
    Observable<HttpResult<Object>> ApiMallRefundRefund(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/mall/refund/cancelRefund")
    Observable<HttpResult<Object>> ApiMallRefundCancelRefund(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/mall/refund/confirmDelivery")
    Observable<HttpResult<Object>> ApiMallRefundConfirmDelivery(@FieldMap Map<String, String> params);

    /*************************************询价*****************************************/
    @FormUrlEncoded
    @POST("/mAutozi/b2rAskPriceOrder/listAskOrder.mpi")
    Observable<HttpResult<AskOrderListBean>> listAskOrder(@FieldMap Map<String, String> params);

    /**
     * cancelAskOrder and deletePhoto use the raw envelope, so only its status tells the caller the
     * outcome.
     */
    @FormUrlEncoded
    @POST("cancelAskOrder")
    Observable<HttpResult> cancelAskOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("submitAskOrder")
    Observable<HttpResult<SubmitAskOrderBean>> submitAskOrder(@FieldMap Map<String, String> params);

    @Multipart
    @POST("addPhoto")
    Observable<HttpResult<AddPhoteBean>> addPhoto(@PartMap Map<String, RequestBody> params);

    @FormUrlEncoded
    @POST("deletePhoto")
    Observable<HttpResult> deletePhoto(@FieldMap Map<String, String> params);

    /**
     * The answer is a single CarBean for the query map the caller builds.
     */
    @GET("queryCarModelForVin")
    Observable<HttpResult<CarBean>> queryCarModelForVin(@QueryMap Map<String, String> params);

    @GET("askOrderDetail")
    Observable<HttpResult<AskOrderInfoBean>> askOrderDetail(@Query("askOrderId") String askOrderId, @Query("version") String version);

    /**
     * This call and getTwoCount take askOrderId alone; passing null drops it from the URL
     * altogether.
     */
    @GET("getScopeWithParty")
    Observable<HttpResult<ScopeWithPartyBean>> getScopeWithParty(@Query("askOrderId") String askOrderId);

    @GET("findQuoteGoodsList")
    Observable<HttpResult<FindQuoteGoodsBean>> findQuoteGoodsList(@QueryMap Map<String, String> params);

    @GET("getTwoCount")
    Observable<HttpResult<TwoCountBean>> getTwoCount(@Query("askOrderId") String askOrderId);

    @GET("findOesByOeLike")
    Observable<HttpResult<InquiryOeBean>> findOesByOeLike(@Query("categoryId") String categoryId, @Query("carModelId") String carModelId, @Query("categoryName") String categoryName);

    /**
     * The path has no leading slash, so it resolves under the base URL, unlike listAskOrder's
     * absolute path.
     */
    @GET("mAutozi/askorder/getUserSupplier.mpi")
    Observable<HttpResult<SellerBean>> getUserSupplier(@QueryMap Map<String, String> params);

    /*************************************寻配 维修资料*****************************************/
    @GET("/bdp/api/goods/list")
    Observable<HttpResult<DataResultListBean>> carDataList(@QueryMap Map<String, String> map);

    @GET("getTechnician")
    Observable<HttpResult<EngineerListBean>> getTechnician(@QueryMap Map<String, String> params);

    /**
     * The data is a JSON array read straight into ArrayList<RepairInquiryBean>, whereas most calls
     * here get a single bean.
     */
    @GET("getTechCategoryByProduct")
    Observable<HttpResult<ArrayList<RepairInquiryBean>>> getTechCategoryByProduct(@Query("productId") String productId, @Query("carModelId") String carModelId, @Query("b2rUseId") String b2rUseId);

    /**
     * This is another call whose data is a JSON array, parsed into ArrayList<TechCategoryBean>.
     */
    @GET("getTechCategory")
    Observable<HttpResult<ArrayList<TechCategoryBean>>> getTechCategory(@QueryMap Map<String, String> map);

    @GET("getParentTechCategory")
    Observable<HttpResult<ParentTechCategory>> getParentTechCategory(@QueryMap Map<String, String> params);

    @GET("getDocumentList")
    Observable<HttpResult<DocumentListBean>> getDocumentList(@QueryMap Map<String, String> params);

    /**
     * getCarLogo and getTechnicianCarLogo both answer a list of CarLogoBean and differ only in
     * path.
     */
    @GET("getCarLogo")
    Observable<HttpResult<ArrayList<CarLogoBean>>> getCarLogo(@QueryMap Map<String, String> params);

    @GET("getTechnicianCarLogo")
    Observable<HttpResult<ArrayList<CarLogoBean>>> getTechnicianCarLogo(@QueryMap Map<String, String> map);

    /**
     * Technician brands come back as SecondCarLogoBean items, while getCarBrand below uses
     * CarLogoOneBean.
     */
    @GET("getTechnicianCarBrand")
    Observable<HttpResult<ArrayList<SecondCarLogoBean>>> getTechnicianCarBrand(@QueryMap Map<String, String> map);

    @GET("getCarBrand")
    Observable<HttpResult<ArrayList<CarLogoOneBean>>> getCarBrand(@QueryMap Map<String, String> params);

    /**
     * getModelGroup, getCarModel and getModelYear each answer one bean, not a list.
     */
    @GET("getModelGroup")
    Observable<HttpResult<CarLogoTwoBean>> getModelGroup(@QueryMap Map<String, String> params);

    @GET("getCarModel")
    Observable<HttpResult<CarModelBean>> getCarModel(@QueryMap Map<String, String> params);

    @GET("getModelYear")
    Observable<HttpResult<CarYearBean>> getModelYear(@QueryMap Map<String, String> params);
}
