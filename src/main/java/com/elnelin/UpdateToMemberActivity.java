/*
 * Lets a user complete member details before upgrading: the server's stored profile pre-fills the
 * contact, phone, address, email and area cells, and the area is changed by picking in
 * SelectAreaActivity. Text watchers on the cells keep the submit button enabled only while the
 * required cells are non-empty. On submit the fields are checked in a fixed order and the first
 * failing rule is shown as a toast. When all pass, the details go to the server, the returned
 * partyStatus is saved to user preferences, and MallRegisterActivity is opened with page index 2
 * and register type update before this screen closes.
 */
package com.elnelin;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.autozi.autozierp.R;
import com.autozi.commonwidget.CellView;
import com.common.util.AppFormatUtil;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;
import com.elnelin.register.MallRegisterActivity;
import com.elnelin.register.SelectAreaActivity;
import com.elnelin.register.model.AreasBean;
import com.elnelin.useraddress.model.MemberBean;
import com.elnelin.useraddress.model.MemberResult;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.util.YYUser;

import java.util.ArrayList;

import rx.Observable;

public class UpdateToMemberActivity extends YYNavActivity implements TextWatcher {
    @BindView(com.example.news.R.id.layout_appbar)
    ImageView ivLeftHeaderIcon;
    @BindView(R.id.et_userMsgCode)
    TextView btnSubmit;
    @BindView(base.lib.R.id.line1)
    CellView cellContact;
    @BindView(R.id.et_userCellPhone)
    CellView cellConnectorPhone;
    @BindView(R.id.tv_86)
    CellView cellConnectorAddress;
    @BindView(R.id.layout_msgCode)
    CellView cellMail;
    @BindView(R.id.layout_phone)
    CellView cellPartyArea;
    private static final String UNMODIFIED = "0";

    /**
     * Area id sent on submit; set from the loaded profile and replaced by the last entry of a new
     * area selection. While empty, loadSubmit refuses to send.
     */
    private String stringAreaID;
    /**
     * Flag from the loaded profile; the value "0" makes a tap on the area cell show a toast
     * instead of opening the picker.
     */
    private String areaFlag;

