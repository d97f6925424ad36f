/*
 * Binds a layout whose LinearLayoutCompat root holds a RelativeLayout and a TextView, and exposes
 * the two inner views as fields. The root stays private and is reached through getRoot(). Nothing
 * is bound from data, so executeBindings only clears the dirty flags that invalidateAll sets.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;

public class RelativeNameBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// R.id.rl lands in slot 1 and is exposed as rlContainer.
		sViewsWithIds.put(R.id.rl, 1);
		sViewsWithIds.put(R.id.tv_name, 2);
	}

	@NonNull
	private final LinearLayoutCompat llRoot;
	private long mDirtyFlags = -1L;

	@NonNull
	public final RelativeLayout rlContainer;
	@NonNull
	public final TextView tvName;

	public RelativeNameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// The size 3 covers the root in slot 0 plus the two ids above. Each cast below must match
		// the view type in the layout, or construction fails with a ClassCastException.
		Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
		this.llRoot = (LinearLayoutCompat) bindings[0];
		this.llRoot.setTag((Object) null);
		this.rlContainer = (RelativeLayout) bindings[1];
		this.tvName = (TextView) bindings[2];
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
            // Returns true from construction until the first executeBindings run.
            return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Reports success for every id even though the layout has no variables.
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
