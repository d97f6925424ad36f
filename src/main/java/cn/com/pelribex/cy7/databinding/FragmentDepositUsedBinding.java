/*
 * Binds the fragment_deposit_used layout: a root ScrollView plus eighteen views (seventeen
 * TextViews and one EditText), each found by resource id and exposed as a final field for caller
 * code to fill. Creation runs inflate → bind → constructor. bind refuses any view whose tag is not
 * this layout's marker, and the constructor resolves every view once through mapBindings. No
 * variable or observable is bound, so invalidateAll, hasPendingBindings and executeBindings only
 * raise and clear one dirty bit and never write to a view.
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
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;

public class FragmentDepositUsedBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array mapBindings returns. Slot 0 is missing
        // because the root is located by its tag, and slots 1 to 18 have no gaps, so the
        // constructor's index-based casts depend on this exact numbering.
        sViewsWithIds = new SparseIntArray();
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
    // views
    @NonNull
    private final ScrollView scrollRoot;
    @NonNull
    public final TextView tvCode;
    @NonNull
    public final TextView tvContactTel;
    @NonNull
    public final TextView tvDepositCode;
    @NonNull
    public final TextView tvDepositLabel;
    @NonNull
    public final TextView tvDepositTypeName;
    @NonNull
    public final TextView tvMain;
    @NonNull
    public final TextView tvOperateName;
    @NonNull
    public final TextView tvOperateTime;
    @NonNull
    public final TextView tvPaywayMoney;
    @NonNull
    public final TextView tvPaywayMoney2;
    @NonNull
    public final TextView tvPaywayName;
    @NonNull
    public final TextView tvPeople;
    @NonNull
    public final TextView tvPeopleQty;
    @NonNull
    public final TextView tvPointName;
    @NonNull
    public final EditText tvRemark;
    @NonNull
    public final TextView tvShiftName;
    @NonNull
    public final TextView tvState;
    @NonNull
    public final TextView tvStatusName;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending from the moment it is
     * created; the constructor's invalidateAll then narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentDepositUsedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument 0 reserves no observable-field slots, which is why onFieldChange has
        // nothing to dispatch.
        super(bindingComponent, root, 0);
        // 19 is the slot count: the root at 0 plus the 18 ids above. Adding or removing a mapped
        // view means changing this count and the table together.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.scrollRoot = (ScrollView) bindings[0];
        // Clears the layout marker tag that bind checked and mapBindings used to locate the root.
        this.scrollRoot.setTag(null);
        this.tvMain = (TextView) bindings[17];
        this.tvCode = (TextView) bindings[1];
        this.tvContactTel = (TextView) bindings[7];
        this.tvDepositCode = (TextView) bindings[14];
        this.tvDepositLabel = (TextView) bindings[2];
        this.tvDepositTypeName = (TextView) bindings[6];
        this.tvOperateName = (TextView) bindings[16];
        this.tvOperateTime = (TextView) bindings[15];
        this.tvPaywayMoney = (TextView) bindings[11];
        this.tvPaywayMoney2 = (TextView) bindings[12];
        this.tvPaywayName = (TextView) bindings[10];
        this.tvPeople = (TextView) bindings[8];
        this.tvPeopleQty = (TextView) bindings[5];
        this.tvPointName = (TextView) bindings[3];
        // Slot 18 is the only one cast to EditText; the cast fails at construction if the
        // tv_remark view in the layout is not an EditText.
        this.tvRemark = (EditText) bindings[18];
        this.tvShiftName = (TextView) bindings[13];
        this.tvState = (TextView) bindings[4];
        this.tvStatusName = (TextView) bindings[9];
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so the first executeBindings runs even
        // though it has nothing to write.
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
        // This layout has no variables: the value is ignored and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed under the lock, so a change arriving during a pass
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentDepositUsedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDepositUsedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, leaving the caller to place the root
        // view.
        return bind(inflater.inflate(R.layout.fragment_deposit_used, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentDepositUsedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view inflated from another layout with a RuntimeException quoting the tag
        // found, before any cast in the constructor can fail.
        if (!"layout/fragment_deposit_used_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDepositUsedBinding(bindingComponent, view);
    }
}
