/*
 * Identifies the draw stage each render task reports to the RenderHost.
 */
package com.alipay.android.phone.render;

public enum  RenderStage {

    DrawCameraOES,

    DrawAsyncCompOES,

    DrawSyncCompOES,

    DrawSyncCompYUV,
}
