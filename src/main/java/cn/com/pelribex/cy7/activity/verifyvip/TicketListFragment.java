/*
 * Fragment listing a member's tickets. It shares the activity-scoped VerifyVipModel with its host
 * and refills its adapter from the ticket list each time memberInfo emits a new response.
 */
package cn.com.pelribex.cy7.activity.verifyvip;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;

import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel;
import cn.com.pelribex.cy7.base.BaseBindingFragment;
import cn.com.pelribex.cy7.databinding.FragmentVerifyVipTicketsBinding;
import cn.com.pelribex.cy7.http.bean.response.MemberInfoResponse;

import java.util.ArrayList;

public class TicketListFragment extends BaseBindingFragment<FragmentVerifyVipTicketsBinding, EmptyViewModel> {

    @Override
    protected FragmentVerifyVipTicketsBinding createBinding(LayoutInflater inflater) {
        return FragmentVerifyVipTicketsBinding.inflate(inflater);
    }

    @Override
    protected EmptyViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initView() {
        VerifyTicketAdapter adapter = new VerifyTicketAdapter(context, new ArrayList<>());
        binding.rvTickets.setAdapter(adapter);
        // Scoped to the activity, so this is the same instance VerifyVipActivity loads members
        // into, not a new one.
        VerifyVipModel model = ViewModelProviders.of(activity).get(VerifyVipModel.class);
        model.memberInfo.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                updateTickets((MemberInfoResponse) o);
            }
            public void updateTickets(@Nullable MemberInfoResponse memberInfoResponse) {
                // Replaces the adapter's whole list with the tickets of the latest response.
                adapter.setData(memberInfoResponse.getTicketList());
            }
        });
    }
}
