package cn.com.pelribex.cy7.views;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The 6-digit payment password box of the member card dialogs (PasswordDialog): a numeric password
 * field of at most 6 characters. Written from its callers: getPassWord.
 */
public class PasswordInputView extends EditText {

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
    }

    /** The typed password, "" when empty. */
    public String getPassWord() {
        return getText() == null ? "" : getText().toString();
    }
}
