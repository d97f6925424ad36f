/*
 * Base for extra-tracker settings; TrackProcessor builds the face extra tracker for type 0.
 */
package com.alipay.android.phone.facetrack;

public abstract class TrackExtra {

    public int type;

    public TrackExtra(int type) {
        this.type = type;
    }
}
