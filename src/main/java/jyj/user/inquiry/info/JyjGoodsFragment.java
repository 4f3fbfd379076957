/*
 * Shows the quoted goods for one purchase order, grouped by category, and lets the user pick
 * quantities and send them to order confirmation. loadData fetches the quote with the current
 * brand filter and sort, hands the categories to the child JyjFittingFragment and shows the goods
 * of the selected category through onSelectOrderInfo. Chosen quantities live in mHashMap and
 * mPriceMap, keyed by goods id, so they survive list recycling and category switches and feed both
 * the totals bar and the commit intent. Brand filter chips are kept in arrayFilter and rebuilt
 * from the brandData extra of intentFilter, and every change to them or to the sort triggers a new
 * loadData.
 */
package jyj.user.inquiry.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.lib.util.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.autozi.commonwidget.HorizontalListView;
import com.autozi.commonwidget.pull2refresh.PullToRefreshBase;
import com.autozi.commonwidget.pull2refresh.PullToRefreshListView;
import com.common.fragment.LazyLoadFragment;
import com.common.widget.CountEditText;
import com.lanretor.model.SortBean;
import com.lanretor.slidingmenu.GetDrawerLayoutListener;
import com.google.gson.Gson;
import com.net.subscribers.ProgressSubscriber;
import com.elleto.b2bautozimall.R;
import com.elnelin.order.MallOrderConfirmActivity;
import com.yxim.session.SessionHelper;
import com.yy.common.adapter.YYSectionAdapter;
import com.yy.common.adapter.YYSectionAdapterDataSource;
import com.yy.common.adapter.YYSectionAdapterDelegate;
import com.yy.common.util.YYAdditions;
import com.yy.common.util.YYLog;
import com.yy.libs.org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jyj.net.JyjHttpRequest;
import jyj.user.inquiry.info.model.AskListInterface;
import jyj.user.inquiry.info.model.FindQuoteGoodsBean;

public class JyjGoodsFragment extends LazyLoadFragment implements AdapterView.OnItemClickListener, TextView.OnEditorActionListener, PullToRefreshBase.OnRefreshListener2, TextWatcher, GetDrawerLayoutListener, JyjFittingFragment.OnAskOrderInfoMoreListener {
    /**
     * 品牌_车标数据
     */
    public final static String kResponse_list = "spinnerlist";

    /**
     * 品牌ID_车标数据
     */
    public final static String kResponse_id = "id";

    /**
     * 一级品类id
     */
    public final static String kResponse_categoryId = "categoryId";

    public final static String kResponse_categoryLevel = "categoryLevel";

    public final static String kResponse_stockByOnly = "stockByOnly";

    /**
     * 品级
     */
    public final static String kResponse_goodSource = "goodsSource";

    /**
     * 品级name
     */
    public final static String kResponse_goodsSourceName = "goodsSourceName";

    /**
     * 只看货源_品牌/车标数据
     */
    public final static String kResponse_FSStockByOnly = "FSStockByOnly";

    public final static String kResponse_wearingCategoryLevel = "wearingCategoryLevel";

    /**
     * 车标集合_FITTINGS数据
     */
    private final static String kResponse_carLogoList = "carLogoList";

    /**
     * 商品集合_FITTINGS数据
     */
    public final static String kResponse_proList = "proList";

    /**
     * 首字母集合
     */
    private final static String kResponse_letterList = "letterList";

    /**
     * 品牌名称_FITTINGS数据
     */
    private final static String kResponse_carBrandList = "carBrandList";

    /**
     * 商品集合
     */
    private final static String kResponse_goodsInfo = "goodsInfo";

    /**
     * 商品图片
     */
    private final static String kResponse_imagePath = "imagePath";

    /**
     * 报价
     */
    private final static String kResponse_memberPrice = "memberPrice";

    /**
     * 品牌名
     */
    private final static String kResponse_name = "name";


    /**
     * 品牌/车标接口返回的页数
     */
    public final static String kResponse_pageNo = "pageNo";
    /**
     * 多规格
     */
    private final static String kResponse_attrName = "attrName";
    private final static String kResponse_promotions = "promotions"; //促销

    private final static String kResponse_attributes = "attributes";//多规格数据
    private final static String kResponse_value = "value";//多规格数据
    private final static String kResponse_attrOrder = "attrOrder";//多规格数据
    private final static String kResponse_promotionId = "promotionId";
    private final static String kResponse_goodsNum = "goodsNum";


