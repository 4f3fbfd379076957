/*
 * Wraps each call of the mall server's Retrofit interface in an Observable that a screen can
 * subscribe to directly. api() lazily builds one shared Retrofit client, and each public method
 * gets a RequestApi implementation from it, fires one call and then handles the reply in one of
 * four ways. HttpResultFunc unwraps the typed data, HttpResultFunc1 writes the data back out as
 * JSON text, a lambda around HttpResultFunc unwraps untyped data, or the HttpResult is passed on
 * unchanged. In the first three, a failed status becomes an ApiException thrown inside map, which
 * RxJava delivers to onError. Every chain ends with compose(applySchedulers()), and the only state
 * the methods share is the static sRetrofit, which fixes the client settings and base URL at the
 * first call.
 */
package com.net.http;

import com.daltatix.home.model.HomeBean;
import com.daltatix.setup.bean.CustomNavListBean;
import com.daltatix.setup.bean.NavigationCustomBean;
import com.data.model.CategoryListBean;
import com.elnelin.authentication.model.AuthentiBean;
import com.elnelin.authentication.model.CertificationBean;
import com.elnelin.authentication.model.ImageUploadBean;
import com.elnelin.bills.model.EnterInvoiceBean;
import com.elnelin.collection.model.FavoriteGoodBean;
import com.elnelin.collection.model.FavoriteStoreBean;
import com.elnelin.coupon.model.CouponBean;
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
import com.elnelin.useraddress.model.MemberBean;
import com.elnelin.useraddress.model.MemberResult;
import com.elnelin.useraddress.model.RelatedBean;
import com.elnelin.useraddress.model.ShoppingRelatedBean;
import com.elnelin.useraddress.model.UserInfoBean;
import com.giftpage.model.VinResult;
import com.lanretor.model.CartGoodsNumBean;
import com.lanretor.model.HasSetListbean;
import com.lanretor.model.RdcBean;
import com.lanretor.model.SuitCarTypeBean;
import com.lanretor.model.WearingCategoryListBean;
import com.melnolio.model.InformationBean;
import com.net.entity.HttpResult;
import com.wellalix.model.PartsListBean;
import java.util.Map;
import jyj.home.inquiry.model.KFBean;
import okhttp3.RequestBody;
import rx.Observable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.net.constants.MallHttpConsts;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Static entry points for the mall server's calls (RequestApi on MallHttpConsts.getServer()), in
 * the pattern of JyjHttpRequest: the request runs on the IO scheduler and its result arrives on
 * the main thread. Unless noted, a method emits the reply's data and a failed status reaches
 * onError as an ApiException.
 */
public class HttpRequest {

    /**
     * In seconds, and used only as the connect timeout in api(), so read and write timeouts keep
     * OkHttp's own defaults; raising this does not help a slow reply body.
     */
    private final static int DEFAULT_TIMEOUT = 10;

    /**
     * Null until the first api() call, then kept for the life of the process. Its base URL is read
     * from MallHttpConsts.getServer() once, at build time, so switching servers later does not
     * reach requests made through this class.
     */
    private static Retrofit sRetrofit;

    /**
     * Blocks instantiation, since every member is static and callers use HttpRequest.method(...)
     * directly.
     */
    private HttpRequest() {
    }

