/*
 * Runs an order confirmation screen. onCreate reads the goods id, quantity, flow type and
 * promotion id from the launching intent. loadHttpList then picks one of three checkout requests
 * by flow type, and every successful response goes through setViewData, which stores the address,
 * payment options, seller groups and invoice tags in fields and refreshes the views. The section
 * data source reads shoppingCarts to build one section per seller with one cell per item. Choosing
 * a payment in the dialog, an address on the address screen, or an invoice tag through setIsNeed
 * updates settleType, addressId or invoiceCode, and submitting sends those fields to the
 * order-create request.
 */
package jyj.order;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import butterknife.BindView;

import com.autozi.commonwidget.AdapterLayout;
import com.autozi.commonwidget.CellView;
import com.common.util.ViewHolder;
import com.google.gson.JsonSyntaxException;
import com.net.entity.HttpResult;
import com.net.http.ApiException;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;
import com.elleto.b2bautozimall.R;
import com.elnelin.useraddress.UserReceiptAddressActivity;
import com.utils.BaseLog;
import com.utils.Utils;
import com.yy.activity.base.YYBaseActivity;
import com.yy.common.adapter.YYSectionAdapter;
import com.yy.common.adapter.YYSectionAdapterDataSource;
import com.yy.common.adapter.YYSectionAdapterDelegate;
import com.yy.common.util.YYImageDownloader;
import com.yy.common.util.YYLog;
import com.yy.common.util.YYResponse;
import com.yy.common.util.YYUser;
import com.yy.libs.org.json.JSONArray;
import com.yy.libs.org.json.JSONObject;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import jyj.goods.info.JyjGoodsInfoAcrivity;
import jyj.goods.info.bean.BuyResultBean;
import jyj.net.JyjHttpParams;
import jyj.net.JyjHttpRequest;
import jyj.order.bean.JyjSubmitOrderResultBean;
import jyj.order.opay.JyjLoanSubmitSuccessActivity;
import jyj.order.opay.JyjOrderSubmitSuccessActivity;

public class JyjOrderConfirmActivity extends YYBaseActivity{
    /**
     * Read from the intent, sent with direct-buy and ask-price loads, and replaced by setViewData
     * with the response goodsIds whenever the response orderTag is "0".
     */
    private String goodsId;
    private String goodsNum;
    /**
     * True when the intent carried a non-empty goods id.
     */
    private boolean isOneStep;
    /**
     * Replaced by every load and created on demand when the address screen returns a selection
     * before any load supplied one.
     */
    private BuyResultBean.DefaultAddress jsonAddress;
    /**
     * Payment options from the last load; the payment dialog's adapter holds this same list
     * instance, so a dialog row index maps directly to an entry here.
     */
    private List<BuyResultBean.SettleList> settleList;
    private List<BuyResultBean.ShoppingCartsBean> shoppingCarts;
    /**
     * Id of the chosen receipt address; empty blocks submission, and setViewData only overwrites
     * it when the response carries a default address.
     */
    private String addressId;
    /**
     * Payment code sent with the order, taken from the default settle entry or from the dialog;
     * empty blocks submission, and "8" routes the result to the loan success screen.
     */
    private String settleType;
    private String orderTag = "";
    private String promotionId;
    private String ticketId;
    private List<BuyResultBean.InvoiceTag> invoiceTagList;
    /**
     * Starts empty so that the first load with invoice tags preselects the first tag; sent with
     * every checkout load and with the order.
     */
    private String invoiceCode = "";
    /**
     * Flow selector: "0" loads a direct buy, "2" loads the ask-price checkout and changes the
     * submit parameters, anything else loads the cart checkout.
     */
    private String activityType;
    @BindView(com.autozi.autozierp.R.id.iv_add_cart)    Button btLeft;
    private YYSectionAdapter adapter;
    @BindView(com.autozi.autozierp.R.id.tv_photo)   AdapterLayout layoutGoods;
    @BindView(com.autozi.autozierp.R.id.goods_price)  LinearLayout layoutUserAddress;
    @BindView(base.lib.R.id.tvTitle) TextView textTotalQuantity;
    @BindView(base.lib.R.id.btnSubmit)   TextView textTotalPrice;
    @BindView(base.lib.R.id.btnCancel)   EditText mEditTextNote;
    @BindView(base.lib.R.id.picker_minus)    TextView textEmpty;
    @BindView(base.lib.R.id.picker_text)    TextView textAddress;
    @BindView(com.autozi.autozierp.R.id.imageview)    TextView textName;
    @BindView(base.lib.R.id.picker_plus)    CellView viewInvoice;
    @BindView(base.lib.R.id.scrPlugin)   TextView tvTitle;
    @BindView(base.lib.R.id.dialog_imageView_result)   DrawerLayout drawerLayout;
    @BindView(base.lib.R.id.fl_cancel)   CellView cellDeliveryType;
    @BindView(com.autozi.autozierp.R.id.edittext_number)   CellView viewPayType;
    @BindView(com.autozi.autozierp.R.id.iv_pic)   View viewOrderSubmit;
    private ListAdapter categoryAdapter;
    /**
     * Set to null by setViewData so that the next payment dialog is rebuilt around the new
     * settleList.
     */
    private AlertDialog.Builder builder;
    private String mLocalPayName;
    private String mLocalSettleType;

