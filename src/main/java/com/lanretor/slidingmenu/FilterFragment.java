/*
 * Drives the right-hand filter drawer of a goods list: a toggle list, an invoice choice, and a
 * two-level province/city grid filled by the areas request. A host creates it through newInstance,
 * which resets the shared static filter list and area ids. The host must then call setData before
 * the view is created, because initView reads the stored intent. Province taps fetch that
 * province's cities. Confirm writes the chosen filters into that same intent, passes it to
 * loadFilter of whichever of three list activities hosts the fragment, and closes the drawer.
 * Toggle state lives in the filter preferences, so it outlasts the fragment.
 */
package com.lanretor.slidingmenu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import base.lib.widget.recyclerview.decoration.SpacesItemDecoration;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellalix.CarModelGoodsListActivity;
import com.common.fragment.YYBaseFragment;
import com.common.util.ViewHolder;
import com.lanretor.MaintainGoodsListActivity;
import com.lanretor.MallGoodsListActivity;
import com.lanretor.adapter.AreaAdapter;
import com.lanretor.model.FilterBean;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;
import com.elleto.b2bautozimall.R;
import com.elnelin.register.model.AreasBean;
import com.yy.common.adapter.YYSectionAdapter;
import com.yy.common.adapter.YYSectionAdapterDataSource;
import com.yy.common.adapter.YYSectionAdapterDelegate;
import com.yy.common.util.YYApplication;
import com.yy.common.util.YYUser;

import java.util.ArrayList;
import java.util.List;

/**
 * DrawerLayout右边部分抽屉
 */
