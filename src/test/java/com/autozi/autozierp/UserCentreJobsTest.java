package com.autozi.autozierp;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.autozi.autozierp.server.StandInServer;
import com.autozi.commonwidget.CellView;
import com.elnelin.UserFragment;
import com.elnelin.order.UserOrderInfoActivity;
import com.elnelin.order.UserOrderListMainActivity;
import com.elnelin.order.payorder.OrderWaitForPayFragment;
import com.elnelin.register.MallRegisterActivity;
import com.yy.common.util.YYUser;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import base.lib.constants.HttpConsts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

/** The "我的" tab, the order list by state and registration (catalogue com.elnelin, jobs 1, 2, 18, 19, 20, 27, 50). */
@RunWith(RobolectricTestRunner.class)
public class UserCentreJobsTest {
    /** One server for the class: the mall Retrofit client keeps the base URL it was first built with. */
    private static StandInServer server;
    private int seen;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void useServer() throws Exception {
        HttpConsts.setServer(server.baseUrl());
        // The Retrofit clients keep the server they were first built with; drop them so they take this one.
        for (java.lang.reflect.Field client : new java.lang.reflect.Field[]{
                jyj.net.JyjHttpRequest.class.getDeclaredField("jyjRetrofit"),
                com.net.http.HttpRequest.class.getDeclaredField("sRetrofit")}) {
            client.setAccessible(true);
            client.set(null, null);
        }
        seen = server.requests().size();
    }

    /** What this test sent. */
    private List<StandInServer.Request> sent() {
        List<StandInServer.Request> all = server.requests();
        return all.subList(seen, all.size());
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowMainLooper().idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("timed out; toast: " + ShadowToast.getTextOfLatestToast() + "; requests: " + sent(), done.getAsBoolean());
    }

    private StandInServer.Request request(String path) {
        return sent().stream().filter(r -> r.path.endsWith(path)).findFirst().orElse(null);
    }

    private static void type(Activity a, int cell, String text) {
        ((CellView) a.findViewById(cell)).setInfoText(text);
    }

    private Activity registerForm() {
        Activity a = Robolectric.buildActivity(MallRegisterActivity.class).setup().get();
        shadowMainLooper().idle();
        return a;
    }

    private void fillForm(Activity a, String pwdRepeat) {
        type(a, R.id.cell_party_name, "示例汽修厂");
        type(a, R.id.cell_code, "123456");
        type(a, R.id.cell_connector_name, "张三");
        type(a, R.id.cell_connector_phone, "13800138000");
        type(a, R.id.cell_login_name, "13800138000");
        type(a, R.id.cell_password, "abc12345");
        type(a, R.id.cell_repassword, pwdRepeat);
    }

    @Test
    public void getCodeSendsThePhoneAndCopiesItToTheLoginName() throws Exception {
        Activity a = registerForm();
        type(a, R.id.cell_connector_phone, "13800138000");
        a.findViewById(R.id.tv_get_code).performClick();
        await(() -> "13800138000".equals(((CellView) a.findViewById(R.id.cell_login_name)).getInfoText()));
        assertEquals("13800138000", request("checkPhone.mpi").params.get("phone"));
    }

    @Test
    public void getCodeWithABadPhoneSendsNothing() {
        Activity a = registerForm();
        type(a, R.id.cell_connector_phone, "1380");
        a.findViewById(R.id.tv_get_code).performClick();
        shadowMainLooper().idle();
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertTrue(sent().stream().noneMatch(r -> r.path.endsWith("checkPhone.mpi")));
    }

    @Test
    public void registerSendsTheFormAndLogsIn() throws Exception {
        Activity a = registerForm();
        fillForm(a, "abc12345");
        a.findViewById(R.id.button_submit).performClick();
        await(() -> YYUser.getInstance().isLogined());
        StandInServer.Request sent = request("register.mpi");
        assertEquals("示例汽修厂", sent.params.get("partyName"));
        assertEquals("张三", sent.params.get("connectorName"));
        assertEquals("13800138000", sent.params.get("loginName"));
    }

