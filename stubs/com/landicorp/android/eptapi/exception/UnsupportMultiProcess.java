package com.landicorp.android.eptapi.exception;

/** Stand-in for the Landi device API exception (missing from the sources): the service is used from a second process. */
public class UnsupportMultiProcess extends Exception {
}
