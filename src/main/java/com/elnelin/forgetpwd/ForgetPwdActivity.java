package com.elnelin.forgetpwd;

import android.os.Bundle;

import com.elleto.b2bautozimall.R;
import com.yy.activity.base.YYNavActivity;

/**
 * "忘记密码": a screen the code only starts by name; it shows its title over an empty page.
 */
public class ForgetPwdActivity extends YYNavActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navAddContentView(R.layout.elnelin_activity_plain);
        navBar.setTitle("忘记密码");
    }
}
