/*
 * Inflates the shared plain layout and sets its title to the mall_find_news string. newInstance
 * stores the given type in the arguments bundle under "type".
 */
package com.melnolio;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elleto.b2bautozimall.R;

/**
 * The 行业资讯 tab of FindFragment (type given to newInstance); nothing in the app gives it content.
 */
public class PromotionInformationFragment extends Fragment {

    public static Fragment newInstance(int type) {
        PromotionInformationFragment fragment = new PromotionInformationFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        // The framework keeps arguments set before attachment and hands them back when it
        // recreates the fragment.
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mall_plain_fragment, container, false);
        ((TextView) view.findViewById(R.id.tv_plain_title)).setText(R.string.mall_find_news);
        return view;
    }
}
