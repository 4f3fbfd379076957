/*
 * Shows a paged list of documents filtered by a brand code, which comes first from the intent
 * extras and later from the brand picked in the drawer's CarModelFragment. pageNum holds the next
 * page to request, and every request is made as getDocumentList(code, pageNum++). Resume,
 * pull-to-refresh and closeDrawer reset it to 1, while load-more uses its current value. A
 * response for page 1 replaces the rows and any other page appends to them; a page with fewer than
 * 10 records ends load-more, and a failed later page winds pageNum back so the next attempt asks
 * for the same page. Tapping a row opens DocumentInfoActivity with the document id and the current
 * brand.
 */
package com.ixlevia.train.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.lib.R;
import base.lib.util.NavigateUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlevia.inquiry.model.CarLogoBean;
import com.ixlevia.repair.adapter.DocumentListAdapter;
import com.ixlevia.repair.model.DocumentListBean;
import com.ixlevia.repair.view.DocumentInfoActivity;
import com.net.http.HttpParams;
import com.net.subscribers.ProgressSubscriber;
import com.yy.activity.base.YYBaseActivity;

import jyj.net.JyjHttpRequest;

public class JstbListActivity extends YYBaseActivity {
    @BindView(com.autozi.autozierp.R.id.tv_cart_del)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(com.autozi.autozierp.R.id.ll_tologin_all)
    RecyclerView mRvList;
    @BindView(R.id.progressBar)
    DrawerLayout mDrawerLayout;
    @BindView(com.autozi.autozierp.R.id.magicIndicator)
    ImageView mIvBack;
    @BindView(com.autozi.autozierp.R.id.layout_goods_item)
    TextView mTvBrand;
    private DocumentListAdapter mAdapter;
    /**
     * Because of the post-increment, after a request for page n this holds n + 1 while that
     * response is still pending.
     */
    private int pageNum = 1;
    /**
     * getStringExtra returns null when the extra is absent, so after onCreate this may be null
     * rather than "".
     */
    private String carLogoCode = "";//品牌编码
    private String carLogoName = "";//品牌名称

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.elleto.b2bautozimall.R.layout.mall_activity_jstb_list);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        carLogoCode = intent.getStringExtra("carLogoCode");
        carLogoName = intent.getStringExtra("carLogoName");

        mAdapter = new DocumentListAdapter();
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setHasFixedSize(true);
        mRvList.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRvList);
        mAdapter.setEmptyView(com.elleto.b2bautozimall.R.layout.adapter_common_empty);
        mTvBrand.setText(carLogoName);

        setListener();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on each resume, including the first show after onCreate and each
        // return from DocumentInfoActivity.
        pageNum = 1;
        getDocumentList(carLogoCode, pageNum++);
    }

    private void setListener() {

        setOnclickListener(mIvBack, mTvBrand);

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the page the field holds now and moves the field on to the following
                // page.
                getDocumentList(carLogoCode, pageNum++);
            }
        }, mRvList);

        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                getDocumentList(carLogoCode, pageNum++);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("fromType","pxtb");
                // The current brand name and code are sent together with two empty strings inside
                // a CarLogoBean.
                bundle.putSerializable("carLogoBean",new CarLogoBean("", "", carLogoName, carLogoCode));
                bundle.putString("documentId",mAdapter.getData().get(position).id);
                NavigateUtils.startActivity(DocumentInfoActivity.class,bundle);
            }
        });
    }

    /**
     * 获取培训图表
     *
     * @param carLogoCode
     * @param pageNum
     */
    private void getDocumentList(String carLogoCode, int pageNum) {
        // The pageNum parameter hides the field, so the callbacks below see the page this request
        // asked for, not whatever the field holds by the time the reply arrives.
        JyjHttpRequest.getDocumentList(HttpParams.getDocumentList("8", "", "", "", carLogoCode, pageNum)).subscribe(new ProgressSubscriber<DocumentListBean>(this) {
            @Override
            public void onNext(DocumentListBean documentListBean) {
                mRefreshLayout.setRefreshing(false);

                // Page 1 replaces all rows, so a refresh or a brand change drops the previous
                // list.
                if (pageNum == 1) {
                    mAdapter.setNewData(documentListBean.records);
                } else {
                    mAdapter.addData(documentListBean.records);
                }

                // Fewer than 10 records counts as the last page: 7 records ends and disables
                // load-more, while exactly 10 keeps it on, so one more page is requested even if
                // it comes back empty.
                if (documentListBean.records.size() < 10) {
                    mAdapter.loadMoreEnd(false);
                    mAdapter.setEnableLoadMore(false);
                } else {
                    mAdapter.setEnableLoadMore(true);
                }
                mAdapter.loadMoreComplete();
            }

            @Override
            @SuppressLint("NewApi")

            public void onError(Throwable e) {
                super.onError(e);
                mRefreshLayout.setRefreshing(false);
                // Only later pages roll back: if page 3 fails while the field is 4, the field
                // becomes 3 and the next load-more asks for page 3 again. A failed page 1 leaves
                // the field at 2.
                if (pageNum > 1) {
                    JstbListActivity.this.pageNum = pageNum;
                    mAdapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.elleto.b2bautozimall.R.id.iv_back) {
            finish();
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.tv_brand) {
            // A new CarModelFragment replaces the container on every tap, so the brand list is
            // fetched again each time the drawer opens.
            getSupportFragmentManager().beginTransaction().replace(com.elleto.b2bautozimall.R.id.layout_container, new CarModelFragment()).commit();
            mDrawerLayout.openDrawer(GravityCompat.END);
        }
    }


    /**
     * 关掉侧滑 返回品牌编码和名称(回调)
     *
     * @param carLogoCode
     * @param carLogoName
     */
    public void closeDrawer(String carLogoCode, String carLogoName) {
        // Called from CarModelFragment when a brand is picked; it stores the new brand, shows its
        // name and reloads page 1 for it.
        mDrawerLayout.closeDrawer(GravityCompat.END);
        this.carLogoCode = carLogoCode;
        this.carLogoName = carLogoName;

        mTvBrand.setText(carLogoName);
        pageNum = 1;
        getDocumentList(carLogoCode, pageNum++);
    }
    /**
     * Used by the fragment's left button: it closes the drawer and keeps the current brand and
     * list.
     */
    public void closeDrawer() {
        mDrawerLayout.closeDrawer(GravityCompat.END);

    }
}
