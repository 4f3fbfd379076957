/*
 * Drives the second shop's inquiry screens under Robolectric, starting from the user tab's
 * sent-inquiries cell and going down to the quote screen of inquiry A5002. Every test enters
 * through inquiries() or quotes(), which call login() first and then chain the screens in order.
 * Each helper waits for a known text before it returns, so tests begin on a screen whose first
 * load has finished. Assertions check what the views show and which requests the server recorded,
 * by path and by their params or query. The @After logout clears the YYUser singleton, so no login
 * carries over into the next test.
 */
package com.autozi.autozierp;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.elleto.b2bautozimall.R;
import com.yy.common.util.YYUser;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.lanretor.model.SortBean;
import com.lanretor.slidingmenu.SortFragment;

import jyj.home.JyjMainActivity;
import jyj.user.inquiry.info.JyjGoodsFragment;
import jyj.user.inquiry.info.JyjInquiryFragment;
import jyj.user.inquiry.info.JyjQuoteActivity;
import jyj.user.inquiry.info.JyjQuoteFragment;
import jyj.user.inquiry.list.JyjUserInquiryActivity;
import jyj.user.inquiry.list.JyjUserInquiryFragment;

import static com.autozi.autozierp.SecondShopJobsTest.login;
import static com.autozi.autozierp.SecondShopOrderJobsTest.confirm;
import static com.autozi.autozierp.SecondShopOrderJobsTest.next;
import static com.autozi.autozierp.SecondShopOrderJobsTest.tapRowOf;
import static com.autozi.autozierp.SecondShopOrderJobsTest.text;
import static com.autozi.autozierp.SecondShopOrderJobsTest.userTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

/** The second shop's inquiries, reached from the user tab (catalogue jyj-order, jobs 24-30). */
@Config(qualifiers = "h2400dp")
public class SecondShopInquiryJobsTest extends StandInJobTest {

    /**
     * YYUser is reached through getInstance(), so its login state is shared by all tests and has
     * to be reset after each one.
     */
    @After
    public void logout() {
        YYUser.getInstance().onLogout();
    }

    /**
     * The order matters: login() runs before userTab(), then the cell click starts the list
     * activity, and next() returns the activity that click launched.
     */
    private JyjUserInquiryActivity inquiries() throws InterruptedException {
        login();
        JyjMainActivity shop = userTab();
        shop.findViewById(R.id.cell_jyj_enquiry_sent).performClick();
        JyjUserInquiryActivity inquiries = next(shop, JyjUserInquiryActivity.class);
        // The list fills in after its request is answered, so this waits until row A5002 exists.
        // Callers such as quotes() tap that row right away.
        await(() -> text(allTab(inquiries), "A5002") != null);
        return inquiries;
    }

    /**
     * Text lookups are scoped to the root view of the JyjUserInquiryFragment found in the
     * activity, rather than to the whole window.
     */
    private static View allTab(JyjUserInquiryActivity inquiries) {
        return find(inquiries, JyjUserInquiryFragment.class).getView();
    }

    /** The quote screen as a tap on the inquiry row A5002 opens it. */
    private JyjQuoteActivity quotes() throws InterruptedException {
        JyjUserInquiryActivity inquiries = inquiries();
        tapRowOf(allTab(inquiries), "A5002");
        JyjQuoteActivity quotes = next(inquiries, JyjQuoteActivity.class);
        // Waits on the whole window for the count text, so every quotes() caller starts after the
        // quote screen's first load.
        await(() -> shows(quotes.getWindow().getDecorView(), "2家"));
        return quotes;
    }

    @Test
    public void inquiriesCellListsMyInquiries() throws Exception {
        View all = allTab(inquiries());
        // The lambda scans every recorded request and passes only if a listAskOrder.mpi call
        // carried status "1" among its params.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("listAskOrder.mpi") && "1".equals(r.params.get("status"))));
        assertTrue(shows(all, "品类：刹车片、火花塞"));
        assertTrue(shows(all, "商品数：3"));
        assertTrue(shows(all, "丰田 卡罗拉 2018款 1.2T"));
    }

    @Test
    public void cancelAnInquiryAfterConfirming() throws Exception {
        View all = allTab(inquiries());
        text(all, "取消询价").performClick();
        // The cancel request is expected only after the confirmation dialog is accepted. The toast
        // comes after the response, which is why the next line waits for it.
        confirm();
        await(() -> "已取消".equals(ShadowToast.getTextOfLatestToast()));
        // cancelAskOrder is checked in params, while the quote screen's calls below are checked in
        // query, matching where the app puts the id for each endpoint.
        assertEquals("A5002", request("cancelAskOrder").params.get("askOrderId"));
    }

    @Test
    public void inquiryRowOpensItsDetailsTab() throws Exception {
        JyjQuoteActivity quotes = quotes();
        assertEquals("A5002", request("getTwoCount").query.get("askOrderId"));
        View details = find(quotes, JyjInquiryFragment.class).getView();
        await(() -> shows(details, "VIN码：LFMAP22C0J0000002"));
        assertTrue(shows(details, "询价单号：A5002"));
        assertTrue(shows(details, "配件列表（共2种配件，3个商品）"));
        assertTrue(shows(details, "取消询价"));
    }

