/*
 * Screen size, audio volume and bitmap decoding helpers. Decoding is two-pass:
 * decodeSampledBitmapInto first reads only the image bounds, and calculateInSampleSize picks a
 * power-of-two downscale from them. canReuseBitmap, with bytesPerPixel, then decides whether the
 * caller's bitmap can receive the pixels before the full decode. The volume helpers return 0 for a
 * null context, a missing service or any exception, so a muted stream and an error look the same.
 */
package com.alipay.mapp.content.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.media.AudioManager;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.alipay.mapp.content.log.Logger2;

public class UiUtils {
    /**
     * On API 17 and later, real metrics give the full display size including system bar areas.
     * Older versions fall back to getMetrics, which may report a smaller app area.
     */
    public static int getScreenWidth(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        if (VERSION.SDK_INT >= VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(outMetrics);
        } else {
            display.getMetrics(outMetrics);
        }
        return outMetrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        if (VERSION.SDK_INT >= VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(outMetrics);
        } else {
            display.getMetrics(outMetrics);
        }
        return outMetrics.heightPixels;
    }

    public static int getVolume(Context context, int streamType) {
        if (context != null) {
            try {
                AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                if (mAudioManager != null) {
                    return mAudioManager.getStreamVolume(streamType);
                }
            } catch (Exception e) {
                return 0;
            }
        }
        return 0;
    }

    public static int getMaxVolume(Context context, int streamType) {
        if (context != null) {
            try {
                AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                if (mAudioManager != null) {
                    return mAudioManager.getStreamMaxVolume(streamType);
                }
            } catch (Exception e) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * A null config is counted as ARGB_8888, and any config not listed counts as 4 bytes.
     */
    public static int bytesPerPixel(Config config) {
        if (config == null) {
            config = Config.ARGB_8888;
        }
        switch (config) {
            case ALPHA_8:
                return 1;
            case RGB_565:
            case ARGB_4444:
                return 2;
            default:
                return 4;
        }
    }

    /**
     * Doubles the sample size while both half-sides, divided by it, still reach the request.
     * Example: 4000x3000 with a request of 1000x750 gives halves 2000x1500. Sizes 1 and 2 pass; at
     * 4 the halves become 500x375 and fall short, so 4 is returned and the decode yields 1000x750.
     * An image already within the request returns 1.
     */
    public static int calculateInSampleSize(Options options, int reqWidth, int reqHeight) {
        int inSampleSize;
        int height = options.outHeight;
        int width = options.outWidth;
        if (height <= reqHeight && width <= reqWidth) {
            inSampleSize = 1;
        } else {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            inSampleSize = 1;
            while (true) {
                if (halfHeight / inSampleSize < reqHeight || halfWidth / inSampleSize < reqWidth) {
                    break;
                }
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * From API 19 the candidate only needs enough allocated bytes for the sampled result; for
     * example, 2000x1500 at inSampleSize 2 in ARGB_8888 needs 1000*750*4 = 3,000,000 bytes.
     * Earlier versions require identical dimensions and no sampling. The candidate's own config is
     * used because a reused bitmap's config overrides the preferred one.
     */
    public static boolean canReuseBitmap(Bitmap candidate, Options targetOptions) {
        boolean result;
        if (VERSION.SDK_INT >= VERSION_CODES.KITKAT) {
            int width = targetOptions.outWidth / targetOptions.inSampleSize;
            int height = targetOptions.outHeight / targetOptions.inSampleSize;
            int byteCount = (width * height) * bytesPerPixel(candidate.getConfig());
            try {
                result = byteCount <= candidate.getAllocationByteCount();
            } catch (NullPointerException e) {
                result = byteCount <= candidate.getHeight() * candidate.getRowBytes();
            }
        } else {
            result = candidate.getWidth() == targetOptions.outWidth && candidate.getHeight() == targetOptions.outHeight && targetOptions.inSampleSize == 1;
        }
        return result;
    }

    public static Bitmap decodeSampledBitmap(String filePath, int reqWidth, int reqHeight) {
        return decodeSampledBitmapInto(filePath, null, reqWidth, reqHeight);
    }

    public static Bitmap decodeSampledBitmapInto(String filePath, Bitmap reusePic, int reqWidth, int reqHeight) {
        if (TextUtils.isEmpty(filePath) || reqWidth <= 0 || reqHeight <= 0) {
            return null;
        }
        Bitmap bmp = null;
        Options options = new Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and returns no
        // pixels. If the file cannot be decoded they stay -1, which makes calculateInSampleSize
        // return 1.
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        if (VERSION.SDK_INT > VERSION_CODES.HONEYCOMB) {
            // inBitmap reuse needs a mutable target, so the result is mutable even when no
            // candidate is reused.
            options.inMutable = true;
            if (reusePic == null || !canReuseBitmap(reusePic, options)) {
                Logger2.logDebugTagged("UIUtils", "can not use in bitmap for %s, width = %d, height = %d, inSampleSize = %d", new Object[]{filePath, Integer.valueOf(reqWidth), Integer.valueOf(reqHeight), Integer.valueOf(options.inSampleSize)});
            } else {
                options.inBitmap = reusePic;
            }
        }
        options.inJustDecodeBounds = false;
        try {
            bmp = BitmapFactory.decodeFile(filePath, options);
        } catch (Exception e) {
            Logger2.logDebugTagged("UIUtils", "decode bitmap exception %s", new Object[]{e.toString()});
            if (VERSION.SDK_INT > VERSION_CODES.HONEYCOMB) {
                // A failed decode, such as the platform rejecting the reused bitmap, is retried
                // once into a fresh allocation. An exception from that second decode propagates to
                // the caller.
                options.inBitmap = null;
            }
            bmp = BitmapFactory.decodeFile(filePath, options);
        }
        return bmp;
    }
}
