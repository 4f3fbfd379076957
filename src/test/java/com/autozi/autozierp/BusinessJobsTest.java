package com.autozi.autozierp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import org.robolectric.RuntimeEnvironment;

import com.autozi.autozierp.server.StandInServer;
import com.elleto.autozibusiness.module.askorder.view.InquiryActivity;
import com.elleto.autozibusiness.module.home.view.GuideActivity;
import com.elleto.autozibusiness.module.home.view.HomeActivity;
import com.elleto.autozibusiness.module.home.view.SplashActivity;
import com.elleto.autozibusiness.module.workspc.directory.view.DirectoryActivity;
import com.elleto.autozibusiness.module.workspc.directory.view.RetailEditDialogFragment;
import com.elleto.autozibusiness.module.workspc.sale.view.SaleOrdersActivity;
import com.yy.common.util.YYUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import base.lib.constants.HttpConsts;
import base.lib.util.PreferencesUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

/** Jobs of the business app (catalogue section 1) driven through their screens. */
@RunWith(RobolectricTestRunner.class)
public class BusinessJobsTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        HttpConsts.setServer(server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowMainLooper().idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("timed out; requests: " + server.requests(), done.getAsBoolean());
    }

    private StandInServer.Request request(String path) {
        return server.requests().stream().filter(r -> r.path.endsWith(path)).findFirst().orElse(null);
    }

    /** The first view under root showing the text (or with the id when text is null). */
    private static View find(View root, String text, int id) {
        if (text == null ? root.getId() == id : root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The next activity started by the screen or, via NavigateUtils, by the application. */
    private Intent nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next;
    }

    private String launchAfterSplash() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowMainLooper().idleFor(Duration.ofSeconds(4));
        assertTrue(splash.isFinishing());
        return nextStarted(splash).getComponent().getClassName();
    }

    // Job 1: the first launch opens the guide, every later one the home screen.
    @Test
    public void splashOpensGuideOnFirstUseThenHome() {
        assertEquals(GuideActivity.class.getName(), launchAfterSplash());
        assertFalse(PreferencesUtils.getBoolean("firstUse", true));
        assertEquals(HomeActivity.class.getName(), launchAfterSplash());
    }

    // Job 3: the message tab needs a login; logged out it opens login and keeps the last tab.
    @Test
    public void messageTabWhenLoggedOutOpensLoginAndKeepsHomeTab() {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        nextStarted(home);
        ((RadioButton) home.findViewById(R.id.rb_msg)).setChecked(true);
        shadowMainLooper().idle();
        assertEquals(R.id.rb_main, ((RadioGroup) home.findViewById(R.id.rg_bottom)).getCheckedRadioButtonId());
        Intent next = nextStarted(home);
        assertEquals("com.elleto.autozibusiness.module.user.login.view.LoginActivity", next.getComponent().getClassName());
    }

    // Job 50: the first Back on a root screen only warns, the second within 2.5 s exits.
    @Test
    public void doubleBackExits() {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        home.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次返回键退出", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.isFinishing());
    }

    // Job 10: the dashboard's "sale orders to review" entry lists the orders awaiting review.
    @Test
    public void saleOrdersAwaitingReviewAreListed() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putInt("index", 0);
        bundle.putBoolean("order", true);
        bundle.putBoolean("returnOrder", false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaleOrdersActivity.class).putExtras(bundle);
        Activity orders = Robolectric.buildActivity(SaleOrdersActivity.class, intent).setup().get();
        await(() -> find(decor(orders), "销售单号：H1001", 0) != null);
        StandInServer.Request sent = request("listOrder.mpi");
        assertEquals("10", sent.params.get("orderType"));
        assertEquals("110", sent.params.get("orderStatus"));
        assertTrue(find(decor(orders), "张记汽修", 0) != null);
    }

    /** The retail catalogue (home tile mLsCommand), showing goods on the shelf. */
    private FragmentActivity openRetailCatalogue() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DirectoryActivity.class).putExtra("directory_status", 1);
        FragmentActivity directory = (FragmentActivity) Robolectric.buildActivity(DirectoryActivity.class, intent).setup().get();
        await(() -> find(decor(directory), "博世 机油滤清器", 0) != null);
        return directory;
    }

    // Job 27: the row button of goods on the shelf takes them off the shelf.
    @Test
    public void retailGoodsAreTakenOffTheShelf() throws Exception {
        FragmentActivity directory = openRetailCatalogue();
        find(decor(directory), "下架", 0).performClick();
        await(() -> "下架成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("G6001", request("editGoodsStatusDownLS.mpi").params.get("ggcGoodsAttrIds"));
    }

    private DialogFragment openRetailPriceDialog() throws Exception {
        FragmentActivity directory = openRetailCatalogue();
        find(decor(directory), null, R.id.tv_edit_retail_price).performClick();
        shadowMainLooper().idle();
        return (DialogFragment) directory.getSupportFragmentManager().findFragmentByTag(RetailEditDialogFragment.TAG);
    }

    // Jobs 25 and 28: the retail catalogue lists goods; a new retail price is sent for the row.
    @Test
    public void retailPriceEditIsSentForTheRow() throws Exception {
        View dialog = openRetailPriceDialog().getDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.et_tax_price)).setText("70");
        dialog.findViewById(R.id.tv_submit).performClick();
        await(() -> request("editGoodsPriceLS.mpi") != null && "修改成功！".equals(ShadowToast.getTextOfLatestToast()));
        StandInServer.Request sent = request("editGoodsPriceLS.mpi");
        assertEquals("G6001", sent.params.get("ggcGoodsAttrId"));
        assertEquals("70", sent.params.get("salePrice"));
    }

    // Job 28 check: a settle price above the retail price is refused and nothing is sent.
    @Test
    public void retailPriceBelowSettlePriceIsRefused() throws Exception {
        View dialog = openRetailPriceDialog().getDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.et_tax_price)).setText("40");
        dialog.findViewById(R.id.tv_submit).performClick();
        shadowMainLooper().idle();
        assertEquals("结算价不能大于零售价！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, request("editGoodsPriceLS.mpi"));
    }

    private Activity openInquiriesToQuote() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InquiryActivity.class).putExtra("inquiry_index", 0);
        Activity inquiries = Robolectric.buildActivity(InquiryActivity.class, intent).setup().get();
        await(() -> find(decor(inquiries), "王师傅修理厂", 0) != null);
        return inquiries;
    }

    // Job 20: the "to quote" inquiries list loads tab 0 and shows the inquiries.
    @Test
    public void inquiriesToQuoteAreListed() throws Exception {
        Activity inquiries = openInquiriesToQuote();
        assertEquals("0", request("listAskOrder.mpi").params.get("selectId"));
        assertTrue(find(decor(inquiries), "VIN：LSVAA4180E2000001", 0) != null);
    }

    // Job 21: rejecting an inquiry after confirming sends its id and removes the row.
    @Test
    public void rejectingAnInquiryRemovesIt() throws Exception {
        Activity inquiries = openInquiriesToQuote();
        find(decor(inquiries), null, R.id.tv_refuse).performClick();
        shadowMainLooper().idle();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定", 0).performClick();
        await(() -> "驳回成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("A5001", request("cancleQuoteGoods.mpi").params.get("orderId"));
        shadowMainLooper().idle();
        assertEquals(null, find(decor(inquiries), "王师傅修理厂", 0));
    }

    // Job 30: once logged in, the message tab lists the order reminders.
    @Test
    public void messageTabListsOrderReminders() throws Exception {
        YYUser.getInstance().onLogin("T1", "zhangsan", "1", "", false, false, "0", "0", "", "", "", "U1", "张三", "", "", "", "", "", "", false, "", "0");
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((RadioButton) home.findViewById(R.id.rb_msg)).setChecked(true);
        await(() -> find(decor(home), "您有一笔新的销售订单待审核", 0) != null);
        assertEquals("1", request("orderReminder.mpi").query.get("pageNo"));
    }
}
