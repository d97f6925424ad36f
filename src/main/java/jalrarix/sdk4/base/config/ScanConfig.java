/*
 * Wraps a single settings string so it can cross a Parcel boundary. writeToParcel stores it, and
 * the Parcel constructor, reached through CREATOR, restores it.
 */
package jalrarix.sdk4.base.config;

import android.os.Parcel;
import android.os.Parcelable;

public class ScanConfig implements Parcelable
{
	private String settings;

	public ScanConfig()
	{

	}

	public ScanConfig(Parcel in)
	{
		this.settings = in.readString();
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int selfFlags)
	{
		// writeString accepts null, so an unset settings value comes back as null.
		out.writeString(this.settings);
	}

	public static final Creator<ScanConfig>	CREATOR	= new Creator<ScanConfig>()
													{
														@Override
														public ScanConfig createFromParcel(Parcel in)
														{
															return new ScanConfig(in);
														}

														@Override
														public ScanConfig[] newArray(int size)
														{
															return new ScanConfig[size];
														}
													};
}
