/*
 * Binds a layout whose LinearLayout root holds an ImageView and an AutoTextView, and exposes each
 * view as a final field so callers can reach them without looking views up. The layout declares no
 * variables, so setVariable, onFieldChange and executeBindings write no view. The class only keeps
 * the dirty-flag state that ViewDataBinding expects.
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

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.views.AutoTextView;

public class CheckItemBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// Each value is a slot in the array that mapBindings returns. Slot 0 holds the root, so
		// these ids take slots 1 and 2, and the array size passed in the constructor is 3.
		sViewsWithIds.put(R.id.iv_check, 1);
		sViewsWithIds.put(R.id.tv_name, 2);
	}

	@NonNull
	public final ImageView ivCheck;
	@NonNull
	public final LinearLayout llRoot;
	/**
	 * Every bit starts set, but the constructor's call to invalidateAll replaces this with 1
	 * before any bind runs.
	 */
	private long mDirtyFlags = -1L;

	@NonNull
	public final AutoTextView tvName;

	public CheckItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
		this.llRoot = (LinearLayout) bindings[0];
		this.llRoot.setTag((Object) null);
		this.ivCheck = (ImageView) bindings[1];
		this.tvName = (AutoTextView) bindings[2];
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
            return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Every id is reported as accepted even though nothing is stored, because the layout has
		// no variables to match against.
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
			// Reads and clears the flags under the lock, so hasPendingBindings turns false. No
			// view is written afterwards.
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
	}
}
