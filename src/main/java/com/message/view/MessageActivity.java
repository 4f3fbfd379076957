/*
 * An activity whose only work is setting its content to activity_main_message once the base
 * onCreate has run.
 */
package com.message.view;

import android.os.Bundle;

import com.elleto.b2bautozimall.R;
import com.yy.activity.base.YYBaseActivity;

public class MessageActivity extends YYBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_message);
    }
}
