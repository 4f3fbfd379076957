/*
 * Hosts a three-page ViewPager whose tab strip and pages come from two parallel lists, so a title
 * and its fragment share an index. Other methods rely on those indexes: showJswz selects page 2
 * and casts that entry to InquiryFragment, and onActivityResult casts entry 0 to RepairFragment to
 * hand it a chosen car model. When the host activity's intent carries toType "ask", initViews
 * defers a call to showJswz until the pager can act on it.
 */
package com.ixlevia.view;

import android.content.Intent;
import android.support.v4.app.Fragment;

import base.lib.adatper.FragmentPagerAdapter;
import base.lib.util.NavBarUtils;

import com.base.BaseFragment;
import com.ixlevia.engineer.view.EnginnerFragment;
import com.ixlevia.inquiry.model.CarLogoBean;
import com.ixlevia.inquiry.view.InquiryFragment;
import com.ixlevia.repair.view.RepairFragment;
import com.ixlevia.train.view.TrainFragment;
import com.elleto.b2bautozimall.R;
import com.elleto.b2bautozimall.databinding.MallFragMaterialBinding;

import java.util.ArrayList;

public class MaterialFragment extends BaseFragment<MallFragMaterialBinding> {
    private FragmentPagerAdapter mPagerAdapter;
    private ArrayList<String> mTitles = new ArrayList<>();
    /**
     * Must keep the order Repair, Train, Inquiry; reordering breaks the index casts in showJswz
     * and onActivityResult with a ClassCastException.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.mall_frag_material;
    }

    @Override
    protected void initViews() {
        mTitles.add("维修资料");
        mTitles.add("培训通报");
        mTitles.add("技师问诊");

        mFragments.add(new RepairFragment());
        mFragments.add(new TrainFragment());
        mFragments.add(new InquiryFragment());


        // Built on the child fragment manager, so the three pages are nested under this fragment
        // rather than added to the activity directly.
        mPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager(), mTitles, mFragments);
        mBinding.viewPager.setAdapter(mPagerAdapter);

        NavBarUtils.setTabs(mBinding.magicIndicator, true, mTitles, mBinding.viewPager);
        // DocumentInfoActivity's ask button opens MainActivity on this tab with toType "ask"; shown once the pages exist.
        Intent intent = getActivity().getIntent();
        if ("ask".equals(intent.getStringExtra("toType"))) {
            // View.post queues the lambda behind the adapter and tab setup above, and the extras
            // are read only when it runs.
            mBinding.viewPager.post(() -> showJswz(intent.getStringExtra("fromType"), (CarLogoBean) intent.getSerializableExtra("carLogoBean")));
        }
    }


    public void showPage(int page) {
        mBinding.viewPager.setCurrentItem(page);
    }

    /**
     * 切换到技师问诊Tab 展示信息
     */
    public void showJswz(String type, CarLogoBean carLogoBean) {
        showPage(2);
        if (carLogoBean != null) { // 存在历史
            // With a history bean, "wxzl" pushes an EnginnerFragment built from the bean's brand
            // code, brand name and logo name; any other type only passes the logo name to
            // showRight.
            if (type.equals("wxzl")) { // 切换页面
                EnginnerFragment fragment = EnginnerFragment.newInstance(carLogoBean.carBrandCode, carLogoBean.carBrandName, carLogoBean.carLogoName);
                ((InquiryFragment) mFragments.get(2)).show(fragment);
            } else { // 显示右侧
                ((InquiryFragment) mFragments.get(2)).showRight(carLogoBean.carLogoName);
            }
        } else {
            ((InquiryFragment) mFragments.get(2)).hideSelf();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that carries no Intent, for example from a cancelled picker, leaves the repair
        // tab's car model unchanged.
        if (data == null) {
            return;
        }
        RepairFragment repairFragment = (RepairFragment) mFragments.get(0);
        String carModelName = data.getStringExtra("carModelName"); // 车型名称
        String carModelCoder = data.getStringExtra("carModelCoder");
        String carBrandCoder = data.getStringExtra("carBrandCoder");
        String carLogoName = data.getStringExtra("carLogoName"); // 车系名称
        String carBrandName = data.getStringExtra("carBrandName");
        repairFragment.setCarModel(carModelCoder, carModelName, carLogoName,carBrandName, carBrandCoder);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
