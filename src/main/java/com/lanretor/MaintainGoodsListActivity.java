/*
 * Shows a paged, pull-to-refresh list of maintenance goods that the user narrows with a left
 * category menu, a search box (keyword, VIN or OE), drawer fragments for car model, category,
 * brand, attributes and other filters, and a bar of removable filter tags. All filter state lives
 * as string extras on the intentFilter Intent: initFilterList turns those extras into mapFilter
 * (ids for the request) and arrayFilter (tags for the bar), and loadGoodsList reads both to POST
 * the list query. responseJsonSuccess appends each page to arrayData, then requests promotions,
 * arrival cycles, stock, suitable car types and RDC data for the page's goods ids, keeping them in
 * maps and lists that the section adapter merges into each row as it is drawn. A filter change
 * must set pageInfo.pageNo to 1 before loadGoodsList, because only page 1 responses clear the
 * accumulated rows and side data. Touch dispatch also slides the header out of and back into view
 * on vertical drags.
 */
package com.lanretor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import base.lib.util.ActivityManager;
import base.lib.util.AppUtils;
import base.lib.util.NavigateUtils;
import base.lib.util.ToastUtils;

import butterknife.BindView;

import com.VoiceRegActivity;
import com.autozi.commonwidget.HorizontalListView;
import com.autozi.commonwidget.HorizontalPicker;
import com.autozi.commonwidget.InterruptFrameLayout;
import com.autozi.commonwidget.floatbutton.FloatingActionButton;
import com.autozi.commonwidget.pull2refresh.PullToRefreshBase;
import com.autozi.commonwidget.pull2refresh.PullToRefreshListView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.common.MallFilter;
import com.common.controller.MallController;
import com.common.util.URLApi;
import com.giftpage.model.VinResult;
import com.lanretor.adapter.LeftMenuAdapter;
import com.lanretor.model.CartGoodsNumBean;
import com.lanretor.model.RdcBean;
import com.lanretor.model.SortBean;
import com.lanretor.model.SuitCarTypeBean;
import com.lanretor.model.WearingCategoryListBean;
import com.lanretor.slidingmenu.BrandFragment;
import com.lanretor.slidingmenu.CategoryFragment;
import com.lanretor.slidingmenu.FilterBrandCarOneFragment;
import com.lanretor.slidingmenu.FilterFragment;
import com.lanretor.slidingmenu.FilterMallConditionAttrFragment;
import com.lanretor.slidingmenu.GetDrawerLayoutListener;
import com.lanretor.slidingmenu.SelectCarModelFragment;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.elleto.b2bautozimall.R;
import com.recyleadapter.SingleChioceAdapter;
import com.scan.ORCCameraActivity;
import com.talnorex.MallGoodsSearchActivity;
import com.utils.Utils;
import com.yy.activity.base.YYBaseActivity;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.adapter.YYSectionAdapter;
import com.yy.common.adapter.YYSectionAdapterDataSource;
import com.yy.common.adapter.YYSectionAdapterDelegate;
import com.yy.common.http.ApiHandler;
import com.yy.common.http.RequestInfo;
import com.yy.common.util.YYAdditions;
import com.yy.common.util.YYApplication;
import com.yy.common.util.YYLog;
import com.yy.common.util.YYPageInfo;
import com.yy.common.util.YYResponse;
import com.yy.common.util.YYURL;
import com.yy.common.util.YYUser;
import com.yy.libs.org.json.JSONArray;
import com.yy.libs.org.json.JSONObject;

import common.CommonCartActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jyj.JyjCartController;
import jyj.goods.info.JyjGoodsInfoAcrivity;
import jyj.home.inquiry.JyjInquiryActivity;
import jyj.home.inquiry.model.InquiryBean;

/**
 * The activity is its own listener for list scrolling, filter-bar and attribute-row clicks,
 * search-box editor actions, pull-to-refresh, header animation callbacks and quantity text
 * changes, and it implements GetDrawerLayoutListener through getDrawerLayout, loadFilter and
 * selectSort.
 */
