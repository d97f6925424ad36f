/*
 * Binds the archive screen to a fragment-scoped ArchiveViewModelKt, wires a sync button and a back
 * button, and asks the view model to fetch archive data each time initView runs.
 */
package cn.com.pelribex.cy7.activity.setting;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;

import cn.com.pelribex.cy7.databinding.ArchiveBinding;
import cn.com.pelribex.cy7.base.BaseBindingFragment;
import cn.com.pelribex.cy7.base.BaseViewModel;

public class ArchiveFragment extends BaseBindingFragment {
    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    protected BaseViewModel createViewModel() {
        return obtainViewModel();
    }

    /**
     * The view model is set and pending bindings are flushed first, so the layout shows the
     * current values before fetchArch starts loading. The sync button calls syncSetting with
     * false.
     */
    @Override
    protected void initView() {
        ((ArchiveBinding) binding).setViewModel((ArchiveViewModelKt) viewModel);
        ((ArchiveBinding) binding).executePendingBindings();
        ((ArchiveBinding) binding).btnSync.setOnClickListener(v -> ((ArchiveViewModelKt) viewModel).syncSetting(false));
        ((ArchiveBinding) binding).btnBack.setOnClickListener(v -> getActivity().onBackPressed());
        ((ArchiveViewModelKt) viewModel).fetchArch();
    }

    protected ArchiveBinding inflateBinding(LayoutInflater inflater) {
        return ArchiveBinding.inflate(inflater);
    }

    protected ArchiveViewModelKt obtainViewModel() {
        // The view model is scoped to this fragment, not the activity, so it is cleared when the
        // fragment is finally destroyed.
        return ViewModelProviders.of(this).get(ArchiveViewModelKt.class);
    }
}
