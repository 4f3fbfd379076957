/*
 * Shows a checkout screen for one or several submitted orders: it reads the serialized submit
 * result from the launching intent, shows the order number and payable amount, and lists payment
 * tools that come either embedded in that result or from one of two server requests. A tap on the
 * confirm view requests a payment URL for the chosen tool, or for the result's default pay entry,
 * and opens it in a web view that reports back. The payment serial number saved from that request
 * is then used to query the outcome, which routes to the success or failure screen. The selection
 * lives in mBankType and mBankBean, which the list adapter, the loaders and the URL request all
 * read or write.
 */
package com.elnelin.order.pay;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.autozi.autozierp.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;
import com.elnelin.order.UserOrderListMainActivity;
import com.elnelin.order.model.BankBean;
import com.elnelin.order.model.LoanResultBean;
import com.elnelin.order.model.PayDataBean;
import com.elnelin.order.model.PayOrderBean;
import com.elnelin.order.model.SubmitOrderResultBean;
import com.elnelin.order.orderpay.PayWebViewActivity;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.util.YYImageDownloader;
import com.yy.common.util.YYLog;

import java.util.ArrayList;

/**
 * @description: 收银台
 */

public class OrderPayChooseActivity extends YYNavActivity {

    @BindView(R.id.rb_car_model)
    TextView mView_orderId;
    @BindView(R.id.layout_goods_operate)
    TextView mView_payMoney;
    @BindView(R.id.textview_express_buy)
    TextView mView_confirmPay;
    @BindView(R.id.textview_add_to_cart)
    RecyclerView mView_recyclerView;
    @BindView(R.id.layout_color_state)
    TextView mView_msgTip;

    /**
     * Pay URL from the last successful pay-URL request; later confirm taps reopen it without
     * asking the server again.
     */
    private String strPayUrl;
    /**
     * Serial number from that same request, sent to the result query when the web view returns.
     */
    private String strPaySerNo;
    /**
     * Comma-separated ids from the OrderIds extra, copied in as the header id when the submit
     * result has none.
     */
    private String orderIds;

    private BaseQuickAdapter<BankBean.PersonalEbankBean, BaseViewHolder> mAdapter;
    private ArrayList<BankBean.PersonalEbankBean> mData = new ArrayList<>();
    /**
     * Pay type string of the chosen tool; the adapter marks a row selected exactly when its pay
     * type equals this value.
     */
    private String mBankType;
    /**
     * Tool sent with the pay-URL request; while it is null, the submit result's own pay entry is
     * used instead.
     */
    private BankBean.PersonalEbankBean mBankBean;
    private SubmitOrderResultBean mOrderResultBean;
    /**
     * 0 for ids merged from the OrderIds extra, 2 for a comma-separated header id, 1 for a single
     * order.
     */
    private int mOrderPayType;
    /**
     * Raw serialized submit result, passed unchanged to the failure screen so it can rebuild the
     * same order.
     */
    private String paramData;


    /**
     * Intent extra keys shared with the failure screen and with any caller that launches this
     * checkout.
     */
    public interface Constants {
        String mixedPayFlag = "mixedPayFlag";
        String SubmitOrderResultBean = "SubmitOrderResultBean";
        String OrderHeaderId = "OrderHeaderId";
        String OrderHeaderIds = "OrderHeaderIds";
        String OrderId = "OrderId";
        String OrderIds = "OrderIds";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navAddContentView(com.elleto.b2bautozimall.R.layout.mall_activity_order_pay_choose);

        ButterKnife.bind(this);

        navBar.setTitle("示例收银台");
        navBar.setRightButtonText("订单中心");
        navBar.showRightButton(true);

        setOnclickListener(mView_confirmPay);

