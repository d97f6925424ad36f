package com.dorsaza.upos.sdk.cardslot;

/** Stand-in for the UPOS SDK card slots (missing from the sources). */
public enum CardSlotTypeEnum {
    ICC1, ICC2, ICC3, RF, SWIPE
}
