/*
 * Shows the page after an order is submitted and drives online payment for it. onCreate parses the
 * order JSON passed in the intent and keeps the settle type and total amount. Those two values
 * pick one of three layouts and decide whether the commit button goes home or starts payment.
 * Payment runs in order: loadGetPayUrl stores the pay code and opens the pay URL in a web view;
 * onActivityResult then queries that code and opens the result page. A bank-picker popup fills its
 * list from arrayPayBank through PayBankAdapter, and the chosen row lands in jsonBank through
 * onItemClick.
 */
package jyj.order.opay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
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
import com.common.controller.MallController;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;
import com.elnelin.order.model.BankBean;
import com.elnelin.order.model.CartNumBean;
import com.elnelin.order.orderpay.PayWebViewActivity;
import com.utils.Utils;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.util.YYImageDownloader;
import com.yy.common.util.YYLog;
import com.yy.libs.org.json.JSONArray;
import com.yy.libs.org.json.JSONObject;

import java.util.Locale;

import jyj.home.JyjMainActivity;
import jyj.net.JyjHttpParams;
import jyj.net.JyjHttpRequest;
import jyj.order.JyjOrderListMainActivity;
import jyj.order.bean.JyjPayDataBean;
import jyj.order.bean.JyjPayQueryResultBean;

/**
 * Implements OnItemClickListener because the popup's list casts getContext() to that type to route
 * row taps back here; taps on the commit buttons and popup buttons come in through onClick.
 */
public class JyjOrderSubmitSuccessActivity extends YYNavActivity implements AdapterView.OnItemClickListener {

    /**
     * onCreate parses the string under kIn_submitOrder as a JSON object, so the launching intent
     * must supply it.
     */
    public static class Extra {
        public static final String kIn_submitOrder = "submitOrder";
    }

    public final static int kHttp_list = 1;

    /**
     * Request codes that tell onActivityResult which screen returned: the bank picker, the pay
     * result page and the payment web view.
     */
    private static final int kOut_PayBank = 6;
    public static final int kOut_PayResult = 4;
    private static final int kOut_CommmonWebView = 3;

    /**
     * Extra key under which the bank picker returns the selected bank as a JSON string.
     */
    private static final String kOut_BankList = "BankList";

    /**
     * Keys read from the order JSON and, for bankName and iconUrl, from each bank entry.
     */
    private static final String kResponse_orderNum = "ordernum";
    private static final String kResponse_settleType = "settleType";
    private static final String kResponse_totalMoney = "totalMoney";
    private static final String kResponse_orderHeaderId = "orderHeaderId";
    private static final String kResponse_lastPayDate = "lastPayDate";
    private static final String kResponse_finalPrice = "finalPrice";
    private static final String kResponse_pay = "pay";
    private static final String kResponse_payType = "payType";
    private static final String kResponse_gateId = "gateId";
    private static final String kResponse_tips = "tips";
    private static final String kResponse_iconUrl = "iconUrl";
    private static final String kResponse_bankName = "bankName";
    private static final String kResponse_orderHeaderCode = "orderHeaderCode";

    @BindView(R.id.tv_service_phone)
    TextView textViewHeader;
    @BindView(R.id.cache)
    View mLyoutSubmitSuccess;
    @BindView(R.id.textview_promotion_type)
    TextView textViewSub;
    @BindView(R.id.layout_promotion_gift)
    LinearLayout layoutType;
    @BindView(R.id.cell_brand)
    TextView textViewHeaderId;
    @BindView(R.id.cell_goodStyle)
    TextView textViewMoney;
    @BindView(R.id.textview_promotion_gift)
    TextView textViewBankName;
    @BindView(R.id.layout_promotion_gift_single)
    ImageView imageViewPayIcon;
    @BindView(R.id.et_email)
    Button button_Commit;
    @BindView(R.id.tv_des)
    Button button_Commit1;

    /**
     * Starts as an empty array, so the adapter's getCount returns 0 before any bank list has been
     * fetched.
     */
    private JSONArray arrayPayBank = new JSONArray();

