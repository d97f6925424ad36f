/*
 * Sensor tracking mode of type 1, carrying a sensor attitude that defaults to 256.
 */
package com.alipay.android.phone.facetrack;

public class TrackModeSensor extends TrackMode {

    public int sensorAttitude;

    public TrackModeSensor() {
        super(1);
        sensorAttitude = 256;
    }

    @Override
    public String toString() {
        return "TrackModeSensor{sensorAttitude="
                + sensorAttitude + '}';
    }
}
