package com.autozi.autozierp;

import android.app.Activity;
import android.content.Intent;
import android.widget.TabHost;

import com.MainActivity;
import com.autozi.autozierp.server.StandInServer;
import com.lanretor.MallGoodsInfoAcrivity;
import com.yy.common.util.YYUser;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import base.lib.util.NavigateUtils;
import common.CommonCartActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

/** com.MainActivity, goods detail, the cart, navigation setup, the maintenance list and the image viewer (mall.md, elnelin.md 59). */
public class MallMoreJobsTest extends StandInJobTest {

    static void login() {
        YYUser.getInstance().onLogin("token-0001", "zhangsan", "1", "1", false, false, "1", "1", "2001", "示例汽配商行",
                "2001", "1001", "zhangsan", "zhangsan", "1", "zhangsan", "", "", "", false, "1001", "0");
    }

    @After
    public void logout() {
        YYUser.getInstance().onLogout();
    }

    @Test
    public void mallMainFromTheErpShowsTheUserTabAndKeepsTheMessageFlag() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent("mall_main")).setup().get();
        assertEquals(4, ((TabHost) main.findViewById(android.R.id.tabhost)).getCurrentTab());
        await(() -> YYUser.getUserPreferences().getInt("messageFlag", 0) == 1);
    }

    @Test
    public void backTwiceLeavesTheMallMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void mainOpensOnTheTabItIsStartedWith() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("index", 2)).setup().get();
        assertEquals(2, ((TabHost) main.findViewById(android.R.id.tabhost)).getCurrentTab());
    }

    private Activity openDetail() throws InterruptedException {
        Activity detail = Robolectric.buildActivity(MallGoodsInfoAcrivity.class, new Intent().putExtra("goodsId", "g1")).setup().get();
        await(() -> shows(detail.getWindow().getDecorView(), "前刹车片"));
        return detail;
    }

    @Test
    public void goodsDetailShowsTheGoodsAndItsPrice() throws Exception {
        login();
        Activity detail = openDetail();
        assertTrue(shows(detail.getWindow().getDecorView(), "¥88.00"));
        assertTrue(shows(detail.getWindow().getDecorView(), "品　　牌:　博世"));
        assertEquals("g1", request("basiInformationForGoods.mpi").query.get("goodsId"));
    }

    @Test
    public void favouriteOnTheDetailIsSentAndConfirmed() throws Exception {
        login();
        Activity detail = openDetail();
        detail.findViewById(com.elleto.b2bautozimall.R.id.textview_favories).performClick();
        await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("g1", request("member/addFavoriteGoods.mpi").query.get("goodsId"));
    }

    @Test
    public void addToCartOnTheDetailSendsTheGoodsAndCount() throws Exception {
        login();
        Activity detail = openDetail();
        detail.findViewById(com.elleto.b2bautozimall.R.id.textview_add_to_cart).performClick();
        await(() -> "成功加入进货单".equals(ShadowToast.getTextOfLatestToast()));
        StandInServer.Request sent = request("shoppingcart/addSCGoods.mpi");
        assertEquals("g1", sent.params.get("goodsId"));
        assertEquals("1", sent.params.get("goodsNum"));
    }

    @Test
    public void loggedOutDetailActionsAskForLoginAndSendNothing() throws Exception {
        Activity detail = openDetail();
        detail.findViewById(com.elleto.b2bautozimall.R.id.textview_add_to_cart).performClick();
        assertEquals(NavigateUtils.LOGIN_ACTIVITY, shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        detail.findViewById(com.elleto.b2bautozimall.R.id.textview_favories).performClick();
        assertEquals(NavigateUtils.LOGIN_ACTIVITY, shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        shadowMainLooper().idle();
        assertFalse(requested("addSCGoods.mpi") || requested("addFavoriteGoods.mpi"));
    }

    private Activity openCart() throws InterruptedException {
        login();
        Activity cart = Robolectric.buildActivity(CommonCartActivity.class).setup().get();
        await(() -> shows(cart.getWindow().getDecorView(), "合计:¥185.00"));
        return cart;
    }

    @Test
    public void loggedInCartShowsTheSuppliersGoodsAndTotal() throws Exception {
        Activity cart = openCart();
        assertTrue(shows(laidOut(cart.findViewById(com.elleto.b2bautozimall.R.id.listview)), "北京汽配"));
        assertTrue(shows(cart.getWindow().getDecorView(), "进货单(3)"));
    }

    @Test
    public void deletingACartRowAsksThenSendsItsId() throws Exception {
        Activity cart = openCart();
        android.widget.ListView rows = (android.widget.ListView) cart.findViewById(com.elleto.b2bautozimall.R.id.listview);
        rows.getAdapter().getView(1, null, rows).findViewById(com.elleto.b2bautozimall.R.id.iv_delete).performClick();
        android.app.AlertDialog ask = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestDialog();
        assertEquals("将该商品从购物车删除?", shadowOf(ask).getMessage().toString());
        ask.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> shows(cart.getWindow().getDecorView(), "合计:¥9.00"));
        assertEquals("g1", request("shoppingcart/deleteSCGoodsById.mpi").query.get("goodsId"));
    }

    @Test
    public void checkoutOpensTheOrderConfirmationForTheCart() throws Exception {
        Activity cart = openCart();
        cart.findViewById(com.elleto.b2bautozimall.R.id.textview_cart_pay).performClick();
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(com.elnelin.order.MallOrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("activityName"));
    }

    @Test
    public void loggedOutEmptyCartShowsTheEmptyViewAndSendsNothing() {
        Activity cart = Robolectric.buildActivity(CommonCartActivity.class).setup().get();
        shadowMainLooper().idle();
        assertEquals(android.view.View.VISIBLE, cart.findViewById(com.elleto.b2bautozimall.R.id.view_empty).getVisibility());
        assertFalse(requested("shoppingcart/shoppingcart.mpi"));
    }

    @Test
    public void customNavigationSavesTheChosenEntriesInScreenOrder() throws Exception {
        login();
        Activity custom = Robolectric.buildActivity(com.daltatix.setup.MainCustomCategoryActivity.class).setup().get();
        android.widget.GridView all = (android.widget.GridView) custom.findViewById(com.elleto.b2bautozimall.R.id.gv_nav_all);
        android.widget.GridView chosen = (android.widget.GridView) custom.findViewById(com.elleto.b2bautozimall.R.id.gv_nav_selected);
        await(() -> all.getAdapter().getCount() == 2 && chosen.getAdapter().getCount() == 1);
        all.performItemClick(null, 1, 1);
        custom.findViewById(com.elleto.b2bautozimall.R.id.tv_confirm).performClick();
        await(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("n2:2,n1:1,", request("saveCustomNavigation.mpi").params.get("ids"));
        assertTrue(custom.isFinishing());
    }

    @Test
    public void customNavigationWithNothingChosenSendsNothing() throws Exception {
        login();
        Activity custom = Robolectric.buildActivity(com.daltatix.setup.MainCustomCategoryActivity.class).setup().get();
        android.widget.GridView chosen = (android.widget.GridView) custom.findViewById(com.elleto.b2bautozimall.R.id.gv_nav_selected);
        await(() -> chosen.getAdapter().getCount() == 1);
        chosen.performItemClick(null, 0, 0);
        custom.findViewById(com.elleto.b2bautozimall.R.id.tv_confirm).performClick();
        assertEquals("请至少选择一个品牌", ShadowToast.getTextOfLatestToast());
        assertFalse(requested("saveCustomNavigation.mpi"));
    }

    @Test
    public void maintenanceListShowsTheMenuAndLoadsTheGoods() throws Exception {
        Activity maintain = Robolectric.buildActivity(com.lanretor.MaintainGoodsListActivity.class,
                new Intent().putExtra("isSpecStore", "0")).setup().get();
        await(() -> requested("goodsList/goods.mpi"));
        android.widget.ListView menu = (android.widget.ListView) maintain.findViewById(com.elleto.b2bautozimall.R.id.listview_left);
        assertTrue(shows(laidOut(menu), "全部") && shows(menu, "滤清器"));

        menu.performItemClick(null, 2, 2);
        await(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("goodsList/goods.mpi")
                && "w2".equals(r.params.get("wearingCategoryId"))));
        android.widget.ListView goods = ((com.autozi.commonwidget.pull2refresh.PullToRefreshListView)
                maintain.findViewById(com.elleto.b2bautozimall.R.id.listview)).getRefreshableView();
        await(() -> goods.getAdapter().getCount() > 0);
    }

    @Test
    public void imageViewerPagesTheGivenImagesAndBackCloses() {
        java.util.ArrayList<com.image.ImgBean> images = new java.util.ArrayList<>();
        images.add(new com.image.ImgBean("http://127.0.0.1/a.png"));
        Intent intent = new Intent().putExtra("images", images);
        Activity viewer = Robolectric.buildActivity(com.image.ImageActivity.class, intent).setup().get();
        assertEquals(1, ((android.support.v4.view.ViewPager) viewer.findViewById(com.elleto.b2bautozimall.R.id.viewpager)).getAdapter().getCount());
        viewer.findViewById(com.elleto.b2bautozimall.R.id.iv_back).performClick();
        assertTrue(viewer.isFinishing());
    }
}
