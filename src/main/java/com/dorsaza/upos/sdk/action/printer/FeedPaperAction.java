/*
 * Feeds printer paper by unpacking a FeedCount into two integers: its number, and its unit
 * converted with toInt. These are the two values that the printer's feedPaper takes.
 */
package com.dorsaza.upos.sdk.action.printer;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.printer.FeedCount;

public class FeedPaperAction extends Action {

    private static final String TAG = "FeedPaperAction";

    private FeedCount feedCount;

    public FeedPaperAction(FeedCount feedCount){
        this.feedCount = feedCount;
    }

    @Override
    public void execute(String callPid) throws CallServiceException {
        try {
            // A null feedCount or unit throws NullPointerException here, and the catch does not
            // handle it because it only takes RemoteException.
            MainAction.getInstance().getService().getPrinter().feedPaper(feedCount.getNum(),feedCount.getUnit().toInt());
        } catch (RemoteException e) {
            Log.e(TAG, "feedpaper with remote exception",e);
            throw new CallServiceException();
        }
    }
}
