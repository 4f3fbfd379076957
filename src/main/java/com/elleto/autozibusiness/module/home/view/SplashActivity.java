/*
 * Shows a splash screen and waits for a three-step RxHelper countdown to complete. It then opens
 * GuideActivity on the first launch or HomeActivity afterwards, and finishes itself so it leaves
 * the back stack.
 */
package com.elleto.autozibusiness.module.home.view;

import base.lib.util.NavigateUtils;
import base.lib.util.PreferencesUtils;
import base.lib.util.RxHelper;

import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.databinding.ActivitySplashBinding;
import com.elleto.autozibusiness.module.base.BaseActivity;

import rx.Subscriber;
import rx.Subscription;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {
    /**
     * Held so onDestroy can cancel the countdown and keep doSkip from running after the activity
     * is gone.
     */
    private Subscription mCountdownSubscription;
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        mCountdownSubscription = RxHelper.countdown(3).subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
                doSkip();
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onNext(Integer integer) {
            }
        });
    }

    private void doSkip() {

        // firstUse defaults to true, so the first launch clears the flag and opens the guide, and
        // every later launch goes to HomeActivity.
        if(PreferencesUtils.getBoolean("firstUse", true)){
            PreferencesUtils.saveBoolean("firstUse", false);
            NavigateUtils.startActivity(GuideActivity.class);
        }else{
            NavigateUtils.startActivity(HomeActivity.class);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        if (mCountdownSubscription != null) {
            mCountdownSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Empty body, so the back key is ignored while the countdown runs.
     */
    @Override
    public void onBackPressed() {

    }
}
