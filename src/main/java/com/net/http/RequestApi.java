/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Retrofit builds the
 * implementation at runtime, maps each method to one path under the configured base URL, and
 * delivers the parsed response through an RxJava 1 Observable. Most responses are wrapped in the
 * HttpResult envelope, typed with the bean expected in its payload. Methods returning raw
 * HttpResult leave the payload type open, and a few, such as the update check and logout, skip the
 * envelope. GET methods send @Query/@QueryMap values in the URL, @FormUrlEncoded POST methods send
 * @Field/@FieldMap values as a form body, and @Multipart methods send RequestBody parts. Some
 * paths are declared twice with different return or parameter types, so which method a caller
 * picks decides how the same response is parsed; slash-led paths resolve from the host root.
 */
package com.net.http;

import com.RecordBean;
import com.wellalix.model.PartsListBean;
import com.data.model.CategoryListBean;
import com.data.model.DataResultListBean;
import com.melnolio.model.FindBean;
import com.melnolio.model.InformationBean;
import com.melnolio.model.PromotionBean;
import com.giftpage.model.GifitListBean;
import com.giftpage.model.GiftDetailBean;
import com.giftpage.model.VinResult;
import com.lanretor.model.CartGoodsNumBean;
import com.lanretor.model.HasSetListbean;
import com.lanretor.model.RdcBean;
import com.lanretor.model.SuitCarTypeBean;
import com.lanretor.model.WearingCategoryListBean;
import com.daltatix.home.model.HomeBean;
import com.daltatix.setup.bean.CustomNavCarListBean;
import com.daltatix.setup.bean.CustomNavListBean;
import com.daltatix.setup.bean.NavigationCustomBean;
import com.net.entity.HttpResult;
import com.splashpage.model.BannerBean;
import com.splashpage.model.UpdateBean;
import com.elnelin.authentication.model.AuthentiBean;
import com.elnelin.authentication.model.CertificationBean;
import com.elnelin.authentication.model.ImageUploadBean;
import com.elnelin.bills.model.EnterInvoiceBean;
import com.elnelin.collection.model.FavoriteGoodBean;
import com.elnelin.collection.model.FavoriteStoreBean;
import com.elnelin.coupon.model.CouponBean;
import com.elnelin.coupon.model.ExchangeCouponBean;
import com.elnelin.invoice.model.GoInvoiceCartBean;
import com.elnelin.invoice.model.OrderInvoiceBean;
import com.elnelin.login.model.LoginBean;
import com.elnelin.message.model.MessageBean;
import com.elnelin.order.model.BankBean;
import com.elnelin.order.model.CancelOrderResultBean;
import com.elnelin.order.model.CancelResultBean;
import com.elnelin.order.model.CartNumBean;
import com.elnelin.order.model.GiftTrackBean;
import com.elnelin.order.model.LoanResultBean;
import com.elnelin.order.model.LzLoanBean;
import com.elnelin.order.model.MixBatchBean;
import com.elnelin.order.model.MixLoanBean;
import com.elnelin.order.model.OrderDetailBean;
import com.elnelin.order.model.OrderHeaderBean;
import com.elnelin.order.model.OrderTrackBean;
import com.elnelin.order.model.PayDataBean;
import com.elnelin.order.model.PayOrderBean;
import com.elnelin.order.model.ReturnDetailBean;
import com.elnelin.order.model.ReturnOrderBean;
import com.elnelin.order.model.SubmitOrderResultBean;
import com.elnelin.purchase.model.PurchaseRecordBean;
import com.elnelin.register.model.AreasBean;
import com.elnelin.register.model.RegisterBean;
import com.elnelin.rewarpoints.model.IntegralBean;
import com.elnelin.useraddress.model.AddressListBean;
import com.elnelin.useraddress.model.AddressResultBean;
import com.elnelin.useraddress.model.Addressbean;
import com.elnelin.useraddress.model.AreaBean;
import com.elnelin.useraddress.model.AvatarBean;
import com.elnelin.useraddress.model.GiftExchangeBean;
import com.elnelin.useraddress.model.MemberBean;
import com.elnelin.useraddress.model.MemberResult;
import com.elnelin.useraddress.model.RelatedBean;
import com.elnelin.useraddress.model.ShoppingRelatedBean;
import com.elnelin.useraddress.model.UserInfoBean;
import com.wbviewpage.model.CouponResult;
import com.wbviewpage.model.ShareBean;

import java.util.List;
import java.util.Map;

import jyj.home.inquiry.model.KFBean;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 上传服务器接口
 */

public interface RequestApi {


    /*************************************配件商城接口*****************************************/
    /**
     * 零配件分类
     */
    @GET("mAutozi/goods/partCategoryList.mpi")
    Observable<HttpResult<CategoryListBean>> partCategoryList(@QueryMap Map<String, String> fieldParams);


    /**
     * 广告图接口
     */
    @GET("mAutozi/index/listAdvertBanner.mpi")
    Observable<HttpResult<BannerBean>> listAdvertBanner();


    /**
     * 查询零配件列表
     */
    @GET("mAutozi/goods/getProductByKeyWords.mpi")
    Observable<HttpResult<PartsListBean>> getProductByKeyWords(@QueryMap Map<String, String> paramMap);

    /**
     * 查询零配件根据编码
     */
    @GET("mAutozi/goods/getProductByCode.mpi")
    Observable<HttpResult<PartsListBean>> MAutoziGetProductByCode(@QueryMap Map<String, String> paramMap);


    /**
     * 零配件根据关键字和销售品类查询
     */
    @GET("mAutozi/goods/getProductBySaleCategoryAndHasGoods.mpi")
    Observable<HttpResult<PartsListBean>> MAutoziGetProductBySaleCategoryAndHasGoods(@QueryMap Map<String, String> paramMap);


    /**
     * 零配件根据关键字查询
     */
    @GET("mAutozi/goods/getProductByKeyWordsAndHasGoods.mpi")
    Observable<HttpResult<PartsListBean>> MAutoziGetProductByKeyWordsAndHasGoods(@QueryMap Map<String, String> paramMap);

