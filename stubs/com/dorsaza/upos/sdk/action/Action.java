package com.dorsaza.upos.sdk.action;

import com.dorsaza.upos.sdk.exception.CallServiceException;

/** Stand-in for the UPOS SDK base of its actions (missing from the sources): one device call, its result kept in mRet. */
public abstract class Action {
    protected Object mRet;

    public abstract void execute(String param) throws CallServiceException;

    public Object getRet() {
        return mRet;
    }
}
