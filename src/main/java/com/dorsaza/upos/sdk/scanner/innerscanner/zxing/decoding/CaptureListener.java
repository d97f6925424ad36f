/*
 * Callback that receives the ZXing Result once a camera frame decodes.
 */
package com.dorsaza.upos.sdk.scanner.innerscanner.zxing.decoding;

import com.google.zxing.Result;

/**
 * 扫码监听器
 *
 */
public interface CaptureListener {

    public abstract void decodeSuccess(Result rawresult);
}
