/*
 * Shows a bottom-sheet dialog in which the user picks one alternative payment type for part of an
 * order, then reports that choice to a caller-supplied listener. The constructor stores the order
 * JSON; onCreateView builds the list from its "paymentList" through PayTypeAdapter and fills in
 * the money and remark texts from the same object. setUiBeforShow then attaches handlers to views
 * found in onCreateView, so it depends on that method having run first. Item clicks keep exactly
 * one row selected, and Confirm reads that row back out of the adapter's data.
 */
package com.elnelin.order.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.lib.util.ToastUtils;
import base.lib.util.TxtUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.animation.SlideEnter.SlideBottomEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.elleto.b2bautozimall.R;
import com.yy.libs.org.json.JSONObject;

import rx.Observable;

public class ChoosePayTypeDialog extends BottomBaseDialog<ChoosePayTypeDialog> {

    private ImageView mIvClose;
    private RecyclerView mRecyclerView;
    private TextView mTvConfirm;
    private TextView mTvTotalMoney;
    private TextView mTvLzjdMoney;
    private TextView mTvOtherMoney;
    private TextView mTvTxt;
    private TextView mTvReson;
    private LinearLayout mLayoutOtherMoney;
    private OnConfirmListener mListener;
    private PayTypeAdapter mPayTypeAdapter;
    private JSONObject mJSONObject;
    /**
     * Starts empty and is overwritten on each Confirm press only when a selected row exists; with
     * an empty list it stays "" and is passed to the listener as is.
     */
    String alternativePayment = "";
    /**
     * Compared with "3" to choose the notice wording below.
     */
    private String activityType;

    public ChoosePayTypeDialog(Context context, JSONObject jsonObject, String activitType) {
        super(context);
        this.mJSONObject = jsonObject;
        this.activityType = activitType;
    }

    @Override
    public View onCreateView() {
        showAnim(new SlideBottomEnter());
        dismissAnim(new SlideBottomExit());
        View inflate = View.inflate(mContext, R.layout.mall_bottom_pay_type_dialog, null);
        mRecyclerView = (RecyclerView) inflate.findViewById(R.id.recycler_view);
        mIvClose = (ImageView) inflate.findViewById(R.id.iv_close);
        mTvConfirm = (TextView) inflate.findViewById(R.id.tv_confirm);
        mTvTotalMoney = (TextView) inflate.findViewById(R.id.tv_total_money);
        mTvLzjdMoney = (TextView) inflate.findViewById(R.id.tv_lzjd_money);
        mTvOtherMoney = (TextView) inflate.findViewById(R.id.tv_other_money);
        mLayoutOtherMoney = (LinearLayout) inflate.findViewById(R.id.layout_other_money);
        mTvTxt = (TextView) inflate.findViewById(R.id.tv_txt);
        mTvReson = (TextView) inflate.findViewById(R.id.tv_reson);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);

        mPayTypeAdapter = new PayTypeAdapter();
        mPayTypeAdapter.setData(mJSONObject);
        mRecyclerView.setAdapter(mPayTypeAdapter);

        // When at least one payment type survives filtering, the alternative-amount block is
        // shown; otherwise the notice text takes its place, so exactly one of the two is visible.
        mLayoutOtherMoney.setVisibility(mPayTypeAdapter.getData().size() > 0 ? View.VISIBLE : View.GONE);
        mTvTxt.setVisibility(mPayTypeAdapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
        // "3" picks the wording that sends items back to the inquiry list; any other value,
        // including null, picks the purchase-list wording.
        mTvTxt.setText(TxtUtils.equals(activityType, "3") ? "确定提交订单后，部分商品需回到询价单中重新下单！" : "确定提交订单后，部分商品需回到进货单中重新下单！");

        // The total comes from the nested "shoppingCartGroup" object, while the other two amounts
        // are read from the top level; all are inserted as strings into the rmb_text format.
        mTvTotalMoney.setText(mContext.getResources().getString(R.string.rmb_text, mJSONObject.getJSONObject("shoppingCartGroup").stringForKey("totalMoney")));
        mTvLzjdMoney.setText(mContext.getResources().getString(R.string.rmb_text, mJSONObject.stringForKey("firstPayMoney")));
        mTvOtherMoney.setText(mContext.getResources().getString(R.string.rmb_text, mJSONObject.stringForKey("otherPayMoney")));
        mTvReson.setText(mJSONObject.stringForKey("otherPayRemark"));
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        mIvClose.setOnClickListener(v -> dismiss());

        mTvConfirm.setOnClickListener(v -> {
            if (mListener != null) {
                // Because the item handler leaves at most one row selected, this copies that row's
                // paymentType; if several were selected, the last one would win.
                Observable.from(mPayTypeAdapter.getData())
                        .filter(payTypeBean -> payTypeBean.isSelected)
                        .subscribe(payTypeBean -> alternativePayment = payTypeBean.paymentType);
                // Blocks confirmation only when there are options to choose from and none is
                // chosen; with an empty list, the listener receives "" as the payment type.
                if (mPayTypeAdapter.getData().size() > 0 && TextUtils.isEmpty(alternativePayment)) {
                    ToastUtils.showToast("请选择支付方式");
                } else {
                    mListener.onConfirm(alternativePayment, mJSONObject.stringForKey("alternativeGoodsAttrId"));
                }
            }
        });

        // Single-choice behaviour: every row is cleared, the clicked row is marked, and the whole
        // list is redrawn so the old tick disappears.
        mPayTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            Observable.from(mPayTypeAdapter.getData())
                    .subscribe(payTypeBean -> payTypeBean.isSelected = false);
            mPayTypeAdapter.getData().get(position).isSelected = true;
            mPayTypeAdapter.notifyDataSetChanged();
        });
    }

    public void setListener(OnConfirmListener listener) {
        this.mListener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm(String paymentType, String alternativeGoodsAttrId);
    }
}
