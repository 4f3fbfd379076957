package com.autozi.autozierp;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.autozi.autozierp.server.StandInServer;
import com.autozi.commonwidget.HorizontalListView;
import com.elleto.b2bautozimall.R;
import com.lanretor.MaintainGoodsListActivity;
import com.lanretor.slidingmenu.FilterMallConditionAttrFragment;
import com.wellalix.CarModelGoodsListActivity;
import com.wellalix.CarPartsListActivity;
import com.wellalix.model.PartsListBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

/** Mall slips found by use, each job driven as the program reaches it, against the stand-in. */
public class MallSlipsJobsTest extends StandInJobTest {

    /**
     * reduce((a, b) -> b) keeps the last matching request in the order the server recorded them,
     * so a test sees the newest list query; it is null while no goods request has arrived.
     */
    private StandInServer.Request lastGoodsRequest() {
        return server.requests().stream().filter(r -> r.path.endsWith("goodsList/goods.mpi")).reduce((a, b) -> b).orElse(null);
    }

    /** True when a visible TextView under the view, itself visible, shows the text. */
    private static boolean showsVisibly(View view, String text) {
        // An invisible view hides its whole subtree, so the search stops here even if a descendant
        // would show the text.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // A group is never checked with shows itself, only its children, so a match must come from
        // a visible leaf.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsVisibly(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
            return false;
        }
        return shows(view, text);
    }

    @Test
    public void theResetChipClearsTheBrandAndThePickedAttribute() throws Exception {
        // brandData starts the screen with a brand already chosen, which lets the test check that
        // the reset also blanks brandId.
        Intent intent = new Intent().putExtra("isSpecStore", "0").putExtra("brandData", "{\"id\":\"b1\",\"name\":\"博世\"}");
        Activity maintain = Robolectric.buildActivity(MaintainGoodsListActivity.class, intent).setup().get();
        HorizontalListView attributes = (HorizontalListView) maintain.findViewById(R.id.listview_strings);
        await(() -> attributes.getAdapter().getCount() > 0);
        settle();
        // Clicking the first attribute opens the drawer that FilterMallConditionAttrFragment fills
        // with that attribute's values.
        attributes.performItemClick(attributes.getAdapter().getView(0, null, attributes), 0, 0);
        shadowMainLooper().idle();
        ListView values = (ListView) find((FragmentActivity) maintain, FilterMallConditionAttrFragment.class).getView().findViewById(R.id.lv_drawer);
        // Position 1 of the drawer list is the value picked; the goodsAttribute string awaited
        // next is what that pick sends.
        values.performItemClick(null, 1, 1);
        await(() -> "粘度:1:5W-40,".equals(lastGoodsRequest().params.get("goodsAttribute")));
        settle(); // the list is asked more than once, the last time after a while

        HorizontalListView chips = (HorizontalListView) maintain.findViewById(R.id.listview_filter);
        // The reset chip is taken to be the last child of the chip strip.
        int reset = chips.getChildCount() - 1;
        assertTrue(showsVisibly(chips.getChildAt(reset), "重置"));
        // After the reset, goodsAttribute and brandId must both go out as empty strings, not as
        // absent keys, for the equals checks below to pass.
        chips.performItemClick(chips.getChildAt(reset), reset, 0);
        await(() -> "".equals(lastGoodsRequest().params.get("goodsAttribute")));
        assertEquals("", lastGoodsRequest().params.get("brandId"));
    }

    @Test
    public void pickedPartsOpenTheirGoodsList() throws Exception {
        // result is a JSON array of category names that seeds the parts screen.
        Intent intent = new Intent().putExtra("carModelId", "M1").putExtra("carModelName", "奥迪A4L 2018款")
                .putExtra("carStructure", "1").putExtra("result", "[\"前保险杠\"]").putExtra("pCode", "1");
        Activity parts = Robolectric.buildActivity(CarPartsListActivity.class, intent).setup().get();
        ListView rows = (ListView) parts.findViewById(R.id.listview);
        await(() -> rows.getAdapter().getCount() == 2);
        parts.findViewById(R.id.tv_complete).performClick();
        // Completing with nothing picked only raises the toast asserted here.
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());

        // getView(1, null, rows) builds a fresh row view bound to the adapter, so clicking its
        // cell_item runs the row's own click handling.
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.cell_item).performClick();
        parts.findViewById(R.id.tv_complete).performClick();
        Intent list = shadowOf(parts).getNextStartedActivity();
        assertEquals(CarModelGoodsListActivity.class.getName(), list.getComponent().getClassName());
        // categoryList is a serializable ArrayList of PartsListBean.PartsBean; the first entry's
        // id and the second entry's name are checked.
        ArrayList<?> picked = (ArrayList<?>) list.getSerializableExtra("categoryList");
        assertEquals("p2", ((PartsListBean.PartsBean) picked.get(0)).id);
        assertEquals("雾灯", ((PartsListBean.PartsBean) picked.get(1)).name);
    }
}
