/*
 * Drives the shop's user tab, order lists, order detail, payment, loan and checkout screens
 * through Robolectric against the test server. Shared static helpers do the navigation: userTab
 * reaches the main screen the way the empty cart's button opens it, next builds whichever activity
 * was started last from its own intent, text and tapRowOf find and tap shown views by their text,
 * and confirm presses an alert's positive button. myOrders and orderDetail chain these steps: log
 * in, open the user tab, open my orders, wait for the last order, and tap a row. Tests act through
 * the UI, then assert on the recorded request parameters and on toasts, and the @After method logs
 * out.
 */
package com.autozi.autozierp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.autozi.autozierp.server.StandInServer;
import com.autozi.commonwidget.CellView;
import com.elleto.b2bautozimall.R;
import com.yy.common.util.YYUser;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import jyj.home.JyjMainActivity;
import jyj.order.JyjOrderAllFragment;
import jyj.order.JyjOrderCompleteFragment;
import jyj.order.JyjOrderConfirmActivity;
import jyj.order.JyjOrderInfoActivity;
import jyj.order.JyjOrderListMainActivity;
import jyj.order.JyjOrderPayFragment;
import jyj.order.opay.JyjLoanSubmitSuccessActivity;
import jyj.order.opay.JyjLoanSubmitSuccessApplyActivity;
import jyj.order.opay.JyjOrderSubmitPayResultActivity;
import jyj.order.opay.JyjOrderSubmitSuccessActivity;

import static com.autozi.autozierp.SecondShopJobsTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

/** The second shop's user tab, orders and checkout (catalogue jyj-order, jobs 1-12, 20-23). */
@Config(qualifiers = "h2400dp") // the plain stand-in rows stack tall; every order of the list must be on screen
public class SecondShopOrderJobsTest extends StandInJobTest {

    /**
     * Logs out after every test, so the next one starts as a guest.
     */
    @After
    public void logout() {
        YYUser.getInstance().onLogout();
    }

    /** The shop's main screen as the empty cart's "去逛逛" opens it, switched to the user tab. */
    static JyjMainActivity userTab() {
        // The cart is opened with from=jyj, and its empty-state button leads to the shop's main
        // screen.
        Intent toCart = new Intent(RuntimeEnvironment.getApplication(), common.CommonCartActivity.class).putExtra("from", "jyj");
        Activity cart = Robolectric.buildActivity(common.CommonCartActivity.class, toCart).setup().get();
        // Idling lets the cart finish loading its empty state before its button is tapped.
        shadowMainLooper().idle();
        cart.findViewById(R.id.tv_jumpto_goodslist).performClick();
        JyjMainActivity shop = next(cart, JyjMainActivity.class);
        shop.findViewById(R.id.rb_jyj_user).performClick();
        // Idling lets the user tab bind its profile or guest layout before the caller reads it.
        shadowMainLooper().idle();
        return shop;
    }

    /** The screen the activity started last, built from the intent it was started with. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each start can be taken only
        // once. The class check fails at once when a different screen was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup takes the new screen through creation and resume, so it is live and can start
        // screens of its own.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The first shown TextView under the view with the text, or null. */
    static TextView text(View view, String text) {
        // Only shown views match, and on their whole text, so text in a hidden tab or layout is
        // skipped.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        // The search is depth-first in child order, so the first match in drawing order wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // null when nothing under the view matches, which the awaits use as "not yet shown".
        return null;
    }

    /** Taps the list row showing the text under the page. */
    static void tapRowOf(View page, String text) {
        // Climbs from the matched text to the ListView's direct child, the row view
        // performItemClick expects. The text must sit inside a ListView row.
        View row = text(page, text);
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        ListView list = (ListView) row.getParent();
        // The row's adapter position comes from getPositionForView, so a row reached by scrolling
        // is still reported correctly.
        list.performItemClick(row, list.getPositionForView(row), 0);
        shadowMainLooper().idle();
    }

