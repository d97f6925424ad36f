/*
 * Guards the SDK's scanner actions. initScanner, startScan and stopScan each build the matching
 * action and call execute(null) only when MainAction has an instance whose login state is LOGINED.
 * Otherwise they log the instance and its state and throw SdkException. startScan also wraps the
 * caller's listener in MainThreadScanListener, so results are delivered on the main thread.
 */
package com.dorsaza.upos.sdk.scanner;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.dorsaza.upos.sdk.PrinterSdkProvider;
import com.dorsaza.upos.sdk.action.device.ActionStatus;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.action.scanner.InitScannerAction;
import com.dorsaza.upos.sdk.action.scanner.StartScanAction;
import com.dorsaza.upos.sdk.action.scanner.StopScanAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.exception.SdkException;

public class ScannerManager implements PrinterSdkProvider {
    public static final String TAG = "ScannerManager";

    private Context context;

    @Override
    public void initContext(Context context) {
        this.context = context;
    }

    public void initScanner(Bundle data) throws SdkException, CallServiceException {
    	// The test reduces to "an instance exists and its state is LOGINED", and getInstance() is
    	// called anew for each check. The Bundle is handed to InitScannerAction unchanged.
    	if(MainAction.getInstance() != null && (MainAction.getInstance() == null || MainAction.getInstance().getLoginState() == ActionStatus.LOGINED)) {    		
	        InitScannerAction action = new InitScannerAction(data);
	        action.execute(null);
	        
	    }else {
			Log.e(TAG, "main action is " + MainAction.getInstance() + " in ScannerManager initScanner");
			if(MainAction.getInstance() != null) {
				Log.e(TAG, "main action status is " + MainAction.getInstance().getLoginState());	
			}
			// The same exception is thrown for a missing instance and for a state other than
			// LOGINED, so only the log lines above tell the two cases apart.
			throw new SdkException();
		}
    }

    public void startScan(int channel, OnScanListener listener) throws SdkException, CallServiceException {
    	if(MainAction.getInstance() != null && (MainAction.getInstance() == null || MainAction.getInstance().getLoginState() == ActionStatus.LOGINED)) {
    		// This is checked only after the login test, so when not logged in, a null listener
    		// still gets the SdkException from the else branch.
    		if (listener == null) {
    			// no listener, can not use the scanner
    			throw new SdkException();
    		}
            // StartScanAction receives only the wrapper, so any result it reports reaches the
            // caller's listener through a post to the main thread.
            MainThreadScanListener listener2 = new MainThreadScanListener(listener);
            StartScanAction action = new StartScanAction(channel, listener2);
            action.execute(null);
            
        }else {
			Log.e(TAG, "main action is " + MainAction.getInstance() + " in ScannerManager startScan");
			if(MainAction.getInstance() != null) {
				Log.e(TAG, "main action status is " + MainAction.getInstance().getLoginState());	
			}
			throw new SdkException();
		}
    }
    
    public void stopScan() throws SdkException, CallServiceException {
    	// Stopping needs the same LOGINED state as starting, so if the login is lost after
    	// startScan, stopScan throws instead of sending StopScanAction.
    	if(MainAction.getInstance() != null && (MainAction.getInstance() == null || MainAction.getInstance().getLoginState() == ActionStatus.LOGINED)) {    		
	        StopScanAction action = new StopScanAction();
	        action.execute(null);
	        
	    }else {
			Log.e(TAG, "main action is " + MainAction.getInstance() + " in ScannerManager stopScan");
			if(MainAction.getInstance() != null) {
				Log.e(TAG, "main action status is " + MainAction.getInstance().getLoginState());	
			}
			throw new SdkException();
		}
    }
    
}
