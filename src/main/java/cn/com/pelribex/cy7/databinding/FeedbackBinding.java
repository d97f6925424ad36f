/*
 * Binds the feedback screen's layout to a FeedbackViewModel in both directions. contentEdit and
 * contactEdit show the model's content and contact ObservableFields, and text typed into them is
 * written back through two InverseBindingListeners. A long of dirty bits records what changed:
 * setViewModel, the field-change callbacks and invalidateAll set bits and request a rebind.
 * executeBindings takes and clears those bits under the object lock, re-registers observers on the
 * two fields and pushes their text into the views. The submit click handler and the text watchers
 * are attached only when the full-invalidation bit 0x8 is processed. The static inflate methods
 * call bind, which checks the root view's tag before constructing.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.setting.FeedbackViewModel;
import cn.com.pelribex.cy7.utils.BindingAdapters;

public class FeedbackBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to binding slots 4–6; these three views carry no data expressions and are
     * found by id, while slots 0–3 come from view tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
    }
    // views
    @NonNull
    public final android.widget.Button submitButton;
    @NonNull
    public final android.widget.EditText contentEdit;
    @NonNull
    public final android.widget.EditText contactEdit;
    @NonNull
    public final android.widget.ImageView btnBack;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout titleLayout;
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * Wraps this binding as a click listener with source id 1, so submit-button clicks reach
     * _internalCallbackOnClick; it is installed only when bit 0x8 is processed.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // variables
    @Nullable
    private FeedbackViewModel viewModel;
    // listeners
    private InverseBindingListener contentListener = new InverseBindingListener() {
        // Runs when the user edits contentEdit: it reads the current text and stores it into
        // viewModel.content. With no view model, or a null content field, the typed text is
        // dropped. A successful set fires the field's change callback, which marks bit 0x2 and
        // schedules a rebind.
        @Override
        public void onChange() {
            // Inverse of viewModel.content.get()
            //         is viewModel.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(contentEdit);
            // localize variables for thread safety
            // viewModel
            FeedbackViewModel viewModel = FeedbackBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel != null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.content
                ObservableField<java.lang.String> viewModelContent = viewModel.content;
                if (viewModelContent != null) {
                    viewModelContent.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener contactListener = new InverseBindingListener() {
        // Same write-back for contactEdit into viewModel.contact; a successful set reaches
        // onContactChanged and marks bit 0x1.
        @Override
        public void onChange() {
            // Inverse of viewModel.contact.get()
            //         is viewModel.contact.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(contactEdit);
            // localize variables for thread safety
            // viewModel
            FeedbackViewModel viewModel = FeedbackBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel != null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.contact
                ObservableField<java.lang.String> viewModelContact = viewModel.contact;
                if (viewModelContact != null) {
                    viewModelContact.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = -1L;

    public FeedbackBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable fields this binding tracks: local id 0 (contact) and
        // local id 1 (content), the same ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // Seven slots are filled from the inflated tree: 0–3 from tagged views and 4–6 through
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.submitButton = (android.widget.Button) bindings[3];
        // Tagged views have their tag cleared once found. Views found only by id (btnBack,
        // titleLayout, titleText) are left unchanged.
        this.submitButton.setTag(null);
        this.contentEdit = (android.widget.EditText) bindings[1];
        this.contentEdit.setTag(null);
        this.contactEdit = (android.widget.EditText) bindings[2];
        this.contactEdit.setTag(null);
        this.btnBack = (android.widget.ImageView) bindings[5];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleLayout = (android.widget.RelativeLayout) bindings[4];
        this.titleText = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets only bit 0x8 and schedules the first bind; the views show no model data until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the bits rather than OR-ing them. 0x8 alone is enough because it lies inside
        // both the 0xd and 0xe masks, so a full invalidation rereads both text fields and also
        // reattaches the listeners.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that the setters and executeBindings use, so a bit set on
            // another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the id of the viewModel variable and is also passed to notifyPropertyChanged. Any
        // other id returns false to signal it was not handled.
        if (cn.com.pelribex.cy7.BR.viewModel == variableId) {
            // The cast throws ClassCastException if the object is not a FeedbackViewModel; null is
            // accepted and clears the model.
            setViewModel((FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FeedbackViewModel viewModel) {
        // Bit 0x4 lies inside both 0xd and 0xe, so a new model, or null, makes the next bind
        // re-register on both fields and reload both texts. Listeners are not reattached, because
        // 0x4 is outside 0x8.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index passed to updateRegistration: 0 for contact and 1 for
        // content. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onContactChanged((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onContentChanged((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onContentChanged(ObservableField<java.lang.String> viewModelContent, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks the text dirty; ObservableField reports that id when set. Other
            // ids return false and cause no rebind.
            case cn.com.pelribex.cy7.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x1 so that the next bind reloads only the contact text; property ids other than
     * BR._all return false.
     */
    private boolean onContactChanged(ObservableField<java.lang.String> viewModelContact, int fieldId) {
        switch (fieldId) {
            case cn.com.pelribex.cy7.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Nullable
    public FeedbackViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing it under the lock means a change that arrives during
        // binding sets a fresh bit, which the next pass handles rather than losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelContactGet = null;
        java.lang.String viewModelContentGet1 = null;
        // localize variables for thread safety
        // viewModel
        FeedbackViewModel viewModel = this.viewModel;
        // viewModel.content
        ObservableField<java.lang.String> viewModelContent = null;
        // viewModel.contact
        ObservableField<java.lang.String> viewModelContact = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd combines contact 0x1, viewModel 0x4 and invalidate 0x8. Example: a content-only
            // change gives flags 0x2. Since 0x2 & 0xd is 0, contact is skipped; since 0x2 & 0xe is
            // 0x2, content is reloaded.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelContact = viewModel.contact;
                }
                // Called even when the field is null, so after setViewModel(null) the observer on
                // the previously watched contact field is dropped.
                updateRegistration(0, viewModelContact);
                if (viewModelContact != null) {
                    viewModelContactGet = viewModelContact.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelContent = viewModel.content;
                }
                // Same registration step for content under local id 1.
                updateRegistration(1, viewModelContent);
                if (viewModelContent != null) {
                    viewModelContentGet1 = viewModelContent.get();
                }
            }
        }
        // Only the full-invalidation bit attaches the click handler and the two text watchers, so
        // they are set after construction or invalidateAll, not on each model change.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapters.setDebouncedClick(this.submitButton, mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.contentEdit, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, contentListener);
            TextViewBindingAdapter.setTextWatcher(this.contactEdit, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, contactListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // viewModelContentGet1 stays null when there is no model or no content field, so the
            // edit text is then given null.
            TextViewBindingAdapter.setText(this.contentEdit, viewModelContentGet1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.contactEdit, viewModelContactGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        FeedbackViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.submit();
        }
    }
    @NonNull
    public static FeedbackBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FeedbackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent and not attached; the caller places the returned root itself.
        return bind(inflater.inflate(cn.com.pelribex.cy7.R.layout.fragment_setting_feedback, null, false), bindingComponent);
    }
    @NonNull
    public static FeedbackBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, including one with no tag, raises
        // a RuntimeException that names the tag it found.
        if (!"layout/fragment_setting_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FeedbackBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.contact
        flag 1 (0x2L): viewModel.content
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
