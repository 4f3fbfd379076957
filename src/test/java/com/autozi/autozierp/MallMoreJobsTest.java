/*
 * Covers com.MainActivity's start-up routing (tabs, pushes, press-back-twice-to-exit), and the
 * goods detail with its prices, promotion, favourite, cart, invoice and buy-now. It also covers
 * the shared cart screen, the custom navigation picker and the image viewer. Detail tests start
 * through openDetail, which waits for both the goods and their promotion. Cart tests start through
 * openCart, which logs in and waits for the cart total, so clicks act on loaded rows. Checks read
 * the intents the activities start and the requests the server recorded. logout clears the YYUser
 * login after each test.
 */
package com.autozi.autozierp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TabHost;

import com.MainActivity;
import com.autozi.autozierp.server.StandInServer;
import com.daltatix.setup.MainCustomCategoryActivity;
import com.elleto.b2bautozimall.R;
import com.elnelin.UserLoginViewPageActivity;
import com.elnelin.order.MallOrderConfirmActivity;
import com.image.ImageActivity;
import com.image.ImgBean;
import com.lanretor.MallGoodsHasSetListActivity;
import com.lanretor.MallGoodsInfoAcrivity;
import com.yy.common.util.YYUser;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import base.lib.util.NavigateUtils;
import common.CommonCartActivity;

import static com.autozi.autozierp.SecondShopJobsTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

/** com.MainActivity, goods detail, the cart, navigation setup and the image viewer (mall.md, elnelin.md 59). */
public class MallMoreJobsTest extends StandInJobTest {

    @After
    public void logout() {
        YYUser.getInstance().onLogout();
    }

    @Test
    public void mallMainFromTheErpShowsTheUserTabAndKeepsTheMessageFlag() throws Exception {
        // The "mall_main" action opens tab 4. The messageFlag preference turns to 1 only after the
        // flags load, hence the wait.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent("mall_main")).setup().get();
        assertEquals(4, ((TabHost) main.findViewById(android.R.id.tabhost)).getCurrentTab());
        await(() -> YYUser.getUserPreferences().getInt("messageFlag", 0) == 1);
    }

