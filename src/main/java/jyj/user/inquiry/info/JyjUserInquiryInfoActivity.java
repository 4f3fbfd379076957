/*
 * Opens the inquiry detail screen and chooses its content fragment from the "type" extra, passing
 * askOrderId to whichever fragment it picks.
 */
package jyj.user.inquiry.info;

import android.os.Bundle;

import com.elleto.b2bautozimall.R;
import com.yy.activity.base.YYNavActivity;

/**
 * @describe 询价详情
 */


public class JyjUserInquiryInfoActivity extends YYNavActivity {

    private String type;
    private String askOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navAddContentView(R.layout.jyj_user_inquiry_info_activity);
        navBar.setTitle("询价详情");
        type = getIntent().getStringExtra("type");
        askOrderId = getIntent().getStringExtra("askOrderId");
        initView();
    }

    private void initView() {
        // Matches the exact status text sent by the caller: "已报价", "已购买" or "已过期" load the After
        // fragment (e.g. "已购买" → After), and any other text loads the Ing fragment.
        switch (type){
            case "已报价":
            case "已购买":
            case "已过期":
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_container,
                        JyjUserInquiryInfoAfterFragment.newInstance(askOrderId)).commit();
                break;
            default:
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_container,
                        JyjUserInquiryInfoIngFragment.newInstance(askOrderId)).commit();
                break;

        }
    }
}
