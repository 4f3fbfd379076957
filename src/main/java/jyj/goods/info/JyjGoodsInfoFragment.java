/*
 * Shows one goods item: it reads the goods id from the hosting activity's intent, fetches the
 * record over HTTP, and fills an image carousel, text fields, a remark, a web detail page and a
 * quantity picker. The fragment's arguments bundle is shared state. setBaseInfo writes the server
 * goods id and stock count into it, the picker listeners write the chosen quantity, and getGoodsId
 * and getGoodsQuantity read them back. Loading runs when the view is created, on every resume, and
 * on lazyLoad while visible. startOneStepBuy sends a logged-out user to login; otherwise it opens
 * order confirmation with the picker's count.
 */
package jyj.goods.info;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import base.lib.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.autozi.commonwidget.AppViewPagerAdapter;
import com.autozi.commonwidget.HorizontalPicker;
import com.autozi.commonwidget.WrapContentHeightViewPager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.common.fragment.BaseFragment;
import com.common.util.AppFormatUtil;
import com.common.util.ViewHolder;
import com.common.viewcontroller.ScrollViewContainer;
import com.lanretor.MallGoodsInfoPhotoAcrivity;
import com.net.subscribers.ProgressSubscriber;
import com.elnelin.UserLoginViewPageActivity;
import com.elnelin.order.MallOrderConfirmActivity;
import com.utils.GsonUtil;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.util.YYApplication;
import com.yy.common.util.YYLog;
import com.yy.common.util.YYUser;
import com.yy.libs.universalimageloader.core.ImageLoader;

import java.util.List;

import jyj.goods.info.bean.JyjGoodsInfoBean;
import jyj.net.JyjHttpParams;
import jyj.net.JyjHttpRequest;

/**
 * Page changes update the image counter, and the TextWatcher side clears non-digit input from the
 * quantity dialog.
 */
