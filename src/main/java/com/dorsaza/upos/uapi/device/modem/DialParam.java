/*
 * Carries the settings for one dial request (phone number, user name, password, blocking flag,
 * APN, timeout, retry count) as a Parcelable so it can cross a Binder call. The fields are plain
 * package-visible values with matching getters and setters, and writeToParcel fixes the order in
 * which they travel.
 */
package com.dorsaza.upos.uapi.device.modem;

import android.os.Parcel;
import android.os.Parcelable;

public class DialParam
  implements Parcelable
{
  /**
   * ModemDriverStub uses this to rebuild a DialParam from an incoming parcel.
   */
  public static final Parcelable.Creator CREATOR = new DialParamCreator();
  String apn;
  boolean blocking;
  String password;
  String phoneNumber;
  int retryCount;
  int timeout;
  String userName;

  @Override
  public int describeContents()
  {
    return 0;
  }

  public String getApn()
  {
    return this.apn;
  }

  public boolean getBlocking()
  {
    return this.blocking;
  }

  public String getPassword()
  {
    return this.password;
  }

  public String getPhoneNumber()
  {
    return this.phoneNumber;
  }

  public int getRetryCount()
  {
    return this.retryCount;
  }

  public int getTimeout()
  {
    return this.timeout;
  }

  public String getUserName()
  {
    return this.userName;
  }

  public void setApn(String paramString)
  {
    this.apn = paramString;
  }

  public void setBlocking(boolean paramBoolean)
  {
    this.blocking = paramBoolean;
  }

  public void setPassword(String paramString)
  {
    this.password = paramString;
  }

  public void setPhoneNumber(String paramString)
  {
    this.phoneNumber = paramString;
  }

  public void setRetryCount(int paramInt)
  {
    this.retryCount = paramInt;
  }

  public void setTimeout(int paramInt)
  {
    this.timeout = paramInt;
  }

  public void setUserName(String paramString)
  {
    this.userName = paramString;
  }

  @Override
  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    // The write order is the wire format: phone number, user name, password, blocking, APN,
    // timeout, retry count. Whatever reads this parcel must read the fields in the same order.
    paramParcel.writeString(this.phoneNumber);
    paramParcel.writeString(this.userName);
    paramParcel.writeString(this.password);
    // Blocking travels as the int 1 for true or 0 for false.
    paramParcel.writeInt(this.blocking ? 1 : 0);
    paramParcel.writeString(this.apn);
    paramParcel.writeInt(this.timeout);
    paramParcel.writeInt(this.retryCount);
  }
}
