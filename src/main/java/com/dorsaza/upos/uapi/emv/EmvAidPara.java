package com.dorsaza.upos.uapi.emv;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Encapsulating EMV's AID parameter class.
 */
public class EmvAidPara implements Parcelable {

	/**
	 * Every byte array field is preallocated to a fixed size because the creator reads into the
	 * existing array, and Parcel.readByteArray throws unless the incoming length matches the array
	 * already held here.
	 */
	byte[] aid = new byte[16]; /* AID */
	int appSelectIndicator; /* AID selection identifier */
	byte onlinePinFlag; /* Indicates support of online PIN */
	byte floorLimitCheckFlag; /* Indicates support of minimum limit verification */
	byte termRiskFlag; /* Indicates support of risk management */
	byte batchCaptureFlag; /* Indicates support for initiate handling of transactions */
	/**
	 * The 4-byte and 5-byte TAC arrays are separate fields, and each travels in its own slot of
	 * the parcel.
	 */
	byte[] tacDenial = new byte[4];
	byte[] tacOnline = new byte[4];
	byte partialSelectFlag; /* Partial AID selection indicator */
	byte fallbackFlag; /* Indicates support of fallback */
	byte[] terminalFloorLimit = new byte[4]; /* Fixed limit */
	byte[] thresholdValue = new byte[4]; /* Threshold value of random transaction selection */
	byte[] targetPercent = new byte[4]; /* Percentage of maximum target random select */
	byte[] transactionLimit = new byte[2]; /* Individual billing limit */
	byte amountCheckFlag; /* Indicates support of transaction volume verification */
	byte[] sequenceLimit = new byte[2]; /* Transaction sequence limit*/
	byte[] deviceLimit = new byte[2]; /* Device limit */
	byte[] tacDenialData = new byte[5]; /* Local transaction rejection conditions */
	byte[] tacOnlineData = new byte[5]; /* Online transaction permission conditions */
	byte[] tacDefaultData = new byte[5]; /* Default processing conditions */
	byte[] defaultDdol = new byte[20]; /* Default DDOL */
	byte versionFlag; /* Version secondary selection mark */
	byte[] tdol = new byte[20]; /* Default TDOL */
	/**
	 * This and appSelectIndicator are the only int fields, so each takes a writeInt slot and not a
	 * writeByte slot.
	 */
	int contactlessLimit; /* Contactless transaction limit */
	byte kernelFlag; /* Security core selection mark */
	byte[] appVersion = new byte[6]; /* Application version */
	byte cdaFlag; /* Identify if or not support CDA */
	byte[] merchantCategory = new byte[3]; /* Merchant classification code */
	byte[] merchantId = new byte[5]; /* Payment system merchant number */
	byte[] acquirerId = new byte[6]; /* Payment organization number */
	byte[] terminalId = new byte[6]; /* Terminal identification */
	byte[] countryCode = new byte[6]; /* Country code */
	byte[] currencyCode = new byte[4]; /* Currency code */
	byte pinBypassFlag; /* Bypass PIN flag */
	/**
	 * This is the last field written to the parcel; a new field added after it must also be
	 * written and read last to keep the order matched.
	 */
	byte[] transactionLabel = new byte[6]; /* Transaction certificate */

	/**
	 * Get the aid of this paramter.
	 * 
	 * @return the aid.
	 */
	public byte[] getAid() {
		// Returns the live array rather than a copy, so a caller that edits it also changes this
		// object.
		return this.aid;
	}

	/**
	 * Set the aid of this paramter.
	 * 
	 * @param aid the aid of this paramter.
	 */
	public void setAid(byte[] aid) {
		// Stores the caller's array as is. Its length becomes the length written to the parcel,
		// which may no longer match the preallocated size the reader expects.
		this.aid = aid;
	}

	/**
	 * 
	 * @return the appSelectIndicator.
	 */
	public int getAppSelectIndicator() {
		return this.appSelectIndicator;
	}

	/**
	 * Set the AppSelectIndicator.
	 * @param appSelectIndicator
	 */
	public void setAppSelectIndicator(int appSelectIndicator) {
		this.appSelectIndicator = appSelectIndicator;
	}

	/**
	 * Get the onlinePinFlag.
	 *
	 * @return the onlinePinFlag.
	 */
	public byte getOnlinePinFlag() {
		return this.onlinePinFlag;
	}

	/**
	 * Set the onlinePinFlag.
	 *
	 * @param onlinePinFlag
	 */
	public void setOnlinePinFlag(byte onlinePinFlag) {
		this.onlinePinFlag = onlinePinFlag;
	}

	/**
	 * Get the floorLimitCheckFlag.
	 *
	 * @return the floorLimitCheckFlag.
	 */
	public byte getFloorLimitCheckFlag() {
		return this.floorLimitCheckFlag;
	}

