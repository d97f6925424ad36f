/*
 * Binds a layout whose RelativeLayout root holds one tracked LinearLayout, and exposes both views
 * as fields. The layout has no variables, so binding only toggles the dirty flags. invalidateAll
 * marks work as pending, and executeBindings clears it without touching a view.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.com.pelribex.cy7.R;

public class ContentBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// This id takes slot 1 of the mapBindings array. Slot 0 is always the root, which is why
		// the constructor passes a size of 2.
		sViewsWithIds.put(R.id.ll_content, 1);
	}

	@NonNull
	public final LinearLayout llContent;
	@NonNull
	public final RelativeLayout rlRoot;
	private long mDirtyFlags = -1L;

	public ContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);

		Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
		this.llContent = (LinearLayout) bindings[1];
		this.rlRoot = (RelativeLayout) bindings[0];
		// Resets the root's tag to null once mapping is done, leaving the tag free for other code.
		this.rlRoot.setTag((Object) null);
		this.setRootTag(root);

		this.invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 1L;
		}
		this.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
            // Stays nonzero from construction until the first executeBindings run clears it.
            return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Returns true for any id, since there is no variable to match against.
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
			this.mDirtyFlags = 0L;
		}
	}
}
