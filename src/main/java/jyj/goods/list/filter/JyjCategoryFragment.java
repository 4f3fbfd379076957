/*
 * Shows a two-level product-category picker in an ExpandableListView inside the goods list's
 * right-hand drawer. When the view is created, non-empty filter values are copied from the host
 * activity's "datas" FilterBean, and then the top-level categories are requested with those
 * filters. Tapping a collapsed group fetches its second level and stores it on that group's bean
 * before expanding it. Tapping a child writes the chosen bean back into the activity intent's
 * FilterBean and closes the drawer. categoryArrayList and each group's secondCategoryBeen are
 * shared between the network callbacks, the click handlers and the adapter.
 */
package jyj.goods.list.filter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.autozi.autozierp.R;
import com.common.fragment.YYBaseFragment;
import com.net.subscribers.ProgressSubscriber;
import com.yy.common.util.YYImageDownloader;
import com.yy.common.util.YYLog;
import com.yy.libs.org.json.JSONArray;

import java.util.List;

import jyj.goods.list.JyjGoodsListActivity;
import jyj.goods.list.bean.FilterBean;
import jyj.goods.list.bean.JyjConditionBean;
import jyj.goods.list.bean.JyjSecondCategoryBean;
import jyj.net.JyjHttpParams;
import jyj.net.JyjHttpRequest;

/**
 * Acts as its own click, group-click and child-click listener, and those handlers cast
 * getActivity() to JyjGoodsListActivity to reach its drawer, so it must be hosted by that
 * activity.
 */
public class JyjCategoryFragment extends YYBaseFragment implements View.OnClickListener, ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener {
    @BindView(R.id.iv_arrow)
    ExpandableListView listViewMaintain;
    @BindView(R.id.imageview_select)
    LinearLayout viewAll;
    @BindView(R.id.rv_right)
    TextView buttonLeft;
    @BindView(R.id.radio_select_brand)
    TextView viewEmpty;
    /**
     * Top-level categories from the last successful loadAll; it stays null until then, and each
     * entry's second level is filled later by initSecondCategory.
     */
    private List<JyjConditionBean.CategoryListBean> categoryArrayList;
    private CategoryExpandableAdapter expandableAdapter;
    /**
     * The last group tapped. initSecondCategory attaches its response to this position and to
     * categoryListBean as they were when its request was sent.
     */
    private int latestGroupPosition;
    /**
     * Texts shown in viewEmpty: no data yet, loading failed with a tap-to-reload hint (which
     * onClick honours), and loading.
     */
    private final String stringEmptyNormal = "还没有数据!";
    private final String stringEmptyFail = "数据加载失败,点击重新加载.";
    private final String stringEmptyLoading = "数据加载中...";
    public JSONArray arrayData = new JSONArray();
    private JyjConditionBean.CategoryListBean categoryListBean;
    private final Bundle bundle = new Bundle();

    private static final String kResponse_id = "id";
    private static final String kResponse_name = "name";
    private static final String kResponse_categoryList = "categoryList";
    private static final String kResponse_items = "items";
    private static final String kResponse_imgPath = "imgPath";

    /**
     * Filter values sent with both requests; each stays an empty string unless initHttpParameter
     * finds a non-empty value in the host intent.
     */
    private String categoryId = "";
    private String categoryName = "";
    private String productType = "";
    private String carLogoId = "";
    private String carSeriesId = "";
    private String carModelId = "";
    private String areaId = "";
    private String keyWords = "";
    private String Orderby = "";
    private String vin = "";
    private String oem = "";
    private FilterBean datas;
    private Intent intent;

