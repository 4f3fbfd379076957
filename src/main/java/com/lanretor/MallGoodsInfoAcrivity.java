/*
 * Shows a mall goods detail screen as a three-page pager: a native info fragment, a car-model web
 * page and an after-sales service web page. The activity reads the goods id from the launching
 * intent, wires the bottom buttons and hands most product actions to the info fragment, which
 * calls back setters such as setFavoriesState, setIsOnSale and setmGoodsId. The cart badge is
 * driven by the shared MallController and refreshed on resume and after adding to cart. Realm is
 * obtained in onResume. checkUpdateIndex then sends the cached version to the server, and the
 * handler stores model, parameter and service URLs in three Cache rows keyed by goods id plus a
 * suffix, which the car-model page prefers over building its URL.
 */
package com.lanretor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.lib.util.NavBarUtils;
import base.lib.util.NavigateUtils;

import butterknife.BindView;

import com.autozi.autozierp.R;
import com.common.controller.MallController;
import com.common.ormlite.cache.Cache;
import com.common.util.HttpUtil;
import com.common.util.URLApi;
import com.expandactivity.YYNavActivityWithPopWindowActivity;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;
import com.elnelin.login.model.LoginBean;
import com.wbviewpage.CommonWebViewNoTitleFragment;
import com.xn.XNUtils;
import com.yxim.session.SessionHelper;
import com.yy.common.http.ApiHandler;
import com.yy.common.http.RequestInfo;
import com.yy.common.util.YYApplication;
import com.yy.common.util.YYResponse;
import com.yy.common.util.YYURL;
import com.yy.common.util.YYUser;

