/*
 * Drives mall screens under Robolectric up to the point where each hands work to something outside
 * the screen: the system download viewer, the voice recognition screen, the chat services, the
 * share chooser and the repair-document list. Each test checks the intent or request produced at
 * that point. The update tests share the main field, which updatePrompt sets after placing the
 * update payload in a system property. The reset method clears that property and the YYUser login
 * after each test. Goods-detail tests start through detail, which waits until the goods name is on
 * screen, so later clicks act on loaded goods.
 */
package com.autozi.autozierp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.MainActivity;
import com.VoiceRegActivity;
import com.elleto.b2bautozimall.R;
import com.ixlevia.repair.view.DocumentListActivity;
import com.lanretor.MallGoodsInfoAcrivity;
import com.lanretor.MallGoodsListActivity;
import com.daltatix.home.view.MallFragment;
import com.yy.common.util.YYUser;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

/** Mall jobs that end at an outside piece: update SDK, voice, chat, share, repair data (mall.md 3, 12, 26, 27, 32). */
public class MallHandOverJobsTest extends StandInJobTest {

    /**
     * Runs after every test because YYUser is a singleton and system properties are shared across
     * the JVM, so a login or update payload would otherwise reach the next test.
     */
    @After
    public void reset() {
        YYUser.getInstance().onLogout();
        System.clearProperty("pgyer.update.json");
    }

    /**
     * Set only by updatePrompt so the update tests can read the activity that raised the prompt;
     * the other tests use locals.
     */
    private MainActivity main;

    /**
     * The payload must be set before MainActivity is built so its update check reads it. The note
     * becomes releaseNote and the fixed download link becomes downloadURL. The method then idles
     * the looper, fetches the newest dialog, checks that its title is the update title, and
     * returns the dialog.
     */
    private AlertDialog updatePrompt(String note) {
        System.setProperty("pgyer.update.json",
                "{\"data\":{\"releaseNote\":\"" + note + "\",\"downloadURL\":\"http://dl.test.example/mall.apk\"}}");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the tasks posted to the main thread, so the prompt exists before getLatestDialog
        // reads it.
        shadowMainLooper().idle();
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("版本更新", shadowOf(prompt).getTitle().toString());
        return prompt;
    }

    // Row 3: confirm hands the download link over to the system.
    @Test
    public void updatePromptConfirmDownloadsTheApp() {
        AlertDialog prompt = updatePrompt("修复若干问题");
        // An ordinary note is shown unchanged. Compare the required-update test, where the leading
        // "*" is removed from what is shown.
        assertEquals("修复若干问题", shadowOf(prompt).getMessage().toString());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowMainLooper().idle();
        // getNextStartedActivity pops the intent started by the positive button, which should be
        // an ACTION_VIEW carrying the payload's downloadURL as its data.
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://dl.test.example/mall.apk", download.getDataString());
    }

    // Row 3: a note starting with "*" is a required update; cancelling it closes the mall.
    @Test
    public void cancellingARequiredUpdateClosesTheMall() {
        // The note "*必须更新" is shown as "必须更新", so the star marks the update as required and is not
        // displayed.
        AlertDialog prompt = updatePrompt("*必须更新");
        assertEquals("必须更新", shadowOf(prompt).getMessage().toString());
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowMainLooper().idle();
        assertTrue(main.isFinishing());
    }

    // Row 12: the mall home's microphone starts voice recognition; its text opens the goods list with the keyword.
    @Test
    public void voiceSearchOpensTheListWithTheSpokenKeyword() {
        // This local hides the main field, which stays unset in this test.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        find(main, MallFragment.class).getView().findViewById(R.id.iv_voice).performClick();
        Intent voice = shadowOf(main).getNextStartedActivity();
        assertEquals(VoiceRegActivity.class.getName(), voice.getComponent().getClassName());
        // The voice screen is started with the extra "VoiceRegActivity" set to "for_result".
        assertEquals("for_result", voice.getStringExtra("VoiceRegActivity"));
        // Delivers RESULT_OK with resultText to the activity as if the voice screen had returned.
        // contains is used rather than equals because the keyWords extra is a JSON object holding
        // the word, as in the goods-list test of MallJobsTest.
        shadowOf(main).receiveResult(voice, Activity.RESULT_OK, new Intent().putExtra("resultText", "机油"));
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(MallGoodsListActivity.class.getName(), list.getComponent().getClassName());
        assertTrue(list.getStringExtra("keyWords").contains("机油"));
    }

