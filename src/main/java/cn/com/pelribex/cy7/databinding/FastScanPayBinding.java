/*
 * Shows a pay description and a QR code bitmap from the view model. It reads two ObservableFields
 * straight from the model's payDescribe and qrCodeBitmap fields and writes them one-way into a
 * text view and an image view. Field changes and setViewModel set dirty bits and request a rebind.
 * executeBindings snapshots the mask, refreshes only the field whose group mask is hit and updates
 * the matching view. No text flows back to the view model, and the buttons, title, back image and
 * need text are exposed for other code to wire up.
 */
package cn.com.pelribex.cy7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.cy7.R;

@SuppressWarnings("unchecked")
public class FastScanPayBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 8 are reached by id; the root, QR image and message text (slots 0 to 2) are
        // found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.btn_check, 6);
        sViewsWithIds.put(R.id.btn_force, 7);
        sViewsWithIds.put(R.id.tv_need, 8);
    }
    // views
    @NonNull
    public final android.widget.TextView checkButton;
    @NonNull
    public final android.widget.TextView forceButton;
    @NonNull
    public final android.support.constraint.ConstraintLayout constraintLayout;
    @NonNull
    public final android.widget.ImageView qrImage;
    @NonNull
    public final android.widget.ImageView backImage;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvNeed;
    @NonNull
    public final android.widget.TextView messageText;
    @NonNull
    public final android.widget.TextView titleText;
    // variables
    @Nullable
    private cn.com.pelribex.cy7.activity.addorder.quickxjd.scan.FastScanPayViewModel viewModel;

    public FastScanPayBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 for the pay description and 1 for the QR bitmap.
        super(bindingComponent, root, 2);
        // Nine slots: 0 is the root, 1 the QR image, 2 the message text, and 3 to 8 come from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.checkButton = (android.widget.TextView) bindings[6];
        this.forceButton = (android.widget.TextView) bindings[7];
        this.constraintLayout = (android.support.constraint.ConstraintLayout) bindings[3];
        this.qrImage = (android.widget.ImageView) bindings[1];
        this.qrImage.setTag(null);
        this.backImage = (android.widget.ImageView) bindings[5];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvNeed = (android.widget.TextView) bindings[8];
        this.messageText = (android.widget.TextView) bindings[2];
        this.messageText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Schedules the first pass, which fills both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both group masks 0xd and 0xe, so it alone refreshes everything.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            // Other non-null types under BR.model fail this cast.
            setViewModel((cn.com.pelribex.cy7.activity.addorder.quickxjd.scan.FastScanPayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.com.pelribex.cy7.activity.addorder.quickxjd.scan.FastScanPayViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 belongs to both group masks, so a new model makes the next pass re-read both
            // fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls in executeBindings; other slots return false
        // and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPayText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelQrCodeBitmap((android.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPayText(android.databinding.ObservableField<java.lang.String> ViewModelPayText, int fieldId) {
        // Only BR._all marks the pay text as dirty.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQrCodeBitmap(android.databinding.ObservableField<android.graphics.Bitmap> ViewModelQrCodeBitmap, int fieldId) {
        // Only BR._all marks the QR bitmap as dirty.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.addorder.quickxjd.scan.FastScanPayViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; changes made during the pass set new bits for
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String viewModelPayTextGet = null;
        cn.com.pelribex.cy7.activity.addorder.quickxjd.scan.FastScanPayViewModel viewModel = this.viewModel;
        android.graphics.Bitmap viewModelQrCodeBitmapGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelPayText = null;
        android.databinding.ObservableField<android.graphics.Bitmap> viewModelQrCodeBitmap = null;

        // 0xf is any bit; the inner blocks then check their own groups.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd is payText (0x1), viewModel (0x4) and invalidateAll (0x8). A bitmap change
                // (0x2) gives 0x2 & 0xd = 0, so the text is left alone.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.payText
                            viewModelPayText = viewModel.payDescribe;
                        }
                        // Moves slot 0's listener to the current observable, or removes it when
                        // the model or field is null.
                        updateRegistration(0, viewModelPayText);
                        if (viewModelPayText != null) {
                            // read viewModel.payText.get()
                            viewModelPayTextGet = viewModelPayText.get();
                        }
                }
                // 0xe is qrCodeBitmap (0x2) plus viewModel and invalidateAll.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.qrCodeBitmap
                            viewModelQrCodeBitmap = viewModel.qrCodeBitmap;
                        }
                        // Same re-registration for slot 1, so set calls on a replaced bitmap field
                        // stop triggering rebinds.
                        updateRegistration(1, viewModelQrCodeBitmap);
                        if (viewModelQrCodeBitmap != null) {
                            // read viewModel.qrCodeBitmap.get()
                            viewModelQrCodeBitmapGet = viewModelQrCodeBitmap.get();
                        }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null bitmap is passed on whenever the model, field or value is missing.
            this.qrImage.setImageBitmap(viewModelQrCodeBitmapGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Null text likewise reaches the message view when the description is missing.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, viewModelPayTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.payText
        flag 1 (0x2L): viewModel.qrCodeBitmap
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
