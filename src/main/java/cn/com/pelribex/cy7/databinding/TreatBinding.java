/*
 * Binds a form with two edit fields, etAmount and etNote, two labels, and views that are only
 * looked up: the back button, the commit button, a hint and a reason list. A TreatViewModel
 * supplies four ObservableField<String> values, watched as local fields 0 to 3: amount text goes
 * to tvLabelB, input pay to etAmount, remark to etNote and pay way name to tvLabelA. The inverse
 * listeners give two-way binding by copying edited text back into input pay and remark. Every
 * change only sets bits in mDirtyFlags, and executeBindings later reads and clears them under the
 * lock, updating just the affected views.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.settle.pay.treat.TreatViewModel;

public class TreatBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Only views without data expressions get an id entry. The five bound views, slots 0 to 4, are
     * found by their binding tags, which the constructor then clears with setTag(null).
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final EditText etAmount;
    public final EditText etNote;
    public final ImageView ivBack;
    private InverseBindingListener inputAChangedListener;
    private InverseBindingListener inputBChangedListener;
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout llTop;
    public final RecyclerView rvTreatReason;
    private TreatViewModel viewModel;
    public final TextView tvCommit;
    public final TextView tvHint;
    @NonNull
    private final TextView tvLabelA;
    @NonNull
    private final TextView tvLabelB;

    static {
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.tv_commit, 6);
        // The hint TextView is found under id textView22 and stored from slot 7 as tvHint.
        sViewsWithIds.put(R.id.textView22, 7);
        sViewsWithIds.put(R.id.rv_treat_reason, 8);
    }

    public TreatBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four observed local fields, one for each ObservableField read in
        // executeBindings.
        super(bindingComponent, root, 4);
        this.inputAChangedListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Fired by the text watcher on etAmount. It reads the current text and pushes it
                // into the view model's input pay field, and does nothing if the model or the
                // field is null.
                String inputAandroidTextAttrChanged = TextViewBindingAdapter.getTextString(TreatBinding.this.etAmount);
                TreatViewModel viewModel = TreatBinding.this.viewModel;
                boolean viewmodelNotNull = viewModel != null;
                if (viewmodelNotNull) {
                    ObservableField<String> inputA = viewModel.getInputPay();
                    boolean viewmodelInputAJavaLangObjectNull = inputA != null;
                    if (viewmodelInputAJavaLangObjectNull) {
                        // Setting the field notifies local field 1. That sets bit 2 and schedules
                        // a rebind that writes the value back into etAmount.
                        inputA.set(inputAandroidTextAttrChanged);
                    }
                }
            }
        };
        this.inputBChangedListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // The same round trip applies to etNote and the remark field, which is watched as
                // local field 2 and dirties bit 4.
                String inputBandroidTextAttrChanged = TextViewBindingAdapter.getTextString(TreatBinding.this.etNote);
                TreatViewModel viewModel = TreatBinding.this.viewModel;
                boolean viewmodelNotNull = viewModel != null;
                if (viewmodelNotNull) {
                    ObservableField<String> inputB = viewModel.getRemark();
                    boolean viewmodelInputBJavaLangObjectNull = inputB != null;
                    if (viewmodelInputBJavaLangObjectNull) {
                        inputB.set(inputBandroidTextAttrChanged);
                    }
                }
            }
        };
        // Nine slots: 0 is the root, 1 and 2 are the labels, 3 and 4 are the edit fields, and 5 to
        // 8 are the views with ids.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.etAmount = (EditText) bindings[3];
        this.etAmount.setTag(null);
        this.etNote = (EditText) bindings[4];
        this.etNote.setTag(null);
        this.ivBack = (ImageView) bindings[5];
        this.llTop = (LinearLayout) bindings[0];
        this.llTop.setTag(null);
        this.tvLabelA = (TextView) bindings[1];
        this.tvLabelA.setTag(null);
        this.tvLabelB = (TextView) bindings[2];
        this.tvLabelB.setTag(null);
        this.rvTreatReason = (RecyclerView) bindings[8];
        this.tvHint = (TextView) bindings[7];
        this.tvCommit = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 alone is part of every mask tested in executeBindings (49, 50, 52, 56). So a
            // full invalidation re-reads each field and attaches the text watchers.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((TreatViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TreatViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 16 is also in every field mask, so a new view model causes all four fields to be
            // re-read and re-registered.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The index matches the updateRegistration slot used in executeBindings, so each
        // ObservableField dirties only the views it feeds.
        switch (localFieldId) {
            case 0:
                return onFieldAChanged((ObservableField) object, fieldId);
            case 1:
                return onFieldBChanged((ObservableField) object, fieldId);
            case 2:
                return onFieldCChanged((ObservableField) object, fieldId);
            case 3:
                return onFieldDChanged((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onFieldAChanged(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case cn.com.pelribex.cy7.BR._all:
                synchronized (this) {
                    // Only whole-value changes (_all), which ObservableField.set raises, are acted
                    // on. Any other id returns false and triggers no rebind. Bit 1 dirties the
                    // amount-text field that feeds tvLabelB.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onFieldBChanged(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case cn.com.pelribex.cy7.BR._all:
                synchronized (this) {
                    // Bit 2 dirties the input pay field that feeds etAmount.
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onFieldCChanged(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case cn.com.pelribex.cy7.BR._all:
                synchronized (this) {
                    // Bit 4 dirties the remark field that feeds etNote.
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onFieldDChanged(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case cn.com.pelribex.cy7.BR._all:
                synchronized (this) {
                    // Bit 8 dirties the pay way name field that feeds tvLabelA.
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    @Nullable
    public TreatViewModel getViewModel() {
        return viewModel;
    }

    // Dirty bits 0-3: observed fields, bit 4: view model, bit 5: full rebind
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String labelBText = null;
        String amountText = null;
        String noteText = null;
        String labelAText = null;
        TreatViewModel viewModel = this.viewModel;
        // 63 is the union of all six bits, so any dirty state enters this block.
        if ((63 & dirtyFlags) != 0) {
            // Example: if only the amount-text field fired, the flags are 1. Then 1 & 49 is 1, but
            // 1 & 50, 1 & 52 and 1 & 56 are all 0, so only tvLabelB is re-read and set.
            if ((dirtyFlags & 49) != 0) {
                ObservableField<String> labelB = null;
                if (viewModel != null) {
                    labelB = viewModel.getAmountText();
                }
                // Re-registering slot 0 with the current field moves the listener off any field
                // taken from an earlier view model. Passing null just removes it.
                updateRegistration(0, labelB);
                if (labelB != null) {
                    labelBText = labelB.get();
                }
            }
            if ((dirtyFlags & 50) != 0) {
                ObservableField<String> amount = null;
                if (viewModel != null) {
                    amount = viewModel.getInputPay();
                }
                updateRegistration(1, amount);
                if (amount != null) {
                    amountText = amount.get();
                }
            }
            if ((dirtyFlags & 52) != 0) {
                ObservableField<String> note = null;
                if (viewModel != null) {
                    note = viewModel.getRemark();
                }
                updateRegistration(2, note);
                if (note != null) {
                    noteText = note.get();
                }
            }
            if ((dirtyFlags & 56) != 0) {
                ObservableField<String> labelA = null;
                if (viewModel != null) {
                    labelA = viewModel.getPayWayName();
                }
                updateRegistration(3, labelA);
                if (labelA != null) {
                    labelAText = labelA.get();
                }
            }
        }
        // Each view update uses the same mask as the read that produced its value, so a view is
        // set only when its value was refreshed. A null model or field writes null text.
        if ((50 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.etAmount, amountText);
        }
        // The listener objects never change, so the watchers are attached only on full
        // invalidation, not on every rebind.
        if ((32 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etAmount, null, null, null, this.inputAChangedListener);
            TextViewBindingAdapter.setTextWatcher(this.etNote, null, null, null, this.inputBChangedListener);
        }
        if ((52 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.etNote, noteText);
        }
        if ((56 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvLabelA, labelAText);
        }
        if ((dirtyFlags & 49) != 0) {
            TextViewBindingAdapter.setText(this.tvLabelB, labelBText);
        }
    }
}
