/*
 * Covers the goods detail, with its store card, promotion drawer and parameter sheet, against the
 * test server. It also covers the shopping cart's edit mode, promotion flag, gift row and invoice
 * choice. openDetail and openCart wait until the server's answers are on screen before any test
 * acts. opens steps a DrawerLayout's animation by hand so its open state can be checked. Cart
 * tests log in through openCart, and the logout after each test signs the user out again.
 */
package com.autozi.autozierp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.elleto.b2bautozimall.R;
import com.lanretor.MallGoodsInfoAcrivity;
import com.lanretor.dialog.BottomParamDialog;
import com.qualevan.CartMainFragment;
import com.wbviewpage.CommonWebViewNoTitleActivity;
import com.yy.common.util.YYUser;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import common.CommonCartActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

/** Goods detail store, promotion and parameters; cart edit mode, promotions, gifts and invoice (mall.md 25-56). */
public class MallDetailCartJobsTest extends StandInJobTest {

    @After
    public void logout() {
        YYUser.getInstance().onLogout();
    }

    private Activity openDetail() throws InterruptedException {
        Activity detail = Robolectric.buildActivity(MallGoodsInfoAcrivity.class, new Intent().putExtra("goodsId", "g1")).setup().get();
        // Waits for both the goods name and its promotion tag, so later checks see a filled page.
        await(() -> shows(detail.getWindow().getDecorView(), "前刹车片") && shows(detail.getWindow().getDecorView(), "限时特价"));
        return detail;
    }

