/*
 * Shows four text values of a fee-plan change dialog from a FeePlanChangeViewModel and exposes the
 * dialog's other views as fields for the caller. The model's startTime, endTime, showTime and
 * chargePlanName are ObservableField<String> objects. executeBindings subscribes to each of them
 * through updateRegistration slots 0 to 3, so a later set on one reaches onFieldChange and sets
 * that field's dirty bit. Bits 0 to 3 stand for those fields, bit 4 for a new model from setModel
 * and bit 5 for a full rebind. Each text view is rewritten only when its field's bit, or bit 4 or
 * 5, is set. The binding must be created through inflate or bind, which check the root's layout
 * tag first.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.settle.serve.FeePlanChangeViewModel;

public class DialogFeePlanChangeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    // views with ids but no bindings, mapped to their binding index
    static {
        // Slots 1 to 4 are absent from this map. The constructor reads the four bound text views
        // from those slots of the same array, and slot 0 is the root container.
        viewsWithIds.put(R.id.textView46, 5);
        viewsWithIds.put(R.id.view12, 6);
        viewsWithIds.put(R.id.textView47, 7);
        viewsWithIds.put(R.id.imageView100, 8);
        viewsWithIds.put(R.id.textView49, 9);
        viewsWithIds.put(R.id.tv_start_pre, 10);
        viewsWithIds.put(R.id.imageView12, 11);
        viewsWithIds.put(R.id.tv_end_pre, 12);
        viewsWithIds.put(R.id.imageView13, 13);
        viewsWithIds.put(R.id.textView52, 14);
        viewsWithIds.put(R.id.radioGroup1, 15);
        viewsWithIds.put(R.id.rb_1_1, 16);
        viewsWithIds.put(R.id.rb_1_2, 17);
        viewsWithIds.put(R.id.radioGroup2, 18);
        viewsWithIds.put(R.id.rb_2_1, 19);
        viewsWithIds.put(R.id.rb_2_2, 20);
        viewsWithIds.put(R.id.divider1, 21);
        viewsWithIds.put(R.id.group_bottom, 22);
        viewsWithIds.put(R.id.btn_cancel, 23);
        viewsWithIds.put(R.id.btn_confirm, 24);
    }

    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final View dividerView;
    @NonNull
    public final LinearLayoutCompat groupBottom;
    @NonNull
    public final ImageView imageView100;
    @NonNull
    public final ImageView imageView12;
    @NonNull
    public final ImageView imageView13;
    @NonNull
    public final RadioGroup radioGroup1;
    @NonNull
    public final RadioGroup radioGroup2;
    @NonNull
    public final AppCompatRadioButton rb11;
    @NonNull
    public final AppCompatRadioButton rb12;
    @NonNull
    public final RadioButton rb21;
    @NonNull
    public final RadioButton rb22;
    @NonNull
    public final TextView textView46;
    @NonNull
    public final TextView textView47;
    @NonNull
    public final TextView textView49;
    @NonNull
    public final TextView textView52;
    @NonNull
    public final TextView tvFeeValue2;
    @NonNull
    public final TextView tvEndPre;
    @NonNull
    public final TextView tvFeeValue1;
    @NonNull
    public final TextView tvPlanName;
    @NonNull
    public final TextView tvStartPre;
    @NonNull
    public final TextView tvFeeValue0;
    @NonNull
    public final View view12;
    // variables
    @Nullable
    private FeePlanChangeViewModel viewModel;

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows this to the full-rebind
     * bit 0x20 before any bind pass.
     */
    private long dirtyFlags = -1;

    public DialogFeePlanChangeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observable slots, matching local field ids 0 to 3 in
        // onFieldChange and in the updateRegistration calls.
        super(bindingComponent, root, 4);
        // 25 slots: the root at 0, the bound text views at 1 to 4 and the id views at 5 to 24.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, includes, viewsWithIds);
        this.btnCancel = (TextView) bindings[23];
        this.btnConfirm = (TextView) bindings[24];
        this.container = (ConstraintLayout) bindings[0];
        // Only the root and the four bound text views have their tags cleared; the id-only views
        // keep theirs.
        this.container.setTag(null);
        this.dividerView = (View) bindings[21];
        this.groupBottom = (LinearLayoutCompat) bindings[22];
        this.imageView100 = (ImageView) bindings[8];
        this.imageView12 = (ImageView) bindings[11];
        this.imageView13 = (ImageView) bindings[13];
        this.radioGroup1 = (RadioGroup) bindings[15];
        this.radioGroup2 = (RadioGroup) bindings[18];
        this.rb11 = (AppCompatRadioButton) bindings[16];
        this.rb12 = (AppCompatRadioButton) bindings[17];
        this.rb21 = (RadioButton) bindings[19];
        this.rb22 = (RadioButton) bindings[20];
        this.textView46 = (TextView) bindings[5];
        this.textView47 = (TextView) bindings[7];
        this.textView49 = (TextView) bindings[9];
        this.textView52 = (TextView) bindings[14];
        this.tvFeeValue2 = (TextView) bindings[2];
        this.tvFeeValue2.setTag(null);
        this.tvEndPre = (TextView) bindings[12];
        this.tvFeeValue1 = (TextView) bindings[4];
        this.tvFeeValue1.setTag(null);
        this.tvPlanName = (TextView) bindings[1];
        this.tvPlanName.setTag(null);
        this.tvStartPre = (TextView) bindings[10];
        this.tvFeeValue0 = (TextView) bindings[3];
        this.tvFeeValue0.setTag(null);
        this.view12 = (View) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR, so any pending field bits are dropped. This loses nothing
            // because 0x20 lies inside every mask that executeBindings tests.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than BR.model leaves the current model untouched and makes the method
        // return false.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setModel((FeePlanChangeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable FeePlanChangeViewModel model) {
        // The model is stored before the bit is set, so a pass started by requestRebind reads the
        // new model. Bit 0x10 falls inside all four field masks, so every text view is refreshed
        // from it.
        this.viewModel = model;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings: 0 is
        // startTime, 1 endTime, 2 showTime and 3 chargePlanName. A true result tells the base
        // class that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeField0((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeField1((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeField2((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeField3((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeField0(ObservableField<String> Field, int fieldId) {
        // Only BR._all means the whole value changed; other ids are ignored and return false.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as onChangeField0, applied to bit 0x2 for endTime. The next two methods do the
     * same with 0x4 for showTime and 0x8 for chargePlanName.
     */
    private boolean onChangeField1(ObservableField<String> Field, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField2(ObservableField<String> Field, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField3(ObservableField<String> Field, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public FeePlanChangeViewModel getModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A field change that arrives while views
        // are being written therefore sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String textFieldGet = null;
        String textFieldGet1 = null;
        String textFieldGet2 = null;
        String textFieldGet3 = null;
        // Reading the model once keeps all four values of this pass from one model object.
        FeePlanChangeViewModel model = this.viewModel;

        // 0x3f covers all six bits, so this block runs whenever anything is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Each mask is the field's own bit plus 0x10 and 0x20. For example, a change to
            // endTime alone leaves the flags at 0x2; 0x31 & 0x2 is 0, so this block is skipped
            // while the 0x32 block runs.
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<String> startTime = null;
                if (model != null) {
                    // read model.startTime
                    startTime = model.getStartTime();
                }
                // Registering even when startTime is null drops any listener left on slot 0 from
                // an earlier model. With a null model the value stays null and tvFeeValue0 is
                // given null text below.
                updateRegistration(0, startTime);
                if (startTime != null) {
                    textFieldGet = startTime.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<String> endTime = null;
                if (model != null) {
                    // read model.endTime
                    endTime = model.getEndTime();
                }
                updateRegistration(1, endTime);
                if (endTime != null) {
                    textFieldGet1 = endTime.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<String> showTime = null;
                if (model != null) {
                    // read model.showTime
                    showTime = model.getShowTime();
                }
                updateRegistration(2, showTime);
                if (showTime != null) {
                    textFieldGet2 = showTime.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<String> chargePlanName = null;
                if (model != null) {
                    // read model.chargePlanName
                    chargePlanName = model.getChargePlanName();
                }
                updateRegistration(3, chargePlanName);
                if (chargePlanName != null) {
                    textFieldGet3 = chargePlanName.get();
                }
            }
        }
        // The setText calls use the same masks as the reads above, so a view is written only in a
        // pass that also read its value.
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.tvFeeValue2, textFieldGet2);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.tvFeeValue1, textFieldGet1);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // chargePlanName goes to tvPlanName and startTime to tvFeeValue0.
            TextViewBindingAdapter.setText(this.tvPlanName, textFieldGet3);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.tvFeeValue0, textFieldGet);
        }
    }

    /* flag mapping
        flag 0 (0x1L): model.startTime
        flag 1 (0x2L): model.endTime
        flag 2 (0x4L): model.showTime
        flag 3 (0x8L): model.chargePlanName
        flag 4 (0x10L): model
        flag 5 (0x20L): null
    flag mapping end*/
    @NonNull
    public static DialogFeePlanChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static DialogFeePlanChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and is not attached, so the caller must place the
        // returned root view itself.
        return bind(inflater.inflate(R.layout.dialog_fee_plan_change, null, false), bindingComponent);
    }


    @NonNull
    public static DialogFeePlanChangeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag differs from this exact layout marker, including a null tag, causes a
        // RuntimeException and no binding is built.
        if (!"layout/dialog_fee_plan_change_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogFeePlanChangeBinding(bindingComponent, view);
    }
}
