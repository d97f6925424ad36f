/*
 * An EditText for money amounts that shows a numeric keyboard with a decimal point and uses a
 * watcher to keep at most two digits after the first decimal point.
 */
package cn.com.pelribex.cy7.views;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;

import cn.com.pelribex.cy7.utils.SimpleTextWatcher;

public class MoneyEditText extends AppCompatEditText {

    public MoneyEditText(Context context) {
        this(context, null);
    }

    public MoneyEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoneyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configureInput();
    }

    private void configureInput() {
        setFocusableInTouchMode(true);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // 删除多余输入的字（不会显示出来）
                String editAble = editable.toString();
                int dotIndex = editAble.indexOf(".");
                // Counts the digits after the first ".". For "1.234", dotIndex is 1 and the length
                // is 5, so 5-1-1 = 3 > 2, and delete(4, 5) leaves "1.23". Each deletion edits the
                // text again and re-runs this watcher, so longer tails shrink one character at a
                // time.
                if (dotIndex >= 0 && editAble.length() - dotIndex - 1 > 2) {
                    editable.delete(dotIndex + 3, dotIndex + 4);
                }
            }
        });
    }
}
