/*
 * A two-tab search screen: one tab searches by structure diagram and the other searches for parts,
 * each held by its own fragment. Tab clicks in the magic indicator call switchPages, which shows
 * one fragment and hides the other, adding each fragment the first time it is opened. mIndex
 * records the current tab so that activity results can be forwarded to its fragment. An OK result
 * with request 2000 is instead passed back to the caller, and the screen closes.
 */
package jyj.home.inquiry;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import base.lib.util.NavBarUtils;

import butterknife.BindView;

import com.autozi.autozierp.R;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.util.YYUser;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class JyjSearchActivity extends YYNavActivity {

    @BindView(R.id.magicIndicator)
    ImageView mIvBack;
    @BindView(R.id.tv_goodInfo)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.cell_company_invoice_phone)
    FrameLayout mLayoutGuide;
    @BindView(R.id.et_sale)
    ImageView mIvGuide06;

    /**
     * Index of the tab last passed to switchPages; onActivityResult uses it to pick the fragment.
     */
    private int mIndex;
    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
    private ArrayList<String> mTitles = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navAddContentView(com.elleto.b2bautozimall.R.layout.jyj_inquiry_search_part_activity);
        showNavBar(false);
        initViews();
        setOnclickListener(mIvBack, mIvGuide06);
    }

    /**
     * The titles and fragments are added in the same order, so tab index 0 is the structure search
     * and 1 is the part search.
     */
    private void initViews() {
        mTitles.add("结构图搜索");
        mTitles.add("搜索配件");
        // The structure fragment is built from the car model id, name and type extras of the
        // launching intent.
        mFragments.add(StructureFragment.getInstance(getIntent().getStringExtra("carModelId"),
                getIntent().getStringExtra("carModelName"),
                getIntent().getStringExtra("carType")));
        // The part search fragment gets the serializable choosePj extra, cast to a raw ArrayList,
        // together with the car model id.
        mFragments.add(JyjSearchFragment.getInstance((ArrayList)
                getIntent().getSerializableExtra("choosePj"), getIntent().getStringExtra("carModelId")));

        // Each tab click leads to switchPages with the clicked index.
        NavBarUtils.setClickTabs(mFragmentContainerHelper, true, mMagicIndicator, mTitles, index -> {
            switchPages(index);
        });
        // Marks tab 0 as selected in the indicator, to match the fragment shown by switchPages(0)
        // below.
        mFragmentContainerHelper.handlePageSelected(0, false);
        // Called with false, so the guide overlay starts hidden.
        setGuide(false);
        switchPages(0);
    }

    /**
     * True shows both the guide frame and its image; false hides only the frame and leaves the
     * image's visibility as it was.
     */
    private void setGuide(boolean isFirstSturct) {
        if (isFirstSturct) {
            mLayoutGuide.setVisibility(View.VISIBLE);
            mIvGuide06.setVisibility(View.VISIBLE);
        } else {
            mLayoutGuide.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.elleto.b2bautozimall.R.id.iv_back) {
            finish();
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.iv_guide_06) {
            mLayoutGuide.setVisibility(View.GONE);
            mIvGuide06.setVisibility(View.GONE);
            YYUser.getInstance().setFirstStruct(false);
        }
    }

    @Override
    public boolean isUseCloseGesture() {
        return false;
    }

    /**
     * Hides every other fragment that is already added, then shows the chosen one, or adds it to
     * the container on its first visit. The index must be 0 or 1, which are the only indices the
     * two tabs produce.
     */
    private void switchPages(int index) {
        mIndex = index;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        int size = mFragments.size();
        for (int i = 0; i < size; i++) {
            if (i != index) {
                Fragment ft = mFragments.get(i);
                if (ft.isAdded()) {
                    fragmentTransaction.hide(ft);
                }
            }
        }
        Fragment ft = mFragments.get(index);
        if (ft.isAdded()) {
            fragmentTransaction.show(ft);
        } else {
            fragmentTransaction.add(com.elleto.b2bautozimall.R.id.fragment_container, ft);
        }
        // commitAllowingStateLoss does not throw when the state is already saved, but the
        // transaction can then be lost if the activity is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored entirely.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2000) {
                // For request 2000 the data is handed unchanged to this screen's caller, and the
                // screen closes.
                setResult(RESULT_OK, data);
                finish();
            } else {
                // Any other request code goes to the fragment of the current tab, chosen by
                // mIndex.
                mFragments.get(mIndex).onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
