/*
 * Unchecked exception carrying no message or cause.
 */
package com.alipay.mapp.content.loop.exception;

public class LoopAdException extends RuntimeException {

    public LoopAdException() {
        super();
    }
}