    /**
     * Copy of the intent goods id taken when an ask-price load starts; it is sent as tmp_id on
     * submit because goodsId itself may be replaced by a response.
     */
    private String askPriceIds = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extras must be read before loadHttpList runs, because it branches on activityType
        // and passes goodsId and goodsNum.
        super.onCreate(savedInstanceState);

        Intent localIntent = getIntent();
        goodsId = localIntent.getStringExtra(Extra.kIn_goodsId);
        goodsNum = localIntent.getStringExtra(Extra.kIn_goodsNum);
        activityType = localIntent.getStringExtra(Extra.kIn_ActivityName);
        promotionId = localIntent.getStringExtra(Extra.kIn_promotionId);
        isOneStep = !TextUtils.isEmpty(goodsId);
        setContentView(R.layout.jyj_order_confirm_page);
        // Binds the @BindView fields, so it has to come after setContentView and before any of
        // those views is used.
        inject();

        tvTitle.setText("订单核对");
        setOnclickListener(btLeft, viewOrderSubmit, layoutUserAddress, viewPayType, viewInvoice);

        layoutGoods.setUseRecycler(false);

        // The data source reports zero sections until shoppingCarts is set, so the goods list
        // stays empty until the first response arrives.
        adapter = new YYSectionAdapter(this, sectionAdapterDataSource, sectionAdapterDelegate);
        layoutGoods.setAdapter(adapter);
        // Item clicks go to the adapter, which forwards them to sectionAdapterDelegate.
        layoutGoods.setOnItemClickListener(adapter);
        loadHttpList();

    }

    @Override
    public void onClick(View v){
        // Dispatches on the clicked view id: back closes the screen, submit validates and creates
        // the order, the address row opens the address picker, the pay row shows the payment
        // dialog, and the invoice row opens the drawer.
        if (v.getId() == R.id.yy_navigation_bar_left_button) {
            finish();
        } else if (v.getId() == R.id.textview_order_submit) {
            loadOneSetpSubmit();
        } else if (v.getId() == R.id.layout_user_select) {
            Intent intent = new Intent(this, UserReceiptAddressActivity.class);
            // The picker's result comes back to onActivityResult under kRequest_address.
            intent.putExtra("select", 3);
            startActivityForResult(intent, kRequest_address);

        } else if (v.getId() == R.id.cell_pay_type) {
            showCategorySelectDialog();

        } else if (v.getId() == R.id.cell_invoice) {
            // The invoice drawer opens only after a load has supplied invoiceTagList; before that,
            // the click is ignored.
            if(invoiceTagList != null){
                drawerLayout.openDrawer(Gravity.RIGHT);
            } else {
                return;
            }
            // The fragment receives whether the invoice cell currently reads "要票" and how many
            // invoice tags exist; each click adds a new fragment to the container rather than
            // replacing one.
            JyjInvoiceFragment invoiceFragment = JyjInvoiceFragment.newInstance(viewInvoice
                    .getInfoText().equals("要票"), invoiceTagList.size());
            getSupportFragmentManager().beginTransaction().add(R.id.menu_content_cart_right, invoiceFragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Lays out payment rows; every item is cast to BuyResultBean.SettleList whatever T is, so it
     * only works with lists of that type, and 0 is passed to super in place of textViewResourceId.
     */
    private class CategoryAdapter<T> extends ArrayAdapter<T> {
        public CategoryAdapter(Context context, int resource, int textViewResourceId, List<T> objects) {
            super(context, resource, 0, objects);
        }

        @Override
        @NonNull
        public View getView(int position, View convertView, ViewGroup parent) {
            // super.getView inflates or reuses the row, then tv_item is found in it and given the
            // settle name on a white background.
            View view = super.getView(position, convertView, parent);
            BuyResultBean.SettleList data = (BuyResultBean.SettleList) getItem(position);
            TextView tvItem = (TextView) ViewHolder.get(view, R.id.tv_item);
            String payName = data.name;
            String code = data.code;
            tvItem.setBackgroundColor(getResources().getColor(R.color.white));
            tvItem.setText(payName);
            return view;
        }

        @Override
        public boolean isEnabled(int position) {
            // Every row is selectable, so the enabled check in the dialog's click listener always
            // passes.
            return true;
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void showCategorySelectDialog() {

        // With no payment options loaded, nothing is shown.
        if(settleList == null || settleList.size() < 1){

        } else {
            YYLog.i("jsonArrayInsurer.length()===" + settleList.size() + "----"
                    + settleList.toString());
            List<BuyResultBean.SettleList> customerTypeList = new ArrayList<>();
            // The builder and its adapter are created on the first call after each load and reused
            // by later dialogs until the next load. The adapter is bound to the settleList instance
            // present at that moment.
            if (builder == null) {
                builder = new AlertDialog.Builder(this);
                categoryAdapter = new CategoryAdapter<>(this, R.layout.dialog_category1, R.id.tv_item, settleList);
                // 初始化AlertDialog
                builder.setAdapter(categoryAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (categoryAdapter.isEnabled(which)) {
                            // For example, tapping the second row (which 1) takes settleList entry
                            // 1, shows its name on the pay cell and makes its code the settleType
                            // sent on submit.
                            BuyResultBean.SettleList json = settleList.get(which);
                            mLocalPayName = json.name;
                            viewPayType.setInfoText(mLocalPayName);
                            mLocalSettleType = json.code;

                            settleType = mLocalSettleType;
                        }
                    }
                });
            }

            // A new dialog is created from the shared builder on every call, centered and using
            // the mystyle animation.
            AlertDialog myDialog = builder.create();
            Window window = myDialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.mystyle);
            myDialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private final YYSectionAdapterDelegate sectionAdapterDelegate = new YYSectionAdapterDelegate() {
        @Override
        public void onItemClickCell(int section, int row) {
            // Opens the goods detail page for the tapped item, except in the ask-price flow ("2")
            // or when the current user is a little-B user.
            if (!"2".equals(activityType) && !YYUser.getInstance().isLittleB()) {
                BuyResultBean.ShoppingCartsBean.ListBean json = (BuyResultBean.ShoppingCartsBean.ListBean) sectionAdapterDataSource.getCellItem(section, row);
                YYLog.i("--- json id --- == "+json.goodsId);
                Intent intent = new Intent(JyjOrderConfirmActivity.this, JyjGoodsInfoAcrivity.class);
                intent.putExtra("goodsId", json.goodsId);
                startActivity(intent);
            }
        }
    };

    private final YYSectionAdapterDataSource sectionAdapterDataSource = new YYSectionAdapterDataSource() {
        @Override
        public int getSectionCount() {
            // No carts yet means no sections, which keeps the other callbacks from indexing a null
            // list.
            if (shoppingCarts == null)
                return 0;
            return shoppingCarts.size();
        }

        @Override
        public boolean hasSectionHeaderView(int section) {
            // Every section gets a header as soon as at least one cart exists.
            return shoppingCarts.size() > 0;
        }

        private List<BuyResultBean.ShoppingCartsBean.ListBean> getCellArray(int section) {
            // Rows of a section are the item list of the cart at that index.
            List<BuyResultBean.ShoppingCartsBean.ListBean> data = shoppingCarts.get(section).list;
            return data;
        }

        @Override
        public int getCellCount(int section) {
            return getCellArray(section).size();
        }

        private BuyResultBean.ShoppingCartsBean getSectionItem(int section) {
            BuyResultBean.ShoppingCartsBean shoppingCartsBean = shoppingCarts.get(section);
            return shoppingCartsBean;
        }

        @Override
        public Object getSectionHeaderItem(int section) {
            return getSectionItem(section);
        }

        @Override
        public BuyResultBean.ShoppingCartsBean.ListBean getCellItem(int section, int row) {
            return getCellArray(section).get(row);
        }


        @Override
        public View getSectionHeaderView(int section, View sectionHeaderView, ViewGroup parent) {
            // Reuses the recycled header and inflates a new one only when none was passed in.
            if (sectionHeaderView == null) {
                sectionHeaderView = View.inflate(JyjOrderConfirmActivity.this, R.layout.jyj_order_confirm_header_item, null);
            }

            TextView textViewName = (TextView) sectionHeaderView.findViewById(R.id.tv_jyj_confirm_shop_name);

            BuyResultBean.ShoppingCartsBean jsonPromotion = getSectionItem(section);

            String stringPromotinType = jsonPromotion.sellerName;


            // The header shows the seller name after a label padded with full-width spaces.
            textViewName.setText("　商家:　" + stringPromotinType);
            return sectionHeaderView;
        }

        @Override
        public View getCellView(int section, int row, View cellView, ViewGroup parent) {
            BuyResultBean.ShoppingCartsBean.ListBean jsonGoods = getCellItem(section, row);

            YYLog.i("getCellView: " + section + "-" + row + " json: " + jsonGoods);

            // Reuses the recycled cell and inflates only when none was passed.
            if (cellView == null) {
                cellView = View.inflate(JyjOrderConfirmActivity.this, R.layout.jyj_order_confirm_cell_item, null);
            }

            TextView textViewGoodsName = (TextView) cellView.findViewById(R.id.tv_goods_desc);
            TextView textViewType = (TextView) cellView.findViewById(R.id.tv_goods_type);
            TextView textViewAddress = (TextView) cellView.findViewById(R.id.tv_goods_address);
            TextView textViewUnitPrice = (TextView) cellView.findViewById(R.id.tv_goods_price);
            TextView textViewQuantity = (TextView) cellView.findViewById(R.id.tv_goods_num);
            ImageView imgQuantity = (ImageView) cellView.findViewById(R.id.iv_goods_photo);
            TextView tvInvoice = (TextView) cellView.findViewById(R.id.tv_invoice);

            textViewGoodsName.setText(jsonGoods.goodsName);
            textViewType.setText(jsonGoods.productTypeText);
            textViewAddress.setText(jsonGoods.areaName);
            // The invoice label is hidden and cleared when the item has no invoice text, so a
            // recycled cell does not keep the previous item's tag.
            tvInvoice.setVisibility(TextUtils.isEmpty(jsonGoods.invoiceTagText) ? View.GONE : View.VISIBLE);
            tvInvoice.setText(TextUtils.isEmpty(jsonGoods.invoiceTagText) ? "" : jsonGoods.invoiceTagText);

            // Unit price and quantity are formatted through the rmb and sign_X string resources.
            textViewUnitPrice.setText(getResources().getString(R.string.rmb, jsonGoods.unitPrice));
            textViewQuantity.setText(getResources().getString(R.string.sign_X, jsonGoods.orderingQuantity));
            YYImageDownloader.downloadImage(jsonGoods.goodsImgPath, imgQuantity);

            return cellView;
        }

    };


    /**
     * Called from onCreate and again from setIsNeed after the invoice choice changes; each path
     * ends in setViewData on success.
     */
    private void loadHttpList() {
        if ("0".equals(activityType)) {
            loadOneSetpConfirm(goodsId, goodsNum);
        } else if ("2".equals(activityType)) {
            // Keeps the original id before a response can replace goodsId.
            askPriceIds = goodsId;
            askOrderCheckOut(goodsId);
        } else {
            loadGoConfirmSC();
        }
    }

    private void loadGoConfirmSC() {
        // Cart checkout: only the current invoiceCode is sent, and success rebuilds the screen
        // through setViewData.
        JyjHttpRequest.ApiMallOrderCheckout(JyjHttpParams.paramApiMallOrderCheckout(invoiceCode))
                .subscribe(new ProgressSubscriber<BuyResultBean>(this) {
                    @Override
                    public void onNext(BuyResultBean buyResultBean) {
                        setViewData(buyResultBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Timeouts and connection failures show the same retry toast; parse errors
                        // are toasted and logged; an ApiException shows the server message and
                        // closes the screen when the dialog button is pressed; anything else shows
                        // a generic failure toast.
                        if (e instanceof SocketTimeoutException) {
                            Utils.showToast("请求超时,请重试");
                        } else if (e instanceof ConnectException) {
                            Utils.showToast("请求超时,请重试");
                        } else if (e instanceof JsonSyntaxException) {
                            Utils.showToast("数据解析错误");
                            BaseLog.e("数据解析错误:::"+e.getMessage());
                        } else if (e instanceof ApiException) {
                            //这里显示后台给的错误信息
                            showAppAlertDialogWithOneButton(e.getMessage(), new OnAppDialogOneButtonClickListener() {
                                @Override
                                public void onAppDialogOneButtonClick() {
                                    finish();
                                }
                            });
                        } else {
                            //默认错误
                            BaseLog.e("onError"+e.getMessage());
                            Utils.showToast("网络请求失败");
                        }
                        // The progress dialog is dismissed in this handler on every error path.
                        dismissProgressDialog();
                    }
                });
    }

    private void loadOneSetpConfirm(String goodsId,String goodsNum) {
        // Direct buy of one goods id and quantity with the current invoiceCode; errors use
        // ProgressSubscriber's own handling.
        JyjHttpRequest.ApiMallOrderDirectlyBuy(JyjHttpParams.paramApiMallOrderDirectlyBuy(goodsId, goodsNum, invoiceCode))
                .subscribe(new ProgressSubscriber<BuyResultBean>(this) {
                    @Override
                    public void onNext(BuyResultBean buyResultBean) {
                        setViewData(buyResultBean);
                    }
                });
    }

    private void askOrderCheckOut(String goodsId) {
        // Ask-price checkout for the given id; errors use ProgressSubscriber's own handling.
        JyjHttpRequest.askCheckout(JyjHttpParams.askCheckout(goodsId))
                .subscribe(new ProgressSubscriber<BuyResultBean>(this) {
                    @Override
                    public void onNext(BuyResultBean buyResultBean) {
                        setViewData(buyResultBean);
                    }
                });
    }


    /**
     * Filled by loadArrivalCycle with one key/value pair per element of the arrivalCycles array.
     */
    private final HashMap arrivalMap = new HashMap();

    private void loadArrivalCycle(String goodsIds) {
        HttpRequest.MAutozihoppingcartArrivalCycle(HttpParams.paramMAutozihoppingcartArrivalCycle(goodsIds, "true"))
                .subscribe(new ProgressSubscriber<String>(this) {

                    @Override
                    public void onNext(String s) {
                        // Each array element contributes only its first key and that key's string
                        // value; for example, an element {"k":"3"} stores k→3.
                        JSONObject json = new JSONObject(s);
                        JSONArray jsonArray = json.arrayForKey("arrivalCycles");

                        // The map is cleared before refilling, so pairs from an earlier response
                        // never linger; the adapter is refreshed only when the array is present.
                        arrivalMap.clear();

                        if (jsonArray != null) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonRow = jsonArray.getJSONObject(i);
                                Iterator<String> keyI = jsonRow.keys();
                                String key = keyI.next();
                                String value = jsonRow.getString(key);
                                arrivalMap.put(key, value);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }

                });
    }

    private static final int kHttp_confirm = 0;
    private static final int kHttp_one_step = 1;
    private static final int kHttp_commit = 2;

    /**
     * Request code for the address picker, matched in onActivityResult.
     */
    private static final int kRequest_address = 4;

    private void loadSubmitOrder() {

        if (TextUtils.isEmpty(settleType)) {
            showToast("请选择支付方式");
            return;
        }

        if (TextUtils.isEmpty(addressId)) {
            showToast("请选择收货地址");
            return;
        }

        String orderNote = mEditTextNote.getText().toString();
    }

    private void doOrderSubmitResult(JyjSubmitOrderResultBean submitOrderResultBean) {
        // Payment code "8" opens the loan success screen with the order header code as orderId;
        // any other code passes the result bean's toString to the regular success screen.
        if ("8".equals(settleType)) {
            //欧贷支付
            String orderHeaderId = submitOrderResultBean.orderHeaderCode;
            Intent intent = new Intent(this, JyjLoanSubmitSuccessActivity.class);
            intent.putExtra("orderId", orderHeaderId);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, JyjOrderSubmitSuccessActivity.class);
            intent.putExtra("submitOrder", submitOrderResultBean.toString());
            startActivity(intent);
        }
        // The confirm screen closes after either success screen starts, so going back does not
        // return to an order that was already placed.
        finish();
    }

    private void loadOneSetpSubmit() {

        // The payment method is checked first, then the address; the first missing one shows its
        // toast and stops the request.
        if (TextUtils.isEmpty(settleType)) {
            showToast("请选择支付方式");
            return;
        }

        if (TextUtils.isEmpty(addressId)) {
            showToast("请选择收货地址");
            return;
        }

        String orderNote = mEditTextNote.getText().toString();

        // These stay empty except in the ask-price flow, where they carry goodsId (possibly
        // replaced by a response), the original askPriceIds and org tag "0".
        String tmp_id = "";
        String good_id = "";
        String orgTag = "";

        if ("2".equals(activityType)) {
            good_id = goodsId;
            tmp_id = askPriceIds;
            orgTag = "0";
        }

        JyjHttpRequest.ApiMallOrderCreate(JyjHttpParams.paramApiMallOrderCreate(addressId, settleType, good_id,
                tmp_id, orgTag, orderNote, invoiceCode))
                .subscribe(new ProgressSubscriber<HttpResult<JyjSubmitOrderResultBean>>(this) {
                    @Override
                    public void onNext(HttpResult<JyjSubmitOrderResultBean> jyjSubmitOrderResultBean) {
                        // The request can succeed at the transport level and still carry a failed
                        // status, whose message is toasted while the screen stays open.
                        if (jyjSubmitOrderResultBean.getStatus().isSuccess()) {
                            JyjSubmitOrderResultBean dataBean = jyjSubmitOrderResultBean.getData();
                            doOrderSubmitResult(dataBean);
                        } else {
                            showToast(jyjSubmitOrderResultBean.getStatus().msg);
                        }
                    }
                });
    }

    @Override
    public void responseJsonFail(String msg, int tag) {
        // Any response failure reported here shows the message and closes the screen when the
        // button is pressed.
        showAppAlertDialogWithOneButton(msg, new OnAppDialogOneButtonClickListener() {
            @Override
            public void onAppDialogOneButtonClick() {
                finish();
            }
        });
    }

    @Override
    public void responseJsonSuccess(YYResponse json, int tag) {
        super.responseJsonSuccess(json, tag);
        // On success, the switch has only a default case, so nothing beyond the base handling
        // happens for any tag.
        if (json.isSuccess()) {
            JSONObject jsonData = json.data;

            switch (tag) {
                default:
                    break;
            }
        } else {
            showToast(json.statusMsg);


            // Status 4003 or 4004 closes the screen after the message is shown.
            if ("4003".equals(json.statusCode) || "4004".equals(json.statusCode)) {
                finish();
            }

            // For the commit tag, 4000 or 4001 reloads the data: cart checkout when goodsId is
            // empty, otherwise direct buy with the stored id and quantity.
            if (tag == kHttp_commit && ("4001".equals(json.statusCode) || "4000".equals(json.statusCode))) {
                if (TextUtils.isEmpty(goodsId)) {
                    loadGoConfirmSC();
                } else {
                    loadOneSetpConfirm(goodsId,goodsNum);
                }
            }
        }
    }

    /**
     * 根据一键下单和购物车的确认信息绑定数据显示界面
     *
     * @param buyResultBean 要显示的数据
     */

    private void setViewData(BuyResultBean buyResultBean) {
        // Fields are stored before any view refresh so that the data source and the payment dialog
        // read the new response.
        jsonAddress = buyResultBean.defaultAddress;
        settleList = buyResultBean.settleList;
        builder = null;
        shoppingCarts = buyResultBean.shoppingCarts;
        invoiceTagList = buyResultBean.invoiceTagList;
        // goodsId and orderTag are replaced only when the response orderTag is exactly "0".
        if (!TextUtils.isEmpty(buyResultBean.orderTag)&& "0".equals(buyResultBean.orderTag)){
            goodsId = buyResultBean.goodsIds;
            orderTag = buyResultBean.orderTag;
        }
        ticketId = "";

        // Redraws the goods list from the newly assigned shoppingCarts.
        adapter.notifyDataSetChanged();

        // Without a default address in the response, the previous addressId and labels are kept,
        // so an address picked before a reload survives.
        if (jsonAddress != null) {
            addressId = jsonAddress.id;
            String customerName = jsonAddress.consignee;
            String customerPhone =jsonAddress.tel;
            textName.setText(customerName + " " + customerPhone);
            textAddress.setText(jsonAddress.address);
        }

        // The empty hint and the name/address labels are mutually exclusive, depending on whether
        // any address id is known.
        if (TextUtils.isEmpty(addressId)) {
            textEmpty.setVisibility(View.VISIBLE);
            textName.setVisibility(View.GONE);
            textAddress.setVisibility(View.GONE);
        } else {
            textEmpty.setVisibility(View.GONE);
            textName.setVisibility(View.VISIBLE);
            textAddress.setVisibility(View.VISIBLE);
        }

        textTotalQuantity.setText("共" + "" + buyResultBean.totalQuantity + "件商品");
        textTotalPrice.setText(getResources().getString(R.string.rmb, buyResultBean.totalPrice));

        // Each entry with defaultType "1" overwrites the previous one, so the last default wins;
        // for example, defaults "1" then "8" leave settleType "8". With no default, the earlier
        // value stays.
        for(BuyResultBean.SettleList settle: settleList){
            if("1".equals(settle.defaultType)) {
                settleType = settle.code;
                viewPayType.setInfoText(settle.name);
            }
        }

        // The first tag is preselected only while invoiceCode is empty, so a tag chosen by the
        // user is kept across reloads.
        if(invoiceTagList != null && invoiceTagList.size() > 0 && TextUtils.isEmpty(invoiceCode)) {
            invoiceCode = invoiceTagList.get(0).code;
            viewInvoice.setInfoText(invoiceTagList.get(0).text);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results for the address request are handled; the result must carry a
        // "SelectList" JSON string with id, name, phone and address keys.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case kRequest_address:
                        String strlist = data.getStringExtra("SelectList");
                        JSONObject jsonObject = new JSONObject(strlist);

                        addressId = jsonObject.stringForKey("id");
                        if (jsonAddress == null) {
                            // Creates a holder when no load has supplied an address yet, so the
                            // picked values can be stored.
                            jsonAddress = new BuyResultBean.DefaultAddress();
                        }
                        // The picked id replaces addressId, which submission requires to be
                        // non-empty.
                        jsonAddress.id = addressId;

                        if (TextUtils.isEmpty(addressId)) {
                            textEmpty.setVisibility(View.VISIBLE);
                            textName.setVisibility(View.GONE);
                            textAddress.setVisibility(View.GONE);
                        } else {
                            textEmpty.setVisibility(View.GONE);
                            textName.setVisibility(View.VISIBLE);
                            textAddress.setVisibility(View.VISIBLE);
                        }

                        String customerName = jsonObject.stringForKey("name");
                        String customerPhone = jsonObject.stringForKey("phone");
                        String customerAddress = jsonObject.stringForKey("address");

                        jsonAddress.consignee = customerName;
                        jsonAddress.tel = customerPhone;
                        jsonAddress.address = customerAddress;

                        textName.setText(customerName + " " + customerPhone);
                        textAddress.setText(customerAddress);


                        break;
                    default:
                        break;
                }

                break;
        }
    }

    /**
     * Appends an HTML fragment with the name in #ffbb34 and the description in #585858, followed
     * by a line break.
     */
    private void addLineYellow(StringBuilder stringBuilder, String promotionTypeName, String promotionTypeDesc) {
        stringBuilder.append("<font color=\"#ffbb34\">");
        stringBuilder.append(promotionTypeName);
        stringBuilder.append("</font><font color=\"#585858\">");
        stringBuilder.append(promotionTypeDesc);
        stringBuilder.append("</font><br/>");
    }

    public void setIsNeed(String text) {
        // Matches the tag by its display text; with no match, the invoice cell and invoiceCode
        // stay unchanged, but the drawer still closes and the data still reloads.
        for(BuyResultBean.InvoiceTag tag : invoiceTagList) {
            if(tag.text .equals(text)) {
                viewInvoice.setInfoText(tag.text);
                invoiceCode = tag.code;
            }
        }

        drawerLayout.closeDrawer(Gravity.RIGHT);

        // reloads by flow, so the ask-price flow goes through askCheckout again, not a direct buy
        loadHttpList();
    }

    /**
     * Same layout as addLineYellow, but with the name in #ec5330 and the description in #494949.
     */
    private void addLine(StringBuilder stringBuilder, String promotionTypeName, String promotionTypeDesc) {
        stringBuilder.append("<font  color=\"#ec5330\">");
        stringBuilder.append(promotionTypeName);
        stringBuilder.append("</font><font color=\"#494949\">");
        stringBuilder.append(promotionTypeDesc);
        stringBuilder.append("</font><br/>");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Intent extra keys read in onCreate; activityName picks the loading flow described at
     * activityType.
     */
    public static class Extra {
        public static final String kIn_goodsId = "goodsId";
        public static final String kIn_goodsNum = "goodsNum";
        public static final String kIn_ActivityName = "activityName"; //活动类型
        public static final String kIn_promotionId = "promotionId"; //活动id
    }

    /**
     * Returns the bound drawer that holds the invoice panel opened from the invoice cell.
     */
    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }
}
