/*
 * Exercises the second shop's main screen, cart, goods detail, goods list and promotion web page
 * with Robolectric activities. Tests either log in through the static login(), which the other
 * shop test classes also import, or stay logged out to cover guest paths. The @After logout resets
 * the shared YYUser. A navigation is followed by taking the intent the current screen started from
 * getNextStartedActivity and building the next activity from it. Assertions pair visible text and
 * toasts with the requests the server recorded. The open helpers return a screen with its first
 * load checked, either by waiting for a text or by asserting the loaded URL.
 */
package com.autozi.autozierp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.autozi.autozierp.server.StandInServer;
import com.elleto.b2bautozimall.R;
import com.yy.common.util.YYApplication;
import com.yy.common.util.YYUser;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import common.CommonCartActivity;
import jyj.cart.JyjCartFragment;
import jyj.goods.info.JyjGoodsInfoAcrivity;
import jyj.goods.list.JyjGoodsListActivity;
import jyj.home.JyjMainActivity;
import jyj.home.sale.JYJSaleWebViewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

/** Second shop jobs against the stand-in (catalogue jyj-shop.md): main screen, cart, goods detail, promotion page. */
public class SecondShopJobsTest extends StandInJobTest {

    static void login() {
        YYUser.getInstance().onLogin("token-0001", "zhangsan", "1", "1", false, false, "1", "1", "2001", "示例汽配商行",
                "2001", "1001", "zhangsan", "zhangsan", "1", "zhangsan", "", "", "", false, "1001", "0");
    }

    @After
    public void logout() {
        YYUser.getInstance().onLogout();
    }

