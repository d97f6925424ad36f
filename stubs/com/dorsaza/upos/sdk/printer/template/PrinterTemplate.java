package com.dorsaza.upos.sdk.printer.template;

import com.dorsaza.upos.sdk.exception.SdkException;

import org.json.JSONObject;

/** Stand-in for the UPOS SDK interface (missing from the sources) of templates rendered into a bitmap. */
public interface PrinterTemplate {
    void getBitmap(String resource, JSONObject data, int maxWidth, int maxHeight, OnBitmapListener cb) throws SdkException;
}
