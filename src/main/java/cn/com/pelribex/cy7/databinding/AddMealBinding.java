/*
 * Binds a layout's views to an AddMealViewModelKt. The constructor collects eleven views. Setting
 * the model, or a change in its name field, marks bits in dirtyFlags, and a later executeBindings
 * pass turns those bits into text for tvMealCount. Bit 0x1 is the observed name field, 0x2 is the
 * model itself and 0x4 is a full invalidation, and all three lead to the same refresh. The other
 * views are only exposed as fields and are never written here.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.cy7.R;

public class AddMealBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView btnCommit;
    @NonNull
    public final android.support.constraint.ConstraintLayout flBottom;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.support.constraint.ConstraintLayout llLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvItems;
    @NonNull
    public final android.widget.TextView textView5;
    @NonNull
    public final android.widget.TextView tvAddPrice;
    @NonNull
    public final android.widget.TextView tvSingle;
    @NonNull
    public final android.widget.TextView tvMealCount;
    @NonNull
    public final android.widget.TextView tvTotal;
    @Nullable
    private cn.com.pelribex.cy7.activity.addorder.meal.AddMealViewModelKt addMealViewModel;
    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.linearLayout, 2);
        viewIdMap.put(R.id.iv_back, 3);
        viewIdMap.put(R.id.rv_items, 4);
        viewIdMap.put(R.id.fl_bottom, 5);
        viewIdMap.put(R.id.textView5, 6);
        viewIdMap.put(R.id.tv_totle, 7);
        viewIdMap.put(R.id.tv_single, 8);
        viewIdMap.put(R.id.tv_add_price, 9);
        viewIdMap.put(R.id.btn_commit, 10);
    }

    public AddMealBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots; slot 0 is later taken by the model's name field
        // through updateRegistration.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap);
        this.btnCommit = (android.widget.TextView) bindings[10];
        this.flBottom = (android.support.constraint.ConstraintLayout) bindings[5];
        this.ivBack = (android.widget.ImageView) bindings[3];
        this.llLayout = (android.support.constraint.ConstraintLayout) bindings[2];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Views found by binding tag get that tag cleared after mapping; here that is the root and
        // tvMealCount.
        this.rootLayout.setTag(null);
        this.rvItems = (android.support.v7.widget.RecyclerView) bindings[4];
        this.textView5 = (android.widget.TextView) bindings[6];
        this.tvAddPrice = (android.widget.TextView) bindings[9];
        this.tvSingle = (android.widget.TextView) bindings[8];
        this.tvMealCount = (android.widget.TextView) bindings[1];
        this.tvMealCount.setTag(null);
        this.tvTotal = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // Runs last so the first scheduled pass sees every field assigned. Bit 0x4 makes that pass
        // read the model even if none has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
        // Accepts only ID BR.model. Any other variable returns false.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setAddMealViewModel((cn.com.pelribex.cy7.activity.addorder.meal.AddMealViewModelKt) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model before marking bit 0x2, so the rebind it schedules reads the new reference.
     * A null model makes executeBindings unregister slot 0 and set tvMealCount's text to null.
     */
    public void setAddMealViewModel(@Nullable cn.com.pelribex.cy7.activity.addorder.meal.AddMealViewModelKt AddMealViewModel) {
        this.addMealViewModel = AddMealViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the name field registered in executeBindings, so its changes land in
                // onTextChanged.
                return onTextChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onTextChanged(android.databinding.ObservableField<java.lang.String> AddMealViewModelName, int fieldId) {
        // Only a whole-object change (BR._all, which ObservableField.set reports) marks bit 0x1.
        // Any other property ID returns false, so no rebind follows.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.addorder.meal.AddMealViewModelKt getAddMealViewModel() {
        return addMealViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags under the lock, so a change arriving during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        cn.com.pelribex.cy7.activity.addorder.meal.AddMealViewModelKt AddMealViewModel = this.addMealViewModel;
        android.databinding.ObservableField<java.lang.String> AddMealViewModelName = null;
        java.lang.String addMealViewModelNameGet = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (AddMealViewModel != null) {
                    // read addMealViewModel.name
                    AddMealViewModelName = AddMealViewModel.getName();
                }
            // Moves slot 0 onto the current name field and drops the listener on any earlier one;
            // passing null just unregisters it.
            updateRegistration(0, AddMealViewModelName);


            if (AddMealViewModelName != null) {
                // read addMealViewModel.name.get()
                addMealViewModelNameGet = AddMealViewModelName.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: the name field is set to "3", onTextChanged sets 0x1, that bit passes the
            // 0x7 mask, and tvMealCount shows "3".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMealCount, addMealViewModelNameGet);
        }
    }
}