    /**
     * Presses the positive button of the latest AlertDialog and runs the posted work. It answers
     * the prompts shown before deleting or confirming receipt.
     */
    static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowMainLooper().idle();
    }

    /**
     * Waits on the last order's number rather than the first, so the whole list is bound before
     * the tests search it. The tall screen keeps that row shown, which text needs.
     */
    private JyjOrderListMainActivity myOrders() throws InterruptedException {
        login();
        JyjMainActivity shop = userTab();
        shop.findViewById(R.id.textview_my_order).performClick();
        JyjOrderListMainActivity orders = next(shop, JyjOrderListMainActivity.class);
        await(() -> text(allTab(orders), "订单号：JO0004") != null);
        return orders;
    }

    /**
     * The all-orders tab's fragment view, found through find, is the page the row and button
     * searches run under.
     */
    private static View allTab(JyjOrderListMainActivity orders) {
        return find(orders, JyjOrderAllFragment.class).getView();
    }

    /**
     * Taps the row holding the first goods name, which belongs to order JO0001, and returns the
     * detail once that order's number shows.
     */
    private JyjOrderInfoActivity orderDetail() throws InterruptedException {
        JyjOrderListMainActivity orders = myOrders();
        tapRowOf(allTab(orders), "前刹车片");
        JyjOrderInfoActivity detail = next(orders, JyjOrderInfoActivity.class);
        await(() -> shows(detail.getWindow().getDecorView(), "订单号：JO0001"));
        return detail;
    }

    @Test
    public void loggedInUserTabShowsTheProfile() throws Exception {
        login();
        JyjMainActivity shop = userTab();
        await(() -> shows(shop.getWindow().getDecorView(), "示例汽修厂"));
        // The username shows next to the shop name, and the logged-in profile layout is visible.
        assertTrue(shows(shop.getWindow().getDecorView(), "zhangsan"));
        assertEquals(View.VISIBLE, shop.findViewById(R.id.layout_user_info_logined).getVisibility());
    }

    @Test
    public void pickedAvatarIsUploadedAndTheProfileReloaded() throws Exception {
        login();
        JyjMainActivity shop = userTab();
        shop.findViewById(R.id.imageview_user_logo).performClick();
        Intent picker = shadowOf(shop).getNextStartedActivity();
        // The avatar picker is started by class name as a string and asked to crop.
        assertEquals("com.SelectPhotoActivity", picker.getComponent().getClassName());
        assertTrue(picker.getBooleanExtra("hasToCut", false));
        java.io.File photo = java.io.File.createTempFile("face", ".jpg");
        // The photo gets three bytes, so the upload has a file that is not empty.
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(shop).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("imagePath", photo.getPath()).putExtra("imageUri", photo.toURI().toString()));
        shadowMainLooper().idleFor(java.time.Duration.ofSeconds(2)); // the upload waits 2 s
        // The second userInformation.mpi request shows that the profile was loaded again after the
        // upload.
        await(() -> server.requests().stream().filter(r -> r.path.endsWith("userInformation.mpi")).count() == 2);
        assertEquals("userImage.jpg", request("mAutozi/member/editUserImg.mpi").params.get("userImage"));
    }

    @Test
    public void guestUserTabSendsToLoginAndLoadsNothing() {
        JyjMainActivity shop = userTab();
        // A guest sees the logged-out layout, and any cell sends them to the login screen.
        assertEquals(View.VISIBLE, shop.findViewById(R.id.layout_user_info_unlogin).getVisibility());
        shop.findViewById(R.id.cell_jyj_own_address).performClick();
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        assertEquals("com.elnelin.UserLoginViewPageActivity", shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
        // A guest's tab never asks for the profile.
        assertFalse(requested("userInformation.mpi"));
    }

    @Test
    public void addressAndServiceCellsOpenTheAddressBookAndTheDialer() {
        login();
        JyjMainActivity shop = userTab();
        shop.findViewById(R.id.cell_jyj_own_address).performClick();
        assertEquals("com.elnelin.useraddress.UserHomeAddressActivity", shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
        shop.findViewById(R.id.cell_jyj_kf_phone).performClick();
        // The service cell starts an intent whose data is the service number as a tel: URI.
        assertEquals("tel:400-000-0000", shadowOf(shop).getNextStartedActivity().getDataString());
    }

    @Test
    public void myOrdersListsEachOrderWithTheButtonsOfItsState() throws Exception {
        View all = allTab(myOrders());
        // The all-orders tab asks for status 0.
        assertEquals("0", request("api/mall/order/lists").query.get("status"));
        assertTrue(shows(all, "订单金额：¥88.00"));
        // Each button must show at least once, so the list holds orders in every state those
        // buttons need.
        for (String button : new String[]{"立即付款", "取消订单", "确认收货", "删除订单", "申请贷款"}) {
            assertTrue(button, text(all, button) != null);
        }
    }

    @Test
    public void waitPayCellOpensTheUnpaidTabAndBackLeadsToTheUserTab() throws Exception {
        login();
        JyjMainActivity shop = userTab();
        shop.findViewById(R.id.cell_jyj_order_wait_pay).performClick();
        JyjOrderListMainActivity orders = next(shop, JyjOrderListMainActivity.class);
        // The unpaid tab's load is the request with status 1.
        await(() -> server.requests().stream().anyMatch(r -> "1".equals(r.query.get("status"))));
        // Back from the list starts the main screen with JyjTab 3, rather than only finishing.
        orders.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(3, shadowOf(orders).getNextStartedActivity().getIntExtra("JyjTab", 0));
    }

    @Test
    public void orderRowOpensTheDetail() throws Exception {
        JyjOrderInfoActivity detail = orderDetail();
        assertEquals("JO0001", request("api/mall/order/view").query.get("orderId"));
        View page = detail.getWindow().getDecorView();
        assertTrue(shows(page, "张三     13800138000"));
        assertTrue(shows(page, "待付款"));
        assertTrue(shows(page, "前刹车片"));
        // The dispatch fee shows in its cell with a plus sign.
        assertEquals("+¥10", ((CellView) detail.findViewById(R.id.cell_dispatch)).getInfoText());
    }

    @Test
    public void cancelWithAPresetReasonSendsItAndReloads() throws Exception {
        View all = allTab(myOrders());
        text(all, "取消订单").performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The preset stock reason's radio supplies the reason text, and the first cancel button
        // belongs to order o1.
        dialog.findViewById(R.id.radio_mall_goods_stock).performClick();
        dialog.findViewById(R.id.button_dialog_commit).performClick();
        await(() -> "取消成功！".equals(ShadowToast.getTextOfLatestToast()));
        StandInServer.Request sent = request("api/mall/order/cancelOrderHeader");
        assertEquals("o1", sent.params.get("orderId"));
        assertEquals("商品缺货", sent.params.get("reason"));
    }

    @Test
    public void cancelInTheDetailChecksTheReason() throws Exception {
        JyjOrderInfoActivity detail = orderDetail();
        detail.findViewById(R.id.tv_gray_btn).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Committing with no reason chosen shows the reason toast and sends nothing.
        dialog.findViewById(R.id.button_dialog_commit).performClick();
        assertEquals("请选择或输入取消订单原因", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.radio_mall_goods_other).performClick();
        ((TextView) dialog.findViewById(R.id.cancel_goods_reason)).setText(" 太 ");
        dialog.findViewById(R.id.button_dialog_commit).performClick();
        // The reason is three characters long with its spaces but one without them, so the length
        // check counts the text after trimming.
        assertEquals("取消订单理由不得少于3个字符", ShadowToast.getTextOfLatestToast());
        ((TextView) dialog.findViewById(R.id.cancel_goods_reason)).setText("不想要了");
        dialog.findViewById(R.id.button_dialog_commit).performClick();
        // After a cancel succeeds, the detail closes with RESULT_OK, the result the list screen
        // gets back.
        await(detail::isFinishing);
        assertEquals("不想要了", request("api/mall/order/cancelOrderHeader").params.get("reason"));
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    @Test
    public void deleteACancelledOrderAfterConfirming() throws Exception {
        text(allTab(myOrders()), "删除订单").performClick();
        confirm();
        await(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The first delete button belongs to the cancelled order o3.
        assertEquals("o3", request("api/mall/order/orderRecoveryOrDel").params.get("orderId"));
    }

    @Test
    public void confirmReceiptAfterConfirming() throws Exception {
        text(allTab(myOrders()), "确认收货").performClick();
        confirm();
        await(() -> "操作成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The first receipt button belongs to order o2.
        assertEquals("o2", request("api/mall/order/confirmReceipt").params.get("orderId"));
    }

    @Test
    public void confirmReceiptInTheUnpaidAndDoneTabsConfirmsTheOrder() throws Exception {
        JyjOrderListMainActivity orders = myOrders();
        // Each radio button switches to a tab with its own fragment, and the wait lets that
        // fragment load its orders.
        orders.findViewById(R.id.radio_order_wait_pay).performClick();
        await(() -> text(find(orders, JyjOrderPayFragment.class).getView(), "确认收货") != null);
        text(find(orders, JyjOrderPayFragment.class).getView(), "确认收货").performClick();
        confirm();
        await(() -> "收货成功！".equals(ShadowToast.getTextOfLatestToast()));
        orders.findViewById(R.id.radio_order_return_goods).performClick();
        await(() -> text(find(orders, JyjOrderCompleteFragment.class).getView(), "确认收货") != null);
        text(find(orders, JyjOrderCompleteFragment.class).getView(), "确认收货").performClick();
        confirm();
        // The second confirm is counted as the second confirmReceipt request, because the toast is
        // not checked again.
        await(() -> server.requests().stream().filter(r -> r.path.endsWith("api/mall/order/confirmReceipt")).count() == 2);
        assertEquals("o2", request("api/mall/order/confirmReceipt").params.get("orderId"));
        // Neither tab's receipt button sends a payment request.
        assertFalse(requested("api/order/paySingle"));
    }

    @Test
    public void payNowOpensThePayScreenAndPaysThroughTheWebPage() throws Exception {
        // answerFrom gives this test its answers from the paid folder, which the payment flow
        // below reads.
        server.answerFrom(new java.io.File("src/test/resources/paid"));
        JyjOrderListMainActivity orders = myOrders();
        text(allTab(orders), "立即付款").performClick();
        // peekNextStartedActivity leaves the intent in place, so next can still take it after the
        // wait.
        await(() -> shadowOf(orders).peekNextStartedActivity() != null);
        assertEquals("JO0001", request("api/order/paySingle").params.get("orderCode"));
        JyjOrderSubmitSuccessActivity pay = next(orders, JyjOrderSubmitSuccessActivity.class);
        assertTrue(shows(pay.getWindow().getDecorView(), "¥88.00"));
        assertTrue(shows(pay.getWindow().getDecorView(), "易宝"));

        pay.findViewById(R.id.button_commit).performClick();
        await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        // Paying sends the order number as orderHeaderId to yeePay, which answers with the URL the
        // web screen opens.
        assertEquals("JO0001", request("api/jyj/order/yeePay").params.get("orderHeaderId"));
        Intent web = shadowOf(pay).getNextStartedActivity();
        assertEquals("https://pay.example.com/yee?order=JO0001", web.getStringExtra("url"));

        // Coming back from the web page with RESULT_OK makes the pay screen query the payment by
        // its code, then open the result screen.
        shadowOf(pay).receiveResult(web, Activity.RESULT_OK, new Intent());
        await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals("P0001", request("api/jyj/order/yeePayQuery").query.get("payCode"));
        JyjOrderSubmitPayResultActivity result = next(pay, JyjOrderSubmitPayResultActivity.class);
        assertTrue(shows(result.getWindow().getDecorView(), "恭喜您,订单支付成功!"));
        assertTrue(shows(result.getWindow().getDecorView(), "订单号：JO0001"));
    }

    @Test
    public void applyLoanWithTheSmsCode() throws Exception {
        JyjOrderListMainActivity orders = myOrders();
        text(allTab(orders), "申请贷款").performClick();
        await(() -> shadowOf(orders).peekNextStartedActivity() != null);
        JyjLoanSubmitSuccessActivity loan = next(orders, JyjLoanSubmitSuccessActivity.class);
        // The loan screen loads the user's phone number before a code can be asked for.
        await(() -> "13800138000".equals(((CellView) loan.findViewById(R.id.cell_user_phone)).getInfoText()));
        assertEquals("JO0004", request("api/mall/order/toApply").params.get("orderHeaderId"));

        loan.findViewById(R.id.tv_get_code).performClick();
        await(() -> requested("api/mall/order/getSmsCode"));
        assertEquals("13800138000", request("api/mall/order/getSmsCode").params.get("mobile"));
        ((CellView) loan.findViewById(R.id.cell_code)).setInfoText("123456");
        // Submit checks the SMS code first and applies for the loan after it passes, which opens
        // the applied screen.
        loan.findViewById(R.id.btn_submit).performClick();
        await(() -> shadowOf(loan).peekNextStartedActivity() != null);
        assertEquals("123456", request("api/mall/order/checkSmsCode").params.get("code"));
        assertEquals("JO0004", request("api/mall/order/apply").params.get("orderHeaderId"));
        JyjLoanSubmitSuccessApplyActivity applied = next(loan, JyjLoanSubmitSuccessApplyActivity.class);
        assertTrue(shows(applied.getWindow().getDecorView(), "订单号：JO0004"));
    }

    @Test
    public void loanWithoutTheSmsCodeSendsNothing() throws Exception {
        // The loan screen is built directly from an order id, with no list before it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JyjLoanSubmitSuccessActivity.class).putExtra("orderId", "JO0004");
        JyjLoanSubmitSuccessActivity loan = Robolectric.buildActivity(JyjLoanSubmitSuccessActivity.class, intent).setup().get();
        await(() -> "13800138000".equals(((CellView) loan.findViewById(R.id.cell_user_phone)).getInfoText()));
        // Submitting with an empty code shows the empty-code toast and checks nothing.
        loan.findViewById(R.id.btn_submit).performClick();
        assertEquals("验证码不能为空！", ShadowToast.getTextOfLatestToast());
        assertFalse(requested("api/mall/order/checkSmsCode"));
    }

    /** Checkout as the goods detail's "立即购买" opens it: two of goods g1. */
    private JyjOrderConfirmActivity checkout() throws InterruptedException {
        login();
        Intent buy = new Intent(RuntimeEnvironment.getApplication(), JyjOrderConfirmActivity.class)
                .putExtra("goodsId", "g1").putExtra("goodsNum", "2").putExtra("activityName", "0");
        JyjOrderConfirmActivity checkout = Robolectric.buildActivity(JyjOrderConfirmActivity.class, buy).setup().get();
        // Two items show because goodsNum was 2, and the directlyBuy load has been answered.
        await(() -> shows(checkout.getWindow().getDecorView(), "共2件商品"));
        return checkout;
    }

    @Test
    public void checkoutShowsTheGoodsAndWantsAPayTypeThenAnAddress() throws Exception {
        JyjOrderConfirmActivity checkout = checkout();
        assertEquals("g1", request("api/mall/order/directlyBuy").params.get("goodsId"));
        assertTrue(shows(checkout.getWindow().getDecorView(), "　商家:　示例配件商"));
        // Submit checks the pay type before the address, so each missing choice shows its own
        // toast in that order.
        checkout.findViewById(R.id.textview_order_submit).performClick();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        checkout.findViewById(R.id.cell_pay_type).performClick();
        // Item 0 of the pay type dialog is online payment.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("在线支付", ((CellView) checkout.findViewById(R.id.cell_pay_type)).getInfoText());
        checkout.findViewById(R.id.textview_order_submit).performClick();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        // Idling first means any request the last submit posted would have been recorded before
        // the check.
        shadowMainLooper().idle();
        assertFalse(requested("api/mall/order/create"));
    }

    @Test
    public void checkoutWithAPickedAddressSubmitsTheOrder() throws Exception {
        JyjOrderConfirmActivity checkout = checkout();
        checkout.findViewById(R.id.cell_pay_type).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        checkout.findViewById(R.id.layout_user_select).performClick();
        Intent picker = shadowOf(checkout).getNextStartedActivity();
        // The address picker is opened in select mode 3.
        assertEquals(3, picker.getIntExtra("select", 0));
        // The picked address comes back as JSON under SelectList, and its id goes out as
        // addressId.
        shadowOf(checkout).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("SelectList",
                "{\"id\":\"a1\",\"name\":\"李四\",\"phone\":\"13900139000\",\"address\":\"上海市示例路2号\"}"));
        assertTrue(shows(checkout.getWindow().getDecorView(), "李四 13900139000"));
        ((TextView) checkout.findViewById(R.id.edittext_note)).setText("工作日送货");
        checkout.findViewById(R.id.textview_order_submit).performClick();
        await(checkout::isFinishing);
        StandInServer.Request sent = request("api/mall/order/create");
        assertEquals("a1", sent.params.get("addressId"));
        // Online payment goes out as settleType 2, and the note as orderNote.
        assertEquals("2", sent.params.get("settleType"));
        assertEquals("工作日送货", sent.params.get("orderNote"));
        JyjOrderSubmitSuccessActivity done = next(checkout, JyjOrderSubmitSuccessActivity.class);
        assertTrue(shows(done.getWindow().getDecorView(), "订单号：JO0005"));
    }

    @Test
    public void cartCheckoutTakesTheDefaultAddressAndPayType() throws Exception {
        login();
        // activityName 1 with no goods extras is the cart path. It loads the default address and
        // pay type, so submit needs no choices and sends an empty goodsId.
        Intent fromCart = new Intent(RuntimeEnvironment.getApplication(), JyjOrderConfirmActivity.class).putExtra("activityName", "1");
        JyjOrderConfirmActivity checkout = Robolectric.buildActivity(JyjOrderConfirmActivity.class, fromCart).setup().get();
        await(() -> shows(checkout.getWindow().getDecorView(), "张三 13800138000"));
        assertEquals("在线支付", ((CellView) checkout.findViewById(R.id.cell_pay_type)).getInfoText());
        assertTrue(shows(checkout.getWindow().getDecorView(), "¥120.00"));
        checkout.findViewById(R.id.textview_order_submit).performClick();
        await(checkout::isFinishing);
        assertEquals("a0", request("api/mall/order/create").params.get("addressId"));
        assertEquals("", request("api/mall/order/create").params.get("goodsId"));
        next(checkout, JyjOrderSubmitSuccessActivity.class);
    }

    @Test
    public void invoiceChoiceReloadsTheCheckout() throws Exception {
        JyjOrderConfirmActivity checkout = checkout();
        // The checkout starts out wanting an invoice.
        assertEquals("要票", ((CellView) checkout.findViewById(R.id.cell_invoice)).getInfoText());
        checkout.findViewById(R.id.cell_invoice).performClick();
        shadowMainLooper().idle();
        checkout.findViewById(R.id.layout_no_need).performClick();
        // Choosing no invoice sends the checkout request again with invoiceCode 0, and the cell
        // updates to match.
        await(() -> server.requests().stream().anyMatch(r -> "0".equals(r.params.get("invoiceCode"))));
        assertEquals("不要票", ((CellView) checkout.findViewById(R.id.cell_invoice)).getInfoText());
    }
}
