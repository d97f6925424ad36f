/*
 * Binds a member-verification screen to a VerifyYaZuoVipViewModel. executeBindings reads the view
 * model's crmResponse field and the member info inside it. It writes name, mobile, card number,
 * card type, expiry date, store and integral balances and a total into text views. It also sets
 * the visibility of three hint views from values the view model computes. Only the crmResponse
 * field is observed, under local id 0, and all updates share one mask 0x7 covering its three dirty
 * bits, so any change recomputes and rewrites every bound view.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.verifyvip.yazuo.VerifyYaZuoVipViewModel;
import cn.com.pelribex.cy7.http.bean.response.YaZuoCrmResponse;
import cn.com.pelribex.cy7.http.bean.response.YaZuoMemberInfo;

public class VerifyYaZuoVipInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {

        // Each view id maps to its slot in the mapBindings array. These slots start after the
        // twelve tag-found slots 0 to 11.
        sViewsWithIds.put(R.id.cl_card, 12);
        sViewsWithIds.put(R.id.imageView6, 13);
        sViewsWithIds.put(R.id.iv_gender, 14);
        sViewsWithIds.put(R.id.tv_birthday, 15);
        sViewsWithIds.put(R.id.view9, 16);
        sViewsWithIds.put(R.id.textView26, 17);
        sViewsWithIds.put(R.id.textView27, 18);
        sViewsWithIds.put(R.id.tv_total, 19);
        sViewsWithIds.put(R.id.rv_items, 20);
        sViewsWithIds.put(R.id.ll_verify, 21);
        sViewsWithIds.put(R.id.btn_cancle, 22);
        sViewsWithIds.put(R.id.btn_commit, 23);
    }

    // views
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnCommit;
    @NonNull
    public final ConstraintLayout clCard;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView ivGender;
    @NonNull
    public final LinearLayout llVerify;
    @NonNull
    public final RecyclerView rvItems;
    @NonNull
    public final TextView tvCardNoHint;
    @NonNull
    public final TextView tvCardTypeHint;
    @NonNull
    public final TextView textView26;
    @NonNull
    public final TextView textView27;
    @NonNull
    public final TextView tvExpiredHint;
    @NonNull
    public final TextView tvBirthday;
    @NonNull
    public final TextView tvMobile;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTotalCount;
    @NonNull
    public final TextView tvTotal;
    @NonNull
    public final View viewDivider;
    // variables
    @Nullable
    private VerifyYaZuoVipViewModel mViewModel;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    /**
     * The bits are 0x1 for the crmResponse field, 0x2 for the view model and 0x4 for a full
     * refresh. Starting at -1 leaves hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public VerifyYaZuoVipInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one observable slot, used for the crmResponse field under local id 0.
        super(bindingComponent, root, 1);
        // There are 24 slots: 0 to 11 are the root and the views found by binding tags, and 12 to
        // 23 come from the id map.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.btnCancel = (Button) bindings[22];
        this.btnCommit = (Button) bindings[23];
        this.clCard = (ConstraintLayout) bindings[12];
        this.imageView = (ImageView) bindings[13];
        this.ivGender = (ImageView) bindings[14];
        this.llVerify = (LinearLayout) bindings[21];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.rvItems = (RecyclerView) bindings[20];
        this.tvCardNoHint = (TextView) bindings[3];
        this.tvCardNoHint.setTag(null);
        this.tvCardTypeHint = (TextView) bindings[5];
        this.tvCardTypeHint.setTag(null);
        this.textView26 = (TextView) bindings[17];
        this.textView27 = (TextView) bindings[18];
        this.tvExpiredHint = (TextView) bindings[9];
        this.tvExpiredHint.setTag(null);
        this.tvBirthday = (TextView) bindings[15];
        this.tvMobile = (TextView) bindings[2];
        this.tvMobile.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvTotalCount = (TextView) bindings[11];
        this.tvTotalCount.setTag(null);
        this.tvTotal = (TextView) bindings[19];
        this.viewDivider = (View) bindings[16];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every update in executeBindings tests 0x7, so this bit alone rewrites all views.
            // Assigning it discards other pending bits.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((VerifyYaZuoVipViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable VerifyYaZuoVipViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Any new view model, null included, rebinds every view because 0x2 falls inside 0x7.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeResponseField((ObservableField<YaZuoCrmResponse>) object, fieldId);
        }
        return false;
    }

    /**
     * Only BR._all is handled. A notification naming a single property returns false and causes no
     * rebind.
     */
    private boolean onChangeResponseField(ObservableField<YaZuoCrmResponse> ResponseField, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public VerifyYaZuoVipViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are used when member info is missing; the zeros later become the texts
        // "0.0" and "0".
        double crmMemberInfoStoreBalance = 0.0;
        String crmMemberInfoCardType = null;
        ObservableField<YaZuoCrmResponse> responseField = null;
        VerifyYaZuoVipViewModel viewModel = mViewModel;
        String crmMemberInfoName = null;
        String crmMemberInfoMobile = null;
        String crmMemberInfoExpiredDate = null;
        String crmMemberInfoCardNo = null;
        int crmMemberInfoTotal = 0;
        String storeBalanceText;
        String totalText;
        String integralBalanceText;
        int cardTypeVisibility;
        int expiredDateVisibility;
        int cardNoVisibility;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // crmResponse is read directly as a field. A null view model leaves it null, and
                // every value below stays at its default.
                responseField = viewModel.crmResponse;
            }
            // This moves the listener for id 0 to the field object the view model holds now, so a
            // replaced field is followed.
            updateRegistration(0, responseField);
            YaZuoCrmResponse response;
            if (responseField != null) {
                response = responseField.get();
            } else {
                response = null;
            }
            YaZuoMemberInfo crmMemberInfo;
            if (response != null) {
                crmMemberInfo = response.getCrmMemberInfo();
            } else {
                crmMemberInfo = null;
            }
            double crmMemberInfoIntegralBalance;
            // A response without member info leaves the strings null, both balances at 0.0 and the
            // total at 0.
            if (crmMemberInfo != null) {
                crmMemberInfoStoreBalance = crmMemberInfo.getStoreBalance();
                crmMemberInfoCardType = crmMemberInfo.getCardType();
                crmMemberInfoName = crmMemberInfo.getName();
                crmMemberInfoMobile = crmMemberInfo.getMobile();
                crmMemberInfoExpiredDate = crmMemberInfo.getExpiredDate();
                crmMemberInfoCardNo = crmMemberInfo.getCardNo();
                crmMemberInfoTotal = crmMemberInfo.getTotal();
                crmMemberInfoIntegralBalance = crmMemberInfo.getIntegralBalance();
            } else {
                crmMemberInfoIntegralBalance = 0.0;
            }
            // Numbers become text by string concatenation. For example, a store balance of 12.5
            // shows "12.5" and a total of 3 shows "3".
            storeBalanceText = "" + crmMemberInfoStoreBalance;
            totalText = "" + crmMemberInfoTotal;
            integralBalanceText = "" + crmMemberInfoIntegralBalance;
            // Each hint's visibility comes from getPasswordVisibility applied to the matching
            // value, which is null when member info is missing.
            if (viewModel != null) {
                cardTypeVisibility = viewModel.getPasswordVisibility(crmMemberInfoCardType);
                expiredDateVisibility = viewModel.getPasswordVisibility(crmMemberInfoExpiredDate);
                cardNoVisibility = viewModel.getPasswordVisibility(crmMemberInfoCardNo);
            } else {
                // 0 is View.VISIBLE, so without a view model all three hints are shown.
                cardNoVisibility = 0;
                expiredDateVisibility = 0;
                cardTypeVisibility = 0;
            }
        } else {
            // These assignments only satisfy Java's definite assignment rule. The setters below
            // share the same 0x7 test, so they never read these values.
            cardNoVisibility = 0;
            expiredDateVisibility = 0;
            storeBalanceText = null;
            integralBalanceText = null;
            cardTypeVisibility = 0;
            totalText = null;
        }

        // Texts and visibilities are written together in one pass, always from the values computed
        // just above.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, crmMemberInfoExpiredDate);
            TextViewBindingAdapter.setText(this.mboundView4, crmMemberInfoCardNo);
            TextViewBindingAdapter.setText(this.mboundView6, crmMemberInfoCardType);
            TextViewBindingAdapter.setText(this.mboundView7, storeBalanceText);
            TextViewBindingAdapter.setText(this.mboundView8, integralBalanceText);
            this.tvCardNoHint.setVisibility(cardNoVisibility);
            this.tvCardTypeHint.setVisibility(cardTypeVisibility);
            this.tvExpiredHint.setVisibility(expiredDateVisibility);
            TextViewBindingAdapter.setText(this.tvMobile, crmMemberInfoMobile);
            TextViewBindingAdapter.setText(this.tvName, crmMemberInfoName);
            TextViewBindingAdapter.setText(this.tvTotalCount, totalText);
        }
    }

    @NonNull
    public static VerifyYaZuoVipInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VerifyYaZuoVipInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This inflates with no parent and without attaching, so the caller places the root in a
        // container.
        return bind(inflater.inflate(R.layout.fragment_verify_vip_info_yazuo, null, false), bindingComponent);
    }

    @NonNull
    public static VerifyYaZuoVipInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of a layout compiled for data binding carries this tag. Any other view is
        // rejected with a RuntimeException before the binding is built.
        if (!"layout/fragment_verify_vip_info_yazuo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VerifyYaZuoVipInfoBinding(bindingComponent, view);
    }

}
