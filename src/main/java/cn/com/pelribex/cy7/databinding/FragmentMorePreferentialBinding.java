/*
 * Binds the more-preferential layout to an XbMorePreferentialViewModelKt through three observables
 * on it: an empty-state visibility int, an empty-state text field and a panel visibility int.
 * setViewModel and the observables' change callbacks set bits in dirtyFlags. executeBindings reads
 * those bits, fetches only the affected values and writes them to the views. Only emptyStateView,
 * tvEmptyTip, relativeLayout and tvPlaceholder are written by the bindings; the other views are
 * exposed as fields for the owning code to use.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.settle.preferential.XbMorePreferentialViewModelKt;

public class FragmentMorePreferentialBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final View bgGroup;
    @NonNull
    public final View emptyStateView;
    @NonNull
    public final View bgTitle;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RecyclerView rvGroup;
    @NonNull
    public final RecyclerView rvItem;
    @NonNull
    public final RecyclerView rvSelected;
    @NonNull
    public final Space spItemBottom;
    @NonNull
    public final Space spSearchBottom;
    @NonNull
    public final TextView tvEmptyTip;
    @NonNull
    public final TextView tvSelectedDisc;
    @NonNull
    public final TextView tvPlaceholder;
    @NonNull
    public final TextView tvTip2;
    @NonNull
    public final TextView tvTip3;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvVerifyMember;
    @Nullable
    private XbMorePreferentialViewModelKt viewModel;
    /**
     * Pending-work bits: 1 empty visibility, 2 empty text, 4 panel visibility, 8 view model, 16
     * full rebind.
     */
    private long dirtyFlags;

    static {
        // Id-mapped views take slots 5 to 21 of the binding array, and the constructor reads them,
        // along with slots 0 to 4, which are not listed here, by slot number.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root, 5);
        sViewsWithIds.put(R.id.bg_title, 6);
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.tv_verify_member, 9);
        sViewsWithIds.put(R.id.et_search, 10);
        sViewsWithIds.put(R.id.iv_search, 11);
        sViewsWithIds.put(R.id.sp_search_bottom, 12);
        sViewsWithIds.put(R.id.bg_group, 13);
        sViewsWithIds.put(R.id.rv_group, 14);
        sViewsWithIds.put(R.id.rv_item, 15);
        sViewsWithIds.put(R.id.sp_item_bottom, 16);
        sViewsWithIds.put(R.id.ll_bottom, 17);
        sViewsWithIds.put(R.id.tv_selected_disc, 18);
        sViewsWithIds.put(R.id.rv_selected, 19);
        sViewsWithIds.put(R.id.tv_tip2, 20);
        sViewsWithIds.put(R.id.tv_tip3, 21);
    }
    @NonNull
    public final android.support.v7.widget.RecyclerView rvPlan;
    @NonNull
    public final android.widget.TextView tvMemberInfo;
    @NonNull
    public final android.widget.ImageView ivClose;

    public FragmentMorePreferentialBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of observed-field slots, matching local field ids 0 to 2 in
        // onFieldChange and in the updateRegistration calls.
        super(bindingComponent, root, 3);
        // All bits are set until invalidateAll below narrows the value to the full-rebind bit.
        this.dirtyFlags = -1;
        // 25 is the size of the slot array, and the constructor reads slots 0 to 24 from it.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.bgGroup = (View) bindings[13];
        this.emptyStateView = (View) bindings[1];
        // The tag that marked this view for mapping is cleared once the view is mapped.
        this.emptyStateView.setTag((Object) null);
        this.bgTitle = (View) bindings[6];
        this.etSearch = (EditText) bindings[10];
        this.ivBack = (ImageView) bindings[7];
        this.ivSearch = (ImageView) bindings[11];
        this.llBottom = (LinearLayout) bindings[17];
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag((Object) null);
        this.relativeLayout = (RelativeLayout) bindings[3];
        this.relativeLayout.setTag((Object) null);
        this.root = (ConstraintLayout) bindings[5];
        this.rvGroup = (RecyclerView) bindings[14];
        this.rvItem = (RecyclerView) bindings[15];
        this.rvSelected = (RecyclerView) bindings[19];
        this.spItemBottom = (Space) bindings[16];
        this.spSearchBottom = (Space) bindings[12];
        this.tvEmptyTip = (TextView) bindings[2];
        this.tvEmptyTip.setTag((Object) null);
        this.tvSelectedDisc = (TextView) bindings[18];
        this.tvPlaceholder = (TextView) bindings[4];
        this.tvPlaceholder.setTag((Object) null);
        this.tvTip2 = (TextView) bindings[20];
        this.tvTip3 = (TextView) bindings[21];
        this.tvTitle = (TextView) bindings[8];
        this.tvVerifyMember = (TextView) bindings[9];
        this.rvPlan = (android.support.v7.widget.RecyclerView) bindings[22];
        this.rvPlan.setTag(null);
        this.tvMemberInfo = (android.widget.TextView) bindings[23];
        this.tvMemberInfo.setTag(null);
        this.ivClose = (android.widget.ImageView) bindings[24];
        this.ivClose.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 16 is the full-rebind bit and lies inside all three masks 25, 26 and 28 in
            // executeBindings, so every bound view is refreshed.
            dirtyFlags = 16;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.model (69) is the id this layout's viewModel variable is registered under. Any other
        // id is refused by returning false, so the caller can try another binding.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((XbMorePreferentialViewModelKt) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable XbMorePreferentialViewModelKt viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 is also in masks 25, 26 and 28, so a new view model refreshes all three
            // observables and registers them again.
            dirtyFlags |= 8;
        }
        // Observers of this binding are told that the model property changed; the views themselves
        // change only in the next executeBindings.
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Nullable
    public XbMorePreferentialViewModelKt getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings: 0 empty visibility, 1
        // empty text, 2 panel visibility.
        switch (localFieldId) {
            case 0:
                return onCountChanged((ObservableInt) object, fieldId);
            case 1:
                return onTextChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onVisibilityChanged((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onCountChanged(ObservableInt ObservableInt, int fieldId) {
        // Only BR._all, meaning the whole value changed, marks the binding dirty. Other property
        // ids are ignored and false is returned.
        if (fieldId != cn.com.pelribex.cy7.BR._all) {
            return false;
        } else {
            synchronized (this) {
                // Bit 1 feeds mask 25, which refreshes the visibility of emptyStateView and
                // tvEmptyTip.
                dirtyFlags |= 1;
            }
            return true;
        }
    }

    private boolean onTextChanged(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId != cn.com.pelribex.cy7.BR._all) {
            return false;
        } else {
            synchronized (this) {
                // Bit 2 feeds mask 26, which refreshes only the empty tip text.
                dirtyFlags |= 2;
            }
            return true;
        }
    }

    private boolean onVisibilityChanged(ObservableInt ObservableInt, int fieldId) {
        if (fieldId != cn.com.pelribex.cy7.BR._all) {
            return false;
        } else {
            synchronized (this) {
                // Bit 4 feeds mask 28, which refreshes the visibility of relativeLayout and
                // tvPlaceholder.
                dirtyFlags |= 4;
            }
            return true;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock lets a change that arrives during this pass
            // schedule another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableInt count = null;
        ObservableField<String> text = null;
        XbMorePreferentialViewModelKt viewModel = this.viewModel;
        int viewModelCountViewVISIBLEViewGONE = 0;
        String textGet = null;
        int viewModelVisibilityGetInt = 0;
        // 31 is the union of all five bits, so with nothing dirty no observable is looked up.
        if ((31L & dirtyFlags) != 0) {
            // 25 = 16 + 8 + 1, so a full rebind, a new view model or an empty-visibility change
            // all refresh this value.
            if ((dirtyFlags & 25) != 0) {
                if (viewModel != null) {
                    count = viewModel.getEmptyVisibility();
                }
                // Points slot 0 at the current observable, so changes from a field of a replaced
                // view model no longer reach onFieldChange.
                this.updateRegistration(0, count);
                // With no view model or no field the value is 0, which equals View.VISIBLE.
                viewModelCountViewVISIBLEViewGONE = count != null ? count.get() : 0;
            }
            // 26 = 16 + 8 + 2, for the empty text.
            if ((dirtyFlags & 26) != 0) {
                if (viewModel != null) {
                    text = viewModel.getEmptyText();
                }
                this.updateRegistration(1, text);
                // A null field or view model gives null text.
                textGet = text != null ? text.get() : null;
            }
            // 28 = 16 + 8 + 4, for the panel visibility.
            if ((dirtyFlags & 28) != 0) {
                ObservableInt visibility = null;
                if (viewModel != null) {
                    visibility = viewModel.getPanelVisibility();
                }
                this.updateRegistration(2, visibility);
                // As with the empty visibility, a missing field gives 0, so the panel views are
                // shown.
                viewModelVisibilityGetInt = visibility != null ? visibility.get() : 0;
            }
        }
        if ((dirtyFlags & 25) != 0) {
            // Both views get the same int, so they are shown or hidden together.
            this.emptyStateView.setVisibility(viewModelCountViewVISIBLEViewGONE);
            this.tvEmptyTip.setVisibility(viewModelCountViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 28) != 0) {
            this.relativeLayout.setVisibility(viewModelVisibilityGetInt);
            this.tvPlaceholder.setVisibility(viewModelVisibilityGetInt);
        }
        if ((dirtyFlags & 26) != 0) {
            // This write happens only when bit 2, 8 or 16 is set, so a change to visibility alone
            // leaves the tip text as it is.
            TextViewBindingAdapter.setText(this.tvEmptyTip, textGet);
        }
    }

    @NonNull
    public static FragmentMorePreferentialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMorePreferentialBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent, so the caller attaches the root itself.
        return bind(inflater.inflate(R.layout.fragment_more_preferential_xb, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMorePreferentialBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for fragment_more_preferential_xb is accepted; any other view throws
        // a RuntimeException naming the tag it found.
        if (!"layout/fragment_more_preferential_xb_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentMorePreferentialBinding(bindingComponent, view);
        }
    }

}
