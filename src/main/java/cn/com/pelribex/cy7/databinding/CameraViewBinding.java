/*
 * Holds typed references to the views of a camera layout built around a CameraView from the
 * top.defaults.camera library, together with its buttons, overlay and text. Construction maps the
 * inflated hierarchy into ten slots, with slot 0 for the root and slots 1 to 9 from the static id
 * table, and casts each slot into a final field. No expressions or variables are bound, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear the single flag
 * for the initial bind.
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

import top.defaults.camera.CameraView;

public class CameraViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_ip, 2);
        // The camera view takes slot 3, and the constructor casts that slot to CameraView.
        sViewsWithIds.put(R.id.camera, 3);
        sViewsWithIds.put(R.id.overlay, 4);
        sViewsWithIds.put(R.id.group_info, 5);
        sViewsWithIds.put(R.id.capture_button, 6);
        sViewsWithIds.put(R.id.iv_ori, 7);
        sViewsWithIds.put(R.id.group_flash, 8);
        sViewsWithIds.put(R.id.iv_flash, 9);
    }

    @NonNull
    public final CameraView cameraView;
    @NonNull
    public final android.widget.ImageView captureButton;
    @NonNull
    public final android.widget.LinearLayout flashGroup;
    @NonNull
    public final android.widget.LinearLayout infoGroup;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView flashButton;
    @NonNull
    public final ImageView orientationButton;
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x1, so
     * hasPendingBindings is true from construction.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final View overlay;
    @NonNull
    public final TextView ipText;

    public CameraViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the root plus the nine ids in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // The cast requires the view with id camera to be a CameraView in the layout.
        this.cameraView = (top.defaults.camera.CameraView) bindings[3];
        this.captureButton = (android.widget.ImageView) bindings[6];
        this.flashGroup = (android.widget.LinearLayout) bindings[8];
        this.infoGroup = (android.widget.LinearLayout) bindings[5];
        this.backButton = (android.widget.ImageView) bindings[1];
        this.flashButton = (android.widget.ImageView) bindings[9];
        this.orientationButton = (android.widget.ImageView) bindings[7];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // The root's tag has done its job once mapping is finished, so it is cleared.
        this.rootLayout.setTag(null);
        this.overlay = (android.view.View) bindings[4];
        this.ipText = (android.widget.TextView) bindings[2];
        // Makes this binding retrievable from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // 0x1 is the only flag; setting it marks a full rebind.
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
        // No variables exist, so any id returns true and nothing is kept.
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
            // Reading and zeroing the flags under the lock keeps them consistent with
            // invalidateAll on other threads; nothing depends on them afterwards.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
