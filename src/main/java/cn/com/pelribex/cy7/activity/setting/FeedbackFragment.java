/*
 * Binds a feedback form layout to a fragment-scoped FeedbackViewModel and wires a back button to
 * the host activity's back press.
 */
package cn.com.pelribex.cy7.activity.setting;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;

import cn.com.pelribex.cy7.databinding.FeedbackBinding;
import cn.com.pelribex.cy7.base.BaseBindingFragment;
import cn.com.pelribex.cy7.base.BaseViewModel;

public class FeedbackFragment extends BaseBindingFragment {
    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    protected BaseViewModel createViewModel() {
        return obtainViewModel();
    }

    /**
     * The view model is set before executePendingBindings, so the first frame already shows its
     * current content and contact values.
     */
    @Override
    protected void initView() {
        ((FeedbackBinding) binding).setViewModel((FeedbackViewModel) viewModel);
        ((FeedbackBinding) binding).executePendingBindings();
        ((FeedbackBinding) binding).btnBack.setOnClickListener(v -> getActivity().onBackPressed());
    }

    protected FeedbackBinding inflateBinding(LayoutInflater inflater) {
        return FeedbackBinding.inflate(inflater);
    }

    protected FeedbackViewModel obtainViewModel() {
        return ViewModelProviders.of(this).get(FeedbackViewModel.class);
    }
}
