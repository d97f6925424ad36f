/*
 * Screen that lists the member card's CRM tickets and consumes one when it is tapped. It reads the
 * point id, bs id and card number from the activity-scoped SettleViewMode, and asks its own
 * MingChenTicketsViewModel to load the tickets. Loaded tickets feed the adapter through the
 * crmTickets LiveData. A tap sends a consume request. When ticketUsed fires, the shared order is
 * refreshed and the screen closes.
 */
package cn.com.pelribex.cy7.activity.settle.preferential.mingchen;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;

import cn.com.pelribex.cy7.activity.settle.SettleViewMode;
import cn.com.pelribex.cy7.base.BaseBindingFragment;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.base.adapter.ItemClickListener;
import cn.com.pelribex.cy7.databinding.FragmentPreferentialMingchenTicketBinding;
import cn.com.pelribex.cy7.http.bean.response.mingchen.CrmTicketListBean;
import cn.com.pelribex.cy7.http.bean.response.mingchen.MingChenCrmTicketsResponse;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class MingChenTicketFragment extends BaseBindingFragment<FragmentPreferentialMingchenTicketBinding, MingChenTicketsViewModel> {
    private MingChenTicketAdapter adapter;

    public MingChenTicketFragment() {
        // Required empty public constructor
    }

    @Override
    protected FragmentPreferentialMingchenTicketBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    protected MingChenTicketsViewModel createViewModel() {
        return createTicketsViewModel();
    }

    /**
     * Creates the fragment with an empty argument bundle; no arguments are read from it.
     */
    public static MingChenTicketFragment newInstance() {

        Bundle args = new Bundle();

        MingChenTicketFragment fragment = new MingChenTicketFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // The back button uses the activity's back handling, the same path the ticket-used
        // observer uses to close.
        binding.back.setOnClickListener(view -> activity.onBackPressed());
        SettleViewMode settleViewModel = ViewModelProviders.of(activity).get(SettleViewMode.class);
        // The load starts before the adapter and observers exist. This works because LiveData
        // gives a newly registered observer the latest value once the fragment is active.
        viewModel.loadCrmTickets(settleViewModel.getPointId(), settleViewModel.getOrderRef().get().getBsId(), settleViewModel.getOrderRef().get().getCardNo());
        // The adapter starts with an empty list and is filled only from crmTickets.
        adapter = new MingChenTicketAdapter(context, new ArrayList<>());
        binding.ticketList.setAdapter(adapter);
        adapter.setOnItemClickListener(new ItemClickListener<CrmTicketListBean>() {
            @Override
            public void onItemClick(BaseViewHolder2 holder, CrmTicketListBean crmTicketListBean, int position) {
                // Every tap sends a consume request, so tapping again before the first finishes
                // sends another one.
                viewModel.consumeTicket(settleViewModel.getPointId(), settleViewModel.getOrderRef().get().getBsId(), crmTicketListBean);
            }
        });
        viewModel.crmTickets.observe(this, new Observer<MingChenCrmTicketsResponse>() {
            @Override
            public void onChanged(@Nullable MingChenCrmTicketsResponse o) {
                handleTickets(o);
            }

            public void handleTickets(@Nullable MingChenCrmTicketsResponse data) {
                // Replaces the adapter's whole data set with the response's ticket list.
                adapter.setData(data.getTicketList());
            }
        });
        viewModel.ticketUsed.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean o) {
                handleTicketUsed(o);
            }

            private void handleTicketUsed(@Nullable Boolean data) {
                // The order is refreshed before the screen is left, so the settle screens show the
                // ticket's effect. The Boolean value is not read; any emission triggers this.
                settleViewModel.refreshOrder();
                activity.onBackPressed();
            }
        });
    }

    /**
     * Inflates this fragment's generated binding; createBinding delegates here.
     */
    protected FragmentPreferentialMingchenTicketBinding inflateBinding(LayoutInflater inflater) {
        return FragmentPreferentialMingchenTicketBinding.inflate(inflater);
    }

    protected MingChenTicketsViewModel createTicketsViewModel() {
        // Scoped to this fragment, so each instance of the screen gets its own tickets view model.
        // The order state stays in SettleViewMode.
        return ViewModelProviders.of(this).get(MingChenTicketsViewModel.class);
    }
}
