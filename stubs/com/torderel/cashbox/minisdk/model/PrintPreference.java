package com.torderel.cashbox.minisdk.model;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the cashbox SDK model (missing from the sources): how the cashbox prints its trade slip. */
public class PrintPreference implements Parcelable {
    private String orderTitle;

    public PrintPreference() {
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderTitle);
    }
}
