/*
 * Shows one article on a screen whose toolbar reads the fixed title 资讯详情, filling the title, time
 * and content views from three string extras of the intent that started it.
 */
package com.example.news.model.headline.view;

import com.elleto.autozibusiness.module.base.AppBar;
import com.elleto.autozibusiness.module.base.BaseActivity;
import com.example.news.R;
import com.example.news.databinding.ActivityArticleDetailBinding;

/**
 * A news article of HotArticleFragment: its title, time and text, handed over as extras.
 */
public class ArticleDetailActivity extends BaseActivity<ActivityArticleDetailBinding> {

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initViews() {
        initToolBar(mBinding.layoutAppbar, new AppBar("资讯详情"));
        // The extra keys title, time and content must match the keys HotArticleFragment puts when
        // it starts this activity.
        mBinding.tvTitle.setText(getIntent().getStringExtra("title"));
        mBinding.tvTime.setText(getIntent().getStringExtra("time"));
        mBinding.tvContent.setText(getIntent().getStringExtra("content"));
    }
}
