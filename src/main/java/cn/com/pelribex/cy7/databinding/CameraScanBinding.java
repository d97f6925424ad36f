/*
 * Holds typed references to the views of a camera scan layout: back button, a text view, an
 * AutoFitSurfaceView, an overlay, two LinearLayout groups and three image buttons inside a
 * ConstraintLayout root. The constructor asks the base class to map the inflated hierarchy into a
 * ten-slot array, using the static table for slots 1 to 9 and slot 0 for the root, and then casts
 * each slot into a final field. No expressions are bound, so the flag methods only follow the
 * single bind that construction queues.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.model.camera.AutoFitSurfaceView;

public class CameraScanBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 9 come from this table, and slot 0 is the root. Any new id has to take a slot
        // below the size passed to mapBindings.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_ip, 2);
        sViewsWithIds.put(R.id.view_finder, 3);
        sViewsWithIds.put(R.id.overlay, 4);
        sViewsWithIds.put(R.id.group_info, 5);
        sViewsWithIds.put(R.id.capture_button, 6);
        sViewsWithIds.put(R.id.iv_ori, 7);
        sViewsWithIds.put(R.id.group_flash, 8);
        sViewsWithIds.put(R.id.iv_flash, 9);
    }

    @NonNull
    public final android.widget.ImageView captureButton;
    @NonNull
    public final LinearLayout flashGroup;
    @NonNull
    public final LinearLayout infoGroup;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView flashButton;
    @NonNull
    public final ImageView orientationButton;
    /**
     * All bits start set, so a bind counts as pending from the start; invalidateAll in the
     * constructor replaces them with 0x1.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final View overlay;
    @NonNull
    public final TextView ipText;
    @NonNull
    public final AutoFitSurfaceView viewFinder;

    public CameraScanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 10 is the root slot plus the nine ids in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.captureButton = (android.widget.ImageView) bindings[6];
        this.flashGroup = (android.widget.LinearLayout) bindings[8];
        this.infoGroup = (android.widget.LinearLayout) bindings[5];
        this.backButton = (android.widget.ImageView) bindings[1];
        this.flashButton = (android.widget.ImageView) bindings[9];
        this.orientationButton = (android.widget.ImageView) bindings[7];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // The root view's tag is cleared after mapping has used it.
        this.rootLayout.setTag(null);
        this.overlay = (android.view.View) bindings[4];
        this.ipText = (android.widget.TextView) bindings[2];
        this.viewFinder = (cn.com.pelribex.cy7.model.camera.AutoFitSurfaceView) bindings[3];
        // Registers this binding on the root view so it can be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // The only flag here is 0x1, which stands for a full refresh.
                    dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true until executeBindings has run after the most recent invalidateAll.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as handled, although nothing is stored.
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
            // The flags are swapped to zero under the lock; this layout has no bound values, so no
            // view is touched afterwards.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
