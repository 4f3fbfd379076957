/*
 * Tests the rotating-car diagram on each screen that hosts it: the inquiry form's part search, the
 * car-model screen and the data tab of the main activity. Each test builds its host and waits
 * through diagram until the frames are loaded and the picture placed. circle then feeds a
 * synthetic closed finger stroke, and the test checks the started intent, its extras and the
 * request the server received. Result flows are completed by hand with receiveResult, for example
 * relaying the search's result intent back to the inquiry form. The @After hook clears the saved
 * car from the user preferences and logs out, because several tests seed those keys or set them by
 * a scan.
 */
package com.autozi.autozierp;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.SeekBar;

import com.MainActivity;
import com.VoiceRegActivity;
import com.autozi.autozierp.server.StandInServer;
import com.data.CarDataQueryFragment;
import com.data.QueryResultActivity;
import com.elleto.b2bautozimall.R;
import com.scan.ORCCameraActivity;
import com.wellalix.CarModelActivity;
import com.wellalix.CarModelGoodsListActivity;
import com.wellalix.CarPartsListActivity;
import com.yy.common.util.YYUser;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import jyj.home.inquiry.JyjSearchActivity;
import jyj.home.inquiry.JyjSearchFragment;
import jyj.home.inquiry.model.InquiryBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

/** The rotating-car diagram and its hosts (jyj-shop.md F4/F5, mall.md 46, elnelin.md 56/57); its frames need ShadowFileImageView. */
public class CarDiagramJobsTest extends StandInJobTest {

    @After
    public void forgetCar() {
        // Removes all five saved-car keys; tests seed carModelId and related keys and a scanned
        // VIN writes them, so a leftover car would be restored by the next test's screen.
        YYUser.getUserPreferences().edit().remove("carModelId").remove("carModelName").remove("carModelImg")
                .remove("carModelType").remove("carModelCode").apply();
        YYUser.getInstance().onLogout();
    }

    /** The screen once its frames are unzipped and the picture has been placed (1 s later). */
    private View diagram(Activity host) throws InterruptedException {
        View root = host.getWindow().getDecorView();
        SeekBar seek = root.findViewById(R.id.seek_bar);
        // The wait ends only once the frames are known, so setting a progress before this would be
        // clamped to the SeekBar's old maximum.
        await(() -> seek.getMax() == 3); // the asset's four frames (a SeekBar starts at 100)
        // Moving to a frame within 0..3 prompts the view to place its picture; advancing the
        // looper two seconds runs that delayed placement with time to spare.
        seek.setProgress(2);
        shadowMainLooper().idleFor(Duration.ofSeconds(2));
        return root;
    }

