// Stands in for the on-screen keyboard widget's keyboard settings (com.keyboard.widget, not served by any registry).
package com.keyboard.widget.base.config;

/** Which keyboard page a bound edit text opens on and how it may be switched. */
public interface KeyboardConfig {
    int getCurrentKeyboardIndex();

    int getDefaultKeyboardIndex();

    int getKeyboardCount();

    int getMaxLength();

    boolean isSwitchable();

    int getOffset();
}
