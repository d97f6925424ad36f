/*
 * Wires the submit text of the bulk request screen to RequestBulkViewModel.checkClearTip through a
 * generated click callback, and exposes the other views as fields. The click listener is made once
 * in the constructor and attached on a full rebind (bit 0x2). Setting a model sets only bit 0x1,
 * which no mask tests, because the callback looks up the current model when the click happens.
 * With no model set, a click does nothing.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.request.bulkoperation.RequestBulkViewModel;
import cn.com.pelribex.cy7.utils.BindingAdapters;

@SuppressWarnings("unchecked")
public class ActivityRequestBulkBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static ViewDataBinding.IncludedLayouts includedLayouts =
    null;
    private static SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        // These six views have no binding tag and are found by id into slots 2 to 7. Only the root
        // and submitText, tagged at 0 and 1, have their tags cleared.
        viewIdIndex.put(R.id.linearLayout, 2);
        viewIdIndex.put(R.id.iv_back, 3);
        viewIdIndex.put(R.id.rg_group, 4);
        viewIdIndex.put(R.id.rb_make, 5);
        viewIdIndex.put(R.id.rb_serve, 6);
        viewIdIndex.put(R.id.fl_content, 7);
    }
    @NonNull public final FrameLayout contentFrame;
    @NonNull public final ImageView backIcon;
    @NonNull public final LinearLayout contentLayout;
    @NonNull private final LinearLayout rootLayout;
    @NonNull public final RadioButton rbMake;
    @NonNull public final RadioButton serveRadio;
    @NonNull public final RadioGroup typeRadioGroup;
    @NonNull public final TextView submitText;
    /**
     * Created once with source id 1; it forwards each click to _internalCallbackOnClick on this
     * binding.
     */
    @Nullable private final android.view.View.OnClickListener submitClickListener;
    private long dirtyFlags = -1L;
    @Nullable
    private RequestBulkViewModel viewModel;

    public ActivityRequestBulkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable fields, so onFieldChange has nothing to react to and always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewIdIndex);
        this.contentFrame = (FrameLayout) bindings[7];
        this.backIcon = (ImageView) bindings[3];
        this.contentLayout = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rbMake = (RadioButton) bindings[5];
        this.serveRadio = (RadioButton) bindings[6];
        this.typeRadioGroup = (RadioGroup) bindings[4];
        this.submitText = (TextView) bindings[1];
        this.submitText.setTag(null);
        setRootTag(root);
        // listeners
        this.submitClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so only invalidateAll leads to
                // attaching the click listener.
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
        boolean variableSet = true;
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setViewModel((RequestBulkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable RequestBulkViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // No redraw depends on bit 0x1; the new model is used from the next click on, because
            // the callback reads this.viewModel at that point.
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
    public RequestBulkViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RequestBulkViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x2L) != 0) {
            // The same submitClickListener instance is handed to the project's setDebouncedClick
            // adapter on every full rebind.
            BindingAdapters.setDebouncedClick(this.submitText, this.submitClickListener);

        }
    }

    /**
     * sourceId is not checked, since 1 is the only id this binding creates.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        RequestBulkViewModel viewModel = this.viewModel;



        // A click before any model is set, or after the model is set to null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.checkClearTip();
        }
    }
}
