/*
 * Holds the state behind an inquiry detail screen: observable fields for the header data, two
 * adapters for the parts and their goods, and the button commands. getData fetches the inquiry by
 * id and copies its fields into the observables. It also keeps the order id and car model id for
 * later, fills the part list and shows the first part's goods. The activity's price dialog edits
 * Goods objects in place, and quote walks every part's goods to send the non-empty prices. So the
 * adapters' data is where typed prices live until they are sent, and quote relies on getData
 * having run first.
 */
package com.elleto.autozibusiness.module.askorder.viewmodel;

import android.databinding.ObservableField;

import base.lib.util.ActivityManager;

import com.common.util.AppIntentUtil;
import com.elleto.autozibusiness.api.HttpParams;
import com.elleto.autozibusiness.api.ProgressSubscriber;
import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.api.RetrofitService;
import com.elleto.autozibusiness.module.askorder.model.AskOrderDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.api.entity.HttpResult;
import com.kelin.mvvmlight.command.ReplyCommand;

import android.app.Activity;
import android.text.TextUtils;

import base.lib.util.ToastUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * View model of an inquiry's detail (activity_ask_order_detail): the buyer, car and delivery
 * fields the screen shows, the drawer toggle, and the commands of its buttons. It loads the inquiry
 * with its parts and offered goods; save and quote send the goods' prices. The chat and
 * save-price buttons do nothing.
 */
public class AskOrderDetailViewModel {

    /**
     * Set once by the constructor; both the load and the quote requests go through it.
     */
    private RequestApi mRequestApi;

    /**
     * Each field starts as an empty string, so bindings show blanks until getData sets them; a
     * null value in the reply replaces that with null.
     */
    public ObservableField<String> partyName = new ObservableField<>("");
    public ObservableField<String> needInvoice = new ObservableField<>("");
    public ObservableField<String> consignee = new ObservableField<>("");
    public ObservableField<String> phone = new ObservableField<>("");
    public ObservableField<String> address = new ObservableField<>("");
    public ObservableField<String> goodsQuality = new ObservableField<>("");
    public ObservableField<String> logoUrl = new ObservableField<>("");
    public ObservableField<String> carModelName = new ObservableField<>("");
    public ObservableField<String> vin = new ObservableField<>("");
    /**
     * Flipped by carCommand, where a null value counts as closed: null or false becomes true, true
     * becomes false.
     */
    public ObservableField<Boolean> drawlayoutToggle = new ObservableField<>(false);
    /**
     * Both stay false until setOrderType runs, so the save and quote buttons start hidden.
     */
    public ObservableField<Boolean> showSave = new ObservableField<>(false);
    public ObservableField<Boolean> showCommit = new ObservableField<>(false);

    /**
     * Dials the buyer's phone.
     */
    public ReplyCommand phoneCommand = new ReplyCommand(() -> AppIntentUtil.startPhoneDial(ActivityManager.getActivity(), phone.get()));
    /**
     * Opens the car drawer, or closes it when open.
     */
    public ReplyCommand carCommand = new ReplyCommand(() -> drawlayoutToggle.set(!Boolean.TRUE.equals(drawlayoutToggle.get())));
    public ReplyCommand imCommand = new ReplyCommand(() -> { });
    /**
     * Quote sends save status "1" and save sends "0"; quote uses that value to decide whether to
     * require a price and whether to close the screen.
     */
    public ReplyCommand quoteCommand = new ReplyCommand(() -> quote("1"));
    public ReplyCommand saveCommand = new ReplyCommand(() -> quote("0"));
    public ReplyCommand savePriceCommand = new ReplyCommand(() -> { });

    /**
     * Both stay null until getData runs, and mCarModelId until its reply arrives; quote sends
     * whatever they hold.
     */
    private String mOrderId;
    private String mCarModelId;

    /** The asked parts (left list); picking one shows its goods in the right list. */
    private BaseQuickAdapter<AskOrderDetailBean.Part, BaseViewHolder> mPartAdapter =
            new BaseQuickAdapter<AskOrderDetailBean.Part, BaseViewHolder>(R.layout.item_ask_order_part) {
                @Override
                protected void convert(BaseViewHolder helper, AskOrderDetailBean.Part item) {
                    helper.setText(R.id.tv_part_name, item.partName);
                    helper.setText(R.id.tv_oe, item.oe);
                }
            };

    /** The goods offered for the picked part, with their quoted prices. */
    private BaseQuickAdapter<AskOrderDetailBean.Goods, BaseViewHolder> mGoodsAdapter =
            new BaseQuickAdapter<AskOrderDetailBean.Goods, BaseViewHolder>(R.layout.item_ask_order_good) {
                @Override
                protected void convert(BaseViewHolder helper, AskOrderDetailBean.Goods item) {
                    helper.setText(R.id.tv_goods_name, item.goodsName);
                    helper.setText(R.id.tv_brand, item.brandName);
                    // An empty or null price shows the unquoted label; otherwise the yuan sign is
                    // prefixed, so a price of "12.5" shows as ¥12.5.
                    helper.setText(R.id.tv_price, TextUtils.isEmpty(item.price) ? "未报价" : "¥" + item.price);
                }
            };

