/*
 * Wraps two lazily built Retrofit clients and exposes each remote endpoint as a static method that
 * returns an RxJava Observable. Each endpoint method takes one of the cached Retrofit instances
 * (the Jyj base URL or the mall base URL), creates a service proxy and calls the endpoint. Most
 * methods then map the HttpResult envelope through HttpResultFunc, so subscribers get only the
 * data payload, or an ApiException in onError. Every endpoint chain runs the call on the io
 * scheduler and delivers on the Android main thread, either inline or through applySchedulers. The
 * two Retrofit fields are static state shared by all methods, and resetRetrofit clears them so the
 * next call rebuilds them from the current server addresses.
 */
package jyj.net;

import com.wellalix.model.PartsListBean;
import com.data.model.DataResultListBean;
import com.lanretor.model.RepairInquiryBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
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
import com.net.constants.MallHttpConsts;
import com.net.entity.HttpResult;
import com.net.http.ApiException;
import com.net.http.BaseInterceptor;
import com.net.http.RequestApi;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import jyj.cart.beans.JyjCartBean;
import jyj.cart.beans.JyjCartDelBean;
import jyj.cart.beans.JyjCartUpdateBean;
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

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The server a method talks to depends only on which getter it calls: getJyjInstance sends to the
 * Jyj server and getMallInstance to the mall server, whichever service interface the proxy is
 * created from.
 */
public class JyjHttpRequest {

    /**
     * 设置超时时间为10s
     */
    private final static int DEFAULT_TIMEOUT = 10;

    /**
     * Cached client for the Jyj server; it stays null until the first getJyjInstance call and
     * becomes null again after resetRetrofit.
     */
    private static Retrofit jyjRetrofit;

    /**
     * Cached client for the mall server, built on demand by getMallInstance and cleared by
     * resetRetrofit.
     */
    private static Retrofit sRetrofit;

    /**
     * Private so the class is used only through its static methods and is never instantiated.
     */
    private JyjHttpRequest() {
    }

