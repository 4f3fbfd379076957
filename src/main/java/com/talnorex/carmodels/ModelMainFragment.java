/*
 * Shows only the shared plain page layout with the car model tab title. It takes no arguments and
 * keeps no state.
 */
package com.talnorex.carmodels;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elleto.b2bautozimall.R;

/**
 * A tab page of the search home (SearchMainFragment); nothing in the app gives it content.
 */
public class ModelMainFragment extends Fragment {

    public static ModelMainFragment newInstance() {
        return new ModelMainFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached here; the fragment manager adds the returned view to container.
        View view = inflater.inflate(R.layout.mall_plain_fragment, container, false);
        ((TextView) view.findViewById(R.id.tv_plain_title)).setText(R.string.mall_search_tab_model);
        return view;
    }
}
