package cn.com.pelribex.cy7.activity.addorder;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;

import java.util.ArrayList;

import cn.com.pelribex.cy7.base.BaseBindingFragment;
import cn.com.pelribex.cy7.databinding.FragmentOrderListBinding;

/**
 * The ordered lines of a Wuu order or a temporary order, opened by AddOrderActivity in place of
 * the item browser. It shares the activity's AddOrderViewModel and lists its cart read-only.
 */
public class OrderListFragment extends BaseBindingFragment<FragmentOrderListBinding, AddOrderViewModel> {

    private OrderListAdapter adapter;

    @Override
    protected AddOrderViewModel createViewModel() {
        return ViewModelProviders.of(getActivity()).get(AddOrderViewModel.class);
    }

    @Override
    protected FragmentOrderListBinding createBinding(LayoutInflater inflater) {
        return FragmentOrderListBinding.inflate(inflater);
    }

    @Override
    protected void initInputMethodManager() {
        binding.setViewModel(viewModel);
        adapter = new OrderListAdapter(new ArrayList<>(), null, -1L, true);
        binding.rvItems.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvItems.setAdapter(adapter);
        viewModel.shopCardsLive.observe(this, adapter::setNewData);
        // the temp order's remark (loaded into remarkLive) is the remark row the layout binds
        viewModel.remarkLive.observe(this, viewModel.remark::set);
        binding.ivBack.setOnClickListener(v -> getActivity().onBackPressed());
    }
}
