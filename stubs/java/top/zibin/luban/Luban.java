// Stand-in for Luban's top.zibin.luban.Luban (not served by any registry): compresses images on a
// background thread. Each loaded image whose path passes the filter and whose size is above ignoreBy
// (KB) is decoded with a power-of-two sample size (longest side at most 1280 px) and written as a
// JPEG (quality 60) into the app's cache directory "luban"; the others are handed back as they are.
// The listener hears onStart, then onSuccess per image (or onError), on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    /**
     * Halving until the longest side fits is this stub's rule; the library picks its sample size
     * by another rule from the side lengths and also turns JPEGs by their EXIF orientation.
     */
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<Uri> uris = new ArrayList<>();
        private int ignoreBy = 100;
        private CompressionPredicate predicate;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder load(Uri uri) {
            uris.add(uri);
            return this;
        }

        /** Images up to this size in KB are not compressed. */
        public Builder ignoreBy(int size) {
            this.ignoreBy = size;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            if (listener != null) {
                // onStart runs once, on the calling thread, and an empty load list gets no further
                // callback; the library posts onStart to the main thread before each image and
                // reports an empty list through onError.
                listener.onStart();
            }
            new Thread(() -> {
                for (Uri uri : uris) {
                    try {
                        final File file = compress(uri);
                        main.post(() -> {
                            if (listener != null) {
                                listener.onSuccess(file);
                            }
                        });
                    } catch (final Exception e) {
                        main.post(() -> {
                            if (listener != null) {
                                listener.onError(e);
                            }
                        });
                    }
                }
            }, "luban").start();
        }

        private File compress(Uri uri) throws IOException {
            boolean isFile = uri.getScheme() == null || "file".equals(uri.getScheme());
            String path = isFile ? uri.getPath() : uri.toString();
            if (isFile && (predicate != null && !predicate.apply(path) || new File(path).length() <= ignoreBy * 1024L)) {
                return new File(path);
            }
            if (!isFile && predicate != null && !predicate.apply(path)) {
                return copy(uri);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = open(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                throw new IOException("not an image: " + uri);
            }
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap;
            try (InputStream in = open(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                throw new IOException("cannot decode " + uri);
            }
            File out = target(".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
            } finally {
                bitmap.recycle();
            }
            return out;
        }

        /** A content URI that is not compressed is copied to a file, as the listener takes files. */
        private File copy(Uri uri) throws IOException {
            File out = target("");
            try (InputStream in = open(uri); OutputStream os = new FileOutputStream(out)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    os.write(buf, 0, n);
                }
            }
            return out;
        }

        private InputStream open(Uri uri) throws IOException {
            if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
                return new FileInputStream(uri.getPath());
            }
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            return in;
        }

        private File target(String suffix) throws IOException {
            // The library's default output folder is luban_disk_cache under the cache directory,
            // and it can be changed with setTargetDir there.
            File dir = new File(context.getCacheDir(), "luban");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            return new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + suffix);
        }
    }
}
