/*
 * Holds a frame rate together with a camera parameter set; toString prints both for logging.
 */
package com.alipay.android.phone.slam;

import android.hardware.Camera;

public class SlamParams2 {
    public int fps;
    public Camera.Parameters cameraParams;

    @Override
    public String toString() {
        return "SlamParams{" +
                "fps=" + fps +
                ", cameraParams=" + cameraParams +
                '}';
    }
}
