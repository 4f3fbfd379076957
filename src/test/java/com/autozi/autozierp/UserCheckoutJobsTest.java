package com.autozi.autozierp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.autozi.autozierp.server.StandInServer;
import com.autozi.commonwidget.CellView;
import com.elnelin.order.MallOrderConfirmActivity;
import com.elnelin.order.pay.OrderPaySuccessActivity;
import com.elnelin.useraddress.UserHomeAddressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

/** Confirming and submitting an order from the cart (catalogue com.elnelin, jobs 34-37, 39). */
public class UserCheckoutJobsTest extends StandInJobTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String info(Activity a, int cell) {
        return ((CellView) a.findViewById(cell)).getInfoText();
    }

    /** The confirm page as the cart's 结算 opens it, once the order to confirm arrived. */
    private MallOrderConfirmActivity confirm() throws Exception {
        Intent intent = new Intent().putExtra("activityName", "1").putExtra("isNeedInvoice", false);
        MallOrderConfirmActivity page = Robolectric.buildActivity(MallOrderConfirmActivity.class, intent).setup().get();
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
        await(() -> shadowOf(page).peekNextStartedActivity() != null);
        StandInServer.Request sent = request("shoppingcart/submitOrder.mpi");
        assertEquals("A1", sent.params.get("addressId"));
        assertEquals("1", sent.params.get("settleType"));
        assertEquals("1", sent.params.get("deliveryType"));
        assertEquals("360.00", sent.params.get("payMoney"));
        Intent done = shadowOf(page).getNextStartedActivity();
        assertEquals(OrderPaySuccessActivity.class.getName(), done.getComponent().getClassName());
        assertTrue(done.getStringExtra("data").contains("订单提交成功"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void thePickedAddressIsSubmittedAndNoAddressSendsNothing() throws Exception {
        MallOrderConfirmActivity page = confirm();
        page.findViewById(R.id.layout_user_select).performClick();
        Intent pick = shadowOf(page).getNextStartedActivity();
        assertEquals(UserHomeAddressActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(2, pick.getIntExtra("select", 0));
        assertEquals("A1", pick.getStringExtra("id"));

        shadowOf(page).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("SelectList", "{\"id\":\"A2\",\"name\":\"李四\",\"phone\":\"13900139000\",\"address\":\"天津市示例路2号\"}"));
        assertEquals("收货人:李四", text(page, R.id.textview_name));
        assertEquals("天津市示例路2号", text(page, R.id.textview_order_address));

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
        ListView types = ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getListView();
        shadowOf(types).performItemClick(1);
        assertEquals("请先申请零志金融授信", ShadowToast.getTextOfLatestToast());
        assertEquals("线下支付", info(page, R.id.cell_pay_type));

        page.findViewById(R.id.cell_pay_type).performClick();
        shadowMainLooper().idle();
        shadowOf(((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getListView()).performItemClick(2);
        assertEquals("在线支付", info(page, R.id.cell_pay_type));
        page.findViewById(R.id.textview_order_submit).performClick();
        await(() -> requested("shoppingcart/submitOrder.mpi"));
        assertEquals("2", request("shoppingcart/submitOrder.mpi").params.get("settleType"));
    }
}
