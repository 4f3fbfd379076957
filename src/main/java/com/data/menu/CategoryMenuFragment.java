/*
 * Shows a two-tab expandable category menu inside the drawer of the car data page. Each tab first
 * fetches its top groups (parent "0", level "1") into mData. Tab 0 uses the wearing-category
 * request and tab 1 the part-category request. A group with no children loaded fetches its level
 * "2" children when tapped. Those children are written into that group's bean, and the shared
 * adapter redraws from mData. Tapping a child or the all cell opens QueryResultActivity with the
 * car model id and name taken from the host page found by host().
 */
package com.data.menu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import base.lib.util.NavBarUtils;
import base.lib.util.ToastUtils;

import com.base.BaseFragment;
import com.data.CarDataQueryFragment;
import com.data.QueryResultActivity;
import com.data.model.CategoryListBean;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;
import com.elleto.b2bautozimall.R;
import com.elleto.b2bautozimall.databinding.FragmentCategoryMenuBinding;
import com.yy.common.util.YYImageDownloader;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;

import rx.Observable;

public class CategoryMenuFragment extends BaseFragment<FragmentCategoryMenuBinding> implements ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener {

    /**
     * The order of these titles sets the tab index that switchPages receives: the first title is
     * tab 0.
     */
    private ArrayList<String> mTitles = new ArrayList<>();
    /**
     * Read by the adapter and both click handlers. A level-1 reply replaces it whole; a level-2
     * reply fills the categoryList of one of its groups.
     */
    List<CategoryListBean.CategoryBean> mData = new ArrayList<>();
    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
    CategoryExpandableAdapter mAdapter;
    /**
     * Decides which request a tab switch or group tap sends, and which level-1 replies may replace
     * mData.
     */
    private int mIndex = 0;//0：易损品，1：配件

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_category_menu;
    }

    @Override
    protected void initViews() {
        mTitles.add("易损件");
        mTitles.add("车型件");
        // Titles must be added before this call so that tab indexes line up with switchPages.
        NavBarUtils.setClickTabs(mFragmentContainerHelper, true, mBinding.magicIndicator, mTitles, index -> switchPages(index));

        // The car data page that owns the drawer is found by host().
        mBinding.buttonLeft.setOnClickListener(v ->
                host()
                        .getDrawerLayout().closeDrawer(Gravity.RIGHT));

        // The adapter reads the mData field on every call. Reassigning mData and calling
        // notifyDataSetChanged is therefore enough to show a new list.
        mAdapter = new CategoryExpandableAdapter();
        mBinding.listviewMaintain.setAdapter(mAdapter);
        mBinding.listviewMaintain.setOnChildClickListener(this);
        mBinding.listviewMaintain.setOnGroupClickListener(this);

        // Unlike onChildClick, this opens the query even when carModelId is empty, and it sends an
        // empty productId.
        mBinding.cellOrderAll.setOnClickListener(v -> {
            String carModelId = host().getCarModelId();
            String carModelName = host().getCarModelName();

            Intent intent = new Intent(getContext(), QueryResultActivity.class);
            intent.putExtra("carModelId", carModelId);
            intent.putExtra("carModelName", carModelName);
            intent.putExtra("productId", "");
            intent.putExtra("Type", "category");
            getActivity().startActivity(intent);
        });

        // The first load matches the starting mIndex of 0.
        getWearingDatas("0", "1");
    }

    /**
     * mIndex is set before the request so the reply guard sees the new tab. The old groups stay on
     * screen until the reply arrives.
     */
    private void switchPages(int index) {
        mIndex = index;
        if (index == 0) {
            getWearingDatas("0", "1");
        } else {
            getPartDatas("0", "1");
        }
    }

    /**
     * Level "1" with parent "0" fetches top groups; level "2" with a group id fetches that group's
     * children.
     */
    private void getWearingDatas(String parentId, String level) {
        HttpRequest.wearingCategoryList(HttpParams.categoryList(parentId, level))
                .subscribe(new ProgressSubscriber<CategoryListBean>(getActivity()) {
                    @Override
                    public void onNext(CategoryListBean categoryListBean) {
                        // A missing reply or list leaves mData unchanged and skips the redraw.
                        if (categoryListBean == null || categoryListBean.categoryList == null) {
                            return;
                        }
                        // Level "2" attaches children to the group whose id equals parentId. If no
                        // group has that id, for example after a tab switch, the reply is dropped.
                        // Any other level replaces the whole group list while tab 0 is still selected.
                        if ("2".equals(level)) {
                            Observable.from(mData)
                                    .filter(categoryBean -> TextUtils.equals(categoryBean.id, parentId))
                                    .subscribe(categoryBean -> {
                                        categoryBean.categoryList = categoryListBean.categoryList;
                                    });
                        } else if (mIndex == 0) {
                            mData = categoryListBean.categoryList;
                        }
                        // This runs even when a level-2 reply matched no group, which only redraws
                        // the same data.
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Same flow as getWearingDatas, but with the part-category request, and a level-1 reply is
     * applied only while tab 1 is selected.
     */
    private void getPartDatas(String parentId, String level) {
        HttpRequest.partCategoryList(HttpParams.categoryList(parentId, level))
                .subscribe(new ProgressSubscriber<CategoryListBean>(getActivity()) {
                    @Override
                    public void onNext(CategoryListBean categoryListBean) {
                        if (categoryListBean == null || categoryListBean.categoryList == null) {
                            return;
                        }

                        if ("2".equals(level)) {
                            Observable.from(mData)
                                    .filter(categoryBean -> TextUtils.equals(categoryBean.id, parentId))
                                    .subscribe(categoryBean -> {
                                        categoryBean.categoryList = categoryListBean.categoryList;
                                    });
                        } else if (mIndex == 1) {
                            mData = categoryListBean.categoryList;
                        }

                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // A child can only be tapped in a group whose categoryList has been filled, because
        // getChildrenCount reports 0 while it is null.
        CategoryListBean.CategoryBean bean = mData.get(groupPosition).categoryList.get(childPosition);

        String carModelId = host().getCarModelId();
        String carModelName = host().getCarModelName();

        // With no model chosen, a toast is shown and nothing opens.
        if (TextUtils.isEmpty(carModelId)) {
            ToastUtils.showToast("请先选择车型！");
            return false;
        }

        Intent intent = new Intent(getContext(), QueryResultActivity.class);
        intent.putExtra("carModelId", carModelId);
        intent.putExtra("carModelName", carModelName);
        intent.putExtra("productId", bean.productId);
        intent.putExtra("Type", "category");
        getActivity().startActivity(intent);
        // Returning false leaves the list's default child-click handling in place.
        return false;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Children are fetched only while categoryList is null. Once a reply sets it, even to an
        // empty list, later taps do not fetch again.
        CategoryListBean.CategoryBean bean = mData.get(groupPosition);
        if (bean.categoryList == null) {
            if (mIndex == 0) {
                getWearingDatas(bean.id, "2");
            } else {
                getPartDatas(bean.id, "2");
            }
        }
        // Returning false lets the group expand at once with zero children; it fills in when the
        // reply triggers notifyDataSetChanged.
        return false;
    }

    /**
     * Kept in the row view's tag so recycled rows skip the findViewById lookups.
     */
    private static class CategoryGroupViewHolder {
        ImageView ivCategoryIcon;
        TextView tvCategoryName;
        ImageView ivArrow;
    }

    private static class CategoryChildViewHolder {
        TextView tvCategoryChild;
    }

    class CategoryExpandableAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            return mData.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // A null categoryList counts as 0, so groups whose children are not yet loaded still
            // render.
            return mData.get(groupPosition).categoryList == null ? 0 : mData.get(groupPosition).categoryList.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            // Always null; the view and click methods read mData by position instead.
            return null;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return null;
        }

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
            // Ids are positions, which change whenever a level-1 reply replaces mData.
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            CategoryGroupViewHolder viewHolder;
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.category_group_item, null);
                viewHolder = new CategoryGroupViewHolder();
                viewHolder.ivCategoryIcon = (ImageView) convertView.findViewById(R.id.imageview_select);
                viewHolder.tvCategoryName = (TextView) convertView.findViewById(R.id.textview_label);
                viewHolder.ivArrow = (ImageView) convertView.findViewById(R.id.iv_arrow);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (CategoryGroupViewHolder) convertView.getTag();
            }

            final CategoryListBean.CategoryBean categoryBean = mData.get(groupPosition);
            // The arrow's selected state tracks whether the group is expanded.
            viewHolder.ivArrow.setSelected(isExpanded);
            viewHolder.tvCategoryName.setText(categoryBean.name);
            YYImageDownloader.downloadImage(categoryBean.imgPath, viewHolder.ivCategoryIcon, R.drawable.image_default);
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // The list only asks for children a group has, so categoryList is non-null here.
            final CategoryListBean.CategoryBean categoryBean = mData.get(groupPosition).categoryList.get(childPosition);
            CategoryChildViewHolder childViewHolder;
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.category_child_item, null);
                childViewHolder = new CategoryChildViewHolder();
                childViewHolder.tvCategoryChild = (TextView) convertView.findViewById(R.id.tv_category_child);
                convertView.setTag(childViewHolder);
            } else {
                childViewHolder = (CategoryChildViewHolder) convertView.getTag();
            }
            childViewHolder.tvCategoryChild.setText(categoryBean.name);
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

    /**
     * The car data page: at fragment_car_data_query in CarDataQueryActivity, or MainActivity's tab
     * tagged "数据", where nothing stands at that id.
     */
    private CarDataQueryFragment host() {
        // The lookup runs on every call rather than being cached, so it finds whichever car data
        // page is currently attached.
        Fragment page = getActivity().getSupportFragmentManager().findFragmentById(R.id.fragment_car_data_query);
        return (CarDataQueryFragment) (page != null ? page : getActivity().getSupportFragmentManager().findFragmentByTag("数据"));
    }

    /**
     * The arguments bundle is empty; initViews loads everything.
     */
    public static CategoryMenuFragment newInstance() {
        Bundle args = new Bundle();
        CategoryMenuFragment fragment = new CategoryMenuFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