    @Test
    public void registerWithDifferentPasswordsSendsNothing() {
        Activity a = registerForm();
        fillForm(a, "abc123456");
        a.findViewById(R.id.button_submit).performClick();
        shadowMainLooper().idle();
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        assertTrue(sent().stream().noneMatch(r -> r.path.endsWith("register.mpi")));
    }

    @Test
    public void waitPayTabListsOrdersOfState106() throws Exception {
        Intent intent = new Intent().putExtra(UserOrderListMainActivity.Extra.kIn_state, UserOrderListMainActivity.Extra.vState_wait_pay);
        Robolectric.buildActivity(UserOrderListMainActivity.class, intent).setup();
        await(() -> request("listOrder.mpi") != null);
        assertEquals("106", request("listOrder.mpi").params.get("orderStatus"));
    }

    private FragmentActivity hostMeTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new UserFragment()).commitNow();
        shadowMainLooper().idle();
        return host;
    }

    @Test
    public void guestSeesLoginAndIsSentToLoginForTheAddressBook() {
        FragmentActivity host = hostMeTab();
        assertEquals(View.VISIBLE, host.findViewById(R.id.tv_login).getVisibility());
        host.findViewById(R.id.wi_address).performClick();
        shadowMainLooper().idle();
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        assertFalse(sent().stream().anyMatch(r -> r.path.endsWith("userInformation.mpi")));
    }

    @Test
    public void loggedInMeTabShowsTheAccountSummary() throws Exception {
        YYUser.getInstance().onLogin("token-0001", "zhangsan", "-3", "1", false, false, "1", "1", "2001", "示例汽配商行",
                "2001", "1001", "zhangsan", "zhangsan", "1", "", "", "", "", true, "1001", "0");
        FragmentActivity host = hostMeTab();
        await(() -> "示例汽修厂".equals(((TextView) host.findViewById(R.id.tv_company)).getText().toString())
                && "120".equals(((TextView) host.findViewById(R.id.tv_integral_num)).getText().toString()));
        assertEquals("zhangsan", ((TextView) host.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.GONE, host.findViewById(R.id.tv_login).getVisibility());
        assertEquals(View.VISIBLE, host.findViewById(R.id.tv_go_to_auth).getVisibility());

        host.findViewById(R.id.wi_pay).performClick();
        Intent orders = shadowOf(host).getNextStartedActivity();
        assertEquals(UserOrderListMainActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(106, orders.getIntExtra(UserOrderListMainActivity.Extra.kIn_state, 0));
    }

    @Test
    public void orderDetailLoadsTheOrderOfThePush() throws Exception {
        Intent intent = new Intent().putExtra("orderData", "{\"orderId\":\"O1001\"}");
        Activity a = Robolectric.buildActivity(UserOrderInfoActivity.class, intent).setup().get();
        await(() -> "待收货".equals(((TextView) a.findViewById(R.id.text_order_header_status)).getText().toString()));
        assertEquals("O1001", request("orderDetails.mpi").query.get("orderId"));
        assertEquals("示例汽配商行", ((TextView) a.findViewById(R.id.text_store_name)).getText().toString());
    }

    @Test
    public void payingWithNoOrderTickedAsksForOne() throws Exception {
        Intent intent = new Intent().putExtra(UserOrderListMainActivity.Extra.kIn_state, UserOrderListMainActivity.Extra.vState_wait_pay);
        FragmentActivity a = Robolectric.buildActivity(UserOrderListMainActivity.class, intent).setup().get();
        await(() -> request("listOrder.mpi") != null);
        View page = a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OrderWaitForPayFragment).findFirst().get().getView();
        // The bottom bar (a child of the page's root) holds the button; the order rows carry views of the same ids.
        ViewGroup root = (ViewGroup) page;
        View bar = null;
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == R.id.layout_pay_selected) bar = root.getChildAt(i);
        }
        bar.findViewById(R.id.textview_pay_selected).performClick();
        shadowMainLooper().idle();
        assertEquals("请选择要付款的订单", ShadowToast.getTextOfLatestToast());
        assertTrue(sent().stream().noneMatch(r -> r.path.endsWith("payForOrderHeaders.mpi")));
    }
}
