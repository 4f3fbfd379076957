/*
 * Builds its own layout in code: a title, a path line and a list of fixed height. The same list is
 * reused for all three levels. The chosen province and city fields decide the level: showLevel
 * fills the list from them, and choose fills one more of them per tap. Taps therefore go province,
 * then city, then district, and a district tap closes the dialog before the listener is called.
 */
package com.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elnelin.authentication.model.AreaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a province, then one of its cities, then one of its districts, from the area tree
 * (AreaBean.provinceList, Province.cityList, City.districtList); the listener gets the three.
 */
public class ChooseAddressDialog extends Dialog {

    public interface OnAddressSelectedListaner {
        void selectedAddress(AreaBean.Province province, AreaBean.City city, AreaBean.District district);
    }

    private final AreaBean areaBean;
    private final TextView textPath;
    private final ListView listView;
    private OnAddressSelectedListaner listener;
    private AreaBean.Province province;
    private AreaBean.City city;

    public ChooseAddressDialog(Context context, OnAddressSelectedListaner listener, AreaBean areaBean, String title) {
        super(context);
        this.listener = listener;
        this.areaBean = areaBean;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Density turns dp into pixels; at density 2.0 the 16 dp padding is 32 px and the list is
        // 720 px high.
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding((int) (16 * dp), (int) (16 * dp), (int) (16 * dp), 0);
        TextView textTitle = new TextView(context);
        textTitle.setText(title);
        textTitle.setTextSize(18);
        textPath = new TextView(context);
        listView = new ListView(context);
        layout.addView(textTitle);
        layout.addView(textPath);
        layout.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (360 * dp)));
        setContentView(layout);
        // The position indexes the names showLevel put in the adapter, which were added in the
        // model list's order, so it maps straight back to the model list.
        listView.setOnItemClickListener((parent, view, position, id) -> choose(position));
        showLevel();
    }

    public void setListaner(OnAddressSelectedListaner listener) {
        this.listener = listener;
    }

    private void choose(int position) {
        // A tap fills the first level still unset and redraws the list; a tap at the district
        // level ends the selection instead of redrawing.
        if (province == null) {
            province = areaBean.provinceList.get(position);
        } else if (city == null) {
            city = province.cityList.get(position);
        } else {
            AreaBean.District district = city.districtList.get(position);
            dismiss();
            if (listener != null) {
                listener.selectedAddress(province, city, district);
            }
            return;
        }
        showLevel();
    }

    /** Lists the provinces, the chosen province's cities, or the chosen city's districts. */
    private void showLevel() {
        List<String> names = new ArrayList<>();
        if (province == null) {
            textPath.setText("请选择省份");
            // safe() turns a missing tree or list into an empty one, so the list shows no rows
            // instead of failing.
            for (AreaBean.Province p : safe(areaBean == null ? null : areaBean.provinceList)) {
                names.add(p.areaName);
            }
        } else if (city == null) {
            textPath.setText(province.areaName);
            for (AreaBean.City c : safe(province.cityList)) {
                names.add(c.areaName);
            }
        } else {
            // The path shows both chosen names separated by a space.
            textPath.setText(province.areaName + " " + city.areaName);
            for (AreaBean.District d : safe(city.districtList)) {
                names.add(d.areaName);
            }
        }
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
    }

    /**
     * Returns the given list itself when there is one, so the loops read the model's list without
     * copying it.
     */
    private static <T> List<T> safe(List<T> list) {
        return list == null ? new ArrayList<>() : list;
    }
}
