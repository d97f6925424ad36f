package com.dorsaza.upos.sdk;

/** Stand-in for the UPOS SDK marker interface (missing from the sources) that its public classes implement. */
public interface PrinterSdkProvider {
}
