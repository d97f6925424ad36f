/*
 * Sets an EditText to a decimal keyboard and a DecimalInputFilter with two decimal places.
 */
package cn.com.pelribex.cy7.utils;

import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

public class EditTextUtils {
    // 设置只能输入数字和限制小数点两位
    public static void setDecimalInput(EditText et) {
        et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);//设置可输入小数
        // setFilters replaces any filters already on the field.
        et.setFilters(new InputFilter[]{new DecimalInputFilter(2)});
    }
}
