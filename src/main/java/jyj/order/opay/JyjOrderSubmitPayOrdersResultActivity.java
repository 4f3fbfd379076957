/*
 * Shows how a bank-gateway payment ended, working from the JSON in the "PayResult" extra. onCreate
 * decides success once and fills the title, message, amount and both buttons from that decision.
 * onClick reads the stored flag to choose where the main button leads.
 */
package jyj.order.opay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elleto.b2bautozimall.R;
import com.elnelin.order.model.LoanResultBean;
import com.yy.activity.base.YYNavActivity;

import jyj.home.JyjMainActivity;
import jyj.order.JyjOrderListMainActivity;

/**
 * Result of paying one or more orders through a bank gateway (JyjOrderSubmitPayForOrdersActivity).
 * The extra "PayResult" is a LoanResultBean as JSON; resCode "FAIL" means the payment failed.
 */
public class JyjOrderSubmitPayOrdersResultActivity extends YYNavActivity {

    TextView textViewSuccess;
    TextView textViewfail;
    TextView textViewMoney;
    Button button_Commit;
    Button button_Commit1;

    /**
     * This is set once in onCreate and read in onClick, so the labels and the navigation follow
     * the same verdict.
     */
    private boolean success;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navAddContentView(R.layout.mall_order_submit_pay_orders_result_page);

        LoanResultBean bean = LoanResultBean.toBean(getIntent().getStringExtra("PayResult"));
        // A null bean counts as failure. Any resCode other than "FAIL", null included, counts as
        // success.
        success = bean != null && !"FAIL".equals(bean.resCode);
        if (success) {
            navBar.setTitle("支付成功");
            textViewSuccess.setVisibility(View.VISIBLE);
            textViewSuccess.setText("恭喜您,订单支付成功!");
            textViewfail.setVisibility(View.GONE);
            button_Commit.setText("继续购物");
            button_Commit1.setVisibility(View.VISIBLE);
            button_Commit1.setText("订单中心");
        } else {
            navBar.setTitle("支付失败");
            textViewSuccess.setVisibility(View.GONE);
            textViewfail.setVisibility(View.VISIBLE);
            // Shows the server's resMsg when there is one, and otherwise a fixed failure text.
            textViewfail.setText(bean != null && bean.resMsg != null ? bean.resMsg : "很抱歉,订单支付失败");
            button_Commit.setText("去支付");
            button_Commit1.setVisibility(View.GONE);
        }
        // With no bean, the R.string.rmb format receives an empty string for the amount instead of
        // dereferencing null.
        textViewMoney.setText(getResources().getString(R.string.rmb, bean == null ? "" : bean.amount));
        baseSetOnclickListener(button_Commit, button_Commit1);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.button_commit) {
            // Success goes back to the shop, failure back to the pay screen.
            if (success) {
                startActivityClearTop(JyjMainActivity.class);
            } else {
                finish();
            }
        } else if (v.getId() == R.id.button_commit1) {
            Intent intent = new Intent(getContext(), JyjOrderListMainActivity.class);
            intent.putExtra("toDes", 1);
            // FLAG_ACTIVITY_CLEAR_TOP reuses a JyjOrderListMainActivity already in the task and
            // drops the screens above it, instead of stacking a second list.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }
}
