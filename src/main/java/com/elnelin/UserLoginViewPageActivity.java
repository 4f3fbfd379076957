package com.elnelin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import base.lib.util.NavigateUtils;
import base.lib.util.PreferencesUtils;

import com.yy.activity.base.YYBaseActivity;
import com.yy.common.util.YYUser;

/**
 * The mall's way into the login: it opens the app's login screen (which just closes after a
 * login) and answers RESULT_OK to its caller when the user is logged in afterwards, else
 * RESULT_CANCELED.
 */
public class UserLoginViewPageActivity extends YYBaseActivity {

    private static final int kForResult_login = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            PreferencesUtils.saveUserBoolean("is_back", true);
            startActivityForResult(new Intent().setClassName(this, NavigateUtils.LOGIN_ACTIVITY), kForResult_login);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(YYUser.getInstance().isLogined() ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        finish();
    }
}
