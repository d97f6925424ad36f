/*
 * Holds typed references to the views of a result preview layout inside a root ScrollView: a title
 * group with its text, back button and a second text view, and two image groups that each pair a
 * preview image with a ResultView and a count text. Construction maps twelve ids into slots 1 to
 * 12 of a thirteen-slot array and casts each slot into its field. No expressions are bound, so the
 * flag methods only follow the bind queued at construction, and executeBindings clears that flag
 * without touching any view.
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
import cn.com.pelribex.cy7.activity.scan.ZoomImageView;
import cn.com.pelribex.cy7.model.ai.ResultView;

public class ResultPreviewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers run from 1 to 12 and must stay below the 13 passed to mapBindings.
        sViewsWithIds.put(R.id.group_title, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_ok, 4);
        sViewsWithIds.put(R.id.group_image, 5);
        sViewsWithIds.put(R.id.preview, 6);
        sViewsWithIds.put(R.id.resultView, 7);
        sViewsWithIds.put(R.id.group_image_server, 8);
        sViewsWithIds.put(R.id.preview_server, 9);
        sViewsWithIds.put(R.id.result_server, 10);
        sViewsWithIds.put(R.id.tv_num, 11);
        sViewsWithIds.put(R.id.tv_num_server, 12);
    }

    @NonNull
    public final android.support.constraint.ConstraintLayout imageGroup;
    @NonNull
    public final android.support.constraint.ConstraintLayout serverImageGroup;
    @NonNull
    public final android.support.constraint.ConstraintLayout titleGroup;
    @NonNull
    public final android.widget.ImageView backButton;
    /**
     * All bits are set until invalidateAll in the constructor replaces them with 0x1.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final android.widget.ScrollView rootScroll;
    /**
     * The two preview fields differ in type: slot 6 must hold a ZoomImageView, while slot 9 only
     * needs to be an ImageView. A layout change to either view must keep its cast valid.
     */
    @NonNull
    public final ZoomImageView previewImage;
    @NonNull
    public final ImageView serverPreviewImage;
    /**
     * Both result fields are ResultView, taken from slots 10 and 7.
     */
    @NonNull
    public final ResultView serverResult;
    @NonNull
    public final ResultView localResult;
    @NonNull
    public final TextView numText;
    @NonNull
    public final TextView serverNumText;
    @NonNull
    public final TextView okText;
    @NonNull
    public final TextView titleText;

    public ResultPreviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots: the root plus the twelve ids in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.imageGroup = (android.support.constraint.ConstraintLayout) bindings[5];
        this.serverImageGroup = (android.support.constraint.ConstraintLayout) bindings[8];
        this.titleGroup = (android.support.constraint.ConstraintLayout) bindings[1];
        this.backButton = (android.widget.ImageView) bindings[3];
        this.rootScroll = (android.widget.ScrollView) bindings[0];
        // The root ScrollView is in slot 0, and its tag is cleared after mapping.
        this.rootScroll.setTag(null);
        this.previewImage = (cn.com.pelribex.cy7.activity.scan.ZoomImageView) bindings[6];
        this.serverPreviewImage = (android.widget.ImageView) bindings[9];
        this.serverResult = (cn.com.pelribex.cy7.model.ai.ResultView) bindings[10];
        this.localResult = (cn.com.pelribex.cy7.model.ai.ResultView) bindings[7];
        this.numText = (android.widget.TextView) bindings[11];
        this.serverNumText = (android.widget.TextView) bindings[12];
        this.okText = (android.widget.TextView) bindings[4];
        this.titleText = (android.widget.TextView) bindings[2];
        // Makes this binding retrievable from the root view.
        setRootTag(root);
        // Queues the first bind, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // 0x1 is the only flag, so setting it marks a full refresh.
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
        // Any id is reported as handled while nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change is acted on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and zeroed under the lock; with no bound values, nothing else
            // happens.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
