/*
 * Holds the views of a layout as typed fields and keeps a MakeUpPkgViewModel reference. The
 * constructor resolves thirty-two views, the root by binding tag and the rest through viewIdMap,
 * then schedules a pass. No view value comes from the model, so executeBindings only clears the
 * pending flag.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.cy7.R;

public class MakeUpPkgBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    @NonNull
    public final android.widget.LinearLayout btnCommit;
    @NonNull
    public final android.support.constraint.ConstraintLayout flBottom;
    @NonNull
    public final android.widget.FrameLayout flContent;
    @NonNull
    public final android.support.constraint.Guideline guideline;
    @NonNull
    public final android.support.constraint.Guideline guideline2;
    @NonNull
    public final android.support.constraint.Guideline guideline3;
    @NonNull
    public final android.support.constraint.Guideline guideline4;
    @NonNull
    public final android.support.constraint.Guideline guideline5;
    @NonNull
    public final android.support.constraint.Guideline guideline6;
    @NonNull
    public final android.support.constraint.Guideline guideline7;
    @NonNull
    public final android.support.constraint.Guideline guideline8;
    @NonNull
    public final android.widget.ImageView ivArrow;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivChange;
    @NonNull
    public final android.widget.TextView tvChooseAll;
    @NonNull
    public final android.widget.TextView tvCloseAll;
    @NonNull
    public final android.widget.LinearLayout llList;
    @NonNull
    public final android.widget.ImageView ivSearch;
    @NonNull
    public final android.widget.RelativeLayout rlContent;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvDetail;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvOtherDetail;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvHint;
    @NonNull
    public final android.widget.TextView tvAddPrice;
    @NonNull
    public final cn.com.pelribex.cy7.views.DrawLineTextView tvOriginPrice;
    @NonNull
    public final android.widget.TextView tvPkgName;
    @NonNull
    public final android.widget.TextView tvPkgPrice;
    @NonNull
    public final android.widget.TextView tvRaisePercent;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTotalPriceInfo;
    @NonNull
    public final android.widget.TextView tvTotal;
    @NonNull
    public final android.widget.TextView tvTotal1;
    @Nullable
    private cn.com.pelribex.cy7.activity.makeuppkg.MakeUpPkgViewModel makeUpPkgViewModel;
    private long dirtyFlags = -1;

    static {
        // Each entry gives the bindings slot the constructor reads for that ID; slot 0, the root,
        // is found by its binding tag instead. Several fields take views under other IDs:
        // R.id.iv_choose_all is slot 19 and becomes tvChooseAll, and R.id.ll_search is slot 4 and
        // becomes ivSearch.
        viewIdMap.put(R.id.fl_content, 1);
        viewIdMap.put(R.id.tv_title, 2);
        viewIdMap.put(R.id.iv_back, 3);
        viewIdMap.put(R.id.ll_search, 4);
        viewIdMap.put(R.id.rl, 5);
        viewIdMap.put(R.id.tv, 6);
        viewIdMap.put(R.id.tv_pkg, 7);
        viewIdMap.put(R.id.ll, 8);
        viewIdMap.put(R.id.guideline, 9);
        viewIdMap.put(R.id.guideline2, 10);
        viewIdMap.put(R.id.guideline3, 11);
        viewIdMap.put(R.id.guideline4, 12);
        viewIdMap.put(R.id.iv_close_all, 13);
        viewIdMap.put(R.id.rv_detail, 14);
        viewIdMap.put(R.id.guideline5, 15);
        viewIdMap.put(R.id.guideline6, 16);
        viewIdMap.put(R.id.guideline7, 17);
        viewIdMap.put(R.id.guideline8, 18);
        viewIdMap.put(R.id.iv_choose_all, 19);
        viewIdMap.put(R.id.rv_other_detail, 20);
        viewIdMap.put(R.id.tv_pkg_price, 21);
        viewIdMap.put(R.id.tv_origin_price, 22);
        viewIdMap.put(R.id.iv_change, 23);
        viewIdMap.put(R.id.tv_add_price, 24);
        viewIdMap.put(R.id.fl_bottom, 25);
        viewIdMap.put(R.id.tv_totle, 26);
        viewIdMap.put(R.id.tv_totle1, 27);
        viewIdMap.put(R.id.iv_arrow, 28);
        viewIdMap.put(R.id.tv_raise_percent, 29);
        viewIdMap.put(R.id.btn_commit, 30);
        viewIdMap.put(R.id.tv_total_price_info, 31);
    }

    public MakeUpPkgBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable slots are reserved and nothing is ever registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // 32 covers slots 0 through 31; tv_total_price_info takes the highest, slot 31.
        final Object[] bindings = mapBindings(bindingComponent, root, 32, includedLayouts, viewIdMap);
        // Each cast must match the view's type in the layout, or construction throws
        // ClassCastException; for example, slot 30 must be a LinearLayout for btnCommit.
        this.btnCommit = (android.widget.LinearLayout) bindings[30];
        this.flBottom = (android.support.constraint.ConstraintLayout) bindings[25];
        this.flContent = (android.widget.FrameLayout) bindings[1];
        this.guideline = (android.support.constraint.Guideline) bindings[9];
        this.guideline2 = (android.support.constraint.Guideline) bindings[10];
        this.guideline3 = (android.support.constraint.Guideline) bindings[11];
        this.guideline4 = (android.support.constraint.Guideline) bindings[12];
        this.guideline5 = (android.support.constraint.Guideline) bindings[15];
        this.guideline6 = (android.support.constraint.Guideline) bindings[16];
        this.guideline7 = (android.support.constraint.Guideline) bindings[17];
        this.guideline8 = (android.support.constraint.Guideline) bindings[18];
        this.ivArrow = (android.widget.ImageView) bindings[28];
        this.ivBack = (android.widget.ImageView) bindings[3];
        this.ivChange = (android.widget.ImageView) bindings[23];
        this.tvChooseAll = (android.widget.TextView) bindings[19];
        this.tvCloseAll = (android.widget.TextView) bindings[13];
        this.llList = (android.widget.LinearLayout) bindings[8];
        this.ivSearch = (android.widget.ImageView) bindings[4];
        this.rlContent = (android.widget.RelativeLayout) bindings[5];
        this.rvDetail = (android.support.v7.widget.RecyclerView) bindings[14];
        this.rvOtherDetail = (android.support.v7.widget.RecyclerView) bindings[20];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root carries a binding tag, so only its tag is cleared.
        this.rootLayout.setTag(null);
        this.tvHint = (android.widget.TextView) bindings[6];
        this.tvAddPrice = (android.widget.TextView) bindings[24];
        this.tvOriginPrice = (cn.com.pelribex.cy7.views.DrawLineTextView) bindings[22];
        this.tvPkgName = (android.widget.TextView) bindings[7];
        this.tvPkgPrice = (android.widget.TextView) bindings[21];
        this.tvRaisePercent = (android.widget.TextView) bindings[29];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTotalPriceInfo = (android.widget.TextView) bindings[31];
        this.tvTotal = (android.widget.TextView) bindings[26];
        this.tvTotal1 = (android.widget.TextView) bindings[27];
        setRootTag(root);
        // Sets bit 0x2 and schedules the first pass, which only clears that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because a full invalidation is the only reason to run a pass.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only ID BR.model. Any other variable returns false.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            // Accepted under BR.model, the same ID the other bindings here use, and handed to
            // setMakeUpPkgViewModel.
            setMakeUpPkgViewModel((cn.com.pelribex.cy7.activity.makeuppkg.MakeUpPkgViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference that getMakeUpPkgViewModel returns. No dirty bit is set and no
     * pass is scheduled, since executeBindings reads nothing from the model.
     */
    public void setMakeUpPkgViewModel(@Nullable cn.com.pelribex.cy7.activity.makeuppkg.MakeUpPkgViewModel MakeUpPkgViewModel) {
        this.makeUpPkgViewModel = MakeUpPkgViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.makeuppkg.MakeUpPkgViewModel getMakeUpPkgViewModel() {
        return makeUpPkgViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flags is the whole pass; hasPendingBindings then returns false until
            // invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }
}
