/*
 * A compound row that inflates layout_drawer_item into itself and fills its label and icon from
 * the drawerText and drawerIcon XML attributes. The constructors chain to the three-argument one.
 * That constructor must inflate the child views before reading the attributes, because the
 * attribute step writes into those views.
 */
package cn.com.pelribex.cy7.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;

public class LeftDrawer extends LinearLayout {
    private String text;
    /**
     * -1 means no icon, and the layout's own image stays.
     */
    private int iconResId = -1;
    private TextView infoView;
    private ImageView iconView;

    public LeftDrawer(Context context) {
        this(context, null);
    }

    public LeftDrawer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeftDrawer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        final TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.LeftDrawer);
        if (array.hasValue(R.styleable.LeftDrawer_drawerText)) {
            text = array.getString(R.styleable.LeftDrawer_drawerText);
        }
        if (array.hasValue(R.styleable.LeftDrawer_drawerIcon)) {
            iconResId = array.getResourceId(R.styleable.LeftDrawer_drawerIcon, -1);
        }
        if (iconResId != -1) {
            iconView.setImageResource(iconResId);
        }
        // When drawerText is absent, text is null and the label is cleared.
        infoView.setText(text);
        // Returns the TypedArray to the pool once both attributes have been read.
        array.recycle();
    }

    private void initViews() {
        View root = inflate(getContext(), R.layout.layout_drawer_item, this);
        infoView = root.findViewById(R.id.tv_item_info);
        iconView = root.findViewById(R.id.iv_save_code);
    }

    /**
     * Changes only the shown label; the text field keeps the value read from XML.
     */
    public void setText(String text) {
        infoView.setText(text);
    }
}
