/*
 * Shows a vertical scrolling list of goods rows for a store page. onCreateView inflates the layout
 * and binds the RecyclerView field, then initView gives the list a linear layout manager and a
 * MyAdapter. MyAdapter inflates one item layout per row, and its ViewHolder caches that row's text
 * views. Every row is filled with the same fixed description and price text.
 */
package com.evnovan;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.autozi.autozierp.R;
import com.common.fragment.BaseFragment;

public class StoreAllGoodsFragment extends BaseFragment {
    @BindView(R.id.viewOther)
    RecyclerView mRecycleView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(com.elleto.b2bautozimall.R.layout.fragment_all_goods, container, false);
        // Binding must run after inflation and before initView, because ButterKnife looks up
        // mRecycleView inside this view tree and initView dereferences it.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // With the default orientation, the rows stack vertically.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecycleView.setLayoutManager(mLayoutManager);

        //如果可以确定每个item的高度是固定的，设置这个选项可以提高性能
        mRecycleView.setHasFixedSize(true);
        // The no-argument constructor is used, so the adapter's array stays null; row content
        // comes only from the constants in onBindViewHolder.
        MyAdapter mAdapter = new MyAdapter();
        mRecycleView.setAdapter(mAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public static class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        public String[] datas = null;

        public MyAdapter() {
        }

        public MyAdapter(String[] datas) {
            this.datas = datas;
        }

        //创建新View，被LayoutManager所调用
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // The parent is passed so the row gets the RecyclerView's layout params, and
            // attachToRoot is false because the RecyclerView adds the row itself.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(com.elleto.b2bautozimall.R.layout.layout_goods_item, viewGroup, false);
            ViewHolder vh = new ViewHolder(view);
            return vh;
        }

        //将数据与界面进行绑定的操作
        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int position) {
            // The text does not depend on position, so each of the rows renders identically.
            viewHolder.mTvDes.setText("博士（BOSCH）精装铂金高性能火花塞FRH四肢装");
            viewHolder.mTvPrice.setText("¥110");
        }

        //获取数据的数量
        @Override
        public int getItemCount() {
            // The row count is a fixed 24, independent of any data held by the adapter.
            return 24;
        }

        //自定义的ViewHolder，持有每个Item的的所有界面元素
        public static class ViewHolder extends RecyclerView.ViewHolder {
            public final TextView mTvDes;
            public final TextView mTvPrice;
            public final TextView mTvAddCart;

            /**
             * The three text views are looked up once, when the row is inflated, so that rebinding
             * a recycled row needs no further searches.
             */
            public ViewHolder(View view) {
                super(view);
                mTvDes = (TextView) view.findViewById(com.elleto.b2bautozimall.R.id.textview_desc);
                mTvPrice = (TextView) view.findViewById(com.elleto.b2bautozimall.R.id.textview_price);
                mTvAddCart = (TextView) view.findViewById(com.elleto.b2bautozimall.R.id.textView_add_cart);
            }
        }
    }
}
