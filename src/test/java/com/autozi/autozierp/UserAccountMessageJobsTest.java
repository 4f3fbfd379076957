/*
 * Drives the user account, company, password recovery, account security, message and news screens
 * under Robolectric. Each test builds its activities by hand from the intents the previous screen
 * started. It then checks what the screens show and the parameters of requests held by the
 * inherited server field. Checks that depend on a server answer are passed to await as conditions
 * rather than asserted at once. Tests that reach their screen through home or fromSettings call
 * login first, and one test calls onLogin directly.
 */
package com.autozi.autozierp;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioButton;

import com.autozi.autozierp.server.StandInServer;
import com.autozi.commonwidget.CellView;
import com.daltatix.home.view.SpecMallFragment;
import com.elleto.autozibusiness.module.home.view.HomeActivity;
import com.elleto.autozibusiness.module.message.view.MessageActivity;
import com.elleto.autozibusiness.module.user.login.view.LoginActivity;
import com.elleto.autozibusiness.module.user.setting.view.SettingActivity;
import com.elnelin.UserFragment;
import com.elnelin.account.CompanyInfoFragment;
import com.elnelin.account.UserAccountActivity;
import com.elnelin.account.UserInfoFragment;
import com.elnelin.account_security.AccountSecurityActivity;
import com.elnelin.forgetpwd.ForgetPwdActivity;
import com.elnelin.message.NoticationCenterFragment;
import com.elnelin.register.SelectAreaActivity;
import com.example.news.model.headline.view.ArticleDetailActivity;
import com.example.news.model.headline.view.HotArticleFragment;
import com.yy.common.util.YYUser;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.autozi.autozierp.BusinessHomeJobsTest.decor;
import static com.autozi.autozierp.BusinessHomeJobsTest.login;
import static com.autozi.autozierp.BusinessLoginTest.nextStarted;
import static com.autozi.autozierp.BusinessLoginTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

/** The account and company forms, password recovery, account security, the mall's messages and the news tab. */
public class UserAccountMessageJobsTest extends StandInJobTest {

    /**
     * Runs after every test, passed or failed, so the user signed in by login or onLogin does not
     * carry into the next test.
     */
    @After
    public void logout() {
        YYUser.getInstance().onLogout();
    }

    /**
     * Fills a form cell by its id through setInfoText, with no typing or focus. The submit
     * handlers then read the value from the same cell.
     */
    private static void type(Activity a, int cell, String text) {
        ((CellView) a.findViewById(cell)).setInfoText(text);
    }

    /**
     * Signs in, builds the home screen and checks the bottom tab's RadioButton with the given id.
     */
    private static FragmentActivity home(int tab) {
        login();
        FragmentActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((RadioButton) home.findViewById(tab)).setChecked(true);
        // Runs the work posted by the tab change on the main looper, so the tab's fragment exists
        // before a caller looks it up with find.
        shadowMainLooper().idle();
        return home;
    }

    /** The settings screen's entry of the id, opened from the "我的" tab, and the screen it starts. */
    private static <T extends Activity> T fromSettings(int entry, Class<T> screen) {
        // The settings entry sits on the 我的 tab's UserFragment. Tapping tv_setting starts
        // SettingActivity, whose intent nextStarted takes from home.
        FragmentActivity home = home(R.id.rb_me);
        find(home, UserFragment.class).getView().findViewById(R.id.tv_setting).performClick();
        Activity settings = Robolectric.buildActivity(SettingActivity.class, nextStarted(home)).setup().get();
        settings.findViewById(entry).performClick();
        Intent next = nextStarted(settings);
        // Checks the started class before building it, so a wrong entry id fails here with both
        // class names rather than later with a missing view or a bad cast.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void userInfoIsShownAndSaved() throws Exception {
        UserAccountActivity a = fromSettings(R.id.layout_user, UserAccountActivity.class);
        View page = find(a, UserInfoFragment.class).getView();
        // The profile cells are filled only once the answer arrives, so the user name is waited
        // for before the login name is read.
        await(() -> "张三".equals(((CellView) page.findViewById(R.id.cell_user_name)).getInfoText()));
        assertEquals("zhangsan", ((CellView) page.findViewById(R.id.cell_login_name)).getInfoText());
        ((CellView) page.findViewById(R.id.cell_user_name)).setInfoText("张小三");
        // Only the user name was changed, yet the request must also carry the email loaded from
        // the server, so the form sends every field and not just the edited one.
        page.findViewById(R.id.button_submit).performClick();
        await(() -> ShadowToast.showedToast("保存成功"));
        assertEquals("张小三", request("member/editUserInfo.mpi").params.get("userName"));
        assertEquals("zhangsan@example.com", request("member/editUserInfo.mpi").params.get("email"));
    }