    private PayBankAdapter payBankAdapter;
    private MallpayBankPopupWindow pwMallpayBank;
    private JSONObject json;
    /**
     * Currently selected bank; replaced by a list tap or by the kOut_PayBank result.
     */
    private JSONObject jsonBank = new JSONObject();
    /**
     * Order amount with thousands commas removed; zero means there is nothing to pay, so the
     * commit button goes home.
     */
    private double intTotalMoney = 0;
    /**
     * Set from the pay URL response before the web view opens; the payment query in
     * onActivityResult needs it.
     */
    private String strPayCode;
    private String strType;

    /**
     * Popup views; they stay null until generateCustomView assigns them, so loadList and showEmpty
     * must not run before that.
     */
    private ListView listviewPop;
    private TextView tvPopNavTitle;
    private Button btnPopNavLeft;
    private Button btnPopNavRight;
    private TextView viewEmpty;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navAddContentView(com.elleto.b2bautozimall.R.layout.mall_order_submit_success_page);
        navBar.setTitle("提交成功");
        String strOrder = getIntent().getStringExtra(Extra.kIn_submitOrder);
        json = new JSONObject(strOrder);
        strType = json.stringForKey(kResponse_settleType);
        // Tries totalMoney first. Only when that parses is the title changed and the success
        // layout hidden. If reading or parsing it throws, finalPrice is used and the layout stays
        // visible. For example "1,234.50" becomes 1234.5.
        try {
            intTotalMoney = Double.parseDouble(json.stringForKey(kResponse_totalMoney).replace(",", ""));
            navBar.setTitle("订单支付");
            mLyoutSubmitSuccess.setVisibility(View.GONE);
        } catch (Exception e) {
            intTotalMoney = Double.parseDouble(json.stringForKey(kResponse_finalPrice).replace(",", ""));
        }

        // && binds tighter than ||, so this is (type not "0" and not "2") or total zero. Type "1"
        // with 50 lands here, as does any type with 0. Type "2" with 50 goes to the next branch,
        // and type "0" with 50 goes to the last.
        if (!"0".equals(strType) && !"2".equals(strType) || intTotalMoney == 0) {
            textViewSub.setText("订单审核通过，请您在" + json.stringForKey(kResponse_lastPayDate) + "完成付款，逾期订单将自动取消！");
            layoutType.setVisibility(View.GONE);
            button_Commit.setText("去购物");
        } else if (!"0".equals(strType) && intTotalMoney != 0) {
            textViewSub.setText("订单审核通过，请您在" + json.stringForKey(kResponse_lastPayDate) + "完成付款，逾期订单将自动取消！");
            layoutType.setVisibility(View.VISIBLE);
            button_Commit1.setVisibility(View.GONE);
            button_Commit.setText("确认支付");
            textViewBankName.setText("易宝");
            imageViewPayIcon.setImageResource(com.elleto.b2bautozimall.R.drawable.jyj_bank_yibao_icon);
        } else {
            textViewSub.setText("恭喜您,订单提交成功,等待平台处理！");
            layoutType.setVisibility(View.GONE);
            button_Commit1.setVisibility(View.VISIBLE);
            button_Commit1.setText("订单中心");
            button_Commit.setText("继续购物");
        }