import common.CommonCartActivity;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MallGoodsInfoAcrivity extends YYNavActivityWithPopWindowActivity implements ViewPager.OnPageChangeListener {
    /**
     * Set from the intent's goodsId extra in initView. An id starting with X triggers the
     * customer-service lookup in getAliUID. URL building and cache keys use mGoodsId instead.
     */
    private String goodsId = "";
    /**
     * User name returned by the lookup. When it is non-empty the service button opens a P2P
     * session with it; otherwise the button falls back to XNUtils chat.
     */
    private String target = "";
    @BindView(R.id.menu_content_right)
    View buttonCart;
    @BindView(R.id.rv_right)
    ImageView buttonLeft;
    @BindView(R.id.layout_order_send)
    View viewAddCart;
    @BindView(R.id.layout_order_recive)
    View viewExpressBuy;
    @BindView(R.id.layout_returnorder_check)
    View viewOperate;
    @BindView(R.id.radio_select_fliter)
    TextView tvAddCartAnimation;
    @BindView(R.id.rb_account_address)
    ViewPager vpContent;
    @BindView(R.id.layout_foot)
    TextView textFavories;
    @BindView(R.id.iv_select)
    TextView textviewServicet;
    /**
     * Badge registered with MallController. A text watcher mirrors its text into textCartCount1.
     */
    @BindView(R.id.iv_close)
    TextView textCartCount;
    @BindView(R.id.iv_search)
    TextView textCartCount1;
    @BindView(R.id.btn_commit)
    TextView mShopTv;
    @BindView(R.id.tv_goodInfo)
    MagicIndicator mMagicIndicator;
    private MallGoodsInfoFragment mInfoFragment;
    @BindView(R.id.et_suggest)
    View mLayoutGoodTitle;
    private String nickName;
    @BindView(base.lib.R.id.tab_bar)
    View mTabBar;
    /**
     * Array order fixes page positions: 0 info, 1 car models, 2 service. This matches mTitles and
     * the cases in onPageSelected.
     */
    private Fragment[] mFragments;
    private Cache mCache_service;
    private Cache mCache_model;
    private Cache mCache_param;
    /**
     * Alpha restored to the tab bar when page 0 is reselected; the title layout gets the
     * complement. For example, a scale of 0.3 gives the tab bar 0.3 and the title 0.7.
     */
    private float mCurrentScale = 1;

    /**
     * Only stores the value; it is applied the next time page 0 is selected.
     */
    public void saveCurrentScale(float currentScale) {
        this.mCurrentScale = currentScale;
    }


    /**
     * Intent extra keys. initView reads the literal goodsId, which equals kIn_goodsId.
     */
    public static class Extra {
        public static final String kIn_goodsId = "goodsId";
        public static final String kIn_carModelId = "carModelId";
        public static final String kIn_carModelCode = "carModelCode";
        public static final String kIn_carModelName = "carModelName";
        public static final String kIn_from = "from";
        public static final String kIn_isNeedInvoice = "isNeedInvoice";//发票
    }

    /**
     * The argument goes straight to setVisibility, so callers pass View.VISIBLE, INVISIBLE or
     * GONE.
     */
    public void setStoreVisible(int status) {
        mShopTv.setVisibility(status);
    }

    private final MallController cart = MallController.getInstances(this);
    private List<String> mTitles = new ArrayList<>();
    /**
     * The web fragments are created with the activity; mGMFragment serves page 1 and
     * mSServiceFragment page 2.
     */
    private final CommonWebViewNoTitleFragment mGMFragment = new CommonWebViewNoTitleFragment();
    private final CommonWebViewNoTitleFragment mSFragment = new CommonWebViewNoTitleFragment();
    private final CommonWebViewNoTitleFragment mSServiceFragment = new CommonWebViewNoTitleFragment();
    private Realm myRealm;
    /**
     * Stays null until setmGoodsId is called.
     */
    private String mGoodsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume shows cart changes made on other screens.
        cart.notifyCount();
        // Because Realm is fetched here, checkUpdateIndex does nothing before the first resume.
        myRealm = YYApplication.getmRealm();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void initView() {
        goodsId = getIntent().getStringExtra("goodsId");
        // The page layout is added before any view field is used below.
        navAddContentView(com.elleto.b2bautozimall.R.layout.mall_goods_info_page);
        showNavBar(false);
        cart.initAnimImageView(this);
        cart.setCountView(textCartCount);
        textCartCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String number = s.toString();
                // Strips a plus sign so that a capped label such as 99+ parses to 99 and shows the
                // second badge. A count of 0 or empty text hides it.
                if (!TextUtils.isEmpty(number) && Integer.parseInt(number.replace("+", "")) > 0) {
                    textCartCount1.setVisibility(View.VISIBLE);
                } else {
                    textCartCount1.setVisibility(View.GONE);
                }
                textCartCount1.setText(s.toString());
            }
        });
        // Routes clicks on these views to onClick.
        setOnclickListener(buttonLeft, buttonCart, viewAddCart, viewExpressBuy, textFavories, textviewServicet, mShopTv);

        // Initial state: logged-in users who are not little-B see the service button. getAliUID
        // may change this later for X-prefixed goods.
        if (isLogined()) {

            textviewServicet.setVisibility(YYUser.getInstance().isLittleB() ? View.GONE : View.VISIBLE);
        } else {
            textviewServicet.setVisibility(View.GONE);
        }
        initViewPager();
        getAliUID();
    }

    private void getAliUID() {
        // Other goods ids skip the lookup and keep the visibility set in initView.
        if (goodsId.startsWith("X")) {
            HttpRequest.MAutoziGetGoodsControlUid(HttpParams.basiInformationForGoods(goodsId, "true")
            ).subscribe(new ProgressSubscriber<LoginBean>(getContext()) {

                @Override
                public void onNext(LoginBean loginBean) {
                    target = loginBean.userName;
                    nickName = loginBean.nickName;
                    // After the lookup, the button shows only when a target was returned and the
                    // user is logged in.
                    if (goodsId.startsWith("X") && !TextUtils.isEmpty(target)) {
                        if (isLogined()) {
                            textviewServicet.setVisibility(View.VISIBLE);
                        } else {
                            textviewServicet.setVisibility(View.GONE);
                        }
                    } else {
                        textviewServicet.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    private void initViewPager() {
        mTitles.add("详情");
        mTitles.add("车型");
        mTitles.add("售后");
        // The cast on the next line depends on the info fragment being at index 0.
        mFragments = new Fragment[]{new MallGoodsInfoFragment(), mGMFragment, mSServiceFragment};
        mInfoFragment = (MallGoodsInfoFragment) mFragments[0];
        vpContent.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager()));
        // With three pages, a limit of 3 keeps every page alive while swiping, so web pages are
        // not reloaded.
        vpContent.setOffscreenPageLimit(3);
        vpContent.addOnPageChangeListener(this);
        NavBarUtils.setGoodsInfoTabs(mMagicIndicator, true, mTitles, vpContent);
    }

    @Override
    public void onClick(View v) {
        // Branches on the clicked view's id; the ids come from the mall module's R class.
        if (v.getId() == com.elleto.b2bautozimall.R.id.textview_service) {
            // With a lookup target, chat requires login and opens a P2P session. Without one, chat
            // opens through XNUtils with product details read from preferences, and the floating
            // view is hidden.
            if (!TextUtils.isEmpty(target)) {
                if (!isLogined()) {
                    NavigateUtils.startLoginActivity_Back();
                } else {
                    SessionHelper.startP2PSession(getContext(), target);


                }
            } else {
                // Each preference defaults to an empty string when absent.
                String XNTitle = YYApplication.getAppPreferences().getString("XNTitle", "");
                String XNGoodsId = YYApplication.getAppPreferences().getString("XNGoodsId", "");
                String XNName = YYApplication.getAppPreferences().getString("XNname", "");
                String XNPrice = YYApplication.getAppPreferences().getString("XNprice", "");
                String XNImage = YYApplication.getAppPreferences().getString("XNimage", "");
                XNUtils.openChat(getContext(), XNTitle, XNGoodsId, YYUser.getInstance().getUserLoginName(), XNName, XNPrice, XNImage);
                if (YYApplication.getFloatView()!=null){
                    YYApplication.getFloatView().hide();
                }
            }

        } else if (v.getId() == com.elleto.b2bautozimall.R.id.button_cart) { //购物车
            if (!isLogined()) {
                NavigateUtils.startLoginActivity_Back();
            } else {
                startActivity(CommonCartActivity.class);
            }
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.button_left) { //返回
            finish();
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.textview_add_to_cart) { //加入购物车
            if (!isLogined()) {
                NavigateUtils.startLoginActivity_Back();
            } else {
                // The fragment performs the add and the fly-to-cart animation; the badge is then
                // refreshed.
                mInfoFragment.addToCart(tvAddCartAnimation, buttonCart);
                cart.notifyCount();
            }
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.textview_express_buy) { //立即购买
            // No login check is made here, unlike add to cart.
            mInfoFragment.startOneStepBuy();
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.textview_favories) {
            mInfoFragment.addFavories(v);
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.textview_shop) {
            mInfoFragment.gotoSuperStore();

        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Defaults for pages 1 and 2: tab bar opaque and goods title hidden. Case 0 overrides both
        // from mCurrentScale.
        mTabBar.setAlpha(1.0F);
        mLayoutGoodTitle.setAlpha(0.0F);
        switch (position) {
            case 0: {
                mTabBar.setAlpha(mCurrentScale);
                mLayoutGoodTitle.setAlpha(1.0F - mCurrentScale);
            }
            break;
            case 1: {
                // The car-model page is loaded once. It prefers the cached URL when a cache entry
                // read or created by checkUpdateIndex holds one.
                if (TextUtils.isEmpty(mGMFragment.getUrl())) {
                    mGMFragment.setUrl(mCache_model == null || TextUtils.isEmpty(mCache_model.getCache_des()) ? getmGeneralModelsUrl() : mCache_model.getCache_des());
                }
            }
            break;
            case 2: {
                // Unlike the car-model page, the service URL is set again on every selection.
                mSServiceFragment.setUrl(getmGoodsShopServiceUrl());
            }
            break;
            default:
                break;
        }
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void setFavoriesState(boolean isFavories) {
        textFavories.setSelected(isFavories);
        textFavories.setText(isFavories ? "已收藏" : " 收藏 ");
    }

    /**
     * Buy and add-to-cart are disabled together and grayed out when the goods are not on sale.
     */
    public void setIsOnSale(boolean isOnSale) {
        viewAddCart.setEnabled(isOnSale);
        viewExpressBuy.setEnabled(isOnSale);
        viewAddCart.setBackgroundResource(isOnSale ? com.elleto.b2bautozimall.R.drawable.rect_yellow : com.elleto.b2bautozimall.R.drawable.rect_gray);
        viewExpressBuy.setBackgroundResource(isOnSale ? com.elleto.b2bautozimall.R.drawable.rect_orange : com.elleto.b2bautozimall.R.drawable.rect_gray);
    }

    public void addToCart(String goodsId, String quatity, String promoId, View ball, View target) {

        // Appending an empty string only turns the quantity into a string.
        cart.addToCart(goodsId, quatity + "", promoId, ball, target);
    }

    class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int position) {
            // getCount returns the array length, so the null branch is not reached by the pager.
            return mFragments.length > position ? mFragments[position] : null;
        }

        @Override
        public int getCount() {
            return mFragments.length;
        }
    }

    /**
     * Each URL builder logs the full URL at error level and returns the same joined string.
     */
    private String getmGeneralModelsUrl() {
        YYURL url = URLApi.urlMAutoziGoodsGoodsCarModels(getmGoodsId());
        Log.e("MallGoodsInfoActivity", url.joinActionAndParams());
        return url.joinActionAndParams();
    }

    private String getmGoodsParameterUrl() {
        YYURL url = URLApi.urlB2cMobileGoodsGoodsParameter(getmGoodsId());
        Log.e("MallGoodsInfoActivity", url.joinActionAndParams());
        return url.joinActionAndParams();
    }

    private String getmGoodsShopServiceUrl() {
        YYURL url = URLApi.urlB2cMobileGoodsGoodsShopService(getmGoodsId());
        Log.e("MallGoodsInfoActivity", url.joinActionAndParams());
        return url.joinActionAndParams();
    }

    private String getmGoodsId() {
        return mGoodsId;
    }

    public void setmGoodsId(String mGoodsId) {
        this.mGoodsId = mGoodsId;
    }

    @Override
    public boolean isUseCloseGesture() {
        return false;
    }

    /**
     * Loads the three cache rows for the current goods id. Only the model row's version is sent,
     * or an empty string when that row is missing, and no request is made while offline.
     */
    public void checkUpdateIndex() {
        if (myRealm != null) {
            String mModelsVersion = "";
            mCache_model = myRealm.where(Cache.class).equalTo("cache_id", getmGoodsId() + "model").findFirst();
            mCache_param = myRealm.where(Cache.class).equalTo("cache_id", getmGoodsId() + "param").findFirst();
            mCache_service = myRealm.where(Cache.class).equalTo("cache_id", getmGoodsId() + "service").findFirst();
            if (mCache_model != null) {
                mModelsVersion = mCache_model.getVersion();
            }
            // 网络将版本号发送到接口
            if (HttpUtil.isNetworkAvailable(this)) {

                RequestInfo info = URLApi.urlMAutoziIndexGoods(mModelsVersion, getmGoodsId());
                sendGetRequest(info, handler);
            }
        }
    }

    private final ApiHandler handler = new ApiHandler(this) {

        @Override
        public void onSuccess(YYResponse response) {
            // The server reports a newer index with updateflag 1; any other value keeps the cached
            // URLs.
            boolean isUpdate = response.data.stringForKey("updateflag").equals("1");
            String updateVersion = response.data.stringForKey("version");
            // Every write below runs in a single transaction committed at the end.
            myRealm.beginTransaction();
            // Missing rows are created here so that all three can be written.
            if (mCache_model == null) {
                mCache_model = new Cache();
            }
            if (mCache_param == null) {
                mCache_param = new Cache();
            }if (mCache_service == null) {
                mCache_service = new Cache();
            }
            // URLs are rewritten only on update. Otherwise existing descriptions are kept, and new
            // rows keep whatever description a new Cache starts with.
            if (isUpdate) {
                mCache_model.setCache_des(getmGeneralModelsUrl());
                mCache_param.setCache_des(getmGoodsParameterUrl());
                mCache_service.setCache_des(getmGoodsShopServiceUrl());
            }

            // Ids and version are written on every success, so the next check sends the server's
            // latest version.
            mCache_model.setCache_id(getmGoodsId() + "model");
            mCache_param.setCache_id(getmGoodsId() + "param");
            mCache_service.setCache_id(getmGoodsId() + "service");

            mCache_model.setVersion(updateVersion);
            mCache_param.setVersion(updateVersion);
            mCache_service.setVersion(updateVersion);

            // Inserts each row or overwrites the one already stored under its key.
            myRealm.copyToRealmOrUpdate(mCache_model);
            myRealm.copyToRealmOrUpdate(mCache_param);
            myRealm.copyToRealmOrUpdate(mCache_service);

            myRealm.commitTransaction();

        }

        @Override
        public void onFailure(String msg) {
            super.onFailure(msg);
            showToast(msg);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm instance obtained in onResume.
        myRealm.close();
    }
}
