/*
 * Binds the fragment_request_server layout, exposing rvServe and keeping a private CheckBox driven
 * by a RequestViewModel. A caller sets the model through setViewModel or through setVariable with
 * BR.model; both mark bit 0x1 and request a rebind. executeBindings then copies the model's
 * tempChecked value into the box and routes the box's clicks to toggleTempChecked. onFieldChange
 * ignores every change, so the box is refreshed from tempChecked only on a rebind such as another
 * setViewModel or invalidateAll.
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

public class FragmentRequestServerBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView rvServe;
    @NonNull
    private final android.widget.CheckBox mboundView2;
    // variables
    @Nullable
    private cn.com.pelribex.cy7.activity.addorder.request.RequestViewModel mViewModel;

    public FragmentRequestServerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, rvServe at 1 and the check box at 2, matching the casts
        // below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rvServe = (android.support.v7.widget.RecyclerView) bindings[1];
        this.rvServe.setTag(null);
        // The box stays private because only executeBindings drives it.
        this.mboundView2 = (android.widget.CheckBox) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full rebind and is a separate bit from the 0x1 set by setViewModel;
            // either makes hasPendingBindings return true.
            mDirtyFlags = 0x2L;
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
        // Only BR.model is accepted; an object of another type under that id fails on the cast
        // with a ClassCastException.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((cn.com.pelribex.cy7.activity.addorder.request.RequestViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable cn.com.pelribex.cy7.activity.addorder.request.RequestViewModel viewModel) {
        // A null model is allowed; the next pass then returns early and leaves the box as it was.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered on this binding for BR.model hear of the new model before the
        // rebind runs.
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.addorder.request.RequestViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The field is read once into a local so the rest of the pass works on a single model.
        final cn.com.pelribex.cy7.activity.addorder.request.RequestViewModel viewModel = mViewModel;
        // With no model neither the checked state nor the click listener is set, so a box shown
        // before any model is set is not wired.
        if (viewModel == null) return;
        // the box shows and toggles viewModel.tempChecked: the serve way goes to every dish of the order
        this.mboundView2.setChecked(Boolean.TRUE.equals(viewModel.getTempChecked().get()));
        // Each pass installs a new listener that replaces the old one, so clicks always reach the
        // model current at that pass.
        this.mboundView2.setOnClickListener(viewModel::toggleTempChecked);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentRequestServerBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_request_server, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRequestServerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check guards the fixed slot order the constructor's casts rely on.
        if (!"layout/fragment_request_server_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRequestServerBinding(bindingComponent, view);
    }
}
