package com.ixvivik.tunguska.cpos.device;

import android.webkit.WebView;
import javax.net.ssl.SSLSocket;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;

/** Stand-in for the CPOS SDK interface CposSsl (missing from the sources), with the operations CPosSslImpl implements. */
public abstract class CposSsl {
    public abstract SSLSocket getSslSocket(String host, int port);

    public abstract HttpResponse getHttpResponse(String uri);

    public abstract HttpResponse getHttpResponse(String uri, int timeout);

    public abstract HttpClient getHttpClient(Integer timeout);

    public abstract void loadWebKit(WebView wv, String url);
}
