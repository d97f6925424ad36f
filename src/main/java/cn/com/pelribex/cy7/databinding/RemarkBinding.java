/*
 * Two-way binds the text of remarkEdit to viewModel.remarkText, an ObservableField<String>, and
 * maps the other views (title bar, commit text, items RecyclerView) to fields. From model to view,
 * setViewModel or a change in remarkText sets a dirty bit; executeBindings then reads the string,
 * writes it into remarkEdit and keeps the binding registered on the current field. From view to
 * model, the text watcher installed on a full rebind calls inverseBindingListener, which copies
 * the edited text back into remarkText. The dirtyFlags bits are 0x1 for a field change, 0x2 for a
 * replaced view model and 0x4 for a full rebind.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.RemarkViewModel;

@SuppressWarnings("unchecked")
public class RemarkBinding extends ViewDataBinding {
    private static ViewDataBinding.IncludedLayouts includedLayouts =
    null;
    /**
     * Slots 2–5 come from ids. Slot 0 is the root and slot 1 is remarkEdit, found by its binding
     * tag, for 6 slots.
     */
    private static SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.linearLayout, 2);
        viewIdIndex.put(R.id.iv_back, 3);
        viewIdIndex.put(R.id.tv_commit, 4);
        viewIdIndex.put(R.id.rv_items, 5);
    }
    @NonNull public final EditText remarkEdit;
    @NonNull public final ImageView backIcon;
    @NonNull public final ConstraintLayout contentLayout;
    @NonNull private final LinearLayout rootLayout;
    @NonNull public final RecyclerView itemsRecycler;
    @NonNull public final TextView commitText;
    private long dirtyFlags = -1L;
    @Nullable
    private RemarkViewModel viewModel;
    /**
     * Called by the text watcher after each edit. When viewModel or its remarkText is null, the
     * edit stays only in the view.
     */
    private InverseBindingListener inverseBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.remarkText.get()
            //         is viewModel.remarkText.set((String) text)
            java.lang.String text = TextViewBindingAdapter.getTextString(RemarkBinding.this.remarkEdit);
            // viewModel
            RemarkViewModel viewModel = RemarkBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.remarkText != null
            boolean viewModelRemarkTextJavaLangObjectNull = false;
            // viewModel.remarkText
            android.databinding.ObservableField<java.lang.String> viewModelRemarkText = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelRemarkText = viewModel.remarkText;

                viewModelRemarkTextJavaLangObjectNull = (viewModelRemarkText) != (null);
                if (viewModelRemarkTextJavaLangObjectNull) {




                    // Setting the field notifies the registered listener, which marks bit 0x1 and
                    // schedules a rebind.
                    viewModelRemarkText.set(text);
                }
            }
        }
    };

    public RemarkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, used as localFieldId 0 for remarkText.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIdIndex);
        this.remarkEdit = (EditText) bindings[1];
        this.remarkEdit.setTag(null);
        this.backIcon = (ImageView) bindings[3];
        this.contentLayout = (ConstraintLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemsRecycler = (RecyclerView) bindings[5];
        this.commitText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit and the only one that installs the text watcher.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((RemarkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable RemarkViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x2 makes executeBindings re-read remarkText from the new view model and move the
            // registration to it.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the slot that updateRegistration(0, ...) assigns to remarkText; no other
        // ids are observed.
        switch (localFieldId) {
            case 0 :
                return onRemarkChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onRemarkChanged(ObservableField<String> viewModelRemarkText, int fieldId) {
        // Only a BR._all notification marks 0x1. Returning true tells the base class to schedule a
        // rebind; returning false leaves the binding untouched.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public RemarkViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelRemarkTextGet = null;
        cn.com.pelribex.cy7.activity.addorder.RemarkViewModel viewModel = this.viewModel;
        android.databinding.ObservableField<java.lang.String> viewModelRemarkText = null;

        // 0x7 covers all three bits, so any change (field, view model or full rebind) re-reads the
        // text. For example, a lone 0x1 gives 0x1 & 0x7 = 1.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    // read viewModel.remarkText
                    viewModelRemarkText = viewModel != null ? viewModel.remarkText : null;
                    // Moves the observer from any earlier remarkText to this one, or drops it when
                    // the value is null, so later set calls reach onRemarkChanged.
                    updateRegistration(0, viewModelRemarkText);


                    if (viewModelRemarkText != null) {
                        // read viewModel.remarkText.get()
                        viewModelRemarkTextGet = viewModelRemarkText.get();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model or no field, null is passed, which leaves the EditText empty.
            TextViewBindingAdapter.setText(this.remarkEdit, viewModelRemarkTextGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Installed only on a full rebind, with inverseBindingListener as the after-change
            // hook. The three null arguments leave the other callbacks unset.
            TextViewBindingAdapter.setTextWatcher(this.remarkEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inverseBindingListener);
        }
    }
}
