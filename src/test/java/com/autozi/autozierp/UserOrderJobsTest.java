/*
 * Exercises the order list opened at a given state: paying, cancelling, confirming receipt and
 * handling returns. Also covers the order, return, exchange and after-sales screens, checking each
 * against the recorded requests and started intents. page builds UserOrderListMainActivity with
 * the "state" extra and stores it in orders. It then waits until the fragment of the given type is
 * attached and has rows. bar and the list tests read orders, so page, or an explicit assignment as
 * in the recreate test, must come first. Rows come from the adapter wrapped inside the list's
 * header adapter, so positions count data rows only and are bound without being attached to the
 * list.
 */
package com.autozi.autozierp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.autozi.commonwidget.pull2refresh.PullToRefreshListView;
import com.elnelin.order.UserOrderListMainActivity;
import com.elnelin.order.old.OldOrderInfoActivity;
import com.elnelin.order.pay.OrderPayChooseActivity;
import com.elnelin.order.UserOrderInfoActivity;
import com.elnelin.order.payorder.OrderWaitForPayFragment;
import com.elnelin.order.receiveorder.OrderWaitForReciveFragment;
import com.elnelin.order.saleafterorder.OrderReturnGoodsFragment;
import com.elnelin.order.saleafterorder.UserOrderChangeInfoActivity;
import com.elnelin.order.saleafterorder.UserOrderReturnAddActivity;
import com.elnelin.order.saleafterorder.UserOrderReturnApplyActivity;
import com.elnelin.order.saleafterorder.UserOrderReturnInfoActivity;
import com.yy.common.util.YYResponse;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

/** The order list by state from the "我的" tab (pay, cancel, receive, returns) and the order and return details (catalogue com.elnelin, jobs 18-33, 44-46). */
public class UserOrderJobsTest extends StandInJobTest {
    /**
     * The list activity opened last; page and the recreate test set it, and bar and the
     * started-intent checks read it.
     */
    private FragmentActivity orders;

    /** The order list opened at a state as the "我的" tab opens it, once the page's list has rows. */
    private <T extends Fragment> ListView page(int state, Class<T> type) throws Exception {
        orders = Robolectric.buildActivity(UserOrderListMainActivity.class, new Intent().putExtra("state", state)).setup().get();
        // The conditions are chained with && so the view is only read once the fragment exists,
        // and the rows only once the view exists.
        await(() -> find(orders, type) != null && find(orders, type).getView() != null
                && rows(list(find(orders, type))).getCount() > 0);
        return list(find(orders, type));
    }

    private static ListView list(Fragment page) {
        return ((PullToRefreshListView) page.getView().findViewById(R.id.listview)).getRefreshableView();
    }

