/*
 * Goods detail screen for the goods id passed in the intent. A three-page ViewPager holds a native
 * info fragment and two web fragments, one for goods parameters and one for matching car models,
 * and it stays in step with a radio-group tab bar in both directions. Each web page gets its URL
 * only on the first visit to its tab, built from the current time, the user token and md5 check
 * values of both. The bottom bar adds to cart, buys now or opens the cart, JyjCartController keeps
 * the cart badge current, and the goods id is carried through saved state.
 */
package jyj.goods.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.autozi.autozierp.R;
import com.common.controller.MallController;
import com.common.fragment.BaseFragment;
import com.expandactivity.YYNavActivityWithPopWindowActivity;
import com.net.constants.MallHttpConsts;
import com.elnelin.UserLoginViewPageActivity;
import com.utils.Utils;
import com.wbviewpage.CommonWebViewNoTitleFragment;
import com.yy.common.util.YYApplication;
import com.yy.common.util.YYUser;

import common.CommonCartActivity;

import jyj.JyjCartController;
import jyj.order.JyjOrderConfirmActivity;

public class JyjGoodsInfoAcrivity extends YYNavActivityWithPopWindowActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
    /**
     * Both cart controllers are fetched while the activity object is constructed, before onCreate;
     * mallCart is only used for the logged-out badge count.
     */
    private final JyjCartController cart = JyjCartController.getInstances(this);
    private final MallController mallCart = MallController.getInstances(this);
    @BindView(R.id.rb_account_address)
    ViewPager vpContent;
    @BindView(R.id.rv_right)
    Button buttonLeft;
    @BindView(com.example.news.R.id.iv_logo)
    RadioGroup rgTitle;
    @BindView(base.lib.R.id.design_menu_item_action_area)
    RadioButton rbInformation;
    @BindView(R.id.layout_order_check)
    RadioButton rbCarModel;
    @BindView(R.id.layout_middle)
    RadioButton rbParts;
    @BindView(R.id.layout_order_send)
    View viewAddCart;
    @BindView(R.id.layout_order_recive)
    View viewExpressBuy;
    @BindView(R.id.radio_select_fliter)
    TextView tvAddCartAnimation;
    @BindView(R.id.menu_content_right)
    ImageView btnCart;
    @BindView(R.id.iv_close)
    TextView textViewNum;
    @BindView(R.id.pop_navigation_bar_right_button)
    TextView tvRightButtom;
    @BindView(R.id.layout_order_price)
    LinearLayout mLayoutColorState;
    @BindView(R.id.iv_msg)
    LinearLayout mLayoutGrayState;
    /**
     * Pages in pager order: info, parameters (mGMFragment), car models (mSFragment).
     */
    private Fragment[] mFragments;
    private String mGoodsId;
    private final CommonWebViewNoTitleFragment mGMFragment = new CommonWebViewNoTitleFragment();
    private final CommonWebViewNoTitleFragment mSFragment = new CommonWebViewNoTitleFragment();
    private JyjGoodsInfoFragment mInfoFragment;

    public static class Extra {
        public static final String kIn_goodsId = "goodsId";
    }

    public void setOpreateEnable(boolean b, String name) {
        // Exactly one of the colored and gray layouts is visible at a time.
        mLayoutColorState.setVisibility(b ? View.VISIBLE : View.GONE);
        mLayoutGrayState.setVisibility(!b ? View.VISIBLE : View.GONE);
        tvRightButtom.setText(name);
    }

    public static void start(Context context,String goodsId){
        Intent intent = new Intent(context, JyjGoodsInfoAcrivity.class);
        intent.putExtra(Extra.kIn_goodsId,goodsId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the parameter URL below is built, since that URL embeds mGoodsId.
        mGoodsId = getIntent().getStringExtra(Extra.kIn_goodsId);
        // commit writes synchronously, so the stored detail URL is in place before the views are
        // built.
        YYApplication.getAppPreferences().edit().putString("goodsDetailUrl", getmGoodsParameterUrl()).commit();
        this.initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the badge each time the screen returns, so cart changes made elsewhere show
        // up.
        cart.notifyCount();
    }

    private void initView() {
        navAddContentView(com.elleto.b2bautozimall.R.layout.jyj_goods_info_page);
        showNavBar(false);
        // Wires the cart controller to this screen's animation view and badge before the first
        // count refresh.
        cart.initAnimImageView(this);
        cart.setCountView(textViewNum);
        cart.notifyCount();
        rgTitle.setOnCheckedChangeListener(this);
        // The checked listener is registered first, so this initial check goes through
        // onCheckedChanged and asks for page 0; the pager adapter is attached afterwards in
        // initViewPager.
        rbParts.setChecked(true);

        // Routes clicks of the back button, both bottom actions and the cart icon to onClick.
        setOnclickListener(buttonLeft, viewAddCart, viewExpressBuy, btnCart);
        initViewPager();
    }

    private void initViewPager() {
        // Reads the id from the intent again rather than from mGoodsId.
        String goodsId = getIntent().getStringExtra(Extra.kIn_goodsId);
        mFragments = new Fragment[]{new JyjGoodsInfoFragment(), mGMFragment, mSFragment};
        mInfoFragment = (JyjGoodsInfoFragment) mFragments[0];
        // Each fragment gets its own Bundle from getBundle.
        mInfoFragment.setArguments(getBundle(goodsId));
        mGMFragment.setArguments(getBundle(goodsId));
        mSFragment.setArguments(getBundle(goodsId));
        vpContent.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager()));
        vpContent.addOnPageChangeListener(this);
    }

    private Bundle getBundle(String goodsId) {
        Bundle bundle = new Bundle();
        bundle.putString(Extra.kIn_goodsId, goodsId);
        // Starting quantity of 1 for every page.
        bundle.putInt("quantity", 1);
        return bundle;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.elleto.b2bautozimall.R.id.button_cart) {
            // cartType 1 is stored before the cart screen opens, together with from=jyj in the
            // intent.
            YYApplication.getAppPreferences().edit().putInt("cartType", 1).apply();
            Intent intent = new Intent(this, CommonCartActivity.class);
            intent.putExtra("from", "jyj");
            startActivity(intent);
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.button_left) {
            finish();
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.textview_add_to_cart) {
            // Id and quantity come from the info fragment, so the quantity the user picked there
            // is what gets added.
            String goodsId = mInfoFragment.getGoodsId();
            String count = mInfoFragment.getGoodsQuantity() + "";
            cart.addToCart(goodsId, count, tvAddCartAnimation, textViewNum);
            if (!YYUser.getInstance().isLogined()) {
                // Logged-out users get a badge from the local counts of both carts: 60 + 45 = 105
                // shows "99+", and a total of 0 hides the badge.
                int cartCount = (int) cart.getLocalCartCount() + (int) mallCart.getLocalCartCount();
                textViewNum.setText(cartCount + "");
                if (cartCount > 99) {
                    textViewNum.setText("99+");
                }
                textViewNum.setVisibility(cartCount < 1 ? View.GONE : View.VISIBLE);
            }
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.textview_express_buy) {
            // Buying now needs a login; otherwise the login screen opens and nothing else happens.
            if (!YYUser.getInstance().isLogined()) {
                startActivity(UserLoginViewPageActivity.class);
                return;

            } else {
                String goodsId = mInfoFragment.getGoodsId();
                String count = mInfoFragment.getGoodsQuantity() + "";
                Intent intent = new Intent(this, JyjOrderConfirmActivity.class);
                //商品ID——商品数量——活动id
                intent.putExtra("goodsId", goodsId);
                intent.putExtra("goodsNum", count);
                // Goods id, quantity and activityName "0" go to the order confirmation screen as
                // strings.
                intent.putExtra("activityName", "0");
                startActivity(intent);
            }


        } else if (v.getId() == com.elleto.b2bautozimall.R.id.textview_favories) {
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Tab to page. The web pages also get their URL here on first selection, so each URL keeps
        // the time and token of that first visit.
        if (checkedId == com.elleto.b2bautozimall.R.id.rb_parts) {
            vpContent.setCurrentItem(0);
        } else if (checkedId == com.elleto.b2bautozimall.R.id.rb_information) {
            vpContent.setCurrentItem(1);
            if (TextUtils.isEmpty(mGMFragment.getUrl())) {
                mGMFragment.setUrl(getmGoodsParameterUrl());
            }
        } else if (checkedId == com.elleto.b2bautozimall.R.id.rb_car_model) {
            vpContent.setCurrentItem(2);
            if (TextUtils.isEmpty(mSFragment.getUrl())) {
                mSFragment.setUrl(getmGeneralModelsUrl());
            }
        }
    }


    private String getmGoodsParameterUrl() {
        // The time in milliseconds and the user token are each sent with an md5 check value of the
        // value plus a fixed string; the rest of the query is fixed apart from goodsId.
        String time = System.currentTimeMillis() + "";
        String timeCheckValue = Utils.md5(time + "TIME_CHECK_SALT_PLACEHOLDER");
        String token = YYUser.getInstance().getUserToken();
        String tokenCheckValue = Utils.md5(token + "TOKEN_CHECK_SALT_PLACEHOLDER");
        String url = MallHttpConsts.getJyjServer() + "api/mall/goods/gotoGoodsDetail?time=" + time + "&timeCheckValue=" + timeCheckValue + "&token=" + token + "&tokenCheckValue=" + tokenCheckValue + "&sourceType=2&projectId=1026&goodsId=" + mGoodsId + "&appFlag=cpf";
        return url;
    }

    private String getmGeneralModelsUrl() {
        // Builds the same signed query as getmGoodsParameterUrl against the car-model path.
        String time = System.currentTimeMillis() + "";
        String timeCheckValue = Utils.md5(time + "TIME_CHECK_SALT_PLACEHOLDER");
        String token = YYUser.getInstance().getUserToken();
        String tokenCheckValue = Utils.md5(token + "TOKEN_CHECK_SALT_PLACEHOLDER");
        String url = MallHttpConsts.getJyjServer() + "api/mall/goods/gotoGoodsCarModel?time=" + time + "&timeCheckValue=" + timeCheckValue + "&token=" + token + "&tokenCheckValue=" + tokenCheckValue + "&sourceType=2&projectId=1026&goodsId=" + mGoodsId + "&appFlag=cpf";
        return url;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Page to tab, the reverse of onCheckedChanged; the same empty-URL checks mean a swipe
        // loads a web page just as a tab tap does. RadioGroup reports only a change of checked
        // button and ViewPager only a change of page, so the two listeners do not loop.
        switch (position) {
            case 0:
                rbParts.setChecked(true);
                break;
            case 1:
                rbInformation.setChecked(true);
                if (TextUtils.isEmpty(mGMFragment.getUrl())) {
                    mGMFragment.setUrl(getmGoodsParameterUrl());
                }
                break;
            case 2:
                rbCarModel.setChecked(true);
                if (TextUtils.isEmpty(mSFragment.getUrl())) {
                    mSFragment.setUrl(getmGeneralModelsUrl());
                }
                break;
        }
    }

    /**
     * Only position 1 is handled: checking the information tab goes through onCheckedChanged,
     * which moves to page 1 and loads its URL if unset.
     */
    public void setTabView(int postion) {
        switch (postion) {
            case 1:
                rbInformation.setChecked(true);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean isUseCloseGesture() {
        return false;
    }

    class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        private int index = -1;

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns null for positions past the array; getCount fixes three pages to match
            // mFragments.
            return mFragments.length > position ? mFragments[position] : null;
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // setPrimaryItem fires repeatedly for the same page, so index, starting at -1, limits
            // lazyLoad to when the primary page changes. Opening at 0 loads the info page once,
            // swiping to 1 loads the parameters page, and further calls at 1 do nothing. Every
            // page must be a BaseFragment for the cast.
            if (position != index) {
                BaseFragment fragments = (BaseFragment) object;
                fragments.lazyLoad();
                index = position;
            }
            super.setPrimaryItem(container, position, object);
        }
    }

    public void setIsOnSale(boolean isOnSale) {
        // On sale enables both actions with yellow and orange backgrounds; otherwise both are
        // disabled and gray.
        viewAddCart.setEnabled(isOnSale);
        viewExpressBuy.setEnabled(isOnSale);
        viewAddCart.setBackgroundResource(isOnSale ? com.elleto.b2bautozimall.R.drawable.rect_yellow : com.elleto.b2bautozimall.R.drawable.rect_gray);
        viewExpressBuy.setBackgroundResource(isOnSale ? com.elleto.b2bautozimall.R.drawable.rect_orange : com.elleto.b2bautozimall.R.drawable.rect_gray);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saving the id lets onRestoreInstanceState put it back into mGoodsId, which URLs built
        // after the restore use.
        outState.putString(Extra.kIn_goodsId, mGoodsId);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            mGoodsId = savedInstanceState.getString(Extra.kIn_goodsId);
        }
    }
}
