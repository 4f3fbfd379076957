/*
 * Reads the promotions and the current promotion id from the Intent given to setData, which must
 * come before onCreateView because the view reads it only once. A tap sends the tapped index to
 * the parent fragment's onActivityResult, then closes the right drawer of the nearest enclosing
 * DrawerLayout and removes this fragment.
 */
package com.promotionpage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elleto.b2bautozimall.R;
import com.yy.libs.org.json.JSONArray;

import java.util.ArrayList;

/**
 * Right-hand drawer of the goods detail: lists the goods' promotions ("promotionArray"), marks the
 * current one ("promotionId"); a pick goes to the hosting goods detail fragment as the result of
 * its promotion request (code 3, "position"), and the drawer holding this page closes.
 */
public class MallGoodsChangeProFragment extends Fragment {
    /** The request code under which the goods detail takes a chosen promotion. */
    private static final int kRequest_select_promotion = 3;
    private Intent mData = new Intent();

    public static MallGoodsChangeProFragment newInstance() {
        return new MallGoodsChangeProFragment();
    }

    public void setData(Intent data) {
        mData = data;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mall_drawer_list, container, false);
        ((TextView) view.findViewById(R.id.tv_drawer_title)).setText(R.string.mall_choose_promotion);
        String text = mData.getStringExtra("promotionArray");
        // A missing extra becomes an empty array, so the list has no rows and nothing is checked.
        final JSONArray array = new JSONArray(text == null ? "[]" : text);
        String current = mData.getStringExtra("promotionId");
        ArrayList<String> names = new ArrayList<>();
        int checked = -1;
        // Rows keep the array's order, so a list position is also the promotion's index in the
        // array; if several ids match, the last match is checked. E.g. current p2 against ids p1,
        // p2, p3 gives checked = 1.
        for (int i = 0; i < array.length(); i++) {
            names.add(array.getJSONObject(i).stringForKey("promotionName"));
            if (current != null && current.equals(array.getJSONObject(i).stringForKey("promotionId"))) {
                checked = i;
            }
        }
        ListView listView = (ListView) view.findViewById(R.id.lv_drawer);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_single_choice, names));
        if (checked >= 0) {
            listView.setItemChecked(checked, true);
        }
        // With no parent fragment nothing is delivered, but the drawer still closes and the page
        // is still removed.
        listView.setOnItemClickListener((parent, v, position, id) -> {
            Fragment host = getParentFragment();
            if (host != null) {
                Intent result = new Intent();
                result.putExtra("position", position);
                host.onActivityResult(kRequest_select_promotion, Activity.RESULT_OK, result);
            }
            // Stops at the first DrawerLayout ancestor; if there is none, no drawer is closed.
            for (ViewParent p = view.getParent(); p != null; p = p.getParent()) {
                if (p instanceof DrawerLayout) {
                    ((DrawerLayout) p).closeDrawer(Gravity.RIGHT);
                    break;
                }
            }
            // Inside the lambda, this is the fragment. Allowing state loss lets the removal commit
            // even after the activity has saved its state.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        });
        return view;
    }
}
