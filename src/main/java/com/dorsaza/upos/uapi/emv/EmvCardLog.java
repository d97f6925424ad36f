package com.dorsaza.upos.uapi.emv;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Encapsulating ICC card logger class.
 */
public class EmvCardLog implements Parcelable {

	/**
	 * Boolean flags and String fields alternate; writeToParcel and the creator keep this same
	 * interleaved order.
	 */
	boolean successFlag;
	String date;
	boolean onlineFlag;
	String time;
	boolean pinFlag;
	String amount;
	boolean refundFlag;
	String transactionType;
	boolean cancelFlag;
	String merchantName;
	boolean forceFlag;
	String cardholderName;
	boolean reversalFlag;
	String pan;
	boolean declineFlag;
	String aid;
	boolean signatureFlag;
	String applicationLabel;
	int sequenceNumber;
	/**
	 * Preallocated to 256 bytes; the creator takes an incoming rawData array of any length.
	 */
	byte[] rawData = new byte[256];

	/**
	 * Get the successFlag.
	 *
	 * @return the successFlag.
	 */
	public boolean getSuccessFlag() {
		return this.successFlag;
	}

	/**
	 * Set the successFlag.
	 *
	 * @param flag true or false.
	 */
	public void setSuccessFlag(boolean flag) {
		this.successFlag = flag;
	}

	/**
	 * Get the transaction date.
	 *
	 * @return the transaction date.
	 */
	public String getDate() {
		return this.date;
	}

	/**
	 * Set the transaction date.
	 *
	 * @param date the transaction date.
	 */
	public void setDate(String date) {
		this.date = date;
	}

	/**
	 * Get the onlineFlag.
	 *
	 * @return the onlineFlag.
	 */
	public boolean getOnlineFlag() {
		return this.onlineFlag;
	}

	/**
	 * Set the onlineFlag.
	 *
	 * @param flag true or false.
	 */
	public void setOnlineFlag(boolean flag) {
		this.onlineFlag = flag;
	}

	/**
	 * Get the time of transaction.
	 *
	 * @return the time of transaction
	 */
	public String getTime() {
		return this.time;
	}

	/**
	 * Set the time of transaction.
	 *
	 * @param time
	 */
	public void setTime(String time) {
		this.time = time;
	}

	/**
	 * Get the pinFlag.
	 *
	 * @return the pinFlag.
	 */
	public boolean getPinFlag() {
		return this.pinFlag;
	}

	/**
	 * Set the pin flag.
	 *
	 * @param flag true or false.
	 */
	public void setPinFlag(boolean flag) {
		this.pinFlag = flag;
	}

	/**
	 * Get the amount.
	 *
	 * @return the amount.
	 */
	public String getAmount() {
		return this.amount;
	}

	/**
	 * Set the amount.
	 */
	public void setAmount(String amount) {
		this.amount = amount;
	}

	/**
	 * Get the refundFlag.
	 *
	 * @return the refundFlag.
	 */
	public boolean getRefundFlag() {
		return this.refundFlag;
	}

	/**
	 * Set the refundFlag.
	 */
	public void setRefundFlag(boolean flag) {
		this.refundFlag = flag;
	}

	/**
	 * Get the transaction type.
	 *
	 * @return transaction type.
	 */
	public String getTransactionType() {
		return this.transactionType;
	}

