/*
 * Binds the full-gift screen layout to a FullGiftViewModel. Two TextViews show the model's
 * giftName and ruleText ObservableFields, and the second one also writes user edits back into
 * ruleText. setViewModel and the field-change callbacks set bits in mDirtyFlags and request a
 * rebind. executeBindings then reads the model, moves the observers onto the current two fields,
 * and sets only the texts whose bits are dirty. The RecyclerViews, buttons and other views are
 * exposed as fields for the caller to set up.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.fullgift.FullGiftViewModel;

public class ActivityFullGiftBinding extends ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 14 come from layout ids; slots 0 to 2 are the root and the two bound
        // TextViews, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
        sViewsWithIds.put(R.id.fl, 6);
        sViewsWithIds.put(R.id.iv_arrow, 7);
        sViewsWithIds.put(R.id.textView56, 8);
        sViewsWithIds.put(R.id.iv_cancel, 9);
        sViewsWithIds.put(R.id.rv_other_detail, 10);
        sViewsWithIds.put(R.id.textView57, 11);
        sViewsWithIds.put(R.id.iv_select, 12);
        sViewsWithIds.put(R.id.rv_detail, 13);
        sViewsWithIds.put(R.id.btn_confirm, 14);
    }
    // views
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final android.widget.RelativeLayout flContainer;
    @NonNull
    public final android.widget.ImageView ivArrow;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.TextView ivCancel;
    @NonNull
    public final android.widget.TextView ivSelect;
    @NonNull
    public final android.support.constraint.ConstraintLayout linearLayout;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Both private TextViews are bound: textView shows giftName, while textView2 shows ruleText
     * and writes edits back to it.
     */
    @NonNull
    private final android.widget.TextView textView;
    @NonNull
    private final android.widget.TextView textView2;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvDetail;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvOtherDetail;
    @NonNull
    public final android.widget.TextView textView56;
    @NonNull
    public final android.widget.TextView textView57;
    @NonNull
    public final android.widget.TextView tvCancel;
    // variables
    @Nullable
    private FullGiftViewModel viewModel;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener textInverseListener = new android.databinding.InverseBindingListener() {
        // Runs when the text in textView2 changes. It reads the text as a String and sets it into
        // viewModel.ruleText, skipping silently if the model or the field is null. Setting the
        // field reports BR._all to the registered observer, so onChangeViewModelRuleText marks 0x2
        // and textView2 is rebound from ruleText.
        @Override
        public void onChange() {
            // Inverse of viewModel.ruleText
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(textView2);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            FullGiftViewModel viewModel = ActivityFullGiftBinding.this.viewModel;
            // viewModel.ruleText != null
            boolean viewModelRuleTextJavaLangObjectNull = false;
            // viewModel.ruleText
            android.databinding.ObservableField<java.lang.String> viewModelRuleText = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRuleText = viewModel.getRuleText();

                viewModelRuleTextJavaLangObjectNull = (viewModelRuleText) != (null);
                if (viewModelRuleTextJavaLangObjectNull) {




                    viewModelRuleText.set(callbackArg_0);
                }
            }
        }
    };

    // runtime flags
    private long mDirtyFlags = -1L;

    public ActivityFullGiftBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable-field slots: slot 0 for giftName and slot 1 for
        // ruleText, matching the indexes used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // Fifteen slots, indexes 0 to 14, with the root LinearLayout at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.btnConfirm = (Button) bindings[14];
        this.flContainer = (RelativeLayout) bindings[6];
        this.ivArrow = (ImageView) bindings[7];
        this.ivBack = (ImageView) bindings[4];
        this.ivCancel = (TextView) bindings[9];
        this.ivSelect = (TextView) bindings[12];
        this.linearLayout = (ConstraintLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        this.textView2 = (TextView) bindings[2];
        this.textView2.setTag(null);
        this.rvDetail = (RecyclerView) bindings[13];
        this.rvOtherDetail = (RecyclerView) bindings[10];
        this.textView56 = (TextView) bindings[8];
        this.textView57 = (TextView) bindings[11];
        this.tvCancel = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 giftName changed, 0x2 ruleText changed, 0x4 new view model, 0x8 full
                // invalidation. Assigning 0x8 alone still refreshes both texts, because masks 0xd
                // and 0xe both include it, and it also attaches the text watcher.
                mDirtyFlags = 0x8L;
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
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((FullGiftViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FullGiftViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 appears in both masks 0xd and 0xe, so a new model refreshes both texts and moves
            // both field observers, but it does not reattach the text watcher, which needs 0x8.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration: 0 for giftName and 1 for
        // ruleText.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGiftName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelRuleText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGiftName(android.databinding.ObservableField<java.lang.String> ViewModelGiftName, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all), which ObservableField.set reports, marks the
            // field dirty; any other fieldId returns false and causes no rebind.
            case cn.com.pelribex.cy7.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelRuleText(android.databinding.ObservableField<java.lang.String> ViewModelRuleText, int fieldId) {
        switch (fieldId) {
            case cn.com.pelribex.cy7.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Nullable
    public FullGiftViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a field change that arrives during this pass sets
        // bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRuleTextGet = null;
        java.lang.String viewModelGiftNameGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelRuleText = null;
        FullGiftViewModel viewModel = this.viewModel;
        android.databinding.ObservableField<java.lang.String> viewModelGiftName = null;

        // 0xf covers all four bits; the inner masks then pick the text that each bit affects.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd matches giftName (0x1), a new model (0x4) or a full invalidation (0x8). For
                // example, after ruleText changes alone dirtyFlags is 0x2, so 0x2 & 0xd is 0 and
                // giftName is neither read nor rebound.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.giftName
                            viewModelGiftName = viewModel.getGiftName();
                        }
                        // Called even with null: a null field removes the observer from the
                        // previous model's field, and a non-null field moves the observer onto the
                        // new one.
                        updateRegistration(0, viewModelGiftName);


                        if (viewModelGiftName != null) {
                            // read viewModel.giftName.get()
                            viewModelGiftNameGet = viewModelGiftName.get();
                        }
                }
                // 0xe matches ruleText (0x2), a new model (0x4) or a full invalidation (0x8);
                // otherwise it follows the same pattern as giftName, using observer slot 1.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.ruleText
                            viewModelRuleText = viewModel.getRuleText();
                        }
                        updateRegistration(1, viewModelRuleText);


                        if (viewModelRuleText != null) {
                            // read viewModel.ruleText.get()
                            viewModelRuleTextGet = viewModelRuleText.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // If the model or the field is null, viewModelGiftNameGet stays null and is passed on
            // as the text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelGiftNameGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, viewModelRuleTextGet);
        }
        // The inverse listener is attached only on a full invalidation, which the constructor
        // triggers. It stays attached across later model changes and reads the current
        // this.viewModel on each edit.
        if ((dirtyFlags & 0x8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textView2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textInverseListener);
        }
    }
}