    @Test
    public void companyInfoTakesThePickedAreaAndIsSubmitted() throws Exception {
        UserAccountActivity a = fromSettings(R.id.layout_user, UserAccountActivity.class);
        // The company page is chosen by clicking its radio button. The idle lets its fragment
        // attach before find looks for it.
        a.findViewById(R.id.rb_account_address).performClick();
        shadowMainLooper().idle();
        View page = find(a, CompanyInfoFragment.class).getView();
        await(() -> "示例汽修厂".equals(((CellView) page.findViewById(R.id.cell_company_name)).getInfoText()));
        // The tap on the area cell starts SelectAreaActivity. Its intent is kept in pick so that
        // the result can be handed back by hand later.
        page.findViewById(R.id.cell_company_area).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(SelectAreaActivity.class.getName(), pick.getComponent().getClassName());
        SelectAreaActivity select = Robolectric.buildActivity(SelectAreaActivity.class, pick).setup().get();
        ListView areas = (ListView) select.findViewById(R.id.listview_area);
        ArrayAdapter<String> names = (ArrayAdapter<String>) areas.getAdapter();
        // Areas are picked level by level, province first and then city. The adapter's items
        // change after each pick, so each name is waited for before its position is clicked.
        for (String area : new String[]{"河北", "石家庄"}) {
            await(() -> names.getPosition(area) >= 0);
            areas.performItemClick(null, names.getPosition(area), 0);
        }
        // The second pick finishes the picker. The two activities were built separately, so
        // receiveResult passes the picker's code and intent back to the account screen.
        await(select::isFinishing);
        shadowOf(a).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        shadowMainLooper().idle();
        // The cell shows province and city joined by one space, and the submitted areaId is the
        // city's code.
        assertEquals("河北 石家庄", ((CellView) page.findViewById(R.id.cell_company_area)).getInfoText());
        page.findViewById(R.id.button_submit).performClick();
        await(() -> ShadowToast.showedToast("提交成功"));
        StandInServer.Request sent = request("member/editEnterpriseInfo.mpi");
        assertEquals("130100", sent.params.get("areaId"));
        assertEquals("张三", sent.params.get("connectorName"));
        assertEquals("李四", sent.params.get("settlementName"));
    }

