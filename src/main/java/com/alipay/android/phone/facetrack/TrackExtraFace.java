/*
 * Face extra settings of type 0, compared by faceNum and smoothed so that
 * TrackProcessor.setTrackExtra can ignore a repeated setting.
 */
package com.alipay.android.phone.facetrack;

public class TrackExtraFace extends TrackExtra {

    public int faceNum;
    public boolean smoothed;

    public TrackExtraFace() {
        super(0);
        smoothed = false;
    }

    @Override
    public boolean equals(Object o) {
        // Requires an exact class match, so a subclass instance never equals a TrackExtraFace.
        if (o != null && TrackExtraFace.class == o.getClass()) {
            TrackExtraFace trackExtraFace = (TrackExtraFace) o;
            return faceNum == trackExtraFace.faceNum && smoothed == trackExtraFace.smoothed;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hash built from the same fields that equals compares.
        return 31 * faceNum + (smoothed ? 1 : 0);
    }

    @Override
    public String toString() {
        // Only faceNum is printed, so two extras that differ only in smoothed log the same.
        return "TrackExtraFace{faceNum=" + faceNum + '}';
    }
}
