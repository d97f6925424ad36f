package com.dorsaza.upos.uapi.emv;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Encapsulating EMV's CAPK parameter class.
 */
public class EmvCapk implements Parcelable {

	/**
	 * Preallocated sizes fix the lengths that readByteArray in EmvCapkCreator will accept for each
	 * array.
	 */
	byte[] rid = new byte[5]; /* RID */
	byte capkIndex; /* Public key index */
	byte hashAlgorithm; /* Hash algorithm */
	byte pkAlgorithm; /* Signature method */
	/**
	 * Holds a separate length value next to the 248-byte modulus buffer. Nothing in this class
	 * ties the two together.
	 */
	int moduleLength; /* Public key mould length */
	byte[] modulus = new byte[248]; /* Public key mould  */
	int expiryDate; /* valid date */
	byte[] exponent = new byte[3]; /* Public key exponent */
	byte[] checksum = new byte[20]; /* Public key integrity check */
	byte[] serialNumber = new byte[4]; /* Certificate serial number */

	/**
	 * Get the rid of this capk.
	 *
	 * @return the rid of this capk.
	 */
	public byte[] getRid() {
		return this.rid;
	}

	/**
	 * Set the rid of this capk.
	 *
	 * @param rid the rid.
	 */
	public void setRid(byte[] rid) {
		this.rid = rid;
	}

	/**
	 * Get the capkIndex of this capk.
	 *
	 * @return the capkIndex of this capk.
	 */
	public byte getCapkIndex() {
		return this.capkIndex;
	}

	/**
	 * Set the capkIndex of this capk.
	 *
	 * @param capkIndex
	 */
	public void setCapkIndex(byte capkIndex) {
		this.capkIndex = capkIndex;
	}

	/**
	 * Get the hashAlgorithm.
	 *
	 * @return the hashAlgorithm.
	 */
	public byte getHashAlgorithm() {
		return this.hashAlgorithm;
	}

	/**
	 * Set the hashAlgorithm.
	 *
	 * @param hashAlgorithm
	 */
	public void setHashAlgorithm(byte hashAlgorithm) {
		this.hashAlgorithm = hashAlgorithm;
	}

	/**
	 * Get the pkAlgorithm.
	 *
	 * @return the pkAlgorithm.
	 */
	public byte getPkAlgorithm() {
		return this.pkAlgorithm;
	}

	/**
	 * Set the pkAlgorithm.
	 *
	 * @param pkAlgorithm
	 */
	public void setPkAlgorithm(byte pkAlgorithm) {
		this.pkAlgorithm = pkAlgorithm;
	}

	/**
	 * Get the moduleLength.
	 *
	 * @return the moduleLength.
	 */
	public int getModuleLength() {
		return this.moduleLength;
	}

	/**
	 * Set the moduleLength.
	 *
	 * @param moduleLength
	 */
	public void setModuleLength(int moduleLength) {
		this.moduleLength = moduleLength;
	}

	/**
	 * Get the modulus.
	 *
	 * @return the modulus.
	 */
	public byte[] getModulus() {
		return this.modulus;
	}

	/**
	 * Set the modulus.
	 *
	 * @param modulus the modulus.
	 */
	public void setModulus(byte[] modulus) {
		this.modulus = modulus;
	}

	/**
	 * Get the expiryDate.
	 *
	 * @return the expiryDate.
	 */
	public int getExpiryDate() {
		return this.expiryDate;
	}

	/**
	 * Set the expiryDate.
	 *
	 * @param expiryDate
	 */
	public void setExpiryDate(int expiryDate) {
		this.expiryDate = expiryDate;
	}

	/**
	 * Get the exponent.
	 *
	 * @return the exponent.
	 */
	public byte[] getExponent() {
		return this.exponent;
	}

	/**
	 * Set the exponent.
	 *
	 * @param exponent the exponent.
	 */
	public void setExponent(byte[] exponent) {
		this.exponent = exponent;
	}

	/**
	 * Get the checksum.
	 *
	 * @return the checksum.
	 */
	public byte[] getChecksum() {
		return this.checksum;
	}

	/**
	 * Set the checksum.
	 *
	 * @param checksum the checksum.
	 */
	public void setChecksum(byte[] checksum) {
		this.checksum = checksum;
	}

	/**
	 * Get the serialNumber.
	 *
	 * @return the serialNumber.
	 */
	public byte[] getSerialNumber() {
		return this.serialNumber;
	}

	/**
	 * Set the serialNumber.
	 *
	 * @param serialNumber the serialNumber.
	 */
	public void setSerialNumber(byte[] serialNumber) {
		this.serialNumber = serialNumber;
	}

	/**
	 * Describes the special objects contained in this Parcelable;
	 * there are none.
	 * 
	 * @return 0.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * To flat into content value
	 * 
	 * @param outParcel The Parcel to flatten the value into.
	 * @param flags Additional flags about how the object should be written.
	 * May be 0 or PARCELABLE_WRITE_RETURN_VALUE
	 */
	@Override
	public void writeToParcel(Parcel outParcel, int flags) {
		// Field order and types here must mirror EmvCapkCreator.readCapk exactly.
		outParcel.writeByteArray(rid);
		outParcel.writeByte(capkIndex);
		outParcel.writeByte(hashAlgorithm);
		outParcel.writeByte(pkAlgorithm);
		// The two ints, moduleLength and expiryDate, are written with writeInt, and the reader
		// uses readInt at the same positions.
		outParcel.writeInt(moduleLength);
		outParcel.writeByteArray(modulus);
		outParcel.writeInt(expiryDate);
		outParcel.writeByteArray(exponent);
		outParcel.writeByteArray(checksum);
		outParcel.writeByteArray(serialNumber);
	}

	/**
	 * Raw Creator type. Callers cast the result of createFromParcel to EmvCapk.
	 */
	public static final Parcelable.Creator CREATOR = new EmvCapkCreator();
}
