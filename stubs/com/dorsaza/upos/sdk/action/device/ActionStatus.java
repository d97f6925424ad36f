package com.dorsaza.upos.sdk.action.device;

/** Stand-in for the UPOS SDK login states of MainAction (missing from the sources). */
public enum ActionStatus {
    LOGINING, LOGINED, LOGOUTING, LOGOUTED
}
