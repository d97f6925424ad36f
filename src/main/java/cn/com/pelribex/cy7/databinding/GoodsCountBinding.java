/*
 * Binds a layout whose LinearLayout root holds two TextViews and several ImageViews, and exposes
 * the views as fields for other code to fill and wire. No layout variables exist, so the binding
 * lifecycle only sets and clears the dirty flags. The root stays private and is reached through
 * getRoot().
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

public class GoodsCountBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tv_name, 1);
		sViewsWithIds.put(R.id.btn_sub, 2);
		sViewsWithIds.put(R.id.tv_num, 3);
		sViewsWithIds.put(R.id.btn_add, 4);
		// These ids take slots 1 through 5. Slot 0 is the root, which gives the size of 6 passed
		// to mapBindings.
		sViewsWithIds.put(R.id.iv_del, 5);
	}

	@NonNull
	public final ImageView btnSub;
	@NonNull
	public final ImageView ivDel;
	@NonNull
	private final LinearLayout llRoot;
	private long mDirtyFlags = -1L;

	@NonNull
	public final ImageView ivIcon;
	@NonNull
	public final TextView tvName;
	@NonNull
	public final TextView tvNum;

	public GoodsCountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
		// ivIcon reads slot 4, the slot given to R.id.btn_add above, so it refers to that same
		// view.
		this.ivIcon = (ImageView) bindings[4];
		this.btnSub = (ImageView) bindings[2];
		this.ivDel = (ImageView) bindings[5];
		this.llRoot = (LinearLayout) bindings[0];
		this.llRoot.setTag((Object) null);
		this.tvName = (TextView) bindings[1];
		this.tvNum = (TextView) bindings[3];
		this.setRootTag(root);

		// Sets the flags to 1 and requests a rebind. The next executeBindings run clears them
		// again.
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
		// Returns true for any id, although nothing is stored.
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
			// Taking and clearing the flags under the lock is the whole bind step, since no view
			// depends on data.
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
	}
}