    /**
     * Builds the Jyj Retrofit on first use and returns the same object on later calls. The base
     * URL is read from MallHttpConsts only while building, so a changed server address has no
     * effect until resetRetrofit clears this field.
     */
    private static Retrofit getJyjInstance() {
        // Once the field is set, later calls skip the whole builder block and go straight to the
        // return.
        if(jyjRetrofit == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Every request sent through this client, and so through every Jyj-server method
            // below, passes through BaseInterceptor.
            builder.addInterceptor(new BaseInterceptor());
            // Only the connect timeout is configured, to DEFAULT_TIMEOUT seconds; read and write
            // timeouts keep OkHttp's own defaults.
            builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
            // The Gson converter parses response bodies into the HttpResult types the service
            // interfaces declare, and the RxJava adapter lets those interface methods return
            // Observables instead of Call objects.
            jyjRetrofit = new Retrofit.Builder()
                    .client(builder.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .baseUrl(MallHttpConsts.getJyjServer())
                    .build();
        }
        // The same instance is returned until resetRetrofit runs, so all Jyj-server calls share
        // one OkHttpClient and its connection pool.
        return jyjRetrofit;
    }

    /**
     * Built the same way as getJyjInstance, with the same interceptor, timeout, converter and
     * adapter; the two clients differ only in base URL, which here comes from
     * MallHttpConsts.getServer().
     */
    private static Retrofit getMallInstance() {
        if(sRetrofit == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.addInterceptor(new BaseInterceptor());
            builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
            sRetrofit = new Retrofit.Builder()
                    .client(builder.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .baseUrl(MallHttpConsts.getServer())
                    .build();
        }
        // Shared by every mall-server method until resetRetrofit sets the field back to null.
        return sRetrofit;
    }

    /**
     * 清空缓存的Retrofit实例,下次请求时重新创建
     */
    public static void resetRetrofit() {
        // After both fields are cleared, the next call to either getter builds a fresh
        // OkHttpClient and reads its base URL again. An Observable created before the reset keeps
        // using the proxy bound to the old instance.
        jyjRetrofit = null;
        sRetrofit = null;
    }

    /**
     * 用于统一转换线程
     * .compose()
     */
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        // Returns a reusable transformer for compose(). subscribeOn(io) runs the network call on
        // the io pool and observeOn(mainThread) delivers results on the Android main thread, the
        // same effect as the inline scheduler pairs used by several methods below.
        return observable -> observable.subscribeOn(Schedulers.io())
                                       .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Pattern for the Jyj server: create the proxy, pass the form map unchanged to the endpoint,
     * unwrap the envelope with HttpResultFunc, then switch threads. A response whose status is not
     * successful reaches the subscriber as an ApiException in onError and never as data.
     */
    public static Observable<GoodListBean> ApiMallGoodsAjaxlist(Map<String, String> params) {
        return getJyjInstance()
                .create(JyjRequestApi.class)
                .ApiMallGoodsAjaxlist(params)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same unwrap-and-schedule chain as the goods list. The payload delivered is the JyjOrderList
     * bean itself, not the envelope around it.
     */
    public static Observable<JyjOrderList> ApiMallOrderLists(Map<String, String> params) {
        return getJyjInstance()
                .create(JyjRequestApi.class)
                .ApiMallOrderLists(params)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Mall-server variant of the pattern. The unwrap step is the same, but thread switching goes
     * through applySchedulers instead of inline calls.
     */
    public static Observable<ProductBean> listProduct(Map<String, String> params) {
        return getMallInstance()
                .create(JyjRequestApi.class)
                .listProduct(params)
                .map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /**
     * This keyword search and the next one both go to the mall server and unwrap to PartsListBean;
     * they differ only in which endpoint the proxy calls.
     */
    public static Observable<PartsListBean> getProductByKeyWordsAndHasGoods(Map<String, String> map) {
        return getMallInstance()
                .create(JyjRequestApi.class)
                .getProductByKeyWordsAndHasGoods(map)
                .map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    public static Observable<PartsListBean> getProductByKeyWords(Map<String, String> map) {
        return getMallInstance()
                .create(JyjRequestApi.class)
                .getProductByKeyWords(map)
                .map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /**
     * Fetches one goods record from the Jyj server; any key the caller puts in params is sent as
     * is.
     */
    public static Observable<JyjGoodsInfoBean> ApiMallGoodsGetGoodsById(Map<String, String> params) {
        return getJyjInstance()
                .create(JyjRequestApi.class)
                .ApiMallGoodsGetGoodsById(params)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Direct purchase unwraps to BuyResultBean, the same payload type the cart checkout and
     * askCheckout return.
     */
    public static Observable<BuyResultBean> ApiMallOrderDirectlyBuy(Map<String, String> params) {
        return getJyjInstance()
                .create(JyjRequestApi.class)
                .ApiMallOrderDirectlyBuy(params)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * This payment query and the payment request below each unwrap to their own bean. A failed
     * status becomes an ApiException before any bean reaches the subscriber.
     */
    public static Observable<JyjPayQueryResultBean> ApiJyjOrderYeePayQuery(Map<String, String> params) {
        return getJyjInstance()
                .create(JyjRequestApi.class)
                .ApiJyjOrderYeePayQuery(params)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<JyjPayDataBean> ApiJyjOrderYeePay(Map<String, String> params) {
        return getJyjInstance()
                .create(JyjRequestApi.class)
                .ApiJyjOrderYeePay(params)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * HttpResultFunc is not applied here. The subscriber receives the whole HttpResult, so it must
     * read the status itself, and a failed status produces no ApiException.
     */
    public static Observable<HttpResult<JyjSubmitOrderResultBean>> ApiMallOrderCreate(Map<String, String> params) {
        return getJyjInstance()
                .create(JyjRequestApi.class)
                .ApiMallOrderCreate(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Single-order payment data is unwrapped like the other Jyj calls, so only a successful status
     * yields a JyjOrderPaySingleBean.
     */
    public static Observable<JyjOrderPaySingleBean> ApiOrderPaySingle(Map<String, String> map) {
        return getJyjInstance()
                .create(JyjRequestApi.class)
                .ApiOrderPaySingle(map)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Cart checkout goes to the Jyj server and shares BuyResultBean as its payload with the
     * direct-buy path.
     */
    public static Observable<BuyResultBean> ApiMallOrderCheckout(Map<String, String> params) {
        return getJyjInstance()
                .create(JyjRequestApi.class)
                .ApiMallOrderCheckout(params)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Loads the data for an apply screen; the result is unwrapped to JyjToApplyBean.
     */
    public static Observable<JyjToApplyBean> ApiMallOrderToApply(Map<String, String> params) {
        return getJyjInstance()
                .create(JyjRequestApi.class)
                .ApiMallOrderToApply(params)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Returns a raw HttpResult with no data type, so only its status tells the caller the outcome;
     * a failure is not turned into an ApiException.
     */
    public static Observable<HttpResult> ApiMallOrderGetSmsCode(Map<String, String> requestBody) {
        return getJyjInstance()
                .create(JyjRequestApi.class)
                .ApiMallOrderGetSmsCode(requestBody)
                .compose(applySchedulers());
    }


    /**
     * Same raw-result shape as the SMS code request: callers learn whether the code check passed
     * only from getStatus().
     */
    public static Observable<HttpResult> ApiMallOrderCheckSmsCode(Map<String, String> requestBody) {
        return getJyjInstance()
                .create(JyjRequestApi.class)
                .ApiMallOrderCheckSmsCode(requestBody)
                .compose(applySchedulers());
    }

    /**
     * Submits the apply request and unwraps to JyjApplyBean; errors arrive as ApiException like
     * the other unwrapped calls.
     */
    public static Observable<JyjApplyBean> ApiMallOrderApply(Map<String, String> params) {
        return getJyjInstance()
                .create(JyjRequestApi.class)
                .ApiMallOrderApply(params)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Search-condition lookup for the goods list, unwrapped to JyjConditionBean on the main
     * thread.
     */
    public static Observable<JyjConditionBean> ApiJyjGetGoodsSearchCondition(Map<String, String> params) {
        return getJyjInstance()
                .create(JyjRequestApi.class)
                .ApiJyjGetGoodsSearchCondition(params)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Child categories are requested by parent id through whatever keys the params map carries.
     */
    public static Observable<JyjSecondCategoryBean> ApiJyjGetCategoryByParentId(Map<String, String> params) {
        return getJyjInstance()
                .create(JyjRequestApi.class)
                .ApiJyjGetCategoryByParentId(params)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Order detail and the refund detail below both unwrap to JyjOrderList.OrderBean, the nested
     * item type of the order list.
     */
    public static Observable<JyjOrderList.OrderBean> ApiMallOrderView(Map<String, String> params) {
        return getJyjInstance()
                .create(JyjRequestApi.class)
                .ApiMallOrderView(params)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<JyjOrderList.OrderBean> ApiMallRefundView(Map<String, String> params) {
        return getJyjInstance()
                .create(JyjRequestApi.class)
                .ApiMallRefundView(params)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Refund list and available-refund list both reuse JyjOrderList as their payload type, so the
     * same list bean parses orders and refunds.
     */
    public static Observable<JyjOrderList> ApiMallRefundRefundList(Map<String, String> params) {
        return getJyjInstance()
                .create(JyjRequestApi.class)
                .ApiMallRefundRefundList(params)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<JyjOrderList> ApiMallRefundAvailableRefund(Map<String, String> params) {
        return getJyjInstance()
                .create(JyjRequestApi.class)
                .ApiMallRefundAvailableRefund(params)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The logged-in and not-logged-in cart loads call different endpoints but both unwrap to
     * JyjCartBean.
     */
    public static Observable<JyjCartBean> loadCartData(Map<String, String> params) {
        return getJyjInstance()
                .create(JyjRequestApi.class)
                .PostCartListBase(params)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<JyjCartBean> loadNoLoginCartData(Map<String, String> params) {
        return getJyjInstance()
                .create(JyjRequestApi.class)
                .PostNoLoginCartList(params)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Not unwrapped: setting the buy check on cart items hands the raw HttpResult to the caller,
     * whose status is the only result.
     */
    public static Observable<HttpResult> setCartCheckBuyData(Map<String, String> params) {
        return getJyjInstance()
                .create(JyjRequestApi.class)
                .PostCartCheckBuy(params)
                .compose(applySchedulers());
    }

    /**
     * Cart deletion unwraps to JyjCartDelBean and switches threads through applySchedulers.
     */
    public static Observable<JyjCartDelBean> setCartDelData(Map<String, String> params) {
        return getJyjInstance()
                .create(JyjRequestApi.class)
                .PostCartDel(params)
                .map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /**
     * Cart quantity or item updates unwrap to JyjCartUpdateBean on the main thread.
     */
    public static Observable<JyjCartUpdateBean> setCartUpdateData(Map<String, String> params) {
        return getJyjInstance()
                .create(JyjRequestApi.class)
                .PostCartUpdate(params)
                .map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /**
     * Ask-order list comes from the mall server, not the Jyj server, and unwraps to
     * AskOrderListBean.
     */
    public static Observable<AskOrderListBean> listAskOrder(Map<String, String> params) {
        return getMallInstance()
                .create(JyjRequestApi.class)
                .listAskOrder(params)
                .map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /**
     * Cancelling an ask order returns the raw HttpResult, so failure is reported only through its
     * status.
     */
    public static Observable<HttpResult> cancelAskOrder(Map<String, String> params) {
        return getMallInstance()
                .create(JyjRequestApi.class)
                .cancelAskOrder(params)
                .compose(applySchedulers());
    }

    /**
     * The only method here whose map values are RequestBody objects rather than strings, so
     * callers build each part's body and media type themselves.
     */
    public static Observable<AddPhoteBean> addPhoto(Map<String, RequestBody> params) {
        return getMallInstance()
                .create(JyjRequestApi.class)
                .addPhoto(params)
                .map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /**
     * Declared with a raw Observable type, so subscribers get an untyped payload and must cast it.
     * Unwrapping and ApiException behave as in the typed methods; the order and refund actions
     * below share this shape.
     */
    public static Observable ApiMallRefundRefund(Map<String, String> params) {
        return getJyjInstance()
                .create(JyjRequestApi.class)
                .ApiMallRefundRefund(params)
                .map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    public static Observable ApiMallOrderOrderRecoveryOrDel(Map<String, String> params) {
        return getJyjInstance()
                .create(JyjRequestApi.class)
                .ApiMallOrderOrderRecoveryOrDel(params)
                .map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    public static Observable ApiMallOrderCancelOrderHeader(Map<String, String> params) {
        return getJyjInstance()
                .create(JyjRequestApi.class)
                .ApiMallOrderCancelOrderHeader(params)
                .map(new HttpResultFunc<>())
                .compose(applySchedulers());

    }

    public static Observable ApiMallOrderConfirmReceipt(Map<String, String> params) {
        return getJyjInstance()
                .create(JyjRequestApi.class)
                .ApiMallOrderConfirmReceipt(params)
                .map(new HttpResultFunc<>())
                .compose(applySchedulers());

    }

    public static Observable ApiMallRefundCancelRefund(Map<String, String> params) {
        return getJyjInstance()
                .create(JyjRequestApi.class)
                .ApiMallRefundCancelRefund(params)
                .map(new HttpResultFunc<>())
                .compose(applySchedulers());

    }

    public static Observable ApiMallRefundConfirmDelivery(Map<String, String> params) {
        return getJyjInstance()
                .create(JyjRequestApi.class)
                .ApiMallRefundConfirmDelivery(params)
                .map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /**
     * Adding to the cart unwraps to JyjCartBean, while the logged-in add method below returns a
     * raw Observable instead.
     */
    public static Observable<JyjCartBean> ApiMallCartAdd(Map<String, String> params) {
        return getJyjInstance()
                .create(JyjRequestApi.class)
                .ApiMallCartAdd(params)
                .map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }


    /**
     * Raw Observable like the order actions above, so the unwrapped payload arrives untyped.
     */
    public static Observable ApiMallLoginCartadd(Map<String, String> params) {
        return getJyjInstance()
                .create(JyjRequestApi.class)
                .ApiMallLoginCartadd(params)
                .map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /**
     * Keeps the HttpResult envelope around SubmitAskOrderBean, so the caller gets status and
     * payload together and must handle a failed status itself.
     */
    public static Observable<HttpResult<SubmitAskOrderBean>> submitAskOrder(Map<String, String> params) {
        return getMallInstance()
                .create(JyjRequestApi.class)
                .submitAskOrder(params)
                .compose(applySchedulers());
    }

    /**
     * Photo deletion returns the raw HttpResult, unlike addPhoto, which unwraps to AddPhoteBean.
     */
    public static Observable<HttpResult> deletePhoto(Map<String, String> params) {
        return getMallInstance()
                .create(JyjRequestApi.class)
                .deletePhoto(params)
                .compose(applySchedulers());
    }
    /**
     * Vehicle lookup on the mall server; the params map is sent as is and the payload unwraps to
     * CarBean.
     */
    public static Observable<CarBean> queryCarModelForVin(Map<String, String> params) {
        return getMallInstance()
                .create(JyjRequestApi.class)
                .queryCarModelForVin(params)
                .map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /**
     * Unlike the ask-order calls around it, this checkout goes to the Jyj server, and it unwraps
     * to the same BuyResultBean as ApiMallOrderCheckout.
     */
    public static Observable<BuyResultBean> askCheckout(Map<String, String> params) {
        return getJyjInstance()
                .create(JyjRequestApi.class)
                .askCheckout(params)
                .map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }
    /**
     * Goods lookup on the mall server, unwrapped to JyjGoodsBean.
     */
    public static Observable<JyjGoodsBean> listGoodsForGoods(Map<String, String> params) {
        return getMallInstance()
                .create(JyjRequestApi.class)
                .listGoodsForGoods(params)
                .map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /**
     * Uses HttpResultFunc1 instead of HttpResultFunc, so the payload is turned back into a JSON
     * string instead of a bean. Because the Observable is raw, that String reaches subscribers
     * typed as Object.
     */
    public static Observable loadDeliveryCycle(Map<String, String> params) {
        return getMallInstance()
                .create(JyjRequestApi.class)
                .loadDeliveryCycle(params)
                .map(new HttpResultFunc1())
                .compose(applySchedulers());
    }


    /**
     * Promotion goods come from the mall server and unwrap to PromotionBean.
     */
    public static Observable<PromotionBean> listGoodsForPromotion(Map<String, String> params) {
        return getMallInstance()
                .create(JyjRequestApi.class)
                .listGoodsForPromotion(params)
                .map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }
    /**
     * Sends a fixed string constant as the second endpoint argument next to the caller's id; that
     * constant never changes with the input.
     */
    public static Observable<AskOrderInfoBean> askOrderDetail(String askOrderId) {
        return getMallInstance()
                .create(JyjRequestApi.class)
                .askOrderDetail(askOrderId,"20181206")
                .map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /**
     * Only the ask-order id is sent, passed straight to the endpoint without a map.
     */
    public static Observable<ScopeWithPartyBean> getScopeWithParty(String askOrderId) {
        return getMallInstance()
                .create(JyjRequestApi.class)
                .getScopeWithParty(askOrderId)
                .map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /**
     * The request map is built by JyjHttpParams.findQuoteGoodsList from the four arguments, so
     * callers pass plain strings instead of a map.
     */
    public static Observable<FindQuoteGoodsBean> findQuoteGoodsList(String askOrderId,String brandNames,String brandId,String goodsType) {
        return getMallInstance()
                .create(JyjRequestApi.class)
                .findQuoteGoodsList(JyjHttpParams.findQuoteGoodsList(askOrderId,brandNames,brandId,goodsType))
                .map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }
    /**
     * Takes just the ask-order id and unwraps to TwoCountBean from the mall server.
     */
    public static Observable<TwoCountBean> getTwoCount(String askOrderId) {
        return getMallInstance()
                .create(JyjRequestApi.class)
                .getTwoCount(askOrderId)
                .map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /**
     * The three strings go to the endpoint as separate arguments; no parameter map is built.
     */
    public static Observable<InquiryOeBean> findOesByOeLike(String categoryId, String carModelId, String categoryName) {
        return getMallInstance()
                .create(JyjRequestApi.class)
                .findOesByOeLike(categoryId,carModelId,categoryName)
                .map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }



    /**
     * The request map comes from JyjHttpParams.carModelId, built from the model id and product
     * name.
     */
    public static Observable<SellerBean> getUserSupplier(String carModelId,String productName){
        return getMallInstance()
                .create(JyjRequestApi.class)
                .getUserSupplier( JyjHttpParams.carModelId(carModelId,productName))
                .map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /**
     * Car data list is fetched from the Jyj server with the caller's map and unwrapped to
     * DataResultListBean.
     */
    public static Observable<DataResultListBean> carDataList(Map<String, String> map) {
        return getJyjInstance()
                .create(JyjRequestApi.class)
                .carDataList(map)
                .map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /**
     * Technician list comes from the Jyj server and unwraps to EngineerListBean.
     */
    public static Observable<EngineerListBean> getTechnician(Map<String, String> params) {
        return getJyjInstance()
                .create(JyjRequestApi.class)
                .getTechnician(params)
                .map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /**
     * Unwraps to an ArrayList, so the envelope's data field must be a JSON array for Gson to parse
     * it into RepairInquiryBean items.
     */
    public static Observable<ArrayList<RepairInquiryBean>> getTechCategoryByProduct(String productId, String carModelId, String b2rUseId) {
        return getJyjInstance()
                .create(JyjRequestApi.class)
                .getTechCategoryByProduct(productId,carModelId,b2rUseId)
                .map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /**
     * Creates a RequestApi proxy instead of JyjRequestApi, but still from the Jyj client, so the
     * call uses the Jyj base URL, interceptor and timeout.
     */
    public static Observable<DataResultListBean> dataReplace(Map<String, String> params) {
        return getJyjInstance()
                .create(RequestApi.class)
                .dataReplace(params)
                .map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    /**
     * Also uses RequestApi through the Jyj client; the payload is a List of
     * PartsListBean.PartsBean, so the data field must be a JSON array.
     */
    public static Observable<List<PartsListBean.PartsBean>> getCategory(Map<String,String> params){
        return getJyjInstance().create(RequestApi.class)
                               .getCategory(params)
                               .map(new HttpResultFunc<>())
                               .compose(applySchedulers());
    }

    /**
     * Technical categories are returned as an ArrayList of TechCategoryBean after the usual
     * unwrap.
     */
    public static Observable<ArrayList<TechCategoryBean>> getTechCategory(Map<String, String> map){
        return getJyjInstance().create(JyjRequestApi.class)
                               .getTechCategory(map)
                               .map(new HttpResultFunc<>())
                               .compose(applySchedulers());
    }

    /**
     * Car logos and the technician car logos below both unwrap to ArrayList<CarLogoBean>, but they
     * come from different endpoints.
     */
    public static Observable<ArrayList<CarLogoBean>> getCarLogo(Map<String, String> params) {
        return getJyjInstance().create(JyjRequestApi.class)
                .getCarLogo(params)
                .map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }

    public static Observable<ArrayList<CarLogoBean>> getTechnicianCarLogo(Map<String, String> map) {
        return getJyjInstance().create(JyjRequestApi.class)
                               .getTechnicianCarLogo(map)
                               .map(new HttpResultFunc<>())
                               .compose(applySchedulers());
    }

    /**
     * Technician car brands unwrap to a list of SecondCarLogoBean, a type from the inquiry model
     * package.
     */
    public static Observable<ArrayList<SecondCarLogoBean>> getTechnicianCarBrand(Map<String, String> map) {
        return getJyjInstance().create(JyjRequestApi.class)
                               .getTechnicianCarBrand(map)
                               .map(new HttpResultFunc<>())
                               .compose(applySchedulers());
    }

    /**
     * Document list for the repair module, unwrapped to DocumentListBean.
     */
    public static Observable<DocumentListBean> getDocumentList(Map<String, String> params) {
        return getJyjInstance().create(JyjRequestApi.class)
                .getDocumentList(params)
                .map(new HttpResultFunc<>())
                .compose(applySchedulers());
    }


    /**
     * Parent technical categories come back as a single ParentTechCategory object rather than a
     * list.
     */
    public static Observable<ParentTechCategory> getParentTechCategory(Map<String, String> params) {
        return getJyjInstance().create(JyjRequestApi.class)
                               .getParentTechCategory(params)
                               .map(new HttpResultFunc<>())
                               .compose(applySchedulers());
    }

    /**
     * Brand, model group, model and year lookups below each take a caller-built map and unwrap to
     * their own bean; only the brand lookup returns a list.
     */
    public static Observable<ArrayList<CarLogoOneBean>> getCarBrand(Map<String, String> params){
        return getJyjInstance().create(JyjRequestApi.class)
                               .getCarBrand(params)
                               .map(new HttpResultFunc<>())
                               .compose(applySchedulers());
    }

    /**
     * Model group lookup unwraps to a single CarLogoTwoBean.
     */
    public static Observable<CarLogoTwoBean> getModelGroup(Map<String, String> params){
        return getJyjInstance().create(JyjRequestApi.class)
                               .getModelGroup(params)
                               .map(new HttpResultFunc<>())
                               .compose(applySchedulers());
    }

    /**
     * Car model lookup unwraps to CarModelBean with the same scheduler handling as the calls
     * above.
     */
    public static Observable<CarModelBean> getCarModel(Map<String, String> params){
        return getJyjInstance().create(JyjRequestApi.class)
                               .getCarModel(params)
                               .map(new HttpResultFunc<>())
                               .compose(applySchedulers());
    }

    /**
     * Model year lookup unwraps to CarYearBean.
     */
    public static Observable<CarYearBean> getModelYear(Map<String, String> params){
        return getJyjInstance().create(JyjRequestApi.class)
                               .getModelYear(params)
                               .map(new HttpResultFunc<>())
                               .compose(applySchedulers());
    }


    /**
     * Unwraps the standard envelope: a successful status returns getData(), and any other status
     * becomes an ApiException carrying the status code and message. Thrown inside map, the
     * exception ends the Observable through onError, so no payload is emitted for that response.
     */
    private static class HttpResultFunc<T> implements Func1<HttpResult<T>, T> {
        @Override
        public T call(HttpResult<T> httpResult) {
            // Only the status decides success; the data field is not inspected here.
            if(!httpResult.getStatus().isSuccess()) {
                throw new ApiException(httpResult.getStatus().code, httpResult.getStatus().msg);
            }
            // Returned as is, even when the server sent no data, so a successful response can
            // still emit null.
            return httpResult.getData();
        }
    }



    /**
     * Same status check as HttpResultFunc, but works on a raw HttpResult and returns the data
     * encoded back into a JSON string.
     */
    private static class HttpResultFunc1 implements Func1<HttpResult, String> {
        @Override
        public String call(HttpResult httpResult) {
            if(!httpResult.getStatus().isSuccess()) {
                throw new ApiException(httpResult.getStatus().code, httpResult.getStatus().msg);
            }
            // A new Gson is built on every call, with a custom serializer registered for Double
            // values.
            Gson gson=new GsonBuilder().registerTypeAdapter(Double.class, new JsonSerializer<Double>() {
                // 序列化成json时,将整数值的double转成long输出
                @Override
                public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
                    // Compares the value to its truncated long: 3.0 equals 3, so it is written as
                    // the integer 3, while 2.5 differs from 2 and stays a decimal.
                    if (src == src.longValue()) {
                        return  new JsonPrimitive(src.longValue());
                    }
                    // Values with a fractional part keep their full double form.
                    return  new JsonPrimitive(src);
                }
            }).create();
            // Serializes whatever getData() holds. Through the Double serializer, a payload number
            // 7.0 appears as 7 in the resulting string.
            return gson.toJson(httpResult.getData());
        }
    }
}
