/*
 * Binds an order-list screen layout to an AddOrderViewModel. The constructor maps the inflated
 * view tree into typed fields and forces a first full pass. setViewModel attaches a model, and
 * executeBindings copies model values into views. Change notices from the model and from seven
 * ObservableField text values arrive in onFieldChange, which ORs one bit per source into
 * dirtyFlags. The pending bits then decide which views the next executeBindings pass rewrites. The
 * static inflate and bind methods create instances and need a root view carrying this layout's
 * tag.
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
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.AddOrderViewModel;
import cn.com.pelribex.cy7.bean.AddOrderParameter;
import cn.com.pelribex.cy7.views.AutoTextView;

public class FragmentOrderListBinding extends ViewDataBinding {
    /**
     * No included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids of views that have an id but no binding expression to their slots 21 to 38
     * in the array that mapBindings fills; the static block below loads it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button btnEdit;
    @NonNull
    public final TextView btnCommit;
    @NonNull
    public final Button btnPrint;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final ConstraintLayout clOrderItem;
    @NonNull
    public final ConstraintLayout clSummary;
    /**
     * Bit map of pending work. 1 is orderedCount, 2 is makeFee, 4 is payAmount, 8 is the view
     * model itself, 16 is money, 32 is remarkHint, 64 is dishCount, 128 is remark, 256 and 512 are
     * view model properties BR.dinerCount and BR.remarks, and 1024 means rebind everything.
     */
    private long dirtyFlags;
    @NonNull
    public final ConstraintLayout group;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final Guideline guideline2;
    @NonNull
    public final ImageView ivAdd;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llBack;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    private final LinearLayout llCountRow;
    @NonNull
    public final LinearLayout llFooter;
    @NonNull
    private final LinearLayout llPriceRow;
    @NonNull
    public final LinearLayout llRemarkBar;
    @NonNull
    public final RecyclerView rvItems;
    @NonNull
    public final TextView textView28;
    @NonNull
    public final TextView textView32;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView tvAction;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvDiscount;
    @NonNull
    public final TextView tvDishesSummary;
    @NonNull
    public final TextView tvMakeFee;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvMoneyUnit;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvOrderHint;
    @NonNull
    public final TextView tvPayAmount;
    @NonNull
    public final TextView tvPointName;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvRemark;
    @NonNull
    private final TextView tvRemarkHint;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTotal;
    @NonNull
    public final AutoTextView tvTempRemark;
    /**
     * Last model passed to setViewModel, possibly null; executeBindings reads it once at the start
     * of each pass.
     */
    @Nullable
    private AddOrderViewModel viewModel;
    @NonNull
    public final View viewDivider;

    static {
        sViewsWithIds.put(R.id.iv_back, 21);
        sViewsWithIds.put(R.id.ll_remark, 22);
        sViewsWithIds.put(R.id.tv_temp_remark, 23);
        sViewsWithIds.put(R.id.ll_back, 24);
        sViewsWithIds.put(R.id.tv_pointname, 25);
        sViewsWithIds.put(R.id.group, 26);
        sViewsWithIds.put(R.id.guideline, 27);
        sViewsWithIds.put(R.id.guideline2, 28);
        sViewsWithIds.put(R.id.tv_name, 29);
        sViewsWithIds.put(R.id.tv_price, 30);
        sViewsWithIds.put(R.id.tv_count, 31);
        sViewsWithIds.put(R.id.tv_total, 32);
        sViewsWithIds.put(R.id.rlItems, 33);
        sViewsWithIds.put(R.id.textView28, 34);
        sViewsWithIds.put(R.id.textView32, 35);
        sViewsWithIds.put(R.id.textView5, 36);
        sViewsWithIds.put(R.id.btn_commit, 37);
        sViewsWithIds.put(R.id.btn_print, 38);
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateRegistration: 3 is the model, and 0-2 and
        // 4-7 are its observable fields. A true result tells the base class a bit was set and a
        // rebind should be scheduled; unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onDishesChanged((ObservableField) object, fieldId);
            case 1:
                return onMakeFeeChanged((ObservableField) object, fieldId);
            case 2:
                return onOrderChanged((ObservableField) object, fieldId);
            case 3:
                return onViewModelChanged((AddOrderViewModel) object, fieldId);
            case 4:
                return onMoneyChanged((ObservableField) object, fieldId);
            case 5:
                return onDiscountChanged((ObservableField) object, fieldId);
            case 6:
                return onCountChanged((ObservableField) object, fieldId);
            case 7:
                return onRemarkChanged((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * ObservableField reports its own changes under BR._all, so any other property id is ignored;
     * bit 1 stands for slot 0, the model's displayText, one half of tvDishesSummary.
     */
    private boolean onDishesChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId != cn.com.pelribex.cy7.BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Bit 2 stands for slot 1, the model's makePriceText, shown in tvMakeFee.
     */
    private boolean onMakeFeeChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId != cn.com.pelribex.cy7.BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 4 stands for slot 2, the model's amountText, shown in tvPayAmount.
     */
    private boolean onOrderChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId != cn.com.pelribex.cy7.BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * BR._all means the whole model changed and marks bit 8. BR.dinerCount and BR.remarks mark only bits
     * 256 and 512, so only the discount view or the title is redrawn.
     */
    private boolean onViewModelChanged(AddOrderViewModel viewModel, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == cn.com.pelribex.cy7.BR.dinerCount) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        } else if (fieldId != cn.com.pelribex.cy7.BR.remarks) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        }
    }

    /**
     * Bit 16 stands for slot 4, the model's orderInfo, written to both tvMoneyUnit and tvMoney.
     */
    private boolean onMoneyChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId != cn.com.pelribex.cy7.BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Bit 32 stands for slot 5, the model's remarkHint, shown in tvRemarkHint.
     */
    private boolean onDiscountChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId != cn.com.pelribex.cy7.BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Bit 64 stands for slot 6, the model's countText, the other half of tvDishesSummary.
     */
    private boolean onCountChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId != cn.com.pelribex.cy7.BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Bit 128 stands for slot 7, the model's remark, shown in tvRemark.
     */
    private boolean onRemarkChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId != cn.com.pelribex.cy7.BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    public FragmentOrderListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of observable slots, matching slots 0-7 in onFieldChange.
        super(bindingComponent, root, 8);
        // Every bit is set here only briefly; invalidateAll at the end replaces the value with
        // 1024.
        this.dirtyFlags = -1;
        // Walks the view tree into a 39-slot array: views tagged for binding land at their tag
        // index 0-20, and id-only views land at the slots from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds);
        this.btnEdit = (Button) bindings[20];
        // Clearing the binding tag left by layout processing frees the view's tag for other use;
        // the id-only views at slots 21-38 carry no such tag and are not cleared.
        this.btnEdit.setTag(null);
        this.tvDiscount = (TextView) bindings[2];
        this.tvDiscount.setTag(null);
        this.btnCommit = (TextView) bindings[37];
        this.tvOrderHint = (TextView) bindings[4];
        this.tvOrderHint.setTag(null);
        this.btnPrint = (Button) bindings[38];
        this.btnSubmit = (Button) bindings[19];
        this.btnSubmit.setTag(null);
        this.clOrderItem = (ConstraintLayout) bindings[12];
        this.clOrderItem.setTag(null);
        this.clSummary = (ConstraintLayout) bindings[14];
        this.clSummary.setTag(null);
        this.group = (ConstraintLayout) bindings[26];
        this.guideline = (Guideline) bindings[27];
        this.guideline2 = (Guideline) bindings[28];
        this.ivAdd = (ImageView) bindings[6];
        this.ivAdd.setTag(null);
        this.ivBack = (ImageView) bindings[21];
        this.llBack = (LinearLayout) bindings[24];
        this.llContainer = (LinearLayout) bindings[0];
        this.llContainer.setTag(null);
        this.llCountRow = (LinearLayout) bindings[8];
        this.llCountRow.setTag(null);
        this.llFooter = (LinearLayout) bindings[18];
        this.llFooter.setTag(null);
        this.llPriceRow = (LinearLayout) bindings[5];
        this.llPriceRow.setTag(null);
        this.llRemarkBar = (LinearLayout) bindings[22];
        this.rvItems = (RecyclerView) bindings[33];
        this.textView28 = (TextView) bindings[34];
        this.textView32 = (TextView) bindings[35];
        this.textView5 = (TextView) bindings[36];
        this.tvAction = (TextView) bindings[7];
        this.tvAction.setTag(null);
        this.tvCount = (TextView) bindings[31];
        this.tvDishesSummary = (TextView) bindings[16];
        this.tvDishesSummary.setTag(null);
        this.tvMakeFee = (TextView) bindings[17];
        this.tvMakeFee.setTag(null);
        this.tvMoney = (TextView) bindings[15];
        this.tvMoney.setTag(null);
        this.tvMoneyUnit = (TextView) bindings[11];
        this.tvMoneyUnit.setTag(null);
        this.tvName = (TextView) bindings[29];
        this.tvPayAmount = (TextView) bindings[1];
        this.tvPayAmount.setTag(null);
        this.tvPointName = (TextView) bindings[25];
        this.tvPrice = (TextView) bindings[30];
        this.tvRemark = (TextView) bindings[9];
        this.tvRemark.setTag(null);
        this.tvRemarkHint = (TextView) bindings[10];
        this.tvRemarkHint.setTag(null);
        this.tvTempRemark = (AutoTextView) bindings[23];
        this.tvTitle = (TextView) bindings[13];
        this.tvTitle.setTag(null);
        this.tvTotal = (TextView) bindings[32];
        this.viewDivider = (View) bindings[3];
        this.viewDivider.setTag(null);
        // Attaches this binding to the root view so it can later be found from that view.
        setRootTag(root);
        // Forces the first pass to write every bound view even if no model is ever set.
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        // bits 0-9 mark single observed values, bit 10 a full rebind
        synchronized (this) {
            // Plain assignment instead of OR is enough, because bit 1024 is part of every mask in
            // executeBindings.
            this.dirtyFlags = 1024;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // True while any bit waits, including right after construction.
        boolean pending;
        synchronized (this) {
            pending = this.dirtyFlags != 0;
        }
        return pending;
    }

    @Override // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // BR.model (69) is the id this layout's viewModel variable is registered under. Any other
        // id is rejected, so a caller can tell that the variable does not belong to this layout.
        if (cn.com.pelribex.cy7.BR.model != variableId) {
            return false;
        }
        setViewModel((AddOrderViewModel) variable);
        return true;
    }

    public void setViewModel(@Nullable AddOrderViewModel variable) {
        // Registers the new model in slot 3 before storing it, so its property notices reach
        // onViewModelChanged; a null model clears the slot. Bit 8 is in every mask of
        // executeBindings, so the next pass recomputes every view from the new model.
        updateRegistration(3, variable);
        this.viewModel = variable;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        // Tells observers of this binding object that its model variable changed; the views
        // themselves change only in the scheduled pass.
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Nullable
    public AddOrderViewModel getViewModel() {
        return viewModel;
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // The bits are copied and cleared under the lock. A change that arrives during the
            // pass sets new bits and schedules another pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = null;
        String dishesSummary = null;
        int orderHintVisibility = 0;
        String makeFeeText = null;
        ObservableField<String> orderedCountField = null;
        AddOrderViewModel addOrderViewModel = this.viewModel;
        String money = null;
        ObservableField<String> dishCountField = null;
        String payAmount;
        int summaryVisibility;
        int footerVisibility;
        String moneyText;
        String remarkHint;
        int discountVisibility;
        String remark;
        boolean editable;
        // 2047 covers bits 0-10. With none set, the values below keep their defaults and no view
        // is written, because every later mask lies within these bits.
        if ((2047 & dirty) != 0) {
            // 1288 is 1024 + 256 + 8. The discount view therefore reacts to a full rebind, a model
            // swap or property BR.dinerCount.
            if ((dirty & 1288) != 0) {
                // The discount view shows unless there is exactly one diner. For example, 1 diner
                // gives GONE and 4 give VISIBLE; a null model counts as 0 diners, so the view
                // shows.
                boolean showDiscount = (addOrderViewModel != null ? addOrderViewModel.getDinerCount() : 0) != 1;
                if ((dirty & 1288) != 0) {
                    if (showDiscount) {
                        dirty |= 262144;
                    } else {
                        dirty |= 131072;
                    }
                }
                discountVisibility = showDiscount ? View.VISIBLE : View.GONE;
            } else {
                discountVisibility = 0;
            }
            // 1544 is 1024 + 512 + 8. The title is refreshed only on property BR.remarks, a model swap or
            // a full rebind.
            if ((dirty & 1544) != 0 && addOrderViewModel != null) {
                title = addOrderViewModel.getRemarkText();
            }
            // 1097 is 1024 + 64 + 8 + 1, so the summary is rebuilt when either count field changes
            // or the model changes.
            if ((dirty & 1097) != 0) {
                if (addOrderViewModel != null) {
                    orderedCountField = addOrderViewModel.displayText;
                    dishCountField = addOrderViewModel.countText;
                }
                // Slots are re-registered whenever the model changes, because a new model brings
                // new field objects; a null field drops the listener of the old one.
                updateRegistration(0, orderedCountField);
                updateRegistration(6, dishCountField);
                String orderedCount = orderedCountField != null ? orderedCountField.get() : null;
                String dishCount = dishCountField != null ? dishCountField.get() : null;
                // The text is the dishes resource, then countText, then the ordered resource, then
                // displayText. For example, counts "3" and "5" give dishes + "3" + ordered + "5".
                // A null value is appended as the text "null".
                StringBuilder sb = new StringBuilder();
                sb.append(this.tvDishesSummary.getResources().getString(R.string.dishes));
                sb.append(dishCount);
                StringBuilder sb2 = new StringBuilder();
                sb2.append(sb.toString());
                sb2.append(this.tvDishesSummary.getResources().getString(R.string.ordered));
                sb2.append(orderedCount);
                dishesSummary = sb2.toString();
            }
            // 1034 is 1024 + 8 + 2, which covers a full rebind, a model change, or a makePriceText
            // change.
            if ((dirty & 1034) != 0) {
                ObservableField<String> makeFeeField;
                if (addOrderViewModel != null) {
                    makeFeeField = addOrderViewModel.makePriceText;
                } else {
                    makeFeeField = null;
                }
                updateRegistration(1, makeFeeField);
                String makeFee = makeFeeField != null ? makeFeeField.get() : null;
                // String concatenation turns a null fee, including the null-model case, into the
                // text "null" after the prefix.
                makeFeeText = this.tvMakeFee.getResources().getString(R.string.makeFee) + makeFee;
            }
            // 1036 is 1024 + 8 + 4, which covers a full rebind, a model change, or an amountText
            // change.
            if ((dirty & 1036) != 0) {
                ObservableField<String> payAmountField;
                if (addOrderViewModel != null) {
                    payAmountField = addOrderViewModel.amountText;
                } else {
                    payAmountField = null;
                }
                updateRegistration(2, payAmountField);
                if (payAmountField != null) {
                    payAmount = payAmountField.get();
                } else {
                    payAmount = null;
                }
            } else {
                payAmount = null;
            }
            // 1032 is only the full-rebind and model bits. These values come from plain getters
            // and a field, not from observables, so they refresh only when the model is replaced
            // or notifies BR._all.
            if ((dirty & 1032) != 0) {
                AddOrderParameter parameter;
                boolean orderHintShown;
                boolean footerShown;
                if (addOrderViewModel != null) {
                    parameter = addOrderViewModel.orderParameter;
                    footerShown = addOrderViewModel.isTempDetailOrder();
                    orderHintShown = addOrderViewModel.isOrderHintShown();
                } else {
                    orderHintShown = false;
                    footerShown = false;
                    parameter = null;
                }
                if ((dirty & 1032) != 0) {
                    if (footerShown) {
                        dirty |= 16384 | 65536;
                    } else {
                        dirty |= 8192 | 32768;
                    }
                }
                if ((dirty & 1032) != 0) {
                    if (orderHintShown) {
                        dirty |= 4096;
                    } else {
                        dirty |= 2048;
                    }
                }
                Boolean isOrder = parameter != null ? parameter.isOrder() : null;
                // For a temp detail order, the summary block hides, and the footer, price row and
                // count row show (0 is View.VISIBLE). Otherwise the summary shows and those three
                // rows are GONE.
                summaryVisibility = footerShown ? View.GONE : View.VISIBLE;
                if (footerShown) {
                    footerVisibility = 0;
                } else {
                    footerVisibility = View.GONE;
                }
                orderHintVisibility = orderHintShown ? View.VISIBLE : View.GONE;
                // safeUnbox maps a null Boolean to false, so a null model, a null parameter or a
                // null isOrder leaves the controls enabled; isOrder true disables them.
                editable = !ViewDataBinding.safeUnbox(isOrder);
            } else {
                footerVisibility = 0;
                summaryVisibility = 0;
                editable = false;
            }
            // 1048 is 1024 + 16 + 8, which covers a full rebind, a model change, or an orderInfo
            // change.
            if ((dirty & 1048) != 0) {
                ObservableField<String> moneyField;
                if (addOrderViewModel != null) {
                    moneyField = addOrderViewModel.orderInfo;
                } else {
                    moneyField = null;
                }
                updateRegistration(4, moneyField);
                if (moneyField != null) {
                    money = moneyField.get();
                } else {
                    money = null;
                }
                // tvMoneyUnit gets the money_unit resource followed by the amount, and tvMoney
                // later gets the bare amount from the same field.
                moneyText = this.tvMoneyUnit.getResources().getString(R.string.money_unit) + money;
            } else {
                moneyText = null;
            }
            // 1064 is 1024 + 32 + 8, which covers a full rebind, a model change, or a remarkHint
            // change.
            if ((dirty & 1064) != 0) {
                ObservableField<String> remarkHintField;
                if (addOrderViewModel != null) {
                    remarkHintField = addOrderViewModel.remarkHint;
                } else {
                    remarkHintField = null;
                }
                updateRegistration(5, remarkHintField);
                if (remarkHintField != null) {
                    remarkHint = remarkHintField.get();
                } else {
                    remarkHint = null;
                }
            } else {
                remarkHint = null;
            }
            // 1160 is 1024 + 128 + 8, which covers a full rebind, a model change, or a remark
            // change.
            if ((dirty & 1160) != 0) {
                ObservableField<String> remarkField;
                if (addOrderViewModel != null) {
                    remarkField = addOrderViewModel.remark;
                } else {
                    remarkField = null;
                }
                updateRegistration(7, remarkField);
                if (remarkField != null) {
                    remark = remarkField.get();
                } else {
                    remark = null;
                }
            } else {
                remark = null;
            }
        } else {
            // Defaults for a pass with no relevant bits; none are applied, because every view
            // block below is skipped.
            discountVisibility = 0;
            footerVisibility = 0;
            payAmount = null;
            moneyText = null;
            remarkHint = null;
            summaryVisibility = 0;
            remark = null;
            editable = false;
            makeFeeText = null;
        }
        // Each view block tests the same mask that computed its values, so a view is written only
        // when its inputs were recomputed in this pass. Here editable drives five controls,
        // footerVisibility drives three rows, and orderHintVisibility drives the hint and the
        // divider.
        if ((dirty & 1032) != 0) {
            this.btnEdit.setEnabled(editable);
            this.tvOrderHint.setVisibility(orderHintVisibility);
            this.btnSubmit.setEnabled(editable);
            this.clOrderItem.setEnabled(editable);
            this.clSummary.setVisibility(summaryVisibility);
            this.ivAdd.setEnabled(editable);
            this.llFooter.setVisibility(footerVisibility);
            this.llPriceRow.setVisibility(footerVisibility);
            this.llCountRow.setVisibility(footerVisibility);
            this.tvAction.setEnabled(editable);
            this.viewDivider.setVisibility(orderHintVisibility);
        }
        // Written on a full rebind, a model change, or a BR.dinerCount notice.
        if ((dirty & 1288) != 0) {
            this.tvDiscount.setVisibility(discountVisibility);
        }
        if ((dirty & 1064) != 0) {
            TextViewBindingAdapter.setText(this.tvRemarkHint, remarkHint);
        }
        if ((dirty & 1034) != 0) {
            TextViewBindingAdapter.setText(this.tvMakeFee, makeFeeText);
        }
        if ((dirty & 1160) != 0) {
            TextViewBindingAdapter.setText(this.tvRemark, remark);
        }
        // Written on a full rebind, a model change, or a BR.remarks notice; a null title empties
        // the view.
        if ((dirty & 1544) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        if ((dirty & 1097) != 0) {
            TextViewBindingAdapter.setText(this.tvDishesSummary, dishesSummary);
        }
        if ((dirty & 1036) != 0) {
            TextViewBindingAdapter.setText(this.tvPayAmount, payAmount);
        }
        // Both views are fed from the model's orderInfo field: one with the unit prefix, one
        // without.
        if ((dirty & 1048) != 0) {
            TextViewBindingAdapter.setText(this.tvMoneyUnit, moneyText);
            TextViewBindingAdapter.setText(this.tvMoney, money);
        }
    }

    @NonNull
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the application-wide default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller is responsible for adding
        // the root view to a container.
        return bind(inflater.inflate(R.layout.fragment_order_list, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentOrderListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Layout processing tags the root with this name; any other tag means the view is not from
        // this layout, and the method throws.
        if ("layout/fragment_order_list_0".equals(view.getTag())) {
            return new FragmentOrderListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
