/*
 * Stand-in for Android-PickerView's TimePickerView (no registry serves it): one wheel for each of
 * year, month, day, hour, minute and second that the type turns on, starting at the set date and
 * kept within the set range; confirm hands the chosen time to the select listener.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
    private final int firstYear;

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar start = options.date != null ? options.date : Calendar.getInstance();
        firstYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : start.get(Calendar.YEAR) - 100;
        int lastYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : start.get(Calendar.YEAR) + 100;
        // The month wheel always lists 1 to 12 and the day wheel 1 to 31; the library shrinks the
        // day wheel to the month's length and trims months and days in the range's first and last
        // years, whereas here the day and the whole time are clamped only when selected() reads
        // them.
        int[] min = {firstYear, 1, 1, 0, 0, 0};
        int[] max = {lastYear, 12, 31, 23, 59, 59};
        NumberPicker.OnValueChangeListener changed = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (TimePickerView.this.options.timeSelectChangeListener != null) {
                    TimePickerView.this.options.timeSelectChangeListener.onTimeSelectChanged(selected().getTime());
                }
            }
        };
        for (int i = 0; i < FIELDS.length; i++) {
            if (i < options.type.length && options.type[i]) {
                String[] values = new String[max[i] - min[i] + 1];
                for (int v = 0; v < values.length; v++) {
                    values[v] = String.valueOf(min[i] + v);
                }
                int value = start.get(FIELDS[i]) + (i == 1 ? 1 : 0);
                pickers[i] = addWheel(values, value - min[i], options.cyclic);
                pickers[i].setOnValueChangedListener(changed);
            }
        }
    }

    private Calendar selected() {
        Calendar calendar = (Calendar) (options.date != null ? options.date.clone() : Calendar.getInstance());
        calendar.set(Calendar.MILLISECOND, 0);
        int day = pickers[2] != null ? pickers[2].getValue() + 1 : calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        if (pickers[0] != null) {
            calendar.set(Calendar.YEAR, firstYear + pickers[0].getValue());
        }
        if (pickers[1] != null) {
            calendar.set(Calendar.MONTH, pickers[1].getValue());
        }
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        for (int i = 3; i < FIELDS.length; i++) {
            if (pickers[i] != null) {
                calendar.set(FIELDS[i], pickers[i].getValue());
            }
        }
        if (options.startDate != null && calendar.before(options.startDate)) {
            return (Calendar) options.startDate.clone();
        }
        if (options.endDate != null && calendar.after(options.endDate)) {
            return (Calendar) options.endDate.clone();
        }
        return calendar;
    }

    @Override
    protected void returnData(View submit) {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(selected().getTime(), submit);
        }
    }
}
