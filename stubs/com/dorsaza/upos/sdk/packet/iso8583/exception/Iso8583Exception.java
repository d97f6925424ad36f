package com.dorsaza.upos.sdk.packet.iso8583.exception;

import com.dorsaza.upos.sdk.core.base.exception.CoreException;

/** Stand-in for the UPOS SDK exception (missing from the sources) thrown by the ISO 8583 packer. */
public class Iso8583Exception extends CoreException {
    public Iso8583Exception(String message) {
        super(message);
    }
}
