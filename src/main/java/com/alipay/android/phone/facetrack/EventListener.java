/*
 * Callback for named events; SmileDetector sends "smileFound" through it.
 */
package com.alipay.android.phone.facetrack;

public interface EventListener {
    void onEvent(String event, String args);
}
