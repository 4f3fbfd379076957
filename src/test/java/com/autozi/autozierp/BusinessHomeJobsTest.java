/*
 * Robolectric tests that build HomeActivity with different intents and follow where it leads:
 * coach marks, tabs, the update prompt, pushes, chat notices, the dashboard, avatar upload,
 * messages, contacts and settings. Each test calls login() when it needs a user, builds the
 * activity with setup(), then checks the next started intent, dialogs, toasts, stored preferences
 * or the requests recorded by the inherited server field. The user lives in the YYUser singleton,
 * which Robolectric does not reset between tests, so logout runs after every test. Helpers such as
 * find, shows, await and request come from the superclass.
 */
package com.autozi.autozierp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.SelectPhotoActivity;
import com.elleto.autozibusiness.module.home.view.HomeActivity;
import com.elleto.autozibusiness.module.message.view.MessageActivity;
import com.elleto.autozibusiness.module.message.view.MessageActivity2;
import com.elleto.autozibusiness.module.order.model.OrderBean;
import com.elleto.autozibusiness.module.order.view.OrderInfoActivity;
import com.elleto.autozibusiness.module.user.about.view.AboutActivity;
import com.elleto.autozibusiness.module.user.contact.ContactActivity;
import com.elleto.autozibusiness.module.user.login.view.LoginActivity;
import com.elleto.autozibusiness.module.user.setting.view.SettingActivity;
import com.elleto.autozibusiness.module.yxim.ui.SessionListFragment;
import com.daltatix.home.view.MallFragment;
import com.elnelin.UserFragment;
import com.elnelin.account.UserAccountActivity;
import com.elnelin.message.NoticationCenterFragment;
import com.example.news.model.headline.view.HotArticleFragment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.yy.common.util.YYUser;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import base.lib.util.PreferencesUtils;

import static com.autozi.autozierp.BusinessLoginTest.nextScreen;
import static com.autozi.autozierp.BusinessLoginTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

/** The business app's home screen and what it leads to (catalogue rows 2-9, 31-34, 43-47). */
public class BusinessHomeJobsTest extends StandInJobTest {

    @After
    public void logout() {
        // Without this, a login from one test would carry into the next; clearing the property
        // likewise keeps later tests from seeing an update offer.
        YYUser.getInstance().onLogout();
        System.clearProperty("pgyer.update.json");
    }

    static void login() {
        // Logs the shared YYUser in with fixed values; only tests that call this run with a user,
        // and the others check the logged-out paths.
        YYUser.getInstance().onLogin("T1", "zhangsan", "1", "", false, false, "0", "0", "", "", "", "U1", "张三", "", "", "", "", "", "", false, "", "0");
    }

