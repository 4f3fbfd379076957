/*
 * Feeds a list of SortModel entries to an AdapterView and supports jumping to a letter. The list
 * should already be in PinyinComparator order: getView shows a letter header only where
 * sortLetters changes from the row above, and getPositionForSection returns the first match.
 * updateListView swaps in a whole new list and redraws.
 */
package com.elleto.autozibusiness.module.user.contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.common.util.AppIntentUtil;
import com.elleto.autozibusiness.R;

import java.util.List;

/**
 * Phone book rows: the section letter above the first contact of each letter, the name and the
 * number. A tap dials the number.
 */
public class ContactsSortAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Held by reference and replaced by updateListView; a null list makes getCount throw
     * NullPointerException.
     */
    private List<SortModel> mList;

    public ContactsSortAdapter(Context context, List<SortModel> list) {
        mContext = context;
        mList = list;
    }

    public void updateListView(List<SortModel> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public SortModel getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The first position whose section letter is the given one, or -1. */
    public int getPositionForSection(int section) {
        // Scans from the top, so the first row of the section wins. section is compared as a char
        // code: 66 matches a row whose letters upper-case to "B".
        for (int i = 0; i < mList.size(); i++) {
            String letters = mList.get(i).sortLetters;
            if (letters != null && letters.length() > 0 && letters.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_contact, parent, false);
        }
        SortModel model = mList.get(position);
        TextView tvLetter = convertView.findViewById(R.id.tv_letter);
        // String.valueOf turns a null letter into "null", so equals cannot throw. Row 0 always
        // shows a header. For letters A, A, B, headers show at rows 0 and 2.
        boolean first = position == 0 || !String.valueOf(model.sortLetters).equals(mList.get(position - 1).sortLetters);
        tvLetter.setVisibility(first ? View.VISIBLE : View.GONE);
        // The text is set even when hidden, so a recycled row never keeps another row's letter.
        tvLetter.setText(model.sortLetters);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(model.name);
        ((TextView) convertView.findViewById(R.id.tv_number)).setText(model.number);
        // A new listener is set on every bind, so a recycled view dials its current row's number
        // rather than an earlier one.
        convertView.setOnClickListener(v -> AppIntentUtil.startPhoneDial(mContext, model.number));
        return convertView;
    }
}
