/*
 * Covers the registration form, the 我的 tab of HomeActivity and the screens reached from it,
 * driving each under Robolectric and checking toasts, started intents and the requests the server
 * records. Logged-in tests call login to fill YYUser directly, and the @After logout resets it
 * after every test. meTab returns a home page whose UserFragment already shows the account
 * summary; tap then clicks one of the tab's entries and returns the intent that click started.
 * Form tests fill CellViews through type and submit, then assert either the fields of the sent
 * request or that none was sent.
 */
package com.autozi.autozierp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.MainActivity;
import com.SelectPhotoActivity;
import com.autozi.autozierp.server.StandInServer;
import com.autozi.commonwidget.CellView;
import com.elleto.autozibusiness.module.home.view.HomeActivity;
import com.elnelin.MallSuggestActivity;
import com.elnelin.UpdateToMemberActivity;
import com.elnelin.account.UserAccountActivity;
import com.elnelin.authentication.AuthSuccessActivity;
import com.elnelin.UserFragment;
import com.elnelin.bills.UserBillInfoActivity;
import com.elnelin.invoice.UserInvoiceBillActivity;
import com.elnelin.invoice.UserOrderInvoiceActivity;
import com.elnelin.order.UserOrderListMainActivity;
import com.elnelin.register.LicenceActivity;
import com.elnelin.register.MallRegisterActivity;
import com.elnelin.useraddress.UserHomeAddressActivity;
import com.yy.common.util.YYUser;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

/** The "我的" tab, its entries, and the account screens it leads to (catalogue com.elnelin, jobs 1-13, 16-17, 48-51, 53-54). */
public class UserCentreJobsTest extends StandInJobTest {

    /**
     * Sets a CellView's info text directly, as typing would, in the cell given by its id.
     */
    private static void type(Activity a, int cell, String text) {
        ((CellView) a.findViewById(cell)).setInfoText(text);
    }

    /**
     * Idles the looper after setup so anything the form posts during creation has run before a
     * test touches it.
     */
    private Activity registerForm() {
        Activity a = Robolectric.buildActivity(MallRegisterActivity.class).setup().get();
        shadowMainLooper().idle();
        return a;
    }

