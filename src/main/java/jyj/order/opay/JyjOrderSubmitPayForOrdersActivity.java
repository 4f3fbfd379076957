/*
 * Lets the user pay for one or more submitted orders through an online bank gateway. onCreate
 * reads the order ids and an order JSON, shows its amount, and shows a default pay method from its
 * "pay" object when one is present. Tapping the pay-method row loads the bank list once and shows
 * it in a bottom popup; picking a row stores it in jsonBank. Submitting requests a pay URL using
 * the chosen or default gateway, keeps the returned serial number, and opens it in a web view.
 * When the web view returns OK, the payment result is fetched by that serial number and handed to
 * a result screen.
 */
package jyj.order.opay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.autozi.autozierp.R;
import com.autozi.commonwidget.BottomPushPopupWindow;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;
import com.elnelin.order.model.BankBean;
import com.elnelin.order.model.LoanResultBean;
import com.elnelin.order.model.PayDataBean;
import com.elnelin.order.orderpay.PayWebViewActivity;
import com.utils.Utils;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.util.YYImageDownloader;
import com.yy.common.util.YYLog;
import com.yy.libs.org.json.JSONArray;
import com.yy.libs.org.json.JSONObject;

public class JyjOrderSubmitPayForOrdersActivity extends YYNavActivity implements AdapterView.OnItemClickListener {

    public static class Extra {
        public static final String kIn_orderIds = "orderIds";
        public static final String kIn_orderList = "orderList";

    }

    //订单id
    public static final String kResponse_orderId = "orderId";
    //总金额
    public static final String kResponse_totalMoney = "totalMoney";

    /**
     * Extra key holding a bank's JSON in results delivered under kOut_PayBank.
     */
    private static final String kOut_BankList = "BankList";

    private static final String kResponse_amount = "amount";

    private static final String kResponse_pay = "pay";

    private static final String kResponse_gateId = "gateId";
    private static final String kResponse_bankName = "bankName";
    private static final String kResponse_iconUrl = "iconUrl";
    private static final String kResponse_payType = "payType";

    /**
     * Request code for the pay web view; returning with RESULT_OK triggers the payment-result
     * query.
     */
    private static final int kForResult_CommmonWebView = 3;
    private static final int kOut_PayBank = 6;
    private static final int kForResult_PayResult = 4;

    @BindView(R.id.layout_promotion_gift)
    LinearLayout layoutSettleType;
    @BindView(R.id.textview_cart_num)
    TextView textViewAllMoney;
    @BindView(R.id.cell_goodStyle)
    TextView textViewMoney;
    @BindView(R.id.textview_promotion_gift)
    TextView textViewBankName;
    @BindView(R.id.layout_promotion_gift_single)
    ImageView imageViewPayIcon;

    @BindView(R.id.et_email)
    Button button_Commit;

    /**
     * Parsed order data from the orderList extra, holding "amount" and an optional "pay" object.
     */
    private JSONObject jsonData;
    private String stringOrderIds;

    /**
     * Stays empty until the user picks a bank, and loadGetPayUrl tests its length to decide
     * between this and the default method.
     */
    private JSONObject jsonBank = new JSONObject();
    /**
     * Empty until loadPayBank fills it. The adapter reads it directly, so it must be set before
     * the popup is built.
     */
    private JSONArray arrayPayBank = new JSONArray();

    /**
     * Replaced by a new instance every time the popup is shown.
     */
    private MallpayBankPopupWindow pwMallpayBank;
    private PayBankAdapter payBankAdapter;

    /**
     * Both views are assigned when the popup inflates its content and are then used by loadList
     * and showEmpty.
     */
    private TextView viewEmpty;
    private ListView listviewPop;

    /**
     * Set from the pay-URL response and read when the web view returns, so it must arrive before
     * payment completes.
     */
    private String strPaySerNo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        navAddContentView(com.elleto.b2bautozimall.R.layout.mall_order_submit_pay_orders_page);
        navBar.setTitle("订单支付");

        // Hidden by default and shown only when the order data carries a "pay" object.
        layoutSettleType.setVisibility(View.GONE);
        layoutSettleType.setOnClickListener(this);

        //获取传递过来的参数
        Intent intent = getIntent();
        stringOrderIds = intent.getStringExtra(Extra.kIn_orderIds);

        String strJsonData = intent.getStringExtra(Extra.kIn_orderList);
        jsonData = new JSONObject(strJsonData);
        JSONObject jsonPay = jsonData.jsonForKey(kResponse_pay);
        if (null != jsonPay) {
            layoutSettleType.setVisibility(View.VISIBLE);
            textViewBankName.setText(jsonPay.stringForKey(kResponse_bankName));
            YYImageDownloader.downloadImage(jsonPay.stringForKey(kResponse_iconUrl), imageViewPayIcon, com.elleto.b2bautozimall.R.drawable.back_none);
        }

        textViewMoney.setText(getResources().getString(com.elleto.b2bautozimall.R.string.rmb, jsonData.stringForKey(kResponse_amount)));
        // Both amount views show the same "amount" value.
        textViewAllMoney.setText(getResources().getString(com.elleto.b2bautozimall.R.string.rmb, jsonData.stringForKey(kResponse_amount)));

