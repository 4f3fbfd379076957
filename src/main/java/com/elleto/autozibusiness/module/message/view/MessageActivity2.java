/*
 * Finds the MessageActivity fragment declared in its layout and shows that fragment's back button.
 * When the intent has extras, it opens the page given by the "index" extra, which defaults to 0.
 */
package com.elleto.autozibusiness.module.message.view;

import android.view.View;

import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.module.base.BaseActivity;

// 承载消息中心 Fragment，并显示返回按钮
public class MessageActivity2 extends BaseActivity {
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_message_2;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        MessageActivity messageActivity = (MessageActivity) this.getSupportFragmentManager().findFragmentById(R.id.fragment_message);
        messageActivity.setBackVisiable(View.VISIBLE);
        if (getIntent().getExtras() != null) {
            messageActivity.setIndex(getIntent().getExtras().getInt("index", 0));
        }
    }
}
