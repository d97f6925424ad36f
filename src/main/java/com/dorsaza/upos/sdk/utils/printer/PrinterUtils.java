/*
 * Starts the printer, renders a named template into a bitmap and prints it, sending the outcome to
 * a caller's listener. printTemplate stores the listener, wrapped for main-thread delivery, in
 * resultListener, and BitmapPrintCallback and printResultListener both read that field. A failed
 * init reports -1 straight to the caller's listener, a failed setBitmap or startPrint reports -2,
 * and otherwise the printer's own result code is passed on. One instance holds one resultListener,
 * so a second call before the first finishes replaces the first caller's listener.
 */
package com.dorsaza.upos.sdk.utils.printer;

import android.content.Context;
import android.util.Log;

import com.dorsaza.upos.sdk.PrinterSdkProvider;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.exception.SdkException;
import com.dorsaza.upos.sdk.printer.OnPrintResultListener;
import com.dorsaza.upos.sdk.printer.PrinterManager;
import com.dorsaza.upos.sdk.printer.template.OnBitmapListener;
import com.dorsaza.upos.sdk.printer.template.TemplateFactory;

import org.json.JSONObject;

/**
 * 打印机扩展接口,不包含所有控制的功能
 */
public class PrinterUtils implements PrinterSdkProvider {
    private static final String TAG="PrinterUtils";
    PrinterManager printerManager=new PrinterManager();
    OnPrintTemplateListener resultListener;
    /**
     * Passes printer result codes on only while a listener is set; BitmapPrintCallback sets it to
     * null after a -2 failure.
     */
    OnPrintResultListener printResultListener=new OnPrintResultListener() {

        @Override
        public void onPrintResult(int i) {
            if(resultListener!=null)
                resultListener.onPrint(i);
        }
    };
    /**
     * 渲染模板并打印生成的位图，结果在主线程回调
     */
    public void printTemplate(final Context context,int vertical, int honrizon,JSONObject paramJson, String tplName, OnPrintTemplateListener listener) throws SdkException {
        //弄个变量存储下listener
        if (context==null||tplName==null||listener==null)
        {
            Log.e(TAG,"context is "+context+", tlpName is "+tplName+", listener is "+listener);
            throw new SdkException();
        }
        // Stored before init and rendering, because the bitmap callback and the print result
        // listener read this field later.
        resultListener=new MainThreadPrintListener(listener);
        try
        {
            // Any nonzero init status ends the call with -1, and no template is rendered.
            if(printerManager.initPrinter()!= 0)
            {
                // Calls the raw listener, not resultListener, so this -1 arrives at once on the
                // calling thread rather than through the main looper.
                listener.onPrint(-1);
                return;
            }
        }
        catch(SdkException e)
        {
            e.printStackTrace();
            listener.onPrint(-1);
            return;
        }
        catch(CallServiceException e)
        {
            e.printStackTrace();
            listener.onPrint(-1);
            return;
        }
        // Rendering finishes through bitmapListener, which then starts the print. vertical and
        // honrizon are passed through unchanged.
        TemplateFactory.createTemplate(TemplateFactory.TemplateClass.NATIVE,context)
                .getBitmap(tplName,paramJson,vertical,honrizon,bitmapListener);
    }
    private OnBitmapListener bitmapListener=new BitmapPrintCallback(this);
    public void printTemplate(final Context context, JSONObject paramObj, String tplName, OnPrintTemplateListener listener) throws SdkException {
        // Sends -1 for both vertical and honrizon.
        printTemplate(context,-1,-1,paramObj,tplName,listener);
    }

}
