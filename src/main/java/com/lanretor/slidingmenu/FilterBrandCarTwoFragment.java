/*
 * Shows a paged, pull-to-refresh list of car models for one car series. The user can narrow it by
 * model year or engine capacity through two drop-down selectors, and the tapped model is handed to
 * whichever host activity contains the fragment. The host must call setData before the view is
 * created, because initView parses the series JSON and loadHttp reads the shared Intent. Every
 * list request goes through loadHttp, and responseJsonSuccess rebuilds or extends arrayData, which
 * the data source renders as one row per section. The filters strCarYear, strCapacity and strFlag
 * are set by partSelector and by the server response, and are sent with each later request.
 */
package com.lanretor.slidingmenu;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import base.lib.util.AppUtils;
import base.lib.util.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.MainActivity;
import com.autozi.commonwidget.pull2refresh.PullToRefreshBase;
import com.autozi.commonwidget.pull2refresh.PullToRefreshListView;
import com.wellalix.CarModelActivity;
import com.wellalix.CarModelGoodsListActivity;
import com.common.fragment.BaseFragment;
import com.common.util.URLApi;
import com.common.viewcontroller.FittingCarEmissionPartSelector;
import com.common.viewcontroller.FittingCarModelPartSelector;
import com.data.CarDataQueryActivity;
import com.data.CarDataQueryFragment;
import com.lanretor.MaintainGoodsListActivity;
import com.lanretor.MallGoodsListActivity;
import com.net.entity.HttpResult;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;
import com.elleto.b2bautozimall.R;
import com.yy.common.adapter.YYSectionAdapter;
import com.yy.common.adapter.YYSectionAdapterDataSource;
import com.yy.common.adapter.YYSectionAdapterDelegate;
import com.yy.common.util.YYAdditions;
import com.yy.common.util.YYLog;
import com.yy.common.util.YYPageInfo;
import com.yy.common.util.YYResponse;
import com.yy.common.util.YYURL;
import com.yy.common.util.YYUser;
import com.yy.libs.org.json.JSONArray;
import com.yy.libs.org.json.JSONObject;
import com.yy.viewcontroller.YYBasePartSelectorViewController;
import com.yy.viewcontroller.YYBasePartSelectorViewControllerDelegate;

import jyj.home.inquiry.JyjInquiryActivity;

