package com.torderel.cashbox.minisdk.callback;

import com.torderel.cashbox.minisdk.model.ErrorMsg;

/** Stand-in for the cashbox SDK callback (missing from the sources) of the sign-in to the cashbox. */
public interface IAuthCallback {
    void onAuthSuccess();

    void onAuthFail(ErrorMsg errorMsg);
}
