/*
 * Hosts two swipeable pages of return orders, with a two-button radio group kept in step with the
 * pager. onCreate binds views, reads the requested state from the intent and builds the pager;
 * initState then checks a radio button, whose listener moves the pager, and swiping updates the
 * buttons through onPageSelected. The adapter calls lazyLoad on a page only when it becomes the
 * primary item, and onActivityResult reloads the shown page when a launched screen returns
 * success. The kResponse_ constants are string keys for response fields.
 */
package jyj.returnorder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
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
import com.elleto.b2bautozimall.R;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.util.YYLog;

public class JyjReturnOrderListMainActivity extends YYNavActivity implements RadioGroup.OnCheckedChangeListener,ViewPager.OnPageChangeListener{
    @BindView(R.id.radio_return)
    RadioButton mRadioReturn;
    @BindView(R.id.radio_apply_return)
    RadioButton mRadioApplyReturn;
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    @BindView(R.id.iv_left_header_icon)
    ImageView ivLeftHeaderIcon;
    @BindView(R.id.iv_right_header_icon)
    TextView ivRightHeaderIcon;
    @BindView(R.id.vp_content)
    ViewPager mVpContent;
    @BindView(R.id.radiogroup_order_state)
    RadioGroup radiogroupOrderState;


    public final static  int kHttp_list = 1; //获取退货单列表

    /**
     * 商品Id
     */
    public static final String kResponse_goodsId = "goodsId";
    /**
     * 订单头ID
     */
    public static final String kResponse_orderHeaderId = "orderHeaderId";
    /**
     * 订单Id
     */
    public static final String kResponse_orderId = "orderId";
    public static final String kResponse_serialNumber = "serialNumber";
    /**
     * 货品名称
     */
    public static final String kResponse_goodsName = "goodsName";
    /**
     * 金额
     */
    public static final String kResponse_discountAmount = "discountAmount";
    /**
     * 商品图片
     */
    public static final String kResponse_goodsImagePath = "goodsImagePath";
    /**
     * 品牌名
     */
    public static final String kResponse_brandName = "brandName";
    /**
     * 商品规格
     */
    public static final String kResponse_goodsStyle = "goodsStyle";
    /**
     * 商品信息
     */
    public static final String kResponse_goodsInfo = "goodsInfo";
    /**
     * 商品数量
     */
    public static final String kResponse_goodsNum = "goodsNum";

    /***************退货订单*************/

    /**
     * 退货中的商品列表
     */
    public static final String kResponse_orderList = "orderList";
    public static final String kResponse_promotions = "promotions";
    /**
     * 订单详情单价
     */
    public static final String kResponse_unitPrice = "unitPrice";
    /**
     * 订单详情订货数量
     */
    public static final String kResponse_orderingQuantity = "orderingQuantity";
    public static final String kResponse_promotionType = "promotionType";

    /**
     * Filled once in onCreate and passed to initState; falls back to vState_return when the extra
     * is absent.
     */
    private int state;//页面传过来的订单状态

    private final String kInt_LastUsedVersion = getClass().getSimpleName();
    private Fragment[] mFragments;

    /**
     * Intent contract: kIn_state holds 1 for the first page or -1 for the second; any other value
     * leaves no button checked by initState.
     */
    public static class Extra {
        /**
         * Intent中传递的订单状态变量
         */
        public static final String kIn_state = "state";
        /**
         * 退货中
         */
        public static final int vState_return = 1;
        /**
         * 申请退货
         */
        public static final int vState_apply = -1;

    }

    /**
     * 加载退货中列表
     */
    public static void start(Context context) {
        // No state extra is put, so onCreate falls back to vState_return and the first page opens.
        Intent intent = new Intent(context, JyjReturnOrderListMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jyj_return_list_main);
        ButterKnife.bind(this);
        state = getIntent().getIntExtra(Extra.kIn_state,Extra.vState_return);
        initViewPager();
    }


