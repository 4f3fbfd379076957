/*
 * Hosts a three-page screen for one inquiry order: dealer quotes, quoted parts and inquiry
 * details, shown in a ViewPager under a tab indicator. The order id, status and starting page come
 * from the launching Intent. onCreate binds views, builds the pages, starts a count request that
 * fills tvNumber, and then locks the right-hand drawer. The drawer is opened only by code:
 * openFilter and openBrand put a sort or brand fragment into it and send its results to the
 * calling JyjGoodsFragment. That fragment reads the order status back through getQuoteStatus.
 */
package jyj.user.inquiry.info;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import base.lib.util.NavBarUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.autozi.autozierp.R;
import com.lanretor.model.SortBean;
import com.lanretor.slidingmenu.BrandFragment;
import com.lanretor.slidingmenu.SortFragment;
import com.net.subscribers.ProgressSubscriber;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.util.YYUser;

import common.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

import jyj.net.JyjHttpRequest;
import jyj.user.inquiry.info.model.TwoCountBean;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class JyjQuoteActivity extends YYNavActivity implements JyjGoodsFragment.OnQuoteStatusListener{

    /**
     * Intent extra keys; JyjQuoteFragment reads ASK_ORDER_ID straight from this activity's Intent,
     * so both sides depend on the same key.
     */
    public static final String INDEX = "index";
    public static final String ASK_ORDER_ID = "askOrderId";
    public static final String ASK_ORDER_STATUS = "askOrderStatus";
    public static final String ASK_ORDER_FROM = "ask_order_from";

    @BindView(R.id.rb_parts)
    FrameLayout mLayoutGuide;

    @BindView(R.id.item_room_out)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.iv_add_cart)
    Button mLeftBtn;

    @BindView(R.id.tv_goods_stock)
    TextView tvNumber;



    @BindView(R.id.view_line_bottom)
    MagicIndicator magicIndicator;
    @BindView(R.id.rb_account_address)
    ViewPager vpContent;


    private String askOrderId;
    private String status;
    private List<Fragment> mFragments;
    private List<String> mTitles;
    private FragmentAdapter mAdapter;
    /**
     * Starting page index from the INDEX extra, 0 when the extra is absent.
     */
    private int mIndex;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.elleto.b2bautozimall.R.layout.mall_activity_jyj_quote);
        // Must follow setContentView so the bound views exist, and precede initViews, which uses
        // vpContent and magicIndicator.
        ButterKnife.bind(this);

        setOnclickListener(mLayoutGuide);
        initViews();
        // The locked-closed mode stops the user from swiping the drawer open, while openDrawer
        // calls from openFilter and openBrand still open it.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    private void initViews() {
        // askOrderId and status stay null when their extras are missing; both are passed on to
        // requests and to getQuoteStatus as they are.
        mIndex = getIntent().getIntExtra(INDEX, 0);
        askOrderId = getIntent().getStringExtra(ASK_ORDER_ID);
        status = getIntent().getStringExtra(ASK_ORDER_STATUS);

        mTitles = new ArrayList<>();
        mTitles.add("经销商报价");
        mTitles.add("已报价配件");
        mTitles.add("询价详情");

        mFragments = new ArrayList<>();
        mFragments.add(JyjQuoteFragment.newInstance());
        mFragments.add(JyjGoodsFragment.newInstance());
        mFragments.add(JyjInquiryFragment.newInstance());

        mAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragments);

        vpContent.setAdapter(mAdapter);
        // A limit of 3 is more than the two other pages that exist, so all three fragments stay
        // alive while the user switches tabs.
        vpContent.setOffscreenPageLimit(3);

        NavBarUtils.setTabs(magicIndicator, true, mTitles, vpContent);

        // Needs the adapter set above; ViewPager clamps an out-of-range index, so INDEX = 5 opens
        // the last page (index 2).
        vpContent.setCurrentItem(mIndex);

        loadData();
    }


    /**
     * Requests counts for the order and shows quoteCount with a suffix, e.g. 3 becomes "3家";
     * errors are left to ProgressSubscriber.
     */
    private void loadData() {
        JyjHttpRequest.getTwoCount(askOrderId)
                .subscribe(new ProgressSubscriber<TwoCountBean>(this) {
                    @Override
                    public void onNext(TwoCountBean twoCountBean) {
                        tvNumber.setText(twoCountBean.quoteCount + "家");
                    }
                });
    }




    /**
     * The navigation bar's left button closes the screen.
     */
    @OnClick({com.elleto.b2bautozimall.R.id.yy_navigation_bar_left_button})
    public void onViewClicked(View view) {
        if (view.getId() == com.elleto.b2bautozimall.R.id.yy_navigation_bar_left_button) {
            finish();
        }
    }



    /**
     * Dismissing the guide overlay clears the first-inquiry flag held by YYUser and hides the
     * overlay.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == com.elleto.b2bautozimall.R.id.layout_guide) {
            YYUser.getInstance().setFirstInquiryInfo(false);
            mLayoutGuide.setVisibility(View.GONE);
        }
    }


    /**
     * Returns the ASK_ORDER_STATUS extra unchanged, so it may be null.
     */
    @Override
    public String getQuoteStatus() {
        return status;
    }



    /**
     * 打开排序筛选侧栏
     */
    public void openFilter(SortBean sortBean, JyjGoodsFragment fragment) {

        mDrawerLayout.openDrawer(Gravity.RIGHT);

        // A null sortBean becomes -1, meaning no sort option is preselected; otherwise its
        // position is passed on.
        int sortPosition = (sortBean == null) ? -1 : sortBean.position;

        SortFragment sortFragment = SortFragment.newInstance(sortPosition);
        // Sort choices go directly to the goods fragment that asked, not to this activity.
        sortFragment.setListener(fragment);

        // Each call adds a new fragment to the drawer container; commitAllowingStateLoss lets the
        // commit run even after state has been saved, at the cost of losing it on restore.
        getSupportFragmentManager().beginTransaction().add(com.elleto.b2bautozimall.R.id.flayout_container, sortFragment).commitAllowingStateLoss();
    }

    /**
     * 打开品牌筛选侧栏
     */
    public void openBrand(String jsonBrand, Intent intentFilter, JyjGoodsFragment fragment) {

        mDrawerLayout.openDrawer(Gravity.RIGHT);

        BrandFragment selectBrandFragment = BrandFragment.newInstance();
        // With network loading turned off, the brand list comes only from jsonBrand, and
        // intentFilter carries the filter data handed over by the caller.
        selectBrandFragment.setNeedHttp(false);
        Log.d("json", jsonBrand);
        selectBrandFragment.setNativeData(jsonBrand);
        selectBrandFragment.setData(intentFilter);

        // Brand results, like sort results, go directly to the calling goods fragment.
        selectBrandFragment.setListener(fragment);

        getSupportFragmentManager().beginTransaction().add(com.elleto.b2bautozimall.R.id.flayout_container, selectBrandFragment).commitAllowingStateLoss();
    }



}
