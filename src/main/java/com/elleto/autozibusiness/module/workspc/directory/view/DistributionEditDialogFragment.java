/*
 * Lets the user change the distribution price and the settlement price of one row, then reports
 * both to the hosting activity. initViews reads the row and its shelf status from the arguments
 * and pre-fills both fields. On submit, the values are validated when the status equals
 * SHELF_STATUS_UP. They are then sent through the DirectoryGoodsEditListener that onAttach takes
 * from the host context.
 */
package com.elleto.autozibusiness.module.workspc.directory.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import base.lib.dialog.ScaleDialogFragment;
import base.lib.util.ToastUtils;
import base.lib.util.TxtUtils;

import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.module.workspc.directory.model.DistributionBean;
import com.elleto.autozibusiness.utils.RMB;

/**
 * Edit dialog for one distribution row. The row and its shelf status come in through the
 * constructor, which keeps them in the arguments, so that a recreated dialog has them too.
 */
@SuppressLint("ValidFragment")
public class DistributionEditDialogFragment extends ScaleDialogFragment implements View.OnClickListener {
    public static final String TAG = DistributionEditDialogFragment.class.getSimpleName();
    private DistributionBean.ListData bean;
    private EditText mDistributionEt;
    private EditText mDistributionSettleEt;
    private DirectoryGoodsEditListener mListener;
    /**
     * Compared with DirectoryActivity.SHELF_STATUS_UP on submit to decide whether prices are
     * checked.
     */
    private int shelftatus;

    /**
     * The framework needs this public no-argument constructor to recreate the fragment.
     */
    public DistributionEditDialogFragment() {
    }

    public DistributionEditDialogFragment(DistributionBean.ListData bean,int shelftatus){
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        args.putInt("shelftatus", shelftatus);
        setArguments(args);
    }

    @Override
    protected int getContentId() {
        return R.layout.dialog_distribution_edit;
    }

    @Override
    protected void initViews(View view) {
        bean = (DistributionBean.ListData) getArguments().getSerializable("bean");
        shelftatus = getArguments().getInt("shelftatus");
        mDistributionEt = view.findViewById(R.id.et_distributionPrice);
        mDistributionSettleEt = view.findViewById(R.id.et_distributionSettlePrice);
        mDistributionEt.setText(TxtUtils.empty(bean.distributionPrice));
        mDistributionSettleEt.setText(TxtUtils.empty(bean.distributionSettlePrice));
        // Both fields get the same RMB input filter, which applies while the user types.
        mDistributionEt.setFilters(new InputFilter[]{RMB.createInputFilter(8, 2)});
        mDistributionSettleEt.setFilters(new InputFilter[]{RMB.createInputFilter(8, 2)});
        view.findViewById(R.id.tv_submit).setOnClickListener(this);
        view.findViewById(R.id.iv_right).setOnClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement DirectoryGoodsEditListener; DirectoryActivity does, and any
        // other host makes the dialog throw on attach.
        if (context instanceof DirectoryGoodsEditListener) {
            mListener = (DirectoryGoodsEditListener) context;
        } else {
            throw new IllegalArgumentException("listener is null");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the host reference after detach, so the dialog does not keep the activity alive.
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right:
                dismiss();
                break;
            case R.id.tv_submit:
                String distributionPrice = mDistributionEt.getText().toString();
                String distributionSettlePrice = mDistributionSettleEt.getText().toString();
                // For any other status, both strings are sent as typed, even if they are empty.
                if(shelftatus==DirectoryActivity.SHELF_STATUS_UP){
                    try {
                        if(TextUtils.isEmpty(distributionPrice)){
                            ToastUtils.showToast("分销价不能为空");
                            return;
                        }
                        // An empty settlement price skips the comparison. With price "10",
                        // settlement "12" is rejected and "8" passes.
                        if(!TextUtils.isEmpty(distributionSettlePrice)&& Double.parseDouble(distributionSettlePrice)>Double.parseDouble(distributionPrice)){
                            ToastUtils.showToast("结算价不能大于分销价！");
                            return;
                        }
                    }catch (Exception e){
                        ToastUtils.showToast("数字格式不正确！");
                        return;
                    }
                }
                // This dialog cannot edit the store price, so the row's stored value is passed
                // back unchanged.
                mListener.onDistributionPriceChanged(bean.id, distributionPrice, distributionSettlePrice, bean.storePrice);
                dismiss();
                break;
        }
    }

    @Override
    protected float getScaleW() {
        return 0.8f;
    }

    @Override
    protected float getScaleH() {
        return 0.5f;
    }
}
