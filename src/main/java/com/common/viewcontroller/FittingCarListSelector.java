/*
 * Keeps a list of JSON objects whose first entry is a made-up {key: allText} and whose rest are
 * the objects of the given array, and shows each object's value under key as one row. setData
 * rebuilds both the objects and the adapter. The ListView is created lazily in getContentView and
 * takes whatever adapter is current, so setData works before or after the view exists. Rows and
 * objects share indexes, so a tap at position p hands items.get(p) to select.
 */
package com.common.viewcontroller;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.yy.libs.org.json.JSONArray;
import com.yy.libs.org.json.JSONObject;
import com.yy.viewcontroller.YYBasePartSelectorViewController;
import com.yy.viewcontroller.YYBasePartSelectorViewControllerDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down list of the values under one key of a JSON array, headed by an "all" choice
 * ({key: allText}). A tap passes the chosen object to the delegate.
 */
abstract class FittingCarListSelector extends YYBasePartSelectorViewController {

    private final String key;
    private final String allText;
    private final List<JSONObject> items = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private ListView listView;

    FittingCarListSelector(Activity activity, YYBasePartSelectorViewControllerDelegate delegate, JSONArray data,
                           String key, String allText) {
        super(activity, delegate);
        this.key = key;
        this.allText = allText;
        // This runs before any ListView exists, so at this point only the adapter is built.
        setData(data);
    }

    /** Replaces the list with the objects of the array. */
    public void setData(JSONArray data) {
        items.clear();
        JSONObject all = new JSONObject();
        all.put(key, allText);
        items.add(all);
        // A null array leaves only the "all" row, and elements that are not objects are skipped,
        // e.g. [{"capacity":"1.6L"}, 5] gives two rows: the all text and "1.6L".
        for (int i = 0; data != null && i < data.length(); i++) {
            JSONObject item = data.optJSONObject(i);
            if (item != null) {
                items.add(item);
            }
        }
        List<String> texts = new ArrayList<>();
        for (JSONObject item : items) {
            texts.add(item.stringForKey(key));
        }
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, texts);
        // A view that already exists gets the new adapter at once; otherwise getContentView picks
        // it up when it creates the list.
        if (listView != null) {
            listView.setAdapter(adapter);
        }
    }

    @Override
    protected View getContentView() {
        if (listView == null) {
            listView = new ListView(activity);
            listView.setBackgroundColor(0xFFFFFFFF);
            listView.setAdapter(adapter);
            // Position 0 is the made-up object, so choosing "all" passes {key: allText} to select,
            // not null.
            listView.setOnItemClickListener((parent, view, position, id) -> select(items.get(position)));
        }
        return listView;
    }
}