        // A count of "1" or an empty count means a single order. Its code key follows the earlier
        // parse: "code" when totalMoney parsed and the success layout is hidden, otherwise
        // orderHeaderCode.
        String strOrderNum = json.stringForKey(kResponse_orderNum);
        if ("1".equals(strOrderNum) || TextUtils.isEmpty(strOrderNum)) {
            if (mLyoutSubmitSuccess.getVisibility() == View.GONE) {
                textViewHeaderId.setText(getResources().getString(com.elleto.b2bautozimall.R.string.order_id, json.stringForKey("code")));
            } else {
                textViewHeaderId.setText(getResources().getString(com.elleto.b2bautozimall.R.string.order_id, json.stringForKey(kResponse_orderHeaderCode)));
            }
        } else {//意味着拆单
            StringBuilder stringBuilder = new StringBuilder();
            // Builds one HTML line with the order count highlighted. addLine ends it with the
            // five-character "<br/>", which is why the next replace cuts from length-5 to the end.
            addLine(stringBuilder, "共有", strOrderNum, "笔订单");
            // drop the trailing "<br/>"
            stringBuilder = stringBuilder.replace(stringBuilder.length() - 5, stringBuilder.length(), "");
            YYLog.e("stringBuilder" + stringBuilder.toString());
            textViewHeaderId.setText(Html.fromHtml(stringBuilder.toString()));
        }

