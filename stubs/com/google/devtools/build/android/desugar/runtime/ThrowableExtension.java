/*
 * Stand-in for desugar's runtime helper (com.google.devtools.build.android.desugar.runtime), which
 * the Android build adds to the app and no registry serves: prints a throwable's stack trace.
 */
package com.google.devtools.build.android.desugar.runtime;

import java.io.PrintWriter;

public final class ThrowableExtension {
    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }

    public static void printStackTrace(Throwable throwable, PrintWriter writer) {
        throwable.printStackTrace(writer);
    }
}
