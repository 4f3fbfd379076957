/*
 * Shows a car-model picker in a right-side drawer, with two tabs: one lists every car logo grouped
 * by letter, the other lists the logged-in user's car-model history. An embedded
 * CommonModelFragment draws both lists. The host calls setData with its filter Intent, and
 * optionally setShowGeneral, before the view exists; onCreateView then wires the child's
 * callbacks, builds the tabs and requests the full list. Each request goes out through
 * baseHttpJson with an integer tag, and responseJsonSuccess routes the reply by that tag. Picking
 * a brand opens a FilterBrandCarOneFragment; picking a model saves it and hands it to the host
 * activity.
 */
package com.lanretor.slidingmenu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import base.lib.util.NavBarUtils;
import base.lib.util.NavigateUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.MainActivity;
import com.autozi.autozierp.R;
import com.wellalix.CarModelActivity;
import com.wellalix.CarModelGoodsListActivity;
import com.common.fragment.YYBaseFragment;
import com.common.util.URLApi;
import com.data.CarDataQueryActivity;
import com.data.CarDataQueryFragment;
import com.lanretor.MaintainGoodsListActivity;
import com.lanretor.MallGoodsListActivity;
import com.yy.common.adapter.YYSectionAdapterDataSource;
import com.yy.common.util.YYAdditions;
import com.yy.common.util.YYLog;
import com.yy.common.util.YYResponse;
import com.yy.common.util.YYURL;
import com.yy.common.util.YYUser;
import com.yy.libs.org.json.JSONArray;
import com.yy.libs.org.json.JSONObject;

import common.CommonModelFragment;

import java.util.ArrayList;

