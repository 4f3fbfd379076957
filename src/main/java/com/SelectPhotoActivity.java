/*
 * A button opens the system content picker for images. The picked content is streamed into a new
 * file in the cache folder and returned with its Uri and the caller's extras, then the screen
 * closes.
 */
package com;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.autozi.autozierp.R;
import com.yy.activity.base.YYNavActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks a photo from the gallery and returns it as "imagePath" (a copy in the app's cache) and
 * "imageUri", handing back the caller's "pj_position" and "pj_img". No cropper is rebuilt, so the
 * asked crop ("hasToCut", "aspectX", "aspectY") is not applied.
 */
public class SelectPhotoActivity extends YYNavActivity {

    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navAddContentView(R.layout.common_select_photo);
        navBar.setTitle(getString(R.string.common_photo_title));
        findViewById(R.id.common_photo_pick).setOnClickListener(v ->
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty pick leaves the screen open with no result set.
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // The time in milliseconds keeps file names apart between picks; the .jpg suffix is fixed
        // whatever the picked format.
        File file = new File(getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // If the resolver returns no stream, the loop does not run and the empty file is still
            // returned.
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            showToast("图片读取失败");
            return;
        }
        Intent result = new Intent();
        result.putExtra("imagePath", file.getAbsolutePath());
        result.putExtra("imageUri", uri.toString());
        // Passed back unchanged, or 0 when the caller sent no position.
        result.putExtra("pj_position", getIntent().getIntExtra("pj_position", 0));
        result.putExtra("pj_img", getIntent().getStringExtra("pj_img"));
        setResult(RESULT_OK, result);
        finish();
    }
}
