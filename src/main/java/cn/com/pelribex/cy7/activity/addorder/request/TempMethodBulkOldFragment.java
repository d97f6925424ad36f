/*
 * Shows the bulk method layout bound to the RequestBulkViewModel scoped to the host activity, so
 * its views reflect state shared with that activity. No view model of its own is supplied, because
 * newViewModel returns null.
 */
package cn.com.pelribex.cy7.activity.addorder.request;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;

import cn.com.pelribex.cy7.activity.addorder.request.bulkoperation.RequestBulkViewModel;
import cn.com.pelribex.cy7.base.BaseBindingFragment;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.databinding.FragmentTempMethodBulkOldBinding;

public class TempMethodBulkOldFragment extends BaseBindingFragment {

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
        // The model comes from the activity's provider, so this fragment and the activity see one
        // instance. executePendingBindings pushes its values into the views immediately rather
        // than on the next frame.
        RequestBulkViewModel model = ViewModelProviders.of(activity).get(RequestBulkViewModel.class);
        ((FragmentTempMethodBulkOldBinding) binding).setViewModel(model);
        ((FragmentTempMethodBulkOldBinding) binding).executePendingBindings();
    }


    protected FragmentTempMethodBulkOldBinding inflateBinding(LayoutInflater inflater) {
        return FragmentTempMethodBulkOldBinding.inflate(inflater);
    }

    /**
     * Supplies no fragment-level view model to the base class. The bound model is set up in
     * initView instead.
     */
    protected EmptyViewModel newViewModel() {
        return null;
    }

}
