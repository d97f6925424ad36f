/*
 * Binds the quick coupon verification screen to a QuickVerifyCouponJuHeViewModel. Two
 * ObservableFields of the model are tracked: getNeedPayText feeds couponCodeText, and
 * getDisplayText feeds searchEdit in both directions, since edits are written back through
 * searchTextListener. The left and right images call increaseQty and decreaseQty through debounced
 * click callbacks. Each change raises a bit in dirtyFlags and requests a rebind, and
 * executeBindings then refreshes only the views whose mask matches; most other views are only
 * exposed as fields.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.verifycoupon.QuickVerifyCouponJuHeViewModel;
import cn.com.pelribex.cy7.utils.BindingAdapters;

public class QuickVerifyCouponBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btVerify;
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final ConstraintLayout couponBackground;
    @NonNull
    public final ConstraintLayout clNeedPay;
    @NonNull
    public final ConstraintLayout clRemark;
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView remarkImage;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView clearImage;
    @NonNull
    public final ImageView scanImage;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final RelativeLayout rlRv;
    @NonNull
    public final RecyclerView rvItems;
    @NonNull
    public final TextView couponCodeText;
    @NonNull
    public final TextView payLabelText;
    @NonNull
    public final TextView tvCanUseNumber;
    @NonNull
    public final TextView tvCanuseMax;
    @NonNull
    public final TextView tvCouponSource;
    @NonNull
    public final TextView hasPayText;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView quantityText;
    @NonNull
    public final TextView remarkText;
    @NonNull
    public final TextView searchText;
    @NonNull
    public final TextView tvSingletimeMoney;
    @NonNull
    public final TextView tvThreshold;
    @NonNull
    public final TextView titleText;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener secondClickListener;
    @Nullable
    private final View.OnClickListener firstClickListener;
    @Nullable
    private QuickVerifyCouponJuHeViewModel viewModel;
    /**
     * Attached to searchEdit in binding passes that carry bit 8.
     */
    private InverseBindingListener searchTextListener;
    /**
     * Bit 1 means needPayText changed, bit 2 means displayText changed, bit 4 means the model was
     * set, and bit 8 means a full invalidate; the flags start at -1L so every bit is set until
     * invalidateAll narrows them to 8.
     */
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.iv_scan, 7);
        sViewsWithIds.put(R.id.iv_clear, 8);
        sViewsWithIds.put(R.id.tv_search, 9);
        sViewsWithIds.put(R.id.ll_content, 10);
        sViewsWithIds.put(R.id.cl_bg_coupon, 11);
        sViewsWithIds.put(R.id.tv_threshold, 12);
        sViewsWithIds.put(R.id.tv_money, 13);
        sViewsWithIds.put(R.id.tv_name, 14);
        sViewsWithIds.put(R.id.guideline4, 15);
        sViewsWithIds.put(R.id.tv_coupon_source, 16);
        sViewsWithIds.put(R.id.cl_need_pay, 17);
        sViewsWithIds.put(R.id.textView37, 18);
        sViewsWithIds.put(R.id.tv_has_pay, 19);
        sViewsWithIds.put(R.id.tv_can_use_number, 20);
        sViewsWithIds.put(R.id.tv_qty, 21);
        sViewsWithIds.put(R.id.tv_singletime_money, 22);
        sViewsWithIds.put(R.id.tv_canuse_max, 23);
        sViewsWithIds.put(R.id.rl_rv, 24);
        sViewsWithIds.put(R.id.rv_items, 25);
        sViewsWithIds.put(R.id.cl_remark, 26);
        sViewsWithIds.put(R.id.tv_remark, 27);
        sViewsWithIds.put(R.id.imageView3, 28);
        sViewsWithIds.put(R.id.bt_verify, 29);
    }
    @NonNull
    public final android.widget.EditText etInput;

    public QuickVerifyCouponBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 gives two observable slots: id 0 for needPayText and id 1 for displayText.
        super(bindingComponent, root, 2);
        // Reads the model at call time, so text typed before a model is set, or while
        // getDisplayText returns null, is not stored anywhere.
        this.searchTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String searchEditGetText = TextViewBindingAdapter.getTextString(QuickVerifyCouponBinding.this.searchEdit);
                boolean viewModelJavaLangObjectNull = QuickVerifyCouponBinding.this.viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    ObservableField<String> viewModelDisplayText = QuickVerifyCouponBinding.this.viewModel.getDisplayText();
                    boolean viewModelDisplayTextJavaLangObjectNull = viewModelDisplayText != null;
                    if (viewModelDisplayTextJavaLangObjectNull) {
                        // Writing the field raises bit 2 and a rebind that sets the same text
                        // back; TextViewBindingAdapter.setText leaves the view alone when the text
                        // is unchanged, which keeps this round trip from looping.
                        viewModelDisplayText.set(searchEditGetText);
                    }
                }
            }
        };
        this.dirtyFlags = -1L;
        // 31 slots: root 0, bound views 1 to 4 and 30, and id-only views 5 to 29.
        Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        this.btVerify = (Button) bindings[29];
        this.leftImage = (ImageView) bindings[3];
        this.leftImage.setTag(null);
        this.rightImage = (ImageView) bindings[4];
        this.rightImage.setTag(null);
        this.couponBackground = (ConstraintLayout) bindings[11];
        this.clNeedPay = (ConstraintLayout) bindings[17];
        this.clRemark = (ConstraintLayout) bindings[26];
        this.searchEdit = (EditText) bindings[1];
        this.searchEdit.setTag(null);
        this.guideline = (Guideline) bindings[15];
        this.remarkImage = (ImageView) bindings[28];
        this.backImage = (ImageView) bindings[5];
        this.clearImage = (ImageView) bindings[8];
        this.scanImage = (ImageView) bindings[7];
        this.llContent = (LinearLayout) bindings[10];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlRv = (RelativeLayout) bindings[24];
        this.rvItems = (RecyclerView) bindings[25];
        this.couponCodeText = (TextView) bindings[2];
        this.couponCodeText.setTag(null);
        this.payLabelText = (TextView) bindings[18];
        this.tvCanUseNumber = (TextView) bindings[20];
        this.tvCanuseMax = (TextView) bindings[23];
        this.tvCouponSource = (TextView) bindings[16];
        this.hasPayText = (TextView) bindings[19];
        this.tvMoney = (TextView) bindings[13];
        this.tvName = (TextView) bindings[14];
        this.quantityText = (TextView) bindings[21];
        this.remarkText = (TextView) bindings[27];
        this.searchText = (TextView) bindings[9];
        this.tvSingletimeMoney = (TextView) bindings[22];
        this.tvThreshold = (TextView) bindings[12];
        this.titleText = (TextView) bindings[6];
        this.etInput = (android.widget.EditText) bindings[30];
        this.etInput.setTag(null);
        setRootTag(root);
        // The numbers 1 and 2 are the source ids that _internalCallbackOnClick switches on; both
        // listeners exist before invalidateAll, so the first bind pass can attach them.
        this.secondClickListener = new OnClickListener(this, 2);
        this.firstClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((QuickVerifyCouponJuHeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 4, which lies in both masks 0xd and 0xe, so both text views are re-read on the next
     * pass.
     */
    public void setViewModel(@Nullable QuickVerifyCouponJuHeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    /**
     * Local id 0 is the needPayText registration and id 1 the displayText one, matching the
     * updateRegistration calls in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeCouponCodeField((ObservableField) object, fieldId);
            case 1:
                return this.onChangeSearchField((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only BR._all counts as a change of the whole value; it sets bit 1, which only mask 0xd
     * includes.
     */
    private boolean onChangeCouponCodeField(ObservableField<String> CouponCodeField, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Likewise for displayText, this sets bit 2, which only mask 0xe includes.
     */
    private boolean onChangeSearchField(ObservableField<String> SearchField, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Nullable
    public QuickVerifyCouponJuHeViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String viewModelCouponCodeGet;
        String viewModelDisplayTextGet;
        ObservableField<String> viewModelCouponCode;
        ObservableField<String> viewModelDisplayText;
        // The flags are copied and cleared under the lock, so changes that arrive during this pass
        // set fresh bits and schedule another rebind.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        viewModelCouponCodeGet = null;
        viewModelDisplayTextGet = null;
        viewModelDisplayText = null;
        viewModelCouponCode = null;
        QuickVerifyCouponJuHeViewModel viewModel = this.viewModel;
        // The outer 0xf test covers every bit; inside it, 0xd (bits 1, 4 and 8) decides whether
        // needPayText is re-registered and re-read. For example, dirtyFlags 2 from typing fails
        // 0xd, so couponCodeText is left as it is.
        if ((0xf & dirtyFlags) != 0L) {
            if ((0xd & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    viewModelCouponCode = viewModel.getNeedPayText();
                }
                // Moves the observer for slot 0 to the current field, or drops it if the model
                // gave none, and the text then becomes null.
                this.updateRegistration(0, viewModelCouponCode);
                if (viewModelCouponCode != null) {
                    viewModelCouponCodeGet = viewModelCouponCode.get();
                }
            }
        }
        // Mask 0xe (bits 2, 4 and 8) re-reads displayText; dirtyFlags 1 alone skips it.
        if ((0xe & dirtyFlags) != 0L) {
            if (viewModel != null) {
                viewModelDisplayText = viewModel.getDisplayText();
            }
            this.updateRegistration(1, viewModelDisplayText);
            if (viewModelDisplayText != null) {
                viewModelDisplayTextGet = viewModelDisplayText.get();
            }
        }
        // The click listeners and the text watcher are attached only on a full invalidate, since
        // they do not depend on the model; they reach the model at click or edit time.
        if ((8 & dirtyFlags) != 0L) {
            BindingAdapters.setDebouncedClick(this.leftImage, this.firstClickListener);
            BindingAdapters.setDebouncedClick(this.rightImage, this.secondClickListener);
            // Only the InverseBindingListener is passed and the three stage callbacks are null, so
            // a text change just writes back into displayText.
            TextViewBindingAdapter.setTextWatcher(this.searchEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.searchTextListener);
        }
        if ((0xe & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.searchEdit, viewModelDisplayTextGet);
        }
        // couponCodeText shows the value read from getNeedPayText.
        if ((0xd & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.couponCodeText, viewModelCouponCodeGet);
        }
    }

    /**
     * Id 1 comes from firstClickListener on leftImage and raises the quantity; id 2 comes from
     * secondClickListener on rightImage and lowers it. A null model turns either click into a
     * no-op, and other ids are ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                boolean viewModelJavaLangObjectNull = this.viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    this.viewModel.increaseQty();
                }
                break;
            }
            case 2: {
                boolean viewModelJavaLangObjectNull = this.viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    this.viewModel.decreaseQty();
                }
                break;
            }
        }
    }
}