        setOnclickListener(button_Commit);
    }

    //去网上银行实现支付的方法
    private void loadGetPayUrl() {

        // orderId and orderIds are never assigned, and orderId fills both the first and third
        // request parameters. Only orderHeaderIds carries the ids passed in.
        String orderId = "";
        String orderHeaderIds = "";
        String orderIds = "";

        String payType = "";
        String gateId = "";
        String amount = jsonData.stringForKey(kResponse_amount);
        //判断是否使用支付网关支付
        if (jsonBank.length() == 0) {
            JSONObject jsonPay = jsonData.jsonForKey(kResponse_pay);
            if (jsonPay != null) {
                payType = jsonPay.stringForKey(kResponse_payType);
                gateId = jsonPay.stringForKey(kResponse_gateId);
            }
            //使用网关支付时的参数
        } else {
            payType = jsonBank.stringForKey(kResponse_payType);
            gateId = jsonBank.stringForKey(kResponse_gateId);
        }

        orderHeaderIds = stringOrderIds;

        // On success it stores paySerNo and opens PayWebViewActivity for a result.
        // onActivityResult picks up from there.
        HttpRequest.MAutoziPayGetPayUrl(HttpParams.paramMAutoziPayGetPayUrl
                (orderId, orderHeaderIds, orderId, orderIds, payType, gateId, amount)).subscribe
                (new ProgressSubscriber<PayDataBean>(getContext()) {
                    @Override
                    public void onNext(PayDataBean payDataBean) {
                        String strUrl = payDataBean.payUrl;
                        strPaySerNo = payDataBean.paySerNo;
                        Intent intent = new Intent(getContext(), PayWebViewActivity.class);
                        intent.putExtra("url", strUrl);
                        intent.putExtra("title", "订单支付");
                        startActivityForResult(intent, kForResult_CommmonWebView);
                    }
                });
    }

    //获取订单的支付方式
    private void loadPayBank() {
        HttpRequest.MAutoziPayGetPayTools().subscribe(new ProgressSubscriber<BankBean>(getContext()) {
            @Override
            public void onNext(BankBean bankBean) {
                // Only the personal e-bank list is kept, and it is converted to JSON before the
                // popup is shown, because the popup's content reads arrayPayBank.
                arrayPayBank = Utils.convertToJSONArray(bankBean.getPersonalEbank());
                showBankPopupWindow();
            }
        });
    }

    //点击支付方式的点击事件
    @Override
    public void onClick(View v) {
        super.onClick(v);
        //提交支付
        if (v.getId() == com.elleto.b2bautozimall.R.id.button_commit) {

            loadGetPayUrl();
            //支付方式中的布局
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.layout_settle_type) {
            // The bank list is fetched only while the cached array is missing or empty; after that
            // the cached array is reused.
            if (arrayPayBank == null || arrayPayBank.length() == 0) {
                loadPayBank();
            } else {
                showBankPopupWindow();
            }
            //支付方式的popupwindow
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.pop_navigation_bar_left_button) {
            // The popup's left button has this activity as its listener, so its click arrives
            // here.
            pwMallpayBank.dismiss();
        }
    }

    //在popupwindow中填充布局
    private void showBankPopupWindow() {

        pwMallpayBank = new MallpayBankPopupWindow(this);
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        // The popup height is taken from the display width, for example 1080 on a 1080×1920
        // portrait screen.
        int height = metric.widthPixels;   // 屏幕宽度（像素）
        pwMallpayBank.setHeight(height);
        pwMallpayBank.show(this);
    }

    //不同的跳转页面返回所传递的数据进行的处理的方法
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored, so leaving the web view that way neither
        // queries nor shows a result.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //跳转到支付中的回调
                case kForResult_CommmonWebView: {

                    HttpRequest.MAutoziPayGetPayResult(HttpParams.paramMAutoziPayGetPayResult(strPaySerNo)).subscribe(new ProgressSubscriber<LoanResultBean>(getContext()) {
                        @Override
                        public void onNext(LoanResultBean loanResultBean) {

                            YYLog.i(" --- kIn_submitPayResult jsonObject.toString() --- " + loanResultBean.toString());

                            //跳转到支付结果页面
                            Intent intent = new Intent(getContext(), JyjOrderSubmitPayOrdersResultActivity.class);
                            // The whole result bean's string form is passed as the "PayResult"
                            // extra to the result screen.
                            intent.putExtra("PayResult", loanResultBean.toString());
                            startActivityForResult(intent, kForResult_PayResult);

                        }
                    });
                    break;
                }
                //回调显示银行信息的方法
                case kOut_PayBank: {
                    // Assumes data is non-null and carries the bank JSON under BankList. It then
                    // shows that bank the same way a popup pick does.
                    YYLog.i("---data--- == " + data.toString());
                    jsonBank = new JSONObject(data.getStringExtra(kOut_BankList));
                    textViewBankName.setText(jsonBank.stringForKey(kResponse_bankName));
                    YYImageDownloader.downloadImage(jsonBank.stringForKey(kResponse_iconUrl), imageViewPayIcon, com.elleto.b2bautozimall.R.drawable.back_none);
                    break;
                }
            }
        }
    }

    //popupwindow的点击事件
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        //当前的点击是支付方式的点击，popupwindow中填充的布局为支付方式
        if (parent.getAdapter() == payBankAdapter) {
            // The row's tag is the bank JSON that PayBankAdapter.getView stored.
            jsonBank = (JSONObject) view.getTag();
            textViewBankName.setText(jsonBank.stringForKey(kResponse_bankName));
            YYImageDownloader.downloadImage(jsonBank.stringForKey(kResponse_iconUrl), imageViewPayIcon, com.elleto.b2bautozimall.R.drawable.image_default);
            pwMallpayBank.dismiss();
        }
    }

    //选择支付方式的popupwindow
    public class MallpayBankPopupWindow extends BottomPushPopupWindow<Void> {
        /**
         * Passes null as the data for generateCustomView, which has no use for it.
         */
        public MallpayBankPopupWindow(Context context) {
            super(context, null);
        }

        /**
         * Builds the popup each time it is shown. It points the outer viewEmpty and listviewPop at
         * the new views and routes button and row clicks to the activity. It also creates a fresh
         * payBankAdapter, which the identity check in onItemClick relies on.
         */
        @Override
        protected View generateCustomView(Void aVoid) {
            View viewContent = View.inflate(context, com.elleto.b2bautozimall.R.layout.common_popupwindow_page, null);
            TextView tvPopNavTitle = (TextView) viewContent.findViewById(com.elleto.b2bautozimall.R.id.pop_navigation_bar_title);
            viewEmpty = (TextView) viewContent.findViewById(com.elleto.b2bautozimall.R.id.view_empty);
            TextView btnPopNavLeft = (Button) viewContent.findViewById(com.elleto.b2bautozimall.R.id.pop_navigation_bar_left_button);
            TextView btnPopNavRight = (Button) viewContent.findViewById(com.elleto.b2bautozimall.R.id.pop_navigation_bar_right_button);
            listviewPop = (ListView) viewContent.findViewById(com.elleto.b2bautozimall.R.id.listview_pop);

            tvPopNavTitle.setText("选择支付方式");
            btnPopNavRight.setText("不使用　");
            // The right button gets a label and a listener but stays invisible.
            btnPopNavRight.setVisibility(View.INVISIBLE);
            btnPopNavLeft.setOnClickListener(((JyjOrderSubmitPayForOrdersActivity) getContext()));
            btnPopNavRight.setOnClickListener(((JyjOrderSubmitPayForOrdersActivity) getContext()));

            payBankAdapter = new PayBankAdapter();
            listviewPop.setAdapter(payBankAdapter);
            listviewPop.setOnItemClickListener(((JyjOrderSubmitPayForOrdersActivity) getContext()));

            // Must come after the adapter and views are assigned, since loadList uses all of them.
            loadList();

            return viewContent;
        }
    }

    //popupwindow配置图片和支付方式信息
    private class PayBankAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Counts arrayPayBank as it is at call time, so replacing the array changes what the
            // list shows.
            return arrayPayBank.length();
        }
        @Override
        public Object getItem(int position) {
            return arrayPayBank.getJSONObject(position);
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused; otherwise the bank item layout is inflated.
            if (convertView == null) {
                convertView = View.inflate(getContext(), com.elleto.b2bautozimall.R.layout.mall_pay_bank_item, null);
            }

            ImageView imageViewPromotion = (ImageView) convertView.findViewById(com.elleto.b2bautozimall.R.id.imageView_icon_bank);
            TextView textViewTitle = (TextView) convertView.findViewById(com.elleto.b2bautozimall.R.id.textview_list_bank);

            JSONObject json = (JSONObject) getItem(position);
            YYLog.i("json---------------------------" + json);
            // Stores the bank JSON on the row so onItemClick can read it back without a position
            // lookup.
            convertView.setTag(json);

            String stringActivityName = json.stringForKey(kResponse_bankName);
            String stringHeaderImage = json.stringForKey(kResponse_iconUrl);

            YYImageDownloader.downloadImage(stringHeaderImage, imageViewPromotion);
            textViewTitle.setText(stringActivityName);

            return convertView;
        }
    }


    //设置数据并显示/隐藏布局
    private void loadList() {
        if (arrayPayBank == null || arrayPayBank.length() == 0) {
            viewEmpty.setEnabled(true);
            viewEmpty.setText("还没有数据!");
            showEmpty(true);
        } else {
            showEmpty(false);
            payBankAdapter.notifyDataSetChanged();
        }
    }

    /**
     * INVISIBLE keeps the hidden view's space in the layout, unlike GONE.
     */
    private void showEmpty(boolean empty) {
        if (empty) {
            listviewPop.setVisibility(View.INVISIBLE);
            viewEmpty.setVisibility(View.VISIBLE);
        } else {
            listviewPop.setVisibility(View.VISIBLE);
            viewEmpty.setVisibility(View.INVISIBLE);
        }
    }
}
