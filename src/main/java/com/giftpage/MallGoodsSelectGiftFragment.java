/*
 * Shows a drawer whose title reads gift or trade-up, and whose list holds the giftName of each
 * entry in the giftList array. That array comes from a JSON promotion carried in the giftArray
 * string extra. newInstance stores the intent both in a field and in the fragment's arguments.
 * onCreateView reads it back from the arguments, which the framework restores when it recreates
 * the fragment.
 */
package com.giftpage;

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
 * Right-hand drawer listing the gifts ("giftList") of the promotion given as "giftArray"; titleId
 * 8 is a trade-up (换购), otherwise gifts (赠品).
 */
public class MallGoodsSelectGiftFragment extends Fragment {
    /**
     * Starts as an empty intent, so every lookup below falls back to its default when no data was
     * given.
     */
    private Intent mData = new Intent();

    public static MallGoodsSelectGiftFragment newInstance(Intent data) {
        MallGoodsSelectGiftFragment fragment = new MallGoodsSelectGiftFragment();
        fragment.mData = data;
        Bundle args = new Bundle();
        args.putParcelable("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null && getArguments().containsKey("data")) {
            mData = getArguments().getParcelable("data");
        }
        // After inflation, the title is chosen from titleId: only 8 gives the trade-up text, and
        // any other value, including the default 7 when the extra is absent, gives the gift text.
        View view = inflater.inflate(R.layout.mall_drawer_list, container, false);
        ((TextView) view.findViewById(R.id.tv_drawer_title)).setText(
                mData.getIntExtra("titleId", 7) == 8 ? R.string.mall_choose_trade_up : R.string.mall_choose_gift);
        String text = mData.getStringExtra("giftArray");
        // A missing giftArray extra is parsed as an empty object, and the loop's null check on
        // gifts lets the list stay empty instead of failing.
        JSONObject promotion = new JSONObject(text == null ? "{}" : text);
        JSONArray gifts = promotion.arrayForKey("giftList");
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; gifts != null && i < gifts.length(); i++) {
            names.add(gifts.getJSONObject(i).stringForKey("giftName"));
        }
        ((ListView) view.findViewById(R.id.lv_drawer)).setAdapter(
                new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, names));
        return view;
    }
}