    public AskOrderDetailViewModel(RequestApi requestApi) {
        this.mRequestApi = requestApi;
        // The goods adapter then holds the same Goods objects the picked part holds, so prices
        // typed in the dialog reach the data that quote reads.
        mPartAdapter.setOnItemClickListener((adapter, view, position) ->
                mGoodsAdapter.setNewData(mPartAdapter.getItem(position).goodsList));
    }

    public BaseQuickAdapter<AskOrderDetailBean.Part, BaseViewHolder> getPartAdapter() {
        return mPartAdapter;
    }

    public BaseQuickAdapter<AskOrderDetailBean.Goods, BaseViewHolder> getGoodsAdapter() {
        return mGoodsAdapter;
    }

    /**
     * Only an inquiry waiting for a quote (order type "0") can be saved or quoted.
     */
    public void setOrderType(String orderType) {
        // Any other type, including null, hides both buttons; for example, "1" sets both to false.
        showSave.set("0".equals(orderType));
        showCommit.set("0".equals(orderType));
    }

    /**
     * Sends the quoted prices of every offered goods (vQuoteGoods): save status "1" submits the
     * quote and closes the screen with RESULT_OK, "0" only saves it.
     */
    void quote(String saveStatus) {
        JSONArray goods = new JSONArray();
        // The try is there because JSONObject.put declares JSONException; if one is thrown, the
        // goods gathered before it are still sent.
        try {
            for (AskOrderDetailBean.Part part : mPartAdapter.getData()) {
                for (AskOrderDetailBean.Goods item : part.goodsList) {
                    // Unpriced goods are skipped: a part with goods g1 priced "30" and g2 unpriced
                    // adds just one entry, with goodsId g1 and price "30".
                    if (!TextUtils.isEmpty(item.price)) {
                        goods.put(new JSONObject().put("goodsId", item.goodsId).put("price", item.price));
                    }
                }
            }
        } catch (Exception e) {
        }
        // Submitting needs at least one price; saving with none still calls the server with the
        // empty array "[]".
        if ("1".equals(saveStatus) && goods.length() == 0) {
            ToastUtils.showToast("请先报价！");
            return;
        }
        // The goods go as one JSON array string, together with the order id and the car model id
        // from the last load.
        mRequestApi.vQuoteGoods(HttpParams.vQuoteGoods(mOrderId, saveStatus, goods.toString(), mCarModelId))
                .compose(RetrofitService.applySchedulers())
                .subscribe(new ProgressSubscriber<HttpResult>() {
                    @Override
                    public void onNext(HttpResult result) {
                        // A failed status shows the server's message and leaves the screen open,
                        // whatever the save status.
                        if (!result.getStatus().isSuccess()) {
                            ToastUtils.showToast(result.getStatus().getMsg());
                        } else if ("1".equals(saveStatus)) {
                            ToastUtils.showToast("报价成功");
                            // The result goes to whichever activity ActivityManager reports as
                            // current; InquiryActivity reloads its list on RESULT_OK when its
                            // request code is 1000.
                            ActivityManager.getActivity().setResult(Activity.RESULT_OK);
                            ActivityManager.getActivity().finish();
                        } else {
                            ToastUtils.showToast("保存成功");
                        }
                    }
                });
    }

    /**
     * Loads the inquiry (fillInOrder) into the bound fields and the part list.
     */
    public void getData(String orderId) {
        // Stored before the request starts, so quote has the id even if this load fails.
        mOrderId = orderId;
        mRequestApi.fillInOrder(HttpParams.askOrderId(orderId))
                .compose(RetrofitService.applySchedulers())
                .map(new RetrofitService.HttpResultFunc<AskOrderDetailBean>())
                .subscribe(new ProgressSubscriber<AskOrderDetailBean>() {
                    @Override
                    public void onNext(AskOrderDetailBean bean) {
                        partyName.set(bean.partyName);
                        needInvoice.set(bean.needInvoice);
                        consignee.set(bean.consignee);
                        phone.set(bean.phone);
                        address.set(bean.address);
                        goodsQuality.set(bean.goodsQuality);
                        logoUrl.set(bean.logoUrl);
                        carModelName.set(bean.carModelName);
                        vin.set(bean.vin);
                        mCarModelId = bean.carModelId;
                        // Each load replaces both lists, so prices typed but not yet sent are
                        // dropped by a reload.
                        mPartAdapter.setNewData(bean.partList);
                        // The goods list shows the first part's goods, or gets null when the part
                        // list is empty.
                        mGoodsAdapter.setNewData(bean.partList.isEmpty() ? null : bean.partList.get(0).goodsList);
                    }
                });
    }
}
