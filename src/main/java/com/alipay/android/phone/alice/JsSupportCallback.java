/*
 * Empty marker interface; AliceManager holds an implementation only through a weak reference.
 */
package com.alipay.android.phone.alice;

public interface JsSupportCallback {
}
