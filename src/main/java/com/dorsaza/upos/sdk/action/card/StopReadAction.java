/*
 * Cancels card searches on the magnetic reader and on ICC readers fetched by index from
 * MainAction's service. An empty slot set stops everything, meaning the magnetic reader and reader
 * indices 1 to 7; otherwise only the listed slots are stopped. Any ICC reader lookup that returns
 * null is skipped. A RemoteException is logged and rethrown as CallServiceException.
 */
package com.dorsaza.upos.sdk.action.card;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.cardslot.CardSlotTypeEnum;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;

import java.util.HashSet;
import java.util.Set;

public class StopReadAction extends Action {
    private static final String TAG = "StopReadAction";
    /**
     * Created here and filled only by the constructor, so execute sees an empty set when the
     * caller passed null or an empty set. The caller's set is copied, not kept.
     */
    Set slots = new HashSet();

    public StopReadAction(Set slots) {
        if (slots != null && slots.size() > 0) {
            this.slots.addAll(slots);
        }
    }

    @Override
    public void execute(String param) throws CallServiceException {
        try {
            // This is the stop-all branch. It also reaches indices 4, 5 and 6, which no slot value
            // in the per-slot branch maps to.
            if(slots==null || slots.size() <= 0){
                MainAction.getInstance().getService().getMagReader().stopSearch();
                IccCardReader iccCardReader = MainAction.getInstance().getService().getIccReader(1);
                if(iccCardReader != null){
                    iccCardReader.cancelSearch() ;
                }
                IccCardReader iccCardReader2 = MainAction.getInstance().getService().getIccReader(2);
                if(iccCardReader2 != null){
                    iccCardReader2.cancelSearch() ;
                }
                IccCardReader iccCardReader3 = MainAction.getInstance().getService().getIccReader(3);
                if(iccCardReader3 != null){
                    iccCardReader3.cancelSearch() ;
                }
                IccCardReader iccCardReader7 = MainAction.getInstance().getService().getIccReader(7);

                if(iccCardReader7 != null){
                    iccCardReader7.cancelSearch() ;
                }
                // Indices 4 to 6 are all looked up before any of them is cancelled. Each is still
                // skipped on its own when null.
                IccCardReader iccCardReader4 = MainAction.getInstance().getService().getIccReader(4);
                IccCardReader iccCardReader5 = MainAction.getInstance().getService().getIccReader(5);
                IccCardReader iccCardReader6 = MainAction.getInstance().getService().getIccReader(6);
                if(iccCardReader4 != null){
                    iccCardReader4.cancelSearch() ;
                }
                if(iccCardReader5 != null){
                    iccCardReader5.cancelSearch() ;
                }
                if(iccCardReader6 != null){
                    iccCardReader6.cancelSearch() ;
                }
            } else {
                for (Object slot : slots) {
                    // Slots map to readers as follows: SWIPE to the magnetic reader, ICC1 to index
                    // 1, ICC2 to 2, ICC3 to 3 and RF to 7. Other slot values do nothing. For
                    // example, {ICC2, RF} cancels readers 2 and 7 only.
                    switch ((CardSlotTypeEnum) slot) {
                        case SWIPE:
                            MainAction.getInstance().getService().getMagReader().stopSearch();
                            break;
                        case ICC1:
                            IccCardReader iccCardReader = MainAction.getInstance().getService().getIccReader(1);
                            if(iccCardReader != null){
                                iccCardReader.cancelSearch() ;
                            }
                            break;
                        case ICC2:
                            IccCardReader iccCardReader2 = MainAction.getInstance().getService().getIccReader(2);
                            if(iccCardReader2 != null){
                                iccCardReader2.cancelSearch() ;
                            }
                            break;
                        case ICC3:
                            IccCardReader iccCardReader3 = MainAction.getInstance().getService().getIccReader(3);
                            if(iccCardReader3 != null){
                                iccCardReader3.cancelSearch() ;
                            }
                            break;
                        case RF:
                            IccCardReader iccCardReader7 = MainAction.getInstance().getService().getIccReader(7);
                            if(iccCardReader7 != null){
                                iccCardReader7.cancelSearch() ;
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        } catch (RemoteException e) {
            // The catch wraps the whole method, so one remote failure leaves every reader after it
            // uncancelled, in either branch.
            Log.d(TAG, "stopsearch with remote exception",e);
            throw new CallServiceException();
        }
    }
}