import jyj.home.inquiry.JyjInquiryActivity;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class SelectCarModelFragment extends YYBaseFragment implements View.OnClickListener, ExpandableListView.OnChildClickListener {

    /**
     * Looked up from the layout in onCreateView; every list update, empty-state text and tab state
     * goes through this child fragment.
     */
    private CommonModelFragment commonFragment;
    /**
     * Tracks which tab is showing: switchPages sets it true for tab 0 and false for the history
     * tab. When isInquiry is false it also decides whether the general row is visible.
     */
    private boolean showGeneral = true;
    /**
     * When true, the general row stays hidden whatever showGeneral says.
     */
    private boolean isInquiry = false;
    /**
     * Tags 1, 2, 5 and 6 are request tags matched in responseJsonSuccess. Values 3 and 4 are
     * request codes checked in onActivityResult.
     */
    private static final int kHttp_all = 1;
    private static final int kHttp_history = 2;
    private static final int kIn_carModel = 3;
    private static final int kFroResult_login = 4;
    private static final int kHttp_delHistory = 5;
    private static final int kHttp_delete_all = 6;
    /**
     * JSON keys read from server replies and written into the maps passed to the brand page.
     */
    private static final String kResponse_id = "id";
    private static final String kResponse_name = "name";
    private static final String kResponse_letterList = "letterList";
    private static final String kResponse_letter = "letter";
    private static final String kResponse_list = "list";
    private String kResponse_boxType = "boxType";
    private static final String kResponse_carLogoList = "carLogoList";
    private static final String kResponse_carBrandList = "carBrandList";
    private static final String kResponse_imagePath = "imagePath";
    private static final String kResponse_carModelCode = "carModelCode";
    private static final String kResponse_logoUrl = "logoUrl";
    /**
     * setData parses these three ids from the JSON strings in the filter extras, and loadAll sends
     * them. Each stays null while its extra is absent or empty.
     */
    private String strCarModelId;//搜索后的车型id
    private String strCarLogoId;//搜索后车标Id
    private String strCarSerialId;//搜索后车系id
    /**
     * Holds the list from the most recent history reply; an empty array still replaces the
     * previous list.
     */
    private JSONArray arrayHistory;
    /**
     * The host's own filter Intent, kept by reference from setData. The pick handlers add extras
     * to this same object before passing it back through loadFilter, so setData must run before
     * any cell is chosen.
     */
    private Intent intent;
    @BindView(R.id.tv_goodInfo) MagicIndicator mMagicIndicator;
    @BindView(R.id.button_left) Button leftButton;
    @BindView(R.id.cell_general) LinearLayout viewGeneral;
    /**
     * A single bundle reused across setData calls, so a later call overwrites the keys copied by
     * an earlier one.
     */
    private final Bundle bundle = new Bundle();
    /**
     * Drives the tab indicator built in onCreateView; mTitles supplies its labels.
     */
    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
    private ArrayList<String> mTitles = new ArrayList<String>();

    public static SelectCarModelFragment newInstance() {
        return new SelectCarModelFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind must run right after inflation, because the bound button, row and
        // indicator are used below.
        View contentView = inflater.inflate(com.elleto.b2bautozimall.R.layout.fitting_car_brand_page_fragment, container, false);
        ButterKnife.bind(this, contentView);
        // The cast assumes the layout declares fg_car_model as a CommonModelFragment child; the
        // callbacks set next are how list clicks reach this class.
        commonFragment = (CommonModelFragment) getChildFragmentManager().findFragmentById(com.elleto.b2bautozimall.R.id.fg_car_model);
        commonFragment.setCallBack(new CommonModelFragment.ModelCallBack() {
            @Override
            public void onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The clicked brand row carries its JSON as the view tag; its carBrandList becomes
                // the list on the next page.
                JSONObject categorylist = (JSONObject) v.getTag();
                JSONArray categoryArray = categorylist.arrayForKey(kResponse_carBrandList);
                String brandId = categorylist.stringForKey(kResponse_id);
                String brandName = categorylist.stringForKey(kResponse_name);
                // Only these two host types record the brand id, in slot 0; other hosts skip this.
                if (getActivity() instanceof MallGoodsListActivity) {
                    ((MallGoodsListActivity) getActivity()).saveIds(0, brandId);
                } else if (getActivity() instanceof JyjInquiryActivity) {
                    ((JyjInquiryActivity) getActivity()).saveIds(0, brandId);
                }
                // The map carries the brand id and name to the next page; the grid path below adds
                // imagePath as well.
                JSONObject map = new JSONObject();
                map.put(kResponse_id, brandId);
                map.put(kResponse_name, brandName);

                FilterBrandCarOneFragment oneFragment = FilterBrandCarOneFragment.newInstance();
                oneFragment.setData(categoryArray, map, intent, "0");

                // The hosts add this drawer to their own manager, so the brand page goes there
                // too, as on the grid path below.
                FragmentTransaction tx = getActivity().getSupportFragmentManager().beginTransaction();
                // add (not replace) leaves this picker's view in the container underneath the
                // brand page.
                tx.add(com.elleto.b2bautozimall.R.id.menu_content_right, oneFragment);
                // commitAllowingStateLoss lets the commit go through even after the activity has
                // saved its state; the change is then not kept if the activity is restored.
                tx.commitAllowingStateLoss();
                System.out.print(categoryArray.length());
                // Only the list path refreshes the child fragment afterwards; the grid path does
                // not.
                commonFragment.notifyFragmentDatas();
            }

            @Override
            public void clearAllHistory(View v) {
                YYURL url = URLApi.urlIndexClearHistoryCarModel();
                // The reply comes back with kHttp_delete_all, which shows the empty text and
                // reloads the history.
                baseHttpJson.sendGET(url, kHttp_delete_all);
            }

            @Override
            public void onItemClickCell(int section, int row, YYSectionAdapterDataSource sectionAdapterDataSource) {
                // A model cell holds name, id, logoUrl, boxType and carModelCode; all five are
                // saved first, whatever the host is.
                JSONObject json = (JSONObject) sectionAdapterDataSource.getCellItem(section, row);
                saveCarModelInfo(json.stringForKey(kResponse_name), json.stringForKey(kResponse_id), json.stringForKey(kResponse_logoUrl), json.stringForKey(kResponse_boxType), json.stringForKey(kResponse_carModelCode));
                // Dispatches by host type. The goods-list hosts get the model JSON as the
                // "carModel" extra and reload their filter. The other hosts get the separate
                // fields through setCarLayout. A host matching none of these branches only gets
                // the saved preferences.
                if (getActivity() instanceof MallGoodsListActivity) {
                    MallGoodsListActivity activity = (MallGoodsListActivity) getActivity();
                    intent.putExtra("carModel", json.toString());
                    activity.loadFilter(intent);
                    activity.getDrawerLayout().closeDrawer(Gravity.RIGHT);
                } else if (getActivity() instanceof MaintainGoodsListActivity) {
                    MaintainGoodsListActivity activity = (MaintainGoodsListActivity) getActivity();
                    intent.putExtra("carModel", json.toString());
                    activity.loadFilter(intent);
                    activity.getDrawerLayout().closeDrawer(Gravity.RIGHT);
                } else if (getActivity() instanceof CarModelActivity) {
                    CarModelActivity activity = (CarModelActivity) getActivity();
                    // The extra is written into the shared intent here, but only the separate
                    // fields are passed to this host.
                    intent.putExtra("carModel", json.toString());

                    activity.setCarLayout(json.stringForKey(kResponse_id), json.stringForKey(kResponse_name), json.stringForKey(kResponse_logoUrl), json.stringForKey(kResponse_boxType));
                    activity.getDrawerLayout().closeDrawer(Gravity.RIGHT);
                } else if (getActivity() instanceof JyjInquiryActivity) {
                    JyjInquiryActivity activity = (JyjInquiryActivity) getActivity();
                    // This host receives an extra argument of 1, and its drawer is not closed on
                    // this path.
                    activity.setCarLayout(json.stringForKey(kResponse_id), json.stringForKey(kResponse_name), json.stringForKey(kResponse_logoUrl), 1, json.stringForKey(kResponse_boxType));//车型
                } else if (getActivity() instanceof MainActivity) {
                    // The data page is looked up by its tag; the cast and the calls below assume
                    // that fragment exists in the main activity.
                    CarDataQueryFragment carDataQueryFragment = ((CarDataQueryFragment) ((MainActivity) getActivity()).getSupportFragmentManager().findFragmentByTag("数据"));
                    intent.putExtra("carModel", json.toString());
                    carDataQueryFragment.setCarLayout(json.stringForKey(kResponse_id), json.stringForKey(kResponse_name), json.stringForKey(kResponse_logoUrl), json.stringForKey(kResponse_boxType));
                    carDataQueryFragment.getDrawerLayout().closeDrawer(Gravity.RIGHT);
                } else if (getActivity() instanceof CarDataQueryActivity) {
                    // In the standalone data activity the same page is found by its container id
                    // instead of a tag.
                    CarDataQueryFragment carDataQueryFragment = (CarDataQueryFragment) ((CarDataQueryActivity) getActivity()).getSupportFragmentManager().findFragmentById(com.elleto.b2bautozimall.R.id.fragment_car_data_query);
                    intent.putExtra("carModel", json.toString());
                    carDataQueryFragment.setCarLayout(json.stringForKey(kResponse_id), json.stringForKey(kResponse_name), json.stringForKey(kResponse_logoUrl), json.stringForKey(kResponse_boxType));
                    carDataQueryFragment.getDrawerLayout().closeDrawer(Gravity.RIGHT);
                }
            }

            @Override
            public void onItemLongClickCell(int section, int row, YYSectionAdapterDataSource sectionAdapterDataSource) {
                YYLog.e(" onItemLongClickCell -- section ---- " + section + "-- row ---- " + row);
                JSONObject json = (JSONObject) sectionAdapterDataSource.getCellItem(section, row);
                YYLog.e(" onItemLongClickCell -- json ---- " + json);
                // A long press uses only the model id, and asks for confirmation before sending
                // the delete.
                String strId = json.stringForKey(kResponse_id);
                showDelHistoryItemDialog(strId);
            }

            @Override
            public void onGrideItemClick(AdapterView<?> parent, View view, int position, long id) {
                JSONObject categorylist = (JSONObject) view.getTag();
                // Grid cells without a JSON tag are ignored. Unlike the list path, this one also
                // passes imagePath and does not refresh the child fragment.
                if (categorylist != null) {
                    JSONArray categoryArray = categorylist.arrayForKey(kResponse_carBrandList);
                    String brandId = categorylist.stringForKey(kResponse_id);
                    String brandName = categorylist.stringForKey(kResponse_name);
                    String imagePath = categorylist.stringForKey(kResponse_imagePath);
                    FilterBrandCarOneFragment oneFragment = FilterBrandCarOneFragment.newInstance();
                    if (getActivity() instanceof MallGoodsListActivity) {
                        ((MallGoodsListActivity) getActivity()).saveIds(0, brandId);
                    } else if (getActivity() instanceof JyjInquiryActivity) {
                        ((JyjInquiryActivity) getActivity()).saveIds(0, brandId);
                    }
                    JSONObject map = new JSONObject();
                    map.put(kResponse_id, brandId);
                    map.put(kResponse_name, brandName);
                    map.put(kResponse_imagePath, imagePath);
                    oneFragment.setData(categoryArray, map, intent, "0");
                    FragmentTransaction tx = getActivity().getSupportFragmentManager().beginTransaction();
                    tx.add(com.elleto.b2bautozimall.R.id.menu_content_right, oneFragment);
                    tx.commitAllowingStateLoss();
                    System.out.print(categoryArray.length());
                }
            }
        });
        // Both the back button and the general row are handled in onClick below.
        leftButton.setOnClickListener(this);
        viewGeneral.setOnClickListener(this);
        // Cleared first so that re-creating the view does not add the two titles again.
        mTitles.clear();
        mTitles.add("全部");
        mTitles.add("历史");
        // Tapping tab 0 or 1 calls switchPages with that index; the login state is passed along to
        // the tab builder.
        NavBarUtils.setClickTabs(mFragmentContainerHelper, true, mMagicIndicator, mTitles, index -> switchPages(index), isLogined(), 1);
        switchPages(0);
        // isInquiry wins, otherwise showGeneral decides. The CarModelActivity check comes last, so
        // that host always hides the row.
        if (isInquiry) {
            viewGeneral.setVisibility(View.GONE);
        } else {
            viewGeneral.setVisibility(showGeneral ? View.VISIBLE : View.GONE);
        }
        if (getActivity() instanceof CarModelActivity) {
            viewGeneral.setVisibility(View.GONE);
        }
        // switchPages(0) above has already sent one kHttp_all request; this sends another, and
        // each reply rebuilds the list.
        loadAll();
        return contentView;
    }

    @Override
    public void onDestroyView() {
        if (commonFragment != null) {
            // The child fragment is removed when the view is torn down; allowing state loss lets
            // this run even after the state has been saved.
            getChildFragmentManager().beginTransaction().remove(commonFragment).commitAllowingStateLoss();
        }
        super.onDestroyView();
    }


    private void switchPages(int index) {

        // Index 0 selects the "all" radio state and any other index selects the history state,
        // before the matching data is loaded.
        commonFragment.switchState(index == 0 ?
                com.elleto.b2bautozimall.R.id.radio_order_all : com.elleto.b2bautozimall.R.id.radio_order_history);
        if (index == 0) {
            showGeneral = true;
            loadAll();
            if (isInquiry) {
                viewGeneral.setVisibility(View.GONE);
            } else {
                viewGeneral.setVisibility(showGeneral ? View.VISIBLE : View.GONE);
            }
        } else if (YYUser.getInstance().isLogined()) {
            showGeneral = false;
            loadHistory();
            if (isInquiry) {
                viewGeneral.setVisibility(View.GONE);
            } else {
                viewGeneral.setVisibility(showGeneral ? View.VISIBLE : View.GONE);
            }
        } else {
            NavigateUtils.startLoginActivity(getActivity());
        }
        // Repeated after every tab change, because the branches above may have made the row
        // visible again.
        if (getActivity() instanceof CarModelActivity) {
            viewGeneral.setVisibility(View.GONE);
        }
    }

    @Override
    public void responseJsonSuccess(YYResponse response, int tag) {
        super.responseJsonSuccess(response, tag);
        // The first text is shown for an empty list, the second after a failed request.
        String stringEmptyNormal = "还没有数据!";
        String stringEmptyFail = "数据加载失败,点击重新加载.";
        // On failure the status message appears both as a dialog and as a toast, and the list
        // shows the reload text.
        if (response.isSuccess()) {
            JSONObject jsonObject = response.data;
            YYLog.i(" -- jsonObject -- " + jsonObject);
            switch (tag) {
                case kHttp_all:
                    // The logos arrive under letterList. pinyinSortFrom groups them by their
                    // letter field into one object, which the child fragment shows as sections.
                    JSONArray arrayAll = jsonObject.arrayForKey(kResponse_letterList);
                    if (arrayAll.length() == 0) {
                        commonFragment.updateViewEmpty(0, stringEmptyNormal);
                    } else {
                        JSONObject sortJson = YYAdditions.jsonObject.pinyinSortFrom(arrayAll, kResponse_letter);
                        YYLog.i("排序分组：" + sortJson.toString(2));
                        commonFragment.updateAllDatas(sortJson);
                    }
                    break;
                case kHttp_history:
                    arrayHistory = jsonObject.arrayForKey(kResponse_list);
                    // For an empty history the placeholder is set, but updateHistoryDatas still
                    // runs with the empty array.
                    if (arrayHistory.length() == 0) {
                        commonFragment.updateViewEmpty(0, stringEmptyNormal);
                    }
                    commonFragment.updateHistoryDatas(arrayHistory);
                    break;
                case kHttp_delHistory:
                    showToast("已删除成功");
                    // The history is reloaded after a single delete, so the list matches the
                    // server.
                    loadHistory();
                    break;
                case kHttp_delete_all:
                    showToast("清空成功");
                    // The placeholder is shown at once; the history reload that follows then
                    // refills the list from the server.
                    commonFragment.updateViewEmpty(0, "暂无浏览记录!");
                    loadHistory();
                    break;
            }
        } else {
            showDialog(response.statusMsg);
            commonFragment.updateViewEmpty(0, stringEmptyFail);
            showToast(response.statusMsg);
        }
    }

    /**
     * The negative button has no listener, so it only dismisses the dialog and nothing is sent.
     */
    private void showDelHistoryItemDialog(String carModelId) {//删除历史记录
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage("删除本条记录?");
        builder.setPositiveButton("确定", (dialog, which) -> {
            confirmDelHistoryItem(carModelId, dialog, which);
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * Package-private; the dialog and which arguments are ignored, and only the id is used.
     */
    void confirmDelHistoryItem(String carModelId, DialogInterface dialog, int which) {
        loadDelHistoryItem(carModelId);
    }

    private void loadDelHistoryItem(String strId) {
        // Sent as a POST, unlike the other requests; the reply is handled under kHttp_delHistory.
        YYURL url = URLApi.urlB2cMobileIndexDelHistoryCarModel(strId);
        baseHttpJson.sendPOST(url, kHttp_delHistory);
    }

    private void loadHistory() {
        // Always requests page "1" of the history.
        YYURL url = URLApi.urlB2cMobileIndexListHistoryCarModel("1");
        baseHttpJson.sendGET(url, kHttp_history);
    }

    private void loadAll() {
        // The ids parsed in setData narrow the list; any of them may be null when the host gave no
        // value.
        YYURL url = URLApi.urlB2cMobileIndexListCarLogo(strCarLogoId, strCarSerialId, strCarModelId);
        baseHttpJson.sendGET(url, kHttp_all);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that were cancelled or failed are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case kIn_carModel:
                // For a car-model result, the data goes unchanged to the activity's own caller,
                // and the activity then closes.
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
                break;
            case kFroResult_login:
                // After a login, onResume is called directly instead of waiting for the lifecycle.
                onResume();
                break;
        }

    }

    @Override
    public void onClick(View v) {
        // The back button only closes the right drawer. MainActivity and CarDataQueryActivity keep
        // the drawer in their data page, so it is looked up first.
        if (v.getId() == com.elleto.b2bautozimall.R.id.button_left) {
            if (getActivity() instanceof MallGoodsListActivity) {
                MallGoodsListActivity activity = (MallGoodsListActivity) getActivity();
                activity.getDrawerLayout().closeDrawer(Gravity.RIGHT);
            } else if (getActivity() instanceof JyjInquiryActivity) {
                JyjInquiryActivity activity = (JyjInquiryActivity) getActivity();
                activity.getDrawerLayout().closeDrawer(Gravity.RIGHT);
            } else if (getActivity() instanceof MaintainGoodsListActivity) {
                MaintainGoodsListActivity activity = (MaintainGoodsListActivity) getActivity();
                activity.getDrawerLayout().closeDrawer(Gravity.RIGHT);
            } else if (getActivity() instanceof CarModelGoodsListActivity) {
                CarModelGoodsListActivity activity = (CarModelGoodsListActivity) getActivity();
                activity.getDrawerLayout().closeDrawer(Gravity.RIGHT);
            } else if (getActivity() instanceof CarModelActivity) {
                CarModelActivity activity = (CarModelActivity) getActivity();

                activity.getDrawerLayout().closeDrawer(Gravity.RIGHT);
            } else if (getActivity() instanceof MaintainGoodsListActivity) {
                MaintainGoodsListActivity activity = (MaintainGoodsListActivity) getActivity();
                activity.getDrawerLayout().closeDrawer(Gravity.RIGHT);
            } else if (getActivity() instanceof MainActivity) {
                CarDataQueryFragment carDataQueryFragment = ((CarDataQueryFragment) ((MainActivity) getActivity()).getSupportFragmentManager().findFragmentByTag("数据"));
                carDataQueryFragment.getDrawerLayout().closeDrawer(Gravity.RIGHT);
            } else if (getActivity() instanceof CarDataQueryActivity) {
                CarDataQueryFragment carDataQueryFragment = (CarDataQueryFragment) ((CarDataQueryActivity) getActivity()).getSupportFragmentManager().findFragmentById(com.elleto.b2bautozimall.R.id.fragment_car_data_query);
                carDataQueryFragment.getDrawerLayout().closeDrawer(Gravity.RIGHT);
            }
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.cell_general) {
            if (getActivity() instanceof MallGoodsListActivity) {
                MallGoodsListActivity activity = (MallGoodsListActivity) getActivity();
                intent.putExtra("general", true);
                intent.putExtra("carLogoId", "");
                intent.putExtra("carModel", "");
                intent.putExtra("carSeriesId", "");
                activity.loadFilter(intent);
                activity.getDrawerLayout().closeDrawer(Gravity.RIGHT);
            } else if (getActivity() instanceof JyjInquiryActivity) {
                JyjInquiryActivity activity = (JyjInquiryActivity) getActivity();
                activity.getDrawerLayout().closeDrawer(Gravity.RIGHT);
            } else if (getActivity() instanceof MaintainGoodsListActivity) {
                MaintainGoodsListActivity activity = (MaintainGoodsListActivity) getActivity();
                intent.putExtra("general", true);
                intent.putExtra("carLogoId", "");
                intent.putExtra("carModel", "");
                intent.putExtra("carSeriesId", "");
                activity.loadFilter(intent);
                activity.getDrawerLayout().closeDrawer(Gravity.RIGHT);
            }
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
        // Returning false leaves child clicks unhandled here; brand clicks arrive through the
        // child fragment's callback instead.
        return false;
    }

    /**
     * Call this before the view is created so that onCreateView uses the values; switchPages reads
     * them again on every tab change.
     */
    public void setShowGeneral(boolean isInquiry, boolean showGeneral) {
        this.showGeneral = showGeneral;
        this.isInquiry = isInquiry;
    }

    public void setData(Intent intentFilter) {
        intent = intentFilter;
        // Each listed extra is copied into the arguments bundle; a missing string extra is stored
        // as null.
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
        String stringCarModel = bundle.getString("carModel");
        String stringCarlogBrand = bundle.getString("carLogoId");
        String stringCarSeriesBrand = bundle.getString("carSeriesId");
        // The carModel, carLogoId and carSeriesId extras, when not empty, are parsed as JSON
        // objects, and only their id field is kept for loadAll.
        if (!TextUtils.isEmpty(stringCarModel)) {
            JSONObject jsonCarModel = new JSONObject(stringCarModel);
            strCarModelId = jsonCarModel.stringForKey(kResponse_id);
        }
        if (!TextUtils.isEmpty(stringCarlogBrand)) {
            JSONObject jsonCarLog = new JSONObject(stringCarlogBrand);
            strCarLogoId = jsonCarLog.stringForKey(kResponse_id);
        }
        if (!TextUtils.isEmpty(stringCarSeriesBrand)) {
            JSONObject jsonCarSeries = new JSONObject(stringCarSeriesBrand);
            strCarSerialId = jsonCarSeries.stringForKey(kResponse_id);
        }
        // The same bundle object is set as the arguments on every call.
        setArguments(bundle);
    }

    /**
     * Each value is written through its own editor and applied asynchronously. Per
     * SharedPreferences, putString with a null value removes that key.
     */
    private void saveCarModelInfo(String carModelName, String carModelId, String carModelImg, String boxType, String carModelCode) {
        YYUser.getUserPreferences().edit().putString("carModelName", carModelName).apply();
        YYUser.getUserPreferences().edit().putString("carModelId", carModelId).apply();
        YYUser.getUserPreferences().edit().putString("carModelImg", carModelImg).apply();
        YYUser.getUserPreferences().edit().putString("carModelType", boxType).apply();
        YYUser.getUserPreferences().edit().putString("carModelCode", carModelCode).apply();
    }

}
