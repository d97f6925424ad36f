package com.dorsaza.upos.sdk.exception;

/** Stand-in for the UPOS SDK exception (missing from the sources): the device service call failed. */
public class CallServiceException extends Exception {
}
