/*
 * List screen for the company's invoice details, built on UserListActivity. onCreate sets the
 * title and loads once, loadList calls getEnterInvoice without using the page number, and bindRow
 * writes the title, taxpayer number and bank line into each row.
 */
package com.elnelin.bills;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elleto.b2bautozimall.R;
import com.elnelin.UserListActivity;
import com.elnelin.bills.model.EnterInvoiceBean;
import com.net.http.HttpRequest;

/**
 * "开票信息": the company's invoice details (enterInvoice): title, taxpayer number and bank account.
 * The answer is not paged: every pull loads it again.
 */
public class UserBillInfoActivity extends UserListActivity<EnterInvoiceBean.ListBean> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initList("开票信息");
        loadList(1);
    }

    @Override
    protected void loadList(int page) {
        HttpRequest.getEnterInvoice().subscribe(new PageSubscriber<EnterInvoiceBean>() {
            @Override
            public void onNext(EnterInvoiceBean bean) {
                // Passing 1 as both the current and the total page marks the reply as one final
                // page; the last argument is the empty-list text.
                showPage(1, 1, bean.list, "暂无开票信息~");
            }
        });
    }

    @Override
    protected void bindRow(View view, EnterInvoiceBean.ListBean item) {
        ((TextView) view.findViewById(R.id.tv_title)).setText(item.invoiceTitle);
        ((TextView) view.findViewById(R.id.tv_info)).setText("税号：" + item.taxpayerNo);
        ((TextView) view.findViewById(R.id.tv_time)).setText(item.bankName + " " + item.bankAccount);
    }
}