    /** The page's own rows, without the list's header and footer views. */
    private static ListAdapter rows(ListView list) {
        // The pull list wraps its adapter in a HeaderViewListAdapter because of its header and
        // footer views. Unwrapping it makes position 0 the first data row rather than the header.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    /** The row at the position as the list binds it. */
    private static View row(ListView list, int position) {
        // No view is offered for reuse, so the adapter binds one for the position; clicks on it go
        // to the listeners the adapter set.
        return rows(list).getView(position, null, list);
    }

    /** The page's bottom bar: a child of its root, as the order rows carry views of the same ids. */
    private View bar() {
        // Always reads the wait-pay fragment, so this only works on a list opened at
        // vState_wait_pay.
        ViewGroup root = (ViewGroup) find(orders, OrderWaitForPayFragment.class).getView();
        // Only direct children of the root are scanned, so order rows holding views with the same
        // id are not matched; null comes back when the bar is not a direct child.
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == R.id.layout_pay_selected) {
                return root.getChildAt(i);
            }
        }
        return null;
    }

    private boolean sent(String path) {
        return requested(path);
    }

    @Test
    public void waitPayListsOrdersAndTickedOnesArePaidTogether() throws Exception {
        ListView list = page(UserOrderListMainActivity.Extra.vState_wait_pay, OrderWaitForPayFragment.class);
        // Opening at the wait-pay state sends orderStatus "106" to listOrder.
        assertEquals("106", request("listOrder.mpi").params.get("orderStatus"));
        // Row 0 is a store header row, and row 1 is a goods row under it.
        View header = row(list, 0);
        assertTrue(shows(header, "示例汽配商行"));
        assertTrue(shows(row(list, 1), "博世 机油滤清器"));

        // Ticking a store header makes the page send payForOrderHeaders; the bar total, here
        // 360.00, comes from that answer.
        header.findViewById(R.id.imageview_select).performClick();
        TextView price = (TextView) bar().findViewById(R.id.textview_price);
        await(() -> price.getText().toString().equals("合计：¥360.00"));
        assertEquals("H1001", request("payForOrderHeaders.mpi").query.get("orderHeaderIds"));

        bar().findViewById(R.id.textview_pay_selected).performClick();
        await(() -> shadowOf(orders).peekNextStartedActivity() != null);
        Intent cashier = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderPayChooseActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals("H1001", cashier.getStringExtra("OrderHeaderIds"));
        // The cashier gets the answer as JSON in SubmitOrderResultBean, so the total is matched as
        // a JSON fragment.
        assertTrue(cashier.getStringExtra("SubmitOrderResultBean").contains("\"totalMoney\":\"360.00\""));
    }

    @Test
    public void payingWithNoOrderTickedAsksForOne() throws Exception {
        page(UserOrderListMainActivity.Extra.vState_wait_pay, OrderWaitForPayFragment.class);
        bar().findViewById(R.id.textview_pay_selected).performClick();
        // Lets the posted toast show before it is read.
        shadowMainLooper().idle();
        assertEquals("请选择要付款的订单", ShadowToast.getTextOfLatestToast());
        assertFalse(sent("payForOrderHeaders.mpi"));
    }

    @Test
    public void oneOrderIsPaidWithItsGoodsOrderIds() throws Exception {
        ListView list = page(UserOrderListMainActivity.Extra.vState_wait_pay, OrderWaitForPayFragment.class);
        // Row 3 is an order footer with its own pay button, and paying it sends that order's goods
        // order ids joined by a comma.
        row(list, 3).findViewById(R.id.textview_pay).performClick();
        await(() -> shadowOf(orders).peekNextStartedActivity() != null);
        assertEquals("S2001,S2002", request("payOrders.mpi").query.get("orderIds"));
        Intent cashier = shadowOf(orders).getNextStartedActivity();
        assertEquals("S2001,S2002", cashier.getStringExtra("OrderIds"));
        assertTrue(cashier.getStringExtra("SubmitOrderResultBean").contains("\"orderHeaderId\":\"H1001\""));
    }

    /**
     * Clicks the cancel button, runs the main looper so the dialog shows, and returns the dialog
     * window's decor view so its radio buttons and fields can be found.
     */
    private View cancelDialog(View cancel) {
        cancel.performClick();
        shadowMainLooper().idle();
        return ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getWindow().getDecorView();
    }

    @Test
    public void anOrderIsCancelledWithTheReasonPicked() throws Exception {
        ListView list = page(UserOrderListMainActivity.Extra.vState_wait_pay, OrderWaitForPayFragment.class);
        // Only an order's own 取消 names the order: the bar's, of the same id, stays hidden.
        assertEquals(View.GONE, bar().findViewById(R.id.textview_cancel).getVisibility());
        View dialog = cancelDialog(row(list, 3).findViewById(R.id.textview_cancel));
        // The picked radio decides the cancelRemark text sent.
        dialog.findViewById(R.id.radio_mall_goods_repeat).performClick();
        dialog.findViewById(R.id.button_dialog_commit).performClick();
        await(() -> sent("cancelOrderHeader.mpi"));
        assertEquals("H1001", request("cancelOrderHeader.mpi").params.get("orderHeaderId"));
        assertEquals("重复下单", request("cancelOrderHeader.mpi").params.get("cancelRemark"));
        // A second listOrder request shows the list reloaded after the cancel was answered.
        await(() -> server.requests().stream().filter(r -> r.path.endsWith("listOrder.mpi")).count() == 2);
    }

    @Test
    public void cancellingWithNoReasonOrAShortOneSendsNothing() throws Exception {
        ListView list = page(UserOrderListMainActivity.Extra.vState_wait_pay, OrderWaitForPayFragment.class);
        View dialog = cancelDialog(row(list, 3).findViewById(R.id.textview_cancel));
        // Committing with no reason picked only raises a toast.
        dialog.findViewById(R.id.button_dialog_commit).performClick();
        assertEquals("请选择或输入取消订单原因", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.radio_mall_goods_other).performClick();
        ((TextView) dialog.findViewById(R.id.cancel_goods_reason)).setText(" 太贵 ");
        dialog.findViewById(R.id.button_dialog_commit).performClick();
        shadowMainLooper().idle();
        assertEquals("取消订单理由不得少于3个字符", ShadowToast.getTextOfLatestToast());
        assertFalse(sent("cancelOrderHeader.mpi"));
    }

    @Test
    public void directOrdersAwaitingReceiptAreConfirmedAndOpenTheirDetail() throws Exception {
        // Opening at the wait-receipt state shows the direct-send orders first.
        ListView list = page(UserOrderListMainActivity.Extra.vState_wait_receipt, OrderWaitForReciveFragment.class);
        assertTrue(requested("order/supplierDirectSendOrder.mpi"));
        assertTrue(shows(row(list, 0), "子订单号: S3001"));
        assertTrue(shows(row(list, 1), "博世 机油滤清器"));

        // performItemClick takes a list position, which includes header views, whereas row takes
        // an adapter position. The header count is therefore added to address the goods row at
        // adapter position 1.
        list.performItemClick(row(list, 1), list.getHeaderViewsCount() + 1, 1);
        Intent detail = shadowOf(orders).getNextStartedActivity();
        assertEquals(UserOrderInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("orderData").contains("S3001"));

        // Row 2 is the first order's footer, with its confirm-receipt button.
        row(list, 2).findViewById(R.id.textview_ok).performClick();
        await(() -> requested("receivSupplierDirectSendOrder.mpi"));
        assertEquals("S3001", request("receivSupplierDirectSendOrder.mpi").params.get("orderHeaderId"));
    }

    @Test
    public void packagesAwaitingReceiptAreConfirmedByPackage() throws Exception {
        ListView list = page(UserOrderListMainActivity.Extra.vState_wait_receipt, OrderWaitForReciveFragment.class);
        // Switching to the package radio reloads the same ListView from listOrderPackage, so rows
        // change meaning from orders to packages.
        find(orders, OrderWaitForReciveFragment.class).getView().findViewById(R.id.radio_order_package).performClick();
        await(() -> requested("order/listOrderPackage.mpi") && shows(row(list, 0), "包裹号: SF1001"));
        assertTrue(shows(row(list, 2), "包裹金额：¥120.00"));
        row(list, 2).findViewById(R.id.textview_ok).performClick();
        await(() -> requested("order/receivePackage.mpi"));
        assertEquals("P1001", request("order/receivePackage.mpi").params.get("orderHeaderId"));
    }

    @Test
    public void aPackagePageAnsweredAfterTheTabWasLeftIsDropped() throws Exception {
        ListView list = page(UserOrderListMainActivity.Extra.vState_wait_receipt, OrderWaitForReciveFragment.class);
        // Reads the package answer the server returns, so the fragment can be handed a real
        // package page out of turn.
        String packages = new String(Files.readAllBytes(Paths.get("stubs/server/data/mAutozi/order/listOrderPackage.mpi.json")), StandardCharsets.UTF_8);
        // The package loader's page arrives while the direct-send tab is shown.
        find(orders, OrderWaitForReciveFragment.class).responseJsonSuccess(new YYResponse(packages), 1);
        shadowMainLooper().idle();
        // Row 0 still being a direct-send order shows the late package page was ignored.
        assertTrue(shows(row(list, 0), "子订单号: S3001"));
    }

    @Test
    public void returnsAreListedCancelledInPlaceAndDelivered() throws Exception {
        // Each return takes three rows: header, goods and footer. Row 2 is therefore the first
        // return's footer, and row 5 is the second return's footer.
        ListView list = page(UserOrderListMainActivity.Extra.vState_return_goods, OrderReturnGoodsFragment.class);
        assertTrue(shows(row(list, 0), "退货单号：R1001"));
        assertTrue(shows(row(list, 1), "博世 刹车片"));
        View footer = row(list, 2);
        assertTrue(shows(footer, "退款金额：¥60.00"));
        // The first return offers cancel and confirm but not delivery, while the second offers
        // delivery and after-sales but not confirm.
        assertEquals(View.GONE, footer.findViewById(R.id.textview_delivery).getVisibility());
        assertEquals(View.VISIBLE, row(list, 5).findViewById(R.id.textview_delivery).getVisibility());
        assertEquals(View.VISIBLE, row(list, 5).findViewById(R.id.textview_sell_service).getVisibility());
        assertEquals(View.VISIBLE, footer.findViewById(R.id.textview_ok).getVisibility());
        assertEquals(View.GONE, row(list, 5).findViewById(R.id.textview_ok).getVisibility());

        footer.findViewById(R.id.textview_cancel_return).performClick();
        // The header row of the cancelled return changes status without the test opening the list
        // again.
        await(() -> shows(row(list, 0), "已取消"));
        assertEquals("R1001", request("cancelOrderHeader.mpi").params.get("orderHeaderId"));
        // Once cancelled, the return's cancel button is hidden.
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.textview_cancel_return).getVisibility());

        row(list, 5).findViewById(R.id.textview_delivery).performClick();
        await(() -> shows(row(list, 0), "待审核"));
        // The delivery request names the second return by its id.
        assertEquals("RO1002", request("order/deliveryGoods.mpi").params.get("orderHeaderId"));
    }

    @Test
    public void theListRecreatedLoadsTheReturnsTabTappedNext() throws Exception {
        ActivityController<UserOrderListMainActivity> controller = Robolectric.buildActivity(UserOrderListMainActivity.class,
                new Intent().putExtra("state", UserOrderListMainActivity.Extra.vState_wait_receipt)).setup();
        settle();
        // The recreated activity replaces the old one, so orders must point to the new instance
        // before its tab is clicked.
        orders = controller.recreate().get();
        settle();
        // Only requests sent after this count are searched, so the tab click, not the first load,
        // must send listReturnOrder.
        int sent = server.requests().size();
        orders.findViewById(R.id.radio_order_return_goods).performClick();
        await(() -> server.requests().stream().skip(sent).anyMatch(r -> r.path.endsWith("listReturnOrder.mpi")));
        ListView list = list(find(orders, OrderReturnGoodsFragment.class));
        await(() -> rows(list).getCount() > 0 && shows(row(list, 0), "退货单号：R1001"));
    }

    @Test
    public void orderDetailLoadsTheOrderOfThePush() throws Exception {
        // The detail gets its order the way a push would give it: as JSON in orderData carrying
        // only orderId.
        Intent intent = new Intent().putExtra("orderData", "{\"orderId\":\"O1001\"}");
        Activity a = Robolectric.buildActivity(UserOrderInfoActivity.class, intent).setup().get();
        await(() -> "待收货".equals(((TextView) a.findViewById(R.id.text_order_header_status)).getText().toString()));
        assertEquals("O1001", request("orderDetails.mpi").query.get("orderId"));
        assertEquals("示例汽配商行", ((TextView) a.findViewById(R.id.text_store_name)).getText().toString());
    }

    @Test
    public void returnDetailOfThePushShowsTheReturn() throws Exception {
        Intent intent = new Intent().putExtra("orderData", "{\"orderId\":\"R1001\"}");
        Activity a = Robolectric.buildActivity(UserOrderReturnInfoActivity.class, intent).setup().get();
        await(() -> ((TextView) a.findViewById(R.id.textview_order_status)).getText().toString().equals("待审核"));
        assertEquals("R1001", request("order/returnOrderDetails.mpi").query.get("orderId"));
        assertEquals("退货单号：R1001", ((TextView) a.findViewById(R.id.textview_order_id)).getText().toString());
        assertEquals("原订单号：S2001", ((TextView) a.findViewById(R.id.textview_order_origin)).getText().toString());
        assertTrue(((TextView) a.findViewById(R.id.textview_goods_gift)).getText().toString().contains("擦车布 x1"));
        a.findViewById(R.id.layout_goods).performClick();
        // Clicking the goods block starts a goods screen with that goods id.
        assertEquals("G1", shadowOf(a).getNextStartedActivity().getStringExtra("goodsId"));
    }

    /** The after-sales form for an order header of the returns list, with its goods laid out. */
    private Activity returnForm() {
        // One order header with a single goods line that can be returned twice and has had no
        // exchange. It is passed as JSON in orderReturnId, as the returns list passes it.
        String header = "{\"orderHeaderId\":\"H1001\",\"orderHeaderDate\":\"2026-12-01\",\"orderList\":["
                + "{\"orderId\":\"S2001\",\"goodsInfo\":\"博世 机油滤清器\",\"orderingQuantity\":\"2\",\"availableReturnQuantity\":\"2\",\"isHasChange\":\"0\"}]}";
        Activity a = Robolectric.buildActivity(UserOrderReturnApplyActivity.class, new Intent().putExtra("orderReturnId", header)).setup().get();
        // Lays out the window so the goods views exist before they are searched and clicked.
        laidOut(a.getWindow().getDecorView());
        return a;
    }

    @Test
    public void pickedGoodsGoToTheReturnForm() {
        Activity a = returnForm();
        View goods = a.findViewById(R.id.layout_adapter);
        assertTrue(shows(goods, "博世 机油滤清器"));
        // Ticking the goods line is what lets the return button go on to the next form.
        goods.findViewById(R.id.iv_goods_select).performClick();
        a.findViewById(R.id.tv_submit).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(UserOrderReturnAddActivity.class.getName(), next.getComponent().getClassName());
        // The ids extra starts with the picked order id and a colon.
        assertTrue(next.getStringExtra("ids").startsWith("S2001:"));
        assertTrue(next.getStringExtra("orderReturnId").contains("S2001"));
    }

    @Test
    public void anExchangeWithNoGoodsPickedIsRefused() {
        Activity a = returnForm();
        // The exchange button is shown but refuses to go on when no goods are picked, starting
        // nothing.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_submit1).getVisibility());
        a.findViewById(R.id.tv_submit1).performClick();
        assertEquals("您还没有选择要换货的单子", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void anExchangeDetailShowsTheExchange() throws Exception {
        Intent intent = new Intent().putExtra("orderData", "{\"orderId\":\"C1001\"}");
        Activity a = Robolectric.buildActivity(UserOrderChangeInfoActivity.class, intent).setup().get();
        await(() -> ((TextView) a.findViewById(R.id.text_order_status)).getText().toString().equals("待审核"));
        // Exchanges are loaded through the same path as returns, keyed by the exchange id.
        assertEquals("C1001", request("order/returnOrderDetails.mpi").query.get("orderId"));
        assertTrue(((TextView) a.findViewById(R.id.text_order_id)).getText().toString().endsWith("C1001"));
        assertEquals("换单跟踪", ((TextView) a.findViewById(R.id.textview_order_trace)).getText().toString());
    }

    @Test
    public void anOldOrderDetailShowsTheOrderAndItsAddress() throws Exception {
        Intent intent = new Intent().putExtra("orderData", "{\"orderId\":\"B1001\"}");
        Activity a = Robolectric.buildActivity(OldOrderInfoActivity.class, intent).setup().get();
        await(() -> ((TextView) a.findViewById(R.id.text_order_header_status)).getText().toString().equals("已完成"));
        // Old orders are loaded through their own detail path.
        assertEquals("B1001", request("order/B2RorderDetails.mpi").query.get("orderId"));
        assertEquals("收货地址：示例路1号", ((TextView) a.findViewById(R.id.text_address)).getText().toString());
        assertEquals("示例机油滤清器", ((TextView) a.findViewById(R.id.text_desc)).getText().toString());
    }
}
