/*
 * Lists goods for a car model or a keyword: a left menu of second-level categories from the
 * server, and a paged pull-to-refresh goods list beside it. The filter is kept in three places
 * that must stay in step: the intentFilter extras, mapFilter (key to the value sent) and
 * arrayFilter (the tag strip); initFilterList rebuilds the last two from the extras. Menu taps,
 * tags, typed search, voice results and pulls all end in loadGoodsList. Its response appends rows
 * and starts lookups for promotions, arrival cycle, stock and fitment, which getCellView reads
 * when it draws a row. A touch handler slides the header away or back.
 */
package com.wellalix;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.wellalix.dialog.BottomInquiryDialog;
import com.wellalix.model.PartsListBean;
import com.common.MallFilter;
import com.common.controller.MallController;
import com.common.util.URLApi;
import com.lanretor.MallGoodsInfoAcrivity;
import com.lanretor.adapter.LeftMenuAdapter;
import com.lanretor.model.CartGoodsNumBean;
import com.lanretor.model.RdcBean;
import com.lanretor.model.SortBean;
import com.lanretor.model.SuitCarTypeBean;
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
import com.talnorex.MallGoodsSearchActivity;
import com.utils.Utils;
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

/**
 * The activity is its own listener for many sources. List scrolling drives the page indicator and
 * the to-top button, and item clicks come from the tag and attribute strips. The editor action
 * runs a typed search, the pull-to-refresh callbacks load pages, the animator callbacks slide the
 * header, and the TextWatcher checks quantity input. GetDrawerLayoutListener links it to the
 * right-hand drawer fragments.
 */
