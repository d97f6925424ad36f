/*
 * Binds the settings main layout to a SettingMainModel by routing clicks on eight views to the
 * model's eight handler methods. No observable fields are tracked: the base class is given 0 and
 * onFieldChange always returns false. The only triggers for a rebind are therefore setting the
 * model (bit 0x1) and invalidateAll (bit 0x2). executeBindings takes and clears the bits, points
 * one reusable listener per handler kind at the current model and installs each through
 * BindingAdapters.setDebouncedClick. When the model is null, every listener passed is null.
 * setSettingModel and setSettingMainModel, like the two getters, are aliases over one field.
 */
package cn.com.pelribex.cy7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.setting.SettingMainModel;
import cn.com.pelribex.cy7.utils.BindingAdapters;

public class FragmentMainBinding2 extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Binding slots 10–12 are found through these ids; the other slots come from tags on the
        // layout's views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dv_download_pro, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.tv_download_pro, 12);
    }
    // views
    @NonNull
    public final android.widget.ImageView iconImage;
    @Nullable
    public final android.view.View proDivider;
    @NonNull
    public final android.widget.LinearLayout itemLayout;
    @NonNull
    private final android.widget.LinearLayout topLayout;
    @NonNull
    private final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final android.widget.TextView titleView1;
    @NonNull
    public final android.widget.TextView titleView2;
    @NonNull
    public final android.widget.TextView titleView3;
    @NonNull
    public final android.widget.TextView tvProDownload;
    @NonNull
    public final android.widget.TextView titleView4;
    @NonNull
    public final android.widget.TextView titleView5;
    @NonNull
    public final android.widget.TextView titleView6;
    @NonNull
    public final android.widget.TextView titleText;
    // variables
    @Nullable
    private SettingMainModel settingModel;
    // listeners
    private ClickHandlerA mSettingModelOnBackClickAndroidViewViewOnClickListenerNull;
    /**
     * Each listener field is created on the first bind that has a non-null model and is then kept.
     * Later binds only repoint it with setValue, so the same object stays installed on its view.
     */
    private ClickHandlerB mSettingModelOnNetworkClickAndroidViewViewOnClickListenerNull;
    private ClickHandlerC mSettingModelOnArchiveClickAndroidViewViewOnClickListenerNull;
    private ClickHandlerD mSettingModelOnFunctionClickAndroidViewViewOnClickListenerNull;
    private ClickHandlerE mSettingModelOnDeviceClickAndroidViewViewOnClickListenerNull;
    private ClickHandlerF mSettingModelOnFeedbackClickAndroidViewViewOnClickListenerNull;
    private ClickHandlerG mSettingModelOnAboutClickAndroidViewViewOnClickListenerNull;
    private ClickHandlerH mSettingModelOnUpdateClickAndroidViewViewOnClickListenerNull;
    // dirty flags
    private long mDirtyFlags = -1L;
    /**
     * Taken from tagged slot 13; this binding sets no data or listener on it.
     */
    @NonNull
    public final android.widget.LinearLayout proLayout;

    public FragmentMainBinding2(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means this binding registers on no model fields, so it never receives field-change
        // callbacks.
        super(bindingComponent, root, 0);
        // Fourteen view slots: indexes 0–9 and 13 come from view tags, 10–12 from the ids in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        // Views found only by id (proDivider, tvProDownload, titleText) keep their tags. proDivider is
        // nullable and is only stored here, never used.
        this.proDivider = (android.view.View) bindings[10];
        this.iconImage = (android.widget.ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.itemLayout = (android.widget.LinearLayout) bindings[9];
        this.itemLayout.setTag(null);
        this.topLayout = (android.widget.LinearLayout) bindings[0];
        this.topLayout.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[2];
        this.bottomLayout.setTag(null);
        // Slot indexes do not follow the field numbering; for example, titleView1 is slot 8 and
        // titleView6 is slot 3.
        this.titleView1 = (android.widget.TextView) bindings[8];
        this.titleView1.setTag(null);
        this.titleView2 = (android.widget.TextView) bindings[4];
        this.titleView2.setTag(null);
        this.titleView3 = (android.widget.TextView) bindings[6];
        this.titleView3.setTag(null);
        this.tvProDownload = (android.widget.TextView) bindings[12];
        this.titleView4 = (android.widget.TextView) bindings[5];
        this.titleView4.setTag(null);
        this.titleView5 = (android.widget.TextView) bindings[7];
        this.titleView5.setTag(null);
        this.titleView6 = (android.widget.TextView) bindings[3];
        this.titleView6.setTag(null);
        this.titleText = (android.widget.TextView) bindings[11];
        this.proLayout = (android.widget.LinearLayout) bindings[13];
        this.proLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and schedules the first bind, which installs the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all bits with 0x2. Since 0x2 lies inside the 0x3 mask, a full
                // invalidation rebuilds and reinstalls every listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is pending; the read shares its lock with the setters and
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.mainModel is the id of the settingModel variable and is also passed to notifyPropertyChanged.
        // Other ids return false.
        if (cn.com.pelribex.cy7.BR.mainModel == variableId) {
            // The cast throws ClassCastException for an object that is not a SettingMainModel;
            // null clears the model.
            setSettingMainModel((SettingMainModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSettingMainModel(@Nullable SettingMainModel settingModel) {
        // Bit 0x1 plus requestRebind makes the next bind point each listener at this model, or
        // pass null listeners if the model is null.
        this.settingModel = settingModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.mainModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields, changes inside the model never trigger a rebind here; only
        // setting the model or calling invalidateAll does.
        return false;
    }

    /**
     * Alias of setSettingMainModel: both write the same field and set the same bit.
     */
    public void setSettingModel(@Nullable SettingMainModel settingModel) {
        setSettingMainModel(settingModel);
    }

    @Nullable
    public SettingMainModel getSettingModel() {
        return settingModel;
    }

    /**
     * Returns the same field as getSettingModel.
     */
    @Nullable
    public SettingMainModel getSettingMainModel() {
        return settingModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so a model set during binding
            // marks a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local listener stays null unless a model is present, and those nulls are what get
        // installed when there is none.
        cn.com.pelribex.cy7.databinding.FragmentMainBinding2.ClickHandlerA settingModelOnBackClickAndroidViewViewOnClickListenerNull = null;
        // localize variables for thread safety
        // settingModel
        SettingMainModel settingModel = this.settingModel;
        cn.com.pelribex.cy7.databinding.FragmentMainBinding2.ClickHandlerB settingModelOnNetworkClickAndroidViewViewOnClickListenerNull = null;
        cn.com.pelribex.cy7.databinding.FragmentMainBinding2.ClickHandlerC settingModelOnArchiveClickAndroidViewViewOnClickListenerNull = null;
        cn.com.pelribex.cy7.databinding.FragmentMainBinding2.ClickHandlerD settingModelOnFunctionClickAndroidViewViewOnClickListenerNull = null;
        cn.com.pelribex.cy7.databinding.FragmentMainBinding2.ClickHandlerE settingModelOnDeviceClickAndroidViewViewOnClickListenerNull = null;
        cn.com.pelribex.cy7.databinding.FragmentMainBinding2.ClickHandlerF settingModelOnFeedbackClickAndroidViewViewOnClickListenerNull = null;
        cn.com.pelribex.cy7.databinding.FragmentMainBinding2.ClickHandlerG settingModelOnAboutClickAndroidViewViewOnClickListenerNull = null;
        cn.com.pelribex.cy7.databinding.FragmentMainBinding2.ClickHandlerH settingModelOnUpdateClickAndroidViewViewOnClickListenerNull = null;

        // 0x3 covers the model bit 0x1 and the invalidation bit 0x2. With a null model this block
        // is skipped and all eight locals stay null.
        if ((dirtyFlags & 0x3L) != 0 && settingModel != null) {
            // settingModel::onBackClick
            if (mSettingModelOnBackClickAndroidViewViewOnClickListenerNull == null) {
                mSettingModelOnBackClickAndroidViewViewOnClickListenerNull = new ClickHandlerA();
            }
            // setValue returns the handler itself for a non-null model, which is guaranteed inside
            // this block, so the local ends up equal to the cached field.
            settingModelOnBackClickAndroidViewViewOnClickListenerNull = mSettingModelOnBackClickAndroidViewViewOnClickListenerNull.setValue(settingModel);
            // settingModel::onNetworkClick
            if (mSettingModelOnNetworkClickAndroidViewViewOnClickListenerNull == null) {
                mSettingModelOnNetworkClickAndroidViewViewOnClickListenerNull = new ClickHandlerB();
            }
            settingModelOnNetworkClickAndroidViewViewOnClickListenerNull = mSettingModelOnNetworkClickAndroidViewViewOnClickListenerNull.setValue(settingModel);
            // settingModel::onArchiveClick
            if (mSettingModelOnArchiveClickAndroidViewViewOnClickListenerNull == null) {
                mSettingModelOnArchiveClickAndroidViewViewOnClickListenerNull = new ClickHandlerC();
            }
            settingModelOnArchiveClickAndroidViewViewOnClickListenerNull = mSettingModelOnArchiveClickAndroidViewViewOnClickListenerNull.setValue(settingModel);
            // settingModel::onFunctionClick
            if (mSettingModelOnFunctionClickAndroidViewViewOnClickListenerNull == null) {
                mSettingModelOnFunctionClickAndroidViewViewOnClickListenerNull = new ClickHandlerD();
            }
            settingModelOnFunctionClickAndroidViewViewOnClickListenerNull = mSettingModelOnFunctionClickAndroidViewViewOnClickListenerNull.setValue(settingModel);
            // settingModel::onDeviceClick
            if (mSettingModelOnDeviceClickAndroidViewViewOnClickListenerNull == null) {
                mSettingModelOnDeviceClickAndroidViewViewOnClickListenerNull = new ClickHandlerE();
            }
            settingModelOnDeviceClickAndroidViewViewOnClickListenerNull = mSettingModelOnDeviceClickAndroidViewViewOnClickListenerNull.setValue(settingModel);
            // settingModel::onFeedbackClick
            if (mSettingModelOnFeedbackClickAndroidViewViewOnClickListenerNull == null) {
                mSettingModelOnFeedbackClickAndroidViewViewOnClickListenerNull = new ClickHandlerF();
            }
            settingModelOnFeedbackClickAndroidViewViewOnClickListenerNull = mSettingModelOnFeedbackClickAndroidViewViewOnClickListenerNull.setValue(settingModel);
            // settingModel::onAboutClick
            if (mSettingModelOnAboutClickAndroidViewViewOnClickListenerNull == null) {
                mSettingModelOnAboutClickAndroidViewViewOnClickListenerNull = new ClickHandlerG();
            }
            settingModelOnAboutClickAndroidViewViewOnClickListenerNull = mSettingModelOnAboutClickAndroidViewViewOnClickListenerNull.setValue(settingModel);
            // settingModel::onUpdateClick
            if (mSettingModelOnUpdateClickAndroidViewViewOnClickListenerNull == null) {
                mSettingModelOnUpdateClickAndroidViewViewOnClickListenerNull = new ClickHandlerH();
            }
            settingModelOnUpdateClickAndroidViewViewOnClickListenerNull = mSettingModelOnUpdateClickAndroidViewViewOnClickListenerNull.setValue(settingModel);
        }
        // Runs whenever either bit is set, including when the model is null; in that case each
        // view receives a null listener.
        if ((dirtyFlags & 0x3L) != 0) {
            // View-to-handler wiring: iconImage calls onUpdateClick, itemLayout onFeedbackClick,
            // titleView1 onNetworkClick, titleView2 onArchiveClick, titleView3 onAboutClick,
            // titleView4 onBackClick, titleView5 onDeviceClick and titleView6 onFunctionClick.
            BindingAdapters.setDebouncedClick(this.iconImage, settingModelOnUpdateClickAndroidViewViewOnClickListenerNull);
            BindingAdapters.setDebouncedClick(this.itemLayout, settingModelOnFeedbackClickAndroidViewViewOnClickListenerNull);
            BindingAdapters.setDebouncedClick(this.titleView1, settingModelOnNetworkClickAndroidViewViewOnClickListenerNull);
            BindingAdapters.setDebouncedClick(this.titleView2, settingModelOnArchiveClickAndroidViewViewOnClickListenerNull);
            BindingAdapters.setDebouncedClick(this.titleView3, settingModelOnAboutClickAndroidViewViewOnClickListenerNull);
            BindingAdapters.setDebouncedClick(this.titleView4, settingModelOnBackClickAndroidViewViewOnClickListenerNull);
            BindingAdapters.setDebouncedClick(this.titleView5, settingModelOnDeviceClickAndroidViewViewOnClickListenerNull);
            BindingAdapters.setDebouncedClick(this.titleView6, settingModelOnFunctionClickAndroidViewViewOnClickListenerNull);
        }
    }
    // Listener Stub Implementations
    public static class ClickHandlerA implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to. The one instance is reused across binds, so each
         * setValue call redirects the listener already installed on its view.
         */
        private SettingMainModel value;
        /**
         * Returns null for a null model, so the caller installs a null listener; otherwise it
         * stores the model and returns this same object.
         */
        public ClickHandlerA setValue(SettingMainModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the model's onBackClick; this handler is installed on
            // titleView4.
            this.value.onBackClick(arg0); 
        }
    }
    /**
     * Same pattern as ClickHandlerA, forwarding to onNetworkClick; installed on titleView1.
     */
    public static class ClickHandlerB implements android.view.View.OnClickListener{
        private SettingMainModel value;
        public ClickHandlerB setValue(SettingMainModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNetworkClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onArchiveClick; installed on titleView2.
     */
    public static class ClickHandlerC implements android.view.View.OnClickListener{
        private SettingMainModel value;
        public ClickHandlerC setValue(SettingMainModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onArchiveClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onFunctionClick; installed on titleView6.
     */
    public static class ClickHandlerD implements android.view.View.OnClickListener{
        private SettingMainModel value;
        public ClickHandlerD setValue(SettingMainModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFunctionClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onDeviceClick; installed on titleView5.
     */
    public static class ClickHandlerE implements android.view.View.OnClickListener{
        private SettingMainModel value;
        public ClickHandlerE setValue(SettingMainModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDeviceClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onFeedbackClick; installed on itemLayout.
     */
    public static class ClickHandlerF implements android.view.View.OnClickListener{
        private SettingMainModel value;
        public ClickHandlerF setValue(SettingMainModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFeedbackClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onAboutClick; installed on titleView3.
     */
    public static class ClickHandlerG implements android.view.View.OnClickListener{
        private SettingMainModel value;
        public ClickHandlerG setValue(SettingMainModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAboutClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onUpdateClick; installed on iconImage.
     */
    public static class ClickHandlerH implements android.view.View.OnClickListener{
        private SettingMainModel value;
        public ClickHandlerH setValue(SettingMainModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUpdateClick(arg0); 
        }
    }
    @NonNull
    public static FragmentMainBinding2 inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMainBinding2 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates fragment_setting_main without a parent and unattached, then hands the root to
        // bind.
        return bind(inflater.inflate(cn.com.pelribex.cy7.R.layout.fragment_setting_main, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMainBinding2 bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, including one with no tag, raises
        // a RuntimeException that reports the tag found.
        if (!"layout/fragment_setting_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMainBinding2(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): settingModel
        flag 1 (0x2L): null
    flag mapping end*/
}
