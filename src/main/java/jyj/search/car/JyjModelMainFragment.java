/*
 * Lists car brands, loaded once when the view is created, and on a tap builds that brand's series
 * page inside a right-hand drawer. The brand JSON objects and the adapter labels are filled
 * together in one order, so a list position indexes both. The drawer is locked closed, so it opens
 * only through openBrand and not by a swipe.
 */
package jyj.search.car;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elleto.b2bautozimall.R;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;
import com.yy.libs.org.json.JSONArray;
import com.yy.libs.org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import jyj.search.car.slidingmenupage.JyjSeachCarOneFragment;

/**
 * 车型一级栏目：品牌列表；点击品牌在右侧抽屉（menu_content）里打开它的车系页。
 */
public class JyjModelMainFragment extends Fragment {

    /**
     * Exposed through getDrawerLayout so that the child pages can close the drawer after a choice.
     */
    private DrawerLayout drawerLayout;
    /**
     * This list runs parallel to the adapter: brands.get(i) is the JSON behind label i.
     */
    private final List<JSONObject> brands = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView viewEmpty;

    public static JyjModelMainFragment newInstance() {
        return new JyjModelMainFragment();
    }

    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jyj_model_main_fragment, container, false);
        drawerLayout = (DrawerLayout) view.findViewById(R.id.drawer_layout);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        ListView listView = (ListView) view.findViewById(R.id.listview_brand);
        viewEmpty = (TextView) view.findViewById(R.id.view_empty);
        listView.setEmptyView(viewEmpty);
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        // The listener reads brands by the clicked position, which relies on onNext keeping brands
        // and the adapter in step.
        listView.setOnItemClickListener((parent, v, position, id) -> openBrand(brands.get(position)));
        loadBrands();
        return view;
    }

    private void loadBrands() {
        // Called with three empty strings; the subscriber receives the answer as a JSON string and
        // parses it itself.
        HttpRequest.listCarLogo(HttpParams.listCarLogo("", "", "")).subscribe(new ProgressSubscriber<String>(getActivity()) {
            @Override
            public void onNext(String carLogoJson) {
                // Both lists are cleared first so that a repeated delivery replaces the rows
                // instead of appending to them.
                brands.clear();
                adapter.clear();
                // The answer is grouped by letter: letterList holds groups, each with a
                // carLogoList, and the loops flatten them in server order. For example, two
                // letters with 3 and 2 brands give 5 rows, where positions 0 to 2 come from the
                // first letter.
                JSONArray letters = new JSONObject(carLogoJson).arrayForKey("letterList");
                for (int i = 0; i < letters.length(); i++) {
                    JSONArray logos = letters.getJSONObject(i).arrayForKey("carLogoList");
                    for (int j = 0; j < logos.length(); j++) {
                        JSONObject brand = logos.getJSONObject(j);
                        brands.add(brand);
                        adapter.add(brand.stringForKey("name"));
                    }
                }
                // The text is set only after an answer, so "no data" is shown just when the
                // request succeeded with nothing in it.
                viewEmpty.setText("还没有数据!");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On error the earlier list is kept, and the empty view, which shows only when the
                // list is empty, reports the failure.
                viewEmpty.setText("数据加载失败");
            }
        });
    }

    private void openBrand(JSONObject brand) {
        // allCarMap carries only the brand's id, name and imagePath; the brand's carBrandList is
        // passed separately as the series data.
        JSONObject allCarMap = new JSONObject();
        allCarMap.put("id", brand.stringForKey("id"));
        allCarMap.put("name", brand.stringForKey("name"));
        allCarMap.put("imagePath", brand.stringForKey("imagePath"));
        JyjSeachCarOneFragment oneFragment = JyjSeachCarOneFragment.newInstance();
        oneFragment.setData(brand.arrayForKey("carBrandList"), allCarMap);
        oneFragment.setDrawerLayout(drawerLayout, null);
        // replace swaps out any page already in menu_content, so only the latest brand's page
        // stays. commitAllowingStateLoss still commits after the state has been saved, and the
        // change can then be lost on restore.
        getChildFragmentManager().beginTransaction().replace(R.id.menu_content, oneFragment).commitAllowingStateLoss();
        // Gravity.RIGHT must match a drawer's gravity in the layout, or openDrawer throws because
        // it finds no such drawer.
        drawerLayout.openDrawer(Gravity.RIGHT);
    }
}
