/*
 * A bottom-sheet dialog lets the user pick inquiry categories from a two-column grid. Selection is
 * stored in each bean's isSelected flag inside the list the caller passes in, so the caller's
 * beans change too. The select-all box and single taps flip these flags, and the grid is then
 * refreshed. The submit button wraps the selected beans in InquiryBean objects, opens the inquiry
 * screen and closes the dialog.
 */
package com.wellalix.dialog;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import base.lib.util.ToastUtils;

import com.wellalix.adapter.InquiryCateAdapter;
import com.wellalix.model.PartsListBean;
import com.flyco.animation.SlideEnter.SlideBottomEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.elleto.b2bautozimall.R;

import java.util.ArrayList;

import jyj.home.inquiry.JyjInquiryActivity;
import jyj.home.inquiry.model.InquiryBean;

import rx.Observable;

public class BottomInquiryDialog extends BottomBaseDialog<BottomInquiryDialog> {

    private InquiryCateAdapter mAdapter;
    private ArrayList<PartsListBean.PartsBean> mList;
    private ImageView mIvClose;
    private CheckBox mCbAll;
    private RecyclerView mRv;
    private TextView mTvGoInquiry;


    public BottomInquiryDialog(Context context, ArrayList<PartsListBean.PartsBean> list) {
        super(context);
        mList = list;
    }

    /**
     * Builds the views that setUiBeforShow wires up, so it must run first.
     */
    @Override
    public View onCreateView() {
        showAnim(new SlideBottomEnter());
        dismissAnim(new SlideBottomExit());
        View inflate = View.inflate(mContext, R.layout.mall_bottom_inquiry_dialog, null);
        mIvClose = (ImageView) inflate.findViewById(R.id.iv_close);
        mCbAll = (CheckBox) inflate.findViewById(R.id.cb_all);
        mRv = (RecyclerView) inflate.findViewById(R.id.recycler_view);
        mTvGoInquiry = (TextView) inflate.findViewById(R.id.tv_go_inquiry);
        mAdapter = new InquiryCateAdapter(mList);
        mRv.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRv.setHasFixedSize(true);
        mRv.setAdapter(mAdapter);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        mIvClose.setOnClickListener((v) -> dismiss());
        // Checking sets every flag and unchecking clears every flag, including ones set by single
        // taps. Item taps do not change the checkbox.
        mCbAll.setOnCheckedChangeListener((v, b) -> {
            if (b) {
                Observable.from(mList).subscribe((bean) -> {
                    bean.isSelected = true;
                });
            } else {
                Observable.from(mList).subscribe((bean) -> {
                    bean.isSelected = false;
                });
            }
            mAdapter.notifyDataSetChanged();

        });
        mTvGoInquiry.setOnClickListener((v) -> {
            // Keeps the selected beans in list order.
            ArrayList<PartsListBean.PartsBean> select = new ArrayList<>();
            for (PartsListBean.PartsBean bean : mList) {
                if (bean.isSelected) {
                    select.add(bean);
                }
            }
            if (select.size() > 0) {
                ArrayList<InquiryBean> inquiryBeans = new ArrayList<>();
                for (int i = 0; i < select.size(); i++) {
                    // Only the first InquiryBean gets true, so three picks give true, false,
                    // false.
                    inquiryBeans.add(new InquiryBean(select.get(i), i == 0));
                }
                JyjInquiryActivity.startActivity(
                        inquiryBeans,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "");
                dismiss();
            } else {
                // The dialog stays open when nothing is selected.
                ToastUtils.showToast("请选择询价分类");
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Flips one flag and redraws only that cell.
            mList.get(position).isSelected = !mList.get(position).isSelected;
            mAdapter.notifyItemChanged(position);
        });
    }
}
