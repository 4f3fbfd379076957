/*
 * Shows car brands grouped under a heading, as an expandable list. Each CarLogoBean group gets a
 * header showing its firstWord and exactly one child row. That child row embeds a non-scrolling
 * grid of the group's whole carLogoList. Taps on grid cells go through the optional ModelCallBack,
 * which receives the group position and the tapped cell index. The adapter keeps the list passed
 * to the constructor as its data, not a copy of it.
 */
package com.ixlevia.repair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.autozi.commonwidget.AppNoScrollGridView;
import com.ixlevia.repair.model.CarLogoBean;
import com.elleto.b2bautozimall.R;

import java.util.ArrayList;

public class CarModelAdapter extends BaseExpandableListAdapter {
    private final Context mContext;
    private final LayoutInflater mInflater;
    private ArrayList<CarLogoBean> carLogoBeans;
    private ModelCallBack mModelCallBack;


    public CarModelAdapter(Context context, ArrayList<CarLogoBean> carLogoBeans) {
        this.mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.carLogoBeans = carLogoBeans;
    }

    @Override
    public int getGroupCount() {
        return carLogoBeans.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group has exactly one child row, because that row holds the grid for the whole
        // group, so childPosition is always 0 here.
        return 1;
    }

    @Override
    public CarLogoBean getGroup(int groupPosition) {
        return carLogoBeans.get(groupPosition);
    }

    @Override
    public ArrayList<CarLogoBean.CarLogoList> getChild(int groupPosition, int childPosition) {
        // childPosition is ignored. The single child row needs the group's whole logo list to fill
        // its grid.
        return carLogoBeans.get(groupPosition).carLogoList;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every group and child id is 0. hasStableIds returns false, so the list does not rely on
        // these ids.
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.fitting_category_all_child_item, null);
            textView = convertView.findViewById(R.id.textView_category_all_child);
            // The TextView is kept as the view's tag so recycled headers skip findViewById. The
            // else branch casts the tag, so it needs every group view to be made by this branch.
            convertView.setTag(textView);
        } else {
            textView = (TextView) convertView.getTag();
        }
        CarLogoBean carLogoBean = getGroup(groupPosition);
        String title = carLogoBean.firstWord;
        textView.setText(title);
        return convertView;
    }


    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.common_grid_item, parent, false);
        }
        final ArrayList<CarLogoBean.CarLogoList> carLogoLists = getChild(groupPosition, childPosition);
        convertView.setTag(carLogoLists);
        //获得GridView实例
        AppNoScrollGridView gridView = convertView.findViewById(R.id.gridview);
        // A new grid adapter is built on every bind, including for recycled rows, so the grid
        // always shows the current group's list.
        GridViewAdapter gridAdapter = new GridViewAdapter(mContext, carLogoLists, gridView);
        gridView.setAdapter(gridAdapter);
        // Tag 0 makes GridViewAdapter use its plain cell layout, with no back image.
        gridAdapter.setTag(0);
        gridView.setOnItemClickListener((parent1, view, position, id) -> {
            // GridViewAdapter pads the grid to whole rows of 4, and this check ignores taps on the
            // blank padding cells. For example, 5 logos give 8 cells, and taps on positions 5 to 7
            // are dropped.
            if (mModelCallBack != null && position + 1 <= carLogoLists.size()) {
                mModelCallBack.onGrideItemClick(groupPosition, position);
            }
        });
        return convertView;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are not selectable as list items; taps are handled by the grid's own item
        // listener set in getChildView.
        return false;
    }

    /**
     * The click listener reads this field at tap time, so the callback can be set after rows are
     * bound.
     */
    public void setModelCallBack(ModelCallBack modelCallBack) {
        this.mModelCallBack = modelCallBack;
    }

    public interface ModelCallBack {
        /**
         * childPosition receives the grid cell index within the group's logo list, not a child-row
         * position.
         */
        void onGrideItemClick(int groupPosition, int childPosition);
    }
}
