// Stands in for the on-screen keyboard library's keyboard settings (com.keyboard.lib, not served by any registry).
package com.keyboard.lib.base.config;

/** How a registered edit text's on-screen keyboard is laid out. */
public interface KeyboardConfig {
    int keyboardIndex();

    int keyboardAlignStyle();

    int ceilAlignStyle();

    int keyboardHeightPercent();

    boolean extKeyboardHideSystemInput();

    int horizontalGap();
}
