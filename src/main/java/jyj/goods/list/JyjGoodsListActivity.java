/*
 * Shows a paged, filterable list of goods and lets a shopper add items to the cart from it.
 * onCreate turns the FilterBean and optional search JSON from the launching intent into fields on
 * `datas`, builds the chips in `mFilters`, and loads page 1. Every request reads its parameters
 * from `datas`. Each filter control (chip removal, area picker, quality drop-down, sort buttons,
 * reset) edits `datas` and then calls loadDataFromStart. The category and car pickers instead
 * store `datas` in the intent extra "datas" and open the right drawer; when the drawer closes,
 * that extra is read back into `datas` and the list reloads from page 1. Add-to-cart events arrive
 * over RxBus and are unregistered in onDestroy.
 */
package jyj.goods.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.autozi.autozierp.R;
import com.autozi.commonwidget.HorizontalListView;
import com.autozi.commonwidget.HorizontalPicker;
import com.autozi.commonwidget.pull2refresh.PullToRefreshBase;
import com.autozi.commonwidget.pull2refresh.PullToRefreshRecyclerViewEmptySupport;
import com.autozi.commonwidget.pull2refresh.extras.SpacesItemDecoration;
import com.baiiu.filter.DropDownMenu;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.bigkoo.pickerview.OptionsPickerView;
import com.common.controller.MallController;
import com.common.eventbus.RxBus;
import com.lanretor.MallGoodsInfoAcrivity;
import com.net.subscribers.ProgressSubscriber;
import com.utils.FragmentsManager;
import com.utils.GsonUtil;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.util.YYApplication;
import com.yy.common.util.YYLog;
import com.yy.common.util.YYPageInfo;
import com.yy.common.util.YYUser;
import com.yy.libs.org.json.JSONObject;

import common.CommonCartActivity;

import java.util.ArrayList;
import java.util.List;

import jyj.JyjCartController;
import jyj.goods.adapter.DropMenuAdapter;
import jyj.goods.adapter.GoodsAdapter;
import jyj.goods.list.bean.FilterBean;
import jyj.goods.list.bean.GoodListBean;
import jyj.goods.list.bean.JyjSecondCategoryBean;
import jyj.goods.list.filter.JyjCategoryFragment;
import jyj.goods.list.filter.JyjSelectCarModelFragment;
import jyj.home.search.JyjSearchActivity;
import jyj.net.JyjHttpParams;
import jyj.net.JyjHttpRequest;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Of the listener interfaces implemented here, the scroll callbacks, the list item click and two
 * of the text watcher methods are empty. The editor action, pull-to-refresh, picker value and
 * onTextChanged callbacks carry the logic further down.
 */
