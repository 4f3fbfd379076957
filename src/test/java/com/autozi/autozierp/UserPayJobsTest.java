/*
 * Covers paying orders: the loan page, the cashier, and the success and failure pages. Each
 * activity is built from the extras the order list would pass, and the test follows the intents it
 * starts. loanPage and cashier hold the test until the server's answers have filled the page.
 * Tests then click, wait for a started activity, and check both the recorded request parameters
 * and the next intent. The cashier tests hand the web payment's outcome back through
 * receiveResult; that result, and the payment-result answer, decide whether the success or the
 * failure page comes next.
 */
package com.autozi.autozierp;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.autozi.commonwidget.CellView;
import com.elnelin.order.UserOrderListMainActivity;
import com.elnelin.order.orderpay.LoanSubmitSuccessActivity;
import com.elnelin.order.orderpay.PayWebViewActivity;
import com.elnelin.order.pay.OrderPayChooseActivity;
import com.elnelin.order.pay.OrderPayFailedActivity;
import com.elnelin.order.pay.OrderPaySuccessActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

/** Paying orders: the loan page, the cashier and the result pages (catalogue com.elnelin, jobs 23, 41, 42). */
public class UserPayJobsTest extends StandInJobTest {

    /**
     * Reads a TextView's text as a String so it can be compared with equals.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The started screen's class name, for comparing intents by target.
     */
    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** The loan page as the 待付款 list's 申请贷款 opens it, once the loan details arrived. */
    private Activity loanPage() throws Exception {
        Intent intent = new Intent().putExtra("orderId", "H1002");
        Activity loan = Robolectric.buildActivity(LoanSubmitSuccessActivity.class, intent).setup().get();
        // The header id is filled from the loan answer, so seeing it means the page has its data.
        await(() -> text(loan, R.id.textView_header_id).equals("订单号：H1002"));
        return loan;
    }

    @Test
    public void aLoanIsAppliedForWithTheSmsCode() throws Exception {
        Activity loan = loanPage();
        assertEquals("¥360.00", text(loan, R.id.textView_total_money));
        // The remaining credit comes from the same answer and is shown in a CellView, not a
        // TextView.
        assertEquals("¥5000.00", ((CellView) loan.findViewById(R.id.cell_remain_money)).getInfoText());
        assertEquals(View.VISIBLE, loan.findViewById(R.id.layout_verify_code).getVisibility());

        // Asking for the code sends the account's mobile number to getSMScode.
        loan.findViewById(R.id.tv_get_code).performClick();
        await(() -> requested("lzfinance/getSMScode.mpi"));
        assertEquals("13800138000", request("lzfinance/getSMScode.mpi").params.get("mobilePhone"));
        ((CellView) loan.findViewById(R.id.cell_code)).setInfoText("246810");
        loan.findViewById(R.id.btn_submit).performClick();
        await(() -> shadowOf(loan).peekNextStartedActivity() != null);
        assertEquals("246810", request("lzfinance/exeLoan.mpi").params.get("mobilePhoneCode"));
        Intent done = shadowOf(loan).getNextStartedActivity();
        assertEquals(OrderPaySuccessActivity.class.getName(), screen(done));
        assertTrue(done.getStringExtra("data").contains("申请成功"));
        // After a successful loan the page finishes itself and hands over to the success page.
        assertTrue(loan.isFinishing());
    }

    @Test
    public void aLoanWithoutTheSmsCodeIsNotSent() throws Exception {
        Activity loan = loanPage();
        loan.findViewById(R.id.btn_submit).performClick();
        // Lets the toast show before it is read; no exeLoan request may follow.
        shadowMainLooper().idle();
        assertEquals("验证码不能为空！", ShadowToast.getTextOfLatestToast());
        assertFalse(requested("lzfinance/exeLoan.mpi"));
    }

    /** The cashier as the 待付款 list's 去付款 opens it for one order, once the pay tools arrived. */
    private OrderPayChooseActivity cashier() throws Exception {
        // The bean carries a preset pay block, which lets confirm go ahead without a bank being
        // picked, as the later tests do. Without it, as in the last test, confirm is refused.
        Intent intent = new Intent().putExtra("SubmitOrderResultBean", "{\"orderHeaderId\":\"H1001\",\"totalMoney\":\"360.00\",\"pay\":{\"payType\":\"1\",\"gateId\":\"ABC\"}}")
                .putExtra("OrderIds", "S2001,S2002");
        OrderPayChooseActivity cashier = Robolectric.buildActivity(OrderPayChooseActivity.class, intent).setup().get();
        RecyclerView banks = (RecyclerView) cashier.findViewById(R.id.view_recycler_view);
        // Two pay tools in the adapter means the tool list has been answered.
        await(() -> banks.getAdapter().getItemCount() == 2);
        assertEquals("订单号：H1001", text(cashier, R.id.view_order_id));
        assertEquals("应付金额：¥360.00", text(cashier, R.id.view_pay_money));
        return cashier;
    }

