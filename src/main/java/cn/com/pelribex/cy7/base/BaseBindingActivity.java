/*
 * Extends BaseActivity with data binding and a view model. onCreate inflates the layout from
 * getLayoutId, asks the subclass for a view model, and wires each of its LiveData channels to one
 * of BaseActivity's toast, dialog or finish helpers. The view model also observes this activity's
 * lifecycle, and its disposables are cleared in onDestroy.
 */
package cn.com.pelribex.cy7.base;

import android.arch.lifecycle.Observer;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

public abstract class BaseBindingActivity<T extends ViewDataBinding, V extends BaseViewModel> extends BaseActivity {

    protected T binding;
    protected V viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before createViewModel, so binding is already set when the subclass builds its view
        // model.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        viewModel = createViewModel();
        // A null view model is allowed: no channels are wired and the screen works with the
        // binding alone.
        if (viewModel != null) {
            viewModel.loadingState.observe(this, showLoading -> {
                if (showLoading) {
                    showLoading();
                } else {
                    hideLoading();
                }
            });
            // refreshState hides through the 500 ms delayed dismiss, while loadingState hides at
            // once.
            viewModel.refreshState.observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean showLoading) {
                    if(showLoading){
                        showLoading();
                    }else{
                        hideLoadingDelayed();
                    }
                }
            });
            viewModel.messageLiveData.observe(this, this::showShortToast);
            viewModel.titleLiveData.observe(this, this::showLongToast);
            viewModel.contentLiveData.observe(this, s -> showConfirm(s, null));
            viewModel.hintLiveData.observe(this, s -> showWarning(s, null));
            viewModel.errorLiveData.observe(this, s -> showWarningScroll(s, null));
            // The tip channel's confirm button finishes the activity, whereas the content
            // channel's dialog gets a null listener.
            viewModel.tipLiveData.observe(this, s -> showConfirm(s, v -> finish()));
            viewModel.textLiveData.observe(this, this::showSuccessAndFinish);
            viewModel.urlLiveData.observe(this, this::showSuccessToast);
            viewModel.nameLiveData.observe(this, this::showToast);
            viewModel.valueLiveData.observe(this, this::showFailedToast);
            viewModel.codeLiveData.observe(this, integer -> showShortToast(getString(integer)));
            // Any emitted value finishes the screen; the value itself is ignored.
            viewModel.finishState.observe(this, b -> finish());
            // Registers the view model as a lifecycle observer, so it receives this activity's
            // lifecycle events.
            getLifecycle().addObserver(viewModel);
        }
        // Lets binding expressions observe LiveData, with this activity as the owner.
        binding.setLifecycleOwner(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            // Runs after super.onDestroy, which has already removed the auto-logout observer.
            viewModel.clearDisposables();
        }
    }

    // Subclasses written against the Kotlin base read these under its names.
    protected T getMBinding() {
        return binding;
    }

    protected V getMModel() {
        return viewModel;
    }

    protected V getMViewModel() {
        return viewModel;
    }

    protected abstract int getLayoutId();

    protected abstract V createViewModel();
}
