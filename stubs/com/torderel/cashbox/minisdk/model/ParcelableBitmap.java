package com.torderel.cashbox.minisdk.model;

import android.graphics.Bitmap;

/** Stand-in for the cashbox SDK model (missing from the sources): the signature picture of a signed trade. */
public class ParcelableBitmap {
    private final Bitmap bitmap;

    public ParcelableBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
