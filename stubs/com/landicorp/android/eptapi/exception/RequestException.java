package com.landicorp.android.eptapi.exception;

/** Stand-in for the Landi device API exception (missing from the sources): a device request could not be made. */
public class RequestException extends Exception {
    public RequestException(String message) {
        super(message);
    }
}
