/*
 * Extracts a zip asset into an output folder once, in onLooperPrepared on this thread, then posts
 * the result to the UI handler. Each extracted file whose parent folder is named exactly like one
 * of CAR_TYPES goes into that type's list, and files elsewhere are written but not reported. The
 * lists are sorted by the number in the file name and turned into file Uris. The UI handler must
 * be set before start(), because it is read once when extraction ends and no message goes out if
 * it is null.
 */
package base.lib.widget.circlecar;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unzips the rotating-car pictures from an asset into a folder, off the main thread. The asset
 * holds one folder of frames per car type (LiangXiang, SanXiang, SUV, MPV); frames are ordered by
 * the number in their names. When done, the UI handler gets a message with what MSG_UNZIP_DONE
 * whose data holds each type's frame Uris as an ArrayList under the folder's name.
 */
public class ZipThread extends HandlerThread {

    public static final int MSG_UNZIP_DONE = 17;
    public static final String[] CAR_TYPES = {"LiangXiang", "SanXiang", "SUV", "MPV"};

    private final String mAssetName;
    private final File mOutDir;
    private final Context mContext;
    private Handler mUIHandler;

    public ZipThread(String name, String assetName, File outDir, Context context) {
        super(name);
        mAssetName = assetName;
        mOutDir = outDir;
        // Only the application context is kept, so the thread holds no activity.
        mContext = context.getApplicationContext();
    }

    public void setUIHandler(Handler handler) {
        mUIHandler = handler;
    }

    @Override
    protected void onLooperPrepared() {
        Bundle data = new Bundle();
        try {
            ArrayList<ArrayList<File>> frames = new ArrayList<>();
            for (String ignored : CAR_TYPES) {
                frames.add(new ArrayList<>());
            }
            // The trailing separator makes the prefix test below match only paths inside the
            // folder, not a sibling such as frames2 next to frames.
            String outPath = mOutDir.getCanonicalPath() + File.separator;
            try (ZipInputStream zip = new ZipInputStream(mContext.getAssets().open(mAssetName))) {
                ZipEntry entry;
                while ((entry = zip.getNextEntry()) != null) {
                    File file = new File(mOutDir, entry.getName());
                    // Directory entries are skipped, as are entries whose resolved path leaves
                    // mOutDir, such as names containing ../.
                    if (entry.isDirectory() || !file.getCanonicalPath().startsWith(outPath)) {
                        continue;
                    }
                    file.getParentFile().mkdirs();
                    copy(zip, file);
                    for (int i = 0; i < CAR_TYPES.length; i++) {
                        if (CAR_TYPES[i].equals(file.getParentFile().getName())) {
                            frames.get(i).add(file);
                        }
                    }
                }
            }
            for (int i = 0; i < CAR_TYPES.length; i++) {
                ArrayList<File> files = frames.get(i);
                // Ordered by the digits in the name, then by the name when those tie: f2.jpg comes
                // before f10.jpg, and names without digits (-1) come first.
                Collections.sort(files, (a, b) -> number(a) != number(b) ? Long.compare(number(a), number(b)) : a.getName().compareTo(b.getName()));
                ArrayList<Uri> uris = new ArrayList<>();
                for (File f : files) {
                    uris.add(Uri.fromFile(f));
                }
                data.putParcelableArrayList(CAR_TYPES[i], uris);
            }
        } catch (IOException e) {
            Log.e("ZipThread", "unzip " + mAssetName + " failed", e);
            for (String type : CAR_TYPES) {
                data.putParcelableArrayList(type, new ArrayList<Uri>());
            }
        }
        if (mUIHandler != null) {
            Message msg = mUIHandler.obtainMessage(MSG_UNZIP_DONE);
            msg.setData(data);
            msg.sendToTarget();
        }
    }

    private static long number(File file) {
        String digits = file.getName().replaceAll("\\D", "");
        // Digits are cut to 18 so Long.parseLong cannot overflow: eighteen nines are below
        // Long.MAX_VALUE, while nineteen digits may not be.
        return digits.isEmpty() ? -1 : Long.parseLong(digits.length() > 18 ? digits.substring(0, 18) : digits);
    }

    private static void copy(InputStream in, File file) throws IOException {
        byte[] buffer = new byte[8192];
        try (OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }
}
