/*
 * Reads the cart row set with setData once, in onCreateView, so setData must be called before the
 * view is built. The row's promotion names show as plain text rows, with no choice mode and no
 * click handling.
 */
package com.promotionpage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
 * Right-hand drawer of the cart: the promotions ("promotionsList") of the cart row given as
 * "giftArray".
 */
public class MallGoodsSelectProFragment extends Fragment {
    private Intent mData = new Intent();

    public static MallGoodsSelectProFragment newInstance() {
        return new MallGoodsSelectProFragment();
    }

    public void setData(Intent data) {
        mData = data;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mall_drawer_list, container, false);
        ((TextView) view.findViewById(R.id.tv_drawer_title)).setText(R.string.mall_choose_promotion);
        String text = mData.getStringExtra("giftArray");
        // A missing extra becomes an empty object, so the row has no promotion array and the list
        // is empty.
        JSONObject row = new JSONObject(text == null ? "{}" : text);
        JSONArray array = row.arrayForKey("promotionsList");
        ArrayList<String> names = new ArrayList<>();
        // The null check in the condition ends the loop at once when the row has no promotionsList
        // array.
        for (int i = 0; array != null && i < array.length(); i++) {
            names.add(array.getJSONObject(i).stringForKey("promotionName"));
        }
        ((ListView) view.findViewById(R.id.lv_drawer)).setAdapter(
                new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, names));
        return view;
    }
}