    static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static FragmentActivity home(Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // before the test looks; a null intent builds it with a default one.
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    private static void tab(Activity home, int id) {
        ((RadioButton) home.findViewById(id)).setChecked(true);
        // Idling the main looper runs the fragment transaction that the tab change posts, so the
        // fragment now shown can be checked next.
        shadowMainLooper().idle();
    }

    // The first home screen walks through four coach marks and then never shows them again.
    @Test
    public void coachMarksStepThroughOnce() {
        Activity home = home(null);
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_guide01).getVisibility());
        // Clicks each of the four marks in order; the flayout_guide frame is expected to be gone
        // only after the last one.
        for (int id : new int[]{R.id.iv_guide01, R.id.iv_guide02, R.id.iv_guide03, R.id.iv_guide04}) {
            home.findViewById(id).performClick();
        }
        assertEquals(View.GONE, home.findViewById(R.id.flayout_guide).getVisibility());
        // A second HomeActivity built in the same test must skip the marks, which proves the first
        // run stored that they were seen.
        assertEquals(View.GONE, home(null).findViewById(R.id.flayout_guide).getVisibility());
    }

    // With the "me" coach mark: the news and me tabs show their pages.
    @Test
    public void newsAndMeTabsShowTheirPages() {
        login();
        FragmentActivity home = home(null);
        tab(home, R.id.rb_mall);
        assertTrue(find(home, MallFragment.class).isVisible());
        tab(home, R.id.rb_news);
        assertTrue(find(home, HotArticleFragment.class).isVisible());
        tab(home, R.id.rb_me);
        assertTrue(find(home, UserFragment.class).isVisible());
        // The news page must also be hidden once the me tab is picked; showing the me page is not
        // enough.
        assertFalse(find(home, HotArticleFragment.class).isVisible());
        home.findViewById(R.id.iv_guide05).performClick();
        // The fifth mark's click stores firstUser as false; the default of true makes a missing
        // value fail the check.
        assertFalse(PreferencesUtils.getBoolean("firstUser", true));
    }

    // An available update shows its note; the second button hands the download to the system.
    @Test
    public void updatePromptOpensTheDownload() {
        // The property supplies the update check's answer as JSON with a note and a download
        // address; logout clears it again.
        System.setProperty("pgyer.update.json",
                "{\"data\":{\"releaseNote\":\"修复若干问题\",\"downloadURL\":\"http://dl.test.example/app.apk\"}}");
        Activity home = home(null);
        shadowMainLooper().idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View box = dialog.getWindow().getDecorView();
        assertTrue(shows(box, "修复若干问题"));
        // Clicking the button labelled 確定 must start a VIEW intent that carries downloadURL
        // unchanged.
        BusinessLoginTest.withText(box, "确定").performClick();
        Intent download = nextStarted(home);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://dl.test.example/app.apk", download.getDataString());
    }

    /**
     * Builds the intent a push notification delivers: a Bundle under the extra order, holding
     * pushType and flag.
     */
    private static Intent push(int type, String flag) {
        Bundle order = new Bundle();
        order.putInt("pushType", type);
        order.putString("flag", flag);
        return new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("order", order);
    }

    // A pushed sale sub-order opens its detail, read-only.
    @Test
    public void pushedSubOrderOpensItsDetail() {
        login();
        Intent next = nextStarted(home(push(13, "S2001")));
        assertEquals(OrderInfoActivity.class.getName(), next.getComponent().getClassName());
        // pushType 13 opens OrderInfoActivity with orderType 10, isRecord set to true and the flag
        // used as the order's id.
        assertEquals("10", next.getStringExtra("orderType"));
        assertTrue(next.getBooleanExtra("isRecord", false));
        assertEquals("S2001", ((OrderBean.Order) next.getSerializableExtra("order")).orderId);
    }

    // Check: logged out, a push only opens the login screen.
    @Test
    public void pushWhenLoggedOutOpensLogin() {
        assertEquals(LoginActivity.class.getName(), nextScreen(home(push(13, "S2001"))));
    }

    // A pushed order list opens the message centre on its mall page, with a back button.
    @Test
    public void pushedOrderListOpensMallMessages() {
        login();
        Intent next = nextStarted(home(push(10, "")));
        assertEquals(MessageActivity2.class.getName(), next.getComponent().getClassName());
        FragmentActivity messages = Robolectric.buildActivity(MessageActivity2.class, next).setup().get();
        // pushType 10 lands on page 2 of MessageActivity2's pager, and MessageActivity, found
        // there as a fragment, must hold an added NoticationCenterFragment.
        assertEquals(2, ((ViewPager) messages.findViewById(R.id.view_pager)).getCurrentItem());
        MessageActivity centre = find(messages, MessageActivity.class);
        assertTrue(centre.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof NoticationCenterFragment && f.isAdded()));
        // The back button is taken as the first child of the first child of the centre's root
        // view, so any change to that layout's nesting breaks this test.
        View back = ((ViewGroup) ((ViewGroup) centre.getView()).getChildAt(0)).getChildAt(0);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        // isFinishing shows that the back click finished MessageActivity2 itself.
        assertTrue(messages.isFinishing());
    }

    /** A chat notification of one single-chat message. */
    private static class ChatMessage implements IMMessage {
        /**
         * Only the session type and id are given here; the home screen is expected to open the
         * single chat from these two values.
         */
        @Override
        public SessionTypeEnum getSessionType() {
            return SessionTypeEnum.P2P;
        }

        @Override
        public String getSessionId() {
            return "kefu01";
        }
    }

    // A chat notification opens the single chat, which tells the chat service is not logged in.
    @Test
    public void chatNotificationOpensTheChat() {
        ArrayList<IMMessage> messages = new ArrayList<>();
        messages.add(new ChatMessage());
        home(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", messages));
        // A request that an earlier test left on its way may toast after this one.
        assertTrue(ShadowToast.showedToast("聊天服务未登录，暂时无法聊天"));
    }

    // The quit extra clears the saved chat token.
    @Test
    public void quitExtraClearsTheChatToken() {
        com.yxim.config.preferences.Preferences.saveUserToken("im-token");
        home(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("APP_QUIT", true));
        // The saved token must read back as an empty string after HomeActivity has handled
        // APP_QUIT.
        assertEquals("", com.yxim.config.preferences.Preferences.getUserToken());
    }

    // Check: logged out, the dashboard keeps its placeholders and asks nothing.
    @Test
    public void dashboardLoggedOutAsksNothing() {
        Activity home = home(null);
        shadowMainLooper().idle();
        assertEquals("***", ((TextView) home.findViewById(R.id.tv_total_sellprice)).getText().toString());
        assertFalse(requested("statisticalSales.mpi"));
    }

    // The dashboard shows the order counts of the shop.
    @Test
    public void dashboardShowsOrderCounts() throws Exception {
        login();
        Activity home = home(null);
        // Only the first count is awaited and the second is read right after it, so both are
        // expected to arrive together.
        await(() -> shows(home.findViewById(R.id.layout_order_check), "5"));
        assertTrue(shows(home.findViewById(R.id.layout_order_send), "3"));
    }

    // Picking another time range relabels the dashboard and reloads it for that range.
    @Test
    public void timeRangeReloadsTheDashboard() throws Exception {
        login();
        Activity home = home(null);
        // Waiting for the first load keeps it apart from the reload that the range change
        // triggers.
        await(() -> requested("statisticalSales.mpi"));
        home.findViewById(R.id.tv_show_time).performClick();
        View popup = laidOut(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        // row() climbs up to the RecyclerView item, because the item view, not its text, takes the
        // click.
        row(BusinessLoginTest.withText(popup, "本月")).performClick();
        shadowMainLooper().idle();
        assertEquals("本月", ((TextView) home.findViewById(R.id.tv_show_time)).getText().toString());
        // Choosing 本月 must send statisticalSales.mpi again, this time with the status parameter 3.
        await(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("statisticalSales.mpi")
                && "3".equals(r.params.get("status"))));
    }

    // Check: logged out, the avatar opens the login screen.
    @Test
    public void avatarLoggedOutOpensLogin() {
        Activity home = home(null);
        home.findViewById(R.id.iv_avator).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen(home));
    }

    // The picked photo is uploaded and its new address kept for the avatar.
    @Test
    public void pickedAvatarIsUploaded() throws Exception {
        login();
        Activity home = home(null);
        home.findViewById(R.id.iv_avator).performClick();
        Intent pick = shadowOf(home).getNextStartedActivity();
        assertEquals(SelectPhotoActivity.class.getName(), pick.getComponent().getClassName());
        assertTrue(pick.getBooleanExtra("hasToCut", false));

        // A three-byte file in the cache directory gives the upload a real file; its content is
        // never checked.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The result gives the photo both as imagePath and as an imageUri string, and both extras
        // are supplied.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent()
                .putExtra("imagePath", photo.getPath()).putExtra("imageUri", Uri.fromFile(photo).toString()));
        // The new address is expected in the user preference head_image_url, and the wait ends
        // only once it is stored.
        await(() -> "http://img.test.example/head/1001.jpg".equals(PreferencesUtils.getUserString("head_image_url", "")));
        // The upload request names the file userImage.jpg, not the picked head.jpg.
        assertEquals("userImage.jpg", request("editUserImg.mpi").params.get("userImage"));
    }

    /** The list row holding the view. */
    private static View row(View view) {
        // The view must sit inside a RecyclerView; otherwise the climb runs off the top of the
        // view tree and fails with a cast or null error.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The message tab of a logged-in home screen, once the reminders are shown. */
    private FragmentActivity messageTab() throws Exception {
        login();
        FragmentActivity home = home(null);
        tab(home, R.id.rb_msg);
        // The tab counts as ready only once the reminder text appears in the laid-out window, so
        // the tests that use it start from a loaded list.
        await(() -> BusinessLoginTest.withText(laidOut(decor(home)), "您有一笔新的销售订单待审核") != null);
        return home;
    }

    // Opening an unread reminder marks it read and shows its sub-order.
    @Test
    public void openingAReminderMarksItReadAndShowsTheOrder() throws Exception {
        FragmentActivity home = messageTab();
        row(BusinessLoginTest.withText(decor(home), "您有一笔新的销售订单待审核")).performClick();
        await(() -> requested("modifyMessageStatus.mpi"));
        // Clicking the unread reminder must send modifyMessageStatus.mpi with the message id
        // M7001.
        assertEquals("M7001", request("modifyMessageStatus.mpi").params.get("id"));
        // A one-element array lets the lambda store the intent, and the null check stops it from
        // calling nextStarted again once an intent has been found.
        Intent[] next = new Intent[1];
        await(() -> next[0] != null || (next[0] = nextStarted(home)) != null);
        assertEquals(OrderInfoActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("S2001", ((OrderBean.Order) next[0].getSerializableExtra("order")).orderId);
    }

    // The chat page offers the phone book, which lists the colleagues and searches them.
    @Test
    public void phoneBookFromTheChatPageListsAndSearches() throws Exception {
        FragmentActivity home = messageTab();
        ((ViewPager) home.findViewById(R.id.view_pager)).setCurrentItem(1);
        shadowMainLooper().idle();
        MessageActivity centre = find(home, MessageActivity.class);
        assertTrue(centre.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SessionListFragment));
        View contact = home.findViewById(R.id.ib_contact);
        assertEquals(View.VISIBLE, contact.getVisibility());
        contact.performClick();
        Intent next = nextStarted(home);
        assertEquals(ContactActivity.class.getName(), next.getComponent().getClassName());

        Activity book = Robolectric.buildActivity(ContactActivity.class, next).setup().get();
        ListView list = book.findViewById(R.id.listview);
        // Three contacts are awaited first; the search text must then leave exactly one row, which
        // is checked at once with no wait.
        await(() -> list.getAdapter().getCount() == 3);
        ((EditText) book.findViewById(R.id.et_search)).setText("1390000");
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(shows(laidOut(list), "王强"));
    }

    /** The settings screen, opened from the me tab's settings entry. */
    private Activity settings() {
        login();
        FragmentActivity home = home(null);
        tab(home, R.id.rb_me);
        // The settings entry is clicked inside UserFragment's own view, which the me tab shows.
        find(home, UserFragment.class).getView().findViewById(R.id.tv_setting).performClick();
        Intent next = nextStarted(home);
        // The settings screen is reached by action rather than by class, so the returned activity
        // is built from that very intent.
        assertEquals("intent_autozi_4s_settings", next.getAction());
        return Robolectric.buildActivity(SettingActivity.class, next).setup().get();
    }

    // Clearing the cache, and the push and sound switches.
    @Test
    public void settingsClearCacheAndToggleSwitches() {
        Activity settings = settings();
        settings.findViewById(R.id.layout_clean).performClick();
        assertEquals("缓存清除成功！", ShadowToast.getTextOfLatestToast());
        // After clearing, the cache size label must read 0K.
        assertTrue(shows(settings.findViewById(R.id.layout_clean), "0K"));
        settings.findViewById(R.id.layout_msg).performClick();
        settings.findViewById(R.id.layout_voice).performClick();
        // Both switches default to true when read, so stored false values show that each click
        // turned its switch off.
        assertFalse(PreferencesUtils.getBoolean("message", true));
        assertFalse(PreferencesUtils.getBoolean("voice", true));
    }

    // Push switched off stays off when the user logs in again.
    @Test
    public void pushSwitchedOffStaysOffAtTheNextLogin() throws Exception {
        Activity settings = settings();
        settings.findViewById(R.id.layout_msg).performClick();
        settings.findViewById(R.id.tv_logout).performClick();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        await(() -> YYUser.getInstance().isLogined());
        // A login through the real login screen must store no jpush_alias while push is off.
        assertNull(PreferencesUtils.getString("jpush_alias", null));
    }

    // The settings lead to the account pages.
    @Test
    public void settingsOpenAccountPages() {
        Activity settings = settings();
        settings.findViewById(R.id.layout_user).performClick();
        // Each click is checked right away, so the two screens are read in the order they were
        // started.
        assertEquals(UserAccountActivity.class.getName(), nextScreen(settings));
        settings.findViewById(R.id.layout_about).performClick();
        assertEquals(AboutActivity.class.getName(), nextScreen(settings));
    }

    // Logging out forgets the user and starts the home screen afresh.
    @Test
    public void logoutForgetsTheUser() {
        Activity settings = settings();
        settings.findViewById(R.id.tv_logout).performClick();
        assertFalse(YYUser.getInstance().isLogined());
        Intent next = nextStarted(settings);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The flags must match exactly, so any other flag on the restart intent fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }
}
