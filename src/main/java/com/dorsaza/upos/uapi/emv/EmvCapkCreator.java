/*
 * Rebuilds EmvCapk objects from a Parcel, reading fields in the same order EmvCapk.writeToParcel
 * writes them; createFromParcel and newArray pass straight to the typed helpers.
 */
package com.dorsaza.upos.uapi.emv;

import android.os.Parcel;
import android.os.Parcelable;

class EmvCapkCreator implements Parcelable.Creator {

    EmvCapkCreator() {
    }

    @Override
    public Object createFromParcel(Parcel inParcel) {
        return readCapk(inParcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newCapkArray(size);
    }

    /**
     * rid, checksum and serialNumber are read into their preallocated 5, 20 and 4 byte arrays, so
     * the sender's arrays must have exactly those lengths or Parcel.readByteArray throws; modulus
     * and exponent are taken at whatever length was written.
     */
    public EmvCapk readCapk(Parcel inParcel) {
        EmvCapk emvCapk = new EmvCapk();
        inParcel.readByteArray(emvCapk.rid);
        emvCapk.capkIndex = inParcel.readByte();
        emvCapk.hashAlgorithm = inParcel.readByte();
        emvCapk.pkAlgorithm = inParcel.readByte();
        emvCapk.moduleLength = inParcel.readInt();
        emvCapk.modulus = inParcel.createByteArray();
        emvCapk.expiryDate = inParcel.readInt();
        emvCapk.exponent = inParcel.createByteArray();
        inParcel.readByteArray(emvCapk.checksum);
        inParcel.readByteArray(emvCapk.serialNumber);
        return emvCapk;
    }

    public EmvCapk[] newCapkArray(int size){
    	return new EmvCapk[size];
    }
}
