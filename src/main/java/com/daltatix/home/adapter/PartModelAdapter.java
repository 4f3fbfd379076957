/*
 * Binds navigation entries to grid cells. An entry with a navigation id shows its own image and
 * name. An entry without one is drawn as an add button with fixed text and icon. Entries whose
 * imgUrl is "none" then get a local icon chosen by navigation name, and this later load replaces
 * whatever image the first branch set.
 */
package com.daltatix.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltatix.home.model.HomeBean;
import com.elleto.b2bautozimall.R;

public class PartModelAdapter extends BaseQuickAdapter<HomeBean.Navigation, BaseViewHolder> {

    public PartModelAdapter() {
        super(R.layout.mall_adapter_part_model);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.Navigation item) {
        // An empty or null navigationId marks the add-button cell.
        if (!TextUtils.isEmpty(item.navigationId)) {
            Glide.with(mContext).load(item.imgUrl).
                    apply(new RequestOptions().placeholder(R.mipmap.placeholder)).
                    into((ImageView) helper.getView(R.id.iv_img));
            helper.setText(R.id.tv_name, item.navigationName);
        } else {
            //添加按钮
            helper.setText(R.id.tv_name, "添加");
            helper.setImageResource(R.id.iv_img, R.mipmap.ic_home_add);
        }
        // Runs after the branch above, so for these entries the local icon replaces the image
        // requested from imgUrl.
        if ("none".equals(item.imgUrl)) {
            // Names other than the five listed leave resId at 0, and that 0 is what is passed to
            // Glide.
            int resId = 0;
            if ("油品".equals(item.navigationName)) {
                resId = R.drawable.icon_nav_oil;
            } else if ("蓄电池".equals(item.navigationName)) {
                resId = R.drawable.icon_nav_ev;
            } else if ("轮胎".equals(item.navigationName)) {
                resId = R.drawable.icon_nav_tyre;
            } else if ("滤清器".equals(item.navigationName)) {
                resId = R.drawable.icon_nav_filter;
            } else if ("化学品".equals(item.navigationName)) {
                resId = R.drawable.icon_nav_chemical;
            }
            Glide.with(mContext).load(resId).
                    apply(new RequestOptions().placeholder(R.mipmap.placeholder)).
                    into((ImageView) helper.getView(R.id.iv_img));
        }
    }
}
