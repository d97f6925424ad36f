/*
 * Runs the settled-bill screen's search box and filter controls off a SettledBillViewModel. Three
 * dirty bits drive executeBindings: 0x1 when queryText fires (local field 0), 0x2 when
 * setViewModel is called, and 0x4 for invalidateAll. Model-to-view goes through updateRegistration
 * and setText. View-to-model goes through queryTextListener, which the text watcher calls after
 * each edit. The back image, radio group, refresh layout and list are found by id and are only
 * exposed as fields.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import cn.com.pelribex.cy7.activity.bill.chinese.SettledBillViewModel;
import cn.com.pelribex.cy7.utils.BindingAdapters;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding of activity_bill_settled (settled bills by point): the edit text follows queryText both
 * ways; refresh, clear and the four filter buttons call SettledBillViewModel through debounced clicks.
 */
public class ActivityBillSettledBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views with these ids carry no binding tag and are found by id instead, landing in slots
        // 7 to 10. That is why the constructor does not clear their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.iv_back, 7);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.rg, 8);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.smart_refresh, 9);
        sViewsWithIds.put(cn.com.pelribex.cy7.R.id.rv_list, 10);
    }

    @NonNull
    public final EditText editText;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivRefresh;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final RadioButton rbPoint;
    @NonNull
    public final RadioButton rbCard;
    @NonNull
    public final RadioButton rbTs;
    @NonNull
    public final RadioButton rbBs;
    @NonNull
    public final RadioGroup rgGroup;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final SmartRefreshLayout smartRefresh;
    @Nullable
    private SettledBillViewModel viewModel;
    private long mDirtyFlags = -1;

    public ActivityBillSettledBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // One tracked observable field: queryText, at local id 0.
        super(bindingComponent, view, 1);
        // 12 slots: 0 is the root llRoot; 1 to 6 and 11 are tagged views; 7 to 10 come from
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.ivRefresh = (ImageView) bindings[1];
        this.ivRefresh.setTag(null);
        this.ivClear = (ImageView) bindings[2];
        this.ivClear.setTag(null);
        this.editText = (EditText) bindings[3];
        this.editText.setTag(null);
        this.rbPoint = (RadioButton) bindings[4];
        this.rbPoint.setTag(null);
        this.rbCard = (RadioButton) bindings[5];
        this.rbCard.setTag(null);
        this.rbTs = (RadioButton) bindings[6];
        this.rbTs.setTag(null);
        this.rbBs = (RadioButton) bindings[11];
        this.rbBs.setTag(null);
        this.ivBack = (ImageView) bindings[7];
        this.rgGroup = (RadioGroup) bindings[8];
        this.smartRefresh = (SmartRefreshLayout) bindings[9];
        this.rvList = (RecyclerView) bindings[10];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone still matches masks 0x7 and 0x6, and it is the only bit that matches mask
            // 0x4. So only a full rebind installs the text watcher.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((SettledBillViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable SettledBillViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x2 reloads the query text and re-runs updateFilterMode and the click wiring, but
            // leaves the installed text watcher as it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Nullable
    public SettledBillViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only queryText at local id 0 is tracked. Its change sets 0x1, which matches only mask
        // 0x7, so the edit text is reset to the field's value without touching the listeners.
        if (localFieldId == 0 && fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final SettledBillViewModel viewModel = this.viewModel;
        String queryText = null;
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> field = viewModel != null ? viewModel.getQueryText() : null;
            // Registers on the current model's field. A null model gives a null field, which stops
            // listening and clears the edit text.
            updateRegistration(0, field);
            queryText = field != null ? field.get() : null;
            // After a user edit the field already holds the typed text, and
            // TextViewBindingAdapter.setText leaves the view untouched when the content is equal,
            // so edit and field do not bounce.
            TextViewBindingAdapter.setText(this.editText, queryText);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the after-change hook is given. It is installed once per full rebind because
            // the listener reads this.viewModel at call time, so a later model is picked up
            // without re-installing it.
            TextViewBindingAdapter.setTextWatcher(this.editText, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, queryTextListener);
        }
        // Skipped with a null model, leaving the radio buttons and click handlers as they were.
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
            // the filter the shop searches by first: 结账时间 with bingsheng, else 点号
            boolean isPoint = viewModel.updateFilterMode();
            // Exactly one of rbPoint and rbBs ends up checked: true checks rbPoint and false
            // checks rbBs. rbCard and rbTs are not changed here.
            this.rbPoint.setChecked(isPoint);
            this.rbBs.setChecked(!isPoint);
            // Each lambda closes over the local viewModel. A later model reaches these handlers
            // only through setViewModel's 0x2 bit, which re-runs this block.
            BindingAdapters.setDebouncedClick(this.ivRefresh, v -> viewModel.onRefreshClick(v));
            BindingAdapters.setDebouncedClick(this.ivClear, v -> viewModel.onClearClick(v));
            BindingAdapters.setDebouncedClick(this.rbPoint, v -> viewModel.onPointFilterClick(v));
            BindingAdapters.setDebouncedClick(this.rbCard, v -> viewModel.onCardFilterClick(v));
            BindingAdapters.setDebouncedClick(this.rbTs, v -> viewModel.onTsFilterClick(v));
            BindingAdapters.setDebouncedClick(this.rbBs, v -> viewModel.onBsFilterClick(v));
        }
    }

    /** Writes the edited text back into queryText. */
    private final InverseBindingListener queryTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            SettledBillViewModel viewModel = ActivityBillSettledBinding.this.viewModel;
            // With no model, or a null queryText, the edit is dropped. Otherwise the text goes
            // into the field, which fires onFieldChange and marks 0x1 for the next pass.
            if (viewModel != null && viewModel.getQueryText() != null) {
                viewModel.getQueryText().set(TextViewBindingAdapter.getTextString(editText));
            }
        }
    };
}
