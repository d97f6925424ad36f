/*
 * Binds a layout to a TempOrderViewModel; the layout has an action bar, two radio groups, a search
 * field, a refresh layout and a swipe list. Only the search field is data-bound. etInput shows the
 * model's searchText, and etInputandroidTextAttrChanged writes what is typed back into it. Dirty
 * bit 0x1 comes from a change to the observed searchText, 0x2 from setViewModel and 0x4 from
 * invalidateAll. executeBindings reads and clears these bits under the lock and acts on the ones
 * that are set.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.temporary.TempOrderViewModel;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class TempOrderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 2 to 16 are looked up by id. Slots 0 and 1, the root and etInput, are found by
        // tag, so only those two have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.rl_actionbar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_new_build, 5);
        sViewsWithIds.put(R.id.rg_group, 6);
        sViewsWithIds.put(R.id.rb_all, 7);
        sViewsWithIds.put(R.id.rb_no_add, 8);
        sViewsWithIds.put(R.id.rb_have_add, 9);
        sViewsWithIds.put(R.id.rg_group1, 10);
        sViewsWithIds.put(R.id.rb_code, 11);
        sViewsWithIds.put(R.id.rb_point, 12);
        sViewsWithIds.put(R.id.rb_remark, 13);
        sViewsWithIds.put(R.id.iv_del, 14);
        sViewsWithIds.put(R.id.smart_refresh, 15);
        sViewsWithIds.put(R.id.rv_list, 16);
    }
    @NonNull
    public final EditText etInput;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivDel;
    @NonNull
    public final RadioButton rbAll;
    @NonNull
    public final RadioButton rbCode;
    @NonNull
    public final RadioButton rbHaveAdd;
    @NonNull
    public final RadioButton rbNoAdd;
    @NonNull
    public final RadioButton rbPoint;
    @NonNull
    public final RadioButton rbRemark;
    @NonNull
    public final RadioGroup rgGroup;
    @NonNull
    public final RadioGroup rgGroup1;
    @NonNull
    public final RelativeLayout rlActionbar;
    @NonNull
    public final SwipeRecyclerView rvList;
    @NonNull
    public final SmartRefreshLayout smartRefresh;
    @NonNull
    public final TextView tvNewBuild;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    private final LinearLayout rootLayout;
    // variables
    private TempOrderViewModel mViewModel;
    // Inverse Binding Event Handlers
    private InverseBindingListener etInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when etInput's text changes and copies the text into the model's searchText. With
        // no model, or a null searchText, the typed text stays only in the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.searchText.get()
            String etInputJavaLangStringRaw = TextViewBindingAdapter.getTextString(etInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.searchText != null
            boolean viewModelSearchTextJavaLangObjectNull = false;
            // viewModel.searchText
            ObservableField<String> viewModelSearchText = null;
            // viewModel
            TempOrderViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // Read through getSearchText, the same getter executeBindings uses, so both
                // directions work on one field.
                viewModelSearchText = viewModel.getSearchText();

                viewModelSearchTextJavaLangObjectNull = (viewModelSearchText) != (null);
                if (viewModelSearchTextJavaLangObjectNull) {
                    // Setting the field notifies its observers. Once executeBindings has
                    // registered the field in slot 0, this binding is among them and marks bit
                    // 0x1.
                    viewModelSearchText.set(etInputJavaLangStringRaw);
                }
            }
        }
    };

    public TempOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, filled with the model's searchText.
        super(bindingComponent, root, 1);
        // 17 is the array size, for slots 0 to 16.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.etInput = (EditText) bindings[1];
        this.etInput.setTag(null);
        this.ivBack = (ImageView) bindings[3];
        this.ivDel = (ImageView) bindings[14];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rbAll = (RadioButton) bindings[7];
        this.rbCode = (RadioButton) bindings[11];
        this.rbHaveAdd = (RadioButton) bindings[9];
        this.rbNoAdd = (RadioButton) bindings[8];
        this.rbPoint = (RadioButton) bindings[12];
        this.rbRemark = (RadioButton) bindings[13];
        this.rgGroup = (RadioGroup) bindings[6];
        this.rgGroup1 = (RadioGroup) bindings[10];
        this.rlActionbar = (RelativeLayout) bindings[2];
        this.rvList = (SwipeRecyclerView) bindings[16];
        this.smartRefresh = (SmartRefreshLayout) bindings[15];
        this.tvNewBuild = (TextView) bindings[5];
        this.tvTitle = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the full-rebind bit and the only one that attaches the text watcher.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((TempOrderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TempOrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes executeBindings fetch searchText from the new model and move the slot
            // 0 registration to it.
            mDirtyFlags |= 0x2L;
        }
        // BR.model is the same variable id that setVariable checks. It notifies observers of this
        // binding about the model change.
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        // Schedules executeBindings, which acts on the bit set above.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // executeBindings registers slot 0 with searchText, so the object here is that
                // field.
                return onTextChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 is searchText. Only BR._all, a change to the whole value, marks it dirty.
     */
    private boolean onTextChanged(ObservableField<String> SearchText, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public TempOrderViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are cleared under the lock, changes made during this pass set new
            // bits for a later pass instead of being lost.
            mDirtyFlags = 0;
        }
        // field values
        String viewModelSearchTextGet = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        TempOrderViewModel viewModel = mViewModel;
        // viewModel.searchText
        ObservableField<String> viewModelSearchText = null;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Mask 0x7 covers every bit, so a model change, a searchText change or a full invalidate
        // each re-read the text. Example: typing sets searchText, bit 0x1 is marked, and this
        // block reads the typed text back.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModelJavaLangObjectNull) {
                // read viewModel.searchText
                viewModelSearchText = viewModel.getSearchText();
            }
            // With no model, null is registered, which drops any earlier field from slot 0.
            updateRegistration(0, viewModelSearchText);


            if (viewModelSearchText != null) {
                // read viewModel.searchText.get()
                viewModelSearchTextGet = viewModelSearchText.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no model or a null searchText, null is passed as the text.
            TextViewBindingAdapter.setText(this.etInput, viewModelSearchTextGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only when bit 0x4 is set, as after the constructor's invalidateAll, so
            // replacing the model does not add another watcher.
            TextViewBindingAdapter.setTextWatcher(this.etInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etInputandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
