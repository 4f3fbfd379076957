/*
 * Drives the login screens through Robolectric and checks what they send and where they lead:
 * password login, the SMS code request and SMS login, the register and forgotten-password links,
 * and the server chooser. Each test builds its activity, fills fields and clicks. Where a request
 * goes out it waits on a condition; where input is rejected locally it idles the main looper once
 * and reads the latest toast. nextStarted is the shared way to find the screen an activity opened,
 * checking the activity's queue first and the application's second. The @After hook logs the
 * shared user out so a login in one test does not carry into the next.
 */
package com.autozi.autozierp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.autozi.autozierp.server.StandInServer;
import com.elleto.autozibusiness.module.home.view.HomeActivity;
import com.elleto.autozibusiness.module.host.view.HostActivity;
import com.elleto.autozibusiness.module.user.login.view.LoginActivity;
import com.elleto.autozibusiness.module.user.login.view.LoginMsgActivity;
import com.elnelin.forgetpwd.ForgetPwdActivity;
import com.elnelin.register.MallRegisterActivity;
import com.yy.common.util.YYUser;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import base.lib.constants.HttpConsts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

/** Password and SMS login (jobs 36-38), the links off the login screen (39), the server chooser (40). */
public class BusinessLoginTest extends StandInJobTest {

    /**
     * Runs after every test because YYUser.getInstance() returns a shared instance whose logged-in
     * state would otherwise still be set when the following test builds its login screen.
     */
    @After
    public void logout() {
        YYUser.getInstance().onLogout();
    }

    /** The next screen started by the activity or, via NavigateUtils, by the application. */
    static Intent nextStarted(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call after a click
        // consumes one started screen, and a second call yields the next one or null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Falls back to the application's queue only when the activity itself started nothing; if
        // neither queue holds an intent the result is null, and nextScreen would then throw on
        // getComponent.
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Consumes the next started intent and returns its target class name, which the tests compare
     * with SomeActivity.class.getName().
     */
    static String nextScreen(Activity activity) {
        return nextStarted(activity).getComponent().getClassName();
    }

    @Test
    public void loginSendsTheNameAndTheDashboardShowsTheSales() throws Exception {
        // setup() runs the activity through create, start and resume, so its views exist and its
        // click listeners are bound before the fields are filled.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        // The login request completes asynchronously, so the test waits until the user reports
        // logged in rather than idling the looper once.
        login.findViewById(R.id.btn_login).performClick();
        await(() -> YYUser.getInstance().isLogined());

        // Checked only after the wait, when the login.mpi request has been received; the typed
        // user name must arrive under the loginName parameter.
        assertEquals("zhangsan", request("login.mpi").params.get("loginName"));
        Intent next = nextStarted(login);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        // The home screen is built from the exact intent the login started, so any extras the
        // login passed reach it.
        Activity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // The sales figures load after the home screen starts; the wait holds until
        // statisticalSales.mpi was requested and the total view shows the server's 12800.00.
        await(() -> requested("statisticalSales.mpi")
                && "12800.00".equals(((TextView) home.findViewById(R.id.tv_total_sellprice)).getText().toString()));
    }

    @Test
    public void loginWithoutPasswordAsksForItAndSendsNothing() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText("zhangsan");
        login.findViewById(R.id.btn_login).performClick();
        // Idling lets the validation toast post; no network wait is needed because the empty
        // password is rejected before any request is made.
        shadowMainLooper().idle();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Shows that the check is local: no login.mpi request reached the server.
        assertFalse(requested("login.mpi"));
    }

