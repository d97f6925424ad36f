/*
 * Binds the open-point form layout to an OpenPointViewModel in both directions. Text in four
 * EditTexts comes from the model's observable string fields, and InverseBindingListeners push
 * edits back into those same fields; two observable booleans drive the visibility of the dinner
 * list and the auto-add item row. Other visibility values, a TextWatcher and four click targets
 * come from view model methods and are refreshed only when the model is set or all bindings are
 * invalidated. Setters and observable callbacks set bits in mDirtyFlags, and executeBindings reads
 * those bits to touch only the affected views, with click forwarders relaying clicks to the
 * model's toggle methods.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.point.OpenPointViewModel;
import cn.com.pelribex.cy7.utils.BindingAdapters;

public class FragmentSinglePointBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button buttonCommit;
    @NonNull
    public final ConstraintLayout clShowAddDefItem;
    @NonNull
    public final ConstraintLayout clShowContinue;
    @NonNull
    public final ConstraintLayout clShowInner;
    @NonNull
    public final EditText etPerson;
    @NonNull
    public final EditText etRemark;
    @NonNull
    public final EditText etSale;
    @NonNull
    public final EditText etServer;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView ivAddDefitem;
    @NonNull
    public final ImageView ivContinue;
    @NonNull
    public final ImageView imageExpand;
    @NonNull
    public final ImageView ivInner;
    @NonNull
    public final ImageView ivSearching;
    @NonNull
    public final ImageView ivSearching2;
    @NonNull
    public final LinearLayout llDinnerType;
    @NonNull
    public final LinearLayout layoutDinnerList;
    @NonNull
    public final LinearLayoutCompat layoutPoint;
    @NonNull
    private final ConstraintLayout layoutRoot;
    @NonNull
    public final LinearLayout rlVipQuery;
    @NonNull
    public final RelativeLayout relativeDinnerType;
    @NonNull
    public final RelativeLayout relativeSale;
    @NonNull
    public final RecyclerView recyclerDinnerType;
    @NonNull
    public final RecyclerView recyclerReserve;
    @NonNull
    public final TextView textDinnerType;
    @NonNull
    public final TextView textExpand;
    @NonNull
    public final TextView tvSale;
    @NonNull
    public final TextView tvServer;
    @NonNull
    public final TextView tvVipQuery;
    @Nullable
    private OpenPointViewModel viewModel;
    /**
     * Each forwarder is created on the first pass that has a model and is then reused; later
     * passes only swap the model it holds.
     */
    private FragmentSinglePointBinding.ClickForwarderE mClickListenerE;
    private FragmentSinglePointBinding.ClickForwarderD mClickListenerD;
    private FragmentSinglePointBinding.ClickForwarderC mClickListenerC;
    private FragmentSinglePointBinding.ClickForwarderB mClickListenerB;
    /**
     * Two-way binding for etPerson: user edits are pushed into model.peopleCount. With no
     * model or no field, the edit stays in the view only.
     */
    private InverseBindingListener editFieldOneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The model is read at call time, so the edit goes to whichever view model is bound
            // now.
            String textString = TextViewBindingAdapter.getTextString(FragmentSinglePointBinding.this.etPerson);
            OpenPointViewModel model = FragmentSinglePointBinding.this.viewModel;
            boolean hasModel = model != null;
            if (hasModel) {
                ObservableField<String> peopleCount = model.peopleCount;
                boolean hasField = peopleCount != null;
                if (hasField) {
                    // Setting the field fires its change callback, which sets bit 0x01, so the
                    // next pass writes the same text back into etPerson.
                    peopleCount.set(textString);
                }
            }

        }
    };
    /**
     * Two-way binding for etRemark into model.remark; it is skipped when the model or the
     * field is null.
     */
    private InverseBindingListener editFieldTwoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(FragmentSinglePointBinding.this.etRemark);
            OpenPointViewModel model = FragmentSinglePointBinding.this.viewModel;
            boolean hasModel = model != null;
            if (hasModel) {
                ObservableField<String> remark = model.remark;
                boolean hasField = remark != null;
                if (hasField) {
                    // Setting remark sets bit 0x08, so the next pass writes it back into etRemark.
                    remark.set(textString);
                }
            }

        }
    };
    /**
     * Two-way binding for etSale into model.salesmanCode; it is skipped when the model or
     * the field is null.
     */
    private InverseBindingListener editFieldThreeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(FragmentSinglePointBinding.this.etSale);
            OpenPointViewModel model = FragmentSinglePointBinding.this.viewModel;
            boolean hasModel = model != null;
            if (hasModel) {
                ObservableField<String> salesmanCode = model.salesmanCode;
                boolean hasField = salesmanCode != null;
                if (hasField) {
                    // Setting salesmanCode sets bit 0x20 for the next pass; etSale also gets the
                    // model's own salesmanCodeWatcher in executeBindings.
                    salesmanCode.set(textString);
                }
            }

        }
    };
    /**
     * Two-way binding for etServer into model.waiterCode; it is skipped when the model or the
     * field is null.
     */
    private InverseBindingListener editFieldFourandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(FragmentSinglePointBinding.this.etServer);
            OpenPointViewModel model = FragmentSinglePointBinding.this.viewModel;
            boolean hasModel = model != null;
            if (hasModel) {
                ObservableField<String> waiterCode = model.waiterCode;
                boolean hasField = waiterCode != null;
                if (hasField) {
                    // Setting waiterCode sets bit 0x02, so the next pass writes it back into
                    // etServer.
                    waiterCode.set(textString);
                }
            }

        }
    };
    // One bit per observed field (0x01..0x20), 0x40 for the view model, 0x80 for a full rebind
    private long mDirtyFlags = -1L;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.ll_point, 16);
        // Id-mapped views fill slots 16 to 28, and the constructor also reads slots 0 to 15, which
        // are not listed here.
        sViewsWithIds.put(R.id.tv_server, 17);
        sViewsWithIds.put(R.id.tv_sale, 18);
        sViewsWithIds.put(R.id.tv_vip_query, 19);
        sViewsWithIds.put(R.id.iv, 20);
        sViewsWithIds.put(R.id.rl_dinner_type, 21);
        sViewsWithIds.put(R.id.tv_dinner_type, 22);
        sViewsWithIds.put(R.id.ll_dinner_type, 23);
        sViewsWithIds.put(R.id.rv_dinner_type, 24);
        sViewsWithIds.put(R.id.tv_expand, 25);
        sViewsWithIds.put(R.id.iv_expand, 26);
        sViewsWithIds.put(R.id.rv_reserve, 27);
        sViewsWithIds.put(R.id.btn_commit, 28);
    }

    public FragmentSinglePointBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six observed-field slots, one for each observable registered in
        // executeBindings.
        super(bindingComponent, root, 6);
        // There are 29 slots in all, numbered 0 to 28.
        Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.buttonCommit = (Button) bindings[28];
        this.clShowAddDefItem = (ConstraintLayout) bindings[11];
        this.clShowAddDefItem.setTag((Object) null);
        this.clShowContinue = (ConstraintLayout) bindings[9];
        this.clShowContinue.setTag((Object) null);
        this.clShowInner = (ConstraintLayout) bindings[7];
        this.clShowInner.setTag((Object) null);
        this.etPerson = (EditText) bindings[1];
        this.etPerson.setTag((Object) null);
        this.etRemark = (EditText) bindings[15];
        this.etRemark.setTag((Object) null);
        this.etSale = (EditText) bindings[4];
        this.etSale.setTag((Object) null);
        this.etServer = (EditText) bindings[2];
        this.etServer.setTag((Object) null);
        this.imageView = (ImageView) bindings[20];
        this.ivAddDefitem = (ImageView) bindings[12];
        this.ivAddDefitem.setTag((Object) null);
        this.ivContinue = (ImageView) bindings[10];
        this.ivContinue.setTag((Object) null);
        this.imageExpand = (ImageView) bindings[26];
        this.ivInner = (ImageView) bindings[8];
        this.ivInner.setTag((Object) null);
        this.ivSearching = (ImageView) bindings[3];
        this.ivSearching.setTag((Object) null);
        this.ivSearching2 = (ImageView) bindings[5];
        this.ivSearching2.setTag((Object) null);
        this.llDinnerType = (LinearLayout) bindings[23];
        this.layoutDinnerList = (LinearLayout) bindings[13];
        this.layoutDinnerList.setTag((Object) null);
        this.layoutPoint = (LinearLayoutCompat) bindings[16];
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag((Object) null);
        this.rlVipQuery = (LinearLayout) bindings[14];
        this.rlVipQuery.setTag((Object) null);
        this.relativeDinnerType = (RelativeLayout) bindings[21];
        this.relativeSale = (RelativeLayout) bindings[6];
        this.relativeSale.setTag((Object) null);
        this.recyclerDinnerType = (RecyclerView) bindings[24];
        this.recyclerReserve = (RecyclerView) bindings[27];
        this.textDinnerType = (TextView) bindings[22];
        this.textExpand = (TextView) bindings[25];
        this.tvSale = (TextView) bindings[18];
        this.tvServer = (TextView) bindings[17];
        this.tvVipQuery = (TextView) bindings[19];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is the full-rebind bit. It lies inside every mask in executeBindings, and the
            // branch that tests 0x80 alone attaches the four inverse text listeners.
            this.mDirtyFlags = 128L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // BR.model is the id this binding uses for the viewModel variable. Any other id is reported as
        // not handled.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            this.setViewModel((OpenPointViewModel) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    public void setViewModel(@Nullable OpenPointViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x40 is in every mask except the one that tests 0x80 alone, so a new model refreshes
            // all values, but the inverse listeners stay as already attached.
            this.mDirtyFlags |= 64L;
        }

        // Observers of this binding hear that BR.model changed; the views change on the next
        // executeBindings.
        this.notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        // Local field ids match the updateRegistration calls in executeBindings: 0 peopleCount, 1
        // waiterCode, 2 showMore, 3 remark, 4 showAutoAddItem, 5 salesmanCode.
        switch (localFieldId) {
            case 0:
                changed = this.onEditFieldOneChanged((ObservableField) object, fieldId);
                break;
            case 1:
                changed = this.onEditFieldFourChanged((ObservableField) object, fieldId);
                break;
            case 2:
                changed = this.onShowMoreChanged((ObservableBoolean) object, fieldId);
                break;
            case 3:
                changed = this.onEditFieldTwoChanged((ObservableField) object, fieldId);
                break;
            case 4:
                changed = this.onShowAutoAddItemChanged((ObservableBoolean) object, fieldId);
                break;
            case 5:
                changed = this.onEditFieldThreeChanged((ObservableField) object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    private boolean onEditFieldOneChanged(ObservableField<String> fieldValue, int fieldId) {
        boolean changed;
        // BR._all means the whole observable value changed. Other property ids are ignored and
        // do not trigger a rebind.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                // Bit 0x01 feeds the 0xc1 mask, which refreshes etPerson only.
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        } else {
            changed = false;
        }

        return changed;
    }

    private boolean onEditFieldFourChanged(ObservableField<String> fieldValue, int fieldId) {
        boolean changed;
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                // Bit 0x02 feeds the 0xc2 mask, which refreshes etServer.
                this.mDirtyFlags |= 2L;
                changed = true;
            }
        } else {
            changed = false;
        }

        return changed;
    }

    private boolean onShowMoreChanged(ObservableBoolean fieldValue, int fieldId) {
        boolean changed;
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                // Bit 0x04 feeds the 0xc4 mask, which refreshes the visibility of
                // layoutDinnerList.
                this.mDirtyFlags |= 4L;
                changed = true;
            }
        } else {
            changed = false;
        }

        return changed;
    }

    private boolean onEditFieldTwoChanged(ObservableField<String> fieldValue, int fieldId) {
        boolean changed;
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                // Bit 0x08 feeds the 0xc8 mask, which refreshes etRemark.
                this.mDirtyFlags |= 8L;
                changed = true;
            }
        } else {
            changed = false;
        }

        return changed;
    }

    private boolean onShowAutoAddItemChanged(ObservableBoolean fieldValue, int fieldId) {
        boolean changed;
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                // Bit 0x10 feeds the 0xd0 mask, which refreshes clShowAddDefItem visibility.
                this.mDirtyFlags |= 16L;
                changed = true;
            }
        } else {
            changed = false;
        }

        return changed;
    }

    private boolean onEditFieldThreeChanged(ObservableField<String> fieldValue, int fieldId) {
        boolean changed;
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                // Bit 0x20 feeds the 0xe0 mask, which refreshes etSale.
                this.mDirtyFlags |= 32L;
                changed = true;
            }
        } else {
            changed = false;
        }

        return changed;
    }

    @Nullable
    public OpenPointViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock, so callbacks that arrive during the pass set bits for
            // a new pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Integer remarkVisibilityValue = null;
        FragmentSinglePointBinding.ClickForwarderE autoAddItemListener = null;
        Integer dinnerTypeVisibilityValue = null;
        FragmentSinglePointBinding.ClickForwarderD continuedBillListener = null;
        String remarkText = null;
        int autoAddItemVisibility = 0;
        Integer memberPriceVisibilityValue = null;
        int dinnerTypeVisibility = 0;
        int memberPriceVisibility = 0;
        OpenPointViewModel model = this.viewModel;
        FragmentSinglePointBinding.ClickForwarderC memberPriceListener = null;
        FragmentSinglePointBinding.ClickForwarderB dinnerTypesListener = null;
        Integer waiterVisibilityValue = null;
        Integer autoAddItemVisibilityValue = null;
        TextWatcher salesmanCodeWatcher = null;
        int waiterVisibility;
        int remarkVisibility;
        String waiterCodeText;
        String salesmanCodeText;
        String peopleCountText;
        int dinnerListVisibility;
        int autoAddDefItemVisibility;
        // 0xff covers every stored bit; when none is set, every value takes its default and each
        // write block below is skipped.
        if ((0xffL & dirtyFlags) != 0L) {
            // 0xc0 means a new model or a full rebind, and only then are the values derived from
            // model methods and the forwarders recomputed.
            if ((0xc0L & dirtyFlags) != 0L) {
                if (model != null) {
                    remarkVisibilityValue = model.remarkVisibility();
                    FragmentSinglePointBinding.ClickForwarderE forwarderE;
                    // The forwarder object is reused across passes, and setValue stores the model
                    // and returns the forwarder itself, since the model is non-null here.
                    if (this.mClickListenerE == null) {
                        forwarderE = new FragmentSinglePointBinding.ClickForwarderE();
                        this.mClickListenerE = forwarderE;
                    } else {
                        forwarderE = this.mClickListenerE;
                    }
                    // For example, with a model present, setValue(model) returns forwarderE, and
                    // that object becomes the click target of ivAddDefitem.
                    autoAddItemListener = forwarderE.setValue(model);
                    dinnerTypeVisibilityValue = model.dinnerTypeVisibility();
                    FragmentSinglePointBinding.ClickForwarderD forwarderD;
                    if (this.mClickListenerD == null) {
                        forwarderD = new FragmentSinglePointBinding.ClickForwarderD();
                        this.mClickListenerD = forwarderD;
                    } else {
                        forwarderD = this.mClickListenerD;
                    }
                    continuedBillListener = forwarderD.setValue(model);
                    memberPriceVisibilityValue = model.memberPriceVisibility();
                    FragmentSinglePointBinding.ClickForwarderC forwarderC;
                    if (this.mClickListenerC == null) {
                        forwarderC = new FragmentSinglePointBinding.ClickForwarderC();
                        this.mClickListenerC = forwarderC;
                    } else {
                        forwarderC = this.mClickListenerC;
                    }
                    memberPriceListener = forwarderC.setValue(model);
                    FragmentSinglePointBinding.ClickForwarderB forwarderB;
                    if (this.mClickListenerB == null) {
                        forwarderB = new FragmentSinglePointBinding.ClickForwarderB();
                        this.mClickListenerB = forwarderB;
                    } else {
                        forwarderB = this.mClickListenerB;
                    }
                    dinnerTypesListener = forwarderB.setValue(model);
                    waiterVisibilityValue = model.waiterVisibility();
                    autoAddItemVisibilityValue = model.autoAddItemVisibility();
                    // The TextWatcher comes straight from the model and is added to etSale below.
                    salesmanCodeWatcher = model.salesmanCodeWatcher();
                }

                // safeUnbox turns a null Integer into 0, which equals View.VISIBLE, so with no
                // model all five values are 0.
                remarkVisibility = ViewDataBinding.safeUnbox(remarkVisibilityValue);
                dinnerTypeVisibility = ViewDataBinding.safeUnbox(dinnerTypeVisibilityValue);
                memberPriceVisibility = ViewDataBinding.safeUnbox(memberPriceVisibilityValue);
                waiterVisibility = ViewDataBinding.safeUnbox(waiterVisibilityValue);
                autoAddItemVisibility = ViewDataBinding.safeUnbox(autoAddItemVisibilityValue);
            } else {
                // These defaults never reach a view, because the writes that use them are guarded
                // by the same 0xc0 mask.
                salesmanCodeWatcher = null;
                waiterVisibility = View.VISIBLE;
                remarkVisibility = View.VISIBLE;
                dinnerTypesListener = null;
                continuedBillListener = null;
                autoAddItemListener = null;
            }

            if ((0xc1L & dirtyFlags) != 0L) {
                ObservableField<String> peopleCount;
                if (model != null) {
                    peopleCount = model.peopleCount;
                } else {
                    peopleCount = null;
                }
                // Slot 0 now follows the current model's peopleCount, so a field from a replaced
                // model no longer reports into onFieldChange.
                this.updateRegistration(0, peopleCount);
                if (peopleCount != null) {
                    peopleCountText = peopleCount.get();
                } else {
                    peopleCountText = null;
                }
            } else {
                peopleCountText = null;
            }

            if ((0xc2L & dirtyFlags) != 0L) {
                ObservableField<String> waiterCode;
                if (model != null) {
                    waiterCode = model.waiterCode;
                } else {
                    waiterCode = null;
                }
                // Slot 1 now follows waiterCode, and onFieldChange routes slot 1 to
                // onEditFieldFourChanged.
                this.updateRegistration(1, waiterCode);
                if (waiterCode != null) {
                    waiterCodeText = waiterCode.get();
                } else {
                    waiterCodeText = null;
                }
            } else {
                waiterCodeText = null;
            }

            if ((0xc4L & dirtyFlags) != 0L) {
                ObservableBoolean showMore;
                if (model != null) {
                    showMore = model.showMore;
                } else {
                    showMore = null;
                }
                // Slot 2 now follows showMore and is routed to onShowMoreChanged.
                this.updateRegistration(2, showMore);
                boolean expanded;
                if (showMore != null) {
                    expanded = showMore.get();
                } else {
                    expanded = false;
                }
                if ((0xc4L & dirtyFlags) != 0L) {
                    if (expanded) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // The list shows only while showMore is true, and a null flag hides it.
                dinnerListVisibility = expanded ? View.VISIBLE : View.GONE;
            } else {
                // This value is only a placeholder, since layoutDinnerList is written under the
                // same 0xc4 mask.
                dinnerListVisibility = View.VISIBLE;
            }

            if ((0xc8L & dirtyFlags) != 0L) {
                ObservableField<String> remark;
                if (model != null) {
                    remark = model.remark;
                } else {
                    remark = null;
                }
                // Slot 3 now follows remark and is routed to onEditFieldTwoChanged.
                this.updateRegistration(3, remark);
                if (remark != null) {
                    remarkText = remark.get();
                } else {
                    remarkText = null;
                }
            } else {
                remarkText = null;
            }

            if ((0xd0L & dirtyFlags) != 0L) {
                ObservableBoolean showAutoAddItem;
                if (model != null) {
                    showAutoAddItem = model.showAutoAddItem;
                } else {
                    showAutoAddItem = null;
                }
                // Slot 4 now follows showAutoAddItem and is routed to onShowAutoAddItemChanged.
                this.updateRegistration(4, showAutoAddItem);
                boolean autoAddItemShown;
                if (showAutoAddItem != null) {
                    autoAddItemShown = showAutoAddItem.get();
                } else {
                    autoAddItemShown = false;
                }
                if ((0xd0L & dirtyFlags) != 0L) {
                    if (autoAddItemShown) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // clShowAddDefItem is shown only while showAutoAddItem is true; a null flag counts as false
                // and hides it.
                autoAddDefItemVisibility = autoAddItemShown ? View.VISIBLE : View.GONE;
            } else {
                // This value is only a placeholder, since clShowAddDefItem is written under the
                // same 0xd0 mask.
                autoAddDefItemVisibility = View.VISIBLE;
            }

            if ((0xe0L & dirtyFlags) != 0L) {
                ObservableField<String> salesmanCode;
                if (model != null) {
                    salesmanCode = model.salesmanCode;
                } else {
                    salesmanCode = null;
                }
                // Slot 5 now follows salesmanCode and is routed to onEditFieldThreeChanged.
                this.updateRegistration(5, salesmanCode);
                if (salesmanCode != null) {
                    salesmanCodeText = salesmanCode.get();
                } else {
                    salesmanCodeText = null;
                }
            } else {
                salesmanCodeText = null;
            }
        } else {
            // Nothing is dirty in the low eight bits, so no write block below runs and these
            // defaults reach no view.
            salesmanCodeWatcher = null;
            waiterVisibility = View.VISIBLE;
            remarkVisibility = View.VISIBLE;
            waiterCodeText = null;
            salesmanCodeText = null;
            dinnerTypesListener = null;
            peopleCountText = null;
            memberPriceVisibility = View.VISIBLE;
            dinnerListVisibility = View.VISIBLE;
            dinnerTypeVisibility = View.VISIBLE;
            autoAddDefItemVisibility = View.VISIBLE;
            continuedBillListener = null;
            autoAddItemListener = null;
        }

        // Each view is written only when its own bit, the model bit or the full bit is set. For
        // example, a remark change (0x08) touches only etRemark.
        if ((0xd0L & dirtyFlags) != 0L) {
            this.clShowAddDefItem.setVisibility(autoAddDefItemVisibility);
        }

        // For example, after setViewModel, dirtyFlags holds 0x40, so this block and every block
        // whose mask includes 0x40 run, refreshing every bound view from the new model.
        if ((0xc0L & dirtyFlags) != 0L) {
            this.clShowContinue.setVisibility(remarkVisibility);
            // clShowContinue takes the value of remarkVisibility() and clShowInner takes the value
            // of waiterVisibility().
            this.clShowInner.setVisibility(waiterVisibility);
            this.etSale.addTextChangedListener(salesmanCodeWatcher);
            // Each of the four click targets gets null instead of a forwarder when there is no
            // model.
            BindingAdapters.setDebouncedClick(this.ivAddDefitem, autoAddItemListener);
            BindingAdapters.setDebouncedClick(this.ivContinue, continuedBillListener);
            BindingAdapters.setDebouncedClick(this.ivInner, memberPriceListener);
            // Both search icons share dinnerTypeVisibility.
            this.ivSearching.setVisibility(dinnerTypeVisibility);
            this.ivSearching2.setVisibility(dinnerTypeVisibility);
            BindingAdapters.setDebouncedClick(this.layoutDinnerList, dinnerTypesListener);
            // rlVipQuery takes autoAddItemVisibility(), not the showAutoAddItem flag, so it
            // changes only with a new model or a full rebind.
            this.rlVipQuery.setVisibility(autoAddItemVisibility);
            // relativeSale takes the value of memberPriceVisibility().
            this.relativeSale.setVisibility(memberPriceVisibility);
        }

        if ((0xc1L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.etPerson, peopleCountText);
        }

        // The inverse listeners are attached only on a full rebind and read the bound model at
        // call time, so a later setViewModel does not need to attach them again.
        if ((0x80L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.etPerson, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.editFieldOneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etRemark, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.editFieldTwoandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etSale, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.editFieldThreeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etServer, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.editFieldFourandroidTextAttrChanged);
        }

        if ((0xc8L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.etRemark, remarkText);
        }

        if ((0xe0L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.etSale, salesmanCodeText);
        }

        if ((0xc2L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.etServer, waiterCodeText);
        }

        if ((0xc4L & dirtyFlags) != 0L) {
            this.layoutDinnerList.setVisibility(dinnerListVisibility);
        }

    }

    @NonNull
    public static FragmentSinglePointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSinglePointBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent, so the caller attaches the root.
        return bind(inflater.inflate(R.layout.fragment_single_point, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSinglePointBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root not tagged for fragment_single_point makes bind throw.
        if (!"layout/fragment_single_point_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new FragmentSinglePointBinding(bindingComponent, view);
        }
    }

    /**
     * Relays a click to the stored model's toggleDinnerTypes and is attached to layoutDinnerList.
     * setValue returns null for a null model, so executeBindings passes null in place of a
     * forwarder with no model.
     */
    public static class ClickForwarderB implements View.OnClickListener {
        private OpenPointViewModel value;

        public ClickForwarderB setValue(OpenPointViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Uses the model stored by the latest setValue, since the forwarder is reused across
            // passes.
            this.value.toggleDinnerTypes(view);
        }
    }

    /**
     * Same pattern, relaying to toggleMemberPrice, and executeBindings attaches it to ivInner.
     */
    public static class ClickForwarderC implements View.OnClickListener {
        private OpenPointViewModel value;

        public ClickForwarderC setValue(OpenPointViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.toggleMemberPrice(view);
        }
    }

    /**
     * Relays to toggleContinuedBill and is attached to ivContinue.
     */
    public static class ClickForwarderD implements View.OnClickListener {
        private OpenPointViewModel value;

        public ClickForwarderD setValue(OpenPointViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.toggleContinuedBill(view);
        }
    }

    /**
     * Relays to toggleAutoAddItem and is attached to ivAddDefitem.
     */
    public static class ClickForwarderE implements View.OnClickListener {
        private OpenPointViewModel value;

        public ClickForwarderE setValue(OpenPointViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.toggleAutoAddItem(view);
        }
    }
}
