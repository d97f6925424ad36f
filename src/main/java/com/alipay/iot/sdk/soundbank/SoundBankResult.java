/*
 * Marker type for a sound bank query result; declares no members.
 */
package com.alipay.iot.sdk.soundbank;

public interface SoundBankResult {
}
