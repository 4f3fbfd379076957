/*
 * Backs the home screen. It binds MainFrgViewModel and loads data whenever the fragment resumes or
 * becomes visible while the user is logged in. It also supports pull-to-refresh and offers a
 * drop-down popup for picking a time range. Tapping the avatar opens LoginActivity when logged
 * out; when logged in it starts SelectPhotoActivity with request code 5. The result is compressed
 * with Luban and uploaded at once, and the returned URL is stored under head_image_url through the
 * per-user preference accessors that initHeadImg reads.
 */
package com.elleto.autozibusiness.module.home.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import base.lib.util.NavigateUtils;
import base.lib.util.PreferencesUtils;
import base.lib.widget.popwindow.CommonPopWindow;

import com.SelectPhotoActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kelin.mvvmlight.messenger.Messenger;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;
import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.databinding.FragmentMainBinding;
import com.elleto.autozibusiness.injector.component.DaggerFragMentComponent;
import com.elleto.autozibusiness.module.base.BaseFragment;
import com.elleto.autozibusiness.module.home.adapter.PopupAdapter;
import com.elleto.autozibusiness.module.home.model.TimeAreaBean;
import com.elleto.autozibusiness.module.home.viewmodel.MainFrgViewModel;
import com.elleto.autozibusiness.module.user.login.view.LoginActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.elnelin.useraddress.model.AvatarBean;
import com.yy.common.util.YYExceptionHandler;
import com.yy.common.util.YYImageDownloader;
import com.yy.common.util.YYLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class MainFragment extends BaseFragment<FragmentMainBinding> implements CommonPopWindow.ViewInterface,BaseQuickAdapter.OnItemClickListener {
    /**
     * Injected in initInjector; initViews, loadData, refresh and the popup list all go through it,
     * so injection must come first.
     */
    @Inject
    MainFrgViewModel mVM;
    /**
     * Latest compressed avatar file, set in compress's success callback and uploaded straight away
     * by loadSubmitInfo.
     */
    private File fileNewLogo;
    /**
     * Kept so the click handler can tell whether a popup is already showing and so onItemClick can
     * dismiss it.
     */
    private CommonPopWindow popWindow;

    public static MainFragment getInstance() {
        MainFragment fragment = new MainFragment();
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initInjector() {
        DaggerFragMentComponent.builder()
                .appComponent(getAppComponent())
                .fragComponent(getFragComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        mBinding.setViewModel(mVM);
        mBinding.tvShowTime.setOnClickListener(v -> {
            // A new popup is built only when none exists or the last one is closed, so repeated
            // taps while it is open do not stack popups.
            if (popWindow == null || !popWindow.isShowing()) {
                popWindow = new CommonPopWindow.Builder(getContext())
                        .setView(R.layout.popup_down)
                        .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setViewOnclickListener(this)
                        .setOutsideTouchable(true)
                        .create();
                // Shifts the popup left by its width minus 70 and down by 10; for example, a width
                // of 300 gives an x offset of -230.
                popWindow.showAsDropDown(v, -(popWindow.getWidth() - 70), 10);
            }
        });
        // When logged out the refresh is finished at once, so the indicator stops without any data
        // request.
        mBinding.refreshLayout.setOnRefreshListener(layout -> {
            if (isLogined())
                refresh();
            else
                mBinding.refreshLayout.finishRefresh();
        });
        // Ends the refresh indicator when a message with the HomeActivity token is sent through
        // the mvvmlight Messenger, since refresh itself only starts the view model load.
        Messenger.getDefault().register(this, "HomeActivity", () -> {
            mBinding.refreshLayout.finishRefresh();
        });
        // Logged-out taps go to LoginActivity; logged-in taps pick a picture under request code 5,
        // which onActivityResult matches.
        mBinding.ivAvator.setOnClickListener(v -> {
            if(!isLogined()){
                NavigateUtils.startActivity(LoginActivity.class);
            } else {
                Intent pic = new Intent(getActivity(), SelectPhotoActivity.class);
                pic.putExtra("hasToCut", true);
                pic.putExtra("aspectX", 1);
                pic.putExtra("aspectY", 1);
                startActivityForResult(pic, 5);
            }

        });
    }

    /**
     * Skips the load for logged-out users; it is called from both onResume and onHiddenChanged.
     */
    private void loadData() {
        if(isLogined()){
            mVM.getData();
        }
    }

    /**
     * Reads head_image_url through getUserString, the same accessor family loadSubmitInfo writes
     * with saveUserString; with nothing saved the fallback "empty" fails to load, so
     * icon_main_avator is shown.
     */
    public void initHeadImg() {
        /**加载主菜单页面头像的初始化*/
        Glide.with(this)
                .load(PreferencesUtils.getUserString("head_image_url", "empty"))
                .apply(new RequestOptions()
                .placeholder(R.mipmap.icon_main_avator)//加载成功前显示的图片
                .error(R.mipmap.icon_main_avator))//加载失败时显示的图片
                .into(mBinding.ivAvator);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("MainFragment","onResume");
        loadData();
    }

    /**
     * Fragments toggled with hide and show get this callback rather than onResume, so data is also
     * reloaded whenever hidden becomes false.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            Log.d("MainFragment","onHiddenChanged"+hidden);
            loadData();
        }
    }

    /**
     * Called by CommonPopWindow with the inflated popup_down view; the list uses the view model's
     * pop adapter, and this fragment becomes its item-click listener.
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        RecyclerView recycle_view = (RecyclerView) view.findViewById(R.id.recycle_view);
        recycle_view.setLayoutManager(new LinearLayoutManager(getContext()));
        recycle_view.setAdapter(mVM.getPopAdapter());
        mVM.getPopAdapter().setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only a PopupAdapter item updates the time range, but the popup is dismissed in every
        // case.
        if (adapter instanceof PopupAdapter) {
            PopupAdapter popupAdapter = (PopupAdapter) adapter;
            TimeAreaBean bean = popupAdapter.getItem(position);
            mVM.setTimeArea(bean);
        }
        popWindow.dismiss();
    }

    /**
     * Loads the given URL into the avatar with a placeholder only and no error image, unlike
     * initHeadImg.
     */
    public void setAvatorImage(String url) {

        Glide.with(this)
                .load(url)
                .apply(new RequestOptions().placeholder(R.mipmap.icon_main_avator))
                .into(mBinding.ivAvator);
    }

    public void setCache(String totalCacheSize) {
    }

    /**
     * Loads without a login check; its only caller, the refresh listener, checks isLogined first.
     */
    private void refresh() {
        mVM.getData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on RESULT_OK together with request code 5.
        Activity activity = getActivity();
        if (resultCode == activity.RESULT_OK) {
            switch (requestCode) {
                case 5:
                    String stringPath = data.getStringExtra("imagePath");
                    String stringUri = data.getStringExtra("imageUri");
                    // An empty imagePath skips compression; otherwise it is the imageUri extra,
                    // not the path, that gets compressed.
                    if (!TextUtils.isEmpty(stringPath)) {
                        YYLog.i("\nImagePath: " + stringPath + "\nImageUri: " + stringUri + "\nfileNewLogo: ");
                        compress(stringUri);
                    }
                    break;
            }
        }
    }

    /**
     * Luban compresses the image at the URI asynchronously; onError is empty, so a failed
     * compression uploads nothing and leaves the avatar as it was.
     */
    private void compress(String uri) {
        Luban.with(getContext())
                .load(Uri.parse(uri))
                .ignoreBy(1024)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and any path ending in .gif, in any letter case, are
                        // excluded from compression.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override public void onStart() {
                        // 压缩开始前调用，可以在方法内启动 loading UI
                    }

                    @Override
                    public void onSuccess(File file) {
                        fileNewLogo = file;
                        YYImageDownloader.downloadImage(uri,mBinding.ivAvator);
                        // The upload starts immediately from the success callback, with no delay,
                        // using the fileNewLogo set just above.
                        loadSubmitInfo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                    }
                }).launch();
    }

    /**
     * Reads the compressed file into a buffer and closes it in finally, then uploads fileNewLogo
     * as multipart/form-data under the userImage part; the upload runs even when the file checks
     * above fail.
     */
    private void loadSubmitInfo() {
        if ((fileNewLogo) != null) {
            if ((fileNewLogo).exists()) {
                RandomAccessFile ra = null;
                try {
                    ra = new RandomAccessFile((fileNewLogo), "rw");
                    long fileSize = (fileNewLogo).length();
                    YYLog.i("fileSize: " + fileSize);
                    // The long length is cast to int for the array size; for example, a
                    // 204800-byte file gives a 204800-element buffer.
                    byte[] b = new byte[(int) (fileSize)];
                    YYLog.i("bytelength: " + fileSize);
                    ra.read(b);
                } catch (FileNotFoundException e) {
                    YYExceptionHandler.handle(e);
                } catch (IOException e) {
                    YYExceptionHandler.handle(e);
                } finally {
                    if (ra != null) {
                        try {
                            ra.close();
                        } catch (IOException e) {
                            YYExceptionHandler.handle(e);
                        }
                    }
                }
            }
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileNewLogo);
        HttpRequest.upLoadImg("userImage", requestBody)
                .subscribe(new ProgressSubscriber<AvatarBean>(getActivity()) {
                    @Override
                    public void onNext(AvatarBean avatarBean) {
                        PreferencesUtils.saveUserString("head_image_url", avatarBean.imgUrl);
                    }
                });

    }
}
