/*
 * Takes the bitmap rendered from a template and passes it to the owning PrinterUtils'
 * PrinterManager, then starts a print whose result goes to that object's printResultListener. If
 * either call throws, it reports -2 to the utils' result listener and recycles the bitmap. It also
 * clears that listener, so printResultListener drops any later result for this job.
 */
package com.dorsaza.upos.sdk.utils.printer;

import android.graphics.Bitmap;

import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.exception.SdkException;
import com.dorsaza.upos.sdk.printer.template.OnBitmapListener;

class BitmapPrintCallback implements OnBitmapListener{
    final PrinterUtils utils;
    BitmapPrintCallback(PrinterUtils utils)
    {
        this.utils=utils;
    }
    /**
     * 渲染模板成功，开始调用打印
     */
    @Override
    public void onGetBitmap(Bitmap bitmap) {
        try
        {
            utils.printerManager.setBitmap(bitmap);
            utils.printerManager.startPrint(utils.printResultListener);
        }
        catch(SdkException e)
        {
            e.printStackTrace();
            utils.resultListener.onPrint(-2);
            // Cleared so a late printer result cannot follow the -2 already sent.
            utils.resultListener=null;
            if(bitmap!=null&&!bitmap.isRecycled())
                bitmap.recycle();
        }
        catch(CallServiceException e)
        {
            e.printStackTrace();
            utils.resultListener.onPrint(-2);
            utils.resultListener=null;
            if(bitmap!=null&&!bitmap.isRecycled())
                bitmap.recycle();
        }
    }
}
