/*
 * Prints a bitmap rendered from a template by driving the remote Printer service directly. It
 * initializes the printer, applies a config Bundle, appends the image, then starts printing with a
 * PrintTemplateResultListener that receives this object and the caller's listener. A null bitmap
 * and a RemoteException both end in listener.onPrint(-2).
 */
package com.dorsaza.upos.sdk.printer;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.RemoteException;

import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.printer.template.OnBitmapListener;
import com.dorsaza.upos.sdk.utils.printer.OnPrintTemplateListener;
import com.dorsaza.upos.uapi.device.printer.Printer;

class PrintBitmapListener implements OnBitmapListener
{
    final PrinterManager manager;

    private final OnPrintTemplateListener listener;

    PrintBitmapListener(PrinterManager manager, OnPrintTemplateListener listener)
    {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onGetBitmap(Bitmap bitmap)
    {
        // A template that could not be rendered is reported as a failed template print.
        if (bitmap == null)
        {
            listener.onPrint(-2);
            return;
        }

        Bundle config = new Bundle();
        config.putInt("graylevel", 50);
        config.putBoolean("reverse", true);

        try
        {
            // This path bypasses PrinterManager's Action classes and their login and inited
            // checks; setPrnTextToBitmap ran those checks before rendering.
            Printer mPrinter = MainAction.getInstance().getService().getPrinter();
            mPrinter.initPrinter();
            mPrinter.setConfig(config);
            mPrinter.appendImage(bitmap);
            mPrinter.startPrint(new PrintTemplateResultListener(this,listener));
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
            // Reported as -2, as BitmapPrintCallback reports a failed template print.
            listener.onPrint(-2);
        }
    }
}
