/*
 * Checked exception whose message says why zipping or uploading feedback failed.
 */
package com.pelribex.logfeedback;

public class LogException extends Exception {

    LogException(String detailMessage) {
        super(detailMessage);
    }
}