public class JyjGoodsInfoFragment extends BaseFragment implements
        ViewPager.OnPageChangeListener, ScrollViewContainer.ScrollViewInterface, TextWatcher {

    /**
     * Suffix appended straight onto the app files directory path, giving the web database and app
     * cache directory.
     */
    private static final String APP_CACAHE_DIRNAME = "webcache";

    /**
     * Request code used when opening order confirmation in startOneStepBuy.
     */
    private static final int kRequest_select_promotion = 3;

    /**
     * Request code used when opening the login screen for a logged-out user.
     */
    private static final int kFroResult_login = 4;

    /**
     * Id taken from the activity intent in onCreateView; every load and the order intent use it,
     * while the arguments hold the id returned by the server.
     */
    private String goodsId;


    /**
     * 轮播图
     */
    @BindView(com.autozi.autozierp.R.id.iv_cancel)
    WrapContentHeightViewPager viewPager;

    @BindView(com.autozi.autozierp.R.id.tv_right_button)
    TextView textImageNum;

    /**
     * Quantity picker, minimum 1 from initView, maximum set per goods in setBaseInfo.
     */
    @BindView(com.autozi.autozierp.R.id.textview_goods_price)
    HorizontalPicker hPicker;


    @BindView(com.autozi.autozierp.R.id.tv_next_time)
    TextView textBigPrice;

    @BindView(com.autozi.autozierp.R.id.et_no_tax_price)
    TextView textPromotionTitle;

    @BindView(com.autozi.autozierp.R.id.textView_activityDescription)
    TextView textName;

    @BindView(com.autozi.autozierp.R.id.et_tax_price)
    TextView textGComments;

    @BindView(com.autozi.autozierp.R.id.radio_select_fliter)
    TextView tvAddCartAnimation;


    /**
     * 商品库存
     */
    @BindView(com.autozi.autozierp.R.id.textview_goods_desc)
    TextView textStockNum;

    /**
     * 商品名称
     */
    @BindView(com.autozi.autozierp.R.id.et_price)
    TextView textGoodsName;
    /**
     * 产地
     */
    @BindView(com.autozi.autozierp.R.id.tv_update_info)
    TextView textProductAddress;
    @BindView(com.autozi.autozierp.R.id.iv_cancel_update)
    TextView textMemberPrice;
    @BindView(com.autozi.autozierp.R.id.tv_chekeUserName)
    TextView tvFlag;

    /**
     * Images of the last loaded record; null until the first response, so the adapter reports zero
     * pages until then.
     */
    private List<JyjGoodsInfoBean.ImagBean> arrayImage;
    /**
     * 大小：
     */
    @BindView(com.autozi.autozierp.R.id.textview_title1)
    TextView textFlag;
    /**
     * 规格型号
     */
    @BindView(com.autozi.autozierp.R.id.radio_order_history)
    TextView textViewGoodsStyle;
    @BindView(com.autozi.autozierp.R.id.radio_order_hot)
    TextView textViewSerialNum;
    @BindView(com.autozi.autozierp.R.id.parentitem2)
    TextView textViewPackage;
    @BindView(com.autozi.autozierp.R.id.textView_category_all_child)
    TextView textViewUnit;
    @BindView(com.autozi.autozierp.R.id.radiogroup_sos_status)
    TextView textViewBrandName;
    @BindView(com.autozi.autozierp.R.id.imageView_label_selected)
    TextView textViewOE;
    @BindView(com.autozi.autozierp.R.id.fg_car_model)
    WebView webViewDetails;

    @BindView(R.id.dialog_editText_result)
    ScrollViewContainer container;

    @BindView(com.autozi.autozierp.R.id.cell_goods_num)
    View lineGoodsSetNum;

    @BindView(com.autozi.autozierp.R.id.imageview_add_cart)
    View lineGoodsSetNum1;

    /**
     * 选择优惠
     */
    @BindView(com.autozi.autozierp.R.id.imageView_headerImage)
    View layoutPromotionInfo;

    @BindView(com.autozi.autozierp.R.id.textView_time)
    View viewLinePromotionInfo;


    /**
     * 图片展示和轮播
     */
    private PhotoPagerAdatper adatperPhoto;
    private int selectedPromotion = 0;
    /**
     * Screen width in pixels from onCreateView, used as the maximum width and height of carousel
     * images.
     */
    private int width = 0;

    @BindView(R.id.dialog_imageView_result)
    DrawerLayout drawerLayout;

    private final ImageLoader imageLoader = com.yy.libs.universalimageloader.core.ImageLoader.getInstance();

    /**
     * An empty arguments bundle is attached up front so the getters and the puts in setBaseInfo
     * always have a bundle to use.
     */
    public JyjGoodsInfoFragment() {
        super();
        setArguments(new Bundle());
    }

    public static JyjGoodsInfoFragment newInstance() {
        final JyjGoodsInfoFragment fragment = new JyjGoodsInfoFragment();
        return fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position is zero-based, so the first of three pages shows "1/3".
        textImageNum.setText((position + 1) + "/" + arrayImage.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onScrollPaged(int index) {

    }

    public String getGoodsId() {
        // Returns the id stored by setBaseInfo from the response, or an empty string before the
        // first load completes.
        return getArguments().getString(Extra.kIn_goodsId, "");
    }

    public int getGoodsQuantity() {
        // Quantity written by the picker listeners; 1 until the picker value changes.
        return getArguments().getInt("quantity", 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Drops the saved child-fragment state under the support library's key before
        // super.onCreate, so there is nothing to restore from it.
        if (savedInstanceState != null) {
            String FRAGMENTS_TAG = "android:support:fragments";
            savedInstanceState.remove(FRAGMENTS_TAG);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        final View contentView = inflater.inflate(com.elleto.b2bautozimall.R.layout.fragment_jyj_goods_info, container, false);
        ButterKnife.bind(this, contentView);

        // Read under "goodsId", the same key as Extra.kIn_goodsId.
        goodsId = getActivity().getIntent().getStringExtra("goodsId");
        final DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        width = metric.widthPixels;
        // initView must come first: it creates the adapter and picker setup that setBaseInfo uses
        // when the response arrives.
        initView();
        loadGoodsInfo(goodsId);
        return contentView;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Reloads only while the fragment is visible.
        if (isVisible()) {
            loadGoodsInfo(goodsId);
        }
    }

    /**
     * densityDpi / 160 gives the scale, and adding 0.5 before truncation rounds to nearest; at 480
     * dpi, 10.2 dp gives 3 * 10.2 + 0.5 = 31.1, so 31 px.
     */
    private static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().densityDpi / 160f;
        return (int) (scale * dipValue + 0.5f);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every resume refetches, so stock and status reflect changes made on screens opened from
        // here.
        loadGoodsInfo(goodsId);
    }


    private void loadGoodsInfo(String goodsId) {
        // The response goes to setBaseInfo; only onNext is overridden here.
        JyjHttpRequest.
                ApiMallGoodsGetGoodsById(JyjHttpParams.paramApiMallGoodsGetGoodsById(goodsId)).subscribe(new ProgressSubscriber<JyjGoodsInfoBean>(getActivity()) {
            @Override
            public void onNext(JyjGoodsInfoBean jyjGoodsInfoBean) {
                setBaseInfo(jyjGoodsInfoBean);
            }
        });
    }


    private void initView() {
        container.setScrollContainerListener(this);
        setOnclickListener(layoutPromotionInfo);
        adatperPhoto = new PhotoPagerAdatper();
        viewPager.setAdapter(adatperPhoto);
        viewPager.addOnPageChangeListener(this);
        initWebView();
        // Clicks on the picker's text arrive in onClick, which opens the number dialog.
        hPicker.setOnTextClickListener(this);
        hPicker.setMinValue(1);


        // Every link opens inside this same WebView; returning true marks the URL as handled here.
        webViewDetails.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webview, String url) {
                YYLog.i("intercept url=" + url);
                webview.loadUrl(url);
                return true;
            }
        });


        webViewDetails.setWebChromeClient(new WebChromeClient() {

            // JS alerts become a toast and are confirmed at once, so page scripts continue without
            // a blocking dialog.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final android.webkit.JsResult result) {
                YYLog.e("onJsAlert " + message);
                Toast.makeText(getActivity().getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                result.confirm();
                return true;
            }

            // Confirms and prompts are only logged, then get the default WebChromeClient handling.
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                YYLog.e("onJsConfirm " + message);
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                                      JsPromptResult result) {
                YYLog.e("onJsPrompt " + url);
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }


        });


    }

    private void initWebView() {

        // Set here for KitKat and later, then set again unconditionally below, so on every version
        // the cache is used before the network.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //KITKAT超过4.4的版本
            webViewDetails.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        webViewDetails.getSettings().setJavaScriptEnabled(true);

        //提高渲染优先级
        webViewDetails.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        //本地缓存
        webViewDetails.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        //设置本地缓存 支持  localStorage-------------------
        webViewDetails.getSettings().setDomStorageEnabled(true);
        webViewDetails.getSettings().setDatabaseEnabled(true);
        // Files directory absolute path plus the suffix, with no separator added between them.
        String cacheDirPath = getActivity().getFilesDir().getAbsolutePath() + APP_CACAHE_DIRNAME;
        YYLog.i("cacheDirPath=" + cacheDirPath);
        // Database storage and app cache share this one directory.
        webViewDetails.getSettings().setDatabasePath(cacheDirPath);
        webViewDetails.getSettings().setAppCachePath(cacheDirPath);
        webViewDetails.getSettings().setAppCacheEnabled(true);
        //------------------------------------------------

    }

    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }


    /**
     * Key for the goods id, used both in intent extras and in the fragment arguments.
     */
    public static class Extra {
        public static final String kIn_goodsId = "goodsId";
    }

    /**
     * Expects goods and listImg in the response to be non-null.
     */
    private void setBaseInfo(JyjGoodsInfoBean goodList) {
        JyjGoodsInfoBean.GoodBean goodBean = goodList.goods;

        // Prefixes the yuan sign only when AppFormatUtil accepts the value as a money number;
        // otherwise the raw text is shown.
        textMemberPrice.setText(AppFormatUtil.isMoneyNum(goodBean.unitPrice) ? "¥" + goodBean.unitPrice : goodBean.unitPrice);


        // The list is replaced before notifyDataSetChanged so the adapter count picks up the new
        // size; jumping to page 0 keeps the "1/n" counter right.
        arrayImage = goodList.listImg;
        textImageNum.setText("1/" + arrayImage.size());
        textImageNum.setVisibility(View.VISIBLE);
        adatperPhoto.notifyDataSetChanged();
        viewPager.setCurrentItem(0);

        // The int quantity is turned into a string for the format resource.
        textStockNum.setText(getResources().getString(com.elleto.b2bautozimall.R.string.stock_num, goodBean.quantity + ""));

        textGoodsName.setText(goodBean.name);

        textProductAddress.setText(getResources().getString(com.elleto.b2bautozimall.R.string.area, goodBean.areaname));
        tvFlag.setText(goodBean.productTypeText);
        textViewGoodsStyle.setText("规格型号:" + goodBean.goodsStyle);
        textViewSerialNum.setText("出厂编码:" + goodBean.serialNumber);
        textViewPackage.setText("包装规格:" + goodBean.packageStyle);
        // A null unit shows only the label.
        textViewUnit.setText(goodBean.goodsUnit == null ? "单   位:" : "单　　位:" + goodBean.goodsUnit);
        textViewBrandName.setText("商品编码:" + goodBean.id);
        textViewOE.setText("OE:" + goodBean.oemCode);


        textGComments.setText(goodBean.goodsRemark);
        textGComments.setVisibility(TextUtils.isEmpty(goodBean.goodsRemark) ? View.GONE : View.VISIBLE);

        // The detail page URL comes from app preferences under "goodsDetailUrl", not from the
        // goods record.
        webViewDetails.loadUrl(YYApplication.getAppPreferences().getString("goodsDetailUrl", ""));


        // Stores the server id and the stock count; the picker listener below reads "totalCount"
        // as its limit.
        getArguments().putString(Extra.kIn_goodsId, goodBean.id);
        getArguments().putInt("totalCount", goodBean.quantity);

        // Status 8 disables buying with a sold-out label and 9 enables it; any other status
        // disables it with an off-shelf label.
        if (8 == goodBean.status && getGoodsInfoActivitys() != null)
            getGoodsInfoActivitys().setOpreateEnable(false, "已售罄");
        else if (9 == goodBean.status && getGoodsInfoActivitys() != null)
            getGoodsInfoActivitys().setOpreateEnable(true, null);
        else
            getGoodsInfoActivitys().setOpreateEnable(false, "已下架");

        // For any goodsType other than "1", the picker is capped at stock, or at 1 when stock is
        // 0. A value above totalCount shows a limit dialog but is still stored; with stock 5 and
        // value 6, the dialog says the limit is 5 and quantity becomes 6.
        if (!"1".equals(goodBean.goodsType)) {
            hPicker.setMaxValue(goodBean.quantity == 0 ? 1 : goodBean.quantity);
            hPicker.setOnValueChangedListener((v, oldValue, newValue) -> {
                if (newValue > getArguments().getInt("totalCount", 1))
                    getThisContext().baseShowDialog("商品数量上限为" + getArguments().getInt("totalCount", 1));
                getArguments().putInt("quantity", newValue);
            });
        } else {
            // Type "1" goods use a fixed cap of 999999 with no stock check.
            hPicker.setMaxValue(999999);
            hPicker.setOnValueChangedListener((v, oldValue, newValue) -> getArguments().putInt("quantity", newValue));
        }
    }

    /**
     * The fragment must be hosted by JyjGoodsInfoAcrivity, or this cast throws.
     */
    private JyjGoodsInfoAcrivity getGoodsInfoActivitys() {
        return ((JyjGoodsInfoAcrivity) getActivity());
    }


    @Override
    public void onClick(View v) {
        // Only clicks from the picker's id open the input dialog.
        if (v.getId() == com.elleto.b2bautozimall.R.id.hpicker) {
            int goodsNum = hPicker.getValue();
            showNumInputDialog(goodsNum);

        }
    }

    /**
     * Field of the latest input dialog, kept so onTextChanged can clear it; null until a dialog
     * has been shown.
     */
    private EditText editNum;

    private void showNumInputDialog(int defaultValue) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View contentView = View.inflate(getContext(), com.elleto.b2bautozimall.R.layout.hpicker_dialog, null);
        builder.setView(contentView);
        editNum = (EditText) contentView.findViewById(com.elleto.b2bautozimall.R.id.edittext_number);

        builder.setPositiveButton("确定", (dialog, which) -> {
            String numStr = editNum.getText().toString();
            // Only non-empty, all-digit text is accepted. A number past int range, such as
            // "99999999999", makes parseInt throw and the dialog closes with the picker unchanged;
            // "0" is raised to 1.
            if (!TextUtils.isEmpty(numStr) && TextUtils.isDigitsOnly(numStr)) {
                int num;
                try {
                    num = Integer.parseInt(numStr);
                } catch (NumberFormatException e) {
                    return;
                }
                if (num <= 0) {
                    num = 1;
                }
                hPicker.setValue(num);
            }
        });
        builder.setNegativeButton("取消", null);
        // Pre-filled with the picker's current value.
        editNum.setText(String.valueOf(defaultValue));
        builder.show();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text is skipped, so the clear below does not trigger a second toast when it fires
        // this watcher again.
        if (!TextUtils.isEmpty(s)) {
            if (!TextUtils.isDigitsOnly(s) && editNum != null) {
                editNum.setText("");
                showToast("请输入有效的数字");
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Page count follows arrayImage; each page shows a placeholder, then loads the original image
     * resized to 300x300.
     */
    class PhotoPagerAdatper extends AppViewPagerAdapter {
        private PhotoPagerAdatper() {
        }

        @Override
        public int getCount() {
            return arrayImage == null ? 0 : arrayImage.size();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A view is inflated only when none is given for reuse; ViewHolder.get finds the child
            // views in it.
            if (convertView == null) {
                convertView = View.inflate(getActivity(), com.elleto.b2bautozimall.R.layout.common_photo_center_crop_pager_item, null);
            }
            final ImageView imageview = (ImageView) ViewHolder.get(convertView, com.elleto.b2bautozimall.R.id.image);
            ProgressBar bar = (ProgressBar) ViewHolder.get(convertView, com.elleto.b2bautozimall.R.id.loading);
            // The placeholder is set first so a reused view does not show the previous image while
            // loading.
            imageview.setImageResource(com.elleto.b2bautozimall.R.drawable.image_default);
            imageview.setMaxHeight(width);
            imageview.setMaxWidth(width);
            final String imageUrl = arrayImage.get(position).originalImagePath;

            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(300, 300)
                    .error(com.elleto.b2bautozimall.R.drawable.image_default)
                    .dontAnimate();

            // Loading with the application context ties the request to the application, not to
            // this fragment.
            Glide.with(YYApplication.getAppContext()).load(imageUrl).apply(requestOptions).into(imageview);

            // A click passes the current page index and the whole image list as JSON to the photo
            // viewer; an empty URL shows a toast instead.
            imageview.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(imageUrl)) {
                    YYLog.i("position: " + viewPager.getCurrentItem() + " --- " + arrayImage.toString());
                    Intent intent = new Intent(getActivity(), MallGoodsInfoPhotoAcrivity.class);
                    intent.putExtra("position", viewPager.getCurrentItem());
                    intent.putExtra("arrayPhoto", GsonUtil.GsonString(arrayImage));
                    startActivity(intent);
                } else {
                    showToast("暂无图片");
                }
            });


            return convertView;
        }
    }

    /**
     * A logged-out user goes to login with request code 4. Otherwise the order screen gets the
     * picker count (0 if the picker is not bound), an empty promotion id and activityName "0".
     */
    public void startOneStepBuy() {
        if (!YYUser.getInstance().isLogined()) {
            startActivityForResult(UserLoginViewPageActivity.class, kFroResult_login);
        } else {
            int count = 0;
            if (hPicker != null)
                count = hPicker.getValue();
            String promotionId = "";
            Intent intent = new Intent(getGoodsInfoActivitys(), MallOrderConfirmActivity.class);
            intent.putExtra("activityName", "0");
            // Uses the intent-derived goodsId field, not the id stored in the arguments.
            intent.putExtra(Extra.kIn_goodsId, goodsId);
            intent.putExtra("goodsNum", count);// 当前数量
            intent.putExtra("promotionId", promotionId);
            startActivityForResult(intent, kRequest_select_promotion);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case kRequest_select_promotion:
                getActivity();
                break;
        }
    }

    /**
     * Cast so the picker listener can call baseShowDialog; the host must be a YYNavActivity.
     */
    private YYNavActivity getThisContext() {
        return (YYNavActivity) getActivity();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

}
