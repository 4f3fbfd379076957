/*
 * Shows news articles fetched from MAutoziIndexListAutoInfo, drawing each row as a plain text or a
 * picture-and-text layout according to the item's type. onCreateView wires up the list, the click
 * handler and the pull-to-refresh listener, then loads once; each later pull calls loadArticles
 * again. A reply replaces the adapter's whole list, and the refresh indicator stops whether the
 * request completes or fails. Tapping a row copies its title, publish time and content into extras
 * for ArticleDetailActivity.
 */
package com.example.news.model.headline.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.news.R;
import com.example.news.databinding.FragmentHotArticleBinding;
import com.melnolio.model.InformationBean;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;

/**
 * The home screen's news tab: the car news (MAutoziIndexListAutoInfo) in a pull-to-refresh list,
 * a text row or a picture row each. Tapping one opens it in ArticleDetailActivity.
 */
public class HotArticleFragment extends Fragment {

    private FragmentHotArticleBinding mBinding;
    private ArticleAdapter mAdapter;

    public static HotArticleFragment newInstance() {
        return new HotArticleFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_hot_article, container, false);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ArticleAdapter();
        mAdapter.bindToRecyclerView(mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(mAdapter);
        // The position comes from the adapter, so getItem returns the tapped article; the three
        // extra keys must match the keys ArticleDetailActivity reads.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            InformationBean.Information article = mAdapter.getItem(position);
            Intent intent = new Intent(getContext(), ArticleDetailActivity.class);
            intent.putExtra("title", article.title);
            intent.putExtra("time", article.publishTime);
            intent.putExtra("content", article.content);
            startActivity(intent);
        });
        // Every pull reloads with the same arguments as the first load.
        mBinding.refreshLayout.setOnRefreshListener(layout -> loadArticles());
        loadArticles();
        return mBinding.getRoot();
    }

    private void loadArticles() {
        // The arguments are the same on every call, so each reply stands for the whole list and
        // onNext replaces the rows rather than appending to them.
        HttpRequest.MAutoziIndexListAutoInfo(HttpParams.paramMAutoziIndexListAutoInfo("1", "10"))
                .subscribe(new ProgressSubscriber<InformationBean>(getActivity(), false) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // finishRefresh runs on both completion and error, so the pull indicator
                        // stops whichever way the request ends.
                        mBinding.refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mBinding.refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onNext(InformationBean informationBean) {
                        // setNewData replaces the current rows with this reply's list and redraws
                        // them.
                        mAdapter.setNewData(informationBean.list);
                    }
                });
    }

    private static class ArticleAdapter extends BaseMultiItemQuickAdapter<InformationBean.Information, BaseViewHolder> {

        ArticleAdapter() {
            // A null list makes the adapter start empty until the first reply arrives.
            super(null);
            // Each item's getItemType selects the layout registered here for that type.
            addItemType(InformationBean.Information.TEXT, R.layout.item_content_text);
            addItemType(InformationBean.Information.IMG_TEXT, R.layout.item_content_img_text);
        }

        @Override
        protected void convert(BaseViewHolder helper, InformationBean.Information item) {
            // Source and publish time share one view, joined by two spaces. For example, source
            // "A" and time "B" give "A  B", and a null source appears as the text null.
            helper.setText(R.id.tv_title, item.title)
                    .setText(R.id.tv_source, item.source + "  " + item.publishTime);
            // Only picture rows look up iv_img and load an image into it, so text rows never call
            // Glide.
            if (item.getItemType() == InformationBean.Information.IMG_TEXT) {
                Glide.with(mContext).load(item.imageUrl).into((ImageView) helper.getView(R.id.iv_img));
            }
        }
    }
}
