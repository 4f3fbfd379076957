package com.elnelin.order.saleafterorder;

import android.os.Bundle;

import com.elleto.b2bautozimall.R;
import com.yy.activity.base.YYNavActivity;

/**
 * "申请换货": a screen the code only starts by name; it shows its title over an empty page.
 */
public class UserOrderChangeActivity extends YYNavActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navAddContentView(R.layout.elnelin_activity_plain);
        navBar.setTitle("申请换货");
    }
}
