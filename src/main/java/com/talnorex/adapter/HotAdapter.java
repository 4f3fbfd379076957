/*
 * A TagAdapter for a FlowLayout that inflates one mall_hot_tag_item TextView per JSON item and
 * sets its text from that item.
 */
package com.talnorex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elleto.b2bautozimall.R;
import com.yy.libs.org.json.JSONObject;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * The hot search words as tags: each item's "name".
 */
public class HotAdapter extends TagAdapter<JSONObject> {
    private final Context mContext;

    public HotAdapter(Context context, List<JSONObject> datas) {
        super(datas);
        this.mContext = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, JSONObject item) {
        // A new view is inflated on each call. attachToRoot is false, so the returned view is not
        // added here, and parent only supplies its layout params.
        TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.mall_hot_tag_item, parent, false);
        textView.setText(item.stringForKey("name"));
        return textView;
    }
}