    /**
     * Attaches an empty argument bundle; the fragment reads its filters from the activity's intent
     * instead.
     */
    public static JyjCategoryFragment newInstance() {
        JyjCategoryFragment fragment = new JyjCategoryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public void setData(Intent intentFilter) {
        
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(com.elleto.b2bautozimall.R.layout.jyj_category_page_fragment, container, false);
        ButterKnife.bind(this, contentView);

        // An adapter is set at once so the list is usable before data arrives; getGroupCount
        // reports 0 while categoryArrayList is null.
        this.expandableAdapter = new CategoryExpandableAdapter();
        this.listViewMaintain.setAdapter(expandableAdapter);
        listViewMaintain.setOnChildClickListener(this);
        listViewMaintain.setOnGroupClickListener(this);
        buttonLeft.setOnClickListener(this);
        viewAll.setOnClickListener(this);
        viewEmpty.setOnClickListener(this);

        /* 加载筛选条件中的一级类目 **/
        initHttpParameter();
        // Runs after initHttpParameter so the request carries the filters copied from the intent.
        loadAll();
        return contentView;
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first; after it, only the close button and the empty-state text are
        // handled here.
        super.onClick(v);
        if (v.getId() == com.elleto.b2bautozimall.R.id.button_left) {
            JyjGoodsListActivity activity = (JyjGoodsListActivity) getActivity();
            activity.getDrawerLayout().closeDrawer(Gravity.RIGHT);
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.view_empty) {
            // After a failure the empty-state text doubles as a retry button.
            loadAll();
        }
    }


    /**
     * Requests top-level categories with the current filters, sending an empty string as the first
     * argument rather than categoryId.
     */
    private void loadAll() {
        JyjHttpRequest.ApiJyjGetGoodsSearchCondition(JyjHttpParams.ApiJyjGetGoodsSearchCondition("", productType, carLogoId, carSeriesId, carModelId, areaId, keyWords, Orderby, vin, oem)).subscribe(new ProgressSubscriber<JyjConditionBean>(getActivity()) {
            @Override
            public void onNext(JyjConditionBean jyjConditionBean) {

                // Hidden first and shown again only when the returned list is null or empty.
                viewEmpty.setVisibility(View.GONE);
                categoryArrayList = jyjConditionBean.getCategoryList();
                if (categoryArrayList == null || categoryArrayList.size() == 0) {
                    viewEmpty.setVisibility(View.VISIBLE);
                    viewEmpty.setText(stringEmptyNormal);
                }
                // A fresh adapter is set instead of notifying the old one, which also resets which
                // groups are expanded.
                expandableAdapter = new CategoryExpandableAdapter();
                listViewMaintain.setAdapter(expandableAdapter);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                viewEmpty.setVisibility(View.VISIBLE);
                viewEmpty.setText(stringEmptyFail);
            }
        });
    }


    /**
     * Copies filters from the host activity's "datas" FilterBean. A field overwrites its default
     * only when it is non-empty, so blank values keep the empty string; a missing activity or bean
     * leaves every filter empty.
     */
    private void initHttpParameter() {
        if (getActivity() != null) {
            datas = (FilterBean) getActivity().getIntent()
                    .getSerializableExtra("datas");
            if (datas == null) {
                return;
            }

            if (!TextUtils.isEmpty(datas.categoryId)) {
                categoryId = datas.categoryId;
            }
            if (!TextUtils.isEmpty(datas.productType)) {
                productType = datas.productType;
            }
            if (!TextUtils.isEmpty(datas.carLogoId)) {
                carLogoId = datas.carLogoId;
            }
            if (!TextUtils.isEmpty(datas.carSeriesId)) {
                carSeriesId = datas.carSeriesId;
            }
            if (!TextUtils.isEmpty(datas.carModelId)) {
                carModelId = datas.carModelId;
            }
            if (!TextUtils.isEmpty(datas.areaId)) {
                areaId = datas.areaId;
            }
            if (!TextUtils.isEmpty(datas.keywords)) {
                keyWords = datas.keywords;
            }
            if (!TextUtils.isEmpty(datas.Orderby)) {
                Orderby = datas.Orderby;
            }
            if (!TextUtils.isEmpty(datas.oem)) {
                oem = datas.oem;
            }
            if (!TextUtils.isEmpty(datas.vin)) {
                vin = datas.vin;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private static class CategoryChildViewHolder {
        TextView tvCategoryChild;
    }

    /**
     * Cached in the group row's tag so that recycled rows skip the findViewById calls.
     */
    private static class CategoryGroupViewHolder {
        ImageView ivArrow;
        ImageView ivCategoryIcon;
        TextView tvCategoryName;
    }

    /**
     * Stores the tapped second-level bean as the category of the activity intent's FilterBean,
     * with drawerType "category", creating the bean if the intent had none. putExtra changes the
     * activity's own intent, so later getIntent() calls see the choice; the right drawer is then
     * closed.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        JyjGoodsListActivity activity = (JyjGoodsListActivity) getActivity();
        // The first child of a group stands for the whole group. Its name is overwritten with the
        // name of its own group. The bean inside the adapter's list is
        // changed, so later binds of that row show the new name.
        JyjSecondCategoryBean.CategorySecondListBean items = (JyjSecondCategoryBean.CategorySecondListBean) expandableAdapter.getChild(groupPosition, childPosition);
        if (childPosition == 0) {
            items.name = ((JyjConditionBean.CategoryListBean) expandableAdapter.getGroup(groupPosition)).getName();
        }
        intent = getActivity().getIntent();
        FilterBean datas = (FilterBean) intent.getSerializableExtra("datas");
        if (datas == null) {
            datas = new FilterBean();
        }
        datas.drawerType = "category";
        datas.category = items;
        intent.putExtra("datas", datas);

        activity.getDrawerLayout().closeDrawer(Gravity.RIGHT);
        return false;
    }


    /**
     * Groups come from categoryArrayList and children from each group's
     * secondCategoryBeen.categoryList, which stays absent until initSecondCategory fills it.
     */
    private class CategoryExpandableAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            // Zero while categoryArrayList is null, that is, before the first successful load.
            int groupCount = 0;
            if (categoryArrayList != null)
                groupCount = categoryArrayList.size();
            YYLog.e(" -------------  groupCount---------------- " + groupCount);
            return groupCount;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // A group whose secondCategoryBeen or its list is null reports 0 children, so the list
            // shows nothing under it.
            int count = 0;
            JyjConditionBean.CategoryListBean categoryListBean = (JyjConditionBean.CategoryListBean) getGroup(groupPosition);
            if (null == categoryListBean || categoryListBean.secondCategoryBeen == null) {
            } else {
                List<JyjSecondCategoryBean.CategorySecondListBean> categoryList = categoryListBean.secondCategoryBeen.categoryList;
                if (categoryList != null) {
                    count = categoryList.size();
                    YYLog.e(" -------------  ChildrenCount---------------- " + groupPosition + " - - " + count);
                }
            }

            return count;

        }


        @Override
        public Object getGroup(int groupPosition) {
            YYLog.e(" -------------  getGroup---------------- " + groupPosition);
            // No range or null check; positions come from the list view and are bounded by
            // getGroupCount.
            Object object = categoryArrayList.get(groupPosition);
            return object;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {

            Object object = null;
            JyjConditionBean.CategoryListBean categoryListBean = (JyjConditionBean.CategoryListBean) getGroup(groupPosition);
            // secondCategoryBeen is dereferenced without a check, so this relies on
            // getChildrenCount having reported children for this group.
            List<JyjSecondCategoryBean.CategorySecondListBean> categoryList = categoryListBean.secondCategoryBeen.categoryList;
            if (categoryList != null) {
                YYLog.e(" -------------  getChild---------------- " + groupPosition + " -- -- " + childPosition + categoryList);
                object = categoryList.get(childPosition);
            }


            return object;
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions and hasStableIds is false, so ids are not tied to particular
            // beans.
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

            final JyjConditionBean.CategoryListBean cellData = (JyjConditionBean.CategoryListBean) getGroup(groupPosition);
            final String strName = cellData.getName();
            // The arrow's selected state follows isExpanded, so its drawable can reflect whether
            // the group is open.
            viewHolder.ivArrow.setSelected(isExpanded);
            String imagePath = cellData.getImgPath();
            viewHolder.tvCategoryName.setText(strName);
            // Loads the icon from imgPath into the row, passing image_default as the default
            // drawable.
            YYImageDownloader.downloadImage(imagePath, viewHolder.ivCategoryIcon, com.elleto.b2bautozimall.R.drawable.image_default);
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                                 View convertView, ViewGroup parent) {

            CategoryChildViewHolder childViewHolder;

            // Fetched before the row is recycled; a null bean leaves a reused row showing its
            // previous text.
            JyjSecondCategoryBean.CategorySecondListBean itemsBean = (JyjSecondCategoryBean.CategorySecondListBean) getChild(groupPosition, childPosition);
            if (convertView == null) {
                convertView = View.inflate(getActivity(), com.elleto.b2bautozimall.R.layout.category_child_item, null);
                childViewHolder = new CategoryChildViewHolder();
                childViewHolder.tvCategoryChild = (TextView) convertView.findViewById(com.elleto.b2bautozimall.R.id.tv_category_child);
                convertView.setTag(childViewHolder);
            } else {
                childViewHolder = (CategoryChildViewHolder) convertView.getTag();
            }

            if (itemsBean != null) {
                childViewHolder.tvCategoryChild.setText(itemsBean.name);
                // The bean is also kept as the TextView's tag.
                childViewHolder.tvCategoryChild.setTag(itemsBean);
            }

            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Every child is selectable; ExpandableListView needs this before it delivers
            // onChildClick.
            return true;
        }
    }



    /**
     * Records the tapped group in latestGroupPosition, categoryListBean and categoryName before
     * acting. An expanded group is collapsed. A collapsed one has its second level requested again
     * on every tap, even if it was loaded before.
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        latestGroupPosition = groupPosition;
        categoryListBean = categoryArrayList.get(groupPosition);
        String strId = categoryListBean.getId();
        categoryName = categoryListBean.getName();
        if (parent.isGroupExpanded(groupPosition)) {
            parent.collapseGroup(groupPosition);
        } else {
            initSecondCategory(strId);
        }
        // Returning false lets ExpandableListView apply its own expand or collapse toggle after
        // this handler.
        return false;
    }

    // 获取二级类目
    private void initSecondCategory(String strId) {
        // Snapshots are taken now. If group 2 is tapped and then group 5 before the first reply
        // arrives, the first reply still goes to group 2's bean and expands position 2.
        final JyjConditionBean.CategoryListBean targetBean = categoryListBean;
        final int targetPosition = latestGroupPosition;

        // Sends the tapped group's id with the same filters as loadAll; with no onError override
        // here, failures get only ProgressSubscriber's own handling.
        JyjHttpRequest.ApiJyjGetCategoryByParentId(JyjHttpParams.ApiJyjGetCategoryByParentId(strId, productType, carLogoId, carSeriesId, carModelId, areaId, keyWords, Orderby, vin, oem)).subscribe(new ProgressSubscriber<JyjSecondCategoryBean>(getActivity()) {
            @Override
            public void onNext(JyjSecondCategoryBean jyjSecondCategoryBean) {
                // Stored even when empty. Only a non-empty list refreshes the adapter and expands
                // the group that was tapped for this request.
                targetBean.secondCategoryBeen = jyjSecondCategoryBean;
                if (jyjSecondCategoryBean.categoryList != null && !jyjSecondCategoryBean.categoryList.isEmpty()) {

                    expandableAdapter.notifyDataSetChanged();

                    listViewMaintain.expandGroup(targetPosition);
                }
            }
        });
    }


}
