/*
 * Screen for looking up car data. The user picks a car model by VIN scan or from the right-hand
 * drawer, or the model saved last time is restored from user preferences. The choice is shown in a
 * header and passed to the embedded StructureFragment, which reads the current model back through
 * the StructureListener getters. The drawer holds SelectCarModelFragment or CategoryMenuFragment,
 * switched by hiding other fragments and showing the wanted one, and the category menu opens only
 * once a model id is set. Reset clears the header and the saved model id.
 */
package com.data;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import base.lib.util.ToastUtils;

import com.base.BaseFragment;
import com.data.menu.CategoryMenuFragment;
import com.lanretor.slidingmenu.SelectCarModelFragment;
import com.elleto.b2bautozimall.R;
import com.elleto.b2bautozimall.databinding.FragmentCarDataQueryBinding;
import com.scan.ORCCameraActivity;
import com.yy.common.util.YYImageDownloader;
import com.yy.common.util.YYUser;

import java.util.List;

import jyj.home.inquiry.StructureFragment;

public class CarDataQueryFragment extends BaseFragment<FragmentCarDataQueryBinding> implements StructureFragment.StructureListener {

    private SelectCarModelFragment mSelectCarModelFragment;
    private CategoryMenuFragment mCategoryMenuFragment;
    private StructureFragment mStructureFg;

