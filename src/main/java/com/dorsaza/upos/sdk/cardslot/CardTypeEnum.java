/*
 * Lists the card types a read can request, each with a string that toString returns; each constant
 * uses its own name except INDUSTRYCARD, which takes IccCardTypes.TYPE_INDUSTRYCARD.
 */
package com.dorsaza.upos.sdk.cardslot;

import com.dorsaza.upos.sdk.PrinterSdkProvider;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardTypes;

public enum CardTypeEnum implements PrinterSdkProvider {
	MAG_CARD(
			"MAG_CARD"), AT24CXX("AT24CXX"), AT88SC102("AT88SC102"), AT88SC1604("AT88SC1604"), AT88SC1608("AT88SC1608"), CPUCARD("CPUCARD"), SLE44X2("SLE44X2"), SLE44X8("SLE44X8"), M1CARD("M1CARD"), FELICA("FELICA"), INDUSTRYCARD(IccCardTypes.TYPE_INDUSTRYCARD), FALL_BACK("FALL_BACK");

	private String mType;

	private CardTypeEnum(String type) {
		this.mType = type;
	}

	@Override
	public String toString() {
		return this.mType;
	}
}