    @Test
    public void theStoreCardOpensTheSellersStorePage() throws Exception {
        Activity detail = openDetail();
        assertTrue(shows(detail.getWindow().getDecorView(), "5人已收藏"));
        // The store card, which shows the follower count, starts the web page for store s1 with
        // the store's name as title.
        detail.findViewById(R.id.layout_flagShipStore).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(CommonWebViewNoTitleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("博世旗舰店", next.getStringExtra("title"));
        assertEquals("s1", next.getStringExtra("id"));
        // Only the path and the storeId parameter are checked, so the host and other parameters of
        // the URL may differ.
        assertTrue(next.getStringExtra("url").contains("flagShipStore/storeIndex") && next.getStringExtra("url").contains("storeId=s1"));
    }

    @Test
    public void anotherPromotionChosenOnTheDetailSetsPriceAndGoesWithBuyNow() throws Exception {
        SecondShopJobsTest.login();
        Activity detail = openDetail();
        detail.findViewById(R.id.layout_promotion_info).performClick();
        assertTrue(opens((DrawerLayout) detail.findViewById(R.id.drawer_layout)));
        ListView choices = (ListView) detail.findViewById(R.id.menu_content_cart_right).findViewById(R.id.lv_drawer);
        assertTrue(shows(laidOut(choices), "满100减10"));
        // Position 1 of the drawer is the promotion pr2, "满100减10"; picking it must show that
        // promotion on the detail and remove the special price ¥79.00.
        choices.performItemClick(null, 1, 1);
        shadowMainLooper().idle();
        assertTrue(shows(detail.getWindow().getDecorView(), "满100减10"));
        assertFalse(shows(detail.getWindow().getDecorView(), "¥79.00"));
        detail.findViewById(R.id.textview_express_buy).performClick();
        // Buy now passes the picked promotion on, pr2, in the started Intent.
        assertEquals("pr2", shadowOf(detail).getNextStartedActivity().getStringExtra("promotionId"));
    }

    @Test
    public void allParametersShowTheGoodsParameterPageInABottomSheet() throws Exception {
        Activity detail = openDetail();
        detail.findViewById(R.id.cell_all_param).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The parameters open as a BottomParamDialog, taken as the latest dialog shown.
        assertTrue(sheet instanceof BottomParamDialog && sheet.isShowing());
        // The sheet's WebView is found by searching its window's view tree, and its last loaded
        // URL must hold the parameter path and goods id g1.
        String url = shadowOf(findWebView(sheet.getWindow().getDecorView())).getLastLoadedUrl();
        assertTrue(url.contains("goods/goodsParameter") && url.contains("goodsId=g1"));
    }

    /**
     * Depth-first with children in index order; returns the view itself if it is a WebView, else
     * the first WebView found below it, or null when the tree has none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** True when the right drawer comes fully open, letting its slide run as the screen's frames would. */
    private static boolean opens(DrawerLayout drawer) {
        // At most 20 steps of 50 ms, one second of looper time, stopping as soon as the drawer
        // reports open.
        for (int i = 0; i < 20 && !drawer.isDrawerOpen(Gravity.RIGHT); i++) {
            shadowMainLooper().idleFor(Duration.ofMillis(50));
            // DrawerLayout.computeScroll advances its settle animation one frame, which idling the
            // looper alone does not do.
            drawer.computeScroll();
        }
        return drawer.isDrawerOpen(Gravity.RIGHT);
    }

    private Activity openCart() throws InterruptedException {
        SecondShopJobsTest.login();
        Activity cart = Robolectric.buildActivity(CommonCartActivity.class).setup().get();
        // The total 合计:¥185.00 shows the cart has loaded, and the promotions request must have
        // been sent too; the idle after it lets posted UI work run.
        await(() -> shows(cart.getWindow().getDecorView(), "合计:¥185.00") && requested("shoppingcart/promotions.mpi"));
        shadowMainLooper().idle();
        return cart;
    }

    @Test
    public void editModeSwapsCheckoutForDeleteAndCollectAndBack() throws Exception {
        Activity cart = openCart();
        // The edit toggle is the right image of the cart fragment's tab view; its text switches
        // between 编辑 and 完成.
        View edit = find((CommonCartActivity) cart, CartMainFragment.class).getmTabView().getmRightImg();
        assertTrue(shows(edit, "编辑"));
        edit.performClick();
        assertTrue(shows(edit, "完成"));
        // In edit mode checkout is hidden while delete and collect-all show; a second tap restores
        // checkout and hides delete.
        assertEquals(View.GONE, cart.findViewById(R.id.textview_cart_pay).getVisibility());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.textview_cart_del).getVisibility());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.tv_collection_all).getVisibility());
        edit.performClick();
        assertTrue(shows(edit, "编辑"));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.textview_cart_pay).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.textview_cart_del).getVisibility());
    }

    @Test
    public void aCartRowsPromotionFlagOpensItsPromotionsInTheDrawer() throws Exception {
        Activity cart = openCart();
        ListView rows = (ListView) cart.findViewById(R.id.listview);
        // Row 1's promotion flag is awaited until visible, and the row view is built again to get
        // the flag to tap.
        await(() -> rows.getAdapter().getView(1, null, rows).findViewById(R.id.textview_goods_chooseProFlag).getVisibility() == View.VISIBLE);
        View flag = rows.getAdapter().getView(1, null, rows).findViewById(R.id.textview_goods_chooseProFlag);
        flag.performClick();
        assertTrue(opens((DrawerLayout) cart.findViewById(R.id.drawer_layout_cart)));
        assertTrue(shows(laidOut(cart.findViewById(R.id.menu_content_cart_right)), "限时特价"));
    }

    @Test
    public void aGiftRowWithoutGiftsToChooseSaysSoAndOpensNothing() throws Exception {
        Activity cart = openCart();
        ListView rows = (ListView) cart.findViewById(R.id.listview);
        // Row 2's gift link is visible, but with no gifts to choose, tapping it only shows a toast
        // and leaves the drawer shut.
        View gift = rows.getAdapter().getView(2, null, rows).findViewById(R.id.textView_oneGift);
        assertEquals(View.VISIBLE, gift.getVisibility());
        gift.performClick();
        assertEquals("未达到选择赠品条件", ShadowToast.getTextOfLatestToast());
        assertFalse(((DrawerLayout) cart.findViewById(R.id.drawer_layout_cart)).isDrawerOpen(Gravity.RIGHT));
    }

    @Test
    public void noInvoiceReloadsTheCartWithoutAndCheckoutCarriesIt() throws Exception {
        Activity cart = openCart();
        ((RadioButton) cart.findViewById(R.id.radio_not_need_invoice)).setChecked(true);
        // Choosing no invoice reloads the cart with isNeedInvoice=false in the query string.
        await(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("shoppingcart/shoppingcart.mpi")
                && "false".equals(r.query.get("isNeedInvoice"))));
        cart.findViewById(R.id.textview_cart_pay).performClick();
        // The default passed is true, so false here shows that checkout carried the choice.
        assertFalse(shadowOf(cart).getNextStartedActivity().getBooleanExtra("isNeedInvoice", true));
    }
}
