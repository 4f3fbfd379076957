/*
 * Drives a drill-down list: each tap requests the children of the tapped area and refills the list
 * with them, until a reply comes back empty and the chain of taps is returned. The tap handler
 * only records the area in mPending. loadAreas moves it into a local and adds it to mPicked only
 * when its own reply is the newest, so the picked path grows only for taps whose request was
 * answered.
 */
package com.elnelin.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.elleto.b2bautozimall.R;
import com.elnelin.register.model.AreasBean;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;
import com.yy.activity.base.YYNavActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks an area level by level (province, city, district ...) from getAreas. Tapping an area
 * loads its children; when it has none, the screen returns RESULT_OK with extra "array", the
 * picked areas from the top level down (ArrayList of AreasBean.AreaBean).
 */
public class SelectAreaActivity extends YYNavActivity {

    private final ArrayList<AreasBean.AreaBean> mPicked = new ArrayList<>();
    private final List<AreasBean.AreaBean> mAreas = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    /**
     * Area tapped but not yet requested; loadAreas moves it into its request and clears it, so a
     * later load never reuses it.
     */
    private AreasBean.AreaBean mPending;
    private int mRequestSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navAddContentView(R.layout.elnelin_activity_select_area);
        navBar.setTitle("选择地区");
        ListView listView = (ListView) findViewById(R.id.listview_area);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // mAreas is filled in the same order as the adapter's names, so position picks the
            // matching bean.
            AreasBean.AreaBean area = mAreas.get(position);
            mPending = area;
            loadAreas(area.areaId);
        });
        loadAreas("");
    }

    private void loadAreas(String parentAreaId) {
        final AreasBean.AreaBean picked = mPending;
        mPending = null;
        // Numbers each request so that a reply which is no longer the latest is dropped. For
        // example, tapping area A and then B quickly sends requests 2 and 3, and only B's reply
        // adds B to mPicked and refills the list.
        final int seq = ++mRequestSeq;
        HttpRequest.getAreas(HttpParams.paramMAutoziGetAreas(parentAreaId))
                .subscribe(new ProgressSubscriber<AreasBean>(this) {
                    @Override
                    public void onNext(AreasBean areasBean) {
                        if (seq != mRequestSeq) {
                            return;
                        }
                        if (picked != null) {
                            mPicked.add(picked);
                        }
                        if (areasBean == null || areasBean.areaList == null || areasBean.areaList.isEmpty()) {
                            done();
                            return;
                        }
                        mAreas.clear();
                        mAreas.addAll(areasBean.areaList);
                        mAdapter.clear();
                        for (AreasBean.AreaBean area : mAreas) {
                            mAdapter.add(area.areaName);
                        }
                    }
                });
    }

    private void done() {
        // With nothing picked, such as an empty reply to the first request, the screen stays open
        // instead of returning an empty result.
        if (mPicked.isEmpty()) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("array", mPicked);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