    //请求区域码
    private static final int kRequest_area = 0x01;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.elleto.b2bautozimall.R.layout.activity_update_to_member);

        initView();
    }

    private void initView() {
        // bind must run before the listener and enable calls below, since they use the injected
        // fields.
        ButterKnife.bind(this);

        setOnclickListener(ivLeftHeaderIcon, btnSubmit, cellPartyArea);
        // The button starts disabled and only afterTextChanged turns it on, once every required
        // cell is filled.
        btnSubmit.setEnabled(false);

        // Listeners are attached before the load starts, so any text change in the watched views
        // after this point re-evaluates the button.
        registerListener();

        loadInfo();
    }

    /**
     * 加载默认信息
     */
    private void loadInfo() {
        HttpRequest.MAutoziMemberGoCompleteUserInfo()
                .subscribe(new ProgressSubscriber<MemberBean>(getContext()) {
                    @Override
                    public void onNext(MemberBean memberBean) {
                        // areaFlag and the area id are stored as well as shown, because the area
                        // click and submit read them later.
                        areaFlag = memberBean.areaFlag;
                        String areaName=memberBean.areaName;
                        String connector=memberBean.connector;
                        String mobile = memberBean.mobile;
                        String address =memberBean.address;
                        String email = memberBean.email;
                        stringAreaID=memberBean.areaId;
                        cellPartyArea.setInfoText(areaName);
                        cellContact.setInfoText(connector);
                        cellConnectorPhone.setInfoText(mobile);
                        cellConnectorAddress.setInfoText(address);
                        cellMail.setInfoText(email);
                    }
                });
    }

    /**
     * The area cell's view is cast only to TextView, the other four to EditText; a cast throws
     * ClassCastException if the layout holds another view type. All five share this activity as
     * their watcher.
     */
    private void registerListener() {
        ((TextView) cellPartyArea.getInfoView()).addTextChangedListener(this);
        ((EditText) cellConnectorAddress.getInfoView()).addTextChangedListener(this);
        ((EditText) cellConnectorPhone.getInfoView()).addTextChangedListener(this);
        ((EditText) cellContact.getInfoView()).addTextChangedListener(this);
        ((EditText) cellMail.getInfoView()).addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        int i = v.getId();
        if (i == com.elleto.b2bautozimall.R.id.iv_left_header_icon) {
            finish();
        } else if (i == com.elleto.b2bautozimall.R.id.button_submit) {
            loadSubmit();
        }else if (i==com.elleto.b2bautozimall.R.id.cell_party_area){
            // A flag of "0" locks the area; any other value, null included, opens the picker,
            // whose result arrives in onActivityResult under kRequest_area.
            if ("0".equals(areaFlag)) {
                showToast("您已下过单，不能改变区域");
            }else {
                startActivityForResult(SelectAreaActivity.class,kRequest_area);
            }
        }
    }

    private void loadSubmit() {

        // Values are trimmed, so input of only spaces counts as empty.
        String contact = cellContact.getInfoText().trim();
        String contactPhone = cellConnectorPhone.getInfoText().trim();
        String address = cellConnectorAddress.getInfoText().trim();
        String email = cellMail.getInfoText().trim();


        // Rules run in this order and only the first failing one is shown; e.g. a one-character
        // contact with an empty phone reports only the length rule. Length counts chars, so 2 to
        // 20 inclusive passes.
        if (TextUtils.isEmpty(contact)) {
            showToast("请输入联系人姓名");
        } else if (contact.length() < 2) {
            showToast("联系人名称不能少于2个汉字");
        } else if (contact.length() > 20) {
            showToast("联系人名称不能超过20个字符");
        } else if (!AppFormatUtil.isChineseOnly(contact)) {
            showToast("联系人名称只能是汉字");
        } else if (TextUtils.isEmpty(stringAreaID)) {
            showToast("请选择所属区域");
        } else if (TextUtils.isEmpty(contactPhone)) {
            showToast("请输入手机号码");
        } else if (!AppFormatUtil.isPhoneNumber(contactPhone)) {
            showToast("手机号码格式不正确");
        } else if (TextUtils.isEmpty(address)) {
            showToast("请输入详细地址");
        } else if (TextUtils.isEmpty(email)) {
            showToast("请输入Email");
        } else if (!AppFormatUtil.isEmailAddr(email)) {
            showToast("Email格式不正确");
        } else {
            // Reached only when every rule above passes.
            HttpRequest.MAutoziLoginCompleteUserInfo(HttpParams.paramMAutoziLoginCompleteUserInfo(
                    stringAreaID, contact, contactPhone, address, email))
                    .subscribe(new ProgressSubscriber<MemberResult>(getContext()) {
                        @Override
                        public void onNext(MemberResult memberBean) {
                            // commit writes synchronously, so partyStatus is stored before the
                            // next screen starts.
                            YYUser.getUserPreferences().edit()
                                    .putString("partyStatus", memberBean.partyStatus)
                                    .commit();
                            startSuccessActivity();
                        }
                    });
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK leaves the current area untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case kRequest_area:
                    ArrayList<AreasBean.AreaBean> arrayData1 = (ArrayList<AreasBean.AreaBean>) data.getSerializableExtra("array");
                    if (arrayData1 != null && arrayData1.size() > 0) {
                        // The id of the last entry is kept while the label joins the names of all
                        // entries; a missing or empty list changes nothing.
                        stringAreaID = arrayData1.get(arrayData1.size() - 1).areaId;
                        cellPartyArea.setInfoText(getAreaFullName(arrayData1));
                    }
                    break;

            }
        }
    }

    /**
     * Joins area names with single spaces: names A, B, C build "A B C " and the trailing space is
     * cut. Observable.from emits synchronously here, so the builder is full before return. An
     * empty list would make substring end at -1 and throw, so callers must pass at least one
     * entry, as onActivityResult does.
     */
    private String getAreaFullName(ArrayList<AreasBean.AreaBean> arrayData) {
        final StringBuilder stringBuilder = new StringBuilder();
        Observable.from(arrayData)
                .subscribe(areaBean -> stringBuilder.append(areaBean.areaName + " "));
        return stringBuilder.substring(0, stringBuilder.length() - 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * Only afterTextChanged does work; the other two callbacks are required by TextWatcher.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // status turns true if any of address, phone, contact or area is empty after trimming;
        // e.g. all filled but phone "  " gives true and a disabled button. Email is not checked
        // here, so a blank email leaves the button enabled and loadSubmit reports it instead.
        boolean status = false;

        status = TextUtils.isEmpty(cellConnectorAddress.getInfoText().trim()) || status;
        status = TextUtils.isEmpty(cellConnectorPhone.getInfoText().trim()) || status;
        status = TextUtils.isEmpty(cellContact.getInfoText().trim()) || status;
        status = TextUtils.isEmpty(cellPartyArea.getInfoText().trim()) || status;

        btnSubmit.setEnabled(!status);
    }


    /**
     * The contact name is read again from the cell, trimmed; finish removes this screen so back
     * does not return to the submitted form.
     */
    private void startSuccessActivity() {
        Intent intent=new Intent(getContext(), MallRegisterActivity.class);
        intent.putExtra("mall_register_index",2);
        intent.putExtra("userName",cellContact.getInfoText().trim());
        intent.putExtra("registerType","update");
        startActivity(intent);
        finish();
    }
}
