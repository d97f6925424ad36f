/*
 * Image view that decodes poster files on the calling thread and hands each bitmap to the UI
 * thread. loadImage keeps the decode result as showingBitmap, which MixedMediaView reads for
 * screenshots, then posts it for display followed by an optional callback. When the config's
 * isMuted is true, bitmaps come from and go into the shared BitmapCache. Otherwise the previous
 * showingBitmap is passed to UiUtils.decodeSampledBitmapInto together with the screen size.
 */
package com.alipay.mapp.content.poster.mixedmedia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.alipay.mapp.content.log.Logger2;
import com.alipay.mapp.content.display3.BitmapCache;
import com.alipay.mapp.content.display3.ClientConfigHolder;
import com.alipay.mapp.content.util.UiUtils;

@SuppressLint("AppCompatCustomView")
public class PosterImageView extends ImageView {

    private static final String TAG = "PosterImageView";

    public Bitmap showingBitmap;

    public PosterImageView(Context context) {
        super(context);
        showingBitmap = null;
    }

    /**
     * Synchronized so two loads cannot interleave their updates to showingBitmap. The field is set
     * even when decoding returns null, in which case getShowingBitmap then returns null.
     */
    public void loadImage(String path, final Runnable postWork) {
        synchronized (this) {
            Bitmap bitmap = loadBitmap(path);

            showingBitmap = bitmap;

            postBitmap(bitmap, postWork);
        }
    }

    private Bitmap loadBitmap(String path) {
        Bitmap bitmap;
        if (ClientConfigHolder.INS.getConfig().isMuted()) {
            Logger2.logDebugTagged(TAG, "getBitmapInCache %s", path);
            bitmap = loadBitmapFromCache(path);
        } else {
            Logger2.logDebugTagged(TAG, "getReuseBitmap %s", path);
            bitmap = loadReusableBitmap(path);
        }

        return bitmap;
    }

    /**
     * A null bitmap leaves the current image in place, but postWork still runs, so the caller's
     * callback fires even when decoding fails.
     */
    private void postBitmap(final Bitmap bitmap, final Runnable postWork) {
        post(new Runnable() {
            @Override
            public void run() {
                if (bitmap != null) {
                    setImageBitmap(bitmap);
                }

                if (postWork != null) {
                    postWork.run();
                }
            }
        });
    }

    /**
     * Decodes at screen size no matter how big the view is.
     */
    private Bitmap loadReusableBitmap(String path) {
        int width = UiUtils.getScreenWidth(getContext());
        int height = UiUtils.getScreenHeight(getContext());
        return UiUtils.decodeSampledBitmapInto(path, showingBitmap, width, height);
    }

    /**
     * Decodes only on a cache miss. A null result is not stored, so a path that fails is decoded
     * again on every load.
     */
    private Bitmap loadBitmapFromCache(String path) {
        Bitmap bitmap = BitmapCache.INS.getBitmap(path);
        if (bitmap == null) {
            bitmap = UiUtils.decodeSampledBitmap(path, UiUtils.getScreenWidth(getContext()), UiUtils.getScreenHeight(getContext()));
            if (bitmap != null) {
                BitmapCache.INS.putBitmap(path, bitmap);
            }
        } else {
            Logger2.logDebugTagged(TAG, "get cache of %s", path);
        }
        return bitmap;
    }

    public Bitmap getShowingBitmap() {
        return showingBitmap;
    }
}
