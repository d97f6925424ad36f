/*
 * Loads a named HTML template from a shared base URL and passes the optional JSON data as a query
 * parameter.
 */
package com.dorsaza.upos.sdk.printer.template;

import android.content.Context;
import android.util.Log;

import java.net.URLEncoder;

import org.json.JSONObject;

public class NativePrinterTemplate extends AbstractPrinterTemplate {
    private static final String TAG = "NativePrinterTemplate";
    private static String baseUrl = "file:///android_asset/templates/";

    public NativePrinterTemplate(Context context) {
        super(context);
    }

    @Override
    protected void loadContent(String url, JSONObject data) {
        StringBuilder path = new StringBuilder();
        if (data != null) {
            path.append("?data=" + URLEncoder.encode(data.toString()));
        }
        // For url "receipt" with data {"a":1} this gives baseUrl +
        // "receipt.html?data=%7B%22a%22%3A1%7D"; the name is encoded too, so a slash in it becomes
        // %2F.
        url = baseUrl + URLEncoder.encode(url) + ".html" + path.toString();
        Log.d(TAG, "url: " + url);
        webView.loadUrl(url);
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }
}
