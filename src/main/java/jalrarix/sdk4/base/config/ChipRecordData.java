/*
 * Carries an integer code and a text value across Android Parcel boundaries. writeToParcel writes
 * the int and then the string, and the Parcel constructor reads them back in that same order, so
 * both sides must change together.
 */
package jalrarix.sdk4.base.config;

import android.os.Parcel;
import android.os.Parcelable;

public class ChipRecordData implements Parcelable
{
	private int		recordCode;
	private String	recordText;

	public ChipRecordData()
	{

	}

	public ChipRecordData(Parcel in)
	{
		// Reads must mirror writeToParcel exactly, because each read takes the next slot in the
		// Parcel.
		this.recordCode = in.readInt();
		this.recordText = in.readString();
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int selfFlags)
	{
		out.writeInt(this.recordCode);
		out.writeString(this.recordText);
	}

	public static final Creator<ChipRecordData>	CREATOR	= new Creator<ChipRecordData>() {
															public ChipRecordData createFromParcel(Parcel in) {
																return new ChipRecordData(in);
															}

															public ChipRecordData[] newArray(int size) {
																return new ChipRecordData[size];
															}
														};
}
