package com.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.yy.common.util.YYApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a picked photo before upload.
 */
public class AppPhotoUtil {

    /** Longest side of a compressed photo, in pixels. */
    private static final int MAX_SIDE = 1280;

    /** A new file in the app's cache folder to write a compressed photo into. */
    public static File getTempFile() {
        return new File(YYApplication.getAppContext().getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * Decodes the image at srcPath scaled down to at most MAX_SIDE pixels on its longest side and
     * writes it to file as JPEG at quality 80. An unreadable image writes nothing.
     */
    public static void compressBmpToFile(Context context, String srcPath, File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            bitmap.recycle();
        }
    }
}
