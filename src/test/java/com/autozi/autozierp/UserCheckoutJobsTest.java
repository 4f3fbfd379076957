/*
 * Exercises MallOrderConfirmActivity when opened from the cart and from an ask-price order,
 * together with the coupon list page, under Robolectric. confirm builds the page with the cart's
 * extras and waits until the confirm answer has been shown. Each test then changes one choice
 * (address, pay type or coupon) through a picker, dialog or popup, submits, and checks the fields
 * of the recorded submit request or that none was sent. The mixed-loan test follows a longer
 * chain: a pay-type sheet, the order submit, a loan application, a phone-code dialog and finally
 * the cashier for the remaining order header.
 */
package com.autozi.autozierp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.autozi.autozierp.server.StandInServer;
import com.autozi.commonwidget.CellView;
import com.elnelin.order.MallOrderConfirmActivity;
import com.elnelin.order.MallOrderTicketActivity;
import com.elnelin.order.pay.OrderPayChooseActivity;
import com.elnelin.order.pay.OrderPaySuccessActivity;
import com.elnelin.useraddress.UserHomeAddressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

/** Confirming and submitting an order from the cart (catalogue com.elnelin, jobs 34-37, 40, 43). */
public class UserCheckoutJobsTest extends StandInJobTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reads the right-hand text of a CellView, where the confirm page shows prices and choices.
     */
    private static String info(Activity a, int cell) {
        return ((CellView) a.findViewById(cell)).getInfoText();
    }

    /** The confirm page as the cart's 结算 opens it, once the order to confirm arrived. */
    private MallOrderConfirmActivity confirm() throws Exception {
        // isNeedInvoice false reaches goConfirmSCNew.mpi as the string "false", and the page then
        // shows 不要票.
        Intent intent = new Intent().putExtra("activityName", "1").putExtra("isNeedInvoice", false);
        MallOrderConfirmActivity page = Robolectric.buildActivity(MallOrderConfirmActivity.class, intent).setup().get();
        // The consignee line appears only after goConfirmSCNew.mpi answers, so waiting on it means
        // the order is filled in before any check.
        await(() -> text(page, R.id.textview_name).equals("收货人:张三"));
        return page;
    }

    @Test
    public void theCartOrderIsConfirmedAndSubmitted() throws Exception {
        MallOrderConfirmActivity page = confirm();
        assertEquals("142", request("shoppingcart/goConfirmSCNew.mpi").params.get("type"));
        assertEquals("false", request("shoppingcart/goConfirmSCNew.mpi").params.get("isNeedInvoice"));
        assertEquals("收货地址:北京市朝阳区示例路1号", text(page, R.id.textview_order_address));
        assertEquals("¥360.00", info(page, R.id.cell_all_price));
        assertEquals("线下支付", info(page, R.id.cell_pay_type));
        assertEquals("不要票", info(page, R.id.cell_is_invoice));
        assertTrue(shows(laidOut(page.findViewById(R.id.layout_adapter)), "博世 机油滤清器"));

        page.findViewById(R.id.textview_order_submit).performClick();
        // Submitting is asynchronous; the started activity marks its end.
        await(() -> shadowOf(page).peekNextStartedActivity() != null);
        StandInServer.Request sent = request("shoppingcart/submitOrder.mpi");
        assertEquals("A1", sent.params.get("addressId"));
        assertEquals("1", sent.params.get("settleType"));
        assertEquals("1", sent.params.get("deliveryType"));
        // With no coupon, payMoney equals the ¥360.00 total.
        assertEquals("360.00", sent.params.get("payMoney"));
        Intent done = shadowOf(page).getNextStartedActivity();
        assertEquals(OrderPaySuccessActivity.class.getName(), done.getComponent().getClassName());
        assertTrue(done.getStringExtra("data").contains("订单提交成功"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void thePickedAddressIsSubmittedAndNoAddressSendsNothing() throws Exception {
        MallOrderConfirmActivity page = confirm();
        // The address picker opens with select 2 and the current address id A1.
        page.findViewById(R.id.layout_user_select).performClick();
        Intent pick = shadowOf(page).getNextStartedActivity();
        assertEquals(UserHomeAddressActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(2, pick.getIntExtra("select", 0));
        assertEquals("A1", pick.getStringExtra("id"));

        // The result carries the new address as JSON in SelectList, and the page shows its name
        // and address straight away.
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("SelectList", "{\"id\":\"A2\",\"name\":\"李四\",\"phone\":\"13900139000\",\"address\":\"天津市示例路2号\"}"));
        assertEquals("收货人:李四", text(page, R.id.textview_name));
        assertEquals("天津市示例路2号", text(page, R.id.textview_order_address));

        // An empty SelectList leaves no address, so the following submit toasts and sends nothing.
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("SelectList", ""));
        page.findViewById(R.id.textview_order_submit).performClick();
        shadowMainLooper().idle();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertFalse(requested("shoppingcart/submitOrder.mpi"));
    }

    @Test
    public void aPayTypeIsPickedAndTheLoanTypeNeedsCredit() throws Exception {
        MallOrderConfirmActivity page = confirm();
        page.findViewById(R.id.cell_pay_type).performClick();
        shadowMainLooper().idle();
        // The pay types are listed in the latest AlertDialog; item 1 is refused with a toast
        // asking for credit first, leaving 线下支付 in place.
        ListView types = ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getListView();
        shadowOf(types).performItemClick(1);
        assertEquals("请先申请零志金融授信", ShadowToast.getTextOfLatestToast());
        assertEquals("线下支付", info(page, R.id.cell_pay_type));

        page.findViewById(R.id.cell_pay_type).performClick();
        shadowMainLooper().idle();
        // Item 2 is 在线支付, which the submit sends as settleType "2".
        shadowOf(((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getListView()).performItemClick(2);
        assertEquals("在线支付", info(page, R.id.cell_pay_type));
        page.findViewById(R.id.textview_order_submit).performClick();
        await(() -> requested("shoppingcart/submitOrder.mpi"));
        assertEquals("2", request("shoppingcart/submitOrder.mpi").params.get("settleType"));
    }

    @Test
    public void aCouponLowersThePayableAndIsSubmitted() throws Exception {
        MallOrderConfirmActivity page = confirm();
        page.findViewById(R.id.cell_discount).performClick();
        shadowMainLooper().idle();
        // The coupon picker is a popup window, found through the application shadow and laid out
        // so its rows exist.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView tickets = (ListView) laidOut(popup).findViewById(R.id.listview_pop);
        assertTrue(shows(tickets, "满减券"));
        // Picking the first coupon lowers the ¥360.00 total by ¥50.00 to 310.00, which is then
        // sent as payMoney along with ticketId T1.
        tickets.performItemClick(tickets.getChildAt(0), 0, 0);
        assertEquals("-¥50.00", info(page, R.id.cell_Coupons));
        assertTrue(text(page, R.id.textView_total_money).contains("310.00"));

        page.findViewById(R.id.textview_order_submit).performClick();
        await(() -> requested("shoppingcart/submitOrder.mpi"));
        assertEquals("T1", request("shoppingcart/submitOrder.mpi").params.get("ticketId"));
        assertEquals("310.00", request("shoppingcart/submitOrder.mpi").params.get("payMoney"));
    }

    @Test
    public void aCouponPickedFromTheCouponListIsReturned() {
        // The list extra is a JSON array of coupons; the row shows amount, balance and deductible
        // as 50(余额50,可抵扣50.00).
        Intent intent = new Intent().putExtra("list", "[{\"ticketId\":\"T1\",\"amount\":\"50\",\"currentAmount\":\"50\",\"deductionAmount\":\"50.00\",\"useEndTime\":\"2026-12-31\"}]");
        Activity tickets = Robolectric.buildActivity(MallOrderTicketActivity.class, intent).setup().get();
        ListView list = (ListView) tickets.findViewById(R.id.list_view);
        View row = list.getAdapter().getView(0, null, list);
        assertTrue(shows(row, "50(余额50,可抵扣50.00)"));
        // Picking a row returns that coupon as JSON in the ticket extra with RESULT_OK and
        // finishes the page.
        list.performItemClick(row, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(tickets).getResultCode());
        assertTrue(shadowOf(tickets).getResultIntent().getStringExtra("ticket").contains("\"ticketId\":\"T1\""));
        assertTrue(tickets.isFinishing());
    }

    @Test
    public void aMixedLoanOrderAsksForTheOtherPayTypeThenApplies() throws Exception {
        // activityName 3 with apIds and askOrderId loads the order through askPriceGGCStepBuy.mpi,
        // and the page shows 零志金融 as the pay type.
        Intent intent = new Intent().putExtra("activityName", "3").putExtra("apIds", "AP1").putExtra("askOrderId", "Q1");
        MallOrderConfirmActivity page = Robolectric.buildActivity(MallOrderConfirmActivity.class, intent).setup().get();
        await(() -> info(page, R.id.cell_pay_type).equals("零志金融"));
        assertEquals("AP1", request("askorder/askPriceGGCStepBuy.mpi").params.get("apIds"));

        page.findViewById(R.id.textview_order_submit).performClick();
        shadowMainLooper().idle();
        // Submitting this order first shows a sheet for choosing the other pay type, which does
        // not offer the loan type itself.
        View sheet = laidOut(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        RecyclerView types = (RecyclerView) sheet.findViewById(R.id.recycler_view);
        assertTrue(shows(types, "在线支付"));
        assertFalse(shows(types, "零志金融"));
        // Confirming before choosing toasts and sends no submit.
        sheet.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        assertFalse(requested("shoppingcart/submitOrderForAskPrice.mpi"));

        // The second row is chosen; it is sent as alternativePayment "2" with goods attribute GA1.
        types.getChildAt(1).performClick();
        sheet.findViewById(R.id.tv_confirm).performClick();
        // The submit yields two headers: H3001 goes into the loan application and H3002 is named
        // as the other header, paid with settle type "2".
        await(() -> requested("lzfinance/mixedBatchApplyLoan.mpi"));
        StandInServer.Request sent = request("shoppingcart/submitOrderForAskPrice.mpi");
        assertEquals("2", sent.params.get("alternativePayment"));
        assertEquals("GA1", sent.params.get("alternativeGoodsAttrId"));
        StandInServer.Request loan = request("lzfinance/mixedBatchApplyLoan.mpi");
        assertEquals("H3001", loan.params.get("orderHeaderId"));
        assertEquals("H3002", loan.params.get("otherOrderHeaderId"));
        assertEquals("2", loan.params.get("otherSettleType"));

        // A phone-code dialog follows the loan application; the test polls until its code view is
        // present.
        await(() -> ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.icv) != null);
        View code = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ViewGroup codeBoxes = (ViewGroup) code.findViewById(R.id.icv);
        // Sets the whole code into every EditText found inside the code view.
        for (int i = 0; i < codeBoxes.getChildCount(); i++) {
            if (codeBoxes.getChildAt(i) instanceof EditText) {
                ((EditText) codeBoxes.getChildAt(i)).setText("135790");
            }
        }
        // Confirming sends the code to exeMixedBatchLoan.mpi; afterwards the page toasts, starts
        // the cashier for the other header H3002 and finishes.
        code.findViewById(R.id.tv_confirm).performClick();
        await(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals("135790", request("lzfinance/exeMixedBatchLoan.mpi").params.get("mobilePhoneCode"));
        assertEquals("贷款申请成功", ShadowToast.getTextOfLatestToast());
        Intent rest = shadowOf(page).getNextStartedActivity();
        assertEquals(OrderPayChooseActivity.class.getName(), rest.getComponent().getClassName());
        assertEquals("H3002", rest.getStringExtra("OrderHeaderIds"));
        assertTrue(page.isFinishing());
    }
}
