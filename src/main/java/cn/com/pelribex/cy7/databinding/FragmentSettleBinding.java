/*
 * Binds the settle screen to two variables. A SettleViewMode supplies the bill summary, and the
 * presence of a SettleFragmentViewModel turns on the search click. The model and its order
 * reference are observed in slots 0 and 1, so a change in either schedules a pass that rewrites
 * the summary line. Views are found by binding tag, except three found by id through
 * sViewsWithIds. The dirty bits are 0x1 for the model, 0x2 for the view model, 0x4 for a full
 * refresh and 0x8 for an observed change.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pelribex.cy7.R;

public class FragmentSettleBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps three view ids to their binding slots (3, 4 and 8). mapBindings finds these views
        // by id rather than by tag, so the constructor does not clear their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rb_top_menu_settle, 3);
        sViewsWithIds.put(R.id.rb_top_menu_preferential, 4);
        sViewsWithIds.put(R.id.fl_settle_content, 8);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.RadioGroup rgTopMenu;
    @NonNull
    public final android.widget.RadioButton rbTopMenuSettle;
    @NonNull
    public final android.widget.RadioButton rbTopMenuPreferential;
    @NonNull
    public final android.widget.TextView tvPreferential;
    @NonNull
    public final android.widget.LinearLayout llPreferential;
    @NonNull
    public final android.widget.TextView tvDetail;
    @NonNull
    public final android.widget.FrameLayout flSettleContent;
    @NonNull
    public final android.widget.LinearLayout ll;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvItems;
    @NonNull
    public final cn.com.pelribex.cy7.views.grid.PageIndicatorView indicator;
    @NonNull
    public final android.widget.LinearLayout llDetail;
    @NonNull
    public final android.widget.ImageView ivBackGroup;
    @NonNull
    public final android.widget.TextView tvBackGroup;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvItemsDetail;
    @NonNull
    public final cn.com.pelribex.cy7.views.grid.PageIndicatorView indicatorDetail;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvMoreItems;
    @NonNull
    public final cn.com.pelribex.cy7.views.grid.PageIndicatorView indicatorMore;
    @NonNull
    public final cn.com.pelribex.cy7.views.grid.PageIndicatorView indicatorPrimary;
    @NonNull
    public final cn.com.pelribex.cy7.views.grid.PageIndicatorView indicatorSecondary;
    @NonNull
    public final cn.com.pelribex.cy7.views.grid.PageIndicatorView indicatorTertiary;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvSelected;
    @NonNull
    public final android.support.constraint.ConstraintLayout clSearch;
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.support.constraint.ConstraintLayout clPayWay;
    @NonNull
    public final android.widget.LinearLayout includeMore;
    @NonNull
    public final android.widget.Button btnCommit;
    @NonNull
    public final android.widget.TextView tvDeposited;
    /** The bill's total, what the chosen pay ways cover and what is still due. */
    @NonNull
    public final android.widget.TextView tvSummary;
    // variables
    @Nullable
    private cn.com.pelribex.cy7.activity.settle.SettleViewMode mModel;
    /**
     * Held only to decide whether the search bar gets a click listener. None of its values are
     * drawn here.
     */
    @Nullable
    private cn.com.pelribex.cy7.activity.settle.SettleFragmentViewModel mViewModel;

    public FragmentSettleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves two listener slots: slot 0 for the model itself and slot 1 for its order
        // reference.
        super(bindingComponent, root, 2);
        // Thirty slots are returned and slots 1 to 29 are read. A view of another type in any slot
        // makes its cast throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.rgTopMenu = (android.widget.RadioGroup) bindings[2];
        this.rgTopMenu.setTag(null);
        // Slots 3, 4 and 8 come from sViewsWithIds, so these fields and flSettleContent skip
        // setTag(null).
        this.rbTopMenuSettle = (android.widget.RadioButton) bindings[3];
        this.rbTopMenuPreferential = (android.widget.RadioButton) bindings[4];
        this.tvPreferential = (android.widget.TextView) bindings[5];
        this.tvPreferential.setTag(null);
        this.llPreferential = (android.widget.LinearLayout) bindings[6];
        this.llPreferential.setTag(null);
        this.tvDetail = (android.widget.TextView) bindings[7];
        this.tvDetail.setTag(null);
        this.flSettleContent = (android.widget.FrameLayout) bindings[8];
        this.ll = (android.widget.LinearLayout) bindings[9];
        this.ll.setTag(null);
        this.rvItems = (android.support.v7.widget.RecyclerView) bindings[10];
        this.rvItems.setTag(null);
        this.indicator = (cn.com.pelribex.cy7.views.grid.PageIndicatorView) bindings[11];
        this.indicator.setTag(null);
        this.llDetail = (android.widget.LinearLayout) bindings[12];
        this.llDetail.setTag(null);
        this.ivBackGroup = (android.widget.ImageView) bindings[13];
        this.ivBackGroup.setTag(null);
        this.tvBackGroup = (android.widget.TextView) bindings[14];
        this.tvBackGroup.setTag(null);
        this.rvItemsDetail = (android.support.v7.widget.RecyclerView) bindings[15];
        this.rvItemsDetail.setTag(null);
        this.indicatorDetail = (cn.com.pelribex.cy7.views.grid.PageIndicatorView) bindings[16];
        this.indicatorDetail.setTag(null);
        this.rvMoreItems = (android.support.v7.widget.RecyclerView) bindings[17];
        this.rvMoreItems.setTag(null);
        this.indicatorMore = (cn.com.pelribex.cy7.views.grid.PageIndicatorView) bindings[18];
        this.indicatorMore.setTag(null);
        this.indicatorPrimary = (cn.com.pelribex.cy7.views.grid.PageIndicatorView) bindings[19];
        this.indicatorPrimary.setTag(null);
        this.indicatorSecondary = (cn.com.pelribex.cy7.views.grid.PageIndicatorView) bindings[20];
        this.indicatorSecondary.setTag(null);
        this.indicatorTertiary = (cn.com.pelribex.cy7.views.grid.PageIndicatorView) bindings[21];
        this.indicatorTertiary.setTag(null);
        this.rvSelected = (android.support.v7.widget.RecyclerView) bindings[22];
        this.rvSelected.setTag(null);
        this.clSearch = (android.support.constraint.ConstraintLayout) bindings[23];
        this.clSearch.setTag(null);
        this.etSearch = (android.widget.EditText) bindings[24];
        this.etSearch.setTag(null);
        this.clPayWay = (android.support.constraint.ConstraintLayout) bindings[25];
        this.clPayWay.setTag(null);
        this.includeMore = (android.widget.LinearLayout) bindings[26];
        this.includeMore.setTag(null);
        this.btnCommit = (android.widget.Button) bindings[27];
        this.tvDeposited = (android.widget.TextView) bindings[28];
        this.tvDeposited.setTag(null);
        this.btnCommit.setTag(null);
        this.tvSummary = (android.widget.TextView) bindings[29];
        this.tvSummary.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone marks a full refresh. executeBindings reads it only through the 0x6 mask
            // that guards the search click.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // BR.activityViewModel takes a SettleViewMode and BR.model takes a
        // SettleFragmentViewModel. A value of the other type makes the cast throw
        // ClassCastException.
        if (cn.com.pelribex.cy7.BR.activityViewModel == variableId) {
            setModel((cn.com.pelribex.cy7.activity.settle.SettleViewMode) variable);
            return true;
        }
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((cn.com.pelribex.cy7.activity.settle.SettleFragmentViewModel) variable);
            return true;
        }
        return false;
    }

    public void setModel(@Nullable cn.com.pelribex.cy7.activity.settle.SettleViewMode model) {
        this.mModel = model;
        synchronized(this) {
            // Bit 0x1 records the new model. The summary block does not test it and runs on every
            // pass while a model is set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.activityViewModel);
        super.requestRebind();
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.settle.SettleViewMode getModel() {
        return mModel;
    }

    public void setViewModel(@Nullable cn.com.pelribex.cy7.activity.settle.SettleFragmentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next pass attaches the search click if the
            // new view model is not null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.settle.SettleFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // the model (its pay ways) or its bill changed: the summary is drawn again
        synchronized(this) {
            // Every reported change sets 0x8 and returns true, whichever slot or property it came
            // from. Any change therefore schedules a rebind.
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step, so a change during the pass
            // schedules another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.pelribex.cy7.activity.settle.SettleViewMode model = mModel;
        // With no model, the summary text and both listener slots keep whatever the previous pass
        // left.
        if (model != null) {
            // Registering on each pass keeps slot 0 on the current model. Slot 1 follows whatever
            // object getOrderRef returns at this pass.
            updateRegistration(0, model);
            updateRegistration(1, model.getOrderRef());
            // Locale.ROOT keeps '.' as the decimal point whatever the device locale is. Each value
            // is rounded to two places; for example, 12.5, 5 and 7.5 print as 12.50, 5.00 and
            // 7.50. The three getters must return float, double or BigDecimal values, or %.2f
            // throws IllegalFormatConversionException.
            this.tvSummary.setText(String.format(java.util.Locale.ROOT, "应收 ￥%.2f    已付 ￥%.2f    还需 ￥%.2f",
                    model.getOrderTotal(), model.getPayMoney(), model.getNeedPay()));
        }
        // the search bar searches the pay ways over all groups (SearchClickListener)
        if ((dirtyFlags & 0x6L) != 0 && mViewModel != null) {
            // A new listener wrapping this binding is set on each full refresh or view model
            // change. While the view model is null, whatever listener clSearch already had stays
            // in place.
            this.clSearch.setOnClickListener(new cn.com.pelribex.cy7.activity.settle.SearchClickListener(this));
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentSettleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates unattached with the default binding component, so the caller must add the root
        // to a container.
        return bind(inflater.inflate(R.layout.fragment_settle, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSettleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing or wrong layout tag is rejected before any view is mapped.
        if (!"layout/fragment_settle_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSettleBinding(bindingComponent, view);
    }
}
