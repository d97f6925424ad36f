/*
 * Stand-in for FlycoDialog's NormalListDialog (com.flyco.dialog.widget), which no registry serves:
 * a dialog with an optional title over a list of strings or an adapter's rows; a tap on a row goes
 * to the item click listener. widthScale sizes it to a share of the screen width.
 */
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class NormalListDialog extends Dialog {
    private final TextView title;
    private final ListView listView;
    private float widthScale = 1f;

    public NormalListDialog(Context context, BaseAdapter adapter) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        title.setPadding(padding, padding, padding, padding);
        listView = new ListView(context);
        listView.setAdapter(adapter);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    public NormalListDialog(Context context, String[] items) {
        this(context, new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
    }

    public NormalListDialog isTitleShow(boolean show) {
        title.setVisibility(show ? TextView.VISIBLE : TextView.GONE);
        return this;
    }

    public NormalListDialog widthScale(float scale) {
        widthScale = scale;
        return this;
    }

    /**
     * Takes the platform AdapterView.OnItemClickListener, whereas FlycoDialog's method takes the
     * library's own OnOperItemClickL listener type.
     */
    public void setOnOperItemClickL(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * widthScale);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
