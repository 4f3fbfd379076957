/*
 * Bottom-tab host that keeps one fragment per tab in a single container and switches between them
 * by hiding and showing. Checking a radio button fires onCheckedChanged, which maps the button id
 * to a tab index and calls showTab. setSelectedTab only checks a button and relies on that
 * listener to do the rest. currentTab is the index of the page on screen and stays -1 until the
 * first page is shown.
 */
package jyj.home;

import jyj.user.JyjUserFragment;
import jyj.search.JyjSearchFragment;
import jyj.home.inquiry.JyjInquiryActivity;
import com.qualevan.CartMainFragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.elleto.b2bautozimall.R;
import com.yy.activity.base.YYNavActivity;

/**
 * 淘优配的主界面：底部四个标签。0 首页（按分类/车型找商品），1 询价（打开我要询价页，标签不停留），
 * 2 进货单，3 我的。extra "JyjTab" 选择打开时的标签。
 */
public class JyjMainActivity extends YYNavActivity implements RadioGroup.OnCheckedChangeListener {

    public static final String kIn_tab = "JyjTab";

    private static final int TAB_HOME = 0;
    private static final int TAB_INQUIRY = 1;

    /**
     * Fragment class names, indexed like TAB_IDS, which also serve as fragment tags; the null
     * entry is the tab with no page of its own.
     */
    private static final String[] TAB_FRAGMENTS = {
            JyjSearchFragment.class.getName(),
            null,
            CartMainFragment.class.getName(),
            JyjUserFragment.class.getName()
    };
    private static final int[] TAB_IDS = {R.id.rb_jyj_home, R.id.rb_jyj_inquiry, R.id.rb_jyj_cart, R.id.rb_jyj_user};

    /**
     * Filled lazily, either from the fragment manager by tag or by creating the fragment. This way
     * fragments restored after recreation are reused rather than added a second time.
     */
    private final Fragment[] fragments = new Fragment[TAB_FRAGMENTS.length];
    private RadioGroup rgTab;
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navAddContentView(R.layout.jyj_main_activity);
        showNavBar(false);
        rgTab = (RadioGroup) findViewById(R.id.rg_jyj_main_tab);
        rgTab.setOnCheckedChangeListener(this);
        // Without the extra, the home tab opens.
        setSelectedTab(getIntent().getIntExtra(kIn_tab, TAB_HOME));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Without the extra, the current tab is kept, or home before any tab has been shown.
        setSelectedTab(intent.getIntExtra(kIn_tab, currentTab < 0 ? TAB_HOME : currentTab));
    }

    @Override
    public boolean isUseCloseGesture() {
        return false;
    }

    /** Shows the page of the given tab; the inquiry tab opens the inquiry screen instead. */
    public void setSelectedTab(int index) {
        // An out-of-range index, such as one from a stale extra, falls back to home.
        if (index < 0 || index >= TAB_IDS.length) {
            index = TAB_HOME;
        }
        ((RadioButton) findViewById(TAB_IDS[index])).setChecked(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id not found in TAB_IDS leaves the index at home.
        int index = TAB_HOME;
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == checkedId) {
                index = i;
            }
        }
        // Re-checking the previous button fires onCheckedChanged again with its id; showTab then
        // returns early because that tab is already current.
        if (index == TAB_INQUIRY) {
            startActivity(new Intent(this, JyjInquiryActivity.class));
            // The tab only opens the screen; the page shown before stays checked.
            ((RadioButton) findViewById(TAB_IDS[currentTab < 0 ? TAB_HOME : currentTab])).setChecked(true);
            return;
        }
        showTab(index);
    }

    private void showTab(int index) {
        // Returning early avoids building an empty transaction for the tab already shown.
        if (index == currentTab) {
            return;
        }
        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // The null class-name slot is skipped, so the inquiry index never gets a fragment.
            if (fragments[i] == null && TAB_FRAGMENTS[i] != null) {
                fragments[i] = getSupportFragmentManager().findFragmentByTag(TAB_FRAGMENTS[i]);
            }
            if (i != index && fragments[i] != null) {
                tx.hide(fragments[i]);
            }
        }
        // The class name is used as the tag, so the lookup above finds this fragment on later
        // switches and after recreation.
        if (fragments[index] == null) {
            fragments[index] = Fragment.instantiate(this, TAB_FRAGMENTS[index]);
            tx.add(R.id.fl_jyj_main_content, fragments[index], TAB_FRAGMENTS[index]);
        } else {
            tx.show(fragments[index]);
        }
        // The switch is committed even if the activity's state was already saved; the change may
        // then be lost on restore.
        tx.commitAllowingStateLoss();
        // Set only after the commit is queued, so the early-return check compares against the last
        // tab actually switched to.
        currentTab = index;
    }
}
