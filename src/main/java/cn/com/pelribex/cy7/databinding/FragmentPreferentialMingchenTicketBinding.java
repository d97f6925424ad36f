/*
 * Holds the four views of the ticket-list layout and a SettleViewMode reference, but pushes no
 * data into them: executeBindings only clears the pending flags. setVariable accepts the model
 * under BR.activityViewModel and stores it. inflate and bind build the binding after checking the
 * root view's layout tag.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.settle.SettleViewMode;

public class FragmentPreferentialMingchenTicketBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Slots 1–3 are id-mapped; slot 0 is the root, the only view whose tag the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewIdIndexes = new SparseIntArray();
    static {
        sViewIdIndexes.put(R.id.iv_back, 1);
        sViewIdIndexes.put(R.id.tv_title, 2);
        sViewIdIndexes.put(R.id.rv_tickets, 3);
    }
    // views
    @NonNull
    public final ImageView back;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView ticketList;
    @NonNull
    public final TextView titleText;
    // variables
    @Nullable
    private SettleViewMode settleViewModel;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Declares one observable slot and four view slots; invalidateAll then sets bit 0x2, so the
     * first pass runs and clears the flags.
     */
    public FragmentPreferentialMingchenTicketBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, INCLUDES, sViewIdIndexes);
        this.back = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ticketList = (RecyclerView) bindings[3];
        this.titleText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.activityViewModel is the only variable id accepted here; anything else returns false.
        if (cn.com.pelribex.cy7.BR.activityViewModel == variableId) {
            setSettleViewModel((SettleViewMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. It sets no dirty bit, requests no rebind and registers the model
     * for no change callbacks.
     */
    public void setSettleViewModel(@Nullable SettleViewMode SettleViewModel) {
        this.settleViewModel = SettleViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((SettleViewMode) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(SettleViewMode ViewModel, int fieldId) {
        switch (fieldId) {
            // Only the all-properties notification (BR._all) marks the model dirty.
            case cn.com.pelribex.cy7.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Nullable
    public SettleViewMode getSettleViewModel() {
        return settleViewModel;
    }

    /**
     * Zeroing the flags under the lock is its whole effect, so hasPendingBindings returns false
     * after each pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentPreferentialMingchenTicketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPreferentialMingchenTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_preferential_mingchen_ticket, null, false), bindingComponent);
    }
    /**
     * The root view must carry this layout's tag; any other tag, including null, throws
     * RuntimeException.
     */
    @NonNull
    public static FragmentPreferentialMingchenTicketBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_preferential_mingchen_ticket_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPreferentialMingchenTicketBinding(bindingComponent, view);
    }
}
