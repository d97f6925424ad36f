/*
 * Builds a message dialog entirely in code. onCreateView lays out the icon, title, message and a
 * button row, addButtons fills the row, and bindViews copies the stored fields into the views.
 * Each setter stores a field and calls bindViews, which does nothing until the views exist; values
 * set before show are therefore applied at creation, and values set later update the shown dialog.
 * Buttons are wired through onButton, which runs the listener and then dismisses. Subclasses add
 * buttons by overriding addButtons and extend bindViews for their own fields.
 */
package cn.com.pelribex.cy7.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 确认对话框: a message with one confirm button. Each button runs its listener, then closes the
 * dialog. Setters may be called before or after show.
 */
public class ConfirmDialog extends DialogFragment {
    private CharSequence message;
    private String title;
    private int iconRes;
    /**
     * True from show until dismissal. It blocks a second add while the first transaction is still
     * pending and isAdded is not yet true.
     */
    private boolean showPending;
    private boolean centerMessage = true;
    private String confirmText = "确定";
    private View.OnClickListener confirmListener;

    private ImageView ivIcon;
    private TextView tvTitle;
    private TextView tvMessage;
    /**
     * Created in addButtons and protected so that subclasses can reach it.
     */
    protected Button btnConfirm;

    public static ConfirmDialog newInstance() {
        return new ConfirmDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the platform title bar; tvTitle draws the title instead.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Back presses and outside touches do not close the dialog, so it closes only through a
        // button or a caller's dismiss.
        setCancelable(false);
        Context context = inflater.getContext();
        // 20dp converted to pixels, for example 60 at density 3.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);
        ivIcon = new ImageView(context);
        root.addView(ivIcon);
        tvTitle = new TextView(context);
        tvTitle.setTextSize(18);
        root.addView(tvTitle);
        tvMessage = new TextView(context);
        tvMessage.setTextSize(16);
        tvMessage.setPadding(0, padding, 0, padding);
        root.addView(tvMessage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = new LinearLayout(context);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Buttons must exist before bindViews runs, because bindViews writes to btnConfirm and
        // subclasses write to their own buttons.
        addButtons(buttons);
        bindViews();
        return root;
    }

    protected void addButtons(LinearLayout buttons) {
        btnConfirm = addButton(buttons, v -> onButton(confirmListener, v));
    }

    protected Button addButton(LinearLayout buttons, View.OnClickListener listener) {
        Button button = new Button(buttons.getContext());
        button.setOnClickListener(listener);
        // A weight of 1 lets the buttons share the row equally when a subclass makes the row
        // horizontal.
        buttons.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    protected void onButton(View.OnClickListener listener, View v) {
        if (listener != null) {
            listener.onClick(v);
        }
        // Dismissing with state loss allowed means a click that arrives after the activity has
        // saved its state does not throw.
        dismissAllowingStateLoss();
    }

    protected void bindViews() {
        // tvMessage stays null until onCreateView runs, so a setter called before show only stores
        // its value.
        if (tvMessage == null) {
            return;
        }
        ivIcon.setVisibility(iconRes == 0 ? View.GONE : View.VISIBLE);
        if (iconRes != 0) {
            ivIcon.setImageResource(iconRes);
        }
        // An empty title hides the title view, just as an iconRes of 0 hides the icon.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvTitle.setText(title);
        tvMessage.setText(message);
        tvMessage.setGravity(centerMessage ? Gravity.CENTER : Gravity.START);
        btnConfirm.setText(confirmText);
    }

    /**
     * Adds the dialog only when it is not shown or about to be shown already, so a shared instance
     * can be shown again without being added twice; the commit allows state loss.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        // The tag lookup also refuses when another fragment already holds the same tag.
        if (showPending || isAdded() || manager.findFragmentByTag(tag) != null) {
            return;
        }
        // Set before the commit because the transaction runs later, and a second show in the
        // meantime must see the flag.
        showPending = true;
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clearing the flag lets the same instance be shown again.
        showPending = false;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
        bindViews();
    }

    public void setTitle(String title) {
        this.title = title;
        bindViews();
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
        bindViews();
    }

    public void setCenterMessage(boolean centerMessage) {
        this.centerMessage = centerMessage;
        bindViews();
    }

    /**
     * Null or empty keeps the current label.
     */
    public void setConfirmText(String confirmText) {
        if (!TextUtils.isEmpty(confirmText)) {
            this.confirmText = confirmText;
        }
        bindViews();
    }

    /**
     * No bindViews call is needed, because the click lambda reads this field at click time; a
     * change therefore takes effect even while the dialog is shown.
     */
    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    // The confirm listener under the name the Kotlin screens set it (onConfirmListener).
    public void setOnConfirmListener(View.OnClickListener confirmListener) { setConfirmListener(confirmListener); }
}
