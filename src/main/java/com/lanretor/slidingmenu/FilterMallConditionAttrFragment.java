/*
 * Shows one attribute group's values in the right-hand drawer and writes the tapped value into the
 * host's filter intent. setData hands in the intent before the view is built. onCreateView reads
 * the group from that intent and lists its values. A tap rewrites the chosen-attributes array,
 * closes the drawer through the host, passes the same intent to loadFilter and removes the
 * fragment.
 */
package com.lanretor.slidingmenu;

import android.content.Intent;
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
import com.yy.libs.org.json.JSONArray;
import com.yy.libs.org.json.JSONObject;

import java.util.ArrayList;

/**
 * Attribute drawer of the goods lists. The host's intent carries the tapped attribute group as
 * "Attr" ({"attrName", "attrOrder", "attrValues": [..]}) and the chosen attributes as
 * "goodsAttribute" ([{"attrName", "attrOrder", "value"}]). A tapped value replaces that group's
 * choice, and the intent goes back to the host's loadFilter.
 */
public class FilterMallConditionAttrFragment extends Fragment {
    /**
     * Starts as an empty intent, so a fragment shown without setData reads no extras and builds an
     * empty group and list.
     */
    private Intent mData = new Intent();

    public static FilterMallConditionAttrFragment newInstance() {
        return new FilterMallConditionAttrFragment();
    }

    public void setData(Intent data) {
        // Keeps the caller's intent object itself, so the choice written on a tap is visible
        // through any other reference to it.
        mData = data;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mall_drawer_list, container, false);
        String attr = mData.getStringExtra("Attr");
        // A missing "Attr" extra falls back to an empty object, so parsing never receives null
        // text.
        final JSONObject group = new JSONObject(attr == null ? "{}" : attr);
        final String attrName = group.stringForKey("attrName");
        ((TextView) view.findViewById(R.id.tv_drawer_title)).setText(attrName);
        JSONArray values = group.arrayForKey("attrValues");
        final ArrayList<String> names = new ArrayList<>();
        for (int i = 0; values != null && i < values.length(); i++) {
            names.add(values.getString(i));
        }
        ListView listView = (ListView) view.findViewById(R.id.lv_drawer);
        listView.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, v, position, id) -> {
            String chosen = mData.getStringExtra("goodsAttribute");
            // A missing extra and an empty extra both start from an empty array.
            JSONArray old = new JSONArray(chosen == null || chosen.isEmpty() ? "[]" : chosen);
            JSONArray result = new JSONArray();
            // Keeps other groups' choices and drops this group's, so this group ends with exactly
            // one entry, added last. E.g. [颜色=红, 尺寸=L] plus a tap on 蓝 in 颜色 gives [尺寸=L, 颜色=蓝].
            for (int i = 0; i < old.length(); i++) {
                if (!attrName.equals(old.getJSONObject(i).stringForKey("attrName"))) {
                    result.put(old.getJSONObject(i));
                }
            }
            JSONObject item = new JSONObject();
            item.put("attrName", attrName);
            item.put("attrOrder", group.stringForKey("attrOrder"));
            item.put("value", names.get(position));
            result.put(item);
            mData.putExtra("goodsAttribute", result.toString());
            // A host that is not a GetDrawerLayoutListener gets no callback, but the intent is
            // still updated and the fragment still removed.
            if (getActivity() instanceof GetDrawerLayoutListener) {
                GetDrawerLayoutListener host = (GetDrawerLayoutListener) getActivity();
                DrawerLayout drawer = host.getDrawerLayout();
                if (drawer != null) {
                    drawer.closeDrawer(Gravity.RIGHT);
                }
                host.loadFilter(mData);
            }
            // Allowing state loss lets the removal go through even when the tap arrives after the
            // activity has saved its state.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        });
        return view;
    }
}
