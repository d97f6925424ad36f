/*
 * Drives three text buttons (tvServeOne, tvServeTwo, tvServeThree) from a ServeStateModel. Each
 * button's text color and background follow one Boolean ObservableField of the model, and each
 * button's click is forwarded to a model method. setModel and the three field-change callbacks set
 * bits in mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits, then
 * re-reads and re-registers only the fields whose bits are set and writes only the views they
 * affect. The three nested listener classes are cached per binding and re-pointed at the current
 * model on each model change.
 */
package cn.com.pelribex.cy7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.servestate.ServeStateModel;

public class ServeStateDetailBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 belong to the three buttons, which are found by layout tags instead of
        // entries here. Ids start at slot 4, and the highest slot, 16, makes the array 17 long.
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.tv_title, 4);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.iv_back, 5);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.group, 6);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.guideline, 7);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.guideline2, 8);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.tv_name, 9);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.tv_count, 10);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.tv_state, 11);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.iv_arrow, 12);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.rv_detail, 13);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.rl, 14);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.view, 15);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.ll_content, 16);
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout containerCard;
    /**
     * Several fields differ from their ids: containerCard holds R.id.group, guidelineStart and
     * guidelineEnd hold guideline and guideline2, rlHeader holds rl and viewDivider holds view.
     */
    @NonNull
    public final android.support.constraint.Guideline guidelineEnd;
    @NonNull
    public final android.support.constraint.Guideline guidelineStart;
    @NonNull
    public final android.widget.ImageView ivArrow;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    public final android.widget.LinearLayout llRoot;
    @NonNull
    public final android.widget.RelativeLayout rlHeader;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvDetail;
    @NonNull
    public final android.widget.TextView tvCount;
    @NonNull
    public final android.widget.TextView tvName;
    /**
     * tvServeOne follows haveChecked and onHaveClick, tvServeTwo follows noChecked and onNoClick,
     * and tvServeThree follows allChecked and onAllClick, so Two is the "no" button and Three the
     * "all" button.
     */
    @NonNull
    public final android.widget.TextView tvServeOne;
    @NonNull
    public final android.widget.TextView tvServeThree;
    @NonNull
    public final android.widget.TextView tvServeTwo;
    @NonNull
    public final android.widget.TextView tvState;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.view.View viewDivider;
    // variables
    @Nullable
    private ServeStateModel mModel;
    // listeners
    private ServeStateFirstClickListener mModelOnHaveClickAndroidViewViewOnClickListener;
    /**
     * Each listener object is created lazily in executeBindings and then reused for the life of
     * the binding; only the model it points at is replaced.
     */
    private ServeStateSecondClickListener mModelOnAllClickAndroidViewViewOnClickListener;
    private ServeStateThirdClickListener mModelOnNoClickAndroidViewViewOnClickListener;
    // 0x1 haveChecked, 0x2 allChecked, 0x4 noChecked, 0x8 model, 0x10 full rebind
    private long mDirtyFlags = -1L;

    public ServeStateDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots are tracked: 0 for haveChecked, 1 for allChecked and 2 for
        // noChecked, the same numbers used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.containerCard = (android.support.constraint.ConstraintLayout) bindings[6];
        this.guidelineEnd = (android.support.constraint.Guideline) bindings[8];
        this.guidelineStart = (android.support.constraint.Guideline) bindings[7];
        this.ivArrow = (android.widget.ImageView) bindings[12];
        this.ivBack = (android.widget.ImageView) bindings[5];
        this.llContent = (android.widget.LinearLayout) bindings[16];
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        // The root and the three buttons are found by layout tags rather than by id; those tags
        // are cleared once the views are held.
        this.llRoot.setTag(null);
        this.rlHeader = (android.widget.RelativeLayout) bindings[14];
        this.rvDetail = (android.support.v7.widget.RecyclerView) bindings[13];
        this.tvCount = (android.widget.TextView) bindings[10];
        this.tvName = (android.widget.TextView) bindings[9];
        this.tvServeOne = (android.widget.TextView) bindings[1];
        this.tvServeOne.setTag(null);
        this.tvServeThree = (android.widget.TextView) bindings[3];
        this.tvServeThree.setTag(null);
        this.tvServeTwo = (android.widget.TextView) bindings[2];
        this.tvServeTwo.setTag(null);
        this.tvState = (android.widget.TextView) bindings[11];
        this.tvTitle = (android.widget.TextView) bindings[4];
        this.viewDivider = (android.view.View) bindings[15];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone matches every mask tested in executeBindings (0x19, 0x18, 0x1a,
                // 0x1c), so all three buttons and all three listeners are recomputed.
                mDirtyFlags = 0x10L;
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
        // BR.model is the variable id this layout uses for "model"; any other id is reported back as not
        // set.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setModel((ServeStateModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable ServeStateModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x8 is part of every mask in executeBindings, so a new model, null included,
            // recomputes all three buttons and the listeners.
            mDirtyFlags |= 0x8L;
        }
        // Observers of this binding learn of the new model before the rebind is scheduled.
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; returning true
        // makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel1haveChecked((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModel1allChecked((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModel1noChecked((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel1haveChecked(android.databinding.ObservableField<java.lang.Boolean> Model1haveChecked, int fieldId) {
        // BR._all means the whole observable value changed, and only that marks the matching
        // button dirty.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    // Example: haveChecked.set(false) on the current model arrives here with
                    // BR._all and sets 0x1. In executeBindings, 0x1 matches only mask 0x19, so
                    // only tvServeOne's color and background are rewritten.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModel1allChecked(android.databinding.ObservableField<java.lang.Boolean> Model1allChecked, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    // Bit 0x2 is matched only by mask 0x1a, so an allChecked change redraws
                    // tvServeThree alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModel1noChecked(android.databinding.ObservableField<java.lang.Boolean> Model1noChecked, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    // Bit 0x4 is matched only by mask 0x1c, so a noChecked change redraws
                    // tvServeTwo alone.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public ServeStateModel getModel() {
        return mModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // a fresh bit and is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelNoCheckedTvServeTwoTextColor = 0;
        android.databinding.ObservableField<java.lang.Boolean> modelHaveChecked = null;
        android.graphics.drawable.Drawable modelAllCheckedTvServeThreeBackground = null;
        ServeStateThirdClickListener modelOnNoClickAndroidViewViewOnClickListener = null;
        int modelHaveCheckedTvServeOneTextColor = 0;
        ServeStateFirstClickListener modelOnHaveClickAndroidViewViewOnClickListener = null;
        ServeStateModel model = mModel;
        android.graphics.drawable.Drawable modelHaveCheckedTvServeOneBackground = null;
        ServeStateSecondClickListener modelOnAllClickAndroidViewViewOnClickListener;
        int modelAllCheckedTvServeThreeTextColor;
        android.graphics.drawable.Drawable modelNoCheckedTvServeTwoBackground;

        // 0x1f covers all five bits. With none set, the else branch resets the locals and none of
        // the later masks match, so nothing is written.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is full rebind, model or haveChecked.
            if ((dirtyFlags & 0x19L) != 0) {
                if (model != null) {
                    modelHaveChecked = model.haveChecked;
                }
                // Registers the current haveChecked in slot 0 so its later changes reach
                // onChangeModel1haveChecked; registering a different field replaces the one held
                // in that slot.
                updateRegistration(0, modelHaveChecked);
                // safeUnbox turns a null model, a null field or a null value into false, which
                // selects the unchecked look.
                boolean modelHaveCheckedGet = android.databinding.ViewDataBinding.safeUnbox(modelHaveChecked != null ? modelHaveChecked.get() : null);
                if ((dirtyFlags & 0x19L) != 0) {
                    if (modelHaveCheckedGet) {
                        dirtyFlags |= 0x400L | 0x4000L;
                    } else {
                        dirtyFlags |= 0x200L | 0x2000L;
                    }
                }
                // true gives white text on the checked shape; false gives black_333 text on the
                // normal shape.
                modelHaveCheckedTvServeOneTextColor = (modelHaveCheckedGet) ? (getColorFromResource(tvServeOne, R.color.white)) : (getColorFromResource(tvServeOne, R.color.black_333));
                modelHaveCheckedTvServeOneBackground = (modelHaveCheckedGet) ? (getDrawableFromResource(tvServeOne, R.drawable.shape_servestate_checked)) : (getDrawableFromResource(tvServeOne, R.drawable.shape_servestate_normal));
            }
            // Listeners are rebuilt only when the model changed or on a full rebind, and only for
            // a non-null model. Otherwise all three stay null: Have and No from their
            // declarations, All from the assignment below.
            if ((dirtyFlags & 0x18L) != 0 && model != null) {
                // setValue points the cached listener at the current model and returns the same
                // object, so one instance per button is reused across model changes.
                modelOnNoClickAndroidViewViewOnClickListener = (((mModelOnNoClickAndroidViewViewOnClickListener == null) ? (mModelOnNoClickAndroidViewViewOnClickListener = new ServeStateThirdClickListener()) : mModelOnNoClickAndroidViewViewOnClickListener).setValue(model));
                modelOnHaveClickAndroidViewViewOnClickListener = (((mModelOnHaveClickAndroidViewViewOnClickListener == null) ? (mModelOnHaveClickAndroidViewViewOnClickListener = new ServeStateFirstClickListener()) : mModelOnHaveClickAndroidViewViewOnClickListener).setValue(model));
                modelOnAllClickAndroidViewViewOnClickListener = (((mModelOnAllClickAndroidViewViewOnClickListener == null) ? (mModelOnAllClickAndroidViewViewOnClickListener = new ServeStateSecondClickListener()) : mModelOnAllClickAndroidViewViewOnClickListener).setValue(model));
            } else {
                modelOnAllClickAndroidViewViewOnClickListener = null;
            }
            // 0x1a is full rebind, model or allChecked; allChecked is registered in slot 1 and
            // drives tvServeThree.
            if ((dirtyFlags & 0x1aL) != 0) {
                android.databinding.ObservableField<java.lang.Boolean> modelAllChecked = null;
                if (model != null) {
                    modelAllChecked = model.allChecked;
                }
                updateRegistration(1, modelAllChecked);
                boolean modelAllCheckedGet = android.databinding.ViewDataBinding.safeUnbox(modelAllChecked != null ? modelAllChecked.get() : null);
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (modelAllCheckedGet) {
                        dirtyFlags |= 0x100L | 0x1000L;
                    } else {
                        dirtyFlags |= 0x80L | 0x800L;
                    }
                }
                modelAllCheckedTvServeThreeBackground = (modelAllCheckedGet) ? (getDrawableFromResource(tvServeThree, R.drawable.shape_servestate_checked)) : (getDrawableFromResource(tvServeThree, R.drawable.shape_servestate_normal));
                modelAllCheckedTvServeThreeTextColor = (modelAllCheckedGet) ? (getColorFromResource(tvServeThree, R.color.white)) : (getColorFromResource(tvServeThree, R.color.black_333));
            } else {
                modelAllCheckedTvServeThreeTextColor = 0;
                modelAllCheckedTvServeThreeBackground = null;
            }
            // 0x1c is full rebind, model or noChecked; noChecked is registered in slot 2 and
            // drives tvServeTwo.
            if ((dirtyFlags & 0x1cL) != 0) {
                android.databinding.ObservableField<java.lang.Boolean> modelNoChecked = null;
                if (model != null) {
                    modelNoChecked = model.noChecked;
                }
                updateRegistration(2, modelNoChecked);
                boolean modelNoCheckedGet = android.databinding.ViewDataBinding.safeUnbox(modelNoChecked != null ? modelNoChecked.get() : null);
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (modelNoCheckedGet) {
                        dirtyFlags |= 0x40L | 0x10000L;
                    } else {
                        dirtyFlags |= 0x20L | 0x8000L;
                    }
                }
                modelNoCheckedTvServeTwoTextColor = (modelNoCheckedGet) ? (getColorFromResource(tvServeTwo, R.color.white)) : (getColorFromResource(tvServeTwo, R.color.black_333));
                modelNoCheckedTvServeTwoBackground = (modelNoCheckedGet) ? (getDrawableFromResource(tvServeTwo, R.drawable.shape_servestate_checked)) : (getDrawableFromResource(tvServeTwo, R.drawable.shape_servestate_normal));
            } else {
                modelNoCheckedTvServeTwoBackground = null;
            }
        } else {
            modelOnAllClickAndroidViewViewOnClickListener = null;
            modelNoCheckedTvServeTwoBackground = null;
            modelHaveCheckedTvServeOneBackground = null;
            modelAllCheckedTvServeThreeTextColor = 0;
            modelOnHaveClickAndroidViewViewOnClickListener = null;
            modelHaveCheckedTvServeOneTextColor = 0;
        }

        // Each view is written only under the same mask that computed its values, so locals left
        // at their defaults are never applied.
        if ((dirtyFlags & 0x19L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvServeOne, modelHaveCheckedTvServeOneBackground);
            this.tvServeOne.setTextColor(modelHaveCheckedTvServeOneTextColor);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Clicks are attached through BindingAdapters.setDebouncedClick, and every button gets
            // a null listener when the model is null.
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.tvServeOne, modelOnHaveClickAndroidViewViewOnClickListener);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.tvServeTwo, modelOnNoClickAndroidViewViewOnClickListener);
            cn.com.pelribex.cy7.utils.BindingAdapters.setDebouncedClick(this.tvServeThree, modelOnAllClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvServeTwo, modelNoCheckedTvServeTwoBackground);
            this.tvServeTwo.setTextColor(modelNoCheckedTvServeTwoTextColor);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvServeThree, modelAllCheckedTvServeThreeBackground);
            this.tvServeThree.setTextColor(modelAllCheckedTvServeThreeTextColor);
        }
    }
    /**
     * Forwards a click on tvServeOne, with the clicked view, to the model's onHaveClick. setValue
     * returns null for a null model, so the caller gets no listener in that case.
     */
    public static class ServeStateFirstClickListener implements android.view.View.OnClickListener{
        private ServeStateModel value;
        public ServeStateFirstClickListener setValue(ServeStateModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onHaveClick(arg0); 
        }
    }
    /**
     * Forwards a click on tvServeThree to the model's onAllClick; setValue returns null for a null
     * model.
     */
    public static class ServeStateSecondClickListener implements android.view.View.OnClickListener{
        private ServeStateModel value;
        public ServeStateSecondClickListener setValue(ServeStateModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAllClick(arg0); 
        }
    }
    /**
     * Forwards a click on tvServeTwo to the model's onNoClick; setValue returns null for a null
     * model.
     */
    public static class ServeStateThirdClickListener implements android.view.View.OnClickListener{
        private ServeStateModel value;
        public ServeStateThirdClickListener setValue(ServeStateModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNoClick(arg0); 
        }
    }
}
