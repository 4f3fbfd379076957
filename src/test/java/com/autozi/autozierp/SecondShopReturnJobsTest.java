package com.autozi.autozierp;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.autozi.autozierp.server.StandInServer;
import com.elleto.b2bautozimall.R;
import com.yy.common.util.YYUser;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import jyj.home.JyjMainActivity;
import jyj.order.JyjOrderInfoActivity;
import jyj.returnorder.JyjApplyReturnFragment;
import jyj.returnorder.JyjOrderReturnAddActivity;
import jyj.returnorder.JyjReturnOrderFragment;
import jyj.returnorder.JyjReturnOrderListMainActivity;

import static com.autozi.autozierp.SecondShopJobsTest.login;
import static com.autozi.autozierp.SecondShopOrderJobsTest.confirm;
import static com.autozi.autozierp.SecondShopOrderJobsTest.next;
import static com.autozi.autozierp.SecondShopOrderJobsTest.tapRowOf;
import static com.autozi.autozierp.SecondShopOrderJobsTest.text;
import static com.autozi.autozierp.SecondShopOrderJobsTest.userTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

/** The second shop's returns, reached from the user tab (catalogue jyj-order, jobs 14-19). */
@Config(qualifiers = "h2400dp")
public class SecondShopReturnJobsTest extends StandInJobTest {

    @After
    public void logout() {
        YYUser.getInstance().onLogout();
    }

    /**
     * Taps the returns cell on the user tab and waits for the in-progress list. The list comes
     * from an asynchronous answer, so it counts as loaded only once a row with return number
     * RT0002 exists.
     */
    private JyjReturnOrderListMainActivity returns() throws InterruptedException {
        login();
        JyjMainActivity shop = userTab();
        shop.findViewById(R.id.cell_jyj_order_return_goods).performClick();
        JyjReturnOrderListMainActivity returns = next(shop, JyjReturnOrderListMainActivity.class);
        await(() -> text(inProgress(returns), "退单号：RT0002") != null);
        return returns;
    }

    /**
     * The in-progress list is the view of the first JyjReturnOrderFragment that find reaches
     * through the activity's fragment managers.
     */
    private static View inProgress(JyjReturnOrderListMainActivity returns) {
        return find(returns, JyjReturnOrderFragment.class).getView();
    }

    /**
     * Switches to the apply-return tab, waits for the returnable line 机油滤清器 and taps its apply
     * button. It then idles the main looper so the new form's posted work has run before the test
     * reads the form.
     */
    private JyjOrderReturnAddActivity returnRequest() throws InterruptedException {
        JyjReturnOrderListMainActivity returns = returns();
        returns.findViewById(R.id.radio_apply_return).performClick();
        View returnable = find(returns, JyjApplyReturnFragment.class).getView();
        await(() -> text(returnable, "机油滤清器") != null);
        returnable.findViewById(R.id.tv_apply_return).performClick();
        JyjOrderReturnAddActivity add = next(returns, JyjOrderReturnAddActivity.class);
        shadowMainLooper().idle();
        return add;
    }

    @Test
    public void returnsCellListsTheReturnsInProgress() throws Exception {
        View list = inProgress(returns());
        assertTrue(requested("api/mall/refund/refundList"));
        assertTrue(shows(list, "退款金额：¥120.00"));
        assertTrue(text(list, "取消退单") != null);
        assertTrue(text(list, "确认交货") != null);
    }

    /**
     * Opens a return's detail by tapping its row. The wait looks at the whole decor view because
     * the detail activity's content is not found through a fragment.
     */
    private JyjOrderInfoActivity returnDetail() throws InterruptedException {
        JyjReturnOrderListMainActivity returns = returns();
        tapRowOf(inProgress(returns), "机油滤清器");
        JyjOrderInfoActivity detail = next(returns, JyjOrderInfoActivity.class);
        await(() -> shows(detail.getWindow().getDecorView(), "退单号：RT0001"));
        return detail;
    }

