/*
 * Drives the maintenance goods list, a car model's goods list and the car parts checklist as
 * Robolectric activities against the test server set up by StandInJobTest. The tests rely on its
 * helpers: await, shows, laidOut, request, requested, settle and server. Each test builds its
 * activity from an Intent with the extras that screen reads and waits for the first goods request
 * or rows. It then acts on views and checks the requests sent, the toasts shown, or the activity
 * started or result returned. Tests that need a signed-in user call SecondShopJobsTest.login
 * first.
 */
package com.autozi.autozierp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.autozi.autozierp.server.StandInServer;
import com.autozi.commonwidget.pull2refresh.PullToRefreshListView;
import com.elleto.b2bautozimall.R;
import com.lanretor.MaintainGoodsListActivity;
import com.lanretor.MallGoodsInfoAcrivity;
import com.talnorex.MallGoodsSearchActivity;
import com.wellalix.CarModelGoodsListActivity;
import com.wellalix.CarPartsListActivity;
import com.yy.common.util.YYUser;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import jyj.home.inquiry.model.InquiryBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

/** The maintenance parts list, a car's parts list and the parts checklist, against the stand-in (mall.md 33, 34, 38, 39, 43, 44, 47). */
public class MallCarJobsTest extends StandInJobTest {

    /**
     * Runs after every test so a login made by one test does not carry into the next through the
     * YYUser singleton.
     */
    @After
    public void logout() {
        YYUser.getInstance().onLogout();
    }

    /** The maintenance list as the home shortcut opens it, once its goods are shown. */
    private Activity openMaintenance() throws InterruptedException {
        Activity maintain = Robolectric.buildActivity(MaintainGoodsListActivity.class,
                new Intent().putExtra("isSpecStore", "0")).setup().get();
        ListView goods = ((PullToRefreshListView) maintain.findViewById(R.id.listview)).getRefreshableView();
        // The goods list has header rows, so the adapter count only passes the header count once
        // at least one goods row has arrived.
        await(() -> goods.getAdapter().getCount() > goods.getHeaderViewsCount());
        return maintain;
    }

