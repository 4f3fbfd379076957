/*
 * Loads the points records ten to a page and hands each page to UserListActivity, which calls
 * bindRow for every row. The isIntegralMall extra picks which of two requests feeds the same list
 * and row layout.
 */
package com.elnelin.rewarpoints;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elleto.b2bautozimall.R;
import com.elnelin.UserListActivity;
import com.elnelin.rewarpoints.model.IntegralBean;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;

import rx.Observable;

/**
 * "我的积分": the points records. Extra isIntegralMall (the user has the points mall) lists the
 * points records (myIntegrals); without it the precise points records (myV2bIntegrals).
 */
public class UserIntegralListActivity extends UserListActivity<IntegralBean.ListBean> {

    private boolean isIntegralMall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initList("我的积分");
        // Read before the first loadList, since loadList chooses the request from it.
        isIntegralMall = getIntent().getBooleanExtra("isIntegralMall", false);
        loadList(1);
    }

    @Override
    protected void loadList(int page) {
        // Both calls take the page as a string and a fixed page size of ten; only the endpoint
        // differs.
        Observable<IntegralBean> request = isIntegralMall
                ? HttpRequest.MAutoziMemberMyIntegrals(HttpParams.paramPageNo("" + page, "10"))
                : HttpRequest.MAutoziMemberMyV2BIntegrals(HttpParams.paramPageNo("" + page, "10"));
        request.subscribe(new PageSubscriber<IntegralBean>() {
            @Override
            public void onNext(IntegralBean bean) {
                // showPage gets the page number, totalPages, the rows and the text for an empty
                // list.
                showPage(page, bean.totalPages, bean.list, "暂无积分记录~");
            }
        });
    }

    @Override
    protected void bindRow(View view, IntegralBean.ListBean item) {
        ((TextView) view.findViewById(R.id.tv_title)).setText(item.remark);
        ((TextView) view.findViewById(R.id.tv_info)).setText(item.integral);
        ((TextView) view.findViewById(R.id.tv_time)).setText(item.createTime);
    }
}
