/*
 * Binds an order-entry layout to a SushiModel. The model's buttonText field is shown on
 * inputButton in both directions: textListener copies the button's text back into buttonText, and
 * executeBindings copies buttonText onto the button. The model's sushi mode decides whether
 * tvAmount is shown. Dirty bit 0x1 comes from a change to the observed buttonText, 0x2 from
 * setSushiModel and 0x4 from invalidateAll. executeBindings re-reads only what the set bits need.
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
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.sushimodel.SushiModel;
import cn.com.pelribex.cy7.views.numkeyboard.NumKeyDisplayView;
import cn.com.pelribex.cy7.views.numkeyboard.NumKeyboardView;

public class SushiOrderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.rl, 6);
        sViewsWithIds.put(R.id.rg, 7);
        sViewsWithIds.put(R.id.rb_shop, 8);
        sViewsWithIds.put(R.id.rb_take, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.numkey_display, 11);
        sViewsWithIds.put(R.id.tv_people, 12);
        sViewsWithIds.put(R.id.scroll_view, 13);
        sViewsWithIds.put(R.id.ll, 14);
        sViewsWithIds.put(R.id.num_keyboard, 15);
    }
    @NonNull
    public final Button inputButton;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final NumKeyboardView numKeyboard;
    @NonNull
    public final NumKeyDisplayView numKeyDisplay;
    @NonNull
    public final RadioButton rbShop;
    @NonNull
    public final RadioButton rbTake;
    @NonNull
    public final RadioGroup rgGroup;
    @NonNull
    public final RelativeLayout rlLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final ConstraintLayout titleLayout;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvPeople;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    private final LinearLayout rootLayout;
    // variables
    private SushiModel mSushiModel;
    // listeners
    private InverseBindingListener textListener = new InverseBindingListener() {
        // Runs when inputButton's text changes. It does nothing while there is no model or the
        // model's buttonText is null.
        @Override
        public void onChange() {
            // Inverse of sushiModel.buttonText.get()
            String textString = TextViewBindingAdapter.getTextString(inputButton);
            // sushiModel != null
            boolean sushiModelJavaLangObjectNull = false;
            // sushiModel
            SushiModel sushiModel = mSushiModel;
            // sushiModel.buttonText != null
            boolean sushiModelButtonTextJavaLangObjectNull = false;
            // sushiModel.buttonText
            ObservableField<String> sushiModelButtonText = null;

            sushiModelJavaLangObjectNull = (sushiModel) != (null);
            if (sushiModelJavaLangObjectNull) {

                // buttonText is read as a field of the model, not through a getter.
                sushiModelButtonText = sushiModel.buttonText;

                sushiModelButtonTextJavaLangObjectNull = (sushiModelButtonText) != (null);
                if (sushiModelButtonTextJavaLangObjectNull) {
                    // Setting the field notifies its observers. Once executeBindings has
                    // registered the field in slot 0, this binding is among them and marks bit
                    // 0x1.
                    sushiModelButtonText.set(textString);
                }
            }
        }
    };

    public SushiOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used for the model's buttonText field.
        super(bindingComponent, root, 1);
        // 16 slots. Slot 0 is the root, and slots 1 and 2 are tvAmount and inputButton, all found
        // by tag. Slots 3 to 15 come from sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.inputButton = (Button) bindings[2];
        this.inputButton.setTag(null);
        this.divider = (View) bindings[10];
        this.ivBack = (ImageView) bindings[5];
        this.llContent = (LinearLayout) bindings[14];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.numKeyboard = (NumKeyboardView) bindings[15];
        this.numKeyDisplay = (NumKeyDisplayView) bindings[11];
        this.rbShop = (RadioButton) bindings[8];
        this.rbTake = (RadioButton) bindings[9];
        this.rgGroup = (RadioGroup) bindings[7];
        this.rlLayout = (RelativeLayout) bindings[6];
        this.scrollView = (ScrollView) bindings[13];
        this.titleLayout = (ConstraintLayout) bindings[3];
        this.tvAmount = (TextView) bindings[1];
        this.tvAmount.setTag(null);
        this.tvPeople = (TextView) bindings[12];
        this.tvTitle = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 means a full rebind, and it is the only bit that also attaches the text
            // watcher in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.model is the generated id this layout uses for its variable. Any other id is reported as
        // not handled, so the caller can try another binding.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setSushiModel((SushiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSushiModel(@Nullable SushiModel SushiModel) {
        this.mSushiModel = SushiModel;
        synchronized(this) {
            // Bit 0x2 makes executeBindings re-read both the sushi mode and buttonText from the
            // new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // executeBindings registers slot 0 with the model's buttonText field, so the
                // object here is that field.
                return onInputChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onInputChanged(ObservableField<String> sushiModelButtonText, int fieldId) {
        // BR._all means the whole ObservableField changed. Property-specific ids are ignored.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public SushiModel getSushiModel() {
        return mSushiModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so changes that arrive during this
            // pass set fresh bits for a later pass instead of being lost.
            mDirtyFlags = 0;
        }
        // field values
        int tvAmountAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        boolean sushiModelSushiMode = false;
        String sushiModelHang21 = null;
        // sushiModel != null
        boolean sushiModelJavaLangObjectNull = false;
        // sushiModel
        SushiModel sushiModel = mSushiModel;
        // sushiModel.buttonText
        ObservableField<String> sushiModelButtonText = null;


        sushiModelJavaLangObjectNull = (sushiModel) != (null);
        // Mask 0x6 means the model was replaced or everything was invalidated. A buttonText change
        // alone (0x1) does not re-read the sushi mode.
        if ((dirtyFlags & 0x6L) != 0) {
            if (sushiModelJavaLangObjectNull) {
                // isSushiMode is read directly and is not observed, so a later mode change shows
                // only after setSushiModel or invalidateAll.
                sushiModelSushiMode = sushiModel.isSushiMode();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (sushiModelSushiMode) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }

            // Example: a model in sushi mode gives View.VISIBLE. A model not in sushi mode, or no
            // model at all, leaves the flag false and gives View.GONE.
            tvAmountAndroidViewViewVISIBLEAndroidViewViewGONE = ((sushiModelSushiMode) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask 0x7 covers every bit, so any change re-reads buttonText and re-registers slot 0.
        // The old field's registration is dropped when the model has changed.
        if ((dirtyFlags & 0x7L) != 0) {
            if (sushiModelJavaLangObjectNull) {
                sushiModelButtonText = sushiModel.buttonText;
            }
            updateRegistration(0, sushiModelButtonText);
            if (sushiModelButtonText != null) {
                // With no model or a null field, sushiModelHang21 stays null, and that null is
                // passed to setText.
                sushiModelHang21 = sushiModelButtonText.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.inputButton, sushiModelHang21);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full rebind, such as the constructor's, so the watcher is not
            // added again when only the model or the field changes.
            TextViewBindingAdapter.setTextWatcher(this.inputButton, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.tvAmount.setVisibility(tvAmountAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
