package com.autozi.autozierp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.elleto.b2bautozimall.R;
import com.lanretor.slidingmenu.BrandFragment;
import com.yy.common.util.YYUser;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import jyj.cart.JyjCartFragment;
import jyj.goods.info.JyjGoodsInfoAcrivity;
import jyj.home.JyjMainActivity;
import jyj.user.inquiry.info.JyjGoodsFragment;
import jyj.user.inquiry.info.JyjQuoteActivity;
import jyj.user.inquiry.list.JyjUserInquiryActivity;
import jyj.user.inquiry.list.JyjUserInquiryFragment;

import static com.autozi.autozierp.SecondShopJobsTest.login;
import static com.autozi.autozierp.SecondShopOrderJobsTest.next;
import static com.autozi.autozierp.SecondShopOrderJobsTest.tapRowOf;
import static com.autozi.autozierp.SecondShopOrderJobsTest.text;
import static com.autozi.autozierp.SecondShopOrderJobsTest.userTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

/** Second shop slips seen by use: detail buy bar, cart swipe and quantity, quoted goods' brands. */
@Config(qualifiers = "h2400dp")
public class SecondShopSlipsJobsTest extends StandInJobTest {

    @After
    public void logout() {
        YYUser.getInstance().onLogout();
    }

    private Activity openDetail() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JyjGoodsInfoAcrivity.class).putExtra("goodsId", "g1");
        Activity detail = Robolectric.buildActivity(JyjGoodsInfoAcrivity.class, intent).setup().get();
        await(() -> shows(detail.getWindow().getDecorView(), "前刹车片"));
        return detail;
    }

    private JyjCartFragment openMainCart() throws InterruptedException {
        login();
        JyjMainActivity shop = Robolectric.buildActivity(JyjMainActivity.class).setup().get();
        shop.findViewById(R.id.rb_jyj_cart).performClick();
        // The cart rows bind only once measured, so the screen is laid out again on each check
        // until the goods name appears.
        await(() -> shows(laidOut(shop.getWindow().getDecorView()), "前刹车片"));
        return find(shop, JyjCartFragment.class);
    }

    @Test // Status 9 shows the buy bar; status 8 the gray bar saying 已售罄
    public void onSaleGoodsShowTheirBuyButtonsAndSoldOutGoodsDont() throws Exception {
        Activity onSale = openDetail();
        assertTrue(onSale.findViewById(R.id.textview_add_to_cart).isShown());
        assertTrue(onSale.findViewById(R.id.textview_express_buy).isShown());
        assertFalse(onSale.findViewById(R.id.tv_right_button).isShown());

        Path data = Files.createTempDirectory("soldout");
        Path goods = data.resolve("api/mall/goods/getGoodsById.json");
        Files.createDirectories(goods.getParent());
        Files.writeString(goods, Files.readString(Paths.get("stubs/server/data/api/mall/goods/getGoodsById.json")).replace("\"status\":9", "\"status\":8"));
        server.answerFrom(data.toFile());
        Activity soldOut = openDetail();
        assertFalse(soldOut.findViewById(R.id.textview_add_to_cart).isShown());
        // A sold-out good shows the gray bar with 已售罄 in place of the buy buttons.
        assertTrue(text(soldOut.getWindow().getDecorView(), "已售罄") != null);
    }

    @Test // The row's swipe button deletes the goods
    public void swipeDeleteSendsTheRowsGoods() throws Exception {
        JyjCartFragment cart = openMainCart();
        // Searching from the list view finds the first row's swipe button.
        cart.getView().findViewById(R.id.ptr_expandable_listview).findViewById(R.id.tv_swipe_delete).performClick();
        await(() -> requested("cart/del"));
        // The delete sends the row's goods id as goodsIds.
        assertEquals("g1", request("cart/del").params.get("goodsIds"));
    }

    @Test // A typed quantity is sent once
    public void typedCartQuantityIsSentOnce() throws Exception {
        JyjCartFragment cart = openMainCart();
        ViewGroup picker = (ViewGroup) cart.getView().findViewById(R.id.ptr_expandable_listview).findViewById(R.id.hpicker_goods);
        // Tapping the picker's second child opens the number dialog.
        picker.getChildAt(1).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edittext_number)).setText("5");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> requested("cart/update"));
        // After the first update arrives, idling runs anything still posted, so a second update
        // would be counted below.
        shadowMainLooper().idle();
        assertEquals("5", request("cart/update").params.get("goodsNum"));
        // Exactly one cart/update request means the typed 5 was sent once.
        assertEquals(1, server.requests().stream().filter(r -> r.path.endsWith("cart/update")).count());
    }

    @Test // the quoted goods' brand drawer lists the brands under each letter
    public void quotedGoodsBrandDrawerListsTheBrandsOfEachLetter() throws Exception {
        login();
        JyjMainActivity shop = userTab();
        shop.findViewById(R.id.cell_jyj_enquiry_sent).performClick();
        JyjUserInquiryActivity inquiries = next(shop, JyjUserInquiryActivity.class);
        View all = find(inquiries, JyjUserInquiryFragment.class).getView();
        // The sent inquiries load asynchronously; row A5002 is the one whose quote is opened.
        await(() -> text(all, "A5002") != null);
        tapRowOf(all, "A5002");
        JyjQuoteActivity quotes = next(inquiries, JyjQuoteActivity.class);
        ((ViewPager) quotes.findViewById(R.id.vp_content)).setCurrentItem(1);
        View parts = find(quotes, JyjGoodsFragment.class).getView();
        await(() -> shows(parts, "博世 前刹车片"));
        // The brand button opens the drawer; the idle lets its fragment be added before find looks
        // for BrandFragment.
        parts.findViewById(R.id.radio_select_brand).performClick();
        shadowMainLooper().idle();
        // The drawer is laid out so its letter lists bind their rows, and each letter's brands can
        // then be found by text.
        View brands = laidOut(find(quotes, BrandFragment.class).getView());
        assertTrue(shows(brands, "博世"));
        assertTrue(shows(brands, "布雷博"));
        assertTrue(shows(brands, "马勒"));
    }
}