	/**
	 * Set the floorLimitCheckFlag.
	 *
	 * @param floorLimitCheckFlag
	 */
	public void setFloorLimitCheckFlag(byte floorLimitCheckFlag) {
		this.floorLimitCheckFlag = floorLimitCheckFlag;
	}

	/**
	 * Get the TermRiskFlag.
	 *
	 * @return the TermRiskFlag.
	 */
	public byte getTermRiskFlag() {
		return this.termRiskFlag;
	}

	/**
	 * Set the TermRiskFlag.
	 *
	 * @param termRiskFlag
	 */
	public void setTermRiskFlag(byte termRiskFlag) {
		this.termRiskFlag = termRiskFlag;
	}

	/**
	 * Get the BatchCaptureFlag.
	 *
	 * @return the BatchCaptureFlag.
	 */
	public byte getBatchCaptureFlag() {
		return this.batchCaptureFlag;
	}

	/**
	 * Set the batchCaptureFlag.
	 *
	 * @param batchCaptureFlag
	 */
	public void setBatchCaptureFlag(byte batchCaptureFlag) {
		this.batchCaptureFlag = batchCaptureFlag;
	}

	/**
	 * Get the tacDenial.
	 *
	 * @return the tacDenial.
	 */
	public byte[] getTacDenial() {
		return this.tacDenial;
	}

	/**
	 * Set the tacDenial.
	 *
	 * @param tacDenial
	 */
	public void setTacDenial(byte[] tacDenial) {
		this.tacDenial = tacDenial;
	}

	/**
	 * Get the tacOnline.
	 *
	 * @return the tacOnline.
	 */
	public byte[] getTacOnline() {
		return this.tacOnline;
	}

	/**
	 * Set the tacOnline.
	 *
	 * @param tacOnline
	 */
	public void setTacOnline(byte[] tacOnline) {
		this.tacOnline = tacOnline;
	}

	/**
	 * Get the partialSelectFlag.
	 *
	 * @return the partialSelectFlag.
	 */
	public byte getPartialSelectFlag() {
		return this.partialSelectFlag;
	}

	/**
	 * Set the partialSelectFlag.
	 *
	 * @param partialSelectFlag
	 */
	public void setPartialSelectFlag(byte partialSelectFlag) {
		this.partialSelectFlag = partialSelectFlag;
	}

	/**
	 * Get the fallbackFlag.
	 *
	 * @return the fallbackFlag.
	 */
	public byte getFallbackFlag() {
		return this.fallbackFlag;
	}

	/**
	 * Set the fallbackFlag.
	 *
	 * @param fallbackFlag
	 */
	public void setFallbackFlag(byte fallbackFlag) {
		this.fallbackFlag = fallbackFlag;
	}

	/**
	 * Get the terminalFloorLimit.
	 *
	 * @return the terminalFloorLimit.
	 */
	public byte[] getTerminalFloorLimit() {
		return this.terminalFloorLimit;
	}

	/**
	 * Set the terminalFloorLimit.
	 *
	 * @param terminalFloorLimit
	 */
	public void setTerminalFloorLimit(byte[] terminalFloorLimit) {
		this.terminalFloorLimit = terminalFloorLimit;
	}

	/**
	 * Get the thresholdValue.
	 *
	 * @return the thresholdValue.
	 */
	public byte[] getThresholdValue() {
		return this.thresholdValue;
	}

	/**
	 * Set the thresholdValue.
	 *
	 * @param thresholdValue
	 */
	public void setThresholdValue(byte[] thresholdValue) {
		this.thresholdValue = thresholdValue;
	}

	/**
	 * Get the targetPercent.
	 *
	 * @return the targetPercent.
	 */
	public byte[] getTargetPercent() {
		return this.targetPercent;
	}

	/**
	 * Set the targetPercent.
	 *
	 * @param targetPercent
	 */
	public void setTargetPercent(byte[] targetPercent) {
		this.targetPercent = targetPercent;
	}

	/**
	 * Get the transactionLimit.
	 *
	 * @return the transactionLimit.
	 */
	public byte[] getTransactionLimit() {
		return this.transactionLimit;
	}

	/**
	 * Set the transactionLimit.
	 *
	 * @param transactionLimit
	 */
	public void setTransactionLimit(byte[] transactionLimit) {
		this.transactionLimit = transactionLimit;
	}

	/**
	 * Get the amountCheckFlag.
	 *
	 * @return the amountCheckFlag.
	 */
	public byte getAmountCheckFlag() {
		return this.amountCheckFlag;
	}

	/**
	 * Set the amountCheckFlag.
	 *
	 * @param amountCheckFlag
	 */
	public void setAmountCheckFlag(byte amountCheckFlag) {
		this.amountCheckFlag = amountCheckFlag;
	}

