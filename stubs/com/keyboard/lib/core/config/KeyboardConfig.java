// Stands in for the on-screen keyboard library's keyboard settings, core flavour (com.keyboard.lib.core, not served by any registry).
package com.keyboard.lib.core.config;

/** How an attached edit text's on-screen keyboard is laid out. */
public interface KeyboardConfig {
    int getKeyboardType();

    int getOffsetY();

    int getKeySpacing();

    int getPadding();

    boolean isVibrateEnabled();

    int getTheme();
}
