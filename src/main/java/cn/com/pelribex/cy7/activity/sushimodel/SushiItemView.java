/*
 * Builds one quantity-entry row for an item. It shows the item's name and unit, hands its number
 * display to the shared keypad, and writes each valid entry back into the item's quantity. Once
 * the entry reaches two characters, it asks the focus listener to move on to the row at index + 1.
 */
package cn.com.pelribex.cy7.activity.sushimodel;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.bean.RightItemBean;
import cn.com.pelribex.cy7.utils.BigDecimalUtils;
import cn.com.pelribex.cy7.views.AutoTextView;
import cn.com.pelribex.cy7.views.numkeyboard.NumKeyDisplayView;
import cn.com.pelribex.cy7.views.numkeyboard.NumKeyboardView;

public class SushiItemView extends LinearLayout {
    private RightItemBean item;
    private LinearLayout itemLayout;
    private int index;
    private OnFocusNextListener focusNextListener;
    public NumKeyDisplayView numKeyDisplay;

    /**
     * This overloads rather than overrides View's method of the same name, because the parameter
     * type differs; it only stores the listener that the text watcher calls.
     */
    public void setOnFocusChangeListener(OnFocusNextListener focusNextListener){
        this.focusNextListener = focusNextListener;
    }

    public SushiItemView(Context context, int index, RightItemBean item, NumKeyboardView keyboardView) {
        super(context);
        this.index = index;
        this.item = item;
        // Inflation must run before setText, because setText looks up the inflated child views.
        inflateLayout(context);
        setText(keyboardView);
    }

    public void inflateLayout(Context context) {
        // When a root is given, inflate attaches the layout to this view and returns that root, so
        // itemLayout ends up as this view itself.
        itemLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_sushi, this);
    }

    public void setText(NumKeyboardView keyboardView) {
        AutoTextView tvAutoTextView = (AutoTextView) itemLayout.findViewById(R.id.tv_name);
        TextView tvUnit = (TextView) itemLayout.findViewById(R.id.tv_unit);
        tvAutoTextView.setText(item.getName());
        tvUnit.setText(item.getUnitName());
        numKeyDisplay = (NumKeyDisplayView) itemLayout.findViewById(R.id.numkey_display);
        // The keypad receives a one-element array holding only this row's display.
        keyboardView.setDisplayViews(new NumKeyDisplayView[]{numKeyDisplay});
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change that parses is stored right away, so the item always holds the
                // latest valid entry.
                if (BigDecimalUtils.isFloat(s.toString())) {
                    item.setQty(Double.parseDouble(s.toString()));
                        // two or more characters entered: move focus to the next item
                        if(s.length() >= 2 && focusNextListener != null){
                            focusNextListener.onFocusNext(index + 1);
                        }
                }else{
                    // Text that isFloat rejects resets the quantity to 0 instead of keeping the
                    // previous value.
                    item.setQty(0d);
                    Log.i("dev", "onTextChanged: ");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        numKeyDisplay.addTextChangedListener(textWatcher);
    }

    public RightItemBean getRightItemBean() {
        return item;
    }
}
