/*
 * Exercises the mall home tab, the goods list, and the search screen with its keyword suggestions,
 * history and hot words. It also covers the regular-purchase quick add, the spec mall after a VIP
 * login, VIN scanning, the home shortcuts and the certification offer. Each screen is built under
 * Robolectric, and the test checks the started intents and the requests the server recorded. Most
 * home tests go through openMallTab, which builds HomeActivity, taps the mall radio button and
 * waits for the wanted fragment's view. Login lives in the YYUser singleton: tests set it through
 * SecondShopJobsTest.login, vipLogin or a direct onLogin, and logout clears it after each test.
 * Search history outlives one search activity and shows in the next one built in the same test.
 */
package com.autozi.autozierp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.daltatix.home.view.MallFragment;
import com.daltatix.home.view.SpecMallFragment;
import com.elleto.autozibusiness.module.home.view.HomeActivity;
import com.lanretor.MaintainGoodsListActivity;
import com.lanretor.MallGoodsInfoAcrivity;
import com.lanretor.MallGoodsListActivity;
import com.message.view.MessageActivity;
import com.scan.ORCCameraActivity;
import com.talnorex.MallGoodsSearchActivity;
import com.wellalix.CarModelActivity;
import com.yy.common.util.YYUser;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import base.lib.util.NavigateUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

/** The mall home (HomeActivity's mall tab), goods list and search, against the stand-in (catalogue mall.md). */
public class MallJobsTest extends StandInJobTest {

