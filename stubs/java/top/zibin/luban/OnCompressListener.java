// Stand-in for Luban's top.zibin.luban.OnCompressListener (not served by any registry): called on the
// main thread before compression, with each resulting file, or with the failure.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
