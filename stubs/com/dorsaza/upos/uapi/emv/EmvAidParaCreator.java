package com.dorsaza.upos.uapi.emv;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the UPOS creator (missing from the sources) that reads an EmvAidPara in the order EmvAidPara.writeToParcel writes it. */
class EmvAidParaCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel in) {
        EmvAidPara p = new EmvAidPara();
        in.readByteArray(p.aid);
        p.appSelectIndicator = in.readInt();
        p.onlinePinFlag = in.readByte();
        p.floorLimitCheckFlag = in.readByte();
        p.termRiskFlag = in.readByte();
        p.batchCaptureFlag = in.readByte();
        in.readByteArray(p.tacDenial);
        in.readByteArray(p.tacOnline);
        p.partialSelectFlag = in.readByte();
        p.fallbackFlag = in.readByte();
        in.readByteArray(p.terminalFloorLimit);
        in.readByteArray(p.thresholdValue);
        in.readByteArray(p.targetPercent);
        in.readByteArray(p.transactionLimit);
        p.amountCheckFlag = in.readByte();
        in.readByteArray(p.sequenceLimit);
        in.readByteArray(p.deviceLimit);
        in.readByteArray(p.tacDenialData);
        in.readByteArray(p.tacOnlineData);
        in.readByteArray(p.tacDefaultData);
        in.readByteArray(p.defaultDdol);
        p.versionFlag = in.readByte();
        in.readByteArray(p.tdol);
        p.contactlessLimit = in.readInt();
        p.kernelFlag = in.readByte();
        in.readByteArray(p.appVersion);
        p.cdaFlag = in.readByte();
        in.readByteArray(p.merchantCategory);
        in.readByteArray(p.merchantId);
        in.readByteArray(p.acquirerId);
        in.readByteArray(p.terminalId);
        in.readByteArray(p.countryCode);
        in.readByteArray(p.currencyCode);
        p.pinBypassFlag = in.readByte();
        in.readByteArray(p.transactionLabel);
        return p;
    }

    @Override
    public Object[] newArray(int size) {
        return new EmvAidPara[size];
    }
}
