package com.dorsaza.upos.sdk.printer.template;

import android.graphics.Bitmap;

/** Stand-in for the UPOS SDK callback (missing from the sources) that receives a rendered template bitmap. */
public interface OnBitmapListener {
    void onGetBitmap(Bitmap bitmap);
}
