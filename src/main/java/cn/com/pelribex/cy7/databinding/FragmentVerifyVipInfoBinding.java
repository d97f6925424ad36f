/*
 * Binds the fragment_verify_vip_info layout, mapping 31 child views plus the root into public
 * fields and binding one VerifyVipModel. Setting the model, through setViewModel or through
 * setVariable with BR.model, sets dirty bit 0x1, notifies listeners and requests a rebind;
 * invalidateAll sets bit 0x2. executeBindings takes and clears both bits under the lock. If either
 * was set, it reads the model's card reader visibility and applies it to tvCardReader, the only
 * view this binding drives, while the other views are left for the fragment to fill in.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.verifyvip.VerifyVipModel;
import cn.com.pelribex.cy7.views.AutoTextView;

public class FragmentVerifyVipInfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root and slot 1 is tvCardReader. tvCardReader is a bound view with no id
        // here, which is why the listed ids start at 2. Slot 31, the 会员详情 link, is also found by
        // its layout tag, so the 32 given to mapBindings must exceed the highest slot, 31.
        sViewsWithIds.put(R.id.ll, 2);
        sViewsWithIds.put(R.id.cl_card, 3);
        sViewsWithIds.put(R.id.linearLayout2, 4);
        sViewsWithIds.put(R.id.imageView6, 5);
        sViewsWithIds.put(R.id.tv_member_name, 6);
        sViewsWithIds.put(R.id.tv_mobile, 7);
        sViewsWithIds.put(R.id.view9, 8);
        sViewsWithIds.put(R.id.textView33, 9);
        sViewsWithIds.put(R.id.tv_card_no, 10);
        sViewsWithIds.put(R.id.textView25, 11);
        sViewsWithIds.put(R.id.tv_card_kindname, 12);
        sViewsWithIds.put(R.id.textView26, 13);
        sViewsWithIds.put(R.id.tv_card_leftmoney, 14);
        sViewsWithIds.put(R.id.textView27, 15);
        sViewsWithIds.put(R.id.tv_card_leftintegral, 16);
        sViewsWithIds.put(R.id.tv_total, 17);
        sViewsWithIds.put(R.id.tv_ticketlist, 18);
        sViewsWithIds.put(R.id.tv_out, 19);
        sViewsWithIds.put(R.id.tv_outtime, 20);
        sViewsWithIds.put(R.id.rv_items, 21);
        sViewsWithIds.put(R.id.ll_verify, 22);
        sViewsWithIds.put(R.id.btn_cancle, 23);
        sViewsWithIds.put(R.id.btn_commit, 24);
        sViewsWithIds.put(R.id.ll_query, 25);
        sViewsWithIds.put(R.id.btn_sale, 26);
        sViewsWithIds.put(R.id.btn_charge, 27);
        sViewsWithIds.put(R.id.btn_vip_openpoint, 28);
        sViewsWithIds.put(R.id.ll_confirm, 29);
        sViewsWithIds.put(R.id.btn_confirm, 30);
    }
    // views
    @NonNull
    public final Button btnCancle;
    @NonNull
    public final Button btnCharge;
    @NonNull
    public final Button btnCommit;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final Button btnSale;
    @NonNull
    public final Button btnVipOpenpoint;
    @NonNull
    public final ConstraintLayout clCard;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final LinearLayoutCompat ll;
    @NonNull
    public final LinearLayout llConfirm;
    @NonNull
    public final LinearLayout llQuery;
    @NonNull
    public final LinearLayout llVerify;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView rvItems;
    @NonNull
    public final TextView textView25;
    @NonNull
    public final TextView textView26;
    @NonNull
    public final TextView textView27;
    @NonNull
    public final TextView textView33;
    @NonNull
    public final TextView tvCardKindname;
    @NonNull
    public final TextView tvCardLeftIntegral;
    @NonNull
    public final TextView tvCardLeftMoney;
    @NonNull
    public final TextView tvCardNo;
    @NonNull
    public final AutoTextView tvMemberName;
    @NonNull
    public final TextView tvMobile;
    @NonNull
    public final TextView tvOut;
    @NonNull
    public final TextView tvOutTime;
    @NonNull
    public final TextView tvTicketList;
    @NonNull
    public final TextView tvTotal;
    @NonNull
    public final View view9;
    @NonNull
    public final TextView tvCardReader;
    // variables
    @Nullable
    private VerifyVipModel viewModel;

    // runtime
    private long dirtyFlags = -1;
    /**
     * Slot 31, cast with a fully qualified name to the same android.widget.TextView as the other
     * text fields.
     */
    @NonNull
    public final android.widget.TextView tvVerifyTag;

    public FragmentVerifyVipInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Every slot from 0 to 31 is read below, and each cast must match the layout's view type
        // or a ClassCastException is thrown.
        final Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        this.btnCancle = (Button) bindings[23];
        this.btnCharge = (Button) bindings[27];
        this.btnCommit = (Button) bindings[24];
        this.btnConfirm = (Button) bindings[30];
        this.btnSale = (Button) bindings[26];
        this.btnVipOpenpoint = (Button) bindings[28];
        this.clCard = (ConstraintLayout) bindings[3];
        // ivImage is the view with id imageView6, in slot 5.
        this.ivImage = (ImageView) bindings[5];
        this.linearLayout2 = (LinearLayout) bindings[4];
        this.ll = (LinearLayoutCompat) bindings[2];
        this.llConfirm = (LinearLayout) bindings[29];
        this.llQuery = (LinearLayout) bindings[25];
        this.llVerify = (LinearLayout) bindings[22];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvItems = (RecyclerView) bindings[21];
        this.textView25 = (TextView) bindings[11];
        this.textView26 = (TextView) bindings[13];
        this.textView27 = (TextView) bindings[15];
        this.textView33 = (TextView) bindings[9];
        this.tvCardKindname = (TextView) bindings[12];
        this.tvCardLeftIntegral = (TextView) bindings[16];
        this.tvCardLeftMoney = (TextView) bindings[14];
        this.tvCardNo = (TextView) bindings[10];
        // tvMemberName is cast to the app's AutoTextView, so that view in the layout must be an
        // AutoTextView.
        this.tvMemberName = (AutoTextView) bindings[6];
        this.tvMobile = (TextView) bindings[7];
        this.tvOut = (TextView) bindings[19];
        this.tvOutTime = (TextView) bindings[20];
        this.tvTicketList = (TextView) bindings[18];
        this.tvTotal = (TextView) bindings[17];
        this.view9 = (View) bindings[8];
        this.tvCardReader = (TextView) bindings[1];
        // tvCardReader and tvVerifyTag, the two children without an id entry, are the only
        // children whose tags are cleared here.
        this.tvCardReader.setTag(null);
        this.tvVerifyTag = (android.widget.TextView) bindings[31];
        this.tvVerifyTag.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 bit with 0x2; executeBindings tests both together, so
                // the model's value is still applied on the next pass.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains, from construction until the first executeBindings clears
            // them.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            // Routing through setViewModel gives a variable set by id the same dirty bit, notice
            // and rebind as a direct call.
            setViewModel((VerifyVipModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable VerifyVipModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 marks the model as changed, separately from the 0x2 set by invalidateAll.
            dirtyFlags |= 0x1L;
        }
        // Listeners registered on this binding hear that BR.model changed before the rebind is
        // requested.
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        // Schedules a pass rather than running executeBindings now, so tvCardReader changes on
        // that later pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so this binding learns of model changes only through
        // setViewModel.
        return false;
    }

    @Nullable
    public VerifyVipModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared together under the lock, so bits set while the views
            // update wait for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 0 equals View.VISIBLE, so with a null model tvCardReader is shown.
        int viewModelCardReaderVisibility = 0;
        cn.com.pelribex.cy7.activity.verifyvip.VerifyVipModel viewModel = this.viewModel;

        // 0x3 covers both bits. Example: after the first pass a setViewModel call leaves 0x1, and
        // 0x1 & 0x3 = 1, so the model is read; with flags at 0 both checks fail and tvCardReader
        // keeps its visibility.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model skips the getter and leaves the default 0.
                if (viewModel != null) {
                    // read viewModel.cardReaderVisibility
                    viewModelCardReaderVisibility = viewModel.getCardReaderVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvCardReader.setVisibility(viewModelCardReaderVisibility);
        }
    }
    @NonNull
    public static FragmentVerifyVipInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentVerifyVipInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached; bind then checks the root's tag.
        return bind(inflater.inflate(R.layout.fragment_verify_vip_info, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentVerifyVipInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must be this layout's marker; any other tag, or none, throws instead of casting
        // a foreign view tree.
        if (!"layout/fragment_verify_vip_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentVerifyVipInfoBinding(bindingComponent, view);
    }
}
