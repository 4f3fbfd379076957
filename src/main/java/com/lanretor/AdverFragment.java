/*
 * Shows a grid of recommended goods; the grid is created empty in onCreateView and filled when the
 * host calls setDatas.
 */
package com.lanretor;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.elleto.b2bautozimall.R;
import com.lanretor.adapter.AdvAdapter;
import com.lanretor.model.RecommendGoods;

import java.util.List;

/**
 * The recommended goods grid of the goods detail page (declared in its layout as adv_fragment).
 */
public class AdverFragment extends Fragment {
    private GridView mGridView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mall_adver_fragment, container, false);
        mGridView = (GridView) view.findViewById(R.id.gv_adv);
        return view;
    }

    public void setDatas(List<RecommendGoods.RecommendGoodsList> datas) {
        // Before onCreateView has run there is no grid, and the data passed in is dropped rather
        // than kept for later.
        if (mGridView != null) {
            // Each call builds a new adapter around the given list.
            mGridView.setAdapter(new AdvAdapter(getActivity(), datas));
        }
    }
}
