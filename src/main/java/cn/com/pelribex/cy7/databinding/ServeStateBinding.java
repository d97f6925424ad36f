/*
 * Binds a ConstraintLayout row with two Guidelines, three TextViews and an arrow ImageView, and
 * holds one layout variable, a ServeStateModel. setVariable routes the model id to setModel and
 * refuses any other id. setModel only stores the reference: it does not raise the dirty flags or
 * request a rebind. executeBindings reads nothing from the model, so assigning one changes no
 * view.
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
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.servestate.ServeStateModel;

public class ServeStateBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.guideline, 1);
		sViewsWithIds.put(R.id.guideline2, 2);
		sViewsWithIds.put(R.id.tv_name, 3);
		sViewsWithIds.put(R.id.tv_count, 4);
		sViewsWithIds.put(R.id.tv_state, 5);
		// iv_arrow takes slot 6, so the mapBindings array needs 7 entries.
		sViewsWithIds.put(R.id.iv_arrow, 6);
	}

	@NonNull
	public final ConstraintLayout clRoot;
	@NonNull
	public final Guideline guideline;
	@NonNull
	public final Guideline guidelineSecond;
	@NonNull
	public final ImageView ivArrow;
	private long mDirtyFlags = -1L;
	/**
	 * Stays null until setModel or setVariable supplies a model. No getter exposes it.
	 */
	@Nullable
	private ServeStateModel model;

	@NonNull
    public final TextView tvCount;
	@NonNull
	public final TextView tvName;
	@NonNull
	public final TextView tvState;

	public ServeStateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);

		Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
		this.clRoot = (ConstraintLayout) bindings[0];
		this.clRoot.setTag((Object) null);
		this.guideline = (Guideline) bindings[1];
		this.guidelineSecond = (Guideline) bindings[2];
		this.ivArrow = (ImageView) bindings[6];
        this.tvCount = (TextView) bindings[4];
		this.tvName = (TextView) bindings[3];
		this.tvState = (TextView) bindings[5];
		this.setRootTag(root);

		this.invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// hasPendingBindings only tests for nonzero, so the value 2 rather than 1 does not
			// change its answer.
			this.mDirtyFlags = 2L;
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
		boolean variableSet = true;
		// BR.model is the generated id of the model variable; other ids report false.
		if (cn.com.pelribex.cy7.BR.model == variableId) {
			// A variable that is not a ServeStateModel throws a ClassCastException here. A null
			// variable passes the cast and clears the model.
			this.setModel((ServeStateModel) variable);
		} else {
			variableSet = false;
		}

		return variableSet;
	}

	public void setModel(@Nullable ServeStateModel model) {
		// No dirty bit is raised and no rebind is requested, so the change stays invisible until
		// something else triggers a bind.
		this.model = model;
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
			// Clears the flags without reading the model or writing any view.
			this.mDirtyFlags = 0L;
		}
	}
}