    @Test
    public void backTwiceLeavesTheMallMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first back press only shows the exit toast. The second press, sent straight after,
        // finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void backOnTheArticleTabOpenedByAFaultCodeLinkAsksTwiceToLeave() {
        // A start with mainStart 0 and index 1 lands on tab 1, and there too back asks twice.
        Intent intent = new Intent().putExtra("mainStart", 0).putExtra("index", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(1, ((TabHost) main.findViewById(android.R.id.tabhost)).getCurrentTab());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void aGoodsPushOpensTheGoodsDetail() {
        // Push type "3" opens the goods detail, using contentId as the goodsId.
        Intent push = new Intent().putExtra("pushType", "3").putExtra("contentId", "g9");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, push).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MallGoodsInfoAcrivity.class.getName(), next.getComponent().getClassName());
        assertEquals("g9", next.getStringExtra("goodsId"));
    }

    @Test
    public void aLoggedOutMessagePushAsksForLoginAndLoadsNoFlags() {
        // Push type "4" while logged out opens the login screen and passes the push type on. After
        // idling, no flag request has been made.
        Intent push = new Intent().putExtra("pushType", "4").putExtra("contentId", "m1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, push).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(UserLoginViewPageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("pushType"));
        shadowMainLooper().idle();
        assertFalse(requested("index/flag.mpi"));
    }

    @Test
    public void mainOpensOnTheTabItIsStartedWith() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("index", 2)).setup().get();
        assertEquals(2, ((TabHost) main.findViewById(android.R.id.tabhost)).getCurrentTab());
    }

    private Activity openDetail() throws InterruptedException {
        Activity detail = Robolectric.buildActivity(MallGoodsInfoAcrivity.class, new Intent().putExtra("goodsId", "g1")).setup().get();
        // The goods, then their promotion (which the cart and buy-now take along), are shown.
        await(() -> shows(detail.getWindow().getDecorView(), "前刹车片") && shows(detail.getWindow().getDecorView(), "限时特价"));
        return detail;
    }

    @Test
    public void goodsDetailShowsTheGoodsAndItsPrice() throws Exception {
        login();
        Activity detail = openDetail();
        // Logged in, the detail shows the ¥88.00 price and the brand line, and the goods are
        // fetched with goodsId in the query.
        assertTrue(shows(detail.getWindow().getDecorView(), "¥88.00"));
        assertTrue(shows(detail.getWindow().getDecorView(), "品　　牌:　博世"));
        assertEquals("g1", request("basiInformationForGoods.mpi").query.get("goodsId"));
    }

    @Test
    public void aSpecialPriceAndTheGoodsSetAreShownOnTheDetail() throws Exception {
        Activity detail = openDetail();
        // The special price and the count of goods in the set come from the same detail load.
        assertTrue(shows(detail.getWindow().getDecorView(), "¥79.00"));
        assertTrue(shows(detail.getWindow().getDecorView(), "共2款"));
        detail.findViewById(R.id.cell_goods_set_num).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(MallGoodsHasSetListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theDetailComparesWithThe4sPrice() throws Exception {
        Activity detail = openDetail();
        View compare = detail.findViewById(R.id.tv_4s);
        compare.performClick();
        shadowMainLooper().idle();
        // The 4S price list is a popup list inside the right-hand cart menu, laid out before its
        // text is read.
        View prices = detail.findViewById(R.id.menu_content_cart_right)
                .findViewById(R.id.listview_pop);
        assertTrue(shows(laidOut(prices), "120.00"));
    }

    @Test
    public void favouriteOnTheDetailIsSentAndConfirmed() throws Exception {
        login();
        Activity detail = openDetail();
        detail.findViewById(R.id.textview_favories).performClick();
        await(() -> ShadowToast.showedToast("收藏成功"));
        assertEquals("g1", request("member/addFavoriteGoods.mpi").query.get("goodsId"));
    }

    @Test
    public void addToCartOnTheDetailSendsTheGoodsAndCount() throws Exception {
        login();
        Activity detail = openDetail();
        // goodsNum is "1" because the count was never changed. promotionId "pr1" is the promotion
        // that openDetail waited for, which is why it waits for more than the goods.
        detail.findViewById(R.id.textview_add_to_cart).performClick();
        await(() -> ShadowToast.showedToast("成功加入进货单"));
        StandInServer.Request sent = request("shoppingcart/addSCGoods.mpi");
        assertEquals("g1", sent.params.get("goodsId"));
        assertEquals("1", sent.params.get("goodsNum"));
        assertEquals("pr1", sent.params.get("promotionId"));
    }

    @Test
    public void noInvoiceReloadsTheGoodsWithoutAndBuyNowCarriesIt() throws Exception {
        login();
        Activity detail = openDetail();
        ((RadioButton) detail.findViewById(R.id.radio_not_need_invoice)).setChecked(true);
        // Every recorded request is scanned because the goods were already fetched once before the
        // radio change, so only a fetch with isNeedInvoice "false" proves the reload.
        await(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("basiInformationForGoods.mpi")
                && "false".equals(r.query.get("isNeedInvoice"))));
        detail.findViewById(R.id.textview_express_buy).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(MallOrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        // Buy-now starts order confirmation with activityName "0", while cart checkout uses "1".
        assertEquals("0", next.getStringExtra("activityName"));
        assertEquals("g1", next.getStringExtra("goodsId"));
        // The default of true makes a missing flag fail the check.
        assertFalse(next.getBooleanExtra("isNeedInvoice", true));
    }

    @Test
    public void loggedOutDetailActionsAskForLoginAndSendNothing() throws Exception {
        Activity detail = openDetail();
        detail.findViewById(R.id.textview_add_to_cart).performClick();
        assertEquals(NavigateUtils.LOGIN_ACTIVITY, shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        detail.findViewById(R.id.textview_favories).performClick();
        assertEquals(NavigateUtils.LOGIN_ACTIVITY, shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // Idles so that any request the clicks posted would already be recorded before the absence
        // is checked.
        shadowMainLooper().idle();
        assertFalse(requested("addSCGoods.mpi") || requested("addFavoriteGoods.mpi"));
    }

    private Activity openCart() throws InterruptedException {
        login();
        Activity cart = Robolectric.buildActivity(CommonCartActivity.class).setup().get();
        // The cart total of ¥185.00 is the baseline for the delete and plus tests.
        await(() -> shows(cart.getWindow().getDecorView(), "合计:¥185.00"));
        return cart;
    }

    @Test
    public void loggedInCartShowsTheSuppliersGoodsAndTotal() throws Exception {
        Activity cart = openCart();
        assertTrue(shows(laidOut(cart.findViewById(R.id.listview)), "北京汽配"));
        assertTrue(shows(cart.getWindow().getDecorView(), "进货单(3)"));
    }

    @Test
    public void deletingACartRowAsksThenSendsItsId() throws Exception {
        Activity cart = openCart();
        ListView rows = (ListView) cart.findViewById(R.id.listview);
        // The row at position 1 holds goods g1. Deleting it first asks for confirmation, and only
        // the positive button sends the request.
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.iv_delete).performClick();
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("将该商品从购物车删除?", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The row held 2 of g1 at 88, so removing it leaves 185 - 176 = 9.
        await(() -> shows(cart.getWindow().getDecorView(), "合计:¥9.00"));
        assertEquals("g1", request("shoppingcart/deleteSCGoodsById.mpi").query.get("goodsId"));
    }

    @Test
    public void plusOnACartRowSendsTheNewCount() throws Exception {
        Activity cart = openCart();
        ListView rows = (ListView) cart.findViewById(R.id.listview);
        ViewGroup picker = (ViewGroup) rows.getAdapter().getView(1, null, rows)
                .findViewById(R.id.hpicker_goods);
        // The picker's third child is the plus. It sends goodsId:newCount, so 2 becomes "g1:3",
        // and the total rises by one unit: 185 + 88 = 273.
        picker.getChildAt(2).performClick();
        await(() -> shows(cart.getWindow().getDecorView(), "合计:¥273.00"));
        assertEquals("g1:3", request("shoppingcart/modifySCGoodsNum.mpi").params.get("goodsIdAndNum"));
    }

    @Test
    public void favouritingACartRowSendsItOnceOnly() throws Exception {
        Activity cart = openCart();
        ListView rows = (ListView) cart.findViewById(R.id.listview);
        // The row at position 2 is already a favourite, so it only shows a toast. The count of one
        // request shows that nothing was sent for it.
        rows.getAdapter().getView(2, null, rows).findViewById(R.id.iv_collection).performClick();
        assertEquals("客官 商品已收藏过了哟", ShadowToast.getTextOfLatestToast());
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.iv_collection).performClick();
        await(() -> ShadowToast.showedToast("收藏成功"));
        assertEquals(1, server.requests().stream().filter(r -> r.path.endsWith("member/addFavoriteGoods.mpi")).count());
        assertEquals("g1", request("member/addFavoriteGoods.mpi").query.get("goodsId"));
    }

    @Test
    public void checkoutOpensTheOrderConfirmationForTheCart() throws Exception {
        Activity cart = openCart();
        cart.findViewById(R.id.textview_cart_pay).performClick();
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(MallOrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("activityName"));
    }

    @Test
    public void unselectingAllLeavesNothingToCheckOut() throws Exception {
        Activity cart = openCart();
        // Everything starts selected, so select-all clears the selection. It sends an empty
        // selected value and brings the total to ¥0.00.
        cart.findViewById(R.id.textview_select_all).performClick();
        await(() -> shows(cart.getWindow().getDecorView(), "合计:¥0.00"));
        assertEquals("", request("shoppingcart/selectAllSCGoods.mpi").params.get("selected"));
        cart.findViewById(R.id.textview_cart_pay).performClick();
        // With nothing selected, checkout shows a toast and starts nothing.
        assertEquals("请选择要结算的商品", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cart).getNextStartedActivity());
    }

    @Test
    public void loggedOutEmptyCartSendsNothingAndItsShortcutAsksForLogin() {
        Activity cart = Robolectric.buildActivity(CommonCartActivity.class).setup().get();
        shadowMainLooper().idle();
        // Logged out, the empty view shows without any cart request. Its shortcut asks the user to
        // log in and opens the login screen.
        assertEquals(View.VISIBLE, cart.findViewById(R.id.view_empty).getVisibility());
        assertFalse(requested("shoppingcart/shoppingcart.mpi"));
        cart.findViewById(R.id.textview_jumpto_goodslist).performClick();
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        assertEquals(NavigateUtils.LOGIN_ACTIVITY, shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void customNavigationSavesTheChosenEntriesInScreenOrder() throws Exception {
        login();
        Activity custom = Robolectric.buildActivity(MainCustomCategoryActivity.class).setup().get();
        GridView all = (GridView) custom.findViewById(R.id.gv_nav_all);
        GridView chosen = (GridView) custom.findViewById(R.id.gv_nav_selected);
        // The full grid must hold 2 entries and the chosen grid 1 before tapping, so the adapters
        // are loaded.
        await(() -> all.getAdapter().getCount() == 2 && chosen.getAdapter().getCount() == 1);
        all.performItemClick(null, 1, 1);
        custom.findViewById(R.id.tv_confirm).performClick();
        await(() -> ShadowToast.showedToast("设置成功"));
        // Each chosen entry is sent as id:number followed by a comma. The newly tapped n2 comes
        // before the already chosen n1, and saving also closes the screen.
        assertEquals("n2:2,n1:1,", request("saveCustomNavigation.mpi").params.get("ids"));
        assertTrue(custom.isFinishing());
    }

    @Test
    public void customNavigationWithNothingChosenSendsNothing() throws Exception {
        login();
        Activity custom = Robolectric.buildActivity(MainCustomCategoryActivity.class).setup().get();
        GridView chosen = (GridView) custom.findViewById(R.id.gv_nav_selected);
        await(() -> chosen.getAdapter().getCount() == 1);
        // Tapping the only chosen entry removes it, so confirming is refused with a toast and
        // nothing is saved.
        chosen.performItemClick(null, 0, 0);
        custom.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请至少选择一个品牌", ShadowToast.getTextOfLatestToast());
        assertFalse(requested("saveCustomNavigation.mpi"));
    }

    @Test
    public void imageViewerPagesTheGivenImagesAndBackCloses() {
        ArrayList<ImgBean> images = new ArrayList<>();
        images.add(new ImgBean("http://127.0.0.1/a.png"));
        // The list goes in the "images" extra, and the pager gets one page per image: here one.
        Intent intent = new Intent().putExtra("images", images);
        Activity viewer = Robolectric.buildActivity(ImageActivity.class, intent).setup().get();
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.viewpager)).getAdapter().getCount());
        viewer.findViewById(R.id.iv_back).performClick();
        assertTrue(viewer.isFinishing());
    }
}
