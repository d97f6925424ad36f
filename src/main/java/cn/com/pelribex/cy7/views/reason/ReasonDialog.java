/*
 * Shows the items as a single-choice list with a remark field under it, in an AlertDialog.
 * Choosing a row rewrites the checked flag on every item, and the confirm handler reads that flag
 * back through selected(). Call the setters before the dialog is created, because onCreateDialog
 * reads title and items only then.
 */
package cn.com.pelribex.cy7.views.reason;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * 原因对话框: pick one of the reasons and add a remark. Confirm hands the picked item and the
 * remark to the listener; with no reason picked it hands nothing over and asks for one.
 */
public class ReasonDialog<T> extends DialogFragment {
    private String title;
    private List<ReasonItem<T>> items = new ArrayList<>();
    private OnReasonSelectedListener<T> listener;

    public ReasonDialog<T> setTitle(String title) {
        this.title = title;
        return this;
    }

    public ReasonDialog<T> setItems(List<ReasonItem<T>> items) {
        // null becomes an empty list. A non-null list is kept by reference, so row clicks write
        // the checked flags into the caller's ReasonItem objects.
        this.items = items == null ? new ArrayList<>() : items;
        return this;
    }

    public ReasonDialog<T> setListener(OnReasonSelectedListener<T> listener) {
        this.listener = listener;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        String[] names = new String[items.size()];
        // -1 leaves no row pre-selected; if several items are flagged, the last flagged index is
        // the one shown as checked.
        int checked = -1;
        for (int i = 0; i < items.size(); i++) {
            names[i] = items.get(i).getName();
            if (items.get(i).isChecked()) {
                checked = i;
            }
        }
        EditText etRemark = new EditText(getContext());
        etRemark.setHint("备注");
        AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setSingleChoiceItems(names, checked, (dialog, which) -> {
                    // Sets true only at the clicked index and false everywhere else, so at most
                    // one item stays checked after any click.
                    for (int i = 0; i < items.size(); i++) {
                        items.get(i).setChecked(i == which);
                    }
                })
                .setView(etRemark)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .create();
        // The positive button exists only once the dialog is shown. Replacing its click listener
        // here takes over the default handler, which would dismiss the dialog, so the dialog stays
        // open when no reason is picked.
        alertDialog.setOnShowListener(d -> alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (selected() == null) {
                Toast.makeText(getContext(), "请选择原因", Toast.LENGTH_SHORT).show();
                return;
            }
            if (listener != null) {
                // The remark is passed as typed and may be an empty string.
                listener.onReasonSelected(selected(), etRemark.getText().toString());
            }
            alertDialog.dismiss();
        }));
        return alertDialog;
    }

    /**
     * Returns the first checked item in list order, or null when none is checked or the list is
     * empty.
     */
    private ReasonItem<T> selected() {
        for (ReasonItem<T> item : items) {
            if (item.isChecked()) {
                return item;
            }
        }
        return null;
    }

    public interface OnReasonSelectedListener<T> {
        void onReasonSelected(ReasonItem<T> item, String text);
    }
}
