/*
 * Stand-in for Android-PickerView's OptionsPickerView (no registry serves it): one wheel of the
 * given items (shown by toString); confirm hands the chosen index to the select listener.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private NumberPicker wheel;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> items) {
        String[] values = new String[items.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf(items.get(i));
        }
        wheels.removeAllViews();
        wheel = addWheel(values, options.option1, options.cyclic1);
    }

    @Override
    protected void returnData(View submit) {
        if (options.optionsSelectListener != null && wheel != null) {
            options.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, submit);
        }
    }
}