    /**
     * Every public method calls this once per request. It returns a RequestApi implementation from
     * Retrofit.create on the shared sRetrofit, so all calls share one OkHttp client, interceptor
     * and base URL.
     */
    private static RequestApi api() {
        // Only the first call builds the client; every later call skips straight to create.
        if (sRetrofit == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Added with addInterceptor, so BaseInterceptor is an application interceptor: it runs
            // once for every request this class sends, ahead of OkHttp's own redirect and retry
            // handling.
            builder.addInterceptor(new BaseInterceptor());
            builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
            // The Gson converter turns each reply body into the HttpResult that the map steps
            // read. The RxJava adapter makes every RequestApi method return an rx Observable,
            // which map and compose below need. Removing either factory would make these calls
            // fail when the RequestApi implementation is first created.
            sRetrofit = new Retrofit.Builder()
                    .client(builder.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .baseUrl(MallHttpConsts.getServer())
                    .build();
        }
        return sRetrofit.create(RequestApi.class);
    }

    /**
     * Public and generic so any Observable chain, not only the ones here, can reuse the same
     * thread switch. A new Transformer is built on each call, and it keeps no state.
     */
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        // subscribeOn puts the subscription on the IO pool, and the synchronous adapter made by
        // RxJavaCallAdapterFactory.create() runs the network call there. observeOn then hands each
        // value, completion and error to the Android main thread. Every method below calls map
        // before compose, so the unwrapping and any JSON writing also run on the IO thread. Moving
        // compose ahead of map would shift that work onto the main thread.
        return observable -> observable.subscribeOn(Schedulers.io())
                                       .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Shares CancelOrderResultBean with MAiOrderCancelOrders, so one subscriber type handles the
     * single and the plural cancel. The map's keys go to the server exactly as the caller built
     * them.
     */
    public static Observable<CancelOrderResultBean> MAiOrderCancelOrder(Map<String, String> fieldParams) {
        return api().MAutoziOrderCancelOrder(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /**
     * Same unwrapping as MAiOrderCancelOrder, but it goes through the interface's
     * MAutoziOrderCancelOrders method.
     */
    public static Observable<CancelOrderResultBean> MAiOrderCancelOrders(Map<String, String> fieldParams) {
        return api().MAutoziOrderCancelOrders(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /** The data re-serialised as JSON text; a failed status goes to onError. */
    public static Observable<String> MAutoziAskPriceGGCStepBuy(Map<String, String> fieldParams) {
        // HttpResultFunc1 receives a raw HttpResult, so the data reaches it as Gson's generic
        // maps, lists and doubles. The caller gets those written back as text and parses them into
        // whatever shape it needs.
        return api().MAutoziAskPriceGGCStepBuy(fieldParams).map(new HttpResultFunc1())
                .compose(applySchedulers());
    }

    /**
     * Unwraps into LoginBean from the login model package instead of a type of its own.
     */
    public static Observable<LoginBean> MAutoziGetGoodsControlUid(Map<String, String> fieldParams) {
        return api().MAutoziGetGoodsControlUid(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /**
     * Takes no parameters. Like MAutoziPayGetPayTools it unwraps into BankBean, so both pay-tool
     * lists can feed the same subscriber code.
     */
    public static Observable<BankBean> MAutoziGetLzfinancePayToolsUrl() {
        return api().MAutoziGetLzfinancePayToolsUrl().map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /**
     * First of four product searches: by code, by keywords with goods, by sale category, and by
     * sale category with goods. All four unwrap into PartsListBean, and only the interface method
     * and the map's keys differ.
     */
    public static Observable<PartsListBean> MAutoziGetProductByCode(Map<String, String> paramMap) {
        return api().MAutoziGetProductByCode(paramMap).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    public static Observable<PartsListBean> MAutoziGetProductByKeyWordsAndHasGoods(Map<String, String> paramMap) {
        return api().MAutoziGetProductByKeyWordsAndHasGoods(paramMap).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    public static Observable<PartsListBean> MAutoziGetProductBySaleCategory(Map<String, String> paramMap) {
        return api().MAutoziGetProductBySaleCategory(paramMap).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    public static Observable<PartsListBean> MAutoziGetProductBySaleCategoryAndHasGoods(Map<String, String> paramMap) {
        return api().MAutoziGetProductBySaleCategoryAndHasGoods(paramMap).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /**
     * Unwraps into KFBean from the inquiry package.
     */
    public static Observable<KFBean> MAutoziGetXnGroupIdByCarModelIdUrl(Map<String, String> fieldParams) {
        return api().MAutoziGetXnGroupIdByCarModelIdUrl(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /**
     * The public name says Goods, but the call goes to the interface's
     * MAutoziLoadGetCarModelListByVinUrl, so trace that name to find the endpoint.
     */
    public static Observable<VinResult> MAutoziGoodsGetCarModelListByVin(Map<String, String> fieldParams) {
        return api().MAutoziLoadGetCarModelListByVinUrl(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    public static Observable<HasSetListbean> MAutoziGoodsGetThisGoodsSet(Map<String, String> paramMap) {
        return api().MAutoziGoodsGetThisGoodsSet(paramMap).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /**
     * PurchaseRecordBean is also what MAutoziOrderListPurchaseGoods and regularPurchaseGoods emit.
     */
    public static Observable<PurchaseRecordBean> MAutoziGoodsListGoodsForGoods(Map<String, String> fieldParams) {
        return api().MAutoziGoodsListGoodsForGoods(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    public static Observable<InformationBean> MAutoziIndexListAutoInfo(Map<String, String> fieldParams) {
        return api().MAutoziIndexListAutoInfo(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /**
     * Shares OrderDetailBean with MAutoziOrderOrderDetails.
     */
    public static Observable<OrderDetailBean> MAutoziLoadB2RorderDetails(Map<String, String> fieldParams) {
        return api().MAutoziLoadB2RorderDetails(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /**
     * Shares ReturnDetailBean with MoziOrderReturnOrderDetails.
     */
    public static Observable<ReturnDetailBean> MAutoziLoadB2RreturnOrderDetails(Map<String, String> fieldParams) {
        return api().MAutoziLoadB2RreturnOrderDetails(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /** The data re-serialised as JSON text; a failed status goes to onError. */
    public static Observable<String> MAutoziLoadDeliveryCycleUrl(Map<String, String> fieldParams) {
        // The interface method is spelled MAutoziloadDeliveryCycleUrl, with a lower-case l, unlike
        // this public name.
        return api().MAutoziloadDeliveryCycleUrl(fieldParams).map(new HttpResultFunc1())
                .compose(applySchedulers());
    }

    /** The data re-serialised as JSON text; a failed status goes to onError. */
    public static Observable<String> MAutoziLoadGetJyjReserveUrl(Map<String, String> fieldParams) {
        return api().MAutoziLoadGetJyjReserveUrl(fieldParams).map(new HttpResultFunc1())
                .compose(applySchedulers());
    }

    /**
     * Unwraps into MemberResult, while MAutoziMemberGoCompleteUserInfo emits MemberBean.
     */
    public static Observable<MemberResult> MAutoziLoginCompleteUserInfo(Map<String, String> fieldParams) {
        return api().MAutoziLoginCompleteUserInfo(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /**
     * The two apply calls emit LzLoanBean. The two execute calls emit LoanResultBean, the same
     * type as MAutoziPayGetPayResult.
     */
    public static Observable<LzLoanBean> MAutoziLzfinanceApplyLoan(Map<String, String> fieldParams) {
        return api().MAutoziLzfinanceApplyLoan(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    public static Observable<LzLoanBean> MAutoziLzfinanceBatchApplyLoan(Map<String, String> fieldParams) {
        return api().MAutoziLzfinanceBatchApplyLoan(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    public static Observable<LoanResultBean> MAutoziLzfinanceBatchExeLoan(Map<String, String> fieldParams) {
        return api().MAutoziLzfinanceBatchExeLoan(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    public static Observable<LoanResultBean> MAutoziLzfinanceExeLoan(Map<String, String> fieldParams) {
        return api().MAutoziLzfinanceExeLoan(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /** The raw reply: the caller checks its status. */
    public static Observable<HttpResult> MAutoziLzfinanceGetSMScode(Map<String, String> fieldParams) {
        // With no map step, a failed status arrives through onNext. Transport failures and non-2xx
        // HTTP replies still reach onError through Retrofit's RxJava adapter.
        return api().MAutoziLzfinanceGetSMScode(fieldParams)
                .compose(applySchedulers());
    }

    /**
     * Unwraps into AddressResultBean. The edit and delete calls for addresses only emit untyped
     * data.
     */
    public static Observable<AddressResultBean> MAutoziMemberAddRecAddress(Map<String, String> fieldParams) {
        return api().MAutoziMemberAddRecAddress(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /** The data, untyped; a failed status goes to onError. */
    public static Observable<Object> MAutoziMemberDelReAddress(String id) {
        // Takes a bare id string instead of a map. The lambda builds a new HttpResultFunc for each
        // reply and returns its data typed as Object, so the caller has to cast or ignore it.
        return api().MAutoziMemberDelReAddress(id).map(r -> new HttpResultFunc<Object>().call(r))
                .compose(applySchedulers());
    }

    /** The data, untyped; a failed status goes to onError. */
    public static Observable<Object> MAutoziMemberEditRecAddress(Map<String, String> fieldParams) {
        return api().MAutoziMemberEditRecAddress(fieldParams).map(r -> new HttpResultFunc<Object>().call(r))
                .compose(applySchedulers());
    }

    /**
     * AreaBean here is the useraddress one. getAllAreas emits a different AreaBean, from the
     * authentication package, and has to spell out its full name.
     */
    public static Observable<AreaBean> MAutoziMemberGoAddRecAddress() {
        return api().MAutoziMemberGoAddRecAddress().map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /**
     * Takes no parameters.
     */
    public static Observable<MemberBean> MAutoziMemberGoCompleteUserInfo() {
        return api().MAutoziMemberGoCompleteUserInfo().map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /**
     * Shares IntegralBean with MAutoziMemberMyV2BIntegrals, so either result can fill the same
     * view.
     */
    public static Observable<IntegralBean> MAutoziMemberMyIntegrals(Map<String, String> fieldParams) {
        return api().MAutoziMemberMyIntegrals(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    public static Observable<IntegralBean> MAutoziMemberMyV2BIntegrals(Map<String, String> fieldParams) {
        return api().MAutoziMemberMyV2BIntegrals(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    public static Observable<ShoppingRelatedBean> MAutoziMemberShoppingRelated() {
        return api().MAutoziMemberShoppingRelated().map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    public static Observable<Addressbean> MAutoziMemberGoEditRecAddress(Map<String, String> fieldParams) {
        return api().MAutoziMemberGoEditRecAddress(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    public static Observable<AddressListBean> MAutoziMemberListRecAddress(Map<String, String> fieldParams) {
        return api().MAutoziMemberListRecAddress(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    public static Observable<RelatedBean> MAutoziMemberTradeRelated() {
        return api().MAutoziMemberTradeRelated().map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    public static Observable<UserInfoBean> MAutoziMemberUserInformation(Map<String, String> fieldParams) {
        return api().MAutoziMemberUserInformation().map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /** The data, untyped; a failed status goes to onError. */
    public static Observable<Object> MAutoziOrderAddChangeOrderSelect(Map<String, String> fieldParams) {
        // Untyped result through the per-reply HttpResultFunc lambda, the same as the return-order
        // variant below it.
        return api().MAutoziOrderAddChangeOrderSelect(fieldParams).map(r -> new HttpResultFunc<Object>().call(r))
                .compose(applySchedulers());
    }

    /** The data, untyped; a failed status goes to onError. */
    public static Observable<Object> MAutoziOrderAddReturnOrderSelect(Map<String, String> fieldParams) {
        return api().MAutoziOrderAddReturnOrderSelect(fieldParams).map(r -> new HttpResultFunc<Object>().call(r))
                .compose(applySchedulers());
    }

    /**
     * Emits CancelResultBean, not the CancelOrderResultBean of the two MAiOrderCancel methods.
     */
    public static Observable<CancelResultBean> MAutoziOrderCancelOrderHeader(Map<String, String> fieldParams) {
        return api().MAutoziOrderCancelOrderHeader(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /** The raw reply: the caller checks its status. */
    public static Observable<HttpResult> MAutoziOrderClearPurchaseGoods(Map<String, String> fieldParams) {
        // Clear and delete of purchase goods both hand back the raw HttpResult, so each caller
        // decides how to treat a failed status.
        return api().MAutoziOrderClearPurchaseGoods(fieldParams)
                .compose(applySchedulers());
    }

    /** The raw reply: the caller checks its status. */
    public static Observable<HttpResult> MAutoziOrderDelPurchaseGoods(Map<String, String> fieldParams) {
        return api().MAutoziOrderDelPurchaseGoods(fieldParams)
                .compose(applySchedulers());
    }

    /** The data, untyped; a failed status goes to onError. */
    public static Observable<Object> MAutoziOrderDeliveryGoods(Map<String, String> fieldParams) {
        return api().MAutoziOrderDeliveryGoods(fieldParams).map(r -> new HttpResultFunc<Object>().call(r))
                .compose(applySchedulers());
    }

    public static Observable<ReturnOrderBean> MAutoziOrderGoAddReturnOrder(Map<String, String> fieldParams) {
        return api().MAutoziOrderGoAddReturnOrder(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /**
     * Despite the change-order name, this emits ReturnOrderBean, the same type as
     * MAutoziOrderGoAddReturnOrder and MAutoziOrderListReturnOrder.
     */
    public static Observable<ReturnOrderBean> MAutoziOrderListChangeOrder(Map<String, String> fieldParams) {
        return api().MAutoziOrderListChangeOrder(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    public static Observable<GiftTrackBean> MAutoziOrderGiftTracks(Map<String, String> fieldParams) {
        return api().MAutoziOrderGiftTracks(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /** The data re-serialised as JSON text; a failed status goes to onError. */
    public static Observable<String> MAutoziOrderListOrder(Map<String, String> fieldParams) {
        // The order list comes back as JSON text, with whole numbers such as counts written
        // without a trailing .0 by HttpResultFunc1.
        return api().MAutoziOrderListOrder(fieldParams).map(new HttpResultFunc1())
                .compose(applySchedulers());
    }

    public static Observable<PurchaseRecordBean> MAutoziOrderListPurchaseGoods(Map<String, String> fieldParams) {
        return api().MAutoziOrderListPurchaseGoods(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    public static Observable<ReturnOrderBean> MAutoziOrderListReturnOrder(Map<String, String> fieldParams) {
        return api().MAutoziOrderListReturnOrder(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    public static Observable<OrderDetailBean> MAutoziOrderOrderDetails(Map<String, String> fieldParams) {
        return api().MAutoziOrderOrderDetails(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /** The data, untyped; a failed status goes to onError. */
    public static Observable<Object> MAutoziOrderReceivSupplierDirectSendOrder(Map<String, String> fieldParams) {
        return api().MAutoziOrderReceivSupplierDirectSendOrder(fieldParams).map(r -> new HttpResultFunc<Object>().call(r))
                .compose(applySchedulers());
    }

    /**
     * Emits OrderHeaderBean; the track calls emit OrderTrackBean and GiftTrackBean.
     */
    public static Observable<OrderHeaderBean> MAutoziOrderOrderHeaderView(Map<String, String> fieldParams) {
        return api().MAutoziOrderOrderHeaderView(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    public static Observable<OrderTrackBean> MAutoziOrderOrderTracks(Map<String, String> fieldParams) {
        return api().MAutoziOrderOrderTracks(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /**
     * Emits LoanResultBean, the same type as the two loan execute calls.
     */
    public static Observable<LoanResultBean> MAutoziPayGetPayResult(Map<String, String> fieldParams) {
        return api().MAutoziPayGetPayResult(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    public static Observable<BankBean> MAutoziPayGetPayTools() {
        // The interface method is spelled MAutoziPayGetPayools; the public name adds the missing
        // T.
        return api().MAutoziPayGetPayools().map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    public static Observable<PayDataBean> MAutoziPayGetPayUrl(Map<String, String> fieldParams) {
        return api().MAutoziPayGetPayUrl(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /**
     * First of three pay calls (header, headers, order) that all unwrap into PayOrderBean.
     */
    public static Observable<PayOrderBean> MAutoziPayPayForOrderHeader(Map<String, String> fieldParams) {
        return api().MAutoziPayPayForOrderHeader(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    public static Observable<PayOrderBean> MAutoziPayPayForOrderHeaders(Map<String, String> fieldParams) {
        return api().MAutoziPayPayForOrderHeaders(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    public static Observable<PayOrderBean> MAutoziPayPayOrder(Map<String, String> fieldParams) {
        return api().MAutoziPayPayOrder(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    public static Observable<CartNumBean> MAutoziShoppingcartGetShoppingCartNum() {
        // Calls the interface's MAutoziShoppngcartGetShoppingCartNum and emits CartNumBean, which
        // differs from the CartGoodsNumBean of shoppingCartGoodsNum.
        return api().MAutoziShoppngcartGetShoppingCartNum().map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /** The data re-serialised as JSON text; a failed status goes to onError. */
    public static Observable<String> MAutoziShoppingcartGoConfirmOneStepBuyNew(Map<String, String> fieldParams) {
        // The one-step and cart confirm pages both return JSON text rather than a typed bean.
        return api().MAutoziShoppingcartGoConfirmOneStepBuyNew(fieldParams).map(new HttpResultFunc1())
                .compose(applySchedulers());
    }

    /** The data re-serialised as JSON text; a failed status goes to onError. */
    public static Observable<String> MAutoziShoppingcartGoConfirmSCNew(Map<String, String> fieldParams) {
        return api().MAutoziShoppingcartGoConfirmSCNew(fieldParams).map(new HttpResultFunc1())
                .compose(applySchedulers());
    }

    public static Observable<RegisterBean> register(Map<String, String> fieldParams) {
        return api().register(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /**
     * The cart, one-step and ask-price submits all unwrap into SubmitOrderResultBean.
     */
    public static Observable<SubmitOrderResultBean> MAutoziShoppingcartSubmitOrder(Map<String, String> paramsMap) {
        return api().MAutoziShoppingcartSubmitOrder(paramsMap).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    public static Observable<SubmitOrderResultBean> MAutoziShoppingcartSubmitOrderOneStepBuy(Map<String, String> fieldParams) {
        return api().MAutoziShoppingcartSubmitOrderOneStepBuy(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    public static Observable<SubmitOrderResultBean> MAutoziSubmitOrderForAskPrice(Map<String, String> fieldParams) {
        return api().MAutoziSubmitOrderForAskPrice(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /** The data re-serialised as JSON text; a failed status goes to onError. */
    public static Observable<String> MAutozihoppingcartArrivalCycle(Map<String, String> fieldParams) {
        return api().MAutozihoppingcartArrivalCycle(fieldParams).map(new HttpResultFunc1())
                .compose(applySchedulers());
    }

    /**
     * The public name is shorter, but it calls MAutoziOrderReturnOrderDetails.
     */
    public static Observable<ReturnDetailBean> MoziOrderReturnOrderDetails(Map<String, String> fieldParams) {
        return api().MAutoziOrderReturnOrderDetails(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /** The data re-serialised as JSON text; a failed status goes to onError. */
    public static Observable<String> basiInformationForGoods(Map<String, String> fieldParams) {
        return api().basiInformationForGoods(fieldParams).map(new HttpResultFunc1())
                .compose(applySchedulers());
    }

    /** The raw reply: the caller checks its status. */
    public static Observable<HttpResult> cancelFavoriteGoods(Map<String, String> fieldParams) {
        // The four favourite cancel and clear calls hand back the raw HttpResult; the list calls
        // favoriteGoods and favoriteStores unwrap typed beans.
        return api().cancelFavoriteGoods(fieldParams)
                .compose(applySchedulers());
    }

    /** The raw reply: the caller checks its status. */
    public static Observable<HttpResult> cancelFavoriteStore(Map<String, String> fieldParams) {
        return api().cancelFavoriteStore(fieldParams)
                .compose(applySchedulers());
    }

    /** The raw reply: the caller checks its status. */
    public static Observable<HttpResult> checkPhone(Map<String, String> fieldParams) {
        // Raw reply, so a status that means "phone taken" reaches onNext and not onError.
        return api().checkPhone(fieldParams)
                .compose(applySchedulers());
    }

    /** The raw reply: the caller checks its status. */
    public static Observable<HttpResult> clearFavoriteGoods(Map<String, String> fieldParams) {
        return api().clearFavoriteGoods(fieldParams)
                .compose(applySchedulers());
    }

    /** The raw reply: the caller checks its status. */
    public static Observable<HttpResult> clearFavoriteStore(Map<String, String> fieldParams) {
        return api().clearFavoriteStore(fieldParams)
                .compose(applySchedulers());
    }

    /**
     * Unwraps into AuthentiBean from the authentication package.
     */
    public static Observable<AuthentiBean> completeUserInfo(Map<String, String> fieldParams) {
        return api().completeUserInfo(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /** The raw reply: the caller checks its status. */
    public static Observable<HttpResult> createInvoicedel(Map<String, String> fieldParams) {
        return api().createInvoicedel(fieldParams)
                .compose(applySchedulers());
    }

    public static Observable<CustomNavListBean> customNavigationList(Map<String, String> fieldParams) {
        return api().customNavigationList(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /** The data, untyped; a failed status goes to onError. */
    public static Observable<Object> deleteAllMessages() {
        // Takes no parameters and emits untyped data.
        return api().deleteAllMessages().map(r -> new HttpResultFunc<Object>().call(r))
                .compose(applySchedulers());
    }

    /** The raw reply: the caller checks its status. */
    public static Observable<HttpResult> deleteAuditPhoto(Map<String, String> fieldParams) {
        return api().deleteAuditPhoto(fieldParams)
                .compose(applySchedulers());
    }

    /** The data, untyped; a failed status goes to onError. */
    public static Observable<Object> editEnterpriseInfo(Map<String, String> fieldParams) {
        return api().editEnterpriseInfo(fieldParams).map(r -> new HttpResultFunc<Object>().call(r))
                .compose(applySchedulers());
    }

    /** The data, untyped; a failed status goes to onError. */
    public static Observable<Object> editPhone(Map<String, String> fieldParams) {
        return api().editPhone(fieldParams).map(r -> new HttpResultFunc<Object>().call(r))
                .compose(applySchedulers());
    }

    /** The data, untyped; a failed status goes to onError. */
    public static Observable<Object> editUserInfo(Map<String, String> fieldParams) {
        return api().editUserInfo(fieldParams).map(r -> new HttpResultFunc<Object>().call(r))
                .compose(applySchedulers());
    }

    /** The data re-serialised as JSON text; a failed status goes to onError. */
    public static Observable<String> enterpriseNewInfo(Map<String, String> fieldParams) {
        return api().enterpriseNewInfo(fieldParams).map(new HttpResultFunc1())
                .compose(applySchedulers());
    }

    /** The raw reply: the caller checks its status. */
    public static Observable<HttpResult<MixLoanBean>> exeMixedBatchLoan(Map<String, String> fieldParams) {
        // The only raw reply here with a typed payload. After checking the status, the caller
        // reads getData() as MixLoanBean, while mixedBatchApplyLoan unwraps into MixBatchBean.
        return api().exeMixedBatchLoan(fieldParams)
                .compose(applySchedulers());
    }

    public static Observable<FavoriteGoodBean> favoriteGoods(Map<String, String> fieldParams) {
        return api().favoriteGoods(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    public static Observable<FavoriteStoreBean> favoriteStores(Map<String, String> fieldParams) {
        return api().favoriteStores(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /**
     * Fully qualified because the imported AreaBean belongs to the useraddress package.
     */
    public static Observable<com.elnelin.authentication.model.AreaBean> getAllAreas() {
        return api().getAllAreas().map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    public static Observable<AreasBean> getAreas(Map<String, String> fieldParams) {
        return api().getAreas(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    public static Observable<CertificationBean> getCert() {
        return api().getCert().map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    public static Observable<EnterInvoiceBean> getEnterInvoice() {
        return api().getEnterInvoice().map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    public static Observable<MessageBean> getMessageCount(Map<String, String> fieldParams) {
        return api().getMessageCount(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    public static Observable<RdcBean> getRdcInfos(Map<String, String> fieldParams) {
        return api().getRdcInfos(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    public static Observable<GoInvoiceCartBean> goInvoiceCart(Map<String, String> fieldParams) {
        return api().goInvoiceCart(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    public static Observable<HomeBean> homeIndex() {
        return api().homeIndex().map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /**
     * The RequestBody values go to the interface exactly as given, so the caller sets each part's
     * media type and content.
     */
    public static Observable<ImageUploadBean> imageUpload(Map<String, RequestBody> params) {
        return api().imageUpload(params).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /** The data re-serialised as JSON text; a failed status goes to onError. */
    public static Observable<String> indexPage(Map<String, String> map) {
        return api().indexPage(map).map(new HttpResultFunc1())
                .compose(applySchedulers());
    }

    /** The raw reply: the caller checks its status. */
    public static Observable<HttpResult> invoicedelAllCart(Map<String, String> fieldParams) {
        return api().invoicedelAllCart(fieldParams)
                .compose(applySchedulers());
    }

    /** The raw reply: the caller checks its status. */
    public static Observable<HttpResult> invoicedelOneCart(Map<String, String> fieldParams) {
        return api().invoicedelOneCart(fieldParams)
                .compose(applySchedulers());
    }

    /** The data re-serialised as JSON text; a failed status goes to onError. */
    public static Observable<String> listCarLogo(Map<String, String> fieldParams) {
        return api().listCarLogo(fieldParams).map(new HttpResultFunc1())
                .compose(applySchedulers());
    }

    /** The data re-serialised as JSON text; a failed status goes to onError. */
    public static Observable<String> listHotSearch(Map<String, String> map) {
        return api().listHotSearch(map).map(new HttpResultFunc1())
                .compose(applySchedulers());
    }

    /**
     * Takes one string instead of a map, and passes it through unchanged.
     */
    public static Observable<WearingCategoryListBean> listSecondWearingCategory(String isSpecStore) {
        return api().listSecondWearingCategory(isSpecStore).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    public static Observable<OrderInvoiceBean> listOrderInvoice(Map<String, String> fieldParams) {
        return api().listOrderInvoice(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    public static Observable<SuitCarTypeBean> listSuitCarType(Map<String, String> fieldParams) {
        return api().listSuitCarType(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    public static Observable<MixBatchBean> mixedBatchApplyLoan(Map<String, String> fieldParams) {
        return api().mixedBatchApplyLoan(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    public static Observable<CouponBean> myCoupons(Map<String, String> fieldParams) {
        return api().myCoupons(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    public static Observable<NavigationCustomBean> myCustomNavigation(Map<String, String> fieldParams) {
        return api().myCustomNavigation(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    public static Observable<MessageBean> myMessages(Map<String, String> fieldParams) {
        return api().myMessages(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /**
     * Shares CategoryListBean with wearingCategoryList.
     */
    public static Observable<CategoryListBean> partCategoryList(Map<String, String> fieldParams) {
        return api().partCategoryList(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /** The data, untyped; a failed status goes to onError. */
    public static Observable<Object> phoneFindPwd(Map<String, String> fieldParams) {
        // The password and code calls in this group emit untyped data, so only success or onError
        // carries meaning.
        return api().phoneFindPwd(fieldParams).map(r -> new HttpResultFunc<Object>().call(r))
                .compose(applySchedulers());
    }

    /** The data, untyped; a failed status goes to onError. */
    public static Observable<Object> phoneGetCode(Map<String, String> fieldParams) {
        return api().phoneGetCode(fieldParams).map(r -> new HttpResultFunc<Object>().call(r))
                .compose(applySchedulers());
    }

    public static Observable<MessageBean> readMessage(Map<String, String> fieldParams) {
        return api().readMessage(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    public static Observable<PurchaseRecordBean> regularPurchaseGoods(Map<String, String> fieldParams) {
        return api().regularPurchaseGoods(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /** The data, untyped; a failed status goes to onError. */
    public static Observable<Object> resetPwd(Map<String, String> fieldParams) {
        return api().resetPwd(fieldParams).map(r -> new HttpResultFunc<Object>().call(r))
                .compose(applySchedulers());
    }

    /** The raw reply: the caller checks its status. */
    public static Observable<HttpResult> saveCarModelId(Map<String, String> fieldParams) {
        // Raw reply; the same holds for saveCustomNavigation below.
        return api().saveCarModelId(fieldParams)
                .compose(applySchedulers());
    }

    /** The raw reply: the caller checks its status. */
    public static Observable<HttpResult> saveCustomNavigation(Map<String, String> fieldParams) {
        return api().saveCustomNavigation(fieldParams)
                .compose(applySchedulers());
    }

    /** The data, untyped; a failed status goes to onError. */
    public static Observable<Object> setNewPasswordByPhone(Map<String, String> fieldParams) {
        return api().setNewPasswordByPhone(fieldParams).map(r -> new HttpResultFunc<Object>().call(r))
                .compose(applySchedulers());
    }

    /**
     * Emits CartGoodsNumBean, separate from the CartNumBean of
     * MAutoziShoppingcartGetShoppingCartNum.
     */
    public static Observable<CartGoodsNumBean> shoppingCartGoodsNum(Map<String, String> fieldParams) {
        return api().shoppingCartGoodsNum(fieldParams).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /**
     * Arguments go to the interface's uploadImage in the same order, file name first and body
     * second.
     */
    public static Observable<AvatarBean> upLoadImg(String fileName, RequestBody imgUrl) {
        return api().uploadImage(fileName, imgUrl).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /** The data re-serialised as JSON text; a failed status goes to onError. */
    public static Observable<String> userInfoUrl(Map<String, String> fieldParams) {
        // User info as JSON text, while MAutoziMemberUserInformation emits UserInfoBean.
        return api().userInfoUrl(fieldParams).map(new HttpResultFunc1())
                .compose(applySchedulers());
    }

    /**
     * Shares CategoryListBean with partCategoryList.
     */
    public static Observable<CategoryListBean> wearingCategoryList(Map<String, String> paramMap) {
        return api().wearingCategoryList(paramMap).map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /** Emits the data of a successful reply; a failed status becomes an ApiException. */
    private static class HttpResultFunc<T> implements Func1<HttpResult<T>, T> {
        @Override
        public T call(HttpResult<T> httpResult) {
            // The status alone decides the outcome. A failed status is thrown here, inside map,
            // and RxJava turns the throw into onError, so onNext never sees a failed reply.
            if (!httpResult.getStatus().isSuccess()) {
                // Copies the status's code and msg, so the subscriber's ApiException carries the
                // server's own code and message.
                throw new ApiException(httpResult.getStatus().code, httpResult.getStatus().msg);
            }
            // On success the data is returned as it is. RxJava 1 allows null, so a reply with no
            // data reaches onNext as null.
            return httpResult.getData();
        }
    }

    /**
     * Emits the data of a successful reply as JSON text, whole numbers written without ".0" (Gson
     * reads untyped numbers as doubles).
     */
    private static class HttpResultFunc1 implements Func1<HttpResult, String> {
        @Override
        public String call(HttpResult httpResult) {
            // Same status check as HttpResultFunc, done before any JSON work, so a failed reply is
            // never serialised.
            if (!httpResult.getStatus().isSuccess()) {
                throw new ApiException(httpResult.getStatus().code, httpResult.getStatus().msg);
            }
            // A new Gson is built for every reply, and only Double values are affected. A value of
            // 3.0 has longValue 3, so 3.0 == 3 holds and it is written as 3. A value of 2.5 has
            // longValue 2, so it stays 2.5. A value of 1e20 saturates longValue at Long.MAX_VALUE,
            // which does not compare equal to it, so it stays a double.
            Gson gson = new GsonBuilder().registerTypeAdapter(Double.class, (JsonSerializer<Double>) (src, type, context) ->
                    src == src.longValue() ? new JsonPrimitive(src.longValue()) : new JsonPrimitive(src)).create();
            // If the data is null, toJson returns the text "null", not a null string.
            return gson.toJson(httpResult.getData());
        }
    }
}
