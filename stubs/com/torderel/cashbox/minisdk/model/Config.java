package com.torderel.cashbox.minisdk.model;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the cashbox SDK app settings (missing from the sources); config is the one the app last set. */
public class Config implements Parcelable {
    public static Config config;

    private String appCode;
    private PrintPreference printPreference;
    private String iboxMchtNo;

    public Config(String appCode) {
        this.appCode = appCode;
    }

    public Config(String appCode, PrintPreference printPreference) {
        this.appCode = appCode;
        this.printPreference = printPreference;
    }

    public String getAppCode() {
        return appCode;
    }

    public String getIboxMchtNo() {
        return iboxMchtNo;
    }

    public void setIboxMchtNo(String iboxMchtNo) {
        this.iboxMchtNo = iboxMchtNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appCode);
        dest.writeString(iboxMchtNo);
        dest.writeParcelable(printPreference, flags);
    }
}
