/*
 * Passes a bitmap to the printer's appendImage through the service and stores the returned value
 * in mRet.
 */
package com.dorsaza.upos.sdk.action.printer;

import android.graphics.Bitmap;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;

import java.lang.ref.WeakReference;

public class SetBitmapAction extends Action {

    private static final String TAG = "SetBitmapAction";

    private Bitmap bitmap;

    public SetBitmapAction(Bitmap bitmap){
        // get is called while the argument is still strongly held, so it returns the same Bitmap.
        // The field therefore keeps an ordinary strong reference, and the WeakReference object
        // itself is dropped.
        WeakReference<Bitmap> weakbitmap = new WeakReference<Bitmap>(bitmap);
        this.bitmap = weakbitmap.get();
    }

    @Override
    public void execute(String callPid) throws CallServiceException {
        try {
            mRet = MainAction.getInstance().getService().getPrinter().appendImage(bitmap);
        } catch (RemoteException e) {
            Log.e(TAG, "appendImage with remote exception",e);
            throw new CallServiceException();
        }
    }
}
