package com.landicorp.android.eptapi.exception;

/** Stand-in for the Landi device API exception (missing from the sources): the device service is logged in already. */
public class ReloginException extends Exception {
}
