/*
 * Image tracking mode of type 2 with model paths, a hybrid flag and attitude settings. In hybrid
 * mode TrackProcessor reports a sensor mode while the picture tracker is in state 1.
 */
package com.alipay.android.phone.facetrack;

import java.util.List;

public class TrackModeImage extends TrackMode {
  public List<String> modelPaths;
  public boolean hybrid = false;
  public int sensorAttitude = 256;
  public int attitudeHint;
  public static int defaultAttitude;

  public TrackModeImage() {
    super(2);
    // Copies the static default at construction, so later changes to defaultAttitude do not reach
    // modes that already exist.
    attitudeHint = defaultAttitude;
  }

  public String toString() {
    return "TrackModeImage{modelPaths=" + modelPaths
        + ", isHybrid=" + hybrid + ", sensorAttitude=" + sensorAttitude
        + '}';
  }
}