    /**
     * 零配件根据销售品类查询
     */
    @GET("mAutozi/goods/getProductBySaleCategory.mpi")
    Observable<HttpResult<PartsListBean>> MAutoziGetProductBySaleCategory(@QueryMap Map<String, String> paramMap);

    /**
     * 零配件套装配件查询
     */
    @GET("mAutozi/goods/getThisGoodsSet.mpi")
    Observable<HttpResult<HasSetListbean>> MAutoziGoodsGetThisGoodsSet(@QueryMap Map<String, String> paramMap);


    /*************************************配件商城接口******************************************/


    //易损件分类
    @GET("mAutozi/goods/wearingCategoryList.mpi")
    Observable<HttpResult<CategoryListBean>> wearingCategoryList(@QueryMap Map<String, String> paramMap);

    /**
     * Fetches wearing categories from the index path, with every query parameter taken from the
     * caller's map. It returns raw HttpResult, so the payload type is not fixed here and callers
     * must read it without a bean. This differs from wearingCategoryList just above, which targets
     * the goods path and binds its payload to CategoryListBean. Retrofit URL-encodes each map
     * value and throws IllegalArgumentException for a null map or any null key or value. Optional
     * parameters must therefore be left out of the map, not set to null.
     */
    @GET("mAutozi/index/listWearingCategory.mpi")
    Observable<HttpResult> listWearingCategory(@QueryMap Map<String, String> fieldParams);

    /**
     * Typed overload for second-level wearing categories. The single isSpecStore argument becomes
     * one query parameter, and the payload is bound to WearingCategoryListBean. Passing "1" sends
     * ?isSpecStore=1, while passing null makes Retrofit drop the parameter, so the server sees the
     * bare path. Java chooses between this overload and the map-based one below only by argument
     * type, since both share the name and the path.
     */
    @GET("mAutozi/index/listSecondWearingCategory.mpi")
    Observable<HttpResult<WearingCategoryListBean>> listSecondWearingCategory(@Query("isSpecStore") String isSpecStore);

    /**
     * Map-based overload of the same endpoint. It can send any set of query parameters, but the
     * response arrives as raw HttpResult. Moving a caller between the two overloads therefore also
     * changes how it must read the payload. A map holding only isSpecStore builds the same URL as
     * the overload above. Extra keys are appended in the map's iteration order, which for a
     * HashMap is not insertion order.
     */
    @GET("mAutozi/index/listSecondWearingCategory.mpi")
    Observable<HttpResult> listSecondWearingCategory(@QueryMap Map<String, String> fieldParams);

    /**
     * Top-level category list from the index path, with the map's entries passed through as query
     * parameters and the payload left untyped. It has the same shape as listSecondCategory and
     * listBrand below, so the same map-to-query rules hold for all three. Callers must interpret
     * the untyped payload themselves because no bean is named in the return type.
     */
    @GET("mAutozi/index/listCategory.mpi")
    Observable<HttpResult> listCategory(@QueryMap Map<String, String> fieldParams);

    /**
     * Second-level category list. The declaration has no fixed parameter, so whatever narrows the
     * list has to be a key in the map. An empty map sends the path with no query string at all.
     * The result is raw HttpResult, exactly like the top-level call above.
     */
    @GET("mAutozi/index/listSecondCategory.mpi")
    Observable<HttpResult> listSecondCategory(@QueryMap Map<String, String> fieldParams);

    /**
     * Brand list, following the same GET and QueryMap contract as the category calls. Because a
     * GET carries everything in the URL, a larger map makes the URL longer rather than adding a
     * body. Retrofit percent-encodes values containing characters such as & or =, so a value
     * cannot split into extra parameters.
     */
    @GET("mAutozi/index/listBrand.mpi")
    Observable<HttpResult> listBrand(@QueryMap Map<String, String> fieldParams);


    /***************************************购物车接口**************************************/
    //购物车基础数据
    @GET("mAutozi/shoppingcart/shoppingcartBase.mpi")
    Observable<HttpResult> MAutoziShoppingcartShoppingcartBase(@QueryMap Map<String, String> fieldParams);

    //其他收货地址
    @GET("mAutozi/member/listRecAddress.mpi")
    Observable<HttpResult<AddressListBean>> MAutoziMemberListRecAddress(@QueryMap Map<String, String> fieldParams);

    //精准件确认无货，去下单
    @FormUrlEncoded
    @POST("mAutozi/goods/getJyjReserve.mpi")
    Observable<HttpResult> MAutoziLoadGetJyjReserveUrl(@FieldMap Map<String, String> fieldParams);

    //配件促销切换
    @GET("mAutozi/shoppingcart/changePromotionNew.mpi")
    Observable<HttpResult> changePromotion(@QueryMap Map<String, String> fieldParams);

    //修改配送时间
    @FormUrlEncoded
    @POST("mAutozi/shoppingcart/shoppingcartArrivalCycle.mpi")
    Observable<HttpResult> MAutozihoppingcartArrivalCycle(@FieldMap Map<String, String> fieldParams);

    //取货时间查询
    @FormUrlEncoded
    @POST("mAutozi/goods/loadDeliveryCycle.mpi")
    Observable<HttpResult> MAutoziloadDeliveryCycleUrl(@FieldMap Map<String, String> fieldParams);

    //去结算
    @FormUrlEncoded
    @POST("mAutozi/shoppingcart/goConfirmSCNew.mpi")
    Observable<HttpResult> MAutoziShoppingcartGoConfirmSCNew(@FieldMap Map<String, String> fieldParams);

    //购物车数量
    @GET("mAutozi/shoppingcart/getShoppingCartNum.mpi")
    Observable<HttpResult<CartNumBean>> MAutoziShoppngcartGetShoppingCartNum();


    //地址详情-修改地址
    @GET("mAutozi/member/goEditRecAddress.mpi")
    Observable<HttpResult<Addressbean>> MAutoziMemberGoEditRecAddress(@QueryMap Map<String, String> fieldParams);

