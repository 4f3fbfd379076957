/*
 * Shows and edits the company profile. onCreateView inflates the form, lets ButterKnife fill the
 * view fields and requests the current details, whose JSON fills the cells and the area id.
 * Picking an area opens SelectAreaActivity, and onActivityResult replaces stringAreaID and the
 * area text with the result. onClick checks the area, contact name and contact phone in that
 * order, and only then posts the editable fields. The company name and licence number are shown
 * but never sent.
 */
package com.elnelin.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import base.lib.util.ToastUtils;
import butterknife.ButterKnife;

import com.autozi.commonwidget.CellView;
import com.elleto.b2bautozimall.R;
import com.elnelin.register.SelectAreaActivity;
import com.elnelin.register.model.AreasBean;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The company page of UserAccountActivity, with the views its first-commit _ViewBinding binds:
 * the company's details (enterpriseNewInfo); the area cell picks the area in SelectAreaActivity
 * and 提交 saves the form (editEnterpriseInfo).
 */
public class CompanyInfoFragment extends Fragment {

    /**
     * The request code that onAreaClick sends and onActivityResult checks. Results with any other
     * code are ignored here.
     */
    private static final int kRequest_area = 0x01;

    /**
     * Package-private rather than private, so a ButterKnife binding class in the same package can
     * assign these fields. They stay null until ButterKnife.bind runs.
     */
    CellView cellCompanyName;
    CellView cellCompanyLincence;
    CellView cellCompanyArea;
    CellView cellConnectorAddress;
    CellView cellConnectorName;
    CellView cellConnectorPhone;
    CellView cellCompanyPhone;
    CellView cellAreaPost;
    CellView cellFaxNumber;
    CellView cellCompanyTaxation;
    CellView cellSettlementName;
    CellView cellSettlementPhone;
    Button buttonSubmit;
    UploadImage mPicOneLeft;
    UploadImage mPicOneRight;
    UploadImage mPicTwoLeft;
    UploadImage mPicTwoRight;
    UploadImage mPicThreeLeft;
    UploadImage mPicThreeRight;
    TextView tvTip;
    TextView tvInfo;

    /** The area id loaded, then the last entry picked in SelectAreaActivity. */
    private String stringAreaID;

    public static CompanyInfoFragment newInstance() {
        return new CompanyInfoFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.elnelin_fragment_company_info, container, false);
        // Binding happens before loadInfo, so the cells are already set when the response handler
        // writes into them.
        ButterKnife.bind(this, view);
        loadInfo();
        return view;
    }

    private void loadInfo() {
        HttpRequest.enterpriseNewInfo(HttpParams.paramEmpty())
                .subscribe(new ProgressSubscriber<String>(getActivity(), false) {
                    @Override
                    public void onNext(String json) {
                        try {
                            // Only the JSONObject constructor can throw here, because optString
                            // does not. On bad JSON no cell changes and the error goes to onError.
                            JSONObject info = new JSONObject(json);
                            // optString gives an empty string for a missing key, so an absent
                            // field blanks its cell instead of failing. An empty areaId blocks
                            // submit until an area is picked.
                            stringAreaID = info.optString("areaId");
                            cellCompanyName.setInfoText(info.optString("partyName"));
                            cellCompanyLincence.setInfoText(info.optString("businessLicenseNo"));
                            cellCompanyArea.setInfoText(info.optString("areaName"));
                            cellConnectorAddress.setInfoText(info.optString("address"));
                            cellConnectorName.setInfoText(info.optString("connectorName"));
                            cellConnectorPhone.setInfoText(info.optString("connectorPhone"));
                            cellCompanyPhone.setInfoText(info.optString("companyPhone"));
                            cellAreaPost.setInfoText(info.optString("postCode"));
                            cellFaxNumber.setInfoText(info.optString("fax"));
                            cellCompanyTaxation.setInfoText(info.optString("taxNo"));
                            cellSettlementName.setInfoText(info.optString("settlementName"));
                            cellSettlementPhone.setInfoText(info.optString("settlementPhone"));
                        } catch (JSONException e) {
                            onError(e);
                        }
                    }
                });
    }

    void onAreaClick() {
        // The picked area path comes back in onActivityResult under kRequest_area.
        startActivityForResult(new Intent(getActivity(), SelectAreaActivity.class), kRequest_area);
    }

    void onClick() {
        String connectorName = cellConnectorName.getInfoText().trim();
        String connectorPhone = cellConnectorPhone.getInfoText().trim();
        // The checks stop at the first failure, so only one toast shows at a time. For example,
        // with neither an area nor a name, only the area prompt appears.
        if (TextUtils.isEmpty(stringAreaID)) {
            ToastUtils.showToast("请选择所属区域");
        } else if (TextUtils.isEmpty(connectorName)) {
            ToastUtils.showToast("请输入联系人姓名");
        } else if (TextUtils.isEmpty(connectorPhone)) {
            ToastUtils.showToast("请输入手机号码");
        } else {
            // The remaining fields are sent trimmed and may be empty. The argument order (area,
            // address, name, phone, company phone, post code, fax, tax number, settlement name,
            // settlement phone) must match paramEditEnterpriseInfo.
            HttpRequest.editEnterpriseInfo(HttpParams.paramEditEnterpriseInfo(stringAreaID, cellConnectorAddress.getInfoText().trim(),
                    connectorName, connectorPhone, cellCompanyPhone.getInfoText().trim(), cellAreaPost.getInfoText().trim(),
                    cellFaxNumber.getInfoText().trim(), cellCompanyTaxation.getInfoText().trim(),
                    cellSettlementName.getInfoText().trim(), cellSettlementPhone.getInfoText().trim()))
                    .subscribe(new ProgressSubscriber<Object>(getActivity()) {
                        @Override
                        public void onNext(Object o) {
                            // On success the form keeps what was typed, and nothing is reloaded
                            // from the server.
                            ToastUtils.showToast("提交成功");
                        }
                    });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == kRequest_area && resultCode == Activity.RESULT_OK) {
            // The last entry's id is the area; the names of all entries are shown.
            ArrayList<AreasBean.AreaBean> array = (ArrayList<AreasBean.AreaBean>) data.getSerializableExtra("array");
            // An absent or empty list leaves the previous area id and text unchanged.
            if (array != null && array.size() > 0) {
                // Example: picking entries named A, B and C in that order stores C's areaId and
                // shows "A B C". The trim removes the trailing space that the loop leaves.
                stringAreaID = array.get(array.size() - 1).areaId;
                StringBuilder name = new StringBuilder();
                for (AreasBean.AreaBean area : array) {
                    name.append(area.areaName).append(" ");
                }
                cellCompanyArea.setInfoText(name.toString().trim());
            }
        }
    }
}
