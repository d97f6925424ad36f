/*
 * Opens TLS connections for the terminal, either as a raw SSLSocket to a host and port or through
 * Apache HttpClient instances and POST responses that have a connect timeout. Each network entry
 * point first sets the process-wide system properties javax.net.ssl.keyStoreProvider and
 * javax.net.ssl.certAlias, so these values stay in effect for all later code in the process. The
 * socket path builds its own TLS SSLContext, and its trust manager passes server checks on to the
 * platform's default X509 trust manager. If any step throws, the stack trace is printed and null
 * is returned. loadWebKit does nothing.
 */
package com.ixvivik.tunguska.cpos.device.impl;

import android.webkit.WebView;

import com.ixvivik.tunguska.cpos.device.CposSsl;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;

public class CPosSslImpl extends CposSsl {
	
	@SuppressWarnings("unused")
	private DeviceManagerImpl mHolder;
	public CPosSslImpl(DeviceManagerImpl holder) {
		this.mHolder = holder;
	}
	
	private String keyStoreProvider = "SunPKCS11-cloudpos";
	
	private String terminalPublicCertAlias="terminal";
	
	/**
	 * Passing a null KeyStore to init makes the factory use the platform's default trust store,
	 * and the first X509TrustManager found is returned. Any GeneralSecurityException is wrapped in
	 * a CertificateException, so checkServerTrusted can rethrow it. A new factory is built on
	 * every call.
	 */
	private static X509TrustManager defaultTrustManager() throws CertificateException {
		try {
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			tmf.init((KeyStore) null);
			for (TrustManager tm : tmf.getTrustManagers()) {
				if (tm instanceof X509TrustManager) {
					return (X509TrustManager) tm;
				}
			}
		} catch (GeneralSecurityException e) {
			throw new CertificateException(e);
		}
		throw new CertificateException("No default X509TrustManager");
	}
	

	
	@Override
	public SSLSocket getSslSocket(String host, int port) {

	    // These properties are JVM-global and are set before the context is created, so they also
	    // reach unrelated code that reads them later.
	    System.setProperty("javax.net.ssl.keyStoreProvider", keyStoreProvider);
	    System.setProperty("javax.net.ssl.certAlias", terminalPublicCertAlias);
	    
		SSLSocket socket = null;
        SSLContext context;
		try {
			context = SSLContext.getInstance("TLS");
			// Trust manager that logs the calls and validates server certificates with the default trust manager
	        context.init(null,new TrustManager[]{new X509TrustManager(){
				
				@Override
				public void checkClientTrusted(X509Certificate[] chain,
						String authType) throws CertificateException {
					System.out.println("mySSLTrustManager.checkClientTrusted called");
				}
	 
				@Override
				public void checkServerTrusted(X509Certificate[] chain,
						String authType) throws CertificateException {
					System.out.println("mySSLTrustManager.checkServerTrusted called");
					defaultTrustManager().checkServerTrusted(chain, authType);
				}
	 
				@Override
				public X509Certificate[] getAcceptedIssuers() {
					System.out.println("mySSLTrustManager.getAcceptedIssuers called");
					return null;
				}
	    	}}, null);
	        
	        // createSocket connects right away, but the TLS handshake and the server check run on
	        // the first I/O or on startHandshake.
	        socket = (SSLSocket) context.getSocketFactory().createSocket(host, port);
			System.out.println("socket:" + socket);
		} catch (Exception e) {
			e.printStackTrace();
		} 
        // The result is null if getInstance, init or createSocket threw.
        return socket;
	}
	
	/**
	 * The default connect timeout in milliseconds, used by the one-argument getHttpResponse and by
	 * getHttpClient when it is given null.
	 */
	private int TIMEOUT = 20000;
	
	@Override
	public HttpResponse getHttpResponse(String uri) {
		return getHttpResponse(uri, TIMEOUT);
	}
	
	@Override
	public HttpResponse getHttpResponse(String uri, int timeout) {
		System.setProperty("javax.net.ssl.keyStoreProvider", keyStoreProvider);
		System.setProperty("javax.net.ssl.certAlias", terminalPublicCertAlias);		

		// The request is a POST with no entity. Only the connection timeout is set below, so the
		// socket read timeout keeps the client's default.
		HttpPost post = new HttpPost(uri);
		HttpClient client = new DefaultHttpClient();
		
		// Set time out
		HttpConnectionParams.setConnectionTimeout(client.getParams(), timeout);
	    
	    HttpResponse httpResponse = null;
		try {
			httpResponse = client.execute(post);
		} catch (Exception e) {
			e.printStackTrace();
		} 
		
		// The result is null when execute throws, so callers must check for null before reading
		// the status or the entity.
		return httpResponse;
	}
	
	@Override
	public HttpClient getHttpClient(Integer timeout) {
		// A null timeout falls back to 20000 ms, while a zero is passed through unchanged.
		if (timeout == null) {
			timeout = TIMEOUT;
		}
		System.setProperty("javax.net.ssl.keyStoreProvider", keyStoreProvider);
		System.setProperty("javax.net.ssl.certAlias", terminalPublicCertAlias);

		HttpClient client = new DefaultHttpClient();
		
		// Set time out
		HttpConnectionParams.setConnectionTimeout(client.getParams(), timeout);
		
		return client;
	}
	
	@Override
	public void loadWebKit(WebView wv, String url) {
	}
}
