package com.dorsaza.upos.sdk.action.card;

/** Stand-in for the UPOS SDK read-card progress states (missing from the sources). */
public enum ListenerState {
    START_ACTION, START_LISTENER, LISTENED
}
