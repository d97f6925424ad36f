/*
 * Binds the dialog_multi layout's views to a MultiDialogViewModel. Visibility flows one way, and
 * twelve text views are bound both ways. The constructor looks up every view from the inflated
 * root, builds one InverseBindingListener per two-way text view, and schedules a first pass with
 * invalidateAll. Pending work is kept as bits in dirtyFlags: setViewModel sets bit 17,
 * invalidateAll sets bit 18, and onFieldChange sets bits 0 to 16 when a registered ObservableField
 * reports a change. executeBindings takes and clears those bits under the lock, re-reads only the
 * fields they select, and writes text and visibility. Typed edits go back through each listener
 * into the matching field, which marks its bit again and refreshes every view that shows that
 * field.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.dialog.MultiDialogViewModel;
import cn.com.pelribex.cy7.views.MaxHeightRecyclerView;

/**
 * Extends ViewDataBinding, which supplies mapBindings, updateRegistration, requestRebind and the
 * observer slots. This class supplies the layout-specific parts: setVariable, onFieldChange and
 * executeBindings.
 */
public class DialogMultiBinding extends ViewDataBinding {
    /**
     * Null because the layout has no included sub-layouts for mapBindings to expand.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array, for views that are reached only by id and
     * carry no binding expression. These views take indices 25 to 49, after the expression-bound
     * views found by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Copies tvAmount's text into the view model's priceText field; executeBindings writes
     * priceText back into tvAmount.
     */
    private InverseBindingListener amountWatcher;
    /**
     * Copies tvCount's text into itemName, the field executeBindings shows in tvCount.
     */
    private InverseBindingListener countWatcher;
    /**
     * Bits 0 to 16 follow the localFieldId order in onFieldChange (bit 0 countText through bit 16
     * auxiliaryNum); bit 17 marks a new view model and bit 18 a full rebind. Outside the
     * constructor it is read and written only under synchronized(this).
     */
    private long dirtyFlags;
    /**
     * Copies tvHint's text into unitName, the same field subtitleWatcher and valueWatcher write.
     */
    private InverseBindingListener hintWatcher;
    /**
     * Copies tvLabel's text into auxiliaryUnitName, the same field titleWatcher writes.
     */
    private InverseBindingListener labelWatcher;
    /**
     * Copies etName's text into auxiliaryNum, which executeBindings shows in etName under bit 16.
     */
    private InverseBindingListener nameWatcher;
    /**
     * Copies etNote's text into mainNum, shown back in etNote under bit 15.
     */
    private InverseBindingListener noteWatcher;
    /**
     * Copies tvPrimary's text into countText, shown back in tvPrimary under bit 0.
     */
    private InverseBindingListener primaryWatcher;
    /**
     * Copies etRemark's text into modifyNum, shown back in etRemark under bit 8.
     */
    private InverseBindingListener remarkWatcher;
    /**
     * Copies tvSecondary's text into weightText, shown back in tvSecondary under bit 1.
     */
    private InverseBindingListener secondaryWatcher;
    /**
     * Copies tvSubtitle's text into unitName; tvValue and tvHint show the same field.
     */
    private InverseBindingListener subtitleWatcher;
    /**
     * Copies tvTitle's text into auxiliaryUnitName; tvLabel shows the same field.
     */
    private InverseBindingListener titleWatcher;
    /**
     * Copies tvValue's text into unitName, so an edit here also reaches tvSubtitle and tvHint on
     * the next pass.
     */
    private InverseBindingListener valueWatcher;
    /**
     * Found by id at index 49; this class sets no listener or value on it.
     */
    @NonNull
    public final Button btnConfirm;
    /**
     * The dividers at indices 26, 41, 44 and 38 are found by id and left unchanged here.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    /**
     * Bound two-way to auxiliaryNum through nameWatcher; its binding tag is cleared in the
     * constructor.
     */
    @NonNull
    public final EditText etName;
    /**
     * Bound two-way to mainNum; etNum refers to this same EditText.
     */
    @NonNull
    public final EditText etNote;
    /**
     * Found by id only (index 33), so no text is pushed into it here.
     */
    @NonNull
    public final EditText etNum2;
    @NonNull
    public final EditText etNum3;
    /**
     * Bound two-way to modifyNum through remarkWatcher.
     */
    @NonNull
    public final EditText etRemark;
    @NonNull
    public final EditText etWeightNum2;
    /**
     * Shown only while showMultiSize holds true; a null field or value hides it.
     */
    @NonNull
    public final LinearLayout layoutMethod;
    /**
     * Its visibility follows the Boolean that getShowAdvanceNum returns, read under observer slot
     * 10.
     */
    @NonNull
    public final LinearLayout layoutModifyNum;
    /**
     * Shown while showPriMethod is true.
     */
    @NonNull
    public final LinearLayout layoutNumFirst;
    /**
     * Shown while hasMethodGroups() returns true. That call is not observed, so the view changes
     * only on a new view model or a full rebind.
     */
    @NonNull
    public final LinearLayout layoutNumSecond;
    /**
     * Shown while isShowMoreEat() returns true, refreshed under the same limit as layoutNumSecond.
     */
    @NonNull
    public final LinearLayout layoutNumThird;
    /**
     * Root LinearLayout at index 0; kept only so its binding tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Current model, possibly null. The watchers read this field at edit time, so a new model
     * takes effect for them without rebuilding any listener.
     */
    @Nullable
    private MultiDialogViewModel mViewModel;
    /**
     * Filled from index 48, the slot keyed by R.id.rl_more_eat.
     */
    @NonNull
    public final MaxHeightRecyclerView rlMoreEat;
    /**
     * Shown while showModifyNum is true.
     */
    @NonNull
    public final RelativeLayout rlMoreEatA;
    /**
     * Shown while showAdvanceAuxiliary is true.
     */
    @NonNull
    public final RelativeLayout rlGainMaterial;
    /**
     * Filled from index 29, the slot keyed by R.id.rl. The view keyed by R.id.rl_item (index 28)
     * is held in rvItem.
     */
    @NonNull
    public final RelativeLayout rlItem;
    /**
     * Shown while showAdvanceNum is true; viewExtraB is set to the same visibility.
     */
    @NonNull
    public final RelativeLayout rlMethodGroup;
    /**
     * Shown while showNum is true; viewExtraA gets the same value.
     */
    @NonNull
    public final RelativeLayout rlModify;
    /**
     * Shown while showAuxiliary is true.
     */
    @NonNull
    public final RelativeLayout rlNumber;
    /**
     * Filled from index 25, the slot keyed by R.id.relativeLayout.
     */
    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final MaxHeightRecyclerView rvGainmaterialItem;
    @NonNull
    public final MaxHeightRecyclerView rvItem;
    /**
     * Filled from index 43, the slot keyed by R.id.rl_method_item.
     */
    @NonNull
    public final MaxHeightRecyclerView rlMethodItem;
    @NonNull
    public final RecyclerView rvMethodGroup;
    /**
     * Bound two-way to priceText; unitPrice is a second reference to this view.
     */
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvAuxiliaryNum;
    /**
     * Bound two-way to itemName; unitName (the field of this class) refers to the same view.
     */
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvGainMaterialItem;
    /**
     * One of three views showing unitName, along with tvSubtitle and tvValue.
     */
    @NonNull
    public final TextView tvHint;
    /**
     * Shows auxiliaryUnitName alongside tvTitle.
     */
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final TextView tvMethodGroupItem;
    @NonNull
    public final TextView tvMethodItem;
    @NonNull
    public final TextView tvModifyNum;
    @NonNull
    public final TextView tvMoreEat;
    @NonNull
    public final TextView tvMultiSize;
    @NonNull
    public final TextView tvNum;
    /**
     * Bound two-way to countText.
     */
    @NonNull
    public final TextView tvPrimary;
    /**
     * Bound two-way to weightText.
     */
    @NonNull
    public final TextView tvSecondary;
    /**
     * Shows unitName; its edits go back through subtitleWatcher.
     */
    @NonNull
    public final TextView tvSubtitle;
    /**
     * Shows auxiliaryUnitName; its edits go back through titleWatcher.
     */
    @NonNull
    public final TextView tvTitle;
    /**
     * Shows unitName; its edits go back through valueWatcher.
     */
    @NonNull
    public final TextView tvValue;
    @NonNull
    public final TextView tvWeightAuxiliaryNum;
    @NonNull
    public final TextView tvWeightNum;
    /**
     * Given rlModify's visibility, so both follow showNum.
     */
    @NonNull
    public final View viewExtraA;
    /**
     * Given rlMethodGroup's visibility, so both follow showAdvanceNum.
     */
    @NonNull
    public final View viewExtraB;

