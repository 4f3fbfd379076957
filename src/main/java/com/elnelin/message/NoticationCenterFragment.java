/*
 * Shows the user's mall messages in a RecyclerView and handles taps and bulk deletion through one
 * shared adapter. onCreateView builds the list and adapter, wires the two click handlers, and then
 * calls loadMessages, so mAdapter exists before any reply arrives. Each of the three requests
 * changes the adapter's rows in place on success and leaves them untouched on failure.
 */
package com.elnelin.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import base.lib.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elleto.b2bautozimall.R;
import com.elleto.b2bautozimall.databinding.MallFragMessageContentBinding;
import com.elnelin.message.model.MessageBean;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;

/**
 * The "商城消息" page of the message tab, also shown by MessageCenterActivity and the mall's
 * MessageActivity: the user's messages (myMessages). Tapping one marks it read (readMessage);
 * "全部删除" deletes them all (deleteAllMessages).
 */
public class NoticationCenterFragment extends Fragment {

    /**
     * Set in onCreateView and used by every request callback; it holds MessageBean.Message
     * objects, so a read mark can be written back into a row.
     */
    private BaseQuickAdapter<MessageBean.Message, BaseViewHolder> mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.elnelin_fragment_notication_center, container, false);
        // The binding is attached to the rv_msg view found in this fragment's layout, not to the
        // inflated root.
        MallFragMessageContentBinding binding = MallFragMessageContentBinding.bind(view.findViewById(R.id.rv_msg));
        binding.rvMsg.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new BaseQuickAdapter<MessageBean.Message, BaseViewHolder>(R.layout.elnelin_item_message) {
            @Override
            protected void convert(BaseViewHolder helper, MessageBean.Message item) {
                // isRead "1" shows 已读; any other value, null included, shows 未读.
                helper.setText(R.id.tv_title, item.title)
                        .setText(R.id.tv_content, item.content)
                        .setText(R.id.tv_time, item.createTime)
                        .setText(R.id.tv_status, "1".equals(item.isRead) ? "已读" : "未读");
            }
        };
        // Binding the adapter to the list comes before setEmptyView(int), which inflates the empty
        // layout into the bound RecyclerView.
        mAdapter.bindToRecyclerView(binding.rvMsg);
        binding.rvMsg.setAdapter(mAdapter);
        // The plain activity layout doubles as the empty view, shown when there are no rows, as
        // after deleteAll.
        mAdapter.setEmptyView(R.layout.elnelin_activity_plain);
        mAdapter.setOnItemClickListener((adapter, v, position) -> readMessage(position));
        view.findViewById(R.id.tv_delete_all).setOnClickListener(v -> deleteAll());
        loadMessages();
        return view;
    }

    private void loadMessages() {
        // Always asks for page "1" with size "20", so at most the first 20 messages appear;
        // nothing loads further pages.
        HttpRequest.myMessages(HttpParams.paramMyMessages("1", "20"))
                .subscribe(new ProgressSubscriber<MessageBean>(getActivity(), false) {
                    @Override
                    public void onNext(MessageBean messageBean) {
                        // setNewData replaces every row with the reply's list.
                        mAdapter.setNewData(messageBean.list);
                    }
                });
    }

    private void readMessage(int position) {
        // The item is taken by position at tap time and captured, so the callback marks that same
        // object.
        MessageBean.Message message = mAdapter.getItem(position);
        HttpRequest.readMessage(HttpParams.paramReadMessage(message.messageId))
                .subscribe(new ProgressSubscriber<MessageBean>(getActivity()) {
                    @Override
                    public void onNext(MessageBean messageBean) {
                        // Only the local row is marked read once the server accepts; nothing is
                        // refetched, and notifyItemChanged redraws just that row as 已读.
                        message.isRead = "1";
                        mAdapter.notifyItemChanged(position);
                    }
                });
    }

    private void deleteAll() {
        HttpRequest.deleteAllMessages()
                .subscribe(new ProgressSubscriber<Object>(getActivity()) {
                    @Override
                    public void onNext(Object o) {
                        // Rows are cleared locally with a null list instead of being fetched
                        // again, which brings up the empty view.
                        mAdapter.setNewData(null);
                        ToastUtils.showToast("删除成功");
                    }
                });
    }
}
