/*
 * Renders area filter chips and highlights the chip whose id matches the stored area id: orange
 * text with an orange border, versus gray text on a gray background.
 */
package com.lanretor.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanretor.model.FilterBean;
import com.elleto.b2bautozimall.R;

public class AreaAdapter extends BaseQuickAdapter<FilterBean, BaseViewHolder>{

    public AreaAdapter() {
        super(R.layout.mall_adapter_area_filter);
    }
    private String areaId = "";
    @Override
    protected void convert(BaseViewHolder helper, FilterBean item) {
        helper.setText(R.id.tv_areaname, item.name);
        // The comparison calls equals on item.id, so an item with a null id throws here.
        helper.setTextColor(R.id.tv_areaname, item.id.equals(areaId) ? ContextCompat.getColor(mContext, R.color.color_ff5428) :
        ContextCompat.getColor(mContext, R.color.color_737373));
        helper.setBackgroundRes(R.id.layout_foot, item.id.equals(areaId) ? R.drawable.rect_radius_org_border : R.drawable.rect_radius_gray_bg);
    }

    /**
     * This only stores the id; chip colours change once the adapter is notified and rebinds its
     * rows.
     */
    public void setAreaId(String areaId){
        this.areaId = areaId;
    }

    public String getAreaId(){
        return areaId;
    }
}
