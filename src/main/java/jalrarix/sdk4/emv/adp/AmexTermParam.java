/*
 * Bundles terminal and merchant settings into one Parcelable: type, limits, merchant id and name,
 * country code, two byte arrays and a risk byte. writeToParcel emits all twelve fields in a fixed
 * sequence, and the Parcel constructor, invoked by CREATOR, reads them in exactly that sequence.
 * Reordering or inserting a field on one side misaligns every later read.
 */
package jalrarix.sdk4.emv.adp;

import android.os.Parcel;
import android.os.Parcelable;

public class AmexTermParam implements Parcelable
{
	private byte 	flags;
	private int 	terminalType;
	private long 	transactionLimit;
	private String 	merchantId;
	private String 	merchantName;
	private int 	countryCode;
	private byte 	aid[];
	private byte 	tlvData[];
	private byte 	riskLevel;
	private long 	floorLimit;
	private long 	maxLimit;
	private long 	contactlessLimit;

	public AmexTermParam()
	{

	}

	public AmexTermParam(Parcel in)
	{
		flags = in.readByte();
		terminalType = in.readInt();
		transactionLimit = in.readLong();
		merchantId = in.readString();
		merchantName = in.readString();
		countryCode = in.readInt();
		// readValue restores what writeValue stored, including its type tag, so a null array comes
		// back as null rather than as an empty array.
		aid = (byte[]) in.readValue(byte[].class.getClassLoader());
		tlvData = (byte[]) in.readValue(byte[].class.getClassLoader());
		riskLevel = in.readByte();
		floorLimit = in.readLong();
		maxLimit = in.readLong();
		contactlessLimit = in.readLong();
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// The int parameter named flags shadows the field, so this. is what selects the byte
		// field.
		dest.writeByte(this.flags);
		dest.writeInt(this.terminalType);
		dest.writeLong(this.transactionLimit);
		dest.writeString(this.merchantId);
		dest.writeString(this.merchantName);
		dest.writeInt(this.countryCode);
		dest.writeValue(this.aid);
		dest.writeValue(this.tlvData);
		dest.writeByte(this.riskLevel);
		dest.writeLong(this.floorLimit);
		dest.writeLong(this.maxLimit);
		dest.writeLong(this.contactlessLimit);
	}

	public static final Creator<AmexTermParam>	CREATOR	= new Creator<AmexTermParam>() {
															@Override
															public AmexTermParam createFromParcel(Parcel origin) {
																return new AmexTermParam(origin);
															}

															@Override
															public AmexTermParam[] newArray(int size) {
																return null;
															}
														};
}
