/*
 * Binds the item_selected_prefer_xb layout: a ConstraintLayout root holding a LinearLayout, two
 * TextViews and an ImageView, each exposed as a field. The static inflate methods are the entry
 * point: they inflate that layout through DataBindingUtil and return the binding cast to this
 * class. The constructor then maps the views and schedules a first bind. No layout variables
 * exist, so later binds only reset the dirty flags.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;

public class SelectedPreferBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.ll_name, 1);
		sViewsWithIds.put(R.id.tv_name, 2);
		sViewsWithIds.put(R.id.tv_pref, 3);
		// These ids take slots 1 through 4, which is why the constructor passes a size of 5.
		sViewsWithIds.put(R.id.iv_del, 4);
	}

	@NonNull
	private final ConstraintLayout clRoot;
	@NonNull
	public final ImageView ivDel;
	@NonNull
	public final LinearLayout llName;
	private long mDirtyFlags = -1L;

	@NonNull
	public final TextView tvName;
	@NonNull
	public final TextView tvPref;

	public SelectedPreferBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);

		Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
		this.ivDel = (ImageView) bindings[4];
		this.llName = (LinearLayout) bindings[1];
		this.clRoot = (ConstraintLayout) bindings[0];
		// Clears the root's tag after mapping, so the tag is free for callers.
		this.clRoot.setTag((Object) null);
		this.tvName = (TextView) bindings[2];
		this.tvPref = (TextView) bindings[3];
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
            // Returns true until executeBindings has run once after the latest invalidateAll.
            return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Returns true for any id, with nothing stored.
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
			// Only clears the flags; no view is updated from data.
			this.mDirtyFlags = 0L;
		}
	}

	@NonNull
	public static SelectedPreferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Uses the default DataBindingComponent set for the app, which is null when none was set.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static SelectedPreferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// The cast holds only if the binding registered for R.layout.item_selected_prefer_xb is
		// this class. When attachToRoot is true, the inflated view is added to root.
		return (SelectedPreferBinding) DataBindingUtil.inflate(inflater, R.layout.item_selected_prefer_xb, root, attachToRoot, bindingComponent);
	}
}