	/**
	 * Set the transaction type.
	 */
	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}

	/**
	 * Get the cancelFlag.
	 *
	 * @return the cancelFlag.
	 */
	public boolean getCancelFlag() {
		return this.cancelFlag;
	}

	/**
	 * Set the cancelFlag.
	 */
	public void setCancelFlag(boolean flag) {
		this.cancelFlag = flag;
	}

	/**
	 * Get the merchant name.
	 *
	 * @return the merchant name.
	 */
	public String getMerchantName() {
		return this.merchantName;
	}

	/**
	 * Set the merchant name.
	 */
	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	/**
	 * Get the forceFlag.
	 *
	 * @return the forceFlag.
	 */
	public boolean getForceFlag() {
		return this.forceFlag;
	}

	/**
	 * Set the forceFlag.
	 */
	public void setForceFlag(boolean flag) {
		this.forceFlag = flag;
	}

	/**
	 * Get the name of cardholder.
	 *
	 * @return the name of cardholder.
	 */
	public String getCardholderName() {
		return this.cardholderName;
	}

	/**
	 * Set the name of cardholder.
	 */
	public void setCardholderName(String cardholderName) {
		this.cardholderName = cardholderName;
	}

	/**
	 * Get the reversalFlag.
	 *
	 * @return the reversalFlag.
	 */
	public boolean getReversalFlag() {
		return this.reversalFlag;
	}

	/**
	 * Set the reversalFlag.
	 */
	public void setReversalFlag(boolean flag) {
		this.reversalFlag = flag;
	}

	/**
	 * Get the pan of cardholder.
	 *
	 * @return the pan of cardholder.
	 */
	public String getPan() {
		return this.pan;
	}

	/**
	 * Set the pan of cardholder.
	 */
	public void setPan(String pan) {
		this.pan = pan;
	}

	/**
	 * Get the declineFlag.
	 *
	 * @return the declineFlag.
	 */
	public boolean getDeclineFlag() {
		return this.declineFlag;
	}

	/**
	 * Set the declineFlag.
	 */
	public void setDeclineFlag(boolean flag) {
		this.declineFlag = flag;
	}

	/**
	 * Get the aid of application.
	 *
	 * @return the aid of application.
	 */
	public String getAid() {
		return this.aid;
	}

	/**
	 * Set the aid of application.
	 */
	public void setAid(String aid) {
		this.aid = aid;
	}

	/**
	 * Get the signatureFlag.
	 *
	 * @return the signatureFlag.
	 */
	public boolean getSignatureFlag() {
		return this.signatureFlag;
	}

	/**
	 * Set the signatureFlag.
	 */
	public void setSignatureFlag(boolean flag) {
		this.signatureFlag = flag;
	}

	/**
	 * Get the application label of cardholder.
	 *
	 * @return the application label of cardholder.
	 */
	public String getApplicationLabel() {
		return this.applicationLabel;
	}

	/**
	 * Set the application label of cardholder.
	 */
	public void setApplicationLabel(String applicationLabel) {
		this.applicationLabel = applicationLabel;
	}

	/**
	 * Get the sequence number of cardholder.
	 *
	 * @return the sequence number of cardholder.
	 */
	public int getSequenceNumber() {
		return this.sequenceNumber;
	}

	/**
	 * Set the sequence number of cardholder.
	 */
	public void setSequenceNumber(int sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}

	/**
	 * Get the raw data.
	 *
	 * @return raw data.
	 */
	public byte[] getRawData() {
		return this.rawData;
	}

	/**
	 * Set the raw data.
	 */
	public void setRawData(byte[] rawData) {
		this.rawData = rawData;
	}

	@Override 
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator CREATOR = new EmvCardLogCreator();

	/**
	 * Order is the wire format shared with EmvCardLogCreator.readCardLog. Booleans go as ints 1 or
	 * 0, and Strings may be null because writeString accepts null.
	 */
	@Override
	public void writeToParcel(Parcel outParcel, int flags) {
		// A flag goes as int 1 for true and 0 for false, and the reader treats only 1 as true.
		outParcel.writeInt(this.successFlag == true ? 1 : 0);
		outParcel.writeString(this.date);
		outParcel.writeInt(this.onlineFlag == true ? 1 : 0);
		outParcel.writeString(this.time);
		outParcel.writeInt(this.pinFlag == true ? 1 : 0);
		outParcel.writeString(this.amount);
		outParcel.writeInt(this.refundFlag == true ? 1 : 0);
		outParcel.writeString(this.transactionType);
		outParcel.writeInt(this.cancelFlag == true ? 1 : 0);
		outParcel.writeString(this.merchantName);
		outParcel.writeInt(this.forceFlag == true ? 1 : 0);
		outParcel.writeString(this.cardholderName);
		outParcel.writeInt(this.reversalFlag == true ? 1 : 0);
		outParcel.writeString(this.pan);
		outParcel.writeInt(this.declineFlag == true ? 1 : 0);
		outParcel.writeString(this.aid);
		outParcel.writeInt(this.signatureFlag == true ? 1 : 0);
		outParcel.writeString(this.applicationLabel);
		outParcel.writeInt(this.sequenceNumber);
		// rawData is last.
		outParcel.writeByteArray(this.rawData);
	}
}