    //地址详情-编辑收货地址
    @FormUrlEncoded
    @POST("mAutozi/member/editRecAddress.mpi")
    Observable<HttpResult> MAutoziMemberEditRecAddress(@FieldMap Map<String, String> fieldParams);
    //地址详情-删除收货地址
    @FormUrlEncoded
    @POST("mAutozi/member/delRecAddress.mpi")
    Observable<HttpResult> MAutoziMemberDelReAddress(@Field("id") String id);

    //地址详情- 获取省市区
    @GET("mAutozi/login/getAllAreas.mpi")
    Observable<HttpResult> getAllAreas(@QueryMap Map<String, String> map);

    //获取全部省市区
    @GET("mAutozi/login/getAllAreas.mpi")
    Observable<HttpResult<com.elnelin.authentication.model.AreaBean>> getAllAreas();

    // 获取省市区
    @GET("mAutozi/member/goAddRecAddress.mpi")
    Observable<HttpResult<AreaBean>> MAutoziMemberGoAddRecAddress();

    //地址详情- 添加收货地址
    @FormUrlEncoded
    @POST("mAutozi/member/addRecAddress.mpi")
    Observable<HttpResult<AddressResultBean>> MAutoziMemberAddRecAddress(@FieldMap Map<String, String> fieldParams);

    /***************************************购物车接口**************************************/

    /***************************************登录界面接口**************************************/
    //验证手机号码是否已注册
    @FormUrlEncoded
    @POST("mAutozi/login/checkPhone.mpi")
    Observable<HttpResult> checkPhone(@FieldMap Map<String, String> fieldParams);

    //验证手机号码发送验证码
    @FormUrlEncoded
    @POST("mAutozi/login/phoneGetCode.mpi")
    Observable<HttpResult> phoneGetCode(@FieldMap Map<String, String> fieldParams);

    //B2B/B2C登录
    @FormUrlEncoded
    @POST("mAutozi/login/login.mpi")
    Observable<HttpResult<LoginBean>> Login(@FieldMap Map<String, String> fieldParams);

    //手机验证码登录
    @FormUrlEncoded
    @POST("mAutozi/login/phoneCodeLogin.mpi")
    Observable<HttpResult<LoginBean>> b2rLogin(@FieldMap Map<String, String> fieldParams);


    //直接注册
    @FormUrlEncoded
    @POST("mAutozi/login/register.mpi")
    Observable<HttpResult<RegisterBean>> register(@FieldMap Map<String, String> fieldParams);

    //找回登录密码-短信验证
    @FormUrlEncoded
    @POST("mAutozi/login/phoneFindpassword.mpi")
    Observable<HttpResult> phoneFindPwd(@FieldMap Map<String, String> fieldParams);

    //找回密码
    @FormUrlEncoded
    @POST("mAutozi/login/setNewPasswordByPhone.mpi")
    Observable<HttpResult> setNewPasswordByPhone(@FieldMap Map<String, String> fieldParams);

    //获取省市区等信息
    @GET("mAutozi/login/getAreas.mpi")
    Observable<HttpResult<AreasBean>> getAreas(@QueryMap Map<String, String> fieldParams);


    /***************************************登录界面接口**************************************/

    /***************************************用户中心接口**************************************/
    //购物车商品数量
    @FormUrlEncoded
    @POST("mAutozi/goods/shoppingCartGoodsNum.mpi")
    Observable<HttpResult<CartGoodsNumBean>> shoppingCartGoodsNum(@FieldMap Map<String, String> fieldParams);

    /**
     * Loads data for completing the user profile from the member path's goCompleteUserInfo, with
     * no parameters, into MemberBean. MAutoziLoginCompleteUserInfo and completeUserInfo target a
     * different endpoint, the login path's completeUserInfo. Both of those take query maps and
     * bind to different beans, MemberResult and AuthentiBean. The three calls are not
     * interchangeable even though their names overlap.
     */
    @GET("mAutozi/member/goCompleteUserInfo.mpi")
    Observable<HttpResult<MemberBean>> MAutoziMemberGoCompleteUserInfo();

    //获取VIN码 信息
    @FormUrlEncoded
    @POST("mAutozi/index/getCarModelListByVin.mpi")
    Observable<HttpResult<VinResult>> MAutoziLoadGetCarModelListByVinUrl(@FieldMap Map<String, String> fieldParams);

    //完善资料
    @GET("mAutozi/login/completeUserInfo.mpi")
    Observable<HttpResult<MemberResult>> MAutoziLoginCompleteUserInfo(@QueryMap Map<String, String> fieldParams);

