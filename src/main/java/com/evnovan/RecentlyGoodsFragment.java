/*
 * Shows a one-line placeholder page inside the store's tabs, setting only the title text on the
 * shared plain layout.
 */
package com.evnovan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.fragment.BaseFragment;
import com.elleto.b2bautozimall.R;

/**
 * A tab of the flagship store (SuperStoreHomeActivity); nothing in the app gives it content.
 */
public class RecentlyGoodsFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View view = inflater.inflate(R.layout.mall_plain_fragment, container, false);
        ((TextView) view.findViewById(R.id.tv_plain_title)).setText(R.string.mall_store_recent);
        return view;
    }
}
