/*
 * Drives the after-sales and payment screens under Robolectric. Each test builds an activity from
 * the intent the previous screen started, waits for the server's answer to show, taps a view, and
 * checks both the recorded request and the next intent. pickOrderAndGoods and form share the
 * activity and intent fields, so form must run after pickOrderAndGoods in the same test. The saved
 * intents let the return test hand each screen's result back up the chain. The pay tests start
 * from intents built in the test and reach the cashier through cashierFrom.
 */
package com.autozi.autozierp;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.autozi.commonwidget.pull2refresh.PullToRefreshListView;
import com.elnelin.order.UserOrderListMainActivity;
import com.elnelin.order.orderpay.MallOrderSubmitPayForOrdersActivity;
import com.elnelin.order.orderpay.MallOrderSubmitPayOrderActivity;
import com.elnelin.order.pay.OrderPayChooseActivity;
import com.elnelin.order.saleafterorder.OrderReturnGoodsFragment;
import com.elnelin.order.saleafterorder.UserOrderChangeActivity;
import com.elnelin.order.saleafterorder.UserOrderReturnAddActivity;
import com.elnelin.order.saleafterorder.UserOrderReturnAddListActivity;
import com.elnelin.order.saleafterorder.UserOrderReturnApplyActivity;
import com.lanretor.MallGoodsHasSetListActivity;
import com.lanretor.MallGoodsInfoAcrivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

/** After-sales applications from the 退换货 tab, paying one or several order headers, a goods' sets. */
public class UserAfterSalePayJobsTest extends StandInJobTest {
    /**
     * Set by pickOrderAndGoods and read by form and the return test; JUnit makes a new instance
     * for each test method, so these fields never carry over between tests.
     */
    private FragmentActivity orders;
    private Intent listIntent;
    private Activity list;
    private Intent applyIntent;
    private Activity apply;
    private Intent formIntent;

