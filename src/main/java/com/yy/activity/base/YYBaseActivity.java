/*
 * Gives screens shared behaviour: click wiring, toasts, one- and two-button and single-choice
 * dialogs, one reusable loading dialog, plain and clear-top navigation, and system downloads.
 * Requests go two ways: loopj requests pass through URLApi.addCheckInfo before AsyncHttpHelper
 * sends them. baseHttpJson reports to the responseJson* methods here, which show the loading
 * dialog at start, toast failures and hide the dialog when finished. A fling from the left edge,
 * checked in dispatchTouchEvent before any child sees the touch, finishes the screen. onDestroy
 * hides the dialog and cancels this screen's requests.
 */
package com.yy.activity.base;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import base.lib.util.ToastUtils;

import com.common.util.URLApi;
import com.loopj.android.http.ResponseHandlerInterface;
import com.yy.common.http.AsyncHttpHelper;
import com.yy.common.http.RequestInfo;
import com.yy.common.http.YYHttpJson;
import com.yy.common.util.YYApplication;
import com.yy.common.util.YYResponse;
import com.yy.common.util.YYUser;

/**
 * The maker's base screen: click wiring, toasts and dialogs, the loading dialog, the two request
 * paths (loopj RequestInfo with an ApiHandler, and baseHttpJson with the responseJson* callbacks),
 * and a swipe from the left edge that closes the screen.
 */
public class YYBaseActivity extends AppCompatActivity implements View.OnClickListener, YYHttpJson.ResponseListener {

    /** The app preference store. */
    public static SharedPreferences baseSP;

    /**
     * Made with this screen as both context and listener, so its results come back to the
     * responseJson* methods below.
     */
    protected final YYHttpJson baseHttpJson = new YYHttpJson(this, this);
    private ProgressDialog progressDialog;
    private GestureDetector closeGesture;

    public interface OnDialogLeftButtonClickListener {
        void onLeftButtonClick();
    }

    public interface OnDialogRightButtonClickListener {
        void onRightButtonClick();
    }

    public interface OnAppDialogOneButtonClickListener {
        void onAppDialogOneButtonClick();
    }

