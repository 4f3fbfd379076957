/*
 * Shows the detail page of one mall goods item inside the host MallGoodsInfoAcrivity, reading the
 * goods id from the host's intent. Basic info, then promotions, stock, recommended goods and
 * repair categories are fetched and rendered into bound views. A photo pager, a quantity picker, a
 * cached description web view and a right-hand drawer for promotions and 4S price comparison are
 * also driven from here. State shared across callbacks includes jsonDetail, arrayImage,
 * arrayPromotion, selectedPromotion, isNeedInvoice and the stock thresholds. Views must be bound
 * before initView runs, and setBaseInfo must run before setPromotionInfo, which reuses the price,
 * name and image it stores.
 */
package com.lanretor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import base.lib.util.NavigateUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.autozi.autozierp.R;
import com.autozi.commonwidget.AppViewPagerAdapter;
import com.autozi.commonwidget.CellView;
import com.autozi.commonwidget.HorizontalPicker;
import com.autozi.commonwidget.WrapContentHeightViewPager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.common.controller.MallController;
import com.common.fragment.LazyLoadFragment;
import com.common.ormlite.cache.Cache;
import com.common.util.AppFormatUtil;
import com.common.util.HttpUtil;
import com.common.util.URLApi;
import com.lanretor.adapter.RepairCategoryTypeAdapter;
import com.lanretor.dialog.BottomParamDialog;
import com.lanretor.model.RecommendGoods;
import com.lanretor.model.RepairInquiryBean;
import com.lanretor.slidingmenu.ComparePriceFragment;
import com.ixlevia.repair.view.DocumentListActivity;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;
import com.promotionpage.MallGoodsChangeProFragment;
import com.elnelin.order.MallOrderConfirmActivity;
import com.utils.GsonUtil;
import com.utils.Utils;
import com.wbviewpage.CommonWebViewNoTitleActivity;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.http.ApiHandler;
import com.yy.common.http.RequestInfo;
import com.yy.common.util.YYApplication;
import com.yy.common.util.YYLog;
import com.yy.common.util.YYResponse;
import com.yy.common.util.YYURL;
import com.yy.common.util.YYUser;
import com.yy.libs.org.json.JSONArray;
import com.yy.libs.org.json.JSONObject;
import com.yy.libs.universalimageloader.core.ImageLoader;
import com.yy.libs.universalimageloader.core.assist.FailReason;
import com.yy.libs.universalimageloader.core.assist.ImageLoadingListener;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import jyj.net.JyjHttpRequest;

@SuppressWarnings("ALL")
public class MallGoodsInfoFragment extends LazyLoadFragment implements ViewPager.OnPageChangeListener, TextWatcher, RadioGroup.OnCheckedChangeListener, AppBarLayout.OnOffsetChangedListener {
    /**
     * Request code for the order confirm activity started by startOneStepBuy; onActivityResult
     * matches it and reads a "position" extra to change the selected promotion.
     */
    private static final int kRequest_select_promotion = 3;
    /**
     * Suffix appended directly to the app files directory path to build the web view database and
     * app cache path in initView.
     */
    private static final String APP_CACAHE_DIRNAME = "webcache";
    private static final int kFroResult_login = 4;
    /**
     * Tags passed to baseHttpJson.sendGET so that responseJsonSuccess can tell which request a
     * response belongs to.
     */
    private static final int kHttp_add_favorites = 1, kHttp_cancel_favorites = 2, kHttp_GetRdcInfo = 3;
    /**
     * Keys read from the warehouse info response handled under kHttp_GetRdcInfo.
     */
    private static final String kResponse_arrivalInfo = "arrivalInfo";
    private static final String kResponse_rdcInfo = "rdcInfo";
    private static final String kResponse_stockNumber = "stockNumber";

    /**
     * Invoice choice; its check listener is registered in initView only after the initial radio
     * button is checked, so the startup check does not trigger a reload.
     */
    @SuppressWarnings("WeakerAccess")
    @BindView(base.lib.R.id.FLayout_recogResult)
    RadioGroup rgNeedInvoice;

    /**
     * App bar whose collapse offset drives the header fades in onOffsetChanged.
     */
    @BindView(R.id.tvSideBarHint)
    AppBarLayout mAppBar;

    /**
     * Frame shown only when the basic info flag isFor4S equals "1"; setBaseInfo checks it for null
     * before use.
     */
    @BindView(R.id.right_button)
    FrameLayout mLayout;

    /**
     * Takes no arguments because the goods id and other inputs are read from the host activity's
     * intent in onCreateView and initView.
     */
    public static MallGoodsInfoFragment newInstance() {
        return new MallGoodsInfoFragment();
    }

    @BindView(R.id.imageView_label_selected)
    TextView textViewOE;
    @BindView(R.id.radiogroup_sort_status)
    TextView textViewGoodsQuality;
    @BindView(R.id.radio_default_sort)
    TextView textViewGoodsSource;
    @BindView(R.id.radio_select_fliter)
    TextView tvAddCartAnimation;
    @BindView(R.id.radio_order_hot)
    TextView textViewSerialNum; // 出厂编码
    @BindView(R.id.parentitem2)
    TextView textViewPackage; // 包装规格
    @BindView(R.id.textView_category_all_child)
    TextView textViewUnit;
    @BindView(R.id.radio_order_history)
    TextView textViewGoodsStyle;
    @BindView(R.id.radiogroup_sos_status)
    TextView textViewBrandName;
    @BindView(R.id.iv_if)
    TextView textViewFlagShipStore;
    @BindView(R.id.cell_qxcName)
    TextView textViewFlagShipStoreNum;
    /**
     * Hidden by loadGoodsInfo when the response carries no recommended goods; otherwise the goods
     * go to mAdvFragment.
     */
    @BindView(R.id.cell_qxcAddress)
    LinearLayout mAdvLayout;
    /**
     * Promotion row; hidden when the promotion list is null or empty, and a tap opens the
     * promotion change drawer.
     */
    @BindView(R.id.imageView_headerImage)
    View layoutPromotionInfo;
    /**
     * Stock label whose visibility is set first by login and on-sale state in setBaseInfo, and
     * again by setStore and the warehouse info response, so the last response to arrive decides
     * what shows.
     */
    @BindView(R.id.textview_goods_desc)
    TextView textStockNum;
    @BindView(R.id.layout_header_mall)
    TextView textViewNormalName; // 标准名称
    @BindView(R.id.et_tax_price)
    TextView textGComments;
    @BindView(R.id.textView_activityDescription)
    TextView textName;
    @BindView(R.id.et_price)
    TextView textGoodsName;
    @BindView(R.id.textview_title1)
    TextView textFlag;
    @BindView(R.id.et_no_tax_price)
    TextView textPromotionTitle;
    @BindView(R.id.tv_pay_name)
    CellView cellGoodsService;
    /**
     * Shows the member price struck through, and only when the selected promotion has type "0".
     */
    @BindView(R.id.tv_next_time)
    TextView textBigPrice;
    /**
     * Quantity picker; its value change listener refetches warehouse info when the quantity
     * crosses a stock threshold.
     */
    @BindView(R.id.textview_goods_price)
    HorizontalPicker hPicker;
    @BindView(R.id.radio_Price_sort)
    CellView cellGoodsDetail;
    /**
     * Shows the goods description URL, either freshly built or taken from the Realm cache in
     * checkUpdateIndex.
     */
    @BindView(R.id.fg_car_model)
    WebView webViewDetails;
    private WebView paramWebView;
    @BindView(R.id.iv_title_tip)
    TextView mTv4s;
    /**
     * Set count row; loadPromotion also checks it for null before rendering the promotion
     * response.
     */
    @BindView(R.id.layout_header_malls)
    CellView cellGoodsSetNum;
    /**
     * Current price label, overwritten by setPromotionInfo with the promotion price or the member
     * price.
     */
    @BindView(R.id.iv_cancel_update)
    TextView textMemberPrice;

