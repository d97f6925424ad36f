// Stands in for the on-screen keyboard library's page-change callback (com.keyboard.lib, not served by any registry).
package com.keyboard.lib.base.config;

/** Told which keyboard page (index into the keyboard xmls) the user switched to. */
public interface OnPositionChangedListener {
    void onPositionChanged(Integer position);
}
