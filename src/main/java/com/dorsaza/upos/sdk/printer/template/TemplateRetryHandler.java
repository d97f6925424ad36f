/*
 * Polls the template's WebView until it has a laid-out width and content height, then sets the
 * renderer's target size and starts rendering.
 */
package com.dorsaza.upos.sdk.printer.template;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class TemplateRetryHandler extends Handler {
	final AbstractPrinterTemplate template;

	TemplateRetryHandler(final AbstractPrinterTemplate template) {
		super();
		this.template = template;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == AbstractPrinterTemplate.MSG_CHECK_CONTENT) {
			int contentWidth = template.webView.getWidth();
			int contentHeight = template.webView.getContentHeight();
			// getContentHeight is in CSS pixels, so it is scaled by density: 500 at density 2.0
			// becomes 1000, while getWidth is already in device pixels.
			int scaledHeight = (int) (contentHeight * template.density);
			Log.d("AbsPrinterTemplate", "contentWidth is " + contentWidth + " content height is " + contentHeight + ", retry time is " + template.retryCount);
			if (contentHeight > 0 && contentWidth > 0) {
				template.retryCount = 0;
				template.renderer.setTargetSize(contentWidth, scaledHeight);
				template.renderer.execute();
			}
			else {
				// After eight rescheduled checks, each retryDelay apart (400 ms in total at 50
				// ms), rendering goes ahead anyway.
				if(template.retryCount < 8) {
					template.handler.sendEmptyMessageDelayed(AbstractPrinterTemplate.MSG_CHECK_CONTENT, template.retryDelay);
					template.retryCount++;
					return;
				}
				else {
					// content never got a size: render a 1x1 target instead
					template.retryCount = 0;
					contentWidth = 1;
					scaledHeight = (int) (1 * template.density);
					template.renderer.setTargetSize(contentWidth, scaledHeight);
					template.renderer.execute();
				}
			}
		}
	}
}
