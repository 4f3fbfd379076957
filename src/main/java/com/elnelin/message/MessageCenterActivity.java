package com.elnelin.message;

import android.os.Bundle;
import android.view.View;

import com.elleto.b2bautozimall.R;
import com.yy.activity.base.YYNavActivity;

/**
 * The message centre that a site-message push opens: the mall's messages page under a title.
 */
public class MessageCenterActivity extends YYNavActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navAddContentView(R.layout.elnelin_activity_plain);
        navBar.setTitle("消息中心");
        findViewById(R.id.elnelin_plain_text).setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.elnelin_plain_content, new NoticationCenterFragment())
                .commit();
    }
}
