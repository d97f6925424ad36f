/*
 * Holds typed references to the views of a camera result layout so callers can reach them without
 * searching the hierarchy. The constructor has the base class walk the inflated views once, guided
 * by the static id-to-slot table, and then casts each filled slot into a final field. The layout
 * binds no expressions, so the dirty-flag methods only track the bind queued at construction, and
 * executeBindings clears that flag without writing to any view.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.model.camera.AutoFitSurfaceView;

public class CameraResultBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each entry maps a view id to its slot in the array that mapBindings returns. Slot 0 is
        // kept for the root, so these ids use slots 1 to 9 and the array size passed in the
        // constructor has to be 10.
        sViewsWithIds.put(R.id.group_title, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_ip, 4);
        sViewsWithIds.put(R.id.view_finder, 5);
        sViewsWithIds.put(R.id.iv_flash, 6);
        sViewsWithIds.put(R.id.overlay, 7);
        sViewsWithIds.put(R.id.capture_button, 8);
        sViewsWithIds.put(R.id.tv_result, 9);
    }

    @NonNull
    public final android.widget.ImageView captureButton;
    @NonNull
    public final android.support.constraint.ConstraintLayout titleGroup;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView flashButton;
    /**
     * Starts with every bit set, so hasPendingBindings already reports true during construction;
     * the constructor's invalidateAll then narrows it to the single 0x1 bit.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final View overlay;
    @NonNull
    public final TextView ipText;
    @NonNull
    public final TextView resultText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AutoFitSurfaceView viewFinder;

    public CameraResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 10 covers the root slot plus the nine table entries. The casts below assume
        // that each slot holds the view type declared for its field.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.captureButton = (android.widget.ImageView) bindings[8];
        this.titleGroup = (android.support.constraint.ConstraintLayout) bindings[1];
        this.backButton = (android.widget.ImageView) bindings[3];
        this.flashButton = (android.widget.ImageView) bindings[6];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // The root's tag is cleared once mapping has used it to find the root.
        this.rootLayout.setTag(null);
        this.overlay = (android.view.View) bindings[7];
        this.ipText = (android.widget.TextView) bindings[4];
        this.resultText = (android.widget.TextView) bindings[9];
        this.titleText = (android.widget.TextView) bindings[2];
        this.viewFinder = (cn.com.pelribex.cy7.model.camera.AutoFitSurfaceView) bindings[5];
        // Links this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks the first bind as pending and schedules it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // 0x1 is the only flag this layout has, and any nonzero value means a bind is
                    // pending.
                    dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored for any id, yet the method still returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and reset under the lock so that a request arriving during the
            // bind leaves a fresh pending bit; no view depends on a variable, so the copied flags
            // are not used.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
