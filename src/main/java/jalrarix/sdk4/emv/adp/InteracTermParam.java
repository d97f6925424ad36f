/*
 * Groups terminal and merchant settings, four long limits, eight option bytes, six label strings
 * and a trailing timeout into one Parcelable. writeToParcel emits the twenty-six fields in
 * declaration order, and the protected Parcel constructor, used by CREATOR, reads them in the same
 * order. The two lists form a single contract: adding, removing or reordering a field on one side
 * shifts every later value. The first seventeen slots follow the same sequence as DPASTermParam.
 */
package jalrarix.sdk4.emv.adp;

import android.os.Parcel;
import android.os.Parcelable;

public class InteracTermParam implements Parcelable
{
	private byte flags;
	private String merchantId;
	private String terminalId;
	private long floorLimit;
	private long transactionLimit;
	private long cvmLimit;
	private long offlineLimit;
	private byte terminalType;
	private byte option1;
	private String countryCode;
	private String currencyCode;
	private String merchantName;
	private byte option2;
	private byte option3;
	private byte option4;
	private byte option5;
	private byte option6;
	private String label1;
	private String label2;
	private String label3;
	private String label4;
	private String label5;
	private String label6;
	private byte optionA;
	private byte optionB;
	private long timeout;

	public InteracTermParam()
	{

	}

	protected InteracTermParam(Parcel in)
	{
		flags = in.readByte();
		merchantId = in.readString();
		terminalId = in.readString();
		floorLimit = in.readLong();
		transactionLimit = in.readLong();
		cvmLimit = in.readLong();
		offlineLimit = in.readLong();
		terminalType = in.readByte();
		option1 = in.readByte();
		countryCode = in.readString();
		currencyCode = in.readString();
		merchantName = in.readString();
		option2 = in.readByte();
		option3 = in.readByte();
		option4 = in.readByte();
		option5 = in.readByte();
		option6 = in.readByte();
		// The labels come after the option bytes. readString and writeString carry null as null,
		// so unset labels survive the round trip.
		label1 = in.readString();
		label2 = in.readString();
		label3 = in.readString();
		label4 = in.readString();
		label5 = in.readString();
		label6 = in.readString();
		optionA = in.readByte();
		optionB = in.readByte();
		// This is the last slot, which matches the final long that writeToParcel writes.
		timeout = in.readLong();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// this. selects the byte field, since the int parameter shares its name.
		dest.writeByte(this.flags);
		dest.writeString(this.merchantId);
		dest.writeString(this.terminalId);
		dest.writeLong(this.floorLimit);
		dest.writeLong(this.transactionLimit);
		dest.writeLong(this.cvmLimit);
		dest.writeLong(this.offlineLimit);
		dest.writeByte(this.terminalType);
		dest.writeByte(this.option1);
		dest.writeString(this.countryCode);
		dest.writeString(this.currencyCode);
		dest.writeString(this.merchantName);
		dest.writeByte(this.option2);
		dest.writeByte(this.option3);
		dest.writeByte(this.option4);
		dest.writeByte(this.option5);
		dest.writeByte(this.option6);
		dest.writeString(this.label1);
		dest.writeString(this.label2);
		dest.writeString(this.label3);
		dest.writeString(this.label4);
		dest.writeString(this.label5);
		dest.writeString(this.label6);
		dest.writeByte(this.optionA);
		dest.writeByte(this.optionB);
		dest.writeLong(this.timeout);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	public static final Creator<InteracTermParam>	CREATOR	= new Creator<InteracTermParam>() {
																@Override
																public InteracTermParam createFromParcel(Parcel in) {
																	return new InteracTermParam(in);
																}

																@Override
																public InteracTermParam[] newArray(int size) {
																	// Returns an array of size null entries for the
																	// framework to populate.
																	return new InteracTermParam[size];
																}
															};
}