    /** States of a list's empty view (the fragments' fuller set is in com.common.fragment.BaseFragment). */
    public enum EmptyViewState {
        LOADING
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before super.onCreate and before any content is
        // set, or the window rejects it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // The static baseSP is reassigned on every screen creation, each time from
        // YYApplication.getAppPreferences().
        baseSP = YYApplication.getAppPreferences();
        closeGesture = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                View root = getWindow().getDecorView();
                // Example: on a 1080-pixel-wide window the fling must start left of x=108, travel
                // right more than 360 pixels, and move less vertically than horizontally; e1 is
                // null when the down event was not seen.
                if (e1 != null && e1.getX() < root.getWidth() / 10f && e2.getX() - e1.getX() > root.getWidth() / 3f
                        && Math.abs(e2.getY() - e1.getY()) < e2.getX() - e1.getX()) {
                    finish();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A recognised close fling consumes the event, so no view below receives it; any other
        // touch is dispatched as usual.
        if (isUseCloseGesture() && closeGesture != null && closeGesture.onTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Whether a swipe to the right from the left edge closes the screen. */
    public boolean isUseCloseGesture() {
        // Subclasses return false here to turn the swipe off.
        return true;
    }

    public YYBaseActivity getContext() {
        return this;
    }

    @Override
    public void onClick(View v) {
    }

    public void setOnclickListener(View... views) {
        setOnclickListener(this, views);
    }

    /**
     * Null views are skipped, so optional views can be passed without checks.
     */
    public void setOnclickListener(View.OnClickListener listener, View... views) {
        for (View v : views) {
            if (v != null) {
                v.setOnClickListener(listener);
            }
        }
    }

    public void baseSetOnclickListener(View... views) {
        setOnclickListener(views);
    }

    /** Binds the screen's ButterKnife views; call after setContentView. */
    protected void inject() {
        butterknife.ButterKnife.bind(this);
    }

    public boolean isLogined() {
        return YYUser.getInstance().isLogined();
    }

    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    // ---------------- dialogs ----------------

    public void baseShowDialog(String msg) {
        showAppAlertDialogWithOneButton(msg, null);
    }

    public void showAppAlertDialogWithOneButton(String msg, final OnAppDialogOneButtonClickListener listener) {
        // Not cancelable, so the button is the only way out; a null listener just closes the
        // dialog.
        new AlertDialog.Builder(this).setMessage(msg).setCancelable(false)
                .setPositiveButton("确定", (d, w) -> {
                    if (listener != null) {
                        listener.onAppDialogOneButtonClick();
                    }
                }).show();
    }

    public void showAppAlertDialogWithTwoButton(String msg, OnDialogLeftButtonClickListener left, OnDialogRightButtonClickListener right) {
        twoButtons(new AlertDialog.Builder(this).setMessage(msg), "取消", "确定", left, right).show();
    }

    /** A list of single choices (the adapter keeps the choice) with a left and a right button. */
    public void showAppSingleChioceDailog(String title, RecyclerView.Adapter<?> adapter, String leftText, String rightText,
                                          OnDialogLeftButtonClickListener left, OnDialogRightButtonClickListener right) {
        // The list is built in code and set as the dialog's view; the choice lives in the adapter,
        // so the right-button callback has to read it from there.
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        twoButtons(new AlertDialog.Builder(this).setTitle(title).setView(list), leftText, rightText, left, right).show();
    }

    /**
     * Left maps to the negative button and right to the positive; either listener may be null, and
     * either button closes the dialog.
     */
    private AlertDialog.Builder twoButtons(AlertDialog.Builder builder, String leftText, String rightText,
                                           OnDialogLeftButtonClickListener left, OnDialogRightButtonClickListener right) {
        return builder.setNegativeButton(leftText, (d, w) -> {
            if (left != null) {
                left.onLeftButtonClick();
            }
        }).setPositiveButton(rightText, (d, w) -> {
            if (right != null) {
                right.onRightButtonClick();
            }
        });
    }

    public void setEmptyViewState(TextView emptyView, EmptyViewState state) {
        // Every state shows the loading text, as LOADING is the only state.
        emptyView.setText("正在加载...");
    }

    public void showLoading() {
        // One dialog is made per screen and reused, so repeated calls don't stack dialogs.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
        }
        // Once the screen is finishing, the dialog is no longer shown.
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    public void hideLoading() {
        // Does nothing when the dialog was never made or is already hidden, so it can be called at
        // any time.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void dismissProgressDialog() {
        hideLoading();
    }

    // ---------------- navigation ----------------

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    /** Returns to a screen already open, closing the ones above it. */
    public void startActivityClearTop(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        // With CLEAR_TOP, if a cls screen is already in the task, the screens above it close and
        // it comes to the front; otherwise a new one starts on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /** Downloads a file (an app update) with the system download manager. */
    public void startDownloadTask(Context context, String url) {
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // When no download service is returned, nothing is downloaded and no message is shown.
        if (dm != null) {
            // The system notification stays after the download completes.
            dm.enqueue(new DownloadManager.Request(Uri.parse(url))
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED));
        }
    }

    // ---------------- requests ----------------

    public void sendGetRequest(RequestInfo info, ResponseHandlerInterface handler) {
        // The request is tied to this screen, which lets onDestroy cancel it.
        URLApi.addCheckInfo(info);
        AsyncHttpHelper.get(this, info, handler);
    }

    public void sendPostRequest(RequestInfo info, ResponseHandlerInterface handler) {
        URLApi.addCheckInfo(info);
        AsyncHttpHelper.post(this, info, handler);
    }

    @Override
    public void responseJsonStart(int tag) {
        // Every baseHttpJson request shows the shared loading dialog at its start and hides it at
        // its finish, whatever the result.
        showLoading();
    }

    @Override
    public void responseJsonSuccess(YYResponse response, int tag) {
    }

    @Override
    public void responseJsonFail(String msg, int tag) {
        // By default a failure is only toasted; subclasses override this or responseJsonSuccess to
        // handle results.
        showToast(msg);
    }

    @Override
    public void responseJsonFinished(int tag) {
        hideLoading();
    }

    @Override
    protected void onDestroy() {
        // The dialog is hidden and this screen's pending requests cancelled before super tears the
        // screen down.
        hideLoading();
        AsyncHttpHelper.cancelRequests(this);
        super.onDestroy();
    }
}
