/*
 * Builds the category picker for a goods-search drawer. The host passes in the current search
 * filters as an intent, their JSON values are reduced to ids, and those ids go into a conditions
 * request whose response fills an expandable list. Opening a group that has no children yet
 * fetches them, attaches them to that group's JSON object and shows them under a leading
 * whole-group row. Tapping any row rewrites the category extras of the same intent, passes it back
 * to the host's loadFilter and closes the host's drawer.
 */
package com.lanretor.slidingmenu;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.autozi.autozierp.R;
import com.common.fragment.YYBaseFragment;
import com.common.util.URLApi;
import com.yy.common.util.YYImageDownloader;
import com.yy.common.util.YYResponse;
import com.yy.common.util.YYURL;
import com.yy.libs.org.json.JSONArray;
import com.yy.libs.org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Side drawer listing goods categories in two modes: "all" categories (radioAll) or wearing
 * categories (the other radio). Groups come from one list request, and children are fetched the
 * first time a group is opened. A tapped row is written back into the shared intent and handed to
 * the host screen's loadFilter (GetDrawerLayoutListener).
 */
public class CategoryFragment extends YYBaseFragment implements View.OnClickListener, ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener, RadioGroup.OnCheckedChangeListener {
    private static final String kResponse_imagePath = "imagePath";
    public static final String kResponse_id = "id";
    public static final String kResponse_name = "name";
    /**
     * Children fetched for a group are stored by responseJsonSuccess under this key on that
     * group's JSON object, and the adapter and click handlers read them back from there.
     */
    private static final String kResponse_second_list = "secondList";
    public static final String kResponse_letter = "letter";
    private static final String kResponse_categoryName = "categoryName";
    private static final String kResponse_categoryId = "categoryId";
    private static final String kResponse_categoryList = "categoryList";
    private static final String kResponse_wearingCategoryName = "wearingCategoryName";
    private static final String kResponse_wearingCategoryId = "wearingCategoryId";
    private static final String kResponse_wearingCategoryList = "wearingCategoryList";
    private static final String kResponse_wearing_list = "wearingCategoryList";
    public static final String kResponse_list = "list";

    /**
     * Texts for viewEmpty: the first is shown when a top-level list comes back empty, the second
     * when a request fails (the view then reloads on tap), and the third while a reload is
     * pending.
     */
    private final String stringEmptyNormal = "还没有数据!";
    private final String stringEmptyFail = "数据加载失败,点击重新加载.";
    private final String stringEmptyLoading = "数据加载中...";

    /**
     * kTag_id names the field read from each filter JSON after addBundleFilter has renamed brandId
     * to id.
     */
    private final static String kTag_id = "id";
    private final static String kTag_key = "key";
    /**
     * Request tags passed to sendGET and switched on in responseJsonSuccess; the second-level tags
     * attach children to the group at latestGroupPosition instead of replacing the whole list.
     */
    private final static int kHttp_wearing_second = 3;
    private final static int kHttp_all = 1;
    private final static int kHttp_all_second = 4;
    private final static int kHttp_fiery = 2;
    /**
     * Maps each filter name to its id. refreshFilterList rebuilds it from the arguments, and
     * loadAll and loadFiery read it. A key whose value was empty or failed to parse is absent, so
     * get returns null for it.
     */
    private final Map<String, String> mapFilter = new HashMap<>();
    /**
     * The intent given to setData; each selection overwrites its category extras, and this same
     * object is passed to loadFilter.
     */
    private Intent intent;
    public JSONArray arrayData = new JSONArray();
    private JSONArray jsonArray;
    /**
     * Rows of the current mode: the top-level groups, each possibly carrying a secondList of
     * fetched children. The adapter reads this array directly.
     */
    private JSONArray listAllImage = new JSONArray();
    private CategoryExpandableAdapter expandableAdapter;
    /**
     * Group whose children were requested last; second-level responses are attached at this
     * position, so a response goes under whichever group was clicked most recently.
     */
    private int latestGroupPosition;
    /**
     * Holds the copied extras; setData installs it as the fragment arguments.
     */
    private final Bundle bundle = new Bundle();
    @BindView(R.id.iv_arrow)
    ExpandableListView listViewMaintain;
    @BindView(R.id.imageview_selected)
    RadioGroup radioRepairStatus;
    @BindView(R.id.tv_shelf_status)
    RadioButton radioAll;
    @BindView(R.id.imageview_select)
    LinearLayout viewAll;
    @BindView(R.id.rv_right)
    Button buttonLeft;
    @BindView(R.id.radio_select_brand)
    TextView viewEmpty;


