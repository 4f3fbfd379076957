/*
 * Shows the order list as four swipeable BaseFragment pages, with a radio group above them acting
 * as tabs. start packs a state code and a back-destination code into the Intent. onCreate reads
 * those codes and binds the views, then initViewPager builds the fragments and adapter and checks
 * the radio that matches the state. Checking a radio moves the ViewPager through onCheckedChanged,
 * and swiping a page checks the matching radio through onPageSelected, so the two stay in step.
 * The adapter calls lazyLoad on a fragment each time it becomes the primary page.
 */
package jyj.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.fragment.BaseFragment;
import com.example.news.R;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.util.YYLog;

import jyj.home.JyjMainActivity;

/**
 * 订单列表界面
 */

public class JyjOrderListMainActivity extends YYNavActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    public static final int kHttp_list = 1;
    public static final String kResponse_orderList = "orderList";

    public static final String kResponse_goodsImagePath = "goodsImagePath";
    public static final String kResponse_goodsInfo = "goodsInfo";
    public static final String kResponse_orderHeaderId = "orderHeaderId";
    public static final String kResponse_orderId = "orderId";
    public static final String kResponse_promotions = "promotions";
    public static final String kResponse_orderingQuantity = "orderingQuantity";

    public static final String kResponse_goodsName = "goodsName";
    public static final String kResponse_serialNumber = "serialNumber";
    public static final String kResponse_brandName = "brandName";
    public static final String kResponse_goodsId = "goodsId";
    public static final String kResponse_goodsNum = "goodsNum";
    public static final String kResponse_unitPrice = "unitPrice";


    public static final String kResponse_promotionType = "promotionType";
    public static final String kResponse_discountAmount = "discountAmount";
    public static final String kResponse_goodsStyle = "goodsStyle";

    @BindView(com.autozi.autozierp.R.id.tv_shelf_status)
    RadioButton radioOrderAll;
    @BindView(com.autozi.autozierp.R.id.iv_clear)
    RadioButton radioOrderWaitPay;
    @BindView(base.lib.R.id.switchLayout)
    RadioButton radioOrderWaitReceipt;
    @BindView(com.autozi.autozierp.R.id.recycle_view)
    RadioButton radioOrderReturnGoods;
    @BindView(com.autozi.autozierp.R.id.iv_back)
    RadioGroup radiogroupOrderState;

    /**
     * Built once in initViewPager; the array index equals both the page position and the radio
     * order: 0 all, 1 wait pay, 2 wait receipt, 3 return goods.
     */
    private BaseFragment[] mFragments;
    MyFragmentPagerAdapter viewPagerAdapter;
    @BindView(R.id.layout_appbar)
    ImageView ivLeftHeaderIcon;//返回
    @BindView(com.autozi.autozierp.R.id.rg_title)
    TextView ivRightHeaderIcon;

    @BindView(com.autozi.autozierp.R.id.rb_account_address)
    ViewPager mVpContent;
    @BindView(com.autozi.autozierp.R.id.rb_account_info)
    FrameLayout mFrameLayout;

    private int state;//1:全部  106:待付款  150:待收货  -1:退货
    private int toDes;//0:finish  1:返回主界面

    private final String kInt_LastUsedVersion = getClass().getSimpleName();

    /**
     * Launch helper: state should be one of the Extra.vState_ values and toDes one of the TODES
     * values. For example, start(ctx, Extra.vState_wait_pay, TODES.kIn_orderCenter) opens on page
     * 1 and makes the back icon lead to the main screen.
     */
    public static void start(Context from, int state, int toDes) {
        Intent intent = new Intent(from, JyjOrderListMainActivity.class);
        intent.putExtra(Extra.kIn_state, state);
        intent.putExtra(TODES.kIn_toDes, toDes);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.elleto.b2bautozimall.R.layout.activity_jyj_order_list_main);
        // Views must be bound before initViewPager, which uses them; when an extra is missing,
        // state falls back to all orders and toDes to a plain finish.
        ButterKnife.bind(this);
        this.state = getIntent().getIntExtra(Extra.kIn_state, Extra.vState_all);
        this.toDes = getIntent().getIntExtra(TODES.kIn_toDes, TODES.kIn_finish);
        initViewPager();
    }


    /**
     * Intent key and allowed values for the starting tab; initState switches on these same literal
     * numbers.
     */
    public static class Extra {
        public static final String kIn_state = "state";
        public static final int vState_all = 1;
        public static final int vState_wait_pay = 106;
        public static final int vState_wait_receipt = 150;
        public static final int vState_return_goods = -1;
    }

    /**
     * Intent key and values for where the header back icon leads; onClick handles only these two.
     */
    public static class TODES {
        public static final String kIn_toDes = "toDes";
        public static final int kIn_finish = 0;
        public static final int kIn_orderCenter = 1;
    }

    private void initViewPager() {
        setOnclickListener(ivLeftHeaderIcon, ivRightHeaderIcon);
        // The listener is registered before initState, so the first setChecked there also moves
        // the pager.
        radiogroupOrderState.setOnCheckedChangeListener(this);
        mFragments = new BaseFragment[]{
                JyjOrderAllFragment.newInstance(),
                JyjOrderPayFragment.newInstance(),
                JyjOrderReceiveFragment.newInstance(),
                JyjOrderCompleteFragment.newInstance()
        };
        // The adapter is attached before initState so that setCurrentItem has pages to select.
        viewPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        mVpContent.setOffscreenPageLimit(0);
        mVpContent.setAdapter(viewPagerAdapter);
        mVpContent.addOnPageChangeListener(this);
        initState(state);
    }

    /**
     * Maps a state code to its radio button, and checking that button fires onCheckedChanged,
     * which selects the page. Example: 150 checks radioOrderWaitReceipt and the pager moves to
     * page 2. An unknown code checks nothing, so the pager stays on page 0.
     */
    private void initState(int state) {
        switch (state) {
            case 1:
                radioOrderAll.setChecked(true);
                break;
            case 106:
                radioOrderWaitPay.setChecked(true);
                break;
            case 150:
                radioOrderWaitReceipt.setChecked(true);
                break;
            case -1:
                radioOrderReturnGoods.setChecked(true);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Back header icon: toDes 0 just closes the screen; toDes 1 opens JyjMainActivity with
        // JyjTab 3 and then closes this one; any other value does nothing.
        if (v.getId() == com.elleto.b2bautozimall.R.id.iv_left_header_icon) {
            switch (toDes) {
                case TODES.kIn_finish:
                    finish();
                    break;
                case TODES.kIn_orderCenter:
                    Intent intent = new Intent(this, JyjMainActivity.class);
                    intent.putExtra("JyjTab", 3);
                    startActivity(intent);
                    finish();
                    break;
            }

        } else if (v.getId() == com.elleto.b2bautozimall.R.id.iv_right_header_icon) {
        }
    }

    /**
     * Only the four order radio ids are mapped to pages; any other id leaves the current page
     * unchanged.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        //切换顶部的选项时，同步切换viewpager的页面
        if (id == com.elleto.b2bautozimall.R.id.radio_order_all) {
            mVpContent.setCurrentItem(0);
        } else if (id == com.elleto.b2bautozimall.R.id.radio_order_wait_pay) {
            mVpContent.setCurrentItem(1);
        } else if (id == com.elleto.b2bautozimall.R.id.radio_order_wait_receipt) {
            mVpContent.setCurrentItem(2);
        } else if (id == com.elleto.b2bautozimall.R.id.radio_order_return_goods) {
            mVpContent.setCurrentItem(3);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        MyFragmentPagerAdapter myViewPagerAdapter = (MyFragmentPagerAdapter) mVpContent.getAdapter();
        // Keeps the tabs in step with swipes. The onCheckedChanged call this triggers asks for the
        // page already shown, so the two listeners do not bounce back and forth.
        switch (position) {
            case 0:
                radioOrderAll.setChecked(true);
                break;
            case 1:
                radioOrderWaitPay.setChecked(true);
                break;
            case 2:
                radioOrderWaitReceipt.setChecked(true);
                break;
            case 3:
                radioOrderReturnGoods.setChecked(true);
                break;
        }
        Fragment currentFragment = myViewPagerAdapter.getCurrentFragment();
        if (currentFragment != null) {
            BaseFragment fragment = (BaseFragment) currentFragment;
            fragment.lazyLoad();
            //刷新fragment
        }
    }


    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Serves the prebuilt mFragments and triggers lazyLoad whenever the primary page changes.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        private BaseFragment mCurrentFragment;
        /**
         * Position last passed to lazyLoad; starting at -1 ensures the first page shown is always
         * loaded.
         */
        private int index = -1;

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public Fragment getCurrentFragment() {
            return mCurrentFragment;
        }

        @Override
        public Fragment getItem(int position) {
            YYLog.d("======viewpager======"+position);
            // Out-of-range positions return null; getCount keeps the pager's positions below the
            // array length.
            return mFragments.length > position ? mFragments[position] : null;
        }

        @Override
        public int getCount() {

            // Zero pages until initViewPager fills mFragments.
            return mFragments == null ? 0 : mFragments.length;
        }

        @Override
        public long getItemId(int position) {
            YYLog.d("======getItemId====="+position);

            return super.getItemId(position);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {

            // The pager calls setPrimaryItem repeatedly during layout, so comparing with index
            // loads only once per page change. Example: swiping from 0 to 1 calls lazyLoad on
            // fragment 1 once, and swiping back to 0 loads fragment 0 again.
            if (position != index) {
                BaseFragment fragment1 = (BaseFragment) object;
                fragment1.lazyLoad();
                index = position;
            }
            super.setPrimaryItem(container, position, object);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key always opens JyjMainActivity on JyjTab 3 and closes this screen,
        // whatever toDes holds; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent intent = new Intent(this, JyjMainActivity.class);
            intent.putExtra("JyjTab", 3);
            startActivity(intent);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