    /**
     * Waits until "前刹车片", the goods name returned for the request, shows anywhere in the window,
     * so callers can click buttons that depend on the loaded goods.
     */
    private Activity detail(Intent intent) throws InterruptedException {
        Activity detail = Robolectric.buildActivity(MallGoodsInfoAcrivity.class, intent).setup().get();
        await(() -> shows(detail.getWindow().getDecorView(), "前刹车片"));
        return detail;
    }

    // Row 26: goods "X.." ask the server for their service account and chat with it.
    @Test
    public void serviceChatForXGoodsAsksForTheAccountThenHandsOver() throws Exception {
        SecondShopJobsTest.login();
        Activity detail = detail(new Intent().putExtra("goodsId", "X1"));
        View service = detail.findViewById(R.id.textview_service);
        // For a goods id starting with "X", the service button waits on the getGoodsControlUid
        // lookup, so the test waits for both the request and the visible button before clicking.
        await(() -> requested("goods/getGoodsControlUid.mpi") && service.getVisibility() == View.VISIBLE);
        assertEquals("X1", request("goods/getGoodsControlUid.mpi").params.get("goodsId"));
        service.performClick();
        // The toast that chat is not logged in is the last step the app reaches before handing
        // over.
        assertEquals("聊天服务未登录，暂时无法聊天", ShadowToast.getTextOfLatestToast());
    }

    // Row 26: other goods ask nothing and hand over to the online service.
    @Test
    public void serviceChatForOtherGoodsOpensTheOnlineService() throws Exception {
        SecondShopJobsTest.login();
        Activity detail = detail(new Intent().putExtra("goodsId", "g1"));
        // "g1" does not start with "X", so the button is clicked without waiting for any lookup.
        detail.findViewById(R.id.textview_service).performClick();
        assertEquals("在线客服未登录，暂时无法咨询", ShadowToast.getTextOfLatestToast());
        // Proves the service-account lookup is made only for "X" goods.
        assertFalse(requested("goods/getGoodsControlUid.mpi"));
    }

    // Row 27: sharing hands the goods name and share link to the system share sheet.
    @Test
    public void shareHandsTheGoodsOver() throws Exception {
        Activity detail = detail(new Intent().putExtra("goodsId", "g1"));
        detail.findViewById(R.id.imageview_share_goods).performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual ACTION_SEND intent under EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the goods name, a space, then the share link from the goods data.
        assertEquals("前刹车片 http://share.test.example/g", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    // Row 32: logged in with a car model, the part's repair data fill the grid; a tap opens the documents.
    @Test
    public void repairDataGridOpensTheDocuments() throws Exception {
        SecondShopJobsTest.login();
        Intent intent = new Intent().putExtra("goodsId", "g1").putExtra("carModelId", "cm1").putExtra("carModelName", "卡罗拉");
        Activity detail = detail(intent);
        RecyclerView grid = (RecyclerView) detail.findViewById(R.id.recycler_view);
        // Two categories are expected in the grid, and the wait ends only once the adapter holds
        // both.
        await(() -> grid.getAdapter().getItemCount() == 2);
        // productId is "p1" although the intent carries goodsId "g1", so the product id is read
        // from the loaded goods detail, not from the intent.
        assertEquals("p1", request("getTechCategoryByProduct").query.get("productId"));
        assertEquals("cm1", request("getTechCategoryByProduct").query.get("carModelId"));
        // Lays the grid out so that getChildAt returns real cells.
        laidOut(grid);
        assertTrue(shows(grid, "诊断") && shows(grid, "维修拆装"));
        grid.getChildAt(1).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(DocumentListActivity.class.getName(), next.getComponent().getClassName());
        // The second cell's categoryCode is "C3". The car model name is passed through from the
        // starting intent, while carModelCode "Mcm1" does not appear in the intent.
        assertEquals("C3", next.getStringExtra("categoryCode"));
        assertEquals("卡罗拉", next.getStringExtra("carModelName"));
        assertEquals("Mcm1", next.getStringExtra("carModelCode"));
        // The default of 0 makes a missing from_flag fail the check.
        assertEquals(1, next.getIntExtra("from_flag", 0));
    }

    // Row 32: logged out, no repair data are asked for.
    @Test
    public void loggedOutDetailAsksNoRepairData() throws Exception {
        detail(new Intent().putExtra("goodsId", "g1").putExtra("carModelId", "cm1"));
        // Idles first so that any request the detail would post has already been made before the
        // absence is checked.
        shadowMainLooper().idle();
        assertFalse(requested("getTechCategoryByProduct"));
    }
}
