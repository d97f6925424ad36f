package com.ant.phone.xmedia.params;

// Stand-in for Ant's vision engine (xmedia; not rebuilt here): a result code.
public class ErrorInfo {
    public int mCode;
    public String mMessage;

    public ErrorInfo(int code, String message) {
        mCode = code;
        mMessage = message;
    }
}
