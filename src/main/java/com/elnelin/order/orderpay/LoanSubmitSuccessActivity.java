/*
 * Shows the loan confirmation for one or more orders and submits the loan application. The order
 * id string arrives in the "orderId" extra. Each onResume fetches the loan details for it, and
 * setData fills the labels, credit cells, phone number and verification-code area from the
 * response. Whether mHeaderOrderId contains a comma decides whether loading and submitting call
 * the single or the batch endpoints. onClick handles three buttons: cancel returns to the order
 * list, get-code starts a countdown and requests an SMS, and submit checks the input before
 * submitDatas opens the success or failure page.
 */
package com.elnelin.order.orderpay;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.autozi.autozierp.R;
import com.autozi.commonwidget.CellView;
import com.autozi.commonwidget.TimeButton;
import com.common.util.AppFormatUtil;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;
import com.elnelin.order.UserOrderListMainActivity;
import com.elnelin.order.model.LoanResultBean;
import com.elnelin.order.model.LzLoanBean;
import com.elnelin.order.pay.OrderPayFailedActivity;
import com.elnelin.order.pay.OrderPaySuccessActivity;
import com.utils.Utils;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.util.YYApplication;
import com.yy.common.util.YYLog;

/**
 * 描述：确认贷款申请页
 */
public class LoanSubmitSuccessActivity extends YYNavActivity {

    public static String Type_Loan = "loan";

    @BindView(R.id.cell_brand)
    TextView mTextViewHeaderId;
    @BindView(R.id.cell_goodStyle)
    TextView mTextViewTotalMoney;
    @BindView(R.id.cv_quality)
    TextView mTvOrderTime;
    @BindView(R.id.cv_channel)
    TextView mTvFreeInterest;
    @BindView(R.id.cell_count)
    TextView mTvPayInterestRate;//付息利率
    @BindView(R.id.cv_stock)
    TextView mTvPayEndtime;//付息日期
    @BindView(R.id.cell_days)
    TextView mTvOverduPayment;//逾期利率

    @BindView(R.id.cv_sell_price)
    CellView mCellUserPhone;//用户手机号
    @BindView(R.id.et_remark)
    CellView mCellCode;
    @BindView(R.id.layout_container)
    TimeButton mTvGetCode;

    @BindView(R.id.cell_sell_price)
    CellView mCellRealMoney;
    @BindView(R.id.layout_images_bg)
    CellView mCellRemainMoney;
    @BindView(R.id.tv_exchange_credit)
    CellView mCellTotalMoney;

    @BindView(R.id.rl_edit_bg)
    TextView mTvLoanDes;

    @BindView(R.id.iv_icon_exchange)
    TextView mBtnCancel;
    @BindView(R.id.et_credit_exchange)
    TextView mBtnSubmit;
    @BindView(R.id.cv_price)
    FrameLayout mVerifyCodeLayout;

    /**
     * Holds one order id or several comma-separated ids from the launching intent. It must be
     * non-null, because loadDatas and submitDatas call contains on it.
     */
    private String mHeaderOrderId;

    public static final String kResponse_orderHeaderId = "orderHeaderId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHeaderOrderId = getIntent().getStringExtra("orderId");
        navAddContentView(com.elleto.b2bautozimall.R.layout.activity_loan_submit_success);
        navBar.setTitle("提交成功");

