/*
 * Binds a ServingDetailViewModel's qty field both ways to numberText, and exposes a commit button,
 * a list and a label that the layout names by id. Setting the model marks bit 0x2, a change
 * reported by qty marks 0x1, and invalidateAll marks 0x4. executeBindings snapshots these bits,
 * re-registers the qty field and writes its text. Only on a full invalidate does it also attach
 * the watcher whose inverse listener copies edits back into qty. bind checks the root's layout tag
 * before the constructor maps the five views.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.serving.ServingDetailViewModel;

public class FragmentServingDetailNotUpBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView6, 2);
        sViewsWithIds.put(R.id.rv_num, 3);
        sViewsWithIds.put(R.id.btn_commit, 4);
    }
    @NonNull
    public final Button btnCommit;
    /**
     * Read by executeBindings and by the inverse listener. While it is null, numberText shows null
     * text and edits are not stored anywhere.
     */
    @Nullable
    private ServingDetailViewModel mModel;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener numberTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.qty
            //         is model.qty.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(numberText);
            // localize variables for thread safety
            // model.qty
            android.databinding.ObservableField<java.lang.String> modelQty = null;
            // model
            cn.com.pelribex.cy7.activity.serving.ServingDetailViewModel model = mModel;
            // model.qty.set((java.lang.String) callbackArg_0)
            boolean modelQtyJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;

            // If the model or its qty field is null, the typed text is dropped and qty keeps its
            // old value.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelQty = model.getQty();

                modelQtyJavaLangObjectNull = (modelQty) != (null);
                if (modelQtyJavaLangObjectNull) {

                    // Setting qty notifies this binding's slot-0 registration, which marks bit
                    // 0x1, so the typed value is written back into numberText on the next pass.
                    modelQty.set(callbackArg_0);
                }
            }
        }
    };
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView rvNum;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView numberText;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentServingDetailNotUpBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // This binding watches one observable field, slot 0, which is model.qty.
        super(bindingComponent, root, 1);
        // Five slots: 0 is the root, 1 is numberText, which is found by its tag, and 2 to 4 are
        // the views from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnCommit = (Button) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvNum = (RecyclerView) bindings[3];
        this.textView6 = (TextView) bindings[2];
        this.numberText = (TextView) bindings[1];
        // The tag was only used for locating the view and is cleared here.
        this.numberText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x7 mask, so the first pass reads qty and also attaches the
                // text watcher.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id BR.model is what sets the model here, the same numeric id that sets ServeViewMode
        // in the serve-edit binding.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setServingDetailViewModel((ServingDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setServingDetailViewModel(@Nullable ServingDetailViewModel ServingDetailViewModel) {
        // The model is stored before bit 0x2 is set, so the scheduled pass reads the new model and
        // moves the slot-0 registration to its qty field.
        this.mModel = ServingDetailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelQty((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelQty(android.databinding.ObservableField<java.lang.String> ModelQty, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty; any other property id returns
        // false and changes nothing.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public ServingDetailViewModel getServingDetailViewModel() {
        return mModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and zeroed under the lock, so a change that arrives during
            // the pass sets new bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelQty = null;
        cn.com.pelribex.cy7.activity.serving.ServingDetailViewModel model = mModel;
        android.databinding.ObservableField<java.lang.String> modelQtyAndroidDatabindingObservableFieldJavaLangString = null;

        // Example: setting a model whose qty holds "3" leaves dirtyFlags at 0x2. That matches 0x7,
        // so the new qty field is registered, "3" is read, and numberText is set, while the
        // watcher block below is skipped.
        if ((dirtyFlags & 0x7L) != 0) {

            if (model != null) {
                // read model.qty
                modelQtyAndroidDatabindingObservableFieldJavaLangString = model.getQty();
            }
            // This runs even when the field is null, so the listener on a previous model's qty is
            // removed.
            updateRegistration(0, modelQtyAndroidDatabindingObservableFieldJavaLangString);


            if (modelQtyAndroidDatabindingObservableFieldJavaLangString != null) {
                // read model.qty.get()
                modelQty = modelQtyAndroidDatabindingObservableFieldJavaLangString.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, modelQty);
        }
        // The watcher is attached only on a full invalidate; swapping the model does not reattach
        // it, because the listener reads mModel each time it fires.
        if ((dirtyFlags & 0x4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.numberText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, numberTextandroidTextAttrChanged);
        }
    }

    @NonNull
    public static FragmentServingDetailNotUpBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentServingDetailNotUpBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and not attached to one.
        return bind(inflater.inflate(cn.com.pelribex.cy7.R.layout.fragment_serving_detail_not_up, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentServingDetailNotUpBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any root without this layout's tag throws before the binding is built.
        if (!"layout/fragment_serving_detail_not_up_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentServingDetailNotUpBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model.qty
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
