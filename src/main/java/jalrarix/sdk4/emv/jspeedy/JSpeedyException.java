/*
 * Carries an error message and a one-byte error code across Android Parcels; it only implements
 * Parcelable and is not a Throwable, so it cannot be thrown.
 */
package jalrarix.sdk4.emv.jspeedy;

import android.os.Parcel;
import android.os.Parcelable;

public class JSpeedyException implements Parcelable {
    private String errorMessage;
    private byte errorCode;

    public JSpeedyException() {
        
    }
    
    /**
     * Reads in the same order writeToParcel writes, string then byte, so changing either side
     * misreads the parcel.
     */
    public JSpeedyException(Parcel in) {
        errorMessage = in.readString();
        errorCode = in.readByte();
    }

    public static final Creator<JSpeedyException> CREATOR = new Creator<JSpeedyException>() {
        @Override
        public JSpeedyException createFromParcel(Parcel in) {
            return new JSpeedyException(in);
        }

        @Override
        public JSpeedyException[] newArray(int size) {
            // A negative size yields null instead of an array.
            return size < 0 ? null : new JSpeedyException[size];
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
