package com.dorsaza.upos.sdk.core.base.exception;

/** Stand-in for the UPOS SDK exception (missing from the sources) thrown by packet codecs. */
public class CoreException extends Exception {
    public CoreException(String message) {
        super(message);
    }
}
