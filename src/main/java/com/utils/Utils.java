package com.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import base.lib.util.ToastUtils;

import com.yy.common.util.YYApplication;
import com.yy.libs.org.json.JSONArray;
import com.yy.libs.org.json.JSONObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.List;

/**
 * Small helpers shared by the mall screens.
 */
public class Utils {

    /** Lower-case hex MD5 of the UTF-8 text, 32 characters. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    /** The bean's fields as a JSON object (through Gson); null gives an empty object. */
    public static JSONObject convertToJSONObject(Object bean) {
        return bean == null ? new JSONObject() : new JSONObject(GsonUtil.GsonString(bean));
    }

    /** The list as a JSON array (through Gson); null gives an empty array. */
    public static JSONArray convertToJSONArray(List<?> list) {
        return list == null ? new JSONArray() : new JSONArray(GsonUtil.GsonString(list));
    }

    /**
     * Stores the page the customer-service chat is opened from: its title and the goods shown
     * (id, name, price, image). XNUtils.openChat callers read these back from the app
     * preferences.
     */
    public static void setXNTitleAndId(String title, String goodsId, String name, String price, String image) {
        setXNTitleAndId(title, goodsId, name, price, image, "");
    }

    /** As above, with the chat group chosen for the car model. */
    public static void setXNTitleAndId(String title, String goodsId, String name, String price, String image, String groupId) {
        YYApplication.getAppPreferences().edit()
                .putString("XNTitle", title)
                .putString("XNGoodsId", goodsId)
                .putString("XNname", name)
                .putString("XNprice", price)
                .putString("XNimage", image)
                .putString("XNGroupId", groupId)
                .apply();
    }

    /** Shares the title and link through the system's share sheet. */
    public static void umShare(Activity activity, String title, String url, String imageUrl) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(url) ? title : title + " " + url);
        activity.startActivity(Intent.createChooser(intent, title));
    }

    /** Shows the view in a dialog in the middle of the screen, 80% of its width. */
    public static Dialog showCenterBigDialog(Activity activity, View view) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            int width = activity.getResources().getDisplayMetrics().widthPixels * 4 / 5;
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }
}
