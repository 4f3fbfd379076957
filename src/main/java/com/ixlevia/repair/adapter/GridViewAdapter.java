/*
 * Backs a grid of car logo cells from a CarLogoList list. The cell count is padded up to whole
 * rows of four so the last row is filled with blank cells. The public tag field picks one of three
 * cell layouts. With tag 0 no back image is used. With other values the back image is shown on
 * real cells and hidden on padding cells. getItem returns an empty placeholder for padding
 * positions, so lookups past the list do not fail.
 */
package com.ixlevia.repair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlevia.repair.model.CarLogoBean;
import com.elleto.b2bautozimall.R;
import com.yy.common.util.YYImageDownloader;
import com.yy.common.util.YYLog;

import java.util.ArrayList;

public class GridViewAdapter extends BaseAdapter {
    private ArrayList<CarLogoBean.CarLogoList> list;
    protected LayoutInflater mInflater;
    /**
     * 0 selects the plain cell layout, 1 the second layout and any other value the third. Set it
     * before the grid first draws, because a recycled cell keeps the layout it was first inflated
     * with.
     */
    public int tag;

    public GridViewAdapter(Context mContext, ArrayList<CarLogoBean.CarLogoList> list, GridView mGridView) {
        this.list = list;
        this.mInflater = LayoutInflater.from(mContext);
    }


    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    @Override
    public int getCount() {
        // round up to a full row of 4 cells, at least one row
        int l = list.size();
        // Traced: 0 items give 4, 3 give 4, 4 give 4 (remainder 0), 5 give 8 (5 - 1 + 4), and 8
        // give 8.
        int a = l % 4;
        if (l < 4) {
            l = 4;
        } else if (a != 0) {
            l = l - a + 4;
        }

        return l;
    }

    @Override
    public CarLogoBean.CarLogoList getItem(int position) {
        // Padding positions get a new empty item instead of throwing IndexOutOfBoundsException.
        return list.size() > position ? list.get(position) : new CarLogoBean.CarLogoList();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout is chosen only when inflating a new cell. Recycled views are reused whatever
        // layout they came from.
        if (getTag() == 0) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.search_fragment_gridview_cell_item, parent, false);
            }
        } else if (getTag() == 1) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.search_fragment_gridview_cell_item1, parent, false);
            }
        } else {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.search_fragment_gridview_cell_item2, parent, false);
            }
        }
        YYLog.i(" --- getTag() = " + getTag());
        ImageView imageView = convertView.findViewById(R.id.image_search_logo);
        TextView mTextViewCounts = convertView.findViewById(R.id.textview_search_name);
        // Names are limited to one line so every cell in a row keeps the same height.
        mTextViewCounts.setMaxLines(1);
        if (position < list.size()) {
            CarLogoBean.CarLogoList homePageMallGoodsModel = getItem(position);
            // This view tag holds the bound item and is separate from the adapter's own tag field.
            convertView.setTag(homePageMallGoodsModel);
            mTextViewCounts.setText(homePageMallGoodsModel.logoName);
            YYImageDownloader.downloadImage(homePageMallGoodsModel.logoUrl, imageView);
            // Only the layouts for non-zero tags contain image_search_logo_back. With tag 0 the
            // lookup is skipped, because it would return null.
            if (getTag() != 0) {
                ImageView imageBack = convertView.findViewById(R.id.image_search_logo_back);
                imageBack.setVisibility(View.VISIBLE);
            }
        } else {
            // Padding cells hide the back image and clear the name so they show as blank.
            if (getTag() != 0) {
                ImageView imageBack = convertView.findViewById(R.id.image_search_logo_back);
                imageBack.setVisibility(View.GONE);
            }
            mTextViewCounts.setText("");
        }
        return convertView;
    }


}
