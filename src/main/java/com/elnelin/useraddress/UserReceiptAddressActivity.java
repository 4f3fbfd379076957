package com.elnelin.useraddress;

import android.os.Bundle;

import com.elleto.b2bautozimall.R;
import com.yy.activity.base.YYNavActivity;

/**
 * "收货地址": a screen the code only starts by name; it shows its title over an empty page.
 */
public class UserReceiptAddressActivity extends YYNavActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navAddContentView(R.layout.elnelin_activity_plain);
        navBar.setTitle("收货地址");
    }
}
