/*
 * Broadcast action and extra key names under a shared prefix.
 */
package com.alipay.mapp.content.model;

public class BroadcastKeys {
    public static String broadcastPrefix = "com.alipay.mapp.content.broadcast.";
    /**
     * Computed once when the class is initialized, so a later change to broadcastPrefix does not
     * update it.
     */
    public static String displayRoundAction = broadcastPrefix + "display.round";

    public static String posTypeKey = "posType";
}
