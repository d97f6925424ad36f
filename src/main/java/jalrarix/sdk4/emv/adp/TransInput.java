/*
 * Carries a transaction request across a Parcel: type and mode bytes, an amount and an other
 * amount, and four optional byte arrays. writeToParcel writes them in declaration order, and the
 * Parcel constructor, called from CREATOR, reads them back in that order.
 */
package jalrarix.sdk4.emv.adp;

import android.os.Parcel;
import android.os.Parcelable;

public class TransInput implements Parcelable
{
	private byte transType;
	private byte transMode;
	private long amount;
	private long otherAmount;
	private byte aidData[];
	private byte issuerKey[];
	private byte terminalData[];
	private byte responseData[];

	public TransInput()
	{

	}

	public TransInput(Parcel in)
	{
		transType = in.readByte();
		transMode = in.readByte();
		amount = in.readLong();
		otherAmount = in.readLong();
		// Each array goes through readValue and writeValue, which tag the type and keep null apart
		// from an empty array, so absent data comes back as null.
		aidData = (byte[]) in.readValue(byte[].class.getClassLoader());
		issuerKey = (byte[]) in.readValue(byte[].class.getClassLoader());
		terminalData = (byte[]) in.readValue(byte[].class.getClassLoader());
		responseData = (byte[]) in.readValue(byte[].class.getClassLoader());
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeByte(this.transType);
		dest.writeByte(this.transMode);
		// The amounts are copied as raw longs, and no scaling or unit conversion is applied in
		// this class.
		dest.writeLong(this.amount);
		dest.writeLong(this.otherAmount);
		dest.writeValue(this.aidData);
		dest.writeValue(this.issuerKey);
		dest.writeValue(this.terminalData);
		dest.writeValue(this.responseData);
	}

	public static final Creator<TransInput>	CREATOR	= new Creator<TransInput>() {
														@Override
														public TransInput createFromParcel(Parcel origin) {
															return new TransInput(origin);
														}

														@Override
														public TransInput[] newArray(int size) {
															return null;
														}
													};
}
