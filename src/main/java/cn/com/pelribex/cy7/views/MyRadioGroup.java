package cn.com.pelribex.cy7.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

/**
 * RadioGroup兼容性版本实现
 */
public class MyRadioGroup extends LinearLayout {
    /**
     * -1 means nothing is selected. isUpdating makes CheckedChangeHandler ignore changes the group
     * makes itself.
     */
    private int checkedId = -1;
    private boolean isUpdating = false;
    private CheckedChangeListener checkedListener;
    private HierarchyChangeForwarder hierarchyForwarder;
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public MyRadioGroup(Context context) {
        super(context);
        // Only the code-built group is forced vertical; from XML the orientation attributes apply.
        setOrientation(VERTICAL);
        setup();
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    private void setup() {
        checkedChangeListener = new CheckedChangeHandler();
        hierarchyForwarder = new HierarchyChangeForwarder();
        // Goes through super because the override below only stores a user delegate.
        super.setOnHierarchyChangeListener(hierarchyForwarder);
    }

    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        // the user listener is delegated to hierarchyForwarder
        hierarchyForwarder.delegate = listener;
    }

    /**
     * Moves the selection without calling checkedListener. isUpdating also keeps the button
     * handlers from reacting. -1 clears the selection; the current id is a no-op.
     */
    public void setCheckWithoutNotif(int checkId) {
        if (checkId == -1 || checkId != checkedId) {
            isUpdating = true;
            if (checkedId != -1) {
                setButtonChecked(checkedId, false);
            }
            if (checkId != -1) {
                setButtonChecked(checkId, true);
            }
            checkedId = checkId;
            isUpdating = false;
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // A child added already checked takes over the selection: the old button is unchecked and
        // the listener is told. If the child holds several checked buttons, the last one wins.
        // This runs before super.addView, so the old id is still found in the tree.
        List<RadioButton> radioButtons = findRadioButtons(child);
        if (radioButtons != null && radioButtons.size() > 0) {
            for (RadioButton radioButton : radioButtons) {
                if (radioButton.isChecked()) {
                    isUpdating = true;
                    if (checkedId != -1) {
                        setButtonChecked(checkedId, false);
                    }
                    isUpdating = false;
                    setCheckedId(radioButton.getId());
                }
            }
        }
        super.addView(child, index, params);
    }

    /**
     * Searches nested ViewGroups depth-first, so buttons need not be direct children. It returns
     * an empty list, never null.
     */
    private List<RadioButton> findRadioButtons(View v) {
        List<RadioButton> radioButtons = new ArrayList<>();
        if (v instanceof RadioButton) {
            radioButtons.add((RadioButton) v);
        } else if (v instanceof ViewGroup) {
            int count = ((ViewGroup) v).getChildCount();
            for (int i = 0; i < count; i++) {
                radioButtons.addAll(findRadioButtons(((ViewGroup) v).getChildAt(i)));
            }
        }
        return radioButtons;
    }

    /**
     * Same selection rules as setCheckWithoutNotif, but checkedListener is called.
     */
    public void checkById(int checkId) {
        if (checkId == -1 || checkId != checkedId) {
            isUpdating = true;
            if (checkedId != -1) {
                setButtonChecked(checkedId, false);
            }
            if (checkId != -1) {
                setButtonChecked(checkId, true);
            }
            isUpdating = false;
            setCheckedId(checkId);
        }
    }

    private void setCheckedId(int checkedId) {
        this.checkedId = checkedId;
        if (checkedListener != null) {
            checkedListener.onCheckedIdChanged(this, this.checkedId);
        }
    }

    /**
     * Ids that are missing or do not belong to a RadioButton are ignored. findViewById also
     * searches nested layouts.
     */
    private void setButtonChecked(int checkId, boolean checked) {
        View view = findViewById(checkId);
        if (view != null && view instanceof RadioButton) {
            ((RadioButton) view).setChecked(checked);
        }
    }

    /**
     * <p>Returns the identifier of the selected radio button in this group.
     * Upon empty selection, the returned value is -1.</p>
     *
     * @return the unique id of the selected radio button in this group
     * @see #checkById(int)
     */
    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    /**
     * <p>Sets the listener to be invoked when the selected radio button
     * changed in this group.</p>
     *
     * @param listener the listener to notify when radio selection changes.
     */
    public void setOnCheckedChangeListener(CheckedChangeListener listener) {
        this.checkedListener = listener;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Params of any other type fail this check, and the framework regenerates them before the
        // child is added.
        return p instanceof LayoutParams;
    }

    @Override
    protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setClassName(MyRadioGroup.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(MyRadioGroup.class.getName());
    }

    /**
     * <p>This set of layout parameters defaults the width and the height of
     * the children to {@link #WRAP_CONTENT} when they are not specified in the
     * XML file. Otherwise, this class ueses the value read from the XML file.</p>
     */
    public static class LayoutParams extends LinearLayout.LayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int w, int h) {
            super(w, h);
        }

