package com.ixvivik.tunguska.cpos.device.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the CPOS SDK print style (missing from the sources): font, alignment, spacing and picture margins. */
public class PrintStyle implements Parcelable {
    public int mFont;
    public int mAlign;
    public int mLineSpacing = -1;
    public int mWordSpacing = -1;
    public int mBitmapMarginLeft;
    public int mBitmapMarginTop;

    public PrintStyle() {
    }

    protected PrintStyle(Parcel in) {
        mFont = in.readInt();
        mAlign = in.readInt();
        mLineSpacing = in.readInt();
        mWordSpacing = in.readInt();
        mBitmapMarginLeft = in.readInt();
        mBitmapMarginTop = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mFont);
        dest.writeInt(mAlign);
        dest.writeInt(mLineSpacing);
        dest.writeInt(mWordSpacing);
        dest.writeInt(mBitmapMarginLeft);
        dest.writeInt(mBitmapMarginTop);
    }

    public static final Creator<PrintStyle> CREATOR = new Creator<PrintStyle>() {
        @Override
        public PrintStyle createFromParcel(Parcel in) {
            return new PrintStyle(in);
        }

        @Override
        public PrintStyle[] newArray(int size) {
            return new PrintStyle[size];
        }
    };
}