    /** The SMS login screen, opened from the login screen's link. */
    private Activity openSmsLogin() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_msg_login).performClick();
        Intent next = nextStarted(login);
        // Asserting the target before building it makes a broken link fail here, not later inside
        // the SMS test.
        assertEquals(LoginMsgActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LoginMsgActivity.class, next).setup().get();
    }

    // A valid number asks the server for a code.
    @Test
    public void smsCodeIsRequestedForTheNumber() throws Exception {
        Activity sms = openSmsLogin();
        ((EditText) sms.findViewById(R.id.et_phone)).setText("13800001111");
        // The code request is asynchronous; the wait ends on the success toast, after which the
        // number sent under the phone parameter is checked.
        sms.findViewById(R.id.btn_get_code).performClick();
        await(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13800001111", request("loginCheckPhone.mpi").params.get("phone"));
    }

    // Check: a malformed number is refused before anything is sent.
    @Test
    public void smsCodeForAMalformedNumberIsRefused() {
        Activity sms = openSmsLogin();
        ((EditText) sms.findViewById(R.id.et_phone)).setText("1380000");
        sms.findViewById(R.id.btn_get_code).performClick();
        shadowMainLooper().idle();
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertFalse(requested("loginCheckPhone.mpi"));
    }

    // Number and code log the user in and open the home screen.
    @Test
    public void smsLoginLogsInAndOpensHome() throws Exception {
        Activity sms = openSmsLogin();
        ((EditText) sms.findViewById(R.id.et_phone)).setText("13800001111");
        ((EditText) sms.findViewById(R.id.et_msg_code)).setText("123456");
        sms.findViewById(R.id.btn_login).performClick();
        await(() -> YYUser.getInstance().isLogined());
        // The login sends the number and code under mobilePhone and mobilePhoneCode, keys that
        // differ from the code request's phone.
        StandInServer.Request sent = request("phoneCodeLogin.mpi");
        assertEquals("13800001111", sent.params.get("mobilePhone"));
        assertEquals("123456", sent.params.get("mobilePhoneCode"));
        assertEquals(HomeActivity.class.getName(), nextScreen(sms));
    }

    // Check: without a code nothing is sent.
    @Test
    public void smsLoginWithoutCodeAsksForIt() {
        Activity sms = openSmsLogin();
        ((EditText) sms.findViewById(R.id.et_phone)).setText("13800001111");
        // Only the number is filled, so the missing code is what the screen must refuse.
        sms.findViewById(R.id.btn_login).performClick();
        shadowMainLooper().idle();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertFalse(requested("phoneCodeLogin.mpi"));
    }

    // The login screen leads to registration and to the forgotten password.
    @Test
    public void loginLinksOpenRegisterAndForgotPassword() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Both clicks use the same login activity; each nextScreen consumes one intent, so the
        // second assertion sees the forgot-password screen and not the register one again.
        login.findViewById(R.id.tv_register).performClick();
        assertEquals(MallRegisterActivity.class.getName(), nextScreen(login));
        login.findViewById(R.id.tv_forget_pwd).performClick();
        assertEquals(ForgetPwdActivity.class.getName(), nextScreen(login));
    }

    // The chooser is hidden in a release login; picking a server stores it and closes.
    @Test
    public void serverChooserStoresThePickedServer() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The chooser link is hidden in this build, so the test reaches the chooser through its
        // intent action instead of the link.
        assertEquals(View.GONE, login.findViewById(R.id.tv_host).getVisibility());

        // Resolving the action through the package manager checks that the manifest maps it to
        // HostActivity before that activity is built from the same intent.
        Intent action = new Intent("select_4s_erp_host_activity");
        assertEquals(HostActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(action, 0).activityInfo.name);
        Activity hosts = Robolectric.buildActivity(HostActivity.class, action).setup().get();
        // The row is found by its label in the laid-out view tree; the click goes to the label's
        // parent because the whole row, not the text, is what the list reacts to.
        View row = withText(laidOut(hosts.getWindow().getDecorView()), "正式");
        ((View) row.getParent()).performClick();
        // Picking the row writes the chosen server into HttpConsts, read back here through
        // getServer, and finishes the chooser.
        assertEquals("http://rm.api.prod.example/", HttpConsts.getServer());
        assertTrue(hosts.isFinishing());
    }

    /**
     * Depth-first search that returns the first TextView, including subclasses such as Button or
     * EditText, whose text equals the given string. Children are visited in order, so the earliest
     * match in layout order wins; null means no view in the tree matched.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
