/*
 * Screen that places the mall suggestion layout in the navigation base activity's content area. It
 * declares three views for injection and marks one empty click handler for the tv_select_car id.
 */
package com.elnelin;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.autozi.autozierp.R;
import com.yy.activity.base.YYNavActivity;

public class MallSuggestActivity extends YYNavActivity {
    @BindView(R.id.tv_select_car)
    TextView etPhone;
    @BindView(R.id.llayout_select)
    EditText etSuggest;
    @BindView(R.id.tv_select_category)
    Button btnCommit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navAddContentView(com.elleto.b2bautozimall.R.layout.mall_activity_suggest);
    }


    @OnClick(R.id.tv_select_car)
    public void onViewClicked() {
    }
}