    /**
     * View type tag for goods cells, passed to the YYAdditions cell helpers to decide whether a
     * recycled view can be reused.
     */
    private final static String kType_goods = "goods";

    private final static int kHttp_list = 0;// 获取商品列表


    /**
     * 筛选页面过滤特定的返回
     */
    private final static int kResult_filter = 0;

    private Intent intentFilter; //筛选Filter


    private YYSectionAdapter adapter;

    private FilterAdapter adapterFilter;

    private SortBean sortBean;

    /**
     * Goods of the currently selected category; cleared and refilled in onSelectOrderInfo and read
     * live by the section adapter data source.
     */
    private List<FindQuoteGoodsBean.CategoryOfListBean.QuoteGoodsListBean> arrayData = new ArrayList<>();

    /**
     * Filter chips as JSON objects with key, id and name; once any brand chip exists,
     * refreshFilterState keeps a reset chip as the last entry.
     */
    private ArrayList<JSONObject> arrayFilter = new ArrayList<>();


    @BindView(R.id.area_GridView)
    TextView radioSelectBrand;
    @BindView(R.id.tv_filter_reset)
    TextView radioSelectFliter;
    @BindView(R.id.rb_all)
    LinearLayout llSelectBrand;

    @BindView(R.id.listview_filter)
    LinearLayout llSelectFliter;


    @BindView(R.id.nav_bar)
    LinearLayout layoutHeaderMall;
    @BindView(R.id.text)
    LinearLayout layoutHeaderMalls;

    @BindView(R.id.ll_select_carModel)
    PullToRefreshListView listview;

    @BindView(R.id.progressBar)
    DrawerLayout drawerLayout;
    @BindView(R.id.ll_select_brand)
    FrameLayout layoutList;

    @BindView(R.id.tv_FieldName)
    LinearLayout layoutBottom;

    @BindView(R.id.tv_tool)
    TextView tvPrice;

    @BindView(R.id.tv_select_category)
    Button btnCommit;

    @BindView(R.id.textview_order_address)
    TextView tvGoodsCount;
    @BindView(R.id.textview_stock)
    TextView tvDoller;

    @BindView(R.id.line_goods_set_num)
    TextView tvCount;

    //筛选
    @BindView(R.id.ll_select_fliter)
    TextView viewPage;
    @BindView(R.id.iv_title_tip1)
    LinearLayout viewFilter;
    @BindView(R.id.imageview_brand)
    HorizontalListView listviewFilter;

    @BindView(R.id.ll_select_category)
    LinearLayout linearLayoutStrings;

    @BindView(R.id.radio_select_brand)
    TextView viewEmpty;

    @BindView(R.id.tv_suit)
    LinearLayout linearDoller;

    @BindView(R.id.tv_spec_flag)
    TextView viewEmpty2;


    @BindView(R.id.iv_more)
    LinearLayout layoutFilter;//过滤条件

    @BindView(R.id.radio_select_category)
    HorizontalListView listviewStrings;

    /**
     * Child fragment that lists the categories; its getPosition() picks which category's goods
     * this fragment shows.
     */
    private JyjFittingFragment fragmentFitting;
    private String name;

    private HorizontalListView lvFilter;

    /**
     * Goods id to chosen quantity; entries set to zero stay in the map, so the commit builder
     * skips them explicitly.
     */
    private HashMap<String, Integer> mHashMap = new HashMap<>();
    /**
     * Goods id to line total (unit price times quantity), summed in updateMapCount for the total
     * price.
     */
    private HashMap<String, Double> mPriceMap = new HashMap<>();
    private Gson gson = new Gson();

    /**
     * Purchase order id read from the host activity's intent; sent with every quote request and
     * with the commit intent.
     */
    private String askOrderId; //采购单ID

    /**
     * Keys of the chip JSON objects; kType_brandData is also the name of the intent extra that
     * holds the brand selection.
     */
    private static final String kType_key = "key";
    private static final String kType_name = "name";
    private static final String kType_id = "id";

    private static final String kType_brandData = "brandData";


    /**
     * No arguments are set; the fragment reads its inputs from the host activity's intent instead.
     */
    public static JyjGoodsFragment newInstance() {
        JyjGoodsFragment fragment = new JyjGoodsFragment();
        return fragment;
    }

