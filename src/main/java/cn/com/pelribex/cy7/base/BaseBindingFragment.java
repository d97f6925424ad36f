/*
 * Base for data-bound fragments on top of BaseFragmentKt. onCreateView stores the context, asks
 * the subclass for the binding and view model, wires the view model's LiveData channels to the
 * fragment's toast, dialog and finish helpers, then calls initView and returns the binding root.
 * Observers are bound to the view lifecycle owner, so they end with each view, while the view
 * model observes the fragment lifecycle. onDestroyView clears the view model's disposables.
 */
package cn.com.pelribex.cy7.base;

import android.arch.lifecycle.Observer;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseBindingFragment<T extends ViewDataBinding, V extends BaseViewModel>
        extends BaseFragmentKt {
    protected V viewModel;

    protected T binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Refreshes the inherited context field each time the view is created.
        context = getContext();
        binding = createBinding(inflater);
        // createViewModel runs on every view creation; whether it returns a fresh instance is up
        // to the subclass.
        viewModel = createViewModel();
        if (viewModel != null) {
            getLifecycle().addObserver(viewModel);
            // getViewLifecycleOwner ties each observer to the current view, so observers
            // registered for a destroyed view stop and do not pile up when the view is recreated.
            viewModel.loadingState.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean showLoading) {
                    if (showLoading) {
                        showLoading();
                    } else {
                        hideLoading();
                    }
                }
            });
            // refreshState hides through hideLoadingDelayed, loadingState through hideLoading at
            // once.
            viewModel.refreshState.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean showLoading) {
                    if(showLoading){
                        showLoading();
                    }else{
                        hideLoadingDelayed();
                    }
                }
            });
            viewModel.messageLiveData.observe(getViewLifecycleOwner(), new Observer<String>() {
                @Override
                public void onChanged(String message) {
                    showToast(message);
                }
            });
            viewModel.contentLiveData.observe(getViewLifecycleOwner(), new Observer<String>() {
                @Override
                public void onChanged(@Nullable String content) {
                    showConfirmDialog(content, null);
                }
            });
            // The tip channel's confirm button finishes the host activity; the content channel's
            // confirm above gets a null listener.
            viewModel.tipLiveData.observe(getViewLifecycleOwner(), s -> showConfirmDialog(s, v -> activity.finish()));
            viewModel.textLiveData.observe(getViewLifecycleOwner(), this::showSuccessAndFinish);
            viewModel.urlLiveData.observe(getViewLifecycleOwner(), this::showSuccessToast);
            viewModel.nameLiveData.observe(getViewLifecycleOwner(), this::showNormalToast);
            viewModel.valueLiveData.observe(getViewLifecycleOwner(), this::showFailedToast);

            viewModel.codeLiveData.observe(getViewLifecycleOwner(), integer -> showToast(getString(integer)));
            // Any value from finishState closes the host activity.
            viewModel.finishState.observe(getViewLifecycleOwner(), o -> activity.finish());
            viewModel.hintLiveData.observe(getViewLifecycleOwner(), s -> showWarningDialog(s, null));
        }
        // Subclasses set up their views after the observers are registered.
        initView();
        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        // Disposables are cleared with the view, not the fragment, so work started for one view
        // does not outlive it.
        super.onDestroyView();
        if (viewModel != null) {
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

    /**
     * getMActivity and getHostActivity both return getActivity, which is null while the fragment
     * is detached.
     */
    protected android.support.v4.app.FragmentActivity getMActivity() {
        return getActivity();
    }

    protected android.support.v4.app.FragmentActivity getHostActivity() {
        return getActivity();
    }

    /**
     * Returns the context field last set in onCreateView.
     */
    protected android.content.Context getMContext() {
        return context;
    }

    protected abstract V createViewModel();

    protected abstract T createBinding(LayoutInflater inflater);

    /**
     * Called at the end of onCreateView, after the binding and every observer exist.
     */
    protected abstract void initView();

}