    /** A closed stroke around (cx, cy), as a finger draws it. */
    private static void circle(View view, float cx, float cy) {
        // All events share downTime t and their eventTime rises with the angle, so the view sees
        // one continuous gesture.
        long t = SystemClock.uptimeMillis();
        // The stroke starts on the circle's right edge at angle 0, with a radius of 150 px.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx + 150, cy, 0));
        // Twelve steps of 30 degrees; at a = 360 the point returns to the start and is sent as
        // ACTION_UP, closing the loop. For example, at a = 90 the point is (cx, cy + 150), because
        // screen y grows downward.
        for (int a = 30; a <= 360; a += 30) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + a, a == 360 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE,
                    (float) (cx + 150 * Math.cos(Math.toRadians(a))), (float) (cy + 150 * Math.sin(Math.toRadians(a))), 0));
        }
    }

    private static void circleMiddle(View view) {
        // Centres the stroke on the view's laid-out size; a view with zero width and height would
        // draw it around the origin.
        circle(view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /**
     * Kept so the search's result can later be handed back to the inquiry with the same intent,
     * which receiveResult uses to find the request.
     */
    private Intent searchIntent;

    /** The part search as the inquiry form opens it (layout_add, request 1000). */
    private JyjSearchActivity openPartSearch(Activity inquiry) {
        inquiry.findViewById(R.id.layout_add).performClick();
        ShadowActivity.IntentForResult started = shadowOf(inquiry).getNextStartedActivityForResult();
        // Request code 1000 ties the search to the form; the result is later delivered through
        // searchIntent, which carries it.
        assertEquals(1000, started.requestCode);
        searchIntent = started.intent;
        // Drops what the shop and the form started before it.
        shadowOf(inquiry).clearNextStartedActivities();
        // Built from the intent the form started, so the search gets the form's extras, such as
        // the current car.
        return Robolectric.buildActivity(JyjSearchActivity.class, searchIntent).setup().get();
    }

    @Test // A circle opens the car's parts list; its choice comes back to the form
    public void aCircleOnTheDiagramAddsTheCircledPartsToTheInquiry() throws Exception {
        Activity inquiry = SecondShopMoreJobsTest.openInquiry(true);
        JyjSearchActivity search = openPartSearch(inquiry);
        // The stroke goes on the paint view over the diagram, drawn only after diagram has placed
        // the picture.
        circleMiddle(diagram(search).findViewById(R.id.paint_view));

        ShadowActivity.IntentForResult parts = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(CarPartsListActivity.class.getName(), parts.intent.getComponent().getClassName());
        assertEquals(2000, parts.requestCode);
        // The parts list gets the car m1, carStructure 2 and pCode 3; result is checked only as
        // non-empty.
        assertEquals("m1", parts.intent.getStringExtra("carModelId"));
        assertEquals("2", parts.intent.getStringExtra("carStructure"));
        assertEquals("3", parts.intent.getStringExtra("pCode"));
        assertTrue(parts.intent.getBooleanExtra("isInquiry", false));
        assertTrue(parts.intent.getStringExtra("result").length() > 0);

        ArrayList<InquiryBean> chosen = new ArrayList<>();
        chosen.add(new InquiryBean("p1", "前保险杠"));
        // Hands back a one-part list as the parts list would. Robolectric does not pass results
        // between activities, so the finished search's own result is relayed to the form by hand
        // on the next lines.
        shadowOf(search).receiveResult(parts.intent, Activity.RESULT_OK,
                new Intent().putExtra("choosePj", chosen).putExtra("from", "carparts"));
        assertTrue(search.isFinishing());
        shadowOf(inquiry).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // The single chosen part shows on the form as a count of one.
        assertTrue(shows(inquiry.findViewById(R.id.tv_pj), "共询价1种配件"));
    }

    @Test // The chassis tab has its own picture; a circle off the picture is refused
    public void theChassisTabCirclesItsPartsAndACircleOffThePictureIsRefused() throws Exception {
        JyjSearchActivity search = openPartSearch(SecondShopMoreJobsTest.openInquiry(true));
        View root = diagram(search);
        // Choosing the chassis tab reveals its own drawing layer; the idle lets it lay out before
        // a stroke is sent.
        root.findViewById(R.id.rb_bottom_car).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.draw_layout).getVisibility());
        shadowMainLooper().idle();
        View chassis = root.findViewById(R.id.paintView1);

        // A stroke centred far outside the view misses the picture, so the screen shows a toast
        // and starts nothing.
        circle(chassis, -1000, -1000);
        assertEquals("请在规定区域画圈！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());

        circleMiddle(chassis);
        // The circle on the chassis picture opens the same parts list as the outer body does.
        Intent parts = shadowOf(search).getNextStartedActivity();
        assertEquals(CarPartsListActivity.class.getName(), parts.getComponent().getClassName());
        assertTrue(parts.getStringExtra("result").length() > 0);
    }

    @Test // A typed or spoken keyword opens the parts list; an empty one is refused
    public void aKeywordTypedOrSpokenOpensThePartsList() throws Exception {
        JyjSearchActivity search = openPartSearch(SecondShopMoreJobsTest.openInquiry(true));
        EditText keyword = search.findViewById(R.id.et_search);
        // A search action on the empty field is refused with a toast, and no parts list is
        // started.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入配件名称", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivityForResult());

        search.findViewById(R.id.iv_voice).performClick();
        ShadowActivity.IntentForResult voice = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(VoiceRegActivity.class.getName(), voice.intent.getComponent().getClassName());
        // The recognised text in resultText becomes the keyword; the parts list then opens for a
        // result with the same request code 2000 as the circle path.
        shadowOf(search).receiveResult(voice.intent, Activity.RESULT_OK, new Intent().putExtra("resultText", "刹车片"));
        ShadowActivity.IntentForResult parts = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(CarPartsListActivity.class.getName(), parts.intent.getComponent().getClassName());
        assertEquals("刹车片", parts.intent.getStringExtra("keyword"));
        assertEquals(2000, parts.requestCode);
    }

    @Test // A typed name finds parts; a tapped one comes with its OE; confirm hands the list to the form
    public void aPartFoundByNameIsAddedWithItsOeAndConfirmedToTheForm() throws Exception {
        Activity inquiry = SecondShopMoreJobsTest.openInquiry(true);
        JyjSearchActivity search = openPartSearch(inquiry);
        // Switches to the name-search tab by its indicator label; the idle lets the fragment
        // create its view.
        SecondShopJobsTest.textView(search.findViewById(R.id.magicIndicator), "搜索配件").performClick();
        shadowMainLooper().idle();
        View page = laidOut(find(search, JyjSearchFragment.class).getView());
        EditText name = page.findViewById(R.id.et_search);
        name.requestFocus();
        name.setText("刹车");
        RecyclerView found = page.findViewById(R.id.rv_pj_search);
        // Typing starts the listProduct lookup; the wait ends when two results are listed, and the
        // query carries the typed name and the current car m1.
        await(() -> found.getAdapter().getItemCount() == 2);
        assertEquals("刹车", request("listProduct").query.get("productName"));
        assertEquals("m1", request("listProduct").query.get("carModelId"));
        // Laid out again so the recycler binds its view holders; findViewHolderForAdapterPosition
        // returns null for an unbound position.
        laidOut(page);
        // Tapping the first result looks up its OE by category c1 and puts the part's name on the
        // page.
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> shows(page.findViewById(R.id.tv_pj_name), "刹车片"));
        assertEquals("c1", request("findOesByOeLike").query.get("categoryId"));

        name.requestFocus();
        name.setText("");
        // Pressing done on an emptied field is refused with the same toast as the empty search.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("请输入配件名称", ShadowToast.getTextOfLatestToast());
        name.setText("机油");
        // A typed name is added as it stands, without picking a result, bringing the count to two.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(shows(page.findViewById(R.id.tv_pj), "共询价2种配件"));

        page.findViewById(R.id.tv_confirm).performClick();
        // The typed name, added last, is item 0 and the tapped part with its OE is item 1, so the
        // latest entry leads the list.
        ArrayList<?> chosen = (ArrayList<?>) shadowOf(search).getResultIntent().getSerializableExtra("choosePj");
        assertEquals("机油", ((InquiryBean) chosen.get(0)).pjName);
        assertEquals("OE-c1", ((InquiryBean) chosen.get(1)).pjOE);
        shadowOf(inquiry).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertTrue(shows(inquiry.findViewById(R.id.tv_pj), "共询价2种配件"));
    }

    @Test // mall 46: the chosen car shows with its diagram, a circle opens its parts, reset forgets it
    public void theCarsDiagramOpensItsPartsAndResetForgetsTheCar() throws Exception {
        // The car's id, name and type come in as extras, so nothing has to be saved or scanned
        // first.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarModelActivity.class)
                .putExtra("carModelId", "m1").putExtra("carModelName", "奥迪A4L 2018款 2.0T").putExtra("carModelType", "三厢");
        Activity car = Robolectric.buildActivity(CarModelActivity.class, intent).setup().get();
        View root = diagram(car);
        assertTrue(shows(root.findViewById(R.id.layout_car), "奥迪A4L 2018款 2.0T"));
        circleMiddle(root.findViewById(R.id.paint_view));
        Intent parts = shadowOf(car).getNextStartedActivity();
        assertEquals(CarModelGoodsListActivity.class.getName(), parts.getComponent().getClassName());
        assertEquals("m1", parts.getStringExtra("carModelId"));
        // Here carStructure is 3 for the same frame index, and the car screen opens its own goods
        // list, not CarPartsListActivity.
        assertEquals("3", parts.getStringExtra("carStructure"));
        assertTrue(parts.getStringExtra("result").length() > 0);

        // Seeds a saved car so reset has something to clear; afterwards the key holds an empty
        // string instead of being removed.
        YYUser.getUserPreferences().edit().putString("carModelId", "m1").apply();
        root.findViewById(R.id.tv_reset).performClick();
        assertEquals("", YYUser.getUserPreferences().getString("carModelId", null));
        // With no car chosen, the same circle gives a toast and starts nothing.
        circleMiddle(root.findViewById(R.id.paint_view));
        assertEquals("请先选择车型!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(car).getNextStartedActivity());
    }

    @Test // mall 46: a scanned VIN sets the car and saves it
    public void aScannedVinSetsTheCarAndSavesIt() throws Exception {
        Activity car = Robolectric.buildActivity(CarModelActivity.class).setup().get();
        car.findViewById(R.id.tv_scan).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(car).getNextStartedActivityForResult();
        assertEquals(ORCCameraActivity.class.getName(), scan.intent.getComponent().getClassName());
        // scan_result is a JSON string with key vin and the VIN under id; the screen asks for the
        // car by that VIN and saves the returned id m1.
        shadowOf(car).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("scan_result", "{\"key\":\"vin\",\"id\":\"LFV2A21K6D4000001\"}"));
        await(() -> "m1".equals(YYUser.getUserPreferences().getString("carModelId", "")));
        // Gives the diagram time to place its picture before the car name is checked.
        shadowMainLooper().idleFor(Duration.ofSeconds(2));
        assertTrue(shows(car.findViewById(R.id.layout_car), "奥迪A4L 2018款 2.0T"));
        assertEquals("LFV2A21K6D4000001", request("getCarModelListByVin.mpi").params.get("vin"));
    }

    /** com.MainActivity on its 数据 tab. */
    private MainActivity openDataTab() {
        // Tab index 3 opens the main activity on its data tab.
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra(MainActivity.Extra.kIn_TAB_INDEX, 3)).setup().get();
    }

    @Test // elnelin 56: the saved car comes back on the data tab; a circle queries its parts and opens the result
    public void theSavedCarIsRestoredAndACircleQueriesItsParts() throws Exception {
        // A saved car in the preferences is what the data tab restores on opening.
        YYUser.getUserPreferences().edit().putString("carModelId", "m1").putString("carModelName", "奥迪A4L")
                .putString("carModelType", "三厢").apply();
        MainActivity main = openDataTab();
        View root = diagram(main);
        assertTrue(shows(root.findViewById(R.id.layout_car), "奥迪A4L"));
        circleMiddle(root.findViewById(R.id.paint_view));
        // Here the circle first sends getProductByCode.mpi, so the test waits with peek, which
        // leaves the intent queued for getNextStartedActivity.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent result = shadowOf(main).getNextStartedActivity();
        assertEquals(QueryResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("m1", result.getStringExtra("carModelId"));
        StandInServer.Request sent = request("getProductByCode.mpi");
        assertEquals("m1", sent.query.get("carModelId"));
        assertEquals("3", sent.query.get("carStructure"));
        // The code sent to the server equals the result extra handed to the result screen.
        assertEquals(result.getStringExtra("result"), sent.query.get("code"));
    }

    @Test // elnelin 56: a scanned VIN on the data tab sets its car; the category button needs one
    public void aScannedVinSetsTheDataTabsCarAndCategoriesNeedOne() throws Exception {
        MainActivity main = openDataTab();
        View root = laidOut(main.getWindow().getDecorView());
        root.findViewById(R.id.tv_category).performClick();
        // Without a car, the category button only shows this toast.
        assertEquals("请先选择车型！", ShadowToast.getTextOfLatestToast());

        root.findViewById(R.id.tv_scan).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        // The data tab starts the scanner with request code 1004; receiveResult delivers the scan
        // through the same intent.
        assertEquals(1004, scan.requestCode);
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("scan_result", "{\"key\":\"vin\",\"id\":\"LFV2A21K6D4000001\"}"));
        await(() -> shows(root.findViewById(R.id.layout_car), "奥迪A4L 2018款 2.0T"));
    }

    @Test // elnelin 56: a car picked from the drawer's history sets the data tab's car
    public void aCarPickedInTheDrawerSetsTheDataTabsCar() throws Exception {
        // Logs in first so the drawer's car history can be loaded.
        SecondShopJobsTest.login();
        MainActivity main = openDataTab();
        main.findViewById(R.id.tv_manual_select).performClick();
        shadowMainLooper().idle();
        View drawer = main.findViewById(R.id.menu_content_right);
        SecondShopJobsTest.textView(drawer, "历史").performClick();
        ListView history = drawer.findViewById(R.id.common_model_history);
        await(() -> history.getAdapter() != null && history.getAdapter().getCount() > 0);
        // With a null view and position 0, performItemClick picks the first history entry, whose
        // car id is h1.
        history.performItemClick(null, 0, 0);
        assertTrue(shows(main.findViewById(R.id.layout_car), "奥迪A4L 2018款"));
        assertEquals("h1", find(main, CarDataQueryFragment.class).getCarModelId());
    }

    @Test // elnelin 57: a category's child and "all" open the query result for the car
    public void categoriesOpenTheQueryResultForTheCar() throws Exception {
        YYUser.getUserPreferences().edit().putString("carModelId", "m1").putString("carModelName", "奥迪A4L")
                .putString("carModelType", "三厢").apply();
        MainActivity main = openDataTab();
        // Lets the restored car's diagram settle before the category list is opened.
        shadowMainLooper().idleFor(Duration.ofSeconds(2));
        main.findViewById(R.id.tv_category).performClick();
        shadowMainLooper().idle();
        ExpandableListView groups = laidOut(main.getWindow().getDecorView()).findViewById(R.id.listview_maintain);
        await(() -> groups.getExpandableListAdapter().getGroupCount() > 0);
        assertTrue(shows(groups.getExpandableListAdapter().getGroupView(0, false, null, groups), "易损件1级"));
        // Clicking group 0 expands it; its children arrive asynchronously, hence the wait.
        groups.performItemClick(null, 0, 0);
        await(() -> groups.getExpandableListAdapter().getChildrenCount(0) > 0);
        // getFlatListPosition turns the packed (group 0, child 0) position into the flat index
        // that performItemClick expects.
        groups.performItemClick(null, groups.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
        Intent result = shadowOf(main).getNextStartedActivity();
        assertEquals(QueryResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("wpw1", result.getStringExtra("productId"));
        assertEquals("m1", result.getStringExtra("carModelId"));
        // The child's productId, the car and Type category tell the result screen what to query.
        assertEquals("category", result.getStringExtra("Type"));

        // The second tab swaps the groups shown; the wait ends when its first group label appears.
        SecondShopJobsTest.textView(main.findViewById(R.id.magic_indicator), "车型件").performClick();
        await(() -> shows(groups.getExpandableListAdapter().getGroupView(0, false, null, groups), "车型件1级"));
        main.findViewById(R.id.cell_order_all).performClick();
        // The all cell opens the result with an empty productId, which stands for the whole
        // category.
        assertEquals("", shadowOf(main).getNextStartedActivity().getStringExtra("productId"));
    }
}
