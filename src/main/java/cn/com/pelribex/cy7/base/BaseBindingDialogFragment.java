/*
 * Adds a view model to BaseDialogFragment. Before the base class inflates the binding,
 * onCreateView creates the view model, registers it on this fragment's lifecycle, and connects
 * five of its channels (message, finish, loading, code and tip) to the fragment's toast, loading
 * and confirm helpers. Finish closes the host activity, while the tip dialog's button dismisses
 * only this dialog.
 */
package cn.com.pelribex.cy7.base;

import android.arch.lifecycle.Observer;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseBindingDialogFragment<T extends ViewDataBinding, V extends BaseViewModel> extends BaseDialogFragment<T> {

    protected V viewModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Created before super.onCreateView, so the view model already exists when the base class
        // calls initView.
        viewModel = createViewModel();
        if (viewModel != null) {
            getLifecycle().addObserver(viewModel);
            viewModel.messageLiveData.observe(this, new Observer<String>() {
                @Override
                public void onChanged(@Nullable String message) {
                    showToast(message);
                }
            });
            // hostActivity is set during onAttach, which runs before onCreateView.
            viewModel.finishState.observe(this, o -> hostActivity.finish());
            viewModel.loadingState.observe(this, showLoading -> {
                if (showLoading) {
                    showLoading();
                } else {
                    hideLoading();
                }
            });
            viewModel.codeLiveData.observe(this, integer -> showToast(getString(integer)));
            viewModel.tipLiveData.observe(this, s -> showConfirm(s, v -> dismiss()));
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected abstract V createViewModel();
}