    /**
     * Opens the detail of goods "g1" through the goodsId extra, then waits until its name appears,
     * so the goods request has been answered before the test acts.
     */
    private Activity openDetail() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JyjGoodsInfoAcrivity.class).putExtra("goodsId", "g1");
        Activity detail = Robolectric.buildActivity(JyjGoodsInfoAcrivity.class, intent).setup().get();
        await(() -> shows(detail.getWindow().getDecorView(), "前刹车片"));
        return detail;
    }

    private Activity openJyjCart() {
        // The cartType preference is written before the activity is built, so it is already in
        // place when setup() runs. The "from" extra selects the jyj cart.
        YYApplication.getAppPreferences().edit().putInt("cartType", 1).apply();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonCartActivity.class).putExtra("from", "jyj");
        return Robolectric.buildActivity(CommonCartActivity.class, intent).setup().get();
    }

    /** The TextView under root showing the text, or null. */
    static TextView textView(View root, String text) {
        // Depth-first search in child order that returns the first TextView whose whole text
        // equals the given string. A partial match does not count. When nothing matches it returns
        // null, so callers that click the result at once fail with a NullPointerException if the
        // text is missing.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shop's main screen on its cart tab, logged in, with the cart's row shown. */
    private JyjMainActivity openMainCart() throws InterruptedException {
        login();
        JyjMainActivity shop = Robolectric.buildActivity(JyjMainActivity.class).setup().get();
        shop.findViewById(R.id.rb_jyj_cart).performClick();
        // Waits until the cart's goods row shows in the laid-out window before the extra settle
        // below.
        await(() -> shows(laidOut(shop.getWindow().getDecorView()), "前刹车片"));
        // The cart page resumes its shop tab 200 ms later, which loads the cart a second time.
        settle();
        // The window is laid out again after the second cart load, so views created by that load
        // can be found and clicked by the tests.
        laidOut(shop.getWindow().getDecorView());
        return shop;
    }

    @Test // The empty cart's link opens the shop's main screen; its home tab lists categories
    public void emptyCartLeadsToTheShopMainScreenWhoseCategoryOpensTheGoodsList() throws Exception {
        Activity detail = openDetail();
        detail.findViewById(R.id.button_cart).performClick();
        // The cart is built from the intent the detail's cart button started. With no login it
        // shows the empty-cart link.
        Activity cart = Robolectric.buildActivity(CommonCartActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        await(() -> cart.findViewById(R.id.tv_jumpto_goodslist).isShown());
        cart.findViewById(R.id.tv_jumpto_goodslist).performClick();
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(JyjMainActivity.class.getName(), next.getComponent().getClassName());

        JyjMainActivity shop = Robolectric.buildActivity(JyjMainActivity.class, next).setup().get();
        await(() -> shows(laidOut(shop.getWindow().getDecorView()), "制动系统"));
        ListView categories = (ListView) shop.findViewById(R.id.listview_category);
        // Clicking position 0 of the category list is expected to start the goods list activity,
        // not to change tabs.
        categories.performItemClick(categories.getChildAt(0), 0, 0);
        Intent list = shadowOf(shop).getNextStartedActivity();
        assertEquals(JyjGoodsListActivity.class.getName(), list.getComponent().getClassName());
    }

    @Test // The home tab's car page lists brands; a brand's "all cars" opens its goods list
    public void carPageBrandOpensTheGoodsListOfAllItsCars() throws Exception {
        JyjMainActivity shop = Robolectric.buildActivity(JyjMainActivity.class).setup().get();
        shop.findViewById(R.id.rb_car_type).performClick();
        await(() -> shows(laidOut(shop.getWindow().getDecorView()), "奥迪"));
        ListView brands = (ListView) shop.findViewById(R.id.listview_brand);
        brands.performItemClick(brands.getChildAt(0), 0, 0);
        // Lets the work posted by the brand click run, so the allCar view is ready before it is
        // clicked.
        shadowMainLooper().idle();
        shop.findViewById(R.id.allCar).performClick();
        Intent list = shadowOf(shop).getNextStartedActivity();
        assertEquals(JyjGoodsListActivity.class.getName(), list.getComponent().getClassName());
        // The goods list receives a FilterBean in the "datas" extra, and its carLogoId "l1"
        // belongs to the first brand.
        assertEquals("l1", ((jyj.goods.list.bean.FilterBean) list.getSerializableExtra("datas")).carLogoId);
    }

    @Test // Logged in, the main screen's cart tab loads the account's cart
    public void mainScreenCartTabShowsTheAccountCart() throws Exception {
        JyjMainActivity shop = openMainCart();
        assertTrue(requested("cart/listBase"));
        // The two leading spaces are part of the expected merchant text. The settle button's count
        // of 1 matches the cart's one selected row.
        assertTrue(shows(shop.getWindow().getDecorView(), "  商家：示例配件商"));
        assertTrue(shows(shop.getWindow().getDecorView(), "去结算(1)"));
    }

    @Test // Deselect all sends the goods unchecked; settling with none selected is refused
    public void deselectAllSendsTheGoodsAndThenSettleAsksToChoose() throws Exception {
        JyjMainActivity shop = openMainCart();
        shop.findViewById(R.id.tv_select_all).performClick();
        await(() -> requested("cart/checkBuy"));
        // Deselecting all sends goodsIds "g1" with checked "0". The settle count then drops to 0,
        // and settling is refused with a toast and no checkout request.
        assertEquals("g1", request("cart/checkBuy").params.get("goodsIds"));
        assertEquals("0", request("cart/checkBuy").params.get("checked"));
        await(() -> shows(shop.getWindow().getDecorView(), "去结算(0)"));
        shop.findViewById(R.id.tv_cart_pay).performClick();
        assertEquals("请选择要结算的商品", ShadowToast.getTextOfLatestToast());
        assertFalse(requested("order/checkout"));
    }

    @Test // The picker's + sends the new quantity; the total follows the answer
    public void plusOnTheQuantitySendsItAndShowsTheNewTotal() throws Exception {
        JyjMainActivity shop = openMainCart();
        ViewGroup picker = (ViewGroup) find(shop, JyjCartFragment.class).getView()
                .findViewById(R.id.ptr_expandable_listview).findViewById(R.id.hpicker_goods);
        // Child 2 of the picker is the + button, so the quantity goes from 1 to 2. The update then
        // sends goodsNum "2" and the settle count follows.
        picker.getChildAt(2).performClick();
        await(() -> requested("cart/update"));
        assertEquals("2", request("cart/update").params.get("goodsNum"));
        assertEquals("g1", request("cart/update").params.get("goodsId"));
        await(() -> shows(shop.getWindow().getDecorView(), "去结算(2)"));
    }

    @Test // Edit, then delete sends the selected goods; with none selected it is refused
    public void editThenDeleteSendsTheSelectedGoods() throws Exception {
        JyjMainActivity shop = openMainCart();
        // Tapping the edit text switches the cart into delete mode, where tv_cart_del acts on the
        // selected goods, here "g1".
        textView(shop.getWindow().getDecorView(), "编辑").performClick();
        shop.findViewById(R.id.tv_cart_del).performClick();
        await(() -> requested("cart/del"));
        assertEquals("g1", request("cart/del").params.get("goodsIds"));
    }

    @Test
    public void deleteWithNothingSelectedSendsNothing() throws Exception {
        JyjMainActivity shop = openMainCart();
        // Deselects the only goods and waits for checkBuy, so the deselection is recorded before
        // delete is tried. Delete then only shows a toast.
        shop.findViewById(R.id.iv_goods_select).performClick();
        await(() -> requested("cart/checkBuy"));
        textView(shop.getWindow().getDecorView(), "编辑").performClick();
        shop.findViewById(R.id.tv_cart_del).performClick();
        assertEquals("您未选择商品", ShadowToast.getTextOfLatestToast());
        assertFalse(requested("cart/del"));
    }

    @Test // Logged in, the badge shows the account's cart count
    public void detailBadgeShowsTheAccountCartCount() throws Exception {
        // Logs in before opening the detail, so the badge loads the account's count (3) through
        // getShoppingCartNum.mpi.
        login();
        Activity detail = openDetail();
        TextView badge = (TextView) detail.findViewById(R.id.textview_msg_num);
        await(() -> "3".equals(badge.getText().toString()) && badge.getVisibility() == View.VISIBLE);
        assertTrue(requested("getShoppingCartNum.mpi"));
    }

    @Test
    @Config(qualifiers = "h1500dp") // the bare stand-in layout stacks every view; the list needs room
    public void searchedKeywordLoadsTheGoodsList() throws Exception {
        // searchData is JSON. Its name "刹车片" is expected back as the keywords query, with pageNo
        // "1" for the first page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JyjGoodsListActivity.class)
                .putExtra("searchData", "{\"name\":\"刹车片\",\"key\":\"keyWords\",\"type\":0}");
        Activity list = Robolectric.buildActivity(JyjGoodsListActivity.class, intent).setup().get();
        await(() -> shows(list.getWindow().getDecorView(), "前刹车片"));
        StandInServer.Request req = request("api/mall/goods/ajaxlist");
        assertEquals("刹车片", req.query.get("keywords"));
        assertEquals("1", req.query.get("pageNo"));
    }

    @Test // The goods and its photos show; a photo opens the viewer
    public void goodsDetailShowsTheGoodsAndItsPhoto() throws Exception {
        Activity detail = openDetail();
        assertEquals("g1", request("api/mall/goods/getGoodsById").query.get("goodsId"));
        // One photo gives the "1/1" page counter.
        assertTrue(shows(detail.getWindow().getDecorView(), "¥88.00"));
        assertTrue(shows(detail.getWindow().getDecorView(), "1/1"));
        // laidOut runs before the pager lookup so the pager has created its page views. Tapping
        // the first page's image opens the photo viewer with the photo URLs in arrayPhoto.
        ViewGroup photos = (ViewGroup) laidOut(detail.getWindow().getDecorView()).findViewById(R.id.viewpager_photo);
        photos.getChildAt(0).findViewById(R.id.image).performClick();
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.lanretor.MallGoodsInfoPhotoAcrivity", viewer.getComponent().getClassName());
        assertTrue(viewer.getStringExtra("arrayPhoto").contains("img/g1.jpg"));
    }

    @Test
    public void parameterTabLoadsTheGoodsParameterPage() throws Exception {
        Activity detail = openDetail();
        detail.findViewById(R.id.rb_information).performClick();
        // Runs the tab switch's posted work so the web fragment exists before the fragment list is
        // scanned.
        shadowMainLooper().idle();
        String url = null;
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) detail).getSupportFragmentManager().getFragments()) {
            // Only fragments that already have a URL count, and if several do, the last one
            // scanned wins.
            if (f instanceof com.wbviewpage.CommonWebViewNoTitleFragment && ((com.wbviewpage.CommonWebViewNoTitleFragment) f).getUrl() != null) {
                url = ((com.wbviewpage.CommonWebViewNoTitleFragment) f).getUrl();
            }
        }
        // The URL is passed as the assertion message, so a failure shows what was loaded.
        assertTrue(url, url.startsWith(server.baseUrl() + "api/mall/goods/gotoGoodsDetail?"));
        assertTrue(url, url.contains("goodsId=g1"));
    }

    @Test // A typed quantity above the stock is held to the stock and added so
    public void typedQuantityIsHeldToTheStock() throws Exception {
        login();
        Activity detail = openDetail();
        android.view.ViewGroup picker = (android.view.ViewGroup) detail.findViewById(R.id.hpicker);
        // Child 1 of the detail's picker opens the number dialog.
        picker.getChildAt(1).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edittext_number)).setText("50");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowMainLooper().idle();
        // A typed 50 is above the stock of 20, so the app shows the limit message, keeps 20, and
        // the add request below sends goodsNum "20".
        assertEquals("商品数量上限为20", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        detail.findViewById(R.id.textview_add_to_cart).performClick();
        await(() -> requested("api/mall/cart/add"));
        assertEquals("20", request("api/mall/cart/add").params.get("goodsNum"));
    }

    @Test
    public void loggedInAddToCartSendsGoodsAndQuantity() throws Exception {
        login();
        Activity detail = openDetail();
        detail.findViewById(R.id.textview_add_to_cart).performClick();
        await(() -> requested("api/mall/cart/add"));
        StandInServer.Request req = request("api/mall/cart/add");
        assertEquals("g1", req.params.get("goodsId"));
        // With the picker untouched, the add sends the default quantity "1".
        assertEquals("1", req.params.get("goodsNum"));
        await(() -> "成功加入进货单".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void buyNowLoggedOutOpensLoginAndSendsNothing() throws Exception {
        Activity detail = openDetail();
        // Logged out, buy now starts the login activity and never sends order/directlyBuy.
        detail.findViewById(R.id.textview_express_buy).performClick();
        shadowMainLooper().idle();
        assertEquals("com.elnelin.UserLoginViewPageActivity",
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertFalse(requested("order/directlyBuy"));
    }

    @Test
    @Config(qualifiers = "h1500dp")
    public void guestAddToCartKeepsTheGoodsAndTheCartShowsThem() throws Exception {
        Activity detail = openDetail();
        detail.findViewById(R.id.textview_add_to_cart).performClick();
        // A guest add succeeds without any network call. The success toast shows after one looper
        // idle and no cart/add request is made.
        shadowMainLooper().idle();
        assertEquals("成功加入进货单", ShadowToast.getTextOfLatestToast());
        assertFalse(requested("api/mall/cart/add"));

        Activity cart = openJyjCart();
        await(() -> shows(cart.getWindow().getDecorView(), "  商家：示例配件商"));
        // The guest cart sends its goods as "id|quantity," entries with a trailing comma, here
        // "g1|1,", to cart/noLoginList.
        assertEquals("g1|1,", request("cart/noLoginList").params.get("shoppingcartInfo"));
    }

    @Test
    public void guestCheckoutFromTheCartOpensLogin() throws Exception {
        Activity cart = openJyjCart();
        shadowMainLooper().idle();
        // The idle before the click lets the cart finish setting up, and the idle after it runs
        // the click's work. A guest is sent to login, and no checkout request is made.
        cart.findViewById(R.id.tv_cart_pay).performClick();
        shadowMainLooper().idle();
        assertEquals("com.elnelin.UserLoginViewPageActivity",
                shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
        assertFalse(requested("order/checkout"));
    }

    private WebView openSale() {
        Activity sale = Robolectric.buildActivity(JYJSaleWebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), JYJSaleWebViewActivity.class)
                .putExtra("title", "促销").putExtra("url", server.baseUrl() + "sale.html")).setup().get();
        WebView page = (WebView) sale.findViewById(R.id.webview);
        // Checks that the page loaded exactly the url extra it was given.
        assertEquals(server.baseUrl() + "sale.html", shadowOf(page).getLastLoadedUrl());
        return page;
    }

    @Test // The page's add link puts the goods in the cart, its goods link opens the detail
    public void promotionPageLinksAddToCartAndOpenTheDetail() throws Exception {
        login();
        WebView page = openSale();
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "jyjautozi://addCart?id=g1&quantity=2");
        await(() -> requested("api/mall/cart/add"));
        assertEquals("g1", request("api/mall/cart/add").params.get("goodsId"));
        await(() -> "成功加入进货单".equals(ShadowToast.getTextOfLatestToast()));

        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "jyjautozi://goodsDetail?id=g1");
        // The detail start is looked up on the application's shadow, not the sale activity's,
        // because that is where this link's start is recorded.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JyjGoodsInfoAcrivity.class.getName(), next.getComponent().getClassName());
        assertEquals("g1", next.getStringExtra("goodsId"));
    }

    @Test
    public void offlinePromotionLinkAddsNothing() {
        WebView page = openSale();
        // A null active network makes the app treat the device as offline before the link is
        // handled.
        shadowOf((android.net.ConnectivityManager) page.getContext().getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "jyjautozi://addCart?id=g1");
        assertEquals("网络连接错误，请稍后重试", ShadowToast.getTextOfLatestToast());
        // Exactly one toast, the connection error, shows that no success toast followed.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
