/*
 * Holds a FrameLayout container inside a root LinearLayout and carries two optional models, a
 * network model and a setting model. Either can be set through setVariable or its own setter.
 * Neither model is bound to any view: the setters only store the reference, no observable fields
 * are tracked, and executeBindings only takes and clears the dirty flags.
 */
package cn.com.pelribex.cy7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class SettingFrameBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The only view looked up by id is R.id.fl_ft, held in flContainer at slot 1; the root
        // takes slot 0, so the array is 2 long.
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.fl_ft, 1);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout flContainer;
    @NonNull
    private final android.widget.LinearLayout llRoot;
    // variables
    @Nullable
    private cn.com.pelribex.cy7.activity.setting.SetNetworkViewModelKt mNetworkModel;
    @Nullable
    private cn.com.pelribex.cy7.activity.setting.SettingMainModel mSettingModel;
    /**
     * All bits start set, so a pass is pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public SettingFrameBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.flContainer = (android.widget.FrameLayout) bindings[1];
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a full rebind and schedules executeBindings, which only clears the flags.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids: BR.networkModel for the network model and BR.mainModel for the setting model; anything else
        // returns false.
        if (cn.com.pelribex.cy7.BR.networkModel == variableId) {
            setNetworkModel((cn.com.pelribex.cy7.activity.setting.SetNetworkViewModelKt) variable);
        }
        else if (cn.com.pelribex.cy7.BR.mainModel == variableId) {
            // Setting mSettingModel through setVariable needs BR.mainModel, even though the field
            // and the setter are named settingModel.
            setSettingModel((cn.com.pelribex.cy7.activity.setting.SettingMainModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public void setNetworkModel(@Nullable cn.com.pelribex.cy7.activity.setting.SetNetworkViewModelKt NetworkModel) {
        // Only the reference is stored: no dirty bit is set and no rebind is requested, so a new
        // model changes no view.
        this.mNetworkModel = NetworkModel;
    }
    public void setSettingModel(@Nullable cn.com.pelribex.cy7.activity.setting.SettingMainModel SettingModel) {
        // Like setNetworkModel, this only stores the reference and triggers no rebind.
        this.mSettingModel = SettingModel;
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.setting.SetNetworkViewModelKt getNetworkModel() {
        return mNetworkModel;
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.setting.SettingMainModel getSettingModel() {
        return mSettingModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
