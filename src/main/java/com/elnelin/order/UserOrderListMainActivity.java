/*
 * Shows the user's orders under four tabs (all, awaiting payment, awaiting receipt, returns), each
 * a fragment page in a ViewPager kept in step with a RadioGroup. The caller picks the starting tab
 * through the "state" intent extra, and onCreate reads it, builds the pager and checks the
 * matching radio button, which in turn moves the pager. Checking a button sets the page, and a
 * page change checks the matching button back and asks the now-current fragment to lazyLoad. The
 * adapter records the shown fragment in setPrimaryItem, and a RESULT_OK return from another
 * activity reloads that fragment the same way.
 */
package com.elnelin.order;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.HelpActivity;
import com.MainActivity;
import com.autozi.autozierp.R;
import com.common.fragment.BaseFragment;
import com.common.util.PackageUtil;
import com.elnelin.order.allorder.OrderAllFragment;
import com.elnelin.order.payorder.OrderWaitForPayFragment;
import com.elnelin.order.receiveorder.OrderWaitForReciveFragment;
import com.elnelin.order.saleafterorder.OrderReturnGoodsFragment;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.util.YYApplication;
import com.yy.common.util.YYLog;

/**
 * 描述： 我的订单-订单列表
 */
public class UserOrderListMainActivity extends YYNavActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    /**
     * Six view fields are filled by ButterKnife.bind in onCreate through
     * UserOrderListMainActivity_ViewBinding and stay null before that call.
     */
    @BindView(R.id.radio_order_all)
    RadioButton radioOrderAll;
    @BindView(R.id.radio_order_wait_pay)
    RadioButton radioOrderWaitPay;
    @BindView(R.id.radio_order_wait_receipt)
    RadioButton radioOrderWaitReceipt;
    @BindView(R.id.radio_order_return_goods)
    RadioButton radioOrderReturnGoods;
    /**
     * Its listener is attached in initViewPager, so checking a button moves the pager to the
     * matching page.
     */
    @BindView(R.id.radiogroup_order_state)
    RadioGroup radiogroupOrderState;
    /**
     * Its adapter is always a MyFragmentPagerAdapter, which onPageSelected and onActivityResult
     * rely on when they cast it.
     */
    @BindView(R.id.vp_content)
    ViewPager mVpContent;

    /**
     * Preference key read by showHelpUserOrder; it is the runtime simple class name, so each
     * activity class keeps its own stored version.
     */
    private final String kInt_LastUsedVersion = this.getClass().getSimpleName();

    /**
     * Intent extra key and its accepted values for the starting tab; the values are codes mapped
     * to tabs only in initState, not page indexes, so 150 selects the third tab, page 2.
     */
    public static class Extra {
        public static final String kIn_state = "state";

        public static final int vState_return_goods=-1;

        public static final int vState_all = 1;
        public static final int vState_wait_pay = 106;
        public static final int vState_wait_receipt = 150;
    }

    /**
     * Starting tab code from the extra; it is vState_all when the extra is absent.
     */
    private int state;//上一界面传过来的值
    /**
     * One fragment per page, where the index is the pager position and matches the radio order
     * used in onCheckedChanged and onPageSelected.
     */
    private Fragment[] mFragments;

    /**
     * Several values repeat across these groups (kHttp_update_complete, kForResult_orderInfo and
     * Tag_receive are all 3; kHttp_cancelHeader and kForResult_waitForPay are both 4), so a single
     * switch over codes from different groups could not tell them apart.
     */
    public static final int kHttp_list = 1;
    public static final int kHttp_update_complete = 3;
    public static final int kForResult_payOrderHeader = 0;
    public static final int kHttp_cancelHeader = 4;
    public static final int kForResult_orderHeaderInfo = 2;
    public static final int kForResult_orderInfo = 3;
    public static final int kForResult_waitForPay = 4;
    public static final int Tag_receive = 3;
    public static final int kHttp_cancel = 6;
    public static final int kHttp_payHeaders = 7;
    public static final int kHttp_receiveHeaders = 8;
    public static final int kHttp_price = 9;
    public static final int kHttp_delivery = 10;
    public static final int kHttp_directSendOrder = 11;

    /**
     * Literal key strings for response fields; changing a string changes which key is looked up,
     * while the constant names can be renamed freely.
     */
    public static final String kResponse_deliveryFlag = "deliveryFlag";
    public static final String kResponse_shippingType = "shippingType";
    public static final String kResponse_totalMoney = "totalMoney";
    public static final String kResponse_proOrderType = "proOrderType";
    public static final String kResponse_FsId = "FsId";
    public static final String kResponse_originalOrderId = "originalOrderId";
    public static final String kResponse_unitPrice = "unitPrice";
    public static final String kResponse_amount = "amount";
    public static final String kResponse_totalAmount = "totalAmount";
    public static final String kResponse_discountAmount = "discountAmount";
    public static final String kResponse_supplierUserId = "supplierUserId";
    public static final String kResponse_orderTime = "orderTime";
    public static final String kResponse_promotions = "promotions";
    public static final String kResponse_promotionType = "promotionType";
    public static final String kResponse_orderPackageId = "orderPackageId";
    public static final String kResponse_orderHeaderId = "orderHeaderId";
    public static final String kResponse_orderId = "orderId";
    public static final String kResponse_orderList = "orderList";
    public static final String kResponse_orderHeaderStatus = "orderHeaderStatus";
    public static final String kResponse_orderStatus = "orderStatus";
    public static final String kResponse_orderHeaderStatusName = "orderHeaderStatusName";
    public static final String kResponse_orderStatusName = "orderStatusName";
    public static final String kResponse_orderHeaderDate = "orderHeaderDate";
    public static final String kResponse_pay = "Pay";
    public static final String kResponse_payed = "Payed";
    public static final String kResponse_orderSelected = "orderSelected";
    public static final String kResponse_orderSum = "orderSum";
    public static final String kResponse_goodsInfo = "goodsInfo";
    public static final String kResponse_goodsId = "goodsId";
    public static final String kResponse_goodsNum = "goodsNum";
    public static final String kResponse_goodsImagePath = "goodsImagePath";
    public static final String kResponse_goodsName = "goodsName";
    public static final String kResponse_sellerStockChangeQuantity = "sellerStockChangeQuantity";
    public static final String kResponse_orderDirection = "orderDirection";
    public static final String kResponse_suitQuantity = "suitQuantity";
    public static final String kResponse_brandName = "brandName";
    public static final String kResponse_goodsStyle = "goodsStyle";
    public static final String kResponse_serialNumber = "serialNumber";
    public static final String kResponse_shippingCode = "shippingCode";
    public static final String kResponse_unmannedWarehouse = "unmannedWarehouse";
    public static final String kResponse_supplierName = "supplierName";
    public static final String kResponse_cancelFlag = "cancelFlag";
    public static final String kResponse_receiveFlag = "receiveFlag";
    public static final String kResponse_payFlag = "payFlag";
    public static final String kResponse_orderingQuantity = "orderingQuantity";
    public static final String kResponse_couponFlag = "couponFlag";
    public static final String kResponse_userName = "userName";
    public static final String kResponse_settleType = "settleType";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and the ids compared in onClick and onCheckedChanged come from the
        // com.elleto.b2bautozimall R class, not the imported autozierp R.
        navAddContentView(com.elleto.b2bautozimall.R.layout.activity_user_order_list_main);
        // Must run before initViewPager, which uses the bound radio group, buttons and pager.
        ButterKnife.bind(this);
        // Read before initViewPager because initViewPager passes it to initState.
        state = getIntent().getIntExtra(Extra.kIn_state, Extra.vState_all);

        navBar.setTitle("我的订单");
        /********************我的订单列表集合使用ViewPage******************/
        initViewPager();
    }

    @Override
    public void navBarOnClickWithLeftButton() {
        super.navBarOnClickWithLeftButton();
        // Closes this screen after the superclass has handled the left button.
        this.finish();
    }

    @Override
    public void navBarOnClickWithRightButton() {
        super.navBarOnClickWithRightButton();
        // The right navigation button opens the order search screen on top of this list.
        Intent intent = new Intent(UserOrderListMainActivity.this, OrderSearchActivity.class);
        startActivity(intent);
    }

    private void initViewPager() {

        // Attached before initState so the button it checks reaches onCheckedChanged and moves the
        // pager.
        radiogroupOrderState.setOnCheckedChangeListener(this);

        // Created once here; getItem hands out these same instances by position, in the order all,
        // wait-pay, wait-receipt, returns.
        mFragments = new Fragment[]{
                OrderAllFragment.newInstance(),
                OrderWaitForPayFragment.newInstance(),
                OrderWaitForReciveFragment.newInstance(),
                OrderReturnGoodsFragment.newInstance(),
        };
        MyFragmentPagerAdapter viewPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());

        // ViewPager raises a limit below 1 to 1, so the pages next to the current one are still
        // built ahead of time.
        mVpContent.setOffscreenPageLimit(0);
        mVpContent.setAdapter(viewPagerAdapter);
        mVpContent.addOnPageChangeListener(this);
        // Must follow setAdapter: checking a button calls onCheckedChanged, which calls
        // setCurrentItem, so state 106 checks radioOrderWaitPay and shows page 1. A code that
        // matches no case checks nothing and leaves page 0 showing.
        initState(state);

    }

    /**
     * Shows the order-list help image once each time the app's version code rises, saving the new
     * version before showing it.
     */
    private void showHelpUserOrder() {
        SharedPreferences appSp = YYApplication.getAppPreferences();
        int lastUsedVersion = appSp.getInt(kInt_LastUsedVersion, 0);

        int currentVersion = PackageUtil.getVerCode(this);
        // With nothing stored the default is 0, so version 12 saves 12 and shows help; on the next
        // call 12 < 12 is false and help is skipped.
        if (lastUsedVersion < currentVersion) {
            appSp.edit().putInt(kInt_LastUsedVersion, currentVersion).apply();
            HelpActivity.showHelp(this, com.elleto.b2bautozimall.R.drawable.image_help_user_order);
        }
    }

    /**
     * There is no default branch, so unknown codes leave every button as it was.
     */
    private void initState(int state) {
        switch (state) {
            case Extra.vState_all://全部
                radioOrderAll.setChecked(true);
                break;
            case Extra.vState_wait_pay://待付款
                radioOrderWaitPay.setChecked(true);
                break;
            case Extra.vState_wait_receipt://待收货
                radioOrderWaitReceipt.setChecked(true);
                break;
            case Extra.vState_return_goods://退换货
                radioOrderReturnGoods.setChecked(true);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.elleto.b2bautozimall.R.id.iv_left_header_icon) {
            // Sets MainActivity's tab index to 4 before starting it, so the main screen opens on
            // that tab.
            MainActivity.setTabIndex(4);
            startActivity(MainActivity.class);
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.iv_right_header_icon) {

        }
    }

    /**
     * The page numbers here must match the order of mFragments and the cases in onPageSelected.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == com.elleto.b2bautozimall.R.id.radio_order_all) {
            mVpContent.setCurrentItem(0);
        } else if (checkedId == com.elleto.b2bautozimall.R.id.radio_order_wait_pay) {
            mVpContent.setCurrentItem(1);
        } else if (checkedId == com.elleto.b2bautozimall.R.id.radio_order_wait_receipt) {
            mVpContent.setCurrentItem(2);
        } else if (checkedId == com.elleto.b2bautozimall.R.id.radio_order_return_goods) {
            mVpContent.setCurrentItem(3);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        MyFragmentPagerAdapter adapter = (MyFragmentPagerAdapter) mVpContent.getAdapter();
        // Checking an already-checked button fires no change, and a swipe-triggered check only
        // calls setCurrentItem on the page already shown, so the two listeners do not keep calling
        // each other.
        switch (position) {
            case 0://全部
                radioOrderAll.setChecked(true);
                break;
            case 1://待付款
                radioOrderWaitPay.setChecked(true);
                break;
            case 2://待收货
                radioOrderWaitReceipt.setChecked(true);
                break;
            case 3://退换货
                radioOrderReturnGoods.setChecked(true);
                break;

        }
        // mCurrentFragment is null until setPrimaryItem has run once, and the cast needs every
        // page fragment to be a BaseFragment.
        if (adapter.getCurrentFragment() != null) {
            BaseFragment baseFragment = (BaseFragment) adapter.getCurrentFragment();
            baseFragment.lazyLoad();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Hands out the fragments from mFragments and remembers whichever one the pager last made
     * primary.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        private Fragment mCurrentFragment;

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public Fragment getCurrentFragment() {
            return mCurrentFragment;
        }

        /**
         * Return the Fragment associated with a specified position.
         */
        @Override
        public Fragment getItem(int position) {
            YYLog.d("======viewpager======" + position);
            // Out-of-range positions return null, but getCount keeps requested positions below the
            // array length.
            return mFragments.length > position ? mFragments[position] : null;
        }

        @Override
        public int getCount() {
            // The null check covers the pager asking for a count before initViewPager has filled
            // the array.
            return mFragments == null ? 0 : mFragments.length;
        }

        @Override
        public long getItemId(int position) {
            YYLog.d("======getItemId=====" + position);
            // The inherited id is the position, which FragmentPagerAdapter uses in the tag of each
            // fragment it adds and later looks up.
            return super.getItemId(position);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // The pager calls this for the page it treats as current, so keeping the reference
            // lets the activity reach the shown fragment without looking it up.
            if (getCurrentFragment() != object) {
                mCurrentFragment = ((Fragment) object);
            }
            super.setPrimaryItem(container, position, object);
        }
    }

    /**
     * Holds one flag per page in mFragments order, and every flag starts false.
     */
    boolean[] fragmentsUpdateFlag = {false, false, false, false,};

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only the page now showing, and only when the returning activity reported
        // RESULT_OK; cancelled or other results leave the list untouched.
        UserOrderListMainActivity.MyFragmentPagerAdapter adapter = (UserOrderListMainActivity.MyFragmentPagerAdapter)
                mVpContent.getAdapter();
        //从其他Activity返回的时候更新数据
        if (resultCode == RESULT_OK && adapter.getCurrentFragment() != null) {
            //刷新数据
            BaseFragment baseFragment = (BaseFragment) adapter.getCurrentFragment();
            baseFragment.lazyLoad();
        }
    }

    /**
     * Sets red first on every call so that a reused TextView that once showed the completed status
     * loses its green. Only the literal 已完成 turns it green, and calling equals on the literal
     * keeps a null status from throwing. It forces the view visible and returns the same view.
     */
    public TextView getOrderStateStatusName(String status, TextView orderStateName){
        orderStateName.setTextColor(ContextCompat.getColor(getContext(), com.elleto.b2bautozimall.R.color.bg_button_red_normal));
        orderStateName.setVisibility(View.VISIBLE);
        if ("已完成".equals(status)) {
            orderStateName.setTextColor(ContextCompat.getColor(getContext(), com.elleto.b2bautozimall.R.color.green_text_light));
        }
        orderStateName.setText(status);
        return orderStateName;
    }
}
