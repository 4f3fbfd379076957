package com.elnelin.account;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.autozi.commonwidget.CellView;
import com.common.controller.UserController;
import com.elleto.b2bautozimall.R;

/**
 * The company page of UserAccountActivity, with the views its first-commit _ViewBinding binds.
 * It shows the company name from the member centre cache. What the area cell and the submit
 * button do is not in the code, so they do nothing.
 */
public class CompanyInfoFragment extends Fragment {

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

    public static CompanyInfoFragment newInstance() {
        return new CompanyInfoFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.elnelin_fragment_company_info, container, false);
        ButterKnife.bind(this, view);
        cellCompanyName.setInfoText(UserController.getMyMemCenter("partyName"));
        return view;
    }

    void onAreaClick() {
    }

    void onClick() {
    }
}