    /**
     * Opens password recovery as a user would, from the login screen's link, and checks that the
     * started intent names ForgetPwdActivity.
     */
    private Activity forgetPwd() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_forget_pwd).performClick();
        Intent next = nextStarted(login);
        assertEquals(ForgetPwdActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ForgetPwdActivity.class, next).setup().get();
    }

    @Test
    public void aForgottenPasswordIsResetWithTheTextedCode() throws Exception {
        Activity a = forgetPwd();
        type(a, R.id.cell_phone, "13800138000");
        // Asking for a code sends the phone typed in the cell; the toast shows that the server's
        // answer arrived.
        a.findViewById(R.id.tv_get_code).performClick();
        await(() -> ShadowToast.showedToast("验证码已发送"));
        assertEquals("13800138000", request("login/phoneGetCode.mpi").params.get("phone"));
        type(a, R.id.cell_code, "123456");
        type(a, R.id.cell_password, "new12345");
        type(a, R.id.cell_pwd_repeat, "new12345");
        // Submit leads to two requests, one carrying the code and one carrying the phone and the
        // new password. The test waits for the screen to finish before checking both.
        a.findViewById(R.id.button_submit).performClick();
        await(a::isFinishing);
        assertEquals("123456", request("login/phoneFindpassword.mpi").params.get("valideCode"));
        StandInServer.Request sent = request("login/setNewPasswordByPhone.mpi");
        assertEquals("13800138000", sent.params.get("phone"));
        assertEquals("new12345", sent.params.get("pwd"));
    }

    @Test
    public void passwordRecoveryWithoutAPhoneSendsNothing() {
        Activity a = forgetPwd();
        // Submits with every field empty. The phone is checked first, so its toast is the latest
        // one.
        a.findViewById(R.id.button_submit).performClick();
        // Lets anything the tap queued run before the check that no path containing /login/ was
        // requested; that filter covers both recovery requests.
        shadowMainLooper().idle();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().stream().noneMatch(r -> r.path.contains("/login/")));
    }

    @Test
    public void accountSecurityChangesThePasswordAndThePhone() throws Exception {
        AccountSecurityActivity a = fromSettings(R.id.layout_safe, AccountSecurityActivity.class);
        type(a, R.id.cell_old_password, "123456");
        type(a, R.id.cell_password, "abc12345");
        type(a, R.id.cell_pwd_repeat, "abc12345");
        // Changes the password first. The old password cell is cleared after the success toast,
        // which the empty-text check below relies on.
        a.findViewById(R.id.button_edit_pwd).performClick();
        await(() -> ShadowToast.showedToast("密码修改成功"));
        assertEquals("123456", request("member/editPassword.mpi").params.get("oldPwd"));
        assertEquals("abc12345", request("member/editPassword.mpi").params.get("pwd"));
        assertEquals("", ((CellView) a.findViewById(R.id.cell_old_password)).getInfoText());
        type(a, R.id.cell_phone, "13900139000");
        type(a, R.id.cell_code, "654321");
        // The phone change uses the same screen afterwards, with its own button, cells and
        // request.
        a.findViewById(R.id.button_edit_phone).performClick();
        await(() -> ShadowToast.showedToast("手机号码修改成功"));
        assertEquals("13900139000", request("member/editPhone.mpi").params.get("phone"));
        assertEquals("654321", request("member/editPhone.mpi").params.get("valideCode"));
    }

    @Test
    public void mallMessagesAreListedReadAndAllDeleted() throws Exception {
        // MessageActivity is looked up as a fragment of the home screen, and its pager's third
        // page, index 2, holds the notification center.
        FragmentActivity home = home(R.id.rb_msg);
        ((ViewPager) home.findViewById(R.id.view_pager)).setCurrentItem(2);
        shadowMainLooper().idle();
        // Takes the notification center from MessageActivity's child fragments; findFirst().get()
        // throws if the pager has not created it.
        NoticationCenterFragment page = (NoticationCenterFragment) find(home, MessageActivity.class).getChildFragmentManager()
                .getFragments().stream().filter(f -> f instanceof NoticationCenterFragment).findFirst().get();
        View list = page.getView();
        await(() -> shows(laidOut(list), "订单已发货") && shows(list, "满500减50优惠券已放入您的账户"));
        assertEquals("1", request("member/myMessages.mpi").query.get("pageNo"));
        ((View) withText(list, "订单已发货").getParent().getParent()).performClick();
        // Tapping a message row marks it read. The test waits for the read request and for the 未读
        // marker to leave the list, then checks the message id sent.
        await(() -> requested("member/readMessage.mpi") && !shows(laidOut(list), "未读"));
        assertEquals("M1001", request("member/readMessage.mpi").query.get("messageId"));
        // Deleting all leaves only the empty-state text, and the earlier message is no longer
        // shown.
        list.findViewById(R.id.tv_delete_all).performClick();
        await(() -> shows(laidOut(list), "暂无内容"));
        assertTrue(requested("member/deleteAllMessages.mpi"));
        assertFalse(shows(list, "订单已发货"));
    }

    @Test
    public void theSpecMallsMessageScreenListsTheMessages() throws Exception {
        // Signs in directly through onLogin with fixed values instead of the shared login helper;
        // logout clears this user afterwards.
        YYUser.getInstance().onLogin("token-0001", "zhangsan", "1", "1", false, false, "1", "1", "2001", "示例汽配商行",
                "2001", "1001", "zhangsan", "zhangsan", "1", "zhangsan", "", "", "", false, "1001", "1");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The mall tab is chosen by a click, and its fragment appears later. So both the fragment
        // and its view are waited for before tv_message is tapped.
        home.findViewById(R.id.rb_mall).performClick();
        await(() -> find(home, SpecMallFragment.class) != null && find(home, SpecMallFragment.class).getView() != null);
        find(home, SpecMallFragment.class).getView().findViewById(R.id.tv_message).performClick();
        // This is a different MessageActivity from the imported one, so it is named in full.
        Activity messages = Robolectric.buildActivity(com.message.view.MessageActivity.class, nextStarted(home)).setup().get();
        await(() -> shows(laidOut(decor(messages)), "订单已发货") && shows(decor(messages), "优惠券到账"));
    }

    @Test
    public void theNewsTabListsArticlesAndOpensOne() throws Exception {
        FragmentActivity home = home(R.id.rb_news);
        View list = find(home, HotArticleFragment.class).getView();
        await(() -> shows(laidOut(list), "冬季用车保养指南") && shows(list, "新款刹车片上市"));
        assertTrue(shows(list, "配件快报  2026-11-30"));
        assertEquals("1", request("index/listAutoInfo.mpi").query.get("pageNo"));
        ((View) withText(list, "冬季用车保养指南").getParent()).performClick();
        Intent next = nextStarted(home);
        assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity article = Robolectric.buildActivity(ArticleDetailActivity.class, next).setup().get();
        assertTrue(shows(decor(article), "入冬前请检查防冻液、蓄电池和轮胎。"));
    }
}
