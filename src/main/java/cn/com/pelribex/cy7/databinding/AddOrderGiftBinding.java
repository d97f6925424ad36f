/*
 * Binds the add-order gift screen's views to an AddOrderGiftViewModel. It shows the model's
 * reasonName text in the reason value view, and it routes clicks on the reason row and on the
 * commit text to loadReasons and checkPresentItems. setViewModel, invalidateAll and reasonName
 * change notifications each set a bit in dirtyFlags under the object's lock and ask for a rebind.
 * executeBindings then takes and clears those bits and applies only the updates they call for.
 * Instances come from inflate or bind, which require the root view to carry this layout's tag.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.gift.AddOrderGiftViewModel;

public class AddOrderGiftBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to slots in the array built by mapBindings: slots 4 to 11 hold views found
     * by id, while slots 0 to 3 are the tagged views whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.ll_title, 6);
        sViewsWithIds.put(R.id.iv_check_all, 7);
        sViewsWithIds.put(R.id.rv_items, 8);
        sViewsWithIds.put(R.id.ll_bottom, 9);
        sViewsWithIds.put(R.id.tv_reason_title, 10);
        sViewsWithIds.put(R.id.iv_arrow_reason, 11);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivArrowReason;
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.ImageView selectAllCheck;
    @NonNull
    public final android.widget.LinearLayout llBottom;
    @NonNull
    public final android.widget.LinearLayout selectAllLayout;
    @NonNull
    public final android.widget.TextView commitText;
    @NonNull
    public final android.widget.TextView tvReasonTitle;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    private final android.widget.RelativeLayout reasonLayout;
    @NonNull
    private final TextView reasonValueText;
    // variables
    @Nullable
    private AddOrderGiftViewModel viewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener reasonClickListener;
    @Nullable
    private final android.view.View.OnClickListener commitClickListener;
    // Dirty flags
    private  long dirtyFlags = -1;

    public AddOrderGiftBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observable slot, used as local field id 0 for the view
        // model's reasonName field.
        super(bindingComponent, root, 1);
        // Twelve slots cover the root at 0, the three tagged views at 1 to 3 and the eight
        // id-found views at 4 to 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ivArrowReason = (android.widget.ImageView) bindings[11];
        this.backButton = (android.widget.ImageView) bindings[4];
        this.selectAllCheck = (android.widget.ImageView) bindings[7];
        this.llBottom = (android.widget.LinearLayout) bindings[9];
        this.selectAllLayout = (android.widget.LinearLayout) bindings[6];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.reasonLayout = (android.widget.RelativeLayout) bindings[2];
        this.reasonLayout.setTag(null);
        this.reasonValueText = (TextView) bindings[3];
        this.reasonValueText.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[8];
        this.commitText = (android.widget.TextView) bindings[1];
        this.commitText.setTag(null);
        this.tvReasonTitle = (android.widget.TextView) bindings[10];
        this.tvTitle = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // listeners
        this.reasonClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.commitClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 means reasonName changed, 0x2 means a new view model was set, and 0x4 means
     * a full invalidation. The field starts at -1 with every bit set, until the constructor's call
     * here replaces it with 0x4.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing drops other pending bits, but 0x4 alone passes the 0x7
            // mask in executeBindings. It is also the only bit that reinstalls the click handlers.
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
        // BR.model is this layout's id for the viewModel variable. Any other id returns false, so
        // callers can tell the variable does not belong to this layout.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((AddOrderGiftViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AddOrderGiftViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x2 makes executeBindings reread reasonName from the new model and move its
            // observer, but it does not reinstall the click handlers, which only 0x4 does.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the only slot, filled by updateRegistration(0, ...) in
        // executeBindings; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks the text dirty. Any other id returns false and triggers no rebind.
     */
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public AddOrderGiftViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing dirtyFlags under the lock means changes arriving during the pass set
        // fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelNameGet = null;
        cn.com.pelribex.cy7.activity.addorder.gift.AddOrderGiftViewModel viewModel = this.viewModel;
        android.databinding.ObservableField<java.lang.String> viewModelName = null;

        // Example: after the constructor and setViewModel the flags are 0x4 | 0x2 = 0x6, so this
        // block reads reasonName and the click block below also runs. A later reasonName change
        // sets only 0x1, which passes this mask but not the 0x4 test.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.reasonName
                    viewModelName = viewModel.reasonName;
                }
                // Called even when viewModelName is null, so slot 0 stops observing the old
                // model's field once the model is cleared.
                updateRegistration(0, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.reasonName.get()
                    viewModelNameGet = viewModelName.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.reasonLayout, reasonClickListener);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.commitText, commitClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model, or a reasonName field holding null, setText receives null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.reasonValueText, viewModelNameGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads viewModel at click time, so a click arriving while no model is set calls
        // nothing.
        switch(sourceId) {
            case 2: {
                // viewModel
                cn.com.pelribex.cy7.activity.addorder.gift.AddOrderGiftViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.loadReasons();
                }
                break;
            }
            case 1: {
                // viewModel
                cn.com.pelribex.cy7.activity.addorder.gift.AddOrderGiftViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.checkPresentItems();
                }
                break;
            }
        }
    }

    @NonNull
    public static AddOrderGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddOrderGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and is not attached, so the caller adds the
        // binding's root to its container.
        return bind(inflater.inflate(R.layout.fragment_add_order_gift, null, false), bindingComponent);
    }

    @NonNull
    public static AddOrderGiftBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag does not match, including one with a null tag, throws before any
        // binding is built.
        if (!"layout/fragment_add_order_gift_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddOrderGiftBinding(bindingComponent, view);
    }
}
