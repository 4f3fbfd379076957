package com.autozi.autozierp;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.MainActivity;
import com.autozi.autozierp.server.StandInServer;
import com.daltatix.home.view.MallFragment;
import com.elleto.autozibusiness.module.home.view.HomeActivity;
import com.lanretor.MallGoodsInfoAcrivity;
import com.lanretor.MallGoodsListActivity;
import com.talnorex.MallGoodsSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import base.lib.constants.HttpConsts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

/** Mall home, goods list and detail, search, and the repair-materials categories, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MallJobsTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        HttpConsts.setServer(server.baseUrl());
        // The Retrofit clients keep the server they were first built with; drop them so they take this one.
        for (java.lang.reflect.Field client : new java.lang.reflect.Field[]{
                jyj.net.JyjHttpRequest.class.getDeclaredField("jyjRetrofit"),
                com.net.http.HttpRequest.class.getDeclaredField("sRetrofit")}) {
            client.setAccessible(true);
            client.set(null, null);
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

    private StandInServer.Request request(String path) {
        return server.requests().stream().filter(r -> r.path.endsWith(path)).findFirst().orElse(null);
    }

    /** True when a TextView under the view shows the text. */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The list laid out at screen size, so its rows are bound as the user would see them. */
    private static View laidOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static Fragment find(FragmentActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void mallTabShowsTheHomeTitleAndRecommendedGoods() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rb_mall).performClick();
        await(() -> find(home, MallFragment.class) != null && find(home, MallFragment.class).getView() != null
                && shows(find(home, MallFragment.class).getView(), "汽配商城"));
        RecyclerView parts = (RecyclerView) find(home, MallFragment.class).getView().findViewById(com.elleto.b2bautozimall.R.id.rv_part);
        await(() -> request("listGoodsForGoods.mpi") != null && parts.getAdapter().getItemCount() > 0);
        assertTrue(shows(laidOut(parts), "北京汽配"));

        parts.getChildAt(0).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MallGoodsInfoAcrivity.class.getName(), next.getComponent().getClassName());
        assertEquals("g1", next.getStringExtra("goodsId"));
    }

    @Test
    public void goodsListSendsTheKeywordAndARowOpensTheDetail() throws Exception {
        Intent intent = new Intent().putExtra("keyWords", "{\"key\":\"keyWords\",\"id\":\"刹车\",\"name\":\"刹车\"}")
                .putExtra("isSpecStore", "0");
        Activity list = Robolectric.buildActivity(MallGoodsListActivity.class, intent).setup().get();
        ListView lv = (ListView) list.findViewById(com.elleto.b2bautozimall.R.id.lv_goods);
        await(() -> lv.getAdapter().getCount() == 1);
        assertEquals("刹车", request("goodsList/goods.mpi").params.get("keyWords"));
        View row = lv.getAdapter().getView(0, null, lv);
        assertTrue(shows(row, "前刹车片 刹车"));

        lv.performItemClick(row, 0, 0);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(MallGoodsInfoAcrivity.class.getName(), next.getComponent().getClassName());
        assertEquals("g1", next.getStringExtra("goodsId"));
    }

    @Test
    public void searchOpensTheGoodsListWithTheKeyword() {
        Intent intent = new Intent().putExtra("selectedItemPosition", 0).putExtra("isSpecStore", "0");
        Activity search = Robolectric.buildActivity(MallGoodsSearchActivity.class, intent).setup().get();
        EditText box = (EditText) search.findViewById(R.id.llallCar);
        box.setText("机油");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowMainLooper().idle();

        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(MallGoodsListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("keyWords").contains("机油"));
        assertNull(request("getCarModelListByVin.mpi"));
    }

    @Test
    public void repairTabLoadsTheDiagnosisCategories() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabHost tabs = (TabHost) main.findViewById(android.R.id.tabhost);
        tabs.getTabWidget().getChildTabViewAt(2).performClick();
        await(() -> request("getTechCategory") != null);
        StandInServer.Request sent = request("getTechCategory");
        assertEquals("1", sent.query.get("categoryType"));
        assertEquals("1", sent.query.get("level"));
        RecyclerView categories = (RecyclerView) main.findViewById(com.elleto.b2bautozimall.R.id.rv_material);
        await(() -> categories.getAdapter().getItemCount() == 3);
        assertTrue(shows(laidOut(categories), "发动机系统"));
    }

    @Test
    public void anotherRepairTypeWithoutACarAsksForTheCarAndSendsNothing() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(2).performClick();
        await(() -> request("getTechCategory") != null);
        RecyclerView types = (RecyclerView) find(main, com.ixlevia.view.MaterialFragment.class).getView()
                .findViewById(com.elleto.b2bautozimall.R.id.rv_category);
        laidOut(types);
        types.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowMainLooper().idle();
        assertEquals("未选择车型", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.requests().stream().filter(r -> r.path.endsWith("getTechCategory")).count());
    }
}