	/**
	 * Get the sequenceLimit.
	 *
	 * @return the sequenceLimit.
	 */
	public byte[] getSequenceLimit() {
		return this.sequenceLimit;
	}

	/**
	 * Set the sequenceLimit.
	 *
	 * @param sequenceLimit
	 */
	public void setSequenceLimit(byte[] sequenceLimit) {
		this.sequenceLimit = sequenceLimit;
	}

	/**
	 * Get the deviceLimit.
	 *
	 * @return the deviceLimit.
	 */
	public byte[] getDeviceLimit() {
		return this.deviceLimit;
	}

	/**
	 * Set the deviceLimit.
	 *
	 * @param deviceLimit
	 */
	public void setDeviceLimit(byte[] deviceLimit) {
		this.deviceLimit = deviceLimit;
	}

	/**
	 * Get the tacDenialData.
	 *
	 * @return the tacDenialData.
	 */
	public byte[] getTacDenialData() {
		return this.tacDenialData;
	}

	/**
	 * Set the tacDenialData.
	 *
	 * @param tacDenialData
	 */
	public void setTacDenialData(byte[] tacDenialData) {
		this.tacDenialData = tacDenialData;
	}

	/**
	 * Get the tacOnlineData.
	 *
	 * @return the tacOnlineData.
	 */
	public byte[] getTacOnlineData() {
		return this.tacOnlineData;
	}

	/**
	 * Set the tacOnlineData.
	 *
	 * @param tacOnlineData
	 */
	public void setTacOnlineData(byte[] tacOnlineData) {
		this.tacOnlineData = tacOnlineData;
	}

	/**
	 * Get the tacDefaultData.
	 *
	 * @return the tacDefaultData.
	 */
	public byte[] getTacDefaultData() {
		return this.tacDefaultData;
	}

	/**
	 * Set the tacDefaultData.
	 *
	 * @param tacDefaultData
	 */
	public void setTacDefaultData(byte[] tacDefaultData) {
		this.tacDefaultData = tacDefaultData;
	}

	/**
	 * Get the defaultDdol.
	 *
	 * @return the defaultDdol.
	 */
	public byte[] getDefaultDdol() {
		return this.defaultDdol;
	}

	/**
	 * Set the defaultDdol.
	 *
	 * @param defaultDdol
	 */
	public void setDefaultDdol(byte[] defaultDdol) {
		this.defaultDdol = defaultDdol;
	}

	/**
	 * Get the versionFlag.
	 *
	 * @return the versionFlag.
	 */
	public byte getVersionFlag() {
		return this.versionFlag;
	}

	/**
	 * Set the versionFlag.
	 *
	 * @param versionFlag
	 */
	public void setVersionFlag(byte versionFlag) {
		this.versionFlag = versionFlag;
	}

	/**
	 * Get the tdol.
	 *
	 * @return the tdol.
	 */
	public byte[] getTdol() {
		return this.tdol;
	}

	/**
	 * Set the tdol.
	 *
	 * @param tdol
	 */
	public void setTdol(byte[] tdol) {
		this.tdol = tdol;
	}

	/**
	 * Get the contactlessLimit.
	 *
	 * @return the contactlessLimit.
	 */
	public int getContactlessLimit() {
		return this.contactlessLimit;
	}

	/**
	 * Set the contactlessLimit.
	 *
	 * @param contactlessLimit
	 */
	public void setContactlessLimit(int contactlessLimit) {
		this.contactlessLimit = contactlessLimit;
	}

	/**
	 * Get the kernelFlag.
	 *
	 * @return the kernelFlag.
	 */
	public byte getKernelFlag() {
		return this.kernelFlag;
	}

	/**
	 * Set the kernelFlag.
	 *
	 * @param kernelFlag
	 */
	public void setKernelFlag(byte kernelFlag) {
		this.kernelFlag = kernelFlag;
	}

    /**
     * Get the appVersion.
     *
     * @return the appVersion.
     */
    public byte[] getAppVersion() {
        return this.appVersion;
    }

