/*
 * Runs the loan confirmation screen for one order. On every resume it loads the loan terms for the
 * order id from the intent and fills in the amounts, the rate notice and the phone number. The
 * user requests an SMS code for that phone. Submit first checks the phone and code with the server
 * and, only if that check succeeds, sends the loan application, whose retCode picks the next
 * screen. Cancel returns to the order list.
 */
package jyj.order.opay;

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

import com.autozi.autozierp.R;
import com.autozi.commonwidget.CellView;
import com.autozi.commonwidget.TimeButton;
import com.common.util.AppFormatUtil;
import com.net.entity.HttpResult;
import com.net.subscribers.ProgressSubscriber;
import com.yy.activity.base.YYBaseActivity;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.util.YYLog;

import jyj.net.JyjHttpParams;
import jyj.net.JyjHttpRequest;
import jyj.order.JyjOrderListMainActivity;
import jyj.order.bean.JyjApplyBean;
import jyj.order.bean.JyjToApplyBean;

public class JyjLoanSubmitSuccessActivity extends YYNavActivity {
    public static final String kResponse_orderHeaderId = "orderHeaderId";
    /**
     * Extra key put with the value "1" on the pay-result intent.
     */
    public static String Type_Loan = "loan";
    /**
     * Request code passed to startActivityForResult when the pay-result screen is opened.
     */
    public static final int kOut_PayResult = 4;

    @BindView(R.id.cell_brand)
    TextView mTextViewHeaderId;
    @BindView(R.id.cell_goodStyle)
    TextView mTextViewTotalMoney;
    @BindView(R.id.cv_quality)
    TextView mTvOrderTime;
    @BindView(R.id.cv_channel)
    TextView mTvFreeInterest;
    @BindView(R.id.cell_count)
    TextView mTvPayInterestRate;
    @BindView(R.id.cv_stock)
    TextView mTvPayEndtime;
    @BindView(R.id.cell_days)
    TextView mTvOverduPayment;

    @BindView(R.id.cv_sell_price)
    CellView mCellUserPhone;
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
    TextView   mBtnSubmit;
    @BindView(R.id.cv_price)
    FrameLayout   mVerifyCodeLayout;


