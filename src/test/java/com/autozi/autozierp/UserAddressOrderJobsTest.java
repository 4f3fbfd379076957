/*
 * Exercises the address book and its pickers, the order list pages, order detail and trace, and
 * invoices under Robolectric. Each test checks the shown text and the fields of requests the
 * server recorded. Screens are chained by hand: a click records a started intent, and next returns
 * the activity built for it. A screen opened for a result gets the picked result back through
 * receiveResult, because separately built activities do not pass results to each other. Address
 * tests first wait in addresses until both listed rows are on screen.
 */
package com.autozi.autozierp;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.autozi.autozierp.server.StandInServer;
import com.autozi.commonwidget.pull2refresh.PullToRefreshListView;
import com.elnelin.invoice.UserOrderInvoiceActivity;
import com.elnelin.order.MallOrderConfirmActivity;
import com.elnelin.order.UserOrderHeaderInfoActivity;
import com.elnelin.order.UserOrderInfoActivity;
import com.elnelin.order.UserOrderListMainActivity;
import com.elnelin.order.allorder.OrderAllFragment;
import com.elnelin.order.logistics.UserOrderTraceActivity;
import com.elnelin.order.payorder.OrderWaitForPayFragment;
import com.elnelin.useraddress.UserHomeAddressActivity;
import com.elnelin.useraddress.UserReceiptAddAddressActivity;
import com.elnelin.useraddress.UserReceiptAddressActivity;
import com.yy.common.util.YYUser;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import jyj.order.JyjOrderConfirmActivity;

import static com.autozi.autozierp.SecondShopOrderJobsTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

/** Address book and pickers, the 全部 order tab, invoices, order trace and header detail (catalogue com.elnelin 12, 18, 27, 35, 48; jyj-order 10, 22). */
public class UserAddressOrderJobsTest extends StandInJobTest {

    /**
     * Clears the shop user that SecondShopJobsTest.login signs in for the shop checkout test, so
     * it does not leak into the next test.
     */
    @After
    public void logout() {
        YYUser.getInstance().onLogout();
    }

    /** True when a TextView under the view shows text containing the part. */
    private static boolean showsPart(View view, String part) {
        // Matches text that contains the part, which is needed where a row joins several values in
        // one TextView. Hidden views are searched too, since visibility is not checked.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (showsPart(((android.view.ViewGroup) view).getChildAt(i), part)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static View decor(Activity a) {
        // Takes the whole window, so texts in the title bar are searched as well as the content.
        return laidOut(a.getWindow().getDecorView());
    }

    /** The address list once its rows arrived. */
    private <T extends Activity> T addresses(T list) throws InterruptedException {
        // Waits for the second address row, name and phone joined by two spaces. It returns the
        // same activity so the call can wrap buildActivity.
        await(() -> showsPart(decor(list), "李四  13900139000"));
        return list;
    }

    /** Taps the row of the list at the position. */
    private static void tapRow(Activity a, int position) {
        // getChildAt counts only the rows now on screen, so this matches the adapter position only
        // while the list is scrolled to the top.
        ListView list = (ListView) a.findViewById(R.id.listview);
        list.performItemClick(list.getChildAt(position), position, position);
    }

    @Test
    public void theAddressBookListsAndDeletesAddresses() throws Exception {
        UserHomeAddressActivity book = addresses(Robolectric.buildActivity(UserHomeAddressActivity.class).setup().get());
        assertTrue(showsPart(decor(book), "张三  13800138000"));
        assertTrue(showsPart(decor(book), "北京市朝阳区示例路1号"));
        ((ListView) book.findViewById(R.id.listview)).getChildAt(1).findViewById(R.id.textview_delete).performClick();
        // Deletes the second row's address. The count of list requests reaching two shows that the
        // book reloaded after the delete.
        await(() -> server.requests().stream().filter(r -> r.path.endsWith("listRecAddress.mpi")).count() == 2);
        assertEquals("A2", request("member/delRecAddress.mpi").params.get("id"));
        // Deleting sets no result, because the book was not opened for picking.
        assertEquals(null, shadowOf(book).getResultIntent());
    }

