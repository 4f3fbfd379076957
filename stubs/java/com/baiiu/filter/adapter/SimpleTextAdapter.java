// Stand-in for the DropDownMenu filter library (com.baiiu.filter.adapter.SimpleTextAdapter), written from its callers.
package com.baiiu.filter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.baiiu.filter.view.FilterCheckedTextView;

import java.util.ArrayList;
import java.util.List;

/** List adapter showing each item as one FilterCheckedTextView with the text provideText gives. */
public abstract class SimpleTextAdapter<T> extends BaseAdapter {
    private final Context mContext;
    private List<T> mList;

    public SimpleTextAdapter(List<T> list, Context context) {
        mList = list == null ? new ArrayList<>() : list;
        mContext = context;
    }

    public abstract String provideText(T t);

    /** Lets the caller style each newly made row. */
    protected abstract void initCheckedTextView(FilterCheckedTextView checkedTextView);

    public void setList(List<T> list) {
        mList = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FilterCheckedTextView view = (FilterCheckedTextView) convertView;
        if (view == null) {
            view = new FilterCheckedTextView(mContext);
            initCheckedTextView(view);
        }
        view.setText(provideText(mList.get(position)));
        return view;
    }
}
