package com.torderel.cashbox.minisdk.model;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the cashbox SDK error (missing from the sources): a code and a message from the cashbox. */
public class ErrorMsg implements Parcelable {
    private final String errorCode;
    private final String errorMsg;

    public ErrorMsg(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(errorCode);
        dest.writeString(errorMsg);
    }
}