        initView();
    }

    private void initView() {
        // The get-code button starts disabled. The watcher below turns it on only while the phone
        // field holds at least one character, so an empty field leaves it off.
        mTvGetCode.setEnabled(false);
        EditText inputNum = (EditText) mCellUserPhone.getInfoView();
        inputNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    mTvGetCode.setEnabled(true);
                } else {
                    mTvGetCode.setEnabled(false);
                }
            }
        });
        mCellRealMoney.showRightIcon(false);
        mCellRemainMoney.showRightIcon(false);
        mCellTotalMoney.showRightIcon(false);
        // The phone field is read-only. Its text is set from the loan response in setData, and
        // that text is the number sent with the SMS request.
        mCellUserPhone.getInfoView().setEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Details reload on every resume, not just on create. Returning from the failure page,
        // which leaves this activity open, therefore refreshes the loan data.
        loadDatas(mHeaderOrderId);
        Utils.setXNTitleAndId("提交成功页面", "", "", "", "");
        if (YYApplication.getFloatView() != null)
            YYApplication.getFloatView().show();
    }

    @Override
    @OnClick({com.elleto.b2bautozimall.R.id.btn_cancel, com.elleto.b2bautozimall.R.id.btn_submit, com.elleto.b2bautozimall.R.id.tv_get_code})
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == com.elleto.b2bautozimall.R.id.btn_cancel) {
            Intent intent = new Intent(getContext(), UserOrderListMainActivity.class);
            // With CLEAR_TOP, an existing order list in the task comes forward and the activities
            // above it are removed. finish also closes this page.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else if (viewId == com.elleto.b2bautozimall.R.id.btn_submit) {
            String userPhone = mCellUserPhone.getInfoText().trim();
            String code = mCellCode.getInfoText().trim();
            // The phone check runs first, so an invalid number blocks submission even when no code
            // is needed.
            if (!AppFormatUtil.isPhoneNumber(userPhone)) {
                showToast("请填写正确的手机号码！");
                return;
            }

            // A code is required only while the verification area is visible, which setData
            // decides from isAdmin. While the area is hidden, an empty code passes this check.
            if (TextUtils.isEmpty(code) && mVerifyCodeLayout.getVisibility() == View.VISIBLE) {
                showToast("验证码不能为空！");
                return;
            }

            // When the area is hidden (isAdmin 0), any typed text is replaced by the fixed code
            // 000000 before submitting.
            if (mVerifyCodeLayout.getVisibility() == View.GONE)
                code = "000000";

            submitDatas(mHeaderOrderId, code);
        } else if (viewId == com.elleto.b2bautozimall.R.id.tv_get_code) {
            // Sets the countdown texts and passes 299 * 1000 = 299000 as its length. The timer
            // starts before the SMS request is sent.
            mTvGetCode.setTextAfter("s后重新获取").setTextBefore("重新获取").setLenght(299 * 1000);
            mTvGetCode.startTimer();
            getPhoneCode(mCellUserPhone.getInfoText().trim());
        }
    }

    /**
     * Submits the loan with the id string and the code. An id such as "A1,A2" picks the batch
     * endpoint and a single id picks the plain one; both branches handle the result the same way.
     */
    private void submitDatas(String headerOrderId, String code) {
        if (headerOrderId.contains(",")) {
            HttpRequest.MAutoziLzfinanceBatchExeLoan(HttpParams.paramMAutoziLzfinanceExeLoan(headerOrderId, code)).subscribe(new ProgressSubscriber<LoanResultBean>(getContext()) {
                @Override
                public void onNext(LoanResultBean lzLoanBean) {
                    // 处理跳转
                    if (lzLoanBean.resCode.equals("FAIL")) {
                        // A "FAIL" result opens the failure page but keeps this activity open, so
                        // the user can come back and submit again.
                        Intent intent = new Intent(getContext(), OrderPayFailedActivity.class);
                        lzLoanBean.title = "申请失败";
                        intent.putExtra("data", lzLoanBean.toString());
                        startActivity(intent);
                    } else {
                        // Any other result code counts as success. The bean gets its title and
                        // status text, travels in the "data" extra as its toString form, and this
                        // page closes.
                        Intent intent = new Intent(getContext(), OrderPaySuccessActivity.class);
                        lzLoanBean.title = "申请成功";
                        lzLoanBean.payStatusStr = "贷款申请支付成功";
                        intent.putExtra("data", lzLoanBean.toString());
                        startActivity(intent);
                        finish();
                    }
                    YYLog.i(" --- kIn_submitPayResult jsonObject.toString() --- " + lzLoanBean.toString());
                }
            });
        } else {
            HttpRequest.MAutoziLzfinanceExeLoan(HttpParams.paramMAutoziLzfinanceExeLoan(headerOrderId, code)).subscribe(new ProgressSubscriber<LoanResultBean>(getContext()) {
                @Override
                public void onNext(LoanResultBean lzLoanBean) {
                    // 处理跳转
                    if (lzLoanBean.resCode.equals("FAIL")) {
                        Intent intent = new Intent(getContext(), OrderPayFailedActivity.class);
                        lzLoanBean.title = "申请失败";
                        intent.putExtra("data", lzLoanBean.toString());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getContext(), OrderPaySuccessActivity.class);
                        lzLoanBean.title = "申请成功";
                        lzLoanBean.payStatusStr = "贷款申请支付成功";
                        intent.putExtra("data", lzLoanBean.toString());
                        startActivity(intent);
                        finish();
                    }
                    YYLog.i(" --- kIn_submitPayResult jsonObject.toString() --- " + lzLoanBean.toString());
                }
            });
        }
    }


    /**
     * Fetches the loan details, using the batch endpoint when the id string contains a comma, and
     * hands each response to setData.
     */
    private void loadDatas(String orderHeaderId) {
        if (orderHeaderId.contains(",")) {
            HttpRequest.MAutoziLzfinanceBatchApplyLoan(HttpParams.paramMAutoziLzfinanceApplyLoan(orderHeaderId)).subscribe(new ProgressSubscriber<LzLoanBean>(getContext()) {
                @Override
                public void onNext(LzLoanBean lzLoanBean) {
                    setData(lzLoanBean);
                }
            });
        } else {
            HttpRequest.MAutoziLzfinanceApplyLoan(HttpParams.paramMAutoziLzfinanceApplyLoan(orderHeaderId)).subscribe(new ProgressSubscriber<LzLoanBean>(getContext()) {
                @Override
                public void onNext(LzLoanBean lzLoanBean) {
                    setData(lzLoanBean);
                }
            });
        }
    }

    /**
     * Requests an SMS code for the given mobile, passing "2" as the second argument. The response
     * is ignored, since onClick has already started the countdown.
     */
    private void getPhoneCode(String mobile) {
        HttpRequest.MAutoziLzfinanceGetSMScode(HttpParams.paramMAutoziLzfinanceGetSMScode(mobile, "2")).subscribe(new ProgressSubscriber(getContext()) {
            @Override
            public void onNext(Object o) {

            }
        });
    }

    /**
     * Fills the page from the loan response. The order id, order date and billing dates go through
     * string resources, amounts get a ¥ prefix, and each rate is passed with a separate "%"
     * argument.
     */
    private void setData(LzLoanBean lzLoanBean) {
        mTextViewHeaderId.setText(getResources().getString(com.elleto.b2bautozimall.R.string.order_id, lzLoanBean.getOrderHeaderId()));
        mTextViewTotalMoney.setText("¥" + lzLoanBean.getWaitPayAmount());
        mTvOrderTime.setText(getResources().getString(com.elleto.b2bautozimall.R.string.order_day, lzLoanBean.getOrderHeaderDate()));
        mTvFreeInterest.setText(getResources().getString(com.elleto.b2bautozimall.R.string.apply_tiexi, lzLoanBean.getBillDate()));
        mTvPayEndtime.setText(getResources().getString(com.elleto.b2bautozimall.R.string.apply_fuxi, lzLoanBean.getNextBillDate()));
        mTvPayInterestRate.setText(getResources().getString(com.elleto.b2bautozimall.R.string.apply_fuxi_rate, lzLoanBean.getLoanRate(), "%"));
        mTvOverduPayment.setText(getResources().getString(com.elleto.b2bautozimall.R.string.apply_yuqi_rate, lzLoanBean.getOdRate(), "%"));
        String rateRi = lzLoanBean.getLoanRate() ;
        String yuqiRi = lzLoanBean.getOdRate() ;
        // The notice is built as HTML so both rates show inline in red; for example, rates 0.05
        // and 0.1 appear as 0.05% and 0.1%. Html.fromHtml turns the markup into styled spans.
        Spanned spanned = Html.fromHtml("<small>1、确认申请完成后自动产生一笔待确认贷款，金融机构放款后合同生效（查看合同样本）." +
                "<br/>2、贴息期截止日期前还款不收取利息，付息期还款需要承担日利率<font color=\"red\">"+rateRi+"%</font>，逾期还款日利率将上浮至<font color=\"red\">"+yuqiRi+"%</font>。" +
                "<br/>3、为了避免产生不良信用记录、影响未来融资，请最迟在付息期截止日前还款。</small>");
        mTvLoanDes.setText(spanned);

        mCellRealMoney.setInfoText("¥" + lzLoanBean.getWaitPayAmount());
        mCellRemainMoney.setInfoText("¥" + lzLoanBean.getAvailableCredit());
        mCellTotalMoney.setInfoText("¥" + lzLoanBean.getTotalCredit());
        mCellUserPhone.setInfoText(lzLoanBean.getMobile());
        // isAdmin 0 hides the verification area, which makes onClick skip the code check and send
        // 000000. Any other value shows the area and requires a typed code.
        mVerifyCodeLayout.setVisibility(lzLoanBean.getIsAdmin() == 0 ? View.GONE : View.VISIBLE);
    }
}
