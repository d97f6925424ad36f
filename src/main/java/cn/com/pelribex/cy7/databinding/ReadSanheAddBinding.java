/*
 * Binds a seventeen-view layout (a title bar, two RecyclerViews, name, price and count headers,
 * and rescan and add buttons) to fields, and wires one click on actionIcon to the
 * ReadSanheAddViewModel. The constructor maps views by viewIdIndex, creates backClickListener with
 * source id 1 and calls invalidateAll; the first executeBindings then attaches that listener. A
 * click reaches _internalCallbackOnClick, which calls fetchAuthCode on the current viewModel if
 * one is set. dirtyFlags uses 0x1 for a new view model and 0x2 for a full rebind, and every access
 * is synchronized on this.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.readsanhe.ReadSanheAddViewModel;
import cn.com.pelribex.cy7.utils.BindingAdapters;

@SuppressWarnings("unchecked")
public class ReadSanheAddBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static ViewDataBinding.IncludedLayouts includedLayouts =
    null;
    /**
     * Slots 2–16 come from these ids. Slot 0 is the root and slot 1 is actionIcon, which is found
     * by its binding tag rather than an id, giving 17 slots in all.
     */
    private static SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.iv_back, 2);
        viewIdIndex.put(R.id.tv_title, 3);
        viewIdIndex.put(R.id.tv, 4);
        viewIdIndex.put(R.id.showData, 5);
        viewIdIndex.put(R.id.rv_rfid_group, 6);
        viewIdIndex.put(R.id.group, 7);
        viewIdIndex.put(R.id.guideline, 8);
        viewIdIndex.put(R.id.guideline2, 9);
        viewIdIndex.put(R.id.tv_name, 10);
        viewIdIndex.put(R.id.tv_price, 11);
        viewIdIndex.put(R.id.tv_count, 12);
        viewIdIndex.put(R.id.rv_detail, 13);
        viewIdIndex.put(R.id.rl_rescan, 14);
        viewIdIndex.put(R.id.rl_add, 15);
        viewIdIndex.put(R.id.tv_add, 16);
    }
    @NonNull public final ConstraintLayout groupLayout;
    @NonNull public final Guideline guidelineTop;
    @NonNull public final Guideline guidelineMiddle;
    @NonNull public final ImageView backIcon;
    @NonNull private final LinearLayout rootLayout;
    /**
     * Routes clicks to _internalCallbackOnClick with source id 1 through the Listener interface
     * this class implements.
     */
    @Nullable private final View.OnClickListener backClickListener;
    @NonNull public final RelativeLayout addLayout;
    @NonNull public final RelativeLayout rescanLayout;
    @NonNull public final RecyclerView detailRecycler;
    @NonNull public final RecyclerView rfidGroupRecycler;
    @NonNull public final LinearLayout showDataLayout;
    @NonNull public final TextView contentText;
    @NonNull public final TextView addText;
    @NonNull public final TextView countText;
    @NonNull public final TextView nameText;
    @NonNull public final TextView priceText;
    @NonNull public final ImageView actionIcon;
    @NonNull public final TextView titleText;
    /**
     * All bits stay set until invalidateAll in the constructor replaces them with 0x2.
     */
    private long dirtyFlags = -1L;
    @Nullable
    private ReadSanheAddViewModel viewModel;

    public ReadSanheAddBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, includedLayouts, viewIdIndex);
        this.groupLayout = (ConstraintLayout) bindings[7];
        this.guidelineTop = (Guideline) bindings[8];
        this.guidelineMiddle = (Guideline) bindings[9];
        this.backIcon = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addLayout = (RelativeLayout) bindings[15];
        this.rescanLayout = (RelativeLayout) bindings[14];
        this.detailRecycler = (RecyclerView) bindings[13];
        this.rfidGroupRecycler = (RecyclerView) bindings[6];
        this.showDataLayout = (LinearLayout) bindings[5];
        this.contentText = (TextView) bindings[4];
        this.addText = (TextView) bindings[16];
        this.countText = (TextView) bindings[12];
        this.nameText = (TextView) bindings[10];
        this.priceText = (TextView) bindings[11];
        this.actionIcon = (ImageView) bindings[1];
        // actionIcon is a bound view, so its tag is cleared after mapping, as with the root.
        this.actionIcon.setTag(null);
        this.titleText = (TextView) bindings[3];
        setRootTag(root);
        // listeners
        this.backClickListener = new OnClickListener(this, 1);
        // Must run after backClickListener is assigned, because the pass it schedules attaches
        // that listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is handled; any other id returns false and leaves the binding unchanged.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((ReadSanheAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ReadSanheAddViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x1 records a new view model, but executeBindings acts only on 0x2, so swapping the
            // view model rebinds nothing. Clicks still reach the new model because the callback
            // reads the field at click time.
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the model property changed, then asks for a
        // rebind.
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Nullable
    public ReadSanheAddViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReadSanheAddViewModel viewModel = this.viewModel;
        // Runs only on a full rebind (0x2), such as the first pass after construction. A lone 0x1
        // from setViewModel gives 0x1 & 0x2 = 0 and skips it.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setDebouncedClick(this.actionIcon, this.backClickListener);

        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ReadSanheAddViewModel viewModel = this.viewModel;



        // sourceId is not checked, since 1 is the only id this class creates. The view model is
        // read at click time, so the latest setViewModel wins, and with no view model the click
        // does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.fetchAuthCode();
        }
    }
}