public class CarModelGoodsListActivity extends YYNavActivity
        implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener, TextView.OnEditorActionListener,
        PullToRefreshBase.OnRefreshListener2, ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener,
        TextWatcher, GetDrawerLayoutListener {


    /**
     * Both cart controllers are fetched while the activity is being constructed. cart takes goods
     * whose goodsSource is "1" or "11", and jyjCart takes goodsSource "2". initView gives both the
     * same count badge and fly-in animation view.
     */
    private final MallController cart = MallController.getInstances(this);
    private final JyjCartController jyjCart = JyjCartController.getInstances(this);
    //筛选的条件
    public static final String kResponse_categoryId = "categoryId";
    public static final String kResponse_categoryLevel = "categoryLevel";
    public static final String kResponse_pageNo = "pageNo";
    public static final String kResponse_FSStockByOnly = "FSStockByOnly";

    public static final String kResponse_goodsSourceName = "goodsSourceName";
    public static final String kResponse_goodSource = "goodsSource";
    public static final String kResponse_wearingCategoryLevel = "wearingCategoryLevel";

    /**
     * Keys read from response and row JSON; unlike the public keys above, they are used only
     * inside this activity.
     */
    private static final String kResponse_carBrandList = "carBrandList";
    private static final String kResponse_attributes = "attributes";
    private static final String kResponse_attrName = "attrName";
    private static final String kResponse_attrOrder = "attrOrder";
    /**
     * Request code whose RESULT_OK data replaces the whole filter in onActivityResult.
     */
    private static final int kResult_filter = 0;
    public static final String kResponse_list = "spinnerlist";
    public static final String kResponse_proList = "proList";
    private static final String kResponse_promotionId = "promotionId";
    private static final String kResponse_promotions = "promotions";
    private static final String kResponse_goodsNum = "goodsNum";
    public static final String kResponse_id = "id";
    private static final String kResponse_name = "name";
    private static final String kResponse_value = "value";
    private static final String kResponse_memberPrice = "memberPrice";
    private static final String kResponse_goodsInfo = "goodsInfo";
    private static final String kResponse_carLogoList = "carLogoList";
    private static final String kResponse_imagePath = "imagePath";
    private static final String kResponse_letterList = "letterList";

    private static final String kResponse_vPartyShortName = "vPartyShortName";

    /**
     * Header block that the touch handler slides up or down; onWindowFocusChanged copies its
     * height into titleHeight.
     */
    private View viewHeaders;
    @BindView(com.autozi.autozierp.R.id.textView_order_header)
    TextView navigationTitle;
    /**
     * The working filter. Its string extras hold either JSON objects with id and name or plain
     * strings, and initFilterList turns them into mapFilter and arrayFilter. It starts as the
     * launch intent in onCreate and is replaced by clearFilter, loadFilter and a filter result in
     * onActivityResult.
     */
    private Intent intentFilter;
    private TextView editText;
    /**
     * Static, so the last measured header height is shared by every instance; the slide-down
     * animation starts from minus this value.
     */
    private static int titleHeight = 0;

    private View layoutFilter, layoutAttributes;
    private HorizontalListView lvFilter, lvStrings;
    private YYSectionAdapter adapter;
    /**
     * Second-level categories for the left menu; loadGoodsList sends no list request while this is
     * empty unless a keyword is set.
     */
    private ArrayList<PartsListBean.PartsBean> mMenus = new ArrayList<>();
    private List<String> spinnerlist = new ArrayList<>();
    private FilterAdapter adapterFilter;
    private AttributesAdapter adapterAttributes;
    private TestArrayAdapter adapterSpinner;
    @BindView(com.autozi.autozierp.R.id.ll_select_carModel)
    PullToRefreshListView listview;//头部
    @BindView(com.autozi.autozierp.R.id.iv_guide_04)
    ListView listviewLeft;  //左边
    @BindView(com.autozi.autozierp.R.id.iv_guide_03)
    InterruptFrameLayout mLeftLayout;
    @BindView(com.autozi.autozierp.R.id.iv_guide_02)
    InterruptFrameLayout mMainLayout;
    @BindView(com.autozi.autozierp.R.id.flayout_list)
    ImageView navigationRightButton;
    @BindView(com.autozi.autozierp.R.id.ll_select_fliter)
    TextView viewPage;
    @BindView(com.autozi.autozierp.R.id.ll_all)
    View LlSelectCarModel;
    @BindView(com.autozi.autozierp.R.id.radioGroup_all)
    View LlSelectCategory;
    @BindView(com.autozi.autozierp.R.id.listview_filter)
    View LlSelectFilter;
    @BindView(com.autozi.autozierp.R.id.iv_image2)
    TextView viewGoInquiry;
    @BindView(com.autozi.autozierp.R.id.layout_goods_gift_info)
    TextView viewToInquiry;
    private TextView textCartCount;
    @BindView(com.autozi.autozierp.R.id.radio_select_fliter)
    TextView tvAddCartAnimation;
    /**
     * Paging state. Callers set pageNo before calling loadGoodsList, and each list response
     * replaces the whole object with the server's pageInfo. pageNo 1 means the response replaces
     * the rows instead of adding to them.
     */
    private YYPageInfo pageInfo = new YYPageInfo();//页数
    /**
     * Rows shown in the goods list; rebuilt on page 1 and appended to on later pages. getCellView
     * writes promotion and arrival data into these row objects.
     */
    private JSONArray arrayData = new JSONArray();//数据
    /**
     * Attribute chips from the latest response, minus any attribute already chosen (see
     * refreshGoodsAttributes).
     */
    private JSONArray arrayGoodsAttributes = new JSONArray();//属性
    /**
     * Entries of the tag strip, each a JSON object with key, id and name; refreshFilterState keeps
     * a reset entry at the end whenever there is more than one entry.
     */
    private ArrayList<JSONObject> arrayFilter = new ArrayList<>();//筛选
    /**
     * Maps a filter key to the value loadGoodsList sends. initFilterList rebuilds it from
     * intentFilter and keeps only the id of each JSON extra.
     */
    private final Map<String, String> mapFilter = new HashMap<>();
    /**
     * Maps an attribute name to its attribute object when that attribute has a value. The objects
     * are the ones held in arrayAttrbute, so removeFilter can blank a value there through this
     * map.
     */
    private final Map<String, JSONObject> mapAttrbute = new HashMap<>();
    /**
     * Maps a brand name to its tag object; removeFilter uses it to rebuild the brandData extra
     * from the brands that remain.
     */
    private final Map<String, JSONObject> mapBrand = new HashMap<>();
    private int intClickPrice = 1;
    private static final String kType_goods = "goods";
    private String mStockByOnly;
    public static final String kResponse_stockByOnly = "stockByOnly";
    private boolean isScroll = false;
    private boolean isOnTouch = true;
    private boolean isClosed = true;
    /**
     * mIsTitleHide records whether the header is slid away; mIsAnim blocks new header gestures
     * until onAnimationEnd.
     */
    private boolean mIsTitleHide = false;
    private boolean mIsAnim = false;
    private String mCode;
    private String mPCode;
    /**
     * Previous touch position, updated on every down and move event so each move is measured
     * against the event before it.
     */
    private float lastX = 0, lastY = 0;
    /**
     * Currently selected left-menu category. Its id is sent as the second-level category, and a
     * category with hasGoods 0 stops loadGoodsList.
     */
    private PartsListBean.PartsBean partsBean;

    // 子节选项的id，用一个集合表示
    private ArrayList<String> selectedIds;
    private ImageView buttonLift;
    /**
     * Quantity field of the open quantity dialog; onTextChanged clears it when the text is not all
     * digits.
     */
    private EditText editNum;//输入框
    private String mFSStockByOnly;
    private String mGoodSource;
    private String mAreaId1;
    private String mAreaId2;
    /**
     * All promotion objects received for the rows loaded so far; started again when a page-1
     * promotion response arrives.
     */
    private JSONArray mPromotionData;
    /**
     * Maps a goods id to its promotion object; getCellView reads it to copy promotionId and
     * promotions into a row.
     */
    private HashMap<String, JSONObject> mPromotionMap;
    private String mCarStructure;
    /**
     * Tags passed to baseHttpJson.sendPOST and received back in responseJsonSuccess: kHttp_list is
     * a goods page and kHttp_all is a car-logo letter list.
     */
    private static final int kHttp_list = 0;
    private static final int kHttp_all = 1;
    /**
     * Read from intentFilter on each loadGoodsList (true when absent) and passed on to the list,
     * arrival-cycle and stock requests.
     */
    private boolean isNeedInvoice = true;
    /**
     * Car logo id taken from the carSelect extra; responseJsonSuccess and loadAll look it up in a
     * letter list to open the brand drawer.
     */
    private String selCarLogoId;
    private String mTitle;
    private String mCarModelId;
    /**
     * Overwritten in onCreate by the isSpecStore extra, which may be null; loadCarModelCategory
     * sends "0" in place of null.
     */
    private String mIsSpecStore = "0";
    private TextView btSelectCategory;
    private TextView btSelectCarModel;
    private TextView btSelectBrand;
    private BottomInquiryDialog mInquiryDialog;

    private String priceOrder;
    private String mJyjSell;
    private String mSelfSell;
    private TextView textPriceOrder;
    @BindView(com.autozi.autozierp.R.id.radio_select_brand)
    View viewEmpty;
    @BindView(com.autozi.autozierp.R.id.radio_select_carModel)
    FloatingActionButton viewToTop;
    @BindView(com.autozi.autozierp.R.id.textView_title)
    Button navigationLeftButton;
    @BindView(com.autozi.autozierp.R.id.tv_right_text)
    TextView tvSpinner;
    @BindView(com.autozi.autozierp.R.id.tv_time_name)
    ImageView mIvFragmentPageVoice;

    /**
     * Sets one of three selection slots used by the drawer fragments. On first use the list is
     * created with the defaults "0", "-1" and "-2", so index must be 0, 1 or 2. Slot 0 receives
     * the chosen car logo id, and removeFilter puts all three defaults back.
     */
    public void saveIds(int index, String resultId) {
        if (selectedIds == null) {
            selectedIds = new ArrayList<>();
            selectedIds.add("0");
            selectedIds.add("-1");
            selectedIds.add("-2");
        }
        selectedIds.set(index, resultId);
    }

    /**
     * Returns the list object itself, so a caller that changes it changes the state that saveIds
     * and removeFilter work on.
     */
    public ArrayList getSaveIds() {
        return selectedIds;
    }

    /**
     * intentFilter has to be set before initView, because initView writes a carModel extra into it
     * and rebuilds the filter from it. The drawer is locked closed, so it opens only through the
     * openDrawer calls in this class. The Type extra chooses how the left menu is filled:
     * "keyWords" uses the keyword request, and any other value uses the car-model request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intentFilter = getIntent();
        mIsSpecStore = intentFilter.getStringExtra("isSpecStore");
        initView();
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        // Same defaults that saveIds creates, so removeFilter's set calls on slots 0 to 2 find a
        // three-element list.
        if (selectedIds == null) {
            selectedIds = new ArrayList<>();
            selectedIds.add("0");
            selectedIds.add("-1");
            selectedIds.add("-2");
        }
        // Created here so that responseJsonSuccess can clear it and getCellView can read it before
        // any promotion response arrives.
        if (mPromotionMap == null) {
            mPromotionMap = new HashMap<>();
        }
        Utils.setXNTitleAndId("商品详情页面", "", "", "", "");
        String type = getIntent().getStringExtra("Type");
        if ("keyWords".equals(type)) {
            loadVoiceCategory();
        } else {
            loadCarModelCategory();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //购物车的数量需要在此更新
        cart.notifyCount();
    }

    /**
     * Merges a new search into the current filter. Each listed extra is copied onto intentFilter
     * only when it is non-empty, so keys the new intent leaves out keep their old values. The
     * filter maps are then rebuilt and the list reloaded; pageInfo.pageNo is not changed here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            String carModel = intent.getStringExtra("carModel");//车型
            String vin = intent.getStringExtra("vin");//vin

            String keyWords = intent.getStringExtra("keyWords");//keyWords
            String goodsName = intent.getStringExtra("goodsName");//goodsName
            String brandData = intent.getStringExtra("brandData");//品牌
            String categoryData = intent.getStringExtra("categoryData");
            String secondCategory = intent.getStringExtra("secondCategory");
            String gbc = intent.getStringExtra("gbc");
            String gbn = intent.getStringExtra("gbn");
            String oem = intent.getStringExtra("oem");
            String carModelName = intent.getStringExtra("carModelName");//车型名称
            if (!TextUtils.isEmpty(carModel)) {
                intentFilter.putExtra("carModel", carModel);
            }
            if (!TextUtils.isEmpty(vin)) {
                intentFilter.putExtra("vin", vin);
            }
            if (!TextUtils.isEmpty(keyWords)) {
                intentFilter.putExtra("keyWords", keyWords);
            }
            if (!TextUtils.isEmpty(goodsName)) {
                intentFilter.putExtra("goodsName", goodsName);
            }
            if (!TextUtils.isEmpty(brandData)) {
                intentFilter.putExtra("brandData", brandData);
            }
            if (!TextUtils.isEmpty(categoryData)) {
                intentFilter.putExtra("categoryData", categoryData);
            }
            if (!TextUtils.isEmpty(secondCategory)) {
                intentFilter.putExtra("secondCategory", secondCategory);
            }
            if (!TextUtils.isEmpty(gbc)) {
                intentFilter.putExtra("gbc", gbc);
            }
            if (!TextUtils.isEmpty(gbn)) {
                intentFilter.putExtra("gbn", gbn);
            }
            if (!TextUtils.isEmpty(oem)) {
                intentFilter.putExtra("oem", oem);
            }
            // Rebuilds mapFilter and arrayFilter from the merged extras before loading, since
            // loadGoodsList reads most keys from the maps rather than from the extras.
            initFilterList(intentFilter);
            loadGoodsList();
        }
    }

    /**
     * 请求左侧分类的数据
     */
    public void loadCarModelCategory() {
        // Fills the left menu for a car model. The ids come from the launch intent, not from
        // intentFilter, and the request also sends a device id from AppUtils. New categories are
        // appended to mMenus.
        mCarModelId = getIntent().getStringExtra("carModelId");//车型id
        mCarStructure = getIntent().getStringExtra("carStructure");
        mCode = getIntent().getStringExtra("result");
        mPCode = getIntent().getStringExtra("pCode");
        HttpRequest.MAutoziGetProductBySaleCategoryAndHasGoods(HttpParams.paramMAutoziGetProductBySaleCategory(mIsSpecStore == null ? "0" : mIsSpecStore, mCode, mCarModelId, mCarStructure,
                AppUtils.generateUniqueDeviceId(getContext()), mPCode))
                .subscribe(new ProgressSubscriber<PartsListBean>(getContext()) {

                    @Override
                    public void onNext(PartsListBean partsListBean) {
                        // A null bean changes nothing and leaves the menu empty; loadGoodsList
                        // then keeps skipping the list request unless a keyword is set.
                        if (partsListBean != null) {
                            mMenus.addAll(partsListBean.list);
                            leftAdapter.notifyDataSetChanged();
                            pageInfo.pageNo = 1;
                            // Simulates a tap on row 0, when there is one, so the first category
                            // loads through the same left-menu listener: it sets partsBean and
                            // calls loadFilter if that category has goods.
                            // pageNo is set to 1 first, so the response replaces the list instead
                            // of appending to it.
                            if (mMenus.size() > 0) {
                                listviewLeft.performItemClick(listviewLeft.getChildAt(0), 0, listviewLeft.getItemIdAtPosition(0));
                            }
                            // The inquiry button is shown only when the menu has at least one
                            // category, since the dialog it opens is built from mMenus.
                            viewToInquiry.setVisibility(mMenus.size() > 0 ? View.VISIBLE : View.GONE);
                        }

                    }
                });
    }

    /**
     * 请求关键词对应的数据
     */
    public void loadVoiceCategory() {
        // Same flow as loadCarModelCategory, but categories are matched by the keyword in the
        // result extra. When the server returns no categories, it falls back to a plain keyword
        // search. It writes a keyWords filter and a carModel object (mCarModelId and mTitle) into
        // intentFilter and loads the list directly; the non-empty keyword lets loadGoodsList send
        // its request with an empty menu.
        mCarModelId = getIntent().getStringExtra("carModelId");
        mCode = getIntent().getStringExtra("result");
        HttpRequest.MAutoziGetProductByKeyWordsAndHasGoods(HttpParams.paramMAutoziGetProductByKeyWordsAndHasGoods(mIsSpecStore, mCode, mCarModelId)).subscribe(new ProgressSubscriber<PartsListBean>(getContext()) {

            @Override
            public void onNext(PartsListBean partsListBean) {
                if (partsListBean != null && partsListBean.list != null && partsListBean.list.size() != 0) {
                    mMenus.addAll(partsListBean.list);
                    leftAdapter.notifyDataSetChanged();
                    pageInfo.pageNo = 1;
                    // Row 0 exists here because this branch runs only when the returned list is
                    // non-empty; the click goes through the left-menu listener set in initView.
                    listviewLeft.performItemClick(listviewLeft.getChildAt(0), 0, listviewLeft.getItemIdAtPosition(0));
                    viewToInquiry.setVisibility(mMenus.size() > 0 ? View.VISIBLE : View.GONE);
                } else {                    //如果关键词的时候为0，直接刷新
                    JSONObject key = MallFilter.creatFilter("keyWords", mCode, mCode);
                    JSONObject carModel = new JSONObject();
                    carModel.put("id", mCarModelId);
                    carModel.put("name", mTitle);
                    intentFilter.putExtra("keyWords", key.toString());
                    intentFilter.putExtra("carModel", carModel.toString());
                    initFilterList(intentFilter);
                    loadGoodsList();
                }
            }
        });

    }


    /**
     * 未登录时刷新购物车数量
     */
    private void loginOutCartCount() {
        // Runs only for a logged-out user and shows the sum of both local carts. Counts above 99
        // become "99+", and a count below one hides the badge. For example, 60 + 45 = 105 shows
        // "99+", and 0 hides it.
        if (!isLogined()) {
            int goodsCount = (int) cart.getLocalCartCount() + (int) jyjCart.getLocalCartCount();
            textCartCount.setText(goodsCount + "");
            if (goodsCount > 99) {
                textCartCount.setText("99+");
            }
            textCartCount.setVisibility(goodsCount < 1 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * A single click handler for the views registered in initView and for the row views set up in
     * getCellView; each branch is chosen by view id.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.navigation_bar_left_button) {
            finish();
        } else if (v.getId() == R.id.navigation_bar_right_button) {
            // Opening the cart needs a login; without one, the login screen opens instead.
            if (!isLogined()) {
                NavigateUtils.startLoginActivity(this);
            } else {
                startActivity(CommonCartActivity.class);
            }
        } else if (v.getId() == R.id.tv_go_inquiry) {

        } else if (v.getId() == R.id.tv_to_inquiry) {
            // The dialog is built once, with the mMenus list itself, and reused; a later tap shows
            // it again only when it is not already showing.
            if (mInquiryDialog == null) {
                mInquiryDialog = new BottomInquiryDialog(this, mMenus);
                mInquiryDialog.setCanceledOnTouchOutside(false);
            }
            if (!mInquiryDialog.isShowing()) {
                mInquiryDialog.show();
            }
        } else if (v.getId() == R.id.radio_select_carModel) {//车型
            // The three selector branches follow one pattern. intentFilter falls back to the
            // launch intent when it is null, the right drawer opens, and a new fragment receives
            // the current filter. The fragment is added to menu_content_right, not swapped in, so
            // each tap puts one more fragment in that container. commitAllowingStateLoss lets the
            // transaction commit even after the activity state has been saved.
            if (intentFilter == null) {
                intentFilter = getIntent();
            }
            drawerLayout.openDrawer(Gravity.RIGHT);
            SelectCarModelFragment selectCarModelFragment = SelectCarModelFragment.newInstance();
            selectCarModelFragment.setData(intentFilter);
            FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
            tx.add(R.id.menu_content_right, selectCarModelFragment);
            tx.commitAllowingStateLoss();
        } else if (v.getId() == R.id.radio_select_category) {//分类
            if (intentFilter == null) {
                intentFilter = getIntent();
            }
            drawerLayout.openDrawer(Gravity.RIGHT);
            CategoryFragment selectCategoryFragment = CategoryFragment.newInstance();
            selectCategoryFragment.setData(intentFilter);
            FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
            tx.add(R.id.menu_content_right, selectCategoryFragment);
            tx.commitAllowingStateLoss();
        } else if (v.getId() == R.id.radio_select_brand) {//品牌
            if (intentFilter == null) {
                intentFilter = getIntent();
            }
            drawerLayout.openDrawer(Gravity.RIGHT);
            BrandFragment selectBrandFragment = BrandFragment.newInstance();
            selectBrandFragment.setData(intentFilter);
            // showAllBrand gets true only when the secondCategory extra is non-empty; with no
            // second-level category it gets false.
            boolean isShowAllBrands = TextUtils.isEmpty(intentFilter.getStringExtra("secondCategory"));//有二级目录，才能选择全部品牌
            selectBrandFragment.showAllBrand(!isShowAllBrands);//设置状态
            FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
            tx.add(R.id.menu_content_right, selectBrandFragment);
            tx.commitAllowingStateLoss();
        }
        //购物车
        else if (v.getId() == R.id.button_cart) {
            if (!isLogined()) {
                NavigateUtils.startLoginActivity(this);
            } else {
                startActivity(CommonCartActivity.class);
            }
        }
        //返回按钮
        else if (v.getId() == R.id.left_button) {
            finish();
        }
        //加入购物车按钮
        else if (v.getId() == R.id.textView_add_cart) {
            // Adding to the cart needs a login. The row JSON comes from the view tag set in
            // getCellView and carries the quantity (goodsNum, 1 if absent) and the promotionId
            // merged in there. Source "1" or "11" goes to cart with that quantity and promotion,
            // and source "2" goes to jyjCart with a quantity of 1. Any other source adds nothing.
            if (!isLogined()) {
                NavigateUtils.startLoginActivity(this);
            } else {
                //添加购物车
                JSONObject jsonGoods = (JSONObject) v.getTag();
                String goodsId = jsonGoods.stringForKey(kResponse_id);
                String goodsSource = jsonGoods.stringForKey(kResponse_goodSource);
                String promotionId = jsonGoods.stringForKey(kResponse_promotionId);
                int setGoodsNum = jsonGoods.getInt(kResponse_goodsNum, 1);
                String arrivalCicle = jsonGoods.stringForKey("arrivalCycle");

                if ("1".equals(goodsSource) || "11".equals(goodsSource)) {
                    //自营循环件
                    cart.addToCart(goodsId, setGoodsNum + "", promotionId, tvAddCartAnimation, navigationRightButton);
                } else if ("2".equals(goodsSource)) {
                    //金易进
                    jyjCart.addToCart(goodsId, "1", tvAddCartAnimation, navigationRightButton);
                }
                loginOutCartCount();
            }
        }
        //跳转商品详情页
        else if (v.getId() == R.id.layout_goods_item) {
            JSONObject jsonGoods = (JSONObject) v.getTag(); //传入数据
            String goodsId = jsonGoods.stringForKey(kResponse_id);
            String goodsSource = jsonGoods.stringForKey(kResponse_goodSource);
            // Goods of source "2" open their own details screen; all others open
            // MallGoodsInfoAcrivity through startGoodsInfo.
            if ("2".equals(goodsSource)) {
                JyjGoodsInfoAcrivity.start(getContext(), goodsId);
            } else {
                startGoodsInfo(goodsId);
            }
        } else if (v.getId() == R.id.imageview_to_top) {
            // Scrolls the list back to its first row and sets the header's top margin back to 0,
            // the value that the header animation writes through onAnimationUpdate.
            listview.getRefreshableView().smoothScrollToPosition(0);
            setMarginTop(0);
        } else if (v.getId() == R.id.tv_spinner || v.getId() == R.id.yy_navigation_bar_text) {
            // Opens the search screen with the current search mode, taken from the Integer tag of
            // tvSpinner (0 keyword, 1 VIN, 2 OE, and 0 when there is no tag yet), plus the car
            // model and title. onActivityResult here has cases only for request codes 0 and 1005.
            int pos = 0;
            if (tvSpinner.getTag() != null) {
                pos = (int) tvSpinner.getTag();
            }
            Intent intent = new Intent(getContext(), MallGoodsSearchActivity.class);
            intent.putExtra("carModel", getIntent().getStringExtra("carModel"));//车型
            intent.putExtra("carModelName", mTitle);
            intent.putExtra("selectedItemPosition", pos);
            intent.putExtra("formPage", getClass().getSimpleName());
            startActivityForResult(intent, 1004);
        } else if (v.getId() == R.id.iv_fragmentpage_voice) {//语音
            // Request code 1005 is handled in onActivityResult, which runs the recognised text as
            // a keyword search.
            startActivityForResult(VoiceRegActivity.class, 1005);
        } else if (v.getId() == R.id.ll_select_fliter) {
            // The area ids passed here are the ones loadGoodsList last read from intentFilter;
            // they are null before the first load.
            drawerLayout.openDrawer(Gravity.RIGHT);
            FilterFragment filterFragment = FilterFragment.newInstance(mAreaId1, mAreaId2);
            filterFragment.setData(intentFilter);
            FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
            tx.add(R.id.menu_content_right, filterFragment);
            tx.commitAllowingStateLoss();
        }
    }

    /**
     * Passes mCarModelId with the goods id, so the details screen receives the model chosen here.
     */
    private void startGoodsInfo(String goodsId) {
        Intent intent = new Intent(getContext(), MallGoodsInfoAcrivity.class);
        intent.putExtra("carModelId", mCarModelId);//车型Id
        intent.putExtra("goodsId", goodsId);//商品Id
        startActivity(intent);
    }


    /**
     * 弹出商品数量选择框
     *
     * @param jsonObject
     * @param defaultValue
     * @param view         点击View
     */
    private void showNumInputDialog(final JSONObject jsonObject, int defaultValue, View view) {
        // Shows a quantity dialog for one row; view must be that row's HorizontalPicker. editNum
        // keeps the dialog's field so onTextChanged can clear non-digit input. On OK, only
        // all-digit text is used. A number too large for int, such as 99999999999, makes parseInt
        // fail, and the dialog closes with nothing changed; 0 becomes 1. The result is stored as
        // goodsNum in the row JSON, where the add-to-cart branch reads it, and is shown on the
        // picker.
        final HorizontalPicker horizontalPicker = (HorizontalPicker) view;
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View contentView = View.inflate(getContext(), R.layout.hpicker_dialog, null);
        builder.setView(contentView);
        editNum = (EditText) contentView.findViewById(R.id.edittext_number);
        builder.setPositiveButton("确定", (dialog, which) -> {
            String numStr = editNum.getText().toString();
            if (!TextUtils.isEmpty(numStr) && TextUtils.isDigitsOnly(numStr)) {
                int num;
                try {
                    num = Integer.parseInt(numStr);
                } catch (NumberFormatException e) {
                    return;
                }
                num = num > 0 ? num : 1;
                jsonObject.put(kResponse_goodsNum, num);
                horizontalPicker.setValue(num);
                YYLog.i(" --- tfytft --- ");
            }
        });
        builder.setNegativeButton("取消", null);
        // Places the cursor after the default value: 25 has length 2, so the selection index is 2.
        int pos = String.valueOf(defaultValue).length();
        editNum.setText(String.valueOf(defaultValue));
        editNum.setSelection(pos);
        editNum.setTag(jsonObject);
        builder.show();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Runs a typed search on send, done or search, or on an Enter key-down (key code 66 is
        // KEYCODE_ENTER). clearFilter first drops every filter except the launch intent's
        // secondCategory and carModel. The text then goes under vin, oem or keyWords, as the
        // spinner tag selects. addKeyWord puts the raw text into mapFilter, and no tag is added to
        // arrayFilter for it. Returning false leaves the editor's own handling in place.
        if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH || event != null && 66 == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
            clearFilter();
            intentFilter.putExtra(getFiterName(), v.getText().toString());
            addKeyWord(intentFilter, arrayFilter, getFiterName());
            pageInfo.pageNo = 1;
            refreshFilterState();
            loadGoodsList();
        }
        return false;
    }

    /**
     * Maps the Integer tag of tvSpinner to a filter key: 1 gives vin, 2 gives oem, and any other
     * value gives keyWords. The tag must already hold an Integer, because the unboxing cast fails
     * on null.
     */
    private String getFiterName() {
        int category = (int) tvSpinner.getTag();
        String s;//oe vin keyword
        switch (category) {
            case 1:
                s = "vin";
                break;
            case 2:
                s = "oem";
                break;
            default:
                s = "keyWords";
                break;
        }
        return s;
    }

    /**
     * Ends the pull-to-refresh spinner so a failed request does not leave the list in its
     * refreshing state.
     */
    @Override
    public void responseJsonFail(String message, int kHttpTag) {
        super.responseJsonFail(message, kHttpTag);
        listview.onRefreshComplete();
    }

    /**
     * list检索返回的数据
     *
     * @param response
     * @param httpTag
     */
    @Override
    public void responseJsonSuccess(YYResponse response, int httpTag) {
        // 更新分页状态
        listview.onRefreshComplete();
        // The empty view is attached on every response, so it can appear only after data has been
        // requested. A failed response only makes the list visible and returns, keeping the rows
        // already shown.
        listview.getRefreshableView().setEmptyView(viewEmpty);
        if (!response.isSuccess()) {
            listview.setVisibility(View.VISIBLE);
            return;
        }
        // kHttp_list handles a goods page; kHttp_all handles a car-logo letter list with the same
        // matching steps as loadAll.
        switch (httpTag) {
            case kHttp_list:
                JSONArray arrayTemp = response.data.arrayForKey(YYResponse.kResponse_list);
                /**
                 * VIN
                 * 更新VIN返回的车型
                 */
                String categoryLevel = response.data.stringForKey(kResponse_wearingCategoryLevel);
                String carModelId = response.data.stringForKey("carModelId");
                String carModelName = response.data.stringForKey("carModelName");
                // A VIN search can return the car model it matched. When vin is in mapFilter and
                // both model fields are present, the model button shows that name. A vin entry is
                // then put at the front of the tag strip, unless the first entry already has the
                // same JSON text, so repeated pages do not stack copies.
                if (!TextUtils.isEmpty(carModelId) && !TextUtils.isEmpty(carModelName) && !TextUtils.isEmpty(mapFilter.get("vin"))) {
                    btSelectCarModel.setText(carModelName);
                    btSelectCarModel.setSelected(true);
                    JSONObject VINData = new JSONObject();
                    VINData.put(kResponse_name, carModelName);
                    VINData.put(kResponse_id, carModelId);
                    VINData.put("key", "vin");
                    VINData.put("type", "0");
                    if (arrayFilter.size() == 0) {
                        arrayFilter.add(0, VINData);
                    } else if (!VINData.toString().equals(arrayFilter.get(0).toString())) {
                        arrayFilter.add(0, VINData);
                    }
                }

                // An mGoodSource of "1" is copied to mSelfSell and clears mJyjSell, and "2" is
                // copied to mJyjSell and clears mSelfSell. Any other value, including the empty
                // string, sets both fields to "3".
                if ("1".equals(mGoodSource)) {
                    mSelfSell = mGoodSource;
                    mJyjSell = "";
                } else if ("2".equals(mGoodSource)) {
                    mJyjSell = mGoodSource;
                    mSelfSell = "";
                } else {
                    mJyjSell = "3";
                    mSelfSell = "3";
                }

                // Stored so that setData can report the level returned with the last page.
                intentFilter.putExtra(kResponse_wearingCategoryLevel, categoryLevel);
                arrayGoodsAttributes = response.data.arrayForKey(kResponse_attributes);
                // An empty page hides the to-top button.
                if (arrayTemp.length() == 0) {
                    viewToTop.hide();
                }
                // After this line, pageNo, pageSize and totalPages follow the response, whatever
                // page was requested; onScroll uses this pageSize.
                pageInfo = response.pageInfo;
                if (pageInfo.pageNo == 1) {
                    // 第一页时整体刷新，清空已有数据，避免重复记录
                    arrayData = new JSONArray();
                    mPromotionMap.clear();
                    arrivalMap.clear();
                }
                viewPage.setText(pageInfo.pageNo + "/" + pageInfo.totalPages);
                /**
                 * 判断是否需要下一页了
                 */
                boolean hasMore = pageInfo.totalPages > pageInfo.pageNo;//假设总页数大于当前页，有下一页
                // With totalPages 3, page 1 or 2 sets Mode.BOTH so a pull-up loads the next page.
                // On page 3 only pull-down is left, so no page past the last is requested. The
                // label above shows, for example, "2/3".
                loadMoreAble = hasMore;
                listview.setMode(hasMore ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START);
                // The append comes after the page-1 reset above, so page 1 replaces the rows and
                // later pages add to them.
                arrayData.append(arrayTemp);
                adapter.notifyDataSetChanged();  //刷新adapter
                // Attributes are refreshed after arrayGoodsAttributes was taken from this
                // response, which removes those already chosen.
                refreshGoodsAttributes();  //刷新属性
                refreshFilterState();

                // Builds three id lists from this page only. Sources "1" and "11" go into goodsId
                // as plain ids and into circleGoodsId as id:1 pairs, and every other source goes
                // into stockGoodsId as id:1 pairs. For rows A (source 1), B (source 2) and C
                // (source 11), the results are "A,C", "A:1,C:1" and "B:1" once the trailing commas
                // are cut.
                StringBuilder goodsId = new StringBuilder(),
                        circleGoodsId = new StringBuilder(),
                        stockGoodsId = new StringBuilder();
                for (int i = 0; i < arrayTemp.length(); i++) {
                    JSONObject goodItem = arrayTemp.getJSONObject(i);
                    //商城
                    if ("1".equals(goodItem.stringForKey("goodsSource")) || "11".equals(goodItem.stringForKey("goodsSource"))) {
                        goodsId.append(goodItem.stringForKey(kResponse_id)).append(",");
                        circleGoodsId.append(goodItem.stringForKey(kResponse_id)).append(":1,");
                    } else {
                        //金易进
                        stockGoodsId.append(goodItem.stringForKey(kResponse_id)).append(":1,");
                    }
                }

                // Each builder ends with a comma after the loop; the last character is removed
                // only when something was appended.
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
                // Arrival-cycle and stock lookups run only for a logged-in user and only for
                // non-empty lists. Promotions, fitment and cart counts are requested with goodsId
                // even when it is empty, and the realtime stock lookup needs a login.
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
            // Finds the logo whose id equals selCarLogoId and opens the brand drawer for it;
            // selCarLogoId must be set, since equals is called on it. An empty letter list changes
            // nothing. First, the launch intent's carSelect is set to "{}". That value has no id,
            // so loadGoodsList skips this lookup when intentFilter is that intent. Only the first
            // match is used.
            case kHttp_all:
                JSONArray arrayAll = response.data.arrayForKey(kResponse_letterList);

                if (arrayAll.length() == 0)
                    return;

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
                            // 点击品牌时初始化第一级（类别）和第二级（品牌）被选择的索引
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
            default:
                break;
        }
    }

    /**
     * 通过intent，初始化筛选条件。
     *
     * @param data
     */
    private void initFilterList(Intent data) {
        // Rebuilds mapFilter, mapAttrbute, mapBrand and arrayFilter from scratch out of the extras
        // of data, so each call forgets filters that data does not hold. Tags come out in a fixed
        // order: search terms, general or car model, brands, categories, goods name, gbn, gbc, car
        // logo and series, then attributes.
        Bundle bundle = data.getExtras();
        // The search hint and mode follow the extras, and the last match wins: oem over vin over
        // keyWords. With both keyWords and oem set, the spinner shows OE with tag 2.
        if (!TextUtils.isEmpty(data.getStringExtra("keyWords"))) {
            editText.setText("商品名称、规格型号、品牌、车型");
            tvSpinner.setText("关键词");
            tvSpinner.setTag(0);
        }
        if (!TextUtils.isEmpty(data.getStringExtra("vin"))) {
            editText.setText("输入VIN查询");
            tvSpinner.setText("VIN");
            tvSpinner.setTag(1);
        }
        if (!TextUtils.isEmpty(data.getStringExtra("oem"))) {
            editText.setText("输入OE查询");
            tvSpinner.setText("OE");
            tvSpinner.setTag(2);
        }
        mapFilter.clear();
        mapAttrbute.clear();
        mapBrand.clear();
        ArrayList<JSONObject> arrayTemp = new ArrayList<>();
        addFilter(data, arrayTemp, "keyWords");
        addFilter(data, arrayTemp, "oem");
        addFilter(data, arrayTemp, "vin");
        // mapFilter always gets general, as "1" or the empty string. When the extra is true, a
        // general tag is added, vin is dropped from mapFilter and the car model filter is skipped.
        boolean isCommon = data.getBooleanExtra("general", false);
        mapFilter.put("general", isCommon ? "1" : "");
        if (isCommon) {
            arrayTemp.add(MallFilter.creatFilter("general", "", "通用件"));
            mapFilter.remove("vin");
        } else {
            addFilter(data, arrayTemp, "carModel");
        }
        //多个品牌数据的传递
        String strKFilterBrand = data.getStringExtra("brandData");
        YYLog.i("addKeyWord brandData " + strKFilterBrand);
        // brandData holds comma lists of ids and names in the same order. Each pair becomes its
        // own tag and a mapBrand entry keyed by name; for id "7,9" and name "A,B" that gives tags
        // (7, A) and (9, B). The brand ids reach the server from the extra in loadGoodsList, not
        // from mapFilter.
        if (!TextUtils.isEmpty(strKFilterBrand)) {
            JSONObject jsonFilterKFilterBrand = new JSONObject(strKFilterBrand);
            jsonFilterKFilterBrand.put("key", "brandData");

            String strBrandIds = jsonFilterKFilterBrand.stringForKey(kResponse_id);
            String strBrandNames = jsonFilterKFilterBrand.stringForKey(kResponse_name);
            String[] ids = strBrandIds.split(",", -1);
            String[] names = strBrandNames.split(",", -1);
            for (int i = 0; i < ids.length; i++) {
                JSONObject jsonFilterBrand = new JSONObject();
                jsonFilterBrand.put("key", "brandData");
                jsonFilterBrand.put("id", ids[i]);
                jsonFilterBrand.put("name", names[i]);
                YYLog.e("Add jsonFilterBrand:" + jsonFilterBrand);
                arrayTemp.add(jsonFilterBrand);
                mapBrand.put(names[i], jsonFilterBrand);
            }
        }
        addFilter(data, arrayTemp, "categoryData");
        addFilter(data, arrayTemp, "secondCategory");
        addFilter(data, arrayTemp, "wearingCategory");
        addFilter(data, arrayTemp, "secondWearingCategory");
        addFilter(data, arrayTemp, "goodsName");
        addFilter(data, arrayTemp, "gbn");
        addFilter(data, arrayTemp, "gbc");
        addFilter(data, arrayTemp, "carLogoId");
        addFilter(data, arrayTemp, "carSeriesId");
        // 重新注册各项属性的筛选条件(goodsAttribute)
        String stringGoodsAttributes = data.getStringExtra("goodsAttribute");
        YYLog.e("goodsAttribute: " + stringGoodsAttributes);
        // Every attribute stays in arrayAttrbute. Only those with a value become a tag (id
        // attrName, name "attrName:value") and a mapAttrbute entry. An absent extra gives an empty
        // array, which drops earlier attribute choices.
        if (!TextUtils.isEmpty(stringGoodsAttributes)) {
            arrayAttrbute = new JSONArray(stringGoodsAttributes);
            for (int i = 0; i < arrayAttrbute.length(); i++) {
                JSONObject jsonAttrItem = arrayAttrbute.getJSONObject(i);
                String strValue = jsonAttrItem.stringForKey(kResponse_value);
                String name = jsonAttrItem.stringForKey(kResponse_attrName);
                if (!TextUtils.isEmpty(strValue)) {
                    mapAttrbute.put(name, jsonAttrItem);
                    JSONObject jsonFilterAttr = new JSONObject();
                    jsonFilterAttr.put("key", "goodsAttribute");
                    jsonFilterAttr.put("id", name);
                    jsonFilterAttr.put("name", name + ":" + strValue);
                    YYLog.e("Add jsonFilterAttr:" + jsonFilterAttr);
                    arrayTemp.add(jsonFilterAttr);
                }
            }
        } else {
            arrayAttrbute = new JSONArray();
        }
        // 有其他筛选条件或已选车型时，移除vin数据
        if (arrayTemp.size() > 0 && (TextUtils.isEmpty(mapFilter.get("vin")) || !TextUtils.isEmpty(mapFilter.get("carSeriesId")) || !TextUtils.isEmpty(mapFilter.get("carLogoId")) || !TextUtils.isEmpty(mapFilter.get("carModel")))) {
            mapFilter.remove("vin");
        }
        arrayFilter = arrayTemp;
        refreshFilterState();
    }

    /**
     * All attributes of the current filter, chosen and unchosen. loadGoodsList sends the chosen
     * ones, and the attribute drawer receives the whole array.
     */
    private JSONArray arrayAttrbute;

    /**
     * 创建关键词等筛选条件
     *
     * @param upload
     * @param arrayTemp
     * @param key
     */
    private void addKeyWord(Intent upload, ArrayList<JSONObject> arrayTemp, String key) {
        // Stores the extra for key in mapFilter, or the empty string when it is missing. The key
        // then stays present but counts as unset for the TextUtils.isEmpty checks in
        // loadGoodsList.
        String stringKeyWords = upload.getStringExtra(key);
        YYLog.i("addKeyWord " + key + " " + stringKeyWords);
        if (!TextUtils.isEmpty(stringKeyWords)) {
            mapFilter.put(key, stringKeyWords);
        } else {
            mapFilter.put(key, "");
        }
    }

    /**
     * 判断右侧筛选条件的必要性和 判断筛选后是否需要重置。
     */
    private void refreshFilterState() {
        // 如果二级分类还存在的话，去掉二级分类
        JSONObject removeObj = null;//默认为空
        // Only the last secondCategory tag found is removed; the left-menu category is shown by
        // the menu highlight, not in this strip.
        for (JSONObject jsonObject : arrayFilter) {//遍历
            if ("secondCategory".equals(jsonObject.stringForKey("key"))) {
                // 存在则稍后移除
                removeObj = jsonObject;
            }
        }
        if (removeObj != null) {
            arrayFilter.remove(removeObj);
        }

        // Keeps a reset entry last whenever there are at least two entries, so [carModel, brand]
        // becomes [carModel, brand, reset]. A strip left holding only the reset entry is emptied.
        if (arrayFilter.size() > 1 && !arrayFilter.get(arrayFilter.size() - 1).stringForKey(kResponse_name).equals("重置")) {
            JSONObject jsonFilterAttr = new JSONObject();
            jsonFilterAttr.put("key", "");
            jsonFilterAttr.put("id", "");
            jsonFilterAttr.put("name", "重置");
            arrayFilter.add(jsonFilterAttr);
        } else if (arrayFilter.size() == 1 && arrayFilter.get(0).stringForKey(kResponse_name).equals("重置")) {
            arrayFilter.remove(0);
        }
        adapterFilter.notifyDataSetChanged();
        // The strip is shown only with more than two entries, so a single real tag plus reset
        // keeps it hidden; FilterAdapter also hides carModel and categoryId tags inside it.
        boolean isFilterEmpty = arrayFilter.size() <= 2 ? true : false;
        YYLog.i("isFilterEmpty:" + isFilterEmpty);
        layoutFilter.setVisibility(isFilterEmpty ? View.GONE : View.VISIBLE);
    }

    /**
     * 刷新属性
     */
    private void refreshGoodsAttributes() {
        // Drops from the response's attribute list every attribute already chosen, matched by name
        // against mapAttrbute, and hides the chip row when none are left.
        ArrayList tempList = new ArrayList();
        for (int i = 0; i < arrayGoodsAttributes.length(); i++) {
            String attrName = arrayGoodsAttributes.getJSONObject(i).stringForKey(kResponse_attrName);
            if (!mapAttrbute.containsKey(attrName)) {
                tempList.add(arrayGoodsAttributes.getJSONObject(i));
            }
        }
        arrayGoodsAttributes = new JSONArray(tempList);
        adapterAttributes.notifyDataSetChanged();
        boolean isAttributesEmpty = arrayGoodsAttributes.length() == 0 ? true : false;
        YYLog.i("isAttributesEmpty:" + isAttributesEmpty);
        layoutAttributes.setVisibility(isAttributesEmpty ? View.GONE : View.VISIBLE);
    }


    /**
     * 创建分类筛选条件
     *
     * @param upload
     * @param array
     * @param key
     */
    private void addFilter(Intent upload, ArrayList<JSONObject> array, String key) {
        // Turns the extra for key into a tag and a mapFilter entry. A value that is not JSON text
        // is wrapped with MallFilter.creatFilter using the raw string. For a categoryData extra of
        // {"id":"12","name":"Brakes"}, the tag gets key categoryData and mapFilter maps
        // categoryData to "12".
        String stringFilterData = upload.getStringExtra(key);
        YYLog.e("addFilter key: " + key + " Data: " + stringFilterData);
        if (!TextUtils.isEmpty(stringFilterData)) {
            JSONObject jsonFilter;
            try {
                jsonFilter = new JSONObject(stringFilterData);
            } catch (Exception e) {
                jsonFilter = MallFilter.creatFilter(key, stringFilterData, stringFilterData);
            }
            // Blank searches are skipped: a keyWords filter with no name, or a vin or oem filter
            // whose name is only the prefix "VIN:" or "OE:".
            if ((key.equals("keyWords") && TextUtils.isEmpty(jsonFilter.stringForKey(kResponse_name))) || (key.equals("vin") && "VIN:".equals(jsonFilter.stringForKey(kResponse_name))) || (key.equals("oem") && "OE:".equals(jsonFilter.stringForKey(kResponse_name)))) {
                // 关键字为空时不作为筛选条件
            } else {
                jsonFilter.put("key", key);
                //vin不加入筛选标签
                if (!key.equals("vin")) {
                    array.add(jsonFilter);
                }
                mapFilter.put(key, jsonFilter.stringForKey("id"));
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results act. Request 0 replaces the filter with the returned intent;
        // request 1005 runs the recognised text as a keyword search.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case kResult_filter:
                    intentFilter = data;
                    loadFilter(data);
                    break;
                case 1005:
                    String result = data.getStringExtra("resultText");
                    // Either way, the keyword is added to the existing intentFilter, so other
                    // filters stay. When the first left category has no goods, the keyword is
                    // loaded at once and pageInfo is not changed. Otherwise loadFilter also resets
                    // to page 1 and clears loadMoreAble.
                    if (leftAdapter.getCount() > 0 && ((PartsListBean.PartsBean) leftAdapter.getItem(0)).hasGoods == 0) {   //根据左侧是否有商品，来判断右侧的导航
                        JSONObject key = MallFilter.creatFilter("keyWords", result, result);//关键词搜索
                        intentFilter.putExtra("keyWords", key.toString());
                        initFilterList(intentFilter);
                        loadGoodsList();
                    } else {
                        JSONObject key = MallFilter.creatFilter("keyWords", result, result);//关键词搜索
                        intentFilter.putExtra("keyWords", key.toString());
                        loadFilter(intentFilter);
                    }
                    break;
            }
        }
    }

    @Override
    public void loadFilter(Intent data) {
        // Used by the left menu and the voice result. The maps are rebuilt from data before data
        // becomes intentFilter, and pageNo 1 makes the response replace the rows. loadMoreAble
        // stays false until the response sets it from the page count.
        loadMoreAble = false;//暂时关闭

        initFilterList(data);
        intentFilter = data;
        pageInfo.pageNo = 1;
        loadGoodsList();
    }

    @Override
    public void selectSort(SortBean sortBean) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // While the list moves, the page indicator fades in; once the list is idle, a hide runs
        // two seconds later.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            delayVisibility(viewPage, View.GONE);
        } else {
            viewPage.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.my_alpha_action_in));
            viewPage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 停止滚动2秒后隐藏页码
     *
     * @param viewPage 页码view
     * @param gone     隐藏
     */
    private void delayVisibility(final TextView viewPage, final int gone) {

        // The hide waits 2000 ms, then fades the indicator out and sets it GONE.
        viewPage.postDelayed(() -> {
            viewPage.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.my_alpha_action_out));
            viewPage.setVisibility(View.GONE);
        }, 2000);

    }

    /**
     * 当滚动时候调用的方法,设置分页提示
     *
     * @param firstVisibleItem
     * @param visibleItemCount
     * @param totalItemCount
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The to-top button is hidden whenever row 0 is visible. The page label divides the last
        // visible index by pageSize and rounds up on any remainder, capped at the loaded page.
        // With pageSize 20, first 36 and 6 visible rows, the last index is 41; 41 / 20 = 2
        // remainder 1, so 3, shown as 2 if only two pages are loaded.
        ListView refreshableView = (ListView) view;
        boolean isFirst = refreshableView.getFirstVisiblePosition() == 0;
        YYLog.d(isFirst + "");
        if (isFirst) {
            viewToTop.hide();
        }
        viewToTop.setVisibility(isFirst ? View.GONE : View.VISIBLE);
        int lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
        int currentPage = lastVisibleItem / pageInfo.pageSize;
        int remainder = lastVisibleItem % pageInfo.pageSize;
        if (remainder != 0) {
            currentPage += 1;
        }
        if (currentPage > pageInfo.pageNo) {//不超过已加载的页数
            currentPage = pageInfo.pageNo;
        }
        viewPage.setText(currentPage + "/" + pageInfo.totalPages);
    }


    /**
     * 点击筛选项和属性
     *
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {
        // In the tag strip, a normal tag is removed and the reset entry clears everything. The
        // list reloads from page 1 only when a left category with goods is selected; otherwise the
        // tags change with no request. In the attribute strip, the tapped attribute, the
        // attributes still unchosen and the full attribute array go into intentFilter for the
        // attribute drawer.
        YYLog.i(" --- parent.getAdapter() --- " + String.valueOf(parent.getAdapter()));
        if (parent.getAdapter() == adapterFilter) {//筛选项
            if (!arrayFilter.get(position).stringForKey(kResponse_name).equals("重置")) {
                removeFilter(position);
            } else {
                clearFilter();
            }
            refreshFilterState();
            if (partsBean == null || partsBean.hasGoods == 0) {
                return;
            }
            pageInfo.pageNo = 1;
            loadGoodsList();
        } else if (parent.getAdapter() == adapterAttributes) {//商品属性
            // Tag中放了json
            String strAttriButes = view.getTag().toString();
            // The row's tag is the attribute JSON that AttributesAdapter.getView stored on it.
            YYLog.i(" ------ " + view.getTag().toString());
            if (intentFilter == null) {
                intentFilter = getIntent();
            }
            //用以标记，有哪些是选中的
            String strAttrList = arrayGoodsAttributes.toString();
            intentFilter.putExtra("Attr", strAttriButes);
            intentFilter.putExtra("goodsAttribute1", strAttrList);

            intentFilter.putExtra("goodsAttribute", arrayAttrbute.toString());
            //带有查询属性的界面
            FilterMallConditionAttrFragment filterMallConditionAttrFragment = FilterMallConditionAttrFragment.newInstance();
            filterMallConditionAttrFragment.setData(intentFilter);
            drawerLayout.openDrawer(Gravity.RIGHT);
            FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
            tx.add(R.id.menu_content_right, filterMallConditionAttrFragment);
            tx.commitAllowingStateLoss();
        }
    }

    /**
     * 移除筛选条件
     *
     * @param position
     */
    private void removeFilter(int position) {
        // Every removal first sets the search mode back to keyword. An attribute tag blanks the
        // value on the shared object in arrayAttrbute and writes the array back to intentFilter. A
        // brand tag rebuilds brandData from the brands left in mapBrand. Any other key is removed
        // from mapFilter and emptied in intentFilter; all attribute tags go with it, and the three
        // saved selection slots return to their defaults.
        JSONObject jsonFilter = arrayFilter.get(position);
        String key = jsonFilter.stringForKey("key");
        String name = jsonFilter.stringForKey(kResponse_name);
        editText.setText("商品名称、规格型号、品牌、车型");
        tvSpinner.setText("关键词");
        tvSpinner.setTag(0);
        if ("goodsAttribute".equals(key)) {
            String attrName = jsonFilter.stringForKey("id");
            if (mapAttrbute.containsKey(attrName)) {
                JSONObject josnAttrItem = mapAttrbute.get(attrName);
                josnAttrItem.put("value", "");
                mapAttrbute.remove(attrName);

            }
            intentFilter.putExtra("goodsAttribute", arrayAttrbute.toString());
            arrayFilter.remove(position);
        } else if ("brandData".equals(key)) {     //品牌的筛选
            // Rebuilds the id and name lists by putting each remaining brand in front. Visiting A
            // (7) then B (9), names become "B,A," and then "B,A", and ids become "9 7 ", then
            // "9,7" after trimming. HashMap order is not fixed, but ids and names stay paired.
            // When no brands remain, brandData is stored as an empty string.
            String attrName = jsonFilter.stringForKey(kResponse_name);
            String strBrandId;
            String strBrandIds = "";
            String strBrandNames = "";
            // When the tapped name is not in mapBrand, the extra stays unchanged; the tag is still
            // removed below.
            if (mapBrand.containsKey(attrName)) {
                mapBrand.remove(attrName);
                Iterator<Map.Entry<String, JSONObject>> iter = mapBrand.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<String, JSONObject> entry = iter.next();
                    Object keys = entry.getKey();
                    Object val = entry.getValue();
                    strBrandNames = keys + "," + strBrandNames;
                    strBrandId = ((JSONObject) val).stringForKey(kResponse_id);
                    strBrandIds = strBrandId + " " + strBrandIds;
                }
                if (!TextUtils.isEmpty(strBrandIds)) {
                    JSONObject objectSelectedId = new JSONObject();
                    strBrandIds = strBrandIds.trim().replace(" ", ",");
                    YYLog.i("strBrandIds" + strBrandIds);
                    strBrandNames = strBrandNames.substring(0, strBrandNames.length() - 1);
                    YYLog.i("strBrandNames" + strBrandNames);
                    objectSelectedId.put("id", strBrandIds);
                    objectSelectedId.put(kResponse_name, strBrandNames);
                    intentFilter.putExtra("brandData", objectSelectedId.toString());

                } else {
                    intentFilter.putExtra("brandData", "");
                }
            }
            arrayFilter.remove(position);
        } else {
            mapFilter.remove(key);
            intentFilter.putExtra(key, "");
            arrayFilter.remove(position);
            //有关键词，品牌，车，商品品类这些那么配件属性也要移除。
            removeAttribute();
            selectedIds.set(0, "0");
            selectedIds.set(1, "-1");
            selectedIds.set(2, "-2");
        }
    }

    /**
     * 移除属性
     */
    private void removeAttribute() {
        // Removes through the iterator, since removing from arrayFilter inside a for-each loop
        // would throw ConcurrentModificationException.
        Iterator<JSONObject> iter = arrayFilter.iterator();
        while (iter.hasNext()) {
            String key = iter.next().stringForKey("key");
            if ("goodsAttribute".equals(key)) {
                iter.remove();
            }
        }
    }

    /**
     * 清除筛选条件
     */
    private void clearFilter() {
        // Drops every tag and map entry and starts a fresh intentFilter. It holds only
        // isNeedInvoice set to true plus the launch intent's secondCategory and carModel. Those
        // extras are then written back into the launch intent, overwriting the same keys there.
        // The filter preference under the shown key is set to empty.
        arrayFilter.clear();
        mapAttrbute.clear();
        mapFilter.clear();
        String secondCategory = getIntent().getStringExtra("secondCategory");
        String carModel = getIntent().getStringExtra("carModel");

        intentFilter = new Intent();
        intentFilter.putExtra("isNeedInvoice", true);
        intentFilter.putExtra("secondCategory", secondCategory);
        intentFilter.putExtra("carModel", carModel);

        getIntent().putExtras(intentFilter);
        //清除筛选后,重置仅看有货
        YYApplication.getFilterPreferences().edit().putString("仅看有货", "").apply();
    }

    /**
     * 下拉刷新
     *
     * @param refreshView
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // A pull-down always reloads page 1, which replaces the rows.
        pageInfo.pageNo = 1;
        loadGoodsList();
    }

    /**
     * 上拉加载更多
     *
     * @param refreshView
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

        // The page number is raised before the request; the response then replaces pageInfo with
        // the server's values.
        pageInfo.pageNo++;
        loadGoodsList();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * 数量的检验
     *
     * @param s
     * @param start
     * @param before
     * @param count
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text with any non-digit character empties editNum and shows a toast. Setting the empty
        // text fires this watcher again, but empty text passes the check, so the clearing does not
        // repeat.
        if (!TextUtils.isEmpty(s) && !TextUtils.isDigitsOnly(s) && editNum != null) {
            editNum.setText("");
            showToast("请输入有效的数字");
            return;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Reloads with the launch intent as the filter. mapFilter and arrayFilter are not rebuilt, and
     * pageInfo.pageNo is kept.
     */
    public void setFilter() {
        intentFilter = getIntent();

        loadGoodsList();
    }

    /**
     * Renders arrayFilter as the tag strip. The reset entry shows only its reset text, and
     * carModel and categoryId tags keep their slot with their tag layout hidden. Each tag view
     * carries its JSON as its tag.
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
            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.mall_adapter_good_tag, null);
            }
            JSONObject jsonItem = (JSONObject) getItem(position);
            String name = jsonItem.stringForKey(kResponse_name);
            String key = jsonItem.stringForKey("key");
            TextView textFilter = (TextView) convertView.findViewById(R.id.tv_tag);
            TextView textReset = (TextView) convertView.findViewById(R.id.tv_reset);
            LinearLayout layoutFilter = (LinearLayout) convertView.findViewById(R.id.layout_filter);
            if (name.equals("重置")) {//重置项
                textReset.setText(name);
                layoutFilter.setVisibility(View.GONE);
                textReset.setVisibility(View.VISIBLE);
            } else {
                textFilter.setText(name);//标签文本
                layoutFilter.setVisibility(View.VISIBLE);
                textReset.setVisibility(View.GONE);
            }

            if ("categoryId".equals(key)) {
                layoutFilter.setVisibility(View.GONE);
            }

            if ("carModel".equals(key)) {
                layoutFilter.setVisibility(View.GONE);
            }

            YYLog.i("jsonItem:" + jsonItem);
            textFilter.setTag(jsonItem);
            return convertView;
        }
    }

    /**
     * Renders arrayGoodsAttributes as chips; the row view's tag holds the attribute JSON that
     * onItemClick reads.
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.mall_adapter_good_attributes, null);
            }
            TextView textFilter = (TextView) convertView.findViewById(R.id.tv_attribute);
            JSONObject jsonItem = (JSONObject) getItem(position);
            YYLog.i("jsonItem:" + jsonItem);
            textFilter.setText(jsonItem.stringForKey(kResponse_attrName));//筛选的属性，比如颜色
            textFilter.setTextColor(ContextCompat.getColor(CarModelGoodsListActivity.this, R.color.text_title_sub));
            textFilter.setTag(jsonItem);
            convertView.setTag(jsonItem);
            return convertView;
        }
    }

    /**
     * Spinner adapter. In the drop-down, the row at intposition is drawn in the highlight colour
     * and the others in grey; the closed view is always grey at 14sp. setSelected moves the
     * highlight and redraws.
     */
    public class TestArrayAdapter extends ArrayAdapter<String> {
        private final Context mContext;
        private final List<String> lists;
        private int intposition = 0;

        public TestArrayAdapter(Context context, List<String> list) {
            super(context, android.R.layout.simple_spinner_item, list);
            mContext = context;
            lists = list;
        }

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
            // 选中项高亮
            if (position == intposition) {
                tv.setTextColor(ContextCompat.getColor(CarModelGoodsListActivity.this, R.color.orange_text));
            } else {
                tv.setTextColor(ContextCompat.getColor(CarModelGoodsListActivity.this, R.color.gray_text));
            }
            return convertView;
        }

        // Affects default (closed) state of the spinner
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(mContext);
                convertView = inflater.inflate(R.layout.simple_spinner_item, parent, false);
            }
            TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
            tv.setText(lists.get(position));
            tv.setTextColor(ContextCompat.getColor(CarModelGoodsListActivity.this, R.color.gray_text));
            tv.setTextSize(14.0f);
            return convertView;
        }
    }

    @Override
    public boolean isUseCloseGesture() {
        return false;
    }

    /**
     * 初始化
     */
    private void initView() {
        // Inflates the page before any findViewById call. A carModelId extra becomes a carModel
        // object, with mTitle as its name, in intentFilter, so the first initFilterList call sees
        // the car model. The adapters and layoutFilter are set up before that call at the end,
        // because refreshFilterState uses them.
        navAddContentView(R.layout.mall_maintian_goods_list_page);
        mTitle = getIntent().getStringExtra("carModelName");
        mCarModelId = getIntent().getStringExtra("carModelId");
        if (!TextUtils.isEmpty(mCarModelId)) {
            JSONObject carModel = new JSONObject();
            carModel.put("id", mCarModelId);
            carModel.put("name", mTitle);
            intentFilter.putExtra("carModel", carModel.toString());
        }
        showNavBar(false);
        navigationTitle.setText(mTitle);
        viewHeaders = findViewById(R.id.layout_header_malls);
        buttonLift = (ImageView) findViewById(R.id.left_button);
        editText = (TextView) findViewById(R.id.yy_navigation_bar_text);//输入的内容
        textCartCount = (TextView) findViewById(R.id.textview_msg_num);
        layoutFilter = findViewById(R.id.layout_filter);
        layoutAttributes = findViewById(R.id.linearLayout_strings);
        lvFilter = (HorizontalListView) findViewById(R.id.listview_filter);
        lvStrings = (HorizontalListView) findViewById(R.id.listview_strings);
        btSelectCategory = (TextView) findViewById(R.id.radio_select_category);
        btSelectCarModel = (TextView) findViewById(R.id.radio_select_carModel);
        btSelectBrand = (TextView) findViewById(R.id.radio_select_brand);

        viewToTop.setType(0);
        setOnclickListener(navigationLeftButton, viewGoInquiry, viewToInquiry, navigationRightButton, LlSelectFilter, tvSpinner, mIvFragmentPageVoice, btSelectCategory,
                btSelectBrand, btSelectCarModel, buttonLift, textPriceOrder, viewToTop, editText);
        viewGoInquiry.setVisibility(View.GONE);
        cart.initAnimImageView(this);
        jyjCart.initAnimImageView(this);
        // Both controllers update the same badge view.
        cart.setCountView(textCartCount);
        jyjCart.setCountView(textCartCount);
        adapter = new YYSectionAdapter(this, sectionAdapterDataSource, sectionAdapterDelegate);//代理模式(特点是委托)，处理好数据，根据代理器提供的方法，进行数据换布局，把需要的视图甩出去。
        leftAdapter = new LeftMenuAdapter<>(this, mMenus);
        listview.setOnRefreshListener(this);
        listviewLeft.setAdapter(leftAdapter);
        listview.setAdapter(adapter);

        viewToTop.attachToListView(listview.getRefreshableView(), null, this);
        viewToTop.setColorRipple(ContextCompat.getColor(this, R.color.clear));
        viewToTop.setColorNormal(ContextCompat.getColor(this, R.color.clear));
        viewToTop.setColorPressed(ContextCompat.getColor(this, R.color.clear));
        viewToTop.setShadow(false);
        listview.setOnItemClickListener(adapter);
        adapterFilter = new FilterAdapter();
        lvFilter.setAdapter(adapterFilter);
        lvFilter.setOnItemClickListener(this);
        adapterAttributes = new AttributesAdapter();
        lvStrings.setAdapter(adapterAttributes);
        lvStrings.setOnItemClickListener(this);
        editText.setOnEditorActionListener(this);

        initFilterList(intentFilter);
        leftAdapter.notifyDataSetChanged();
        LlSelectCategory.setVisibility(View.GONE);
        LlSelectCarModel.setVisibility(View.GONE);
        editText.setHint("搜索配件名称、品类、品牌、OE号");
        initSwipe();

        // A category without goods only shows a toast. Otherwise the category is selected and
        // highlighted, and a secondCategory object with level 2 goes into intentFilter before
        // loadFilter runs. initFilterList then keeps only its id in mapFilter, and
        // refreshFilterState removes its tag. loadGoodsList sends the category from partsBean.id.
        listviewLeft.setOnItemClickListener((parent, view, position, id) -> { //单击事件，选择到的直接装进去。
            if (mMenus.get(position).hasGoods != 0) {
                partsBean = mMenus.get(position);
                leftAdapter.setmCurrentPosition(position);
                leftAdapter.notifyDataSetChanged();

                JSONObject secondCategory = new JSONObject();
                secondCategory.put("name", partsBean.name);
                secondCategory.put("id", partsBean.id);
                secondCategory.put("imagePath", "");
                secondCategory.put("categoryLevel", 2);

                mapFilter.put("secondCategory", secondCategory.toString());
                intentFilter.putExtra("secondCategory", mapFilter.get("secondCategory"));
                loadFilter(intentFilter);
            } else {
                ToastUtils.showToast("该分类下没有商品！");
            }

        });

    }

    private void initSwipe() {
    }

    /**
     * 切换数据情况.分类切换用到.
     */
    private void loadGoodsList() {

        // Builds and sends one list request from intentFilter, mapFilter, partsBean and stored
        // preferences, and updates the category, car model and brand buttons along the way. The
        // area ids are kept for the filter drawer. Nothing is sent while the chosen left category
        // has no goods.
        mAreaId1 = intentFilter.getStringExtra("areaId1");
        mAreaId2 = intentFilter.getStringExtra("areaId2");
        if (partsBean != null && partsBean.hasGoods == 0 && leftAdapter.getCount() > 0) {//左侧无商品时
            return;
        }
        // An absent extra means true, so the invoice flag defaults to on.
        isNeedInvoice = intentFilter.getBooleanExtra("isNeedInvoice", true);//默认是开的

        String stockByOnly = intentFilter.getStringExtra(kResponse_stockByOnly);
        String FSStockByOnly = intentFilter.getStringExtra(kResponse_FSStockByOnly);
        String GoodsCode1 = intentFilter.getStringExtra("GoodsCode1");
        String GoodsCode2 = intentFilter.getStringExtra("GoodsCode2");
        String categoryData = "";
        String brandData;
        String strCarModel = intentFilter.getStringExtra("carModel");
        String strCarLogo = intentFilter.getStringExtra("carLogoId");
        String strCarSeries = intentFilter.getStringExtra("carSeriesId");
        brandData = "";
        String strCarBrand = intentFilter.getStringExtra("brandData");
        String strCategoryData = intentFilter.getStringExtra("categoryData");
        String strsecondCategory = intentFilter.getStringExtra("secondCategory");
        String strwearingCategory = intentFilter.getStringExtra("wearingCategory");
        String carSelect = intentFilter.getStringExtra("carSelect");

        // 替换成mapFilter中存储的相关信息
        categoryData = mapFilter.get("categoryData");
        String wearingCategory = mapFilter.get("wearingCategory");
        String secondWearingCategory = mapFilter.get("secondWearingCategory");
        String wearingCategoryId;
        String categoryId;
        JSONObject jsonObject;
        // Category level starts at "1". A chosen second wearing category makes it "2", and a
        // first-level one takes the level from its JSON extra. The left-menu category then sets
        // level "2"; without one, a categoryData extra supplies its own level. For a partsBean id
        // of "55", the request gets categoryId 55 and level 2, whatever the wearing category set.
        String categoryLevel = "1";
        btSelectCategory.setText("分类");
        btSelectCategory.setSelected(false);
        btSelectCategory.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_filter_dwon), null);
        if (!TextUtils.isEmpty(secondWearingCategory)) {
            wearingCategoryId = secondWearingCategory;
            categoryLevel = "2";
            btSelectCategory.setSelected(true);
            btSelectCategory.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_down_arrow_orange_up), null);
        } else {
            wearingCategoryId = wearingCategory;
            YYLog.i("---categoryId--- == " + wearingCategoryId);
            if (!TextUtils.isEmpty(wearingCategoryId)) {
                // The id came from mapFilter, but the level is read by parsing the full extra, so
                // the extra must be JSON text here.
                jsonObject = new JSONObject(strwearingCategory);
                btSelectCategory.setSelected(true);
                btSelectCategory.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_down_arrow_orange_up), null);
                String strCategoryLevel = jsonObject.stringForKey(kResponse_categoryLevel);
                if (!TextUtils.isEmpty(strCategoryLevel)) {
                    categoryLevel = strCategoryLevel;
                }
            }
        }
        // 二级分类取左侧选中的分类
        String secondCategory = partsBean != null ? partsBean.id : "";
        if (!TextUtils.isEmpty(secondCategory)) {
            categoryId = secondCategory;
            categoryLevel = "2";
            btSelectCategory.setSelected(true);
            btSelectCategory.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_down_arrow_orange_up), null);
        } else {
            categoryId = categoryData;
            YYLog.i("---categoryId--- == " + categoryId);
            if (!TextUtils.isEmpty(categoryId)) {
                jsonObject = new JSONObject(strCategoryData);
                btSelectCategory.setSelected(true);
                btSelectCategory.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_down_arrow_orange_up), null);
                String strCategoryLevel = jsonObject.stringForKey(kResponse_categoryLevel);
                if (!TextUtils.isEmpty(strCategoryLevel)) {
                    categoryLevel = strCategoryLevel;
                }
            }
        }

        String general = mapFilter.get("general");
        String vin = mapFilter.get("vin");
        String carModelId = mapFilter.get("carModel");
        String goodsName = mapFilter.get("goodsName");
        String gbn = mapFilter.get("gbn");
        String gbc = mapFilter.get("gbc");
        String carBrandId = mapFilter.get("carBrandId");
        String carLogoId = mapFilter.get("carLogoId");
        String carSeriesId = mapFilter.get("carSeriesId");
        String keyWords = mapFilter.get("keyWords");

        String oem = mapFilter.get("oem");

        String stringGoodsAttribute = "";
        // Search mode priority here is keyWords, then vin, then oem, the reverse of the order
        // initFilterList applies.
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
        // Chosen attributes are joined as name:order:value, each one put in front of the earlier
        // ones. Color (order 1, red) followed by size (order 2, L) gives "size:2:L,color:1:red,".
        if (arrayAttrbute != null) {
            for (int i = 0; i < arrayAttrbute.length(); i++) {
                JSONObject jsonObject1 = arrayAttrbute.getJSONObject(i);
                String strValue = jsonObject1.stringForKey(kResponse_value);
                String name = jsonObject1.stringForKey(kResponse_attrName);
                String order = jsonObject1.stringForKey(kResponse_attrOrder);
                if (!TextUtils.isEmpty(strValue)) {
                    stringGoodsAttribute = name + ":" + order + ":" + strValue + "," + stringGoodsAttribute;
                }
            }
        }
        YYLog.i("stringGoodsAttribute3" + stringGoodsAttribute);
        btSelectCarModel.setText("车型");
        btSelectCarModel.setSelected(false);
        btSelectCarModel.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_filter_dwon), null);
        // The car model button turns active when a model, logo or series id is set; with the
        // general flag it shows the general label instead. The parsed JSON is only logged.
        boolean isGeneral = intentFilter.getBooleanExtra("general", false);
        if (!isGeneral) {
            if (!TextUtils.isEmpty(carModelId)) {
                jsonObject = new JSONObject(strCarModel);
                YYLog.i(" --- jsonCarModel --- " + jsonObject);
                btSelectCarModel.setSelected(true);
                btSelectCarModel.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_down_arrow_orange_up), null);
            }
            if (!TextUtils.isEmpty(carLogoId)) {
                jsonObject = new JSONObject(strCarLogo);
                YYLog.i(" --- jsonCarLogo --- " + jsonObject);
                btSelectCarModel.setSelected(true);
                btSelectCarModel.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_down_arrow_orange_up), null);
            }
            if (!TextUtils.isEmpty(carSeriesId)) {
                jsonObject = new JSONObject(strCarSeries);
                YYLog.i(" --- jsonCarSeries --- " + jsonObject);
                btSelectCarModel.setSelected(true);
                btSelectCarModel.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_down_arrow_orange_up), null);
            }
        } else {
            btSelectCarModel.setText("通用件");
            btSelectCarModel.setSelected(true);
        }

        btSelectBrand.setText("品牌");
        btSelectBrand.setSelected(false);
        btSelectBrand.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_filter_dwon), null);
        // brandData sends the comma list of brand ids taken from the extra.
        if (!TextUtils.isEmpty(strCarBrand)) {
            JSONObject jsonCarBrand = new JSONObject(strCarBrand);
            YYLog.i(" --- jsonCarBrand --- " + jsonCarBrand);
            String strCarBrandName = jsonCarBrand.stringForKey(kResponse_name);
            brandData = jsonCarBrand.stringForKey(kResponse_id);
            btSelectBrand.setSelected(true);
            btSelectBrand.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_down_arrow_orange_up), null);
        }

        // GoodsCode1 and GoodsCode2 are extras that name preference keys. goodsSource takes a
        // stored value only when exactly one of the two keys has one. With both set or both empty
        // it stays empty, and responseJsonSuccess then sets both source fields to "3".
        String strGoodsCode1 = YYApplication.getFilterPreferences().getString(GoodsCode1, "");
        String strGoodsCode2 = YYApplication.getFilterPreferences().getString(GoodsCode2, "");

        String goodsSource = "";

        if (TextUtils.isEmpty(strGoodsCode1) && !TextUtils.isEmpty(strGoodsCode2)) {
            goodsSource = YYApplication.getFilterPreferences().getString(GoodsCode2, "");
        } else if (!TextUtils.isEmpty(strGoodsCode1) && TextUtils.isEmpty(strGoodsCode2)) {
            goodsSource = YYApplication.getFilterPreferences().getString(GoodsCode1, "");
        }

        // The stock extras are also preference keys; they are replaced here by the stored values,
        // which are empty when unset.
        stockByOnly = YYApplication.getFilterPreferences().getString(stockByOnly, "");
        FSStockByOnly = YYApplication.getFilterPreferences().getString(FSStockByOnly, "");
        mStockByOnly = stockByOnly;
        mFSStockByOnly = FSStockByOnly;
        mGoodSource = goodsSource;
        // Without a carModel filter, the car model id from the launch intent is sent.
        carModelId = TextUtils.isEmpty(carModelId) ? mCarModelId : carModelId;
        YYURL url = URLApi.urlB2cMobileGoodsListGoods(mIsSpecStore, mAreaId1, mAreaId2, "", categoryId, "", wearingCategoryId,
                categoryLevel, brandData, carModelId, priceOrder, keyWords, vin, oem, general, stringGoodsAttribute, pageInfo.pageNo, goodsName, gbc, gbn, carLogoId, carBrandId, carSeriesId, stockByOnly, FSStockByOnly, goodsSource, isNeedInvoice + "");

        // No goods request is sent until the left menu has loaded at least one category, unless a
        // keyword is set (the keyword search when no category matched).
        if (mMenus.size() > 0 || !TextUtils.isEmpty(keyWords)) {
            baseHttpJson.sendPOST(url, kHttp_list);
        }
        // setRefreshing shows the spinner for the request just sent; it is skipped when no request
        // went out.
        if (listview != null) {
            if (mMenus.size() > 0 || !TextUtils.isEmpty(keyWords)) {
                listview.setRefreshing();
            }
        }

        // A carSelect extra with an id starts the car-logo lookup; "{}" or JSON without an id ends
        // the method here.
        if (!TextUtils.isEmpty(carSelect)) {
            jsonObject = new JSONObject(carSelect);
            YYLog.i(" --- jsonCarSel --- " + jsonObject);
            if (jsonObject == null || jsonObject.isNull(kResponse_id)) {
                return;
            }
            selCarLogoId = jsonObject.stringForKey(kResponse_id);
            loadAll();
        }

    }

    private void loadAll() {

        // Requests the car-logo letter list for selCarLogoId. When the list is non-empty, the
        // launch intent's carSelect is set to "{}". On the first logo whose id matches, slot 0 of
        // the saved selections gets the logo id, the right drawer opens, and a
        // FilterBrandCarOneFragment is added with that logo's brands.
        HttpRequest.listCarLogo(HttpParams.listCarLogo(selCarLogoId, "", "")).subscribe(new ProgressSubscriber<String>(this) {
            @Override
            public void onNext(String response) {
                JSONArray arrayAll = new JSONObject(response).arrayForKey(kResponse_letterList);

                if (arrayAll.length() == 0)
                    return;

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
                            // 点击品牌时初始化第一级（类别）和第二级（品牌）被选择的索引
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
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });


    }

    /**
     * Maps a goods id to display text: arrival cycles from loadArrivalCycle and stock text from
     * loadJyjStock. It is cleared on page 1, and getCellView copies an entry into the row as
     * arrivalCycle.
     */
    private final HashMap arrivalMap = new HashMap();

    private void loadArrivalCycle(String productIds) {
        // Each array element is read as a one-key object mapping a goods id to its cycle text, and
        // only its first key is used. "{}" elements are skipped, because next() on an empty key
        // iterator would throw. The list redraws after all entries are stored.
        HttpRequest.MAutoziLoadDeliveryCycleUrl(HttpParams.paramMAutoziDeliveryArrivalCycle(productIds, isNeedInvoice + "")).subscribe(new ProgressSubscriber<String>(getContext(), false) {
            @Override
            public void onStart() {
            }

            @Override
            public void onNext(String response) {
                JSONArray arrivalCycles = new JSONObject(response).arrayForKey("arrivalCycles");
                if (arrivalCycles != null) {
                    for (int i = 0; i < arrivalCycles.length(); i++) {
                        JSONObject obj = arrivalCycles.getJSONObject(i);
                        if (!"{}".equals(obj.toString())) {
                            Iterator<String> iterator = obj.keys();
                            String key = iterator.next();
                            String value = obj.getString(key);
                            arrivalMap.put(key, value);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void loadJyjStock(String productIds) {
        HttpRequest.MAutoziLoadGetJyjReserveUrl(HttpParams.paramMAutoziDeliveryArrivalCycle(productIds, isNeedInvoice + "")).subscribe(new ProgressSubscriber<String>(getContext(), false) {
            @Override
            public void onNext(String response) {
                // Here arrivalCycles is one object keyed by goods id. Each value is stored in the
                // same arrivalMap with a stock label in front.
                JSONObject object = new JSONObject(response).getJSONObject("arrivalCycles");
                Iterator<String> stringIterator = object.keys();
                while (stringIterator.hasNext()) {
                    String key = stringIterator.next();
                    arrivalMap.put(key, "库存：" + object.stringForKey(key));
                }
                YYLog.d(CarModelGoodsListActivity.class.getSimpleName() + " " + arrivalMap.toString());
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 获取促销信息
     *
     * @param productIds
     */
    private void getGoodsListPromotions(String productIds) {
        // A promotion response read while on page 1 starts mPromotionData again; other pages are
        // appended. The whole array is then indexed again by id into mPromotionMap, which
        // responseJsonSuccess clears on page 1. pageInfo.pageNo is read when the response arrives.
        RequestInfo info = URLApi.urlB2cMobileGoodsListPromotions(productIds);
        sendPostRequest(info, new ApiHandler(this) {
            @Override
            public void onSuccess(YYResponse response) {
                if (response.isSuccess()) {
                    JSONArray promotionList = response.data.arrayForKey(kResponse_proList);//list格式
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
            public void onFailure(String message) {
                super.onFailure(message);
                YYLog.i("--------返回数据失败");
            }
        });
    }

    /**
     * Set from hasMore in responseJsonSuccess and cleared by loadFilter.
     */
    private boolean loadMoreAble = true;
    /**
     * Row clicks from the section adapter. Source "2" opens its own details screen, and all others
     * go to startGoodsInfo, the same as the layout_goods_item branch of onClick.
     */
    private final YYSectionAdapterDelegate sectionAdapterDelegate = new YYSectionAdapterDelegate() {

        @Override
        public void onItemClickCell(int section, int row) {
            JSONObject json = (JSONObject) sectionAdapterDataSource.getCellItem(section, row);
            String goodsId = json.stringForKey(kResponse_id);
            String goodsSource = json.stringForKey(kResponse_goodSource);
            if ("2".equals(goodsSource)) {
                JyjGoodsInfoAcrivity.start(getContext(), goodsId);
            } else {
                startGoodsInfo(goodsId);
            }
        }
    };


    /**
     * Exposes arrayData as a single section whose rows are its JSON objects.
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

        // Binds one goods row. Promotion and arrival data are written into the row JSON itself, so
        // the add-to-cart branch later finds promotionId on the same object. Fitment and stock
        // text come from the lists the lookups filled; each such view is hidden when there is no
        // entry or its text is empty.
        @Override
        public View getCellView(int section, int row, View convertView, ViewGroup parent) {

            // Row views are created once and then recycled. Click listeners are attached only at
            // creation, while the tags below are set again on every bind.
            if (YYAdditions.cell.needCreateCellSection(convertView, kType_goods)) {
                convertView = YYAdditions.cell.plainCellIdentifier(getContext(), R.layout.maintain_mall_goods_list_item, convertView, kType_goods);
                convertView.findViewById(R.id.textView_add_cart).setOnClickListener(getContext());
                convertView.findViewById(R.id.layout_goods_item).setOnClickListener(getContext());
                YYAdditions.cell.plainCellStyleFormatWhite(convertView, true);
            }
            LinearLayout flayout_good_item = (LinearLayout) convertView.findViewById(R.id.layout_goods_item);
            JSONObject jsonCell = (JSONObject) getCellItem(section, row);

            String goodsId = jsonCell.stringForKey(kResponse_id);
            JSONObject promotionJson = mPromotionMap.get(goodsId);
            if (promotionJson != null) {
                jsonCell.put(kResponse_promotionId, promotionJson.stringForKey(kResponse_promotionId));
                jsonCell.put(kResponse_promotions, promotionJson.stringForKey(kResponse_promotions));
            }
            if (arrivalMap.containsKey(goodsId)) {
                jsonCell.put("arrivalCycle", arrivalMap.get(goodsId));//配货周期，添加到json数据中
            }
            //商品信息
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


            SuitCarTypeBean.SuitCarType suitCarType = getSuitCarTypeById(goodsId);
            if (suitCarType != null) {
                if (TextUtils.isEmpty(suitCarType.suitCarType)) {
                    tvSuit.setVisibility(View.GONE);
                } else {
                    tvSuit.setVisibility(View.VISIBLE);
                    tvSuit.setText("适配:" + getSuitCarTypeById(goodsId).suitCarType);
                }
            } else {
                tvSuit.setVisibility(View.GONE);
            }
            RdcBean.Rdc rdc = getRdcById(goodsId);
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
            int goodsNum = jsonCell.getInt(kResponse_goodsNum, 1);//商品数量
            String goodsImage = jsonCell.stringForKey(kResponse_imagePath);//商品图片URL
            String orderDesc = jsonCell.stringForKey(kResponse_goodsInfo); //商品描述
            String memberPrice = jsonCell.stringForKey(kResponse_memberPrice);//商品价格
            String promotions = jsonCell.stringForKey(kResponse_promotions);
            String arrivalCycle = jsonCell.stringForKey("arrivalCycle");

            String goodSource = jsonCell.stringForKey(kResponse_goodsSourceName);
            String partyShortName = jsonCell.stringForKey(kResponse_vPartyShortName);
            String isSpecStore = jsonCell.stringForKey("isGradeGoods");

            String empty = getResources().getString(R.string.bank_empty);
            textGoodType.setVisibility(View.GONE);//隐藏
            textPartyShort.setText(partyShortName);


            // Pads the description with one bank_empty string per character of the source name,
            // plus one, so a 4-character name gives 5. No padding is added when the name is empty.
            int length = goodSource.length();
            String s1 = "";
            for (int m = 0; m < length; m++) { //按来源名称长度补空白，再多补一个
                s1 = s1 + empty;
            }
            s1 = s1 + empty;
            String goodsDesc = orderDesc;  //商品描述
            if (!TextUtils.isEmpty(goodSource)) {//有来源名称时，描述前留出其位置
                goodsDesc = s1 + goodsDesc;
            }
            // isGradeGoods "1" shows the flag and indents the description by a fixed run of
            // spaces.
            if ("1".equals(isSpecStore)) {
                textSpecFlag.setVisibility(View.VISIBLE);
                textDesc.setText("           " + goodsDesc);

            } else {
                textSpecFlag.setVisibility(View.GONE);
                textDesc.setText(goodsDesc);
            }
            //商品价格
            textPrice.setText(memberPrice);
            // 处理促销信息
            layoutPromotionFlag.removeAllViews();//移除相应的view
            //促销标识，逗号分隔
            String[] arrayPromition = promotions.split(",");
            // Only the first two comma-separated promotion types get a flag, and empty parts are
            // skipped; "" splits into one empty part and shows no flag.
            int length1 = arrayPromition.length;

            if (length1 > 2) {//标签数量最多显示2个
                length1 = 2;
            }
            for (int i = 0; i < length1; i++) {
                String promotionType = arrayPromition[i];
                if (!TextUtils.isEmpty(promotionType)) {
                    View view = View.inflate(getContext(), R.layout.mall_goods_promotion_flag_item, null);//商品促销的标签信息
                    TextView textPromotion = (TextView) view.findViewById(R.id.textview_promotion_flag);
                    textPromotion.setText(MallController.getPromotionTypeName(promotionType));
                    textPromotion.setBackgroundResource(MallController.getPromotionTypeBack(promotionType));
                    layoutPromotionFlag.addView(view);
                }
            }
            // 加载商品图片
            Glide.with(CarModelGoodsListActivity.this).load(goodsImage).apply(new RequestOptions().error(R.drawable.image_default)).into(imageLogo);

            return convertView;
        }
    };

    /**
     * Realtime stock for the page's goods ids. A response read on page 1 starts mRdcs again, and
     * other pages append to it.
     */
    private void getRdcInfos(String storeIds) {
        //获取是否有实时库存
        HttpRequest.getRdcInfos(HttpParams.paramStoreIds(storeIds)).subscribe(new ProgressSubscriber<RdcBean>(this) {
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
     * Linear search that returns the first entry whose sourceId matches, or null, which hides the
     * stock and arrival text in the row.
     */
    private RdcBean.Rdc getRdcById(String goodsId) {
        Iterator<RdcBean.Rdc> iterator = mRdcs.iterator();
        while (iterator.hasNext()) {
            RdcBean.Rdc rdc = iterator.next();
            if (rdc.sourceId.equals(goodsId)) {
                return rdc;
            }
        }
        return null;
    }

    /**
     * Fitment entries from every page. listSuitCarTYpe appends without clearing, and a lookup
     * returns the first entry with a matching id.
     */
    private ArrayList<SuitCarTypeBean.SuitCarType> mSuitCarTypes = new ArrayList<>();
    private ArrayList<RdcBean.Rdc> mRdcs = new ArrayList<>();

    private void listSuitCarTYpe(String goodsId) {
        HttpRequest.listSuitCarType(HttpParams.paramGoodsIds(goodsId)).subscribe(new ProgressSubscriber<SuitCarTypeBean>(this) {
            @Override
            public void onStart() {
            }

            @Override
            public void onNext(SuitCarTypeBean suitCarTypeBean) {
                mSuitCarTypes.addAll(suitCarTypeBean.list);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Linear search over all fitment entries loaded so far; null, when none matches, hides the
     * fitment text.
     */
    private SuitCarTypeBean.SuitCarType getSuitCarTypeById(String goodsId) {
        Iterator<SuitCarTypeBean.SuitCarType> iterator = mSuitCarTypes.iterator();
        while (iterator.hasNext()) {
            SuitCarTypeBean.SuitCarType suitCarType = iterator.next();
            if (suitCarType.id.equals(goodsId)) {
                return suitCarType;
            }
        }
        return null;
    }

    private void shoppingCartGoodsNum(String goodsId) {
        HttpRequest.shoppingCartGoodsNum(HttpParams.paramGoodsIds(goodsId)).subscribe(new ProgressSubscriber<CartGoodsNumBean>(this) {
            @Override
            public void onStart() {
            }

            @Override
            public void onNext(CartGoodsNumBean cartGoodsNumBean) {

            }
        });
    }

    /**
     * Created in initView over mMenus; its current position marks the selected category.
     */
    private LeftMenuAdapter leftAdapter;//左侧的adapter

    /**
     * 输出当前的筛选条件
     *
     * @return
     */
    public Bundle setData() {
        // Copies the current filter extras into a new Bundle. A missing string extra is stored as
        // null, and general defaults to false.
        Bundle bundleOut = new Bundle();
        bundleOut.putBoolean("general", intentFilter.getBooleanExtra("general", false));
        bundleOut.putString("carModel", intentFilter.getStringExtra("carModel"));
        bundleOut.putString("carLogoId", intentFilter.getStringExtra("carLogoId"));
        bundleOut.putString("carSeriesId", intentFilter.getStringExtra("carSeriesId"));
        bundleOut.putString("keyWords", intentFilter.getStringExtra("keyWords"));
        bundleOut.putString("vin", intentFilter.getStringExtra("vin"));
        bundleOut.putString("oem", intentFilter.getStringExtra("oem"));
        bundleOut.putString("goodsName", intentFilter.getStringExtra("goodsName"));
        bundleOut.putString("gbn", intentFilter.getStringExtra("gbn"));
        bundleOut.putString("gbc", intentFilter.getStringExtra("gbc"));
        bundleOut.putString("brandData", intentFilter.getStringExtra("brandData"));
        bundleOut.putString("categoryData", intentFilter.getStringExtra("categoryData"));
        bundleOut.putString("secondCategory", intentFilter.getStringExtra("secondCategory"));
        bundleOut.putString("wearingCategory", intentFilter.getStringExtra("wearingCategory"));
        bundleOut.putString("secondWearingCategory", intentFilter.getStringExtra("secondWearingCategory"));
        bundleOut.putString("goodsAttribute", intentFilter.getStringExtra("goodsAttribute"));
        bundleOut.putString(kResponse_wearingCategoryLevel, intentFilter.getStringExtra(kResponse_wearingCategoryLevel));
        return bundleOut;
    }


    @Override
    public void showLoading() {

    }

    /**
     * 退出时清空筛选条件缓存
     */
    @Override
    protected void onDestroy() {
        // Clears every stored filter preference, including the keys loadGoodsList reads for goods
        // source and stock.
        super.onDestroy();
        YYApplication.getFilterPreferences().edit().clear().apply();
    }

    @Override
    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    /**
     * The right-hand drawer that holds the filter fragments; its id comes from the base library's
     * resources.
     */
    @BindView(base.lib.R.id.progressBar)
    DrawerLayout drawerLayout;


    /**
     * 记录头部高度
     *
     * @param hasFocus
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Measures the header whenever window focus changes, after it has been laid out; the
        // slide-down animation starts from minus this height.
        super.onWindowFocusChanged(hasFocus);
        titleHeight = viewHeaders.getHeight();//获取到头部的长度
        YYLog.i(" --- onWindowFocusChanged titleHeight = " + titleHeight);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch on the screen passes through the header logic below.
        return dispathTouchEvent1(ev);
    }

    /**
     * 上下滑动时隐藏或显示头部
     */
    private boolean dispathTouchEvent1(MotionEvent event) {
        // super runs first, so the list and other children get every event. Header handling is
        // skipped, with a return of true, while an animation runs, while the drawer is open, or
        // when fewer than 8 rows are loaded. Otherwise the method returns false, which replaces
        // super's result.
        super.dispatchTouchEvent(event);
        if (mIsAnim || drawerLayout.isDrawerOpen(Gravity.RIGHT) || (arrayData != null && arrayData.length() < 8)) {//数据小于一页的时候
            return true;
        }
        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();
        YYLog.i("x,y-------------------------------->" + x + "," + y);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                lastX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                // A move counts only when it is mostly vertical against the previous event: under
                // 8 px sideways and over 8 px up or down. For example, y going from 500 to 488
                // while x moves 2 is an upward move of 12, which hides a shown header. A downward
                // move shows a hidden one.
                float dY = Math.abs(y - lastY);
                float dX = Math.abs(x - lastX);
                boolean down = y > lastY;
                lastY = y;
                lastX = x;
                boolean isUp = dX < 8 && dY > 8 && !mIsTitleHide && !down;
                boolean isDown = dX < 8 && dY > 8 && mIsTitleHide && down;
                if (isUp) {
                    // Slides from 0 to minus the current header height; onAnimationUpdate also
                    // writes each value into the top margin.
                    int[] f = {0, -viewHeaders.getHeight()};
                    ObjectAnimator animator = ObjectAnimator.ofInt(viewHeaders, "translationY", f);
                    animator.setInterpolator(new AccelerateDecelerateInterpolator());
                    animator.setDuration(200);
                    animator.addUpdateListener(this);
                    animator.addListener(this);
                    animator.start();
                } else if (isDown) {
                    int[] f = new int[2];
                    YYLog.i("f[0]------------------------->" + f[0]);
                    // Slides back from minus titleHeight, the height stored at the last focus
                    // change, to 0.
                    f[0] = -titleHeight;
                    f[1] = 0;
                    ObjectAnimator animator = ObjectAnimator.ofInt(viewHeaders, "translationY", f);
                    animator.setDuration(200);
                    animator.setInterpolator(new AccelerateDecelerateInterpolator());
                    animator.addUpdateListener(this);
                    animator.addListener(this);
                    animator.start();
                } else {
                    break;
                }
                // The state flips when the animation starts, and mIsAnim stays true until
                // onAnimationEnd.
                mIsTitleHide = !mIsTitleHide;
                mIsAnim = true;
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Ends the gesture lock so the next qualifying move can start a new animation.
        mIsAnim = false;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        YYLog.e("11111");
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    private void setMarginTop(int top) {
        // Replaces the header's layout params with new LinearLayout params (full width, wrap
        // height), so the header's parent must accept LinearLayout.LayoutParams. Any other
        // settings the old params held are lost.
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParam.setMargins(0, top, 0, 0);
        viewHeaders.setLayoutParams(layoutParam);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Each animated value, from 0 to minus the height or back, becomes the header's top
        // margin.
        int v = (Integer) animation.getAnimatedValue();
        YYLog.i(v + "-------------------------------------------");
        setMarginTop(v);
    }

}
