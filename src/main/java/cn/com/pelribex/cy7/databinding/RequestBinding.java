/*
 * Binds the request screen's ten views (a title bar, a RadioGroup with two RadioButtons, a content
 * FrameLayout and submitText) to fields, and connects a click on submitText to the
 * RequestViewModel. The constructor maps views through viewIdIndex, creates submitClickListener
 * with source id 1 and calls invalidateAll, whose first pass attaches the listener. A click
 * reaches _internalCallbackOnClick, which calls checkTempMethod on whatever view model is set at
 * that moment. dirtyFlags uses 0x1 for a new view model and 0x2 for a full rebind, and every
 * access is synchronized on this.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.request.RequestViewModel;
import cn.com.pelribex.cy7.utils.BindingAdapters;

@SuppressWarnings("unchecked")
public class RequestBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static ViewDataBinding.IncludedLayouts includedLayouts =
    null;
    /**
     * Slots 2–9 come from ids. Slot 0 is the root and slot 1 is submitText, found by its binding
     * tag, so mapBindings uses 10 slots.
     */
    private static SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.linearLayout, 2);
        viewIdIndex.put(R.id.iv_back, 3);
        viewIdIndex.put(R.id.tv_back, 4);
        viewIdIndex.put(R.id.rg_group, 5);
        viewIdIndex.put(R.id.rb_make, 6);
        viewIdIndex.put(R.id.rb_serve, 7);
        viewIdIndex.put(R.id.tv_title_single, 8);
        viewIdIndex.put(R.id.fl_content, 9);
    }
    @NonNull public final FrameLayout contentFrame;
    @NonNull public final ImageView backIcon;
    @NonNull public final ConstraintLayout contentLayout;
    @NonNull private final LinearLayout rootLayout;
    @NonNull public final RadioButton rbMake;
    @NonNull public final RadioButton serveRadio;
    @NonNull public final RadioGroup rgGroup;
    @NonNull public final TextView backText;
    @NonNull public final TextView submitText;
    /**
     * Sends clicks to _internalCallbackOnClick with source id 1 through the Listener interface
     * this class implements.
     */
    @Nullable private final android.view.View.OnClickListener submitClickListener;
    @NonNull public final TextView tvTitleSingle;
    private long dirtyFlags = -1L;
    @Nullable
    private RequestViewModel viewModel;

    public RequestBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewIdIndex);
        this.contentFrame = (FrameLayout) bindings[9];
        this.backIcon = (ImageView) bindings[3];
        this.contentLayout = (ConstraintLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rbMake = (RadioButton) bindings[6];
        this.serveRadio = (RadioButton) bindings[7];
        this.rgGroup = (RadioGroup) bindings[5];
        this.backText = (TextView) bindings[4];
        this.submitText = (TextView) bindings[1];
        // Clears submitText's binding tag once it is mapped, as with the root.
        this.submitText.setTag(null);
        this.tvTitleSingle = (TextView) bindings[8];
        setRootTag(root);
        // listeners
        this.submitClickListener = new OnClickListener(this, 1);
        // Must follow the listener assignment, since the pass it schedules binds that listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only BR.model; any other id returns false. A value of the wrong type for that id
        // throws ClassCastException from the cast.
        boolean variableSet = true;
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((RequestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable RequestViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Records only 0x1. executeBindings checks 0x2 alone, so no view is rebound when the
            // view model changes, while clicks still reach it because the callback reads the field
            // when fired.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Nullable
    public RequestViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RequestViewModel viewModel = this.viewModel;
        // On a full rebind, such as the first pass after construction, attaches
        // submitClickListener through BindingAdapters.setDebouncedClick. A lone 0x1 gives 0x1 &
        // 0x2 = 0 and skips this step.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setDebouncedClick(this.submitText, this.submitClickListener);

        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        RequestViewModel viewModel = this.viewModel;



        // sourceId is ignored, since 1 is the only listener id. With no view model set, the click
        // is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.checkTempMethod();
        }
    }
}
