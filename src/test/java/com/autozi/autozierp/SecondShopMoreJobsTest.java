/*
 * Drives the shop's goods list, search screen and inquiry form through Robolectric against the
 * test server, checking which requests the screens send and which screens they start. Helpers open
 * each screen from an intent: openList waits for the first row, openSearch picks a search mode,
 * and openInquiry logs in and writes a kept car. The tests then click views and read the server's
 * recorded requests, with all and listRequest picking out the n-th goods list request. settle
 * draws the window repeatedly while advancing the main looper, so a drawer has finished sliding
 * before its contents are searched. The user settings outlive each test, so the @After method
 * removes the car keys and logs out, and openInquiry always writes the car id.
 */
package com.autozi.autozierp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.autozi.autozierp.server.StandInServer;
import com.autozi.commonwidget.pull2refresh.PullToRefreshBase;
import com.autozi.commonwidget.pull2refresh.PullToRefreshRecyclerViewEmptySupport;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import jyj.goods.info.JyjGoodsInfoAcrivity;
import jyj.goods.list.JyjGoodsListActivity;
import jyj.goods.list.bean.FilterBean;
import jyj.home.JyjMainActivity;
import jyj.home.inquiry.JyjInquiryActivity;
import jyj.home.inquiry.model.InquiryBean;
import jyj.home.search.JyjSearchActivity;

import static com.autozi.autozierp.SecondShopJobsTest.textView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

/** More second shop jobs against the stand-in (catalogue jyj-shop.md): goods list and filters, search, the inquiry form. */
@Config(qualifiers = "h1500dp") // the bare stand-in layouts stack every view; the lists need room
public class SecondShopMoreJobsTest extends StandInJobTest {

    /**
     * Runs after every test. It removes each car key the inquiry form may keep and then logs out,
     * so the next test starts as a guest with no car.
     */
    @After
    public void logout() {
        // The car the inquiry keeps lives in the user settings, whose handle outlives the test.
        YYUser.getUserPreferences().edit().remove("carModelId").remove("carModelName").remove("carModelImg")
                .remove("carModelType").remove("carModelCode").apply();
        YYUser.getInstance().onLogout();
    }

    /**
     * Gives every recorded request whose path ends with the suffix, in the order the server
     * recorded them. Matching on the suffix lets callers pass a short path without the host or
     * prefix.
     */
    private List<StandInServer.Request> all(String path) {
        return server.requests().stream().filter(r -> r.path.endsWith(path)).collect(Collectors.toList());
    }

