/*
 * Unpacks a zip archive into a destination directory, builds an InteractiveVideoBundle from the
 * result and reports the outcome through a callback as an integer code. load first checks its
 * arguments and the archive, then prepares the destination and unzips with FileUtil. It finally
 * asks the bundle whether it is ready. Each exit path calls the callback once, and only a ready
 * bundle is passed to it.
 */
package com.alipay.mapp.content.a.a.a.a.bundle;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.mapp.content.util.FileUtil;

import java.io.File;

public class BundleLoader {
    public interface LoadCallback {
        void onResult(int code, InteractiveVideoBundle bundle);
    }

    /**
     * A null callback is allowed, so load can run just for its side effect of unpacking.
     */
    private void notifyCallback(LoadCallback callback, int code, InteractiveVideoBundle bundle) {
        if (callback != null) {
            callback.onResult(code, bundle);
        }
    }

    public void load(Context context, String filepath, String dest, LoadCallback callback) {
        final int rc_ok = 0;
        final int rc_arg_error = -1;
        final int rc_file_error = -2;
        final int rc_unzip_failed = -3;
        final int rc_not_ready = -4;

        InteractiveVideoBundle bundle;

        if (TextUtils.isEmpty(filepath) || TextUtils.isEmpty(dest)) {
            notifyCallback(callback, rc_arg_error, null);
            return ;
        }

        File tmpZipFile = new File(filepath);
        if (!tmpZipFile.exists()) {
            notifyCallback(callback, rc_file_error, null);
            return ;
        }

        File bundleDir = new File(dest);
        // A plain file at dest is deleted and replaced by a directory; an existing directory is
        // reused without being emptied here.
        if (bundleDir.exists()) {
            if (bundleDir.isFile()) {
                bundleDir.delete();
                bundleDir.mkdirs();
            }
        } else {
            bundleDir.mkdirs();
        }

        if (!FileUtil.unzip(filepath, dest)) {
            notifyCallback(callback, rc_unzip_failed, null);
            return ;
        }

        // The bundle reads its conf file in its constructor, so isReady below already sees the
        // parsed config.
        bundle = new InteractiveVideoBundle(context, dest);

        if (bundle.isReady()) {
            notifyCallback(callback, rc_ok, bundle);
        } else {
            notifyCallback(callback, rc_not_ready, null);
        }
    }
}