    private String mCarModelId;
    private String mCarModelName;
    private String mCarModelLogo;
    private String mCarModelType;
    private String mCarModelVIN;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_car_data_query;
    }

    @Override
    protected void initViews() {
        mStructureFg = StructureFragment.getInstance();
        // All fragments here go into the activity's fragment manager, which is why hideFragment
        // walks that manager's list and skips StructureFragment and this class.
        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.fl_content, mStructureFg).commitAllowingStateLoss();
        // Locking the drawer closed stops the user swiping it open; the code still opens it with
        // openDrawer.
        mBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        onClick();
        // Restores the last model from preferences; the VIN is not saved there, so it stays null
        // until a scan.
        if (!TextUtils.isEmpty(YYUser.getUserPreferences().getString("carModelId", ""))) {
            mCarModelId = YYUser.getUserPreferences().getString("carModelId", "");
            mCarModelName = YYUser.getUserPreferences().getString("carModelName", "");
            mCarModelLogo = YYUser.getUserPreferences().getString("carModelImg", "");
            mCarModelType = YYUser.getUserPreferences().getString("carModelType", "");
            // setCarLayout runs 1000 ms later on the UI thread; it reads layout heights, which are
            // 0 before the first layout pass.
            mBinding.tvScan.postDelayed(() -> {
                setCarLayout(mCarModelId, mCarModelName, mCarModelLogo, mCarModelType);
            }, 1000);
        }
    }

    private void onClick() {
        //返回
        mBinding.ivBack.setOnClickListener(v -> getActivity().finish());
        //手动选择车型
        mBinding.tvManualSelect.setOnClickListener(v -> openDrawerLayout());
        //关闭广告
        mBinding.ivCloseAdv.setOnClickListener(v -> {
            mBinding.flAdv.setVisibility(View.GONE);
        });
        //分类目录
        mBinding.tvCategory.setOnClickListener(v -> {
            // An empty or null id means no model is chosen yet, so the model picker opens instead
            // of the category menu.
            if (TextUtils.isEmpty(mCarModelId)) {
                openDrawerLayout();
                ToastUtils.showToast("请先选择车型！");
            } else {
                mBinding.drawerLayout.openDrawer(Gravity.RIGHT);
                // Created once and reused; the first open adds it to menu_content_right, and later
                // opens hide the other fragments and show it again.
                if (mCategoryMenuFragment == null) {
                    mCategoryMenuFragment = CategoryMenuFragment.newInstance();
                }
                if (!mCategoryMenuFragment.isAdded()) {
                    getActivity().getSupportFragmentManager()
                            .beginTransaction()
                            .add(R.id.menu_content_right, mCategoryMenuFragment)
                            .commitAllowingStateLoss();
                } else {
                    hideFragment();
                    getActivity().getSupportFragmentManager().beginTransaction().show(mCategoryMenuFragment).commitAllowingStateLoss();
                }
            }
        });
        //扫描VIN码
        mBinding.tvScan.setOnClickListener(v -> {
            Intent i = new Intent(getActivity(), ORCCameraActivity.class);
            i.putExtra("scan_type", "VIN");
            // onActivityResult below checks for request code 1004; since the activity starts the
            // scan, the result reaches this fragment only if the activity forwards it.
            getActivity().startActivityForResult(i, 1004);
        });
        mBinding.tvReset.setOnClickListener(v -> {
            // Only the model id is cleared in memory and preferences; the name, logo, type and VIN
            // keep their values, and the empty saved id makes the next initViews skip the restore.
            mBinding.layoutCar.setVisibility(View.GONE);
            mBinding.lyEmpty.setVisibility(View.VISIBLE);
            mCarModelId = "";
            mStructureFg.hideCarPic();
            YYUser.getUserPreferences().edit().putString("carModelId", "").apply();
        });
        mBinding.ivRightArrow.setOnClickListener(v -> openDrawerLayout());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing data Intent returns before the codes are checked, so a cancelled scan with no
        // data changes nothing.
        if (data == null)
            return;
        if (resultCode == Activity.RESULT_OK && requestCode == 1004) {
            mCarModelId = data.getStringExtra("carModelId");
            mCarModelName = data.getStringExtra("carModelName");
            mCarModelLogo = data.getStringExtra("carModelLogo");
            mCarModelType = data.getStringExtra("carModelType");
            // The VIN is set only on this scan path; setCarLayout does not touch it.
            mCarModelVIN = data.getStringExtra("carModelVIN");
            mBinding.tvScan.postDelayed(() -> {
                setCarLayout(mCarModelId, mCarModelName, mCarModelLogo, mCarModelType);
            }, 1000);
            if (mStructureFg != null) {
                // Marks that the current model came from a scan.
                mStructureFg.useScan(true);
            }
        }
    }

    //设置车型显示区域
    public void setCarLayout(String carModelId, String carModelName, String carModelLogo, String carModelType) {
        // The fields are overwritten first, so the StructureListener getters already return the
        // new model by the time StructureFragment is updated.
        mCarModelId = carModelId;
        mCarModelName = carModelName;
        mCarModelLogo = carModelLogo;
        mCarModelType = carModelType;
        mBinding.layoutCar.setVisibility(View.VISIBLE);
        mBinding.lyEmpty.setVisibility(View.GONE);
        mBinding.tvCarModelName.setText(carModelName);
        YYImageDownloader.downloadImage(carModelLogo, mBinding.ivCarLogo, R.drawable.image_default);
        mBinding.drawerLayout.closeDrawer(Gravity.RIGHT);
        // Passes the height of layoutCar minus that of lyEmpty from the last layout pass, e.g. 300
        // minus 120 gives 180, since visibility changes made just above are not laid out yet.
        mStructureFg.setCarModelImage(mCarModelType, mBinding.layoutCar.getHeight() - mBinding.lyEmpty.getHeight());
    }

    public void openDrawerLayout() {
        mBinding.drawerLayout.openDrawer(Gravity.RIGHT);
        if (mSelectCarModelFragment == null) {
            mSelectCarModelFragment = SelectCarModelFragment.newInstance();
            // The picker gets an empty Intent once, when it is first created.
            mSelectCarModelFragment.setData(new Intent());
        }
        if (!mSelectCarModelFragment.isAdded()) {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .add(R.id.menu_content_right, mSelectCarModelFragment)
                    .commitAllowingStateLoss();
        } else {
            hideFragment();
            getActivity().getSupportFragmentManager().beginTransaction().show(mSelectCarModelFragment).commitAllowingStateLoss();
        }
    }

    public void closeDrawerLayout() {
        mBinding.drawerLayout.closeDrawer(Gravity.RIGHT);
    }

    @Override
    public String getCarModelId() {
        return mCarModelId;
    }

    @Override
    public String getCarModelName() {
        return mCarModelName;
    }

    @Override
    public String getCarType() {
        return mCarModelType;
    }

    @Override
    public String getCarVIN() {
        return mCarModelVIN;
    }

    public DrawerLayout getDrawerLayout() {
        return mBinding.drawerLayout;
    }

    private void hideFragment() {
        // Hides every fragment in the activity's manager except StructureFragment instances and
        // this class, each in its own transaction, including fragments unrelated to the drawer.
        List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
        for (Fragment f : fragments) {
            if (!(f instanceof StructureFragment) && !(f instanceof CarDataQueryFragment)) {
                getActivity().getSupportFragmentManager().beginTransaction().hide(f).commitAllowingStateLoss();
            }
        }
    }

}
