package com.autozi.autozierp;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.MainActivity;
import com.autozi.autozierp.server.StandInServer;
import com.elleto.b2bautozimall.R;
import com.ixlevia.engineer.view.EnginnerFragment;
import com.ixlevia.inquiry.model.CarLogoBean;
import com.ixlevia.inquiry.view.InquiryFragment;
import com.ixlevia.inquiry.view.SecondCarFragment;
import com.ixlevia.repair.view.CarModelOneFragment;
import com.ixlevia.repair.view.CarModelTwoFragment;
import com.ixlevia.repair.view.DocumentInfoActivity;
import com.ixlevia.repair.view.DocumentListActivity;
import com.ixlevia.repair.view.RepairFragment;
import com.ixlevia.repair.view.SelectCarModelFragment;
import com.ixlevia.repair.view.TechCategoryFragment;
import com.ixlevia.train.view.JstbListActivity;
import com.ixlevia.train.view.TrainFragment;
import com.ixlevia.view.MaterialFragment;
import com.scan.ORCCameraActivity;
import com.yy.common.util.YYUser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

/**
 * The mall's repair tab (维修, catalogue ixlevia.md): repair documents, training and bulletins,
 * technicians, against the stand-in.
 */
public class RepairJobsTest extends StandInJobTest {
    /**
     * Set by openRepairTab or rebuilt from an intent in a test; later lookups of started
     * activities go through it.
     */
    private MainActivity main;

    /** com.MainActivity with its tab "维修" clicked, once the first categories were asked for. */
    private MaterialFragment openRepairTab() throws InterruptedException {
        // Tab index 2 is the repair tab; waiting for getTechCategory ensures the repair page has
        // sent its first category load before the fragment is looked up.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(2).performClick();
        await(() -> requested("getTechCategory"));
        return find(main, MaterialFragment.class);
    }

    /** Clicks a page title of the materials hub. */
    private static void showPage(MaterialFragment material, String title) {
        // Finds the first TextView anywhere under the hub whose text equals the title, so a title
        // repeated in a page higher up the tree would be clicked instead; the idle runs the page
        // switch the click posts.
        first(material.getView(), v -> v instanceof TextView && title.equals(((TextView) v).getText().toString())).performClick();
        shadowMainLooper().idle();
    }

    /** Picks 奥迪 > 奥迪A4L by hand, as the user does from "手动选择", up to the list of its models. */
    private RepairFragment pickCar(MaterialFragment material) throws InterruptedException {
        RepairFragment repair = child(material, RepairFragment.class);
        repair.getView().findViewById(R.id.tv_manual_select).performClick();
        shadowMainLooper().idle();
        await(() -> child(repair, SelectCarModelFragment.class) != null
                && first(laidOut(child(repair, SelectCarModelFragment.class).getView()), v -> v instanceof GridView) != null);
        // Logo 0 leads to the brand request whose carLogoCode is L001, as the test at 271 shows.
        tapLogo(child(repair, SelectCarModelFragment.class).getView(), 0);
        await(() -> child(repair, CarModelOneFragment.class) != null && requested("getCarBrand"));
        CarModelOneFragment one = child(repair, CarModelOneFragment.class);
        await(() -> ((RecyclerView) one.getView().findViewById(R.id.rv_right)).getAdapter().getItemCount() == 2);
        tapRow(one.getView(), R.id.rv_right, 0);
        await(() -> child(repair, CarModelTwoFragment.class) != null && requested("getCarModel"));
        CarModelTwoFragment two = child(repair, CarModelTwoFragment.class);
        // Stops with the model list loaded but no model chosen; withCar and the tests tap a model
        // themselves.
        await(() -> ((RecyclerView) two.getView().findViewById(R.id.rv_right)).getAdapter().getItemCount() == 2);
        return repair;
    }

    /** Picks the car and taps its first model, so the repair page has a car. */
    private RepairFragment withCar(MaterialFragment material) throws InterruptedException {
        RepairFragment repair = pickCar(material);
        tapRow(child(repair, CarModelTwoFragment.class).getView(), R.id.rv_right, 0);
        // Choosing a model reloads the categories, so the count rises from the tab's first load
        // (1) to 2.
        await(() -> count("getTechCategory") == 2);
        return repair;
    }