    static {
        // Ids map to indices 25 through 49. The size of 50 passed to mapBindings must stay above
        // the highest index here; adding an id needs the next index and a larger size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout, 25);
        sViewsWithIds.put(R.id.divider, 26);
        sViewsWithIds.put(R.id.tv_multi_size, 27);
        sViewsWithIds.put(R.id.rl_item, 28);
        sViewsWithIds.put(R.id.rl, 29);
        sViewsWithIds.put(R.id.tv_modify_num, 30);
        sViewsWithIds.put(R.id.et_num3, 31);
        sViewsWithIds.put(R.id.tv_num, 32);
        sViewsWithIds.put(R.id.et_num2, 33);
        sViewsWithIds.put(R.id.tv_auxiliary_num, 34);
        sViewsWithIds.put(R.id.tv_weight_num, 35);
        sViewsWithIds.put(R.id.et_weight_num2, 36);
        sViewsWithIds.put(R.id.tv_weight_auxiliary_num, 37);
        sViewsWithIds.put(R.id.divider3, 38);
        sViewsWithIds.put(R.id.tv_gainmaterial_item, 39);
        sViewsWithIds.put(R.id.rv_gainmaterial_item, 40);
        sViewsWithIds.put(R.id.divider1, 41);
        sViewsWithIds.put(R.id.tv_method_item, 42);
        sViewsWithIds.put(R.id.rl_method_item, 43);
        sViewsWithIds.put(R.id.divider2, 44);
        sViewsWithIds.put(R.id.tv_method_group_item, 45);
        sViewsWithIds.put(R.id.rv_method_group, 46);
        sViewsWithIds.put(R.id.tv_more_eat, 47);
        sViewsWithIds.put(R.id.rl_more_eat, 48);
        sViewsWithIds.put(R.id.btn_confirm, 49);
    }
    /**
     * Set in the constructor to the same object as etNote. A value written through either name
     * reaches the one EditText, and it stays under the two-way binding to mainNum.
     */
    @NonNull
    public final android.widget.EditText etNum;
    /**
     * Same object as tvAmount, so text set here can be copied into priceText by amountWatcher.
     */
    @NonNull
    public final android.widget.TextView unitPrice;
    /**
     * Same object as tvCount, bound two-way to itemName.
     */
    @NonNull
    public final android.widget.TextView unitName;

