/*
 * Keeps unitName and unitPrice and a MultiSizeMethodViewModel in step in both directions, and
 * exposes the dialog's other views, found by id, as fields. setModel stores the model, marks bit
 * 0x4 and requests a rebind. executeBindings then reads model.itemNameText and model.priceText,
 * registers each ObservableField in a slot and writes the strings into the two views. priceText
 * uses slot 0 and bit 0x1, and itemNameText uses slot 1 and bit 0x2, so a change to one field
 * rereads only that field. Edits in the views return to the model through two
 * InverseBindingListeners, attached as text watchers on a full invalidate.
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
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.MultiSizeMethodViewModel;
import cn.com.pelribex.cy7.views.MaxHeightRecyclerView;

/**
 * Binding for dialog_multi_size_method. unitName shows model.itemNameText and unitPrice shows
 * model.priceText, both two-way; the remaining views are exposed by id only.
 */
public class DialogMultiSizeMethodBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 and 2 hold unitName and unitPrice, which have no id, so id views take slots 3 to
        // 26. The count of 27 in the constructor covers slots 0 to 26.
        sViewsWithIds.put(R.id.relativeLayout, 3);
        sViewsWithIds.put(R.id.ll_multi_size, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.tv_multi_size, 6);
        sViewsWithIds.put(R.id.rl_item, 7);
        sViewsWithIds.put(R.id.rl, 8);
        sViewsWithIds.put(R.id.view2, 9);
        sViewsWithIds.put(R.id.rl_num, 10);
        sViewsWithIds.put(R.id.tv_num, 11);
        sViewsWithIds.put(R.id.et_num2, 12);
        sViewsWithIds.put(R.id.et_num, 13);
        sViewsWithIds.put(R.id.tv_unit, 14);
        sViewsWithIds.put(R.id.rl_auxiliary_num, 15);
        sViewsWithIds.put(R.id.tv_auxiliary_num, 16);
        sViewsWithIds.put(R.id.et_auxiliary_num, 17);
        sViewsWithIds.put(R.id.tv_auxiliary_unit, 18);
        sViewsWithIds.put(R.id.ll_method, 19);
        sViewsWithIds.put(R.id.divider1, 20);
        sViewsWithIds.put(R.id.tv_method_item, 21);
        sViewsWithIds.put(R.id.rl_method_item, 22);
        sViewsWithIds.put(R.id.ll_more_eat, 23);
        sViewsWithIds.put(R.id.tv_more_eat, 24);
        sViewsWithIds.put(R.id.rl_more_eat, 25);
        sViewsWithIds.put(R.id.btn_confirm, 26);
    }
    // views
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final View divider;
    @NonNull
    public final View divider1;
    @NonNull
    public final EditText etAuxiliaryNum;
    @NonNull
    public final EditText etNum;
    /**
     * etNum2 takes slot 12 and etNum slot 13, following the order of the ids et_num2 then et_num.
     */
    @NonNull
    public final EditText etNum2;
    @NonNull
    public final LinearLayout llMethod;
    @NonNull
    public final LinearLayout llMoreEat;
    @NonNull
    public final LinearLayout llMultiSize;
    @NonNull
    private final LinearLayout llRoot;
    /**
     * Holds the view with id relativeLayout (slot 3). rlContent likewise holds rl (slot 8).
     */
    @NonNull
    public final RelativeLayout rlRelative;
    @NonNull
    public final RelativeLayout rlContent;
    @NonNull
    public final RelativeLayout rlAuxiliaryNum;
    /**
     * rlItem, rlMethodItem and rlMoreEat hold rl_item, rl_method_item and rl_more_eat.
     * Construction fails with ClassCastException if the layout uses another view type for any of
     * them.
     */
    @NonNull
    public final MaxHeightRecyclerView rlItem;
    @NonNull
    public final MaxHeightRecyclerView rlMethodItem;
    @NonNull
    public final MaxHeightRecyclerView rlMoreEat;
    @NonNull
    public final RelativeLayout rlNum;
    @NonNull
    public final TextView tvAuxiliaryNum;
    @NonNull
    public final TextView tvAuxiliaryUnit;
    @NonNull
    public final TextView tvMethodItem;
    @NonNull
    public final TextView tvMoreEat;
    @NonNull
    public final TextView tvMultiSize;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvUnit;
    @NonNull
    public final TextView unitName;
    @NonNull
    public final TextView unitPrice;
    /**
     * Holds the view with id view2 (slot 9). The view2 field declared later refers to the same
     * object.
     */
    @NonNull
    public final View viewSeparator;
    // variables
    @Nullable
    private MultiSizeMethodViewModel mModel;
    // Inverse Binding Event Handlers
    private InverseBindingListener mFirstTextListener = new InverseBindingListener() {

        // Copies the text in unitName back into model.itemNameText. If the model or the field is
        // null, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of model.itemNameText.get()
            //         is model.itemNameText.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(unitName);
            // model
            MultiSizeMethodViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.itemNameText != null
            boolean modelItemNameTextJavaLangObjectNull = false;
            // model.itemNameText
            ObservableField<String> modelItemNameText = null;


            // mModel is read at each edit, so the listener always writes into whichever model is
            // current.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelItemNameText = model.itemNameText;

                modelItemNameTextJavaLangObjectNull = (modelItemNameText) != (null);
                if (modelItemNameTextJavaLangObjectNull) {




                    // itemNameText is registered at slot 1, so this set comes back as bit 0x2. The
                    // pass that follows rewrites unitName with the same text, which setText leaves
                    // alone.
                    modelItemNameText.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener mSecondTextListener = new InverseBindingListener() {

        // Copies the text in unitPrice back into model.priceText. If the model or the field is
        // null, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of model.priceText.get()
            //         is model.priceText.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(unitPrice);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.priceText != null
            boolean modelPriceTextJavaLangObjectNull = false;
            // model.priceText
            ObservableField<String> modelPriceText = null;
            // model
            MultiSizeMethodViewModel model = mModel;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelPriceText = model.priceText;

                modelPriceTextJavaLangObjectNull = (modelPriceText) != (null);
                if (modelPriceTextJavaLangObjectNull) {




                    // priceText sits at slot 0, so this set comes back as bit 0x1 and a pass that
                    // rewrites unitPrice.
                    modelPriceText.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * Bits: 0x1 means priceText changed, 0x2 itemNameText changed, 0x4 model replaced and 0x8 full
     * invalidate. All bits are set until the constructor's invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;
    /**
     * Alias for viewSeparator, assigned in the constructor after mapBindings fills the slots.
     */
    @NonNull
    public final View view2;

    public DialogMultiSizeMethodBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 observed slots: 0 for priceText and 1 for itemNameText.
        super(bindingComponent, root, 2);
        // Each cast below indexes this array by the slot given in sViewsWithIds. Changing a slot
        // number there means changing the matching index here.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.btnConfirm = (Button) bindings[26];
        this.divider = (View) bindings[5];
        this.divider1 = (View) bindings[20];
        this.etAuxiliaryNum = (EditText) bindings[17];
        this.etNum = (EditText) bindings[13];
        this.etNum2 = (EditText) bindings[12];
        this.llMethod = (LinearLayout) bindings[19];
        this.llMoreEat = (LinearLayout) bindings[23];
        this.llMultiSize = (LinearLayout) bindings[4];
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.rlRelative = (RelativeLayout) bindings[3];
        this.rlContent = (RelativeLayout) bindings[8];
        this.rlAuxiliaryNum = (RelativeLayout) bindings[15];
        this.rlItem = (MaxHeightRecyclerView) bindings[7];
        this.rlMethodItem = (MaxHeightRecyclerView) bindings[22];
        this.rlMoreEat = (MaxHeightRecyclerView) bindings[25];
        this.rlNum = (RelativeLayout) bindings[10];
        this.tvAuxiliaryNum = (TextView) bindings[16];
        this.tvAuxiliaryUnit = (TextView) bindings[18];
        this.tvMethodItem = (TextView) bindings[21];
        this.tvMoreEat = (TextView) bindings[24];
        this.tvMultiSize = (TextView) bindings[6];
        this.tvNum = (TextView) bindings[11];
        this.tvUnit = (TextView) bindings[14];
        this.unitName = (TextView) bindings[1];
        this.unitName.setTag(null);
        this.unitPrice = (TextView) bindings[2];
        // Clearing the tags on the root and the two bound text views removes the binding markers
        // that mapBindings used to find them.
        this.unitPrice.setTag(null);
        this.viewSeparator = (View) bindings[9];
        // Both view2 and viewSeparator now reach bindings[9].
        this.view2 = this.viewSeparator;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 falls inside both 0xd and 0xe, so a full invalidate rewrites both texts and also
            // attaches the watchers.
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
        // Variable id BR.model is the only id accepted; other ids return false and leave the model
        // unchanged.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setModel((MultiSizeMethodViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable MultiSizeMethodViewModel Model) {
        // The model is replaced before the bit is raised, so the pass that follows reads the new
        // model.
        this.mModel = Model;
        synchronized(this) {
            // The lock guards mDirtyFlags against the snapshot-and-clear in executeBindings, so a
            // bit set here is never lost.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners on this binding that its model property changed. requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // case 0 is priceText and marks 0x1; case 1 is itemNameText and marks 0x2. The casts hold
        // because only ObservableField<String> values are registered.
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
    public void setViewModel(@Nullable MultiSizeMethodViewModel viewModel) {
        setModel(viewModel);
    }

    @Nullable
    public MultiSizeMethodViewModel getViewModel() {
        return mModel;
    }

    @Nullable
    public MultiSizeMethodViewModel getModel() {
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
        java.lang.String modelItemNameTextGet = null;
        java.lang.String modelPriceTextGet = null;
        ObservableField<String> modelItemNameText = null;
        ObservableField<String> modelPriceText = null;
        cn.com.pelribex.cy7.activity.addorder.MultiSizeMethodViewModel model = mModel;

        // Inside 0xf, 0xe (0x8, 0x4 or 0x2) selects itemNameText and 0xd (0x8, 0x4 or 0x1) selects
        // priceText. Example: itemNameText.set("Large") fires slot 1 and sets 0x2; 0x2 & 0xd is 0,
        // so only unitName is rewritten.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        // read model.itemNameText
                        modelItemNameText = model.itemNameText;
                    }
                // Registering null removes the listener from whatever field held slot 1, so the
                // old model's field stops triggering rebinds.
                updateRegistration(1, modelItemNameText);


                if (modelItemNameText != null) {
                    // read model.itemNameText.get()
                    modelItemNameTextGet = modelItemNameText.get();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.priceText
                        modelPriceText = model.priceText;
                    }
                // Slot 0 ties priceText changes to bit 0x1 through onFirstFieldChange.
                updateRegistration(0, modelPriceText);


                if (modelPriceText != null) {
                    // read model.priceText.get()
                    modelPriceTextGet = modelPriceText.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // With a null model or field, unitName receives null.
            TextViewBindingAdapter.setText(this.unitName, modelItemNameTextGet);
        }
        // Watchers are attached only on a full invalidate. The listeners read mModel at each edit,
        // so a new model needs no new watcher.
        if ((dirtyFlags & 0x8L) != 0) {

            // With all three callbacks null, setTextWatcher still installs a watcher that calls
            // the InverseBindingListener after each text change.
            TextViewBindingAdapter.setTextWatcher(this.unitName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mFirstTextListener);
            TextViewBindingAdapter.setTextWatcher(this.unitPrice, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mSecondTextListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With a null model or field, unitPrice receives null.
            TextViewBindingAdapter.setText(this.unitPrice, modelPriceTextGet);
        }
    }
    @NonNull
    public static DialogMultiSizeMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogMultiSizeMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false; the caller attaches the root.
        return bind(inflater.inflate(R.layout.dialog_multi_size_method, null, false), bindingComponent);
    }
    @NonNull
    public static DialogMultiSizeMethodBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout, including one with a null tag, before
        // the constructor casts 27 slots.
        if (!"layout/dialog_multi_size_method_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogMultiSizeMethodBinding(bindingComponent, view);
    }
}
