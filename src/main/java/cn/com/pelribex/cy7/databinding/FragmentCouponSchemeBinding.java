/*
 * Gives typed access to the views of the fragment_coupon_scheme layout: an action bar with back
 * button and title, coupon value and count texts, sub and add image buttons, a confirm Button and
 * a remark text. inflate feeds the new root to bind, which checks its layout tag, and the
 * constructor then casts each of the 22 slots filled by mapBindings into a field. Slots 1 to 17
 * are found by view id through sViewsWithIds; slots 18 to 21 have no id entry, and the constructor
 * clears their tags after capture. No variables are bound.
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

public class FragmentCouponSchemeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Id-to-slot table for mapBindings, ending at slot 17; the slot count of 22 passed in the
        // constructor also covers slots 18 to 21, which have no entry here.
        sViewsWithIds.put(R.id.rl_actionbar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.coupon_available, 4);
        sViewsWithIds.put(R.id.tv_coupon_available, 5);
        sViewsWithIds.put(R.id.ll, 6);
        sViewsWithIds.put(R.id.tv_ticket_value, 7);
        sViewsWithIds.put(R.id.tv_coupons_face_value, 8);
        sViewsWithIds.put(R.id.group, 9);
        sViewsWithIds.put(R.id.btn_sub, 10);
        sViewsWithIds.put(R.id.tv_num, 11);
        sViewsWithIds.put(R.id.iv_coupon_icon, 12);
        sViewsWithIds.put(R.id.ll1, 13);
        sViewsWithIds.put(R.id.coupons_used, 14);
        sViewsWithIds.put(R.id.tv_coupons_used, 15);
        sViewsWithIds.put(R.id.tv_confirm, 16);
        sViewsWithIds.put(R.id.tv_remark, 17);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    private long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.ImageView ivCouponIcon;
    @NonNull
    public final android.widget.ImageView btnSub;
    @NonNull
    public final android.widget.TextView tvCouponAvailable;
    @NonNull
    public final android.widget.TextView tvCouponsUsed;
    @NonNull
    public final android.widget.RelativeLayout groupLayout;
    @NonNull
    public final android.widget.ImageView btnBack;
    @NonNull
    public final android.widget.LinearLayout llContainer;
    @NonNull
    public final android.support.v7.widget.LinearLayoutCompat llSecond;
    @NonNull
    public final android.widget.RelativeLayout rlActionbar;
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final android.widget.TextView tvCouponValue;
    @NonNull
    public final android.widget.TextView tvCouponsFaceValue;
    @NonNull
    public final android.widget.TextView tvCouponsUsedValue;
    @NonNull
    public final android.widget.TextView tvNum;
    @NonNull
    public final android.widget.TextView tvRemark;
    @NonNull
    public final android.widget.TextView tvTicketValue;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvDisPriceLimit;
    @NonNull
    public final android.widget.TextView tvDescribe;
    @NonNull
    public final android.widget.ImageView btnAdd;
    @NonNull
    public final android.widget.TextView tvDiscAmount;

    public FragmentCouponSchemeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        // Field names often differ from ids: tvCouponAvailable is coupon_available (slot 4) while
        // tvCouponValue is tv_coupon_available (slot 5), and tvCouponsUsed is coupons_used (slot
        // 14) while tvCouponsUsedValue is tv_coupons_used (slot 15).
        this.ivCouponIcon = (android.widget.ImageView) bindings[12];
        this.btnSub = (android.widget.ImageView) bindings[10];
        this.tvCouponAvailable = (android.widget.TextView) bindings[4];
        this.tvCouponsUsed = (android.widget.TextView) bindings[14];
        this.groupLayout = (android.widget.RelativeLayout) bindings[9];
        // btnBack is iv_back; llContainer is ll and llSecond is ll1, the latter a
        // LinearLayoutCompat.
        this.btnBack = (android.widget.ImageView) bindings[2];
        this.llContainer = (android.widget.LinearLayout) bindings[6];
        this.llSecond = (android.support.v7.widget.LinearLayoutCompat) bindings[13];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlActionbar = (android.widget.RelativeLayout) bindings[1];
        // btnConfirm comes from tv_confirm but is cast to Button, so a view declared as a plain
        // TextView under that id would fail the cast.
        this.btnConfirm = (android.widget.Button) bindings[16];
        this.tvCouponValue = (android.widget.TextView) bindings[5];
        this.tvCouponsFaceValue = (android.widget.TextView) bindings[8];
        this.tvCouponsUsedValue = (android.widget.TextView) bindings[15];
        this.tvNum = (android.widget.TextView) bindings[11];
        this.tvRemark = (android.widget.TextView) bindings[17];
        this.tvTicketValue = (android.widget.TextView) bindings[7];
        this.tvTitle = (android.widget.TextView) bindings[3];
        // Slots 18 to 21 have no entry in sViewsWithIds; each such view's tag is cleared once it
        // is held in a field.
        this.tvDisPriceLimit = (android.widget.TextView) bindings[18];
        this.tvDisPriceLimit.setTag(null);
        this.tvDescribe = (android.widget.TextView) bindings[19];
        this.tvDescribe.setTag(null);
        this.btnAdd = (android.widget.ImageView) bindings[20];
        this.btnAdd.setTag(null);
        this.tvDiscAmount = (android.widget.TextView) bindings[21];
        this.tvDiscAmount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any earlier value with 0x1, then schedules executeBindings through
            // requestRebind.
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
        // Any id is reported as set, and the value is dropped.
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
            // The only effect is that pending flags go back to zero, under the same lock used by
            // invalidateAll and hasPendingBindings.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentCouponSchemeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCouponSchemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so callers must attach getRoot() to a container themselves.
        return bind(inflater.inflate(R.layout.fragment_coupon_scheme, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentCouponSchemeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check guards the casts in the constructor: a root from another layout fails here
        // with its tag in the message instead of raising a ClassCastException later.
        if (!"layout/fragment_coupon_scheme_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCouponSchemeBinding(bindingComponent, view);
    }
}
