/*
 * Drives, under Robolectric, the list screens that entries on the "我的" tab of the home screen
 * open. Each test calls open, which logs in, clicks the tab, waits for UserFragment's view, clicks
 * the entry and builds whatever activity that click started. Each test then checks which paths
 * were requested and what the rows show. All row helpers read the ListView inside the
 * PullToRefreshListView and skip its header views, so counts and taps cover data rows only. logout
 * runs after each test so a logged-in user does not leak into the next one.
 */
package com.autozi.autozierp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.autozi.commonwidget.pull2refresh.PullToRefreshListView;
import com.elleto.autozibusiness.module.home.view.HomeActivity;
import com.elnelin.UserFragment;
import com.elnelin.rewarpoints.UserIntegralListActivity;
import com.yy.common.util.YYUser;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

/** The lists the "我的" tab opens: favourites, coupons, points, invoice details, purchase records (catalogue com.elnelin, jobs 6-8, 11, 13). */
public class UserListsJobsTest extends StandInJobTest {

    @After
    public void logout() {
        YYUser.getInstance().onLogout();
    }

    /** The screen that the entry of the id on the "我的" tab starts, logged in, once its list has rows. */
    private Activity open(int entry) throws Exception {
        SecondShopJobsTest.login();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rb_me).performClick();
        // The fragment is looked up again in each part of the condition, and its view is checked
        // before use, because it may not be attached yet while the tab is switching.
        await(() -> find(home, UserFragment.class) != null && find(home, UserFragment.class).getView() != null);
        find(home, UserFragment.class).getView().findViewById(entry).performClick();
        // Runs the tasks the click posted on the main looper so the started intent has been
        // recorded before it is read below.
        shadowMainLooper().idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        // The class is resolved by name from the intent's component, and the same intent is passed
        // on so the screen gets its extras; showing then holds the test until rows have arrived.
        return showing(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get());
    }

    private Activity showing(Activity screen) throws Exception {
        await(() -> rows(screen) > 0);
        return screen;
    }

    private static ListView list(Activity screen) {
        return ((PullToRefreshListView) screen.findViewById(R.id.listview)).getRefreshableView();
    }

    /** The list's rows, its pull header left out. */
    private static int rows(Activity screen) {
        // For example, two data rows under one pull header give a count of 3 and a result of 2.
        return list(screen).getCount() - list(screen).getHeaderViewsCount();
    }

    private static boolean rowsShow(Activity screen, String text) {
        // The list is laid out first so its rows exist as child views for shows to search.
        return shows(laidOut(screen.findViewById(R.id.listview)), text);
    }

    private static void tapFirstRow(Activity screen, int id) {
        laidOut(screen.findViewById(R.id.listview));
        // Child views only exist after layout, and the first child past the headers is the first
        // data row.
        list(screen).getChildAt(list(screen).getHeaderViewsCount()).findViewById(id).performClick();
    }

    @Test
    public void favouriteGoodsAreListedAndOneIsCancelled() throws Exception {
        Activity a = open(R.id.l_collection);
        assertTrue(requested("member/favoriteGoods.mpi"));
        assertTrue(rowsShow(a, "博世 前刹车片"));
        assertTrue(rowsShow(a, "¥45.00"));
        tapFirstRow(a, R.id.tv_del);
        // The page starts with two rows, so one row left means the delete answer was applied.
        await(() -> rows(a) == 1);
        assertEquals("g1", request("member/cancelFavoriteGoods.mpi").params.get("goodsIds"));
        assertFalse(rowsShow(a, "博世 前刹车片"));
        assertTrue(rowsShow(a, "曼牌 空气滤清器"));
    }

    @Test
    public void favouriteStoresOpenOnTheirTabAndAreCleared() throws Exception {
        Activity a = open(R.id.l_supplier);
        assertTrue(requested("member/favoriteStores.mpi"));
        assertTrue(rowsShow(a, "北京配件城"));
        // The right navigation button clears every favourite store; the empty view must show once
        // no rows remain.
        a.findViewById(R.id.yy_navigation_bar_right_btn).performClick();
        await(() -> rows(a) == 0);
        assertTrue(requested("member/clearFavoriteStore.mpi"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.view_empty).getVisibility());
    }

    @Test
    public void couponsAreListed() throws Exception {
        Activity a = open(R.id.l_coupon);
        assertTrue(requested("member/myCoupons.mpi"));
        assertTrue(rowsShow(a, "¥100(余额60)"));
        assertTrue(rowsShow(a, "有效日期至2027-03-31"));
    }

    @Test
    public void pointsRecordsFollowThePointsMallFlag() throws Exception {
        Activity a = open(R.id.l_integral);
        assertTrue(requested("member/myIntegrals.mpi"));
        assertTrue(rowsShow(a, "订单赠送积分"));
        // The same activity started directly with isIntegralMall false asks for a different path
        // and shows a different kind of record.
        Activity precise = showing(Robolectric.buildActivity(UserIntegralListActivity.class,
                new Intent().putExtra("isIntegralMall", false)).setup().get());
        assertTrue(requested("member/myV2bIntegrals.mpi"));
        assertTrue(rowsShow(precise, "精准件订单积分"));
    }

    @Test
    public void invoiceDetailsAreListed() throws Exception {
        Activity a = open(R.id.wi_invoice_info);
        assertTrue(requested("member/enterInvoice.mpi"));
        assertTrue(rowsShow(a, "示例汽修厂二店"));
        assertTrue(rowsShow(a, "税号：91120000MA0000001X"));
    }

    @Test
    public void purchaseRecordsAreListedDeletedAndCleared() throws Exception {
        Activity a = open(R.id.wi_record);
        assertTrue(requested("order/listPurchaseGoods.mpi"));
        assertTrue(rowsShow(a, "火花塞"));
        tapFirstRow(a, R.id.tv_del);
        await(() -> rows(a) == 1);
        assertEquals("g7", request("order/delPurchaseGoods.mpi").params.get("goodsIds"));
        assertFalse(rowsShow(a, "机油滤清器"));
        a.findViewById(R.id.yy_navigation_bar_right_btn).performClick();
        await(() -> rows(a) == 0);
        assertTrue(requested("order/clearPurchaseGoods.mpi"));
    }
}
