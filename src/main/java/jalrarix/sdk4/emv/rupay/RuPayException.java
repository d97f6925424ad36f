/*
 * Same parcel shape as the JSpeedy error, a message string followed by one code byte, with no
 * getters, so both values only leave through writeToParcel.
 */
package jalrarix.sdk4.emv.rupay;

import android.os.Parcel;
import android.os.Parcelable;

public class RuPayException implements Parcelable {
    private String errorMessage;
    private byte errorCode;

    public RuPayException() {
        
    }
    
    public RuPayException(Parcel in) {
        errorMessage = in.readString();
        errorCode = in.readByte();
    }

    public static final Creator<RuPayException> CREATOR = new Creator<RuPayException>() {
        @Override
        public RuPayException createFromParcel(Parcel in) {
            return new RuPayException(in);
        }

        @Override
        public RuPayException[] newArray(int size) {
            // Negative sizes return null rather than throwing.
            return size < 0 ? null : new RuPayException[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(errorMessage);
        dest.writeByte(errorCode);
    }
}
