/*
 * Rebuilds EmvCardLog objects from a Parcel by reading the sequence EmvCardLog.writeToParcel
 * writes: a flag and a string in turn, then the sequence number and rawData. Changing the order on
 * one side and not the other shifts every later field.
 */
package com.dorsaza.upos.uapi.emv;

import android.os.Parcel;
import android.os.Parcelable;

class EmvCardLogCreator implements Parcelable.Creator {

    EmvCardLogCreator() {
    }

    @Override
    public Object createFromParcel(Parcel inParcel) {
        return readCardLog(inParcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newCardLogArray(size);
    }

    public EmvCardLog readCardLog(Parcel inParcel) {
    	EmvCardLog emvCardLog = new EmvCardLog();
    	// Flags travel as ints and only 1 becomes true, so a value such as 0 or 2 reads as false;
    	// the writer sends only 1 or 0.
    	emvCardLog.successFlag = inParcel.readInt() == 1 ? true : false;
    	// readString gives null where the writer passed a null string, so any string field here
    	// may be null after reading.
    	emvCardLog.date = inParcel.readString();
    	emvCardLog.onlineFlag = inParcel.readInt() == 1 ? true : false;
    	emvCardLog.time = inParcel.readString();
    	emvCardLog.pinFlag = inParcel.readInt() == 1 ? true : false;
    	emvCardLog.amount = inParcel.readString();
    	emvCardLog.refundFlag = inParcel.readInt() == 1 ? true : false;
    	emvCardLog.transactionType = inParcel.readString();
    	emvCardLog.cancelFlag = inParcel.readInt() == 1 ? true : false;
    	emvCardLog.merchantName = inParcel.readString();
    	emvCardLog.forceFlag = inParcel.readInt() == 1 ? true : false;
    	emvCardLog.cardholderName = inParcel.readString();
    	emvCardLog.reversalFlag = inParcel.readInt() == 1 ? true : false;
    	emvCardLog.pan = inParcel.readString();
    	emvCardLog.declineFlag = inParcel.readInt() == 1 ? true : false;
    	emvCardLog.aid = inParcel.readString();
    	emvCardLog.signatureFlag = inParcel.readInt() == 1 ? true : false;
    	emvCardLog.applicationLabel = inParcel.readString();
    	emvCardLog.sequenceNumber = inParcel.readInt();
    	// Takes the sender's rawData array at whatever length it was written.
    	emvCardLog.rawData = inParcel.createByteArray();
        return emvCardLog;
    }

    public EmvCardLog[] newCardLogArray(int size){
    	return new EmvCardLog[size];
    }
}
