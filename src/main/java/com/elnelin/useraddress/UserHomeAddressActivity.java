/*
 * Lists the member's delivery addresses from one request into an in-memory list that a BaseAdapter
 * renders. The list is reloaded after every delete and whenever the add/edit form returns
 * RESULT_OK. select and selectedId come from the intent and decide whether tapping a row returns
 * that address and closes, and which row is marked （当前）. Deletes go to the server, and the list is
 * then fetched again instead of being edited locally.
 */
package com.elnelin.useraddress;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elleto.b2bautozimall.R;
import com.elnelin.useraddress.model.AddressListBean;
import com.elnelin.useraddress.model.Addressbean;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;
import com.yy.activity.base.YYNavActivity;
import com.yy.libs.org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址: the member's delivery addresses, each with edit and delete; "新增" adds one. Opened
 * with extra "select" (2 from the mall checkout, 3 from the shop's) it is a picker: a tapped row
 * returns "SelectList" JSON (id, name, phone, address); deleting the address the checkout holds
 * (extra "id") returns an empty "SelectList".
 */
public class UserHomeAddressActivity extends YYNavActivity {

    /**
     * Request code for both the add and the edit form.
     */
    public static final int kForResult_edit = 2;

    private ListView listView;
    private TextView viewEmpty;
    private final List<Addressbean> addresses = new ArrayList<>();
    /**
     * Zero means plain list mode: row taps do nothing and no row is marked.
     */
    private int select;
    private String selectedId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navAddContentView(R.layout.elnelin_activity_address_list);
        navBar.setTitle("收货地址");
        navBar.setRightButtonText("新增");
        navBar.showRightButton(true);
        select = getIntent().getIntExtra("select", 0);
        selectedId = getIntent().getStringExtra("id");

        listView = (ListView) findViewById(R.id.listview);
        viewEmpty = (TextView) findViewById(R.id.view_empty);
        listView.setEmptyView(viewEmpty);
        // adapter is set by a field initializer, so it already exists here even though it is
        // declared further down.
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (select != 0) {
                Addressbean address = addresses.get(position);
                JSONObject json = new JSONObject();
                json.put("id", address.id);
                json.put("name", address.name);
                json.put("phone", address.phone);
                json.put("address", address.address);
                setResult(RESULT_OK, new Intent().putExtra("SelectList", json.toString()));
                finish();
            }
        });
        loadList();
    }

    private void loadList() {
        // The empty view says loading at first and says there are no addresses only after the
        // reply, so an empty list is not reported before the data arrives.
        viewEmpty.setText("正在加载...");
        HttpRequest.MAutoziMemberListRecAddress(HttpParams.paramEmpty()).subscribe(new ProgressSubscriber<AddressListBean>(this) {
            @Override
            public void onNext(AddressListBean bean) {
                addresses.clear();
                // A null list leaves the screen empty instead of failing.
                if (bean.list != null) {
                    addresses.addAll(bean.list);
                }
                viewEmpty.setText("您还没有收货地址");
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void loadDel(String id) {
        HttpRequest.MAutoziMemberDelReAddress(id).subscribe(new ProgressSubscriber<Object>(this) {
            @Override
            public void onNext(Object o) {
                showToast("删除成功");
                if (select != 0 && id.equals(selectedId)) {
                    // The screen stays open after this; the empty result is delivered when it
                    // closes, unless a later row tap replaces it with another address.
                    setResult(RESULT_OK, new Intent().putExtra("SelectList", ""));
                }
                loadList();
            }
        });
    }

    @Override
    public void navBarOnClickWithRightButton() {
        startActivityForResult(UserReceiptAddAddressActivity.class, kForResult_edit);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK triggers a reload; the add/edit form is the only activity started for a
        // result here, and it returns RESULT_OK after a save.
        if (resultCode == RESULT_OK) {
            loadList();
        }
    }

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return addresses.size();
        }

        @Override
        public Addressbean getItem(int position) {
            return addresses.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Position doubles as the id, so the list has no stable ids.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // Rows are recycled, so every text and listener is set again below for the current
            // address.
            if (view == null) {
                view = View.inflate(getContext(), R.layout.elnelin_address_item, null);
            }
            Addressbean address = getItem(position);
            String mark = select != 0 && TextUtils.equals(address.id, selectedId) ? "（当前）" : "";
            ((TextView) view.findViewById(R.id.textview_name)).setText(address.name + "  " + address.phone + mark);
            ((TextView) view.findViewById(R.id.textview_address)).setText(address.address);
            // Listeners are replaced on each call, so a recycled row edits or deletes the address
            // it now shows and not the one it held before.
            view.findViewById(R.id.textview_edit).setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), UserReceiptAddAddressActivity.class);
                intent.putExtra("id", address.id);
                startActivityForResult(intent, kForResult_edit);
            });
            view.findViewById(R.id.textview_delete).setOnClickListener(v -> loadDel(address.id));
            return view;
        }
    };
}