public class FilterFragment extends YYBaseFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.yy_navigation_bar_title)
    TextView mYyNavigationBarTitle;
    @BindView(R.id.yy_navigation_bar_left_button)
    Button mYyNavigationBarLeftButton;
    @BindView(R.id.yy_navigation_bar_right_btn)
    TextView mYyNavigationBarRightButton;//右边的按钮
    @BindView(R.id.view_empty)
    TextView mViewEmpty;
    @BindView(R.id.listview)
    ListView mListview;
    /**
     * Radio group whose checked button drives isNeedInvoice through onCheckedChanged.
     */
    @BindView(R.id.rg_need_invoice)
    RadioGroup rgNeedInvoice;
    @BindView(R.id.radio_not_need_invoice)
    RadioButton rbNoNeedInvoice;
    @BindView(R.id.radio_need_invoice)
    RadioButton rbNeedInvoice;

    @BindView(R.id.rv_province)
    RecyclerView mRvProvince;

    @BindView(R.id.rv_city)
    RecyclerView mRvCity;

    @BindView(R.id.ll_province)
    View mLayoutProvice;
    @BindView(R.id.ll_city)
    View mLayoutCity;
    @BindView(R.id.layout_bottom)
    View mLayoutBottom;
    @BindView(R.id.tv_reset)
    TextView mTvReset;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.layout_invoice)
    View mInvoiceLayout;

    /**
     * Section adapter for the toggle list; its cells come from the static list through
     * sectionAdapterDataSource, with one cell per section.
     */
    private YYSectionAdapter filterAdapter;
    private View contentView;
    /**
     * Invoice choice sent back on confirm; initView replaces this default with the intent's
     * "isNeedInvoice" extra, and radio changes update it afterwards.
     */
    private boolean isNeedInvoice = true;
    /**
     * Intent given in setData; initView reads it and confirm writes the filter extras into it, so
     * it must be set before the view is created.
     */
    private Intent intent;
    /**
     * Reused for every setData call, so a string key missing from a later intent is overwritten
     * with null rather than removed.
     */
    private final Bundle bundle = new Bundle();
    /**
     * Static, so every instance shares it; each newInstance clears it and adds the "仅看有货" entry
     * only when the user is logged in, leaving it empty otherwise.
     */
    private static List<FilterBean> list = new ArrayList<>();
    /**
     * Preselected province and city ids, also static; the two-argument newInstance maps null to
     * empty, and the four-argument one leaves the previous values in place.
     */
    private static String mAreaId1, mAreaId2;
    /**
     * Province and city grid adapters; each holds the currently selected area id, which confirm
     * reads.
     */
    private AreaAdapter mAdapterProvinceArea, mAdapterCityArea;

    /**
     * Resets the shared filter list and stores the preselected area ids; calling it again for
     * another instance overwrites both for all instances.
     */
    public static FilterFragment newInstance(String areaId1, String areaId2) {
        FilterFragment fragment = new FilterFragment();
        list.clear();
        if (YYUser.getInstance().isLogined()) {
            list.add(new FilterBean("仅看有货", YYApplication.getFilterPreferences().getString("仅看有货", "")));
        }
        mAreaId1 = areaId1 == null ? "" : areaId1;
        mAreaId2 = areaId2 == null ? "" : areaId2;
        return fragment;
    }

    /**
     * Supplies the drawer that the back button closes; onAttach replaces a value set through
     * setListener when the host context implements the interface.
     */
    private GetDrawerLayoutListener mListener;

    public void setListener(GetDrawerLayoutListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof GetDrawerLayoutListener) {
            mListener = (GetDrawerLayoutListener) context;
        }
    }

    /**
     * Cleared on detach; the back branch of onClick relies on it being set while attached.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Binds the views first because initView touches the bound fields, then builds the adapters
     * and requests the province list.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.common_list_page_fragment, container, false);
        ButterKnife.bind(this, contentView);
        initView();
        getAreas("");
        return contentView;
    }

    /**
     * Resets the shared filter list like the two-argument form, but leaves the static area ids as
     * they were.
     */
    public static FilterFragment newInstance(String param1, String param2, String param3, String param4) {
        FilterFragment fragment = new FilterFragment();
        list.clear();
        if (YYUser.getInstance().isLogined()) {
            list.add(new FilterBean("仅看有货", YYApplication.getFilterPreferences().getString("仅看有货", "")));
        }
        return fragment;
    }

    /**
     * Keeps the intent for initView and confirm, copies the listed extras into the shared bundle,
     * and sets that bundle as the fragment arguments; missing string extras are stored as null.
     */
    public void setData(Intent intent) {
        this.intent = intent;
        bundle.putBoolean("general", intent.getBooleanExtra("general", false));
        bundle.putString("carModel", intent.getStringExtra("carModel"));
        bundle.putString("carLogoId", intent.getStringExtra("carLogoId"));
        bundle.putString("carSeriesId", intent.getStringExtra("carSeriesId"));
        bundle.putString("keyWords", intent.getStringExtra("keyWords"));
        bundle.putString("vin", intent.getStringExtra("vin"));
        bundle.putString("oem", intent.getStringExtra("oem"));
        bundle.putString("goodsName", intent.getStringExtra("goodsName"));
        bundle.putString("gbn", intent.getStringExtra("gbn"));
        bundle.putString("gbc", intent.getStringExtra("gbc"));
        bundle.putString("brandData", intent.getStringExtra("brandData"));
        bundle.putString("categoryData", intent.getStringExtra("categoryData"));
        bundle.putString("secondCategory", intent.getStringExtra("secondCategory"));
        bundle.putString("wearingCategory", intent.getStringExtra("wearingCategory"));
        bundle.putString("secondWearingCategory", intent.getStringExtra("secondWearingCategory"));
        bundle.putString("goodsAttribute", intent.getStringExtra("goodsAttribute"));
        bundle.putString("wearingCategoryLevel", intent.getStringExtra("wearingCategoryLevel"));
        setArguments(bundle);
    }

    /**
     * Loads one area level: an empty parent id fetches provinces, and any other id fetches that
     * province's cities. For provinces, the grid is refilled with a leading "全部" entry whose id is
     * empty, and the city layout is hidden. For cities, the city grid is refilled and the city
     * layout is shown.
     */
    private void getAreas(String parentAreaId) {
        HttpRequest.getAreas(HttpParams.paramMAutoziGetAreas(parentAreaId))
                .subscribe(new ProgressSubscriber<AreasBean>(getActivity()) {
                    @Override
                    public void onNext(AreasBean areasBean) {
                        if (TextUtils.isEmpty(parentAreaId)) {
                            mAdapterProvinceArea.getData().clear();
                            mAdapterProvinceArea.addData(new FilterBean("全部", ""));
                            for (AreasBean.AreaBean areaBean : areasBean.areaList) {
                                mAdapterProvinceArea.addData(new FilterBean(areaBean.areaName, areaBean.areaId));
                                // Restores a prior selection; for example, with mAreaId1 "12" and
                                // a province "12" in the response, a second request loads that
                                // province's cities.
                                if (areaBean.areaId.equals(mAreaId1)) {
                                    getAreas(mAreaId1);
                                }
                            }
                            mLayoutCity.setVisibility(View.GONE);
                        } else {
                            mAdapterCityArea.getData().clear();
                            for (AreasBean.AreaBean areaBean : areasBean.areaList) {
                                mAdapterCityArea.addData(new FilterBean(areaBean.areaName, areaBean.areaId));
                            }
                            mLayoutCity.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Sets up the drawer; it needs the intent from setData, since the invoice default is read from
     * it.
     */
    private void initView() {
        mLayoutProvice.setVisibility(View.VISIBLE);
        mLayoutCity.setVisibility(View.VISIBLE);
        // The invoice choice shows only for a logged-in user.
        mInvoiceLayout.setVisibility(isLogined() ? View.VISIBLE : View.GONE);
        mYyNavigationBarLeftButton.setBackgroundResource(R.drawable.button_nav_left);
        mYyNavigationBarTitle.setText("筛选");
        mYyNavigationBarRightButton.setText("确定  ");
        // The title-bar confirm button is hidden, so confirmation goes through tv_confirm at the
        // bottom.
        mYyNavigationBarRightButton.setVisibility(View.GONE);
        filterAdapter = new YYSectionAdapter(getActivity(), sectionAdapterDataSource, sectionAdapterDelegate);

        mListview.setAdapter(filterAdapter);
        mListview.setOnItemClickListener(filterAdapter);

        setOnclickListener(mYyNavigationBarLeftButton, mYyNavigationBarRightButton, mYyNavigationBarTitle, mTvConfirm, mTvReset);

        rgNeedInvoice.setOnCheckedChangeListener(this);
        // Defaults to true when the extra is absent.
        isNeedInvoice = intent.getBooleanExtra("isNeedInvoice", true);

        mLayoutBottom.setVisibility(View.VISIBLE);
        // The listener is registered above, so checking a button here fires onCheckedChanged,
        // which sets isNeedInvoice to the same value.
        if (isNeedInvoice) {
            rbNeedInvoice.setChecked(true);
        } else {
            rbNoNeedInvoice.setChecked(true);
        }

        // Each adapter is seeded with the preselected id from newInstance.
        mAdapterProvinceArea = new AreaAdapter();
        mAdapterProvinceArea.setAreaId(mAreaId1);
        mAdapterCityArea = new AreaAdapter();
        mAdapterCityArea.setAreaId(mAreaId2);
        // Both grids lay out three cells per row, and each gets its own layout manager because a
        // manager can serve only one RecyclerView.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        GridLayoutManager manager1 = new GridLayoutManager(getContext(), 3);
        mRvProvince.setLayoutManager(manager);
        mRvProvince.addItemDecoration(new SpacesItemDecoration(
                (int) getResources().getDimension(R.dimen.dimen_10),
                (int) getResources().getDimension(R.dimen.dimen_10)));
        mRvProvince.setAdapter(mAdapterProvinceArea);
        mRvCity.setLayoutManager(manager1);
        mRvCity.addItemDecoration(new SpacesItemDecoration(
                (int) getResources().getDimension(R.dimen.dimen_10),
                (int) getResources().getDimension(R.dimen.dimen_10)));
        mRvCity.setAdapter(mAdapterCityArea);

        // Picking a province records its id, clears the city choice and loads that province's
        // cities. Picking "全部" (empty id) also clears mAreaId1, so the province reload restores no
        // cities.
        mAdapterProvinceArea.setOnItemClickListener((adapter, view, position) -> {
            mAdapterProvinceArea.setAreaId(mAdapterProvinceArea.getData().get(position).id);
            mAdapterCityArea.setAreaId("");
            adapter.notifyDataSetChanged();
            if (TextUtils.isEmpty(mAdapterProvinceArea.getData().get(position).id)) {
                mAreaId1 = "";
            }
            getAreas(mAdapterProvinceArea.getData().get(position).id);
        });
        // City taps only record the chosen id and redraw.
        mAdapterCityArea.setOnItemClickListener((adapter, view, position) -> {
            mAdapterCityArea.setAreaId(mAdapterCityArea.getData().get(position).id);
            adapter.notifyDataSetChanged();
        });
    }


    /**
     * 过滤类型
     */
    YYSectionAdapterDelegate sectionAdapterDelegate = new YYSectionAdapterDelegate<FilterBean>() {

        // Toggles the tapped entry's preference between empty and a flag: "积压" stores "2" and
        // other names store "1". For example, an unset "仅看有货" becomes "1", a second tap makes it
        // empty again, and the redraw shows the change.
        @Override
        public void onItemClickCell(int section, int row) {
            // Each section holds one row, so the section index alone picks the entry.
            final FilterBean filterBean = list.get(section);
            if ("自营".equals(filterBean.name)) {
                YYApplication.getFilterPreferences().edit().putString(filterBean.name,
                        TextUtils.isEmpty(YYApplication.getFilterPreferences().getString(filterBean.name, "")) ? "1" : "")
                        .apply();
            } else if ("积压".equals(filterBean.name)) {
                YYApplication.getFilterPreferences().edit().putString(filterBean.name,
                        TextUtils.isEmpty(YYApplication.getFilterPreferences().getString(filterBean.name, "")) ? "2" : "")
                        .apply();
            } else {
                YYApplication.getFilterPreferences().edit().putString(filterBean.name,
                        TextUtils.isEmpty(YYApplication.getFilterPreferences().getString(filterBean.name, "")) ? "1" : "")
                        .apply();
            }
            filterAdapter.notifyDataSetChanged();
        }
    };

    /**
     * 过滤类型数据源
     */
    YYSectionAdapterDataSource sectionAdapterDataSource = new YYSectionAdapterDataSource<FilterBean>() {
        // One section per filter entry, each with a single cell.
        @Override
        public int getSectionCount() {
            return list.size();
        }

        @Override
        public int getCellCount(int section) {
            return 1;
        }

        @Override
        public FilterBean getCellItem(int section, int row) {
            return list.get(section);
        }

        // Reuses a recycled cell when one is given, and marks it selected whenever the preference
        // stored under the entry's name is non-empty.
        @Override
        public View getCellView(int section, int row, View cellView, ViewGroup parent) {
            if (cellView == null) {
                cellView = View.inflate(getContext(), R.layout.layout_filter_item, null);
            }
            FilterBean filterBean = getCellItem(section, row);
            TextView textView = ViewHolder.get(cellView, R.id.tv_filter);
            textView.setText(filterBean.name);
            final String id = YYApplication.getFilterPreferences().getString(filterBean.name, "");
            textView.setSelected(!TextUtils.isEmpty(id));
            return cellView;
        }
    };

    /**
     * Back closes the drawer through mListener; confirm and reset are handled below.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.yy_navigation_bar_left_button) {//关闭抽屉
            mListener.getDrawerLayout().closeDrawer(Gravity.RIGHT);
        } else if (v.getId() == R.id.tv_confirm) {
            // Maps the list size to three extras, using entry names. One entry puts its name in
            // stockByOnly and leaves the other two empty. Two entries put the first name in
            // GoodsCode1. Three entries fill all three in order. Any other size clears all three.
            if (list.size() == 2) {
                intent.putExtra("stockByOnly", "");
                intent.putExtra("FSStockByOnly", "");
                intent.putExtra("GoodsCode1", list.get(0).name);
            } else if (list.size() == 3) {
                intent.putExtra("stockByOnly", list.get(0).name);
                intent.putExtra("FSStockByOnly", list.get(1).name);
                intent.putExtra("GoodsCode1", list.get(2).name);
            } else if (list.size() == 1) {
                intent.putExtra("stockByOnly", list.get(0).name);
                intent.putExtra("FSStockByOnly", "");
                intent.putExtra("GoodsCode1", "");
            } else {
                intent.putExtra("stockByOnly", "");
                intent.putExtra("FSStockByOnly", "");
                intent.putExtra("GoodsCode1", "");
            }
            // The invoice choice and the area ids selected in the grids travel in the same intent.
            intent.putExtra("isNeedInvoice", isNeedInvoice);
            intent.putExtra("areaId1", mAdapterProvinceArea.getAreaId());
            intent.putExtra("areaId2", mAdapterCityArea.getAreaId());
            // Only these three host types receive the filters; under any other host, confirm
            // changes the intent but nothing loads or closes.
            if (getActivity() instanceof MallGoodsListActivity) {
                MallGoodsListActivity activity = (MallGoodsListActivity) getActivity();
                activity.loadFilter(intent);
                activity.getDrawerLayout().closeDrawer(Gravity.RIGHT);
            } else if (getActivity() instanceof MaintainGoodsListActivity) {
                MaintainGoodsListActivity activity = (MaintainGoodsListActivity) getActivity();
                activity.loadFilter(intent);
                activity.getDrawerLayout().closeDrawer(Gravity.RIGHT);
            } else if (getActivity() instanceof CarModelGoodsListActivity) {
                CarModelGoodsListActivity activity = (CarModelGoodsListActivity) getActivity();
                activity.loadFilter(intent);
                activity.getDrawerLayout().closeDrawer(Gravity.RIGHT);
            }
        } else if (v.getId() == R.id.tv_reset) {
            // Reset clears the stock toggle and checks need-invoice, which sets isNeedInvoice true
            // through onCheckedChanged. It clears mAreaId1 before reloading provinces, so the
            // reload requests no cities.
            YYApplication.getFilterPreferences().edit().putString("仅看有货", "").apply();
            filterAdapter.notifyDataSetChanged();
            rbNeedInvoice.setChecked(true);
            mAreaId1 = "";
            getAreas("");
            // Clears the selections in both grids, so a following confirm sends empty area ids.
            mAdapterProvinceArea.setAreaId("");
            mAdapterCityArea.setAreaId("");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Any id other than the two radio buttons leaves isNeedInvoice unchanged.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio_not_need_invoice) {
            isNeedInvoice = false;
        } else if (checkedId == R.id.radio_need_invoice) {
            isNeedInvoice = true;
        }
    }
}