    @Test
    public void returnRowOpensTheReturnDetail() throws Exception {
        JyjOrderInfoActivity detail = returnDetail();
        // The row passes its return number as the orderId query of refund/view, and a return's
        // detail hides the address block.
        assertEquals("RT0001", request("api/mall/refund/view").query.get("orderId"));
        assertEquals(View.GONE, detail.findViewById(R.id.layout_address).getVisibility());
        assertTrue(shows(detail.getWindow().getDecorView(), "应退金额：¥120.00"));
    }

    @Test
    public void cancelAReturnAfterConfirming() throws Exception {
        text(inProgress(returns()), "取消退单").performClick();
        // confirm() accepts the confirmation dialog; the cancel request is sent only after it.
        confirm();
        await(() -> "已取消".equals(ShadowToast.getTextOfLatestToast()));
        // Cancelling sends the refund id r1 as a form parameter, while the detail was loaded with
        // the return number RT0001.
        assertEquals("r1", request("api/mall/refund/cancelRefund").params.get("refundId"));
    }

    @Test
    public void cancelAReturnInItsDetailClosesIt() throws Exception {
        JyjOrderInfoActivity detail = returnDetail();
        detail.findViewById(R.id.tv_gray_btn).performClick();
        confirm();
        // Cancelling from the detail finishes it with RESULT_OK for the activity that opened it.
        await(detail::isFinishing);
        assertEquals("r1", request("api/mall/refund/cancelRefund").params.get("refundId"));
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    @Test
    public void handOverInTheDetailReloadsIt() throws Exception {
        JyjOrderInfoActivity detail = returnDetail();
        detail.findViewById(R.id.tv_orange_btn).performClick();
        confirm();
        await(() -> "交货成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("r1", request("api/mall/refund/confirmDelivery").params.get("refundId"));
        // A count of two means the first load plus exactly one reload after the hand-over.
        await(() -> server.requests().stream().filter(r -> r.path.endsWith("api/mall/refund/view")).count() == 2);
        // Both loads must ask for the same return, RT0001.
        assertTrue(server.requests().stream().filter(r -> r.path.endsWith("api/mall/refund/view")).allMatch(r -> "RT0001".equals(r.query.get("orderId"))));
    }

    @Test
    public void returnRequestSendsTheLineReasonAndPickedCount() throws Exception {
        JyjOrderReturnAddActivity add = returnRequest();
        assertTrue(shows(add.getWindow().getDecorView(), "可退货量:2件"));
        add.findViewById(R.id.hpicker_goods).performClick();
        // Tapping the picker opens a number dialog; its positive button commits the typed count,
        // and the idle lets the picker take it.
        AlertDialog number = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) number.findViewById(R.id.edittext_number)).setText("2");
        number.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowMainLooper().idle();
        // This reason button is sent as the reason text 订错型号.
        add.findViewById(R.id.radio_mall_return_error).performClick();
        add.findViewById(R.id.tv_submit).performClick();
        await(() -> "申请成功！".equals(ShadowToast.getTextOfLatestToast()));
        StandInServer.Request sent = request("api/mall/refund/refund");
        assertEquals("c2", sent.params.get("orderLineId"));
        assertEquals("订错型号", sent.params.get("reason"));
        assertEquals("2", sent.params.get("count"));
        // A successful request shows the toast and finishes the form.
        assertTrue(add.isFinishing());
    }

    @Test
    public void returnRequestWithoutAValidReasonSendsNothing() throws Exception {
        JyjOrderReturnAddActivity add = returnRequest();
        add.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择或输入退货原因", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.radio_mall_return_other).performClick();
        add.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入退货原因", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.return_goods_reason)).setText("坏");
        add.findViewById(R.id.tv_submit).performClick();
        assertEquals("退货原因不能少于3个字", ShadowToast.getTextOfLatestToast());
        // Idling runs anything the taps posted, so a request sent late would still be counted
        // before the check that none was sent.
        shadowMainLooper().idle();
        assertFalse(requested("api/mall/refund/refund"));
    }
}
