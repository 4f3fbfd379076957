/*
 * Keeps the fitting list's entries and the selected row, and shows them in a ListView through an
 * inner adapter. setData may come before or after onCreateView, because it only fills the shared
 * list and refreshes the adapter if there is one. A tap records the new row, redraws so the
 * highlight moves, then hands the tapped entry to the listener. getPosition reads the same index.
 */
package jyj.user.inquiry.info;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.common.fragment.YYBaseFragment;
import com.elleto.b2bautozimall.R;

import java.util.ArrayList;
import java.util.List;

import jyj.user.inquiry.info.model.AskListInterface;

/**
 * The fitting list on the left of the inquiry screens: one row per category or part. Tapping a
 * row selects it and tells the listener; getPosition gives the selected row.
 */
public class JyjFittingFragment extends YYBaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Told which entry the user selected.
     */
    public interface OnAskOrderInfoMoreListener {
        void onSelectOrderInfo(AskListInterface bean);
    }

    private OnAskOrderInfoMoreListener mListener;
    /**
     * Final and owned by the fragment, so the adapter made in onCreateView always reads the
     * current entries.
     */
    private final List<AskListInterface> mDatas = new ArrayList<>();
    /**
     * Index into mDatas of the highlighted row; it stays 0 when the list is empty.
     */
    private int mPosition = 0;
    private FittingAdapter mAdapter;

    public void setListener(OnAskOrderInfoMoreListener listener) {
        mListener = listener;
    }

    /**
     * Replaces the entries; the selection stays where it was while it is still in the list.
     */
    public void setData(List<? extends AskListInterface> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        // A selection past the new end falls back to the first row: selected row 4 with a new list
        // of three entries gives 0.
        if (mPosition >= mDatas.size()) {
            mPosition = 0;
        }
        // Null until onCreateView has run; after that the adapter reads mDatas directly, so
        // storing the list is enough.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public int getPosition() {
        return mPosition;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.mall_fragment_jyj_fitting, container, false);
        ListView listView = (ListView) rootView.findViewById(R.id.listview_fitting);
        mAdapter = new FittingAdapter();
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);
        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Set before the redraw so getView paints the tapped row as selected.
        mPosition = position;
        mAdapter.notifyDataSetChanged();
        if (mListener != null) {
            mListener.onSelectOrderInfo(mDatas.get(position));
        }
    }

    private class FittingAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public AskListInterface getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mall_item_jyj_fitting, parent, false);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.textview_fitting_name);
            textView.setText(getItem(position).getListName());
            // The selected row is white with orange text, the others gray.
            boolean selected = position == mPosition;
            // Both colours are set on every call because a recycled convertView may still carry
            // the colours of a row that was selected earlier.
            convertView.setBackgroundColor(selected ? Color.WHITE : Color.parseColor("#F2F2F2"));
            textView.setTextColor(selected ? Color.parseColor("#FF6600") : Color.parseColor("#333333"));
            return convertView;
        }
    }
}