        // Two decimals with the CHINA locale, so the separator is a point: 1234.5 is shown as
        // 1234.50.
        textViewMoney.setText(getResources().getString(com.elleto.b2bautozimall.R.string.rmb, String.format(Locale.CHINA, "%.2f", intTotalMoney)));
        // Both buttons report to this class's onClick override.
        setOnclickListener(button_Commit, button_Commit1);
    }

    /**
     * Appends one HTML line: the first and last arguments in one colour, the middle argument in a
     * highlight colour, then a line break.
     */
    private void addLine(StringBuilder stringBuilder, String promotionTypeName, String promotionTypeDesc, String strOrder) {
        stringBuilder.append("<font  color=\"#494949\">");
        stringBuilder.append(promotionTypeName);
        stringBuilder.append("</font><font color=\"#ec5330\">");
        stringBuilder.append(promotionTypeDesc);
        stringBuilder.append("</font><font color=\"#494949\">");
        stringBuilder.append(strOrder);
        stringBuilder.append("</font><br/>");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Commit button: the home page for settle type "0" or a zero total, otherwise payment.
        // Type "2" with total 80 requests a pay URL, while type "1" with total 0 goes home.
        if (v.getId() == com.elleto.b2bautozimall.R.id.button_commit) {
            YYLog.i(" strType " + strType);

            if ("0".equals(strType) || intTotalMoney == 0) {
                startActivityClearTop(JyjMainActivity.class);
                return;
            }
            loadGetPayUrl();
        } else if (v.getId() != com.elleto.b2bautozimall.R.id.layout_settle_type) {
            if (v.getId() == com.elleto.b2bautozimall.R.id.button_commit1) {
                Intent intent = new Intent(getContext(), JyjOrderListMainActivity.class);
                // CLEAR_TOP removes any activities above an existing order list instance, and
                // finish also removes this page from the back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("toDes", 1);
                startActivity(intent);
                finish();
            } else if (v.getId() == com.elleto.b2bautozimall.R.id.pop_navigation_bar_left_button) {
                pwMallpayBank.dismiss();
            }
        }
    }

    private void loadGetPayUrl() {
        // Prefers orderHeaderCode and falls back to "code" when that is empty, the same two keys
        // onCreate chooses between for the displayed order code.
        String orderHeaderId = json.stringForKey(kResponse_orderHeaderCode);
        if (TextUtils.isEmpty(orderHeaderId)) {
            orderHeaderId = json.stringForKey("code");
        }
        JyjHttpRequest.ApiJyjOrderYeePay(JyjHttpParams.paramApiJyjOrderYeePay(orderHeaderId)).subscribe(new ProgressSubscriber<JyjPayDataBean>(getContext()) {

            @Override
            public void onNext(JyjPayDataBean payDataBean) {
                String strUrl = payDataBean.payurl;
                strPayCode = payDataBean.payCode;
                Intent intent = new Intent(JyjOrderSubmitSuccessActivity.this.getContext(), PayWebViewActivity.class);
                intent.putExtra("url", strUrl);
                intent.putExtra("title", "订单支付");
                // This request code routes the web view's return to the payment query branch.
                startActivityForResult(intent, kOut_CommmonWebView);
            }
        });
    }

    private void loadCartNum() {
        /**
         * 购物车列表  个数
         */
        HttpRequest.MAutoziShoppingcartGetShoppingCartNum().subscribe(new ProgressSubscriber<CartNumBean>(getContext()) {
            @Override
            public void onNext(CartNumBean cartNumBean) {
                // The count is turned into a string and checked to be digits only before parseInt,
                // so a negative count such as -1 fails the check and is skipped.
                String strAllCount = cartNumBean.goodsAllCount + "";
                if (!TextUtils.isEmpty(strAllCount) && TextUtils.isDigitsOnly(strAllCount)) {
                    MallController instances = MallController.getInstances(JyjOrderSubmitSuccessActivity.this);
                    instances.setGoodsAllCount(Integer.parseInt(strAllCount));
                }
            }
        });
    }

    private void loadPayBank() {
        HttpRequest.MAutoziPayGetPayTools().subscribe(new ProgressSubscriber<BankBean>(getContext()) {

            @Override
            public void onNext(BankBean bankBean) {
                // arrayPayBank must be assigned before the popup is built, because the adapter
                // reads that field directly.
                arrayPayBank = Utils.convertToJSONArray(bankBean.getPersonalEbank());
                showBankPopupWindow();
            }
        });
    }

    /**
     * 显示ebank支付方式{@link JyjOrderSubmitSuccessActivity.MallpayBankPopupWindow}
     */
    private void showBankPopupWindow() {
        // Each call builds a new popup and replaces the stored reference, which is what
        // onItemClick and the left button later dismiss.
        pwMallpayBank = new MallpayBankPopupWindow(this);
        // Reads the default display's metrics; the popup height is taken from the screen width in
        // pixels.
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        pwMallpayBank.setHeight(metric.widthPixels);
        pwMallpayBank.show(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so leaving the web view any other way triggers no payment
        // query.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case kOut_PayBank://支付方式选择ebank的返回结果
                    YYLog.i("---data--- == " + data.toString());
                    // Replaces the selected bank, then shows its name and icon, with a default
                    // image until the download arrives.
                    jsonBank = new JSONObject(data.getStringExtra(kOut_BankList));
                    textViewBankName.setText(jsonBank.stringForKey(kResponse_bankName));
                    YYImageDownloader.downloadImage(jsonBank.stringForKey(kResponse_iconUrl), imageViewPayIcon, com.elleto.b2bautozimall.R.drawable.image_default);
                    break;

                case kOut_CommmonWebView://h5支付界面跳转过来的返回结果
                    // Queries by the pay code saved in loadGetPayUrl and passes the result bean's
                    // string form to the pay result page under "PayResult".
                    JyjHttpRequest.ApiJyjOrderYeePayQuery(JyjHttpParams.paramApiJyjOrderYeePayQuery(strPayCode)).subscribe(new ProgressSubscriber<JyjPayQueryResultBean>(getContext()) {

                        @Override
                        public void onNext(JyjPayQueryResultBean jyjPayQueryResultBean) {
                            YYLog.i(" --- kIn_submitPayResult jsonObject.toString() --- " + jyjPayQueryResultBean.toString());
                            Intent intent = new Intent(JyjOrderSubmitSuccessActivity.this.getContext(), JyjOrderSubmitPayResultActivity.class);
                            intent.putExtra("PayResult", jyjPayQueryResultBean.toString());
                            startActivityForResult(intent, kOut_PayResult);
                        }
                    });
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reacts only to the bank list. The row's JSON comes from the view tag set in getView, not
        // from the position.
        if (parent.getAdapter() == payBankAdapter) {
            jsonBank = (JSONObject) view.getTag();
            textViewBankName.setText(jsonBank.stringForKey(kResponse_bankName));
            YYImageDownloader.downloadImage(jsonBank.stringForKey(kResponse_iconUrl), imageViewPayIcon, com.elleto.b2bautozimall.R.drawable.image_default);
            pwMallpayBank.dismiss();
        }
    }

    private void loadList() {
        // A null or empty bank array shows the empty text; otherwise the list is shown and
        // refreshed.
        if (arrayPayBank == null || arrayPayBank.length() == 0) {
            viewEmpty.setEnabled(true);
            viewEmpty.setText("还没有数据!");
            showEmpty(true);
        } else {
            showEmpty(false);
            payBankAdapter.notifyDataSetChanged();
        }
    }

    private void showEmpty(boolean empty) {
        if (empty) {
            // INVISIBLE rather than GONE, so the hidden view keeps its place in the layout.
            listviewPop.setVisibility(View.INVISIBLE);
            viewEmpty.setVisibility(View.VISIBLE);
        } else {
            listviewPop.setVisibility(View.VISIBLE);
            viewEmpty.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reads arrayPayBank live on every call, so swapping the array and calling
     * notifyDataSetChanged updates the list. The position serves as the item id.
     */
    private class PayBankAdapter extends BaseAdapter {

        @Override
        public int getCount() {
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

            // Inflates only when no view is recycled; the child lookups are repeated for every
            // row.
            if (convertView == null) {
                convertView = View.inflate(getContext(), com.elleto.b2bautozimall.R.layout.mall_pay_bank_item, null);
            }

            ImageView imageViewPromotion = (ImageView) convertView.findViewById(com.elleto.b2bautozimall.R.id.imageView_icon_bank);
            TextView textViewTitle = (TextView) convertView.findViewById(com.elleto.b2bautozimall.R.id.textview_list_bank);

            JSONObject json = (JSONObject) getItem(position);
            YYLog.i("json---------------------------" + json);
            // The tag carries the row's bank JSON to onItemClick.
            convertView.setTag(json);

            String stringActivityName = json.stringForKey(kResponse_bankName);
            String stringHeaderImage = json.stringForKey(kResponse_iconUrl);


            YYImageDownloader.downloadImage(stringHeaderImage, imageViewPromotion);
            textViewTitle.setText(stringActivityName);

            return convertView;
        }
    }

    /**
     * Inner rather than static, so it can assign the activity's popup fields and adapter.
     */
    public class MallpayBankPopupWindow extends BottomPushPopupWindow<Void> {

        public MallpayBankPopupWindow(Context context) {
            super(context, null);
        }

        @Override
        protected View generateCustomView(Void data) {
            View viewContent = View.inflate(context, com.elleto.b2bautozimall.R.layout.common_popupwindow_page, null);

            tvPopNavTitle = (TextView) viewContent.findViewById(com.elleto.b2bautozimall.R.id.pop_navigation_bar_title);
            viewEmpty = (TextView) viewContent.findViewById(com.elleto.b2bautozimall.R.id.view_empty);
            btnPopNavLeft = (Button) viewContent.findViewById(com.elleto.b2bautozimall.R.id.pop_navigation_bar_left_button);
            btnPopNavRight = (Button) viewContent.findViewById(com.elleto.b2bautozimall.R.id.pop_navigation_bar_right_button);
            listviewPop = (ListView) viewContent.findViewById(com.elleto.b2bautozimall.R.id.listview_pop);

            tvPopNavTitle.setText("选择支付方式");
            btnPopNavRight.setText("不使用　");
            // The right button is hidden but still gets a click listener.
            btnPopNavRight.setVisibility(View.INVISIBLE);
            btnPopNavLeft.setOnClickListener(JyjOrderSubmitSuccessActivity.this.getContext());
            btnPopNavRight.setOnClickListener(JyjOrderSubmitSuccessActivity.this.getContext());
            payBankAdapter = new PayBankAdapter();
            listviewPop.setAdapter(payBankAdapter);
            // The cast works because getContext() must return an OnItemClickListener, which this
            // activity is.
            listviewPop.setOnItemClickListener((AdapterView.OnItemClickListener) JyjOrderSubmitSuccessActivity.this.getContext());
            // Runs after the adapter and the empty view are set, since loadList uses both.
            loadList();
            return viewContent;
        }
    }

}
