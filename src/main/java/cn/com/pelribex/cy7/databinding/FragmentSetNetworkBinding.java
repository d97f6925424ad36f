/*
 * Keeps the network settings views in step with a SetNetworkViewModelKt. Each of five observables
 * gets one listener slot and one dirty bit, so a change redraws only the views that read it.
 * Setting the view model or invalidating all marks every block, and executeBindings runs the
 * marked blocks in one pass after copying and clearing the flags. Typed text flows back through
 * addressListener, which is attached only on a full pass.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.setting.SetNetworkViewModelKt;

/**
 * Binding of fragment_set_network: the address field follows serverAddress both ways, the test button calls
 * confirmAddress(), and the device number, device code and bound POS (shown by posVisibility) are drawn.
 */
public class FragmentSetNetworkBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final android.widget.Button bindPos;
    @NonNull
    public final android.widget.EditText etAddress;
    @NonNull
    public final android.widget.Button btnTest;
    @NonNull
    public final android.widget.TextView tvDeviceNo;
    @NonNull
    public final android.widget.TextView tvDevCode;
    @NonNull
    public final android.widget.TextView tvPos;
    /**
     * May be null. Each block in executeBindings then falls back to a bare label, GONE visibility
     * or no click listener.
     */
    @Nullable
    private SetNetworkViewModelKt mViewModel;
    // 0x1f the five observables, 0x20 the view model, 0x40 all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSetNetworkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves five listener slots, which executeBindings fills with ids 0 to 4 through
        // updateRegistration.
        super(bindingComponent, root, 5);
        // Eight slots are returned and slots 1 to 7 are read. No view is found by id, so both
        // lookup tables are null.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, null, null);
        this.back = (android.widget.ImageView) bindings[1];
        this.bindPos = (android.widget.Button) bindings[2];
        this.etAddress = (android.widget.EditText) bindings[3];
        this.btnTest = (android.widget.Button) bindings[4];
        this.tvDeviceNo = (android.widget.TextView) bindings[5];
        this.tvDevCode = (android.widget.TextView) bindings[6];
        this.tvPos = (android.widget.TextView) bindings[7];
        // Clears the tag of each of the seven views once its field holds the view.
        for (int i = 1; i < 8; i++) ((View) bindings[i]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Every mask tested in executeBindings contains 0x40. The next pass therefore redraws
            // every view and attaches the address watcher.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change until executeBindings copies and zeroes the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.networkModel is accepted. Any other id returns false, so the caller knows
        // nothing was bound.
        if (cn.com.pelribex.cy7.BR.networkModel == variableId) {
            setViewModel((SetNetworkViewModelKt) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable SetNetworkViewModelKt viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x20 reruns every block that reads the view model, including the button
            // listener, but does not attach the text watcher again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.networkModel);
        super.requestRebind();
    }

    @Nullable
    public SetNetworkViewModelKt getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // ObservableField and ObservableInt report set() with BR._all, so their changes arrive
        // here. localFieldId is the slot given to updateRegistration; for example, slot 3
        // (posText) sets bit 1L << 3 = 0x8.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a change that arrives during the
            // pass marks a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final SetNetworkViewModelKt viewModel = mViewModel;
        // The mask is 0x61 = 0x40 | 0x20 | 0x1. The address is redrawn on a full pass, on a new
        // view model, or when serverAddress changes.
        if ((dirtyFlags & 0x61L) != 0) {
            ObservableField<String> field = viewModel != null ? viewModel.serverAddress : null;
            // Moves slot 0's listener to the current field, or drops it when there is no view
            // model. This way a previously bound field stops marking this binding.
            updateRegistration(0, field);
            TextViewBindingAdapter.setText(etAddress, field != null ? field.get() : null);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            ObservableField<String> field = viewModel != null ? viewModel.deviceNo : null;
            updateRegistration(1, field);
            // A null field or a null value leaves only the fixed label, so the text view is never
            // blank.
            TextViewBindingAdapter.setText(tvDeviceNo, "设备号：" + (field != null && field.get() != null ? field.get() : ""));
        }
        if ((dirtyFlags & 0x64L) != 0) {
            ObservableField<String> field = viewModel != null ? viewModel.devCode : null;
            updateRegistration(2, field);
            TextViewBindingAdapter.setText(tvDevCode, "设备编码：" + (field != null && field.get() != null ? field.get() : ""));
        }
        // Example: if only posText changes, the flags are 0x8, and of all the masks only 0x68
        // matches, so tvPos text is the only thing redrawn.
        if ((dirtyFlags & 0x68L) != 0) {
            ObservableField<String> field = viewModel != null ? viewModel.getPosText() : null;
            updateRegistration(3, field);
            TextViewBindingAdapter.setText(tvPos, "POS：" + (field != null && field.get() != null ? field.get() : ""));
        }
        if ((dirtyFlags & 0x70L) != 0) {
            ObservableInt visibility = viewModel != null ? viewModel.getPosVisibility() : null;
            updateRegistration(4, visibility);
            // Without a view model, the POS line is hidden rather than shown empty.
            tvPos.setVisibility(visibility != null ? visibility.get() : View.GONE);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Bit 0x40 comes only from invalidateAll, so the watcher is attached on the
            // constructor's pass and after any later full refresh. addressListener serves as the
            // after-text hook.
            TextViewBindingAdapter.setTextWatcher(etAddress, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, addressListener);
        }
        if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
            // The lambda holds the view model read at the start of this pass. It is replaced only
            // when bit 0x20 or 0x40 is set and a view model is present.
            btnTest.setOnClickListener(v -> viewModel.confirmAddress());
        }
    }

    /** Writes the typed address back into serverAddress. */
    private final InverseBindingListener addressListener = new InverseBindingListener() {
        // Runs after each edit and reads mViewModel at that moment, so text goes to the current
        // view model, not the one bound when the watcher was attached.
        @Override
        public void onChange() {
            SetNetworkViewModelKt viewModel = mViewModel;
            if (viewModel != null && viewModel.serverAddress != null) {
                // Setting the field fires slot 0, which marks bit 0x1, and the next pass redraws
                // etAddress from serverAddress.
                viewModel.serverAddress.set(TextViewBindingAdapter.getTextString(etAddress));
            }
        }
    };

    @NonNull
    public static FragmentSetNetworkBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the tree unattached with the default binding component, so the caller must add
        // the root to a container.
        return bind(inflater.inflate(R.layout.fragment_set_network, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSetNetworkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing or foreign layout tag raises RuntimeException instead of mapping the wrong
        // views.
        if (!"layout/fragment_set_network_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSetNetworkBinding(bindingComponent, view);
    }
}
