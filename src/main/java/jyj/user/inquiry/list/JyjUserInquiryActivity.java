/*
 * Builds one list fragment per status in TYPES, pages them in a ViewPager and keeps the radio tabs
 * and the pager in step in both directions. The index extra chooses the starting tab. TYPES and
 * TAB_IDS are matched by position, so the two arrays must keep the same length and order.
 */
package jyj.user.inquiry.list;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.elleto.b2bautozimall.R;
import com.yy.activity.base.YYNavActivity;

import java.util.ArrayList;
import java.util.List;

import common.adapter.FragmentAdapter;

/**
 * 我的询价: one JyjUserInquiryFragment per inquiry status, chosen by the tabs above the pager.
 * The int extra "index" picks the first tab shown (0 全部, 1 询价中, 2 已报价, 3 已过期).
 */
public class JyjUserInquiryActivity extends YYNavActivity {

    /** Status type of each tab, in tab order. */
    private static final int[] TYPES = {
            JyjUserInquiryFragment.EXTRA_INQUIRY_ALL,
            JyjUserInquiryFragment.EXTRA_INQUIRY_ING,
            JyjUserInquiryFragment.EXTRA_INQUIRY_END,
            JyjUserInquiryFragment.EXTRA_INQUIRY_OUT_TIME,
            JyjUserInquiryFragment.EXTRA_INQUIRY_CANCEL,
            JyjUserInquiryFragment.EXTRA_INQUIRY_BUY};

    /**
     * Page i of the pager belongs to TAB_IDS[i]; onPageSelected and onCheckedChanged both rely on
     * that pairing.
     */
    private static final int[] TAB_IDS = {R.id.radio_inquiry_all, R.id.radio_inquiry_ing, R.id.radio_inquiry_end,
            R.id.radio_inquiry_out_time, R.id.radio_inquiry_cancel, R.id.radio_inquiry_buy};

    private ViewPager mViewPager;
    private RadioGroup mRadioGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navAddContentView(R.layout.jyj_user_inquiry_activity);
        navBar.setTitle("我的询价");
        mViewPager = (ViewPager) findViewById(R.id.vp_inquiry);
        mRadioGroup = (RadioGroup) findViewById(R.id.rg_inquiry_tab);

        List<Fragment> fragments = new ArrayList<>();
        for (int type : TYPES) {
            fragments.add(JyjUserInquiryFragment.newInstance(type));
        }
        mViewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        // Keeps the pages next to the one shown alive, so moving one tab over need not rebuild its
        // fragment.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) findViewById(TAB_IDS[position])).setChecked(true);
            }
        });
        // Moving the pager checks the tab, whose change then moves the pager to the page it
        // already shows; checking a button that is already checked fires no further change, so the
        // two listeners stop there.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < TAB_IDS.length; i++) {
                    if (TAB_IDS[i] == checkedId) {
                        mViewPager.setCurrentItem(i);
                    }
                }
            }
        });

        int index = getIntent().getIntExtra("index", 0);
        // Any index outside 0 to 5 falls back to the first tab, so an index of 7 opens 全部.
        if (index < 0 || index >= TAB_IDS.length) {
            index = 0;
        }
        ((RadioButton) findViewById(TAB_IDS[index])).setChecked(true);
        // Still needed when checking the button fires no change, as happens when that button is
        // already checked.
        mViewPager.setCurrentItem(index);
    }
}
