/*
 * Carries terminal, merchant and limit settings: ids, four long limits, country and currency codes
 * kept as strings, merchant name and category, a timeout and two option bytes. Serialization is
 * positional. writeToParcel emits the fifteen fields in declaration order, and the protected
 * Parcel constructor, used by CREATOR, reads them back in that same order.
 */
package jalrarix.sdk4.emv.adp;

import android.os.Parcel;
import android.os.Parcelable;

public class BankcomatTermParam implements Parcelable
{
	private byte flags;
	private String merchantId;
	private String terminalId;
	private long floorLimit;
	private long transactionLimit;
	private long cvmLimit;
	private long offlineLimit;
	private String countryCode;
	private String currencyCode;
	private String merchantName;
	private byte terminalType;
	private String merchantCategory;
	private long timeout;
	private byte option1;
	private byte option2;

	public BankcomatTermParam()
	{

	}

	/**
	 * Protected, so callers outside the package and its subclasses build instances from a Parcel
	 * through CREATOR.createFromParcel.
	 */
	protected BankcomatTermParam(Parcel in)
	{
		flags = in.readByte();
		merchantId = in.readString();
		terminalId = in.readString();
		floorLimit = in.readLong();
		transactionLimit = in.readLong();
		cvmLimit = in.readLong();
		offlineLimit = in.readLong();
		countryCode = in.readString();
		currencyCode = in.readString();
		merchantName = in.readString();
		terminalType = in.readByte();
		merchantCategory = in.readString();
		timeout = in.readLong();
		option1 = in.readByte();
		option2 = in.readByte();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// this.flags is required here because the int parameter of the same name shadows the
		// field.
		dest.writeByte(this.flags);
		dest.writeString(this.merchantId);
		dest.writeString(this.terminalId);
		dest.writeLong(this.floorLimit);
		dest.writeLong(this.transactionLimit);
		dest.writeLong(this.cvmLimit);
		dest.writeLong(this.offlineLimit);
		dest.writeString(this.countryCode);
		dest.writeString(this.currencyCode);
		dest.writeString(this.merchantName);
		dest.writeByte(this.terminalType);
		dest.writeString(this.merchantCategory);
		dest.writeLong(this.timeout);
		dest.writeByte(this.option1);
		dest.writeByte(this.option2);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	public static final Creator<BankcomatTermParam>	CREATOR	= new Creator<BankcomatTermParam>() {
																@Override
																public BankcomatTermParam createFromParcel(Parcel in) {
																	return new BankcomatTermParam(in);
																}

																@Override
																public BankcomatTermParam[] newArray(int size) {
																	// Returns an array with size empty (null) slots for
																	// the framework to fill.
																	return new BankcomatTermParam[size];
																}
															};
}
