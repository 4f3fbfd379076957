package com.elnelin.order.allorder;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.fragment.BaseFragment;
import com.elleto.b2bautozimall.R;

/**
 * The "全部" page of the order list. Nothing in the code says what it lists, so it shows the
 * empty page; lazyLoad has nothing to load.
 */
public class OrderAllFragment extends BaseFragment {

    public static OrderAllFragment newInstance() {
        return new OrderAllFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.elnelin_activity_plain, container, false);
    }
}