public class MaintainGoodsListActivity extends YYNavActivity implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener,
        TextView.OnEditorActionListener, PullToRefreshBase.OnRefreshListener2, ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener, TextWatcher,
        GetDrawerLayoutListener {
    @BindView(com.autozi.autozierp.R.id.ll_select_carModel)
    PullToRefreshListView listview;
    @BindView(com.autozi.autozierp.R.id.iv_guide_03)
    InterruptFrameLayout mLeftLayout;
    @BindView(com.autozi.autozierp.R.id.iv_guide_02)
    InterruptFrameLayout mMainLayout;
    @BindView(com.autozi.autozierp.R.id.radio_select_carModel)
    FloatingActionButton viewToTop;
    @BindView(com.autozi.autozierp.R.id.ll_select_fliter)
    TextView viewPage;
    @BindView(com.autozi.autozierp.R.id.tv_time_name)
    ImageView mIvFragmentPageVoice;
    @BindView(com.autozi.autozierp.R.id.radio_select_fliter)
    TextView tvAddCartAnimation;
    @BindView(com.autozi.autozierp.R.id.radio_select_brand)
    View viewEmpty;
    @BindView(com.autozi.autozierp.R.id.iv_image2)
    TextView viewGoInquiry;
    @BindView(com.autozi.autozierp.R.id.radioGroup_all)
    View LlSelectCategory;
    @BindView(com.autozi.autozierp.R.id.listview_filter)
    View LlSelectFilter;
    @BindView(com.autozi.autozierp.R.id.textView_title)
    Button navigationLeftButton;
    @BindView(com.autozi.autozierp.R.id.flayout_list)
    ImageView navigationRightButton;
    @BindView(com.autozi.autozierp.R.id.textView_order_header)
    TextView navigationTitle;
    @BindView(com.autozi.autozierp.R.id.iv_guide_04)
    ListView listviewLeft;
    @BindView(com.autozi.autozierp.R.id.tv_right_text)
    TextView tvSpinner;
    @BindView(base.lib.R.id.progressBar)
    DrawerLayout drawerLayout;
    /**
     * Header block that dispatchTouchEvent slides up and down and setMarginTop repositions; its
     * measured height is cached in titleHeight.
     */
    private View viewHeaders;
    private View buttonCart;
    private ImageView buttonLift;
    private TextView editText;
    private TextView textCartCount;
    private TextView textPriceOrder;
    private TextView btSelectCategory, btSelectCarModel, btSelectBrand;
    private HorizontalListView lvFilter;
    private HorizontalListView lvStrings;
    private View layoutFilter, layoutAttributes;
    private FilterAdapter adapterFilter;
    private AttributesAdapter adapterAttributes;
    private YYSectionAdapter adapter;
    private LeftMenuAdapter leftAdapter;
    /**
     * Two cart controllers are kept because add-to-cart routes goods by goodsSource: "1" and "11"
     * go to cart, "2" goes to jyjCart. Both are given the same textCartCount badge in initView.
     * They are built in field initialisers, so they receive the activity before onCreate has run.
     */
    private final MallController cart = MallController.getInstances(this);
    private final JyjCartController jyjCart = JyjCartController.getInstances(this);
    private String priceOrder;
    private String selCarLogoId;
    /**
     * Replaced wholesale by the server's page info after every list response; callers set pageNo
     * to 1 for a fresh query or increment it for the next page before loadGoodsList sends it.
     */
    private YYPageInfo pageInfo = new YYPageInfo();
    /**
     * All goods rows loaded so far, one JSON object per row; a page-1 response starts a new array,
     * later pages are appended, and the section data source reads rows from it by index.
     */
    private JSONArray arrayData = new JSONArray();
    /**
     * Attribute choices offered by the latest list response, with any attribute the user already
     * picked stripped out by refreshGoodsAttributes; feeds AttributesAdapter.
     */
    private JSONArray arrayGoodsAttributes = new JSONArray();
    /**
     * Header height captured in onWindowFocusChanged and used as the start offset when the header
     * slides back in. It is static, so the last measured value is shared by every instance of the
     * activity.
     */
    private static int titleHeight = 0;
    /**
     * Tags shown in the horizontal filter bar. Each entry has key, id and name; refreshFilterState
     * keeps a trailing entry named 重置 whenever real tags exist, and onItemClick treats that entry
     * as clear-all.
     */
    private ArrayList<JSONObject> arrayFilter = new ArrayList<JSONObject>();
    /**
     * Filter key to value actually sent with the list request, such as the id of the chosen car
     * model or the text of a keyword search; rebuilt from intentFilter by initFilterList.
     */
    private final Map<String, String> mapFilter = new HashMap<String, String>();
    /**
     * Attribute name to the attribute JSON object the user picked; the same objects live in
     * arrayAttrbute, so clearing a value here also clears it in that array.
     */
    private final Map<String, JSONObject> mapAttrbute = new HashMap<String, JSONObject>();
    /**
     * Brand name to its tag JSON, used by removeFilter to rebuild the comma-joined brandData extra
     * after one brand is dropped.
     */
    private final Map<String, JSONObject> mapBrand = new HashMap<String, JSONObject>();
    /**
     * Left menu entries; index 0 is always the "全部" entry with an empty id added by
     * loadWearCategory.
     */
    private ArrayList<WearingCategoryListBean.WearingCategoryBean> mMenus = new ArrayList<>();
    /**
     * The single source of filter state: every filter lives here as a string or boolean extra,
     * drawer fragments receive it through setData, and it is swapped for a fresh Intent by
     * clearFilter.
     */
    private Intent intentFilter;
    private List<String> spinnerlist = new ArrayList<>();
    private TestArrayAdapter adapterSpinner;
    /**
     * Quantity field of the dialog built by showNumInputDialog; stays null until that dialog has
     * been shown once, which is why onTextChanged checks it.
     */
    private EditText editNum;
    private int intClickPrice = 1;
    /**
     * Header animation state: mIsTitleHide says whether the header is slid out, mIsAnim blocks new
     * gestures until onAnimationEnd, and lastX/lastY hold the previous touch point for per-event
     * movement.
     */
    private boolean mIsTitleHide = false;
    private boolean mIsAnim = false;
    private float lastX = 0;
    private float lastY = 0;

    /**
     * Request tags passed to sendPOST and switched on in responseJsonSuccess; kHttp_list marks the
     * goods list query.
     */
    private static final int kHttp_list = 0;
    private static final int kHttp_all = 1;
    /**
     * Read again from the isNeedInvoice extra on every loadGoodsList, then sent as the list
     * request's reserveFlag, to the arrival-cycle and stock requests as text, and to the RDC
     * request as "1" or "0".
     */
    private boolean isNeedInvoice = true;
    /**
     * Current left-menu selection, set on every menu click; its id decides the wearing category
     * sent by loadGoodsList, and clearFilter leaves it in place.
     */
    private WearingCategoryListBean.WearingCategoryBean wearingCategoryBean;

    /**
     * Attributes parsed from the goodsAttribute extra; only entries with a non-empty value are
     * serialised into the list request and shown as tags.
     */
    private JSONArray arrayAttrbute;

    private static final int kResult_filter = 0;
    private static final String kType_goods = "goods";
    public static final String kResponse_list = "spinnerlist";
    public static final String kResponse_id = "id";
    private static final String kResponse_value = "value";
    private static final String kResponse_attrName = "attrName";
    private static final String kResponse_attrOrder = "attrOrder";
    private static final String kResponse_attributes = "attributes";
    private static final String kResponse_imagePath = "imagePath";
    private static final String kResponse_name = "name";
    private static final String kResponse_goodsInfo = "goodsInfo";
    private static final String kResponse_carBrandList = "carBrandList";
    private static final String kResponse_vPartyShortName = "vPartyShortName";
    private static final String kResponse_memberPrice = "memberPrice";

    private static final String kResponse_goodsNum = "goodsNum";
    public static final String kResponse_categoryId = "categoryId";
    private static final String kResponse_carLogoList = "carLogoList";
    private static final String kResponse_promotionId = "promotionId";
    public static final String kResponse_proList = "proList";

    public static final String kResponse_goodSource = "goodsSource";
    public static final String kResponse_goodsSourceName = "goodsSourceName";
    public static final String kResponse_stockByOnly = "stockByOnly";
    public static final String kResponse_FSStockByOnly = "FSStockByOnly";

    public static final String kResponse_categoryLevel = "categoryLevel";

    public static final String kResponse_wearingCategoryLevel = "wearingCategoryLevel";

    public static final String kResponse_pageNo = "pageNo";

    /**
     * Area ids reread from the intent on every load, sent with the list request and handed to
     * FilterFragment when the filter drawer opens.
     */
    private String mAreaId1, mAreaId2;

    private GestureDetector mGestureDetector;

    /**
     * Promotion entries collected across loaded pages; reset when a page-1 promotions response
     * arrives.
     */
    private JSONArray mPromotionData;

    /**
     * Goods id to promotion entry, built from mPromotionData; getCellView copies promotionId and
     * promotions from it into the row before drawing.
     */
    private HashMap<String, JSONObject> mPromotionMap;

    private static final String kResponse_promotions = "promotions";
    private static final String kResponse_letterList = "letterList";

    /**
     * Copies of the stock and goods-source values resolved by the last loadGoodsList, kept for
     * responseJsonSuccess.
     */
    private String mStockByOnly;
    private String mFSStockByOnly;
    private String mGoodSource;
    private String kResponse_boxType = "boxType";
    private boolean isOnTouch = true;
    private boolean isClosed = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // intentFilter must be taken from the launch intent before initView, because initView
        // writes a stored car model into it and loadWearCategory's response later reads it through
        // loadFilter.
        super.onCreate(savedInstanceState);
        intentFilter = getIntent();
        mIsSpecStore = intentFilter.getStringExtra("isSpecStore");
        initView();
        // Locking the right drawer closed stops it from being swiped open; the onClick branches
        // still open it with openDrawer.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);

        // Seeded with three placeholder slots so that saveIds can use set() on positions 0 to 2
        // without growing the list.
        if (selectedIds == null) {
            selectedIds = new ArrayList<String>();
            selectedIds.add("0");
            selectedIds.add("-1");
            selectedIds.add("-2");
        }
        if (mPromotionMap == null) {
            mPromotionMap = new HashMap<>();
        }

        Utils.setXNTitleAndId("商品详情页面", "", "", "", "");
    }

    /**
     * Three-slot list of ids passed to getSaveIds callers; removeFilter resets it to the
     * placeholders "0", "-1", "-2".
     */
    private ArrayList<String> selectedIds;

    /**
     * Overwrites one slot, creating the placeholder list first if needed. Position must be 0, 1 or
     * 2; set() on any other index throws IndexOutOfBoundsException.
     */
    public void saveIds(int position, String s_id) {
        if (selectedIds == null) {
            selectedIds = new ArrayList<String>();
            selectedIds.add("0");
            selectedIds.add("-1");
            selectedIds.add("-2");
        }
        selectedIds.set(position, s_id);
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller show up here and vice
     * versa.
     */
    public ArrayList getSaveIds() {
        return this.selectedIds;
    }

    /**
     * Runs after returning from any other screen as well as after onCreate, so filters are rebuilt
     * from intentFilter and page 1 is reloaded each time the activity comes to the front.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.cart.notifyCount();
        loginOutCartCount();

        this.pageInfo.pageNo = 1;
        initFilterList(intentFilter);
        loadGoodsList();
    }

    /**
     * Shows the combined local count of both carts only when the user is logged out; when logged
     * in the badge is left to the cart controllers.
     */
    private void loginOutCartCount() {
        if (!isLogined()) {
            // Example: 80 local items in cart plus 25 in jyjCart gives 105, so the text is first
            // set to "105" and then replaced by "99+"; a total of 0 hides the badge.
            int count = (int) cart.getLocalCartCount() + (int) jyjCart.getLocalCartCount();
            this.textCartCount.setText(count + "");
            if (count > 99) {
                textCartCount.setText("99+");
            }
            textCartCount.setVisibility(count < 1 ? View.GONE : View.VISIBLE);
        }
    }


    @Override
    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    /**
     * Wires every view and adapter, then starts loadWearCategory, whose response auto-clicks the
     * first menu entry and so triggers the first filtered load.
     */
    @SuppressWarnings("deprecation")
    private void initView() {
        navAddContentView(R.layout.mall_maintian_goods_list_page);
        showNavBar(false);
        navigationTitle.setText("保养件");
        this.navBar.setRightButtonBackgroundResource(R.drawable.icon_maintain_cart);
        this.navBar.showRightButton(true);
        this.viewHeaders = findViewById(R.id.layout_header_malls);
        this.buttonLift = (ImageView) findViewById(R.id.left_button);
        this.editText = (TextView) findViewById(R.id.yy_navigation_bar_text);
        this.buttonCart = findViewById(R.id.button_cart);
        this.textCartCount = (TextView) findViewById(R.id.textview_msg_num);
        this.layoutFilter = findViewById(R.id.layout_filter);
        this.layoutAttributes = findViewById(R.id.linearLayout_strings);
        this.lvFilter = (HorizontalListView) findViewById(R.id.listview_filter);
        this.lvStrings = (HorizontalListView) findViewById(R.id.listview_strings);
        this.btSelectCategory = (TextView) findViewById(R.id.radio_select_category);
        this.btSelectCarModel = (TextView) findViewById(R.id.radio_select_carModel);
        this.btSelectBrand = (TextView) findViewById(R.id.radio_select_brand);
        this.viewToTop.setType(0);

        // All of these views share the activity's onClick, which tells them apart by view id.
        setOnclickListener(navigationLeftButton, navigationRightButton, viewGoInquiry, LlSelectFilter, tvSpinner,
                mIvFragmentPageVoice, btSelectCategory, btSelectBrand, btSelectCarModel, buttonCart, buttonLift, textPriceOrder, viewToTop, editText);
        this.buttonLift.setVisibility(View.VISIBLE);
        this.cart.initAnimImageView(this);
        this.jyjCart.initAnimImageView(this);
        this.cart.setCountView(this.textCartCount);
        this.jyjCart.setCountView(this.textCartCount);
        initSwipe();

        this.adapter = new YYSectionAdapter(this, sectionAdapterDataSource, sectionAdapterDelegate);
        this.leftAdapter = new LeftMenuAdapter(this, mMenus);
        this.listview.setOnRefreshListener(this);
        listviewLeft.setAdapter(leftAdapter);
        // Selecting a menu entry stores it as a level-2 secondWearingCategory filter, both in
        // mapFilter and as an intentFilter extra, then reloads through loadFilter, which rebuilds
        // the same extra and starts again from page 1.
        listviewLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                leftAdapter.setmCurrentPosition(position);
                leftAdapter.notifyDataSetChanged();
                wearingCategoryBean = mMenus.get(position);
                JSONObject secondWearingCategory = new JSONObject();
                secondWearingCategory.put("name", wearingCategoryBean.name);
                secondWearingCategory.put("id", wearingCategoryBean.id);
                secondWearingCategory.put("imagePath", wearingCategoryBean.imagePath);
                secondWearingCategory.put("categoryLevel", 2);
                mapFilter.put("secondWearingCategory", secondWearingCategory.toString());
                intentFilter.putExtra("secondWearingCategory", mapFilter.get("secondWearingCategory"));
                loadFilter(intentFilter);
            }

        });

        // The section adapter is also the item click listener, so row taps reach
        // sectionAdapterDelegate.onItemClickCell.
        this.listview.setAdapter(this.adapter);
        this.viewToTop.attachToListView(this.listview.getRefreshableView(), null, this);
        this.viewToTop.setColorRipple(ContextCompat.getColor(this, R.color.clear));
        this.viewToTop.setColorNormal(ContextCompat.getColor(this, R.color.clear));
        this.viewToTop.setColorPressed(ContextCompat.getColor(this, R.color.clear));
        this.viewToTop.setShadow(false);
        this.listview.setOnItemClickListener(this.adapter);
        this.adapterFilter = new FilterAdapter();
        this.lvFilter.setAdapter(this.adapterFilter);
        this.lvFilter.setOnItemClickListener(this);
        this.adapterAttributes = new AttributesAdapter();
        this.lvStrings.setAdapter(this.adapterAttributes);
        this.lvStrings.setOnItemClickListener(this);
        this.editText.setOnEditorActionListener(this);
        leftAdapter.notifyDataSetChanged();
        LlSelectCategory.setVisibility(View.GONE);
        // Requested before the stored car model is copied below; the menu response is
        // asynchronous, so by the time it arrives the car model extra is already in place.
        loadWearCategory();

        // When no car model came with the intent, the one saved in user preferences by
        // saveCarModelInfo is applied as a carModel filter JSON with id, name and carModelCode.
        if (TextUtils.isEmpty(intentFilter.getStringExtra("carModel"))) {
            String carModelId = YYUser.getUserPreferences().getString("carModelId", "");
            if (!TextUtils.isEmpty(carModelId)) {
                String carModelName = YYUser.getUserPreferences().getString("carModelName", "");
                String carModelCode = YYUser.getUserPreferences().getString("carModelCode", "");
                JSONObject json = MallFilter.creatFilter("carModel", carModelId, carModelName);
                json.put("carModelCode",carModelCode);
                intentFilter.putExtra("carModel",json.toString());
            }
        }
    }

    private void initSwipe() {
    }


    /**
     * Fills the left menu from the server: the list is cleared, a "全部" entry is put first, server
     * entries follow, and position 0 is then clicked programmatically. That click runs the menu
     * listener, which calls loadFilter, so the goods list loads with no specific wearing category.
     */
    private void loadWearCategory() {
        HttpRequest.listSecondWearingCategory(mIsSpecStore)
                .subscribe(new ProgressSubscriber<WearingCategoryListBean>(this) {
                    @Override
                    public void onNext(WearingCategoryListBean wearingCategoryListBean) {
                        mMenus.clear();
                        if (wearingCategoryListBean != null) {
                            mMenus.add(buildAllData());
                            for (WearingCategoryListBean.WearingCategoryBean bean : wearingCategoryListBean.list) {
                                mMenus.add(bean);
                            }
                            leftAdapter.notifyDataSetChanged();
                            listviewLeft.performItemClick(listviewLeft.getChildAt(0), 0, listviewLeft.getItemIdAtPosition(0));
                        }
                    }
                });
    }

    /**
     * Entry meaning no specific category; its empty id makes loadGoodsList fall back to the
     * wearingCategory filter instead of a menu id.
     */
    private WearingCategoryListBean.WearingCategoryBean buildAllData() {
        WearingCategoryListBean.WearingCategoryBean all = new WearingCategoryListBean.WearingCategoryBean();
        all.id = "";
        all.name = "全部";
        return all;
    }

    /**
     * Collects every filter from intentFilter extras and mapFilter, updates the category, car
     * model and brand button highlights to match, builds the list URL and posts it with tag
     * kHttp_list; the reply is handled in responseJsonSuccess.
     */
    private void loadGoodsList() {

        isNeedInvoice = intentFilter.getBooleanExtra("isNeedInvoice", true);
        String stockByOnly = this.intentFilter.getStringExtra("stockByOnly");
        String FSStockByOnly = this.intentFilter.getStringExtra("FSStockByOnly");
        String GoodsCode1 = this.intentFilter.getStringExtra("GoodsCode1");
        String GoodsCode2 = this.intentFilter.getStringExtra("GoodsCode2");

        String strCarModel = this.intentFilter.getStringExtra("carModel");
        String strCarLogo = this.intentFilter.getStringExtra("carLogoId");
        String strCarSeries = this.intentFilter.getStringExtra("carSeriesId");
        String strCarBrand = this.intentFilter.getStringExtra("brandData");
        String strCategoryData = this.intentFilter.getStringExtra("categoryData");
        String strCategorSecondy = this.intentFilter.getStringExtra("secondCategory");

        String strWearingCategory = this.intentFilter.getStringExtra("wearingCategory");
        String strSecondWearingCategory = this.intentFilter.getStringExtra("secondWearingCategory");
        String carSelect = intentFilter.getStringExtra("carSelect");
        String categoryData = mapFilter.get("categoryData");
        String secondCategory = mapFilter.get("secondCategory");

        String wearingCategory = mapFilter.get("wearingCategory");
        String s = mapFilter.get("secondWearingCategory");
        mAreaId1 = this.intentFilter.getStringExtra("areaId1");
        mAreaId2 = this.intentFilter.getStringExtra("areaId2");
        String categoryId = "";
        String wearingCategoryId = "";
        String secondWearingCategoryId = "";
        // A left-menu selection with a non-empty id wins over the wearingCategory filter and
        // forces categoryLevel "2".
        if (wearingCategoryBean != null) {
            secondWearingCategoryId = wearingCategoryBean.id;
        }
        String categoryLevel = "1";
        this.btSelectCategory.setText("分类");
        this.btSelectCategory.setSelected(false);
        this.btSelectCategory.setCompoundDrawablesWithIntrinsicBounds(null,
                null, getResources().getDrawable(R.drawable.icon_filter_dwon), null);
        if (!TextUtils.isEmpty(secondWearingCategoryId)) {
            wearingCategoryId = secondWearingCategoryId;
            categoryLevel = "2";
            this.btSelectCategory.setSelected(true);
            this.btSelectCategory.setCompoundDrawablesWithIntrinsicBounds(null,
                    null, getResources().getDrawable(R.drawable.icon_down_arrow_orange_up), null);
        } else {
            // Without a menu id the wearingCategory id from mapFilter is used, and its level comes
            // from the categoryLevel field of the wearingCategory extra JSON, staying "1" when
            // that field is empty.
            wearingCategoryId = wearingCategory;
            YYLog.i("---categoryId--- == " + wearingCategoryId);
            if (!TextUtils.isEmpty(wearingCategoryId)) {
                JSONObject jsonObject = new JSONObject(strWearingCategory);
                this.btSelectCategory.setSelected(true);
                this.btSelectCategory.setCompoundDrawablesWithIntrinsicBounds(null,
                        null, getResources().getDrawable(R.drawable.icon_down_arrow_orange_up), null);
                String tempId = jsonObject.stringForKey("categoryLevel");
                if (!TextUtils.isEmpty(tempId)) {
                    categoryLevel = tempId;
                }
            }
        }
        // categoryLevel is shared with the wearing-category block above, so when both a menu
        // selection and categoryData are present, the level taken from categoryData is the one
        // sent; secondCategory always forces "2".
        if (!TextUtils.isEmpty(secondCategory)) {
            categoryId = secondCategory;
            categoryLevel = "2";
            this.btSelectCategory.setSelected(true);
            this.btSelectCategory.setCompoundDrawablesWithIntrinsicBounds(null,
                    null, getResources().getDrawable(R.drawable.icon_down_arrow_orange_up), null);
        } else {
            categoryId = categoryData;
            YYLog.i("---categoryId--- == " + categoryId);
            if (!TextUtils.isEmpty(categoryId)) {
                JSONObject jsonObject = new JSONObject(strCategoryData);
                this.btSelectCategory.setSelected(true);
                this.btSelectCategory.setCompoundDrawablesWithIntrinsicBounds(null,
                        null, getResources().getDrawable(R.drawable.icon_down_arrow_orange_up), null);
                String tempId = jsonObject.stringForKey("categoryLevel");
                if (!TextUtils.isEmpty(tempId)) {
                    categoryLevel = tempId;
                }
            }

        }


        String searchGeneral = mapFilter.get("general");
        String categoryGoods = "";
        String brandId = "";
        String carModelId = mapFilter.get("carModel");
        String goodNames = mapFilter.get("goodsName");
        String gbn = mapFilter.get("gbn");
        String gbc = mapFilter.get("gbc");
        String carBrandId = mapFilter.get("carBrandId");
        String carLogoId = mapFilter.get("carLogoId");
        String carSeriesId = mapFilter.get("carSeriesId");
        String keyWords = mapFilter.get("keyWords");
        String vin = mapFilter.get("vin");
        String oem = mapFilter.get("oem");

        // The search type label follows whichever filter is set, checking keyWords first, then
        // vin, then oem; the tag integer is what getFiterName maps back to a key.
        if (!TextUtils.isEmpty(keyWords)) {
            tvSpinner.setText("关键词");
            tvSpinner.setTag(0);
        } else if (!TextUtils.isEmpty(vin)) {
            tvSpinner.setText("VIN");
            tvSpinner.setTag(1);
        } else if (!TextUtils.isEmpty(oem)) {
            tvSpinner.setText("OE");
            tvSpinner.setTag(2);
        }

        // Each attribute with a value becomes name:order:value followed by a comma and is
        // prepended, so the order is reversed. Example: A (order 1, value x) then B (order 2,
        // value y) gives "B:2:y,A:1:x,".
        String stringGoodsAttribute = "";
        if (arrayAttrbute != null) {
            for (int i = 0; i < arrayAttrbute.length(); i++) {
                JSONObject jsonObject = arrayAttrbute.getJSONObject(i);
                String strValue = jsonObject.stringForKey(kResponse_value);
                String name = jsonObject.stringForKey(kResponse_attrName);
                String order = jsonObject.stringForKey(kResponse_attrOrder);
                if (!TextUtils.isEmpty(strValue)) {
                    stringGoodsAttribute = name + ":" + order + ":" + strValue + "," + stringGoodsAttribute;

                }
            }
        }
        YYLog.i("stringGoodsAttribute3" + stringGoodsAttribute);


        this.btSelectCarModel.setText("车型");
        this.btSelectCarModel.setSelected(false);
        this.btSelectCarModel.setCompoundDrawablesWithIntrinsicBounds(null,
                null, getResources().getDrawable(R.drawable.icon_filter_dwon), null);
        // With the general extra set the button reads "通用件" and car filters are ignored; otherwise
        // any of carModel, carLogoId or carSeriesId highlights it. The JSON parsed in each branch
        // is only logged.
        if (!intentFilter.getBooleanExtra("general", false)) {
            if (!TextUtils.isEmpty(carModelId)) {
                JSONObject jsonCarModel = new JSONObject(strCarModel);
                YYLog.i(" --- jsonCarModel --- " + jsonCarModel);
                this.btSelectCarModel.setSelected(true);
                this.btSelectCarModel.setCompoundDrawablesWithIntrinsicBounds(null,
                        null, getResources().getDrawable(R.drawable.icon_down_arrow_orange_up), null);
            }
            if (!TextUtils.isEmpty(carLogoId)) {
                JSONObject jsonCarLogo = new JSONObject(strCarLogo);
                YYLog.i(" --- jsonCarLogo --- " + jsonCarLogo);
                this.btSelectCarModel.setSelected(true);
                this.btSelectCarModel.setCompoundDrawablesWithIntrinsicBounds(null,
                        null, getResources().getDrawable(R.drawable.icon_down_arrow_orange_up), null);
            }
            if (!TextUtils.isEmpty(carSeriesId)) {
                JSONObject jsonCarSeries = new JSONObject(strCarSeries);
                YYLog.i(" --- jsonCarSeries --- " + jsonCarSeries);
                this.btSelectCarModel.setSelected(true);
                this.btSelectCarModel.setCompoundDrawablesWithIntrinsicBounds(null,
                        null, getResources().getDrawable(R.drawable.icon_down_arrow_orange_up), null);
            }
        } else {
            this.btSelectCarModel.setText("通用件");
            this.btSelectCarModel.setSelected(true);
        }


        this.btSelectBrand.setText("品牌");
        this.btSelectBrand.setSelected(false);
        this.btSelectBrand.setCompoundDrawablesWithIntrinsicBounds(null,
                null, getResources().getDrawable(R.drawable.icon_filter_dwon), null);
        // brandId is the id field of the brandData JSON, which after a multi-brand selection or
        // removeFilter can be a comma-joined list of ids.
        if (!TextUtils.isEmpty(strCarBrand)) {
            JSONObject jsonCarBrand = new JSONObject(strCarBrand);
            YYLog.i(" --- jsonCarBrand --- " + jsonCarBrand);
            String name = jsonCarBrand.stringForKey(kResponse_name);
            brandId = jsonCarBrand.stringForKey(kResponse_id);
            this.btSelectBrand.setSelected(true);
            this.btSelectBrand.setCompoundDrawablesWithIntrinsicBounds(null,
                    null, getResources().getDrawable(R.drawable.icon_down_arrow_orange_up), null);
        }

        // GoodsCode1 and GoodsCode2 extras are keys into the filter preferences. A source is sent
        // only when exactly one of the two stored values is non-empty; when both or neither are
        // set goodsSource stays "".
        String goodsSource = "";
        String goodsSource1 = YYApplication.getFilterPreferences().getString(GoodsCode1, "");
        String goodsSource2 = YYApplication.getFilterPreferences().getString(GoodsCode2, "");
        if (TextUtils.isEmpty(goodsSource1) && !TextUtils.isEmpty(goodsSource2)) {
            goodsSource = YYApplication.getFilterPreferences().getString(GoodsCode2, "");
        } else if (!TextUtils.isEmpty(goodsSource1) && TextUtils.isEmpty(goodsSource2)) {
            goodsSource = YYApplication.getFilterPreferences().getString(GoodsCode1, "");
        }

        // The stockByOnly and FSStockByOnly extras are likewise preference keys; the stored values
        // replace them before being sent and kept in the fields.
        stockByOnly = YYApplication.getFilterPreferences().getString(stockByOnly, "");
        FSStockByOnly = YYApplication.getFilterPreferences().getString(FSStockByOnly, "");
        mStockByOnly = stockByOnly;
        mFSStockByOnly = FSStockByOnly;
        mGoodSource = goodsSource;
        String isSpecStore = mIsSpecStore;


        // Sent as the text "true" or "false".
        String reserveFlag = isNeedInvoice + "";
        YYURL url = URLApi.urlB2cMobileGoodsListGoods(isSpecStore, mAreaId1, mAreaId2, "true", categoryGoods, categoryId, wearingCategoryId, categoryLevel, brandId, carModelId, priceOrder, keyWords, vin, oem, searchGeneral, stringGoodsAttribute, pageInfo.pageNo, goodNames, gbc, gbn, carLogoId, carBrandId, carSeriesId, stockByOnly, FSStockByOnly, goodsSource, reserveFlag);
        this.baseHttpJson.sendPOST(url, kHttp_list);

        // Shows the refresh indicator until responseJsonSuccess or responseJsonFail calls
        // onRefreshComplete.
        if (this.listview != null) {
            this.listview.setRefreshing();
        }

        // A carSelect extra with an id opens the brand drawer for that car logo through loadAll;
        // an empty JSON object has no id and is skipped.
        if (!TextUtils.isEmpty(carSelect)) {
            JSONObject jsonCarSel = new JSONObject(carSelect);
            YYLog.i(" --- jsonCarSel --- " + jsonCarSel);
            if (jsonCarSel != null) {
                if (!jsonCarSel.isNull("id")) {
                    selCarLogoId = jsonCarSel.stringForKey("id");
                    loadAll();
                }
            }
        }
    }

    /**
     * Fetches the car logo letter list, finds the logo whose id equals selCarLogoId, records it in
     * slot 0 of selectedIds and opens FilterBrandCarOneFragment in the right drawer with that
     * logo's brand list. It stops at the first match; with no match nothing opens.
     */
    private void loadAll() {
        HttpRequest.listCarLogo(HttpParams.listCarLogo(selCarLogoId, "", ""))
                .subscribe(new ProgressSubscriber<String>(MaintainGoodsListActivity.this) {
                    @Override
                    public void onNext(String s) {
                        JSONObject jsonObject = new JSONObject(s);
                        JSONArray arrayAll = jsonObject.arrayForKey(kResponse_letterList);
                        if (arrayAll.length() == 0) {
                            return;
                        }
                        // Overwriting carSelect on the activity intent with an empty object means
                        // a later loadGoodsList that reads this same Intent finds no id and does
                        // not reopen the drawer.
                        getIntent().putExtra("carSelect", new JSONObject().toString());
                        if (intentFilter == null) {
                            intentFilter = getIntent();
                        }
                        for (int i = 0; i < arrayAll.length(); i++) {
                            JSONObject jsonObject1 = arrayAll.getJSONObject(i);
                            JSONArray carLogoList = jsonObject1.arrayForKey(kResponse_carLogoList);
                            for (int j = 0; j < carLogoList.length(); j++) {
                                JSONObject jsonLogo = carLogoList.getJSONObject(j);
                                String sId = jsonLogo.stringForKey(kResponse_id);
                                String sName = jsonLogo.stringForKey(kResponse_name);
                                if (selCarLogoId.equals(sId)) {
                                    JSONArray carBrandList = jsonLogo.arrayForKey(kResponse_carBrandList);
                                    drawerLayout.openDrawer(Gravity.RIGHT);
                                    saveIds(0, selCarLogoId);
                                    JSONObject map = new JSONObject();
                                    map.put("id", selCarLogoId);
                                    map.put("name", sName);
                                    FilterBrandCarOneFragment oneFragment = FilterBrandCarOneFragment.newInstance();
                                    oneFragment.setData(carBrandList, map, intentFilter, "1");
                                    FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
                                    tx.add(R.id.menu_content_right, oneFragment);
                                    // commitAllowingStateLoss lets the transaction go through even
                                    // when the response arrives after the activity's state has
                                    // been saved, where commit would throw.
                                    tx.commitAllowingStateLoss();
                                    return;
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Requests arrival cycles for goods ids in the form "id:1,id:1". Each array element is
     * expected to hold one key, goods id to text; empty objects are skipped and only the first key
     * of the rest is read. Results go into arrivalMap, which getCellView copies into each row.
     */
    private void loadArrivalCycle(String goodsIds) {
        HttpRequest.MAutoziLoadDeliveryCycleUrl(HttpParams.paramMAutoziDeliveryArrivalCycle(goodsIds, isNeedInvoice + ""))
                .subscribe(new ProgressSubscriber<String>(getContext(), false) {
                    // An empty onStart replaces whatever the base subscriber does at subscription
                    // start.
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onNext(String s) {
                        JSONObject jsonObject = new JSONObject(s);
                        JSONArray arrivalCycles = jsonObject.arrayForKey("arrivalCycles");
                        if (arrivalCycles != null) {
                            for (int i = 0; i < arrivalCycles.length(); i++) {
                                JSONObject obj = arrivalCycles.getJSONObject(i);
                                if ("{}".equals(obj.toString())) {
                                    continue;
                                }
                                Iterator<String> iterator = obj.keys();
                                String key = iterator.next();
                                String value = obj.getString(key);
                                arrivalMap.put(key, value);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                });

    }

    /**
     * Reads an object mapping goods id to stock and stores each value in arrivalMap with the "库存："
     * prefix, so stock text is shown in the same row field as arrival cycles; the ids come from
     * rows that are not source "1" or "11".
     */
    private void loadJyjStock(String goodsIds) {
        HttpRequest.MAutoziLoadGetJyjReserveUrl(HttpParams.paramMAutoziDeliveryArrivalCycle(goodsIds, isNeedInvoice + ""))
                .subscribe(new ProgressSubscriber<String>(getContext(), false) {
                    @Override
                    public void onNext(String s) {
                        JSONObject jsonObject = new JSONObject(s);
                        JSONObject object = jsonObject.getJSONObject("arrivalCycles");
                        Iterator<String> stringIterator = object.keys();
                        while (stringIterator.hasNext()) {
                            String key = stringIterator.next();
                            arrivalMap.put(key, "库存：" + object.stringForKey(key));
                        }
                        YYLog.d(MaintainGoodsListActivity.class.getSimpleName() + " " + arrivalMap.toString());
                        adapter.notifyDataSetChanged();
                    }
                });
    }


    /**
     * Fetches promotions for the page's source "1"/"11" goods. On page 1 the collected promotions
     * start over; the new entries are appended and every collected entry is reindexed by id into
     * mPromotionMap, which itself is cleared when a page-1 list response arrives.
     */
    private void getGoodsListPromotions(String goodsIds) {
        RequestInfo info = URLApi.urlB2cMobileGoodsListPromotions(goodsIds);
        this.sendPostRequest(info, new ApiHandler(this) {
            @Override
            public void onSuccess(YYResponse response) {
                if (response.isSuccess()) {
                    JSONArray promotionList = response.data.arrayForKey(kResponse_proList);
                    if (mPromotionData == null) {
                        mPromotionData = new JSONArray();
                    }
                    if (pageInfo.pageNo == 1) {
                        mPromotionData = new JSONArray();
                    }
                    mPromotionData.append(promotionList);
                    for (int i = 0; i < mPromotionData.length(); i++) {
                        JSONObject jsonObject = mPromotionData.getJSONObject(i);
                        mPromotionMap.put(jsonObject.stringForKey(kResponse_id), jsonObject);
                    }
                    adapter.notifyDataSetChanged();

                }

            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                YYLog.i("--------返回数据失败");
            }
        });
    }

    /**
     * Opens goods details, passing the id, code and name of the first carModel tag in the filter
     * bar, if any, so details can be shown for the chosen vehicle.
     */
    private void startGoodsInfo(String id) {
        Intent intent = new Intent(getContext(), MallGoodsInfoAcrivity.class);
        if (arrayFilter.size() > 0) {
            for (JSONObject jsonObject : arrayFilter) {
                String key = jsonObject.stringForKey("key");
                if ("carModel".equals(key)) {
                    intent.putExtra("carModelId", jsonObject.stringForKey("id"));
                    intent.putExtra("carModelCode",jsonObject.stringForKey("carModelCode"));
                    intent.putExtra("carModelName", jsonObject.stringForKey("name"));
                    break;
                }
            }
        }
        intent.putExtra("isNeedInvoice", isNeedInvoice);
        intent.putExtra("goodsId", id);
        startActivity(intent);
    }

    /**
     * Single click handler for the activity's views and for the add-to-cart and row views inside
     * list cells, chosen by view id.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.navigation_bar_left_button) {
            finish();
        } else if (v.getId() == R.id.tv_go_inquiry) {// 去询价
            // The activity intent's car model wins over intentFilter's; "{}" is used when neither
            // has one so the parse below succeeds and all fields read as empty.
            String carmodel;
            if (TextUtils.isEmpty(getIntent().getStringExtra("carModel"))) {
                carmodel = intentFilter.getStringExtra("carModel");
            } else {
                carmodel = getIntent().getStringExtra("carModel");
            }
            if (TextUtils.isEmpty(carmodel)) {
                carmodel = "{}";
            }

            JSONObject obj = new JSONObject(carmodel);
            ArrayList<InquiryBean> list = new ArrayList<>();
            // With the "全部" menu entry (empty id) the current keyWords filter is used as the
            // inquiry item, otherwise the menu entry's name; when that text is empty no item is
            // passed and the list argument becomes null.
            if (wearingCategoryBean != null && !TextUtils.isEmpty(TextUtils.isEmpty(wearingCategoryBean.id) ? mapFilter.get("keyWords") : wearingCategoryBean.name)) {
                list.add(new InquiryBean("", TextUtils.isEmpty(wearingCategoryBean.id) ? mapFilter.get("keyWords") : wearingCategoryBean.name));
            }
            JyjInquiryActivity.startActivity(list.size() == 0 ? null : list, obj.stringForKey("id"), obj.stringForKey("name"), obj.stringForKey("imagePath"), null, null, obj.stringForKey(kResponse_boxType));


        } else if (v.getId() == R.id.navigation_bar_right_button) {
            if (!isLogined()) {
                NavigateUtils.startLoginActivity(this);
            } else {
                this.startActivity(CommonCartActivity.class);
            }
        } else if (v.getId() == R.id.radio_select_carModel) {

            if (intentFilter == null) {
                intentFilter = getIntent();
            }
            // Each drawer branch adds a new fragment into menu_content_right and hands it
            // intentFilter, which the fragment reads for the current filter values.
            drawerLayout.openDrawer(Gravity.RIGHT);
            SelectCarModelFragment selectCarModelFragment = SelectCarModelFragment.newInstance();
            selectCarModelFragment.setData(intentFilter);
            FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
            tx.add(R.id.menu_content_right, selectCarModelFragment);
            tx.commitAllowingStateLoss();

        } else if (v.getId() == R.id.radio_select_category) {
            if (intentFilter == null) {
                intentFilter = getIntent();
            }
            drawerLayout.openDrawer(Gravity.RIGHT);

            CategoryFragment selectCategoryFragment = CategoryFragment.newInstance();
            selectCategoryFragment.setData(intentFilter);
            FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
            tx.add(R.id.menu_content_right, selectCategoryFragment);
            tx.commitAllowingStateLoss();

        } else if (v.getId() == R.id.radio_select_brand) {
            if (intentFilter == null) {
                intentFilter = getIntent();
            }
            drawerLayout.openDrawer(Gravity.RIGHT);

            BrandFragment selectBrandFragment = BrandFragment.newInstance();
            selectBrandFragment.setData(intentFilter);
            FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
            tx.add(R.id.menu_content_right, selectBrandFragment);
            tx.commitAllowingStateLoss();


        } else if (v.getId() == R.id.button_cart) {
            this.startActivity(CommonCartActivity.class);
        } else if (v.getId() == R.id.left_button) {
            // Starts the VIN scanner from the activity returned by ActivityManager with request
            // code 1002; when that is this activity, onActivityResult case 1002 handles the
            // result.
            Intent intent = new Intent(ActivityManager.getActivity(), ORCCameraActivity.class);
            intent.putExtra("scan_type", "VIN");
            ActivityManager.getActivity().startActivityForResult(intent, 1002);

        } else if (v.getId() == R.id.textView_add_cart) {
            if (!this.isLogined()) {
                NavigateUtils.startLoginActivity(this);
            } else {
                // The tag is the row JSON set in getCellView, which already carries promotionId
                // and arrivalCycle merged from the side requests; goodsNum defaults to 1 when
                // absent.
                JSONObject jsonGoods = (JSONObject) v.getTag();
                String goods_id = jsonGoods.stringForKey("id");
                String goodsSource = jsonGoods.stringForKey(kResponse_goodSource);
                String strPromotionId = jsonGoods.stringForKey(kResponse_promotionId);
                int setGoodsNum = jsonGoods.getInt("goodsNum", 1);
                String arrialCycle = jsonGoods.stringForKey("arrivalCycle");

                // Sources "1" and "11" are added with the row's quantity and promotion, source "2"
                // always with quantity "1"; any other source is not added.
                if ("1".equals(goodsSource) || ("11").equals(goodsSource)) {
                    this.cart.addToCart(goods_id, setGoodsNum + "", strPromotionId, this.tvAddCartAnimation, navigationRightButton);
                } else if ("2".equals(goodsSource)) {
                    jyjCart.addToCart(goods_id, "1", this.tvAddCartAnimation, navigationRightButton);
                }
                loginOutCartCount();
            }
        } else if (v.getId() == R.id.layout_goods_item) {
            final JSONObject jsonGoods = (JSONObject) v.getTag();
            String goods_id = jsonGoods.stringForKey("id");
            String goodsSource = jsonGoods.stringForKey(kResponse_goodSource);

            if ("2".equals(goodsSource)) {
                JyjGoodsInfoAcrivity.start(getContext(), goods_id);
            } else {
                startGoodsInfo(goods_id);
            }
        } else if (v.getId() == R.id.imageview_to_top) {
            // Scrolls to the first row and resets the header's top margin to 0.
            final ListView listView = this.listview.getRefreshableView();
            listView.smoothScrollToPosition(0);
            setMarginTop(0);
        } else if (v.getId() == R.id.tv_spinner || v.getId() == R.id.yy_navigation_bar_text) {
            // The search screen opens on the search type currently chosen: 0 keyword, 1 VIN, 2 OE,
            // defaulting to 0 when no tag has been set yet.
            int spinnerPosition = 0;
            if (tvSpinner.getTag() != null) {
                spinnerPosition = (int) tvSpinner.getTag();
            }

            Intent intent = new Intent(getContext(), MallGoodsSearchActivity.class);
            intent.putExtra("selectedItemPosition", spinnerPosition);
            intent.putExtra("formPage", getClass().getSimpleName());
            startActivityForResult(intent, 1004);

        } else if (v.getId() == R.id.iv_fragmentpage_voice) {
            startActivityForResult(VoiceRegActivity.class, 1005);
        } else if (v.getId() == R.id.ll_select_fliter) {
            drawerLayout.openDrawer(Gravity.RIGHT);
            FilterFragment filterFragment = FilterFragment.newInstance(mAreaId1, mAreaId2);
            filterFragment.setData(intentFilter);
            FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
            tx.add(R.id.menu_content_right, filterFragment);
            tx.commitAllowingStateLoss();

        }
    }


    /**
     * Shows a quantity dialog prefilled with the number passed as position. On confirm, empty or
     * non-digit text is ignored, a value too large for int fails to parse and is ignored, and 0
     * becomes 1; the result is written to the row's goodsNum and shown on the picker. Example: "0"
     * gives 1, "12a" changes nothing.
     */
    private void showNumInputDialog(final JSONObject jsonObject, int position, View v) {

        final HorizontalPicker horizontalPicker = (HorizontalPicker) v;
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());

        View v1 = View.inflate(this.getContext(), R.layout.hpicker_dialog, null);
        builder.setView(v1);
        this.editNum = (EditText) v1.findViewById(R.id.edittext_number);

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                String strGoodNum = editNum.getText().toString();
                if (TextUtils.isEmpty(strGoodNum)) {
                    return;
                }

                if (TextUtils.isDigitsOnly(strGoodNum)) {
                    int numChanged;
                    try {
                        numChanged = Integer.parseInt(strGoodNum);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    numChanged = numChanged <= 0 ? 1 : numChanged;
                    jsonObject.put("goodsNum", numChanged);
                    horizontalPicker.setValue(numChanged);
                    YYLog.i(" --- tfytft --- ");
                }

            }
        });
        builder.setNegativeButton("取消", null);
        this.editNum.setText(String.valueOf(position));
        this.editNum.setSelection(String.valueOf(position).length());
        this.editNum.setTag(jsonObject);
        builder.show();

    }

    /**
     * Goods id to display text from the arrival-cycle and stock requests; cleared when a page-1
     * list response arrives.
     */
    private Map<String, String> arrivalMap = new HashMap<>();

    /**
     * Any of the send, done or search IME actions, or an Enter key-down, runs a fresh search. All
     * filters are cleared first, apart from the secondWearingCategory tag, then the typed text is
     * stored under keyWords, vin or oem according to the search type, and page 1 is loaded.
     * Returning false leaves the default IME handling in place.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
            this.clearFilter();
            // clearFilter has just swapped intentFilter for a new Intent, so the text is stored on
            // the new one.
            this.intentFilter.putExtra(getFiterName(), v.getText().toString());
            this.addKeyWord(this.intentFilter, this.arrayFilter, getFiterName());
            this.pageInfo.pageNo = 1;
            this.refreshFilterState();
            this.loadGoodsList();
        }
        return false;
    }

    /**
     * Maps the search type tag to a filter key: 0 keyWords, 1 vin, 2 oem, any other value
     * keyWords.
     */
    private String getFiterName() {
        int position = (int) tvSpinner.getTag();
        String name = "";
        switch (position) {
            case 0:
                name = "keyWords";
                break;
            case 1:
                name = "vin";
                break;
            case 2:
                name = "oem";
                break;
            default:
                name = "keyWords";
                break;

        }
        return name;
    }

    @Override
    public void responseJsonFail(String info, int requestTag) {
        super.responseJsonFail(info, requestTag);
        this.listview.onRefreshComplete();
    }

    /**
     * Handles the list reply (kHttp_list) and the car logo reply (kHttp_all). The empty view is
     * attached on every reply so an empty result shows viewEmpty.
     */
    @Override
    public void responseJsonSuccess(YYResponse response, int requestTag) {
        this.listview.onRefreshComplete();
        this.listview.getRefreshableView().setEmptyView(this.viewEmpty);
        if (!response.isSuccess()) {
            this.listview.setVisibility(View.VISIBLE);
        } else {
            switch (requestTag) {
                case kHttp_list: {
                    JSONArray arrayTemp = response.data.arrayForKey(YYResponse.kResponse_list);
                    String categoryLevel = response.data.stringForKey(kResponse_wearingCategoryLevel);
                    String carModelId = response.data.stringForKey("carModelId");
                    String carModelName = response.data.stringForKey("carModelName");
                    // When the server resolves a car model and a vin filter is active, the car
                    // model button shows that model and a vin tag is put first in the bar, unless
                    // an identical tag is already first.
                    if (!TextUtils.isEmpty(carModelId) && !TextUtils.isEmpty(carModelName)) {
                        if (!TextUtils.isEmpty(mapFilter.get("vin"))) {
                            this.btSelectCarModel.setText(carModelName);
                            this.btSelectCarModel.setSelected(true);
                            JSONObject VINData = new JSONObject();
                            VINData.put("name", carModelName);
                            VINData.put("id", carModelId);
                            VINData.put("key", "vin");
                            VINData.put("type", "0");
                            if (arrayFilter.size() == 0) {
                                arrayFilter.add(0, VINData);
                            } else {
                                if (!VINData.toString().equals(arrayFilter.get(0).toString())) {
                                    arrayFilter.add(0, VINData);
                                }
                            }

                        }

                    }

                    // Derived from the goods source resolved in loadGoodsList: "1" fills only
                    // mSelfSell, "2" only mJyjSell, anything else sets both to "3".
                    String goodsSource = mGoodSource;
                    if ("1".equals(goodsSource)) {
                        mSelfSell = mGoodSource;
                        mJyjSell = "";
                    } else if ("2".equals(goodsSource)) {
                        mJyjSell = mGoodSource;
                        mSelfSell = "";
                    } else {
                        mJyjSell = "3";
                        mSelfSell = "3";
                    }
                    // Stored so that setData can pass the server's wearingCategoryLevel to drawer
                    // fragments.
                    this.intentFilter.putExtra(kResponse_wearingCategoryLevel, categoryLevel);
                    this.arrayGoodsAttributes = response.data.arrayForKey(kResponse_attributes);
                    if (arrayTemp.length() == 0) {
                        this.viewToTop.hide();
                    }

                    // Example: a reply with pageNo 2 and totalPages 5 shows "2/5" and switches to
                    // BOTH so pulling up loads page 3; on the last page only pull-down stays
                    // enabled. A page-1 reply drops earlier rows, promotions and arrival texts.
                    this.pageInfo = response.pageInfo;
                    if (pageInfo.pageNo == 1) {
                        this.arrayData = new JSONArray();
                        this.mPromotionMap.clear();
                        arrivalMap.clear();
                    }

                    this.viewPage.setText(this.pageInfo.pageNo + "/" + this.pageInfo.totalPages);
                    loadMoreAble = this.pageInfo.totalPages > this.pageInfo.pageNo ? true : false;
                    this.listview.setMode(loadMoreAble ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START);
                    this.arrayData.append(arrayTemp);
                    this.adapter.notifyDataSetChanged();
                    this.refreshGoodsAttributes();
                    this.refreshFilterState();

                    // Builds id lists from this page only. Sources "1" and "11" go into goodsId
                    // ("a,b") and circleGoodsId ("a:1,b:1"), every other row into stockGoodsId
                    // ("c:1"); the trailing comma is then cut from each.
                    StringBuilder goodsId = new StringBuilder();
                    StringBuilder circleGoodsId = new StringBuilder();
                    StringBuilder stockGoodsId = new StringBuilder();
                    for (int i = 0; i < arrayTemp.length(); i++) {
                        JSONObject goodItem = arrayTemp.getJSONObject(i);
                        if ("1".equals(goodItem.stringForKey(kResponse_goodSource))
                                || ("11").equals(goodItem.stringForKey(kResponse_goodSource))) {
                            goodsId.append(goodItem.stringForKey("id")).append(",");
                            circleGoodsId.append(goodItem.stringForKey("id")).append(":").append(1).append(",");
                        } else {
                            stockGoodsId.append(goodItem.stringForKey("id")).append(":").append(1).append(",");
                        }
                    }
                    if (circleGoodsId.length() > 0) {
                        circleGoodsId.replace(circleGoodsId.length() - 1, circleGoodsId.length(), "");
                    }

                    if (goodsId.length() > 0) {
                        goodsId.replace(goodsId.length() - 1, goodsId.length(), "");
                    }

                    if (stockGoodsId.length() > 0) {
                        stockGoodsId.replace(stockGoodsId.length() - 1, stockGoodsId.length(), "");
                    }


                    YYLog.d(getClass().getName() + "-->" + circleGoodsId);
                    // Arrival cycles, stock and RDC data are requested only for logged-in users;
                    // promotions, suitable car types and cart quantities are requested every time,
                    // with goodsId possibly empty.
                    if (YYUser.getInstance().isLogined()) {
                        if (!TextUtils.isEmpty(circleGoodsId)) {
                            loadArrivalCycle(circleGoodsId.toString());
                        }
                        if (!TextUtils.isEmpty(stockGoodsId)) {
                            loadJyjStock(stockGoodsId.toString());
                        }
                    }
                    getGoodsListPromotions(goodsId.toString());

                    listSuitCarTYpe(goodsId.toString());
                    shoppingCartGoodsNum(goodsId.toString());
                    if (isLogined()) {
                        getRdcInfos(goodsId.toString());
                    }
                    break;
                }
                // Same handling as loadAll: finds the car logo matching selCarLogoId and opens its
                // brand list in the right drawer.
                case kHttp_all: {
                    JSONArray arrayAll = response.data.arrayForKey(kResponse_letterList);
                    if (arrayAll.length() == 0) {
                        return;
                    }
                    getIntent().putExtra("carSelect", new JSONObject().toString());
                    if (intentFilter == null) {
                        intentFilter = getIntent();
                    }
                    for (int i = 0; i < arrayAll.length(); i++) {
                        JSONObject jsonObject = arrayAll.getJSONObject(i);
                        JSONArray carLogoList = jsonObject.arrayForKey(kResponse_carLogoList);
                        for (int j = 0; j < carLogoList.length(); j++) {
                            JSONObject jsonLogo = carLogoList.getJSONObject(j);
                            String sId = jsonLogo.stringForKey(kResponse_id);
                            String sName = jsonLogo.stringForKey(kResponse_name);
                            if (selCarLogoId.equals(sId)) {
                                JSONArray carBrandList = jsonLogo.arrayForKey(kResponse_carBrandList);
                                drawerLayout.openDrawer(Gravity.RIGHT);
                                saveIds(0, selCarLogoId);
                                JSONObject map = new JSONObject();
                                map.put("id", selCarLogoId);
                                map.put("name", sName);

                                FilterBrandCarOneFragment oneFragment = FilterBrandCarOneFragment.newInstance();
                                oneFragment.setData(carBrandList, map, intentFilter, "1");
                                FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
                                tx.add(R.id.menu_content_right, oneFragment);
                                tx.commitAllowingStateLoss();
                                return;

                            }
                        }
                    }

                    break;
                }

                default:
                    break;
            }
        }
    }

    /**
     * Adds the page's suitable car types to mSuitCarTypes, clearing first when the current page is
     * 1; the page is read when the reply arrives, not when the request was made.
     */
    private void listSuitCarTYpe(String goodsIds) {
        HttpRequest.listSuitCarType(HttpParams.paramGoodsIds(goodsIds))
                .subscribe(new ProgressSubscriber<SuitCarTypeBean>(MaintainGoodsListActivity.this) {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onNext(SuitCarTypeBean carTypeBean) {
                        if (pageInfo.pageNo == 1) {
                            mSuitCarTypes.clear();
                        }
                        mSuitCarTypes.addAll(carTypeBean.list);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Side data keyed by goods id: suitable car types and RDC stock and arrival entries, appended
     * per page and cleared on page 1 by their responses.
     */
    private ArrayList<SuitCarTypeBean.SuitCarType> mSuitCarTypes = new ArrayList<SuitCarTypeBean.SuitCarType>();
    private ArrayList<RdcBean.Rdc> mRdcs = new ArrayList<RdcBean.Rdc>();
    /**
     * Recomputed from pageNo and totalPages after each list reply; loadFilter sets it to false
     * while a new query is pending.
     */
    private boolean loadMoreAble = true;

    /**
     * Linear scan returning the first entry whose id matches, or null when the goods has no entry
     * yet.
     */
    private SuitCarTypeBean.SuitCarType getSuitCarTypeById(String id) {
        SuitCarTypeBean.SuitCarType carType = null;
        for (SuitCarTypeBean.SuitCarType type : mSuitCarTypes) {
            if (type.id.equals(id)) {
                carType = type;
                break;
            }
        }
        return carType;
    }

    private void shoppingCartGoodsNum(String goodsIds) {
        HttpRequest.shoppingCartGoodsNum(HttpParams.paramGoodsIds(goodsIds))
                .subscribe(new ProgressSubscriber<CartGoodsNumBean>(this) {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onNext(CartGoodsNumBean cartGoodsNumBean) {
                    }
                });
    }

    /**
     * RDC info for logged-in users, with the invoice flag sent as "1" or "0"; rows match entries
     * by sourceId through getRdcById.
     */
    private void getRdcInfos(String goodsIds) {
        HttpRequest.getRdcInfos(HttpParams.paramStoreIds(goodsIds, isNeedInvoice ? "1" : "0"))
                .subscribe(new ProgressSubscriber<RdcBean>(this) {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onNext(RdcBean rdcBean) {
                        if (pageInfo.pageNo == 1) {
                            mRdcs.clear();
                        }
                        mRdcs.addAll(rdcBean.list);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Linear scan on sourceId; null means the row hides its stock and arrival texts.
     */
    private RdcBean.Rdc getRdcById(String goodsId) {
        RdcBean.Rdc rdc = null;
        for (RdcBean.Rdc itemRdc : mRdcs) {
            if (itemRdc.sourceId.equals(goodsId)) {
                rdc = itemRdc;
                break;
            }
        }
        return rdc;
    }


    private String mJyjSell;
    private String mSelfSell;
    /**
     * onCreate overwrites this with the isSpecStore extra, which is null when the extra is absent;
     * the value is sent with the list and menu requests.
     */
    private String mIsSpecStore = "0";

    /**
     * Rebuilds mapFilter, mapAttrbute, mapBrand and the tag bar from the extras of the given
     * intent. Tags are added in a fixed order: keyword, OE, VIN, general or car model, brands,
     * categories, goods name fields, car logo and series, then attributes, with the trailing 重置
     * entry added last by refreshFilterState.
     */
    private void initFilterList(Intent intent) {
        Bundle bundle = intent.getExtras();
        // Later checks win, so with both keyWords and oem present the label ends as OE.
        if (!TextUtils.isEmpty(intent.getStringExtra("keyWords"))) {
            this.editText.setText("配件名称、品类、品牌、配件OE号、VIN码");
            tvSpinner.setText("关键词");
            tvSpinner.setTag(0);
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("vin"))) {
            this.editText.setText("配件名称、品类、品牌、配件OE号、VIN码");
            tvSpinner.setText("VIN");
            tvSpinner.setTag(1);
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("oem"))) {
            this.editText.setText("配件名称、品类、品牌、配件OE号、VIN码");
            tvSpinner.setText("OE");
            tvSpinner.setTag(2);

        }

        this.mapFilter.clear();
        this.mapAttrbute.clear();
        this.mapBrand.clear();

        ArrayList<JSONObject> arrayTemp = new ArrayList<JSONObject>();
        addFilter(intent, arrayTemp, "keyWords");
        addFilter(intent, arrayTemp, "oem");
        addFilter(intent, arrayTemp, "vin");


        // The general flag is stored as "1" or ""; when set it replaces the car model tag with a
        // "通用件" tag and drops any vin value.
        boolean isCommon = intent.getBooleanExtra("general", false);
        this.mapFilter.put("general", isCommon ? "1" : "");
        if (isCommon) {
            arrayTemp.add(MallFilter.creatFilter("general", "", "通用件"));
            this.mapFilter.remove("vin");
        } else {
            addFilter(intent, arrayTemp, "carModel");
        }
        String stringKeyWords = intent.getStringExtra("brandData");
        YYLog.i("addKeyWord brandData " + stringKeyWords);
        if (!TextUtils.isEmpty(stringKeyWords)) {
            JSONObject jsonFilter = new JSONObject(stringKeyWords);
            jsonFilter.put("key", "brandData");
            String strBrandIds = jsonFilter.stringForKey("id");
            String strBrandNames = jsonFilter.stringForKey("name");
            // Ids and names are split in parallel with limit -1 so empty trailing parts keep their
            // slots; names must have at least as many parts as ids or names[i] throws. Example:
            // ids "3,7", names "X,Y" give two brand tags.
            String[] ids = strBrandIds.split(",", -1);
            String[] names = strBrandNames.split(",", -1);


            for (int i = 0; i < ids.length; i++) {
                JSONObject jsonFilterBrand = new JSONObject();
                jsonFilterBrand.put("key", "brandData");
                jsonFilterBrand.put("id", ids[i]);
                jsonFilterBrand.put("name", names[i]);
                YYLog.e("Add jsonFilterBrand:" + jsonFilterBrand);
                arrayTemp.add(jsonFilterBrand);
                this.mapBrand.put(names[i], jsonFilterBrand);
            }

        }
        addFilter(intent, arrayTemp, "categoryData");
        addFilter(intent, arrayTemp, "secondCategory");
        addFilter(intent, arrayTemp, "wearingCategory");
        addFilter(intent, arrayTemp, "secondWearingCategory");
        addFilter(intent, arrayTemp, "goodsName");
        addFilter(intent, arrayTemp, "gbn");
        addFilter(intent, arrayTemp, "gbc");
        addFilter(intent, arrayTemp, "carLogoId");
        addFilter(intent, arrayTemp, "carSeriesId");

        String stringGoodsAttribute = intent.getStringExtra("goodsAttribute");
        YYLog.e("goodsAttribute: " + stringGoodsAttribute);
        if (!TextUtils.isEmpty(stringGoodsAttribute)) {
            this.arrayAttrbute = new JSONArray(stringGoodsAttribute);
            for (int i = 0; i < this.arrayAttrbute.length(); i++) {
                JSONObject jsonAttrItem = this.arrayAttrbute.getJSONObject(i);
                String strValue = jsonAttrItem.stringForKey(kResponse_value);
                String name = jsonAttrItem.stringForKey(kResponse_attrName);
                // Only attributes with a value become tags; the tag id is the attribute name,
                // which removeFilter uses to find the entry in mapAttrbute, and its label is
                // name:value.
                if (!TextUtils.isEmpty(strValue)) {
                    this.mapAttrbute.put(name, jsonAttrItem);

                    JSONObject jsonFilterAttr = new JSONObject();
                    jsonFilterAttr.put("key", "goodsAttribute");
                    jsonFilterAttr.put("id", name);
                    jsonFilterAttr.put("name", name + ":" + strValue);
                    YYLog.e("Add jsonFilterAttr:" + jsonFilterAttr);
                    arrayTemp.add(jsonFilterAttr);
                }
            }
        } else {
            this.arrayAttrbute = new JSONArray();
        }
        // vin is only kept when no car logo, series or model filter is set
        if (TextUtils.isEmpty(mapFilter.get("vin")) || !TextUtils.isEmpty(mapFilter.get("carSeriesId"))
                || !TextUtils.isEmpty(mapFilter.get("carLogoId")) || !TextUtils.isEmpty(mapFilter.get("carModel"))) {
            mapFilter.remove("vin");
        }
        // The bar list is replaced rather than edited, so tags added elsewhere, such as the vin
        // tag from responseJsonSuccess, do not survive a rebuild.
        this.arrayFilter = arrayTemp;
        this.refreshFilterState();

    }

    /**
     * Stores the raw text of the extra as the filter value, or "" when missing; unlike addFilter
     * it does not parse JSON or add a tag.
     */
    private void addKeyWord(Intent intent, ArrayList<JSONObject> arrayTemp, String key) {
        String stringKeyWords = intent.getStringExtra(key);
        YYLog.i("addKeyWord " + key + " " + stringKeyWords);
        if (!TextUtils.isEmpty(stringKeyWords)) {
            this.mapFilter.put(key, stringKeyWords);
        } else {
            this.mapFilter.put(key, "");
        }
    }

    /**
     * Keeps the tag bar consistent: the last secondWearingCategory tag is removed, a 重置 entry is
     * appended when real tags exist and it is not already last, and a lone 重置 entry is removed.
     * Examples: [brand] becomes [brand, 重置]; [重置] becomes []. The bar is hidden when empty.
     */
    private void refreshFilterState() {
        JSONObject removeObj = null;
        for (JSONObject jsonObject : arrayFilter) {
            String key = jsonObject.stringForKey("key");
            if ("secondWearingCategory".equals(key)) {
                removeObj = jsonObject;
            }
        }
        if (removeObj != null) {
            arrayFilter.remove(removeObj);
        }

        if (this.arrayFilter.size() > 0 && !this.arrayFilter.get(this.arrayFilter.size() - 1).stringForKey("name").equals("重置")) {
            JSONObject jsonFilterAttr = new JSONObject();
            jsonFilterAttr.put("key", "");
            jsonFilterAttr.put("id", "");
            jsonFilterAttr.put("name", "重置");
            this.arrayFilter.add(jsonFilterAttr);
        } else if (this.arrayFilter.size() == 1 && this.arrayFilter.get(0).stringForKey("name").equals("重置")) {
            this.arrayFilter.remove(0);
        }

        this.adapterFilter.notifyDataSetChanged();
        final boolean isFilterEmpty = this.arrayFilter.size() == 0;
        YYLog.i("isFilterEmpty:" + isFilterEmpty);
        this.layoutFilter.setVisibility(isFilterEmpty ? View.GONE : View.VISIBLE);
    }

    /**
     * Drops every offered attribute whose name is already chosen in mapAttrbute, then hides the
     * attribute row when nothing is left to offer.
     */
    private void refreshGoodsAttributes() {
        List<JSONObject> tempList = new ArrayList<JSONObject>();
        for (int i = 0; i < this.arrayGoodsAttributes.length(); i++) {
            JSONObject jsonObject = this.arrayGoodsAttributes.getJSONObject(i);
            String attrName = jsonObject.stringForKey(kResponse_attrName);
            if (!this.mapAttrbute.containsKey(attrName)) {
                tempList.add(this.arrayGoodsAttributes.getJSONObject(i));
            }
        }
        this.arrayGoodsAttributes = new JSONArray(tempList);

        this.adapterAttributes.notifyDataSetChanged();
        final boolean isAttributesEmpty = this.arrayGoodsAttributes.length() == 0;
        YYLog.i("isAttributesEmpty:" + isAttributesEmpty);
        this.layoutAttributes.setVisibility(isAttributesEmpty ? View.GONE : View.VISIBLE);
    }

    /**
     * Reads one filter extra, which may be a JSON object or plain text; plain text is wrapped by
     * MallFilter.creatFilter with the text as both id and name. Keywords with an empty name and
     * vin or oem names equal to exactly "VIN:" or "OE:" are skipped. The key is stamped on the
     * JSON and its id goes into mapFilter; vin is recorded there but gets no tag.
     */
    private void addFilter(Intent intent, ArrayList<JSONObject> array, String key) {
        String stringFilterData = intent.getStringExtra(key);
        YYLog.e("addFilter key: " + key + " Data: " + stringFilterData);
        if (!TextUtils.isEmpty(stringFilterData)) {
            JSONObject jsonFilter;

            try {
                jsonFilter = new JSONObject(stringFilterData);
            } catch (Exception e) {
                jsonFilter = MallFilter.creatFilter(key, stringFilterData, stringFilterData);
            }
            if (key.equals("keyWords")) {
                if (TextUtils.isEmpty(jsonFilter.stringForKey("name"))) {
                    return;
                }
            }
            if (key.equals("vin")) {
                if ("VIN:".equals(jsonFilter.stringForKey("name"))) {
                    return;
                }
            }
            if (key.equals("oem")) {
                if ("OE:".equals(jsonFilter.stringForKey("name"))) {
                    return;
                }
            }

            jsonFilter.put("key", key);
            if (!key.equals("vin")) {
                array.add(jsonFilter);
            }
            this.mapFilter.put(key, jsonFilter.stringForKey("id"));
        }
    }

    /**
     * Only RESULT_OK results are handled: code 0 applies returned filters, 1002 handles a VIN
     * scan, 1005 a voice search.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case kResult_filter:
                    this.intentFilter = data;
                    this.loadFilter(data);
                    break;
                case 1002:
                    // The scanner returns JSON whose key names the code type and whose id holds
                    // the scanned code; only "vin" is looked up, everything else shows the
                    // no-match toast.
                    String scanResult = data.getStringExtra("scan_result");
                    JSONObject jsonObject = new JSONObject(scanResult);
                    String type = jsonObject.stringForKey("key");
                    final String vinStr = jsonObject.stringForKey("id");
                    if ("vin".equals(type)) {
                        final SparseArray<SingleChioceAdapter.SingleItem> datas = new SparseArray<SingleChioceAdapter.SingleItem>();
                        HttpRequest.MAutoziGoodsGetCarModelListByVin(HttpParams.paramGetVin(vinStr, AppUtils.generateUniqueDeviceId(this)))
                                .subscribe(new ProgressSubscriber<VinResult>(getContext()) {
                                    @Override
                                    public void onNext(VinResult vinResult) {
                                        // Several matching car models open a single-choice dialog;
                                        // exactly one is applied directly; none shows the no-match
                                        // toast. Applying a model saves it to preferences, sets
                                        // the carModel extra, rebuilds filters and reloads.
                                        if (vinResult != null && vinResult.carModelList != null && vinResult.carModelList.size() > 1) {
                                            for (int i = 0; i < vinResult.carModelList.size(); i++) {
                                                VinResult.VINBean vinBean = vinResult.carModelList.get(i);
                                                SingleChioceAdapter.SingleItem singleItem = new SingleChioceAdapter.SingleItem(vinBean.carModelName, vinBean.carModelId, vinBean.carLogoUrl, vinBean.boxType,vinBean.carModelCode, false);
                                                datas.put(i, singleItem);
                                            }
                                            final SingleChioceAdapter adapter = new SingleChioceAdapter(datas);

                                            showAppSingleChioceDailog("选择车型", adapter, "取消", "确定", null, new YYBaseActivity.OnDialogRightButtonClickListener() {
                                                @Override
                                                public void onRightButtonClick() {
                                                    int pos = adapter.getCurrentSelectedPosition();
                                                    if (pos >= 0) {
                                                        SingleChioceAdapter.SingleItem item = datas.get(pos);
                                                        if (!TextUtils.isEmpty(item.name)) {
                                                            saveCarModelInfo(item.name, item.id, item.url, item.carType, item.carModelCode);
                                                            JSONObject carModel = new JSONObject();
                                                            carModel.put("id", item.id);
                                                            carModel.put("name", item.name);
                                                            carModel.put("boxType", item.carType);
                                                            carModel.put("carModelCode",item.carModelCode);
                                                            intentFilter.putExtra("carModel", carModel.toString());
                                                            initFilterList(intentFilter);
                                                            loadGoodsList();
                                                        }
                                                    }
                                                }
                                            });
                                        } else if (vinResult != null && vinResult.carModelList != null && vinResult.carModelList.size() == 1) {
                                            String carName = vinResult.carModelList.get(0).carModelName;
                                            if (!TextUtils.isEmpty(carName)) {
                                                saveCarModelInfo(vinResult.carModelList.get(0).carModelName,
                                                        vinResult.carModelList.get(0).carModelId,
                                                        vinResult.carModelList.get(0).carLogoUrl,
                                                        vinResult.carModelList.get(0).boxType,
                                                        vinResult.carModelList.get(0).carModelCode);
                                                JSONObject carModel = new JSONObject();
                                                carModel.put("id", vinResult.carModelList.get(0).carModelId);
                                                carModel.put("name", vinResult.carModelList.get(0).carModelName);
                                                carModel.put("boxType", vinResult.carModelList.get(0).boxType);
                                                carModel.put("carModelCode",vinResult.carModelList.get(0).carModelCode);
                                                intentFilter.putExtra("carModel", carModel.toString());
                                                initFilterList(intentFilter);
                                                loadGoodsList();
                                            }
                                        } else {
                                            ToastUtils.showToast("当前VIN码未匹配");
                                        }
                                    }
                                });
                    } else {
                        ToastUtils.showToast("当前VIN码未匹配");
                    }
                    break;
                case 1005://voice
                    // The spoken text becomes the keyWords extra; mapFilter is not rebuilt here,
                    // but onResume runs after this callback and rebuilds it from intentFilter
                    // before loading again.
                    String result = data.getStringExtra("resultText");
                    JSONObject json1 = MallFilter.creatFilter("keyWords", result, result);
                    intentFilter.putExtra("keyWords", json1.toString());
                    loadGoodsList();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Applies a new filter Intent. The current left-menu selection is written into it as
     * secondWearingCategory first, so menu choices survive drawer filter changes; then the filters
     * are rebuilt, the Intent becomes intentFilter, and page 1 is loaded.
     */
    @Override
    public void loadFilter(Intent data) {
        if (wearingCategoryBean != null) {
            JSONObject secondWearingCategory = new JSONObject();
            secondWearingCategory.put("name", wearingCategoryBean.name);
            secondWearingCategory.put("id", wearingCategoryBean.id);
            secondWearingCategory.put("imagePath", wearingCategoryBean.imagePath);
            secondWearingCategory.put("categoryLevel", 2);
            mapFilter.put("secondWearingCategory", secondWearingCategory.toString());
            data.putExtra("secondWearingCategory", mapFilter.get("secondWearingCategory"));

        }
        loadMoreAble = false;
        this.initFilterList(data);
        this.intentFilter = data;
        this.pageInfo.pageNo = 1;
        this.loadGoodsList();
    }

    @Override
    public void selectSort(SortBean sortBean) {

    }

    /**
     * Shows the page indicator with a fade-in while the list moves; on idle it fades out after a
     * delay.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            delayVisibility(viewPage, View.GONE);
        } else {
            viewPage.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.my_alpha_action_in));
            viewPage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Always hides the view after 2000 ms, whatever visibility is passed.
     */
    private void delayVisibility(final TextView viewPage, int gone) {
        viewPage.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewPage.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.my_alpha_action_out));
                viewPage.setVisibility(View.GONE);
            }
        }, 2000);
    }

    /**
     * Hides the to-top button while the first row is visible and updates the page indicator from
     * the last visible row. Example with pageSize 20: rows 15 to 24 visible give lastItem 24, 24 /
     * 20 = 1 remainder 4, so page 2; lastItem 40 gives exactly 2. The result is capped at the last
     * loaded page.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        ListView refreshableView = (ListView) view;
        boolean firstPosition = refreshableView.getFirstVisiblePosition() != 0;
        firstPosition = (!firstPosition);
        YYLog.d(firstPosition + "");
        if (firstPosition) {
            viewToTop.hide();
        }
        viewToTop.setVisibility(firstPosition ? View.GONE : View.VISIBLE);

        int lastItem = firstVisibleItem + visibleItemCount - 1;
        int currentPage = lastItem / pageInfo.pageSize;
        int remainder = lastItem % pageInfo.pageSize;
        if (remainder != 0) {
            currentPage += 1;
        }
        if (currentPage > this.pageInfo.pageNo) {
            currentPage = this.pageInfo.pageNo;
        }
        this.viewPage.setText(currentPage + "/" + this.pageInfo.totalPages);
    }

    /**
     * Filter-bar clicks remove one tag, or clear all for the 重置 entry, then reload page 1.
     * Attribute-row clicks open the attribute drawer with the clicked attribute (Attr), the
     * attributes still offered (goodsAttribute1) and those already chosen (goodsAttribute).
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        YYLog.i(" --- parent.getAdapter() --- " + parent.getAdapter());
        if (parent.getAdapter() == this.adapterFilter) {
            if (!this.arrayFilter.get(position).stringForKey("name").equals("重置")) {
                this.removeFilter(position);
            } else {
                this.clearFilter();
            }
            this.refreshFilterState();
            this.pageInfo.pageNo = 1;
            this.loadGoodsList();
        } else if (parent.getAdapter() == this.adapterAttributes) {
            String strAttriButes = view.getTag().toString();
            YYLog.i(" ------ " + view.getTag().toString());
            if (intentFilter == null) {
                intentFilter = getIntent();
            }
            String strAttrList = arrayGoodsAttributes.toString();
            intentFilter.putExtra("Attr", strAttriButes);
            intentFilter.putExtra("goodsAttribute1", strAttrList);
            intentFilter.putExtra("goodsAttribute", arrayAttrbute.toString());
            FilterMallConditionAttrFragment filterMallConditionAttrFragment = FilterMallConditionAttrFragment.newInstance();
            filterMallConditionAttrFragment.setData(intentFilter);
            drawerLayout.openDrawer(Gravity.RIGHT);
            FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
            tx.add(R.id.menu_content_right, filterMallConditionAttrFragment);
            tx.commitAllowingStateLoss();

        }
    }

    /**
     * Removes the tag at position and the matching filter from intentFilter. Any removal also
     * resets the search type to keyword and the search box text.
     */
    private void removeFilter(int position) {
        JSONObject jsonFilter = this.arrayFilter.get(position);
        String key = jsonFilter.stringForKey("key");
        String attrName = jsonFilter.stringForKey("name");
        tvSpinner.setText("关键词");
        tvSpinner.setTag(0);
        this.editText.setText("配件名称、品类、品牌、配件OE号、VIN码");
        if ("goodsAttribute".equals(key)) {
            String attrNames = jsonFilter.stringForKey("id");
            // The cleared value also clears the same object inside arrayAttrbute, so the
            // serialised array written back and the next request both leave this attribute out.
            if (this.mapAttrbute.containsKey(attrNames)) {
                JSONObject josnAttrItem = this.mapAttrbute.get(attrNames);
                josnAttrItem.put("value", "");
                this.mapAttrbute.remove(attrNames);
            }
            intentFilter.putExtra("goodsAttribute", this.arrayAttrbute.toString());
            this.arrayFilter.remove(position);
        } else if ("brandData".equals(key)) {
            attrName = jsonFilter.stringForKey("name");
            if (this.mapBrand.containsKey(attrName)) {
                this.mapBrand.remove(attrName);
                String strBrandIds = "";
                String strBrandNames = "";
                // Rebuilds brandData from the remaining brands; names and ids come from the same
                // loop, so positions stay paired. Example with A (id 1) then B (id 2) iterated:
                // names "B,A," trimmed to "B,A", ids "2 1 " trimmed and comma-joined to "2,1".
                Iterator<Map.Entry<String, JSONObject>> iter = mapBrand.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<String, JSONObject> entry = iter.next();
                    Object keys = entry.getKey();
                    Object val = entry.getValue();
                    strBrandNames = keys + "," + strBrandNames;
                    String strBrandId = ((JSONObject) val).stringForKey("id");
                    strBrandIds = strBrandId + " " + strBrandIds;
                }
                if (!TextUtils.isEmpty(strBrandIds)) {
                    JSONObject objectSelectedId = new JSONObject();

                    strBrandIds = strBrandIds.trim();
                    strBrandIds = strBrandIds.replace(" ", ",");
                    YYLog.i("strBrandIds" + strBrandIds);

                    strBrandNames = strBrandNames.substring(0, strBrandNames.length() - 1);
                    YYLog.i("strBrandNames" + strBrandNames);

                    objectSelectedId.put("id", strBrandIds);
                    objectSelectedId.put("name", strBrandNames);
                    intentFilter.putExtra("brandData", objectSelectedId.toString());
                } else {
                    intentFilter.putExtra("brandData", "");
                }

            }
            this.arrayFilter.remove(position);
        } else {
            // Removing the car model also blanks the stored carModelId so initView and onNewIntent
            // do not restore it.
            if ("carModel".equals(key)) {
                YYUser.getUserPreferences().edit().putString("carModelId", "").apply();
            }
            this.mapFilter.remove(key);
            this.intentFilter.putExtra(key, "");
            this.arrayFilter.remove(position);
            // A non-attribute, non-brand removal also removes every attribute tag from the bar and
            // resets the saved drawer ids to their placeholders.
            this.removeAttribute();
            selectedIds.set(0, "0");
            selectedIds.set(1, "-1");
            selectedIds.set(2, "-2");

        }
    }

    /**
     * Uses the iterator's remove so deleting while looping does not throw
     * ConcurrentModificationException.
     */
    private void removeAttribute() {
        Iterator<JSONObject> iter = this.arrayFilter.iterator();
        while (iter.hasNext()) {
            JSONObject jsonObject = iter.next();
            String key = jsonObject.stringForKey("key");
            if ("goodsAttribute".equals(key)) {
                iter.remove();
            }
        }
    }

    /**
     * Resets all filters to a fresh Intent carrying only isNeedInvoice true. The
     * secondWearingCategory tag object is put back into the bar, and wearingCategoryBean is left
     * alone, so the left-menu choice still applies to the next load.
     */
    private void clearFilter() {
        JSONObject category = null;
        for (JSONObject object : arrayFilter) {
            String key = object.stringForKey("key");
            if ("secondWearingCategory".equals(key)) {
                category = object;
                break;
            }
        }

        this.arrayFilter.clear();
        if (category != null) {
            arrayFilter.add(category);
        }


        this.mapAttrbute.clear();
        this.mapFilter.clear();
        this.arrayAttrbute = new JSONArray();
        this.intentFilter = new Intent();
        intentFilter.putExtra("isNeedInvoice", true);
        if (getIntent().getExtras() != null) {
            getIntent().getExtras().clear();
        }
        // Makes the fresh Intent the activity's own, so later getIntent calls in onClick, loadAll
        // and setFilter read it.
        setIntent(intentFilter);
        YYApplication.getFilterPreferences().edit().putString("仅看有货", "").apply();
        // Also forgets the saved car model so it is not restored from preferences later.
        saveCarModelInfo("", "", "", "", "");
    }

    /**
     * Pull-down restarts from page 1; pull-up asks for the next page, and responseJsonSuccess
     * appends it.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        this.pageInfo.pageNo = 1;
        this.loadGoodsList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        this.pageInfo.pageNo++;
        this.loadGoodsList();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Guards the quantity field: any non-digit text clears it and shows a toast; the clearing call
     * re-enters with empty text, which passes the check.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(s) && !TextUtils.isDigitsOnly(s) && this.editNum != null) {
            this.editNum.setText("");
            showToast("请输入有效的数字");

        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Reloads from the activity's current intent without rebuilding mapFilter or resetting the
     * page number.
     */
    public void setFilter() {
        this.intentFilter = getIntent();
        loadGoodsList();
    }

    @Override
    public boolean isUseCloseGesture() {
        return false;
    }

    /**
     * Measures the header once the window has focus and its layout is known; the value is the
     * start offset for the slide-in animation.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        titleHeight = viewHeaders.getHeight();
        YYLog.i(" --- onWindowFocusChanged titleHeight = " + titleHeight);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return dispathTouchEvent1(ev);
    }




    /**
     * Every event goes to the normal dispatch first, so children always get touches. During an
     * animation, with the drawer open, or with fewer than 8 rows, nothing more happens. On a move
     * that is mostly vertical, dX under 8 and dY over 8 pixels since the previous event, the
     * header slides out for an upward finger move or back in for a downward one. Example: y 300 to
     * 280 with x change 3 hides a visible header.
     */
    private boolean dispathTouchEvent1(MotionEvent event) {
        super.dispatchTouchEvent(event);
        if (mIsAnim) {
            return true;
        }
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            return true;
        }

        if (this.arrayData != null && this.arrayData.length() < 8) {
            return true;
        }
        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();
        YYLog.i("x,y-------------------------------->" + x + "," + y);
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                this.lastY = y;
                this.lastX = x;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float dY = Math.abs(y - this.lastY);
                float dX = Math.abs(x - this.lastX);
                final boolean down = y > this.lastY;
                lastY = y;
                lastX = x;
                final boolean isUp = dX < 8 && dY > 8 && !mIsTitleHide && !down;
                final boolean isDown = dX < 8 && dY > 8 && mIsTitleHide && down;
                if (isUp) {
                    ObjectAnimator animator = ObjectAnimator.ofInt(viewHeaders, "translationY", 0, -viewHeaders.getHeight());
                    animator.setInterpolator(new AccelerateDecelerateInterpolator());
                    animator.setDuration(200);
                    animator.addUpdateListener(this);
                    animator.addListener(this);
                    animator.start();
                } else if (isDown) {
                    int[] f = new int[2];
                    YYLog.i("f[0]------------------------->" + f[0]);
                    f[0] = -titleHeight;
                    f[1] = 0;
                    ObjectAnimator animator = ObjectAnimator.ofInt(viewHeaders, "translationY", f);
                    animator.setDuration(200);
                    animator.setInterpolator(new AccelerateDecelerateInterpolator());
                    animator.addUpdateListener(this);
                    animator.addListener(this);
                    animator.start();
                } else {
                    return false;
                }
                // Flips the state immediately and blocks further gestures until onAnimationEnd
                // clears mIsAnim.
                mIsTitleHide = !mIsTitleHide;
                mIsAnim = true;
                break;
            }
            default:
                return false;
        }
        return false;
    }

    @Override
    public void onAnimationCancel(Animator arg0) {

    }

    /**
     * Unblocks header gestures once the slide has finished.
     */
    @Override
    public void onAnimationEnd(Animator arg0) {
        this.mIsAnim = false;
    }

    @Override
    public void onAnimationRepeat(Animator arg0) {
        YYLog.e("11111");
    }

    @Override
    public void onAnimationStart(Animator arg0) {
    }

    /**
     * Replaces the header's layout params with full width, wrap height and the given top margin.
     */
    private void setMarginTop(int parentMargin) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, parentMargin, 0, 0);
        this.viewHeaders.setLayoutParams(lp);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int v = (int) animation.getAnimatedValue();
        YYLog.i(v + "-------------------------------------------");
    }

    /**
     * Offered attributes row; each view is tagged with its attribute JSON, which onItemClick hands
     * to the attribute drawer.
     */
    class AttributesAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return arrayGoodsAttributes.length();
        }

        @Override
        public Object getItem(int position) {
            return arrayGoodsAttributes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView == null ? View.inflate(getContext(), R.layout.mall_adapter_good_attributes, null) : convertView;
            TextView textFilter = (TextView) view.findViewById(R.id.tv_attribute);
            JSONObject jsonItem = (JSONObject) this.getItem(position);
            YYLog.i("jsonItem:" + jsonItem);
            textFilter.setText(jsonItem.stringForKey(kResponse_attrName));
            textFilter.setTextColor(ContextCompat.getColor(MaintainGoodsListActivity.this, R.color.text_title_sub));
            textFilter.setTag(jsonItem);
            view.setTag(jsonItem);
            return view;
        }
    }

    /**
     * Filter tag bar. The 重置 entry is drawn as the reset text only when other entries exist; a
     * secondWearingCategory entry is hidden. Each tag view carries its JSON in tv_tag's tag.
     */
    class FilterAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return arrayFilter.size();
        }

        @Override
        public Object getItem(int position) {
            return arrayFilter.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final View view = convertView == null ? View.inflate(getContext(), R.layout.mall_adapter_good_tag, null) : convertView;
            JSONObject jsonItem = (JSONObject) this.getItem(position);

            String name = jsonItem.stringForKey("name");
            String key = jsonItem.stringForKey("key");
            TextView textFilter = (TextView) view.findViewById(R.id.tv_tag);
            TextView textReset = (TextView) view.findViewById(R.id.tv_reset);
            LinearLayout layoutFilter = (LinearLayout) view.findViewById(R.id.layout_filter);
            if (name.equals("重置") && getCount() > 1) {
                textReset.setText(name);
                layoutFilter.setVisibility(View.GONE);
                textReset.setVisibility(View.VISIBLE);
            } else {
                textFilter.setText(name);
                layoutFilter.setVisibility(View.VISIBLE);
                textReset.setVisibility(View.GONE);

            }
            if ("secondWearingCategory".equals(key)) {
                layoutFilter.setVisibility(View.GONE);
            }
            YYLog.i("jsonItem:" + jsonItem);
            textFilter.setTag(jsonItem);
            return view;
        }
    }

    /**
     * Snapshot of the current filter extras, including the server's wearingCategoryLevel, for
     * callers that need the filters as a Bundle.
     */
    public Bundle setData() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("general", intentFilter.getBooleanExtra("general", false));
        bundle.putString("carModel", intentFilter.getStringExtra("carModel"));
        bundle.putString("carLogoId", intentFilter.getStringExtra("carLogoId"));
        bundle.putString("carSeriesId", intentFilter.getStringExtra("carSeriesId"));
        bundle.putString("keyWords", intentFilter.getStringExtra("keyWords"));
        bundle.putString("vin", intentFilter.getStringExtra("vin"));
        bundle.putString("oem", intentFilter.getStringExtra("oem"));
        bundle.putString("goodsName", intentFilter.getStringExtra("goodsName"));
        bundle.putString("gbn", intentFilter.getStringExtra("gbn"));
        bundle.putString("gbc", intentFilter.getStringExtra("gbc"));
        bundle.putString("brandData", intentFilter.getStringExtra("brandData"));
        bundle.putString("categoryData", intentFilter.getStringExtra("categoryData"));
        bundle.putString("secondCategory", intentFilter.getStringExtra("secondCategory"));
        bundle.putString("wearingCategory", intentFilter.getStringExtra("wearingCategory"));
        bundle.putString("secondWearingCategory", intentFilter.getStringExtra("secondWearingCategory"));
        bundle.putString("goodsAttribute", intentFilter.getStringExtra("goodsAttribute"));
        bundle.putString("wearingCategoryLevel", intentFilter.getStringExtra("wearingCategoryLevel"));
        return bundle;
    }

    @Override
    public void showLoading() {
    }

    /**
     * Adopts the new intent as the filter state and fills in the saved car model when none is
     * given; onResume follows and rebuilds filters and reloads page 1.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.intentFilter = intent;
        if (TextUtils.isEmpty(intentFilter.getStringExtra("carModel"))) {
            String carModelId = YYUser.getUserPreferences().getString("carModelId", "");
            if (!TextUtils.isEmpty(carModelId)) {
                String carModelName = YYUser.getUserPreferences().getString("carModelName", "");
                String carModelCode = YYUser.getUserPreferences().getString("carModelCode", "");
                JSONObject json = MallFilter.creatFilter("carModel", carModelId, carModelName);
                json.put("carModelCode",carModelCode);
                intentFilter.putExtra("carModel",json.toString());
            }
        }
    }

    /**
     * Clears all filter preferences, including the stock and goods-source values loadGoodsList
     * reads, so they do not carry over to the next time the list is opened.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        YYApplication.getFilterPreferences().edit().clear().apply();
    }

    /**
     * Spinner adapter that colours the selected drop-down entry orange and the rest gray; the
     * closed view is always gray at 14sp. The layout it inflates must contain android.R.id.text1.
     */
    public class TestArrayAdapter extends ArrayAdapter<String> {

        private final Context mContext;
        private final List<String> lists;
        private int intposition = 0;

        public TestArrayAdapter(Context context, List<String> list) {
            super(context, android.R.layout.simple_spinner_item, list);
            this.mContext = context;
            this.lists = list;

        }

        /**
         * Remembers which entry to highlight and redraws.
         */
        public void setSelected(int position) {
            intposition = position;
            notifyDataSetChanged();
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(mContext);
                convertView = inflater.inflate(R.layout.simple_spinner_item, parent, false);
            }
            TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
            tv.setText(lists.get(position));
            if (position == intposition) {
                tv.setTextColor(ContextCompat.getColor(MaintainGoodsListActivity.this,R.color.orange_text));
            } else {
                tv.setTextColor(ContextCompat.getColor(MaintainGoodsListActivity.this,R.color.gray_text));
            }
            return convertView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(mContext);
                convertView = inflater.inflate(R.layout.simple_spinner_item, parent, false);

            }
            TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
            tv.setText(lists.get(position));
            tv.setTextColor(ContextCompat.getColor(MaintainGoodsListActivity.this,R.color.gray_text));
            tv.setTextSize(14);
            return convertView;

        }

    }

    /**
     * Persists the chosen car model in user preferences; empty strings, as passed by clearFilter,
     * make initView and onNewIntent treat it as unset.
     */
    private void saveCarModelInfo(String name, String id, String url, String type, String code) {
        YYUser.getUserPreferences().edit().putString("carModelName", name).apply();
        YYUser.getUserPreferences().edit().putString("carModelId", id).apply();
        YYUser.getUserPreferences().edit().putString("carModelImg", url).apply();
        YYUser.getUserPreferences().edit().putString("carModelType", type).apply();
        YYUser.getUserPreferences().edit().putString("carModelCode", code).apply();
    }

    /**
     * Row taps open Jyj details for source "2" goods and normal goods details otherwise, the same
     * rule as the layout_goods_item branch of onClick.
     */
    private final YYSectionAdapterDelegate sectionAdapterDelegate = new YYSectionAdapterDelegate() {
        @Override
        public void onItemClickCell(int section, int row) {
            JSONObject json = (JSONObject) sectionAdapterDataSource.getCellItem(section, row);
            final String goodsId = json.stringForKey(kResponse_id);
            final String goodsSource = json.stringForKey(kResponse_goodSource);
            if ("2".equals(goodsSource)) {
                JyjGoodsInfoAcrivity.start(getContext(), goodsId);
            } else {
                startGoodsInfo(goodsId);
            }
        }
    };

    /**
     * One section whose rows are arrayData entries in order.
     */
    private final YYSectionAdapterDataSource sectionAdapterDataSource = new YYSectionAdapterDataSource() {
        @Override
        public int getSectionCount() {
            return 1;
        }

        @Override
        public int getCellCount(int section) {
            return arrayData == null ? 0 : arrayData.length();
        }

        @Override
        public Object getCellItem(int section, int row) {
            return arrayData.get(row);
        }

        @Override
        public View getCellView(int section, int row, View convertView, ViewGroup parent) {
            // New cells route add-to-cart and row clicks to the activity's onClick, which handles
            // both ids; recycled cells keep those listeners.
            if (YYAdditions.cell.needCreateCellSection(convertView, kType_goods)) {
                convertView = YYAdditions.cell.plainCellIdentifier(getContext(), R.layout.maintain_mall_goods_list_item, convertView, kType_goods);

                convertView.findViewById(R.id.textView_add_cart).setOnClickListener(getContext());
                convertView.findViewById(R.id.layout_goods_item).setOnClickListener(getContext());
                YYAdditions.cell.plainCellStyleFormatWhite(convertView, true);

            }
            LinearLayout layoutGoodsItem = (LinearLayout) convertView.findViewById(R.id.layout_goods_item);
            JSONObject jsonCell = (JSONObject) this.getCellItem(section, row);

            // Promotion and arrival data are written into the row JSON itself, so the add-to-cart
            // handler later reads promotionId and arrivalCycle from the same object through the
            // view tag.
            String queryId = jsonCell.stringForKey(kResponse_id);
            JSONObject jsonObject_promotion = mPromotionMap.get(queryId);
            if (jsonObject_promotion != null) {
                jsonCell.put(kResponse_promotionId, jsonObject_promotion.stringForKey(kResponse_promotionId)).put(kResponse_promotions, jsonObject_promotion.stringForKey(kResponse_promotions));
            }
            if (arrivalMap.containsKey(queryId)) {
                jsonCell.put("arrivalCycle", arrivalMap.get(queryId));
            }
            ImageView imageLogo = (ImageView) convertView.findViewById(R.id.imageview_logo);
            TextView textDesc = (TextView) convertView.findViewById(R.id.textview_desc);
            TextView textPrice = (TextView) convertView.findViewById(R.id.textview_price);
            TextView textOther = (TextView) convertView.findViewById(R.id.textview_other);
            TextView textGoodType = (TextView) convertView.findViewById(R.id.tv_good_type);
            TextView textSpecFlag = (TextView) convertView.findViewById(R.id.tv_spec_flag);
            TextView textPartyShort = (TextView) convertView.findViewById(R.id.textview_partyShort);
            LinearLayout layoutPromotionFlag = (LinearLayout) convertView.findViewById(R.id.layout_promotion_flags);
            TextView tvSuit = (TextView) convertView.findViewById(R.id.tv_suit);
            TextView tvStock = (TextView) convertView.findViewById(R.id.textview_stock);

            // Side data may arrive after the row is first drawn; each reply calls
            // notifyDataSetChanged so the row is redrawn with it.
            SuitCarTypeBean.SuitCarType carType = getSuitCarTypeById(queryId);
            if (carType != null) {
                if (TextUtils.isEmpty(carType.suitCarType)) {
                    tvSuit.setVisibility(View.GONE);
                } else {
                    tvSuit.setVisibility(View.VISIBLE);
                    tvSuit.setText("适配:" + carType.suitCarType);
                }
            } else {
                tvSuit.setVisibility(View.GONE);
            }
            RdcBean.Rdc rdc = getRdcById(queryId);
            if (rdc != null) {
                if (TextUtils.isEmpty(rdc.stockNumber)) {
                    tvStock.setVisibility(View.GONE);
                } else {
                    tvStock.setVisibility(View.VISIBLE);
                    tvStock.setText(rdc.stockNumber);
                }

                if (TextUtils.isEmpty(rdc.arrivalInfo)) {
                    textOther.setVisibility(View.GONE);
                } else {
                    textOther.setVisibility(View.VISIBLE);
                    textOther.setText(rdc.arrivalInfo);
                }
            } else {
                tvStock.setVisibility(View.GONE);
                textOther.setVisibility(View.GONE);
            }


            convertView.findViewById(R.id.textView_add_cart).setTag(jsonCell);
            convertView.findViewById(R.id.layout_goods_item).setTag(jsonCell);

            int intGoodsNum = jsonCell.getInt(kResponse_goodsNum, 1);
            String strGoodsImage = jsonCell.stringForKey(kResponse_imagePath);
            String strGoodsInfo = jsonCell.stringForKey(kResponse_goodsInfo);
            String strGoodsPrice = jsonCell.stringForKey(kResponse_memberPrice);
            String promotions = jsonCell.stringForKey(kResponse_promotions);
            String arrivalCycle = jsonCell.stringForKey("arrivalCycle");
            String goodSource = jsonCell.stringForKey(kResponse_goodsSourceName);
            String vPartyShortName = jsonCell.stringForKey(kResponse_vPartyShortName);
            String isSpecStore = jsonCell.stringForKey("isGradeGoods");
            textGoodType.setVisibility(View.GONE);
            textPartyShort.setText(vPartyShortName);
            // Indents the description by one bank_empty string per character of goodsSourceName
            // plus one more. Example: a 3-character source name prefixes 4 copies; an empty name
            // leaves the text unchanged.
            StringBuilder temp = new StringBuilder();
            int length = goodSource.length();
            String space = "";
            for (int i = 0; i < length; i++) {
                space += getResources().getString(R.string.bank_empty);
            }
            space += getResources().getString(R.string.bank_empty);
            temp.append(space).append(strGoodsInfo);
            strGoodsInfo = TextUtils.isEmpty(goodSource) ? strGoodsInfo : temp.toString();
            // Goods whose isGradeGoods is "1" show the spec flag, and the description gets a
            // further fixed-width run of spaces in front of it.
            if ("1".equals(isSpecStore)) {
                textSpecFlag.setVisibility(View.VISIBLE);
                temp.setLength(0);
                space = "           ";
                temp.append(space).append(strGoodsInfo);
                textDesc.setText(temp.toString());
            } else {
                textSpecFlag.setVisibility(View.GONE);
                textDesc.setText(strGoodsInfo);
            }
            textPrice.setText(strGoodsPrice);
            layoutPromotionFlag.removeAllViews();
            // At most the first two promotion codes are shown; empty parts are skipped, so an
            // empty promotions string shows no flag.
            String[] arrayPromition = promotions.split(",");
            int count = arrayPromition.length > 2 ? 2 : arrayPromition.length;
            for (int i = 0; i < count; i++) {
                final String promotionType = arrayPromition[i];
                if (!TextUtils.isEmpty(promotionType)) {
                    View view = View.inflate(getContext(), R.layout.mall_goods_promotion_flag_item, null);
                    TextView textPromotion = (TextView) view.findViewById(R.id.textview_promotion_flag);
                    textPromotion.setText(MallController.getPromotionTypeName(promotionType));
                    textPromotion.setBackgroundResource(MallController.getPromotionTypeBack(promotionType));
                    layoutPromotionFlag.addView(view);
                }
            }


            // Shows the default image when loading fails.
            Glide.with(MaintainGoodsListActivity.this).load(strGoodsImage)
                    .apply(new RequestOptions().error(R.drawable.image_default)).into(imageLogo);
            return convertView;
        }
    };

}
