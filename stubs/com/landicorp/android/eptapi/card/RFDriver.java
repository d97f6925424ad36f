package com.landicorp.android.eptapi.card;

/** Stand-in for the Landi contactless card driver (missing from the sources). */
public class RFDriver {
}
