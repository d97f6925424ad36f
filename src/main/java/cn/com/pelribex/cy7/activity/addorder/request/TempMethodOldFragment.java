/*
 * Shows the method layout bound to the activity-scoped RequestViewModel. It leaves its own view
 * model slot empty by returning null from newViewModel, and does all data binding in initView.
 */
package cn.com.pelribex.cy7.activity.addorder.request;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;

import cn.com.pelribex.cy7.base.BaseBindingFragment;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.databinding.FragmentTempMethodBinding;

public class TempMethodOldFragment extends BaseBindingFragment {

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    protected BaseViewModel createViewModel() {
        return newViewModel();
    }

    @Override
    protected void initView() {
        // Fetching through ViewModelProviders.of(activity) returns the model the activity already
        // holds, so choices made here are visible to the activity.
        RequestViewModel model = ViewModelProviders.of(activity).get(RequestViewModel.class);
        ((FragmentTempMethodBinding) binding).setViewModel(model);
        ((FragmentTempMethodBinding) binding).executePendingBindings();
    }



    protected FragmentTempMethodBinding inflateBinding(LayoutInflater inflater) {
        return FragmentTempMethodBinding.inflate(inflater);
    }

    /**
     * Returning null means this fragment provides no view model to the base class.
     */
    protected EmptyViewModel newViewModel() {
        return null;
    }

}
