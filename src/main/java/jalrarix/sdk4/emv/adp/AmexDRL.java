/*
 * Holds a flag byte and three long limits, flattened in a fixed order: the byte first, then the
 * floor, transaction and CVM limits. The Parcel constructor, called from CREATOR, reads them back
 * in the same order.
 */
package jalrarix.sdk4.emv.adp;

import android.os.Parcel;
import android.os.Parcelable;

public class AmexDRL implements Parcelable
{
	private byte statusFlags;
	private long floorLimit;
	private long transactionLimit;
	private long cvmLimit;

	public AmexDRL()
	{

	}

	public AmexDRL(Parcel in)
	{
		statusFlags = in.readByte();
		floorLimit = in.readLong();
		transactionLimit = in.readLong();
		cvmLimit = in.readLong();
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// readByte consumes an int-sized Parcel slot and narrows it to a byte, so this writeInt
		// keeps the two sides aligned.
		dest.writeInt(this.statusFlags);
		dest.writeLong(this.floorLimit);
		dest.writeLong(this.transactionLimit);
		dest.writeLong(this.cvmLimit);
	}

	public static final Creator<AmexDRL>	CREATOR	= new Creator<AmexDRL>() {
														@Override
														public AmexDRL createFromParcel(Parcel origin) {
															return new AmexDRL(origin);
														}

														@Override
														public AmexDRL[] newArray(int size) {
															return null;
														}
													};
}