    /**
     * Order id read once from the "orderId" extra; every server call on this screen is keyed on
     * it.
     */
    private String mHeaderOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHeaderOrderId = getIntent().getStringExtra("orderId");
        navAddContentView(com.elleto.b2bautozimall.R.layout.jyj_activity_loan_submit_success);
        navBar.setTitle("提交成功");
        // initView runs after the layout is added, because it works on the view fields.
        initView();
    }

    private void initView() {
        // The get-code button starts disabled, and the watcher below enables it only while the
        // phone field holds at least one character.
        mTvGetCode.setEnabled(false);
        EditText inputNum =  (EditText)mCellUserPhone.getInfoView();
        inputNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.toString().length()>0) {
                    mTvGetCode.setEnabled(true);
                } else {
                    mTvGetCode.setEnabled(false);
                }

            }
        });

        mCellRealMoney.showRightIcon(false);
        mCellRemainMoney.showRightIcon(false);
        mCellTotalMoney.showRightIcon(false);

        // The button switches between the "获取验证码" label and a countdown suffixed with "s后重新获取".
        mTvGetCode.setTextAfter("s后重新获取").setTextBefore("获取验证码").setLenght(299000L);

        // The phone number is not typed by the user: loadDatas fills it from party_phone, and the
        // field stays read-only.
        mCellUserPhone.getInfoView().setEnabled(false);

        // All three views are handled by id in onClick below.
        setOnclickListener(mBtnCancel,mBtnSubmit,mTvGetCode);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading in onResume rather than onCreate refreshes the terms each time the screen comes
        // back to the front, including after the pay-result screen opened with kOut_PayResult
        // closes.
        loadDatas(mHeaderOrderId);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == com.elleto.b2bautozimall.R.id.btn_cancel){
            // Cancel opens the order list with toDes set to 1. FLAG_ACTIVITY_CLEAR_TOP closes any
            // screens above an existing list instead of stacking a new one, and finish removes
            // this screen too.
            Intent intent = new Intent(getContext(), JyjOrderListMainActivity.class);
            intent.putExtra("toDes", 1);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }else if (view.getId() == com.elleto.b2bautozimall.R.id.btn_submit){
            String phone = mCellUserPhone.getInfoText().trim();
            String code = mCellCode.getInfoText().trim();
            // Checks run in order: the phone format first, then an empty code, which counts only
            // while the verification layout is visible.
            if (!AppFormatUtil.isPhoneNumber(phone)){
                showToast("请填写正确的手机号码！");
            }else if(TextUtils.isEmpty(code) && mVerifyCodeLayout.getVisibility() == View.VISIBLE){
                showToast("验证码不能为空！");
            }else{
                // With the verification layout hidden, a fixed "000000" code is sent in place of
                // user input.
                if (mVerifyCodeLayout.getVisibility() == View.GONE){
                    code = "000000";
                }
                submitDatas(phone, mHeaderOrderId, code);
            }
        }else if (view.getId() == com.elleto.b2bautozimall.R.id.tv_get_code){
            getPhoneCode( mCellUserPhone.getInfoText().trim());
        }
    }

    private void submitDatas(String phone, String headerOrderId, String code) {
        // Submitting takes two steps: the SMS code check must report success before submitApply
        // runs. On failure the server message is shown and nothing is applied.
        JyjHttpRequest.ApiMallOrderCheckSmsCode(JyjHttpParams.paramApiJyjOrderCheckSmsCode(phone, code))
                .subscribe(new ProgressSubscriber<HttpResult>(getContext()) {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        if (httpResult.getStatus().isSuccess()){
                            submitApply(headerOrderId,code);
                        }else{
                            showToast(httpResult.getStatus().msg);
                        }
                    }
                });
    }

    private void submitApply(String headerOrderId,String code) {
        JyjHttpRequest.ApiMallOrderApply(JyjHttpParams.paramApiJyjOrderApply(headerOrderId, code)).subscribe(new ProgressSubscriber<JyjApplyBean>(getContext()) {
            @Override
            public void onNext(JyjApplyBean jyjApplyBean) {
                // retCode "0" opens the pay-result screen for a result and keeps this screen open.
                // "1" opens the apply screen and closes this one. Any other code leaves the screen
                // unchanged. In both cases the whole reply travels as its toString text under
                // "PayResult".
                if ("0".equals(jyjApplyBean.retCode)){
                    Intent intent = new Intent(getContext(), JyjOrderSubmitPayResultActivity.class);
                    intent.putExtra(Type_Loan,"1");
                    intent.putExtra("PayResult", jyjApplyBean.toString());
                    startActivityForResult(intent, kOut_PayResult);
                }else if ("1".equals(jyjApplyBean.retCode)){
                    Intent intent = new Intent(getContext(), JyjLoanSubmitSuccessApplyActivity.class);
                    intent.putExtra("PayResult", jyjApplyBean.toString());
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    private void loadDatas(String orderHeaderId) {
        JyjHttpRequest.ApiMallOrderToApply(JyjHttpParams.paramApiJyjOrderToApply(orderHeaderId)).subscribe(new ProgressSubscriber<JyjToApplyBean>(getContext()){
            @Override
            public void onNext(JyjToApplyBean buyResultBean) {

                String strOrderNum = buyResultBean.ordernum;

                // A count of "1", or no count, shows the single order id. A count such as "3"
                // instead renders "共有3笔订单", with the 3 in the highlight color.
                if ("1".equals(strOrderNum) || TextUtils.isEmpty(strOrderNum)){
                    mTextViewHeaderId.setText(getResources().getString(com.elleto.b2bautozimall.R.string.order_id,orderHeaderId));
                }else{
                    StringBuilder stringBuilder = new StringBuilder();
                    addLine(stringBuilder, "共有", strOrderNum, "笔订单");
                    // drop the trailing "<br/>"
                    stringBuilder = stringBuilder.replace(stringBuilder.length() - 5, stringBuilder.length(), "");
                    YYLog.e("stringBuilder" + stringBuilder.toString());
                    mTextViewHeaderId.setText(Html.fromHtml(stringBuilder.toString()));
                }

                mTextViewTotalMoney.setText(getResources().getString(com.elleto.b2bautozimall.R.string.rmb,buyResultBean.payMoney));

                String loanRate = buyResultBean.loanRate;
                String odRate = buyResultBean.odRate;

                // Both rates are inserted as received and shown in red with a "%" suffix; the
                // whole notice is wrapped in <small>.
                Spanned spanned = Html.fromHtml("<small>"+ "" +
                        "1、确认申请完成后自动产生一笔贷款，金融机构放款后合同生效（查看合同样本）."+"<br/>" +
                        "2、贴息期截止日期前还款不收取利息，付息期还款需要承担日利率<font color=\"red\">" + loanRate + "%</font>，逾期还款日利率将上浮至<font color=\"red\">" + odRate + "%</font>。"+"<br/>" +
                        "3、为了避免产生不良信用记录、影响未来融资，请最迟在付息期截止日前还款。"+"</small>");
                mTvLoanDes.setText(spanned);
                mCellRealMoney.setInfoText("\u00a5" + buyResultBean.finalPrice);
                mCellRemainMoney.setInfoText("\u00a5" + buyResultBean.usableMoney);
                mCellTotalMoney.setInfoText("\u00a5" + buyResultBean.totalMoneys);
                mCellUserPhone.setInfoText(buyResultBean.party_phone);

                // Each successful load makes the verification layout visible, which also makes the
                // code required at submit.
                mVerifyCodeLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Throwable e) {
                // A failed load shows the error message in a one-button dialog and closes the
                // screen once the button is tapped.
                showAppAlertDialogWithOneButton(e.getMessage(), new YYBaseActivity.OnAppDialogOneButtonClickListener() {
                    @Override
                    public void onAppDialogOneButtonClick() {
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Appends one HTML line: the label and the suffix in gray (#494949), the middle value in the
     * accent color (#ec5330), then a "<br/>" break.
     */
    private void addLine(StringBuilder stringBuilder, String promotionTypeName, String promotionTypeDesc,
                         String strOrder) {
        stringBuilder.append("<font  color=\"#494949\">");
        stringBuilder.append(promotionTypeName);
        stringBuilder.append("</font><font color=\"#ec5330\">");
        stringBuilder.append(promotionTypeDesc);
        stringBuilder.append("</font><font color=\"#494949\">");
        stringBuilder.append(strOrder);
        stringBuilder.append("</font><br/>");
    }

    private void getPhoneCode( String mobile) {
        // A failed send shows the server message.
        JyjHttpRequest.ApiMallOrderGetSmsCode(JyjHttpParams.paramApiJyjOrderGetSmsCode(mobile,"2")).subscribe(new ProgressSubscriber<HttpResult>(getContext()){
            @Override
            public void onNext(HttpResult httpResult) {
                if (!httpResult.getStatus().isSuccess()){
                    showToast(httpResult.getStatus().msg);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The button's own teardown runs before the base activity's onDestroy.
        mTvGetCode.onDestroy();
        super.onDestroy();
    }
}
