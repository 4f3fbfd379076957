package com.elnelin.invoice;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.fragment.BaseFragment;
import com.elleto.b2bautozimall.R;

/**
 * One page of the invoice manager: type 0 未开票, 2 开票中, 1 已开票. Nothing in the code says
 * how a page lists its invoices, so it shows the empty page and keeps the filter it is given.
 */
public class OrderInvoiceFragment extends BaseFragment {

    private static final String ARG_TYPE = "type";
    private String mFilter = "";

    public static OrderInvoiceFragment newInstance(int type) {
        OrderInvoiceFragment fragment = new OrderInvoiceFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.elnelin_activity_plain, container, false);
    }

    /**
     * The drawer's filter (全部 "", 油品, 非油品 as the view's tag) for the next load.
     */
    public void loadInvoiceList(String type) {
        mFilter = type;
    }
}
