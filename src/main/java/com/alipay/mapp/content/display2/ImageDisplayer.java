/*
 * Shows a still image ad. load decodes the file at path on the calling thread, sampled against the
 * screen size, and reports the bitmap's pixel size at position 0,0. start puts the bitmap into the
 * view with center cropping and signals ready, but only after createView ran and decoding produced
 * a bitmap. The sound, pause, resume and release methods do nothing.
 */
package com.alipay.mapp.content.display2;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.alipay.mapp.content.model.AdMaterial;
import com.alipay.mapp.content.util.UiUtils;

public class ImageDisplayer implements Displayer {
    public ImageView imageView;
    public Bitmap bitmap;
    
    public DisplayCallback callback;
    
    @Override
    public View createView(Context context) {
        if (imageView == null) {
            imageView = new ImageView(context);
        }
        return imageView;
    }
    
    @Override
    public void start() {
        if (imageView != null && bitmap != null) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageBitmap(bitmap);

            if (callback != null) {
                callback.onReady();
            }
        }
    }
    
    @Override
    public void load(Context context, String path, DisplayCallback callback) {
        this.callback = callback;
        
        int screenWidth = UiUtils.getScreenWidth(context);
        int screenHeight = UiUtils.getScreenHeight(context);
        // A null result means decoding failed. The failure is reported with a message and -1
        // sizes, and start then stays a no-op.
        bitmap = UiUtils.decodeSampledBitmap(path, screenWidth, screenHeight);

        if (callback != null) {
            if (bitmap != null) {
                callback.onResult(true, null, AdMaterial.MaterialType.IMAGE, 0, 0,
                        bitmap.getWidth(), bitmap.getHeight());
            } else {
                callback.onResult(false, "decode bitmap error", AdMaterial.MaterialType.IMAGE,  0, 0, -1, -1);
            }
        }
    }
    
    @Override
    public void setSoundEnabled(boolean soundEnabled) {

    }
    
    @Override
    public void pause() {

    }
    
    @Override
    public void resume() {

    }
    
    @Override
    public void release() {

    }
}