    /**
     * Starts the goods list as a keyword search; the searchData extra is JSON with name, key and
     * type. The list is returned only once the first goods row's name shows, so each list test
     * begins after the first list request has been answered.
     */
    private Activity openList() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JyjGoodsListActivity.class)
                .putExtra("searchData", "{\"name\":\"刹车片\",\"key\":\"keyWords\",\"type\":0}");
        Activity list = Robolectric.buildActivity(JyjGoodsListActivity.class, intent).setup().get();
        // laidOut runs inside the polled condition, so each check searches the view tree as it
        // stands after the latest answer.
        await(() -> shows(laidOut(list.getWindow().getDecorView()), "前刹车片"));
        return list;
    }

    /** Draws the screen while time passes, so a drawer's slide runs to its end. */
    private static void settle(Activity activity) {
        // The bitmap-backed canvas is only a target to draw into; its pixels are never read.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        // 40 rounds of 20 ms advance the main looper by 800 ms in all, and the window is drawn
        // once before each step.
        for (int i = 0; i < 40; i++) {
            laidOut(activity.getWindow().getDecorView()).draw(canvas);
            shadowMainLooper().idleFor(Duration.ofMillis(20));
        }
    }

    /** Waits for the n-th goods list request and gives it. */
    private StandInServer.Request listRequest(int n) throws InterruptedException {
        // n counts from 1, and request 1 is the one openList already waited for, so listRequest(2)
        // is the first request the test's own action caused. get(n - 1) turns that count into a
        // list index.
        await(() -> all("api/mall/goods/ajaxlist").size() >= n);
        return all("api/mall/goods/ajaxlist").get(n - 1);
    }

    @Test // A row opens the detail; its cart icon puts the goods in the guest cart
    public void listRowOpensTheDetailAndItsCartIconAddsTheGoods() throws Exception {
        Activity list = openList();
        // findViewById returns the first matching view, so this click and the row click below both
        // act on the first row.
        list.findViewById(R.id.iv_add_cart).performClick();
        // Idling runs the posted work so that the add-to-cart toast exists before it is read.
        shadowMainLooper().idle();
        assertEquals("成功加入进货单", ShadowToast.getTextOfLatestToast());
        list.findViewById(R.id.layout_goods_item).performClick();
        // getNextStartedActivity only gives the recorded intent; the detail screen is never built,
        // so only its class and its goodsId extra are checked.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(JyjGoodsInfoAcrivity.class.getName(), next.getComponent().getClassName());
        assertEquals("g1", next.getStringExtra("goodsId"));
    }

    @Test // Pulling up adds the next page while there is one
    public void pullUpAddsTheNextPage() throws Exception {
        Activity list = openList();
        PullToRefreshRecyclerViewEmptySupport goods = (PullToRefreshRecyclerViewEmptySupport) list.findViewById(R.id.recycle_view);
        ((PullToRefreshBase.OnRefreshListener2) list).onPullUpToRefresh(goods);
        // The list activity is its own refresh listener, so calling onPullUpToRefresh directly
        // replaces the gesture, and the second list request must ask for page 2.
        assertEquals("2", listRequest(2).query.get("pageNo"));
        // Once the second page is answered, the adapter must hold 2 items, the first page's row
        // plus the new one.
        await(() -> goods.getRefreshableView().getAdapter().getItemCount() == 2);
    }

    @Test
    public void changeListSwitchesToTheGridAndKeepsIt() throws Exception {
        Activity list = openList();
        // The switch takes effect at once: the layout manager and the saved listType are checked
        // right after the click, with no wait.
        list.findViewById(R.id.tv_change_list).performClick();
        RecyclerView rv = ((PullToRefreshRecyclerViewEmptySupport) list.findViewById(R.id.recycle_view)).getRefreshableView();
        assertTrue(rv.getLayoutManager() instanceof GridLayoutManager);
        // listType 1 is kept in the app preferences, which is what lets the grid outlast this
        // screen.
        assertEquals(1, YYApplication.getAppPreferences().getInt("listType", 0));
    }

    @Test // Price sort goes up then down; reset sends the plain list again
    public void priceSortTogglesAndResetClearsEverything() throws Exception {
        Activity list = openList();
        list.findViewById(R.id.tv_price).performClick();
        // The first tap on price asks for Orderby 1, and the second tap asks for Orderby 2. Each
        // tap sends a new list request, counted after the one openList waited for.
        assertEquals("1", listRequest(2).query.get("Orderby"));
        list.findViewById(R.id.tv_price).performClick();
        assertEquals("2", listRequest(3).query.get("Orderby"));
        list.findViewById(R.id.btn_clear).performClick();
        // btn_clear resets sort, keyword and page together. Although the list was opened with a
        // keyword, Orderby and keywords go out empty and pageNo goes back to 1.
        assertEquals("", listRequest(4).query.get("Orderby"));
        assertEquals("", listRequest(4).query.get("keywords"));
        assertEquals("1", listRequest(4).query.get("pageNo"));
    }

    @Test // The quality chosen shows as a chip; tapping the chip drops the filter
    public void qualityDropdownFiltersByProductTypeUntilItsChipIsTapped() throws Exception {
        Activity list = openList();
        list.findViewById(R.id.tv_goods_type).performClick();
        // textView finds the dropdown's row by its text, and performItemClick on the row's parent
        // ListView simulates choosing it at position 0.
        View row = textView(laidOut(list.getWindow().getDecorView()), "原厂");
        ((ListView) row.getParent()).performItemClick(row, 0, 0);
        // The chosen quality goes out as productType 30 on the next list request.
        assertEquals("30", listRequest(2).query.get("productType"));
        // Chosen filters show as chips in listview_filter. Tapping the chip drops the filter, so
        // the following request sends an empty productType.
        android.widget.AdapterView<?> chips = (android.widget.AdapterView<?>) list.findViewById(R.id.listview_filter);
        View chip = textView(laidOut(chips), "原厂");
        chips.performItemClick(chip, 0, 0);
        assertEquals("", listRequest(3).query.get("productType"));
    }

    @Test
    public void areaPickerFiltersByTheChosenArea() throws Exception {
        Activity list = openList();
        list.findViewById(R.id.tv_select_area).performClick();
        // The area picker is the latest Dialog. Confirming it without scrolling accepts whatever
        // it shows first, and that area goes out as a1.
        Dialog picker = ShadowDialog.getLatestDialog();
        textView(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals("a1", listRequest(2).query.get("areaId"));
        // The chosen area's name replaces the label on the area tab.
        assertTrue(shows(list.findViewById(R.id.tv_select_area), "北京"));
    }

    @Test
    public void categoryDrawerFiltersByTheChosenSubCategory() throws Exception {
        Activity list = openList();
        list.findViewById(R.id.tv_select_category).performClick();
        // The categories sit in a drawer; settle runs its slide so that the rows are laid out
        // before the text wait.
        settle(list);
        await(() -> shows(laidOut(list.getWindow().getDecorView()), "制动系统"));
        ExpandableListView categories = (ExpandableListView) list.findViewById(R.id.listview_maintain);
        // Clicking the first group at position 0 makes the list request its children by that
        // group's id. The wait for 3 rows tells when those children have been added.
        categories.performItemClick(categories.getChildAt(0), 0, 0);
        await(() -> laidOut(list.getWindow().getDecorView()) != null && categories.getChildCount() == 3);
        assertEquals("c1", request("api/jyj/getCategoryByParentId").query.get("parentId"));
        // Position 2 is the last of the three rows. Choosing it filters the list by category c11
        // and closes the drawer, so settle runs again before request 2 is read.
        categories.performItemClick(categories.getChildAt(2), 2, 0);
        settle(list);
        assertEquals("c11", listRequest(2).query.get("categoryId"));
        assertTrue(shows(list.findViewById(R.id.tv_select_category), "刹车片"));
    }

    @Test // A hot brand in the car drawer filters the list by that brand
    public void hotBrandInTheCarDrawerFiltersByThatBrand() throws Exception {
        Activity list = openList();
        list.findViewById(R.id.tv_select_car).performClick();
        settle(list);
        await(() -> shows(laidOut(list.findViewById(R.id.menu_content_right)), "大众"));
        View cell = textView(list.findViewById(R.id.menu_content_right), "大众");
        // The brand's text sits inside the cell layout, so the loop climbs parents until it
        // reaches the GridView's direct child, the view performItemClick expects.
        while (!(cell.getParent() instanceof android.widget.GridView)) {
            cell = (View) cell.getParent();
        }
        android.widget.GridView hot = (android.widget.GridView) cell.getParent();
        // getPositionForView gives the cell's adapter position, so the click reports this brand
        // wherever it sits in the grid.
        hot.performItemClick(cell, hot.getPositionForView(cell), 0);
        settle(list);
        // The brand goes out as carLogoId, and its name replaces the label on the car tab.
        assertEquals("78", listRequest(2).query.get("carLogoId"));
        assertTrue(shows(list.findViewById(R.id.tv_select_car), "大众"));
    }

    @Test
    public void searchBarOpensTheSearchScreenInTheCurrentMode() throws Exception {
        Activity list = openList();
        list.findViewById(R.id.layout_search).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(JyjSearchActivity.class.getName(), next.getComponent().getClassName());
        // The search screen gets the list's current mode as selectedItemPosition. The default of
        // -1 makes a missing extra fail rather than pass as 0.
        assertEquals(0, next.getIntExtra("selectedItemPosition", -1));
        // The list finishes itself when it hands over to the search screen.
        assertTrue(list.isFinishing());
    }

    /**
     * Builds the search screen straight in a mode. The tests below use mode 0 for keyword search
     * and mode 1 for VIN search.
     */
    private Activity openSearch(int mode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JyjSearchActivity.class).putExtra("selectedItemPosition", mode);
        return Robolectric.buildActivity(JyjSearchActivity.class, intent).setup().get();
    }

    @Test
    public void keywordSearchOpensTheGoodsListAndKeepsTheWordInHistory() {
        Activity search = openSearch(0);
        EditText box = (EditText) search.findViewById(R.id.et_search);
        box.setText("刹车片");
        // onEditorAction with IME_ACTION_SEARCH is how the keyboard's search key reaches the
        // screen.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(JyjGoodsListActivity.class.getName(), next.getComponent().getClassName());
        // Keyword search passes a serialized FilterBean under datas, not the searchData JSON that
        // suggestions and hot words pass.
        FilterBean datas = (FilterBean) next.getSerializableExtra("datas");
        assertEquals("keyWords", datas.key);
        assertEquals("刹车片", datas.content);
        // History is stored in the app preferences under myJyjSearch. contains is used because the
        // stored text holds more than the word itself.
        assertTrue(YYApplication.getAppPreferences().getString("myJyjSearch", "").contains("刹车片"));
        assertTrue(search.isFinishing());
    }

    @Test
    public void offlineSearchOpensNothing() {
        Activity search = openSearch(0);
        // With no active network the screen's connection check fails, so it shows the network
        // toast and starts nothing.
        shadowOf((android.net.ConnectivityManager) search.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        EditText box = (EditText) search.findViewById(R.id.et_search);
        box.setText("刹车片");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请检查当前网络连接", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void vinSearchNeedsSeventeenCharacters() {
        Activity search = openSearch(1);
        EditText box = (EditText) search.findViewById(R.id.et_search);
        // Six characters is short of the 17 a VIN needs, so the screen refuses with a toast before
        // starting anything.
        box.setText("LFV123");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入正确的17位VIN码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void typingShowsSuggestionsAndOneOpensTheListInThatCategory() throws Exception {
        Activity search = openSearch(0);
        ((EditText) search.findViewById(R.id.et_search)).setText("刹车");
        ListView suggestions = (ListView) search.findViewById(R.id.listview_key);
        // Typing alone triggers the suggestion request. The wait ends when the row offering a
        // search in the matching category is drawn.
        await(() -> shows(laidOut(search.getWindow().getDecorView()), "在刹车片分类中搜索"));
        assertEquals("刹车", request("api/jyj/getSearchFacetData").query.get("keyWord"));
        // The first row is that category suggestion. Instead of a keyword, it sends searchData
        // with key category and the category's id.
        suggestions.performItemClick(suggestions.getChildAt(0), 0, 0);
        Intent next = shadowOf(search).getNextStartedActivity();
        assertTrue(next.getStringExtra("searchData").contains("\"key\":\"category\""));
        assertTrue(next.getStringExtra("searchData").contains("\"id\":\"c11\""));
    }

    @Test // A hot word opens the list and goes into history; clearing history empties it
    public void hotWordOpensTheListAndHistoryCanBeCleared() {
        Activity search = openSearch(0);
        // The tree is laid out first, so the hot-word grid has child views for getChildAt.
        laidOut(search.getWindow().getDecorView());
        // The hot-word grid is found inside the history list's view tree, by id under
        // R.id.listview.
        android.widget.GridView hot = (android.widget.GridView) search.findViewById(R.id.listview).findViewById(R.id.gridview);
        hot.performItemClick(hot.getChildAt(0), 0, 0);
        Intent next = shadowOf(search).getNextStartedActivity();
        assertTrue(next.getStringExtra("searchData").contains("机油"));
        assertTrue(YYApplication.getAppPreferences().getString("myJyjSearch", "").contains("机油"));

        // A second search screen reads the history the first one saved, which now includes the row
        // for deleting history.
        Activity again = openSearch(0);
        laidOut(again.getWindow().getDecorView());
        ListView history = (ListView) again.findViewById(R.id.listview);
        View clear = textView(history, "删除历史");
        // The delete row is clicked as a list item at its own position. Afterwards, history is
        // stored as an empty JSON array and a success toast shows.
        history.performItemClick(clear, history.getPositionForView(clear), 0);
        assertEquals("[]", YYApplication.getAppPreferences().getString("myJyjSearch", ""));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    /** The inquiry form as the shop's main screen opens it, logged in, with a car kept from before. */
    static Activity openInquiry(boolean withCar) {
        // login comes from SecondShopJobsTest, so the form opens for a logged-in user.
        SecondShopJobsTest.login();
        // The user settings handle is kept across tests, so the car is always set or cleared here.
        YYUser.getUserPreferences().edit().putString("carModelId", withCar ? "m1" : "").putString("carModelName", "奥迪A4L").apply();
        JyjMainActivity shop = Robolectric.buildActivity(JyjMainActivity.class).setup().get();
        // The inquiry tab starts JyjInquiryActivity rather than hosting the form. The form is
        // built from that exact intent, so any extras the main screen adds arrive too.
        shop.findViewById(R.id.rb_jyj_inquiry).performClick();
        Intent next = shadowOf(shop).getNextStartedActivity();
        assertEquals(JyjInquiryActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(JyjInquiryActivity.class, next).setup().get();
    }

    /** Opens the part search from the form and hands back the parts it returns (request 1000). */
    private void addParts(Activity inquiry, String... names) {
        // The add button opens the inquiry package's own JyjSearchActivity, not the goods search
        // imported above.
        inquiry.findViewById(R.id.layout_add).performClick();
        Intent search = shadowOf(inquiry).getNextStartedActivity();
        assertEquals(jyj.home.inquiry.JyjSearchActivity.class.getName(), search.getComponent().getClassName());
        ArrayList<InquiryBean> parts = new ArrayList<>();
        for (String name : names) {
            // Each part is a new InquiryBean built from "0" and the given name.
            parts.add(new InquiryBean("0", name));
        }
        // receiveResult hands the parts back under choosePj as if the part search had returned
        // them. The part search itself is never built.
        shadowOf(inquiry).receiveResult(search, Activity.RESULT_OK,
                new Intent().putExtra("choosePj", parts));
    }

    @Test // Parts added, VIN typed, quality and invoice chosen, submit sends them; the quote opens
    public void inquirySubmitSendsCarPartsAndChoicesThenOpensTheQuote() throws Exception {
        Activity inquiry = openInquiry(true);
        addParts(inquiry, "刹车片", "机油滤清器");
        // The part count label confirms that both parts were added.
        assertTrue(shows(inquiry.findViewById(R.id.tv_pj), "共询价2种配件"));
        ((android.widget.CompoundButton) inquiry.findViewById(R.id.rb_yc)).setChecked(true);
        ((android.widget.RadioButton) inquiry.findViewById(R.id.rb_no_need)).setChecked(true);
        ((EditText) inquiry.findViewById(R.id.et_vin)).setText("LFV2A21K6F3000001");
        inquiry.findViewById(R.id.tv_submit).performClick();
        await(() -> requested("submitAskOrder"));
        StandInServer.Request sent = request("submitAskOrder");
        // The typed VIN goes out as typed, and carModelId comes from the car openInquiry kept.
        assertEquals("LFV2A21K6F3000001", sent.params.get("vin"));
        assertEquals("m1", sent.params.get("carModelId"));
        assertEquals("刹车片,机油滤清器", sent.params.get("productNames"));
        // Part names are joined with commas, and amounts of 1,1 show that each added part starts
        // at quantity 1.
        assertEquals("1,1", sent.params.get("amounts"));
        // The checked quality goes out as goodsType 30 with a trailing comma. assignType is 1
        // here, where no supplier was chosen, against 2 in the supplier test.
        assertEquals("30,", sent.params.get("goodsType"));
        assertEquals("0", sent.params.get("invoice"));
        assertEquals("1", sent.params.get("assignType"));

        // The request's progress dialog shows first; the answer's dialog has the look button.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_look) != null);
        // The look button on the answer's dialog opens the quote with the order id that submit
        // returned.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_look).performClick();
        Intent quote = shadowOf(inquiry).getNextStartedActivity();
        assertEquals("AO0001", quote.getStringExtra("askOrderId"));
    }

    @Test // With the car cleared, no adding parts and no submit
    public void inquiryWithoutACarSendsNothing() {
        // The form starts with a car so that a part can be added. tv_del then clears the car,
        // after which adding and submitting are both refused with the same toast.
        Activity inquiry = openInquiry(true);
        addParts(inquiry, "刹车片");
        inquiry.findViewById(R.id.tv_del).performClick();
        inquiry.findViewById(R.id.layout_add).performClick();
        assertEquals("请选择车型", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(inquiry).getNextStartedActivity());
        inquiry.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择车型", ShadowToast.getTextOfLatestToast());
        assertFalse(requested("submitAskOrder"));
    }

    @Test // A blank part name stops the submit; removing the part empties the form
    public void blankPartNameStopsTheSubmitAndTheRemovedPartLeavesTheFormEmpty() {
        Activity inquiry = openInquiry(true);
        // A name made only of a space counts as blank, so submit stops with the part name toast.
        addParts(inquiry, " ");
        inquiry.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入配件名称", ShadowToast.getTextOfLatestToast());
        assertFalse(requested("submitAskOrder"));
        // Removing the only part shows the empty layout again.
        inquiry.findViewById(R.id.tv_pj_del).performClick();
        assertEquals(View.VISIBLE, inquiry.findViewById(R.id.layout_empty).getVisibility());
    }

    @Test
    public void scannedVinLooksUpTheCar() throws Exception {
        // The form starts with no car, so the scan is what supplies one.
        Activity inquiry = openInquiry(false);
        inquiry.findViewById(R.id.tv_scan).performClick();
        Intent scan = shadowOf(inquiry).getNextStartedActivity();
        assertEquals("JyjInquiry", scan.getStringExtra("scan_type"));
        // The scan result is JSON whose id is the VIN. The form sends it to
        // getCarModelListByVin.mpi and shows the model name that comes back.
        shadowOf(inquiry).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("scan_result", "{\"id\":\"LFV2A21K6F3000001\"}"));
        await(() -> shows(inquiry.findViewById(R.id.tv_carType), "奥迪A4L 2018款 2.0T"));
        assertEquals("LFV2A21K6F3000001", request("getCarModelListByVin.mpi").params.get("vin"));
    }

    @Test // Named suppliers chosen in the drawer go with the inquiry
    public void chosenSuppliersGoWithTheInquiry() throws Exception {
        Activity inquiry = openInquiry(true);
        addParts(inquiry, "刹车片");
        inquiry.findViewById(R.id.layout_seller).performClick();
        // Idling lets the supplier drawer open before its radio button is tapped.
        shadowMainLooper().idle();
        // rb_seller_2 switches to named suppliers, which requests the user's suppliers for the
        // part's name.
        inquiry.findViewById(R.id.rb_seller_2).performClick();
        await(() -> shows(laidOut(inquiry.getWindow().getDecorView()), "北京汽配城"));
        assertEquals("刹车片", request("getUserSupplier.mpi").query.get("productName"));
        ((RecyclerView) inquiry.findViewById(R.id.rv_seller)).getChildAt(1).performClick();
        // Confirming one ticked supplier changes the label. Submit then sends assignType 2 with
        // that supplier's id.
        inquiry.findViewById(R.id.tv_confirm).performClick();
        assertTrue(shows(inquiry.getWindow().getDecorView(), "已指定1家供应"));
        inquiry.findViewById(R.id.tv_submit).performClick();
        await(() -> requested("submitAskOrder"));
        assertEquals("2", request("submitAskOrder").params.get("assignType"));
        assertEquals("s1", request("submitAskOrder").params.get("assignSupplierId"));
    }

    @Test // A part's OE, note, quantity and uploaded photo go with the inquiry
    public void partDetailsAndPhotoGoWithTheInquiry() throws Exception {
        Activity inquiry = openInquiry(true);
        addParts(inquiry, "刹车片");
        ((EditText) inquiry.findViewById(R.id.et_oe)).setText("OE123");
        ((EditText) inquiry.findViewById(R.id.et_remark)).setText("前轮");
        ((android.view.ViewGroup) inquiry.findViewById(R.id.hpicker_pj_num)).getChildAt(2).performClick();
        // iv_camera1 is the first part's first photo slot. The picker's result names part position
        // 0 and slot img1.
        inquiry.findViewById(R.id.iv_camera1).performClick();
        Intent pick = shadowOf(inquiry).getNextStartedActivity();
        java.io.File photo = java.io.File.createTempFile("part", ".jpg");
        // The temp file gives the result a real path and URI, which the upload to addPhoto reads.
        shadowOf(inquiry).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("imagePath", photo.getPath())
                .putExtra("imageUri", "file://" + photo.getPath()).putExtra("pj_position", 0).putExtra("pj_img", "img1"));
        // The slot's delete icon turning visible marks the photo as attached.
        await(() -> inquiry.findViewById(R.id.iv_del1).getVisibility() == View.VISIBLE);
        assertTrue(requested("addPhoto"));
        inquiry.findViewById(R.id.tv_submit).performClick();
        await(() -> requested("submitAskOrder"));
        StandInServer.Request sent = request("submitAskOrder");
        assertEquals("OE123", sent.params.get("oes"));
        assertEquals("前轮", sent.params.get("notes"));
        // After child 2 of the quantity picker was clicked, the part's amount goes out as 2.
        assertEquals("2", sent.params.get("amounts"));
        // imgs holds three slots for the part; the uploaded one carries the server's path and the
        // empty ones are sent as the text null.
        assertEquals("img/p1.jpg,null,null", sent.params.get("imgs"));
    }

    @Test // With a car the chat button asks which service group serves it, as the chat needs it
    public void chatButtonAsksTheServiceGroupForTheCar() throws Exception {
        openInquiry(true);
        // The chat button is the app-wide floating view, not a view of the form, yet it sends the
        // car id the form keeps.
        YYApplication.getFloatView().performClick();
        await(() -> requested("getXnGroupIdByCarModelId.mpi"));
        assertEquals("m1", request("getXnGroupIdByCarModelId.mpi").params.get("carModelId"));
    }

    @Test
    public void chatButtonWithoutACarAsksForOne() {
        openInquiry(false);
        // Without a car id the chat button shows the VIN or car toast and sends no group lookup.
        YYApplication.getFloatView().performClick();
        assertEquals("请填写VIN或选择车型", ShadowToast.getTextOfLatestToast());
        assertFalse(requested("getXnGroupIdByCarModelId.mpi"));
    }
}
