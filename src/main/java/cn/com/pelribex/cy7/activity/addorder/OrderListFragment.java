package cn.com.pelribex.cy7.activity.addorder;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;

import java.util.ArrayList;

import cn.com.pelribex.cy7.activity.temporary.AddTempDialog;
import cn.com.pelribex.cy7.base.BaseBindingFragment;
import cn.com.pelribex.cy7.databinding.FragmentOrderListBinding;

/**
 * The ordered lines of a Wuu order or a temporary order, opened by AddOrderActivity in place of
 * the item browser. It shares the activity's AddOrderViewModel and lists its cart; its buttons order, edit and print it.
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
    protected void initView() {
        binding.setViewModel(viewModel);
        adapter = new OrderListAdapter(new ArrayList<>(), null, -1L, true);
        binding.rvItems.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvItems.setAdapter(adapter);
        viewModel.shopCardsLive.observe(this, adapter::setNewData);
        // the temp order's remark (loaded into remarkLive) is the remark row the layout binds
        viewModel.remarkLive.observe(this, viewModel.remark::set);
        binding.ivBack.setOnClickListener(v -> getActivity().onBackPressed());
        // 提交: the held order is ordered to the table picked on AddTempDialog (a free one opened first) and kept as ordered
        binding.btnSubmit.setOnClickListener(v -> {
            AddTempDialog dialog = AddTempDialog.Companion.newInstance(viewModel.getPointId());
            dialog.setOnSaveAddListener(pointId -> viewModel.submitWithPoint(viewModel.remarkLive.getValue(), pointId));
            dialog.show(getFragmentManager(), "AddTempDialog");
        });
        // 修改: the dish browser over this list, on the same cart; its 确定 comes back here (AddOrderActivity.onLoadingChanged)
        binding.btnEdit.setOnClickListener(v -> ((OrderCallback) getActivity()).onHideDetail());
        binding.btnPrint.setOnClickListener(v -> viewModel.printTempOrder());
        // 下单 of an online order: addWuuOrder as it came, or the changed cart as an order of it (AddOrderViewModel.submitOrder)
        binding.btnCommit.setOnClickListener(v -> viewModel.submitOrder("", null));
    }
}
