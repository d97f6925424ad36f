/*
 * Starts the size check once the page finishes loading, waiting retryDelay first so layout can
 * give the WebView a content height before TemplateRetryHandler measures it.
 */
package com.dorsaza.upos.sdk.printer.template;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class TemplateWebViewClient extends WebViewClient {
	final AbstractPrinterTemplate template;

	TemplateWebViewClient(final AbstractPrinterTemplate template) {
		super();
		this.template = template;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		Log.d("AbsPrinterTemplate", "onPageFinished() ========");
		Log.d("AbsPrinterTemplate", "onPageFinished(), Content.height=" + view.getContentHeight());
		template.handler.sendEmptyMessageDelayed(AbstractPrinterTemplate.MSG_CHECK_CONTENT, template.retryDelay);
	}
}
