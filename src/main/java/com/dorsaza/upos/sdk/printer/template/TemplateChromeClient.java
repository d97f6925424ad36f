/*
 * Watches page-load progress and only logs when it reaches 100 percent, along with the content
 * height at that moment; TemplateWebViewClient is what starts rendering.
 */
package com.dorsaza.upos.sdk.printer.template;

import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class TemplateChromeClient extends WebChromeClient {
	final AbstractPrinterTemplate template;

	TemplateChromeClient(final AbstractPrinterTemplate template) {
		super();
		this.template = template;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (newProgress == 100) {
			Log.d("AbsPrinterTemplate", "onProgressChanged(), progress = 100%");
			Log.d("AbsPrinterTemplate", "onProgressChanged(), Content.height=" + view.getContentHeight());
		}
	}
}
