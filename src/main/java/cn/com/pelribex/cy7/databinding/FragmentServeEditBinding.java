/*
 * Binds a ServeViewMode to a fragment layout. Eight text views each show one of the model's
 * observable string fields, and an edit text shows money both ways, writing typed text back
 * through an inverse listener. Setting the model, or a change reported by one of the watched
 * fields, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later snapshots and
 * clears those bits, re-registers the field listeners and refreshes only the views whose bits are
 * set. Instances come from inflate or bind: bind checks the root's layout tag, then the
 * constructor locates every view in one mapBindings pass and marks everything dirty.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.settle.serve.ServeViewMode;

/**
 * Each instance owns one inflated view tree and at most one ServeViewMode at a time. The public
 * final fields give callers direct access to views that carry no binding expression.
 */
public class FragmentServeEditBinding extends ViewDataBinding {
    
    /**
     * Always null here, so mapBindings sees no included layouts to bind as child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 10 through 23 of the bindings array, for views that have an id
        // but no binding expression. Slots 0 through 9 are not listed because mapBindings finds
        // those views by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout8, 10);
        sViewsWithIds.put(R.id.iv_back, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.btn_reserve, 13);
        sViewsWithIds.put(R.id.btn_free, 14);
        sViewsWithIds.put(R.id.btn_commit, 15);
        sViewsWithIds.put(R.id.textView55, 16);
        sViewsWithIds.put(R.id.linearLayoutCompat4, 17);
        sViewsWithIds.put(R.id.textView51, 18);
        sViewsWithIds.put(R.id.view16, 19);
        sViewsWithIds.put(R.id.textView48, 20);
        sViewsWithIds.put(R.id.cl_change, 21);
        sViewsWithIds.put(R.id.imageView12, 22);
        sViewsWithIds.put(R.id.textView54, 23);
    }
    @NonNull
    public final Button btnCommit;
    @NonNull
    public final Button btnFree;
    @NonNull
    public final Button btnReserve;
    @NonNull
    public final android.support.constraint.ConstraintLayout clChange;
    @NonNull
    public final android.support.constraint.ConstraintLayout constraintLayout;
    /**
     * Read both by executeBindings and by the inverse listener, so a model swapped in here is the
     * one edits are written into. When it is null, every bound view is given null text on the next
     * pass.
     */
    @Nullable
    private ServeViewMode mServeViewMode;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener editTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs whenever the edit text changes, copying its text back into viewMode.money. If the
        // view model or its field is null, the edit is silently dropped.
        @Override
        public void onChange() {
            // Inverse of viewMode.money
            //         is viewMode.getMoney().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // localize variables for thread safety
            // viewMode != null
            boolean viewModeJavaLangObjectNull = false;
            // viewMode.getMoney()
            android.databinding.ObservableField<java.lang.String> viewModeMoney = null;
            // viewMode
            cn.com.pelribex.cy7.activity.settle.serve.ServeViewMode viewMode = mServeViewMode;
            // viewMode.getMoney().set((java.lang.String) callbackArg_0)
            boolean viewModeMoneyJavaLangObjectNull = false;
            // The model is read once into a local, so a concurrent setServeViewMode cannot swap it
            // between the null check and the write.
            viewModeJavaLangObjectNull = (viewMode) != (null);
            if (viewModeJavaLangObjectNull) {
                viewModeMoney = viewMode.getMoney();
                viewModeMoneyJavaLangObjectNull = (viewModeMoney) != (null);
                if (viewModeMoneyJavaLangObjectNull) {
                    // Setting the field fires its callbacks, including this binding's own
                    // registration in slot 5, which marks bit 0x20 so the edit text takes part in
                    // the next pass.
                    viewModeMoney.set(callbackArg_0);
                }
            }
        }
    };
    
    @NonNull
    public final EditText editText;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayoutCompat linearLayoutCompat;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView textView1;
    @NonNull
    private final TextView textView2;
    @NonNull
    private final TextView textView3;
    @NonNull
    private final TextView textView4;
    @NonNull
    private final TextView textView5;
    @NonNull
    private final TextView textView6;
    @NonNull
    private final TextView textView7;
    @NonNull
    private final TextView textView8;
    @NonNull
    public final TextView textView48;
    @NonNull
    public final TextView textView51;
    @NonNull
    public final TextView textView54;
    @NonNull
    public final TextView textView55;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View view16;
    
    /**
     * One bit per entry of the flag mapping at the end of the class, guarded by synchronizing on
     * this. It starts with every bit set, and the constructor's invalidateAll then narrows it to
     * the full-invalidate bit 0x400.
     */
    private long mDirtyFlags = -1L;

    public FragmentServeEditBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the number of observable fields this binding can watch, local field ids 0 to 8,
        // one for each ServeViewMode field the layout shows.
        super(bindingComponent, root, 9);
        // The 24 is the array size: slots 0 to 9 hold the tagged views that have bindings, and
        // slots 10 to 23 hold the views from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.btnCommit = (Button) bindings[15];
        this.btnFree = (Button) bindings[14];
        this.btnReserve = (Button) bindings[13];
        this.clChange = (ConstraintLayout) bindings[21];
        this.constraintLayout = (ConstraintLayout) bindings[10];
        this.editText = (EditText) bindings[9];
        // The binding tag was only needed so mapBindings could find this view; it is cleared now
        // that the field holds the reference. The same is done for the root and for textView1 to
        // textView8.
        this.editText.setTag(null);
        this.imageView = (ImageView) bindings[22];
        this.ivBack = (ImageView) bindings[11];
        this.linearLayoutCompat = (LinearLayoutCompat) bindings[17];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView1 = (TextView) bindings[1];
        this.textView1.setTag(null);
        this.textView2 = (TextView) bindings[2];
        this.textView2.setTag(null);
        this.textView3 = (TextView) bindings[3];
        this.textView3.setTag(null);
        this.textView4 = (TextView) bindings[4];
        this.textView4.setTag(null);
        this.textView5 = (TextView) bindings[5];
        this.textView5.setTag(null);
        this.textView6 = (TextView) bindings[6];
        this.textView6.setTag(null);
        this.textView7 = (TextView) bindings[7];
        this.textView7.setTag(null);
        this.textView8 = (TextView) bindings[8];
        this.textView8.setTag(null);
        this.textView48 = (TextView) bindings[20];
        this.textView51 = (TextView) bindings[18];
        this.textView54 = (TextView) bindings[23];
        this.textView55 = (TextView) bindings[16];
        this.tvTitle = (TextView) bindings[12];
        this.view16 = (View) bindings[19];
        // Records this binding on the root view, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Without this first full pass the views would stay blank, and the edit text would have no
        // text watcher, until something else marked them dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 alone is enough, because every mask tested in executeBindings includes
                // 0x400. It is also the only bit that attaches the edit text's watcher.
                mDirtyFlags = 0x400L;
        }
        // Schedules a pass that ends in executeBindings, rather than binding synchronously here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including bits from field changes whose scheduled pass
            // has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.model is the generated variable id for serveViewMode. Any other id returns false so the
        // caller knows the variable does not belong to this layout.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setServeViewMode((ServeViewMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setServeViewMode(@Nullable ServeViewMode ServeViewMode) {
        // The model reference is stored before the bit is set, so the pass triggered below reads
        // the new model.
        this.mServeViewMode = ServeViewMode;
        synchronized(this) {
            // Bit 0x200 is part of every field block's mask, so all nine fields are re-read from
            // the new model and all their views are rewritten. A null model gives null text
            // everywhere.
            mDirtyFlags |= 0x200L;
        }
        // Lets observers of this binding's own model property know it was replaced.
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0=addChargeTotal, 1=startTime,
        // 2=endTime, 3=firstChargeTotal, 4=showTime, 5=money, 6=scale, 7=serviceFeeTotal, 8=planName. Each slot marks its own bit 1<<id.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModeAddChargeTotal((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModeStartTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModeEndTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModeFirstChargeTotal((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModeShowTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModeMoney((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModeScale((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModeServiceFeeTotal((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModePlanName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModeAddChargeTotal(android.databinding.ObservableField<java.lang.String> ViewModeAddChargeTotal, int fieldId) {
        // BR._all means the whole ObservableField value changed. Any other property id is
        // ignored and reported as unhandled.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModeStartTime(android.databinding.ObservableField<java.lang.String> ViewModeStartTime, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModeEndTime(android.databinding.ObservableField<java.lang.String> ViewModeEndTime, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModeFirstChargeTotal(android.databinding.ObservableField<java.lang.String> ViewModeFirstChargeTotal, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModeShowTime(android.databinding.ObservableField<java.lang.String> ViewModeShowTime, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Also reached when the user types, because the inverse listener sets money, which notifies
     * this registration.
     */
    private boolean onChangeViewModeMoney(android.databinding.ObservableField<java.lang.String> ViewModeMoney, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModeScale(android.databinding.ObservableField<java.lang.String> ViewModeScale, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModeServiceFeeTotal(android.databinding.ObservableField<java.lang.String> ViewModeServiceFeeTotal, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModePlanName(android.databinding.ObservableField<java.lang.String> ViewModePlanName, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public ServeViewMode getServeViewMode() {
        return mServeViewMode;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a change that arrives while views
            // are being updated sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAddChargeTotalGet = null;
        java.lang.String viewModelStartTimeGet = null;
        java.lang.String viewModelPlanNameGet = null;
        java.lang.String viewModelMoneyGet = null;
        java.lang.String viewModelFirstChargeTotalGet = null;
        java.lang.String viewModelServiceFeeTotalGet = null;
        java.lang.String viewModelScaleGet = null;
        java.lang.String viewModelShowTimeGet = null;
        // The model is read once, so every block in this pass sees the same instance even if
        // setServeViewMode runs concurrently.
        cn.com.pelribex.cy7.activity.settle.serve.ServeViewMode viewMode = mServeViewMode;
        java.lang.String viewModelEndTimeGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelAddChargeTotal = null;
        android.databinding.ObservableField<java.lang.String> viewModelStartTime = null;
        android.databinding.ObservableField<java.lang.String> viewModelPlanName = null;
        android.databinding.ObservableField<java.lang.String> viewModelMoney = null;
        android.databinding.ObservableField<java.lang.String> viewModelFirstChargeTotal = null;
        android.databinding.ObservableField<java.lang.String> viewModelServiceFeeTotal = null;
        android.databinding.ObservableField<java.lang.String> viewModelScale = null;
        android.databinding.ObservableField<java.lang.String> viewModelShowTime = null;
        android.databinding.ObservableField<java.lang.String> viewModelEndTime = null;

        // 0x7ff covers all eleven bits, so any pending change enters the block that reads values
        // from the model.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 is addChargeTotal's own bit (0x1) plus the view model bit (0x200) plus the
            // full-invalidate bit (0x400). The other blocks follow the same pattern with their own
            // bit.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewMode != null) {
                        // read viewMode.addChargeTotal
                        viewModelAddChargeTotal = viewMode.getAddChargeTotal();
                    }
                    // This is called even when viewModelAddChargeTotal is null, so the listener on an old field
                    // is removed after the view model is replaced or cleared.
                    updateRegistration(0, viewModelAddChargeTotal);


                if (viewModelAddChargeTotal != null) {
                    // read viewMode.addChargeTotal.get()
                    viewModelAddChargeTotalGet = viewModelAddChargeTotal.get();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewMode != null) {
                        // read viewMode.startTime
                        viewModelStartTime = viewMode.getStartTime();
                    }
                    updateRegistration(1, viewModelStartTime);


                if (viewModelStartTime != null) {
                    // read viewMode.startTime.get()
                    viewModelStartTimeGet = viewModelStartTime.get();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewMode != null) {
                        // read viewMode.endTime
                        viewModelEndTime = viewMode.getEndTime();
                    }
                    updateRegistration(2, viewModelEndTime);


                if (viewModelEndTime != null) {
                    // read viewMode.endTime.get()
                    viewModelEndTimeGet = viewModelEndTime.get();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewMode != null) {
                        // read viewMode.firstChargeTotal
                        viewModelFirstChargeTotal = viewMode.getFirstChargeTotal();
                    }
                    updateRegistration(3, viewModelFirstChargeTotal);


                if (viewModelFirstChargeTotal != null) {
                    // read viewMode.firstChargeTotal.get()
                    viewModelFirstChargeTotalGet = viewModelFirstChargeTotal.get();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewMode != null) {
                        // read viewMode.showTime
                        viewModelShowTime = viewMode.getShowTime();
                    }
                    updateRegistration(4, viewModelShowTime);


                if (viewModelShowTime != null) {
                    // read viewMode.showTime.get()
                    viewModelShowTimeGet = viewModelShowTime.get();
                }
            }
            // Example: typing into the edit text leads to onChangeViewModeMoney marking 0x20. Here
            // 0x20 & 0x620 is nonzero, so only this block and the edit text update below run, and
            // the other eight views are left alone.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewMode != null) {
                        // read viewMode.money
                        viewModelMoney = viewMode.getMoney();
                    }
                    updateRegistration(5, viewModelMoney);


                if (viewModelMoney != null) {
                    // read viewMode.money.get()
                    viewModelMoneyGet = viewModelMoney.get();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewMode != null) {
                        // read viewMode.scale
                        viewModelScale = viewMode.getScale();
                    }
                    updateRegistration(6, viewModelScale);


                if (viewModelScale != null) {
                    // read viewMode.scale.get()
                    viewModelScaleGet = viewModelScale.get();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewMode != null) {
                        // read viewMode.serviceFeeTotal
                        viewModelServiceFeeTotal = viewMode.getServiceFeeTotal();
                    }
                    updateRegistration(7, viewModelServiceFeeTotal);


                if (viewModelServiceFeeTotal != null) {
                    // read viewMode.serviceFeeTotal.get()
                    viewModelServiceFeeTotalGet = viewModelServiceFeeTotal.get();
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewMode != null) {
                        // read viewMode.planName
                        viewModelPlanName = viewMode.getPlanName();
                    }
                    updateRegistration(8, viewModelPlanName);


                if (viewModelPlanName != null) {
                    // read viewMode.planName.get()
                    viewModelPlanNameGet = viewModelPlanName.get();
                }
            }
        }
        // Writes the current money value back into the edit text. This happens after a model swap,
        // after a full invalidate, and after any change to money, including changes that came from
        // the edit text itself.
        if ((dirtyFlags & 0x620L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewModelMoneyGet);
        }
        // The watcher is attached only on a full invalidate, not when the model is replaced. This
        // is enough because the inverse listener reads mServeViewMode each time it fires.
        if ((dirtyFlags & 0x400L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
        }
        // Each text view shows one field: textView1 planName, textView2 showTime, textView3
        // startTime, textView4 endTime, textView5 firstChargeTotal, textView6 serviceFeeTotal,
        // textView7 addChargeTotal, textView8 scale. Each update uses that field's own mask.
        if ((dirtyFlags & 0x700L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView1, viewModelPlanNameGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, viewModelShowTimeGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, viewModelStartTimeGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, viewModelEndTimeGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, viewModelFirstChargeTotalGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView6, viewModelServiceFeeTotalGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView7, viewModelAddChargeTotalGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView8, viewModelScaleGet);
        }
    }

    /**
     * Uses the app-wide default DataBindingComponent, which may be null if none was set.
     */
    @NonNull
    public static FragmentServeEditBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentServeEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and not attached, so the caller decides where it
        // goes in the hierarchy.
        return bind(inflater.inflate(cn.com.pelribex.cy7.R.layout.fragment_serve_edit, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentServeEditBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag is accepted. Any other view, including one
        // with no tag, throws before any field is assigned.
        if (!"layout/fragment_serve_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentServeEditBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewMode.addChargeTotal
        flag 1 (0x2L): viewMode.startTime
        flag 2 (0x4L): viewMode.endTime
        flag 3 (0x8L): viewMode.firstChargeTotal
        flag 4 (0x10L): viewMode.showTime
        flag 5 (0x20L): viewMode.money
        flag 6 (0x40L): viewMode.scale
        flag 7 (0x80L): viewMode.serviceFeeTotal
        flag 8 (0x100L): viewMode.planName
        flag 9 (0x200L): viewMode
        flag 10 (0x400L): null
    flag mapping end*/
}