        paramData = getIntent().getStringExtra(Constants.SubmitOrderResultBean);
        orderIds = getIntent().getStringExtra(Constants.OrderIds);
        mOrderResultBean = SubmitOrderResultBean.toBean(paramData);
        if (TextUtils.isEmpty(mOrderResultBean.orderHeaderId)) { //没有订单头id时,用传入的订单ids合并付款
            mOrderPayType = 0;
            mOrderResultBean.orderHeaderId = orderIds;
            mView_orderId.setText("合并付款");

            // Offsets count UTF-16 chars: 合并应付金额： fills 0-6 and ¥ is at 7, so the colour span from
            // 8 covers only the digits. For example, totalMoney 35.50 gives a 13-char string
            // coloured over 8-13, while the size span shrinks just the ¥.
            String strMoney = "合并应付金额：¥" + mOrderResultBean.totalMoney;
            SpannableStringBuilder style = new SpannableStringBuilder(strMoney);
            style.setSpan(new ForegroundColorSpan(getResources().getColor(com.elleto.b2bautozimall.R.color.orange_button)), 8,
                    strMoney.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            style.setSpan(new AbsoluteSizeSpan(9, true), 7, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mView_payMoney.setText(style);

        } else {
            // A header id holding a comma is shown as a merged payment unless the caller set the
            // mixedPayFlag extra, in which case it takes the single-order display.
            if (mOrderResultBean.orderHeaderId.indexOf(",") != -1 && TextUtils.isEmpty(getIntent().getStringExtra(Constants.mixedPayFlag))) {
                //包含,号的订单id,为合并付款
                mOrderPayType = 2;
                mView_orderId.setText("订单号：" + mOrderResultBean.orderHeaderId);

                String strMoney = "合并应付金额：¥" + mOrderResultBean.totalMoney;
                SpannableStringBuilder style = new SpannableStringBuilder(strMoney);
                // Here the colour starts at 7, so the ¥ is coloured together with the amount while
                // still shrunk to 9dp by the size span.
                style.setSpan(new ForegroundColorSpan(getResources().getColor(com.elleto.b2bautozimall.R.color.orange_button)), 7,
                        strMoney.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                style.setSpan(new AbsoluteSizeSpan(9, true), 7, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                mView_payMoney.setText(style);
            } else {
                mOrderPayType = 1;
                mView_orderId.setText("订单号：" + mOrderResultBean.orderHeaderId);

                //正常付款
                String strMoney = "应付金额：¥" + mOrderResultBean.totalMoney;
                SpannableStringBuilder style = new SpannableStringBuilder(strMoney);
                // In 应付金额：¥ the ¥ sits at index 5, so the colour covers ¥ plus amount and the 5-6
                // size span shrinks only the ¥. For example, totalMoney 8.00 gives length 10 and
                // colour over 5-10.
                style.setSpan(new ForegroundColorSpan(getResources().getColor(com.elleto.b2bautozimall.R.color.orange_button)), 5,
                        strMoney.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                style.setSpan(new AbsoluteSizeSpan(9, true), 5, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                mView_payMoney.setText(style);

            }
        }

        // Preselects the result's default pay type, so a matching row shows as chosen once the
        // list arrives; appending "" gives the string form the rows compare against.
        if (mOrderResultBean.pay != null) {
            mBankType = mOrderResultBean.pay.payType + "";
        }
        mAdapter = new BaseQuickAdapter<BankBean.PersonalEbankBean, BaseViewHolder>(
                com.elleto.b2bautozimall.R.layout.mall_adapter_bank_item, mData) {

            @Override
            protected void convert(BaseViewHolder helper, BankBean.PersonalEbankBean item) {
                helper.setText(com.elleto.b2bautozimall.R.id.tv_bank_name, item.getBankName());
                helper.setText(com.elleto.b2bautozimall.R.id.tv_bank_info, item.getPayTypeText());
                ImageView iv_bank_logo = (ImageView) helper.getView(com.elleto.b2bautozimall.R.id.iv_bank_logo);
                ImageView iv_selected = (ImageView) helper.getView(com.elleto.b2bautozimall.R.id.iv_selected);
                // Runs for each row on every bind, so the mark is always recomputed from
                // mBankType; this is what lets a full notifyDataSetChanged move the mark.
                iv_selected.setSelected(item.getPayType().equals(mBankType));
                YYImageDownloader.downloadImage(item.getIconUrl(), iv_bank_logo, com.elleto.b2bautozimall.R.drawable.image_default);
            }
        };
        // Flips the tapped row's mark and adopts its pay type only when that makes it selected,
        // while mBankBean takes the tapped item either way. The full rebind that follows resets
        // every row's mark from mBankType, so the mark ends on the rows whose pay type matches it.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            View iv_selected = view.findViewById(com.elleto.b2bautozimall.R.id.iv_selected);
            iv_selected.setSelected(!iv_selected.isSelected());
            if (iv_selected.isSelected()) {
                mBankType = mData.get(position).getPayType();
            }
            mBankBean = mData.get(position);
            mAdapter.notifyDataSetChanged();
        });
        mView_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mView_recyclerView.setHasFixedSize(true);
        mView_recyclerView.setAdapter(mAdapter);


        // Tool source, first match wins: a non-empty payToolList from the submit result, then the
        // finance tools when settleType is 9, else the general bank tools.
        if (mOrderResultBean.payToolList != null && mOrderResultBean.payToolList.size() >= 1) {
            mData.clear();
            // Copies each embedded tool into the adapter's row type; payType becomes a string so
            // it can be compared with mBankType.
            for (PayOrderBean.PayToolList payTool : mOrderResultBean.payToolList) {
                BankBean.PersonalEbankBean bankBean = new BankBean.PersonalEbankBean();
                bankBean.setBankName(payTool.bankName);
                bankBean.setGateId(payTool.gateId);
                bankBean.setIconUrl(payTool.iconUrl);
                bankBean.setIconClass(payTool.iconClass);
                bankBean.setPayType(payTool.payType + "");
                mData.add(bankBean);
            }
            mAdapter.setNewData(mData);
        } else if ("9".equals(mOrderResultBean.settleType)) {  //结算方式为9时获取金融支付方式
            loadLzPay();
        } else {
            loadPayBank();
        }
    }

    @Override
    public void navBarOnClickWithRightButton() {
        super.navBarOnClickWithRightButton();
        Intent intent = new Intent(OrderPayChooseActivity.this, UserOrderListMainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        loadGetPayUrl();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Fetches the general bank tools. A list of exactly one is selected automatically, so the user
     * can confirm without tapping it. mData is cleared and refilled in place because the adapter
     * holds that same list.
     */
    private void loadPayBank() {
        HttpRequest.MAutoziPayGetPayTools().subscribe(new ProgressSubscriber<BankBean>(getContext()) {
            @Override
            public void onNext(BankBean bankBean) {
                if (bankBean.getPersonalEbank().size() == 1) {
                    mBankBean = bankBean.getPersonalEbank().get(0);
                    mBankType = mBankBean.getPayType();
                }
                mData.clear();
                mData.addAll(bankBean.getPersonalEbank());
                mAdapter.setNewData(mData);
            }
        });
    }

    /**
     * Same handling as loadPayBank, for the finance tools requested when settleType is 9.
     */
    private void loadLzPay() {
        HttpRequest.MAutoziGetLzfinancePayToolsUrl().subscribe(new ProgressSubscriber<BankBean>(getContext()) {
            @Override
            public void onNext(BankBean bankBean) {
                if (bankBean.getPersonalEbank().size() == 1) {
                    mBankBean = bankBean.getPersonalEbank().get(0);
                    mBankType = mBankBean.getPayType();
                }
                mData.clear();
                mData.addAll(bankBean.getPersonalEbank());
                mAdapter.setNewData(mData);
            }
        });

    }

    private void loadGetPayUrl() {
        // A URL already fetched is opened again without a new request, and the serial number it
        // came with is kept.
        if (!TextUtils.isEmpty(strPayUrl)) {
            //跳转
            startPayActivity(strPayUrl);
        } else {

            // Each id extra becomes an empty string when absent, so the request always gets four
            // non-null ids.
            String orderHeaderId = getIntent().getStringExtra(Constants.OrderHeaderId) == null ? "" : getIntent().getStringExtra(Constants.OrderHeaderId);
            String orderHeaderIds = getIntent().getStringExtra(Constants.OrderHeaderIds) == null ? "" : getIntent().getStringExtra(Constants.OrderHeaderIds);
            String orderId = getIntent().getStringExtra(Constants.OrderId) == null ? "" : getIntent().getStringExtra(Constants.OrderId);
            String orderIds = getIntent().getStringExtra(Constants.OrderIds) == null ? "" : getIntent().getStringExtra(Constants.OrderIds);
            String amount = mOrderResultBean.totalMoney;

            String payType;
            String gateId;
            // A tool picked in the list, or auto-picked from a one-item list, wins. Otherwise the
            // submit result's default pay entry is used; with neither, the user is asked to choose
            // and nothing is sent.
            if (mBankBean == null) {
                if (mOrderResultBean.pay == null) {
                    showToast("请选择支付方式");
                    return;
                }
                payType = mOrderResultBean.pay.payType + "";
                gateId = mOrderResultBean.pay.gateId;
            } else {
                payType = mBankBean.getPayType();
                gateId = mBankBean.getGateId();
            }
            HttpRequest.MAutoziPayGetPayUrl(HttpParams.paramMAutoziPayGetPayUrl(orderHeaderId, orderHeaderIds, orderId, orderIds,
                    payType, gateId, amount)).subscribe(new ProgressSubscriber<PayDataBean>(getContext()) {
                @Override
                public void onNext(PayDataBean payDataBean) {
                    // Both values are stored: the URL for repeated confirms, the serial number for
                    // the result query in onActivityResult.
                    strPayUrl = payDataBean.payUrl;
                    strPaySerNo = payDataBean.paySerNo;
                    startPayActivity(strPayUrl);
                }
            });
        }
    }

    private static final int REQ_WebViw = 1;

    /**
     * Opens the pay page for a result; its result code later decides between querying the outcome
     * and showing the failure screen.
     */
    public void startPayActivity(String strUrl) {
        Intent intent = new Intent(getContext(), PayWebViewActivity.class);
        intent.putExtra("url", strUrl);
        intent.putExtra("title", "订单支付");
        startActivityForResult(intent, REQ_WebViw);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code other than RESULT_OK, whatever the request code, goes straight to the
        // failure screen without querying the server.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_WebViw:
                    // Asks the server for the outcome of the payment named by the saved serial
                    // number.
                    HttpRequest.MAutoziPayGetPayResult(HttpParams.paramMAutoziPayGetPayResult(strPaySerNo)).subscribe(new ProgressSubscriber<LoanResultBean>(getContext()) {
                        @Override
                        public void onNext(LoanResultBean loanResultBean) {
                            // On success the result is relabelled and passed in its string form
                            // under data; this checkout then finishes, so back does not return to
                            // it.
                            Intent intent = new Intent(getContext(), OrderPaySuccessActivity.class);
                            loanResultBean.title = "支付成功";
                            loanResultBean.payStatusStr = "订单支付成功";
                            intent.putExtra("data", loanResultBean.toString());
                            startActivity(intent);
                            finish();

                            YYLog.i(" --- kIn_submitPayResult jsonObject.toString() --- " + loanResultBean.toString());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed query opens the failure screen with the original submit
                            // result, from which the checkout can be reopened; this activity is
                            // not finished here.
                            super.onError(e);
                            Intent intent = new Intent(getContext(), OrderPayFailedActivity.class);
                            intent.putExtra(Constants.SubmitOrderResultBean, paramData);
                            startActivity(intent);
                        }
                    });
                    break;
            }
        } else {
            Intent intent = new Intent(getContext(), OrderPayFailedActivity.class);
            intent.putExtra(Constants.SubmitOrderResultBean, paramData);
            startActivity(intent);

        }
    }
}