    /**
     * Last quote response; null until the first onNext, which is why the brand button checks it
     * before reading categories.
     */
    private FindQuoteGoodsBean mFindQuoteGoodsBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires a host activity; the order id comes from its launch intent, not from fragment
        // arguments.
        askOrderId = getActivity().getIntent().getStringExtra("askOrderId");

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.mall_fragment_jyj_goods, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This is the activity's own Intent object, so later putExtra calls in removeFilter write
        // into the activity's intent.
        intentFilter = getActivity().getIntent();
        initView(view);
    }

    private void initView(View v) {

        String askOrderStatus = intentFilter.getStringExtra("askOrderStatus");

        // The bound layoutFilter is replaced here by the view with id layout_filter, and
        // refreshFilterState toggles this one.
        layoutFilter = (LinearLayout) v.findViewById(R.id.layout_filter);
        layoutFilter.setVisibility(View.GONE);

        lvFilter = (HorizontalListView) v.findViewById(R.id.listview_filter);

        // The filter bar is hidden while the order status is 报价中 and shown for every other status,
        // including a missing one.
        viewFilter.setVisibility("报价中".equals(askOrderStatus) ? View.GONE : View.VISIBLE);

        adapter = new YYSectionAdapter(getActivity(), sectionAdapterDataSource, sectionAdapterDelegate);

        listview.setAdapter(adapter);
        // The section adapter is also the item click listener, routing taps to
        // sectionAdapterDelegate, whose handler is empty.
        listview.setOnItemClickListener(adapter);
        listview.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

        adapterFilter = new FilterAdapter();
        lvFilter.setAdapter(adapterFilter);
        lvFilter.setOnItemClickListener(this);


        // Assumes the layout declares this child fragment; setListener makes its category
        // selections call onSelectOrderInfo here.
        fragmentFitting = (JyjFittingFragment) getChildFragmentManager().findFragmentById(R.id.fragment_fitting);
        fragmentFitting.setListener(this);

        // Keeps this fragment's own drawer locked closed; selectSort closes the host activity's
        // drawer instead.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

    }

    @Override
    public void requestData() {
        // Only delegates to loadData, so the first load and every later reload share one path.
        loadData();
    }

    public void loadData() {
        //根据采购单ID获取采购的报价信息
        StringBuilder brandId = new StringBuilder();
        StringBuilder brandNames = new StringBuilder();
        // Brand ids and names are collected only when there are at least two chips, because the
        // last chip is the reset entry and the i != size - 1 check skips it. Each value keeps a
        // trailing comma: chips 3:X, 7:Y and reset give ids "3,7," and names "X,Y,". With no
        // filter both strings stay empty.
        if (arrayFilter.size() > 1) {
            for (int i = 0; i < arrayFilter.size(); i++) {
                if (i != arrayFilter.size() - 1) {
                    brandId.append(arrayFilter.get(i).getString(kType_id) + ",");
                    brandNames.append(arrayFilter.get(i).getString(kType_name) + ",");
                }
            }
        }
        // Sort type falls back to "0" until selectSort stores a SortBean.
        JyjHttpRequest.findQuoteGoodsList(askOrderId, brandNames.toString(), brandId.toString(), sortBean == null ? "0" : sortBean.type)
                .subscribe(new ProgressSubscriber<FindQuoteGoodsBean>(getActivity()) {
                    @Override
                    public void onNext(FindQuoteGoodsBean findQuoteGoodsBean) {
                        // Stored first because setLinearDollerVisiable, the cell views and the
                        // brand button all read it.
                        mFindQuoteGoodsBean = findQuoteGoodsBean;
                        setLinearDollerVisiable();
                        fragmentFitting.setData(findQuoteGoodsBean.categoryOfList);
                        if (findQuoteGoodsBean.categoryOfList == null || findQuoteGoodsBean.categoryOfList.size() == 0) {
                            viewEmpty.setVisibility(View.VISIBLE);
                        } else {
                            viewEmpty.setVisibility(View.GONE);
                        }

                        // Uses the fitting fragment's current position, so the same category index
                        // stays selected after filter and sort reloads.
                        if (findQuoteGoodsBean.categoryOfList != null && findQuoteGoodsBean.categoryOfList.size() > 0)
                            onSelectOrderInfo(findQuoteGoodsBean.categoryOfList.get(fragmentFitting.getPosition()));
                    }
                });
    }

    private void setLinearDollerVisiable() {
        // The totals bar is hidden when the order status name is 已取消 or 已过期; the cell count
        // editors use the same test.
        linearDoller.setVisibility("已取消".equals(mFindQuoteGoodsBean.statusName)  || "已过期".equals(mFindQuoteGoodsBean.statusName)? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Renders arrayFilter as horizontal chips; the reset entry shows only the reset label, and
     * every other entry shows its name in the tag layout.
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
            // Always 0; chip clicks are resolved by position in onItemClick, not by id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.mall_adapter_good_tag, null);
            }

            JSONObject jsonItem = (JSONObject) getItem(position);
            String name = jsonItem.stringForKey(kType_name);

            TextView textFilter = (TextView) convertView.findViewById(R.id.tv_tag);
            TextView textReset = (TextView) convertView.findViewById(R.id.tv_reset);

            LinearLayout layoutFilter = (LinearLayout) convertView.findViewById(R.id.layout_filter);

            if (name.equals("重置")) {
                textReset.setText(name);
                layoutFilter.setVisibility(View.GONE);
                textReset.setVisibility(View.VISIBLE);
            } else {
                textFilter.setText(name);
                layoutFilter.setVisibility(View.VISIBLE);
                textReset.setVisibility(View.GONE);
            }

            YYLog.i("jsonItem:" + jsonItem);

            // Only the name label gets the JSON item as its tag; the reset label does not.
            textFilter.setTag(jsonItem);

            return convertView;
        }
    }

    private final YYSectionAdapterDataSource sectionAdapterDataSource = new YYSectionAdapterDataSource() {
        @Override
        public int getSectionCount() {
            // One section only; all goods of the selected category are rows of it.
            return 1;
        }

        @Override
        public int getCellCount(int section) {
            // Reads arrayData live, so notifyDataSetChanged after onSelectOrderInfo is enough to
            // refresh the list.
            return arrayData == null ? 0 : arrayData.size();
        }

        @Override
        public FindQuoteGoodsBean.CategoryOfListBean.QuoteGoodsListBean getCellItem(int section, int row) {
            return arrayData.get(row);
        }

        @Override
        public View getCellView(int section, int row, View convertView, ViewGroup parent) {
            // The goods layout is inflated only when the helper reports that convertView cannot be
            // reused for kType_goods; otherwise the view is reused and the fields below are set
            // again for the new row.
            if (YYAdditions.cell.needCreateCellSection(convertView, kType_goods)) {
                convertView = YYAdditions.cell.plainCellIdentifier(getActivity(), R.layout.mall_inquiry_goods_list_item, convertView, kType_goods);
                YYAdditions.cell.plainCellStyleFormatWhite(convertView, true);
            }

            TextView text_desc = (TextView) convertView.findViewById(R.id.textview_desc);
            TextView text_price = (TextView) convertView.findViewById(R.id.textview_price);
            TextView text_other = (TextView) convertView.findViewById(R.id.textview_other);
            TextView text_goodsType = (TextView) convertView.findViewById(R.id.tv_good_type);
            TextView text_header = (TextView) convertView.findViewById(R.id.textview_partyShort);
            TextView text_time = (TextView) convertView.findViewById(R.id.textview_time);
            TextView text_stock = (TextView) convertView.findViewById(R.id.textview_stock);
            text_stock.setVisibility(View.GONE);
            TextView text_remark = (TextView) convertView.findViewById(R.id.tv_remark);
            LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.layout_remark);

            CountEditText ce_count = (CountEditText) convertView.findViewById(R.id.ce_count);

            final FindQuoteGoodsBean.CategoryOfListBean.QuoteGoodsListBean bean = getCellItem(section, row);
            Log.d("time", "" + (System.currentTimeMillis() - Long.parseLong(bean.createTime.time)));
            // The editor is INVISIBLE rather than GONE for cancelled or expired orders, so the row
            // keeps its layout.
            ce_count.setVisibility("已取消".equals(mFindQuoteGoodsBean.statusName) || "已过期".equals(mFindQuoteGoodsBean.statusName) ? View.INVISIBLE:View.VISIBLE);
            // A new listener is set on each bind, so a reused editor reports changes for the row
            // it currently shows. Example: price "12.5" and count 2 store 25.0 as the line total.
            ce_count.setListener(new CountEditText.OnCountChangeListener() {
                @Override
                public void countChange(int count) {
                    updateMapCount(bean.id, count, Double.parseDouble(bean.price) * count);
                }
            });
            // Restores the stored quantity for this goods id, or 0, so a recycled editor does not
            // keep another row's count.
            if (mHashMap.containsKey(bean.id))
                ce_count.setCount(mHashMap.get(bean.id));
            else ce_count.setCount(0);
            text_header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The session opens only when bean.chat is true; any exception from starting
                    // it becomes a toast instead of a crash.
                    try {
                        if(bean.chat)
                        SessionHelper.startP2PSession(getContext(), bean.userId);
                    }catch (Exception e) {
                        ToastUtils.showToast("网络出现了点小问题");
                    }
                }
            });
            // The service icon to the right of the supplier name marks that chat is available; it
            // is cleared otherwise because the view may be recycled.
            if(bean.chat) {
                text_header.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.mall_icon_service, 0);
            }else {
                text_header.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }


            String imagePath = bean.goodsImage;

            String goodsInfo = bean.goodsInfo;

            String memberPrice = bean.price;
            String arriveDay = bean.arriveDay;
            String pName = bean.supplierName;
            text_other.setText("适配:" + bean.fitCarModel);
            text_time.setText(bean.stockStatusStr);
            text_desc.setText(goodsInfo);
            // The price string is parsed and shown with two decimals, e.g. "12.5" becomes "12.50".
            text_price.setText(String.format("%.2f", Float.parseFloat(memberPrice)));
            text_header.setText(pName);
            //用户备注
            layout.setVisibility(TextUtils.isEmpty(bean.note) ? View.GONE : View.VISIBLE);
            text_remark.setText(bean.note);


            return convertView;
        }
    };

    private final YYSectionAdapterDelegate sectionAdapterDelegate = new YYSectionAdapterDelegate() {
        @Override
        public void onItemClickCell(int section, int row) {
        }
    };


    /**
     * Dispatches by view id to the brand picker, the sort picker or the commit step.
     */
    @OnClick({R.id.radio_select_brand, R.id.radio_select_fliter, R.id.btn_commit})
    public void onViewClicked(View view) {

        if (view.getId() == R.id.radio_select_brand) {
            if (intentFilter == null)
                intentFilter = getActivity().getIntent();

            String json = null;
            // Letters of the selected category are sent as {"brandLetters": [...]} built with
            // Gson; with no response, no categories or no letters, the array is empty.
            if (mFindQuoteGoodsBean != null && mFindQuoteGoodsBean.categoryOfList != null && mFindQuoteGoodsBean.categoryOfList.size() > 0) {
                List<FindQuoteGoodsBean.CategoryOfListBean.Letters> list = mFindQuoteGoodsBean.categoryOfList.get(fragmentFitting.getPosition()).letters;
                if (list != null && list.size() > 0) {
                    String object = gson.toJson(list);
                    json = String.format("{\"brandLetters\": %s}", object);
                } else {
                    json = "{\"brandLetters\":[]}";
                }
            } else {
                json = "{\"brandLetters\":[]}";
            }
            Log.d("json", json);
            ((JyjQuoteActivity) getActivity()).openBrand(json, intentFilter, this);
        } else if (view.getId() == R.id.radio_select_fliter) {
            ((JyjQuoteActivity) getActivity()).openFilter(sortBean, this);
        } else if (view.getId() == R.id.btn_commit) {
            // Builds "id:count," for every goods with a positive count, e.g. a=2, b=0, c=1 gives
            // "a:2,c:1," in HashMap iteration order with a trailing comma; the string is empty
            // when nothing is chosen.
            StringBuilder builder = new StringBuilder();
            for (String s : mHashMap.keySet()) {
                if (mHashMap.get(s) > 0) {
                    builder.append(s + ":" + mHashMap.get(s) + ",");
                }
            }

            Intent intent = new Intent(getContext(), MallOrderConfirmActivity.class);
            intent.putExtra("apIds", builder.toString());
            intent.putExtra("askOrderId", askOrderId);
            // The confirm screen receives the selection, the order id and a fixed activityName of
            // "3".
            intent.putExtra("activityName", "3");
            startActivity(intent);
        }
    }

    /**
     * Stores the new quantity and line total for one goods id, then recomputes both totals over
     * all ids. Example: item A at 12.5 times 2 and item B at 10 times 1 give "共3件商品" and 25.0 +
     * 10.0 = 35.00 in the total label. Commit is enabled only when the total count is above 0.
     */
    private void updateMapCount(String id, int count, double price) {
        if (mHashMap.containsKey(id)) {
            mHashMap.put(id, count);
            mPriceMap.put(id, price);
        } else {
            mHashMap.put(id, count);
            mPriceMap.put(id, price);
        }
        int productCount = 0;
        double priceProduct = 0;

        // Totals are summed from scratch over every stored entry, zero counts included, so no
        // running total can drift.
        for (String str : mHashMap.keySet()) {
            productCount += mHashMap.get(str);
        }
        for (String str : mPriceMap.keySet()) {
            priceProduct += mPriceMap.get(str);
        }
        tvGoodsCount.setText(String.format("共%d件商品", productCount));
        tvDoller.setText(String.format("合计：¥%.2f", priceProduct));
        btnCommit.setEnabled(productCount > 0);
    }


    /**
     * 筛选
     *
     * @param filterData 筛选项数据
     */
    private void initFilterList(Intent filterData) {

        filterData.getExtras();

        // Chips are always rebuilt from scratch from the intent's brandData extra.
        arrayFilter.clear();

        String brandData = filterData.getStringExtra(kType_brandData);

        YYLog.i("addKeyWord " + kType_brandData + " " + brandData);

        // brandData is a JSON object whose id and name fields hold comma-joined lists in matching
        // order.
        if (!TextUtils.isEmpty(brandData)) {
            JSONObject jsonFilter = new JSONObject(brandData);
            jsonFilter.put(kType_key,kType_brandData);

            String id = jsonFilter.stringForKey(kType_id);
            String name = jsonFilter.stringForKey(kType_name);

            // Limit -1 keeps trailing empty parts, so ids and names line up only when both strings
            // have the same number of commas; names needs at least as many parts as ids. Example:
            // id "3,7" and name "X,Y" give chips 3:X and 7:Y.
            String[] ids = id.split(",", -1);
            String[] names = name.split(",", -1);
            // The brand button shows the full comma-joined name and is marked selected.
            radioSelectBrand.setText(name);
            radioSelectBrand.setSelected(true);
            for (int i = 0; i < ids.length; i++) {
                JSONObject jsonFilterBrand = new JSONObject();
                jsonFilterBrand.put(kType_key,kType_brandData);
                jsonFilterBrand.put(kType_id, ids[i]);
                jsonFilterBrand.put(kType_name, names[i]);
                YYLog.e("Add jsonFilterBrand:" + jsonFilterBrand);
                arrayFilter.add(jsonFilterBrand);
            }

        } else {
            // Without a brand filter, the button falls back to the default label and is
            // unselected.
            radioSelectBrand.setText("品牌");
            radioSelectBrand.setSelected(false);
        }

        // Adds the reset chip after the brand chips and updates the bar.
        refreshFilterState();
    }

    /**
     * 刷新筛选状态
     */
    private void refreshFilterState() {
        // Appends a reset chip when the list has entries and does not already end with one; a list
        // holding only the reset chip is emptied. The reset chip's empty key keeps removeFilter
        // from treating it as a brand.
        if (arrayFilter.size() > 0 && !arrayFilter.get(arrayFilter.size() - 1).stringForKey(kType_name).equals("重置")) {
            JSONObject jsonFilterAttr = new JSONObject();
            jsonFilterAttr.put(kType_key, "");
            jsonFilterAttr.put(kType_id, "");
            jsonFilterAttr.put(kType_name, "重置");
            arrayFilter.add(jsonFilterAttr);
        } else if (arrayFilter.size() == 1 && arrayFilter.get(0).stringForKey(kType_name).equals("重置")) {
            arrayFilter.remove(0);
        }
        adapterFilter.notifyDataSetChanged();

        // The filter row is shown only while at least one chip remains, reset included.
        boolean isFilterEmpty = arrayFilter.size() == 0 ? true : false;
        YYLog.i("isFilterEmpty:" + isFilterEmpty);
        layoutFilter.setVisibility(isFilterEmpty ? View.GONE : View.VISIBLE);
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Returning false leaves the editor action unconsumed.
        return false;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }


    private OnQuoteStatusListener mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept only when the host implements OnQuoteStatusListener; otherwise it stays null.
        if (context instanceof OnQuoteStatusListener) mListener = (OnQuoteStatusListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so the fragment keeps no reference to the host.
        mListener = null;
    }

    @Override
    public void onSelectOrderInfo(AskListInterface bean) {
        // Only category beans from the quote response are handled; other AskListInterface types
        // are ignored. Called from loadData and by the fitting fragment when the user picks a
        // category.
        if (bean instanceof FindQuoteGoodsBean.CategoryOfListBean) {
            name = ((FindQuoteGoodsBean.CategoryOfListBean) bean).name;
            // Replaces the row data in place, since the data source reads this same list.
            // Quantities in mHashMap are not touched, so picks made in other categories still
            // count in the totals.
            arrayData.clear();
            if (((FindQuoteGoodsBean.CategoryOfListBean) bean).quoteGoodsList != null)
                arrayData.addAll(((FindQuoteGoodsBean.CategoryOfListBean) bean).quoteGoodsList);
            adapter.notifyDataSetChanged();
            if (((FindQuoteGoodsBean.CategoryOfListBean) bean).quoteGoodsList == null || ((FindQuoteGoodsBean.CategoryOfListBean) bean).quoteGoodsList.size() == 0) {
                viewEmpty2.setVisibility(View.VISIBLE);
            } else {
                viewEmpty2.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public DrawerLayout getDrawerLayout() {
        // Requires the host to be JyjQuoteActivity; selectSort also closes this drawer's right
        // side.
        return ((JyjQuoteActivity) getActivity()).mDrawerLayout;
    }

    @Override
    public void loadFilter(Intent data) {
        // Brand picker result: chips are rebuilt from the returned intent, then the quote is
        // reloaded with the new brands.
        initFilterList(data);
        loadData();
    }

    @Override
    public void selectSort(SortBean bean) {
        // Stores the sort for later loadData calls, shows its description on the sort button and
        // closes the host's right drawer before reloading.
        sortBean = bean;
        radioSelectFliter.setText(bean.des);
        radioSelectFliter.setSelected(true);
        ((JyjQuoteActivity) getActivity()).mDrawerLayout.closeDrawer(Gravity.RIGHT);
        loadData();
    }

    /**
     * 通知外界 商品报价状态
     */
    public interface OnQuoteStatusListener {
        /**
         * Lets the host report the quote status string.
         */
        String getQuoteStatus();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only chip taps are handled here; goods taps go through the section adapter.
        if (parent.getAdapter() == adapterFilter) {
            String value = arrayFilter.get(position).stringForKey(kType_name);

            // Tapping a brand chip removes just that brand; tapping the reset chip clears all of
            // them.
            if (!value.equals("重置")) {
                removeFilter(position);
            } else {
                clearFilter();
            }

            // Re-adds or drops the reset chip, then reloads because the brand set changed.
            refreshFilterState();
            //刷新Filter需要重新选择商品
            loadData();
        }
    }

    /**
     * 清除筛选事件
     */
    private void clearFilter() {
        arrayFilter.clear();
        // A fresh empty Intent has no brandData, so initFilterList falls back to the default brand
        // label and an empty list; later brand button taps pass this new intent to openBrand.
        intentFilter = new Intent();
        initFilterList(intentFilter);
    }

    /**
     * 过滤单个筛选
     *
     * @param position 要移除的筛选项位置
     */
    private void removeFilter(int position) {
        // Removes the tapped chip, rebuilds the comma-joined ids and names from the remaining
        // brand chips and writes them back as brandData, so the intent and the chips stay in step.
        // Example: chips 3:X, 7:Y, reset; removing position 0 leaves ids "7" and names "Y", stored
        // as {"name":"Y","id":"7"}.
        String ids = "";
        String names = "";
        arrayFilter.remove(position);
        for (JSONObject json : arrayFilter) {
            if (kType_brandData.equals(json.stringForKey(kType_key))) {
                ids += json.stringForKey("id") + ",";
                names += json.stringForKey("name") + ",";
            }
        }
        // Any remaining brand leaves at least one character plus a comma, so a length above 1
        // means brands remain and the trailing comma is cut; otherwise brandData becomes an empty
        // string, which initFilterList treats as no filter.
        if (ids.length() > 1) {
            ids = ids.substring(0, ids.length() - 1);
            names = names.substring(0, names.length() - 1);
            JSONObject value = new JSONObject();
            value.put("name", names);
            value.put("id", ids);
            intentFilter.putExtra(kType_brandData, value.toString());
        } else {
            intentFilter.putExtra(kType_brandData, "");
        }
        // initFilterList already calls refreshFilterState; the second call finds the list
        // unchanged and only notifies the adapter and sets visibility again.
        initFilterList(intentFilter);
        refreshFilterState();
    }

}
