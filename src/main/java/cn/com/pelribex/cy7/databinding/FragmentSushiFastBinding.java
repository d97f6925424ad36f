/*
 * Binds the fragment_sushi_fast layout to two view models. Ten observable values of an
 * AddOrderViewModel set texts and visibilities, and three boolean methods of a ClassViewModel show
 * or hide price views. setAddOrderViewModel, setClassViewModel, invalidateAll and the ten
 * observation slots each set a bit in dirtyFlags and request a rebind. executeBindings takes and
 * clears the bits under the lock. For each value it re-registers the value's slot, reads it and
 * writes its view only when that value's own bit, order-model bit 3 or full-rebind bit 11 is set.
 * The class also exposes the layout's other views, some under a second field name.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.AddOrderViewModel;
import cn.com.pelribex.cy7.activity.addorder.ClassViewModel;
import cn.com.pelribex.cy7.views.numkeyboard.NumKeyDisplayView;
import cn.com.pelribex.cy7.views.numkeyboard.NumKeyboardView;

public class FragmentSushiFastBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the 21 views found by id their indexes 11 to 31. Indexes 0 to 10 are the root and the
     * views that carry binding expressions, and they are not in this map.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {

        sViewsWithIds.put(R.id.ll_content, 11);
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.tv_title, 13);
        sViewsWithIds.put(R.id.iv_back, 14);
        sViewsWithIds.put(R.id.tv_chose, 15);
        sViewsWithIds.put(R.id.rl, 16);
        sViewsWithIds.put(R.id.rg, 17);
        sViewsWithIds.put(R.id.rb_shop, 18);
        sViewsWithIds.put(R.id.rb_take, 19);
        sViewsWithIds.put(R.id.divider, 20);
        sViewsWithIds.put(R.id.numkey_display, 21);
        sViewsWithIds.put(R.id.tv_people, 22);
        sViewsWithIds.put(R.id.rv_detail, 23);
        sViewsWithIds.put(R.id.num_keyboard, 24);
        sViewsWithIds.put(R.id.cl_bottom, 25);
        sViewsWithIds.put(R.id.ll_cost_total, 26);
        sViewsWithIds.put(R.id.iv, 27);
        sViewsWithIds.put(R.id.btn_commit, 28);
        sViewsWithIds.put(R.id.tv_commit, 29);
        sViewsWithIds.put(R.id.cl_icon, 30);
        sViewsWithIds.put(R.id.iv_icon, 31);
    }

    @NonNull
    public final LinearLayout btnCommit;
    @NonNull
    public final ConstraintLayout clBottom;
    @NonNull
    public final ConstraintLayout clIcon;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final FrameLayout llContent;
    @NonNull
    public final LinearLayout llCostTotal;
    @NonNull
    public final LinearLayout llPriceRow;
    @NonNull
    public final NumKeyboardView numKeyboard;
    @NonNull
    public final NumKeyDisplayView numKeyDisplay;
    @NonNull
    public final RadioButton rbShop;
    @NonNull
    public final RadioButton rbTake;
    @NonNull
    public final RadioGroup rgMode;
    @NonNull
    public final RelativeLayout rlTab;
    @NonNull
    public final RecyclerView rvDetail;
    @NonNull
    public final ConstraintLayout clTitle;
    @NonNull
    public final TextView tvChose;
    @NonNull
    public final TextView tvCommit;
    @NonNull
    public final TextView tvPeople;
    @NonNull
    private final FrameLayout flRoot;
    /**
     * The bound views below are written only by executeBindings. Most are private, but tvMoneyPre,
     * tvMoneyUnit and tvTotal are public, so outside writes to them are replaced at the next pass
     * that touches them.
     */
    @NonNull
    private final TextView tvMakeFee;
    @NonNull
    private final TextView tvFeeLabelA;
    @NonNull
    private final TextView tvFeeLabelB;
    @NonNull
    private final TextView tvMoneyUnitPre2;
    @NonNull
    private final TextView tvMoneyUnit2;
    @NonNull
    public final TextView tvMoneyPre;
    @NonNull
    public final TextView tvMoneyUnit;
    @NonNull
    private final TextView tvOrderNumber;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTotal;
    // The same views under the names SushiFastFragment reads.
    public final TextView btnChoseItem;
    public final RadioGroup rgSaleType;
    public final NumKeyboardView keyboard;
    public final RecyclerView recyclerView;
    public final NumKeyDisplayView numDisplay;
    public final ConstraintLayout btnShopCard;
    public final LinearLayout btnSubmit;
    public final TextView tvSubmit;
    /**
     * Observed through slot 3 from setAddOrderViewModel. Nine of its fields are watched separately
     * in slots 0 to 2 and 4 to 9.
     */
    @Nullable
    private AddOrderViewModel addOrderViewModel;
    /**
     * Not registered in any slot. Changes inside it reach the views only when setClassViewModel or
     * invalidateAll sets bit 10 or 11 again.
     */
    @Nullable
    private ClassViewModel classViewModel;
    // bits 0-9: observed fields, bit 10: classViewModel, bit 11: full rebind
    private long dirtyFlags = -1;

    public FragmentSushiFastBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 observation slots, numbered 0 to 9. Slot 3 watches the order view model itself, and
        // the other nine watch its fields.
        super(bindingComponent, root, 10);
        // 32 entries: indexes 0 to 10 for the root and the bound views, 11 to 31 from
        // sViewsWithIds. Each cast below depends on that index holding the named type.
        final Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        this.btnCommit = (LinearLayout) bindings[28];
        this.clBottom = (ConstraintLayout) bindings[25];
        this.clIcon = (ConstraintLayout) bindings[30];
        this.divider = (View) bindings[20];
        this.ivImage = (ImageView) bindings[27];
        this.ivBack = (ImageView) bindings[14];
        this.ivIcon = (ImageView) bindings[31];
        this.llContent = (FrameLayout) bindings[11];
        this.llCostTotal = (LinearLayout) bindings[26];
        this.llPriceRow = (LinearLayout) bindings[6];
        this.llPriceRow.setTag(null);
        this.flRoot = (FrameLayout) bindings[0];
        this.flRoot.setTag(null);
        this.tvMakeFee = (TextView) bindings[1];
        this.tvMakeFee.setTag(null);
        this.tvFeeLabelA = (TextView) bindings[2];
        this.tvFeeLabelA.setTag(null);
        this.tvFeeLabelB = (TextView) bindings[3];
        this.tvFeeLabelB.setTag(null);
        this.tvMoneyUnitPre2 = (TextView) bindings[4];
        this.tvMoneyUnitPre2.setTag(null);
        this.tvMoneyUnit2 = (TextView) bindings[5];
        this.tvMoneyUnit2.setTag(null);
        this.tvOrderNumber = (TextView) bindings[9];
        this.tvOrderNumber.setTag(null);
        this.numKeyboard = (NumKeyboardView) bindings[24];
        this.numKeyDisplay = (NumKeyDisplayView) bindings[21];
        this.rbShop = (RadioButton) bindings[18];
        this.rbTake = (RadioButton) bindings[19];
        this.rgMode = (RadioGroup) bindings[17];
        this.rlTab = (RelativeLayout) bindings[16];
        this.rvDetail = (RecyclerView) bindings[23];
        this.clTitle = (ConstraintLayout) bindings[12];
        this.tvChose = (TextView) bindings[15];
        this.tvCommit = (TextView) bindings[29];
        this.tvPeople = (TextView) bindings[22];
        this.tvMoneyPre = (TextView) bindings[8];
        this.tvMoneyPre.setTag(null);
        this.tvMoneyUnit = (TextView) bindings[7];
        this.tvMoneyUnit.setTag(null);
        this.tvTitle = (TextView) bindings[13];
        this.tvTotal = (TextView) bindings[10];
        this.tvTotal.setTag(null);
        setRootTag(root);
        this.btnChoseItem = this.tvChose;
        this.rgSaleType = this.rgMode;
        this.keyboard = this.numKeyboard;
        this.recyclerView = this.rvDetail;
        this.numDisplay = this.numKeyDisplay;
        this.btnShopCard = this.clIcon;
        this.btnSubmit = this.btnCommit;
        this.tvSubmit = this.tvCommit;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR drops any pending field bits. That loses nothing, because
            // every mask in executeBindings includes 0x800.
            dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts, so this stays true from construction until the first executeBindings
        // clears bit 11.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id BR.addOrderViewModel selects the order view model and id BR.model the class view model. Other ids return
        // false.
        if (cn.com.pelribex.cy7.BR.addOrderViewModel == variableId) {
            setAddOrderViewModel((AddOrderViewModel) variable);
        } else if (cn.com.pelribex.cy7.BR.model == variableId) {
            setClassViewModel((ClassViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAddOrderViewModel(@Nullable AddOrderViewModel addOrderViewModel) {
        // Slot 3 observes the order view model itself and is registered before the field is
        // stored. When the model notifies with BR._all, bit 3 is set, and bit 3 sits in the mask of
        // every field read from it, so all of them are re-read.
        updateRegistration(3, addOrderViewModel);
        this.addOrderViewModel = addOrderViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.addOrderViewModel);
        super.requestRebind();
    }

    public void setClassViewModel(@Nullable ClassViewModel classViewModel) {
        // Unlike setAddOrderViewModel, this registers no slot. Bit 10 reruns only the 0xc00 block,
        // and the 0xbff block of order-model reads, which lacks bit 10, is skipped.
        this.classViewModel = classViewModel;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number equals the bit number: slot 4 sets 0x10 and slot 9 sets 0x200.
        // ObservableField and ObservableInt report value changes with BR._all, and other ids
        // return false.
        switch (localFieldId) {
            // Slots map to the fields read in executeBindings: 0 pointNameDisplay, 1 orderInfo, 2
            // pointNameField, 4 countField, 5 costText, 6 makePriceText, 7 displayText, 8
            // emptyVisibility, 9 perPersonField.
            case 0:
                return onChangeOrderNumber((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeMoneyUnit((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeMoneyUnitPre((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeAddOrderViewModel((AddOrderViewModel) object, fieldId);
            case 4:
                return onChangeChoseVisible((ObservableInt) object, fieldId);
            case 5:
                return onChangeTitleField((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeMakeFee((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeTotal((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeTotalVisible((ObservableInt) object, fieldId);
            case 9:
                return onChangeFeeRight((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeOrderNumber(ObservableField<String> ViewModelOrderNumber, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMoneyUnit(ObservableField<String> ViewModelMoneyUnit, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMoneyUnitPre(ObservableField<String> ViewModelMoneyUnitPre, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * A BR._all notification from the order view model sets bit 3, which reruns all nine field
     * reads. A notification with any single property id is ignored and returns false.
     */
    private boolean onChangeAddOrderViewModel(AddOrderViewModel AddOrderViewModel, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 reruns the countField read, whose int becomes tvMakeFee's visibility.
     */
    private boolean onChangeChoseVisible(ObservableInt AddOrderViewModelChoseVisible, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleField(ObservableField<String> ViewModelTitleField, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMakeFee(ObservableField<String> ViewModelMakeFee, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTotal(ObservableField<String> ViewModelTotal, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 reruns the emptyVisibility read, whose int becomes tvTotal's visibility.
     */
    private boolean onChangeTotalVisible(ObservableInt AddOrderViewModelTotalVisible, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFeeRight(ObservableField<String> ViewModelFeeRight, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public AddOrderViewModel getAddOrderViewModel() {
        return addOrderViewModel;
    }

    @Nullable
    public ClassViewModel getClassViewModel() {
        return classViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change during this pass sets fresh
        // bits and is picked up by the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> viewModelOrderNumber = null;
        android.databinding.ObservableField<java.lang.String> viewModelFeeRight = null;
        android.databinding.ObservableField<java.lang.String> viewModelMoneyUnit = null;
        android.databinding.ObservableField<java.lang.String> viewModelMoneyUnitPre = null;
        android.databinding.ObservableField<java.lang.String> viewModelMakeFee = null;
        android.databinding.ObservableField<java.lang.String> viewModelTotal = null;
        android.databinding.ObservableField<java.lang.String> addOrderViewModelTitleField = null;
        android.databinding.ObservableInt addOrderViewModelChoseVisible = null;
        android.databinding.ObservableInt addOrderViewModelTotalVisible = null;
        java.lang.String viewModelOrderNumberGet = null;
        java.lang.String viewModelMoneyUnitGet = null;
        java.lang.String viewModelMoneyUnitPreGet = null;
        java.lang.String viewModelMakeFeeGet = null;
        java.lang.String viewModelTotalGet = null;
        java.lang.String viewModelFeeRightGet = null;
        java.lang.String addOrderViewModelTitleFieldGet = null;
        java.lang.String moneyUnitText = null;
        java.lang.String moneyUnitPreText = null;
        java.lang.String makeFeeText = null;
        int addOrderViewModelChoseVisibleGet = 0;
        int addOrderViewModelTotalVisibleGet = 0;
        int personPriceVisibility = 0;
        int priceRowVisibility = 0;
        int newPriceVisibility = 0;
        // Both view models are read once into locals, so each pass works on one pair even if a
        // setter runs while it is in progress.
        AddOrderViewModel addOrderViewModel = this.addOrderViewModel;
        ClassViewModel classViewModel = this.classViewModel;

        // 0xbff covers bits 0 to 9 and 11 but not bit 10. A change of the class view model alone
        // therefore skips every read from the order view model.
        if ((dirtyFlags & 0xbffL) != 0) {


            // Each inner mask is the value's own bit plus 0x8 and 0x800. For example, 0x809 is bit
            // 0 for pointNameDisplay, bit 3 for the model and bit 11 for a full rebind.
            if ((dirtyFlags & 0x809L) != 0) {

                    if (addOrderViewModel != null) {
                        viewModelOrderNumber = addOrderViewModel.pointNameDisplay;
                    }
                    // With no order view model, the slot is registered with null, which stops
                    // watching the old field. The get is then skipped, and the text stays null.
                    updateRegistration(0, viewModelOrderNumber);


                    if (viewModelOrderNumber != null) {
                        viewModelOrderNumberGet = viewModelOrderNumber.get();
                    }
            }
            if ((dirtyFlags & 0x80aL) != 0) {

                    if (addOrderViewModel != null) {
                        viewModelMoneyUnit = addOrderViewModel.orderInfo;
                    }
                    updateRegistration(1, viewModelMoneyUnit);


                    if (viewModelMoneyUnit != null) {
                        viewModelMoneyUnitGet = viewModelMoneyUnit.get();
                    }


                    // Example: after orderInfo changes, slot 1 sets 0x2, so 0x80a matches. The
                    // text becomes the money_unit string followed by the value. A null value is
                    // appended as the four letters null.
                    moneyUnitText = tvMoneyUnit.getResources().getString(R.string.money_unit) + viewModelMoneyUnitGet;
            }
            if ((dirtyFlags & 0x80cL) != 0) {

                    if (addOrderViewModel != null) {
                        viewModelMoneyUnitPre = addOrderViewModel.pointNameField;
                    }
                    updateRegistration(2, viewModelMoneyUnitPre);


                    if (viewModelMoneyUnitPre != null) {
                        viewModelMoneyUnitPreGet = viewModelMoneyUnitPre.get();
                    }


                    // Same pattern as orderInfo: the money_unit_pre string comes before
                    // pointNameField's value, and the result is written to tvMoneyPre under mask
                    // 0x80c.
                    moneyUnitPreText = tvMoneyPre.getResources().getString(R.string.money_unit_pre) + viewModelMoneyUnitPreGet;
            }
            if ((dirtyFlags & 0x818L) != 0) {

                    if (addOrderViewModel != null) {
                        // countField is read as an int and later passed straight to setVisibility.
                        // With no order view model it stays 0, which is View.VISIBLE.
                        addOrderViewModelChoseVisible = addOrderViewModel.countField;
                    }
                    updateRegistration(4, addOrderViewModelChoseVisible);


                    if (addOrderViewModelChoseVisible != null) {
                        addOrderViewModelChoseVisibleGet = addOrderViewModelChoseVisible.get();
                    }
            }
            if ((dirtyFlags & 0x828L) != 0) {

                    if (addOrderViewModel != null) {
                        // costText's value becomes tvMoneyUnit2's text with no prefix. That view's
                        // visibility is set separately, from supportsNewPricing.
                        addOrderViewModelTitleField = addOrderViewModel.costText;
                    }
                    updateRegistration(5, addOrderViewModelTitleField);


                    if (addOrderViewModelTitleField != null) {
                        addOrderViewModelTitleFieldGet = addOrderViewModelTitleField.get();
                    }
            }
            if ((dirtyFlags & 0x848L) != 0) {

                    if (addOrderViewModel != null) {
                        viewModelMakeFee = addOrderViewModel.makePriceText;
                    }
                    updateRegistration(6, viewModelMakeFee);


                    if (viewModelMakeFee != null) {
                        viewModelMakeFeeGet = viewModelMakeFee.get();
                    }


                    // The makeFee string comes before makePriceText's value. As with the other
                    // prefixed texts, a null value shows as null after the prefix.
                    makeFeeText = tvMakeFee.getResources().getString(R.string.makeFee) + viewModelMakeFeeGet;
            }
            if ((dirtyFlags & 0x888L) != 0) {

                    if (addOrderViewModel != null) {
                        // displayText sets tvTotal's text under 0x888, while emptyVisibility, read
                        // below under 0x908, sets the same view's visibility.
                        viewModelTotal = addOrderViewModel.displayText;
                    }
                    updateRegistration(7, viewModelTotal);


                    if (viewModelTotal != null) {
                        viewModelTotalGet = viewModelTotal.get();
                    }
            }
            if ((dirtyFlags & 0x908L) != 0) {

                    if (addOrderViewModel != null) {
                        // With no order view model this stays 0, so tvTotal becomes View.VISIBLE
                        // with a null text.
                        addOrderViewModelTotalVisible = addOrderViewModel.emptyVisibility;
                    }
                    updateRegistration(8, addOrderViewModelTotalVisible);


                    if (addOrderViewModelTotalVisible != null) {
                        addOrderViewModelTotalVisibleGet = addOrderViewModelTotalVisible.get();
                    }
            }
            if ((dirtyFlags & 0xa08L) != 0) {

                    if (addOrderViewModel != null) {
                        // perPersonField's value becomes tvFeeLabelB's text.
                        viewModelFeeRight = addOrderViewModel.perPersonField;
                    }
                    updateRegistration(9, viewModelFeeRight);


                    if (viewModelFeeRight != null) {
                        viewModelFeeRightGet = viewModelFeeRight.get();
                    }
            }
        }
        if ((dirtyFlags & 0xc00L) != 0) {
                // Runs on bit 10 or 11 only. With a null class view model, all three flags stay
                // false and every view they control becomes GONE.
                boolean classViewModelIsPersonPrice = false;
                boolean classViewModelIsShowPriceRow = false;
                boolean classViewModelIsNewPrice = false;

                if (classViewModel != null) {
                    classViewModelIsPersonPrice = classViewModel.supportsNewPricing();
                    classViewModelIsShowPriceRow = classViewModel.hasDiscount();
                    classViewModelIsNewPrice = classViewModel.supportsAltPricing();
                }
            // These blocks add branch bits only to the local copy: 0x10000 or 0x20000 when
            // supportsNewPricing is false or true, 0x1000 or 0x2000 for hasDiscount, and 0x4000 or
            // 0x8000 for supportsAltPricing. The field this.dirtyFlags is not touched.
            if((dirtyFlags & 0xc00L) != 0) {
                if(classViewModelIsPersonPrice) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0xc00L) != 0) {
                if(classViewModelIsShowPriceRow) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xc00L) != 0) {
                if(classViewModelIsNewPrice) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                // Hidden views are GONE, so they take no layout space.
                personPriceVisibility = classViewModelIsPersonPrice ? View.VISIBLE : View.GONE;
                priceRowVisibility = classViewModelIsShowPriceRow ? View.VISIBLE : View.GONE;
                newPriceVisibility = classViewModelIsNewPrice ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            // supportsNewPricing controls tvMoneyUnitPre2 and tvMoneyUnit2, hasDiscount controls
            // llPriceRow, and supportsAltPricing controls both fee labels.
            this.llPriceRow.setVisibility(priceRowVisibility);
            this.tvFeeLabelA.setVisibility(newPriceVisibility);
            this.tvFeeLabelB.setVisibility(newPriceVisibility);
            this.tvMoneyUnitPre2.setVisibility(personPriceVisibility);
            this.tvMoneyUnit2.setVisibility(personPriceVisibility);
        }
        // tvMakeFee takes its text from makePriceText under 0x848 and its visibility from
        // countField under 0x818. Either one can change without rewriting the other.
        if ((dirtyFlags & 0x848L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMakeFee, makeFeeText);
        }
        if ((dirtyFlags & 0x818L) != 0) {

            this.tvMakeFee.setVisibility(addOrderViewModelChoseVisibleGet);
        }
        // tvFeeLabelB takes its text from perPersonField, while its visibility follows
        // supportsAltPricing. It can therefore hold new text and still be hidden.
        if ((dirtyFlags & 0xa08L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFeeLabelB, viewModelFeeRightGet);
        }
        if ((dirtyFlags & 0x828L) != 0) {

            // tvMoneyUnit2 likewise takes its text from costText while supportsNewPricing decides
            // whether it shows.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoneyUnit2, addOrderViewModelTitleFieldGet);
        }
        if ((dirtyFlags & 0x809L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderNumber, viewModelOrderNumberGet);
        }
        if ((dirtyFlags & 0x80cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoneyPre, moneyUnitPreText);
        }
        if ((dirtyFlags & 0x80aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoneyUnit, moneyUnitText);
        }
        if ((dirtyFlags & 0x888L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotal, viewModelTotalGet);
        }
        if ((dirtyFlags & 0x908L) != 0) {

            // emptyVisibility's int goes straight to setVisibility, so its values must be View
            // visibility constants.
            this.tvTotal.setVisibility(addOrderViewModelTotalVisibleGet);
        }
    }
    @NonNull
    public static FragmentSushiFastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSushiFastBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached. The caller adds the returned root to its
        // container.
        return bind(inflater.inflate(R.layout.fragment_sushi_fast, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSushiFastBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check guards the constructor's 32 casts. A view from another layout fails here
        // with RuntimeException naming the tag it carried.
        if (!"layout/fragment_sushi_fast_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSushiFastBinding(bindingComponent, view);
    }

}