    /**
     * Opens mDialog, the bottom sheet that loads the goods parameter URL.
     */
    @BindView(R.id.tv_reson)
    CellView cellAllParam;

    /**
     * Photo pager backed by adatperPhoto, which reads arrayImage.
     */
    @BindView(R.id.iv_cancel)
    WrapContentHeightViewPager viewPager;
    /**
     * Shows the delivery source when logged in, or the seller name when not.
     */
    @BindView(R.id.iv_fragmentpage_voice)
    TextView textPartyShort;

    private PhotoPagerAdatper adatperPhoto;

    @BindView(R.id.yy_navigation_bar_edittext)
    View viewGoodsQuality;
    @BindView(base.lib.R.id.focus_indicator_rotate_layout)
    LinearLayout viewFlagShipStore;
    /**
     * Recommended goods fragment declared in the layout; found in onCreateView and removed in
     * onDestroyView.
     */
    private AdverFragment mAdvFragment;
    @BindView(R.id.yy_navigation_bar_text)
    View viewShareGoods;
    @BindView(base.lib.R.id.focus_indicator)
    ImageView imageFlagShipStoreLogo;
    /**
     * Shown only when the user is logged in, as set at the end of initView.
     */
    @BindView(R.id.tv_goon)
    View mNeedInvoice;
    /**
     * Repair category section; made visible before the request in loadRepairCategory and hidden
     * again when no categories come back.
     */
    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.listview_all_cate)
    View mLayoutTech;
    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.textview_add_to_cart)
    RecyclerView mRecyclerView;
    /**
     * Owned by the fragment and handed to the adapter at construction, so updates must clear and
     * refill this same list and then notify the adapter.
     */
    private List<RepairInquiryBean> mRepairData = new ArrayList<>();
    private RepairCategoryTypeAdapter mRepairCategoryAdapter;

    /**
     * Image and promotion arrays from the latest responses; both stay null until the first
     * response arrives, and the adapters and getters treat null as empty.
     */
    private JSONArray arrayImage, arrayPromotion;
    /**
     * Index into arrayPromotion of the promotion shown, sent on add to cart and order;
     * setPromotion resets it to 0 when a reloaded list is too short to hold it.
     */
    private int selectedPromotion = 0;

    /**
     * Latest basic info response; it stays null until loadGoodsInfo succeeds, and setBaseInfo,
     * setPromotionInfo and the share click read it.
     */
    private JSONObject jsonDetail;
    /**
     * Reused buffer of spec text appended to the goods name for tracking; setBaseInfo clears it
     * before each rebuild.
     */
    private StringBuilder goodsName = new StringBuilder();
    /**
     * Right drawer that hosts the promotion change and price comparison fragments; initView locks
     * it closed, so only code opens it.
     */
    @BindView(base.lib.R.id.progressBar)
    DrawerLayout drawerLayout;
    /**
     * Input field of the most recent quantity dialog, replaced each time showNumInputDialog runs.
     */
    private EditText editNum;
    private String goodsId;
    /**
     * Caller tag from the intent; the value "XN" stops setPromotionInfo from showing the
     * application float view.
     */
    private String from;

    /**
     * Photo counter in the form "current/total".
     */
    @BindView(R.id.tv_right_button)
    TextView textImageNum;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Converts the zero-based page index to one-based text; for example the second of five photos
     * gives "2/5". Pages exist only once arrayImage is set, because the adapter count is 0 while
     * it is null.
     */
    @Override
    public void onPageSelected(int position) {
        textImageNum.setText((position + 1) + "/" + arrayImage.length());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Each invoice choice updates the flag and reloads basic info and promotions with it; stock
     * from loadGoodStore is not reloaded, and other ids are ignored.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        if (checkedId == com.elleto.b2bautozimall.R.id.radio_not_need_invoice) {
            isNeedInvoice = false;
            loadGoodsInfo(goodsId);
        } else if (checkedId == com.elleto.b2bautozimall.R.id.radio_need_invoice) {
            isNeedInvoice = true;
            loadGoodsInfo(goodsId);
        }
    }

    /**
     * Fades header controls while the app bar collapses, only while the fragment is visible.
     * Example with scrollRange 400 and halfRange 200: offset 100 sets the title alpha to 0.5 and
     * the tab bar to 0.25; offset 300 sets the back and cart buttons to 0.5 and the tab bar to
     * 0.75. The host keeps the scale through saveCurrentScale.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (isVisibleToUser) {
            int offset = Math.abs(verticalOffset);
            int scrollRange = appBarLayout.getTotalScrollRange();  // 最大滑动距离
            int halfRange = scrollRange / 2;
            //渐变效果取其二分之一长度
            //当前控件距离顶部位置
            float scale = (float) offset / (float) (scrollRange);

            // The title fades out only over the first half of the range and the buttons fade in
            // only over the second half, so each group is updated in its own half only.
            if (offset <= halfRange) {
                float scaleFaster = (float) offset / (float) halfRange;
                getGoodsInfoActivitys().mLayoutGoodTitle.setAlpha(1 - scaleFaster);
            } else {
                // 这里 / 要用 float 类型进行运算，否则结果取整永远是0，得不到想要的效果
                float scaleFaster = (float) (offset - halfRange) / (float) (halfRange);
                getGoodsInfoActivitys().buttonLeft.setAlpha(scaleFaster);
                getGoodsInfoActivitys().buttonCart.setAlpha(scaleFaster);
            }
            getGoodsInfoActivitys().mTabBar.setAlpha(scale);
            getGoodsInfoActivitys().saveCurrentScale(scale);
        }
    }

    /**
     * Removing the saved child fragment state before super.onCreate keeps the support library from
     * restoring child fragments, so they are created fresh from the layout after recreation.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            String FRAGMENTS_TAG = "android:support:fragments";
            savedInstanceState.remove(FRAGMENTS_TAG);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * ButterKnife.bind must come before initView because initView and the later setup use the
     * bound views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View contentView = inflater.inflate(com.elleto.b2bautozimall.R.layout.fragment_mall_goods_info_new, container, false);
        ButterKnife.bind(this, contentView);

        // The goods id must be set here before initView, which uses it to build the parameter URL
        // and to load stock.
        goodsId = getActivity().getIntent().getStringExtra(Extra.kIn_goodsId);
        from = getActivity().getIntent().getStringExtra("from");

        YYLog.i("-----------goodsId--------------" + goodsId);
        // Passes the goods id to the host and starts the host's own update check, which is
        // separate from this fragment's checkUpdateIndex.
        getGoodsInfoActivitys().setmGoodsId(goodsId);
        getGoodsInfoActivitys().checkUpdateIndex();
        // The screen width is kept in the width field and used by the photo adapter as the maximum
        // image size; height is only computed for the log line.
        DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        width = metric.widthPixels;  // 屏幕宽度（像素）
        int heightPixels = metric.heightPixels;  // 屏幕高度（像素）
        int height = dip2px(getContext(), 285);
        YYLog.e(" --- widthPixels = " + width + "px --- heightPixels = " + height + "px");
        initView();
        // Starts the picker at goodsNum, which is 1 on a new fragment.
        hPicker.setValue(goodsNum);
        mAdvFragment = (AdverFragment) getChildFragmentManager().findFragmentById(com.elleto.b2bautozimall.R.id.adv_fragment);
        return contentView;
    }

    /**
     * commitAllowingStateLoss lets the removal go through even if it happens after state has been
     * saved, when commit would throw.
     */
    @Override
    public void onDestroyView() {
        if (mAdvFragment != null) {
            getChildFragmentManager().beginTransaction().remove(mAdvFragment).commitAllowingStateLoss();
        }
        super.onDestroyView();
    }

    /**
     * densityDpi divided by 160 gives the density factor, and 0.5 rounds to the nearest pixel; for
     * example 285 dp at 480 dpi gives 285 × 3 + 0.5 = 855.5, which truncates to 855.
     */
    @SuppressWarnings("SameParameterValue")
    private static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().densityDpi;
        return (int) (dipValue * (scale / 160) + 0.5f);
    }


    /**
     * myRealm must be fetched before checkUpdateIndex, which queries it; the description check
     * runs again on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        myRealm = YYApplication.getmRealm();
        checkUpdateIndex();
    }

    /**
     * Loads basic info for the goods id read in onCreateView.
     */
    @Override
    public void requestData() {
        loadGoodsInfo(goodsId);
    }

    /**
     * The invoice flag is sent as the text "true" or "false". On success, basic info is rendered
     * first and promotions are requested after, so setPromotionInfo finds the member price, name
     * text and image URL already set.
     */
    private void loadGoodsInfo(String goodsId) {
        HttpRequest.basiInformationForGoods(HttpParams.basiInformationForGoods(goodsId, "" + isNeedInvoice))
                .subscribe(new ProgressSubscriber<String>(getActivity()) {
                    @Override
                    public void onNext(String s) {
                        JSONObject jsonObject = new JSONObject(s);
                        // Must be stored before setBaseInfo, which reads all its fields from
                        // jsonDetail.
                        jsonDetail = jsonObject;
                        setBaseInfo();
                        loadPromotion(goodsId);
                        // The same response is parsed again with Gson to pull out the recommended
                        // goods list; a null result, missing list or empty list hides the
                        // recommendation area.
                        RecommendGoods recommendGoods = GsonUtil.GsonToBean(jsonObject.toString(), RecommendGoods.class);
                        if (recommendGoods == null || recommendGoods.recommendGoodsList == null || recommendGoods.recommendGoodsList.size() == 0) {
                            mAdvLayout.setVisibility(View.GONE);
                        } else {
                            mAdvFragment.setDatas(recommendGoods.recommendGoodsList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * The confirm callback has an empty body, so the dialog only informs the user and no retry
     * happens.
     */
    private void showFailDialog() {
        showDialog("网络请求失败，请检查后重试", MallGoodsInfoFragment::onFailDialogConfirm);
    }

    private static void onFailDialogConfirm() {
    }

    /**
     * Stock is fetched in a separate request, sent once from initView. Rendering is skipped when
     * textStockNum is not bound, and a failure shows the network error dialog.
     */
    private void loadGoodStore(String goodsId) {
        RequestInfo info = URLApi.getB2cMobileGoodsStore(goodsId, "" + isNeedInvoice);
        sendGetRequest(info, new ApiHandler(this) {
            @Override
            public void onSuccess(YYResponse response) {
                if (response.isSuccess()) {
                    JSONObject jsonDetail = response.data;
                    if (textStockNum != null) {
                        setStore(jsonDetail);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                YYLog.i("--------返回数据失败");
                showFailDialog();
            }
        });
    }

    /**
     * Promotions are requested after basic info succeeds and use the same invoice flag; rendering
     * is skipped when cellGoodsSetNum is not bound.
     */
    private void loadPromotion(String goodsId) {
        RequestInfo info = URLApi.getB2cMobileGoodsPromotion(goodsId, "" + isNeedInvoice);
        sendGetRequest(info, new ApiHandler(this) {
            @Override
            public void onSuccess(YYResponse response) {
                if (response.isSuccess()) {
                    JSONObject jsonDetail = response.data;
                    if (cellGoodsSetNum != null) {
                        setPromotion(jsonDetail);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                YYLog.i("--------返回数据失败");
                showFailDialog();
            }
        });
    }


    /**
     * Only builds and logs the description URL; no request is sent here, and callers either cache
     * the URL or load it into the web view.
     */
    private String loadGoodsDescrip(String goodsId) {
        YYURL url = URLApi.urlB2cMobileGoodsGoodsDescrip(goodsId);
        YYLog.i("===================" + url.joinActionAndParams());
        return url.joinActionAndParams();
    }

    /**
     * Sent only for logged-in users; the quantity goes as text, and the answer comes back in
     * responseJsonSuccess under kHttp_GetRdcInfo.
     */
    private void loadGoodsGetRdcInfo(String goodsId, String strNumber) {
        if (isLogined()) {
            YYURL url = URLApi.urlMAutoziGoodsGetRdcInfo(goodsId, strNumber, "" + isNeedInvoice);
            this.baseHttpJson.sendGET(url, kHttp_GetRdcInfo);
        }
    }

    /**
     * true adds the goods to favorites and false cancels; addFavories passes the inverse of the
     * button's selected state.
     */
    private void loadSetGoodsFavorites(boolean isFavorites) {
        if (isFavorites) {
            loadAddFavorites(goodsId);
        } else {
            loadCancelFavorites(goodsId);
        }
    }

    private void loadAddFavorites(String goodsId) {
        YYURL url = URLApi.urlMAutoziMemberAddFavoriteGoods(goodsId);
        this.baseHttpJson.sendGET(url, kHttp_add_favorites);
    }

    private void loadCancelFavorites(String goodsId) {
        YYURL url = URLApi.urlB2cMobileMemberCancelMyFavorites(goodsId);
        this.baseHttpJson.sendGET(url, kHttp_cancel_favorites);
    }

    /**
     * Defaults to true, is overwritten from the "isNeedInvoice" intent extra in initView, and is
     * changed by the invoice radio group; every goods, stock, promotion and warehouse request
     * sends it.
     */
    private boolean isNeedInvoice = true;

    /**
     * Reads the car model extras that the repair category request and item clicks need, then wires
     * up every listener, the photo pager, the web view and the parameter dialog.
     */
    private void initView() {
        mCarModelId = getActivity().getIntent().getStringExtra("carModelId");
        mCarModeCode = getActivity().getIntent().getStringExtra("carModelCode");
        mCarModelName = getActivity().getIntent().getStringExtra("carModelName");
        isNeedInvoice = getActivity().getIntent().getBooleanExtra("isNeedInvoice", true);
        // Checking the radio button here, before rgNeedInvoice gets its listener, avoids an extra
        // reload at startup.
        if (isNeedInvoice) {
            rbNeedInvoice.setChecked(true);
        } else {
            rbNoNeedInvoice.setChecked(true);
        }
        // Repair categories are laid out five per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mRepairCategoryAdapter = new RepairCategoryTypeAdapter(mRepairData);
        mRecyclerView.setAdapter(mRepairCategoryAdapter);
        // The category code and name come from the clicked item, while carModelName comes from the
        // intent; from_flag 1 goes to DocumentListActivity.
        mRepairCategoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            RepairInquiryBean bean = (RepairInquiryBean) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("categoryCode", bean.categoryCode);
            bundle.putString("categoryName", bean.categoryName);
            bundle.putString("carModelName", mCarModelName);
            bundle.putString("carModelCode", bean.carModelCode);
            bundle.putInt("from_flag", 1);
            NavigateUtils.startActivity(DocumentListActivity.class, bundle);
        });

        // 锁定抽屉，禁止手势滑出
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mAppBar.addOnOffsetChangedListener(this);
        rgNeedInvoice.setOnCheckedChangeListener(this);
        // Registers this fragment's onClick for the listed views; mTv4s and the picker text are
        // registered separately below.
        setOnclickListener(viewShareGoods, cellGoodsDetail, viewFlagShipStore,
                layoutPromotionInfo, cellGoodsSetNum, cellGoodsService, cellAllParam);

        adatperPhoto = new PhotoPagerAdatper();
        viewPager.setAdapter(adatperPhoto);
        viewPager.addOnPageChangeListener(this);
        initWebView(webViewDetails);
        mTv4s.setOnClickListener(this);
        hPicker.setOnTextClickListener(this);
        // Logged-out users are reset to 1 and sent to login. Otherwise the value is capped at
        // 999999, and warehouse info is refetched only when the quantity crosses one of four stock
        // levels. Example with stockNum 10: 9 to 11 crosses (9 ≤ 10 and 11 > 10) and sends a
        // request, while 11 to 12 does not. The else-if chain sends at most one request per
        // change.
        hPicker.setOnValueChangedListener((v, oldValue, newValue) -> {
            if (!isLogined()) {
                goodsNum = 1;
                hPicker.setValueTxt(goodsNum);
                NavigateUtils.startLoginActivity(getActivity());
            } else {
                if (newValue > 999999) {
                    newValue = 999999;
                    getThisContext().baseShowDialog("商品数量上限为999999。");
                }
                goodsNum = newValue;
                YYLog.i(" --- hPicker.setOnValueChangedListener oldValue--- " + oldValue + " ---- newValue --- " + newValue + " --- 库存 --- " + stockNum);
                if (newValue > stockNum && oldValue <= stockNum || newValue <= stockNum && oldValue > stockNum) {
                    loadGoodsGetRdcInfo(goodsId, newValue + "");
                } else if (newValue > curStockNumber && oldValue <= curStockNumber || newValue <= curStockNumber && oldValue > curStockNumber) {
                    loadGoodsGetRdcInfo(goodsId, newValue + "");
                } else if (newValue > vmiStockNumber && oldValue <= vmiStockNumber || newValue <= vmiStockNumber && oldValue > vmiStockNumber) {
                    loadGoodsGetRdcInfo(goodsId, newValue + "");
                } else if (newValue > fsStockNum && oldValue <= fsStockNum || newValue <= fsStockNum && oldValue > fsStockNum) {
                    loadGoodsGetRdcInfo(goodsId, newValue + "");
                }
            }
        });
        // Every link is loaded inside this web view: shouldOverrideUrlLoading loads the URL itself
        // and returns true, so the system does not hand it to another app.
        webViewDetails.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                YYLog.i("onLoadResource url=" + url);
                super.onLoadResource(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webview, String url) {
                YYLog.i("intercept url=" + url);
                webview.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
                YYLog.e("onPageStarted");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                String title = view.getTitle();
                YYLog.e("onPageFinished WebView title=" + title);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
            }
        });
        // JavaScript alerts become toasts and are confirmed at once so the page script continues;
        // confirm and prompt keep the default handling and are only logged.
        webViewDetails.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url,
                                     String message, JsResult result) {
                YYLog.e("onJsAlert " + message);
                Toast.makeText(getActivity().getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                result.confirm();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url,
                                       String message, JsResult result) {
                YYLog.e("onJsConfirm " + message);
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message,
                                      String defaultValue, JsPromptResult result) {
                YYLog.e("onJsPrompt " + url);
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }
        });
        // Stock is loaded once here and is not reloaded when the invoice choice changes.
        loadGoodStore(goodsId);

        // The parameter sheet is built with the URL from the goods id read earlier and takes 0.7
        // of the screen height.
        mDialog = new BottomParamDialog(getContext(), getmGoodsParameterUrl());
        mDialog.heightScale(0.7f);
        mNeedInvoice.setVisibility(!isLogined() ? View.GONE : View.VISIBLE);
    }

    private BottomParamDialog mDialog;

    private String mCarModelId, mCarModeCode, mCarModelName;

    /**
     * Needs mProductId, which setBaseInfo sets just before calling this, plus a car model id from
     * the intent and a logged-in user; if any is missing, the section keeps its current
     * visibility.
     */
    private void loadRepairCategory() {
        if (TextUtils.isEmpty(mProductId) || TextUtils.isEmpty(mCarModelId)) {
            return;
        }
        if (!isLogined()) {
            return;
        }
        mLayoutTech.setVisibility(View.VISIBLE);
        JyjHttpRequest.getTechCategoryByProduct(mProductId, mCarModelId, YYUser.getInstance().getZCUserId())
                .subscribe(new ProgressSubscriber<ArrayList<RepairInquiryBean>>(getActivity()) {
                    // Overrides onStart with an empty body, replacing whatever the base subscriber
                    // does when the request starts.
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onNext(ArrayList<RepairInquiryBean> repairInquiryBeans) {
                        // A null or empty result hides the section; a non-null empty list still
                        // clears the old items below.
                        if (repairInquiryBeans == null || repairInquiryBeans.size() == 0) {
                            mLayoutTech.setVisibility(View.GONE);
                        }
                        if (repairInquiryBeans != null) {
                            for (RepairInquiryBean bean : repairInquiryBeans) {
                                // Maps categoryType "1" to "4" to a fixed name and icon; any other
                                // value, including null, gets the fifth name and icon.
                                if ("1".equals(bean.categoryType)) {
                                    bean.categoryName = "诊断";
                                    bean.logoResId = com.elleto.b2bautozimall.R.mipmap.ic_zd;
                                } else if ("2".equals(bean.categoryType)) {
                                    bean.categoryName = "故障码";
                                    bean.logoResId = com.elleto.b2bautozimall.R.mipmap.ic_gzm;
                                } else if ("3".equals(bean.categoryType)) {
                                    bean.categoryName = "维修拆装";
                                    bean.logoResId = com.elleto.b2bautozimall.R.mipmap.ic_wxcz;
                                } else if ("4".equals(bean.categoryType)) {
                                    bean.categoryName = "电路图";
                                    bean.logoResId = com.elleto.b2bautozimall.R.mipmap.ic_dlt;
                                } else {
                                    bean.categoryName = "钣金";
                                    bean.logoResId = com.elleto.b2bautozimall.R.mipmap.ic_bj;
                                }
                            }
                            mRepairData.clear();
                            mRepairData.addAll(repairInquiryBeans);
                            mRepairCategoryAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Builds the parameter URL for the bottom sheet from goodsId, which must already be set.
     */
    private String getmGoodsParameterUrl() {
        YYURL url = URLApi.urlB2cMobileGoodsGoodsParameter(goodsId);
        return url.joinActionAndParams();
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(WebView webViewDetails) {
        // The cache mode lets the description load from cache when a copy exists, even a stale
        // one, and reach the network only otherwise; JavaScript and DOM storage are enabled for
        // the page.
        if (Build.VERSION.SDK_INT >= 19) {
            this.webViewDetails.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        this.webViewDetails.getSettings().setJavaScriptEnabled(true);
        this.webViewDetails.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        this.webViewDetails.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        this.webViewDetails.getSettings().setDomStorageEnabled(true);
        this.webViewDetails.getSettings().setDatabaseEnabled(true);
        // The database and app cache path is the files directory path with "webcache" appended
        // directly.
        String cacheDirPath = getActivity().getFilesDir()
                .getAbsolutePath()
                + APP_CACAHE_DIRNAME;
        YYLog.i("cacheDirPath=" + cacheDirPath);
        this.webViewDetails.getSettings().setDatabasePath(cacheDirPath);
        this.webViewDetails.getSettings().setAppCachePath(cacheDirPath);
        this.webViewDetails.getSettings().setAppCacheEnabled(true);
    }


    /**
     * Exposes the drawer to other classes so they can open or close the right-hand panels.
     */
    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }


    /**
     * Member price from basic info; setPromotionInfo shows it as the regular price, or struck
     * through when a type "0" promotion applies.
     */
    private String stringMemberPrice = "";
    /**
     * Starts as an empty object and is replaced from "storeInfo" in setBaseInfo; gotoSuperStore
     * reads the store id and name from it.
     */
    private JSONObject jsonStoreInfo = new JSONObject();
    /**
     * First image path, set only when the image list is not empty and passed to tracking.
     */
    private String strImageUrl = "";

    /**
     * Renders basic info from jsonDetail. Flags count as set only when they equal "1", and fields
     * that are empty hide their rows.
     */
    private void setBaseInfo() {
        // 公共信息
        String stringGoodsName = jsonDetail.stringForKey("goodsName");

        String strOE = jsonDetail.stringForKey("oe");
        //规格型号
        String strGoodsStyle = jsonDetail.stringForKey("goodsStyle");
        String strSerialNumber = jsonDetail.stringForKey("serialNumber");// 出厂编码
        String strPackage = jsonDetail.stringForKey("package");


        String strUnit = jsonDetail.stringForKey("unit");
        String strBrandName = jsonDetail.stringForKey("brandName");// 品牌名称
        String strStandardName = jsonDetail.stringForKey("standardName");// 标准名称
        String strGoodsQualityName = jsonDetail.stringForKey("goodsQualityCaption");
        String strChannelName = jsonDetail.stringForKey("channelName");// 配件渠道
        String strCommonFlag = jsonDetail.stringForKey("commonFlag");// 通用标识

        String favoriesFlag = jsonDetail.stringForKey("favoriesFlag");// 收藏标识

        String isFor4s = jsonDetail.stringForKey("isFor4S");// 是否4S属性

        String goodsRemark = jsonDetail.stringForKey("goodsRemark");// 商品描述

        String partyShortName = jsonDetail.stringForKey("vPartyShortName");// 卖家名称

        String deliverSource = jsonDetail.stringForKey("deliverySource");// 发货地名称
        String isSpecStore = jsonDetail.stringForKey("isGradeGoods");//是否是精品

        mProductId = jsonDetail.stringForKey("productId");
        info4s = jsonDetail.stringForKey("referencePriceFor4S");

        boolean isShow4s = "1".equals(isFor4s);
        boolean isFavories = "1".equals(favoriesFlag);
        String stringOnSale = jsonDetail.stringForKey("onSale");
        boolean isOnSale = "1".equals(stringOnSale);

        if (mLayout != null) {
            mLayout.setVisibility(isShow4s ? View.VISIBLE : View.GONE);
        }

        stringMemberPrice = jsonDetail.stringForKey("memberPrice");
        // The "¥" prefix is added only when AppFormatUtil.isMoneyNum accepts the text; other text
        // is shown as it is.
        textMemberPrice.setText(AppFormatUtil.isMoneyNum(stringMemberPrice) ? ("¥" + stringMemberPrice) : stringMemberPrice);
        arrayImage = jsonDetail.arrayForKey("imageList");

        // The counter and the pager are both reset to the first photo because a reload replaces
        // arrayImage.
        textImageNum.setText("1/" + arrayImage.length());
        textImageNum.setVisibility(View.VISIBLE);

        adatperPhoto.notifyDataSetChanged();
        viewPager.setCurrentItem(0);

        // The name gets leading spaces only while textSpecFlag is visible, that is when
        // isGradeGoods is "1".
        if ("1".equals(isSpecStore)) {
            textSpecFlag.setVisibility(View.VISIBLE);
            textGoodsName.setText("         " + stringGoodsName);
        } else {
            textSpecFlag.setVisibility(View.GONE);
            textGoodsName.setText(stringGoodsName);
        }
        // Logged in shows the delivery source and hides the row when it is empty; logged out shows
        // the seller name without changing visibility.
        if (isLogined()) {
            textPartyShort.setText("发货地：" + deliverSource);
            textPartyShort.setVisibility(TextUtils.isEmpty(deliverSource) ? View.GONE : View.VISIBLE);
        } else {
            textPartyShort.setText("卖家：" + partyShortName);
        }

        textViewGoodsStyle.setText("规格型号:　" + strGoodsStyle);
        textViewGoodsStyle.setVisibility(TextUtils.isEmpty(strGoodsStyle)
                ? View.GONE : View.VISIBLE);

        textViewSerialNum.setText("出厂编码:　" + strSerialNumber);
        textViewSerialNum.setVisibility(TextUtils.isEmpty(strSerialNumber)
                ? View.GONE : View.VISIBLE);

        textViewPackage.setText("包装规格:　" + strPackage);
        textViewUnit.setText("单　　位:　" + strUnit);
        textViewBrandName.setText("品　　牌:　" + strBrandName);
        textViewNormalName.setText("标准名称:　" + strStandardName);
        // Standard name, goods source and the quality row are filled but hidden regardless of
        // content.
        textViewNormalName.setVisibility(View.GONE);
        textViewOE.setText("OE:   　　　" + strOE);
        textViewOE.setVisibility(TextUtils.isEmpty(strOE) ? View.GONE : View.VISIBLE);
        textViewGoodsQuality.setText("品　　质:　" + strGoodsQualityName);
        textViewGoodsQuality.setVisibility(TextUtils.isEmpty(strGoodsQualityName)
                ? View.GONE : View.VISIBLE);
        textViewGoodsSource.setText("配件渠道:　" + strChannelName);
        textViewGoodsSource.setVisibility(View.GONE);
        viewGoodsQuality.setVisibility(View.GONE);
        textGComments.setText(goodsRemark);
        textGComments.setVisibility(TextUtils.isEmpty(goodsRemark) ? View.GONE : View.VISIBLE);

        // commonFlag "1" puts the general-use label in the detail cell; any other value clears it.
        if ("1".equals(strCommonFlag)) {
            cellGoodsDetail.setInfoText("通用");
        } else {
            cellGoodsDetail.setInfoText("");
        }
        // Favorite and on-sale state go to the host, which owns those controls; the calls are
        // skipped while no host activity is attached.
        if (getGoodsInfoActivitys() != null) {
            getGoodsInfoActivitys().setFavoriesState(isFavories);
            getGoodsInfoActivitys().setIsOnSale(isOnSale);
        }

        // Logged-in users see stock only when the goods is on sale, and INVISIBLE keeps its space;
        // logged-out users lose the row entirely.
        if (isLogined()) {
            textStockNum.setVisibility(isOnSale ? View.VISIBLE : View.INVISIBLE);
        } else {
            textStockNum.setVisibility(View.GONE);
        }


        // A missing or empty store object hides both this row and the host's store entry.
        jsonStoreInfo = jsonDetail.jsonForKey("storeInfo");
        if (jsonStoreInfo == null || jsonStoreInfo.length() == 0) {
            viewFlagShipStore.setVisibility(View.GONE);
            getGoodsInfoActivitys().setStoreVisible(View.GONE);
        } else {
            viewFlagShipStore.setVisibility(View.VISIBLE);
            String strImage = jsonStoreInfo.stringForKey("storeLogo");
            String strName = jsonStoreInfo.stringForKey("storeName");
            String strFavorCount = jsonStoreInfo.stringForKey("favorCount");
            Glide.with(getActivity()).load(strImage).apply(new RequestOptions().error(com.elleto.b2bautozimall.R.drawable.image_default)).into(imageFlagShipStoreLogo);
            textViewFlagShipStore.setText(strName);
            textViewFlagShipStoreNum.setText(strFavorCount + "人已收藏");
            // An empty favor count would read "人已收藏" with no number, so it is replaced with a zero
            // count.
            if (TextUtils.isEmpty(strFavorCount)) {
                textViewFlagShipStoreNum.setText("0人已收藏");
            }
        }
        
        if (arrayImage.length() > 0) {
            strImageUrl = arrayImage.getJSONObject(0).stringForKey("imagePath");
        }

        // The buffer is cleared first because it is reused; without this each reload would append
        // another copy of the specs.
        goodsName.setLength(0);
        goodsName.append(" 规格型号:").append(strGoodsStyle)
                .append(" 出厂编码:").append(strSerialNumber)
                .append("  包装规格:").append(strPackage)
                .append("  单位:").append(strUnit)
                .append("  品牌:").append(strBrandName);

        // The tracking id is goodsId, "!" and the price, or "unPrice1" when the price is not a
        // money number; for example goodsId "123" with price "45.00" gives "123!45.00" if
        // isMoneyNum accepts it.
        Utils.setXNTitleAndId("商品详情页面",
                AppFormatUtil.isMoneyNum(stringMemberPrice) ? (goodsId + "!" + stringMemberPrice)
                        : (goodsId + "!" + "unPrice1"),

                jsonDetail.stringForKey("goodsName") + goodsName.toString(),
                jsonDetail.stringForKey("memberPrice"),
                strImageUrl);
        // Runs last because it needs mProductId read above.
        loadRepairCategory();
    }

    /**
     * Stock levels from setStore that the quantity listener compares against; they stay 0 until
     * the stock response arrives.
     */
    private int stockNum = 0;
    private int curStockNumber = 0;
    private int fsStockNum = 0;
    private int vmiStockNumber;

    /**
     * getInt falls back to 0 for missing keys. The label is hidden, keeping its space, when the
     * stock text is empty or exactly "0", and otherwise shows the count with a prefix and unit.
     */
    private void setStore(JSONObject jsonDetail) {
        stockNum = jsonDetail.getInt("stockNumber", 0);
        curStockNumber = jsonDetail.getInt("curStockNumber", 0);
        vmiStockNumber = jsonDetail.getInt("vmiStockNumber", 0);
        fsStockNum = jsonDetail.getInt("fsStockNum", 0);
        String stringStockNum = jsonDetail.stringForKey("stockNumber");
        String strRdcInfo = jsonDetail.stringForKey("rdcInfo");// 仓库名称
        String strArrivalInfo = jsonDetail.stringForKey("arrivalInfo");// 送达信息
        textRdcInfo.setText(strArrivalInfo);
        if (TextUtils.isEmpty(stringStockNum)) { //空=>隐藏
            textStockNum.setVisibility(View.INVISIBLE);
        } else if ("0".equals(stringStockNum)) { // 零=>隐藏
            textStockNum.setVisibility(View.INVISIBLE);
        } else {
            textStockNum.setVisibility(View.VISIBLE);
            textStockNum.setText("库存：" + stringStockNum + "个");
        }
    }

    /**
     * Keeps selectedPromotion in range of the new list; for example index 2 with a reloaded list
     * of two entries falls back to 0. The set count row hides when the count is empty or "0".
     */
    private void setPromotion(JSONObject jsonDetail) {
        String strGoodsSetNum = jsonDetail.stringForKey("goodsSetNum");
        arrayPromotion = jsonDetail.arrayForKey("promotionsList");
        if (arrayPromotion == null || selectedPromotion >= arrayPromotion.length()) {
            selectedPromotion = 0;
        }
        if (TextUtils.isEmpty(strGoodsSetNum) || "0".equals(strGoodsSetNum)) {
            cellGoodsSetNum.setVisibility(View.GONE);
        } else {
            cellGoodsSetNum.setInfoText("共" + strGoodsSetNum + "款");
            cellGoodsSetNum.setVisibility(View.VISIBLE);
        }
        setPromotionInfo();
    }

    /**
     * Casts the host to MallGoodsInfoAcrivity; it returns null when detached and throws
     * ClassCastException under any other host.
     */
    private MallGoodsInfoAcrivity getGoodsInfoActivitys() {
        return ((MallGoodsInfoAcrivity) getActivity());
    }

    /**
     * A type "0" promotion shows its own goodsPrice as the current price and the member price
     * struck through; other types show the member price. Tracking is updated with whichever price
     * is shown.
     */
    private void setPromotionInfo() {
        if (arrayPromotion == null || arrayPromotion.length() == 0) {
            layoutPromotionInfo.setVisibility(View.GONE);
        } else {
            layoutPromotionInfo.setVisibility(View.VISIBLE);
            // selectedPromotion indexes into the current promotion list. It starts at 0, changes
            // from the promotion-selection result, and returns to 0 when a reloaded list is too short.
            JSONObject jsonPromotion = arrayPromotion.getJSONObject(selectedPromotion);
            String promotionType = jsonPromotion.stringForKey("promotionType");
            String promotionName = jsonPromotion.stringForKey("promotionName");

            textFlag.setBackgroundResource(MallController.getPromotionTypeBack(promotionType));
            textFlag.setText(MallController.getPromotionTypeName(promotionType));
            textName.setText(promotionName);
            textBigPrice.setVisibility(View.GONE);

            if ("0".equals(promotionType)) {
                String strPrice = jsonPromotion.stringForKey("goodsPrice");
                textMemberPrice.setText("¥" + strPrice);
                textBigPrice.setVisibility(View.VISIBLE);
                textBigPrice.setText("¥" + stringMemberPrice);
                textBigPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                Utils.setXNTitleAndId("商品详情页面",
                        goodsId + "!" + "spePrice" + strPrice,
                        jsonDetail.stringForKey("goodsName") + goodsName.toString(),
                        strPrice,
                        strImageUrl);
            } else {
                textMemberPrice.setText("¥" + stringMemberPrice);
                Utils.setXNTitleAndId("商品详情页面",
                        goodsId + "!" +
                                stringMemberPrice,
                        jsonDetail.stringForKey("goodsName") + goodsName.toString(),
                        stringMemberPrice,
                        strImageUrl);

            }
            // The application float view is shown after each promotion render, unless the page was
            // opened with from equal to "XN".
            if (YYApplication.getFloatView() != null && !"XN".equals(from)) {
                YYApplication.getFloatView().show();
            }

        }
    }

    /**
     * Dispatches taps by view id. The service and detail cells switch the host pager to pages 2
     * and 1, and the 4S entry opens price comparison with info4s in the right drawer.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public void onClick(View v) {
        if (v.getId() == com.elleto.b2bautozimall.R.id.cell_goods_service) {
            getGoodsInfoActivitys().vpContent.setCurrentItem(2);
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.cell_all_param) {
            mDialog.show();
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.cell_goods_detail) {
            getGoodsInfoActivitys().vpContent.setCurrentItem(1);
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.layout_flagShipStore) {
            gotoSuperStore();
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.imageview_share_goods) {
            // Shares the photo that is currently on screen; the bounds check skips sharing while
            // no images have loaded.
            int index = viewPager.getCurrentItem();
            if (arrayImage != null && arrayImage.length() > index) {
                String strShareUrl = jsonDetail.stringForKey("shareUrl");
                YYLog.i("====" + strShareUrl);
                String strImageUrl = arrayImage.getJSONObject(index)
                        .stringForKey("imagePath");
                String goodsName = jsonDetail.stringForKey("goodsName");
                Utils.umShare(getActivity(), goodsName, strShareUrl, strImageUrl);
            }
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.layout_promotion_info) {
            // Sends the whole promotion list and the current promotion id to a new change
            // fragment, which is added to the right drawer after the drawer opens.
            if (arrayPromotion == null || arrayPromotion.length() == 0) {
                return;
            }
            Intent intenPromotion = new Intent();
            intenPromotion.putExtra("promotionArray",
                    arrayPromotion.toString());
            intenPromotion.putExtra("promotionId",
                    getPromotionId());
            MallGoodsChangeProFragment mallGoodsChangeProFragment = MallGoodsChangeProFragment.newInstance();
            mallGoodsChangeProFragment.setData(intenPromotion);
            drawerLayout.openDrawer(Gravity.RIGHT);
            FragmentTransaction tx = getChildFragmentManager().beginTransaction();
            tx.add(com.elleto.b2bautozimall.R.id.menu_content_cart_right, mallGoodsChangeProFragment);
            tx.commitAllowingStateLoss();
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.cell_goods_set_num) {
            MallGoodsHasSetListActivity.start(getActivity(), goodsId);
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.hpicker) {
            // Opens the manual entry dialog prefilled with the picker's current value.
            int goodsNum = hPicker.getValue();
            showNumInputDialog(goodsNum);
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.tv_4s) {
            drawerLayout.openDrawer(Gravity.RIGHT);
            ComparePriceFragment comparePriceFragment = ComparePriceFragment.newInstance();
            comparePriceFragment.setData(info4s);
            FragmentTransaction tx = getChildFragmentManager().beginTransaction();
            tx.add(com.elleto.b2bautozimall.R.id.menu_content_cart_right, comparePriceFragment);
            tx.commitAllowingStateLoss();
        }
    }

    /**
     * 进入店铺页面
     */
    public void gotoSuperStore() {
        // 进入店铺页面
        String strId = jsonStoreInfo.stringForKey("storeId");
        // The store id read just above and this name both come from jsonStoreInfo; they go to the
        // web view activity along with the store index URL built from the id.
        String strName = jsonStoreInfo.stringForKey("storeName");
        YYURL url = URLApi.urlMAutoziFlagShipStoreStoreIndex(strId);
        String strUrl = url.joinActionAndParams();
        Intent intent = new Intent(getActivity(),
                CommonWebViewNoTitleActivity.class);
        intent.putExtra("url", strUrl);
        intent.putExtra("title", strName);
        intent.putExtra("id", strId);
        startActivity(intent);
    }

    /**
     * Mirror of the chosen quantity, used by addToCart and startOneStepBuy only when hPicker is
     * null.
     */
    private int goodsNum = 1;

    /**
     * The fragment's TextWatcher clears input that is not all digits. On confirm, text too large
     * for an int fails to parse and leaves the quantity unchanged (for example "9999999999"), and
     * 0 or less becomes 1. The prefill is all digits, so the watcher leaves it alone, and the
     * cursor goes to the end.
     */
    private void showNumInputDialog(int defaultValue) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View contentView = View.inflate(getContext(), com.elleto.b2bautozimall.R.layout.hpicker_dialog, null);
        builder.setView(contentView);
        editNum = (EditText) contentView.findViewById(com.elleto.b2bautozimall.R.id.edittext_number);
        editNum.addTextChangedListener(this);

        builder.setPositiveButton("确定", (dialog, which) -> {
            String numStr = editNum.getText().toString();
            if (!TextUtils.isEmpty(numStr) && TextUtils.isDigitsOnly(numStr)) {
                int num;
                try {
                    num = Integer.parseInt(numStr);
                } catch (NumberFormatException e) {
                    return;
                }
                if (num <= 0) {
                    num = 1;
                }
                hPicker.setValue(num);
                goodsNum = num;
            }
        });
        builder.setNegativeButton("取消", null);
        editNum.setText(String.valueOf(defaultValue));
        editNum.setSelection(String.valueOf(defaultValue).length());
        builder.show();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    /**
     * Clears input that is not empty and not all digits; the cleared text is empty, so the nested
     * callback passes the first check and does not loop.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(s) && !TextUtils.isDigitsOnly(s)) {
            if (editNum != null) {
                editNum.setText("");
                showToast("请输入有效的数字");
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Uses the picker value, or goodsNum when the picker is null, and the selected promotion id
     * ("" when there is none); the host adds to cart and animates from tvAddCartAnimation to
     * toView.
     */
    public void addToCart(View v, View toView) {
        int count;
        if (hPicker != null) {
            count = hPicker.getValue();
        } else {
            count = goodsNum;
        }
        String promotionId = getPromotionId();
        if (getGoodsInfoActivitys() != null) {
            getGoodsInfoActivitys().addToCart(goodsId, count + "", promotionId, tvAddCartAnimation, toView);
        }
    }

    /**
     * Logged-out users go to login; otherwise order confirmation opens with the quantity,
     * promotion and invoice flag, and a returned "position" updates the promotion through
     * onActivityResult.
     */
    public void startOneStepBuy() {
        if (!isLogined()) {
            NavigateUtils.startLoginActivity_Back();
        } else {
            int count;
            if (hPicker != null) {
                count = hPicker.getValue();
            } else {
                count = goodsNum;
            }
            String promotionId = getPromotionId();
            if (getGoodsInfoActivitys() != null) {
                Intent intent = new Intent(getContext(), MallOrderConfirmActivity.class);// 进入订单确认页
                intent.putExtra("activityName", "0");
                intent.putExtra("goodsId", goodsId);
                intent.putExtra("goodsNum", count);
                intent.putExtra("promotionId", promotionId);
                intent.putExtra("isNeedInvoice", isNeedInvoice);//是否需要发票
                startActivityForResult(intent, kRequest_select_promotion);
            }
        }
    }

    /**
     * The view's selected state stands for the current favorite state, so its inverse picks adding
     * or cancelling.
     */
    public void addFavories(View v) {
        if (isLogined()) {
            loadSetGoodsFavorites(!v.isSelected());
        } else {
            NavigateUtils.startLoginActivity_Back();
        }
    }

    /**
     * Returns "" when there are no promotions; otherwise the id of the entry at selectedPromotion,
     * which setPromotion keeps in range.
     */
    private String getPromotionId() {
        return arrayPromotion == null || arrayPromotion.length() == 0 ? "" : arrayPromotion.getJSONObject(selectedPromotion).stringForKey("promotionId");
    }

    /**
     * A failed status shows the server message for any tag. Warehouse info overwrites the arrival
     * text and sets textStockNum to the raw count, without the prefix that setStore adds.
     */
    @Override
    public void responseJsonSuccess(YYResponse response, int tag) {
        if (!response.isSuccess()) {
            getThisContext().baseShowDialog(response.statusMsg);
        } else {
            switch (tag) {
                case kHttp_add_favorites:
                    getGoodsInfoActivitys().setFavoriesState(true);
                    showToast("收藏成功");
                    break;

                case kHttp_cancel_favorites:
                    getGoodsInfoActivitys().setFavoriesState(false);
                    showToast("取消收藏");
                    break;
                case kHttp_GetRdcInfo:
                    String strRdcInfo = response.data.stringForKey(kResponse_rdcInfo);// 仓库名称
                    String strArrivalInfo = response.data
                            .stringForKey(kResponse_arrivalInfo);// 送达信息
                    String stockCount = response.data.stringForKey(kResponse_stockNumber);
                    textRdcInfo.setText(strArrivalInfo);
                    textStockNum.setText(stockCount);
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Only the order confirm request code is handled, and only when the result is RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case kRequest_select_promotion:
                if (resultCode == Activity.RESULT_OK) {
                    setDataPromotion(data);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Reads the chosen promotion index (0 when absent) and re-renders the promotion row and price.
     */
    public void setDataPromotion(Intent data) {
        selectedPromotion = data.getIntExtra("position", 0);
        YYLog.e("onActivityResult: " + selectedPromotion);
        setPromotionInfo();
    }

    /**
     * Handles the description update check. updateflag "1" stores a freshly built description URL;
     * the goods id and the returned version are always saved, and the web view then loads the
     * cached URL. The write transaction opens before the setters because mCache may be a managed
     * Realm object, which Realm only allows to change inside a write transaction.
     */
    private final ApiHandler handler = new ApiHandler(this) {
        @Override
        public void onSuccess(YYResponse response) {
            boolean isUpdate = response.data.stringForKey("updateflag")
                    .equals("1");
            String updateVersion = response.data.stringForKey("version");
            myRealm.beginTransaction();
            if (mCache == null) {
                mCache = new Cache();
            }
            if (isUpdate) {
                String url = loadGoodsDescrip(goodsId);
                mCache.setCache_des(url);
            }
            mCache.setCache_id(goodsId);
            mCache.setVersion(updateVersion);
            myRealm.copyToRealmOrUpdate(mCache);
            myRealm.commitTransaction();
            if (webViewDetails != null) {
                webViewDetails.loadUrl(mCache.getCache_des());
            }
        }

        @Override
        public void onFailure(String msg) {
            super.onFailure(msg);
            MallGoodsInfoFragment.this.showToast(msg);

        }
    };
    /**
     * Cached description record for this goods id, from checkUpdateIndex or newly created in the
     * handler.
     */
    private Cache mCache;
    /**
     * Taken from YYApplication in onResume and closed in onDestroy.
     */
    private Realm myRealm;
    /**
     * Product id from basic info, needed by loadRepairCategory.
     */
    private String mProductId;
    /**
     * Raw referencePriceFor4S text handed to ComparePriceFragment.
     */
    private String info4s;

    /**
     * Casts the host to YYNavActivity for its dialog helper.
     */
    private YYNavActivity getThisContext() {
        return (YYNavActivity) getActivity();
    }

    /**
     * Sends the cached version, or "" when nothing is cached, so the server can decide whether the
     * description changed. Offline, it loads the cached URL, or builds a fresh one when there is
     * no cache.
     */
    private void checkUpdateIndex() {
        String version = "";
        mCache = myRealm.where(Cache.class).equalTo("cache_id", goodsId).findFirst();
        if (mCache != null) {
            version = mCache.getVersion();
        }
        if (HttpUtil.isNetworkAvailable(getActivity())) {
            RequestInfo info = URLApi.urlMAutoziIndexGoods(version, goodsId);
            sendGetRequest(info, handler);
        } else {
            webViewDetails.loadUrl(mCache != null ? mCache.getCache_des() : loadGoodsDescrip(goodsId));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Closes the Realm instance taken in onResume, if one was taken.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (myRealm != null) {
            myRealm.close();
        }
    }

    class PromotionAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return arrayPromotion == null ? 0 : arrayPromotion.length();
        }

        @Override
        public Object getItem(int position) {
            return arrayPromotion.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @SuppressWarnings("ConstantConditions")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(getActivity(),
                        com.elleto.b2bautozimall.R.layout.mall_goods_promotion_item, null);
            }
            TextView textFlag = (TextView) convertView
                    .findViewById(com.elleto.b2bautozimall.R.id.textview_promotion_flag);
            TextView textName = (TextView) convertView
                    .findViewById(com.elleto.b2bautozimall.R.id.textview_promotion_name);

            JSONObject jsonItem = (JSONObject) getItem(position);
            String promotionType = jsonItem.stringForKey("promotionType");
            String promotionName = jsonItem.stringForKey("promotionName");

            textFlag.setBackgroundResource(MallController
                    .getPromotionTypeBack(promotionType));
            textFlag.setText(MallController.getPromotionTypeName(promotionType));
            textName.setText(promotionName);

            return convertView;
        }
    }

    /**
     * Pages follow arrayImage. getView stores the ImageView in the item's tag and the loading
     * indicator in the ImageView's tag, and the loading callbacks show or hide that indicator
     * through the view they receive.
     */
    class PhotoPagerAdatper extends AppViewPagerAdapter implements ImageLoadingListener {
        private PhotoPagerAdatper() {
        }

        @Override
        public int getCount() {
            return arrayImage == null ? 0 : arrayImage.length();
        }

        @SuppressWarnings("ConstantConditions")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageview;
            if (convertView == null) {
                convertView = View.inflate(getActivity(),
                        com.elleto.b2bautozimall.R.layout.common_photo_center_crop_pager_item, null);
                imageview = (ImageView) convertView.findViewById(com.elleto.b2bautozimall.R.id.image);
                imageview.setTag(convertView.findViewById(com.elleto.b2bautozimall.R.id.loading));
                convertView.setTag(imageview);
            } else {
                imageview = (ImageView) convertView.getTag();
            }
            // Recycled pages are reset to the default image first so they do not briefly show the
            // previous photo.
            imageview.setImageResource(com.elleto.b2bautozimall.R.drawable.image_default);
            // Caps each photo at the screen width measured in onCreateView.
            imageview.setMaxHeight(width);
            imageview.setMaxWidth(width);
            // Each page reads its path from arrayImage at the same index the pager reports.
            String imageUrl = arrayImage.getJSONObject(position).stringForKey("imagePath");
            imageLoader.displayImage(imageUrl, imageview, this);

            imageview.setOnClickListener(v -> onPhotoClick(imageUrl, v));
            return convertView;
        }

        /**
         * An empty path shows a toast; otherwise the photo viewer opens at the pager's current
         * index with the whole image list as JSON text.
         */
        void onPhotoClick(String imageUrl, View v) {
            if (!TextUtils.isEmpty(imageUrl)) {
                YYLog.i("position: " + viewPager.getCurrentItem() + " --- " + arrayImage.toString());
                Intent intent = new Intent(getActivity(), MallGoodsInfoPhotoAcrivity.class);
                intent.putExtra(Extra.kIn_Position, viewPager.getCurrentItem());
                intent.putExtra("arrayPhoto", arrayImage.toString());
                startActivity(intent);
            } else {
                showToast("暂无图片");
            }
        }

        @Override
        public void onLoadingStarted(String imageUri, View view) {
            YYLog.i("Start LoadUrl: " + imageUri);
            // Shows the indicator stored in the ImageView's tag while the image loads.
            if (view != null && view.getTag() != null) {
                ((View) view.getTag()).setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            YYLog.i("Failed LoadUrl: " + imageUri);
            if (view != null && view.getTag() != null) {
                ((View) view.getTag()).setVisibility(View.GONE);
            }
        }

        @SuppressWarnings("ConstantConditions")
        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            YYLog.i("Complete LoadUrl: " + imageUri);
            if (view != null) {
                YYLog.i("View Type: " + view.getClass().getCanonicalName());
            }
            // Sets the bitmap on the view itself and hides the indicator; the default image set in
            // getView stays if this is not reached.
            if (view != null && view.getTag() != null) {
                ((ImageView) view).setImageBitmap(loadedImage);
                ((View) view.getTag()).setVisibility(View.GONE);
            }
        }

        @SuppressWarnings("ConstantConditions")
        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            YYLog.i("Cancel LoadUrl: " + imageUri);
            if (view != null) {
                YYLog.i("View Type: " + view.getClass().getCanonicalName());
            }
            // Cancelled loads hide the indicator the same way as failed loads.
            if (view != null && view.getTag() != null) {
                ((View) view.getTag()).setVisibility(View.GONE);
            }
        }

    }

    @BindView(base.lib.R.id.imgRichpushBtnBack)
    TextView textSpecFlag;

    /**
     * Shows the arrival info from the stock response and from the warehouse info response.
     */
    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.textview_car)
    TextView textRdcInfo;

    /**
     * Shared image loader that the photo adapter uses for every page.
     */
    private final ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Screen width in pixels, 0 until onCreateView measures it.
     */
    private int width = 0;

    /**
     * Checked in initView from the isNeedInvoice intent extra; rbNoNeedInvoice is checked when
     * that extra is false.
     */
    @SuppressWarnings("WeakerAccess")
    @BindView(base.lib.R.id.imbtn_back)
    RadioButton rbNeedInvoice;
    @SuppressWarnings("WeakerAccess")
    @BindView(base.lib.R.id.tv_recogResult)
    RadioButton rbNoNeedInvoice;
    private float recordScale;

    /**
     * Intent extra keys: kIn_goodsId is read from the host intent, and kIn_Position is sent to the
     * photo viewer.
     */
    public static class Extra {
        public static final String kIn_Position = "position";
        public static final String kIn_goodsId = "goodsId";
    }




}
