/*
 * Loads the resource as an HTML string and resolves its relative links against a base path shared
 * by all instances; setBasePath changes it for later loads.
 */
package com.dorsaza.upos.sdk.printer.template;

import android.content.Context;

import org.json.JSONObject;

public class JsPrinterTemplate extends AbstractPrinterTemplate {
	private static String basePath = "file:///android_asset/www/";

	public JsPrinterTemplate(Context context) {
		super(context);
	}

	@Override
	protected void loadContent(String content,JSONObject data) {
		webView.loadDataWithBaseURL(basePath, content, "text/html", "utf-8",null);
	}

	public static void setBasePath(String path) {
		basePath = path;
	}
}
