/*
 * Shows a drawer panel that fetches part brands matching the host screen's filters, groups them
 * under index letters, and lets the user tick up to five before confirming. setData copies the
 * caller's intent extras into the arguments and reads any preselected brand ids. onCreateView then
 * turns those arguments into mapFilter and either requests the list or replays a response stored
 * by setNativeData. responseJsonSuccess stores the sorted letter keys and the grouped JSON that
 * FloatingAdapter reads, and onChildClick and getChildView keep the per-brand "selected" flag,
 * mBrandIds and arraySelected in step. The button handlers write the chosen ids and names into the
 * stored intent and pass it to the listener, so setData has to run before them.
 */
package com.lanretor.slidingmenu;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.lib.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.autozi.commonwidget.Floating.AppFloatingExpandableListView;
import com.autozi.commonwidget.Floating.AppWrapperExpandableListAdapter;
import com.wellalix.CarModelGoodsListActivity;
import com.common.fragment.YYBaseFragment;
import com.common.util.URLApi;
import com.lanretor.MaintainGoodsListActivity;
import com.yy.common.util.YYAdditions;
import com.yy.common.util.YYImageDownloader;
import com.yy.common.util.YYLog;
import com.yy.common.util.YYResponse;
import com.yy.common.util.YYURL;
import com.yy.common.view.YYIndexBarView;
import com.yy.libs.org.json.JSONArray;
import com.yy.libs.org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class BrandFragment extends YYBaseFragment implements View.OnClickListener, ExpandableListView.OnChildClickListener {

    public static final String kResponse_list = "list";
    /**
     * JSON key whose value each filter string and the brandData extra carry as their id.
     */
    private static final String kTag_id = "id";
    /**
     * Written onto each parsed filter object in addBundleFilter and addFilter, though only the id
     * is kept in mapFilter.
     */
    private static final String kTag_key = "key";
    // 品牌
    private static final String kResponse_imagePath = "imagePath";
    private static final String kResponse_brandName = "brandName";
    private static final String kResponse_brandId = "brandId";
    private static final String kResponse_name = "name";
    private static final String kResponse_id = "id";
    private static final String kResponse_letter = "letter";
    private static final String kResponse_brandLetters = "brandLetters";
    private static final String kResponse_brandList = "brandList";
    /**
     * Per-brand flag kept on the row's own JSON object: 1 means ticked, missing or 0 means not
     * ticked.
     */
    private static final String kResponse_selected = "selected";
    @BindView(R.id.scrPlugin)
    TextView titleView;
    @BindView(R.id.top_line)
    YYIndexBarView indexBarView;
    @BindView(com.autozi.autozierp.R.id.textview_selector)
    TextView textViewChar;
    /**
     * Not bound by ButterKnife; onCreateView looks it up by id after binding.
     */
    TextView rihtButton;
    @BindView(com.autozi.autozierp.R.id.iv_add_cart)
    Button leftButton;
    @BindView(com.autozi.autozierp.R.id.radio_select_brand)
    TextView viewEmpty;
    @BindView(com.autozi.autozierp.R.id.tv_good_type)
    LinearLayout viewAll;
    @BindView(com.autozi.autozierp.R.id.tv_pj_name)
    AppFloatingExpandableListView listviewAll;
    /**
     * Posts the delayed task that hides the big letter overlay after an index-bar touch.
     */
    private Handler handler;
    /**
     * Reads arrayListPinyinKeyAsc and jsonPinyin directly, so those two must be replaced before
     * notifyDataSetChanged is called.
     */
    private FloatingAdapter adapter;
    /**
     * Tag passed with the list request and matched in responseJsonSuccess.
     */
    private static final int kHttp_all = 1;
    /**
     * Set by setData; the button handlers change its "brandData" extra and hand it to the
     * listener.
     */
    private Intent intent;
    /**
     * True by default; when false, loadGoodsList sends no request.
     */
    private boolean showAll;
    /**
     * Response prepared by setNativeData; when present, onCreateView feeds it to
     * responseJsonSuccess instead of sending a request.
     */
    private YYResponse mYyResponse;
    /**
     * Reused by every setData call and installed as the fragment's arguments, which
     * refreshFilterList then reads.
     */
    private final Bundle bundle = new Bundle();
    /**
     * Group titles in ascending order; a group's position in the list is its index in the adapter
     * and in the index bar.
     */
    private ArrayList<String> arrayListPinyinKeyAsc = new ArrayList<>();
    /**
     * Grouped brand data keyed by the same strings as arrayListPinyinKeyAsc.
     */
    private JSONObject jsonPinyin;
    private JSONArray jsonArray;
    /**
     * Brand ids that arrive already chosen; getChildView marks each one as selected the first time
     * its row is drawn.
     */
    private ArrayList<String> mBrandIds = new ArrayList<>();
    /**
     * Chosen brand objects. These are the same instances the rows use, and onChildClick caps the
     * count at five.
     */
    private final JSONArray arraySelected = new JSONArray();
    private static final int REQUEST_SELECT_SERIES = 1;
    private final String stringEmptyNormal = "还没有数据!";
    private final String stringEmptyFail = "数据加载失败,点击重新加载.";
    String stringEmptyLoading = "数据加载中...";
    public JSONArray arrayData = new JSONArray();
    private GetDrawerLayoutListener mListener;
    /**
     * Filter name mapped to the id string taken from the matching argument; a name has no entry
     * when its argument is empty.
     */
    private final Map<String, String> mapFilter = new HashMap<>();
    private boolean isNeedHttp = true;
    /**
     * A single instance, so removeCallbacks can cancel the task posted earlier.
     */
    private OverlayThread overlayThread;

    public BrandFragment() {
        // The list loads unless showAllBrand(false) is called before the view is created.
        showAll = true;
    }

    /**
     * Sets an empty argument bundle so that getArguments() returns a bundle even before setData
     * runs.
     */
    public static BrandFragment newInstance() {
        BrandFragment fragment = new BrandFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public void setNeedHttp(boolean needHttp) {
        isNeedHttp = needHttp;
    }

    public void setListener(GetDrawerLayoutListener l) {
        mListener = l;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host activity that implements the listener replaces one given through setListener.
        if (context instanceof GetDrawerLayoutListener) {
            mListener = (GetDrawerLayoutListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before initNavBar and initView, because both use the bound views.
        View contentView = inflater.inflate(com.elleto.b2bautozimall.R.layout.mall_brand_all_page_fragment, container, false);
        ButterKnife.bind(this, contentView);
        rihtButton = (TextView) contentView.findViewById(com.elleto.b2bautozimall.R.id.yy_navigation_bar_right_btn);
        initNavBar();
        initView();
        // The filter map has to be filled before loadGoodsList reads it.
        refreshFilterList();
        if (mYyResponse == null) {
            loadGoodsList();
        } else {
            responseJsonSuccess(mYyResponse, kHttp_all);
        }
        return contentView;
    }

    /**
     * Read only by loadGoodsList, so a change has an effect only before the view is created or
     * before a retry.
     */
    public void showAllBrand(boolean isAll) {
        showAll = isAll;
    }

    public void setData(Intent intent) {
        this.intent = intent;
        // The extra is a JSON string whose "id" holds comma-separated ids; for example
        // {"id":"12,34"} gives mBrandIds ["12","34"].
        String brandData = intent.getStringExtra("brandData");
        if (!TextUtils.isEmpty(brandData)) {
            brandData = new JSONObject(brandData).stringForKey(kTag_id);
            if (!TextUtils.isEmpty(brandData)) {
                mBrandIds.clear();
                String[] ids = brandData.split(",");
                for (String i : ids) {
                    mBrandIds.add(i);
                }
            }
        }
        // Copies every filter extra into the shared bundle; a missing string extra is stored as
        // null, and addBundleFilter skips it.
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

    private void refreshFilterList() {
        mapFilter.clear();
        // Sends "1" for the general flag and an empty string otherwise.
        boolean isCommon = getArguments().getBoolean("general", false);
        mapFilter.put("general", (isCommon) ? "1" : "");
        Bundle intent = getArguments();
        if (intent != null) {
            // Each of these arguments is a JSON string, and only its "id" value goes into
            // mapFilter.
            addBundleFilter(intent, "brandData");
            addBundleFilter(intent, "carModel");
            addBundleFilter(intent, "carLogoId");
            addBundleFilter(intent, "carSeriesId");
            addBundleFilter(intent, "categoryData");
            addBundleFilter(intent, "secondCategory");
            addBundleFilter(intent, "wearingCategory");
            addBundleFilter(intent, "secondWearingCategory");
            addBundleFilter(intent, "keyWords");
            addBundleFilter(intent, "goodsName");
            addBundleFilter(intent, "gbc");
            addBundleFilter(intent, "gbn");
            addBundleFilter(intent, "vin");
        }
    }

    private void loadGoodsList() {
        // Builds the request from mapFilter; a filter that was not set comes back as null from the
        // map.
        if (showAll) {
            String categoryData = mapFilter.get("categoryData");//一级id
            String secondCategory = mapFilter.get("secondCategory");//二级id
            String wearingCategory = mapFilter.get("wearingCategory");//维修一级ID
            String secondWearingCategory = mapFilter.get("secondWearingCategory");//维修二级ID
            String wearingCategoryId = "";
            // the level is shared: a category id overrides the level taken from the wearing category
            String searchKeyCategoryLevel = "1";
            // The second-level wearing category wins and sets the level to 2; otherwise the first
            // level uses the "wearingCategoryLevel" argument as the level.
            if (!TextUtils.isEmpty(secondWearingCategory)) {
                wearingCategoryId = secondWearingCategory;
                searchKeyCategoryLevel = "2";
            } else if (!TextUtils.isEmpty(wearingCategory)) {
                wearingCategoryId = wearingCategory;
                searchKeyCategoryLevel = getArguments().getString("wearingCategoryLevel");
            }
            String searchInWearingCategory2Id = "";
            String searchKeyCategory2Id = "";
            String searchKeyCategoryId = "";
            // A category id then overwrites the level. For example, wearingCategory with level "3"
            // plus categoryData sends level "1".
            if (!TextUtils.isEmpty(secondCategory)) {
                searchKeyCategoryId = secondCategory;
                searchKeyCategoryLevel = "2";
            } else if (!TextUtils.isEmpty(categoryData)) {
                searchKeyCategoryId = categoryData;
                searchKeyCategoryLevel = "1";
            }
            String oem = "";
            String goodsAttribute = "";
            String attrOrder = "";
            String goodsAttrType = "1";

            String goodsName = mapFilter.get("goodsName");//搜索
            String gbn = mapFilter.get("gbn");
            String gbc = mapFilter.get("gbc");
            String carBrandId = "";
            String carLogoId = mapFilter.get("carLogoId");
            String carSeriesId = mapFilter.get("carSeriesId");
            String isGeneral = mapFilter.get("general");
            String brandId = mapFilter.get("brandData");
            String carModelId = mapFilter.get("carModel");
            String keyWords = mapFilter.get("keyWords");
            String vin = mapFilter.get("vin");
            // On this host the category id moves to searchKeyCategory2Id, a fixed default id fills
            // it when no category is set, and searchKeyCategoryId is sent empty.
            if (getActivity() instanceof CarModelGoodsListActivity) {
                if (TextUtils.isEmpty(searchKeyCategoryId)) {
                    searchKeyCategory2Id = "22003000333";
                } else {
                    searchKeyCategory2Id = searchKeyCategoryId;
                }
                searchKeyCategoryId = "";
            }
            if (getActivity() instanceof MaintainGoodsListActivity) {
                searchInWearingCategory2Id = "true";
            }
            YYURL url = URLApi.urlB2cMobileGoodsListConditions(searchInWearingCategory2Id, searchKeyCategory2Id, searchKeyCategoryId, searchKeyCategoryLevel, brandId, carModelId, keyWords, vin, oem, isGeneral, goodsAttribute, attrOrder, goodsAttrType, goodsName, gbc, gbn, carLogoId, carBrandId, carSeriesId, wearingCategoryId);
            // The answer comes back through responseJsonSuccess with tag kHttp_all.
            baseHttpJson.sendGET(url, kHttp_all);
        }
    }

    /**
     * Reads from the intent's extras instead of a bundle; otherwise it works like addBundleFilter.
     */
    private void addFilter(Intent intent, String key) {
        Bundle bundle = intent.getExtras();
        String stringCarModel = bundle.getString(key);
        if (!TextUtils.isEmpty(stringCarModel)) {
            JSONObject jsonFilter = new JSONObject(stringCarModel);
            jsonFilter.put(kTag_key, key);
            mapFilter.put(key, jsonFilter.stringForKey(kTag_id));
        }
    }

    /**
     * Example: a "carModel" argument of {"id":"5"} stores carModel -> "5"; an empty or missing
     * argument adds nothing.
     */
    private void addBundleFilter(Bundle bundle, String key) {
        String stringCarModel = bundle.getString(key);
        if (!TextUtils.isEmpty(stringCarModel)) {
            JSONObject jsonFilter = new JSONObject(stringCarModel);
            jsonFilter.put(kTag_key, key);
            mapFilter.put(key, jsonFilter.stringForKey(kTag_id));
        }
    }

    @TargetApi(16)
    private void initNavBar() {
        // Both buttons and the header rows send their clicks to onClick, which tells them apart by
        // view id.
        leftButton.setOnClickListener(this);
        leftButton.setBackgroundResource(com.elleto.b2bautozimall.R.drawable.button_nav_left);
        rihtButton.setVisibility(View.VISIBLE);
        rihtButton.setText("确定　");
        rihtButton.setOnClickListener(this);
        leftButton.setText("  ");
        titleView.setText("全部品牌");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Closes the drawer without changing the filter.
        if (v.getId() == com.elleto.b2bautozimall.R.id.yy_navigation_bar_left_button) {
            mListener.getDrawerLayout().closeDrawer(Gravity.RIGHT);
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.cell_brand_all) {
            // The "all brands" row clears the brand filter, applies it through the listener and
            // closes the drawer.
            intent.putExtra("brandData", "");
            mListener.loadFilter(intent);
            mListener.getDrawerLayout().closeDrawer(Gravity.RIGHT);
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.yy_navigation_bar_right_btn) {
            // 处理多个brandId
            JSONObject objectSelectedId = new JSONObject();
            // With nothing ticked, the brand filter is cleared.
            if (arraySelected.length() == 0) {
                intent.putExtra("brandData", "");
            } else {
                String ids = "";
                String names = "";
                // Each value is prepended, so the order is reversed. Ticking brand 1 and then
                // brand 2 builds "2 1 ", which the trim and replace below turn into "2,1".
                for (int i = 0; i < arraySelected.length(); i++) {
                    JSONObject jsonObject = arraySelected.getJSONObject(i);
                    String strValue = jsonObject.stringForKey(kResponse_brandId);
                    String strName = jsonObject.stringForKey(kResponse_brandName);
                    if (!TextUtils.isEmpty(strValue)) {
                        ids = strValue + " " + ids;
                    }
                    if (!TextUtils.isEmpty(strName)) {
                        names = strName + " " + names;
                    }
                }
                ids = ids.trim().replace(" ", ",");
                YYLog.i("ids" + ids);
                names = names.trim().replace(" ", ",");
                YYLog.i("names" + names);
                objectSelectedId.put(kResponse_id, ids);
                objectSelectedId.put(kResponse_name, names);
                // Stored in the same {"id","name"} form that setData and addBundleFilter parse.
                intent.putExtra("brandData", objectSelectedId.toString());
            }
            mListener.loadFilter(intent);
            mListener.getDrawerLayout().closeDrawer(Gravity.RIGHT);
        }
    }

    private void initView() {
        handler = new Handler();
        overlayThread = new OverlayThread();
        // Converts a letter index into a flat list position by counting each earlier group's
        // children plus one header. With group sizes 3 and 2, index 2 gives (3+1)+(2+1)=7.
        indexBarView.setOnTouchLetterChangeListenner((isTouched, letter, index) -> {
            int position = 0;
            for (int i = 0; i < index; i++) {
                position += adapter.getChildrenCount(i) + 1;
            }
            listviewAll.setSelection(position);
            textViewChar.setText(letter);
            textViewChar.setVisibility(View.VISIBLE);
            // Cancelling before posting means only the last touch's timer hides the overlay, 1.5
            // seconds later.
            handler.removeCallbacks(overlayThread);
            handler.postDelayed(overlayThread, 1500);
        });
        adapter = new FloatingAdapter(getActivity());
        AppWrapperExpandableListAdapter wrapperAdapter = new AppWrapperExpandableListAdapter(adapter);
        listviewAll.setAdapter(wrapperAdapter);
        listviewAll.setOnChildClickListener(this);
        // The key list is empty at this point unless data has already loaded, so
        // responseJsonSuccess expands the groups again.
        for (int i = 0; i < wrapperAdapter.getGroupCount(); i++) {
            listviewAll.expandGroup(i);
        }
        viewAll.setOnClickListener(this);
    }

    /**
     * A plain Runnable posted on the main-thread handler, not a separate thread.
     */
    private class OverlayThread implements Runnable {

        @Override
        public void run() {
            textViewChar.setVisibility(View.GONE);
        }
    }

    public void setNativeData(String data) {
        // Builds a successful-looking response from the given JSON text; onCreateView uses it only
        // if this runs before the view is created.
        mYyResponse = new YYResponse();
        mYyResponse.statusCode = "0000";
        mYyResponse.data = new JSONObject(data);
    }

    @Override
    public void responseJsonSuccess(final YYResponse response, int tag) {
        super.responseJsonSuccess(response, tag);
        // On failure, the message is shown and the empty view becomes a tap-to-retry that calls
        // loadGoodsList again.
        if (response.isSuccess()) {
            viewEmpty.setVisibility(View.GONE);
            JSONObject jsonObject = response.data;
            switch (tag) {
                case kHttp_all:
                    jsonArray = jsonObject.arrayForKey("brandLetters");
                    YYLog.i("jsonArray==" + jsonArray.toString());
                    if (jsonArray.length() == 0) {
                        viewEmpty.setVisibility(View.VISIBLE);
                        viewEmpty.setText(stringEmptyNormal);
                    } else {
                        // The grouped object's keys become the group titles; getChildrenArray
                        // reads each key's value.
                        JSONObject jsonObject2 = YYAdditions.jsonObject.pinyinSortFrom(jsonArray, kResponse_letter);
                        YYLog.i("排序分组：" + jsonObject2.toString(2));
                        //得到排序key并升序  将jsonKey数据按字母自然顺序进行升序排列
                        arrayListPinyinKeyAsc = new ArrayList<>(jsonObject2.keySet());
                        // Plain string sort, so the key order is natural ascending order rather
                        // than the order the server sent.
                        Collections.sort(arrayListPinyinKeyAsc);
                        jsonPinyin = jsonObject2;
                        indexBarView.setLetters(arrayListPinyinKeyAsc);
                        // The index bar appears only when there are more than three groups.
                        if (arrayListPinyinKeyAsc.size() > 3) {
                            indexBarView.setVisibility(View.VISIBLE);
                        } else {
                            indexBarView.setVisibility(View.GONE);
                        }
                        //必须添加
                        adapter.notifyDataSetChanged();
                        // Groups are expanded again after the refresh so that every letter shows
                        // its brands.
                        for (int i = 0; i < adapter.getGroupCount(); i++) {
                            listviewAll.expandGroup(i);
                        }
                    }
                    break;
            }
        } else {
            showDialog(response.statusMsg);
            viewEmpty.setVisibility(View.VISIBLE);
            viewEmpty.setText(stringEmptyFail);
            viewEmpty.setOnClickListener(view -> loadGoodsList());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Adds nothing beyond the superclass handling.
        getActivity();
    }

    @Override
    protected void startActivityForResult(Class<? extends Activity> activity, int requestCode) {
        super.startActivityForResult(activity, requestCode);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // The tag is the row's JSON object set in getChildView, so changing its flag also changes
        // the copy held in arraySelected.
        JSONObject jsonObject = (JSONObject) v.getTag();
        if (jsonObject.getInt(kResponse_selected, 0) == 1) {//在Array中remove掉数据
            YYLog.i(" Child remove前--- arraySelected.length() --- \n" + arraySelected.length() + " --- " + arraySelected.toString());
            jsonObject.put(kResponse_selected, 0);
            String strBrandId = jsonObject.stringForKey(kResponse_brandId);
            // The id also leaves mBrandIds; otherwise the next getChildView would tick it again.
            if (mBrandIds.contains(strBrandId)) {
                mBrandIds.remove(strBrandId);
            }
            // Removes every entry with this id, and k-- recovers the index after the array shifts
            // left.
            for (int k = 0; k < arraySelected.length(); k++) {
                String strSelected = arraySelected.getJSONObject(k).stringForKey(kResponse_brandId);
                if (strBrandId.equals(strSelected)) {
                    YYLog.i(" Child remove中--- arraySelected.length() --- \n" + arraySelected.length() + " --- " + arraySelected.toString());
                    arraySelected.remove(k);
                    k--;
                }
            }
            YYLog.i(" Child remove后--- arraySelected.length() --- \n" + arraySelected.length() + " --- " + arraySelected.toString());
        } else {//在Array中添加数据
            YYLog.i(" Child add前--- arraySelected.length() --- \n" + arraySelected.length() + " --- " + arraySelected.toString());
            // The cap of five counts both preselected and newly tapped brands, since getChildView
            // adds the preselected ones to the same array.
            if (arraySelected.length() < 5) {//选择结果 = 来源 + 新增
                jsonObject.put(kResponse_selected, 1);
                YYLog.i(" Child add前--- jsonObject --- \n" + jsonObject.toString());
                arraySelected.put(arraySelected.length(), jsonObject);
            } else {
                showToast("选择不超过5个哦！");
            }
            YYLog.i(" Child add后--- \n" + arraySelected.length() + " --- " + arraySelected.toString());
        }
        // Redraws the rows so the tick icons match the updated flags.
        adapter.notifyDataSetChanged();
        // Returning false leaves the click for the list's default handling.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapFilter.clear();
        // Cancels a pending overlay hide so it cannot run after the fragment is gone.
        handler.removeCallbacks(overlayThread);
    }

    /**
     * Each group is one letter key from arrayListPinyinKeyAsc, and its children are the brand
     * objects from that key's brandList.
     */
    public class FloatingAdapter extends BaseExpandableListAdapter {
        private final LayoutInflater mInflater;
        private final Context mContext;

        public FloatingAdapter(Context context) {
            super();
            mContext = context;
            mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getGroupCount() {
            return arrayListPinyinKeyAsc.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return arrayListPinyinKeyAsc.get(groupPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            TextView textView;
            if (convertView == null) {
                convertView = mInflater.inflate(com.elleto.b2bautozimall.R.layout.my_car_addbrand_item, null);
                // A header row's click goes to the fragment's onClick, and its TextView is kept as
                // the tag for reuse.
                convertView.setOnClickListener(BrandFragment.this);
                textView = (TextView) convertView.findViewById(com.elleto.b2bautozimall.R.id.textView_car_addbrand);
                convertView.setTag(textView);
            } else {
                textView = (TextView) convertView.getTag();
            }
            String title = (String) getGroup(groupPosition);
            textView.setText(title);
            return convertView;
        }

        /**
         * Only the first element of the letter's array is read, and its "brandList" supplies every
         * row in the group.
         */
        private JSONArray getChildrenArray(int groupPosition) {
            String key = arrayListPinyinKeyAsc.get(groupPosition);
            YYLog.i(" --- key --- " + key);
            JSONArray array2 = jsonPinyin.arrayForKey(key);
            YYLog.i(" --- array2 --- " + array2.toString());
            JSONObject jsonObject = array2.getJSONObject(0);
            YYLog.i(" --- jsonObject --- " + jsonObject);
            JSONArray array1 = jsonObject.arrayForKey(kResponse_brandList);
            YYLog.i(" --- array1 --- " + array1);
            return array1;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return getChildrenArray(groupPosition).length();
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return getChildrenArray(groupPosition).get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Ids are positions within the group, even though hasStableIds reports true.
            return childPosition;
        }

        @Override
        public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // An existing view is reused, and each field is set again below.
            if (convertView == null) {//inflate一个View，存放数据，最后setTag()，并将convertView对象返回
                convertView = mInflater.inflate(com.elleto.b2bautozimall.R.layout.common_mall_brand_cell_selected_item, null);
            }
            View topLine = convertView.findViewById(com.elleto.b2bautozimall.R.id.top_line);
            // Only the first row of a group shows the top divider.
            topLine.setVisibility(childPosition == 0 ? View.VISIBLE : View.GONE);
            JSONObject json = (JSONObject) getChild(groupPosition, childPosition);
            String strBrandId = json.stringForKey(kResponse_brandId);
            // The first time a preselected brand is drawn, its flag is set and it is added to
            // arraySelected; the flag check stops a redraw from adding it twice.
            if (mBrandIds.contains(strBrandId)) {
                int selectFlag = json.optInt(kResponse_selected, 0);
                if (selectFlag == 0) {
                    json.put(kResponse_selected, 1);
                    arraySelected.put(json);
                }
            }
            convertView.setTag(json);
            //得到值
            int intSelected = json.getInt(kResponse_selected, 0);
            YYLog.i(" --- getChildView intSelected --- " + intSelected + " --- " + json);
            //布置
            ImageView imageView = (ImageView) convertView.findViewById(com.elleto.b2bautozimall.R.id.imageview_select);
            ImageView imageViewSelected = (ImageView) convertView.findViewById(com.elleto.b2bautozimall.R.id.imageview_selected);
            TextView textView = (TextView) convertView.findViewById(com.elleto.b2bautozimall.R.id.textview_label);
            Drawable drawableSelected = ContextCompat.getDrawable(getActivity(), com.elleto.b2bautozimall.R.drawable.category_selected_icon);
            //noinspection ConstantConditions
            drawableSelected.setBounds(0, 0, drawableSelected.getMinimumWidth(), drawableSelected.getMinimumHeight());

            // A reused view may still show an earlier row's tick, so the tick is cleared before
            // the current flag is applied.
            imageViewSelected.setVisibility(View.GONE);
            textView.setCompoundDrawables(null, null, null, null);
            if (intSelected == 1) {
                textView.setCompoundDrawables(null, null, drawableSelected, null);
            }
            //imagePath
            String strImage = json.stringForKey(kResponse_imagePath);
            textView.setText(json.stringForKey(kResponse_brandName));
            // Shows the default image until the brand logo is loaded.
            YYImageDownloader.downloadImage(strImage, imageView, com.elleto.b2bautozimall.R.drawable.image_default);
            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }
}
