package com.dalsalin.pay.sdk.protocol;

/** Stand-in for the payment app protocol settlement total of one transaction type (missing from the sources). */
public class TransTotalInfo {
}
