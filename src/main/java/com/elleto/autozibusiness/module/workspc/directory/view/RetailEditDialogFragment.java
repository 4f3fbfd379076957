/*
 * Shows a dialog for editing one retail catalogue row's settle price, tax-inclusive sale price and
 * non-tax price. The row and shelf status travel in the fragment arguments, and initViews reads
 * them back, fills the three fields and sets their input filters. The host activity must implement
 * DirectoryGoodsEditListener, which onAttach enforces. On submit, the entered texts go to that
 * listener and the dialog closes. The close icon dismisses without notifying anyone.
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
import com.elleto.autozibusiness.module.workspc.directory.model.RetailBean;
import com.elleto.autozibusiness.utils.RMB;

@SuppressLint("ValidFragment")
public class RetailEditDialogFragment extends ScaleDialogFragment implements View.OnClickListener {

    /**
     * Tag under which the dialog is shown in the fragment manager, as DirectoryVm does.
     */
    public static final String TAG = RetailEditDialogFragment.class.getSimpleName();
    private EditText mPriceEt;
    private EditText mTaxPrice;
    private EditText mNoTaxPrice;
    private DirectoryGoodsEditListener mListener;
    /**
     * bean and shelftatus are read from the arguments in initViews, not in the constructor, so
     * they stay null and 0 until the view is built.
     */
    private RetailBean.ListData bean;
    private int shelftatus;

    /**
     * When the fragment is recreated it is built through this constructor, and the arguments set
     * earlier are restored, so initViews still finds them.
     */
    public RetailEditDialogFragment() {
    }

    /**
     * The shelf status decides whether the entered prices are validated on submit. Only 2 triggers
     * the checks. Both are kept in the arguments, so that a recreated dialog has them too.
     */
    public RetailEditDialogFragment(RetailBean.ListData bean, int shelftatus) {
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        args.putInt("shelftatus", shelftatus);
        setArguments(args);
    }

    @Override
    protected int getContentId() {
        return R.layout.dialog_retail_edit;
    }

    @Override
    protected void initViews(View view) {
        // initViews needs arguments holding both keys, so the dialog must come from the
        // two-argument constructor.
        bean = (RetailBean.ListData) getArguments().getSerializable("bean");
        shelftatus = getArguments().getInt("shelftatus");
        mPriceEt = (EditText) view.findViewById(R.id.et_price);
        mTaxPrice = (EditText) view.findViewById(R.id.et_tax_price);
        mNoTaxPrice = (EditText) view.findViewById(R.id.et_no_tax_price);
        mPriceEt.setText(TxtUtils.empty(bean.settlePrice));
        mTaxPrice.setText(TxtUtils.empty(bean.salePrice));
        mNoTaxPrice.setText(TxtUtils.empty(bean.nonTaxPrice));
        // Each field gets its own filter instance built with the same arguments.
        mPriceEt.setFilters(new InputFilter[]{RMB.createInputFilter(8, 2)});
        mTaxPrice.setFilters(new InputFilter[]{RMB.createInputFilter(8, 2)});
        mNoTaxPrice.setFilters(new InputFilter[]{RMB.createInputFilter(8, 2)});
        view.findViewById(R.id.tv_submit).setOnClickListener(this);
        view.findViewById(R.id.iv_right).setOnClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the listener fails here, at attach time, so onClick can rely on mListener
        // being set between attach and detach.
        if (!(context instanceof DirectoryGoodsEditListener))
            throw new IllegalArgumentException("listener is null");
        this.mListener = (DirectoryGoodsEditListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.mListener = null;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right:
                dismiss();
                break;
            case R.id.tv_submit:
                String settlePrice = mPriceEt.getText().toString();
                String salePrice = mTaxPrice.getText().toString();
                String nonTaxPrice = mNoTaxPrice.getText().toString();
                // Worked cases for shelf status 2: sale and non-tax both empty is rejected. Sale
                // "10" with settle "12" is rejected because 12 > 10. Sale empty with non-tax "5"
                // passes, since every comparison needs a sale price and nothing is parsed. A value
                // that fails to parse shows the format toast, and the dialog stays open.
                if (shelftatus == 2) {
                    try {
                        if (TextUtils.isEmpty(nonTaxPrice) && TextUtils.isEmpty(salePrice)) {
                            ToastUtils.showToast("零售价不能为空！");
                            return;
                        }
                        if (!TextUtils.isEmpty(salePrice)) {
                            if (!TextUtils.isEmpty(settlePrice) && Double.parseDouble(settlePrice) > Double.parseDouble(salePrice)) {
                                ToastUtils.showToast("结算价不能大于零售价！");
                                return;
                            }
                            if (!TextUtils.isEmpty(nonTaxPrice) && (!TextUtils.isEmpty(nonTaxPrice) && Double.parseDouble(nonTaxPrice) > Double.parseDouble(salePrice))) {
                                ToastUtils.showToast("不含税价不能大于含税价！");
                                return;
                            }
                        }
                    } catch (Exception e) {
                        ToastUtils.showToast("数字格式不正确！");
                        return;
                    }
                }

                // The raw strings are passed in the order sale, settle, non-tax, and any of them
                // may be empty when the checks were skipped.
                mListener.onRetailPriceChanged(bean.id, salePrice, settlePrice, nonTaxPrice);
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Width and height factors handed to ScaleDialogFragment: 0.8 and 0.7.
     */
    @Override
    protected float getScaleW() {
        return 0.8f;
    }

    @Override
    protected float getScaleH() {
        return 0.7f;
    }
}
