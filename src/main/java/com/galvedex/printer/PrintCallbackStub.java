/*
 * Callback base type accepted by PrinterHelper's session and print methods.
 */
package com.galvedex.printer;

public abstract class PrintCallbackStub extends PrinterCallback.Stub {
}
