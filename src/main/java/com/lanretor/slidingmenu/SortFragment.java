/*
 * Runs a drawer panel that lists five fixed sort options. The option at the index given to
 * newInstance is drawn in orange. Tapping an option hands its SortBean to the
 * GetDrawerLayoutListener, and the left navigation button closes the right-hand drawer through
 * that same listener. setListener must be called for either action to do anything, because both
 * silently do nothing while the listener is null.
 */
package com.lanretor.slidingmenu;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.autozi.autozierp.R;
import com.common.fragment.YYBaseFragment;
import com.lanretor.model.SortBean;

import java.util.ArrayList;
import java.util.List;

public class SortFragment extends YYBaseFragment implements AdapterView.OnItemClickListener {

    @BindView(R.id.iv_add_cart)
    Button yyNavigationBarLeftButton;

    @BindView(base.lib.R.id.scrPlugin)
    TextView yyNavigationBarTitle;
    @BindView(R.id.ll_select_carModel)
    ListView listview;

    private GetDrawerLayoutListener mListener;

    private SortAdapter mAdapter;
    private List<SortBean> mlist;
    private int position;

    /**
     * The index is kept in the arguments bundle, so it is restored when the fragment is recreated.
     */
    public static SortFragment newInstance(int type) {
        SortFragment fragment = new SortFragment();
        Bundle args = new Bundle();
        args.putInt("position", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, position stays 0 and the first option is highlighted.
        if (getArguments() != null) {
            this.position = getArguments().getInt("position");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.elleto.b2bautozimall.R.layout.mall_fragment_sort, container, false);
        // Binding here assigns the @BindView fields, which onViewCreated needs before it can use
        // them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        yyNavigationBarLeftButton.setBackgroundResource(com.elleto.b2bautozimall.R.drawable.button_nav_left);
        setOnclickListener(yyNavigationBarLeftButton);
        yyNavigationBarTitle.setText("筛选");
        //加载数据
        mlist = new ArrayList<>();
        mlist.add(new SortBean(0, "默认排序", "0"));
        mlist.add(new SortBean(1, "原厂优先", "10"));//原厂优先
        mlist.add(new SortBean(2, "品牌优先", "20"));//品牌优先
        mlist.add(new SortBean(3, "价格优先", "30"));//价格优先
        mlist.add(new SortBean(4, "配送优先", "40"));//配送排序
        mAdapter = new SortAdapter();
        mAdapter.setMlist(mlist);
        // Must be set before the adapter is attached, because setPosition does not trigger a
        // redraw.
        mAdapter.setPosition(position);
        listview.setAdapter(mAdapter);
        listview.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mListener != null) {
            // The clicked position indexes mlist directly, which works because the adapter shows
            // mlist unchanged and in order.
            mListener.selectSort(mlist.get(position));
        }
    }

    @Override
    public void onClick(View view) {
        // The drawer is closed only when a listener has been set.
        super.onClick(view);
        if (mListener != null) {
            mListener.getDrawerLayout().closeDrawer(Gravity.RIGHT);
        }
    }

    public void setListener(GetDrawerLayoutListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Builds each option row as a plain TextView in code, with the row at mPosition coloured
     * orange and the rest black.
     */
    private static class SortAdapter extends BaseAdapter {

        private int mPosition;

        private List<SortBean> mlist;

        public SortAdapter() {

        }

        /**
         * Keeps the caller's list itself rather than a copy.
         */
        public void setMlist(List<SortBean> mlist) {
            this.mlist = mlist;
            notifyDataSetChanged();
        }

        /**
         * Does not redraw, so a change after the list is shown appears only on the next redraw.
         */
        public void setPosition(int position) {
            mPosition = position;
        }

        @Override
        public int getCount() {
            // A list not yet set counts as zero rows, so the ListView can be bound before setMlist
            // is called.
            return mlist == null ? 0 : mlist.size();
        }

        @Override
        public SortBean getItem(int position) {
            return mlist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            TextView res = null;
            // Only new views get the padding (30 pixels per side) and the 13 dp text size;
            // recycled views already have them.
            if (convertView == null) {

                res = new TextView(parent.getContext());
                res.setPadding(30, 30, 30, 30);
                res.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            } else {
                res = (TextView) convertView;
            }
            SortBean item = getItem(position);
            res.setText(item.des);
            // The colour is set on every bind, so a recycled view that was highlighted does not
            // stay orange.
            res.setTextColor(position == mPosition ? ContextCompat.getColor(parent.getContext(), com.elleto.b2bautozimall.R.color.orange_text) : ContextCompat.getColor(parent.getContext(), com.elleto.b2bautozimall.R.color.black));
            return res;
        }
    }
}