    @Test
    public void mallTabShowsTheHomeTitleAndRecommendedGoods() throws Exception {
        // Performs the same steps as openMallTab by hand, because this test also waits for the
        // home title text.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rb_mall).performClick();
        await(() -> find(home, MallFragment.class) != null && find(home, MallFragment.class).getView() != null
                && shows(find(home, MallFragment.class).getView(), "汽配商城"));
        // Views inside the mall fragment are looked up through com.elleto.b2bautozimall.R. The
        // unqualified R in this file resolves to this test package's R.
        RecyclerView parts = (RecyclerView) find(home, MallFragment.class).getView().findViewById(com.elleto.b2bautozimall.R.id.rv_part);
        // request returns null while no matching request is recorded, so the wait covers both the
        // fetch and the filled adapter.
        await(() -> request("listGoodsForGoods.mpi") != null && parts.getAdapter().getItemCount() > 0);
        // Logged out, the home lists recommended goods. Compare the quick-add test, where a
        // logged-in user sees regular purchases instead.
        assertTrue(shows(laidOut(parts), "北京汽配"));

        parts.getChildAt(0).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MallGoodsInfoAcrivity.class.getName(), next.getComponent().getClassName());
        assertEquals("g1", next.getStringExtra("goodsId"));
    }

    @Test
    public void goodsListSendsTheKeywordAndARowOpensTheDetail() throws Exception {
        // keyWords is a JSON object with key, id and name. Its id "刹车" is what the list sends as
        // the keyWords parameter.
        Intent intent = new Intent().putExtra("keyWords", "{\"key\":\"keyWords\",\"id\":\"刹车\",\"name\":\"刹车\"}")
                .putExtra("isSpecStore", "0");
        Activity list = Robolectric.buildActivity(MallGoodsListActivity.class, intent).setup().get();
        ListView lv = (ListView) list.findViewById(com.elleto.b2bautozimall.R.id.lv_goods);
        await(() -> lv.getAdapter().getCount() == 1);
        assertEquals("刹车", request("goodsList/goods.mpi").params.get("keyWords"));
        // Builds the row from the adapter with no recycled view, so its content does not depend on
        // the list's layout.
        View row = lv.getAdapter().getView(0, null, lv);
        assertTrue(shows(row, "前刹车片 刹车"));

        lv.performItemClick(row, 0, 0);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(MallGoodsInfoAcrivity.class.getName(), next.getComponent().getClassName());
        assertEquals("g1", next.getStringExtra("goodsId"));
    }

    @Test
    public void searchOpensTheGoodsListWithTheKeyword() {
        // The same extras the home search shortcut uses: position 0 and a non-spec store.
        Intent intent = new Intent().putExtra("selectedItemPosition", 0).putExtra("isSpecStore", "0");
        Activity search = Robolectric.buildActivity(MallGoodsSearchActivity.class, intent).setup().get();
        EditText box = (EditText) search.findViewById(R.id.llallCar);
        box.setText("机油");
        // Simulates the keyboard's search key, which is what submits the typed text.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowMainLooper().idle();

        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(MallGoodsListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("keyWords").contains("机油"));
        // A plain keyword must not trigger the VIN lookup.
        assertNull(request("getCarModelListByVin.mpi"));
    }

    @Test
    public void aKeywordSuggestionOpensTheListFilteredByThatBrand() throws Exception {
        Intent intent = new Intent().putExtra("selectedItemPosition", 0).putExtra("isSpecStore", "0");
        Activity search = Robolectric.buildActivity(MallGoodsSearchActivity.class, intent).setup().get();
        ((EditText) search.findViewById(R.id.llallCar)).setText("博");
        ListView suggestions = (ListView) search.findViewById(R.id.iv_del);
        await(() -> suggestions.getAdapter() != null && suggestions.getAdapter().getCount() == 1);
        assertEquals("博", request("index/searchKeyWord.mpi").query.get("keyWord"));
        View row = suggestions.getAdapter().getView(0, null, suggestions);
        // The suggestion row offers a search within one brand and shows how many items it holds,
        // both taken from the response.
        assertTrue(shows(row, "在博世品牌中搜索") && shows(row, "约12条"));

        suggestions.performItemClick(row, 0, 0);
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(MallGoodsListActivity.class.getName(), next.getComponent().getClassName());
        // The list is filtered by the suggested brand's id "b1", carried in brandData.
        assertTrue(next.getStringExtra("brandData").contains("b1"));
    }

    @Test
    public void aPastSearchIsListedReplayedAndCleared() {
        Intent intent = new Intent().putExtra("selectedItemPosition", 0).putExtra("isSpecStore", "0");
        // The first activity only records the search; the second, built with the same intent,
        // reads the history back.
        Activity first = Robolectric.buildActivity(MallGoodsSearchActivity.class, intent).setup().get();
        EditText box = (EditText) first.findViewById(R.id.llallCar);
        box.setText("防冻液");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        Activity search = Robolectric.buildActivity(MallGoodsSearchActivity.class, intent).setup().get();
        ListView history = (ListView) laidOut(search.findViewById(R.id.ll_select_carModel));
        // The history row's position depends on the hot-word and header rows before it, so the row
        // is found by its text rather than at a fixed index.
        int row = 0;
        while (!shows(history.getAdapter().getView(row, null, history), "防冻液")) {
            row++;
        }
        history.performItemClick(null, row, row);
        Intent replay = shadowOf(search).getNextStartedActivity();
        assertTrue(replay.getStringExtra("keyWords").contains("防冻液"));

        // The last adapter position is the clear-all entry. Tapping it shows the deletion toast
        // and removes the past search from the list.
        history.performItemClick(null, history.getAdapter().getCount() - 1, 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(shows(laidOut(history), "防冻液"));
    }

    @Test
    public void deletingEveryPastSearchRowHidesTheHistory() {
        Intent intent = new Intent().putExtra("selectedItemPosition", 0).putExtra("isSpecStore", "0");
        // Each word is submitted from a fresh activity, so both are saved to the history.
        for (String word : new String[]{"机油", "防冻液"}) {
            EditText box = (EditText) Robolectric.buildActivity(MallGoodsSearchActivity.class, intent).setup().get().findViewById(R.id.llallCar);
            box.setText(word);
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        Activity search = Robolectric.buildActivity(MallGoodsSearchActivity.class, intent).setup().get();
        ListView history = (ListView) laidOut(search.findViewById(R.id.ll_select_carModel));
        // The hot words, the header, a row per search, the clear button.
        assertEquals(5, history.getAdapter().getCount());
        // Deletes the row at position 2 twice. After the first deletion the second search moves up
        // into position 2, and laidOut refreshes the list before the next tap.
        for (int left = 2; left > 0; left--) {
            history.getAdapter().getView(2, null, history).findViewById(R.id.tv_del).performClick();
            laidOut(history);
        }
        // With both searches gone, only the hot words, the header and the clear button remain, at
        // positions 0, 1 and 2. The header and the clear button must now be hidden.
        assertEquals(View.GONE, history.getAdapter().getView(1, null, history).getVisibility());
        assertEquals(View.GONE, history.getAdapter().getView(2, null, history).getVisibility());
    }

    @Test
    public void aHotWordOpensTheGoodsListWithItsConditions() throws Exception {
        Intent intent = new Intent().putExtra("selectedItemPosition", 0).putExtra("isSpecStore", "0");
        Activity search = Robolectric.buildActivity(MallGoodsSearchActivity.class, intent).setup().get();
        // Waits for the hot-search request and for "机油" to be laid out on screen before the tags
        // are read.
        await(() -> requested("index/listHotSearch.mpi") && shows(laidOut(search.getWindow().getDecorView()), "机油"));
        ViewGroup tags = (ViewGroup) search.getWindow().getDecorView().findViewById(com.elleto.b2bautozimall.R.id.tfl_goods);
        // Taps the second tag in the tfl_goods layout. Its conditions go out in goodsName, which
        // must contain that hot word.
        tags.getChildAt(1).performClick();

        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(MallGoodsListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("goodsName").contains("机油"));
    }

    @After
    public void logout() {
        YYUser.getInstance().onLogout();
    }

    /**
     * The fragment class the caller waits for depends on the login. An ordinary or missing login
     * gives MallFragment, while vipLogin gives SpecMallFragment.
     */
    private <T extends Fragment> T openMallTab(Class<T> type) throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rb_mall).performClick();
        await(() -> find(home, type) != null && find(home, type).getView() != null);
        return find(home, type);
    }

    @Test
    public void quickAddFromTheRegularPurchasesSendsTheRowsGoods() throws Exception {
        SecondShopJobsTest.login();
        MallFragment mall = openMallTab(MallFragment.class);
        RecyclerView parts = (RecyclerView) mall.getView().findViewById(com.elleto.b2bautozimall.R.id.rv_part);
        // A logged-in user's home loads regular purchases instead of recommendations, and one row
        // is expected.
        await(() -> requested("order/regularPurchaseGoods.mpi") && parts.getAdapter().getItemCount() == 1);
        assertTrue(shows(laidOut(parts), "天津汽配"));
        // The row's own add button sends that row's goods, "g7", to the cart without opening the
        // detail.
        parts.getChildAt(0).findViewById(com.elleto.b2bautozimall.R.id.iv_add_cart).performClick();
        await(() -> ShadowToast.showedToast("成功加入进货单"));
        assertEquals("g7", request("shoppingcart/addSCGoods.mpi").params.get("goodsId"));
    }

    /**
     * Compared with the login in the certification test, only the third and last arguments differ.
     * With this login the mall tab shows SpecMallFragment.
     */
    private static void vipLogin() {
        YYUser.getInstance().onLogin("token-0001", "zhangsan", "1", "1", false, false, "1", "1", "2001", "示例汽配商行",
                "2001", "1001", "zhangsan", "zhangsan", "1", "zhangsan", "", "", "", false, "1001", "1");
    }

    /** The view under root that shows the text, or null. */
    private static View showing(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // The instanceof check sits in the loop condition, so a plain view never enters the loop.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = showing(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void vipMallShowsTheSpecGoodsAndSwitchesToTheOpenMall() throws Exception {
        vipLogin();
        SpecMallFragment mall = openMallTab(SpecMallFragment.class);
        await(() -> requested("listGoodsForGoods.mpi"));
        // In the spec mall, goods are requested with isSpecStore "1", and YYUser records the
        // spec-mall flag as "1".
        assertEquals("1", request("listGoodsForGoods.mpi").params.get("isSpecStore"));
        assertTrue(shows(laidOut(mall.getView().findViewById(com.elleto.b2bautozimall.R.id.rv_nav)), "蓄电池"));
        assertEquals("1", YYUser.getInstance().getSepcMall());

        // showing returns null when the label is missing, which would make this click throw.
        showing(mall.getView(), "开放商城").performClick();
        // Switching to the open mall loads the regular purchases and sets the spec-mall flag back
        // to "0".
        await(() -> requested("order/regularPurchaseGoods.mpi"));
        assertEquals("0", YYUser.getInstance().getSepcMall());
    }

    @Test
    public void specMallShowsTheMessageDotAndOpensTheMessageCentre() throws Exception {
        vipLogin();
        SpecMallFragment mall = openMallTab(SpecMallFragment.class);
        View dot = mall.getView().findViewById(com.elleto.b2bautozimall.R.id.iv_message_red);
        // The red dot appears only after the message data loads, so its visibility is awaited.
        await(() -> dot.getVisibility() == View.VISIBLE);
        mall.getView().findViewById(com.elleto.b2bautozimall.R.id.tv_message).performClick();
        Intent next = shadowOf(mall.getActivity()).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), next.getComponent().getClassName());
        // Builds the message screen from the intent that was started, to check that the intent is
        // enough to open it.
        assertTrue(Robolectric.buildActivity(MessageActivity.class, next).setup().get().findViewById(android.R.id.content) != null);
    }

    @Test
    public void aScannedVinOnTheMallHomeOpensThatCarsParts() throws Exception {
        MallFragment mall = openMallTab(MallFragment.class);
        // The camera permission must be granted before the tap, because without it the scan screen
        // is never started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        mall.getView().findViewById(com.elleto.b2bautozimall.R.id.iv_scan).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(mall.getActivity()).getNextStartedActivityForResult();
        assertEquals(ORCCameraActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals("VIN", scan.intent.getStringExtra("scan_type"));

        // Returns a scan result whose JSON holds the key "vin" and the scanned code as its id.
        shadowOf(mall.getActivity()).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("scan_result", "{\"key\":\"vin\",\"id\":\"LFV2A21K6D4000001\"}"));
        // A one-element array lets the lambda keep the intent found. The wait pops started intents
        // until one targets CarModelActivity, skipping any others.
        Intent[] next = new Intent[1];
        await(() -> {
            Intent started = shadowOf(mall.getActivity()).getNextStartedActivity();
            if (started != null && started.getComponent().getClassName().equals(CarModelActivity.class.getName())) {
                next[0] = started;
            }
            return next[0] != null;
        });
        // The car model name comes from the getCarModelListByVin response for the scanned code.
        assertEquals("奥迪A4L 2018款 2.0T", next[0].getStringExtra("carModelName"));
        assertEquals("LFV2A21K6D4000001", request("getCarModelListByVin.mpi").params.get("vin"));
    }

    @Test
    public void scanWithoutCameraPermissionOnlyAsksForIt() throws Exception {
        MallFragment mall = openMallTab(MallFragment.class);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        mall.getView().findViewById(com.elleto.b2bautozimall.R.id.iv_scan).performClick();
        assertEquals("请打开相机权限", ShadowToast.getTextOfLatestToast());
        // With the permission denied, only a toast is shown and nothing is started.
        assertNull(shadowOf(mall.getActivity()).getNextStartedActivity());
    }

    @Test
    public void homeShortcutsOpenTheirScreens() throws Exception {
        MallFragment mall = openMallTab(MallFragment.class);
        // Each click's started intent is popped straight away, so each check reads the intent of
        // the click just before it.
        mall.getView().findViewById(com.elleto.b2bautozimall.R.id.layout_maintain).performClick();
        Intent maintain = shadowOf(mall.getActivity()).getNextStartedActivity();
        assertEquals(MaintainGoodsListActivity.class.getName(), maintain.getComponent().getClassName());
        assertEquals("0", maintain.getStringExtra("isSpecStore"));
        mall.getView().findViewById(com.elleto.b2bautozimall.R.id.layout_open_root).performClick();
        Intent search = shadowOf(mall.getActivity()).getNextStartedActivity();
        assertEquals(MallGoodsSearchActivity.class.getName(), search.getComponent().getClassName());
        // The default of -1 makes a missing position fail the check.
        assertEquals(0, search.getIntExtra("selectedItemPosition", -1));
        mall.getView().findViewById(com.elleto.b2bautozimall.R.id.iv_search).performClick();
        Intent icon = shadowOf(mall.getActivity()).getNextStartedActivity();
        assertEquals(MallGoodsSearchActivity.class.getName(), icon.getComponent().getClassName());
    }

    @Test
    public void theCartIconAsksALoggedOutUserToLogIn() throws Exception {
        MallFragment mall = openMallTab(MallFragment.class);
        mall.getView().findViewById(com.elleto.b2bautozimall.R.id.iv_cart).performClick();
        // Logged out, the cart icon opens the screen named by NavigateUtils.LOGIN_ACTIVITY instead
        // of the cart.
        assertEquals(NavigateUtils.LOGIN_ACTIVITY, shadowOf(mall.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUncertifiedCompanyIsOfferedTheCertification() throws Exception {
        // The "-3" third argument gives a login for which the certification layout is shown. The
        // certify link opens registration at index 1.
        YYUser.getInstance().onLogin("token-0001", "zhangsan", "-3", "1", false, false, "1", "1", "2001", "示例汽配商行",
                "2001", "1001", "zhangsan", "zhangsan", "1", "zhangsan", "", "", "", false, "1001", "0");
        MallFragment mall = openMallTab(MallFragment.class);
        assertEquals(View.VISIBLE, mall.getView().findViewById(com.elleto.b2bautozimall.R.id.layout_auth).getVisibility());
        mall.getView().findViewById(com.elleto.b2bautozimall.R.id.tv_go_auth).performClick();
        Intent next = shadowOf(mall.getActivity()).getNextStartedActivity();
        assertEquals(com.elnelin.register.MallRegisterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("mall_register_index", 0));
    }
}
