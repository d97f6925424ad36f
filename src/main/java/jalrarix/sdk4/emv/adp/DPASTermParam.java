/*
 * Holds terminal, merchant and limit settings plus six option bytes, flattened positionally for
 * Parcel transport. The wire order differs from declaration order: option1 is written and read
 * right after terminalType, before the string codes, while option2 to option6 follow the merchant
 * name. writeToParcel and the protected Parcel constructor must stay in lockstep, since each read
 * takes the next slot whatever field it is meant for.
 */
package jalrarix.sdk4.emv.adp;

import android.os.Parcel;
import android.os.Parcelable;

public class DPASTermParam implements Parcelable
{
	private byte flags;
	private String merchantId;
	private String terminalId;
	private long floorLimit;
	private long transactionLimit;
	private long cvmLimit;
	private long offlineLimit;
	private byte terminalType;
	private String countryCode;
	private String currencyCode;
	private String merchantName;
	private byte option2;
	private byte option3;
	private byte option4;
	private byte option5;
	private byte option6;
	/**
	 * Only instances built with the no-argument constructor keep this initial value; the Parcel
	 * constructor replaces it with the transmitted byte.
	 */
	private byte option1 = (byte) 0x92;

	public DPASTermParam()
	{

	}

	protected DPASTermParam(Parcel in)
	{
		flags = in.readByte();
		merchantId = in.readString();
		terminalId = in.readString();
		floorLimit = in.readLong();
		transactionLimit = in.readLong();
		cvmLimit = in.readLong();
		offlineLimit = in.readLong();
		terminalType = in.readByte();
		// Read here, not with the other option bytes, to match its position in writeToParcel.
		option1 = in.readByte();
		countryCode = in.readString();
		currencyCode = in.readString();
		merchantName = in.readString();
		option2 = in.readByte();
		option3 = in.readByte();
		option4 = in.readByte();
		option5 = in.readByte();
		option6 = in.readByte();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// this. selects the byte field; a plain flags would name the int parameter.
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
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	public static final Creator<DPASTermParam>	CREATOR	= new Creator<DPASTermParam>() {
															@Override
															public DPASTermParam createFromParcel(Parcel in) {
																return new DPASTermParam(in);
															}

															@Override
															public DPASTermParam[] newArray(int size) {
																return new DPASTermParam[size];
															}
														};
}