    @Test
    public void theCashierPaysWithThePickedBankAndShowsSuccess() throws Exception {
        // Switches the server to the answers in the paid folder, so the later payment-result
        // answer reports the order paid.
        server.answerFrom(new java.io.File("src/test/resources/paid"));
        OrderPayChooseActivity cashier = cashier();
        RecyclerView banks = (RecyclerView) laidOut(cashier.findViewById(R.id.view_recycler_view));
        assertTrue(shows(banks, "示例快捷支付"));
        // Picking the second tool sends its gateId in place of the preset one.
        banks.getChildAt(1).performClick();
        cashier.findViewById(R.id.view_confirm_pay).performClick();
        await(() -> shadowOf(cashier).peekNextStartedActivity() != null);
        assertEquals("QUICK01", request("pay/getPayUrl.mpi").params.get("gateId"));
        assertEquals("S2001,S2002", request("pay/getPayUrl.mpi").params.get("orderIds"));
        Intent web = shadowOf(cashier).getNextStartedActivity();
        assertEquals(PayWebViewActivity.class.getName(), screen(web));
        assertEquals("http://pay.test.example/pay?no=PS1001", web.getStringExtra("url"));

        // Returning RESULT_OK from the web page makes the cashier ask for the payment result by
        // the serial number from the pay URL answer.
        shadowOf(cashier).receiveResult(web, Activity.RESULT_OK, new Intent());
        await(() -> shadowOf(cashier).peekNextStartedActivity() != null);
        assertEquals("PS1001", request("pay/getPayResult.mpi").params.get("paySerNo"));
        Intent done = shadowOf(cashier).getNextStartedActivity();
        assertEquals(OrderPaySuccessActivity.class.getName(), screen(done));
        Activity success = Robolectric.buildActivity(OrderPaySuccessActivity.class, done).setup().get();
        assertEquals("订单号:H1001", text(success, R.id.order_id));
        assertEquals("订单支付成功", text(success, R.id.pay_status_msg));
        // The success page's button leads back to the order list.
        success.findViewById(R.id.button_commit1).performClick();
        assertEquals(UserOrderListMainActivity.class.getName(), screen(shadowOf(success).getNextStartedActivity()));
    }

    @Test
    public void anUnfinishedPaymentShowsTheFailedPageWhichRetries() throws Exception {
        OrderPayChooseActivity cashier = cashier();
        cashier.findViewById(R.id.view_confirm_pay).performClick();
        await(() -> shadowOf(cashier).peekNextStartedActivity() != null);
        // A cancelled web page with no data goes straight to the failure page, with no
        // payment-result request to wait for.
        shadowOf(cashier).receiveResult(shadowOf(cashier).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        Intent failed = shadowOf(cashier).getNextStartedActivity();
        assertEquals(OrderPayFailedActivity.class.getName(), screen(failed));

        Activity page = Robolectric.buildActivity(OrderPayFailedActivity.class, failed).setup().get();
        assertEquals("订单号:H1001", text(page, R.id.textView_order_orderId));
        assertEquals("应付金额：¥360.00", text(page, R.id.tv_pay_money));
        // Retrying starts the cashier again with the same bean it was given.
        page.findViewById(R.id.button_commit).performClick();
        Intent retry = shadowOf(page).getNextStartedActivity();
        assertEquals(OrderPayChooseActivity.class.getName(), screen(retry));
        assertEquals(failed.getStringExtra("SubmitOrderResultBean"), retry.getStringExtra("SubmitOrderResultBean"));
    }

    @Test
    public void anUnpaidAnswerEndsTheCashierOnTheFailedPage() throws Exception {
        OrderPayChooseActivity cashier = cashier();
        cashier.findViewById(R.id.view_confirm_pay).performClick();
        await(() -> shadowOf(cashier).peekNextStartedActivity() != null);
        // Here the default answers are used, so the payment-result answer does not report the
        // order paid and the cashier ends on the failure page.
        shadowOf(cashier).receiveResult(shadowOf(cashier).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        await(() -> shadowOf(cashier).peekNextStartedActivity() != null);
        assertEquals("PS1001", request("pay/getPayResult.mpi").params.get("paySerNo"));
        assertEquals(OrderPayFailedActivity.class.getName(), screen(shadowOf(cashier).getNextStartedActivity()));
    }

    @Test
    public void confirmWithNoPayWayPickedOrGivenAsksForOne() throws Exception {
        // The bean has no pay block, so with no tool picked confirm has no way to pay.
        Intent intent = new Intent().putExtra("SubmitOrderResultBean", "{\"orderHeaderId\":\"H1001\",\"totalMoney\":\"360.00\"}")
                .putExtra("OrderIds", "S2001,S2002");
        OrderPayChooseActivity cashier = Robolectric.buildActivity(OrderPayChooseActivity.class, intent).setup().get();
        RecyclerView banks = (RecyclerView) cashier.findViewById(R.id.view_recycler_view);
        await(() -> banks.getAdapter().getItemCount() == 2);
        cashier.findViewById(R.id.view_confirm_pay).performClick();
        // Lets the toast show; no pay URL may be requested.
        shadowMainLooper().idle();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        assertFalse(requested("pay/getPayUrl.mpi"));
    }
}
