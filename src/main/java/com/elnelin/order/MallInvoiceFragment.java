/*
 * Shows a two-option invoice choice (need / no need) for the order confirmation screen and reports
 * the pick back to MallOrderConfirmActivity. newInstance stores the current choice in the
 * arguments bundle. onCreateView inflates the layout and binds the views with ButterKnife, then
 * initView highlights the stored option and registers click handling. onClick casts the host
 * activity to MallOrderConfirmActivity, so the fragment must be attached to that activity.
 */
package com.elnelin.order;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.autozi.autozierp.R;
import com.common.fragment.BaseFragment;

public class MallInvoiceFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.iv_add_cart)
    Button btLeft;
    @BindView(base.lib.R.id.scrPlugin)
    TextView tvTitle;
    @BindView(R.id.tv_check_refuse)
    LinearLayout layoutNeed;
    @BindView(R.id.et_storePrice)
    LinearLayout layoutNoNeed;
    @BindView(R.id.et_distributionSettlePrice)
    TextView tvNeed;
    @BindView(R.id.tv_submit)
    TextView tvNoNeed;
    @BindView(R.id.et_distributionPrice)
    ImageView ivNeed;
    @BindView(base.lib.R.id.dialog_layout)
    ImageView ivNoNeed;


    /**
     * The flag is kept in the arguments Bundle under "isNeed" so that initView can read it back;
     * getArguments() returns null for a fragment built without this factory.
     */
    public static MallInvoiceFragment newInstance(boolean isNeed) {

        Bundle args = new Bundle();
        args.putBoolean("isNeed", isNeed);
        MallInvoiceFragment fragment = new MallInvoiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewContent = View.inflate(getActivity(), com.elleto.b2bautozimall.R.layout.fragment_invoice, null);
        // Binding must come before initView, which dereferences the bound fields.
        ButterKnife.bind(this, viewContent);
        initView();
        return viewContent;

    }

    private void initView() {
        boolean isNeed = getArguments().getBoolean("isNeed");
        btLeft.setBackgroundResource(com.elleto.b2bautozimall.R.drawable.button_nav_left);
        tvTitle.setText("开票选择");
        // Only the currently chosen option gets the red text and the visible marker; the other
        // option keeps its layout defaults.
        if (isNeed) {
            tvNeed.setTextColor(getResources().getColor(com.elleto.b2bautozimall.R.color.bg_button_red_normal));
            ivNeed.setVisibility(View.VISIBLE);
        } else {
            tvNoNeed.setTextColor(getResources().getColor(com.elleto.b2bautozimall.R.color.bg_button_red_normal));
            ivNoNeed.setVisibility(View.VISIBLE);
        }
        setOnclickListener(this, layoutNeed, layoutNoNeed,btLeft);
    }


    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id, and ids that match no branch do nothing. Picking an
        // option only calls setIsNeed on the host; this method does not redraw the fragment's own
        // highlight.
        int i = view.getId();
        if (i == com.elleto.b2bautozimall.R.id.yy_navigation_bar_left_button) {
            ((MallOrderConfirmActivity) getActivity()).getDrawerLayout().closeDrawer(Gravity.RIGHT);

        } else if (i == com.elleto.b2bautozimall.R.id.layout_need) {
            ((MallOrderConfirmActivity) getActivity()).setIsNeed(true);

        } else if (i == com.elleto.b2bautozimall.R.id.layout_no_need) {
            ((MallOrderConfirmActivity) getActivity()).setIsNeed(false);

        }
    }
}