        @Override
        protected void setBaseAttributes(TypedArray a, int widthAttr, int heightAttr) {
            if (a.hasValue(widthAttr)) {
                width = a.getLayoutDimension(widthAttr, "layout_width");
            } else {
                width = WRAP_CONTENT;
            }
            if (a.hasValue(heightAttr)) {
                height = a.getLayoutDimension(heightAttr, "layout_height");
            } else {
                height = WRAP_CONTENT;
            }
        }
    }

    /**
     * <p>Interface definition for a callback to be invoked when the checked
     * radio button changed in this group.</p>
     */
    public interface CheckedChangeListener {
        /**
         * <p>Called when the checked radio button has changed. When the
         * selection is cleared, checkedId is -1.</p>
         *
         * @param group     the group in which the checked radio button has changed
         * @param checkedId the unique identifier of the newly checked radio button
         */
        void onCheckedIdChanged(MyRadioGroup group, int checkedId);
    }

    /**
     * Installed on every button in the group. A user tap unchecks the previous selection and
     * records the tapped id.
     */
    private class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (!isUpdating) {
                // Set around the uncheck so that uncheck's own callback does not re-enter this
                // handler.
                isUpdating = true;
                if (checkedId != -1) {
                    setButtonChecked(checkedId, false);
                }
                isUpdating = false;
                int id = buttonView.getId();
                setCheckedId(id);
            }
        }
    }

    /**
     * <p>A pass-through listener acts upon the events and dispatches them
     * to another listener. This allows the group to set its own internal
     * hierarchy change listener without preventing the user to setup his.</p>
     */
    private class HierarchyChangeForwarder implements OnHierarchyChangeListener {
        private OnHierarchyChangeListener delegate;

        @Override
        @SuppressLint("NewApi")
        public void onChildViewAdded(View parent, View child) {
            // Also covers buttons nested inside the added child.
            if (parent == MyRadioGroup.this) {
                List<RadioButton> radioButtons = findRadioButtons(child);
                if (radioButtons != null && radioButtons.size() > 0) {
                    for (RadioButton radioButton : radioButtons) {
                        int id = radioButton.getId();
                        // generates an id if it's missing
                        if (id == View.NO_ID && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            id = View.generateViewId();
                            radioButton.setId(id);
                        }
                        radioButton.setOnCheckedChangeListener(checkedChangeListener);
                    }
                }
            }
            // The user delegate runs after the group has wired the buttons.
            if (delegate != null) {
                delegate.onChildViewAdded(parent, child);
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            if (parent == MyRadioGroup.this) {
                List<RadioButton> radioButtons = findRadioButtons(child);
                if (radioButtons != null && radioButtons.size() > 0) {
                    for (RadioButton radioButton : radioButtons) {
                        // Removed buttons stop changing the group's state.
                        radioButton.setOnCheckedChangeListener(null);
                    }
                }
            }
            if (delegate != null) {
                delegate.onChildViewRemoved(parent, child);
            }
        }
    }
}
