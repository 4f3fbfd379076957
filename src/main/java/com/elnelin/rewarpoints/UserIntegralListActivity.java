package com.elnelin.rewarpoints;

import android.os.Bundle;

import com.elleto.b2bautozimall.R;
import com.yy.activity.base.YYNavActivity;

/**
 * "我的积分": a screen the code only starts by name; it shows its title over an empty page.
 */
public class UserIntegralListActivity extends YYNavActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navAddContentView(R.layout.elnelin_activity_plain);
        navBar.setTitle("我的积分");
    }
}