    @Test
    public void dealersTabListsTheDealersAndDialsOne() throws Exception {
        JyjQuoteActivity quotes = quotes();
        ((ViewPager) quotes.findViewById(R.id.vp_content)).setCurrentItem(0);
        // Page 0 of vp_content was selected just above, so this fragment is the dealers tab.
        View dealers = find(quotes, JyjQuoteFragment.class).getView();
        await(() -> shows(dealers, "示例配件商"));
        assertEquals("A5002", request("getScopeWithParty").query.get("askOrderId"));
        assertTrue(shows(dealers, "已报价"));
        assertTrue(shows(dealers, "正在报价"));
        dealers.findViewById(R.id.iv_phone).performClick();
        // Tapping the phone icon starts an activity whose data is a tel: URI built from the
        // dealer's number.
        assertEquals("tel:13700137000", shadowOf(quotes).getNextStartedActivity().getDataString());
    }

    @Test
    public void quotedPartsAreOrderedWithTheirQuantities() throws Exception {
        JyjQuoteActivity quotes = quotes();
        ((ViewPager) quotes.findViewById(R.id.vp_content)).setCurrentItem(1);
        View parts = find(quotes, JyjGoodsFragment.class).getView();
        await(() -> shows(parts, "博世 前刹车片"));
        // The first load asks with goodsType "0". sortingReloadsTheQuotedParts below expects "10"
        // after a sort is picked.
        assertEquals("0", request("findQuoteGoodsList").query.get("goodsType"));
        // Commit stays disabled until a quantity is chosen. Two taps on add give 2 pieces, and the
        // total works out to 2 × 88.00 = 176.00.
        assertFalse(parts.findViewById(R.id.btn_commit).isEnabled());
        parts.findViewById(R.id.iv_add).performClick();
        parts.findViewById(R.id.iv_add).performClick();
        assertTrue(shows(parts, "共2件商品"));
        assertTrue(shows(parts, "合计：¥176.00"));
        parts.findViewById(R.id.btn_commit).performClick();
        Intent order = shadowOf(quotes).getNextStartedActivity();
        assertEquals("com.elnelin.order.MallOrderConfirmActivity", order.getComponent().getClassName());
        // apIds is "id:quantity," with a trailing comma, so quote q1 taken twice gives "q1:2,".
        // Each commit passes activityName "3" to the order confirm screen.
        assertEquals("q1:2,", order.getStringExtra("apIds"));
        assertEquals("3", order.getStringExtra("activityName"));
    }

    @Test
    public void cancelInTheDetailsTabClosesTheQuoteScreen() throws Exception {
        JyjQuoteActivity quotes = quotes();
        View details = find(quotes, JyjInquiryFragment.class).getView();
        await(() -> shows(details, "取消询价"));
        text(details, "取消询价").performClick();
        confirm();
        // Cancelling from the details tab finishes the quote screen, so this waits for isFinishing
        // instead of a toast. The toast is checked afterwards.
        await(quotes::isFinishing);
        assertEquals("A5002", request("cancelAskOrder").params.get("askOrderId"));
        assertEquals("已取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingAPartShowsItsDetails() throws Exception {
        View details = find(quotes(), JyjInquiryFragment.class).getView();
        await(() -> shows(details, "04465-02220"));
        // Tapping the row of the second part reveals its own part number, which was not shown
        // before the tap.
        tapRowOf(details, "火花塞");
        assertTrue(shows(details, "90919-01253"));
    }

    @Test
    public void sortingReloadsTheQuotedParts() throws Exception {
        JyjQuoteActivity quotes = quotes();
        ((ViewPager) quotes.findViewById(R.id.vp_content)).setCurrentItem(1);
        View parts = find(quotes, JyjGoodsFragment.class).getView();
        await(() -> shows(parts, "博世 前刹车片"));
        parts.findViewById(R.id.radio_select_fliter).performClick();
        // Runs the work posted by the filter click, so the SortFragment is attached before find()
        // looks for it.
        shadowMainLooper().idle();
        ListView sorts = find(quotes, SortFragment.class).getView().findViewById(R.id.listview);
        assertEquals("原厂优先", ((SortBean) sorts.getAdapter().getItem(1)).des);
        // Picking list position 1 (id 1), the entry described at index 1, triggers a reload, which
        // is then detected by its goodsType "10" query.
        sorts.performItemClick(null, 1, 1);
        await(() -> server.requests().stream().anyMatch(r -> "10".equals(r.query.get("goodsType"))));
        assertTrue(shows(parts, "原厂优先"));
    }

    @Test
    public void tappingTheGuideHidesItForGood() throws Exception {
        JyjQuoteActivity quotes = quotes();
        // One tap hides the guide layout and also clears YYUser's first-inquiry-info flag, which
        // is what keeps it hidden on later visits.
        quotes.findViewById(R.id.layout_guide).performClick();
        assertEquals(View.GONE, quotes.findViewById(R.id.layout_guide).getVisibility());
        assertFalse(YYUser.getInstance().isFirstInquiryInfo());
    }
}
