/*
 * Binds a LinearLayout root holding an action bar, many TextViews and two RecyclerViews to an
 * XSettledBillDetailViewModel variable. Only tvSubtitle is driven by the view model. setViewModel
 * raises bit 1 and requests a rebind. When bit 1 or bit 2 is set, executeBindings shows or hides
 * tvSubtitle based on isNewVersion and wires its debounced click to the model's printFastBill. The
 * other views are exposed as fields for code outside to fill.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.bill.xjd.XSettledBillDetailViewModel;
import cn.com.pelribex.cy7.utils.BindingAdapters;

public class SettledBillDetailBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Created on the first bind that has a non-null model, then reused and re-pointed at each new
	 * model.
	 */
	private SettledBillDetailBinding.ViewModelClickListener clickListener;
	/**
	 * invalidateAll sets bit 2 and setViewModel sets bit 1. executeBindings tests both bits with
	 * the mask 3.
	 */
	private long mDirtyFlags = -1L;

	static {
		sViewsWithIds = new SparseIntArray();
		// Slot 1 is not listed here. It holds tvSubtitle, the one view written in executeBindings,
		// which is read from the array at index 1 below. Slots 0 to 13 give the size of 14.
		sViewsWithIds.put(R.id.rl_actionbar, 2);
		sViewsWithIds.put(R.id.iv_back, 3);
		sViewsWithIds.put(R.id.tv_title, 4);
		sViewsWithIds.put(R.id.ll_head, 5);
		sViewsWithIds.put(R.id.tv_order_table, 6);
		sViewsWithIds.put(R.id.tv_total, 7);
		sViewsWithIds.put(R.id.tv_ts_code, 8);
		sViewsWithIds.put(R.id.tv_bs_id, 9);
		sViewsWithIds.put(R.id.tv_date, 10);
		sViewsWithIds.put(R.id.rv_items, 11);
		sViewsWithIds.put(R.id.tv_settle_type, 12);
		sViewsWithIds.put(R.id.rv_settle, 13);
	}

	@NonNull
	public final ImageView ivBack;
	@NonNull
	public final LinearLayout llHead;
	@NonNull
	private final LinearLayout llRoot;
	@NonNull
	public final RelativeLayout rlActionbar;
	@NonNull
	public final RecyclerView rvItems;
	@NonNull
	public final RecyclerView rvSettle;
	@NonNull
	public final TextView tvBsId;
	@NonNull
	public final TextView tvDate;
	@NonNull
	public final TextView tvOrderTable;
	@NonNull
	public final TextView tvSubtitle;
	@NonNull
	public final TextView tvTitle;
	@NonNull
	public final TextView tvTotal;
	@NonNull
	public final TextView tvTsCode;
	@NonNull
	public final TextView tvSettleType;
	@Nullable
	private XSettledBillDetailViewModel viewModel;

	public SettledBillDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
		this.ivBack = (ImageView) bindings[3];
		this.llHead = (LinearLayout) bindings[5];
		this.llRoot = (LinearLayout) bindings[0];
		this.llRoot.setTag((Object) null);
		this.rlActionbar = (RelativeLayout) bindings[2];
		this.rvItems = (RecyclerView) bindings[11];
		this.rvSettle = (RecyclerView) bindings[13];
		this.tvBsId = (TextView) bindings[9];
		this.tvDate = (TextView) bindings[10];
		this.tvOrderTable = (TextView) bindings[6];
		this.tvSubtitle = (TextView) bindings[1];
		// Like the root, tvSubtitle has its tag cleared once mapping is done.
		this.tvSubtitle.setTag((Object) null);
		this.tvSettleType = (TextView) bindings[12];
		this.tvTitle = (TextView) bindings[4];
		this.tvTotal = (TextView) bindings[7];
		this.tvTsCode = (TextView) bindings[8];
		this.setRootTag(root);

		this.invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 2 marks a full refresh. Like bit 1 from setViewModel, it falls inside the mask 3
			// that executeBindings tests.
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
		// BR.model (69) is the id this layout's viewModel variable is registered under; any other
		// id returns false so that the caller can try elsewhere.
		if (cn.com.pelribex.cy7.BR.model == variableId) {
			this.setViewModel((XSettledBillDetailViewModel) variable);
		} else {
			variableSet = false;
		}

		return variableSet;
	}

	public void setViewModel(@Nullable XSettledBillDetailViewModel viewModel) {
		// Stores the model first, then sets bit 1 under the lock, notifies observers of BR.model,
		// and requests a rebind. The new model reaches tvSubtitle on the next scheduled bind.
		this.viewModel = viewModel;
		synchronized (this) {
			this.mDirtyFlags |= 1L;
		}
		this.notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		boolean result = false;
		return result;
	}

    @Nullable
    public XSettledBillDetailViewModel getViewModel() {
        return viewModel;
    }

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
        SettledBillDetailBinding.ViewModelClickListener viewModelClickListener = null;
        // Copying the model to a local keeps one model for the whole pass, even if setViewModel
        // runs meanwhile.
        XSettledBillDetailViewModel viewModel = this.viewModel;
		int viewModelLabelAndViewGoneXBV = 0;
		if ((3L & dirtyFlags) != 0L) {
			boolean viewModelIsNewVersion = false;
			if (viewModel != null) {
				if (this.clickListener == null) {
					this.clickListener = new SettledBillDetailBinding.ViewModelClickListener();
				}

				// setViewModel returns the listener only for a non-null model, as here. With a
				// null model this block is skipped, viewModelClickListener stays null, and null is
				// what setDebouncedClick receives.
				viewModelClickListener = this.clickListener.setViewModel(viewModel);
				viewModelIsNewVersion = viewModel.isNewVersion();
			}

			if ((dirtyFlags & 3L) != 0L) {
				if (viewModelIsNewVersion) {
					dirtyFlags |= 8L;
				} else {
					dirtyFlags |= 4L;
				}
			}

			// 0 and 8 are View.VISIBLE and View.GONE. For example, isNewVersion() returning true
			// yields 0 and tvSubtitle is shown, while false, or a null model, yields 8 and the
			// view is hidden.
			if (viewModelIsNewVersion) {
				viewModelLabelAndViewGoneXBV = 0;
			} else {
				viewModelLabelAndViewGoneXBV = 8;
			}
		}

		if ((3L & dirtyFlags) != 0L) {
			// Skipped when neither bit is set, so a rebind without changes leaves the click
			// handler and visibility as they were.
			BindingAdapters.setDebouncedClick(this.tvSubtitle, viewModelClickListener);
			this.tvSubtitle.setVisibility(viewModelLabelAndViewGoneXBV);
		}
	}

	/**
	 * One instance is kept per binding and re-pointed at each model. onClick forwards the clicked
	 * view to the model's printFastBill.
	 */
	public static class ViewModelClickListener implements View.OnClickListener {
		private XSettledBillDetailViewModel viewModel;

		public SettledBillDetailBinding.ViewModelClickListener setViewModel(XSettledBillDetailViewModel viewModel) {
			this.viewModel = viewModel;
			return viewModel == null ? null : this;
		}

		@Override
		public void onClick(View view) {
			// Calls through the model last given to setViewModel. The binding only attaches this
			// listener when that model was non-null.
			this.viewModel.printFastBill(view);
		}
	}
}
