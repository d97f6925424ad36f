/*
 * Tracking mode tag; type 0 is the default, and TrackProcessor builds one tracker for each of the
 * types 0 to 3.
 */
package com.alipay.android.phone.facetrack;

public class TrackMode {
  public final int type;

  public TrackMode() {
    this(0);
  }

  public TrackMode(int type) {
    this.type = type;
  }

  public String toString() {
    return "TrackMode{}";
  }
}
