/*
 * Maps a TemplateClass value to a new template bound to the given context: JS loads HTML strings
 * and NATIVE loads named template files.
 */
package com.dorsaza.upos.sdk.printer.template;

import android.content.Context;

import com.dorsaza.upos.sdk.PrinterSdkProvider;

public class TemplateFactory implements PrinterSdkProvider{
	public enum TemplateClass {
		JS, NATIVE
	}

	public static PrinterTemplate createTemplate(TemplateClass tc,Context context){
		AbstractPrinterTemplate ret = null;
		switch (tc) {
			case JS:
				ret = new JsPrinterTemplate(context);
				break;
			case NATIVE:
				ret = new NativePrinterTemplate(context);
				break;
		}
		
		return ret;
	}
}