    private void initViewPager() {
        setOnclickListener(ivLeftHeaderIcon,ivRightHeaderIcon);
        // The listener is attached before initState runs, so the radio check made there also moves
        // the pager.
        radiogroupOrderState.setOnCheckedChangeListener(this);
        // Array order fixes page indexes: 0 is the return list and 1 the apply list;
        // onCheckedChanged and onPageSelected rely on these positions.
        mFragments = new Fragment[]{
                JyjReturnOrderFragment.newInstance(), //退货中
                JyjApplyReturnFragment.newInstance(), //申请退货
        };
        MyFragmentPagerAdapter viewPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        mVpContent.setOffscreenPageLimit(0);
        mVpContent.setAdapter(viewPagerAdapter);
        mVpContent.addOnPageChangeListener(this);
        initState(state);
    }

    /**
     * Example: state -1 checks mRadioApplyReturn, and onCheckedChanged then calls
     * setCurrentItem(1); an unmatched value checks nothing and the pager stays on page 0.
     */
    private void initState(int pState) {
        switch (pState){
            case Extra.vState_return:
                mRadioReturn.setChecked(true);
                break;
            case Extra.vState_apply:
                mRadioApplyReturn.setChecked(true);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // The left header icon closes the screen; the right icon has no action.
        if(view.getId() == R.id.iv_left_header_icon){
            finish();
        }else if(view.getId() == R.id.iv_right_header_icon){

        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if(checkedId == R.id.radio_return){
            mVpContent.setCurrentItem(0);
        }else if(checkedId == R.id.radio_apply_return){
            mVpContent.setCurrentItem(1);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Keeps the radio group in step after a swipe. Checking the button fires onCheckedChanged,
     * which requests the page that is already current, so the two listeners settle instead of
     * bouncing.
     */
    @Override
    public void onPageSelected(int position) {
        MyFragmentPagerAdapter adapter = (MyFragmentPagerAdapter) mVpContent.getAdapter();
        switch (position) {
            case 0:
                mRadioReturn.setChecked(true);
                break;
            case 1:
                mRadioApplyReturn.setChecked(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Serves the fixed mFragments array and tracks which page is primary, so each page loads its
     * data when it becomes visible.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        /**
         * The last object passed to setPrimaryItem; it is null until the pager first sets one,
         * which onActivityResult checks.
         */
        private Fragment mCurrentFragment;
        /**
         * The position whose page was last loaded; -1 means none yet, so the first primary page
         * always loads.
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
            YYLog.d("======viewpager======" + position);
            // Positions past the array yield null; the pager only asks below getCount, which
            // equals the array length.
            return mFragments.length > position ? mFragments[position] : null;
        }

        @Override
        public int getCount() {
            return mFragments == null ? 0 : mFragments.length;
        }

        @Override
        public long getItemId(int position) {
            YYLog.d("======getItemId=====" + position);
            return super.getItemId(position);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // setPrimaryItem is called repeatedly for the same page during layout and scrolling,
            // so the index check limits lazyLoad to a change of primary page. Example: with index
            // -1, position 0 loads page 0; a swipe to 1 loads page 1; returning to 0 loads page 0
            // again.
            if (position != this.index) {
                // Every page fragment must extend BaseFragment or this cast throws.
                BaseFragment fragments = (BaseFragment) object;
                fragments.lazyLoad();
                this.index = position;
            }
            // Updated on every call, even when no load ran.
            mCurrentFragment = (Fragment) object;
            super.setPrimaryItem(container, position, object);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyFragmentPagerAdapter adapter = (MyFragmentPagerAdapter) mVpContent.getAdapter();
        // Only a RESULT_OK return reloads, and only the page currently shown; the cast assumes
        // that page extends BaseFragment, as setPrimaryItem does.
        if (resultCode == Activity.RESULT_OK && adapter.getCurrentFragment() != null) {
            ((BaseFragment) adapter.getCurrentFragment()).lazyLoad();
        }
    }




}
