/*
 * Drives a side menu that shows the saved avatar, the account and company names and the cache
 * size, and lets the user replace the avatar. Tapping the avatar starts SelectPhotoActivity with
 * request code 17. onActivityResult passes the returned image URI to compress, and Luban's success
 * callback keeps the output in fileNewLogo, shows the picked image and schedules loadSubmitInfo
 * two seconds later. loadSubmitInfo uploads fileNewLogo and saves the returned URL under
 * head_image_url, the key initViews reads the next time the views are built.
 */
package com.elleto.autozibusiness.module.home.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import base.lib.util.PreferencesUtils;

import com.SelectPhotoActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.common.util.AppIntentUtil;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;
import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.databinding.FragmentLeftMenuBinding;
import com.elleto.autozibusiness.injector.component.DaggerFragMentComponent;
import com.elleto.autozibusiness.module.base.BaseFragment;
import com.elleto.autozibusiness.module.user.setting.viewmodel.SettingViewModel;
import com.elleto.autozibusiness.utils.CleanDataUtils;
import com.elnelin.useraddress.model.AvatarBean;
import com.yy.common.util.YYExceptionHandler;
import com.yy.common.util.YYImageDownloader;
import com.yy.common.util.YYLog;
import com.yy.common.util.YYUser;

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

public class LeftMenuFragment extends BaseFragment<FragmentLeftMenuBinding>{
    /**
     * Injected by initInjector through the Dagger component; initViews dereferences it at once, so
     * injection must already have happened by then.
     */
    @Inject
    SettingViewModel mViewModel;
    /**
     * Replaced by a fresh Handler on each successful compression and used only to delay the
     * upload.
     */
    private Handler mHandler;
    /**
     * Output of the last successful compression, written by compress's callback and read by
     * loadSubmitInfo; a second pick that finishes before the delayed upload runs replaces the file
     * that gets uploaded.
     */
    private File fileNewLogo;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_left_menu;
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
        mBinding.setViewModel(mViewModel);

        // Loads the avatar from the URL saved under head_image_url; with nothing saved the
        // fallback "empty" is not an image address, so the load fails and icon_main_avator is
        // shown as the error image.
        Glide.with(this)
                .load(PreferencesUtils.getString("head_image_url", "empty"))
                .apply(new RequestOptions()
                .placeholder(R.mipmap.icon_main_avator)//加载成功前显示的图片
                .error(R.mipmap.icon_main_avator))//加载失败时显示的图片
                .into(mBinding.ivAvator);

        mBinding.tvAccountName.setText(YYUser.getInstance().getUserName());
        mBinding.tvCompanyName.setText(PreferencesUtils.getString("partyName", ""));
        mBinding.tvServicePhone.setOnClickListener(v -> {
            AppIntentUtil.startPhoneDial(getContext(), "4000000000");
        });

        // Request code 17 ties this pick to the case 17 branch of onActivityResult; the extras
        // pass hasToCut and a 1:1 aspect pair to SelectPhotoActivity.
        mBinding.ivAvator.setOnClickListener(v -> {
            Intent pic =new Intent(getActivity(), SelectPhotoActivity.class);
            pic.putExtra("hasToCut",true);
            pic.putExtra("aspectX",1);
            pic.putExtra("aspectY",1);
            startActivityForResult(pic, 17);
        });
        // getTotalCacheSize can throw, and a failure only prints the stack trace, which leaves the
        // shown size unchanged; onResume repeats this read.
        try {
            mViewModel.setCache(CleanDataUtils.getTotalCacheSize(getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets an empty arguments Bundle; nothing in this fragment reads arguments.
     */
    public static LeftMenuFragment newInstance() {
        Bundle args = new Bundle();
        LeftMenuFragment fragment = new LeftMenuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, a result other than RESULT_OK or any request code but 17 does nothing.
        if ((data)!=null){
            Activity activity = getActivity();
            if (resultCode == activity.RESULT_OK) {
                switch (requestCode) {
                    case 17:
                        String stringPath = data.getStringExtra("imagePath");
                        String stringUri = data.getStringExtra("imageUri");
                        // The check is on imagePath but compression uses imageUri, so a result
                        // with an empty imagePath skips the upload even if a URI came back.
                        if (!TextUtils.isEmpty(stringPath)) {
                            YYLog.i("\nImagePath: " + stringPath + "\nImageUri: " + stringUri + "\nfileNewLogo: ");
                            compress(stringUri);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Luban compresses the image at the given URI asynchronously; onError is empty, so a failed
     * compression uploads nothing and leaves the avatar as it was.
     */
    private void compress(String uri) {
        Luban.with(getContext())
                .load(Uri.parse(uri))
                .ignoreBy(1024)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and any path ending in .gif fail the predicate and are not
                        // compressed; lowercasing first makes the match case-insensitive, so
                        // ".GIF" also fails.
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
                        // The Handler binds to the looper of the thread running onSuccess; the
                        // upload runs 2000 ms later and reads fileNewLogo at that moment, not
                        // necessarily the file passed here.
                        mHandler = new Handler();
                        Runnable mRunnable = new Runnable() {
                            @Override
                            public void run() {
                                loadSubmitInfo();
                            }
                        };
                        mHandler.postDelayed(mRunnable, 2000);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                    }
                }).launch();
    }

    /**
     * Reads the compressed file into a buffer and closes it in finally, then uploads fileNewLogo
     * as a multipart/form-data body under the userImage part and stores the returned imgUrl.
     */
    private void loadSubmitInfo() {
        if ((fileNewLogo) != null) {
            if ((fileNewLogo).exists()) {
                RandomAccessFile ra = null;
                try {
                    ra = new RandomAccessFile((fileNewLogo), "rw");
                    long fileSize = (fileNewLogo).length();
                    YYLog.i("fileSize: " + fileSize);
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

        // Runs whether or not the checks and the read above succeeded, because the upload sits
        // outside both if blocks.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileNewLogo);
        HttpRequest.upLoadImg("userImage", requestBody)
                .subscribe(new ProgressSubscriber<AvatarBean>(getActivity()) {
                    @Override
                    public void onNext(AvatarBean avatarBean) {
                        PreferencesUtils.saveString("head_image_url", avatarBean.imgUrl);
                    }
                });

    }

    /**
     * Writes the text straight to the cache view instead of going through mViewModel.
     */
    public void setCache(String totalCacheSize) {
        mBinding.cache.setText(totalCacheSize);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Repeats the cache read from initViews so the shown size is recomputed every time the
     * fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            mViewModel.setCache(CleanDataUtils.getTotalCacheSize(getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
