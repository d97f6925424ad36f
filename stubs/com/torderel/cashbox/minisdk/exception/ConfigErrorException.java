package com.torderel.cashbox.minisdk.exception;

/** Stand-in for the cashbox SDK exception (missing from the sources): the app or merchant settings are missing. */
public class ConfigErrorException extends Exception {
    public ConfigErrorException(String message) {
        super(message);
    }
}
