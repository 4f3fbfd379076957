/*
 * Shows the invoice cart as a pull-to-refresh list and lets the user pick one of two invoice
 * types, delete single entries, clear the whole cart or submit the cart for invoicing. Every
 * server call goes through HttpRequest with a ProgressSubscriber bound to this activity. The
 * results all land in invCartData, which the section adapter reads directly, so each change to
 * that list is followed by notifyDataSetChanged. Deleting one entry triggers a full reload, while
 * clearing and submitting reset the list and the total locally. invoiceType is the only state
 * carried from the radio group into the submit request.
 */
package com.elnelin.invoice;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.autozi.commonwidget.pull2refresh.PullToRefreshBase;
import com.autozi.commonwidget.pull2refresh.PullToRefreshListView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.net.entity.HttpResult;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;
import com.elleto.b2bautozimall.R;
import com.elnelin.invoice.model.GoInvoiceCartBean;
import com.elnelin.invoice.model.GoInvoiceCartBean.InvoiceCartListBean;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.adapter.YYSectionAdapter;
import com.yy.common.adapter.YYSectionAdapterDataSource;
import com.yy.common.adapter.YYSectionAdapterDelegate;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class UserInvoiceBillActivity extends YYNavActivity implements PullToRefreshBase.OnRefreshListener2 {


    @BindView(R.id.textView_all_money)
    TextView viewAllMoney;
    @BindView(R.id.textView_invoice_create)
    TextView viewCreate;
    @BindView(R.id.view_empty)
    TextView viewEmpty;
    @BindView(R.id.rb_invoice_unique)
    RadioButton mRbInvoiceUnique;
    @BindView(R.id.rb_invoice_normal)
    RadioButton mRbInvoiceNormal;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.listview)
    PullToRefreshListView listview;
    @BindView(R.id.rg_invoice)
    RadioGroup mRgInvoice;
    /**
     * Value sent with the submit request. The radio listener in onCreate sets it to "0" or "2",
     * and the default "0" matches the button checked at start.
     */
    private String invoiceType = "0";
    DecimalFormat df = new DecimalFormat("######0.00");
    /**
     * Backing list for the adapter's data source. It is cleared and refilled in place rather than
     * replaced, so the anonymous data source always reads the same object.
     */
    private List<InvoiceCartListBean> invCartData = new ArrayList<>();
    private YYSectionAdapter mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navAddContentView(R.layout.activity_order_invoice_bill_page);
        navBar.setTitle("待开票清单");
        navBar.setRightButtonText("清空　");
        navBar.showRightButton(true);
        setOnclickListener(viewEmpty, viewCreate);
        // With the empty view attached, a list with no rows shows viewEmpty, which also acts as a
        // retry button through onClick.
        listview.getRefreshableView().setEmptyView(viewEmpty);
        mAdapter = new YYSectionAdapter(this, sectionAdapterDataSource, sectionAdapterDelegate);
        listview.setAdapter(mAdapter);
        listview.setOnItemClickListener(mAdapter);
        listview.setOnRefreshListener(this);
        loadList();
        // This check happens before the listener is attached, so it does not fire it; invoiceType
        // keeps its default "0", which corresponds to this button.
        mRbInvoiceUnique.setChecked(true);
        mRgInvoice.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_invoice_normal) {
                invoiceType = "2";
            } else if (checkedId == R.id.rb_invoice_unique) {
                invoiceType = "0";
            }
        });
    }


    private void loadList() {
        // The empty view shows the loading state until the response replaces its text.
        setEmptyViewState(viewEmpty, EmptyViewState.LOADING);
        HttpRequest.goInvoiceCart(HttpParams.paramEmpty()).subscribe(new ProgressSubscriber<GoInvoiceCartBean>(this) {
            @Override
            public void onNext(GoInvoiceCartBean goInvoiceCartBean) {
                listview.onRefreshComplete();
                // Refresh is limited to pulling from the top from here on, so onPullUpToRefresh is
                // no longer reached after a successful load.
                listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                viewEmpty.setText("暂无数据~");
                viewBottom.setVisibility(View.VISIBLE);
                // The bottom bar is shown only when the server sends order_cash; for "35.00" the
                // label reads "¥35.00". Without it the bar is hidden and the total reads ¥0.00.
                if (goInvoiceCartBean.order_cash != null) {
                    viewAllMoney.setText("¥" + goInvoiceCartBean.order_cash);
                } else {
                    viewBottom.setVisibility(View.GONE);
                    viewAllMoney.setText("¥0.00");
                }
                // A null invoiceCartList leaves the list empty, so the empty view appears.
                invCartData.clear();
                if (goInvoiceCartBean.invoiceCartList != null) {
                    invCartData.addAll(goInvoiceCartBean.invoiceCartList);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the refresh indicator is reset; the previous rows and total stay
                // on screen.
                super.onError(e);
                listview.onRefreshComplete();
            }
        });
    }

    private void loadDel(String id) {
        HttpRequest.invoicedelOneCart(HttpParams.paramMAutoziInvoicedelOneCart(id)).subscribe(new ProgressSubscriber<HttpResult>(this) {
            @Override
            public void onNext(HttpResult httpResult) {
                // On success the whole cart is fetched again, so the server's total matches the
                // remaining rows. On failure the server's message is shown and nothing else
                // changes.
                if (httpResult.getStatus().isSuccess()) {
                    loadList();
                } else {
                    showToast(httpResult.getStatus().msg);
                }
            }
        });
    }

    private void loadClear() {
        HttpRequest.invoicedelAllCart(HttpParams.paramEmpty()).subscribe(new ProgressSubscriber<HttpResult>(this) {
            @Override
            public void onNext(HttpResult httpResult) {
                // On success the cart is cleared locally instead of being reloaded: the bottom bar
                // is hidden, the total is zeroed and the list is emptied.
                if (httpResult.getStatus().isSuccess()) {
                    viewBottom.setVisibility(View.GONE);
                    viewAllMoney.setText("¥0.00");
                    invCartData.clear();
                    mAdapter.notifyDataSetChanged();
                } else {
                    showToast(httpResult.getStatus().msg);
                }
            }
        });
    }

    private void loadCreate() {
        // Submitting with no rows loaded only shows a toast. The request itself carries only
        // invoiceType, not the row ids.
        if (invCartData.size() > 0) {
            HttpRequest.createInvoicedel(HttpParams.createInvoice(invoiceType)).subscribe(new ProgressSubscriber<HttpResult>(this) {
                @Override
                public void onNext(HttpResult httpResult) {
                    // After a successful submit the screen is reset the same way as after clearing
                    // the cart.
                    if (httpResult.getStatus().isSuccess()) {
                        showToast("申请成功！");
                        viewBottom.setVisibility(View.GONE);
                        viewAllMoney.setText("¥0.00");
                        invCartData.clear();
                        mAdapter.notifyDataSetChanged();
                    } else {
                        showToast(httpResult.getStatus().msg);
                    }
                }
            });

        } else {
            showToast("没有要开票的订单！");
        }

    }

    @Override
    public void navBarOnClickWithRightButton() {
        loadClear();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        loadList();
    }

    /**
     * Reloads the whole list; there is no paging, so pull-up behaves like pull-down.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        loadList();
    }


    private final YYSectionAdapterDataSource sectionAdapterDataSource = new YYSectionAdapterDataSource() {

        @Override
        public int getSectionCount() {
            // There is at most one section: none when the list is empty, otherwise a single
            // section holding every row, which is why the section argument is ignored below.
            return invCartData == null || invCartData.size() == 0 ? 0 : 1;
        }

        @Override
        public int getCellCount(int section) {
            int count = invCartData.size();
            return count;
        }

        @Override
        public InvoiceCartListBean getCellItem(int section, int row) {
            return invCartData.get(row);
        }

        @Override
        public View getCellView(int section, int row, View view, ViewGroup container) {
            if (view == null) {
                view = View.inflate(getContext(), R.layout.user_order_invoice_item, null);
            }
            InvoiceCartListBean json = getCellItem(section, row);

            ImageView imageViewlogo = (ImageView) view.findViewById(R.id.imageview_logo);
            ImageView viewSelect = (ImageView) view.findViewById(R.id.imageview_select);
            TextView textViewId = (TextView) view.findViewById(R.id.textview_order_id);
            TextView textViewTime = (TextView) view.findViewById(R.id.textview_order_time);
            TextView textViewName = (TextView) view.findViewById(R.id.textview_desc);
            TextView textViewPrice = (TextView) view.findViewById(R.id.textview_unit_price);
            TextView textViewQuantity = (TextView) view.findViewById(R.id.textview_quantity);
            TextView textViewMoney = (TextView) view.findViewById(R.id.tv_total_money);
            TextView textViewDel = (TextView) view.findViewById(R.id.tv_order_del);
            TextView textViewDiscountAmount = (TextView) view.findViewById(R.id.tv_good_item_discount1);
            textViewDel.setVisibility(View.VISIBLE);
            viewSelect.setVisibility(View.GONE);
            // The row id travels in the tag, so the click listener reads the id of the row this
            // view is currently bound to.
            textViewDel.setTag(json.id);
            textViewDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String delId = (String) v.getTag();
                    loadDel(delId);
                }
            });
            String imagePath = json.goodsImage;


            textViewName.setText(json.goodsInfo);

            textViewId.setText("订单号：" + json.id);
            textViewTime.setText("下单时间：" + json.finalTime);
            // Rows with orderType "20" fill the same fields but switch both labels to the
            // alternate wording.
            if ("20".equals(json.orderType)) {
                textViewId.setText("退单号：" + json.id);
                textViewTime.setText("申请时间：" + json.finalTime);
            }
            textViewPrice.setText("¥" + json.unitPrice);
            textViewQuantity.setText("X" + json.finalQuantity);
            // Strips any minus sign, so a total of "-12.50" is shown as "¥12.50". The discount is
            // shown as sent.
            String stringTotalMoney = json.totalMoney.replace("-","");

            textViewMoney.setText("¥" + stringTotalMoney);
            textViewDiscountAmount.setText("(优惠：¥ " + json.disCountFee + ")");
            textViewDiscountAmount.setVisibility(View.VISIBLE);
            // Glide shows image_default until goodsImage has loaded into the logo view.
            Glide.with(getContext()).load(imagePath).apply(new RequestOptions()
                    .placeholder(R.drawable.image_default)).into(imageViewlogo);
            return view;
        }
    };


    /**
     * Row taps reach this delegate but do nothing.
     */
    private final YYSectionAdapterDelegate sectionAdapterDelegate = new YYSectionAdapterDelegate() {

        @Override
        public void onItemClickCell(int section, int row) {

        }

    };

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Tapping the empty view retries the list request; the create button submits the cart.
        if (view.getId() == R.id.view_empty) {
            loadList();

        } else if (view.getId() == R.id.textView_invoice_create) {
            loadCreate();
        }
    }
}