    /**
     * Extras for DocumentListActivity: a category code plus a fixed category name and the model
     * that withCar would pick.
     */
    private static Intent documentsOf(String categoryCode) {
        return new Intent().putExtra("categoryCode", categoryCode).putExtra("categoryName", "诊断")
                .putExtra("carModelName", "奥迪A4L 2.0T").putExtra("carModelCode", "M001");
    }

    private long count(String path) {
        // Matches by suffix, so "getTechCategory" counts every path ending that way, whatever
        // comes before it.
        return server.requests().stream().filter(r -> r.path.endsWith(path)).count();
    }

    /** The last request whose path ends with the given one. */
    private StandInServer.Request last(String path) {
        return server.requests().stream().filter(r -> r.path.endsWith(path)).reduce((a, b) -> b).orElse(null);
    }

    @SuppressWarnings("unchecked")
    private static <T> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        return null;
    }

    /** The first view under the view (itself included) that matches, or null. */
    private static View first(View view, Predicate<View> match) {
        // Pre-order, depth-first: a matching group is returned before any matching descendant.
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void tapRow(View root, int listId, int position) {
        RecyclerView list = (RecyclerView) root.findViewById(listId);
        // Laying out first makes the RecyclerView bind view holders; without it
        // findViewHolderForAdapterPosition returns null and the click throws.
        laidOut(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowMainLooper().idle();
    }

    /** Taps the logo at the position of the first logo grid under the view. */
    private static void tapLogo(View root, int position) {
        ((GridView) first(laidOut(root), v -> v instanceof GridView)).performItemClick(null, position, position);
        shadowMainLooper().idle();
    }

    /** Taps the logo row (layout_car) under the view that shows the name, once it is there. */
    private void tapLogoRow(View root, String name) throws InterruptedException {
        // The view found inside the wait is not kept, so the same search runs again to get the row
        // to click.
        await(() -> first(laidOut(root), v -> v.getId() == R.id.layout_car && shows(v, name)) != null);
        first(root, v -> v.getId() == R.id.layout_car && shows(v, name)).performClick();
        shadowMainLooper().idle();
    }

    @Test
    public void repairTabLoadsTheDiagnosisCategories() throws Exception {
        MaterialFragment material = openRepairTab();
        // The first load asks for the level-1 categories of type 1 with no car.
        StandInServer.Request sent = request("getTechCategory");
        assertEquals("1", sent.query.get("categoryType"));
        assertEquals("1", sent.query.get("level"));
        RecyclerView categories = (RecyclerView) main.findViewById(R.id.rv_material);
        await(() -> categories.getAdapter().getItemCount() == 3);
        assertTrue(shows(laidOut(categories), "发动机系统"));
        assertTrue(shows(material.getView(), "技师问诊"));
    }

    @Test
    public void pickingACarByHandReloadsTheCategoriesForIt() throws Exception {
        RepairFragment repair = pickCar(openRepairTab());
        // Each pick passes on the code of the row chosen: logo L001 to getCarBrand, series S001 to
        // getModelGroup, model group G001 to getCarModel.
        assertEquals("L001", request("getCarBrand").query.get("carLogoCode"));
        assertEquals("S001", request("getModelGroup").query.get("carSeriesCode"));
        assertEquals("G001", request("getCarModel").query.get("modelGroupCode"));
        tapRow(child(repair, CarModelTwoFragment.class).getView(), R.id.rv_right, 0);
        await(() -> count("getTechCategory") == 2);
        // The category reload carries the chosen model's code, M001.
        assertEquals("M001", last("getTechCategory").query.get("carModelCode"));
        // The expected name, with its double space, must match exactly.
        assertEquals("奥迪A4L  2.0T 舒适型",
                ((TextView) repair.getView().findViewById(R.id.tv_carModelName)).getText().toString());
    }

    @Test
    public void anotherModelGroupOrAYearReloadsTheModels() throws Exception {
        RepairFragment repair = pickCar(openRepairTab());
        View two = child(repair, CarModelTwoFragment.class).getView();
        // Row 1 of the left list picks model group G002, so the models reload for it.
        tapRow(two, R.id.rv_left, 1);
        await(() -> "G002".equals(last("getCarModel").query.get("modelGroupCode")));
        two.findViewById(R.id.tv_select_year).performClick();
        // The year list holds three years, and its request uses the group chosen just before,
        // G002.
        await(() -> ((RecyclerView) two.findViewById(R.id.rv_year)).getAdapter().getItemCount() == 3);
        assertEquals("G002", request("getModelYear").query.get("modelGroupCode"));
        tapRow(two, R.id.rv_year, 1);
        // Year row 1 is 2017; the model list reloads with that modelYear, keeping the group.
        await(() -> "2017".equals(last("getCarModel").query.get("modelYear")));
        RecyclerView models = (RecyclerView) two.findViewById(R.id.rv_right);
        await(() -> shows(laidOut(models), "奥迪A4L 2017 2.0T 舒适型"));
        assertEquals("2017", ((TextView) two.findViewById(R.id.tv_select_year)).getText().toString());
    }

    @Test
    public void aScannedVinPicksTheCar() throws Exception {
        MaterialFragment material = openRepairTab();
        RepairFragment repair = child(material, RepairFragment.class);
        repair.getView().findViewById(R.id.tv_scan).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ORCCameraActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The scanner is started for a result with request code 1005; receiveResult hands main the
        // JSON whose key is "vin".
        assertEquals(1005, scan.requestCode);
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("scan_result", "{\"key\":\"vin\",\"id\":\"LFV2A21K6D4000001\"}"));
        await(() -> count("getTechCategory") == 2);
        // The VIN goes out in the body params of getCarModelListByVin, and the model it resolves
        // to, M009, drives the next category load.
        assertEquals("LFV2A21K6D4000001", request("getCarModelListByVin.mpi").params.get("vin"));
        assertEquals("M009", last("getTechCategory").query.get("carModelCode"));
        assertEquals("奥迪A4L 2018款 2.0T", ((TextView) repair.getView().findViewById(R.id.tv_carModelName)).getText().toString());
    }

    @Test
    public void anotherTypeWithACarLoadsItsCategoriesAndResetDropsTheCar() throws Exception {
        MaterialFragment material = openRepairTab();
        RepairFragment repair = withCar(material);
        // Type row 1 with a car chosen sends categoryType 3 and keeps the model code, making the
        // third load.
        tapRow(repair.getView(), R.id.rv_category, 1);
        await(() -> count("getTechCategory") == 3);
        assertEquals("3", last("getTechCategory").query.get("categoryType"));
        assertEquals("M001", last("getTechCategory").query.get("carModelCode"));

        // Reset makes a fourth load with type 1 and an empty carModelCode, shows the car picker
        // again and hides the reset bar.
        repair.getView().findViewById(R.id.tv_reset).performClick();
        await(() -> count("getTechCategory") == 4);
        assertEquals("1", last("getTechCategory").query.get("categoryType"));
        assertEquals("", last("getTechCategory").query.get("carModelCode"));
        assertEquals(View.VISIBLE, repair.getView().findViewById(R.id.layout_select_car).getVisibility());
        assertEquals(View.GONE, repair.getView().findViewById(R.id.layout_reset).getVisibility());

        // With a car again, a 诊断 category's second level holds the documents (not 维修拆装's third).
        pickCar(material);
        tapRow(child(repair, CarModelTwoFragment.class).getView(), R.id.rv_right, 0);
        await(() -> count("getTechCategory") == 5);
        // With a car, tapping the first category opens TechCategoryFragment; its first row is the
        // 诊断 category, whose click at this level already starts the document list.
        tapRow(repair.getView(), R.id.rv_material, 0);
        View tree = child(repair, TechCategoryFragment.class).getView();
        await(() -> ((RecyclerView) tree.findViewById(R.id.rv_category)).getAdapter().getItemCount() == 3);
        tapRow(tree, R.id.rv_category, 0);
        assertEquals("诊断", shadowOf(main).getNextStartedActivity().getStringExtra("categoryName"));
    }

    @Test
    public void aCategoryOpensItsSubTreeAndALeafOpensTheDocuments() throws Exception {
        RepairFragment repair = withCar(openRepairTab());
        // The tapped category asks for level 2 under parentCode TC101.
        tapRow(repair.getView(), R.id.rv_material, 0);
        await(() -> count("getTechCategory") == 3);
        assertEquals("TC101", last("getTechCategory").query.get("parentCode"));
        assertEquals("2", last("getTechCategory").query.get("level"));
        View tree = child(repair, TechCategoryFragment.class).getView();
        await(() -> ((RecyclerView) tree.findViewById(R.id.rv_category)).getAdapter().getItemCount() == 3);
        // Row 2 of the subtree, TC203, is a leaf: it starts DocumentListActivity with its code,
        // the chosen model and the category name.
        tapRow(tree, R.id.rv_category, 2);
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(DocumentListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("TC203", list.getStringExtra("categoryCode"));
        assertEquals("M001", list.getStringExtra("carModelCode"));
        assertEquals("诊断", list.getStringExtra("categoryName"));
    }

    @Test
    public void theDocumentListShowsTheCategoryDocumentsAndSearchesByKeyword() throws Exception {
        DocumentListActivity list = Robolectric.buildActivity(DocumentListActivity.class, documentsOf("TC203")).setup().get();
        await(() -> requested("getDocumentList"));
        // The list first asks getParentTechCategory with the code it was given, then loads
        // documents of type 1 for model M001.
        assertEquals("TC203", request("getParentTechCategory").query.get("categoryCode"));
        assertEquals("1", request("getDocumentList").query.get("categoryType"));
        assertEquals("M001", request("getDocumentList").query.get("carModelCode"));
        View root = list.getWindow().getDecorView();
        await(() -> shows(laidOut(root), "发动机故障诊断流程"));
        // The header shows the model name from the extras and the parent category name.
        assertTrue(shows(root, "奥迪A4L 2.0T"));
        assertTrue(shows(root, "制动系统"));

        EditText search = (EditText) list.findViewById(R.id.et_search);
        search.setText("刹车");
        // Only the IME search action runs the search; the keyword then goes out as title and the
        // row text awaited begins with it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> shows(laidOut(root), "刹车发动机故障诊断流程"));
        assertEquals("刹车", last("getDocumentList").query.get("title"));
    }

    @Test
    public void theCategoryPopupSwitchesToASiblingCategory() throws Exception {
        DocumentListActivity list = Robolectric.buildActivity(DocumentListActivity.class, documentsOf("TC203")).setup().get();
        await(() -> requested("getDocumentList"));
        list.findViewById(R.id.tv_category).performClick();
        // Opening the category popup asks for the siblings under TC101; before it no category
        // request had been made.
        await(() -> count("getTechCategory") == 1);
        assertEquals("TC101", request("getTechCategory").query.get("parentCode"));
        // The popup is read through the application's shadow as the latest PopupWindow.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        await(() -> ((RecyclerView) popup.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 3);
        tapRow(popup, R.id.rv_list, 0);
        // Picking sibling row 0 reloads documents with TC201 and retitles the category button.
        await(() -> "TC201".equals(last("getDocumentList").query.get("categoryCode")));
        assertEquals("发动机系统", ((TextView) list.findViewById(R.id.tv_category)).getText().toString());
    }

    @Test
    public void theRepairSearchBoxListsDocumentsAndARowOpensIt() throws Exception {
        RepairFragment repair = child(openRepairTab(), RepairFragment.class);
        EditText search = (EditText) repair.getView().findViewById(R.id.et_search);
        RecyclerView results = (RecyclerView) repair.getView().findViewById(R.id.recycler_view);
        // Focus alone lists documents with no keyword; typing then searches without any IME
        // action.
        search.requestFocus();
        await(() -> shows(laidOut(results), "制动液更换步骤"));
        search.setText("刹车");
        await(() -> shows(laidOut(results), "刹车制动液更换步骤"));
        assertEquals("刹车", last("getDocumentList").query.get("title"));
        tapRow(repair.getView(), R.id.recycler_view, 1);
        Intent info = shadowOf(main).getNextStartedActivity();
        assertEquals(DocumentInfoActivity.class.getName(), info.getComponent().getClassName());
        // Row 1 is D002, opened with fromType wxzl.
        assertEquals("D002", info.getStringExtra("documentId"));
        assertEquals("wxzl", info.getStringExtra("fromType"));
    }

    @Test
    public void aDocumentOpensItsPageWithTheUsersToken() throws Exception {
        // YYUser is a process-wide singleton; the login's "T1" is the token expected in the page
        // URL, and the finally block logs out so other tests start logged out.
        YYUser.getInstance().onLogin("T1", "zhangsan", "1", "", false, false, "0", "0", "", "", "", "U1", "张三", "", "", "", "", "", "", false, "", "0");
        try {
            DocumentInfoActivity info = Robolectric.buildActivity(DocumentInfoActivity.class,
                    new Intent().putExtra("documentId", "D001")).setup().get();
            String url = shadowOf((android.webkit.WebView) info.findViewById(R.id.web_view)).getLastLoadedUrl();
            assertTrue(url, url.startsWith(server.baseUrl()));
            assertTrue(url, url.contains("wxjs/api/document/h5/getDocumentDetail?documentId=D001&token=T1"));
            // The back button finishes the activity.
            info.findViewById(R.id.iv_back).performClick();
            assertTrue(info.isFinishing());
        } finally {
            YYUser.getInstance().onLogout();
        }
    }

    @Test
    public void askingFromARepairDocumentShowsTheEngineersOfItsCar() throws Exception {
        // A MainActivity is built and paused first, so one sits behind the document screen as
        // after real navigation.
        Robolectric.buildActivity(MainActivity.class).setup().pause(); // the user came from the app's main screen
        Intent intent = new Intent().putExtra("documentId", "D001").putExtra("fromType", "wxzl")
                .putExtra("carLogoBean", new CarLogoBean("B001", "一汽大众奥迪", "奥迪", "M001"));
        DocumentInfoActivity info = Robolectric.buildActivity(DocumentInfoActivity.class, intent).setup().get();
        info.findViewById(R.id.iv_ask).performClick();
        Intent next = shadowOf(info).getNextStartedActivity();
        // Asking starts MainActivity and finishes the document screen.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(info.isFinishing());

        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The rebuilt main opens on tab 2 and page 2 of the hub, and asks for engineers by the
        // brand code B001 from the CarLogoBean.
        assertEquals(2, ((TabHost) main.findViewById(android.R.id.tabhost)).getCurrentTab());
        await(() -> requested("getTechnician"));
        assertEquals("B001", request("getTechnician").query.get("brandCode"));
        MaterialFragment material = find(main, MaterialFragment.class);
        assertEquals(2, ((ViewPager) material.getView().findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void askingFromABulletinOpensTheSubBrandsOfItsLogo() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup().pause(); // the user came from the app's main screen
        Intent intent = new Intent().putExtra("documentId", "D001").putExtra("fromType", "pxtb")
                .putExtra("carLogoBean", new CarLogoBean("", "", "本田", "L003"));
        DocumentInfoActivity info = Robolectric.buildActivity(DocumentInfoActivity.class, intent).setup().get();
        info.findViewById(R.id.iv_ask).performClick();
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        await(() -> requested("getTechnicianCarBrand"));
        assertEquals("L003", request("getTechnicianCarBrand").query.get("carLogoCode"));
        InquiryFragment inquiry = child(find(main, MaterialFragment.class), InquiryFragment.class);
        // Two logo loads are expected: the page's own and the one for the passed logo.
        await(() -> count("getTechnicianCarLogo") == 2); // the page's own load and the one for the logo
        // Alternates 100 ms of looper time with 50 ms real sleeps, ten rounds, so results that
        // arrive in the meantime are run before the groups are counted.
        for (int i = 0; i < 10; i++) {
            shadowMainLooper().idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        android.widget.ExpandableListView logos = (android.widget.ExpandableListView) inquiry.getView().findViewById(R.id.listView_all);
        assertEquals(2, logos.getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void askingWithACarShowsItsEngineers() throws Exception {
        MaterialFragment material = openRepairTab();
        RepairFragment repair = withCar(material);
        // Asking with a car switches the hub to page 2 and requests engineers for brand B001,
        // which the engineer list then shows.
        repair.getView().findViewById(R.id.iv_ask).performClick();
        shadowMainLooper().idle();
        await(() -> requested("getTechnician"));
        assertEquals("B001", request("getTechnician").query.get("brandCode"));
        assertEquals(2, ((ViewPager) material.getView().findViewById(R.id.view_pager)).getCurrentItem());
        EnginnerFragment engineers = child(child(material, InquiryFragment.class), EnginnerFragment.class);
        await(() -> shows(laidOut(engineers.getView()), "张师傅"));
        assertTrue(shows(engineers.getView(), "奥迪"));
    }

    @Test
    public void withoutACarTypesAndCategoriesAskForOneAndAskingShowsNoEngineers() throws Exception {
        MaterialFragment material = openRepairTab();
        RepairFragment repair = child(material, RepairFragment.class);
        // Without a car, type row 1 only toasts, adds no category request and opens the car
        // picker.
        tapRow(material.getView(), R.id.rv_category, 1);
        assertEquals("未选择车型", ShadowToast.getTextOfLatestToast());
        assertEquals(1, count("getTechCategory"));
        assertNotNull(child(repair, SelectCarModelFragment.class));

        RecyclerView categories = (RecyclerView) repair.getView().findViewById(R.id.rv_material);
        await(() -> categories.getAdapter().getItemCount() == 3);
        // Clears the toast so the next assertion cannot pass on the earlier one.
        ShadowToast.reset();
        tapRow(repair.getView(), R.id.rv_material, 0);
        assertEquals("未选择车型", ShadowToast.getTextOfLatestToast());
        // A category tap without a car also toasts and opens no subtree.
        assertNull(child(repair, TechCategoryFragment.class));

        repair.getView().findViewById(R.id.iv_ask).performClick();
        shadowMainLooper().idle();
        // Asking without a car attaches no engineer list and sends no getTechnician request.
        assertNull(child(child(material, InquiryFragment.class), EnginnerFragment.class));
        assertNull(request("getTechnician"));
    }

    @Test
    public void theTrainingPageListsTrainingDocuments() throws Exception {
        MaterialFragment material = openRepairTab();
        showPage(material, "培训通报");
        await(() -> requested("getDocumentList"));
        // The training page loads documents of categoryType 7; its first row opens D001 with
        // fromType pxtb.
        assertEquals("7", request("getDocumentList").query.get("categoryType"));
        TrainFragment train = child(material, TrainFragment.class);
        RecyclerView list = (RecyclerView) train.getView().findViewById(R.id.rv_jspx);
        await(() -> shows(laidOut(list), "发动机故障诊断流程"));
        tapRow(train.getView(), R.id.rv_jspx, 0);
        Intent info = shadowOf(main).getNextStartedActivity();
        assertEquals("D001", info.getStringExtra("documentId"));
        assertEquals("pxtb", info.getStringExtra("fromType"));
    }

    @Test
    public void aBulletinBrandOpensItsBulletins() throws Exception {
        MaterialFragment material = openRepairTab();
        showPage(material, "培训通报");
        TrainFragment train = child(material, TrainFragment.class);
        // The rb_jstb tab loads logos with contentType 8; tapping the 本田 row starts
        // JstbListActivity.
        train.getView().findViewById(R.id.rb_jstb).performClick();
        await(() -> requested("getCarLogo"));
        assertEquals("8", request("getCarLogo").query.get("contentType"));
                tapLogoRow(train.getView(), "本田");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(JstbListActivity.class.getName(), next.getComponent().getClassName());

        // The bulletin list is built from that intent, so its document request carries the logo
        // L003 and categoryType 8.
        Activity bulletins = Robolectric.buildActivity(JstbListActivity.class, next).setup().get();
        await(() -> "L003".equals(last("getDocumentList").query.get("carLogoCode")));
        assertEquals("8", last("getDocumentList").query.get("categoryType"));
        View root = bulletins.getWindow().getDecorView();
        await(() -> shows(laidOut(root), "制动液更换步骤"));
        assertEquals("本田", ((TextView) bulletins.findViewById(R.id.tv_brand)).getText().toString());
    }

    @Test
    public void anotherBrandInTheBulletinsReloadsThem() throws Exception {
        // Starts directly from the extras carLogoCode and carLogoName, without the training page.
        Intent intent = new Intent().putExtra("carLogoCode", "L001").putExtra("carLogoName", "奥迪");
        JstbListActivity bulletins = Robolectric.buildActivity(JstbListActivity.class, intent).setup().get();
        await(() -> requested("getDocumentList"));
        bulletins.findViewById(R.id.tv_brand).performClick();
        shadowMainLooper().idle();
        await(() -> requested("getCarLogo"));
        assertEquals("8", request("getCarLogo").query.get("contentType"));
        // The brand drawer's logo rows sit under layout_container; choosing 宝马 reloads with L002
        // and renames the brand button.
        View drawer = bulletins.findViewById(R.id.layout_container);
        tapLogoRow(drawer, "宝马");
        await(() -> "L002".equals(last("getDocumentList").query.get("carLogoCode")));
        assertEquals("宝马", ((TextView) bulletins.findViewById(R.id.tv_brand)).getText().toString());
    }

    @Test
    public void theTrainingSearchBoxListsDocuments() throws Exception {
        MaterialFragment material = openRepairTab();
        showPage(material, "培训通报");
        TrainFragment train = child(material, TrainFragment.class);
        EditText search = (EditText) train.getView().findViewById(R.id.et_search);
        RecyclerView results = (RecyclerView) train.getView().findViewById(R.id.recycler_view);
        search.requestFocus();
        // Focus lists documents; typing searches by title with an empty categoryType, unlike the
        // type-7 page list.
        await(() -> shows(laidOut(results), "制动液更换步骤"));
        search.setText("刹车");
        await(() -> shows(laidOut(results), "刹车制动液更换步骤"));
        assertEquals("刹车", last("getDocumentList").query.get("title"));
        assertEquals("", last("getDocumentList").query.get("categoryType"));

        // Clearing and refocusing sends the list request again with an empty title.
        train.getView().findViewById(R.id.iv_clear).performClick();
        search.requestFocus();
        await(() -> "".equals(last("getDocumentList").query.get("title")));
    }

    @Test
    public void aLogoAndSubBrandShowTheEngineersAndARowDialsOne() throws Exception {
        MaterialFragment material = openRepairTab();
        showPage(material, "技师问诊");
        await(() -> requested("getTechnicianCarLogo"));
        // The engineer page asks for logos with contentType 1; logo 0 leads to sub-brands of L001,
        // and sub-brand row 1 to engineers of TB002.
        assertEquals("1", request("getTechnicianCarLogo").query.get("contentType"));
        InquiryFragment inquiry = child(material, InquiryFragment.class);
        await(() -> first(laidOut(inquiry.getView()), v -> v instanceof GridView) != null);
        tapLogo(inquiry.getView(), 0);
        await(() -> requested("getTechnicianCarBrand"));
        assertEquals("L001", request("getTechnicianCarBrand").query.get("carLogoCode"));
        View brands = child(inquiry, SecondCarFragment.class).getView();
        await(() -> ((RecyclerView) brands.findViewById(R.id.rv_carlogo)).getAdapter().getItemCount() == 2);
        tapRow(brands, R.id.rv_carlogo, 1);
        await(() -> requested("getTechnician"));
        assertEquals("TB002", request("getTechnician").query.get("brandCode"));

        View engineers = child(inquiry, EnginnerFragment.class).getView();
        await(() -> shows(laidOut(engineers), "李师傅"));
        ListView rows = (ListView) first(engineers, v -> v instanceof ListView);
        // The row is the list's direct child showing the name, so its position comes from
        // getPositionForView rather than a fixed index.
        View row = first(rows, v -> v.getParent() == rows && shows(v, "李师傅"));
        rows.performItemClick(row, rows.getPositionForView(row), 0);
        // Clicking an engineer starts a dial intent with that engineer's phone number.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-80000002", dial.getDataString());
    }

    @Test
    public void touchingTheLetterBarShowsTheLetterAndItHidesLater() throws Exception {
        MaterialFragment material = openRepairTab();
        showPage(material, "技师问诊");
        await(() -> requested("getTechnicianCarLogo"));
        InquiryFragment inquiry = child(material, InquiryFragment.class);
        await(() -> first(laidOut(inquiry.getView()), v -> v instanceof GridView) != null);
        View bar = inquiry.getView().findViewById(R.id.indexBarView);
        // A down touch at x = 1 and one pixel above the bar's bottom selects the letter B.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, bar.getHeight() - 1, 0));
        TextView hint = (TextView) inquiry.getView().findViewById(R.id.textview_char);
        assertEquals("B", hint.getText().toString());
        assertEquals(View.VISIBLE, hint.getVisibility());
        // After 1600 ms of looper time the letter hint is hidden again.
        shadowMainLooper().idleFor(Duration.ofMillis(1600));
        assertEquals(View.GONE, hint.getVisibility());
    }

    @Test
    public void theBannerCloses() throws Exception {
        MaterialFragment material = openRepairTab();
        RepairFragment repair = child(material, RepairFragment.class);
        // Closing the banner sets it to GONE, which is checked right after the click with no
        // looper run.
        repair.getView().findViewById(R.id.iv_close).performClick();
        assertEquals(View.GONE, repair.getView().findViewById(R.id.rlayout_banner).getVisibility());
    }
}