public class FilterBrandCarTwoFragment extends BaseFragment
        implements YYBasePartSelectorViewControllerDelegate, PullToRefreshBase.OnRefreshListener2 {

    //车型
    private static final String kResponse_modelList = "modelList";
    private static final String kResponse_id = "id";
    //下拉车年款数据
    private static final String kResponse_carYearList = "carYearList";
    //下拉排量数据
    private static final String kResponse_capacityList = "capacityList";

    //其他
    private static final String kResponse_flag = "flag"; //标识，1表示车年、2表示车型规格
    private static final String kResponse_carYear = "carYear"; //车年
    private static final String kResponse_capacity = "capacity"; //车型规格（排量）
    private static final String kResponse_boxType = "boxType";
    private static final String kResponse_carModelCode = "carModelCode";
    private static final String kResponse_imagePath = "imagePath";
    private static final String kResponse_bandSeriesName = "bandSeriesName";
    //data
    private static final String kResponse_name = "name"; //车型名


    /**
     * Request tag passed to sendPOST; the response handlers receive it but do not branch on it.
     */
    private static final int kHttp_list = 1;

    /**
     * Intent supplied by the host through setData; loadHttp reads its "carModel" extra, and item
     * clicks overwrite its car extras before passing it to the host's loadFilter.
     */
    private Intent intent;
    @BindView(R.id.yy_navigation_bar_left_button)
    Button leftButton;
    @BindView(R.id.scrPlugin)
    TextView titleView;
    private View contentView;
    @BindView(R.id.ll_select_carModel)
    PullToRefreshListView listView;
    /**
     * Car supplied by the host; when present, its imagePath is copied onto clicked models.
     */
    private JSONObject allCar; //查询条件车

    private YYSectionAdapter adapter;
    //页面控件
    private ViewGroup mPartParent;
    private FittingCarModelPartSelector partSelectorModel;
    private FittingCarEmissionPartSelector partSelectorEmission;
    /**
     * Selector currently tracked as open, or null; only setCurrentSelector changes it.
     */
    private YYBasePartSelectorViewController currentSelector;

    @BindView(R.id.tv_goodPrice)
    TextView radioModel;
    @BindView(R.id.tv_engineerName)
    TextView radioEmission;

    @BindView(R.id.radio_select_brand)
    TextView viewEmpty;

    /**
     * Raw series JSON, parsed in initView for id, name and image, and parsed again on item click
     * when the whole series is chosen.
     */
    private String jsonStr;
    //传参
    private String strId;
    /**
     * Label of the synthetic first row; replaced on each first-page response so item clicks can
     * recognize that row by its name.
     */
    private String bandSeriesName = "查询全部车型";
    private String strName;
    private String imagePath;
    /**
     * Filter mode sent to the server: "1" after a year choice, "2" after a capacity choice,
     * otherwise whatever the last response returned.
     */
    private String strFlag;
    private String strCarYear;
    private String strCapacity;

    /**
     * One model JSON object per entry; the data source turns each entry into a section with a
     * single row.
     */
    private JSONArray arrayData = new JSONArray(); //车型列表数据
    private YYPageInfo pageInfo = new YYPageInfo();

    private JSONArray arrayCarYear = new JSONArray(); //汽车年份
    private JSONArray arrayCapacity = new JSONArray();  //汽车排量
    /**
     * Set during an item click when the series-wide row is chosen, switching which Intent extra
     * carries the selection.
     */
    private boolean isAll = false;

    // ------------------------------------------------------------------------------------------------
    public static FilterBrandCarTwoFragment newInstance(String param) {
        // The parameter is stored in the arguments bundle under "carBrandId".
        FilterBrandCarTwoFragment fragment = new FilterBrandCarTwoFragment();
        Bundle args = new Bundle();
        args.putString("carBrandId", param);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run before onCreateView; it triggers no reload, so a later call only affects the next
     * request and click.
     */
    public void setData(String jsonStr, JSONObject allCar, Intent intent) {
        this.jsonStr = jsonStr;
        this.intent = intent;
        this.allCar = allCar;
    }

    public FilterBrandCarTwoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        contentView = inflater.inflate(R.layout.fitting_car_model_page, container, false);
        // Views must be bound before initView uses the list and tabs; initNavBar runs after
        // initView because the title reads strName parsed there.
        ButterKnife.bind(this, contentView);
        initView();
        initNavBar();
        return contentView;
    }

    private void initView() {
        // A null or empty string becomes "{}" so parsing still succeeds with no fields present.
        if (TextUtils.isEmpty(jsonStr)) {
            jsonStr = "{}";
        }
        // Any exception from parsing, adapter setup or the first request lands in the catch, which
        // only shows a toast; the list then stays without data.
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            strId = jsonObject.stringForKey(kResponse_id);
            strName = jsonObject.stringForKey(kResponse_name);
            imagePath = jsonObject.stringForKey(kResponse_imagePath);

            setOnclickListener(radioModel, radioEmission, viewEmpty);

            listView.setEmptyView(viewEmpty);
            // The adapter pulls rows from sectionAdapterDataSource and reports taps to
            // sectionAdapterDelegate; registering it as the item click listener routes list taps
            // into onItemClickCell.
            adapter = new YYSectionAdapter(getActivity(), sectionAdapterDataSource, sectionAdapterDelegate);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(adapter);
            listView.setOnRefreshListener(this);
            // First page load; the result arrives asynchronously in responseJsonSuccess or
            // responseJsonFail.
            loadHttp(true);
        } catch (Exception e) {
            showToast("数据格式有错");
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void initNavBar() {
        leftButton.setBackgroundResource(R.drawable.button_nav_back);
        leftButton.setText("  ");
        leftButton.setOnClickListener(this);
        // strName comes from the series JSON parsed in initView, which is why this method runs
        // after it.
        titleView.setText(strName);
    }

    private void loadHttp(boolean isInit) {
        // A fresh YYPageInfo restarts paging for pull-down, filter changes and the empty-view
        // retry.
        if (isInit) {
            pageInfo = new YYPageInfo();
        }
        int pageNo = pageInfo.pageNo;
        // Loading more asks for the page after the last one received: if the previous response
        // reported page 2, this sends "3".
        if (!isInit) {
            pageNo++;
        }
        setEmptyViewState(viewEmpty, EmptyViewState.LOADING);
        // When the Intent already carries a selected model as JSON, its id goes along with the
        // request; an empty or absent extra sends "".
        String strCarModel = intent.getStringExtra("carModel");
        String strCarModelId = "";
        if (!TextUtils.isEmpty(strCarModel)) {
            JSONObject object = new JSONObject(strCarModel);
            strCarModelId = object.stringForKey("id");
        }
        // Both filters are sent together, so choosing a year keeps any capacity chosen earlier and
        // vice versa; an empty value means no restriction.
        YYURL url = URLApi.urlB2cMobileIndexListCarModel(strId, strCarYear, strCapacity, strFlag, pageNo + "", strCarModelId, AppUtils.generateUniqueDeviceId(getContext()));
        baseHttpJson.sendPOST(url, kHttp_list);
    }

    @Override
    public void responseJsonFail(String msg, int tag) {
        super.responseJsonFail(msg, tag);
        // Both callbacks end the pull-to-refresh animation first, so a failed request does not
        // leave the spinner running.
        listView.onRefreshComplete();
        setEmptyViewState(viewEmpty, EmptyViewState.FAIL);
    }

    @Override
    public void responseJsonSuccess(YYResponse response, int tag) {
        super.responseJsonSuccess(response, tag);
        listView.onRefreshComplete();
        if (response.isSuccess()) {
            pageInfo = response.pageInfo;
            // On the last page only pull-down stays enabled, which stops onPullUpToRefresh from
            // requesting pages beyond the end.
            listView.setMode(pageInfo.isLastPage() ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);
            strFlag = response.data.stringForKey(kResponse_flag);
            JSONArray array = response.data.arrayForKey(kResponse_modelList);
            // The year and capacity lists are replaced on every successful response; getPartModel
            // and getPartEmission push them into the selectors the next time they are called.
            arrayCarYear = response.data.arrayForKey(kResponse_carYearList);
            arrayCapacity = response.data.arrayForKey(kResponse_capacityList);
            setEmptyViewState(viewEmpty, EmptyViewState.NORMAL);
            // Page 1 starts a new result set: old rows are discarded and a synthetic
            // "查询<series>全部车型" (query all models of the series) row carrying the series id goes
            // first. It holds only name and id, so the boxType checks in the click handler skip
            // it. Example: page 1 with three models gives four entries, and page 2 with two more
            // gives six.
            if (pageInfo.pageNo == 1) {
                arrayData = new JSONArray();
                JSONObject object = new JSONObject();
                bandSeriesName = "查询" + response.data.stringForKey(kResponse_bandSeriesName) + "全部车型";
                object.put(kResponse_name, bandSeriesName);
                object.put(kResponse_id, strId);
                JSONArray array1 = new JSONArray();
                array1.put(object);
                arrayData.append(array1);
            }

            arrayData.append(array);
            adapter.notifyDataSetChanged();
        } else {
            // When the server reports failure, the empty view shows the failure state and the
            // server message appears in a dialog; rows already loaded are kept.
            setEmptyViewState(viewEmpty, EmptyViewState.FAIL);
            showDialog(response.statusMsg);
        }
    }

    private void setCurrentSelector(YYBasePartSelectorViewController selector) {
        // Switching to another selector shows the new one before hiding the old one. Passing null
        // hides the current one, if any. Passing the current selector toggles it: it is hidden if
        // showing, and currentSelector becomes null, or shown otherwise.
        if (currentSelector != selector) {
            if (selector != null) {
                selector.showSelectorFromUpToDown(getPartParent());
            }
            if (currentSelector != null) {
                currentSelector.hideSelector();
            }
        } else {
            if (selector != null) {
                if (selector.isShowing()) {
                    selector.hideSelector();
                    selector = null;
                } else {
                    selector.showSelectorFromUpToDown(getPartParent());
                }
            }
        }
        currentSelector = selector;
    }

    private ViewGroup getPartParent() {
        // Looked up once and cached; the selectors drop down inside this container.
        if (mPartParent == null) {
            mPartParent = (ViewGroup) contentView.findViewById(R.id.layout_list);
        }
        return mPartParent;
    }

    private FittingCarModelPartSelector getPartModel() {
        // Created lazily, but setData runs on every call so the selector holds the year list from
        // the latest response. Because partSelector compares against this getter, that comparison
        // also creates and refreshes the selector.
        if (partSelectorModel == null) {
            partSelectorModel = new FittingCarModelPartSelector(getActivity(), this, arrayCarYear);
        }
        partSelectorModel.setData(arrayCarYear);
        return partSelectorModel;
    }

    private FittingCarEmissionPartSelector getPartEmission() {
        // Same lazy creation and refresh as getPartModel, using the capacity list.
        if (partSelectorEmission == null) {
            partSelectorEmission = new FittingCarEmissionPartSelector(getActivity(), this, arrayCapacity);
        }
        partSelectorEmission.setData(arrayCapacity);
        return partSelectorEmission;

    }

    @Override
    public void partSelector(YYBasePartSelectorViewController selectorViewController, JSONObject selectorJson) {
        YYLog.i("selectorJson.toString()====" + selectorJson.toString() + "-----" + selectorViewController.toString());
        // An identity comparison decides which filter the choice belongs to.
        if (selectorViewController == getPartModel()) {
            YYLog.i(selectorJson.toString());
            strFlag = "1";
            radioModel.setSelected(false);
            String strCar = selectorJson.stringForKey(kResponse_carYear);
            // The "全部年款" (all years) entry clears the year filter, while its text still becomes
            // the tab label.
            if ("全部年款".equals(strCar)) {
                strCarYear = "";
            } else {
                strCarYear = strCar;
            }
            radioModel.setText(strCar);


        } else if (selectorViewController == getPartEmission()) {
            YYLog.i(selectorJson.toString());
            radioEmission.setSelected(false);
            strFlag = "2";
            String strCapa = selectorJson.stringForKey(kResponse_capacity);
            // The "全部排量" (all capacities) entry clears the capacity filter.
            if ("全部排量".equals(strCapa)) {
                strCapacity = "";
            } else {
                strCapacity = strCapa;
            }
            radioEmission.setText(strCapa);
        }
        // Any choice restarts from page 1 with the updated filters and then closes the open
        // selector.
        loadHttp(true);
        setCurrentSelector(null);
    }

    @Override
    public void partSelectorHide(YYBasePartSelectorViewController selectorViewController) {
        // onClick keeps at most one tab selected, so clearing the first selected one resets the
        // tabs before the selector is forgotten.
        if (radioModel.isSelected()) {
            radioModel.setSelected(false);
        } else if (radioEmission.isSelected()) {
            radioEmission.setSelected(false);
        }
        setCurrentSelector(null);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        loadHttp(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        loadHttp(false);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Tapping the selected year tab deselects it, and since the same selector is passed,
        // setCurrentSelector hides it. Otherwise the selection moves from the capacity tab and the
        // year list opens. The capacity branch mirrors this.
        if (v.getId() == R.id.radio_order_model) {
            if (radioModel.isSelected()) {
                radioModel.setSelected(false);
                setCurrentSelector(getPartModel());
            } else {
                radioEmission.setSelected(false);
                radioModel.setSelected(true);
                setCurrentSelector(getPartModel());
            }
        } else if (v.getId() == R.id.radio_order_emission) {
            if (radioEmission.isSelected()) {
                radioEmission.setSelected(false);
                setCurrentSelector(getPartEmission());
            } else {
                radioModel.setSelected(false);
                radioEmission.setSelected(true);
                setCurrentSelector(getPartEmission());
            }
        } else if (v.getId() == R.id.view_empty) {
            loadHttp(true);
        } else if (v.getId() == R.id.yy_navigation_bar_left_button) {
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state, at the cost of that change being absent from the saved state.
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // Each host keeps this fragment in a right-hand drawer and closes it the same way; on
            // MainActivity the drawer belongs to the CarDataQueryFragment found under the tag
            // "数据".
            if (getActivity() instanceof MallGoodsListActivity) {
                MallGoodsListActivity mallGoodsListActivity = (MallGoodsListActivity) getActivity();
                mallGoodsListActivity.getDrawerLayout().closeDrawer(Gravity.RIGHT);
            } else if (getActivity() instanceof JyjInquiryActivity) {
                JyjInquiryActivity jyjInquiryActivity = (JyjInquiryActivity) getActivity();
                jyjInquiryActivity.getDrawerLayout().closeDrawer(Gravity.RIGHT);
            } else if (getActivity() instanceof CarModelActivity) {
                CarModelActivity carModelActivity = (CarModelActivity) getActivity();
                carModelActivity.getDrawerLayout().closeDrawer(Gravity.RIGHT);
            } else if (getActivity() instanceof MainActivity) {
                CarDataQueryFragment carDataQueryFragment = (CarDataQueryFragment) getActivity().getSupportFragmentManager()
                        .findFragmentByTag("数据");
                carDataQueryFragment.getDrawerLayout().closeDrawer(Gravity.RIGHT);
            }
        }
    }

    private final YYSectionAdapterDelegate sectionAdapterDelegate = new YYSectionAdapterDelegate() {

        @Override
        public void onItemClickCell(int section, int row) {
            // Each section holds one row, so the section index alone selects the model.
            JSONObject json = (JSONObject) sectionAdapterDataSource.getCellItem(section, row);
            isAll = false;
            // The host car's image replaces the row's image before the model is saved and passed
            // on.
            if (allCar != null) {
                json.put(kResponse_imagePath, allCar.stringForKey(kResponse_imagePath));
            }
            // The chosen model's name, id, image, box type and code are written to user
            // preferences for every host, before the host-specific handling.
            saveCarModelInfo(json.stringForKey(kResponse_name), json.stringForKey(kResponse_id), json.stringForKey(kResponse_imagePath),
                    json.stringForKey(kResponse_boxType), json.stringForKey("carModelCode"));
            if (getActivity() instanceof MallGoodsListActivity) {
                MallGoodsListActivity mallGoodsListActivity = (MallGoodsListActivity) getActivity();
                mallGoodsListActivity.saveIds(2, json.stringForKey(kResponse_id));
                // Picking "查询全部" or the synthetic series row swaps the model for the whole series
                // JSON, and the selection then travels in the "carSeriesId" extra instead of
                // "carModel".
                if (json.stringForKey(kResponse_name).equals("查询全部") || json.stringForKey(kResponse_name).equals(bandSeriesName)) {
                    isAll = true;
                    json = new JSONObject(jsonStr);
                }
                json.put(kResponse_imagePath, imagePath);
                // All four car extras are reset first so a value from an earlier selection cannot
                // remain next to the new one.
                intent.putExtra("carModel", "");
                intent.putExtra("carLogoId", "");
                intent.putExtra("carSeriesId", "");
                intent.putExtra("general", false);
                if (isAll) {
                    intent.putExtra("carSeriesId", json.toString());
                } else {
                    intent.putExtra("carModel", json.toString());
                }
                mallGoodsListActivity.loadFilter(intent);
                mallGoodsListActivity.getDrawerLayout().closeDrawer(Gravity.RIGHT);
            } else if (getActivity() instanceof JyjInquiryActivity) {
                JyjInquiryActivity jyjInquiryActivity = (JyjInquiryActivity) getActivity();
                // For "查询全部" or the series row the host gets the series name and 2; for a single
                // model it gets the model's own name and 3.
                jyjInquiryActivity.setCarLayout(json.stringForKey(kResponse_id),
                        json.stringForKey(kResponse_name).equals("查询全部") || json.stringForKey(kResponse_name).equals(bandSeriesName)? strName :json.stringForKey(kResponse_name),
                        imagePath,
                        json.stringForKey(kResponse_name).equals("查询全部") || json.stringForKey(kResponse_name).equals(bandSeriesName) ? 2 : 3,
                        json.stringForKey(kResponse_boxType));

                //保存车型
                HttpRequest.saveCarModelId(HttpParams.delHistoryCarModel(json.stringForKey(kResponse_id)))
                        .subscribe(new ProgressSubscriber<HttpResult>(getActivity()) {
                            // onStart is overridden with an empty body, replacing the base class's
                            // start behavior; only failures are surfaced, as a toast with the
                            // server message.
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onNext(HttpResult httpResult) {
                                if (!httpResult.getStatus().isSuccess()) {
                                    base.lib.util.ToastUtils.showToast(httpResult.getStatus().msg);
                                }
                            }
                        });
            } else if (getActivity() instanceof CarModelActivity) {
                CarModelActivity carModelActivity = (CarModelActivity) getActivity();
                // Only rows with a box type are accepted, so the synthetic series row, which has
                // none, is ignored by this host.
                if (!TextUtils.isEmpty(json.stringForKey(kResponse_boxType))){
                    carModelActivity.setCarLayout(json.stringForKey(kResponse_id), json.stringForKey(kResponse_name),
                            json.stringForKey(kResponse_imagePath),
                            json.stringForKey(kResponse_boxType));
                    //保存车型
                    HttpRequest.saveCarModelId(HttpParams.delHistoryCarModel(json.stringForKey(kResponse_id)))
                            .subscribe(new ProgressSubscriber<HttpResult>(getActivity()) {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onNext(HttpResult httpResult) {
                                    if (!httpResult.getStatus().isSuccess()) {
                                        ToastUtils.showToast(httpResult.getStatus().msg);
                                    }
                                }
                            });
                }
            } else if (getActivity() instanceof MaintainGoodsListActivity) {
                // Same flow as the first host, except that the image comes from allCar rather than
                // the fragment's own imagePath.
                MaintainGoodsListActivity maintainGoodsListActivity = (MaintainGoodsListActivity) getActivity();
                maintainGoodsListActivity.saveIds(2, json.stringForKey(kResponse_id));
                if (json.stringForKey(kResponse_name).equals("查询全部") || json.stringForKey(kResponse_name).equals(bandSeriesName)) {
                    isAll = true;
                    json = new JSONObject(jsonStr);
                }
                if (allCar != null) {
                    json.put(kResponse_imagePath, allCar.stringForKey(kResponse_imagePath));
                }
                intent.putExtra("carModel", "");
                intent.putExtra("carLogoId", "");
                intent.putExtra("carSeriesId", "");
                intent.putExtra("general", false);
                if (isAll) {
                    intent.putExtra("carSeriesId", json.toString());
                } else {
                    intent.putExtra("carModel", json.toString());
                }
                maintainGoodsListActivity.loadFilter(intent);
                maintainGoodsListActivity.getDrawerLayout().closeDrawer(Gravity.RIGHT);
            } else if (getActivity() instanceof CarModelGoodsListActivity) {
                // Same flow as the first host, but the image is not overridden after the swap, so
                // a chosen series keeps the image in its own JSON.
                CarModelGoodsListActivity carModelGoodsListActivity = (CarModelGoodsListActivity) getActivity();
                carModelGoodsListActivity.saveIds(2, json.stringForKey(kResponse_id));
                if (json.stringForKey(kResponse_name).equals("查询全部") || json.stringForKey(kResponse_name).equals(bandSeriesName)) {
                    isAll = true;
                    json = new JSONObject(jsonStr);
                }
                intent.putExtra("carModel", "");
                intent.putExtra("carLogoId", "");
                intent.putExtra("carSeriesId", "");
                intent.putExtra("general", false);
                if (isAll) {
                    intent.putExtra("carSeriesId", json.toString());
                } else {
                    intent.putExtra("carModel", json.toString());
                }
                carModelGoodsListActivity.loadFilter(intent);
                carModelGoodsListActivity.getDrawerLayout().closeDrawer(Gravity.RIGHT);
            } else if (getActivity() instanceof MainActivity) {
                // Requires a box type, then hands the model to the car data fragment found by the
                // tag "数据", without saving history.
                if (!TextUtils.isEmpty(json.stringForKey(kResponse_boxType))) {
                    if (allCar != null) {
                        json.put(kResponse_imagePath, allCar.stringForKey(kResponse_imagePath));
                    }
                    CarDataQueryFragment carDataQueryFragment = (CarDataQueryFragment) getActivity().getSupportFragmentManager()
                            .findFragmentByTag("数据");
                    carDataQueryFragment.setCarLayout(json.stringForKey(kResponse_id), json.stringForKey(kResponse_name),
                            json.stringForKey(kResponse_imagePath),
                            json.stringForKey(kResponse_boxType));
                }
            } else if (getActivity() instanceof CarDataQueryActivity) {
                // Saves the model to history, then updates and closes the car data fragment
                // located by its container id.
                if (!TextUtils.isEmpty(json.stringForKey(kResponse_boxType))) {
                    if (allCar != null) {
                        json.put(kResponse_imagePath, allCar.stringForKey(kResponse_imagePath));
                    }
                    //保存车型
                    HttpRequest.saveCarModelId(HttpParams.delHistoryCarModel(json.stringForKey(kResponse_id)))
                            .subscribe(new ProgressSubscriber<HttpResult>(getActivity()) {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onNext(HttpResult httpResult) {
                                    if (!httpResult.getStatus().isSuccess()) {
                                        ToastUtils.showToast(httpResult.getStatus().msg);
                                    }
                                }
                            });
                    CarDataQueryFragment carDataQueryFragment = (CarDataQueryFragment) getActivity().getSupportFragmentManager()
                            .findFragmentById(R.id.fragment_car_data_query);
                    carDataQueryFragment.setCarLayout(json.stringForKey(kResponse_id), json.stringForKey(kResponse_name),
                            json.stringForKey(kResponse_imagePath),
                            json.stringForKey(kResponse_boxType));

                    carDataQueryFragment.closeDrawerLayout();

                }
            }
        }
    };

    //保存车型信息
    private void saveCarModelInfo(String carModelName, String carModelId, String carModelImg, String carModelType, String modelCode) {
        // Each key gets its own editor and apply call, so these are five separate asynchronous
        // writes rather than one batch.
        YYUser.getUserPreferences().edit().putString("carModelName", carModelName).apply();
        YYUser.getUserPreferences().edit().putString("carModelId", carModelId).apply();
        YYUser.getUserPreferences().edit().putString("carModelImg", carModelImg).apply();
        YYUser.getUserPreferences().edit().putString("carModelType", carModelType).apply();
        YYUser.getUserPreferences().edit().putString("carModelCode", modelCode).apply();
    }

    private final YYSectionAdapterDataSource sectionAdapterDataSource = new YYSectionAdapterDataSource() {

        public int getSectionCount() {
            // Null or empty data yields no sections.
            return (arrayData == null || arrayData.length() == 0) ? 0 : arrayData.length();
        }

        public int getCellCount(int section) {
            // Every section has exactly one row.
            return 1;
        }

        public Object getCellItem(int section, int row) {
            return arrayData.getJSONObject(section);
        }

        public View getCellView(int section, int row, View cellView, ViewGroup parent) {
            String IdentTag_message = "message";
            // A recycled view is reused only when it was created with the same "message"
            // identifier.
            if (YYAdditions.cell.needCreateCellPlain(cellView, IdentTag_message)) {
                cellView = YYAdditions.cell.plainCellIdentifier(getActivity(), R.layout.fitting_select_car_model_item,
                        cellView, IdentTag_message);
                YYAdditions.cell.plainCellStyleFormat(cellView, true);
            }

            String selectedid = "";

            JSONObject json = (JSONObject) getCellItem(section, row);
            String id1 = json.stringForKey(kResponse_id);
            TextView textViewTitle = (TextView) cellView.findViewById(R.id.textview_car);

            textViewTitle.setText(json.stringForKey(kResponse_name));
            // The highlight follows the id that onItemClickCell saved in slot 2; only these two
            // hosts supply a saved id, otherwise selectedid stays "".
            if (getActivity() instanceof MallGoodsListActivity) {
                MallGoodsListActivity mallGoodsListActivity = (MallGoodsListActivity) getActivity();
                selectedid = mallGoodsListActivity.getSaveIds().get(2);
            } else if (getActivity() instanceof JyjInquiryActivity) {
                JyjInquiryActivity jyjInquiryActivity = (JyjInquiryActivity) getActivity();
                selectedid = (String) jyjInquiryActivity.getSaveIds().get(2);
            }
            if (id1.equals(selectedid)) {
                textViewTitle.setSelected(true);
            } else {
                textViewTitle.setSelected(false);
            }
            return cellView;
        }

    };

}
