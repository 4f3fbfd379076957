package com.elnelin.collection;

import android.os.Bundle;

import com.elleto.b2bautozimall.R;
import com.yy.activity.base.YYNavActivity;

/**
 * "我的收藏": a screen the code only starts by name; it shows its title over an empty page.
 */
public class UserFavoriteMainActivity extends YYNavActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navAddContentView(R.layout.elnelin_activity_plain);
        navBar.setTitle("我的收藏");
    }
}