    public CategoryFragment() {
    }

    /**
     * Starts with empty arguments; setData replaces them with the filter bundle.
     */
    public static CategoryFragment newInstance() {
        CategoryFragment fragment = new CategoryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run before onCreateView, because refreshFilterList reads these arguments and the click
     * handlers write into intent. Each extra is copied as is, so an absent string extra is stored
     * as null and an absent general flag as false.
     */
    public void setData(Intent intentFilter) {
        intent = intentFilter;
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

        setArguments(bundle);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(com.elleto.b2bautozimall.R.layout.fitting_category_page_fragment, container, false);
        ButterKnife.bind(this, contentView);

        expandableAdapter = new CategoryExpandableAdapter();
        listViewMaintain.setAdapter(expandableAdapter);
        listViewMaintain.setOnChildClickListener(this);
        listViewMaintain.setOnGroupClickListener(this);

        buttonLeft.setOnClickListener(this);
        viewAll.setOnClickListener(this);
        radioRepairStatus.setOnCheckedChangeListener(this);
        // The filter map has to be filled before any request, since both load methods take their
        // conditions only from mapFilter.
        refreshFilterList();
        // Starts in wearing-category mode. check calls onCheckedChanged only when the checked id
        // actually changes, and loadFiery then requests the top-level wearing list.
        radioRepairStatus.check(com.elleto.b2bautozimall.R.id.radio_order_fiery);
        loadFiery("");
        return contentView;
    }

    /**
     * Rebuilds mapFilter from the arguments: general becomes "1" when true and an empty string
     * otherwise, and each JSON-valued key contributes only its id.
     */
    private void refreshFilterList() {
        mapFilter.clear();
        boolean isCommon = getArguments().getBoolean("general", false);
        mapFilter.put("general", isCommon ? "1" : "");
        Bundle bundleIn = getArguments();
        if (null != bundleIn) {
            addBundleFilter(bundleIn, "brandData");
            addBundleFilter(bundleIn, "carModel");
            addBundleFilter(bundleIn, "carLogoId");
            addBundleFilter(bundleIn, "carSeriesId");
            addBundleFilter(bundleIn, "categoryData");
            addBundleFilter(bundleIn, "secondCategory");
            addBundleFilter(bundleIn, "wearingCategory");
            addBundleFilter(bundleIn, "secondWearingCategory");
            addBundleFilter(bundleIn, "keyWords");
            addBundleFilter(bundleIn, "goodsName");
            addBundleFilter(bundleIn, "gbc");
            addBundleFilter(bundleIn, "gbn");
            addBundleFilter(bundleIn, "vin");
            addBundleFilter(bundleIn, "oem");
        }
    }


    /**
     * Parses the JSON string under key and stores its id field in mapFilter. The text is first
     * rewritten so brandId reads as id; for example {"brandId":"12","name":"X"} stores 12 under
     * brandData. The replace is textual and hits every occurrence in the string. An empty value
     * adds nothing, and any parse failure is swallowed, which leaves the key absent.
     */
    private void addBundleFilter(Bundle bundle, String key) {
        try {
            String stringCarModel = bundle.getString(key);
            if (!TextUtils.isEmpty(stringCarModel)) {
                stringCarModel = stringCarModel.replace("brandId", "id");
                JSONObject jsonFilter = new JSONObject(stringCarModel);
                jsonFilter.put(kTag_key, key);
                mapFilter.put(key, jsonFilter.stringForKey(kTag_id));
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The close button just closes the drawer. The cell_order_all row also clears all four
        // category filters and applies the intent, so the search runs without any category.
        if (view.getId() == com.elleto.b2bautozimall.R.id.button_left) {
            GetDrawerLayoutListener activity = (GetDrawerLayoutListener) getActivity();
            activity.getDrawerLayout().closeDrawer(5);
        } else if (view.getId() == com.elleto.b2bautozimall.R.id.cell_order_all) {
            GetDrawerLayoutListener activity = (GetDrawerLayoutListener) getActivity();
            intent.putExtra("wearingCategory", "");
            intent.putExtra("secondWearingCategory", "");
            intent.putExtra("categoryData", "");
            intent.putExtra("secondCategory", "");
            activity.loadFilter(intent);
            activity.getDrawerLayout().closeDrawer(5);
        }
    }

    /**
     * Dispatches on the request tag. The top-level tags replace listAllImage and install a fresh
     * adapter over it. The second-level tags attach the returned list to the last clicked group,
     * refresh the list and expand that group.
     */
    @Override
    public void responseJsonSuccess(YYResponse response, int tag) {
        super.responseJsonSuccess(response, tag);
        if (response.isSuccess()) {
            // Hides the loading or failure text; the empty-list branches below show it again.
            viewEmpty.setVisibility(View.GONE);
            JSONObject jsonObject = response.data;
            switch (tag) {
                case kHttp_all:

                    jsonArray = jsonObject.arrayForKey(kResponse_categoryList);
                    if (jsonArray.length() == 0) {
                        viewEmpty.setVisibility(View.VISIBLE);
                        viewEmpty.setText(stringEmptyNormal);
                    }
                    // Both modes share listAllImage, so the adapter and the click handlers read
                    // whichever list loaded last.
                    listAllImage = jsonArray;
                    expandableAdapter = new CategoryExpandableAdapter();
                    listViewMaintain.setAdapter(expandableAdapter);
                    break;
                case kHttp_fiery:
                    listAllImage = jsonObject.arrayForKey(kResponse_wearingCategoryList);
                    if (listAllImage.length() == 0) {
                        viewEmpty.setVisibility(View.VISIBLE);
                        viewEmpty.setText(stringEmptyNormal);
                    }
                    expandableAdapter = new CategoryExpandableAdapter();
                    listViewMaintain.setAdapter(expandableAdapter);
                    break;
                case kHttp_wearing_second:
                    JSONArray jsonArray = jsonObject.arrayForKey(kResponse_wearingCategoryList);
                    // Puts the children under secondList of the group's entry, which
                    // getChildrenCount counts; with 3 children the group then shows 4 rows.
                    listAllImage.getJSONObject(latestGroupPosition).put(kResponse_second_list, jsonArray);
                    expandableAdapter.notifyDataSetChanged();
                    // Expanding here shows the children that arrived after the click.
                    listViewMaintain.expandGroup(latestGroupPosition);
                    break;
                case kHttp_all_second:
                    JSONArray jsonArraySecond = jsonObject.arrayForKey(kResponse_categoryList);
                    listAllImage.getJSONObject(latestGroupPosition).put(kResponse_second_list, jsonArraySecond);
                    expandableAdapter.notifyDataSetChanged();
                    listViewMaintain.expandGroup(latestGroupPosition);
                    break;
            }

        } else {
            // On failure the status message is shown, and the empty view becomes a retry button
            // that reloads the top-level list of whichever mode is checked when it is tapped.
            showDialog(response.statusMsg);
            viewEmpty.setVisibility(View.VISIBLE);
            viewEmpty.setText(stringEmptyFail);
            viewEmpty.setOnClickListener(view -> onCheckedChanged(radioRepairStatus, radioRepairStatus.getCheckedRadioButtonId()));
        }

    }

    /**
     * Reloads the top-level list of the checked mode. viewEmpty shows the loading text until the
     * response hides it or replaces it with the empty or failure text.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (radioAll.isChecked()) {
            loadAll("");
        } else {
            loadFiery("");
        }
        viewEmpty.setVisibility(View.VISIBLE);
        viewEmpty.setText(stringEmptyLoading);
    }

    /**
     * Requests wearing categories for the current filters. A non-empty secondCategory (a group's
     * wearingCategoryId) asks for level 2 under that id and tags the response as second-level.
     * Otherwise it asks for level 1, narrowed by the filter's wearingCategory, or by
     * secondWearingCategory when that is empty.
     */
    private void loadFiery(String secondCategory) {
        String wearingCategoryId;
        int tag;
        String categoryLevel = "1";
        if (!TextUtils.isEmpty(secondCategory)) {
            wearingCategoryId = secondCategory;
            tag = kHttp_wearing_second;
            categoryLevel = "2";
        } else if (TextUtils.isEmpty(mapFilter.get("wearingCategory"))) {
            wearingCategoryId = mapFilter.get("secondWearingCategory");
            tag = kHttp_fiery;
        } else {
            wearingCategoryId = mapFilter.get("wearingCategory");
            tag = kHttp_fiery;
        }

        // The goods category filter is passed along the same way, preferring categoryData over
        // secondCategory.
        String categoryId;
        if (TextUtils.isEmpty(mapFilter.get("categoryData"))) {
            categoryId = mapFilter.get("secondCategory");
        } else {
            categoryId = mapFilter.get("categoryData");
        }


        String goodsName = mapFilter.get("goodsName");
        String gbn = mapFilter.get("gbn");
        String gbc = mapFilter.get("gbc");
        String carLogoId = mapFilter.get("carLogoId");
        String carBrandId = "";
        String carSeriesId = mapFilter.get("carSeriesId");

        String isGeneral = mapFilter.get("general");
        String brandId = mapFilter.get("brandData");
        String carModelId = mapFilter.get("carModel");
        String keyWords = mapFilter.get("keyWords");
        String vin = mapFilter.get("vin");
        String oem = "";
        String goodsAttribute = "";
        String attrOrder = "";
        // The type value and the car logo and series ids set this request apart from loadAll,
        // which sends type 2 with those ids blank.
        String type = "5";
        YYURL url = URLApi.urlB2cMobileGoodsListConditions("", "", categoryId, categoryLevel, brandId, carModelId, keyWords, vin, oem, isGeneral, goodsAttribute, attrOrder, type, goodsName, gbc, gbn, carLogoId, carBrandId, carSeriesId, wearingCategoryId);
        baseHttpJson.sendGET(url, tag);
    }

    /**
     * Mirrors loadFiery with the roles swapped. The category id comes from the clicked group, or
     * else from categoryData, then secondCategory, and the wearing filter is sent as a plain
     * condition. For example, clicking a group with categoryId 7 sends category 7, level 2 and tag
     * kHttp_all_second.
     */
    private void loadAll(String secondCategory) {
        String categoryId;
        int tag;
        String categoryLevel = "1";
        if (!TextUtils.isEmpty(secondCategory)) {
            categoryId = secondCategory;
            tag = kHttp_all_second;
            categoryLevel = "2";
        } else if (TextUtils.isEmpty(mapFilter.get("categoryData"))) {
            categoryId = mapFilter.get("secondCategory");
            tag = kHttp_all;
        } else {
            categoryId = mapFilter.get("categoryData");
            tag = kHttp_all;
        }

        String wearingCategoryId;
        if (TextUtils.isEmpty(mapFilter.get("wearingCategory"))) {
            wearingCategoryId = mapFilter.get("secondWearingCategory");
        } else {
            wearingCategoryId = mapFilter.get("wearingCategory");
        }

        String goodsName = mapFilter.get("goodsName");
        String gbn = mapFilter.get("gbn");
        String gbc = mapFilter.get("gbc");
        String carLogoId = "";
        String carBrandId = "";
        String carSeriesId = "";

        String isGeneral = mapFilter.get("general");
        String brandId = mapFilter.get("brandData");
        String carModelId = mapFilter.get("carModel");
        String keyWords = mapFilter.get("keyWords");
        String vin = mapFilter.get("vin");
        String oem = "";
        String goodsAttribute = "";
        String attrOrder = "";
        String type = "2";
        YYURL url = URLApi.urlB2cMobileGoodsListConditions("", "", categoryId, categoryLevel, brandId, carModelId, keyWords, vin, oem, isGeneral, goodsAttribute, attrOrder, type, goodsName, gbc, gbn, carLogoId, carBrandId, carSeriesId, wearingCategoryId);
        baseHttpJson.sendGET(url, tag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Holds the row subviews so recycled rows can skip findViewById.
     */
    private static class CategoryGroupViewHolder {
        TextView tvCategoryName;
        ImageView ivCategoryIcon;
        ImageView ivArrow;
    }

    private static class CategoryChildViewHolder {
        TextView tvCategoryChild;
    }

    /**
     * Reads listAllImage on every call, so a data change only needs that array updated and the
     * adapter notified or replaced. getGroup and getChild return null, and nothing here uses them.
     */
    private class CategoryExpandableAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            return listAllImage.length();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // One extra child at position 0 selects the whole group
            return listAllImage.getJSONObject(groupPosition).arrayForKey(kResponse_second_list).length() + 1;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return null;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return null;
        }

        /**
         * Ids are plain positions and hasStableIds is false, since the rows change whenever the
         * list reloads.
         */
        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        /**
         * Uses the wearing name unless the all-categories radio is checked, so the label follows
         * the current mode. The arrow's selected state mirrors expansion, and the icon falls back
         * to image_default.
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            CategoryGroupViewHolder viewHolder;
            if (convertView == null) {
                convertView = View.inflate(getActivity(), com.elleto.b2bautozimall.R.layout.category_group_item, null);
                viewHolder = new CategoryGroupViewHolder();
                viewHolder.ivCategoryIcon = (ImageView) convertView.findViewById(com.elleto.b2bautozimall.R.id.imageview_select);
                viewHolder.tvCategoryName = (TextView) convertView.findViewById(com.elleto.b2bautozimall.R.id.textview_label);
                viewHolder.ivArrow = (ImageView) convertView.findViewById(com.elleto.b2bautozimall.R.id.iv_arrow);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (CategoryGroupViewHolder) convertView.getTag();
            }
            JSONObject cellData = (JSONObject) listAllImage.get(groupPosition);
            String strName = cellData.stringForKey(kResponse_wearingCategoryName);
            if (radioAll.isChecked()) strName = cellData.stringForKey(kResponse_categoryName);
            viewHolder.ivArrow.setSelected(isExpanded);
            String imagePath = cellData.stringForKey(kResponse_imagePath);

            viewHolder.tvCategoryName.setText(strName);
            YYImageDownloader.downloadImage(imagePath, viewHolder.ivCategoryIcon, com.elleto.b2bautozimall.R.drawable.image_default);
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            CategoryChildViewHolder childViewHolder;
            // Read before the recycling check because rows after the first index it at
            // childPosition - 1.
            JSONArray secondArray = listAllImage.getJSONObject(groupPosition).arrayForKey(kResponse_second_list);
            if (convertView == null) {
                convertView = View.inflate(getActivity(), com.elleto.b2bautozimall.R.layout.category_child_item, null);
                childViewHolder = new CategoryChildViewHolder();
                childViewHolder.tvCategoryChild = (TextView) convertView.findViewById(com.elleto.b2bautozimall.R.id.tv_category_child);
                convertView.setTag(childViewHolder);
            } else {
                childViewHolder = (CategoryChildViewHolder) convertView.getTag();
            }
            // Row 0 is the fixed whole-group label that getChildrenCount adds. Row k shows
            // secondList[k-1], named by categoryName or wearingCategoryName depending on the mode.
            if (childPosition == 0) {
                childViewHolder.tvCategoryChild.setText("全部");
            } else {
                if (radioAll.isChecked()) {
                    childViewHolder.tvCategoryChild.setText(secondArray.getJSONObject(childPosition - 1).stringForKey(kResponse_categoryName));
                } else {
                    childViewHolder.tvCategoryChild.setText(secondArray.getJSONObject(childPosition - 1).stringForKey(kResponse_wearingCategoryName));
                }
            }

            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

    /**
     * Turns the tapped row into one filter extra. All four category extras are cleared first, so
     * only the new selection remains. Row 0 sends the group object and a later row sends its child
     * from secondList; the mode chooses between categoryData/secondCategory and
     * wearingCategory/secondWearingCategory. goodsAttribute is cleared too.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        GetDrawerLayoutListener activity = (GetDrawerLayoutListener) getActivity();
        intent.putExtra("categoryData", "");
        intent.putExtra("secondCategory", "");
        intent.putExtra("wearingCategory", "");
        intent.putExtra("secondWearingCategory", "");
        if (radioAll.isChecked()) {
            if (childPosition == 0) {
                // Keys are renamed by text replacement so addBundleFilter can later read id; for
                // example {"categoryId":"7","categoryName":"Oil"} becomes {"id":"7","name":"Oil"}.
                // The whole serialized group is rewritten, including any attached secondList.
                String strCategoryData = listAllImage.getJSONObject(groupPosition).toString().replace(kResponse_categoryId, kResponse_id).replace(kResponse_categoryName, kResponse_name);
                intent.putExtra("categoryData", strCategoryData);
            } else {
                String strCategoryData = listAllImage.getJSONObject(groupPosition).arrayForKey(kResponse_second_list).getJSONObject(childPosition - 1).toString().replace(kResponse_categoryId, kResponse_id).replace(kResponse_categoryName, kResponse_name);
                intent.putExtra("secondCategory", strCategoryData);
            }
        } else {
            if (childPosition == 0) {
                String strWearingCategory = listAllImage.getJSONObject(groupPosition).toString().replace(kResponse_wearingCategoryId, kResponse_id).replace(kResponse_wearingCategoryName, kResponse_name);
                intent.putExtra("wearingCategory", strWearingCategory);
            } else {
                String strWearingCategory = listAllImage.getJSONObject(groupPosition).arrayForKey(kResponse_second_list).getJSONObject(childPosition - 1).toString().replace(kResponse_wearingCategoryId, kResponse_id).replace(kResponse_wearingCategoryName, kResponse_name);
                intent.putExtra("secondWearingCategory", strWearingCategory);
            }
        }
        intent.putExtra("goodsAttribute", "");
        activity.loadFilter(intent);
        activity.getDrawerLayout().closeDrawer(5);
        return false;

    }

    /**
     * Remembers the group for the second-level response, and fetches its children only while its
     * secondList is empty, passing the group's own id for the current mode. Returning false lets
     * the list expand or collapse the group at once, showing only the whole-group row until the
     * children arrive.
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        latestGroupPosition = groupPosition;
        JSONArray secondList = listAllImage.getJSONObject(groupPosition).arrayForKey(kResponse_second_list);
        if (secondList.length() == 0) {
            if (radioAll.isChecked()) {
                String cateId = ((JSONObject) listAllImage.get(groupPosition)).stringForKey(kResponse_categoryId);
                loadAll(cateId);
            } else {
                String cateId = ((JSONObject) listAllImage.get(groupPosition)).stringForKey(kResponse_wearingCategoryId);
                loadFiery(cateId);
            }
        }
        return false;
    }

    /**
     * Requests second categories for id with tag kHttp_all_second, so the result is attached to
     * the group at latestGroupPosition, just like a group fetch.
     */
    public void loadSecondList(String id) {
        YYURL url = URLApi.urlB2cMobileIndexListSecondCategory(id);
        baseHttpJson.sendGET(url, kHttp_all_second);
    }

    /**
     * Wearing counterpart of loadSecondList, tagged kHttp_wearing_second and attached the same
     * way.
     */
    public void loadWearSecondList(String id) {
        YYURL url = URLApi.urlB2cMobileIndexListSecondWearingCategory(id);
        baseHttpJson.sendGET(url, kHttp_wearing_second);
    }

}
