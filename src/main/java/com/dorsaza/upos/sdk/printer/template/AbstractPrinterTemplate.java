/*
 * Turns a template into a printable bitmap by loading it into a hidden WebView attached to the
 * activity window. getBitmap builds a fresh renderer and WebView, then asks the subclass to load
 * content. When the page finishes, TemplateWebViewClient posts a check to the handler.
 * TemplateRetryHandler then reads webView, density, renderer and retryCount from this object to
 * start rendering. Each getBitmap call replaces webView and renderer.
 */
package com.dorsaza.upos.sdk.printer.template;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.dorsaza.upos.sdk.exception.SdkException;

import org.json.JSONObject;

public abstract class AbstractPrinterTemplate implements PrinterTemplate {
	private static final String TAG = "AbsPrinterTemplate";
	static int MSG_CHECK_CONTENT = 1;
	protected WebView webView;
	private FrameLayout container;
	PrinterBitmapRenderer renderer;
	float density = 0.0f;
	/**
	 * Delay in milliseconds before each content-size check; retryCount counts checks that found no
	 * size and goes back to zero once rendering starts.
	 */
	int retryDelay = 50;
	int retryCount = 0;
	Handler handler = new TemplateRetryHandler(this);
	private Context context;

	public AbstractPrinterTemplate(Context context) {
		this.context = context;
	}

	/**
	 * Wakes up the screen.
	 * 
	 * @param context context used to obtain the power service
	 */
	public void wakeScreen(Context context) {
		// Acquiring and at once releasing a wake lock with ACQUIRE_CAUSES_WAKEUP turns the screen
		// on without holding it on.
		PowerManager pm = (PowerManager) context
				.getSystemService(Context.POWER_SERVICE);
		PowerManager.WakeLock wl = pm.newWakeLock(
				PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");
		wl.acquire();
		wl.release();
	}

	@Override
	public void getBitmap(String resource,JSONObject data, int maxWidth, int maxHeight,
			OnBitmapListener cb) throws SdkException {
		boolean isPassParam = (resource == null || cb == null);
		if (isPassParam) {
			Log.e(TAG, "text is " + resource + ", listener is " + cb);
			throw new SdkException();
		}
		// The renderer and WebView must exist before loadContent runs, because subclasses load
		// straight into webView.
		prepareRenderer(maxWidth, maxHeight, cb);
		loadContent(resource,data);
	}

	private void prepareRenderer(int maxWidth, int maxHeight,
			OnBitmapListener cb) {
		renderer = PrinterBitmapRenderer.create();
		int printWidth = 382;
		if (maxWidth > 0) {
			printWidth = maxWidth;
		}
		density = context.getResources().getDisplayMetrics().density;
		// The WebView width is in device pixels, so maxWidth 382 at density 1.5 gives 573, while
		// maxHeight is used unscaled.
		int width = (int) (maxWidth * density);
		int height = maxHeight;
		webView = createWebView(width, height);
		renderer.setPrintWidth(printWidth);
		renderer.setWebView(webView);
		renderer.setListener(cb);
		webView.setWebViewClient(new TemplateWebViewClient(this));
		webView.setWebChromeClient(new TemplateChromeClient(this));
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		WebSettings settings = webView.getSettings();
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setDefaultTextEncodingName("utf-8");
		settings.setJavaScriptEnabled(true);
		settings.setDatabaseEnabled(true);
		webView.setDrawingCacheEnabled(true);
	}

	private WebView createWebView(int width, int height) {
		WebView ret = new WebView(context);
		FrameLayout.LayoutParams params;
		// A non-positive size falls back to the fixed width or a WRAP_CONTENT height; width 0 and
		// height 0 give 382 by WRAP_CONTENT.
		if (width > 0 && height > 0) {
			params = new FrameLayout.LayoutParams(width, height);
		} else if (width > 0) {
			params = new FrameLayout.LayoutParams(width,
					FrameLayout.LayoutParams.WRAP_CONTENT);
		} else if (height > 0) {
			params = new FrameLayout.LayoutParams(382, height);
		} else {
			params = new FrameLayout.LayoutParams(382,
					FrameLayout.LayoutParams.WRAP_CONTENT);
		}
		params.setMargins(2, 180, 0, 0);
		ret.setLayoutParams(params);
		ret.setVisibility(View.INVISIBLE);// invisible the webview
		// The context must be an Activity or this cast throws; the WebView sits on the decor view
		// so it can lay out and draw, and RenderTask removes it afterwards.
		Activity prtActivity = (Activity) context;
		container = (FrameLayout) prtActivity.getWindow().getDecorView();
		container.addView(ret);
		return ret;
	}
	
	protected abstract void loadContent(String in,JSONObject data);
}
