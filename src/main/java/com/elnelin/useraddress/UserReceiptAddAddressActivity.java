/*
 * Fills a four-field form from one of two requests, chosen by the id extra, and on submit checks
 * the fields and sends either an add or an edit request. The area is not editable here: setArea
 * stores the area id from whichever request answered, and submit sends it unchanged. Both save
 * paths end in saved, which the address list treats as its cue to reload.
 */
package com.elnelin.useraddress;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.elleto.b2bautozimall.R;
import com.elnelin.useraddress.model.AddressResultBean;
import com.elnelin.useraddress.model.Addressbean;
import com.elnelin.useraddress.model.AreaBean;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;
import com.yy.activity.base.YYNavActivity;

/**
 * 新增收货地址 / 编辑收货地址: the form of one delivery address. With extra "id" it loads that
 * address and saves it back; without, it loads the member's area for a new one. Name, phone and
 * address must be filled in. A save returns RESULT_OK and closes the form.
 */
public class UserReceiptAddAddressActivity extends YYNavActivity {

    private EditText etName, etPhone, etAddress;
    private TextView tvArea;
    private String id;
    /**
     * Starts empty so that a submit made before the area reply still sends a non-null area id.
     */
    private String areaId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navAddContentView(R.layout.elnelin_activity_address_add);
        etName = (EditText) findViewById(R.id.edittext_name);
        etPhone = (EditText) findViewById(R.id.edittext_phone);
        etAddress = (EditText) findViewById(R.id.edittext_address);
        tvArea = (TextView) findViewById(R.id.textview_area);
        findViewById(R.id.textview_submit).setOnClickListener(v -> submit());

        // id is read once here and reused by submit to choose between add and edit.
        id = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(id)) {
            navBar.setTitle("新增收货地址");
            HttpRequest.MAutoziMemberGoAddRecAddress().subscribe(new ProgressSubscriber<AreaBean>(this) {
                @Override
                public void onNext(AreaBean area) {
                    setArea(area.areaId, area.areaName);
                }
            });
        } else {
            navBar.setTitle("编辑收货地址");
            HttpRequest.MAutoziMemberGoEditRecAddress(HttpParams.paramMAutoziMemberGoEditRecAddress(id))
                    .subscribe(new ProgressSubscriber<Addressbean>(this) {
                        @Override
                        public void onNext(Addressbean address) {
                            etName.setText(address.name);
                            etPhone.setText(address.phone);
                            etAddress.setText(address.address);
                            setArea(address.areaId, address.areaName);
                        }
                    });
        }
    }

    private void setArea(String id, String name) {
        // A null id from a reply becomes an empty id, and a null name becomes a blank label
        // instead of the text null.
        areaId = id == null ? "" : id;
        tvArea.setText("所在地区：" + (name == null ? "" : name));
    }

    private void submit() {
        // Fields are trimmed, so input made only of spaces counts as empty.
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        // Checks run in order and stop at the first gap. With a name but no phone, the toast asks
        // for the phone and nothing is sent.
        if (TextUtils.isEmpty(name)) {
            showToast("请输入收货人姓名");
        } else if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
        } else if (TextUtils.isEmpty(address)) {
            showToast("请输入详细地址");
        } else if (TextUtils.isEmpty(id)) {
            HttpRequest.MAutoziMemberAddRecAddress(HttpParams.paramMAutoziMemberAddRecAddress(name, phone, areaId, address))
                    .subscribe(new ProgressSubscriber<AddressResultBean>(this) {
                        @Override
                        public void onNext(AddressResultBean result) {
                            saved();
                        }
                    });
        } else {
            // Edit also sends the address id; its reply body is ignored, as is the new id that add
            // returns.
            HttpRequest.MAutoziMemberEditRecAddress(HttpParams.paramMAutoziMemberEditRecAddress(id, name, phone, areaId, address))
                    .subscribe(new ProgressSubscriber<Object>(this) {
                        @Override
                        public void onNext(Object o) {
                            saved();
                        }
                    });
        }
    }

    private void saved() {
        showToast("保存成功");
        // Set before finish so the result reaches the caller, whose onActivityResult reloads on
        // RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }
}
