/*
 * Binds purchase-record goods to rows, showing name, party, price and an image that falls back to
 * a placeholder on error. Arrival and stock details are not part of the goods item. They come from
 * a separate list of RdcBean.Rdc entries, added through addRdcs and matched by goods id while each
 * row is bound. The add-to-cart icon is registered as a child click, so BaseQuickAdapter reports
 * its taps to whatever child-click listener the owner sets.
 */
package com.daltatix.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanretor.model.RdcBean;
import com.elleto.b2bautozimall.R;
import com.elnelin.purchase.model.PurchaseRecordBean;

import java.util.ArrayList;

public class PartGoodAdapter extends BaseQuickAdapter<PurchaseRecordBean.ListBean, BaseViewHolder> {

    //无货、到货情况
    private ArrayList<RdcBean.Rdc> mRdcs = new ArrayList<>();

    public PartGoodAdapter() {
        super(R.layout.mall_adapter_part_good);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseRecordBean.ListBean item) {
        // Only the exact string "1" shows the flag; when it is shown, the name gets eight leading
        // spaces so its text leaves room for the flag.
        if ("1".equals(item.isGradeGoods)) {
            helper.setGone(R.id.tv_spec_flag, true);
            //有 specFlag 的时候,前面加空格
            helper.setText(R.id.tv_name, "        " + item.getGoodsInfo());
        } else {
            helper.setGone(R.id.tv_spec_flag, false);
            helper.setText(R.id.tv_name, item.getGoodsInfo());
        }
        helper.setText(R.id.tv_party, item.partyName);
        helper.setText(R.id.tv_price, item.getMemberPrice());
        Glide.with(mContext)
                .load(item.getGoodsImagePath())
                .apply(new RequestOptions()
                        .error(R.mipmap.placeholder))
                .into((ImageView) helper.getView(R.id.iv_good));

        // The no-match branch clears the arrival text and hides the count, so a recycled row keeps
        // no details from its earlier goods.
        RdcBean.Rdc rdc = getRdcById(item.getGoodsId());
        if (rdc != null) {
            helper.setText(R.id.tv_arrive_info, rdc.arrivalInfo);
            // The stock count is visible only when stockNumber is non-empty.
            helper.setGone(R.id.tv_count,!TextUtils.isEmpty(rdc.stockNumber));
            helper.setText(R.id.tv_count, rdc.stockNumber);
        } else {
            helper.setText(R.id.tv_arrive_info, "");
            helper.setGone(R.id.tv_count,false);
        }

        helper.addOnClickListener(R.id.iv_add_cart);
    }

    /**
     * Linear scan that returns the first entry whose sourceId equals the goods id, or null when
     * none matches.
     */
    private RdcBean.Rdc getRdcById(String goodId) {
        for (RdcBean.Rdc rdc : mRdcs) {
            if (rdc.sourceId.equals(goodId)) {
                return rdc;
            }
        }
        return null;
    }

    /**
     * Appends without removing duplicates, so for a repeated id the earlier entry is the one
     * getRdcById finds.
     */
    public void addRdcs(ArrayList<RdcBean.Rdc> res) {
        mRdcs.addAll(res);
    }

    /**
     * Returns the live list, so callers that change it change what later binds show.
     */
    public ArrayList<RdcBean.Rdc> getRdcs() {
        return mRdcs;
    }
}
