/*
 * Gives typed access to the views of the fragment_deposit_cancel layout: a ScrollView root holding
 * deposit detail texts and one EditText for a remark. inflate passes the inflated root to bind,
 * which verifies the layout tag before constructing. The constructor takes 19 slots from
 * mapBindings, slot 0 being the ScrollView and slots 1 to 18 coming from the id table. No data is
 * bound, so the flags only mark whether a rebind is still pending.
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

import cn.com.pelribex.cy7.R;

public class FragmentDepositCancelBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Eighteen ids map to slots 1 to 18; adding a view here means raising the count of 19
        // passed to mapBindings to the new highest slot plus one.
        sViewsWithIds.put(R.id.tv_code, 1);
        sViewsWithIds.put(R.id.tv_deposit_label, 2);
        sViewsWithIds.put(R.id.tv_point_name, 3);
        sViewsWithIds.put(R.id.tv_state, 4);
        sViewsWithIds.put(R.id.tv_people_qty, 5);
        sViewsWithIds.put(R.id.tv_deposit_type_name, 6);
        sViewsWithIds.put(R.id.tv_contact_tel, 7);
        sViewsWithIds.put(R.id.tv_people, 8);
        sViewsWithIds.put(R.id.tv_status_name, 9);
        sViewsWithIds.put(R.id.tv_payway_name, 10);
        sViewsWithIds.put(R.id.tv_payway_money, 11);
        sViewsWithIds.put(R.id.tv_payway_money2, 12);
        sViewsWithIds.put(R.id.tv_shift_name, 13);
        sViewsWithIds.put(R.id.tv_deposit_code, 14);
        sViewsWithIds.put(R.id.tv_operate_time, 15);
        sViewsWithIds.put(R.id.tv_operate_name, 16);
        sViewsWithIds.put(R.id.tv, 17);
        sViewsWithIds.put(R.id.tv_remark, 18);
    }
    @NonNull
    private final android.widget.ScrollView scrollRoot;

    /**
     * Nonzero from the start (-1), so hasPendingBindings is true before any call.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvCode;
    @NonNull
    public final android.widget.TextView tvContactTel;
    @NonNull
    public final android.widget.TextView tvDepositCode;
    @NonNull
    public final android.widget.TextView tvDepositLabel;
    @NonNull
    public final android.widget.TextView tvDepositType;
    @NonNull
    public final android.widget.TextView tvOperator;
    @NonNull
    public final android.widget.TextView tvOperateTime;
    @NonNull
    public final android.widget.TextView tvPayMoney;
    @NonNull
    public final android.widget.TextView tvRemainingSum;
    @NonNull
    public final android.widget.TextView tvPayway;
    @NonNull
    public final android.widget.TextView tvBookPerson;
    @NonNull
    public final android.widget.TextView tvPeopleQty;
    @NonNull
    public final android.widget.TextView tvRelationPoint;
    @NonNull
    public final android.widget.EditText etRemark;
    @NonNull
    public final android.widget.TextView tvShift;
    @NonNull
    public final android.widget.TextView tvState;
    @NonNull
    public final android.widget.TextView tvStatus;

    public FragmentDepositCancelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        // tvTitle is the view with id tv (slot 17), not one named tv_title.
        this.tvTitle = (android.widget.TextView) bindings[17];
        this.tvCode = (android.widget.TextView) bindings[1];
        this.tvContactTel = (android.widget.TextView) bindings[7];
        this.tvDepositCode = (android.widget.TextView) bindings[14];
        this.tvDepositLabel = (android.widget.TextView) bindings[2];
        this.tvDepositType = (android.widget.TextView) bindings[6];
        // Other renamed views: tvOperator is tv_operate_name, tvPayMoney is tv_payway_money,
        // tvRemainingSum is tv_payway_money2, tvPayway is tv_payway_name and tvBookPerson is
        // tv_people.
        this.tvOperator = (android.widget.TextView) bindings[16];
        this.tvOperateTime = (android.widget.TextView) bindings[15];
        this.tvPayMoney = (android.widget.TextView) bindings[11];
        this.tvRemainingSum = (android.widget.TextView) bindings[12];
        this.tvPayway = (android.widget.TextView) bindings[10];
        this.tvBookPerson = (android.widget.TextView) bindings[8];
        this.tvPeopleQty = (android.widget.TextView) bindings[5];
        // tvRelationPoint is tv_point_name; on the next line etRemark is cast to EditText though
        // its id is tv_remark, so the layout view must be an EditText.
        this.tvRelationPoint = (android.widget.TextView) bindings[3];
        this.etRemark = (android.widget.EditText) bindings[18];
        // tvShift is tv_shift_name and tvStatus is tv_status_name, while tvState is tv_state.
        this.tvShift = (android.widget.TextView) bindings[13];
        this.tvState = (android.widget.TextView) bindings[4];
        this.tvStatus = (android.widget.TextView) bindings[9];
        setRootTag(root);
        // Sets the flags to 0x1 and schedules a rebind, so a fresh binding reports pending work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        // Always true; the variable id and value are ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered 0 observable fields; returning false tells the base class not
        // to request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping to zero under the lock means an invalidateAll on another thread is either
        // cleared here or takes effect afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentDepositCancelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDepositCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Parent-less inflate: layout params on the ScrollView are only applied once a caller adds
        // it to a container.
        return bind(inflater.inflate(R.layout.fragment_deposit_cancel, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentDepositCancelBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // getTag may be null for a view inflated elsewhere; equals then returns false and the
        // message shows null.
        if (!"layout/fragment_deposit_cancel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDepositCancelBinding(bindingComponent, view);
    }
}
