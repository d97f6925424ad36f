/* Stand-in for Android-PickerView's OnTimeSelectChangeListener (no registry serves it): the time as the wheels turn. */
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
