/*
 * Holds the views of the fragment_add_temp_clazz layout and two nullable variables, a
 * TempViewModelKt and a TempClazzViewModel. Each setter stores its value, sets its own dirty bit,
 * notifies observers of the variable's id and asks for a rebind. executeBindings later takes those
 * bits and clears them without writing to any view. The factories check the root's layout tag
 * before constructing, and the constructor maps the four tagged views and schedules a first full
 * rebind.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pelribex.cy7.R;

public class FragmentAddTempClazzBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView classRecycler;
    @NonNull
    public final android.widget.LinearLayout moreLayout;
    @NonNull
    public final android.widget.ImageView arrowImage;
    @NonNull
    public final android.support.v7.widget.RecyclerView itemRecycler;
    // variables
    @Nullable
    private cn.com.pelribex.cy7.activity.addorder.temp.TempViewModelKt mTempViewModel;
    @Nullable
    private cn.com.pelribex.cy7.activity.addorder.temp.TempClazzViewModel mViewModel;

    public FragmentAddTempClazzBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing 0 reserves no observed fields, so onFieldChange never has a local field id to
        // handle and always returns false.
        super(bindingComponent, root, 0);
        // With no id map, slot 0 is the root and slots 1 to 4 are the views carrying binding tags.
        // Each stored view's tag is then cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.classRecycler = (android.support.v7.widget.RecyclerView) bindings[1];
        this.classRecycler.setTag(null);
        this.moreLayout = (android.widget.LinearLayout) bindings[2];
        this.moreLayout.setTag(null);
        this.arrowImage = (android.widget.ImageView) bindings[3];
        this.arrowImage.setTag(null);
        this.itemRecycler = (android.support.v7.widget.RecyclerView) bindings[4];
        this.itemRecycler.setTag(null);
        setRootTag(root);
        // Field initializers have run by now, so this replaces the all-ones starting value of
        // mDirtyFlags with 0x4 before the constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bits are 0x1 for tempViewModel set, 0x2 for model set and 0x4 for full rebind.
            // Assignment rather than OR drops any bits already pending.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A value of the wrong class for either id throws ClassCastException from the cast. Any
        // other id returns false and nothing is stored.
        if (cn.com.pelribex.cy7.BR.tempViewModel == variableId) {
            setTempViewModel((cn.com.pelribex.cy7.activity.addorder.temp.TempViewModelKt) variable);
            return true;
        }
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((cn.com.pelribex.cy7.activity.addorder.temp.TempClazzViewModel) variable);
            return true;
        }
        return false;
    }

    public void setTempViewModel(@Nullable cn.com.pelribex.cy7.activity.addorder.temp.TempViewModelKt tempViewModel) {
        this.mTempViewModel = tempViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.tempViewModel);
        super.requestRebind();
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.addorder.temp.TempViewModelKt getTempViewModel() {
        return mTempViewModel;
    }

    public void setViewModel(@Nullable cn.com.pelribex.cy7.activity.addorder.temp.TempClazzViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.addorder.temp.TempClazzViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flags are reset. After any setter or invalidateAll, the rebind leaves every
        // view as it was, and hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentAddTempClazzBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, then goes through bind, so the tag check applies
        // here too.
        return bind(inflater.inflate(R.layout.fragment_add_temp_clazz, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddTempClazzBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the view is not the tagged root of fragment_add_temp_clazz,
        // including when it has no tag at all.
        if (!"layout/fragment_add_temp_clazz_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAddTempClazzBinding(bindingComponent, view);
    }
}
