package com.daltatix.search;

import android.os.Bundle;

import com.elleto.b2bautozimall.R;
import com.yy.activity.base.YYNavActivity;

/**
 * A screen the app only names (from in-app web links); nothing gives it content.
 */
public class MainSingleSearchActivity extends YYNavActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navAddContentView(R.layout.mall_plain_page);
        navBar.setTitle(getString(R.string.mall_single_search_title));
    }
}