    @Test
    public void maintenanceListShowsTheMenuAndLoadsTheGoods() throws Exception {
        Activity maintain = openMaintenance();
        ListView menu = (ListView) maintain.findViewById(R.id.listview_left);
        assertTrue(shows(laidOut(menu), "全部") && shows(menu, "滤清器"));
        ListView goods = ((PullToRefreshListView) maintain.findViewById(R.id.listview)).getRefreshableView();
        // The fitting-car line comes from a separate listSuitCarType request sent for the shown
        // goods id g1, so the row text is awaited rather than read at once.
        await(() -> shows(goods.getAdapter().getView(goods.getHeaderViewsCount(), null, goods), "适配:奥迪A4L 2018款"));
        assertEquals("g1", request("listSuitCarType.mpi").params.get("goodsIds"));

        // Tapping menu position 2 must reload the goods with that category's wearingCategoryId, w2
        // in the test server's data; the test passes a null view, so only the position drives the
        // click.
        menu.performItemClick(null, 2, 2);
        await(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("goodsList/goods.mpi")
                && "w2".equals(r.params.get("wearingCategoryId"))));
    }

    @Test
    public void aMaintenanceRowOpensTheDetailAndTheSearchBoxTheSearch() throws Exception {
        Activity maintain = openMaintenance();
        ListView goods = ((PullToRefreshListView) maintain.findViewById(R.id.listview)).getRefreshableView();
        // Clicks the goods-item layout inside the first goods row, the position just past the
        // headers, which must start the detail for goods g1.
        goods.getAdapter().getView(goods.getHeaderViewsCount(), null, goods).findViewById(R.id.layout_goods_item).performClick();
        Intent next = shadowOf(maintain).getNextStartedActivity();
        assertEquals(MallGoodsInfoAcrivity.class.getName(), next.getComponent().getClassName());
        assertEquals("g1", next.getStringExtra("goodsId"));

        // The navigation bar text acts as the search box; the search screen is told where it came
        // from by the list's simple class name in "formPage".
        maintain.findViewById(R.id.yy_navigation_bar_text).performClick();
        Intent search = shadowOf(maintain).getNextStartedActivity();
        assertEquals(MallGoodsSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(MaintainGoodsListActivity.class.getSimpleName(), search.getStringExtra("formPage"));
    }

    @Test
    public void addingFromTheMaintenanceListSendsTheRowsGoods() throws Exception {
        // Adding to the cart runs with a signed-in user, so the login comes before the list opens.
        SecondShopJobsTest.login();
        Activity maintain = openMaintenance();
        ListView goods = ((PullToRefreshListView) maintain.findViewById(R.id.listview)).getRefreshableView();
        goods.getAdapter().getView(goods.getHeaderViewsCount(), null, goods).findViewById(R.id.textView_add_cart).performClick();
        await(() -> ShadowToast.showedToast("成功加入进货单"));
        assertEquals("g1", request("shoppingcart/addSCGoods.mpi").params.get("goodsId"));
        // One tap on the add button sends the row's goods id with a quantity of 1.
        assertEquals("1", request("shoppingcart/addSCGoods.mpi").params.get("goodsNum"));
    }

    @Test
    public void theAreaFilterReloadsTheMaintenanceListForTheChosenCity() throws Exception {
        SecondShopJobsTest.login();
        Activity maintain = openMaintenance();
        maintain.findViewById(R.id.ll_select_fliter).performClick();
        // Lets whatever the filter click posted to the main looper run before the province list is
        // looked up.
        shadowMainLooper().idle();
        RecyclerView provinces = (RecyclerView) maintain.findViewById(R.id.rv_province);
        // The test server answers with three provinces and then two cities for the picked one.
        // Positions 2 and 0 are chosen, so the reload must carry areaId2 130100, and the first
        // request holding that city must also carry areaId1 130000.
        await(() -> provinces.getAdapter().getItemCount() == 3);
        ((RecyclerView) laidOut(provinces)).findViewHolderForAdapterPosition(2).itemView.performClick();
        RecyclerView cities = (RecyclerView) maintain.findViewById(R.id.rv_city);
        await(() -> cities.getAdapter().getItemCount() == 2);
        ((RecyclerView) laidOut(cities)).findViewHolderForAdapterPosition(0).itemView.performClick();
        maintain.findViewById(R.id.tv_confirm).performClick();
        await(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("goodsList/goods.mpi") && "130100".equals(r.params.get("areaId2"))));
        assertEquals("130000", server.requests().stream().filter(r -> "130100".equals(r.params.get("areaId2"))).findFirst().get().params.get("areaId1"));
    }

    @Test
    public void theBrandFilterTakesAtMostFiveBrands() throws Exception {
        Activity maintain = openMaintenance();
        // Opening the brand drawer sends goodsList/conditions.mpi, whose answer fills the two
        // brand groups awaited below.
        maintain.findViewById(R.id.radio_select_brand).performClick();
        shadowMainLooper().idle();
        await(() -> requested("goodsList/conditions.mpi"));
        android.widget.ExpandableListView brands = (android.widget.ExpandableListView) maintain.findViewById(R.id.menu_content_right).findViewById(R.id.listView_all);
        await(() -> brands.getExpandableListAdapter() != null && brands.getExpandableListAdapter().getGroupCount() == 2);
        // Taps all 2 × 3 = 6 brands; the sixth goes over the limit of five, so the latest toast is
        // the limit warning.
        for (int g = 0; g < 2; g++) {
            for (int c = 0; c < 3; c++) {
                View row = brands.getExpandableListAdapter().getChildView(g, c, false, null, brands);
                // getFlatListPosition turns the packed (group, child) pair into the flat position
                // that performItemClick takes, where group rows and expanded children are counted
                // together.
                brands.performItemClick(row, brands.getFlatListPosition(android.widget.ExpandableListView.getPackedPositionForChild(g, c)), 0);
            }
        }
        assertEquals("选择不超过5个哦！", ShadowToast.getTextOfLatestToast());
        maintain.findViewById(R.id.menu_content_right).findViewById(R.id.yy_navigation_bar_right_btn).performClick();
        // The confirm button sends the picked brands comma-joined, so five ids split into 5 parts;
        // with no brandId the default "" splits into one part and the check does not pass.
        await(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("goodsList/goods.mpi") && r.params.getOrDefault("brandId", "").split(",").length == 5));
    }

    private Activity openCarModelGoods() throws InterruptedException {
        // Extras the car model list reads: the car, its structure, the picked part names as a JSON
        // array, a pCode and the store flag.
        Intent intent = new Intent().putExtra("carModelId", "M1").putExtra("carModelName", "奥迪A4L 2018款")
                .putExtra("carStructure", "1").putExtra("result", "[\"前保险杠\"]").putExtra("pCode", "1").putExtra("isSpecStore", "0");
        Activity list = Robolectric.buildActivity(CarModelGoodsListActivity.class, intent).setup().get();
        // The first goods request shows the categories have come back and the first one is being
        // loaded.
        await(() -> requested("goodsList/goods.mpi"));
        return list;
    }

    @Test
    public void carModelPartsListLoadsTheFirstCategorysGoodsForTheCar() throws Exception {
        Activity list = openCarModelGoods();
        StandInServer.Request categories = request("getProductBySaleCategoryAndHasGoods.mpi");
        // The categories request carries the car id, and the result extra as "code", in its query
        // string rather than its form params.
        assertEquals("M1", categories.query.get("carModelId"));
        assertEquals("[\"前保险杠\"]", categories.query.get("code"));
        // The first category returned, p1, is the one whose goods are asked for first.
        assertEquals("p1", request("goodsList/goods.mpi").params.get("category2Id"));
        assertTrue(shows(laidOut(list.findViewById(R.id.listview_left)), "减震器"));
    }

    @Test
    public void aCarModelCategoryWithoutGoodsIsNotLoaded() throws Exception {
        Activity list = openCarModelGoods();
        settle(); // the first category's goods are asked twice
        // Snapshot of requests so far, so only those after the tap on the empty category are
        // checked below.
        int sent = server.requests().size();
        ((ListView) list.findViewById(R.id.listview_left)).performItemClick(null, 1, 1);
        // Lets the tap's work run so its toast is shown before it is checked.
        shadowMainLooper().idle();
        assertTrue(ShadowToast.showedToast("该分类下没有商品！"));
        // No goods request may follow the tap on category 1, which the test server answers as
        // having no goods.
        assertFalse(server.requests().subList(sent, server.requests().size()).stream().anyMatch(r -> r.path.endsWith("goodsList/goods.mpi")));
    }

    @Test
    public void aPullAfterACategoryWithoutGoodsReloadsTheChosenCategory() throws Exception {
        Activity list = openCarModelGoods();
        settle();
        ((ListView) list.findViewById(R.id.listview_left)).performItemClick(null, 1, 1);
        // Counted after the tap, and the refresh listener is called directly, so the pull alone
        // must send a goods request for p1, the category still loaded, not the empty one tapped.
        int sent = server.requests().size();
        ((CarModelGoodsListActivity) list).onPullDownToRefresh((PullToRefreshListView) list.findViewById(R.id.listview));
        await(() -> server.requests().stream().skip(sent).anyMatch(r -> r.path.endsWith("goodsList/goods.mpi") && "p1".equals(r.params.get("category2Id"))));
    }

    @Test
    public void aCarWithoutCategoriesHidesTheInquiry() throws Exception {
        // Switches the test server to the answers under noCategories, where the car has no
        // categories.
        server.answerFrom(new java.io.File("src/test/resources/noCategories"));
        Intent intent = new Intent().putExtra("carModelId", "M1").putExtra("carModelName", "奥迪A4L 2018款")
                .putExtra("carStructure", "1").putExtra("result", "[\"前保险杠\"]").putExtra("pCode", "1").putExtra("isSpecStore", "0");
        Activity list = Robolectric.buildActivity(CarModelGoodsListActivity.class, intent).setup().get();
        await(() -> list.findViewById(R.id.tv_to_inquiry).getVisibility() == View.GONE);
        // An empty category list must hide the inquiry button without the network failure toast.
        assertFalse(ShadowToast.showedToast("网络请求失败"));
    }

    @Test
    public void aKeywordWithoutCategoriesSearchesTheGoodsForTheCar() throws Exception {
        server.answerFrom(new java.io.File("src/test/resources/noCategories"));
        // Type "keyWords" makes the result extra a search word rather than a JSON array of part
        // names.
        Intent intent = new Intent().putExtra("Type", "keyWords").putExtra("carModelId", "M1").putExtra("carModelName", "奥迪A4L 2018款")
                .putExtra("result", "刹车").putExtra("isSpecStore", "0");
        Robolectric.buildActivity(CarModelGoodsListActivity.class, intent).setup();
        await(() -> requested("goodsList/goods.mpi"));
        // Without categories the list still searches, sending the word and the car id with the
        // goods request.
        assertEquals("刹车", request("goodsList/goods.mpi").params.get("keyWords"));
        assertEquals("M1", request("goodsList/goods.mpi").params.get("carModelId"));
    }

    private Activity openPartsChecklist() throws InterruptedException {
        // isInquiry is set, as when the checklist is opened for an inquiry; the wait below expects
        // the test server's two rows.
        Intent intent = new Intent().putExtra("carModelId", "M1").putExtra("carModelName", "奥迪A4L 2018款")
                .putExtra("carStructure", "1").putExtra("result", "[\"前保险杠\"]").putExtra("pCode", "1").putExtra("isInquiry", true);
        Activity parts = Robolectric.buildActivity(CarPartsListActivity.class, intent).setup().get();
        ListView rows = (ListView) parts.findViewById(R.id.listview);
        await(() -> rows.getAdapter().getCount() == 2);
        return parts;
    }

    @Test
    public void pickedPartsGoBackToTheInquiry() throws Exception {
        Activity parts = openPartsChecklist();
        ListView rows = (ListView) parts.findViewById(R.id.listview);
        // Tapping row 1 picks it, and the counter "已选择1个" shows one part chosen.
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.cell_item).performClick();
        assertTrue(shows(parts.getWindow().getDecorView(), "已选择1个"));
        parts.findViewById(R.id.tv_complete).performClick();

        // Completing returns RESULT_OK with "from" set to "carparts" and the picked parts as a
        // serialized list of InquiryBean under "choosePj".
        assertEquals(Activity.RESULT_OK, shadowOf(parts).getResultCode());
        Intent result = shadowOf(parts).getResultIntent();
        assertEquals("carparts", result.getStringExtra("from"));
        java.util.ArrayList<?> chosen = (java.util.ArrayList<?>) result.getSerializableExtra("choosePj");
        assertEquals("雾灯", ((InquiryBean) chosen.get(0)).pjName);
    }

    @Test
    public void anInquiryWithNoPartPickedReturnsNothing() throws Exception {
        Activity parts = openPartsChecklist();
        // With no part picked, completing only shows a toast and the checklist stays open.
        parts.findViewById(R.id.tv_complete).performClick();
        assertEquals("未选择配件", ShadowToast.getTextOfLatestToast());
        assertFalse(parts.isFinishing());
    }
}
