package com.example.news.model.headline.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.news.R;
import com.example.news.databinding.FragmentHotArticleBinding;

/**
 * The home screen's news tab: the hot-article list in a pull-to-refresh layout. The first commit
 * names no article source, so the list stays empty and a pull just ends.
 */
public class HotArticleFragment extends Fragment {

    private FragmentHotArticleBinding mBinding;

    public static HotArticleFragment newInstance() {
        return new HotArticleFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_hot_article, container, false);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.refreshLayout.setOnRefreshListener(layout -> mBinding.refreshLayout.finishRefresh());
        return mBinding.getRoot();
    }
}
