/*
 * Base for data-bound screens. It inflates the subclass layout into mBinding, builds a
 * per-activity injection component, and then calls initInjector and initViews in that order. Each
 * instance registers with ActivityManager on create, is removed on finish and on destroy, and is
 * marked current on create and on resume. It also adds analytics session calls, a zoom transition
 * on open and close, and a double-press back exit on the task's root screen.
 */
package com.elleto.autozibusiness.module.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;

import base.lib.util.ActivityManager;
import base.lib.util.ToastUtils;

import com.orhanobut.logger.Logger;
import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.app.App;
import com.elleto.autozibusiness.injector.component.ActivityComponent;
import com.elleto.autozibusiness.injector.component.AppComponent;
import com.elleto.autozibusiness.injector.component.DaggerActivityComponent;
import com.elleto.autozibusiness.injector.module.ActivityModule;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;
import com.yy.common.util.YYUser;

public abstract class BaseActivity<B extends ViewDataBinding> extends RxAppCompatActivity implements IBaseView{

    protected B mBinding;

    protected ActivityComponent mActivityComponent;
    /**
     * Window in milliseconds within which a second back press counts as an exit.
     */
    private static int EXIT_TIMEOUT = 2500;
    /**
     * Time of the last back press on a root screen, 0 until the first one.
     */
    private long mClickTime = 0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.addActivity(this);
        ActivityManager.setCurrentActivity(this);
        Logger.d("当前activity："+this);
        // Subclasses supply the layout through attachLayoutRes, so mBinding is ready before
        // initInjector and initViews run.
        mBinding = DataBindingUtil.setContentView(this, attachLayoutRes());
        mActivityComponent = DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .build();
        // Injection runs before initViews, so subclasses can use injected members while setting up
        // views.
        initInjector();
        initViews();

        overridePendingTransition(R.anim.zoom_in_entry,R.anim.zoom_in_exit);
    }

    protected abstract void initInjector();

    protected abstract void initViews();

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the call in onPause to bracket the analytics session.
        MobclickAgent.onResume(this);
        // Resuming makes this activity current again after a screen on top of it has closed.
        ActivityManager.setCurrentActivity(this);
    }

    protected void initToolBar(ViewDataBinding mBinding, AppBar appBar) {
        // variable id 2 is the generated binding id of the tool bar
        mBinding.setVariable(2, appBar);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        // Ties an observable to this activity's lifecycle so that it stops when the matching end
        // event arrives.
        return bindToLifecycle();
    }
    protected @LayoutRes
    abstract int attachLayoutRes();

    protected AppComponent getAppComponent() {
        return App.getAppComponent();    }

    public ActivityComponent getActivityComponent() {
        return mActivityComponent;
    }

    private boolean isRoot() {
        // A child activity counts as root when its parent starts the task.
        return isTaskRoot() || (getParent() != null && getParent().isTaskRoot());
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Key code 4 is the Android back key. Example: a press at 0 ms stores the time and shows a
        // hint, and a second press at 2000 ms is under 2500 and finishes. A second press at 3000
        // ms instead restarts the window and shows the hint again. Both branches consume the
        // event.
        if (isRoot() && event.getKeyCode() == 4) {
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - this.mClickTime < ((long) EXIT_TIMEOUT)) {
                finish();
                return true;
            }
            this.mClickTime = currentTimeMillis;
            ToastUtils.showToast("再按一次返回键退出");
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }


    @Override
    public void finish() {
        super.finish();
        ActivityManager.removeActivity(this);
        overridePendingTransition(R.anim.zoom_in_entry,R.anim.zoom_in_exit);
    }

    protected void setOnClickListener(View.OnClickListener listener, View... views) {
        // A null listener leaves every view unchanged.
        if (listener != null) {
            for (View view : views) {
                view.setOnClickListener(listener);
            }
        }
    }



    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.removeActivity(this);
    }

    protected boolean isLogined() {
        return YYUser.getInstance().isLogined();
    }

}
