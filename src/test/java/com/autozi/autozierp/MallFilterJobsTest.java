/*
 * Exercises the filters of the maintenance goods list and of a car model's goods list against the
 * test server. These cover brand and attribute chips, the category drawer, and the car drawer with
 * its brands, series, models, general parts and history. Tests also check the inquiry each list
 * starts. Each test opens the list and waits for its goods, then taps filter views. It checks
 * through goodsSentWith for a goods request carrying the chosen value, or for the activity and
 * extras started next. Tapping a car in the history stores its id in the user preferences, so the
 * teardown clears that key along with the login.
 */
package com.autozi.autozierp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.autozi.commonwidget.HorizontalListView;
import com.autozi.commonwidget.pull2refresh.PullToRefreshListView;
import com.elleto.b2bautozimall.R;
import com.lanretor.MaintainGoodsListActivity;
import com.lanretor.slidingmenu.FilterBrandCarOneFragment;
import com.lanretor.slidingmenu.FilterBrandCarTwoFragment;
import com.lanretor.slidingmenu.FilterMallConditionAttrFragment;
import com.wellalix.CarModelGoodsListActivity;
import com.yy.common.util.YYUser;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import base.lib.util.NavigateUtils;
import jyj.home.inquiry.JyjInquiryActivity;
import jyj.home.inquiry.model.InquiryBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

/** The filters of the maintenance and car parts lists, against the stand-in (mall.md 35, 36, 37, 40, 41, 45). */
public class MallFilterJobsTest extends StandInJobTest {

    /**
     * Brand ids and names are comma-joined in step, so b1 is 博世 and b2 is 马勒; passed as brandData,
     * both become chips and brandId "b1,b2".
     */
    private static final String BRANDS = "{\"id\":\"b1,b2\",\"name\":\"博世,马勒\"}";
    /**
     * A keyword filter in the shape the keyWords extra takes, with the same word as id and name.
     */
    private static final String KEYWORD = "{\"key\":\"keyWords\",\"id\":\"刹车\",\"name\":\"刹车\"}";

    @After
    public void logout() {
        YYUser.getInstance().onLogout();
        // Clears the carModelId preference written when a history car is picked, so it does not
        // carry into later tests.
        YYUser.getUserPreferences().edit().putString("carModelId", "").apply();
    }

    private Activity openMaintenance(Intent intent) throws InterruptedException {
        // The store flag is added to every Intent passed in; the wait passes once a goods row
        // follows the header rows.
        Activity maintain = Robolectric.buildActivity(MaintainGoodsListActivity.class, intent.putExtra("isSpecStore", "0")).setup().get();
        ListView goods = ((PullToRefreshListView) maintain.findViewById(R.id.listview)).getRefreshableView();
        await(() -> goods.getAdapter().getCount() > goods.getHeaderViewsCount());
        return maintain;
    }

    private boolean goodsSentWith(String param, String value) {
        // A missing parameter reads as "", so goodsSentWith(p, "") also matches requests without
        // p; any goods request sent so far counts, not only the latest.
        return server.requests().stream().anyMatch(r -> r.path.endsWith("goodsList/goods.mpi") && value.equals(r.params.getOrDefault(param, "")));
    }

    /** Taps the chip showing the text. */
    private void tapChip(Activity list, String text) {
        // Chips are matched by building each adapter view and looking for the text; the first
        // match is clicked by its position.
        HorizontalListView chips = (HorizontalListView) list.findViewById(R.id.listview_filter);
        for (int i = 0; i < chips.getAdapter().getCount(); i++) {
            if (shows(chips.getAdapter().getView(i, null, chips), text)) {
                chips.performItemClick(null, i, i);
                return;
            }
        }
        // Throwing with the chip's text fails the test and names the chip that was not found.
        throw new AssertionError("no chip " + text);
    }

    @Test
    public void removingABrandChipAndResettingReloadTheMaintenanceList() throws Exception {
        Activity maintain = openMaintenance(new Intent().putExtra("brandData", BRANDS));
        // Both brands from the extra reach a load as "b1,b2".
        await(() -> goodsSentWith("brandId", "b1,b2"));

        // Tapping the 博世 chip removes b1, so the reload carries only "b2".
        tapChip(maintain, "博世");
        await(() -> goodsSentWith("brandId", "b2"));
        // Only requests after this point count, so the earlier loads that carried a brandId cannot
        // satisfy the reset check.
        int sent = server.requests().size();
        tapChip(maintain, "重置");
        // A list load may be sent twice (setRefreshing calls the refresh listener too): look past the brand's.
        await(() -> server.requests().stream().skip(sent).anyMatch(r -> r.path.endsWith("goodsList/goods.mpi") && "".equals(r.params.getOrDefault("brandId", ""))));
    }

