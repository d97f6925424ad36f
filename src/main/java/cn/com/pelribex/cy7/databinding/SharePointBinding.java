/*
 * Connects a layout's views to a SharePointViewModel through Android data binding. The constructor
 * finds the views with mapBindings and schedules a first pass, and executeBindings copies model
 * values into the views. Nine observable fields of the model (seven strings and two booleans) are
 * watched under local ids 0 to 8. A change to one sets its bit in mDirtyFlags and leads to a
 * rebind, which rewrites only the views whose masks contain that bit. Six text views write edits
 * back into their model fields through InverseBindingListener objects, and the button plus four
 * other views send clicks to model methods. Every read and write of mDirtyFlags happens under the
 * instance lock, and executeBindings takes and clears the flags in one step.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.open.SharePointViewModel;
import cn.com.pelribex.cy7.utils.BindingAdapters;

/**
 * Implements OnClickListener.Listener so that the one OnClickListener built in the constructor can
 * call back into _internalCallbackOnClick on this instance with its source id.
 */
public class SharePointBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button button;
    @NonNull
    public final ConstraintLayout clTitle;
    @NonNull
    public final EditText etPeople;
    @NonNull
    public final EditText editTextTwo;
    @NonNull
    public final EditText editTextThree;
    @NonNull
    public final EditText editTextFour;
    @NonNull
    public final ImageView imageViewOne;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView imageViewTwo;
    @NonNull
    public final ImageView ivExpand;
    @NonNull
    public final ImageView imageViewFour;
    @NonNull
    public final ImageView imageViewFive;
    @NonNull
    public final ImageView imageViewSix;
    @NonNull
    public final LinearLayoutCompat llPoint;
    @NonNull
    public final ConstraintLayout clFooter;
    @NonNull
    public final RecyclerView rvDinnerType;
    @NonNull
    public final TextView textView24;
    @NonNull
    public final TextView tvDinnerType;
    @NonNull
    public final TextView tvExpand;
    @NonNull
    public final TextView textViewTwo;
    @NonNull
    public final TextView textViewThree;
    @NonNull
    public final TextView textViewFour;
    @NonNull
    private final LinearLayout llFirst;
    @NonNull
    private final ConstraintLayout clFirst;
    @NonNull
    private final ConstraintLayout clSecond;
    @NonNull
    private final LinearLayout llSecond;
    @NonNull
    private final ConstraintLayout clThird;
    /**
     * Built once in the constructor with source id 1 and attached to button only on the
     * full-rebind pass; a click on button ends in _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * These four adapters are created on the first pass that has a model and are reused after
     * that; on later passes only their target model is swapped through setValue.
     */
    private ImageViewOneClickListener mImageViewOneClickListener;
    private ImageViewTwoClickListener mImageViewTwoClickListener;
    private ImageViewFourClickListener mImageViewFourClickListener;
    private TextViewOneClickListener mTextViewOneClickListener;
    /**
     * Read by executeBindings, the inverse listeners and the button callback; while it is null,
     * every model-driven value falls back to null, false or 0.
     */
    @Nullable
    private SharePointViewModel viewModel;
    /**
     * Two-way link for etPeople. A null model or a null peopleQty field drops the edit
     * silently, with no error.
     */
    private InverseBindingListener editTextOneTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.getPeopleQty()
            String text = TextViewBindingAdapter.getTextString(SharePointBinding.this.etPeople);
            // The model is copied to a local, so the null check and the write below use the same
            // object even if setViewModel runs in between.
            SharePointViewModel viewModel = SharePointBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.getPeopleQty();
                if (field != null) {
                    // Setting the field fires its change callback, which reaches onFieldChange
                    // under local id 2, sets bit 0x4 and schedules a rebind that writes the same
                    // text back into etPeople.
                    field.set(text);
                }
            }
        }
    };
    private InverseBindingListener editTextTwoTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.getReserveInfo()
            String text = TextViewBindingAdapter.getTextString(SharePointBinding.this.editTextTwo);
            SharePointViewModel viewModel = SharePointBinding.this.viewModel;
            if (viewModel != null) {
                // reserveInfo is registered under local id 3, so this write comes back as bit 0x8
                // and refreshes editTextTwo.
                ObservableField<String> field = viewModel.getReserveInfo();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    private InverseBindingListener editTextThreeTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.getRemark()
            String text = TextViewBindingAdapter.getTextString(SharePointBinding.this.editTextThree);
            SharePointViewModel viewModel = SharePointBinding.this.viewModel;
            if (viewModel != null) {
                // remark is registered under local id 8, so this write comes back as bit 0x100 and
                // refreshes editTextThree.
                ObservableField<String> field = viewModel.getRemark();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    private InverseBindingListener editTextFourTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.getWaiterCode()
            String text = TextViewBindingAdapter.getTextString(SharePointBinding.this.editTextFour);
            SharePointViewModel viewModel = SharePointBinding.this.viewModel;
            if (viewModel != null) {
                // executeBindings also reads getWaiterCode under local id 1 to fill editTextFour,
                // so this view shows and edits the same field, and the write comes back as bit
                // 0x2.
                ObservableField<String> field = viewModel.getWaiterCode();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    private InverseBindingListener textViewTwoTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.getExtraNote()
            String text = TextViewBindingAdapter.getTextString(SharePointBinding.this.textViewTwo);
            SharePointViewModel viewModel = SharePointBinding.this.viewModel;
            if (viewModel != null) {
                // extraNote is registered under local id 7, so this write comes back as bit 0x80.
                ObservableField<String> field = viewModel.getExtraNote();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    private InverseBindingListener textViewThreeTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.getSalesmanCode()
            String text = TextViewBindingAdapter.getTextString(SharePointBinding.this.textViewThree);
            SharePointViewModel viewModel = SharePointBinding.this.viewModel;
            if (viewModel != null) {
                // salesmanCode is registered under local id 4, so this write comes back as bit
                // 0x10.
                ObservableField<String> field = viewModel.getSalesmanCode();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    // bits 0x1-0x100 mark the observed fields, 0x200 the view model, 0x400 the initial binding
    private long mDirtyFlags = -1L;

    static {
        // Index slots: 0 to 20 and 27 to 33 hold views tagged in the layout, and 21 to 26 hold
        // views found by id. The total of 34 passed to mapBindings must cover the highest index.
        sIncludes = null;
        // Maps a layout id to its slot in the bindings array; mapBindings uses it to place views
        // that carry an id but no binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 21);
        sViewsWithIds.put(R.id.iv_back, 22);
        sViewsWithIds.put(R.id.ll_point, 23);
        sViewsWithIds.put(R.id.textView24, 24);
        sViewsWithIds.put(R.id.tv_dinner_type, 25);
        sViewsWithIds.put(R.id.rv_dinner_type, 26);
    }

    /**
     * These seven views fill slots 27 to 33 and lose their tags in the constructor;
     * executeBindings writes nothing to them, so callers set them up through these public fields.
     */
    @NonNull
    public final android.widget.ImageView ivAddDefitem;
    @NonNull
    public final android.widget.ImageView ivSelectServer;
    @NonNull
    public final android.widget.ImageView ivSelectSale;
    @NonNull
    public final android.widget.EditText etServer;
    @NonNull
    public final android.widget.TextView tvServer;
    @NonNull
    public final android.widget.EditText etSale;
    @NonNull
    public final android.widget.TextView tvSale;
    /**
     * Binds one inflated root; every view slot below must hold the widget type it is cast to.
     */
    public SharePointBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the number of local observable ids (0 to 8) that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 9);
        // mapBindings fills a 34-slot array from the tagged views and from sViewsWithIds; if a
        // slot holds a different widget type, its cast throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds);
        this.button = (Button) bindings[20];
        // The binding tag is cleared once the view is found, which frees the tag for other use;
        // views found only by id, such as clTitle, ivBack and llPoint, are left as they are.
        this.button.setTag(null);
        this.clTitle = (ConstraintLayout) bindings[21];
        this.etPeople = (EditText) bindings[2];
        this.etPeople.setTag(null);
        this.editTextTwo = (EditText) bindings[19];
        this.editTextTwo.setTag(null);
        this.editTextThree = (EditText) bindings[6];
        this.editTextThree.setTag(null);
        this.editTextFour = (EditText) bindings[3];
        this.editTextFour.setTag(null);
        this.imageViewOne = (ImageView) bindings[14];
        this.imageViewOne.setTag(null);
        this.ivBack = (ImageView) bindings[22];
        this.imageViewTwo = (ImageView) bindings[12];
        this.imageViewTwo.setTag(null);
        this.ivExpand = (ImageView) bindings[17];
        this.ivExpand.setTag(null);
        this.imageViewFour = (ImageView) bindings[10];
        this.imageViewFour.setTag(null);
        this.imageViewFive = (ImageView) bindings[5];
        this.imageViewFive.setTag(null);
        this.imageViewSix = (ImageView) bindings[8];
        this.imageViewSix.setTag(null);
        this.llPoint = (LinearLayoutCompat) bindings[23];
        this.llFirst = (LinearLayout) bindings[0];
        this.llFirst.setTag(null);
        this.clFirst = (ConstraintLayout) bindings[11];
        this.clFirst.setTag(null);
        this.clSecond = (ConstraintLayout) bindings[13];
        this.clSecond.setTag(null);
        this.llSecond = (LinearLayout) bindings[18];
        this.llSecond.setTag(null);
        this.clThird = (ConstraintLayout) bindings[9];
        this.clThird.setTag(null);
        this.clFooter = (ConstraintLayout) bindings[15];
        this.clFooter.setTag(null);
        this.rvDinnerType = (RecyclerView) bindings[26];
        this.textView24 = (TextView) bindings[24];
        this.tvDinnerType = (TextView) bindings[25];
        this.tvExpand = (TextView) bindings[16];
        this.tvExpand.setTag(null);
        this.textViewTwo = (TextView) bindings[7];
        this.textViewTwo.setTag(null);
        this.textViewThree = (TextView) bindings[4];
        this.textViewThree.setTag(null);
        this.textViewFour = (TextView) bindings[1];
        this.textViewFour.setTag(null);
        this.ivAddDefitem = (android.widget.ImageView) bindings[27];
        this.ivAddDefitem.setTag(null);
        this.ivSelectServer = (android.widget.ImageView) bindings[28];
        this.ivSelectServer.setTag(null);
        this.ivSelectSale = (android.widget.ImageView) bindings[29];
        this.ivSelectSale.setTag(null);
        this.etServer = (android.widget.EditText) bindings[30];
        this.etServer.setTag(null);
        this.tvServer = (android.widget.TextView) bindings[31];
        this.tvServer.setTag(null);
        this.etSale = (android.widget.EditText) bindings[32];
        this.etSale.setTag(null);
        this.tvSale = (android.widget.TextView) bindings[33];
        this.tvSale.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        // The constructor ends by marking everything dirty, so the first executeBindings pass
        // fills all views and attaches the watchers and click handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them. Every mask tested in
                // executeBindings includes 0x400 (for example 0x601, 0x620 and 0x700), so this one
                // bit reruns every block.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until the first executeBindings pass clears the flags,
        // and again after any field change, setViewModel or invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets generic code set the model by its BR id; if the id matches but the object is not a
     * SharePointViewModel, the cast throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.model (69) is the id this layout's viewModel variable is registered under. Any other
        // id is rejected with a false return.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((SharePointViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Passing null is allowed. The next pass then unregisters all nine fields, sets every text to
     * null, shows clFirst, llSecond and both images, hides clSecond, ivExpand and tvExpand, and
     * hands null to every click setter.
     */
    public void setViewModel(@Nullable SharePointViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x200 is in every model mask from 0x600 to 0x7ff, so the next pass reads every
            // field and getter of the new model again and registers its fields again.
            mDirtyFlags |= 0x200L;
        }
        // Listeners of property BR.model are told of the change before the rebind is scheduled.
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    /**
     * Called by the base class when a registered observable changes. localFieldId is the id given
     * to updateRegistration in executeBindings, and a true return makes the base class schedule a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return updateFieldFlag0((ObservableField<String>) object, fieldId);
            case 1 :
                return updateFieldFlag1((ObservableField<String>) object, fieldId);
            case 2 :
                return updateFieldFlag2((ObservableField<String>) object, fieldId);
            case 3 :
                return updateFieldFlag3((ObservableField<String>) object, fieldId);
            case 4 :
                return updateFieldFlag4((ObservableField<String>) object, fieldId);
            case 5 :
                return updateBoolFlag5((ObservableBoolean) object, fieldId);
            case 6 :
                return updateBoolFlag6((ObservableBoolean) object, fieldId);
            case 7 :
                return updateFieldFlag7((ObservableField<String>) object, fieldId);
            case 8 :
                return updateFieldFlag8((ObservableField<String>) object, fieldId);
        }
        // An id outside 0 to 8 was never registered by this class, so it is ignored.
        return false;
    }
    // BR._all means the whole observable changed
    private boolean updateFieldFlag0(ObservableField<String> object, int fieldId) {
        // Each of these methods sets bit 1 << localFieldId; for example, local id 5 (autoAddItem)
        // sets 0x20. A change reported under a specific property id rather than BR._all is
        // ignored, and no rebind follows.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 1 is the waiterCode field shown in editTextFour.
     */
    private boolean updateFieldFlag1(ObservableField<String> object, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 2 is peopleQty, shown in etPeople.
     */
    private boolean updateFieldFlag2(ObservableField<String> object, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 3 is reserveInfo, shown in editTextTwo.
     */
    private boolean updateFieldFlag3(ObservableField<String> object, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 4 is salesmanCode, shown in textViewThree.
     */
    private boolean updateFieldFlag4(ObservableField<String> object, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 5 is the autoAddItem boolean that drives clSecond.
     */
    private boolean updateBoolFlag5(ObservableBoolean object, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 6 is hasMoreDinnerTypes, which drives ivExpand and tvExpand.
     */
    private boolean updateBoolFlag6(ObservableBoolean object, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 7 is extraNote, shown in textViewTwo.
     */
    private boolean updateFieldFlag7(ObservableField<String> object, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 8 is remark, shown in editTextThree.
     */
    private boolean updateFieldFlag8(ObservableField<String> object, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public SharePointViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are read and zeroed under the lock, a change that lands during
            // this pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null, 0 or false. A block that is skipped, or that finds a null model,
        // leaves these defaults, and only views whose mask matched are written below.
        Integer firstLayoutVisibilityBoxed = null;
        String tableTitle = null;
        ImageViewOneClickListener imageViewOneClick = null;
        Integer imageVisibilityBoxed = null;
        ImageViewTwoClickListener imageViewTwoClick = null;
        String reserveInfo = null;
        int secondLayoutVisibility = 0;
        String remark = null;
        String peopleQty = null;
        int imageVisibility = 0;
        SharePointViewModel viewModel = this.viewModel;
        ImageViewFourClickListener imageViewFourClick = null;
        TextViewOneClickListener textViewOneClick = null;
        int thirdLayoutVisibility = 0;
        Integer secondLayoutVisibilityBoxed = null;
        int footerVisibility = 0;
        int firstLayoutVisibility = 0;
        String extraNote = null;
        int moreDinnerTypesVisibility = 0;
        String accountName = null;
        String salesmanCode = null;
        int autoAddItemVisibility = 0;

        // 0x7ff covers bits 0x1 to 0x400, so if none of them is set there is nothing to read.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // Values from plain getters are not observed. They are read again only when the model
            // is replaced (0x200) or on invalidateAll (0x400), not when they change inside the
            // model.
            if ((dirtyFlags & 0x600L) != 0) {
                if (viewModel != null) {
                    firstLayoutVisibilityBoxed = viewModel.getMemberPriceVisibility();
                    // Each adapter is created on first use and reused after that; setValue points
                    // it at the current model and returns it.
                    imageViewOneClick = (((mImageViewOneClickListener == null) ? (mImageViewOneClickListener = new ImageViewOneClickListener()) : mImageViewOneClickListener).setValue(viewModel));
                    imageVisibilityBoxed = viewModel.getContinuedBillVisibility();
                    imageViewTwoClick = (((mImageViewTwoClickListener == null) ? (mImageViewTwoClickListener = new ImageViewTwoClickListener()) : mImageViewTwoClickListener).setValue(viewModel));
                    imageViewFourClick = (((mImageViewFourClickListener == null) ? (mImageViewFourClickListener = new ImageViewFourClickListener()) : mImageViewFourClickListener).setValue(viewModel));
                    textViewOneClick = (((mTextViewOneClickListener == null) ? (mTextViewOneClickListener = new TextViewOneClickListener()) : mTextViewOneClickListener).setValue(viewModel));
                    thirdLayoutVisibility = viewModel.getSeatInfoVisibility();
                    secondLayoutVisibilityBoxed = viewModel.getAutoAddVisibility();
                    footerVisibility = viewModel.getDinnerTypeVisibility();
                }
                // safeUnbox turns a null Integer into 0, which equals View.VISIBLE. With a null
                // model the getters are never called, so clFirst, llSecond, imageViewFive and
                // imageViewSix end up visible.
                firstLayoutVisibility = safeUnbox(firstLayoutVisibilityBoxed);
                imageVisibility = safeUnbox(imageVisibilityBoxed);
                secondLayoutVisibility = safeUnbox(secondLayoutVisibilityBoxed);
            }
            // Mask 0x601 is the field bit 0x1 plus the model and full-rebind bits; the blocks that
            // follow use the same pattern with bits 0x2 to 0x100.
            if ((dirtyFlags & 0x601L) != 0) {
                ObservableField<String> tableTitleField = null;
                if (viewModel != null) {
                    tableTitleField = viewModel.getTableTitle();
                }
                // Binds local id 0 to the current field and drops any earlier field under that id.
                // With null it only unregisters, so a replaced model's field stops causing
                // rebinds.
                updateRegistration(0, tableTitleField);
                if (tableTitleField != null) {
                    tableTitle = tableTitleField.get();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                ObservableField<String> accountNameField = null;
                if (viewModel != null) {
                    // Under local id 1 the binding watches getWaiterCode; its value is kept as
                    // accountName and shown in editTextFour.
                    accountNameField = viewModel.getWaiterCode();
                }
                updateRegistration(1, accountNameField);
                if (accountNameField != null) {
                    accountName = accountNameField.get();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                ObservableField<String> peopleQtyField = null;
                if (viewModel != null) {
                    peopleQtyField = viewModel.getPeopleQty();
                }
                updateRegistration(2, peopleQtyField);
                if (peopleQtyField != null) {
                    peopleQty = peopleQtyField.get();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                ObservableField<String> reserveInfoField = null;
                if (viewModel != null) {
                    reserveInfoField = viewModel.getReserveInfo();
                }
                updateRegistration(3, reserveInfoField);
                if (reserveInfoField != null) {
                    reserveInfo = reserveInfoField.get();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                ObservableField<String> salesmanCodeField = null;
                if (viewModel != null) {
                    salesmanCodeField = viewModel.getSalesmanCode();
                }
                updateRegistration(4, salesmanCodeField);
                if (salesmanCodeField != null) {
                    salesmanCode = salesmanCodeField.get();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                ObservableBoolean autoAddItemField = null;
                if (viewModel != null) {
                    autoAddItemField = viewModel.getAutoAddItem();
                }
                // With the field registered, a later set on autoAddItem arrives at updateBoolFlag5
                // and sets 0x20.
                updateRegistration(5, autoAddItemField);
                boolean autoAddItem = false;
                if (autoAddItemField != null) {
                    autoAddItem = autoAddItemField.get();
                }
                // Bits 0x800 and 0x1000 lie above every mask tested in this method and exist only
                // in the local copy; they never reach mDirtyFlags.
                if ((dirtyFlags & 0x620L) != 0) {
                    if (autoAddItem) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // For example, autoAddItem true gives View.VISIBLE for clSecond, while false or a
                // null field gives View.GONE.
                autoAddItemVisibility = ((autoAddItem) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x640L) != 0) {
                ObservableBoolean moreDinnerTypesField = null;
                if (viewModel != null) {
                    moreDinnerTypesField = viewModel.getHasMoreDinnerTypes();
                }
                updateRegistration(6, moreDinnerTypesField);
                boolean moreDinnerTypes = false;
                if (moreDinnerTypesField != null) {
                    moreDinnerTypes = moreDinnerTypesField.get();
                }
                if ((dirtyFlags & 0x640L) != 0) {
                    if (moreDinnerTypes) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // For example, true shows ivExpand and tvExpand, while false or a null field hides
                // both with View.GONE.
                moreDinnerTypesVisibility = ((moreDinnerTypes) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x680L) != 0) {
                ObservableField<String> extraNoteField = null;
                if (viewModel != null) {
                    extraNoteField = viewModel.getExtraNote();
                }
                updateRegistration(7, extraNoteField);
                if (extraNoteField != null) {
                    extraNote = extraNoteField.get();
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                ObservableField<String> remarkField = null;
                if (viewModel != null) {
                    remarkField = viewModel.getRemark();
                }
                updateRegistration(8, remarkField);
                if (remarkField != null) {
                    remark = remarkField.get();
                }
            }
        }
        // The watchers and the button listener are fixed objects, so they are attached only on the
        // full rebind and not on every model change.
        if ((dirtyFlags & 0x400L) != 0) {
            BindingAdapters.setDebouncedClick(this.button, this.clickListener);
            // The last argument of each watcher is the inverse listener that writes edits back to
            // the model; the three null callbacks add no other handling.
            TextViewBindingAdapter.setTextWatcher(this.etPeople, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, editTextOneTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editTextTwo, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, editTextTwoTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editTextThree, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, editTextThreeTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editTextFour, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, editTextFourTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.textViewTwo, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, textViewTwoTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.textViewThree, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, textViewThreeTextAttrChanged);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // setText is called only when this field's bit is set, and it leaves the view alone
            // when the content already matches, so an edit echoed back through the model does not
            // replace the text again.
            TextViewBindingAdapter.setText(this.etPeople, peopleQty);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(this.editTextTwo, reserveInfo);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            TextViewBindingAdapter.setText(this.editTextThree, remark);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // editTextFour shows the waiterCode value, which was read into accountName under local
            // id 1.
            TextViewBindingAdapter.setText(this.editTextFour, accountName);
        }
        // ivExpand and tvExpand follow moreDinnerTypes, while imageViewFive and
        // imageViewSix share imageVisibility.
        if ((dirtyFlags & 0x600L) != 0) {
            // With a null model these listeners are null, and that null is passed to
            // setDebouncedClick as is.
            BindingAdapters.setDebouncedClick(this.imageViewOne, imageViewOneClick);
            BindingAdapters.setDebouncedClick(this.imageViewTwo, imageViewTwoClick);
            BindingAdapters.setDebouncedClick(this.imageViewFour, imageViewFourClick);
            this.imageViewFive.setVisibility(imageVisibility);
            this.imageViewSix.setVisibility(imageVisibility);
            this.clFirst.setVisibility(firstLayoutVisibility);
            // llSecond follows the model's getAutoAddVisibility, while clSecond below follows the
            // observed autoAddItem flag; the two are set on separate bits.
            this.llSecond.setVisibility(secondLayoutVisibility);
            this.clThird.setVisibility(thirdLayoutVisibility);
            this.clFooter.setVisibility(footerVisibility);
            // tvExpand gets its click from the model block, but its visibility comes from the
            // moreDinnerTypes block.
            BindingAdapters.setDebouncedClick(this.tvExpand, textViewOneClick);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            this.ivExpand.setVisibility(moreDinnerTypesVisibility);
            this.tvExpand.setVisibility(moreDinnerTypesVisibility);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // Bit 0x20 alone (or a model change) updates clSecond without touching the other
            // layouts.
            this.clSecond.setVisibility(autoAddItemVisibility);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.setText(this.textViewTwo, extraNote);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            TextViewBindingAdapter.setText(this.textViewThree, salesmanCode);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // textViewFour shows tableTitle, the field watched under local id 0.
            TextViewBindingAdapter.setText(this.textViewFour, tableTitle);
        }
    }

    /**
     * Handles the button through source id 1. sourceId is not checked, so any id reaches
     * submitSharePoint.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        SharePointViewModel viewModel = this.viewModel;
        // With no model set, the click is dropped.
        if (viewModel != null) {
            viewModel.submitSharePoint();
        }
    }

    /**
     * Holds one model and sends a click to its toggleSwitchState. setValue returns null for a null
     * model, so executeBindings passes null rather than a listener with no target.
     */
    public static class TextViewOneClickListener implements View.OnClickListener {
        private SharePointViewModel value;
        public TextViewOneClickListener setValue(SharePointViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is non-null here whenever this object was attached through executeBindings,
            // because setValue hands out this only for a non-null model.
            this.value.toggleSwitchState(arg0);
        }
    }
    /**
     * Same adapter pattern, routing to toggleAutoAddItem.
     */
    public static class ImageViewFourClickListener implements View.OnClickListener {
        private SharePointViewModel value;
        public ImageViewFourClickListener setValue(SharePointViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.toggleAutoAddItem(arg0);
        }
    }
    /**
     * Same adapter pattern, routing to toggleContinuedBill.
     */
    public static class ImageViewTwoClickListener implements View.OnClickListener {
        private SharePointViewModel value;
        public ImageViewTwoClickListener setValue(SharePointViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.toggleContinuedBill(arg0);
        }
    }
    /**
     * Same adapter pattern, routing to toggleMemberPrice.
     */
    public static class ImageViewOneClickListener implements View.OnClickListener {
        private SharePointViewModel value;
        public ImageViewOneClickListener setValue(SharePointViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.toggleMemberPrice(arg0);
        }
    }
}
