/*
 * Two-way binds a login layout to a LoginViewModel. Setting the model, or a change in any of its
 * five observed fields, sets a bit in dirtyFlags and schedules a rebind. executeBindings then
 * re-reads only the fields whose own bit, or the model or invalidate bit, is set, and pushes them
 * into etAccount, etPassword, groupInfo, ivClose and tvTip. In the other direction, text watchers
 * installed on a full pass copy what the user types back into the model's username and password
 * fields. The bits are 0x1 posLabelVisibility, 0x2 posLabel, 0x4 iconRes, 0x8 username, 0x10
 * password, 0x20 model and 0x40 full invalidation.
 */
package cn.com.pelribex.cy7.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.cy7.R;

@SuppressWarnings("unchecked")
public class LoginBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Only the seven views without a binding expression are found by ID, at slots 6 to 12; slots 0
     * to 5 are located by binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    @NonNull
    public final android.widget.Button btnLogin;
    @NonNull
    public final android.widget.Button btnSet;
    @NonNull
    public final android.widget.EditText etAccount;
    @NonNull
    public final android.widget.EditText etPassword;
    @NonNull
    public final android.support.constraint.Group groupInfo;
    @NonNull
    public final android.support.constraint.Guideline guideline;
    @NonNull
    public final android.widget.ImageView ivName;
    @NonNull
    public final android.widget.ImageView ivPwd;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.TextView textView42;
    @NonNull
    public final android.widget.TextView textView45;
    @NonNull
    public final android.widget.TextView tvTip;
    @Nullable
    private cn.com.pelribex.cy7.activity.login.LoginViewModel loginViewModel;
    /**
     * Runs on each change to etAccount's text once executeBindings has installed it as a watcher.
     * It reads the current text and sets it on the model's username field, and drops the text if
     * the model or that field is null.
     */
    private InverseBindingListener accountListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginViewModel.username
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etAccount);
            // localize variables for thread safety
            // loginViewModel
            cn.com.pelribex.cy7.activity.login.LoginViewModel loginViewModel = LoginBinding.this.loginViewModel;
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;
            // loginViewModel.username
            android.databinding.ObservableField<java.lang.String> loginViewModelCompanyAccount = null;
            // loginViewModel.username != null
            boolean loginViewModelCompanyAccountJavaLangObjectNull = false;



            loginViewModel = LoginBinding.this.loginViewModel;
            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {


                loginViewModelCompanyAccount = loginViewModel.username;

                loginViewModelCompanyAccountJavaLangObjectNull = (loginViewModelCompanyAccount) != (null);
                if (loginViewModelCompanyAccountJavaLangObjectNull) {




                    // This set notifies slot 3, so onAccountChanged marks 0x8 and the next pass
                    // pushes the same text back. TextViewBindingAdapter.setText leaves the
                    // EditText alone when the text is unchanged, which keeps the round trip from
                    // looping.
                    loginViewModelCompanyAccount.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same flow as accountListener, but for etPassword and the model's password field (slot 4, bit
     * 0x10).
     */
    private InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginViewModel.password
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // loginViewModel
            cn.com.pelribex.cy7.activity.login.LoginViewModel loginViewModel = LoginBinding.this.loginViewModel;
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;
            // loginViewModel.password
            android.databinding.ObservableField<java.lang.String> loginViewModelPassword = null;
            // loginViewModel.password != null
            boolean loginViewModelPasswordJavaLangObjectNull = false;



            loginViewModel = LoginBinding.this.loginViewModel;
            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {


                loginViewModelPassword = loginViewModel.password;

                loginViewModelPasswordJavaLangObjectNull = (loginViewModelPassword) != (null);
                if (loginViewModelPasswordJavaLangObjectNull) {




                    loginViewModelPassword.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x40.
     */
    private long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.guideline, 6);
        viewIdMap.put(R.id.iv_name, 7);
        viewIdMap.put(R.id.iv_pwd, 8);
        viewIdMap.put(R.id.btn_login, 9);
        viewIdMap.put(R.id.btn_set, 10);
        viewIdMap.put(R.id.textView42, 11);
        viewIdMap.put(R.id.textView45, 12);
    }

    public LoginBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five observable slots, one for each field registered in executeBindings: 0
        // posLabelVisibility, 1 posLabel, 2 iconRes, 3 username, 4 password.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap);
        this.btnLogin = (android.widget.Button) bindings[9];
        this.btnSet = (android.widget.Button) bindings[10];
        this.etAccount = (android.widget.EditText) bindings[2];
        // Views located by tag have their tags cleared after mapping; these are the root and the
        // five views written by executeBindings.
        this.etAccount.setTag(null);
        this.etPassword = (android.widget.EditText) bindings[3];
        this.etPassword.setTag(null);
        this.groupInfo = (android.support.constraint.Group) bindings[5];
        this.groupInfo.setTag(null);
        this.guideline = (android.support.constraint.Guideline) bindings[6];
        this.ivName = (android.widget.ImageView) bindings[7];
        this.ivPwd = (android.widget.ImageView) bindings[8];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivClose = (android.widget.ImageView) bindings[1];
        this.ivClose.setTag(null);
        this.textView42 = (android.widget.TextView) bindings[11];
        this.textView45 = (android.widget.TextView) bindings[12];
        this.tvTip = (android.widget.TextView) bindings[4];
        this.tvTip.setTag(null);
        setRootTag(root);
        // Called after every field is set, so the first pass can reach every view and install the
        // text watchers, which only bit 0x40 triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every mask used by executeBindings, so this one bit refreshes all five
            // values and re-installs both watchers.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable ID BR.model is accepted. Any other ID returns false so the caller can report an
        // unknown variable.
        if (cn.com.pelribex.cy7.BR.model == variableId) {
            setLoginViewModel((cn.com.pelribex.cy7.activity.login.LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model before setting bit 0x20, which every per-field mask includes. The scheduled
     * pass therefore re-reads all five fields from the new model and moves each registration slot
     * over to them. The watchers are not re-installed, because that needs 0x40.
     */
    public void setLoginViewModel(@Nullable cn.com.pelribex.cy7.activity.login.LoginViewModel LoginViewModel) {
        this.loginViewModel = LoginViewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        // Fires the change for the same ID BR.model that setVariable accepts.
        notifyPropertyChanged(cn.com.pelribex.cy7.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each registration slot back to its dirty bit: slot n sets bit 1<<n, so slot 3
        // (username) sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onCountChanged((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onTextChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onCodeChanged((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onAccountChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onPasswordChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Handles slot 0, the posLabelVisibility ObservableInt, whose value drives groupInfo's
     * visibility.
     */
    private boolean onCountChanged(android.databinding.ObservableInt LoginViewModelTipVisibility, int fieldId) {
        // Only BR._all, the ID that ObservableInt.set and ObservableField.set report, marks a bit.
        // Any other property ID returns false, so no rebind is scheduled; the four handlers below
        // keep the same rule.
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 1, posLabel, whose value is shown in tvTip.
     */
    private boolean onTextChanged(android.databinding.ObservableField<java.lang.String> LoginViewModelPosLabel, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 2, iconRes, whose value is passed on for ivClose.
     */
    private boolean onCodeChanged(android.databinding.ObservableField<java.lang.Integer> LoginViewModelIconRes, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 3, username; it also fires after accountListener writes typed text.
     */
    private boolean onAccountChanged(android.databinding.ObservableField<java.lang.String> LoginViewModelCompanyAccount, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 4, password; it also fires after passwordListener writes typed text.
     */
    private boolean onPasswordChanged(android.databinding.ObservableField<java.lang.String> LoginViewModelPassword, int fieldId) {
        if (fieldId == cn.com.pelribex.cy7.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public cn.com.pelribex.cy7.activity.login.LoginViewModel getLoginViewModel() {
        return loginViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock; a change raised while this pass runs sets bits
            // again and is picked up by the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        cn.com.pelribex.cy7.activity.login.LoginViewModel LoginViewModel = this.loginViewModel;
        android.databinding.ObservableField<java.lang.String> LoginViewModelPosLabel = null;
        android.databinding.ObservableInt LoginViewModelTipVisibility = null;
        java.lang.String loginViewModelPosLabelGet = null;
        android.databinding.ObservableField<java.lang.Integer> LoginViewModelIconRes = null;
        java.lang.String loginViewModelCompanyAccountGet = null;
        java.lang.Integer loginViewModelIconResGet = null;
        int loginViewModelIconResGetUnboxed = 0;
        android.databinding.ObservableField<java.lang.String> LoginViewModelCompanyAccount = null;
        java.lang.String loginViewModelPasswordGet = null;
        android.databinding.ObservableField<java.lang.String> LoginViewModelPassword = null;
        // Stays 0 when the model or posLabelVisibility is null, and 0 is View.VISIBLE, so
        // groupInfo is then shown.
        int loginViewModelTipVisibilityGet = 0;

        // 0x7f is the union of all seven bits, so this outer check skips the reads only when
        // nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is this field's bit 0x1 plus the model bit 0x20 and the invalidate bit 0x40.
            // The next four blocks follow the same pattern with 0x2, 0x4, 0x8 and 0x10.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (LoginViewModel != null) {
                        // read LoginViewModel.posLabelVisibility
                        LoginViewModelTipVisibility = LoginViewModel.getPosLabelVisibility();
                    }
                // Registering even a null value moves slot 0 off any field of a previous model.
                updateRegistration(0, LoginViewModelTipVisibility);


                if (LoginViewModelTipVisibility != null) {
                    // read LoginViewModel.posLabelVisibility.get()
                    loginViewModelTipVisibilityGet = LoginViewModelTipVisibility.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (LoginViewModel != null) {
                        // read LoginViewModel.posLabel
                        LoginViewModelPosLabel = LoginViewModel.getPosLabel();
                    }
                updateRegistration(1, LoginViewModelPosLabel);


                if (LoginViewModelPosLabel != null) {
                    // read LoginViewModel.posLabel.get()
                    loginViewModelPosLabelGet = LoginViewModelPosLabel.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (LoginViewModel != null) {
                        // read LoginViewModel.iconRes
                        LoginViewModelIconRes = LoginViewModel.getIconRes();
                    }
                updateRegistration(2, LoginViewModelIconRes);


                if (LoginViewModelIconRes != null) {
                    // read LoginViewModel.iconRes.get()
                    loginViewModelIconResGet = LoginViewModelIconRes.get();
                }


                // safeUnbox turns a null Integer into 0, so a missing model or iconRes still
                // yields an int for setImageResourceId.
                loginViewModelIconResGetUnboxed = safeUnbox(loginViewModelIconResGet);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (LoginViewModel != null) {
                        // read LoginViewModel.username
                        LoginViewModelCompanyAccount = LoginViewModel.username;
                    }
                updateRegistration(3, LoginViewModelCompanyAccount);


                if (LoginViewModelCompanyAccount != null) {
                    // read LoginViewModel.username.get()
                    loginViewModelCompanyAccountGet = LoginViewModelCompanyAccount.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (LoginViewModel != null) {
                        // read LoginViewModel.password
                        LoginViewModelPassword = LoginViewModel.password;
                    }
                updateRegistration(4, LoginViewModelPassword);


                if (LoginViewModelPassword != null) {
                    // read LoginViewModel.password.get()
                    loginViewModelPasswordGet = LoginViewModelPassword.get();
                }
            }
        }
        // Writes run after all reads, and each write uses the same mask as its read block, so a
        // view is touched only when its source may have changed. Example: a username change sets
        // only 0x8, which matches only the 0x68 block, so only etAccount is updated.
        if ((dirtyFlags & 0x68L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, loginViewModelCompanyAccountGet);
        }
        // The watchers depend on no model value, so only a full invalidation (0x40) installs them.
        // setTextWatcher replaces any watcher it installed on that view before.
        if ((dirtyFlags & 0x40L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordListener);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, loginViewModelPasswordGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Passes the raw int straight to setVisibility, so posLabelVisibility has to hold a
            // View visibility constant.
            this.groupInfo.setVisibility(loginViewModelTipVisibilityGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            cn.com.pelribex.cy7.utils.BindingAdapters.setImageResourceId(this.ivClose, loginViewModelIconResGetUnboxed);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTip, loginViewModelPosLabelGet);
        }
    }
}
