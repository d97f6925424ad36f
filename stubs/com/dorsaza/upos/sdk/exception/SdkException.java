package com.dorsaza.upos.sdk.exception;

/** Stand-in for the UPOS SDK exception (missing from the sources): a call made in the wrong state or with bad arguments. */
public class SdkException extends Exception {
}