    /**
     * Set the appVersion.
     *
     * @param appVersion
     */
    public void setAppVersion(byte[] appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * Get the cdaFlag.
     *
     * @return cdaFlag.
     */
    public byte getCdaFlag() {
        return this.cdaFlag;
    }

    /**
     * Set the cdaFlag.
     *
     * @param cdaFlag
     */
    public void setCdaFlag(byte cdaFlag) {
        this.cdaFlag = cdaFlag;
    }

    /**
     * Get the merchantCategory.
     *
     * @return the merchantCategory.
     */
    public byte[] getMerchantCategory() {
        return this.merchantCategory;
    }

    /**
     * Set the merchantCategory.
     *
     * @param merchantCategory
     */
    public void setMerchantCategory(byte[] merchantCategory) {
        this.merchantCategory = merchantCategory;
    }

    /**
     * Get the merchantId.
     *
     * @return the merchantId.
     */
    public byte[] getMerchantId() {
        return this.merchantId;
    }

    /**
     * Set the merchantId.
     *
     * @param merchantId
     */
    public void setMerchantId(byte[] merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * Get the acquirerId.
     *
     * @return the acquirerId.
     */
    public byte[] getAcquirerId() {
        return this.acquirerId;
    }

    /**
     * Set the acquirerId.
     *
     * @param acquirerId
     */
    public void setAcquirerId(byte[] acquirerId) {
        this.acquirerId = acquirerId;
    }

    /**
     * Get the countryCode.
     *
     * @return countryCode.
     */
    public byte[] getCountryCode() {
        return this.countryCode;
    }

    /**
     * Set the countryCode.
     *
     * @param countryCode
     */
    public void setCountryCode(byte[] countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Get the terminalId.
     *
     * @return terminalId.
     */
    public byte[] getTerminalId() {
        return this.terminalId;
    }

    /**
     * Set the terminalId.
     *
     * @param terminalId
     */
    public void setTerminalId(byte[] terminalId) {
        this.terminalId = terminalId;
    }

    /**
     * Get the currencyCode.
     *
     * @return currencyCode.
     */
    public byte[] getCurrencyCode() {
        return this.currencyCode;
    }

    /**
     * Set the currencyCode.
     * @param currencyCode
     */
    public void setCurrencyCode(byte[] currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * Get the pinBypassFlag.
     *
     * @return pinBypassFlag.
     */
    public byte getPinBypassFlag() {
        return this.pinBypassFlag;
    }

    /**
     * Set the pinBypassFlag
     * @param pinBypassFlag
     */
    public void setPinBypassFlag(byte pinBypassFlag) {
        this.pinBypassFlag = pinBypassFlag;
    }

    /**
     * Get the transactionLabel.
     *
     * @return the transactionLabel.
     */
    public byte[] getTransactionLabel() {
        return this.transactionLabel;
    }

    /**
     * Set the transactionLabel.
     *
     * @param transactionLabel
     */
    public void setTransactionLabel(byte[] transactionLabel) {
        this.transactionLabel = transactionLabel;
    }

    /**
     * Describes the special objects contained in this Parcelable;
     * there are none.
     *
     * @return 0.
     */
	@Override
	public int describeContents() {
		// No file descriptors are among the fields, so there are no special contents to flag.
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
		// The write order here is the wire format. The creator must read the same fields, with the
		// same types, in exactly this order, or every later field is misread.
		outParcel.writeByteArray(aid);
		// Written with writeInt, so the reader must use readInt here, not readByte.
		outParcel.writeInt(appSelectIndicator);
		outParcel.writeByte(onlinePinFlag);
		outParcel.writeByte(floorLimitCheckFlag);
		outParcel.writeByte(termRiskFlag);
		outParcel.writeByte(batchCaptureFlag);
		outParcel.writeByteArray(tacDenial);
		outParcel.writeByteArray(tacOnline);
		outParcel.writeByte(partialSelectFlag);
		outParcel.writeByte(fallbackFlag);
		outParcel.writeByteArray(terminalFloorLimit);
		outParcel.writeByteArray(thresholdValue);
		outParcel.writeByteArray(targetPercent);
		outParcel.writeByteArray(transactionLimit);
		outParcel.writeByte(amountCheckFlag);
		outParcel.writeByteArray(sequenceLimit);
		outParcel.writeByteArray(deviceLimit);
		outParcel.writeByteArray(tacDenialData);
		outParcel.writeByteArray(tacOnlineData);
		outParcel.writeByteArray(tacDefaultData);
		outParcel.writeByteArray(defaultDdol);
		outParcel.writeByte(versionFlag);
		outParcel.writeByteArray(tdol);
		outParcel.writeInt(contactlessLimit);
		outParcel.writeByte(kernelFlag);
        // From here to the end the order must match the creator field for field. A reorder on one
        // side only shifts every later value.
        outParcel.writeByteArray(appVersion);
        outParcel.writeByte(cdaFlag);
        outParcel.writeByteArray(merchantCategory);
        outParcel.writeByteArray(merchantId);
        outParcel.writeByteArray(acquirerId);
        outParcel.writeByteArray(terminalId);
        outParcel.writeByteArray(countryCode);
        outParcel.writeByteArray(currencyCode);
        outParcel.writeByte(pinBypassFlag);
        outParcel.writeByteArray(transactionLabel);
	}

	/**
	 * Raw Creator type. The stub casts the result of createFromParcel to EmvAidPara.
	 */
	public static final Parcelable.Creator CREATOR = new EmvAidParaCreator();
}
