/*
 * Shows the confirmation screen after a successful certification, with the login name from YYUser
 * and three ways out. The main-page button opens MainActivity on tab 0, the user button just
 * closes this screen, and the bill row opens UserBillInfoActivity. Each path finishes this
 * activity, so Back does not return to it.
 */
package com.elnelin.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.lib.R;

import butterknife.BindView;

import com.MainActivity;
import com.elnelin.bills.UserBillInfoActivity;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.util.YYUser;

/**
 * 认证 成功 页
 */

public class AuthSuccessActivity extends YYNavActivity implements View.OnClickListener {
    @BindView(R.id.simple_image_view)
    TextView mTvName;
    @BindView(R.id.rlSur)
    TextView mTvGoUser;
    @BindView(com.example.news.R.id.content_layout)
    TextView mTvGoMain;
    @BindView(com.autozi.autozierp.R.id.cell_invoice)
    TextView mTvText;
    @BindView(R.id.watch_picture_activity_layout)
    LinearLayout mLlayoutBill;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content layout has to be added before the click listeners are set on the bound
        // views.
        navAddContentView(com.elleto.b2bautozimall.R.layout.user_info_auth_success);
        setOnclickListener(this, mTvGoMain, mTvGoUser, mLlayoutBill);
        navBar.setTitle(getString(com.elleto.b2bautozimall.R.string.certified_success));
        // The two leading spaces pad the name away from the label that comes before it in the
        // layout.
        mTvName.setText("  " + YYUser.getInstance().getUserLoginName());
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.elleto.b2bautozimall.R.id.tv_go_main) {
            MainActivity.setTabIndex(0);
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else if (id == com.elleto.b2bautozimall.R.id.tv_go_user) {
            finish();
        } else if (id == com.elleto.b2bautozimall.R.id.llayout_bill) {
            startActivity(UserBillInfoActivity.class);
            finish();
        }
    }
}
