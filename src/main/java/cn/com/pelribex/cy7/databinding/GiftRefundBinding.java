/*
 * Binds a layout to a GiftViewModel. It shows the reasonName text, mirrors the authCode LiveData
 * into an EditText in both directions, switches two tip views on giftSupported, and routes clicks
 * on one RelativeLayout to loadReasons. Observed slot 0 holds reasonName and slot 1 holds
 * authCode. In mDirtyFlags, 0x1 and 0x2 mark their changes, 0x4 a new model and 0x8 invalidateAll.
 * executeBindings snapshots these bits and runs only the updates whose masks match. Edits typed in
 * the EditText travel back to the model through etInputandroidTextAttrChanged.
 */
package cn.com.pelribex.cy7.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.orderoper.refund.GiftViewModel;
import cn.com.pelribex.cy7.utils.BindingAdapters;

public class GiftRefundBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids map to slots 6 to 15 of the sixteen-entry bindings array. Slots 0 to 5 are reached
        // through binding tags instead, and the constructor clears those tags.
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tv_commit, 8);
        sViewsWithIds.put(R.id.rg_group, 9);
        sViewsWithIds.put(R.id.rb_to_gift, 10);
        sViewsWithIds.put(R.id.rb_have_gift, 11);
        sViewsWithIds.put(R.id.fl_gift, 12);
        sViewsWithIds.put(R.id.ll_bottom, 13);
        sViewsWithIds.put(R.id.tv_reason_title, 14);
        sViewsWithIds.put(R.id.iv_arrow_reason, 15);
    }
    // views
    @NonNull
    public final FrameLayout flGift;
    @NonNull
    public final ImageView ivArrowReason;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final EditText mboundView5;
    @NonNull
    public final RadioButton rbHaveGift;
    @NonNull
    public final RadioButton rbToGift;
    @NonNull
    public final RadioGroup rgGroup;
    @NonNull
    public final TextView tvCommit;
    @NonNull
    public final TextView tvGiftNote;
    @NonNull
    public final TextView tvGiftTip;
    @NonNull
    public final TextView tvReasonTitle;
    @NonNull
    public final TextView tvTitle;
    // variables
    @Nullable
    private GiftViewModel mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.authCode.getValue()
            //         is viewModel.authCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            GiftViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.authCode
                android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelAuthCode = viewModel.getAuthCode();
                boolean viewModelAuthCodeJavaLangObjectNull = (viewModelAuthCode) != (null);
                if (viewModelAuthCodeJavaLangObjectNull) {
                    // The resulting LiveData change returns through slot 1 as bit 0x2 and sets the
                    // same text back on the EditText. TextViewBindingAdapter.setText leaves the
                    // view untouched when the text is equal, which stops the round trip from
                    // repeating.
                    viewModelAuthCode.setValue(callbackArg_0);
                }
            }
        }
    };

    public GiftRefundBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves observed slots 0 and 1, for reasonName and authCode.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.flGift = (FrameLayout) bindings[12];
        this.ivArrowReason = (ImageView) bindings[15];
        this.ivBack = (ImageView) bindings[6];
        this.llBottom = (LinearLayout) bindings[13];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.rbHaveGift = (RadioButton) bindings[11];
        this.rbToGift = (RadioButton) bindings[10];
        this.rgGroup = (RadioGroup) bindings[9];
        this.tvCommit = (TextView) bindings[8];
        this.tvGiftNote = (TextView) bindings[4];
        this.tvGiftNote.setTag(null);
        this.tvGiftTip = (TextView) bindings[3];
        this.tvGiftTip.setTag(null);
        this.tvReasonTitle = (TextView) bindings[14];
        this.tvTitle = (TextView) bindings[7];
        setRootTag(root);
        // listeners
        mCallback0 = new OnClickListener(this, 1);
        // Leaves mDirtyFlags at 0x8, which matches every mask in executeBindings. The first pass
        // therefore sets visibility, both texts, the click and the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is assignment, not OR. 0x8 sits inside 0xf, 0xc, 0xd and 0xe, so earlier
                // bits add nothing, and 0x8 is also the only bit that installs the listeners.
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
        // BR.model (69) is the id this layout's viewModel variable is registered under;
        // setViewModel also passes BR.model to notifyPropertyChanged.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((GiftViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable GiftViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 refreshes visibility, the reason text and the auth code, and it re-registers
            // both observed slots on the new model. It does not re-install the click or text
            // watcher, which read mViewModel when they fire.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The casts hold because executeBindings registers only reasonName in slot 0 and
                // authCode in slot 1.
                return onChangeViewModelReasonNameField((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelAuthCode((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelReasonNameField(ObservableField<String> ViewModelReasonNameField, int fieldId) {
        // Only BR._all, meaning the entire value changed, marks the field dirty.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuthCode(MutableLiveData<String> ViewModelAuthCode, int fieldId) {
        // LiveData changes also arrive under BR._all. Bit 0x2 refreshes only the EditText text.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public GiftViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelGiftSupportedViewGONEViewVISIBLE = 0;
        java.lang.String viewModelReasonNameFieldGet = null;
        int viewModelGiftSupportedViewVISIBLEViewGONE = 0;
        java.lang.String viewModelAuthCodeGetValue = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so bits set while this pass runs stay pending for
            // the next rebind.
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on one model even if setViewModel runs
        // meanwhile.
        GiftViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

            // giftSupported comes from a plain getter and is not observed. A later change to it
            // shows only after setViewModel or invalidateAll sets 0x4 or 0x8.
            if ((dirtyFlags & 0xcL) != 0) {
                boolean viewModelGiftSupported = false;
                if (viewModel != null) {
                    // read viewModel.giftSupported
                    viewModelGiftSupported = viewModel.isGiftSupported();
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModelGiftSupported) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                // Example: giftSupported true gives tvGiftTip GONE and tvGiftNote VISIBLE. False,
                // or a null model, gives the reverse.
                viewModelGiftSupportedViewGONEViewVISIBLE = viewModelGiftSupported ? View.GONE : View.VISIBLE;
                viewModelGiftSupportedViewVISIBLEViewGONE = viewModelGiftSupported ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<java.lang.String> viewModelReasonName = null;
                if (viewModel != null) {
                    // read viewModel.reasonName
                    viewModelReasonName = viewModel.getReasonNameField();
                }
                // Registering even a null field detaches the listener from the previous model's
                // reasonName, so an old model no longer triggers rebinds.
                updateRegistration(0, viewModelReasonName);

                if (viewModelReasonName != null) {
                    // read viewModel.reasonName.get()
                    viewModelReasonNameFieldGet = viewModelReasonName.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                MutableLiveData<java.lang.String> viewModelAuthCode = null;
                if (viewModel != null) {
                    // read viewModel.authCode
                    viewModelAuthCode = viewModel.getAuthCode();
                }
                // Same for slot 1 with LiveData. The data binding library observes LiveData only
                // once a lifecycle owner has been set on the binding.
                updateLiveDataRegistration(1, viewModelAuthCode);

                if (viewModelAuthCode != null) {
                    // read viewModel.authCode.getValue()
                    viewModelAuthCodeGetValue = viewModelAuthCode.getValue();
                }
            }
        }

        if ((dirtyFlags & 0xcL) != 0) {
            this.tvGiftTip.setVisibility(viewModelGiftSupportedViewGONEViewVISIBLE);
            this.tvGiftNote.setVisibility(viewModelGiftSupportedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only the 0x8 pass reaches this, because mCallback0 and the inverse listener never
            // change.
            BindingAdapters.setDebouncedClick(this.mboundView1, mCallback0);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null model or null field sets null text.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelReasonNameFieldGet);
        }
        // Example: the model posts a new authCode, so dirtyFlags is 0x2. Since 0x2 & 0xe passes,
        // the EditText text is set. Since 0x2 & 0xc and 0x2 & 0xd are both 0, visibility and the
        // reason text stay as they were.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelAuthCodeGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        GiftViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click before any model is set does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.loadReasons();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
