/*
 * Shows three observable string fields of a RecommendViewModel: qrCode is loaded as an image into
 * imageView, shopName goes into nameText and deviceId into descriptionText. Each field has its own
 * dirty bit (0x1, 0x2 and 0x4 for local ids 0, 1 and 2), with 0x8 for a new model and 0x10 for
 * invalidateAll. executeBindings first reads the values the set bits need, then writes only those
 * views, so a change to one field redraws one view. The back icon and the title view are found by
 * id and get no bound value.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.recommend.RecommendViewModel;
import cn.com.pelribex.cy7.utils.BindingAdapters;

/**
 * The Object passed to onFieldChange is cast unchecked to ObservableField<String>, hence the
 * suppression.
 */
@SuppressWarnings("unchecked")
public class ActivityRecommendBinding extends ViewDataBinding {
    private static ViewDataBinding.IncludedLayouts includedLayouts =
    null;
    private static SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        // iv_back and tv_title have no binding tag, so they are found by id and placed in slots 4
        // and 5, and their tags are left as they were.
        viewIdIndex.put(R.id.iv_back, 4);
        viewIdIndex.put(R.id.tv_title, 5);
    }
    @NonNull public final ImageView imageView;
    @NonNull public final ImageView backIcon;
    @NonNull private final LinearLayout rootLayout;
    @NonNull private final TextView nameText;
    @NonNull public final TextView descriptionText;
    @NonNull public final TextView titleText;
    private long dirtyFlags = -1L;
    @Nullable
    private RecommendViewModel viewModel;

    public ActivityRecommendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tracked observable fields: local ids 0 qrCode, 1 deviceId and 2 shopName, matching
        // the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIdIndex);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.backIcon = (ImageView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.descriptionText = (TextView) bindings[3];
        this.descriptionText.setTag(null);
        this.titleText = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is in all three masks (0x19, 0x1a, 0x1c), so a full rebind reloads
                // the image and both texts.
                dirtyFlags = 0x10L;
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
            setViewModel((RecommendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable RecommendViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x8 is also in all three masks, so a new model re-reads every field and moves all
            // three registrations onto its fields.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id picks the handler, and each handler sets one bit only when fieldId is
        // BR._all. Ids outside 0 to 2 return false.
        switch (localFieldId) {
            case 0 :
                return onImageChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onDescriptionChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onNameChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Handles local id 0, the qrCode field; its bit 0x1 matches only mask 0x19, so only the image
     * is reloaded.
     */
    private boolean onImageChanged(ObservableField<String> viewModelQrCode, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local id 1, the deviceId field; bit 0x2 matches only mask 0x1a, so only
     * descriptionText is redrawn.
     */
    private boolean onDescriptionChanged(ObservableField<String> viewModelDeviceId, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local id 2, the shopName field. Example: shopName.set(...) notifies BR._all and bit
     * 0x4 is set, so the next pass reads shopName and writes nameText alone.
     */
    private boolean onNameChanged(ObservableField<String> viewModelShopName, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public RecommendViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelQrCodeGet = null;
        java.lang.String viewModelShopNameGet = null;
        java.lang.String viewModelDeviceIdGet = null;
        cn.com.pelribex.cy7.activity.recommend.RecommendViewModel viewModel = this.viewModel;
        android.databinding.ObservableField<java.lang.String> viewModelDeviceId = null;
        android.databinding.ObservableField<java.lang.String> viewModelQrCode = null;
        android.databinding.ObservableField<java.lang.String> viewModelShopName = null;

        // 0x1f is the union of all five bits, so the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    // read viewModel.qrCode
                    viewModelQrCode = viewModel != null ? viewModel.getQrCode() : null;
                    // With a null model this registers null, which drops the listener on the
                    // previous qrCode field; the value stays null, and the image adapter receives
                    // null.
                    updateRegistration(0, viewModelQrCode);


                    if (viewModelQrCode != null) {
                        // read viewModel.qrCode.get()
                        viewModelQrCodeGet = viewModelQrCode.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read viewModel.deviceId
                    viewModelDeviceId = viewModel != null ? viewModel.getDeviceId() : null;
                    updateRegistration(1, viewModelDeviceId);


                    if (viewModelDeviceId != null) {
                        // read viewModel.deviceId.get()
                        viewModelDeviceIdGet = viewModelDeviceId.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read viewModel.shopName
                    viewModelShopName = viewModel != null ? viewModel.getShopName() : null;
                    updateRegistration(2, viewModelShopName);


                    if (viewModelShopName != null) {
                        // read viewModel.shopName.get()
                        viewModelShopNameGet = viewModelShopName.get();
                    }
            }
        }
        // Writes come after all reads, each gated by the same mask as its read, so a view is
        // written only when its value was just fetched.
        if ((dirtyFlags & 0x19L) != 0) {

            // The qrCode string is passed to the project's loadImageUrl adapter as the image URL.
            BindingAdapters.loadImageUrl(this.imageView, viewModelQrCodeGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.nameText, viewModelShopNameGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.descriptionText, viewModelDeviceIdGet);
        }
    }
}
