/*
 * Binds a ConstraintLayout row split by two Guidelines, holding an AutoTextView and two TextViews,
 * and exposes each as a field for code outside to fill. No variables are declared, so setVariable
 * accepts any id and executeBindings updates no view. The only state is the dirty flag, which
 * invalidateAll sets and executeBindings clears. The ids and slots are the same as in
 * ServeItemAltBinding.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.views.AutoTextView;

public class ServeItemBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.guideline, 1);
		// R.id.guideline2 becomes the field guidelineSecond.
		sViewsWithIds.put(R.id.guideline2, 2);
		sViewsWithIds.put(R.id.tv_name, 3);
		sViewsWithIds.put(R.id.tv_count, 4);
		sViewsWithIds.put(R.id.tv_state, 5);
	}

	@NonNull
	public final ConstraintLayout clRoot;
	@NonNull
	public final Guideline guideline;
	@NonNull
	public final Guideline guidelineSecond;
	private long mDirtyFlags = -1L;

	@NonNull
    public final TextView tvCount;
	@NonNull
	public final AutoTextView tvName;
	@NonNull
	public final TextView tvState;

	public ServeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);

		// Six slots are needed: the root at slot 0 and the five mapped ids.
		Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
		this.clRoot = (ConstraintLayout) bindings[0];
		this.clRoot.setTag((Object) null);
		this.guideline = (Guideline) bindings[1];
		this.guidelineSecond = (Guideline) bindings[2];
        this.tvCount = (TextView) bindings[4];
        // tv_name was given slot 3 and tv_count slot 4, so the reads here run out of slot order.
        // Each cast must match the view type in the layout.
        this.tvName = (AutoTextView) bindings[3];
		this.tvState = (TextView) bindings[5];
		this.setRootTag(root);

		this.invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 1L;
		}
		// Sets the flags to 1 and schedules a bind, which only clears them again.
		this.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
            return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Returns true for every id even though there is no variable to set.
		boolean variableSet = true;

		return variableSet;
	}

	@Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		boolean result = false;

		return result;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			// Clearing the flags under the lock is the full bind step.
			this.mDirtyFlags = 0L;
		}
	}
}
