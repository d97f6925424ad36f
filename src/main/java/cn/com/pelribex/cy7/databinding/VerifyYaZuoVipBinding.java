/*
 * Binds a membership verification screen that can show a password entry area, and exposes its
 * header, card number row, input and password fields, button and content frame to callers. The
 * model's isPasswordEnabled decides whether ivHint and rlPay are shown: executeBindings turns it
 * into one visibility value and applies it to both views. A new model from setViewModel sets bit 1
 * and invalidateAll sets bit 2, and either bit makes the next executeBindings reapply that
 * visibility. Nothing else is bound from the model, and onFieldChange reports no observed fields.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.verifyvip.yazuo.VerifyYaZuoVipViewModel;

public class VerifyYaZuoVipBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout cvTop;
    @NonNull
    public final EditText etInput;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBarcode;
    @NonNull
    public final ImageView ivNfc;
    @NonNull
    public final ImageView ivHint;
    /**
     * Root in slot 0; private because callers use the named child views instead.
     */
    @NonNull
    private final RelativeLayout rlRoot;
    @NonNull
    public final RelativeLayout rlCarNo;
    @NonNull
    public final RelativeLayout rlPay;
    @NonNull
    public final TextView tvCardNo;
    @NonNull
    public final TextView tvPayTitle;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final TextView tvTitle;
    /**
     * Bit 1 is a new model and bit 2 a full invalidation; executeBindings tests them together with
     * mask 3.
     */
    private long mDirtyFlags;
    @Nullable
    private VerifyYaZuoVipViewModel viewModel;

    public VerifyYaZuoVipBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        mDirtyFlags = -1L;
        // Fifteen slots: 0 root, 1 ivHint and 2 rlPay as tagged views, and 3 to 14 from the id map
        // below.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        cvTop = (ConstraintLayout) bindings[4];
        etInput = (EditText) bindings[11];
        etPassword = (EditText) bindings[13];
        flContent = (FrameLayout) bindings[14];
        ivBack = (ImageView) bindings[5];
        ivBarcode = (ImageView) bindings[8];
        ivNfc = (ImageView) bindings[7];
        ivHint = (ImageView) bindings[1];
        // Tagged views have their tags cleared once found, and the same is done for rlRoot and
        // rlPay.
        ivHint.setTag(null);
        rlRoot = (RelativeLayout) bindings[0];
        rlRoot.setTag(null);
        rlCarNo = (RelativeLayout) bindings[9];
        rlPay = (RelativeLayout) bindings[2];
        rlPay.setTag(null);
        tvCardNo = (TextView) bindings[10];
        tvPayTitle = (TextView) bindings[12];
        btnSubmit = (Button) bindings[3];
        tvTitle = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((VerifyYaZuoVipViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 1 and notifies BR.model observers before requesting a rebind; the views change only
     * on the next executeBindings.
     */
    public void setViewModel(@Nullable VerifyYaZuoVipViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Reads and clears the flags under the lock, so a model set during the pass leaves a fresh
        // bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        VerifyYaZuoVipViewModel viewModel = this.viewModel;
        // Shared visibility for ivHint and rlPay: 0 (View.VISIBLE) when passwords are enabled, 8
        // (View.GONE) otherwise.
        int viewModelIsPasswordView13 = 0;
        if ((dirtyFlags & 3L) != 0L) {
            boolean viewModelGetIsPasswordView = false;
            // A null model is treated as password disabled, which hides both views.
            if (viewModel != null) {
                viewModelGetIsPasswordView = viewModel.isPasswordEnabled();
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (viewModelGetIsPasswordView) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            if (viewModelGetIsPasswordView) {
                viewModelIsPasswordView13 = 0;
            } else {
                viewModelIsPasswordView13 = 8;
            }
        }
        // Example: after setViewModel the flags are 1, and 1 & 3 = 1, so both views get the value;
        // a pass with flags 0 leaves them untouched.
        if ((dirtyFlags & 3L) != 0L) {
            ivHint.setVisibility(viewModelIsPasswordView13);
            rlPay.setVisibility(viewModelIsPasswordView13);
        }
    }

    static {
        // The constructor casts slot 3 to a Button, so the view with this id must be one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_search, 3);
        sViewsWithIds.put(R.id.cv_top, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.iv_nfc, 7);
        sViewsWithIds.put(R.id.iv_barcode, 8);
        sViewsWithIds.put(R.id.rl_car_no, 9);
        sViewsWithIds.put(R.id.tv_card_no, 10);
        sViewsWithIds.put(R.id.et_input, 11);
        sViewsWithIds.put(R.id.tv_pay_title, 12);
        sViewsWithIds.put(R.id.et_password, 13);
        sViewsWithIds.put(R.id.fl_content, 14);
    }
    @Nullable
    public VerifyYaZuoVipViewModel getViewModel() {
        return viewModel;
    }

}