public class JyjGoodsListActivity extends YYNavActivity implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener,
        TextView.OnEditorActionListener, PullToRefreshBase.OnRefreshListener2, HorizontalPicker.OnValueChangedListener, TextWatcher {


    /**
     * 列表界面类型
     */
    public static final int Type_List = 0;
    /**
     * Values stored under the "listType" preference: 0 is a single-column list and 1 is a
     * two-column grid. getListType falls back to Type_List when the preference has never been
     * written.
     */
    public static final int Type_grid = 1;
    /**
     * Key under which onValueChanged writes the chosen quantity into the JSONObject held as the
     * picker view's tag.
     */
    private static final String kResponse_goodsNum = "goodsNum";
    @BindView(R.id.textview_normal_name)
    DropDownMenu dropDownMenu;

    @BindView(R.id.cell_goods_set_num)
    View btnClear;
    @BindView(R.id.iv_remind)
    View layoutSearch;

    @BindView(R.id.nav_bar)
    View mLayoutHeaderMall;
    @BindView(R.id.textview_partyShort)
    View mLayoutHeaderSelect;

    @BindView(base.lib.R.id.progressBar)
    DrawerLayout drawerLayout;


    @BindView(R.id.tv_4s)
    TextView mTvSelectCategory;
    @BindView(R.id.layout_4s)
    TextView mTvSelectCar;
    @BindView(R.id.layout_promotion_info)
    TextView mTvGoodsType;

    @BindView(R.id.text_rdcInfo)
    TextView mTvSelectArea;
    @BindView(R.id.tv_tool)
    TextView mTvPrice;
    @BindView(R.id.gl_tool)
    TextView mTvSorts;
    @BindView(R.id.tv_right_text)
    TextView mSpinner;
    @BindView(R.id.imageview_brand)
    HorizontalListView lvFilter;
    @BindView(R.id.iv_more)
    LinearLayout mLyoutFilter;
    @BindView(R.id.imageview_share_goods)
    ImageView tvChangeList;
    @BindView(R.id.radio_select_carModel)
    FloatingActionButton viewToTop;
    @BindView(R.id.viewOther)
    PullToRefreshRecyclerViewEmptySupport refreshRecyclerViewEmptySupport;
    @BindView(R.id.fragment_message)
    AppBarLayout mAppbar;
    @BindView(R.id.radio_select_fliter)
    TextView tvAddCartAnimation;
    @BindView(R.id.radio_select_brand)
    TextView viewEmpty;

    /**
     * Only onTextChanged reads this, and it acts on it only when the field is non-null.
     */
    private EditText editNum;
    @BindView(R.id.view_pager)
    CoordinatorLayout mCoordinator;

    /**
     * Ten-unit spacing used only by the grid layout. The change-list handler removes this same
     * instance before switching, so it is never attached twice.
     */
    private SpacesItemDecoration mSpace = new SpacesItemDecoration(10);

    /*** ************************************** 服务器获取的分页信息 **************************************** ***/
    private YYPageInfo pageInfo = new YYPageInfo();

    /**
     * Page sent with the next request. loadDataFromStart and pull-down set it to 1, pull-up
     * increments it, and a successful response overwrites it with the server's curPageNo.
     */
    private int pageNo = 1;//当前页数
    /**
     * Sent to the server as a string together with pageNo; the code never changes it.
     */
    private int pageSize = 10;//每页显示商品条数
    /*** ************************************* 服务器获取的分页信息   End ************************************** ***/
    private ImageView buttonLift;
    private TextView editText;
    private View buttonCart;
    private TextView textCartCount;
    private GoodsAdapter adapter;
    /**
     * Cart for this goods list. Its count view and the fly-in animation are wired up in initView.
     * For a guest user, its local count is added to mallCart's local count to give the badge
     * number.
     */
    private final JyjCartController cart = JyjCartController.getInstances(JyjGoodsListActivity.this);
    private final MallController mallCart = MallController.getInstances(JyjGoodsListActivity.this);
    /**
     * Stream of events posted through RxBus for this activity; only GoodsAdapter.DataPackage
     * events are acted on.
     */
    private Observable<GoodsAdapter.DataPackage> observable;
    private DropMenuAdapter dropMenuAdapter;
    /**
     * The single source of request parameters for loadGoodsList. It is replaced on reset and
     * whenever the drawer closes, so anything that must survive a drawer round trip has to be put
     * back into the intent extra "datas" first.
     */
    private FilterBean datas;//筛选数据
    private OptionsPickerView pvOptions;
    /**
     * Last page number the server confirmed. onError copies it back into pageNo so that a failed
     * pull-up does not skip a page.
     */
    private int mCurPageNo = 1;
    /**
     * Total page count from the last response; a later page can be requested only while this is
     * greater than pageNo.
     */
    private int mTotalPage = 0;

    /**
     * Accumulates goods across pages and is handed to the adapter after every response. It is
     * cleared only when the server reports page 1.
     */
    private List<GoodListBean.GoodsBean> mDatas = new ArrayList<>();

    /**
     * Active filter chips, keyed by filter type ("category", "carLogo", "carSeries", "carModel",
     * "area", "productType"), so each type shows at most one chip. ArrayMap orders entries by key
     * hash, not by insertion. FilterAdapter and the chip click handler both use the same index
     * positions, so they stay in step.
     */
    private ArrayMap<String, FilterBean.SelectItem> mFilters = new ArrayMap<>();

    /**
     * Refresh mode chosen by the last response. The app bar listener restores it once the header
     * is fully expanded again.
     */
    private PullToRefreshBase.Mode refreshMode = PullToRefreshBase.Mode.BOTH;

    /**
     * Set after each successful load and cleared by the next layout change, so the header scroll
     * flags are recalculated once per load.
     */
    private boolean loadEnd;
    /**
     * Set by initAreaPicker to true when the server returns an empty area list; the area button
     * then shows a toast instead of opening the picker.
     */
    private boolean areaNull = false;//筛选区域是否可选，false 可选

    /**
     * Launches this screen with `bean` stored as the serializable extra "datas", which onCreate
     * and the drawer close handler both read.
     */
    public static void start(Context context, FilterBean bean) {
        Intent intent = new Intent(context, JyjGoodsListActivity.class);
        intent.putExtra("datas", bean);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView has to run first, because the key handling below writes into editText and
        // mSpinner, which it finds and wires up.
        initView();
        /**接收上个界面传递过来的参数**/
        datas = (FilterBean) getIntent().getSerializableExtra("datas");

        // Optional JSON from the search screen. When it parses to a bean, its name, key, id and
        // type override the same fields of `datas`; the name goes into both content and name.
        String searchData = getIntent().getStringExtra("searchData");
        FilterBean searchBean = GsonUtil.GsonToBean(searchData, FilterBean.class);
        // From here on, `datas` is never null, so later code reads its fields without checks.
        if (datas == null) {
            datas = new FilterBean();
        }
        YYLog.d("JyjGoodsListActivity   " + datas.toString());
        if (searchBean != null) {
            datas.content = searchBean.name;
            datas.name = searchBean.name;
            datas.key = searchBean.key;
            datas.id = searchBean.id;
            datas.type = searchBean.type;
        }
        // The search type is kept as the spinner's tag. The reset handler reads it to pick the
        // hint text, and the search handler passes it on as "selectedItemPosition".
        mSpinner.setTag(Integer.valueOf(datas.type));
        // `key` decides which request field receives `content`. For example, key "oem" with
        // content "X" sets datas.oem to "X" and shows "OE" with "X" in the search bar. Any
        // unrecognised key, or none, treats content as keywords.
        if ("vin".equals(datas.key)) {
            datas.vin = datas.content;
            if (!TextUtils.isEmpty(datas.categoryId)) {
                setSelectText(mTvSelectCategory, datas.categoryName);
            }
            if (!TextUtils.isEmpty(datas.carName)) {
                setSelectText(mTvSelectCar, datas.carName);
            }
            mSpinner.setText("VIN");
            editText.setText(TextUtils.isEmpty(datas.content) ? getResources().getString(com.elleto.b2bautozimall.R.string.input_vin_seartch) : datas.content);
        } else if ("oem".equals(datas.key)) {
            datas.oem = datas.content;
            mSpinner.setText("OE");
            editText.setText(TextUtils.isEmpty(datas.content) ? getResources().getString(com.elleto.b2bautozimall.R.string.input_OE_search) : datas.content);
        } else if ("carModel".equals(datas.key)) {
            datas.carModelId = datas.id;
            datas.carName = datas.content;
            datas.drawerType = "carModel";
            mSpinner.setText("关键词");
        } else if ("category".equals(datas.key)) {
            datas.categoryId = datas.id;
            datas.categoryName = datas.content;
            datas.drawerType = "category";
            mSpinner.setText("关键词");
        } else {
            datas.keywords = datas.content;
            mSpinner.setText("关键词");
            editText.setText(TextUtils.isEmpty(datas.content) ? getResources().getString(com.elleto.b2bautozimall.R.string.category_brand_model) : datas.content);
        }
        //限制可滑动的边
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        //条件选择器
        pvOptions = new OptionsPickerView(JyjGoodsListActivity.this);

        // The subscription is delivered on the main thread because the handler touches views.
        // onDestroy unregisters this activity from the bus.
        observable = RxBus.getInstance().register(this);
        observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
            @Override
            public void call(Object prg) {
                // Other event types on the bus are ignored. A DataPackage adds its goods id and
                // count to the cart, runs the animation from tvAddCartAnimation toward buttonCart,
                // and refreshes the guest badge.
                if (prg instanceof GoodsAdapter.DataPackage) {
                    GoodsAdapter.DataPackage pack = (GoodsAdapter.DataPackage) prg;
                    YYLog.d("add Cart received :" + pack.toString());
                    cart.addToCart(pack.getGoodsId(), pack.getCount(), tvAddCartAnimation, buttonCart);
                    loginOutCartCount();
                }
            }
        });

        // When the right drawer closes, whatever FilterBean the intent extra holds at that moment
        // becomes the new `datas`. It is then turned into chips and loaded from page 1.
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                /**接收上个界面传递过来的参数**/
                datas = (FilterBean) getIntent().getSerializableExtra("datas");
                if (datas == null) {
                    datas = new FilterBean();
                }
                setFilter();//设置条件

                loadDataFromStart();
            }
        });
        // The first load uses the field default pageNo = 1, so it starts at the first page without
        // going through loadDataFromStart.
        setFilter();//设置条件
        loadGoodsList();
    }

    /**
     * 设置条件
     */
    private void setFilter() {
        // Only the drawerType stored in `datas` decides which chip is rebuilt. A null or
        // unrecognised type leaves mFilters and the buttons as they are.
        String drawerType = datas.drawerType;
        if ("category".equals(drawerType)) {
            // A category bean from the drawer takes priority over categoryName, and its id
            // replaces categoryId so the next request uses it.
            JyjSecondCategoryBean.CategorySecondListBean itemsBean = datas.category;
            if (itemsBean == null) {
                setSelectText(mTvSelectCategory, datas.categoryName);
                mFilters.put(drawerType, new FilterBean.SelectItem(datas.categoryName, drawerType));
            } else {
                datas.categoryId = itemsBean.id;
                setSelectText(mTvSelectCategory, itemsBean.name);
                mFilters.put(drawerType, new FilterBean.SelectItem(itemsBean.name, drawerType));
            }
        }
        if ("carLogo".equals(drawerType)) {
            String carLogo = datas.carLogo;
            YYLog.e("carLogo:" + carLogo);
            // The three car filter types share one button. Clearing all of them first makes a
            // newly chosen logo, series or model replace any earlier car chip.
            restCarItem();
            if (!TextUtils.isEmpty(carLogo)) {
                // The carLogo, carSeries and carModel strings are JSON objects whose "id" becomes
                // the request id and whose "name" becomes the label. When the string is empty,
                // carName is shown instead and the id is left unchanged.
                JSONObject jsonObject = new JSONObject(carLogo);
                datas.carLogoId = jsonObject.stringForKey("id");
                setSelectText(mTvSelectCar, jsonObject.stringForKey("name"));
                mFilters.put(drawerType, new FilterBean.SelectItem(jsonObject.stringForKey("name"), drawerType));
            } else {
                setSelectText(mTvSelectCar, datas.carName);
                mFilters.put(drawerType, new FilterBean.SelectItem(datas.carName, drawerType));
            }
        }
        if ("carModel".equals(drawerType)) {
            String carModel = datas.carModel;
            YYLog.e("carModel:" + carModel);
            restCarItem();
            if (TextUtils.isEmpty(carModel)) {
                setSelectText(mTvSelectCar, datas.carName);
                mFilters.put(drawerType, new FilterBean.SelectItem(datas.carName, drawerType));
            } else {
                JSONObject jsonObject = new JSONObject(carModel);
                datas.carModelId = jsonObject.stringForKey("id");
                setSelectText(mTvSelectCar, jsonObject.stringForKey("name"));
                mFilters.put(drawerType, new FilterBean.SelectItem(jsonObject.stringForKey("name"), drawerType));
            }

        }
        if ("carSeries".equals(drawerType)) {
            String carSeries = datas.carSeries;
            YYLog.e("carSeries:" + carSeries);
            restCarItem();
            if (!TextUtils.isEmpty(carSeries)) {
                JSONObject jsonObject = new JSONObject(carSeries);
                datas.carSeriesId = jsonObject.stringForKey("id");
                setSelectText(mTvSelectCar, jsonObject.stringForKey("name"));
                mFilters.put(drawerType, new FilterBean.SelectItem(jsonObject.stringForKey("name"), drawerType));
            } else {
                setSelectText(mTvSelectCar, datas.carName);
                mFilters.put(drawerType, new FilterBean.SelectItem(datas.carName, drawerType));
            }
        }
    }

    /**
     * 重置车辆赛选条件
     */
    private void restCarItem() {
        // Removes every car-related chip, whichever of the three types is present.
        if (mFilters.containsKey("carModel")) {
            mFilters.remove("carModel");
        }
        if (mFilters.containsKey("carLogo")) {
            mFilters.remove("carLogo");
        }
        if (mFilters.containsKey("carSeries")) {
            mFilters.remove("carSeries");
        }
    }

    private int getListType() {
        // Reads the stored layout choice, which defaults to Type_List (0) when it has never been
        // saved.
        return YYApplication.getAppPreferences().getInt("listType", Type_List);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart count is refreshed each time the screen returns to the front, for example after
        // coming back from the cart.
        cart.notifyCount();
        loginOutCartCount();
    }

    private void loginOutCartCount() {
        // Only guest users get a local count; for a logged-in user this method leaves the badge
        // untouched.
        if (!YYUser.getInstance().isLogined()) {
            int goodsCount = (int) cart.getLocalCartCount() + (int) mallCart.getLocalCartCount();
            textCartCount.setText("" + goodsCount);
            // For example, 70 local items plus 50 mall items gives 120, which is shown as "99+". A
            // total of 0 hides the badge.
            if (goodsCount > 99) {
                textCartCount.setText("99+");
            }
            textCartCount.setVisibility(goodsCount < 1 ? View.GONE : View.VISIBLE);
        }
    }

    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    private void initView() {
        // The page layout must be added before any findViewById call below, or those lookups would
        // return null.
        navAddContentView(com.elleto.b2bautozimall.R.layout.jyj_goods_list_page);

        showNavBar(false);

        // The toggle button is shown as selected while the stored layout is the single-column
        // list.
        tvChangeList.setSelected(getListType() == Type_List);

        buttonLift = (ImageView) findViewById(com.elleto.b2bautozimall.R.id.left_button);

        editText = (TextView) findViewById(com.elleto.b2bautozimall.R.id.yy_navigation_bar_text);
        buttonCart = findViewById(com.elleto.b2bautozimall.R.id.button_cart);
        textCartCount = (TextView) findViewById(com.elleto.b2bautozimall.R.id.textview_msg_num);

        setOnclickListener(btnClear, layoutSearch, mTvSelectArea, mTvSelectCategory, mTvSelectCar, mTvGoodsType, mTvPrice, mTvSorts, tvChangeList, buttonCart, buttonLift, viewToTop, editText);
        cart.initAnimImageView(this);
        cart.setCountView(textCartCount);
        cart.setGoodsAllCount(-1);
        adapter = new GoodsAdapter(this);

        // The layout manager follows the saved preference. Only the grid adds spacing between
        // items.
        if (getListType() == Type_grid) {
            GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
            refreshRecyclerViewEmptySupport.getRefreshableView().setLayoutManager(mLayoutManager);
            refreshRecyclerViewEmptySupport.getRefreshableView().addItemDecoration(mSpace);
        } else {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            refreshRecyclerViewEmptySupport.getRefreshableView().setLayoutManager(mLayoutManager);
        }

        // The empty view is shown by the recycler when the adapter has no items, such as after a
        // search with no results.
        refreshRecyclerViewEmptySupport.getRefreshableView().setEmptyView(viewEmpty);
        refreshRecyclerViewEmptySupport.getRefreshableView().setHasFixedSize(true);
        refreshRecyclerViewEmptySupport.getRefreshableView().setAdapter(adapter);
        refreshRecyclerViewEmptySupport.setOnRefreshListener(JyjGoodsListActivity.this);

        initFilterDropDownView();

        editText.setOnEditorActionListener(JyjGoodsListActivity.this);

        mTvSorts.setSelected(true);

        // While the header is even partly collapsed, pull-down refresh is turned off. If the last
        // response allowed only PULL_FROM_START, refreshing is disabled; otherwise only
        // PULL_FROM_END remains. At offset 0 the mode from the last response comes back.
        mAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset != 0) {
                    if (refreshMode == PullToRefreshBase.Mode.PULL_FROM_START) refreshRecyclerViewEmptySupport.setMode(PullToRefreshBase.Mode.DISABLED);
                    else refreshRecyclerViewEmptySupport.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                } else {
                    refreshRecyclerViewEmptySupport.setMode(refreshMode);
                }
            }
        });
        // Runs only on the first layout after a load. The header scrolls away with the list only
        // when the list is longer than the screen.
        refreshRecyclerViewEmptySupport.getRefreshableView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
                    int oldBottom) {
                if (loadEnd) {
                    RecyclerView.LayoutManager manager = refreshRecyclerViewEmptySupport.getRefreshableView().getLayoutManager();
                    AppBarLayout.LayoutParams mParams = (AppBarLayout.LayoutParams) mAppbar.getChildAt(0).getLayoutParams();
                    // GridLayoutManager is a subclass of LinearLayoutManager, so the cast on the
                    // next line works for both layouts.
                    if (manager instanceof LinearLayoutManager || manager instanceof GridLayoutManager) {
                        int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
                        int count = manager.getItemCount();
                        // For example, with 10 items and position 9 visible, everything fits on
                        // screen. The flags go to 0 so the header stays fixed; otherwise they are
                        // set to 5, which is 1 | 4.
                        if (last == count - 1) {
                            mParams.setScrollFlags(0);
                            mAppbar.getChildAt(0).setLayoutParams(mParams);
                            // 	SCROLL_FLAG_NO_SCROLL 0 关闭合并折叠
                        } else {
                            mParams.setScrollFlags(5);
                            mAppbar.getChildAt(0).setLayoutParams(mParams);
                            // 	SCROLL_FLAG_SCROLL 1 可跟随其他滚动
                            // 	SCROLL_FLAG_ENTER_ALWAYS 4 向下滚动时立即显示
                        }
                    }
                    loadEnd = false;
                }
            }
        });
        lvFilter.setAdapter(new FilterAdapter());
        lvFilter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position is an index into mFilters, the same index FilterAdapter used
                // to draw that chip.
                FilterBean.SelectItem selectItem = mFilters.valueAt(position);
                if (datas != null) {
                    switch (selectItem.type) {
                        // The car cases fall through on purpose. Removing a logo chip clears the
                        // logo, series and model ids, removing a series chip clears series and
                        // model, and removing a model chip clears only the model. All three reset
                        // the car button.
                        case "carLogo":
                            datas.carLogoId = "";
                        case "carSeries":
                            datas.carSeriesId = "";
                        case "carModel":
                            datas.carModelId = "";
                            setUnSelectText(mTvSelectCar, getResources().getString(com.elleto.b2bautozimall.R.string.jyj_filter_car));
                            break;
                        case "area":
                            datas.areaId = "";
                            setUnSelectText(mTvSelectArea, getResources().getString(com.elleto.b2bautozimall.R.string.jyj_filter_area));
                            break;
                        // Besides clearing the id, the quality drop-down is reset so its choice no
                        // longer shows as selected.
                        case "productType":
                            datas.productType = "";
                            mTvGoodsType.setText(getResources().getString(com.elleto.b2bautozimall.R.string.jyj_filter_category_type));
                            mTvGoodsType.setTextColor(ContextCompat.getColor(getContext(), com.elleto.b2bautozimall.R.color.gray_text_dark));
                            dropMenuAdapter.restFilter();
                            break;
                        case "category":
                            datas.categoryId = "";
                            setUnSelectText(mTvSelectCategory, getResources().getString(com.elleto.b2bautozimall.R.string.jyj_filter_category));
                            break;
                        default:
                            break;
                    }
                }
                // The updated filters are written back to the intent. Otherwise a later drawer
                // close would reload the removed filter from the old extra.
                getIntent().putExtra("datas", datas);
                // The chip is removed only after its type has been read above. loadDataFromStart
                // then redraws the chip row without it.
                mFilters.removeAt(position);
                loadDataFromStart();
            }
        });
    }

    /**
     * 设置筛选下拉框按钮
     */
    private void initFilterDropDownView() {
        // The drop-down menu has a single tab, for part quality.
        String[] titleList = {"配件品质"};

        // A tap outside the open menu just clears the selected look of the quality button; the
        // filter stays as it is.
        dropDownMenu.setOnOutSideListener(new DropDownMenu.OutSideClickListener() {
            @Override
            public void onOutSideClickListener() {
                mTvGoodsType.setSelected(false);
            }
        });
        dropMenuAdapter = new DropMenuAdapter(this, titleList, new OnFilterDoneListener() {
            @Override
            public void onFilterDone(int position, String positionTitle, String id) {
                // Replaces any earlier quality chip, so at most one productType chip exists.
                if (mFilters.containsKey("productType")) {
                    mFilters.remove("productType");
                }
                mFilters.put("productType", new FilterBean.SelectItem(positionTitle, "productType"));
                mTvGoodsType.setText(positionTitle);
                mTvGoodsType.setSelected(false);
                mTvGoodsType.setTextColor(ContextCompat.getColor(getContext(), com.elleto.b2bautozimall.R.color.orange_button));
                dropDownMenu.setPositionIndicatorText(position, positionTitle);
                dropDownMenu.close();
                // The id of the chosen option is sent as productType; the title is used only for
                // the chip and the button label.
                datas.productType = id;
                loadDataFromStart();
            }
        });
        dropDownMenu.setMenuAdapter(dropMenuAdapter);
    }


    /**
     * 刷新条件视图
     */
    private void notifyFilter() {
        ((FilterAdapter) lvFilter.getAdapter()).notifyDataSetChanged();
    }

    /***
     * 获取商品列表
     */
    private void loadGoodsList() {
        // The chip row is redrawn and hidden when empty before each request, so it always matches
        // mFilters, even if the request fails.
        notifyFilter();
        mLyoutFilter.setVisibility(mFilters.size() == 0 ? View.GONE : View.VISIBLE);
        // Every filter is sent on every request, and empty fields are passed as they are. The page
        // number and page size are sent as strings.
        JyjHttpRequest.ApiMallGoodsAjaxlist(JyjHttpParams.paramApiMallGoodsAjaxlist("" + pageNo, "" + pageSize,
                datas.categoryId, datas.productType, datas.carLogoId, datas.carSeriesId,
                datas.areaId, datas.keywords, datas.Orderby, datas.carModelId, datas.vin, datas.oem))
                .subscribe(new ProgressSubscriber<GoodListBean>(getContext()) {
                    @Override
                    public void onNext(GoodListBean goodListBean) {
                        refreshRecyclerViewEmptySupport.onRefreshComplete();

                        // The page the server reports becomes the current page, even if it differs
                        // from the one requested.
                        pageNo = goodListBean.goodsList.curPageNo;//当前页数
                        mCurPageNo = pageNo;
                        mTotalPage = goodListBean.goodsList.totalPages;
                        // Page 1 replaces the list; any later page is appended. A pull-down after
                        // several pages therefore starts over.
                        if (pageNo == 1) mDatas.clear();
                        // For example, with totalPages 3: on page 2 pull-up stays enabled, but on
                        // page 3 only PULL_FROM_START remains. refreshMode keeps this choice for
                        // the app bar listener.
                        boolean hasMore = mTotalPage > pageNo;
                        refreshMode = hasMore ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START;
                        refreshRecyclerViewEmptySupport.setMode(hasMore ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START);
                        mDatas.addAll(goodListBean.goodsList.list);

                        adapter.setDatas(mDatas);
                        adapter.notifyDataSetChanged();
                        // The area list from each response rebuilds the area picker, so the areas
                        // on offer follow the current results.
                        initAreaPicker((ArrayList<GoodListBean.AreaBean>) (goodListBean.areaList));

                        // Tells the layout change listener to recalculate the header scroll flags
                        // once the new rows have been laid out.
                        loadEnd = true;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refreshRecyclerViewEmptySupport.onRefreshComplete();
                        // The list still shows the last loaded pages, so the counter goes back to them.
                        pageNo = mCurPageNo;
                    }
                });

    }


    /**
     * Opens the detail screen for one item, passing only its goods id.
     */
    private void startGoodsInfo(String goodsId) {
        Intent intent = new Intent(getContext(), MallGoodsInfoAcrivity.class);
        intent.putExtra("goodsId", goodsId);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Reset replaces `datas` with an empty FilterBean and stores it in the intent, so the next
        // drawer close also starts with no filters. All buttons go back to their unselected look.
        if (v.getId() == com.elleto.b2bautozimall.R.id.btn_clear) {//重置按钮
            if (datas != null) {
                datas = new FilterBean();
                getIntent().putExtra("datas", datas);
                //清空 产品数据
                setUnSelectText(mTvSelectCar, getResources().getString(com.elleto.b2bautozimall.R.string.jyj_filter_car));
                setUnSelectText(mTvSelectCategory, getResources().getString(com.elleto.b2bautozimall.R.string.jyj_filter_category));
                setUnSelectText(mTvSelectArea, getResources().getString(com.elleto.b2bautozimall.R.string.jyj_filter_area));
                mTvGoodsType.setText(getResources().getString(com.elleto.b2bautozimall.R.string.jyj_filter_category_type));
                mTvGoodsType.setTextColor(ContextCompat.getColor(getContext(), com.elleto.b2bautozimall.R.color.gray_text_dark));
                dropMenuAdapter.restFilter();
                // Drawable level 0 on the price arrow means no price order; mTvSorts is reselected
                // as the default sort.
                mTvPrice.getCompoundDrawables()[2].setLevel(0);
                mTvSorts.setSelected(true);
                // The tag set in onCreate chooses the hint: 2 is the OE hint, 1 is the VIN hint,
                // and anything else is the keyword hint.
                int state = (int) mSpinner.getTag();
                if (state == 2) {
                    editText.setText(getResources().getString(com.elleto.b2bautozimall.R.string.input_OE_search));
                } else if (state == 1) {
                    editText.setText(getResources().getString(com.elleto.b2bautozimall.R.string.input_vin_seartch));
                } else {
                    editText.setText(getResources().getString(com.elleto.b2bautozimall.R.string.category_brand_model));
                }

            }
            // Chips are cleared even when `datas` was null, and the list always reloads from page
            // 1.
            mFilters.clear();
            loadDataFromStart();
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.tv_select_area) {
            // When the last response had no areas, a tip is shown instead of an empty picker.
            if (areaNull) {
                showToast(getResources().getString(com.elleto.b2bautozimall.R.string.select_area_tip1));
            } else {
                pvOptions.show();
            }
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.tv_select_car) {
            // The current filters go into the intent before the drawer opens, because closing the
            // drawer reads them back from there.
            getIntent().putExtra("datas", datas);
            JyjSelectCarModelFragment selectCarModelFragment = JyjSelectCarModelFragment.newInstance("goods_list");
            FragmentsManager.replaceFragment(getSupportFragmentManager(), com.elleto.b2bautozimall.R.id.menu_content_right, selectCarModelFragment);
            drawerLayout.openDrawer(Gravity.RIGHT);
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.tv_select_category) {
            getIntent().putExtra("datas", datas);
            JyjCategoryFragment selectCarModelFragment = JyjCategoryFragment.newInstance();
            FragmentsManager.replaceFragment(getSupportFragmentManager(), com.elleto.b2bautozimall.R.id.menu_content_right, selectCarModelFragment);
            drawerLayout.openDrawer(Gravity.RIGHT);
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.tv_sorts) {
            // Default sort: the price arrow is reset and Orderby is cleared so the server uses its
            // default order.
            mTvPrice.getCompoundDrawables()[2].setLevel(0);
            mTvSorts.setSelected(true);
            if (mTvSorts.isSelected()) {
                datas.Orderby = "";
            }
            loadDataFromStart();
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.tv_price) {
            // The price arrow cycles through drawable levels. For example, level 0 goes to 1 with
            // Orderby "1", the next tap gives 2 with "2", and the tap after that gives 1 again.
            int level = mTvPrice.getCompoundDrawables()[2].getLevel();
            if (level == 1) {
                mTvPrice.getCompoundDrawables()[2].setLevel(2);
                datas.Orderby = "2";
            } else {
                mTvPrice.getCompoundDrawables()[2].setLevel(1);
                datas.Orderby = "1";
            }
            mTvSorts.setSelected(false);
            loadDataFromStart();
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.tv_goods_type) {
            // The drop-down is placed just below the header, at the offset from getRealTop, before
            // the tab is opened.
            mTvGoodsType.setSelected(!mTvGoodsType.isSelected());
            dropDownMenu.setExpandViewMarginTop(getRealTop());
            dropDownMenu.performTabClick();
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.tv_change_list) {
            // The first visible position is read before the layout manager is swapped and scrolled
            // back to afterwards, so the same goods stay in view.
            int currentPos = ((LinearLayoutManager) refreshRecyclerViewEmptySupport.getRefreshableView().getLayoutManager())
                    .findFirstVisibleItemPosition();
            tvChangeList.setSelected(!tvChangeList.isSelected());
            // The spacing is removed in both directions; only the switch to grid adds it back.
            refreshRecyclerViewEmptySupport.getRefreshableView().removeItemDecoration(mSpace);
            if (getListType() == Type_List) {
                GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
                refreshRecyclerViewEmptySupport.getRefreshableView().setLayoutManager(mLayoutManager);
                refreshRecyclerViewEmptySupport.getRefreshableView().addItemDecoration(mSpace);
                YYApplication.getAppPreferences().edit().putInt("listType", Type_grid).apply();
            } else {
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
                refreshRecyclerViewEmptySupport.getRefreshableView().setLayoutManager(mLayoutManager);
                YYApplication.getAppPreferences().edit().putInt("listType", Type_List).apply();
            }
            refreshRecyclerViewEmptySupport.getRefreshableView().scrollToPosition(currentPos);
            adapter.notifyDataSetChanged();
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.button_cart) {
            // cartType 1 is saved before the shared cart screen opens, and "from" is set to "jyj".
            YYApplication.getAppPreferences().edit().putInt("cartType", 1).apply();
            Intent intent = new Intent(this, CommonCartActivity.class);
            intent.putExtra("from", "jyj");
            startActivity(intent);
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.left_button) {
            finish();
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.imageview_to_top) {
            refreshRecyclerViewEmptySupport.getRefreshableView().smoothScrollToPosition(0);
            mAppbar.setExpanded(true, true);
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.layout_search || v.getId() == com.elleto.b2bautozimall.R.id.tv_spinner || v.getId() == com.elleto.b2bautozimall.R.id.yy_navigation_bar_text) {
            Intent intent = new Intent(getContext(), JyjSearchActivity.class);
            intent.putExtra("selectedItemPosition", (int) mSpinner.getTag());
            startActivity(intent);
            finish();
        }
    }


    /**
     * Every filter or sort change comes through here, so results always start again at page 1.
     */
    private void loadDataFromStart() {
        pageNo = 1;
        loadGoodsList();
    }

    /**
     * 设置下拉框偏移距离
     */
    private int getRealTop() {
        // Distance in pixels from the top of the visible window to the bottom of the mall header,
        // less the height of the select bar. For example, window y 100, header height 200, select
        // bar 50 and visible rect top 100 give 150.
        int[] po = new int[2];
        Rect rect = new Rect();
        mLayoutHeaderMall.getLocationInWindow(po);
        mLayoutHeaderMall.getGlobalVisibleRect(rect);
        return po[1] + mLayoutHeaderMall.getHeight() - mLayoutHeaderSelect.getHeight() - rect.top;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // IME send, done and search actions, and a hardware Enter key down, all reload with the
        // current filters and the current pageNo. The text is not copied into `datas` here.
        if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH
                || event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
            //搜索
            loadGoodsList();
        }
        // Returning false lets the editor carry on with its default handling of the action.
        return false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }


    @Override
    public boolean isUseCloseGesture() {
        // The swipe-back gesture is turned off for this screen.
        return false;//是否使用左滑返回手势关闭当前窗口
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the bus subscription made in onCreate so this activity no longer receives
        // add-to-cart events.
        RxBus.getInstance().unregister(this);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down always reloads from page 1, and onNext then clears the list.
        pageNo = 1;
        loadGoodsList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page is advanced before the request. If the request fails, onError puts pageNo back
        // to mCurPageNo.
        pageNo++;
        loadGoodsList();
    }

    @Override
    public void onValueChanged(View v, int oldValue, int newValue) {
        // Quantities are capped at 999999. For example, 1000000 becomes 999999 and a dialog is
        // shown; the capped value is then stored in the tag's JSONObject and shown on the picker.
        if (newValue > 999999) {
            newValue = 999999;
            baseShowDialog("商品数量上限为999999。");
        }
        ((JSONObject) v.getTag()).put(kResponse_goodsNum, newValue);
        // Setting the value again makes the picker show the capped number rather than the raw one.
        HorizontalPicker horizontalPicker = ((HorizontalPicker) v);
        horizontalPicker.setValue(newValue);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any non-digit input clears editNum and shows a toast; empty text is allowed.
        if (!TextUtils.isEmpty(s)) {
            if (!TextUtils.isDigitsOnly(s) && editNum != null) {
                editNum.setText("");
                showToast("请输入有效的数字");
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * 初始化区域选择器
     */
    private void initAreaPicker(final ArrayList<GoodListBean.AreaBean> areaList) {
        // A null list leaves the picker and areaNull as they are. An empty list sets areaNull so
        // the area button shows a tip instead.
        if (areaList != null) {
            areaNull = areaList == null || areaList.size() == 0;
            pvOptions.setPicker(areaList);
            pvOptions.setTitle("选择区域");
            pvOptions.setCyclic(false);
            pvOptions.setSelectOptions(0);
            pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int pos1, int pos2, int pos3) {
                    //返回的分别是三个级别的选中位置
                    if (mFilters.containsKey("area")) {
                        mFilters.remove("area");
                    }
                    // Only the first picker level is used: the area at pos1 gives the chip text,
                    // the button label and areaId. An earlier area chip is replaced.
                    mFilters.put("area", new FilterBean.SelectItem(areaList.get(pos1).getPickerViewText(), "area"));
                    setSelectText(mTvSelectArea, areaList.get(pos1).getPickerViewText());
                    datas.areaId = areaList.get(pos1).id;
                    loadDataFromStart();
                }
            });
        }

    }

    /**
     * Draws one orange chip per entry in mFilters, in ArrayMap order. Items are read by index with
     * valueAt.
     */
    class FilterAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mFilters.size();
        }

        @Override
        public FilterBean.SelectItem getItem(int position) {
            return mFilters.valueAt(position);
        }

        @Override
        public long getItemId(int position) {
            // Every id is 0, so chip identity depends only on its position.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused when there is one; otherwise the chip layout is inflated,
            // and its root is expected to be a TextView.
            TextView textFilter = (TextView) (convertView == null ? View.inflate(getContext(), com.elleto.b2bautozimall.R.layout.mall_filter_item, null)
                    : convertView);
            FilterBean.SelectItem jsonItem = getItem(position);
            YYLog.i("jsonItem:" + jsonItem);
            textFilter.setText(jsonItem.name);
            textFilter.setTextColor(ContextCompat.getColor(JyjGoodsListActivity.this, com.elleto.b2bautozimall.R.color.orange_text));
            // The SelectItem is stored on the view as its tag; the chip click handler itself reads
            // mFilters by position.
            textFilter.setTag(jsonItem);

            return textFilter;
        }

    }

    /**
     * 设置选中
     */
    private void setSelectText(TextView text, String content) {
        // A selected button has no drawables, so its dropdown arrow is removed, and it gets an
        // orange border and orange text.
        text.setCompoundDrawables(null, null, null, null);
        text.setBackgroundResource(com.elleto.b2bautozimall.R.drawable.jyj_rect_boundshape_orange);
        text.setTextColor(ContextCompat.getColor(this, com.elleto.b2bautozimall.R.color.orange_button));
        text.setText(content);
    }

    /**
     * 设置未添加筛选
     */
    private void setUnSelectText(TextView text, String content) {
        // An unselected button gets back the down arrow at its intrinsic size on the right, with a
        // gray rounded background and gray text.
        Drawable drawable1 = getResources().getDrawable(com.elleto.b2bautozimall.R.drawable.icon_filter_dwon);
        text.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable1, null);
        text.setBackgroundResource(com.elleto.b2bautozimall.R.drawable.jyj_rect_radius_gray);
        text.setTextColor(ContextCompat.getColor(this, com.elleto.b2bautozimall.R.color.gray_text));
        text.setText(content);
    }

}
