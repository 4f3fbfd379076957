package com.lanretor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elleto.b2bautozimall.R;
import com.yy.activity.base.YYNavActivity;

/**
 * The sets (套装) a goods belongs to; started with the goods id.
 */
public class MallGoodsHasSetListActivity extends YYNavActivity {

    public static void start(Activity activity, String goodsId) {
        Intent intent = new Intent(activity, MallGoodsHasSetListActivity.class);
        intent.putExtra("goodsId", goodsId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navAddContentView(R.layout.mall_plain_page);
        navBar.setTitle(getString(R.string.mall_goods_set_title));
    }
}
