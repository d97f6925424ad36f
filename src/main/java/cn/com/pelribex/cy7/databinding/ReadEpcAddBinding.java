/*
 * Binds a four-view layout (a root LinearLayout, a back ImageView, a title TextView and a content
 * FrameLayout) to fields, and holds an optional ReadEpcAddViewModel. The constructor finds the
 * views through mapBindings using viewIdIndex, then calls invalidateAll to schedule a first pass.
 * executeBindings only clears dirtyFlags, so no view value comes from the view model. setViewModel
 * and getViewModel just store and return the reference.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.readuhf.ReadEpcAddViewModel;

@SuppressWarnings("unchecked")
public class ReadEpcAddBinding extends ViewDataBinding {
    private static ViewDataBinding.IncludedLayouts includedLayouts =
    null;
    /**
     * Maps layout ids to slots in the bindings array. Slot 0 is the root, so these start at 1 and
     * mapBindings is sized 4.
     */
    private static SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.iv_back, 1);
        viewIdIndex.put(R.id.tv_title, 2);
        viewIdIndex.put(R.id.showData, 3);
    }
    @NonNull public final ImageView backIcon;
    @NonNull private final LinearLayout rootLayout;
    @NonNull public final FrameLayout contentFrame;
    @NonNull public final TextView titleText;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1L;
    @Nullable
    private ReadEpcAddViewModel viewModel;

    public ReadEpcAddBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdIndex);
        this.backIcon = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag from the root once it has been mapped.
        this.rootLayout.setTag(null);
        this.contentFrame = (FrameLayout) bindings[3];
        this.titleText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and it replaces any earlier bits rather than OR-ing
                // with them.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted and any other id returns false. A value of another type under
        // that id throws ClassCastException from the cast.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((ReadEpcAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ReadEpcAddViewModel viewModel) {
        // Sets only the field: it marks no dirty bit and requests no rebind, and executeBindings
        // reads nothing from it.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Nullable
    public ReadEpcAddViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so bits set during the pass are kept for the
        // next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