    /**
     * Fills every field with values that the successful registration test shows are accepted; the
     * repeated password is passed in so callers can make it match or differ.
     */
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
        // The code request reads the phone cell; once it succeeds the page copies the phone into
        // the login-name cell, which is what the wait polls.
        a.findViewById(R.id.tv_get_code).performClick();
        await(() -> "13800138000".equals(((CellView) a.findViewById(R.id.cell_login_name)).getInfoText()));
        assertEquals("13800138000", request("checkPhone.mpi").params.get("phone"));
    }

    @Test
    public void getCodeWithABadPhoneSendsNothing() {
        Activity a = registerForm();
        // Four digits are too short for a phone number, so the page toasts and no checkPhone
        // request is sent.
        type(a, R.id.cell_connector_phone, "1380");
        a.findViewById(R.id.tv_get_code).performClick();
        shadowMainLooper().idle();
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().stream().noneMatch(r -> r.path.endsWith("checkPhone.mpi")));
    }

    @Test
    public void registerSendsTheFormAndLogsIn() throws Exception {
        Activity a = registerForm();
        fillForm(a, "abc12345");
        a.findViewById(R.id.button_submit).performClick();
        // The wait ends once YYUser reports a logged-in user, after register.mpi has been sent.
        await(() -> YYUser.getInstance().isLogined());
        StandInServer.Request sent = request("register.mpi");
        assertEquals("示例汽修厂", sent.params.get("partyName"));
        assertEquals("张三", sent.params.get("connectorName"));
        assertEquals("13800138000", sent.params.get("loginName"));
        // Pressing back after registering starts HomeActivity.
        a.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerWithDifferentPasswordsSendsNothing() {
        Activity a = registerForm();
        // abc123456 differs from abc12345 by one digit, so the submit stops at the password match.
        fillForm(a, "abc123456");
        a.findViewById(R.id.button_submit).performClick();
        shadowMainLooper().idle();
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().stream().noneMatch(r -> r.path.endsWith("register.mpi")));
    }

    private static void login() {
        // Logs YYUser in directly with fixed account values, so the 我的 tab takes its logged-in
        // layout without a login request; the token token-0001 later shows up in the points-mall
        // URL.
        YYUser.getInstance().onLogin("token-0001", "zhangsan", "-3", "1", false, false, "1", "1", "2001", "示例汽配商行",
                "2001", "1001", "zhangsan", "zhangsan", "1", "", "", "", "", true, "1001", "0");
    }

    @After
    public void logout() {
        YYUser.getInstance().onLogout();
    }

    /** HomeActivity with its last tab "我的" checked, once the account summary arrived. */
    private HomeActivity meTab() throws Exception {
        // The user must be logged in before HomeActivity is built. The wait needs the fragment's
        // view and two values from the account summary, 120 and the party name, so every caller
        // starts from a filled tab.
        login();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rb_me).performClick();
        await(() -> find(home, UserFragment.class) != null && find(home, UserFragment.class).getView() != null
                && shows(find(home, UserFragment.class).getView(), "120")
                && shows(find(home, UserFragment.class).getView(), "示例汽修厂"));
        return home;
    }

    /** Taps the view of the id on the "我的" tab; the screen the tap started. */
    private Intent tap(FragmentActivity host, int id) {
        // Clicks, then idles so any posted start has run; returns null when nothing was started.
        find(host, UserFragment.class).getView().findViewById(id).performClick();
        shadowMainLooper().idle();
        return shadowOf(host).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        // Intents without a component, such as the settings action and the dial intent, are
        // identified by their action instead.
        return intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    @Test
    public void meTabShowsTheAccountSummary() throws Exception {
        HomeActivity home = meTab();
        View me = find(home, UserFragment.class).getView();
        assertTrue(shows(me, "示例汽修厂"));
        assertTrue(shows(me, "zhangsan"));
        assertTrue(shows(me, "400-000-0000"));
        assertEquals("2", ((TextView) me.findViewById(R.id.tv_coupon_num)).getText().toString());
        assertEquals("3", ((TextView) me.findViewById(R.id.tv_collection_num)).getText().toString());
        assertEquals("1", ((TextView) me.findViewById(R.id.tv_supplier_num)).getText().toString());
        // Logged in, the login prompt is gone and the go-to-certify entry is shown.
        assertEquals(View.GONE, me.findViewById(R.id.tv_login).getVisibility());
        assertEquals(View.VISIBLE, me.findViewById(R.id.tv_go_to_auth).getVisibility());
        assertTrue(requested("member/tradeRelated.mpi"));
    }

    @Test
    public void meTabEntriesOpenTheirScreens() throws Exception {
        HomeActivity home = meTab();
        assertEquals(UserOrderInvoiceActivity.class.getName(), screen(tap(home, R.id.wi_invoice_manager)));
        assertEquals(UserHomeAddressActivity.class.getName(), screen(tap(home, R.id.wi_address)));
        assertEquals(MallSuggestActivity.class.getName(), screen(tap(home, R.id.wi_suggest)));
        // The settings entry starts an intent by action only, so the action string is compared.
        assertEquals("intent_autozi_4s_settings", screen(tap(home, R.id.tv_setting)));
        assertEquals(2, tap(home, R.id.wi_quote).getIntExtra("index", -1));
        assertEquals(1, tap(home, R.id.tv_go_to_auth).getIntExtra("mall_register_index", -1));
        Intent orders = tap(home, R.id.wi_recepit);
        assertEquals(UserOrderListMainActivity.class.getName(), screen(orders));
        assertEquals(150, orders.getIntExtra("state", 0));
        assertEquals(Intent.ACTION_DIAL, screen(tap(home, R.id.tv_service_phone)));
        Intent points = tap(home, R.id.wi_shop);
        assertEquals("积分商城", points.getStringExtra("title"));
        // Only the prefix up to time= and the token part are checked; the rest of the URL is left
        // unchecked.
        assertTrue(points.getStringExtra("url").startsWith(server.baseUrl() + "redirect/jumpMsite.mpi?time="));
        assertTrue(points.getStringExtra("url").contains("&token=token-0001&"));
    }

    @Test
    public void theAvatarIsPickedSquareAndUploaded() throws Exception {
        HomeActivity home = meTab();
        Intent pick = tap(home, R.id.iv_head);
        assertEquals(SelectPhotoActivity.class.getName(), screen(pick));
        // The photo picker is asked to crop (hasToCut) with aspectX 1.
        assertTrue(pick.getBooleanExtra("hasToCut", false));
        assertEquals(1, pick.getIntExtra("aspectX", 0));

        // Writes three bytes to a temporary file whose path and file URI are then returned as the
        // picker's result.
        File photo = File.createTempFile("head", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        Intent picked = new Intent().putExtra("imagePath", photo.getPath()).putExtra("imageUri", Uri.fromFile(photo).toString());
        // Delivers the picker's result straight to the fragment under RESULT_SELECT_PHOTO with
        // RESULT_OK.
        find(home, UserFragment.class).onActivityResult(UserFragment.RESULT_SELECT_PHOTO, Activity.RESULT_OK, picked);
        await(() -> requested("member/editUserImg.mpi"));
        assertEquals("userImage.jpg", request("member/editUserImg.mpi").params.get("userImage"));
        // After the upload the account info is fetched again, so userInformation.mpi is seen
        // twice: once when the tab loads and once after the new image.
        await(() -> server.requests().stream().filter(r -> r.path.endsWith("userInformation.mpi")).count() == 2);
    }

    @Test
    public void aGuestSeesLoginAndIsSentToLoginFromAnEntry() {
        // Tab index 4 opens MainActivity on the 我的 tab with no user logged in.
        Intent intent = new Intent().putExtra(MainActivity.Extra.kIn_TAB_INDEX, 4);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowMainLooper().idle();
        View me = find(main, UserFragment.class).getView();
        assertEquals(View.VISIBLE, me.findViewById(R.id.tv_login).getVisibility());
        assertEquals(View.INVISIBLE, me.findViewById(R.id.head_view).getVisibility());
        // Clears the starts made during setup, so the next intent taken comes only from the
        // address tap.
        shadowOf(main).clearNextStartedActivities();
        me.findViewById(R.id.wi_address).performClick();
        shadowMainLooper().idle();
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(main).getNextStartedActivity();
        // The tap must start some screen other than the address list, and no account info is
        // requested for a guest.
        assertFalse(UserHomeAddressActivity.class.getName().equals(screen(next)));
        assertFalse(requested("userInformation.mpi"));
    }

    @Test
    public void invoiceTabsAndPagesStayInStep() {
        FragmentActivity a = Robolectric.buildActivity(UserOrderInvoiceActivity.class).setup().get();
        ViewPager pages = (ViewPager) a.findViewById(R.id.vp_content);
        assertEquals(0, pages.getCurrentItem());
        // Tapping the third radio moves the pager to page 2, and moving the pager to page 1 checks
        // the second radio, so the link holds both ways.
        a.findViewById(R.id.radio_order_invoice_end).performClick();
        assertEquals(2, pages.getCurrentItem());
        pages.setCurrentItem(1);
        assertTrue(((RadioButton) a.findViewById(R.id.radio_order_invoice_in)).isChecked());
    }

    @Test
    public void accountTabsAndPagesStayInStep() {
        FragmentActivity a = Robolectric.buildActivity(UserAccountActivity.class).setup().get();
        ViewPager pages = (ViewPager) a.findViewById(R.id.vp_content);
        a.findViewById(R.id.rb_account_address).performClick();
        assertEquals(1, pages.getCurrentItem());
        pages.setCurrentItem(0);
        assertTrue(((RadioButton) a.findViewById(R.id.rb_account_info)).isChecked());
        // The right header icon stays hidden on the account page.
        assertEquals(View.GONE, a.findViewById(R.id.iv_right_header_icon).getVisibility());
    }

    /** The member form as its callers open it, once the stored member info arrived. */
    private Activity memberForm() throws Exception {
        // The form reads the stored member info when created; the wait ends when the contact cell
        // shows 张三.
        Activity a = Robolectric.buildActivity(UpdateToMemberActivity.class).setup().get();
        await(() -> "张三".equals(((CellView) a.findViewById(R.id.cell_contact)).getInfoText()));
        return a;
    }

    @Test
    public void memberInfoIsCompletedAndOpensTheSuccessPage() throws Exception {
        Activity a = memberForm();
        assertTrue(a.findViewById(R.id.button_submit).isEnabled());
        // The area cell refuses changes with a toast, so the area sent is the stored 110105.
        a.findViewById(R.id.cell_party_area).performClick();
        assertEquals("您已下过单，不能改变区域", ShadowToast.getTextOfLatestToast());
        type(a, R.id.cell_connector_address, "示例路9号");
        a.findViewById(R.id.button_submit).performClick();
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        StandInServer.Request sent = request("login/completeUserInfo.mpi");
        assertEquals("110105", sent.query.get("areaId"));
        assertEquals("示例路9号", sent.query.get("address"));
        // The email sent is the stored one, as the test leaves that cell alone.
        assertEquals("zhangsan@example.com", sent.query.get("email"));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MallRegisterActivity.class.getName(), screen(next));
        assertEquals("update", next.getStringExtra("registerType"));
        // After completion the stored partyStatus preference reads "1".
        assertEquals("1", YYUser.getUserPreferences().getString("partyStatus", ""));
    }

    @Test
    public void memberInfoWithABadEmailOrContactIsNotSent() throws Exception {
        Activity a = memberForm();
        // The email check toasts at once, so its toast is read without idling. Neither bad field
        // lets completeUserInfo.mpi be sent.
        type(a, R.id.cell_mail, "zhangsan@");
        a.findViewById(R.id.button_submit).performClick();
        assertEquals("Email格式不正确", ShadowToast.getTextOfLatestToast());
        // Latin letters fail the contact check, which its toast says accepts only Chinese
        // characters.
        type(a, R.id.cell_contact, "Zhang");
        a.findViewById(R.id.button_submit).performClick();
        shadowMainLooper().idle();
        assertEquals("联系人名称只能是汉字", ShadowToast.getTextOfLatestToast());
        assertFalse(requested("login/completeUserInfo.mpi"));
    }

    @Test
    public void pendingInvoicesAreRequestedAsTheTypePicked() throws Exception {
        Activity a = Robolectric.buildActivity(UserInvoiceBillActivity.class).setup().get();
        // The pending orders and their ¥360.00 total come from the server; the wait ends once the
        // total is shown.
        await(() -> "¥360.00".equals(((TextView) a.findViewById(R.id.textView_all_money)).getText().toString()));
        assertTrue(shows(laidOut(a.findViewById(R.id.listview)), "博世 机油滤清器"));
        // Choosing rb_invoice_normal makes the request carry invoiceType "2".
        a.findViewById(R.id.rb_invoice_normal).performClick();
        a.findViewById(R.id.textView_invoice_create).performClick();
        await(() -> "申请成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", request("invoicing/createInvoice.mpi").params.get("invoiceType"));
        // After success the total drops to ¥0.00, so a second tap finds nothing to invoice,
        // toasts, and sends no second createInvoice request.
        assertEquals("¥0.00", ((TextView) a.findViewById(R.id.textView_all_money)).getText().toString());

        a.findViewById(R.id.textView_invoice_create).performClick();
        assertEquals("没有要开票的订单！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.requests().stream().filter(r -> r.path.endsWith("createInvoice.mpi")).count());
    }

    @Test
    public void theRegisterFormOpensTheServiceAgreement() {
        Activity a = registerForm();
        a.findViewById(R.id.textview_licence).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LicenceActivity.class.getName(), screen(next));
        Activity licence = Robolectric.buildActivity(LicenceActivity.class, next).setup().get();
        WebView page = (WebView) licence.findViewById(R.id.licence_webview);
        // The agreement is loaded from the app's asset folder; trim ignores whitespace around the
        // loaded URL.
        assertEquals("file:///android_asset/licence.html", shadowOf(page).getLastLoadedUrl().trim());
    }

    @Test
    public void theCertifiedPageLeadsToTheBillingInfo() {
        login();
        // Tapping the billing entry starts UserBillInfoActivity and finishes the certified page.
        Activity a = Robolectric.buildActivity(AuthSuccessActivity.class).setup().get();
        a.findViewById(R.id.llayout_bill).performClick();
        assertEquals(UserBillInfoActivity.class.getName(), screen(shadowOf(a).getNextStartedActivity()));
        assertTrue(a.isFinishing());
    }
}
