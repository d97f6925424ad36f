/*
 * Keeps two text views and a MultiSizeViewModel in step in both directions. setModel stores the
 * model, marks bit 0x4 and requests a rebind. executeBindings then reads model.itemName and
 * model.priceText, registers each ObservableField in its own slot and writes the strings into
 * tvItemName and tvPrice. When a registered field changes, onFieldChange marks 0x1 (itemName, slot
 * 0) or 0x2 (priceText, slot 1), so the next pass rereads only that field. Edits in the views flow
 * back through two InverseBindingListeners, which a pass after invalidateAll attaches as text
 * watchers.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.MultiSizeViewModel;

/**
 * Binding for dialog_multi_size. tvPrice shows model.priceText and tvItemName shows model.itemName,
 * both two-way; the other views are exposed by id only.
 */
public class DialogMultiSizeBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 and 2 hold tvPrice and tvItemName, which have no id, so id views start at slot 3.
        // The count of 9 in the constructor covers slots 0 to 8.
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.rl_item, 4);
        sViewsWithIds.put(R.id.group_bottom, 5);
        sViewsWithIds.put(R.id.btn_cancel, 6);
        sViewsWithIds.put(R.id.btn_confirm, 7);
        sViewsWithIds.put(R.id.view7, 8);
    }
    // views
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final LinearLayoutCompat groupBottom;
    @NonNull
    private final LinearLayout llRoot;
    /**
     * Holds the view with id rl_item (slot 4).
     */
    @NonNull
    public final RecyclerView rvSize;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvItemName;
    /**
     * Holds the view with id view7 (slot 8). viewDivider likewise holds divider (slot 3).
     */
    @NonNull
    public final View viewSeparator;
    // variables
    @Nullable
    private MultiSizeViewModel mModel;
    // Inverse Binding Event Handlers
    private InverseBindingListener mFirstTextListener = new InverseBindingListener() {

        // Copies the text in tvPrice back into model.priceText. If the model or the field is null,
        // the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of model.priceText.get()
            //         is model.priceText.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvPrice);
            // model
            MultiSizeViewModel model = mModel;
            // model.priceText != null
            boolean modelPriceTextJavaLangObjectNull = false;
            // model.priceText
            ObservableField<String> modelPriceText = null;
            // model != null
            boolean modelJavaLangObjectNull = false;


            // mModel is read at each edit, so after setModel the listener writes into the new
            // model's field.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelPriceText = model.priceText;

                modelPriceTextJavaLangObjectNull = (modelPriceText) != (null);
                if (modelPriceTextJavaLangObjectNull) {




                    // priceText is registered at slot 1, so this set comes back as bit 0x2. The
                    // pass that follows writes the same text to tvPrice, and setText leaves the
                    // view unchanged because the text already matches, which stops the loop.
                    modelPriceText.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener mSecondTextListener = new InverseBindingListener() {

        // Copies the text in tvItemName back into model.itemName. If the model or the field is null,
        // the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of model.itemName.get()
            //         is model.itemName.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvItemName);
            // model
            MultiSizeViewModel model = mModel;
            // model.itemName
            ObservableField<String> modelItemName = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.itemName != null
            boolean modelItemNameJavaLangObjectNull = false;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelItemName = model.itemName;

                modelItemNameJavaLangObjectNull = (modelItemName) != (null);
                if (modelItemNameJavaLangObjectNull) {




                    // itemName is registered at slot 0, so this set comes back as bit 0x1 and a
                    // pass that rewrites tvItemName.
                    modelItemName.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * Bits: 0x1 means itemName changed, 0x2 priceText changed, 0x4 model replaced and 0x8 full
     * invalidate. All bits are set until the constructor's invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;

    public DialogMultiSizeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of observed slots used by updateRegistration in executeBindings: 0 for
        // itemName and 1 for priceText.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnCancel = (TextView) bindings[6];
        this.btnConfirm = (TextView) bindings[7];
        this.viewDivider = (View) bindings[3];
        this.groupBottom = (LinearLayoutCompat) bindings[5];
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.rvSize = (RecyclerView) bindings[4];
        this.tvPrice = (TextView) bindings[1];
        // Clearing the tags on the root and the two bound text views removes the binding markers
        // that mapBindings used to find them.
        this.tvPrice.setTag(null);
        this.tvItemName = (TextView) bindings[2];
        this.tvItemName.setTag(null);
        this.viewSeparator = (View) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the only bit that attaches the text watchers. It also falls inside both 0xd
            // and 0xe, so a full invalidate refreshes both texts too.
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
        // Variable id BR.model is the only id accepted; other ids return false.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setModel((MultiSizeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable MultiSizeViewModel Model) {
        this.mModel = Model;
        // The lock guards mDirtyFlags against the snapshot-and-clear in executeBindings. A bit set
        // here is either seen by the running pass or kept for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners on this binding that its model property changed. requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is itemName and 1 is priceText.
        // The casts hold because only ObservableField<String> values are registered.
        switch (localFieldId) {
            case 0 :
                return onFirstFieldChange((ObservableField<String>) object, fieldId);
            case 1 :
                return onSecondFieldChange((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onFirstFieldChange(ObservableField<String> ObservableField, int fieldId) {
        // Only BR._all, a change of the whole field, marks the slot dirty; returning true lets
        // the base class schedule a rebind.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondFieldChange(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    /**
     * Alias of setModel. getViewModel likewise returns the same field as getModel.
     */
    public void setViewModel(@Nullable MultiSizeViewModel viewModel) {
        setModel(viewModel);
    }

    @Nullable
    public MultiSizeViewModel getViewModel() {
        return mModel;
    }

    @Nullable
    public MultiSizeViewModel getModel() {
        return mModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These default to null, so a null model sends null text to both views and unregisters
        // both slots.
        java.lang.String modelPriceTextGet = null;
        java.lang.String modelItemNameGet = null;
        ObservableField<String> modelItemName = null;
        ObservableField<String> modelPriceText = null;
        cn.com.pelribex.cy7.activity.addorder.MultiSizeViewModel model = mModel;

        // 0xf matches any bit. Inside it, 0xd (0x8, 0x4 or 0x1) selects the itemName path and 0xe
        // (0x8, 0x4 or 0x2) the priceText path. Example: priceText.set("12") sets 0x2; 0x2 & 0xd
        // is 0, so only the 0xe block runs and only tvPrice is rewritten.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.itemName
                        modelItemName = model.itemName;
                    }
                // Registering null removes the listener from whatever field held slot 0, so the
                // old model's field no longer triggers rebinds.
                updateRegistration(0, modelItemName);


                if (modelItemName != null) {
                    // read model.itemName.get()
                    modelItemNameGet = modelItemName.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        // read model.priceText
                        modelPriceText = model.priceText;
                    }
                // Slot 1 ties priceText changes to bit 0x2 through onSecondFieldChange.
                updateRegistration(1, modelPriceText);


                if (modelPriceText != null) {
                    // read model.priceText.get()
                    modelPriceTextGet = modelPriceText.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // With a null model or field, tvPrice receives null.
            TextViewBindingAdapter.setText(this.tvPrice, modelPriceTextGet);
        }
        // Watchers are attached only on a full invalidate, not on each model change. The listeners
        // look up mModel at each edit, so they never need replacing.
        if ((dirtyFlags & 0x8L) != 0) {

            // With all three callbacks null, setTextWatcher still installs a watcher that calls
            // the InverseBindingListener after each text change.
            TextViewBindingAdapter.setTextWatcher(this.tvPrice, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mFirstTextListener);
            TextViewBindingAdapter.setTextWatcher(this.tvItemName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mSecondTextListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With a null model or field, tvItemName receives null.
            TextViewBindingAdapter.setText(this.tvItemName, modelItemNameGet);
        }
    }
    @NonNull
    public static DialogMultiSizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogMultiSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false; the caller attaches the root.
        return bind(inflater.inflate(R.layout.dialog_multi_size, null, false), bindingComponent);
    }
    @NonNull
    public static DialogMultiSizeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout, including one with a null tag, before
        // the constructor casts anything.
        if (!"layout/dialog_multi_size_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogMultiSizeBinding(bindingComponent, view);
    }
}
