package com.data;

import android.os.Bundle;
import android.widget.TextView;

import com.elleto.b2bautozimall.R;
import com.yy.activity.base.YYNavActivity;

/**
 * Result of a car data lookup, started with carModelId, carModelName, productId and Type; nothing
 * in the app gives its content, so it shows the chosen car model.
 */
public class QueryResultActivity extends YYNavActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navAddContentView(R.layout.mall_plain_page);
        navBar.setTitle(getString(R.string.mall_query_result_title));
        ((TextView) findViewById(R.id.tv_plain_title)).setText(getIntent().getStringExtra("carModelName"));
    }
}
