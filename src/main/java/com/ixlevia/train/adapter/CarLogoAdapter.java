/*
 * Supplies an expandable list whose groups come from a list of CarLogoBean, where each group shows
 * its firstWord as a header and each child shows a name and an image loaded with Glide. The list
 * is kept by reference, so the owner fills it and then calls notifyDataSetChanged. A click on a
 * child row's inner layout goes to an optional ModelCallBack with the group and child positions,
 * because the list's own child selection is turned off.
 */
package com.ixlevia.train.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixlevia.repair.model.CarLogoBean;
import com.elleto.b2bautozimall.R;

import java.util.ArrayList;

/**
 * @description 车辆品牌Adapter
 */
public class CarLogoAdapter extends BaseExpandableListAdapter {

    private final Context mContext;
    private final LayoutInflater mInflater;
    /**
     * The constructor keeps the caller's list rather than copying it, so later additions by the
     * owner show up after notifyDataSetChanged; each group's carLogoList holds its children.
     */
    private ArrayList<CarLogoBean> carLogoBeans;
    /**
     * Stays null until setModelCallBack is called, and clicks are dropped while it is null.
     */
    private ModelCallBack mModelCallBack;//车辆点击回调

    public CarLogoAdapter(Context context, ArrayList<CarLogoBean> carLogoBeans) {
        mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.carLogoBeans = carLogoBeans;
    }

    @Override
    public int getGroupCount() {
        return carLogoBeans.size();
    }

    @Override
    public int getChildrenCount(final int groupPosition) {
        // A group's child count is the size of that group's carLogoList, so getChild accepts
        // indexes from 0 to size - 1.
        return carLogoBeans.get(groupPosition).carLogoList.size();
    }

    @Override
    public CarLogoBean getGroup(int groupPosition) {
        return carLogoBeans.get(groupPosition);
    }

    @Override
    public CarLogoBean.CarLogoList getChild(int groupPosition, int childPosition) {
        return carLogoBeans.get(groupPosition).carLogoList.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every group and child reports id 0, and hasStableIds returns false, so the list cannot
        // use ids to tell rows apart.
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
        TextView textView_category_all_child;
        // Header rows reuse convertView and keep the TextView in the view's tag, so findViewById
        // runs only when a header is first inflated.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.fitting_category_all_child_item, null);
            textView_category_all_child = (TextView) convertView.findViewById(R.id.textView_category_all_child);
            convertView.setTag(textView_category_all_child);
        } else {
            textView_category_all_child = (TextView) convertView.getTag();
        }
        String title = getGroup(groupPosition).firstWord;
        textView_category_all_child.setText(title);
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Child rows are inflated fresh on every call instead of reusing convertView, so each row
        // gets its own listener bound to its own positions.
        View view = mInflater.inflate(R.layout.mall_adapter_car_logo, parent, false);
        TextView tvCarName = (TextView) view.findViewById(R.id.tv_car_name);
        ImageView ivCarLogo = (ImageView) view.findViewById(R.id.iv_car_logo);
        LinearLayout layoutCar = (LinearLayout) view.findViewById(R.id.layout_car);
        CarLogoBean.CarLogoList logoList = getChild(groupPosition, childPosition);
        tvCarName.setText(logoList.logoName);
        // The placeholder image shows until the image at logoUrl has loaded.
        Glide.with(mContext).load(logoList.logoUrl).apply(new RequestOptions().placeholder(R.mipmap.placeholder)).into(ivCarLogo);

        // The listener sits on layoutCar rather than on the row, and it captures the final group
        // and child positions from this call.
        layoutCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mModelCallBack != null){
                    mModelCallBack.onClick(groupPosition, childPosition);
                }
            }
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false means the list's own child-click handling does not run, so a brand
        // choice reaches the owner only through ModelCallBack.
        return false;
    }

    public void setModelCallBack(ModelCallBack modelCallBack) {
        mModelCallBack = modelCallBack;
    }

    /**
     * Receives the same group and child indexes that getChild takes, so the owner can look up the
     * clicked entry in its own list.
     */
    public interface ModelCallBack {
        void onClick(int groupPosition, int childPosition);
    }

}
