// Stands in for the on-screen keyboard library's layout settings (com.softkeyboard.lib, the version
// PartSearchFragment is written against; not served by any registry).
package com.softkeyboard.lib.core.config;

/** How the on-screen keyboard attached to an edit text is placed. */
public interface KeyboardConfig {
    int getTopMargin();

    int getLeftMargin();

    int getColumnCount();

    int getSpacing();

    boolean isShowPreview();

    /** The keyboard page (index into the keyboard xmls) to open at. */
    int savedPosition();
}
