/*
 * Binds a member-verification screen to a VerifyMingChenVipViewModel. executeBindings reads
 * viewModel.result, then the response inside it, then the response's card and member beans, and
 * writes name, mobile, card type, balance, points, end date and ticket size into seven TextViews.
 * Each of those four observables is registered under a local id, so its changes come back through
 * onFieldChange. There, each change sets one bit in mDirtyFlags; setViewModel and invalidateAll
 * set their own bits. executeBindings takes and clears the flags under the lock, then recomputes
 * and writes only the values whose masks hit a set bit.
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
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.verifyvip.mingchen.VerifyMingChenVipViewModel;
import cn.com.pelribex.cy7.http.bean.response.mingchen.CrmCardInfoBean;
import cn.com.pelribex.cy7.http.bean.response.mingchen.CrmMemberInfoBean;
import cn.com.pelribex.cy7.http.bean.response.mingchen.MingChenCrmResponse;

public class VerifyMingChenVipInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {

        sViewsWithIds.put(R.id.cl_card, 8);
        sViewsWithIds.put(R.id.linearLayout2, 9);
        sViewsWithIds.put(R.id.imageView6, 10);
        sViewsWithIds.put(R.id.view9, 11);
        sViewsWithIds.put(R.id.textView25, 12);
        sViewsWithIds.put(R.id.textView26, 13);
        sViewsWithIds.put(R.id.textView27, 14);
        sViewsWithIds.put(R.id.textView30, 15);
        sViewsWithIds.put(R.id.tv_ticketlist, 16);
        sViewsWithIds.put(R.id.tv_pre, 17);
        sViewsWithIds.put(R.id.tv_other, 18);
        sViewsWithIds.put(R.id.btn_commit, 19);
        sViewsWithIds.put(R.id.btn_cancle, 20);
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
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView textView25;
    @NonNull
    public final TextView textView26;
    @NonNull
    public final TextView textView27;
    @NonNull
    public final TextView textView30;
    @NonNull
    public final TextView tvOther;
    @NonNull
    public final TextView tvPre;
    @NonNull
    public final TextView tvTicketList;
    @NonNull
    public final View viewDivider;
    // variables
    @Nullable
    private VerifyMingChenVipViewModel mViewModel;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    /**
     * The bits are: 0x1 card bean, 0x2 result field, 0x4 member bean, 0x8 response, 0x10 view
     * model, 0x20 card type, 0x40 balance, 0x80 points, 0x100 end date, 0x200 name, 0x400 mobile,
     * 0x800 ticket size and 0x1000 full refresh. Starting at -1 sets every bit, so
     * hasPendingBindings is true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public VerifyMingChenVipInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of observable slots, one for each local id from 0 to 3 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4);
        // There are 21 slots. Slots 0 to 7 are the root and the bound TextViews, found by their
        // binding tags, and slots 8 to 20 come from the id map above.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.btnCancel = (Button) bindings[20];
        this.btnCommit = (Button) bindings[19];
        this.clCard = (ConstraintLayout) bindings[8];
        this.imageView = (ImageView) bindings[10];
        this.linearLayout = (LinearLayout) bindings[9];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Each bound view's tag is cleared once mapBindings has located the view by that tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.textView25 = (TextView) bindings[12];
        this.textView26 = (TextView) bindings[13];
        this.textView27 = (TextView) bindings[14];
        this.textView30 = (TextView) bindings[15];
        this.tvOther = (TextView) bindings[18];
        this.tvPre = (TextView) bindings[17];
        this.tvTicketList = (TextView) bindings[16];
        this.viewDivider = (View) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1000 is part of every mask in executeBindings, so this one bit makes every text be
            // recomputed and set. Assigning it drops the other pending bits, which are then
            // redundant.
            mDirtyFlags = 0x1000L;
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
        // BR.model (69) is the id this layout's viewModel variable is registered under; any other
        // id is reported as not handled rather than causing an error.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((VerifyMingChenVipViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable VerifyMingChenVipViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x10 is also in every mask, because all values are read through the view model. A
            // new view model therefore refreshes all seven texts. With null, the texts become
            // null, except balance and points, which show 0.0.
            mDirtyFlags |= 0x10L;
        }
        // This notifies listeners of the binding itself under BR.model, then schedules
        // executeBindings rather than running it now.
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases must match the local ids that executeBindings gives to updateRegistration: 0
        // card bean, 1 result field, 2 member bean, 3 response. A true result tells the base class
        // a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeCrmCardInfo((CrmCardInfoBean) object, fieldId);
            case 1:
                return onChangeResponseField((ObservableField<MingChenCrmResponse>) object, fieldId);
            case 2:
                return onChangeCrmMemberInfo((CrmMemberInfoBean) object, fieldId);
            case 3:
                return onChangeResponse((MingChenCrmResponse) object, fieldId);
        }
        return false;
    }

    // field ids are the generated BR constants
    private boolean onChangeCrmCardInfo(CrmCardInfoBean crmCardInfo, int fieldId) {
        // BR._all means the whole object changed; the other ids set the bit for one property,
        // such as 0x20 for the card type text or 0x100 for the end date.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == cn.com.pelribex.cy7.BR.cardTypeDesc) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == cn.com.pelribex.cy7.BR.cardBala) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == cn.com.pelribex.cy7.BR.points) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == cn.com.pelribex.cy7.BR.endDate) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * A whole-value change sets 0x2. A notification naming crmMemberInfo or crmCardInfo is mapped
     * to that nested bean's bit instead, so only the member branch or only the card branch is
     * fetched again.
     */
    private boolean onChangeResponseField(ObservableField<MingChenCrmResponse> ResponseField, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == cn.com.pelribex.cy7.BR.crmMemberInfo) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == cn.com.pelribex.cy7.BR.crmCardInfo) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCrmMemberInfo(CrmMemberInfoBean crmMemberInfo, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == cn.com.pelribex.cy7.BR.name) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == cn.com.pelribex.cy7.BR.mobile) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * This uses the same mapping as the result field, plus BR.ticketSize. Its 0x800 bit falls only
     * inside the mask that refreshes mboundView7.
     */
    private boolean onChangeResponse(MingChenCrmResponse response, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == cn.com.pelribex.cy7.BR.crmMemberInfo) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == cn.com.pelribex.cy7.BR.crmCardInfo) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == cn.com.pelribex.cy7.BR.ticketSize) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public VerifyMingChenVipViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String crmMemberInfoName = null;
        ObservableField<MingChenCrmResponse> responseField = null;
        VerifyMingChenVipViewModel viewModel = mViewModel;
        String responseTicketSize = null;
        String crmCardInfoEndDate = null;
        String crmCardInfoPoints = null;
        String crmCardInfoBalance = null;
        CrmCardInfoBean crmCardInfo = null;
        CrmMemberInfoBean crmMemberInfo = null;
        String crmCardInfoCardTypeDesc = null;
        String crmMemberInfoMobile = null;
        MingChenCrmResponse response = null;

        // For example, a BR.points change on the card bean sets only 0x80. It passes this check
        // and the card check 0x11fb, and matches the points mask 0x109b. It matches none of the
        // other card, member or ticket masks, so only mboundView5 gets new text.
        if ((dirtyFlags & 0x1fffL) != 0) {
            if (viewModel != null) {
                // A null view model leaves responseField null, so every later read yields null and
                // the card numbers fall back to 0.0.
                responseField = viewModel.result;
            }
            // Registering on every pass moves the listener for local id 1 to whichever field
            // object the view model holds now.
            updateRegistration(1, responseField);
            if (responseField != null) {
                response = responseField.get();
            }
            updateRegistration(3, response);
            // 0x181a is viewModel 0x10, result 0x2, response 0x8, BR.ticketSize 0x800 and full refresh
            // 0x1000; the same mask guards the setText for mboundView7.
            if ((dirtyFlags & 0x181aL) != 0) {
                if (response != null) {
                    responseTicketSize = response.getTicketSize();
                }
            }
            // 0x11fb covers every bit on the path to the card bean and its four properties, but
            // not the member bits 0x4, 0x200 and 0x400. A member change therefore skips the card
            // lookups.
            if ((dirtyFlags & 0x11fbL) != 0) {
                if (response != null) {
                    crmCardInfo = response.getCrmCardInfo();
                }
                // Re-registering the current card bean under id 0 makes its property changes reach
                // onChangeCrmCardInfo.
                updateRegistration(0, crmCardInfo);
                if ((dirtyFlags & 0x111bL) != 0) {
                    if (crmCardInfo != null) {
                        crmCardInfoEndDate = crmCardInfo.getEndDate();
                    }
                }
                if ((dirtyFlags & 0x109bL) != 0) {
                    // With no card bean, the concatenation yields "0.0" rather than null; the same
                    // holds for the balance below.
                    crmCardInfoPoints = "" + (crmCardInfo != null ? crmCardInfo.getPoints() : 0.0);
                }
                if ((dirtyFlags & 0x105bL) != 0) {
                    crmCardInfoBalance = "" + (crmCardInfo != null ? crmCardInfo.getCardBala() : 0.0);
                }
                if ((dirtyFlags & 0x103bL) != 0) {
                    if (crmCardInfo != null) {
                        crmCardInfoCardTypeDesc = crmCardInfo.getCardTypeDesc();
                    }
                }
            }
            // 0x161e is the member path: result, member bean, response, view model, name, mobile
            // and full refresh. The card bit 0x1 is not part of it.
            if ((dirtyFlags & 0x161eL) != 0) {
                if (response != null) {
                    crmMemberInfo = response.getCrmMemberInfo();
                }
                // Re-registering the member bean under id 2 routes its name and mobile changes to
                // onChangeCrmMemberInfo.
                updateRegistration(2, crmMemberInfo);
                if ((dirtyFlags & 0x121eL) != 0) {
                    if (crmMemberInfo != null) {
                        crmMemberInfoName = crmMemberInfo.getName();
                    }
                }
                if ((dirtyFlags & 0x141eL) != 0) {
                    if (crmMemberInfo != null) {
                        crmMemberInfoMobile = crmMemberInfo.getMobile();
                    }
                }
            }
        }

        // Each setText uses the same mask as the computation of its value. A text is therefore
        // written only in a pass that also computed it; otherwise the local would still be null
        // and would blank the view.
        if ((dirtyFlags & 0x121eL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, crmMemberInfoName);
        }
        if ((dirtyFlags & 0x141eL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, crmMemberInfoMobile);
        }
        if ((dirtyFlags & 0x103bL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, crmCardInfoCardTypeDesc);
        }
        if ((dirtyFlags & 0x105bL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, crmCardInfoBalance);
        }
        if ((dirtyFlags & 0x109bL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, crmCardInfoPoints);
        }
        if ((dirtyFlags & 0x111bL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, crmCardInfoEndDate);
        }
        if ((dirtyFlags & 0x181aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, responseTicketSize);
        }
    }

    @NonNull
    public static VerifyMingChenVipInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VerifyMingChenVipInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This inflates with no parent and without attaching, so the caller must add the returned
        // root to a container.
        return bind(inflater.inflate(R.layout.fragment_verify_vip_info_mingchen, null, false), bindingComponent);
    }

    @NonNull
    public static VerifyMingChenVipInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of a layout compiled for data binding carries this tag. Any other view is
        // rejected before the constructor maps its children.
        if (!"layout/fragment_verify_vip_info_mingchen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VerifyMingChenVipInfoBinding(bindingComponent, view);
    }

}
