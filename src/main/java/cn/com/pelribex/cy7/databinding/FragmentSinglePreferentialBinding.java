/*
 * Binds the views of the fragment_single_preferential layout to typed fields. The layout has no
 * variables or expressions to update. The constructor collects the views through mapBindings into
 * an array indexed by the slots in sViewsWithIds, then casts each slot to its field.
 * invalidateAll, hasPendingBindings and executeBindings share one dirty flag: it is set, then
 * read, then cleared. The static inflate and bind methods build instances and check the root's
 * layout tag first.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;

public class FragmentSinglePreferentialBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the mapBindings array; slot 0 is the root, which has no
     * entry here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout layoutContent;
    @NonNull
    public final Guideline guidelineTop;
    @NonNull
    public final Guideline guidelineMiddle;
    @NonNull
    public final Guideline guidelineBottom;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    public final RelativeLayout relativeActionBar;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView textConfirm;
    @NonNull
    public final TextView textCount;
    @NonNull
    public final TextView textName;
    @NonNull
    public final TextView textPrice;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textTotal;
    /**
     * Starts with all bits set, so the binding counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.rl_actionbar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_confirm, 4);
        // Slot 5, the view with ID group, becomes the layoutContent field.
        sViewsWithIds.put(R.id.group, 5);
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.guideline2, 7);
        sViewsWithIds.put(R.id.guideline3, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.tv_price, 10);
        sViewsWithIds.put(R.id.tv_count, 11);
        sViewsWithIds.put(R.id.tv_total, 12);
        sViewsWithIds.put(R.id.rv, 13);
    }

    public FragmentSinglePreferentialBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 14 must cover the highest slot index, 13, used by rv.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        // Each slot index here must match the table above: a wrong index or cast throws
        // ClassCastException when the view is built.
        this.layoutContent = (ConstraintLayout) bindings[5];
        this.guidelineTop = (Guideline) bindings[6];
        this.guidelineMiddle = (Guideline) bindings[7];
        this.guidelineBottom = (Guideline) bindings[8];
        this.imageBack = (ImageView) bindings[2];
        this.layoutRoot = (LinearLayout) bindings[0];
        // Clears the layout tag on the root after mapping; bind has already checked that tag.
        this.layoutRoot.setTag((Object) null);
        this.relativeActionBar = (RelativeLayout) bindings[1];
        this.rv = (RecyclerView) bindings[13];
        this.textConfirm = (TextView) bindings[4];
        this.textCount = (TextView) bindings[11];
        this.textName = (TextView) bindings[9];
        this.textPrice = (TextView) bindings[10];
        this.textTitle = (TextView) bindings[3];
        this.textTotal = (TextView) bindings[12];
        // Stores this binding on the root so DataBindingUtil can find it from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, since there are no separate expressions to track.
            this.mDirtyFlags = 1L;
        }

        // Called outside the lock, so the rebind request does not hold this object's monitor.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings clears the flags.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never asks for a rebind, because there are no observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flags, so hasPendingBindings turns false.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentSinglePreferentialBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default component, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSinglePreferentialBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root to a
        // container.
        return bind(inflater.inflate(R.layout.fragment_single_preferential, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSinglePreferentialBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the constant also handles a null tag, so a view with no tag also
        // reaches the exception.
        if (!"layout/fragment_single_preferential_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new FragmentSinglePreferentialBinding(bindingComponent, view);
        }
    }
}