    @Test
    public void anAddedAddressIsSavedAndListed() throws Exception {
        UserHomeAddressActivity book = addresses(Robolectric.buildActivity(UserHomeAddressActivity.class).setup().get());
        book.findViewById(R.id.yy_navigation_bar_right_btn).performClick();
        // peek leaves the intent queued, so next can still take it, while add is kept to hand back
        // the form's result.
        Intent add = shadowOf(book).peekNextStartedActivity();
        UserReceiptAddAddressActivity form = next(book, UserReceiptAddAddressActivity.class);
        // The form is filled only after the area line appears, and the submitted areaId is that
        // district's code.
        await(() -> showsPart(decor(form), "所在地区：北京市朝阳区"));
        ((TextView) form.findViewById(R.id.edittext_name)).setText("王五");
        ((TextView) form.findViewById(R.id.edittext_phone)).setText("13700137000");
        ((TextView) form.findViewById(R.id.edittext_address)).setText("北京市朝阳区示例路9号");
        form.findViewById(R.id.textview_submit).performClick();
        await(form::isFinishing);
        StandInServer.Request sent = request("member/addRecAddress.mpi");
        assertEquals("王五", sent.params.get("name"));
        assertEquals("110105", sent.params.get("areaId"));

        // The book reloads on this result, and the new address then shows beside the earlier ones.
        shadowOf(book).receiveResult(add, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        await(() -> showsPart(decor(book), "王五  13700137000"));
        assertTrue(showsPart(decor(book), "张三  13800138000"));
    }

    @Test
    public void anEmptyFieldOfTheAddressFormIsNamed() {
        UserReceiptAddAddressActivity form = Robolectric.buildActivity(UserReceiptAddAddressActivity.class).setup().get();
        // Validation runs in field order and sends nothing. An empty name is reported first, then,
        // with a name filled, the missing phone.
        form.findViewById(R.id.textview_submit).performClick();
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.edittext_name)).setText("王五");
        form.findViewById(R.id.textview_submit).performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        // Lets anything queued by the taps run before checking that no add request went out.
        shadowMainLooper().idle();
        assertFalse(requested("member/addRecAddress.mpi"));
    }

    @Test
    public void anAddressIsEditedFromTheBook() throws Exception {
        UserHomeAddressActivity book = addresses(Robolectric.buildActivity(UserHomeAddressActivity.class).setup().get());
        ((ListView) book.findViewById(R.id.listview)).getChildAt(0).findViewById(R.id.textview_edit).performClick();
        UserReceiptAddAddressActivity form = next(book, UserReceiptAddAddressActivity.class);
        TextView phone = (TextView) form.findViewById(R.id.edittext_phone);
        // The edit form fetches the address by id before its fields fill, so the phone is waited
        // for before it is changed.
        await(() -> phone.getText().toString().equals("13800138000"));
        assertEquals("A1", request("member/goEditRecAddress.mpi").query.get("id"));
        phone.setText("13800138001");
        form.findViewById(R.id.textview_submit).performClick();
        await(form::isFinishing);
        assertEquals("A1", request("member/editRecAddress.mpi").params.get("id"));
        assertEquals("13800138001", request("member/editRecAddress.mpi").params.get("phone"));
        // Saving an edit finishes the form with RESULT_OK, after the edit request carried the same
        // id and the new phone.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }

    @Test
    public void anAddressPickedAtTheMallCheckoutIsSubmitted() throws Exception {
        Intent intent = new Intent().putExtra("activityName", "1").putExtra("isNeedInvoice", false);
        MallOrderConfirmActivity page = Robolectric.buildActivity(MallOrderConfirmActivity.class, intent).setup().get();
        // The checkout first shows the default address's receiver.
        await(() -> ((TextView) page.findViewById(R.id.textview_name)).getText().toString().equals("收货人:张三"));
        page.findViewById(R.id.layout_user_select).performClick();
        Intent pick = shadowOf(page).peekNextStartedActivity();
        UserHomeAddressActivity book = addresses(next(page, UserHomeAddressActivity.class));
        // In pick mode the book marks the current address's row with （当前）.
        assertTrue(showsPart(decor(book), "13800138000（当前）"));
        // Tapping the second row picks it and finishes the book at once, with no request, so no
        // wait is needed.
        tapRow(book, 1);
        assertTrue(book.isFinishing());

        // Hands the picked address back; the receiver changes at once, and the submitted order
        // carries the picked address id.
        shadowOf(page).receiveResult(pick, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        assertEquals("收货人:李四", ((TextView) page.findViewById(R.id.textview_name)).getText().toString());
        page.findViewById(R.id.textview_order_submit).performClick();
        await(() -> requested("shoppingcart/submitOrder.mpi"));
        assertEquals("A2", request("shoppingcart/submitOrder.mpi").params.get("addressId"));
    }

    @Test
    public void theShopCheckoutWithoutADefaultAddressIsSubmittedWithThePickedOne() throws Exception {
        // This checkout uses the shop user, signed in by the helper of SecondShopJobsTest.
        SecondShopJobsTest.login();
        Intent buy = new Intent(RuntimeEnvironment.getApplication(), JyjOrderConfirmActivity.class)
                .putExtra("goodsId", "g1").putExtra("goodsNum", "2").putExtra("activityName", "0");
        JyjOrderConfirmActivity checkout = Robolectric.buildActivity(JyjOrderConfirmActivity.class, buy).setup().get();
        await(() -> shows(checkout.getWindow().getDecorView(), "共2件商品"));
        // Picks the first pay type in the dialog the cell opens, before the address is chosen.
        checkout.findViewById(R.id.cell_pay_type).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        checkout.findViewById(R.id.layout_user_select).performClick();
        Intent pick = shadowOf(checkout).peekNextStartedActivity();
        // This checkout opens UserReceiptAddressActivity rather than the book, with select set to
        // 3.
        assertEquals(3, pick.getIntExtra("select", 0));
        UserReceiptAddressActivity book = addresses(next(checkout, UserReceiptAddressActivity.class));
        // Picks the first row, whose id is sent to a different order path than the mall
        // checkout's.
        tapRow(book, 0);

        shadowOf(checkout).receiveResult(pick, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        assertTrue(shows(checkout.getWindow().getDecorView(), "张三 13800138000"));
        checkout.findViewById(R.id.textview_order_submit).performClick();
        await(checkout::isFinishing);
        assertEquals("A1", request("api/mall/order/create").params.get("addressId"));
    }

    /** The order list at the state as the "我的" tab opens it, once the page of the type has rows. */
    private FragmentActivity orders(int state, Class<? extends android.support.v4.app.Fragment> type) throws InterruptedException {
        // The state extra chooses which order page the list opens on.
        FragmentActivity orders = Robolectric.buildActivity(UserOrderListMainActivity.class, new Intent().putExtra("state", state)).setup().get();
        // Rows beside the list's own header and footer (the footer comes and goes with the paging mode).
        await(() -> find(orders, type) != null && find(orders, type).getView() != null && rows(orders, type) > 0);
        return orders;
    }

    /**
     * ListView.getCount includes the header and footer views, so they are subtracted. For example,
     * 5 items with one header and one footer give 3 rows, and an empty page gives 0.
     */
    private static int rows(FragmentActivity orders, Class<? extends android.support.v4.app.Fragment> type) {
        ListView list = ((PullToRefreshListView) find(orders, type).getView().findViewById(R.id.listview)).getRefreshableView();
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void theAllTabListsOrdersOfEveryState() throws Exception {
        FragmentActivity orders = orders(UserOrderListMainActivity.Extra.vState_all, OrderAllFragment.class);
        // The 待付款 page beside it loads its own state at the same time.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("listOrder.mpi") && "".equals(r.params.get("orderStatus"))));
        // Orders of different states share this page. Each row shows its state label, item name
        // with quantity, and total.
        View page = laidOut(find(orders, OrderAllFragment.class).getView());
        assertTrue(shows(page, "订单号：H1001"));
        assertTrue(shows(page, "待收货"));
        assertTrue(showsPart(page, "NGK 火花塞  x4"));
        assertTrue(shows(page, "订单金额：¥85.00"));
    }

    @Test
    public void aWaitingOrderHeaderOpensItsDetail() throws Exception {
        FragmentActivity orders = orders(UserOrderListMainActivity.Extra.vState_wait_pay, OrderWaitForPayFragment.class);
        ListView list = ((PullToRefreshListView) find(orders, OrderWaitForPayFragment.class).getView().findViewById(R.id.listview)).getRefreshableView();
        // Position counts the header views first, so header count plus 1 is the second data row;
        // the id passed is 1.
        list.performItemClick(null, list.getHeaderViewsCount() + 1, 1);
        UserOrderHeaderInfoActivity detail = next(orders, UserOrderHeaderInfoActivity.class);
        await(() -> showsPart(decor(detail), "曼牌 空气滤清器"));
        // The detail request carries the clicked order's header id and its status.
        assertEquals("H1001", request("order/orderHeaderView.mpi").query.get("orderHeaderId"));
        assertEquals("106", request("order/orderHeaderView.mpi").query.get("orderStatus"));
        assertTrue(shows(decor(detail), "订单号：H1001"));
        assertTrue(shows(decor(detail), "订单金额：¥360.00"));
    }

    @Test
    public void anOrderTraceShowsItsTrackingLines() throws Exception {
        // UserOrderInfoActivity takes its order as a JSON string extra; only orderId is given
        // here.
        Intent intent = new Intent().putExtra("orderData", "{\"orderId\":\"O1001\"}");
        Activity order = Robolectric.buildActivity(UserOrderInfoActivity.class, intent).setup().get();
        // Waits for the status text, so the trace link is tapped only after the order has loaded.
        await(() -> "待收货".equals(((TextView) order.findViewById(R.id.text_order_header_status)).getText().toString()));
        order.findViewById(R.id.textview_order_trace).performClick();
        UserOrderTraceActivity trace = next(order, UserOrderTraceActivity.class);
        // The trace is checked once its last line is present. Each tracking line shows its time
        // and place on two lines.
        await(() -> showsPart(decor(trace), "赠品已签收"));
        assertEquals("O1001", request("order/orderTracks.mpi").query.get("orderId"));
        assertTrue(shows(decor(trace), "顺丰速运  运单号：SF1001"));
        assertTrue(shows(decor(trace), "2026-12-02 09:30\n北京朝阳营业点派件中"));
        assertTrue(shows(decor(trace), "2026-12-01 18:10\n天津转运中心已发出"));
    }

    @Test
    public void invoicesAreListedByStateAndFiltered() throws Exception {
        FragmentActivity invoices = Robolectric.buildActivity(UserOrderInvoiceActivity.class).setup().get();
        await(() -> showsPart(decor(invoices), "退单号：R1001"));
        assertTrue(shows(decor(invoices), "订单号：S2001"));
        // The first load asks for invoiceStatus 0.
        assertEquals("0", request("invoicing/listOrderInvoice.mpi").query.get("invoiceStatus"));
        // The oil filter keeps invoiceStatus at 0 and adds isOil 1. The end tab then asks for
        // invoiceStatus 1.
        invoices.findViewById(R.id.tv_oil).performClick();
        await(() -> server.requests().stream().anyMatch(r -> "1".equals(r.query.get("isOil")) && "0".equals(r.query.get("invoiceStatus"))));
        invoices.findViewById(R.id.radio_order_invoice_end).performClick();
        await(() -> server.requests().stream().anyMatch(r -> "1".equals(r.query.get("invoiceStatus"))));
    }
}