    public DialogMultiBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves 17 observer slots, matching localFieldId 0 to 16 in onFieldChange and the slot
        // numbers passed to updateRegistration.
        super(bindingComponent, root, 17);
        // The listeners are created before the views are mapped. They reach the views only when
        // fired, and by then the final view fields are assigned.
        this.nameWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Acts as a flag: it stays 1 unless the model returns a null field, and then the
                // typed text is dropped.
                int i = 1;
                // Reads the current text as a String at the moment the edit is reported.
                String etNameetTextValue = TextViewBindingAdapter.getTextString(DialogMultiBinding.this.etName);
                boolean viewModelSet;
                MultiDialogViewModel multiDialogViewModel = DialogMultiBinding.this.mViewModel;
                if (multiDialogViewModel != null) {
                    viewModelSet = true;
                } else {
                    viewModelSet = false;
                }
                if (viewModelSet) {
                    // Setting this field reports a change on slot 16, which marks bit 16 and
                    // pushes the value back into etName on the next pass.
                    ObservableField<String> auxiliaryNum = multiDialogViewModel.getAuxiliaryNum();
                    if (auxiliaryNum == null) {
                        i = 0;
                    }
                    if (i != 0) {
                        auxiliaryNum.set(etNameetTextValue);
                    }
                }
            }
        };
        this.remarkWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                int i = 1;
                String etRemarketTextValue = TextViewBindingAdapter.getTextString(DialogMultiBinding.this.etRemark);
                boolean viewModelSet;
                MultiDialogViewModel multiDialogViewModel = DialogMultiBinding.this.mViewModel;
                if (multiDialogViewModel != null) {
                    viewModelSet = true;
                } else {
                    viewModelSet = false;
                }
                if (viewModelSet) {
                    // A null modifyNum field leaves the edit only in etRemark, with nothing stored
                    // in the model.
                    ObservableField<String> modifyText = multiDialogViewModel.getModifyNum();
                    if (modifyText == null) {
                        i = 0;
                    }
                    if (i != 0) {
                        modifyText.set(etRemarketTextValue);
                    }
                }
            }
        };
        this.noteWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                int i = 1;
                String etNoteetTextValue = TextViewBindingAdapter.getTextString(DialogMultiBinding.this.etNote);
                boolean viewModelSet;
                MultiDialogViewModel multiDialogViewModel = DialogMultiBinding.this.mViewModel;
                if (multiDialogViewModel != null) {
                    viewModelSet = true;
                } else {
                    viewModelSet = false;
                }
                if (viewModelSet) {
                    // Example: typing "3" into etNote sets mainNum to "3"; onMainNumChanged sets
                    // bit 15, and the next pass writes "3" back to etNote.
                    // TextViewBindingAdapter.setText skips equal content, so the round trip ends
                    // there.
                    ObservableField<String> mainText = multiDialogViewModel.getMainNum();
                    if (mainText == null) {
                        i = 0;
                    }
                    if (i != 0) {
                        mainText.set(etNoteetTextValue);
                    }
                }
            }
        };
        this.primaryWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                int i = 1;
                String tvPrimaryTextValue = TextViewBindingAdapter.getTextString(DialogMultiBinding.this.tvPrimary);
                boolean viewModelSet;
                MultiDialogViewModel multiDialogViewModel = DialogMultiBinding.this.mViewModel;
                if (multiDialogViewModel != null) {
                    viewModelSet = true;
                } else {
                    viewModelSet = false;
                }
                if (viewModelSet) {
                    // Writes into countText, observed on slot 0, whose handler sets bit 0 for
                    // tvPrimary.
                    ObservableField<String> countText = multiDialogViewModel.getCountText();
                    if (countText == null) {
                        i = 0;
                    }
                    if (i != 0) {
                        countText.set(tvPrimaryTextValue);
                    }
                }
            }
        };
        this.secondaryWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                int i = 1;
                String tvSecondaryTextValue = TextViewBindingAdapter.getTextString(DialogMultiBinding.this.tvSecondary);
                boolean viewModelSet;
                MultiDialogViewModel multiDialogViewModel = DialogMultiBinding.this.mViewModel;
                if (multiDialogViewModel != null) {
                    viewModelSet = true;
                } else {
                    viewModelSet = false;
                }
                if (viewModelSet) {
                    // Writes into weightText, observed on slot 1 and shown in tvSecondary.
                    ObservableField<String> weightText = multiDialogViewModel.getWeightText();
                    if (weightText == null) {
                        i = 0;
                    }
                    if (i != 0) {
                        weightText.set(tvSecondaryTextValue);
                    }
                }
            }
        };
        this.titleWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                int i = 1;
                String tvTitleTextValue = TextViewBindingAdapter.getTextString(DialogMultiBinding.this.tvTitle);
                boolean viewModelSet;
                MultiDialogViewModel multiDialogViewModel = DialogMultiBinding.this.mViewModel;
                if (multiDialogViewModel != null) {
                    viewModelSet = true;
                } else {
                    viewModelSet = false;
                }
                if (viewModelSet) {
                    // Writes into auxiliaryUnitName (slot 13), so the next pass copies this text
                    // into tvLabel too.
                    ObservableField<String> auxiliaryUnitName = multiDialogViewModel.getAuxiliaryUnitName();
                    if (auxiliaryUnitName == null) {
                        i = 0;
                    }
                    if (i != 0) {
                        auxiliaryUnitName.set(tvTitleTextValue);
                    }
                }
            }
        };
        this.subtitleWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                int i = 1;
                String tvSubtitleTextValue = TextViewBindingAdapter.getTextString(DialogMultiBinding.this.tvSubtitle);
                boolean viewModelSet;
                MultiDialogViewModel multiDialogViewModel = DialogMultiBinding.this.mViewModel;
                if (multiDialogViewModel != null) {
                    viewModelSet = true;
                } else {
                    viewModelSet = false;
                }
                if (viewModelSet) {
                    // Writes into unitName (slot 7). On the next pass the same string goes to
                    // tvSubtitle, tvValue and tvHint.
                    ObservableField<String> unitName = multiDialogViewModel.getUnitName();
                    if (unitName == null) {
                        i = 0;
                    }
                    if (i != 0) {
                        unitName.set(tvSubtitleTextValue);
                    }
                }
            }
        };
        this.valueWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                int i = 1;
                String tvValueTextValue = TextViewBindingAdapter.getTextString(DialogMultiBinding.this.tvValue);
                boolean viewModelSet;
                MultiDialogViewModel multiDialogViewModel = DialogMultiBinding.this.mViewModel;
                if (multiDialogViewModel != null) {
                    viewModelSet = true;
                } else {
                    viewModelSet = false;
                }
                if (viewModelSet) {
                    // Example: typing "kg" into tvValue sets unitName to "kg"; bit 7 is marked,
                    // and the next pass writes "kg" to tvSubtitle and tvHint as well as tvValue.
                    ObservableField<String> unitName = multiDialogViewModel.getUnitName();
                    if (unitName == null) {
                        i = 0;
                    }
                    if (i != 0) {
                        unitName.set(tvValueTextValue);
                    }
                }
            }
        };
        this.labelWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                int i = 1;
                String tvLabelTextValue = TextViewBindingAdapter.getTextString(DialogMultiBinding.this.tvLabel);
                boolean viewModelSet;
                MultiDialogViewModel multiDialogViewModel = DialogMultiBinding.this.mViewModel;
                if (multiDialogViewModel != null) {
                    viewModelSet = true;
                } else {
                    viewModelSet = false;
                }
                if (viewModelSet) {
                    // Shares auxiliaryUnitName with titleWatcher, so whichever of tvTitle and
                    // tvLabel was edited last sets both views' text.
                    ObservableField<String> auxiliaryUnitName = multiDialogViewModel.getAuxiliaryUnitName();
                    if (auxiliaryUnitName == null) {
                        i = 0;
                    }
                    if (i != 0) {
                        auxiliaryUnitName.set(tvLabelTextValue);
                    }
                }
            }
        };
        this.hintWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                int i = 1;
                String tvHintTextValue = TextViewBindingAdapter.getTextString(DialogMultiBinding.this.tvHint);
                boolean viewModelSet;
                MultiDialogViewModel multiDialogViewModel = DialogMultiBinding.this.mViewModel;
                if (multiDialogViewModel != null) {
                    viewModelSet = true;
                } else {
                    viewModelSet = false;
                }
                if (viewModelSet) {
                    // Third writer of unitName, after subtitleWatcher and valueWatcher.
                    ObservableField<String> unitName = multiDialogViewModel.getUnitName();
                    if (unitName == null) {
                        i = 0;
                    }
                    if (i != 0) {
                        unitName.set(tvHintTextValue);
                    }
                }
            }
        };
        this.countWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                int i = 1;
                String tvCountTextValue = TextViewBindingAdapter.getTextString(DialogMultiBinding.this.tvCount);
                boolean viewModelSet;
                MultiDialogViewModel multiDialogViewModel = DialogMultiBinding.this.mViewModel;
                if (multiDialogViewModel != null) {
                    viewModelSet = true;
                } else {
                    viewModelSet = false;
                }
                if (viewModelSet) {
                    // Writes into itemName (slot 3), shown in tvCount.
                    ObservableField<String> itemName = multiDialogViewModel.getItemName();
                    if (itemName == null) {
                        i = 0;
                    }
                    if (i != 0) {
                        itemName.set(tvCountTextValue);
                    }
                }
            }
        };
        this.amountWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                int i = 1;
                String tvAmountTextValue = TextViewBindingAdapter.getTextString(DialogMultiBinding.this.tvAmount);
                boolean viewModelSet;
                MultiDialogViewModel multiDialogViewModel = DialogMultiBinding.this.mViewModel;
                if (multiDialogViewModel != null) {
                    viewModelSet = true;
                } else {
                    viewModelSet = false;
                }
                if (viewModelSet) {
                    // Writes into priceText (slot 2), shown in tvAmount.
                    ObservableField<String> priceText = multiDialogViewModel.getPriceText();
                    if (priceText == null) {
                        i = 0;
                    }
                    if (i != 0) {
                        priceText.set(tvAmountTextValue);
                    }
                }
            }
        };
        // All bits are set while the views are mapped; invalidateAll at the end of the constructor
        // overwrites this with bit 18 alone.
        this.dirtyFlags = -1;
        // Fills a 50-entry array. Tagged views with expressions land at 0 to 24 and id-only views
        // at the indices from sViewsWithIds; each cast below must match the view class at that
        // index.
        Object[] bindings = mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds);
        this.btnConfirm = (Button) bindings[49];
        this.divider = (View) bindings[26];
        this.divider1 = (View) bindings[41];
        this.divider2 = (View) bindings[44];
        this.divider3 = (View) bindings[38];
        // Views at indices 0 to 24 have their binding tag cleared with setTag(null) after lookup.
        // Id-only views keep their tags.
        this.etName = (EditText) bindings[12];
        this.etName.setTag(null);
        this.etNote = (EditText) bindings[9];
        this.etNote.setTag(null);
        this.etNum2 = (EditText) bindings[33];
        this.etNum3 = (EditText) bindings[31];
        this.etRemark = (EditText) bindings[6];
        this.etRemark.setTag(null);
        this.etWeightNum2 = (EditText) bindings[36];
        this.layoutMethod = (LinearLayout) bindings[3];
        this.layoutMethod.setTag(null);
        this.layoutModifyNum = (LinearLayout) bindings[21];
        this.layoutModifyNum.setTag(null);
        this.layoutNumFirst = (LinearLayout) bindings[22];
        this.layoutNumFirst.setTag(null);
        this.layoutNumSecond = (LinearLayout) bindings[23];
        this.layoutNumSecond.setTag(null);
        this.layoutNumThird = (LinearLayout) bindings[24];
        this.layoutNumThird.setTag(null);
        // Index 0 is the layout root, the same view bind checks for the layout tag.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlItem = (RelativeLayout) bindings[29];
        this.rlMethodGroup = (RelativeLayout) bindings[15];
        this.rlMethodGroup.setTag(null);
        this.rlMoreEat = (MaxHeightRecyclerView) bindings[48];
        this.rlMoreEatA = (RelativeLayout) bindings[5];
        this.rlMoreEatA.setTag(null);
        this.rlModify = (RelativeLayout) bindings[8];
        this.rlModify.setTag(null);
        this.rlNumber = (RelativeLayout) bindings[11];
        this.rlNumber.setTag(null);
        this.rlTop = (RelativeLayout) bindings[25];
        this.rlGainMaterial = (RelativeLayout) bindings[18];
        this.rlGainMaterial.setTag(null);
        this.rvGainmaterialItem = (MaxHeightRecyclerView) bindings[40];
        this.rvItem = (MaxHeightRecyclerView) bindings[28];
        this.rlMethodItem = (MaxHeightRecyclerView) bindings[43];
        this.rvMethodGroup = (RecyclerView) bindings[46];
        this.tvAmount = (TextView) bindings[2];
        this.tvAmount.setTag(null);
        this.tvAuxiliaryNum = (TextView) bindings[34];
        this.tvCount = (TextView) bindings[1];
        this.tvCount.setTag(null);
        this.tvGainMaterialItem = (TextView) bindings[39];
        this.tvHint = (TextView) bindings[17];
        this.tvHint.setTag(null);
        this.tvLabel = (TextView) bindings[20];
        this.tvLabel.setTag(null);
        this.tvMethodGroupItem = (TextView) bindings[45];
        this.tvMethodItem = (TextView) bindings[42];
        this.tvModifyNum = (TextView) bindings[30];
        this.tvMoreEat = (TextView) bindings[47];
        this.tvMultiSize = (TextView) bindings[27];
        this.tvNum = (TextView) bindings[32];
        this.tvPrimary = (TextView) bindings[19];
        this.tvPrimary.setTag(null);
        this.tvSecondary = (TextView) bindings[16];
        this.tvSecondary.setTag(null);
        this.tvSubtitle = (TextView) bindings[7];
        this.tvSubtitle.setTag(null);
        this.tvTitle = (TextView) bindings[13];
        this.tvTitle.setTag(null);
        this.tvValue = (TextView) bindings[10];
        this.tvValue.setTag(null);
        this.tvWeightAuxiliaryNum = (TextView) bindings[37];
        this.tvWeightNum = (TextView) bindings[35];
        this.viewExtraA = (View) bindings[4];
        this.viewExtraA.setTag(null);
        this.viewExtraB = (View) bindings[14];
        this.viewExtraB.setTag(null);
        // Associates the root view with this binding, so it can be looked up from the view later.
        // As in dialog_multi_size_method: the quantity MultiDialog focuses is the main quantity's field, the price a
        // tapped size shows goes where the dish's price is, and the name a chosen size carries is the dish's shown one
        this.etNum = this.etNote;
        this.unitPrice = this.tvAmount;
        this.unitName = this.tvCount;
        setRootTag(root);
        // Queues the first pass. That pass is the only one that attaches the twelve text watchers,
        // because it alone carries bit 18 by itself.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with bit 18 (262144 = 0x40000) instead of adding to them. Every
     * mask in executeBindings contains bit 18, so one pass re-reads every field and re-attaches
     * every watcher.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 262144;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z = true;
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                z = false;
            }
        }
        return z;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.model (69) is the id this layout's viewModel variable is registered under. Any other
        // id is rejected with false, so a caller can tell that the variable does not belong to this
        // layout.
        switch (variableId) {
            case cn.com.pelribex.cy7.BR.model:
                setViewModel((MultiDialogViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Bit 17 (131072 = 0x20000) is in every mask except the watcher block. The next pass therefore
     * re-reads each field from the new model and re-registers each slot, which detaches the old
     * model's fields.
     */
    public void setViewModel(@Nullable MultiDialogViewModel ViewModel) {
        // Written before the lock is taken; only the dirty bit is guarded.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 131072;
        }
        // Notifies observers of this binding that the viewModel variable changed, using the same
        // id BR.model.
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        // Schedules executeBindings rather than running it here, so several changes before the
        // next frame share one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // These casts are unchecked. Each slot must be registered with an ObservableField
                // of the type its handler expects, String or Boolean.
                return onCountTextChanged((ObservableField) object, fieldId);
            case 1:
                return onWeightTextChanged((ObservableField) object, fieldId);
            case 2:
                return onPriceTextChanged((ObservableField) object, fieldId);
            case 3:
                return onItemNameChanged((ObservableField) object, fieldId);
            case 4:
                return onShowNumChanged((ObservableField) object, fieldId);
            case 5:
                return onShowAuxiliaryChanged((ObservableField) object, fieldId);
            case 6:
                return onShowAdvanceNumChanged((ObservableField) object, fieldId);
            case 7:
                return onUnitNameChanged((ObservableField) object, fieldId);
            case 8:
                return onModifyNumChanged((ObservableField) object, fieldId);
            case 9:
                return onShowAdvanceAuxiliaryChanged((ObservableField) object, fieldId);
            case 10:
                return onShowAdvanceNum2Changed((ObservableField) object, fieldId);
            case 11:
                return onShowPriMethodChanged((ObservableField) object, fieldId);
            case 12:
                return onShowModifyNumChanged((ObservableField) object, fieldId);
            case 13:
                return onAuxiliaryUnitNameChanged((ObservableField) object, fieldId);
            case 14:
                return onShowMultiSizeChanged((ObservableField) object, fieldId);
            case 15:
                return onMainNumChanged((ObservableField) object, fieldId);
            case 16:
                return onAuxiliaryNumChanged((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Marks bit 1, which the 0x60001 masks in executeBindings test.
     */
    private boolean onCountTextChanged(ObservableField<String> countText, int fieldId) {
        // BR._all means the whole observable changed, which is what ObservableField.set reports.
        // Any other property id is ignored here and in every handler below.
        if (fieldId != cn.com.pelribex.cy7.BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Marks bit 2, read by the 0x60002 masks for tvSecondary.
     */
    private boolean onWeightTextChanged(ObservableField<String> weightText, int fieldId) {
        if (fieldId != cn.com.pelribex.cy7.BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Marks bit 4, read by the 0x60004 masks for tvAmount.
     */
    private boolean onPriceTextChanged(ObservableField<String> priceText, int fieldId) {
        if (fieldId != cn.com.pelribex.cy7.BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Marks bit 8, read by the 0x60008 masks for tvCount.
     */
    private boolean onItemNameChanged(ObservableField<String> itemName, int fieldId) {
        if (fieldId != cn.com.pelribex.cy7.BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Marks bit 16 (0x10); a showNum change refreshes rlModify and viewExtraA.
     */
    private boolean onShowNumChanged(ObservableField<Boolean> showNum, int fieldId) {
        if (fieldId != cn.com.pelribex.cy7.BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Marks bit 32 (0x20), which controls rlNumber.
     */
    private boolean onShowAuxiliaryChanged(ObservableField<Boolean> showAuxiliary, int fieldId) {
        if (fieldId != cn.com.pelribex.cy7.BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Marks bit 64 (0x40), which controls rlMethodGroup and viewExtraB.
     */
    private boolean onShowAdvanceNumChanged(ObservableField<Boolean> showAdvanceNum, int fieldId) {
        if (fieldId != cn.com.pelribex.cy7.BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Marks bit 128 (0x80); a unitName change rewrites three text views.
     */
    private boolean onUnitNameChanged(ObservableField<String> unitName, int fieldId) {
        if (fieldId != cn.com.pelribex.cy7.BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Marks bit 256 (0x100), which refreshes etRemark.
     */
    private boolean onModifyNumChanged(ObservableField<String> modifyNum, int fieldId) {
        if (fieldId != cn.com.pelribex.cy7.BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Marks bit 512 (0x200), which controls rlGainMaterial.
     */
    private boolean onShowAdvanceAuxiliaryChanged(ObservableField<Boolean> showAdvanceAuxiliary, int fieldId) {
        if (fieldId != cn.com.pelribex.cy7.BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        return true;
    }

    /**
     * Handles slot 10, which executeBindings registers with the field returned by
     * getShowAdvanceNum. It marks bit 1024 (0x400) for layoutModifyNum.
     */
    private boolean onShowAdvanceNum2Changed(ObservableField<Boolean> showAdvanceNum, int fieldId) {
        if (fieldId != cn.com.pelribex.cy7.BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        return true;
    }

    /**
     * Marks bit 2048 (0x800), which controls layoutNumFirst.
     */
    private boolean onShowPriMethodChanged(ObservableField<Boolean> showPriMethod, int fieldId) {
        if (fieldId != cn.com.pelribex.cy7.BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        return true;
    }

    /**
     * Marks bit 4096 (0x1000), which controls rlMoreEatA.
     */
    private boolean onShowModifyNumChanged(ObservableField<Boolean> showModifyNum, int fieldId) {
        if (fieldId != cn.com.pelribex.cy7.BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4096;
        }
        return true;
    }

    /**
     * Marks bit 8192 (0x2000); tvTitle and tvLabel both refresh.
     */
    private boolean onAuxiliaryUnitNameChanged(ObservableField<String> auxiliaryUnitName, int fieldId) {
        if (fieldId != cn.com.pelribex.cy7.BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8192;
        }
        return true;
    }

    /**
     * Marks bit 16384 (0x4000), which controls layoutMethod.
     */
    private boolean onShowMultiSizeChanged(ObservableField<Boolean> showMultiSize, int fieldId) {
        if (fieldId != cn.com.pelribex.cy7.BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16384;
        }
        return true;
    }

    /**
     * Marks bit 32768 (0x8000), which refreshes etNote.
     */
    private boolean onMainNumChanged(ObservableField<String> mainNum, int fieldId) {
        if (fieldId != cn.com.pelribex.cy7.BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32768;
        }
        return true;
    }

    /**
     * Marks bit 65536 (0x10000), which refreshes etName.
     */
    private boolean onAuxiliaryNumChanged(ObservableField<String> auxiliaryNum, int fieldId) {
        if (fieldId != cn.com.pelribex.cy7.BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 65536;
        }
        return true;
    }

    @Nullable
    public MultiDialogViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies then clears the bits in one locked step. A change reported while this pass runs
        // sets fresh bits that stay for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Text defaults to null and visibility to 0, which is View.VISIBLE. A default takes effect
        // only where its block is skipped, and then the matching view write below is skipped too.
        ObservableField<String> countTextField = null;
        int layoutNumSecondVisibility = 0;
        String countTextGet = null;
        int rlModifyVisibility = 0;
        String weightTextGet = null;
        MultiDialogViewModel viewModel = this.mViewModel;
        int layoutNumThirdVisibility = 0;
        String priceTextGet = null;
        int rlNumberVisibility;
        int rlGainMaterialVisibility;
        int layoutModifyNumVisibility;
        int layoutNumFirstVisibility;
        int rlMoreEatAVisibility;
        String auxiliaryUnitNameGet;
        String mainNumGet;
        String auxiliaryNumGet;
        int layoutMethodVisibility;
        String itemNameGet;
        String unitNameGet;
        int rlMethodGroupVisibility;
        String modifyNumGet;
        // 0x7ffff covers bits 0 to 18. If none is set, the else branch fills defaults and no view
        // write below can run, because each write needs a bit in this range.
        if ((0x7ffffL & dirtyFlags) != 0) {
            // 0x60001 is bit 0 plus bits 17 and 18. Each block below follows the same pattern: its
            // own slot bit, a new model, or a full rebind.
            if ((0x60001L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    countTextField = viewModel.getCountText();
                }
                // Re-registers slot 0 on the current field, which may be a new object after a
                // model change. Passing null drops the listener from the previous field.
                updateRegistration(0, countTextField);
                if (countTextField != null) {
                    countTextGet = countTextField.get();
                }
            }
            if ((0x60002L & dirtyFlags) != 0) {
                ObservableField<String> weightTextField;
                if (viewModel != null) {
                    weightTextField = viewModel.getWeightText();
                } else {
                    weightTextField = null;
                }
                updateRegistration(1, weightTextField);
                if (weightTextField != null) {
                    weightTextGet = weightTextField.get();
                }
            }
            // 0x60000 is only bits 17 and 18. hasMethodGroups and isShowMoreEat are plain calls
            // that nothing observes, so later changes in their results show only after
            // setViewModel or invalidateAll.
            if ((0x60000L & dirtyFlags) != 0) {
                boolean hasMethodGroups;
                boolean isShowMoreEat;
                if (viewModel != null) {
                    hasMethodGroups = viewModel.hasMethodGroups();
                    isShowMoreEat = viewModel.isShowMoreEat();
                } else {
                    isShowMoreEat = false;
                    hasMethodGroups = false;
                }
                if ((0x60000L & dirtyFlags) != 0) {
                    if (hasMethodGroups) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                if ((0x60000L & dirtyFlags) != 0) {
                    if (isShowMoreEat) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
                if (hasMethodGroups) {
                    // 0 is View.VISIBLE. With no model both values are false, and both layouts are
                    // set to GONE.
                    layoutNumSecondVisibility = 0;
                } else {
                    layoutNumSecondVisibility = View.GONE;
                }
                layoutNumThirdVisibility = isShowMoreEat ? View.VISIBLE : View.GONE;
            }
            if ((0x60004L & dirtyFlags) != 0) {
                ObservableField<String> priceTextField;
                if (viewModel != null) {
                    priceTextField = viewModel.getPriceText();
                } else {
                    priceTextField = null;
                }
                updateRegistration(2, priceTextField);
                if (priceTextField != null) {
                    priceTextGet = priceTextField.get();
                }
            }
            if ((0x60008L & dirtyFlags) != 0) {
                ObservableField<String> itemNameField;
                if (viewModel != null) {
                    itemNameField = viewModel.getItemName();
                } else {
                    itemNameField = null;
                }
                updateRegistration(3, itemNameField);
                if (itemNameField != null) {
                    itemNameGet = itemNameField.get();
                } else {
                    itemNameGet = null;
                }
            } else {
                itemNameGet = null;
            }
            if ((0x60010L & dirtyFlags) != 0) {
                ObservableField<Boolean> showNumField;
                if (viewModel != null) {
                    showNumField = viewModel.getShowNum();
                } else {
                    showNumField = null;
                }
                updateRegistration(4, showNumField);
                // safeUnbox turns a null Boolean into false, so a missing field or an unset value
                // hides rlModify.
                boolean showNum = ViewDataBinding.safeUnbox(showNumField != null ? showNumField.get() : null);
                if ((0x60010L & dirtyFlags) != 0) {
                    if (showNum) {
                        dirtyFlags = 0x4000000L | dirtyFlags;
                    } else {
                        dirtyFlags = 0x2000000L | dirtyFlags;
                    }
                }
                rlModifyVisibility = showNum ? View.VISIBLE : View.GONE;
            }
            if ((0x60020L & dirtyFlags) != 0) {
                ObservableField<Boolean> showAuxiliaryField;
                if (viewModel != null) {
                    showAuxiliaryField = viewModel.getShowAuxiliary();
                } else {
                    showAuxiliaryField = null;
                }
                updateRegistration(5, showAuxiliaryField);
                // As with showNum, a null showAuxiliary leaves rlNumber GONE.
                boolean showAuxiliary = ViewDataBinding.safeUnbox(showAuxiliaryField != null ? showAuxiliaryField.get() : null);
                if ((0x60020L & dirtyFlags) != 0) {
                    if (showAuxiliary) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                rlNumberVisibility = showAuxiliary ? View.VISIBLE : View.GONE;
            } else {
                rlNumberVisibility = 0;
            }
            if ((0x60040L & dirtyFlags) != 0) {
                ObservableField<Boolean> showAdvanceNumField;
                if (viewModel != null) {
                    showAdvanceNumField = viewModel.getShowAdvanceNum();
                } else {
                    showAdvanceNumField = null;
                }
                updateRegistration(6, showAdvanceNumField);
                // A true value shows rlMethodGroup and, below, viewExtraB.
                boolean showAdvanceNum = ViewDataBinding.safeUnbox(showAdvanceNumField != null ? showAdvanceNumField.get() : null);
                if ((0x60040L & dirtyFlags) != 0) {
                    if (showAdvanceNum) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                rlMethodGroupVisibility = showAdvanceNum ? View.VISIBLE : View.GONE;
            } else {
                rlMethodGroupVisibility = 0;
            }
            if ((0x60080L & dirtyFlags) != 0) {
                ObservableField<String> unitNameField;
                if (viewModel != null) {
                    unitNameField = viewModel.getUnitName();
                } else {
                    unitNameField = null;
                }
                updateRegistration(7, unitNameField);
                if (unitNameField != null) {
                    unitNameGet = unitNameField.get();
                } else {
                    unitNameGet = null;
                }
            } else {
                unitNameGet = null;
            }
            if ((0x60100L & dirtyFlags) != 0) {
                ObservableField<String> modifyNumField;
                if (viewModel != null) {
                    modifyNumField = viewModel.getModifyNum();
                } else {
                    modifyNumField = null;
                }
                updateRegistration(8, modifyNumField);
                if (modifyNumField != null) {
                    modifyNumGet = modifyNumField.get();
                } else {
                    modifyNumGet = null;
                }
            } else {
                modifyNumGet = null;
            }
            if ((0x60200L & dirtyFlags) != 0) {
                ObservableField<Boolean> showAdvanceAuxiliaryField;
                if (viewModel != null) {
                    showAdvanceAuxiliaryField = viewModel.getShowAdvanceAuxiliary();
                } else {
                    showAdvanceAuxiliaryField = null;
                }
                updateRegistration(9, showAdvanceAuxiliaryField);
                boolean showAdvanceAuxiliary = ViewDataBinding.safeUnbox(showAdvanceAuxiliaryField != null ? showAdvanceAuxiliaryField.get() : null);
                if ((0x60200L & dirtyFlags) != 0) {
                    if (showAdvanceAuxiliary) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                rlGainMaterialVisibility = showAdvanceAuxiliary ? View.VISIBLE : View.GONE;
            } else {
                rlGainMaterialVisibility = 0;
            }
            // Slot 10 is registered on the object returned by getShowAdvanceNum, the same Boolean
            // slot 6 reads. Setting it fires both slots, so layoutModifyNum and rlMethodGroup
            // change together.
            if ((0x60400L & dirtyFlags) != 0) {
                ObservableField<Boolean> showModifyNumField;
                if (viewModel != null) {
                    showModifyNumField = viewModel.getShowAdvanceNum();
                } else {
                    showModifyNumField = null;
                }
                updateRegistration(10, showModifyNumField);
                boolean showModifyNum = ViewDataBinding.safeUnbox(showModifyNumField != null ? showModifyNumField.get() : null);
                if ((0x60400L & dirtyFlags) != 0) {
                    if (showModifyNum) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                layoutModifyNumVisibility = showModifyNum ? View.VISIBLE : View.GONE;
            } else {
                layoutModifyNumVisibility = 0;
            }
            if ((0x60800L & dirtyFlags) != 0) {
                ObservableField<Boolean> showPriMethodField;
                if (viewModel != null) {
                    showPriMethodField = viewModel.getShowPriMethod();
                } else {
                    showPriMethodField = null;
                }
                updateRegistration(11, showPriMethodField);
                boolean showPriMethod = ViewDataBinding.safeUnbox(showPriMethodField != null ? showPriMethodField.get() : null);
                if ((0x60800L & dirtyFlags) != 0) {
                    if (showPriMethod) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                layoutNumFirstVisibility = showPriMethod ? View.VISIBLE : View.GONE;
            } else {
                layoutNumFirstVisibility = 0;
            }
            // Despite the local name at 1033, this block reads getShowModifyNum and drives
            // rlMoreEatA.
            if ((0x61000L & dirtyFlags) != 0) {
                ObservableField<Boolean> showModifyNumField;
                if (viewModel != null) {
                    showModifyNumField = viewModel.getShowModifyNum();
                } else {
                    showModifyNumField = null;
                }
                updateRegistration(12, showModifyNumField);
                boolean showModifyNum = ViewDataBinding.safeUnbox(showModifyNumField != null ? showModifyNumField.get() : null);
                if ((0x61000L & dirtyFlags) != 0) {
                    if (showModifyNum) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                rlMoreEatAVisibility = showModifyNum ? View.VISIBLE : View.GONE;
            } else {
                rlMoreEatAVisibility = 0;
            }
            if ((0x62000L & dirtyFlags) != 0) {
                ObservableField<String> auxiliaryUnitNameField;
                if (viewModel != null) {
                    auxiliaryUnitNameField = viewModel.getAuxiliaryUnitName();
                } else {
                    auxiliaryUnitNameField = null;
                }
                updateRegistration(13, auxiliaryUnitNameField);
                if (auxiliaryUnitNameField != null) {
                    auxiliaryUnitNameGet = auxiliaryUnitNameField.get();
                } else {
                    auxiliaryUnitNameGet = null;
                }
            } else {
                auxiliaryUnitNameGet = null;
            }
            if ((0x64000L & dirtyFlags) != 0) {
                ObservableField<Boolean> showMultiSizeField;
                if (viewModel != null) {
                    showMultiSizeField = viewModel.getShowMultiSize();
                } else {
                    showMultiSizeField = null;
                }
                updateRegistration(14, showMultiSizeField);
                // Null or false hides layoutMethod; only an explicit true shows it.
                boolean showMultiSize = ViewDataBinding.safeUnbox(showMultiSizeField != null ? showMultiSizeField.get() : null);
                if ((0x64000L & dirtyFlags) != 0) {
                    if (showMultiSize) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
                layoutMethodVisibility = showMultiSize ? View.VISIBLE : View.GONE;
            } else {
                layoutMethodVisibility = 0;
            }
            // 0x68000 is bit 15 with bits 17 and 18; mainNum feeds etNote.
            if ((0x68000L & dirtyFlags) != 0) {
                ObservableField<String> mainNumField;
                if (viewModel != null) {
                    mainNumField = viewModel.getMainNum();
                } else {
                    mainNumField = null;
                }
                updateRegistration(15, mainNumField);
                if (mainNumField != null) {
                    mainNumGet = mainNumField.get();
                } else {
                    mainNumGet = null;
                }
            } else {
                mainNumGet = null;
            }
            // 0x70000 is bit 16 with bits 17 and 18; auxiliaryNum feeds etName.
            if ((0x70000L & dirtyFlags) != 0) {
                ObservableField<String> auxiliaryNumField;
                if (viewModel != null) {
                    auxiliaryNumField = viewModel.getAuxiliaryNum();
                } else {
                    auxiliaryNumField = null;
                }
                updateRegistration(16, auxiliaryNumField);
                if (auxiliaryNumField != null) {
                    auxiliaryNumGet = auxiliaryNumField.get();
                } else {
                    auxiliaryNumGet = null;
                }
            } else {
                auxiliaryNumGet = null;
            }
        } else {
            // Reached only when no bit from 0 to 18 was set. These values are assigned so that
            // every local is definitely assigned in Java; none of them reaches a view.
            layoutMethodVisibility = 0;
            itemNameGet = null;
            priceTextGet = null;
            layoutNumThirdVisibility = 0;
            rlNumberVisibility = 0;
            layoutNumFirstVisibility = 0;
            auxiliaryNumGet = null;
            weightTextGet = null;
            rlGainMaterialVisibility = 0;
            rlMoreEatAVisibility = 0;
            unitNameGet = null;
            rlModifyVisibility = 0;
            layoutModifyNumVisibility = 0;
            countTextGet = null;
            layoutNumSecondVisibility = 0;
            rlMethodGroupVisibility = 0;
            auxiliaryUnitNameGet = null;
            mainNumGet = null;
            modifyNumGet = null;
        }
        // Writes must use the same masks as the reads above. Otherwise a view would receive a
        // default null or VISIBLE instead of the model's value.
        if ((0x70000L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.etName, auxiliaryNumGet);
        }
        // Bit 18 alone, so watchers are attached on invalidateAll passes only. setViewModel does
        // not re-attach them, and does not need to, because each watcher reads mViewModel when it
        // fires.
        if ((0x40000L & dirtyFlags) != 0) {
            // The InverseBindingListener is called from onTextChanged, including when the binding
            // itself sets the text. The text then flows back into the field, and setText's
            // equal-content check stops the repeat.
            TextViewBindingAdapter.setTextWatcher(this.etName, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.nameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etRemark, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.remarkWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etNote, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.noteWatcher);
            TextViewBindingAdapter.setTextWatcher(this.tvPrimary, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.primaryWatcher);
            TextViewBindingAdapter.setTextWatcher(this.tvSecondary, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.secondaryWatcher);
            TextViewBindingAdapter.setTextWatcher(this.tvTitle, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.titleWatcher);
            TextViewBindingAdapter.setTextWatcher(this.tvSubtitle, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.subtitleWatcher);
            TextViewBindingAdapter.setTextWatcher(this.tvValue, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.valueWatcher);
            TextViewBindingAdapter.setTextWatcher(this.tvLabel, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.labelWatcher);
            TextViewBindingAdapter.setTextWatcher(this.tvHint, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.hintWatcher);
            TextViewBindingAdapter.setTextWatcher(this.tvCount, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.countWatcher);
            TextViewBindingAdapter.setTextWatcher(this.tvAmount, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.amountWatcher);
        }
        if ((0x60100L & dirtyFlags) != 0) {
            // modifyNum fills etRemark; remarkWatcher carries edits the other way.
            TextViewBindingAdapter.setText(this.etRemark, modifyNumGet);
        }
        if ((0x68000L & dirtyFlags) != 0) {
            // mainNum fills etNote, and with it the etNum alias.
            TextViewBindingAdapter.setText(this.etNote, mainNumGet);
        }
        if ((0x60001L & dirtyFlags) != 0) {
            // countText fills tvPrimary.
            TextViewBindingAdapter.setText(this.tvPrimary, countTextGet);
        }
        if ((0x60002L & dirtyFlags) != 0) {
            // weightText fills tvSecondary.
            TextViewBindingAdapter.setText(this.tvSecondary, weightTextGet);
        }
        if ((0x60400L & dirtyFlags) != 0) {
            // Follows the slot 10 value, computed at 1048.
            this.layoutModifyNum.setVisibility(layoutModifyNumVisibility);
        }
        if ((0x60800L & dirtyFlags) != 0) {
            this.layoutNumFirst.setVisibility(layoutNumFirstVisibility);
        }
        if ((0x60000L & dirtyFlags) != 0) {
            // Both use the values computed under bits 17 and 18 alone, from hasMethodGroups and
            // isShowMoreEat.
            this.layoutNumSecond.setVisibility(layoutNumSecondVisibility);
            this.layoutNumThird.setVisibility(layoutNumThirdVisibility);
        }
        if ((0x64000L & dirtyFlags) != 0) {
            this.layoutMethod.setVisibility(layoutMethodVisibility);
        }
        if ((0x60020L & dirtyFlags) != 0) {
            this.rlNumber.setVisibility(rlNumberVisibility);
        }
        if ((0x61000L & dirtyFlags) != 0) {
            this.rlMoreEatA.setVisibility(rlMoreEatAVisibility);
        }
        // rlModify and viewExtraA share one value, so both appear or vanish together when showNum
        // changes.
        if ((0x60010L & dirtyFlags) != 0) {
            this.rlModify.setVisibility(rlModifyVisibility);
            this.viewExtraA.setVisibility(rlModifyVisibility);
        }
        if ((0x60200L & dirtyFlags) != 0) {
            this.rlGainMaterial.setVisibility(rlGainMaterialVisibility);
        }
        if ((0x60040L & dirtyFlags) != 0) {
            // rlMethodGroup and viewExtraB share the showAdvanceNum value.
            this.rlMethodGroup.setVisibility(rlMethodGroupVisibility);
            this.viewExtraB.setVisibility(rlMethodGroupVisibility);
        }
        if ((0x62000L & dirtyFlags) != 0) {
            // One field goes to two views; an edit in either one reaches the other through
            // auxiliaryUnitName.
            TextViewBindingAdapter.setText(this.tvTitle, auxiliaryUnitNameGet);
            TextViewBindingAdapter.setText(this.tvLabel, auxiliaryUnitNameGet);
        }
        if ((0x60080L & dirtyFlags) != 0) {
            // One unitName string is written to three views. Example: unitName "kg" sets all three
            // views to "kg".
            TextViewBindingAdapter.setText(this.tvSubtitle, unitNameGet);
            TextViewBindingAdapter.setText(this.tvValue, unitNameGet);
            TextViewBindingAdapter.setText(this.tvHint, unitNameGet);
        }
        if ((0x60008L & dirtyFlags) != 0) {
            // itemName fills tvCount, the view the unitName alias points to.
            TextViewBindingAdapter.setText(this.tvCount, itemNameGet);
        }
        if ((0x60004L & dirtyFlags) != 0) {
            // priceText fills tvAmount, the view the unitPrice alias points to.
            TextViewBindingAdapter.setText(this.tvAmount, priceTextGet);
        }
    }

    @NonNull
    public static DialogMultiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogMultiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // container, and the caller decides where it goes.
        return bind(inflater.inflate(R.layout.dialog_multi, null, false), bindingComponent);
    }

    @NonNull
    public static DialogMultiBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/dialog_multi_0".equals(view.getTag())) {
            return new DialogMultiBinding(bindingComponent, view);
        }
        // Puts the actual tag in the message; a null tag shows as "null".
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