    /**
     * The intent must name its component explicitly, otherwise getComponent() returns null and
     * this throws.
     */
    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** 退换货 ▸ 申请售后 ▸ the first order, with its first goods picked on the after-sales page. */
    private void pickOrderAndGoods() throws Exception {
        // Opens the order list on the returns state; the fragment and its view may appear only
        // after the looper runs, so the next step waits for both before tapping.
        orders = Robolectric.buildActivity(UserOrderListMainActivity.class,
                new Intent().putExtra("state", UserOrderListMainActivity.Extra.vState_return_goods)).setup().get();
        await(() -> find(orders, OrderReturnGoodsFragment.class) != null && find(orders, OrderReturnGoodsFragment.class).getView() != null);
        find(orders, OrderReturnGoodsFragment.class).getView().findViewById(R.id.tv_order_apply).performClick();
        // getNextStartedActivity removes the intent it returns, so a second call would give the
        // next started intent or null.
        listIntent = shadowOf(orders).getNextStartedActivity();
        list = Robolectric.buildActivity(UserOrderReturnAddListActivity.class, listIntent).setup().get();
        // Waits until the laid-out list shows the row for order H2001, then checks that the first
        // load asked for page 1.
        await(() -> shows(laidOut(list.getWindow().getDecorView()), "订单号：H2001"));
        assertTrue(shows(list.getWindow().getDecorView(), "示例配件城"));
        assertEquals("1", request("order/goAddReturnOrder.mpi").query.get("pageNo"));

        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.listview)).getRefreshableView();
        // The position is offset by the header count because a ListView counts its header views as
        // positions; position 0 would hit a header instead of the first order.
        rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
        applyIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(UserOrderReturnApplyActivity.class.getName(), screen(applyIntent));
        apply = Robolectric.buildActivity(UserOrderReturnApplyActivity.class, applyIntent).setup().get();
        // Lays out the page so the goods rows exist before the text search and the selector tap.
        laidOut(apply.getWindow().getDecorView());
        assertTrue(shows(apply.findViewById(R.id.layout_adapter), "博世 火花塞"));
        // Ticks the goods, so the forms opened next carry it and its id appears in the submitted
        // ids.
        apply.findViewById(R.id.iv_goods_select).performClick();
    }

    /** The form the after-sales page's button opens for the picked goods. */
    private Activity form(int button, Class<? extends Activity> type) {
        // button is the after-sales page's return or exchange button; the intent it starts is kept
        // in formIntent so the return test can feed the form's result back.
        apply.findViewById(button).performClick();
        formIntent = shadowOf(apply).getNextStartedActivity();
        assertEquals(type.getName(), screen(formIntent));
        Activity form = Robolectric.buildActivity(type, formIntent).setup().get();
        assertTrue(shows(laidOut(form.getWindow().getDecorView()), "博世 火花塞"));
        return form;
    }

    @Test
    public void aReturnGoesFromTheReturnsTabThroughOrderAndGoodsToItsSubmitAndTheListReloads() throws Exception {
        pickOrderAndGoods();
        Activity form = form(R.id.tv_submit, UserOrderReturnAddActivity.class);
        // Picks a preset reason; its label is what gets sent as reason.
        form.findViewById(R.id.radio_mall_return_damaged).performClick();
        form.findViewById(R.id.tv_submit).performClick();
        // Submitting is asynchronous and the form finishes once the request is answered, so the
        // checks wait on isFinishing.
        await(form::isFinishing);
        assertEquals("S4001:1", request("order/addReturnOrderSelect.mpi").params.get("ids"));
        assertEquals("包装破损", request("order/addReturnOrderSelect.mpi").params.get("reason"));
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // Each caller closes with RESULT_OK in turn, and the returns list loads again.
        shadowOf(apply).receiveResult(formIntent, shadowOf(form).getResultCode(), null);
        assertTrue(apply.isFinishing());
        shadowOf(list).receiveResult(applyIntent, shadowOf(apply).getResultCode(), null);
        assertTrue(list.isFinishing());
        // Counts list loads before handing the result back, so the wait below sees a new request
        // rather than the load made at start.
        long loads = server.requests().stream().filter(r -> r.path.endsWith("listReturnOrder.mpi")).count();
        shadowOf(orders).receiveResult(listIntent, shadowOf(list).getResultCode(), null);
        await(() -> server.requests().stream().filter(r -> r.path.endsWith("listReturnOrder.mpi")).count() > loads);
    }

    @Test
    public void anExchangeIsAppliedForWithTheReasonTyped() throws Exception {
        pickOrderAndGoods();
        Activity form = form(R.id.tv_submit1, UserOrderChangeActivity.class);
        // With the other reason chosen, the text typed into the reason box is what gets sent.
        form.findViewById(R.id.radio_mall_return_other).performClick();
        ((TextView) form.findViewById(R.id.return_goods_reason)).setText("型号不符需更换");
        form.findViewById(R.id.tv_submit).performClick();
        await(form::isFinishing);
        assertEquals("S4001:1", request("order/addChangeOrderSelect.mpi").params.get("ids"));
        assertEquals("型号不符需更换", request("order/addChangeOrderSelect.mpi").params.get("reason"));
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }

    @Test
    public void aReturnWithNoReasonIsNotSent() throws Exception {
        pickOrderAndGoods();
        Activity form = form(R.id.tv_submit, UserOrderReturnAddActivity.class);
        form.findViewById(R.id.tv_submit).performClick();
        // Idles the main looper so the toast is posted before it is read.
        shadowMainLooper().idle();
        assertEquals("请选择或输入退货原因", ShadowToast.getTextOfLatestToast());
        assertFalse(requested("order/addReturnOrderSelect.mpi"));
        assertFalse(form.isFinishing());
    }

    /**
     * Taps a pay page's commit button and returns the intent it started, failing unless that
     * intent targets OrderPayChooseActivity.
     */
    private Intent cashierFrom(Activity pay) {
        pay.findViewById(R.id.button_commit).performClick();
        Intent cashier = shadowOf(pay).getNextStartedActivity();
        assertEquals(OrderPayChooseActivity.class.getName(), screen(cashier));
        return cashier;
    }

    /** The order-header pay page as the second shop's returnable-orders list builds its intent (its pay button is not wired). */
    @Test
    public void oneOrderHeaderLoadsItsAmountAndGoesToTheCashier() throws Exception {
        Intent intent = new Intent().putExtra("orderId", "H2001").putExtra("orderType", 1);
        Activity pay = Robolectric.buildActivity(MallOrderSubmitPayOrderActivity.class, intent).setup().get();
        // The total shows ¥180.00 only after payForOrderHeader answers; the same amount reaches
        // the cashier as "180.00" inside the JSON extra.
        await(() -> ((TextView) pay.findViewById(R.id.textView_total_money)).getText().toString().equals("¥180.00"));
        assertEquals("H2001", request("pay/payForOrderHeader.mpi").query.get("orderHeaderId"));
        Intent cashier = cashierFrom(pay);
        assertEquals("H2001", cashier.getStringExtra("OrderHeaderIds"));
        assertTrue(cashier.getStringExtra("SubmitOrderResultBean").contains("\"totalMoney\":\"180.00\""));
    }

    /** Several headers with the pay answer the awaiting-receipt list would pass (the branch that starts it never runs). */
    @Test
    public void severalOrderHeadersArePaidWithThePassedAnswer() {
        // The pay answer arrives as JSON in orderList, so the total is set during setup and the
        // check needs no await.
        Intent intent = new Intent().putExtra("orderIds", "H1001,H1002")
                .putExtra("orderList", "{\"amount\":\"480.00\",\"pay\":{\"payType\":\"1\",\"gateId\":\"ABC\"}}");
        Activity pay = Robolectric.buildActivity(MallOrderSubmitPayForOrdersActivity.class, intent).setup().get();
        assertEquals("¥480.00", ((TextView) pay.findViewById(R.id.textView_total_all_money)).getText().toString());
        Intent cashier = cashierFrom(pay);
        assertEquals("H1001,H1002", cashier.getStringExtra("OrderHeaderIds"));
        // The gateId from the passed answer reaches the cashier unchanged inside
        // SubmitOrderResultBean.
        assertTrue(cashier.getStringExtra("SubmitOrderResultBean").contains("\"gateId\":\"ABC\""));
    }

    @Test
    public void theGoodsDetailSetCellListsTheSetsGoods() throws Exception {
        // The detail page for goods g1 shows 共2款 on the set cell once its data has loaded.
        Activity detail = Robolectric.buildActivity(MallGoodsInfoAcrivity.class, new Intent().putExtra("goodsId", "g1")).setup().get();
        await(() -> shows(detail.getWindow().getDecorView(), "共2款"));
        detail.findViewById(R.id.cell_goods_set_num).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(MallGoodsHasSetListActivity.class.getName(), screen(intent));
        Activity sets = Robolectric.buildActivity(MallGoodsHasSetListActivity.class, intent).setup().get();
        // The sets list loads goods/getThisGoodsSet.mpi with the goodsId carried through the
        // intent, then shows each set's goods and price.
        await(() -> shows(laidOut(sets.getWindow().getDecorView()), "博世 刹车盘"));
        assertEquals("g1", request("goods/getThisGoodsSet.mpi").query.get("goodsId"));
        assertTrue(shows(sets.getWindow().getDecorView(), "¥320.00"));
    }
}
