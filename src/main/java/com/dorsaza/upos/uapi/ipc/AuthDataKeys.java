/*
 * Defines one shared string constant, authData, with the value AUTHDATA.
 */
package com.dorsaza.upos.uapi.ipc;

public class AuthDataKeys {
    public static final String authData = "AUTHDATA";

}
