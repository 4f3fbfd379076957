/*
 * Shows the dealer reference price as a one-row list inside a pop-up page with a navigation bar,
 * hosted by a parent fragment that has a right-side drawer. A caller fills the list through
 * setData, and the inner adapter reads that same list directly. The left navigation button closes
 * the parent's right drawer.
 */
package com.lanretor.slidingmenu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.common.fragment.YYBaseFragment;
import com.common.util.ViewHolder;
import com.lanretor.MallGoodsInfoFragment;
import com.elleto.b2bautozimall.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 4S店价格参照
 */

public class ComparePriceFragment extends YYBaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener {


    /**
     * Backing data for GiftAdapter; setData keeps it at exactly one entry once called, and it is
     * empty before that.
     */
    private final List<String> mList = new ArrayList<>();
    private ListView listView;
    private View contentView;

    public static ComparePriceFragment newInstance() {

        ComparePriceFragment f = new ComparePriceFragment();

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        contentView = inflater.inflate(R.layout.common_popupwindow_page, container, false);

        ButterKnife.bind(this, contentView);

        // initNavBar assigns listView, so it must run before the list is configured on the next
        // lines, or listView would still be null.
        initNavBar();
        listView.setDividerHeight(1);
        listView.setAdapter(new GiftAdapter());
        listView.setOnItemClickListener(this);

        return contentView;
    }

    private void initNavBar() {
        TextView tvPopNavTitle = (TextView) contentView.findViewById(R.id.pop_navigation_bar_title);
        Button btnPopNavLeft = (Button) contentView.findViewById(R.id.pop_navigation_bar_left_button);
        Button btnPopNavRight = (Button) contentView.findViewById(R.id.pop_navigation_bar_right_button);
        listView = (ListView) contentView.findViewById(R.id.listview_pop);

        tvPopNavTitle.setText("4s店参考价格");

        // The right button is hidden but still gets a listener; this class's onClick acts only on
        // the left button.
        btnPopNavRight.setVisibility(View.INVISIBLE);
        btnPopNavRight.setText("确定　");

        btnPopNavLeft.setOnClickListener(this);
        btnPopNavRight.setOnClickListener(this);
    }

    /**
     * Replaces the list with a single entry, and a null or empty string becomes the no-price
     * placeholder text so the row never shows blank. The adapter reads mList directly, so no copy
     * is made here.
     */
    public void setData(String s) {

        mList.clear();
        s = TextUtils.isEmpty(s) ? "暂无价格" : s;
        mList.add(s);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // The parent fragment must be a MallGoodsInfoFragment, or this cast throws
        // ClassCastException; closing its right drawer dismisses this page.
        if (v.getId() == R.id.pop_navigation_bar_left_button) {
            MallGoodsInfoFragment fragment = (MallGoodsInfoFragment) getParentFragment();
            fragment.getDrawerLayout().closeDrawer(Gravity.RIGHT);
        }
    }


    class GiftAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when the list supplies one and inflates compare_item only
            // otherwise.
            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.compare_item, null);
            }

            TextView tv4s = ViewHolder.get(convertView, R.id.tv_4s_des);

            String s = (String) getItem(position);

            tv4s.setText(s);

            return convertView;
        }
    }

}
