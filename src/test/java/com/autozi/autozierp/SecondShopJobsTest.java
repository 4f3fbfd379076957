package com.autozi.autozierp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.autozi.autozierp.server.StandInServer;
import com.yy.common.util.YYUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import base.lib.constants.HttpConsts;
import jyj.goods.info.JyjGoodsInfoAcrivity;
import jyj.goods.list.JyjGoodsListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

/** jyj shop jobs: goods list (B1), goods detail (C1), add to cart (A1) and buy now (C4), against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SecondShopJobsTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        HttpConsts.setServer(server.baseUrl());
        // The jyj Retrofit client keeps the base URL it was first built with; each test has its own port.
        for (String name : new String[]{"jyjRetrofit", "sRetrofit"}) {
            java.lang.reflect.Field f = jyj.net.JyjHttpRequest.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowMainLooper().idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("timed out; requests: " + server.requests(), done.getAsBoolean());
    }

    private StandInServer.Request sent(String path) {
        return server.requests().stream().filter(r -> r.path.endsWith(path)).findFirst().orElse(null);
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private Activity openDetail() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JyjGoodsInfoAcrivity.class);
        intent.putExtra("goodsId", "g1");
        Activity detail = Robolectric.buildActivity(JyjGoodsInfoAcrivity.class, intent).setup().get();
        await(() -> shows(detail.getWindow().getDecorView(), "前刹车片"));
        return detail;
    }

    @Test
    @Config(qualifiers = "h1500dp") // the bare stand-in layout stacks every view; the list needs room
    public void searchedKeywordLoadsTheGoodsList() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JyjGoodsListActivity.class);
        intent.putExtra("searchData", "{\"name\":\"刹车片\",\"key\":\"keyWords\",\"type\":0}");
        Activity list = Robolectric.buildActivity(JyjGoodsListActivity.class, intent).setup().get();
        await(() -> shows(list.getWindow().getDecorView(), "前刹车片"));
        StandInServer.Request req = sent("api/mall/goods/ajaxlist");
        assertEquals("刹车片", req.query.get("keywords"));
        assertEquals("1", req.query.get("pageNo"));
    }

    @Test
    public void goodsDetailShowsTheGoods() throws Exception {
        Activity detail = openDetail();
        assertEquals("g1", sent("api/mall/goods/getGoodsById").query.get("goodsId"));
        assertTrue(shows(detail.getWindow().getDecorView(), "¥88.00"));
    }

    @Test
    public void loggedInAddToCartSendsGoodsAndQuantity() throws Exception {
        YYUser.getInstance().onLogin("token-0001", "zhangsan", "1", "1", false, false, "1", "1", "2001", "示例汽配商行",
                "2001", "1001", "zhangsan", "zhangsan", "1", "zhangsan", "", "", "", false, "1001", "0");
        Activity detail = openDetail();
        detail.findViewById(com.elleto.b2bautozimall.R.id.textview_add_to_cart).performClick();
        await(() -> sent("api/mall/cart/add") != null);
        StandInServer.Request req = sent("api/mall/cart/add");
        assertEquals("g1", req.params.get("goodsId"));
        assertEquals("1", req.params.get("goodsNum"));
        await(() -> "成功加入进货单".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void buyNowLoggedOutOpensLoginAndSendsNothing() throws Exception {
        Activity detail = openDetail();
        detail.findViewById(com.elleto.b2bautozimall.R.id.textview_express_buy).performClick();
        shadowMainLooper().idle();
        assertEquals("com.elnelin.UserLoginViewPageActivity",
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertFalse(server.requests().stream().anyMatch(r -> r.path.contains("order/directlyBuy")));
    }

    @Test
    @Config(qualifiers = "h1500dp")
    public void guestAddToCartKeepsTheGoodsAndTheCartShowsThem() throws Exception {
        Activity detail = openDetail();
        detail.findViewById(com.elleto.b2bautozimall.R.id.textview_add_to_cart).performClick();
        shadowMainLooper().idle();
        assertEquals("成功加入进货单", ShadowToast.getTextOfLatestToast());
        assertNull(sent("api/mall/cart/add"));

        com.yy.common.util.YYApplication.getAppPreferences().edit().putInt("cartType", 1).apply();
        Intent intent = new Intent(detail, common.CommonCartActivity.class);
        intent.putExtra("from", "jyj");
        Activity cart = Robolectric.buildActivity(common.CommonCartActivity.class, intent).setup().get();
        await(() -> shows(cart.getWindow().getDecorView(), "  商家：示例配件商"));
        assertEquals("g1|1,", sent("cart/noLoginList").params.get("shoppingcartInfo"));
    }

    @Test
    @Config(qualifiers = "h1500dp")
    public void loggedInOrderListShowsTheOrders() throws Exception {
        YYUser.getInstance().onLogin("token-0001", "zhangsan", "1", "1", false, false, "1", "1", "2001", "示例汽配商行",
                "2001", "1001", "zhangsan", "zhangsan", "1", "zhangsan", "", "", "", false, "1001", "0");
        Activity orders = Robolectric.buildActivity(jyj.order.JyjOrderListMainActivity.class).setup().get();
        await(() -> shows(orders.getWindow().getDecorView(), "订单号：JO0001"));
        assertEquals("0", sent("api/mall/order/lists").query.get("status"));
    }

    @Test
    public void guestCheckoutFromTheCartOpensLogin() throws Exception {
        com.yy.common.util.YYApplication.getAppPreferences().edit().putInt("cartType", 1).apply();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), common.CommonCartActivity.class);
        intent.putExtra("from", "jyj");
        Activity cart = Robolectric.buildActivity(common.CommonCartActivity.class, intent).setup().get();
        shadowMainLooper().idle();
        cart.findViewById(com.elleto.b2bautozimall.R.id.tv_cart_pay).performClick();
        shadowMainLooper().idle();
        assertEquals("com.elnelin.UserLoginViewPageActivity",
                shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
        assertFalse(server.requests().stream().anyMatch(r -> r.path.contains("order/checkout")));
    }
}