    @Test
    public void anInquiryFromTheMaintenanceListCarriesTheKeyword() throws Exception {
        // The inquiry button turns the keyword into the first inquiry part and carries the car id
        // M1 from the carModel extra.
        Activity maintain = openMaintenance(new Intent().putExtra("keyWords", KEYWORD).putExtra("carModel", "{\"id\":\"M1\",\"name\":\"奥迪A4L\"}"));
        maintain.findViewById(R.id.tv_go_inquiry).performClick();
        Intent inquiry = shadowOf(maintain).getNextStartedActivity();
        assertEquals(JyjInquiryActivity.class.getName(), inquiry.getComponent().getClassName());
        ArrayList<?> goods = (ArrayList<?>) inquiry.getSerializableExtra(JyjInquiryActivity.INQUIRY_GOODS);
        assertEquals("刹车", ((InquiryBean) goods.get(0)).pjName);
        assertEquals("M1", inquiry.getStringExtra(JyjInquiryActivity.INQUIRY_CARMODEL_ID));
    }

    @Test
    public void aCategoryPickedInTheDrawerReloadsTheMaintenanceList() throws Exception {
        Activity maintain = openMaintenance(new Intent());
        // The category drawer asks goodsList/conditions.mpi with type 5 and shows two groups, the
        // second being 火花塞.
        maintain.findViewById(R.id.radio_select_category).performClick();
        shadowMainLooper().idle();
        ExpandableListView groups = (ExpandableListView) maintain.findViewById(R.id.menu_content_right).findViewById(R.id.listview_maintain);
        await(() -> groups.getExpandableListAdapter() != null && groups.getExpandableListAdapter().getGroupCount() == 2);
        settle(); // the drawer asks its categories twice
        assertEquals("5", request("goodsList/conditions.mpi").query.get("type"));
        assertTrue(shows(groups.getExpandableListAdapter().getGroupView(1, false, null, groups), "火花塞"));

        // Tapping group 1 loads its three children; child 0, held as all, is then picked and must
        // reload the goods with wearingCategoryId w8.
        groups.performItemClick(null, groups.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1)), 1);
        await(() -> groups.getExpandableListAdapter().getChildrenCount(1) == 3);
        View all = groups.getExpandableListAdapter().getChildView(1, 0, false, null, groups);
        groups.performItemClick(all, groups.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0)), 0);
        await(() -> goodsSentWith("wearingCategoryId", "w8"));
    }

    /** The maintenance list with the car drawer open on its brands. */
    private Activity openCarDrawer() throws InterruptedException {
        Activity maintain = openMaintenance(new Intent());
        maintain.findViewById(R.id.radio_select_carModel).performClick();
        shadowMainLooper().idle();
        ExpandableListView brands = (ExpandableListView) maintain.findViewById(R.id.common_model_all);
        await(() -> brands.getExpandableListAdapter().getGroupCount() == 1);
        return maintain;
    }

    /** Taps the text view under the view that shows the text. */
    private static boolean tap(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            // Returns performClick's result, which is false when the view has no click listener;
            // the search then goes on to later siblings.
            return view.performClick();
        }
        // Depth-first over children in index order; the first matching view whose click is handled
        // ends the search.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void aBrandInTheCarDrawerOpensItsSeries() throws Exception {
        Activity maintain = openCarDrawer();
        ExpandableListView brands = (ExpandableListView) maintain.findViewById(R.id.common_model_all);
        View audi = brands.getExpandableListAdapter().getChildView(0, 0, true, null, brands);
        assertTrue(shows(audi, "奥迪"));
        // Picking 奥迪 at group 0, child 0 shows the series fragment headed "查看奥迪全部车型", with 一汽奥迪 as
        // its first row.
        brands.performItemClick(audi, brands.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
        shadowMainLooper().idle();
        View series = find((FragmentActivity) maintain, FilterBrandCarOneFragment.class).getView();
        assertTrue(shows(series, "查看奥迪全部车型"));
        ListView rows = (ListView) series.findViewById(R.id.child_listview);
        assertTrue(shows(rows.getAdapter().getView(0, null, rows), "一汽奥迪"));
    }

    @Test
    public void aModelOfASeriesReloadsTheMaintenanceListWithThatCar() throws Exception {
        Activity maintain = openCarDrawer();
        ExpandableListView brands = (ExpandableListView) maintain.findViewById(R.id.common_model_all);
        View audi = brands.getExpandableListAdapter().getChildView(0, 0, true, null, brands);
        brands.performItemClick(audi, brands.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
        shadowMainLooper().idle();
        ListView rows = (ListView) find((FragmentActivity) maintain, FilterBrandCarOneFragment.class).getView().findViewById(R.id.child_listview);
        // Each series row holds a grid; tapping cell 0 of the first row asks
        // index/listCarModel.mpi for series cs1.
        GridView series = (GridView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.gridview);
        series.performItemClick(series.getAdapter().getView(0, null, series), 0, 0);
        shadowMainLooper().idle();
        ListView models = ((PullToRefreshListView) find((FragmentActivity) maintain, FilterBrandCarTwoFragment.class).getView().findViewById(R.id.listview)).getRefreshableView();
        int top = models.getHeaderViewsCount();
        // The models list has headers, so top + 2 means two entries: an all-models row at top and
        // model m1 at top + 1.
        await(() -> models.getAdapter().getCount() == top + 2);
        assertEquals("cs1", request("index/listCarModel.mpi").params.get("id"));
        assertTrue(shows(models.getAdapter().getView(top, null, models), "查询A4L全部车型"));

        // Picking model m1 reloads the goods for that car and adds the car's full name as a filter
        // chip.
        models.performItemClick(null, top + 1, top + 1);
        await(() -> goodsSentWith("carModelId", "m1"));
        assertTrue(shows(maintain.findViewById(R.id.listview_filter), "奥迪A4L 2018款 2.0T"));
    }

    @Test
    public void generalPartsInTheCarDrawerReloadTheListWithoutACar() throws Exception {
        Activity maintain = openCarDrawer();
        // General parts reload the list with isGeneral 1 and a 通用件 chip in place of a car.
        maintain.findViewById(R.id.cell_general).performClick();
        await(() -> goodsSentWith("isGeneral", "1"));
        assertTrue(shows(maintain.findViewById(R.id.listview_filter), "通用件"));
    }

    @Test
    public void theCarHistoryAsksForALogin() throws Exception {
        Activity maintain = openCarDrawer();
        // The history tab is a text inside magic_indicator found by its text; with no login it
        // starts the login screen and the history is never asked for.
        assertTrue(tap(maintain.findViewById(R.id.magic_indicator), "历史"));
        assertEquals(NavigateUtils.LOGIN_ACTIVITY, shadowOf(maintain).getNextStartedActivity().getComponent().getClassName());
        assertFalse(requested("index/listHistoryCarModel.mpi"));
    }

    @Test
    public void aCarFromTheHistoryFiltersTheListAndALongPressDeletesIt() throws Exception {
        SecondShopJobsTest.login();
        Activity maintain = openCarDrawer();
        assertTrue(tap(maintain.findViewById(R.id.magic_indicator), "历史"));
        ListView history = (ListView) maintain.findViewById(R.id.common_model_history);
        await(() -> history.getAdapter().getCount() > 0);
        assertTrue(shows(history.getAdapter().getView(0, null, history), "奥迪A4L 2018款"));

        // The long-click listener is called directly for row 0 with a null view.
        history.getOnItemLongClickListener().onItemLongClick(history, null, 0, 0);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("删除本条记录?", shadowOf(ask).getMessage().toString());
        // Confirming the prompt deletes history entry h1 and shows 已删除成功.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> ShadowToast.showedToast("已删除成功"));
        assertEquals("h1", request("index/delHistoryCarModel.mpi").params.get("id"));

        // A tap on row 0 then filters the goods by h1 and stores h1 as the carModelId preference,
        // which the teardown clears.
        history.performItemClick(null, 0, 0);
        await(() -> goodsSentWith("carModelId", "h1"));
        assertEquals("h1", YYUser.getUserPreferences().getString("carModelId", ""));
    }

    /** A car's parts list with the inquiry sheet open. */
    private Dialog openCarInquirySheet() throws InterruptedException {
        Intent intent = new Intent().putExtra("carModelId", "M1").putExtra("carModelName", "奥迪A4L 2018款")
                .putExtra("carStructure", "1").putExtra("result", "[\"前保险杠\"]").putExtra("pCode", "1").putExtra("isSpecStore", "0");
        Activity list = Robolectric.buildActivity(CarModelGoodsListActivity.class, intent).setup().get();
        // The inquiry button is tapped only after the first goods request has gone out; the sheet
        // is the latest dialog shown.
        await(() -> requested("goodsList/goods.mpi"));
        list.findViewById(R.id.tv_to_inquiry).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theCarInquirySheetSendsEveryCategoryWhenAllArePicked() throws Exception {
        Dialog sheet = openCarInquirySheet();
        ((CheckBox) sheet.findViewById(R.id.cb_all)).setChecked(true);
        // With all checked, the inquiry starts with both categories, 刹车片 then 减震器, and the sheet
        // closes.
        sheet.findViewById(R.id.tv_go_inquiry).performClick();
        // The start is read from the application's record of started activities rather than the
        // list's.
        Intent inquiry = shadowOf(RuntimeEnvironment.application).getNextStartedActivity();
        assertEquals(JyjInquiryActivity.class.getName(), inquiry.getComponent().getClassName());
        ArrayList<?> goods = (ArrayList<?>) inquiry.getSerializableExtra(JyjInquiryActivity.INQUIRY_GOODS);
        assertEquals(2, goods.size());
        assertEquals("刹车片", ((InquiryBean) goods.get(0)).pjName);
        assertEquals("减震器", ((InquiryBean) goods.get(1)).pjName);
        assertFalse(sheet.isShowing());
    }

    @Test
    public void theCarInquirySheetWantsACategory() throws Exception {
        Dialog sheet = openCarInquirySheet();
        // With no category checked the sheet only shows 请选择询价分类 and stays open.
        sheet.findViewById(R.id.tv_go_inquiry).performClick();
        assertEquals("请选择询价分类", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());
    }

    @Test
    public void clearingTheCarHistoryReloadsIt() throws Exception {
        SecondShopJobsTest.login();
        Activity maintain = openCarDrawer();
        tap(maintain.findViewById(R.id.magic_indicator), "历史");
        ListView history = (ListView) maintain.findViewById(R.id.common_model_history);
        // More than one row is awaited because the last row is tapped as the clear action.
        await(() -> history.getAdapter().getCount() > 1);
        history.performItemClick(null, history.getAdapter().getCount() - 1, 0);
        await(() -> ShadowToast.showedToast("清空成功"));
        assertTrue(requested("index/clearHistoryCarModel.mpi"));
        // The clear is followed by a reload of the history, making two history requests in total.
        await(() -> server.requests().stream().filter(r -> r.path.endsWith("index/listHistoryCarModel.mpi")).count() == 2);
    }

    @Test
    public void anAttributeValueFiltersTheMaintenanceListAndShowsAsAChip() throws Exception {
        Activity maintain = openMaintenance(new Intent());
        // Attribute names sit in a horizontal list; tapping 粘度 shows
        // FilterMallConditionAttrFragment with its values, the first of which is picked.
        HorizontalListView attributes = (HorizontalListView) maintain.findViewById(R.id.listview_strings);
        View viscosity = attributes.getAdapter().getView(0, null, attributes);
        assertTrue(shows(viscosity, "粘度"));
        attributes.performItemClick(viscosity, 0, 0);
        shadowMainLooper().idle();
        ListView values = (ListView) find((FragmentActivity) maintain, FilterMallConditionAttrFragment.class).getView().findViewById(R.id.lv_drawer);
        values.performItemClick(null, 0, 0);
        // The request carries the attribute as "粘度:1:5W-30," with a trailing comma, while the chip
        // shows it as "粘度:5W-30".
        await(() -> goodsSentWith("goodsAttribute", "粘度:1:5W-30,"));
        assertTrue(shows(maintain.findViewById(R.id.listview_filter), "粘度:5W-30"));
    }
}
