/*
 * Binds the device layout, whose only tagged view is a RecyclerView, and holds two variables: a
 * DeviceViewModel under BR.model and a SettingMainModel under BR.mainModel. Each setter stores its
 * value, sets its own dirty bit, notifies observers of the binding under that id and schedules a
 * pass. setVariable routes each id to the matching setter. executeBindings clears all bits without
 * writing to any view, so hasPendingBindings turns false after each pass.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pelribex.cy7.R;

public class DeviceBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    @Nullable
    private cn.com.pelribex.cy7.activity.setting.DeviceViewModel mViewModel;
    @Nullable
    private cn.com.pelribex.cy7.activity.setting.SettingMainModel mMainViewModel;

    public DeviceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots are requested: index 1 is the RecyclerView, and index 0 is not read.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit layout: 0x1 is model, 0x2 is mainModel and 0x4 is the full invalidate.
            // invalidateAll replaces every bit with 0x4 rather than adding to them.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids are checked in order, model then mainModel. An id matching neither returns false,
        // and a value of the wrong class fails in the cast of the branch it reaches.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((cn.com.pelribex.cy7.activity.setting.DeviceViewModel) variable);
            return true;
        }
        if (cn.com.pelribex.cy7.BR.mainModel == variableId) {
            setMainViewModel((cn.com.pelribex.cy7.activity.setting.SettingMainModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable cn.com.pelribex.cy7.activity.setting.DeviceViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Callbacks added to the binding with addOnPropertyChangedCallback hear BR.model here.
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.setting.DeviceViewModel getViewModel() {
        return mViewModel;
    }

    public void setMainViewModel(@Nullable cn.com.pelribex.cy7.activity.setting.SettingMainModel mainViewModel) {
        this.mMainViewModel = mainViewModel;
        synchronized(this) {
            // Uses bit 0x2 so the two variables can be told apart in the flag word; setting both
            // yields 0x3.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.mainModel);
        super.requestRebind();
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.setting.SettingMainModel getMainViewModel() {
        return mMainViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing to zero drops all three bits at once, whichever of them were set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static DeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Parent null and attachToRoot false: the root comes back detached, and the caller must
        // place it.
        return bind(inflater.inflate(R.layout.device, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeviceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/device_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DeviceBinding(bindingComponent, view);
    }
}
