/*
 * Holds the views of the scan result screen, found once in the constructor by resource id. The
 * static block maps each id to a fixed slot in the array that mapBindings fills, and the
 * constructor casts each slot to its view type, so the slot numbers in the block and in the
 * constructor must agree. The only other state is a dirty flag: invalidateAll sets it and requests
 * a rebind, hasPendingBindings reports it, and executeBindings clears it. There is no static bind
 * or inflate here, so a caller must construct the binding directly with the root view.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.scan.ZoomImageView;
import cn.com.pelribex.cy7.model.ai.ResultView;

/**
 * Binding for the scan result screen; it has no variables, so it only exposes the views found by
 * id.
 */
public class ActivityAddStickBinding extends ViewDataBinding {
    /**
     * No included layouts, so no view is mapped through an include.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Filled once by the static block before any instance exists; mapBindings reads it to put each
     * id-matched view into its slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final View groupDivider;
    @NonNull
    public final ConstraintLayout groupFunc;
    @NonNull
    public final ConstraintLayout groupImage;
    @NonNull
    public final ConstraintLayout groupTitle;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivInfo;
    /**
     * Starts with every bit set; invalidateAll then sets it to the single full-rebind bit.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final ZoomImageView preview;
    @NonNull
    public final ResultView resultView;
    @NonNull
    public final TextView tvCancelModify;
    @NonNull
    public final TextView tvContinue;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvModify;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvNumTitle;
    @NonNull
    public final TextView tvNumTotal;
    @NonNull
    public final TextView tvOk;
    @NonNull
    public final TextView tvRecapture;
    @NonNull
    public final TextView tvSaveModify;
    @NonNull
    public final TextView tvTitle;

    static {
        // Slots start at 1 because slot 0 holds the root. Each slot must be unique and below 20,
        // the array size passed in the constructor, or a view is lost or overwrites another.
        sViewsWithIds.put(R.id.group_title, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.group_image, 4);
        sViewsWithIds.put(R.id.preview, 5);
        sViewsWithIds.put(R.id.resultView, 6);
        sViewsWithIds.put(R.id.iv_info, 7);
        sViewsWithIds.put(R.id.tv_info, 8);
        sViewsWithIds.put(R.id.group_func, 9);
        sViewsWithIds.put(R.id.tv_num_title, 10);
        sViewsWithIds.put(R.id.tv_num, 11);
        sViewsWithIds.put(R.id.tv_num_total, 12);
        sViewsWithIds.put(R.id.tv_modify, 13);
        sViewsWithIds.put(R.id.tv_recapture, 14);
        sViewsWithIds.put(R.id.tv_cancel_modify, 15);
        sViewsWithIds.put(R.id.tv_save_modify, 16);
        // The divider id goes to slot 17, which the constructor exposes as groupDivider under a
        // different name.
        sViewsWithIds.put(R.id.divider, 17);
        sViewsWithIds.put(R.id.tv_continue, 18);
        sViewsWithIds.put(R.id.tv_ok, 19);
    }

    public ActivityAddStickBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, as no expression in the layout is bound.
        super(bindingComponent, root, 0);
        // Twenty slots: 0 the root, 1-19 the id-only views listed above.
        Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        // Cast to plain View, so the layout may use any view type under the divider id.
        this.groupDivider = (View) bindings[17];
        this.groupFunc = (ConstraintLayout) bindings[9];
        this.groupImage = (ConstraintLayout) bindings[4];
        this.groupTitle = (ConstraintLayout) bindings[1];
        this.ivBack = (ImageView) bindings[3];
        this.ivInfo = (ImageView) bindings[7];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root had a binding tag; clearing it leaves the view's tag free for app code.
        this.rootLayout.setTag(null);
        // A ZoomImageView; the cast throws ClassCastException if the layout puts another view type
        // under the preview id, and the same holds for every cast here.
        this.preview = (ZoomImageView) bindings[5];
        this.resultView = (ResultView) bindings[6];
        this.tvCancelModify = (TextView) bindings[15];
        this.tvContinue = (TextView) bindings[18];
        this.tvInfo = (TextView) bindings[8];
        this.tvModify = (TextView) bindings[13];
        this.tvNum = (TextView) bindings[11];
        this.tvNumTitle = (TextView) bindings[10];
        this.tvNumTotal = (TextView) bindings[12];
        this.tvOk = (TextView) bindings[19];
        this.tvRecapture = (TextView) bindings[14];
        this.tvSaveModify = (TextView) bindings[16];
        this.tvTitle = (TextView) bindings[2];
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The rebind is requested after the lock is released, so the scheduling work does not run
        // while this binding's monitor is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock their writers use, so a change made on another
            // thread is seen.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The binding declares no variables, so none can be set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all there is to bind, which ends the pending state.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