    //获取我的奖励记录
    @GET("mAutozi/member/myDrawRecords.mpi")
    Observable<HttpResult<RecordBean>> MAutoziMemberMyDrawRecords(@Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    //领取实体奖品
    @GET("mAutozi/member/giftReceiving.mpi")
    Observable<HttpResult> MAutoziMemberGiftReceiving(@QueryMap Map<String, String> fieldParams);

    //获取我的积分记录
    @GET("mAutozi/member/myIntegrals.mpi")
    Observable<HttpResult<IntegralBean>> MAutoziMemberMyIntegrals(@QueryMap Map<String, String> fieldParams);

    //获取精准积分记录
    @GET("mAutozi/member/myV2bIntegrals.mpi")
    Observable<HttpResult<IntegralBean>> MAutoziMemberMyV2BIntegrals(@QueryMap Map<String, String> fieldParams);

    //获取我的配件礼品列表
    @GET("mAutozi/member/myGifts.mpi")
    Observable<HttpResult<GifitListBean>> MAutoziMemberMyGifts(@QueryMap Map<String, String> fieldParams);

    //配件礼品列表详情
    @GET("mAutozi/integral/giftDetail.mpi")
    Observable<HttpResult<GiftDetailBean>> MAutoziIntegralGiftDetail(@QueryMap Map<String, String> fieldParams);

    //兑换礼品
    @FormUrlEncoded
    @POST("mAutozi/integral/exchange.mpi")
    Observable<HttpResult<GiftExchangeBean>> MAutoziIntegralExchange(@FieldMap Map<String, String> fieldParams);

    //获取个人信息
    @GET("mAutozi/member/userInformation.mpi")
    Observable<HttpResult<UserInfoBean>> MAutoziMemberUserInformation();

    //获取用户信息
    @GET("mAutozi/member/userInfo.mpi")
    Observable<HttpResult> userInfoUrl(@QueryMap Map<String, String> fieldParams);


    //    --------------------头像 订单等信息-------------------------------------------------------
    //上传头像
    @Multipart
    @POST("mAutozi/member/editUserImg.mpi")
    Observable<HttpResult<AvatarBean>> uploadImage(@Part("fileName") String fileName, @Part("userImage\"; filename=\"userImage.jpg") RequestBody imgUrl);

    //查询消息列表
    @GET("mAutozi/member/myMessages.mpi")
    Observable<HttpResult<MessageBean>> myMessages(@QueryMap Map<String, String> fieldParams);

    //查询消息详情
    @GET("mAutozi/member/readMessage.mpi")
    Observable<HttpResult<MessageBean>> readMessage(@QueryMap Map<String, String> fieldParams);

    //删除全部消息
    @GET("mAutozi/member/deleteAllMessages.mpi")
    Observable<HttpResult> deleteAllMessages();

    //消息数量
    @GET("mAutozi/member/getMessageCount.mpi")
    Observable<HttpResult<MessageBean>> getMessageCount(@QueryMap Map<String, String> fieldParams);

    //申请审核
    @GET("mAutozi/member/goCertification.mpi")
    Observable<HttpResult<CertificationBean>> getCert();

    //上传审核照片
    @Multipart
    @POST("mAutozi/member/addAuditPhoto.mpi")
    Observable<HttpResult> addAuditPhoto(@PartMap Map<String, RequestBody> params);

    //上传审核照片
    @Multipart
    @POST("mAutozi/member/addAuditPhoto.mpi")
    Observable<HttpResult<ImageUploadBean>> imageUpload(@PartMap Map<String, RequestBody> params);

    //上传临时照片
    @Multipart
    @POST("mAutozi/member/addTempPhoto.mpi")
    Observable<HttpResult<ImageUploadBean>> imageTempUpload(@PartMap Map<String, RequestBody> params);

    //删除审核照片
    @GET("mAutozi/member/deleteAuditPhoto.mpi")
    Observable<HttpResult> deleteAuditPhoto(@QueryMap Map<String, String> fieldParams);

    //账号信息
    @GET("mAutozi/login/completeUserInfo.mpi")
    Observable<HttpResult<AuthentiBean>> completeUserInfo(@QueryMap Map<String, String> fieldParams);

    //修改个人资料
    @FormUrlEncoded
    @POST("mAutozi/member/editUserInfo.mpi")
    Observable<HttpResult> editUserInfo(@FieldMap Map<String, String> fieldParams);

    //修改手机号
    @FormUrlEncoded
    @POST("mAutozi/member/editPhone.mpi")
    Observable<HttpResult> editPhone(@FieldMap Map<String, String> fieldParams);

    //修改密码
    @FormUrlEncoded
    @POST("mAutozi/member/editPassword.mpi")
    Observable<HttpResult> resetPwd(@FieldMap Map<String, String> fieldParams);

    //删除历史车型
    @FormUrlEncoded
    @POST("mAutozi/index/delHistoryCarModel.mpi")
    Observable<HttpResult> delHistoryCarModel(@FieldMap Map<String, String> fieldParams);

    //清空历史车型
    @GET("mAutozi/index/clearHistoryCarModel.mpi")
    Observable<HttpResult> clearHistoryCarModel(@QueryMap Map<String, String> fieldParams);

    //历史车型
    @GET("mAutozi/index/listHistoryCarModel.mpi")
    Observable<HttpResult> listHistoryCarModel(@QueryMap Map<String, String> fieldParams);

    //热门车型
    @GET("mAutozi/index/listHotCarModel.mpi")
    Observable<HttpResult> listHotCarModel(@QueryMap Map<String, String> fieldParams);

    //车型列表
    @GET("mAutozi/index/listCarModel.mpi")
    Observable<HttpResult> listCarModel(@QueryMap Map<String, String> fieldParams);

    //车标列表
    @GET("mAutozi/index/listCarLogo.mpi")
    Observable<HttpResult> listCarLogo(@QueryMap Map<String, String> fieldParams);

    //保存车型
    @GET("mAutozi/index/saveCarModelId.mpi")
    Observable<HttpResult> saveCarModelId(@QueryMap Map<String, String> fieldParams);

    //配件基础信息
    @GET("mAutozi/goods/basiInformationForGoods.mpi")
    Observable<HttpResult> basiInformationForGoods(@QueryMap Map<String, String> fieldParams);

    //导航管理列表
    @FormUrlEncoded
    @POST("mAutozi/member/customNavigationList.mpi")
    Observable<HttpResult<CustomNavListBean>> customNavigationList(@FieldMap Map<String, String> fieldParams);

    //按车型导航管理列表
    @FormUrlEncoded
    @POST("mAutozi/member/customNavigationList.mpi")
    Observable<HttpResult<CustomNavCarListBean>> customNavigationCarList(@FieldMap Map<String, String> fieldParams);

    //自定义导航栏
    @FormUrlEncoded
    @POST("mAutozi/member/myCustomNavigation.mpi")
    Observable<HttpResult<NavigationCustomBean>> myCustomNavigation(@FieldMap Map<String, String> fieldParams);

    //编辑自定义导航栏
    @FormUrlEncoded
    @POST("mAutozi/member/saveCustomNavigation.mpi")
    Observable<HttpResult> saveCustomNavigation(@FieldMap Map<String, String> fieldParams);

    //我的优惠券
    @GET("mAutozi/member/myCoupons.mpi")
    Observable<HttpResult<CouponBean>> myCoupons(@QueryMap Map<String, String> fieldParams);

    //领取优惠券
    @GET("mAutozi/member/exchangeCoupon.mpi")
    Observable<HttpResult> exchangeCoupon(@QueryMap Map<String, String> fieldParams);

    //领取优惠券弹窗
    @GET("mAutozi/member/exchangeCouponPop.mpi")
    Observable<HttpResult<ExchangeCouponBean>> exchangeCouponPop();

    //收藏的商品
    @GET("mAutozi/member/favoriteGoods.mpi")
    Observable<HttpResult<FavoriteGoodBean>> favoriteGoods(@QueryMap Map<String, String> fieldParams);

    //收藏的店铺
    @GET("mAutozi/member/favoriteStores.mpi")
    Observable<HttpResult<FavoriteStoreBean>> favoriteStores(@QueryMap Map<String, String> fieldParams);

    //取消收藏商品
    @FormUrlEncoded
    @POST("mAutozi/member/cancelFavoriteGoods.mpi")
    Observable<HttpResult> cancelFavoriteGoods(@FieldMap Map<String, String> fieldParams);

    //取消收藏店铺
    @FormUrlEncoded
    @POST("mAutozi/member/cancelFavoriteStore.mpi")
    Observable<HttpResult> cancelFavoriteStore(@FieldMap Map<String, String> fieldParams);

    //清空收藏商品
    @FormUrlEncoded
    @POST("mAutozi/member/clearFavoriteGoods.mpi")
    Observable<HttpResult> clearFavoriteGoods(@FieldMap Map<String, String> fieldParams);

    //清空收藏店铺
    @FormUrlEncoded
    @POST("mAutozi/member/clearFavoriteStore.mpi")
    Observable<HttpResult> clearFavoriteStore(@FieldMap Map<String, String> fieldParams);

    //我的采购记录
    @GET("mAutozi/order/regularPurchaseGoods.mpi")
    Observable<HttpResult<PurchaseRecordBean>> regularPurchaseGoods(@QueryMap Map<String, String> fieldParams);

    //查看配件采购记录
    @FormUrlEncoded
    @POST("mAutozi/goods/listGoodsForGoods.mpi")
    Observable<HttpResult<PurchaseRecordBean>> MAutoziGoodsListGoodsForGoods(@FieldMap Map<String, String> fieldParams);

    //采购记录列表
    @GET("mAutozi/order/listPurchaseGoods.mpi")
    Observable<HttpResult<PurchaseRecordBean>> MAutoziOrderListPurchaseGoods(@QueryMap Map<String, String> fieldParams);

    //删除采购记录
    @FormUrlEncoded
    @POST("mAutozi/order/delPurchaseGoods.mpi")
    Observable<HttpResult> MAutoziOrderDelPurchaseGoods(@FieldMap Map<String, String> fieldParams);

    //清空采购记录
    @FormUrlEncoded
    @POST("mAutozi/order/clearPurchaseGoods.mpi")
    Observable<HttpResult> MAutoziOrderClearPurchaseGoods(@FieldMap Map<String, String> fieldParams);

    //反馈建议
    @GET("api.php")
    Observable<HttpResult> getFeedback(@QueryMap Map<String, String> fieldParams);

    //判断版本更新
    @GET("api.php")
    Observable<UpdateBean> mobileCheckupdate(@QueryMap Map<String, String> fieldParams);

    /**
     * Unlike every other method here, this annotation holds an absolute URL. Retrofit uses an
     * absolute URL as-is instead of resolving it against the base URL, so this request ignores
     * base URL changes and goes to its own host. The response is parsed straight into FindBean
     * rather than an HttpResult envelope. Any generic handling that unwraps HttpResult therefore
     * does not apply to this call.
     */
    @GET("http://wechat.example/api/user/outlogin")
    Observable<FindBean> outLogin(@QueryMap Map<String, String> fieldParams);

    /*****************************************端对端相关********************************************/
    //根据车型获取群组ID
    @FormUrlEncoded
    @POST("mAutozi/xn/getXnGroupIdByCarModelId.mpi")
    Observable<HttpResult<KFBean>> MAutoziGetXnGroupIdByCarModelIdUrl(@FieldMap Map<String, String> fieldParams);

    /***********************************领取优惠券**********************/

    @FormUrlEncoded
    @POST("mAutozi/promotion/getCoupon.mpi")
    Observable<HttpResult<CouponResult>> MAutoziPromotionGetCoupon(@FieldMap Map<String, String> fieldParams);

    //促销活动列表
    @GET("mAutozi/promotion/listActivity.mpi")
    Observable<HttpResult<PromotionBean>> MAutoziPromotionListActivity(@QueryMap Map<String, String> fieldParams);

    @FormUrlEncoded
    @POST("mAutozi/goods/getGoodsControlUid.mpi")
    Observable<HttpResult<LoginBean>> MAutoziGetGoodsControlUid(@FieldMap Map<String, String> fieldParams);

    /**
     * Same pattern as the previous method, under the index path: form fields go in and LoginBean
     * comes out. Login, b2rLogin, this call and the one above all share LoginBean as their result
     * type. Changing LoginBean's fields therefore changes how all four responses are parsed at
     * once.
     */
    @FormUrlEncoded
    @POST("mAutozi/index/getUserPhone.mpi")
    Observable<HttpResult<LoginBean>> MAutoziGetUserPhone(@FieldMap Map<String, String> fieldParams);

    //查看RDC库存信息
    @FormUrlEncoded
    @POST("mAutozi/goods/getRdcInfos.mpi")
    Observable<HttpResult<RdcBean>> getRdcInfos(@FieldMap Map<String, String> fieldParams);

    //查询当前配件可适用的车型列表
    @FormUrlEncoded
    @POST("mAutozi/goods/listSuitCarType.mpi")
    Observable<HttpResult<SuitCarTypeBean>> listSuitCarType(@FieldMap Map<String, String> fieldParams);


    //--------------------------------------------------B2R部分---------------------------------------------------

    //购物车订单下单提交
    @FormUrlEncoded
    @POST("mAutozi/shoppingcart/submitOrder.mpi")
    Observable<HttpResult<SubmitOrderResultBean>> MAutoziShoppingcartSubmitOrder(@FieldMap Map<String, String> paramsMap);

    //B2R改变订单订单结算页/购物车修改数量接口
    @FormUrlEncoded
    @POST("mAutozi/order/receivSupplierDirectSendOrder.mpi")
    Observable<HttpResult> MAutoziOrderReceivSupplierDirectSendOrder(@FieldMap Map<String, String> fieldParams);

    //校验手机号是否存在
    @FormUrlEncoded
    @POST("mAutozi/login/loginCheckPhone.mpi")
    Observable<HttpResult> b2rCheckPhone(@FieldMap Map<String, String> fieldParams);

    //B2R修改配送方式
    @FormUrlEncoded
    @POST("mAutozi/order/deliveryGoods.mpi")
    Observable<HttpResult> MAutoziOrderDeliveryGoods(@FieldMap Map<String, String> fieldParams);


    //B2R历史订单
    @FormUrlEncoded
    @POST("mAutozi/order/listB2RHistoryOrder.mpi")
    Observable<HttpResult> MAutoziLoadListB2RHistoryOrder(@FieldMap Map<String, String> fieldParams);

    //截单列表
    @FormUrlEncoded
    @POST("/bdp/api/goods/getCategory")
    Observable<HttpResult<List<PartsListBean.PartsBean>>> getCategory(@FieldMap Map<String, String> fieldParams);


    //B2R历史退货订单
    @GET("mAutozi/order/listB2RHistoryReturnOrder.mpi")
    Observable<HttpResult<ReturnOrderBean>> MAutoziLoadListB2RHistoryReturnOrder(@QueryMap Map<String, String> fieldParams);

    //查看物流信息
    @GET("mAutozi/order/orderTracks.mpi")
    Observable<HttpResult<OrderTrackBean>> MAutoziOrderOrderTracks(@QueryMap Map<String, String> fieldParams);


    //B2R订单详情
    @GET("mAutozi/order/B2RorderDetails.mpi")
    Observable<HttpResult<OrderDetailBean>> MAutoziLoadB2RorderDetails(@QueryMap Map<String, String> fieldParams);

    //B2R退货订单详情
    @GET("mAutozi/order/B2RreturnOrderDetails.mpi")
    Observable<HttpResult<ReturnDetailBean>> MAutoziLoadB2RreturnOrderDetails(@QueryMap Map<String, String> fieldParams);


    //支付方式
    @GET("mAutozi/pay/getPayTools.mpi")
    Observable<HttpResult<BankBean>> MAutoziPayGetPayools();

    //可贷款支付方式
    @GET("mAutozi/pay/getLzfinancePayTools.mpi")
    Observable<HttpResult<BankBean>> MAutoziGetLzfinancePayToolsUrl();


    //立即支付
    @FormUrlEncoded
    @POST("mAutozi/pay/getPayUrl.mpi")
    Observable<HttpResult<PayDataBean>> MAutoziPayGetPayUrl(@FieldMap Map<String, String> fieldParams);

    //查询支付结果
    @FormUrlEncoded
    @POST("mAutozi/pay/getPayResult.mpi")
    Observable<HttpResult<LoanResultBean>> MAutoziPayGetPayResult(@FieldMap Map<String, String> fieldParams);

    //订单支付
    @GET("mAutozi/pay/payForOrderHeader.mpi")
    Observable<HttpResult<PayOrderBean>> MAutoziPayPayForOrderHeader(@QueryMap Map<String, String> fieldParams);

    //多个订单支付
    @GET("mAutozi/pay/payForOrderHeaders.mpi")
    Observable<HttpResult<PayOrderBean>> MAutoziPayPayForOrderHeaders(@QueryMap Map<String, String> fieldParams);

    /**
     * Third payment entry point, beside payForOrderHeader and payForOrderHeaders. All three are
     * GETs that take a query map and return PayOrderBean, so the caller picks the endpoint while
     * response handling stays the same. Parameters travel in the URL, which means every value
     * appears in the request line after Retrofit encodes it. A null value in the map aborts the
     * call with IllegalArgumentException instead of sending an empty parameter.
     */
    @GET("mAutozi/pay/payOrders.mpi")
    Observable<HttpResult<PayOrderBean>> MAutoziPayPayOrder(@QueryMap Map<String, String> fieldParams);

    //立即贷款
    @FormUrlEncoded
    @POST("mAutozi/lzfinance/applyLoan.mpi")
    Observable<HttpResult<LzLoanBean>> MAutoziLzfinanceApplyLoan(@FieldMap Map<String, String> fieldParams);

    //批量贷款
    @FormUrlEncoded
    @POST("mAutozi/lzfinance/batchApplyLoan.mpi")
    Observable<HttpResult<LzLoanBean>> MAutoziLzfinanceBatchApplyLoan(@FieldMap Map<String, String> fieldParams);

    //批量提交贷款
    @FormUrlEncoded
    @POST("mAutozi/lzfinance/exeBatchLoan.mpi")
    Observable<HttpResult<LoanResultBean>> MAutoziLzfinanceBatchExeLoan(@FieldMap Map<String, String> fieldParams);

    //立即提交贷款
    @FormUrlEncoded
    @POST("mAutozi/lzfinance/exeLoan.mpi")
    Observable<HttpResult<LoanResultBean>> MAutoziLzfinanceExeLoan(@FieldMap Map<String, String> fieldParams);

    //混合批量贷款
    @FormUrlEncoded
    @POST("mAutozi/lzfinance/mixedBatchApplyLoan.mpi")
    Observable<HttpResult<MixBatchBean>> mixedBatchApplyLoan(@FieldMap Map<String, String> fieldParams);

    //混合批量提交贷款
    @FormUrlEncoded
    @POST("mAutozi/lzfinance/exeMixedBatchLoan.mpi")
    Observable<HttpResult<MixLoanBean>> exeMixedBatchLoan(@FieldMap Map<String, String> fieldParams);

    //获取短信验证码
    @FormUrlEncoded
    @POST("mAutozi/lzfinance/getSMScode.mpi")
    Observable<HttpResult> MAutoziLzfinanceGetSMScode(@FieldMap Map<String, String> fieldParams);

    //物流信息
    @GET("redirect/queryKD.mpi")
    Observable<HttpResult<GiftTrackBean>> MAutoziOrderGiftTracks(@QueryMap Map<String, String> fieldParams);

    //取消订单查询
    @GET("mAutozi/order/cancelOrder.mpi")
    Observable<HttpResult<CancelOrderResultBean>> MAutoziOrderCancelOrder(@QueryMap Map<String, String> fieldParams);

    //取消订单
    @GET("mAutozi/order/cancelOrders.mpi")
    Observable<HttpResult<CancelOrderResultBean>> MAutoziOrderCancelOrders(@QueryMap Map<String, String> fieldParams);


    /*****************************************B2R退货订单相关********************************************/

    //换货
    @FormUrlEncoded
    @POST("mAutozi/order/addChangeOrderSelect.mpi")
    Observable<HttpResult> MAutoziOrderAddChangeOrderSelect(@FieldMap Map<String, String> fieldParams);

    //退货
    @FormUrlEncoded
    @POST("mAutozi/order/addReturnOrderSelect.mpi")
    Observable<HttpResult> MAutoziOrderAddReturnOrderSelect(@FieldMap Map<String, String> fieldParams);

    /**
     * Fetches return-order data via GET into ReturnOrderBean. The same bean is used by the return
     * and change order lists below and by the B2R history return orders. Any field added for one
     * of these responses therefore appears on the bean for all of them. The two POST methods just
     * above send their selections as form bodies and get untyped responses, whereas this call
     * sends its parameters in the query string.
     */
    @GET("mAutozi/order/goAddReturnOrder.mpi")
    Observable<HttpResult<ReturnOrderBean>> MAutoziOrderGoAddReturnOrder(@QueryMap Map<String, String> fieldParams);

    //退货订单列表
    @GET("mAutozi/order/listReturnOrder.mpi")
    Observable<HttpResult<ReturnOrderBean>> MAutoziOrderListReturnOrder(@QueryMap Map<String, String> fieldParams);

    //换货订单列表
    @GET("mAutozi/order/listChangeOrder.mpi")
    Observable<HttpResult<ReturnOrderBean>> MAutoziOrderListChangeOrder(@QueryMap Map<String, String> fieldParams);

    //退货订单详情
    @GET("mAutozi/order/returnOrderDetails.mpi")
    Observable<HttpResult<ReturnDetailBean>> MAutoziOrderReturnOrderDetails(@QueryMap Map<String, String> fieldParams);

    //订单详情
    @GET("mAutozi/order/orderDetails.mpi")
    Observable<HttpResult<OrderDetailBean>> MAutoziOrderOrderDetails(@QueryMap Map<String, String> fieldParams);

    /**
     * Fetches an order header view into OrderHeaderBean. It differs from orderDetails just above,
     * which uses another path and returns OrderDetailBean. It also differs from the B2R
     * cancellation below, which posts a form and returns CancelResultBean. These endpoints share
     * the order path prefix, but each has its own result model, so one response cannot be passed
     * where another is expected.
     */
    @GET("mAutozi/order/orderHeaderView.mpi")
    Observable<HttpResult<OrderHeaderBean>> MAutoziOrderOrderHeaderView(@QueryMap Map<String, String> fieldParams);


    //B2R取消订单
    @FormUrlEncoded
    @POST("mAutozi/order/cancelOrderHeader.mpi")
    Observable<HttpResult<CancelResultBean>> MAutoziOrderCancelOrderHeader(@FieldMap Map<String, String> fieldParams);


    /*******************************下单接口********************************************/

    //立即购买
    @FormUrlEncoded
    @POST("mAutozi/shoppingcart/goConfirmOneStepBuyNew.mpi")
    Observable<HttpResult> MAutoziShoppingcartGoConfirmOneStepBuyNew(@FieldMap Map<String, String> fieldParams);

    //一步购买后的商品下单提交
    @FormUrlEncoded
    @POST("mAutozi/shoppingcart/submitOrderOneStepBuy.mpi")
    Observable<HttpResult<SubmitOrderResultBean>> MAutoziShoppingcartSubmitOrderOneStepBuy(@FieldMap Map<String, String> fieldParams);

    //一步购买促销切换
    @GET("mAutozi/shoppingcart/changePromotionOneStepBuy.mpi")
    Observable<HttpResult> changePromotionOneStepBuy(@QueryMap Map<String, String> fieldParams);


    /********************************************发票相关*******************************************/
    //发票列表
    @GET("mAutozi/orderInvoice/invoicing/listOrderInvoice.mpi")
    Observable<HttpResult<OrderInvoiceBean>> listOrderInvoice(@QueryMap Map<String, String> fieldParams);

    //发票列表-加入开票清单
    @FormUrlEncoded
    @POST("mAutozi/orderInvoice/invoicing/addToCart.mpi")
    Observable<HttpResult> invoiceaddToCart(@FieldMap Map<String, String> fieldParams);

    //发票列表-清空
    @FormUrlEncoded
    @POST("mAutozi/orderInvoice/invoicing/delAllCart.mpi")
    Observable<HttpResult> invoicedelAllCart(@FieldMap Map<String, String> fieldParams);

    //发票列表-删除
    @FormUrlEncoded
    @POST("mAutozi/orderInvoice/invoicing/delOneCart.mpi")
    Observable<HttpResult> invoicedelOneCart(@FieldMap Map<String, String> fieldParams);

    //开发票清单
    @FormUrlEncoded
    @POST("mAutozi/orderInvoice/invoicing/goInvoiceCart.mpi")
    Observable<HttpResult<GoInvoiceCartBean>> goInvoiceCart(@FieldMap Map<String, String> fieldParams);

    //开发票
    @FormUrlEncoded
    @POST("mAutozi/orderInvoice/invoicing/createInvoice.mpi")
    Observable<HttpResult> createInvoicedel(@FieldMap Map<String, String> fieldParams);

    //新增发票
    @FormUrlEncoded
    @POST("mAutozi/member/addOrdinaryInvoice.mpi")
    Observable<HttpResult> addOrdinaryInvoice(@FieldMap Map<String, String> fieldParams);

    //发票摘要
    @GET("mAutozi/member/enterpriseNewInfo.mpi")
    Observable<HttpResult> enterpriseNewInfo(@QueryMap Map<String, String> fieldParams);

    //发票管理
    @GET("mAutozi/member/enterInvoice.mpi")
    Observable<HttpResult<EnterInvoiceBean>> getEnterInvoice();
  /*******************************************************************************************************************/

    //-----------------精准件-----------------
    //精准件提交报价
    @FormUrlEncoded
    @POST("mAutozi/askorder/askPriceGGCStepBuy.mpi")
    Observable<HttpResult> MAutoziAskPriceGGCStepBuy(@FieldMap Map<String, String> fieldParams);

    //精准件立即购买
    @FormUrlEncoded
    @POST("mAutozi/shoppingcart/submitOrderForAskPrice.mpi")
    Observable<HttpResult<SubmitOrderResultBean>> MAutoziSubmitOrderForAskPrice(@FieldMap Map<String, String> fieldParams);


    /**
     * Fetches shopping-related member data from the member path into ShoppingRelatedBean. It
     * declares no parameters, so the request carries no query string of its own. Its result
     * depends only on what accompanies the request beyond this declaration, not on anything the
     * caller passes in.
     */
    @GET("mAutozi/member/shoppingRelated.mpi")
    Observable<HttpResult<ShoppingRelatedBean>>  MAutoziMemberShoppingRelated();

    /**
     * Companion call to the one above: the member path's tradeRelated endpoint, again with no
     * parameters, parsed into RelatedBean. The two beans are different types. Code that needs both
     * results must subscribe to both Observables and combine them, for example with
     * Observable.zip, rather than reuse one response.
     */
    @GET("mAutozi/member/tradeRelated.mpi")
    Observable<HttpResult<RelatedBean>> MAutoziMemberTradeRelated();

    //获取分享金额
    @FormUrlEncoded
    @POST("mAutozi/promotion/proShareUrl.mpi")
    Observable<HttpResult<ShareBean>> MAutoziproShareUrl(@FieldMap Map<String, String> fieldParams);


    /***********************************新增认证**********************/

    //提交认证、编辑
    @FormUrlEncoded
    @POST("mAutozi/member/editEnterpriseInfo.mpi")
    Observable<HttpResult> editEnterpriseInfo(@FieldMap Map<String, String> fieldParams);


    //订单列表
    @FormUrlEncoded
    @POST("mAutozi/order/listOrder.mpi")
    Observable<HttpResult> MAutoziOrderListOrder(@FieldMap Map<String, String> fieldParams);

    //订单-商品评论单评
    @GET("mAutozi/order/appraiseOrder.mpi")
    Observable<HttpResult> MAutoziAppraiseOrderUrl(@QueryMap Map<String, String> fieldParams);


    /**
     * 首页
     **/
    @GET("mAutozi/index/newIndex/index.mpi")
    Observable<HttpResult<HomeBean>> homeIndex();

    /**
     * Loads the index page with a caller-supplied query map and returns untyped HttpResult. It is
     * separate from homeIndex above, which takes no parameters, targets the newIndex path and
     * binds its payload to HomeBean. The two hit different endpoints and produce differently typed
     * results, so code written against one cannot read the other's payload unchanged.
     */
    @GET("mAutozi/index/indexPage.mpi")
    Observable<HttpResult> indexPage(@QueryMap Map<String, String> map);

    /**
     * seekPage has the same contract as indexPage: a GET with arbitrary query parameters and an
     * untyped payload, but on a different path. An empty map sends the bare path. Adding a key
     * such as pageNo with value 2 appends ?pageNo=2.
     */
    @GET("mAutozi/index/seekPage.mpi")
    Observable<HttpResult> seekPage(@QueryMap Map<String, String> map);

    /**
     * 热门搜索
     **/
    @GET("mAutozi/index/listHotSearch.mpi")
    Observable<HttpResult> listHotSearch(@QueryMap Map<String, String> map);


    /**
     * 首页文章
     **/
    @GET("mAutozi/index/listArticle.mpi")
    Observable<HttpResult> MAutoziIndexListArticle(@QueryMap Map<String, String> fieldParams);

    /**
     * 首页文章
     **/
    @GET("mAutozi/index/listArticle.mpi")
    Observable<HttpResult> MAutoziIndexListArticle1(@QueryMap Map<String, String> fieldParams);

    /**
     * 汽车资讯
     **/
    @GET("mAutozi/index/listAutoInfo.mpi")
    Observable<HttpResult<InformationBean>> MAutoziIndexListAutoInfo(@QueryMap Map<String, String> fieldParams);

    /**
     * RDC lookup via GET with untyped HttpResult. This is a different endpoint from getRdcInfos
     * above, which posts a form and binds its payload to RdcBean. The two paths differ by one
     * letter and by request style: here the parameters go in the URL query, there in the form
     * body. Moving a caller from one to the other changes both how its parameters are sent and how
     * its payload is read.
     */
    @GET("mAutozi/goods/getRdcInfo.mpi")
    Observable<HttpResult> MAutoziGoodsGetRdcInfo(@QueryMap Map<String, String> fieldParams);


    /*******************************数据仓库*******************************/
    /**
     * 数据查询
     *
     * @param fieldParams
     * @return
     */
    @GET("/bdp/api/goods/list")
    Observable<HttpResult<DataResultListBean>> carDataList(@QueryMap Map<String, String> fieldParams);
    /**
     * 数据替换
     *
     * @param fieldParams
     * @return
     */
    @FormUrlEncoded
    @POST("/bdp/api/goods/dataReplace")
    Observable<HttpResult<DataResultListBean>> dataReplace(@FieldMap Map<String, String> fieldParams);

}
