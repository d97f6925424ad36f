/*
 * Lists the member's cards from the activity-scoped VerifyVipModel and reloads the member when a
 * card is tapped. The list fills from memberInfo updates whose retType is 1. A tap calls
 * loadMember, and its result comes back through the same memberInfo, so this list and the info
 * fragment update together.
 */
package cn.com.pelribex.cy7.activity.verifyvip;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel;
import cn.com.pelribex.cy7.activity.settle.vip.VipCardAdapter;
import cn.com.pelribex.cy7.base.BaseBindingFragment;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.base.adapter.DividerDecoration;
import cn.com.pelribex.cy7.base.adapter.ItemClickListener;
import cn.com.pelribex.cy7.databinding.FragmentVipListBinding;
import cn.com.pelribex.cy7.http.bean.response.MemberInfoResponse;

import java.util.ArrayList;

public class VerifyVipListFragment extends BaseBindingFragment<FragmentVipListBinding, EmptyViewModel> {
    @Override
    protected FragmentVipListBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    protected EmptyViewModel createViewModel() {
        return createEmptyViewModel();
    }

    @Override
    protected void initView() {
        VipCardAdapter cardAdapter = new VipCardAdapter(context, new ArrayList<MemberInfoResponse.CardInfo>());
        binding.rvCards.setAdapter(cardAdapter);
        // Adds a divider of size 1 between the card rows, drawn with divider_d9d9d9.
        binding.rvCards.addItemDecoration(new DividerDecoration(context, 1, getResources().getDrawable(R.drawable.divider_d9d9d9)));
        // Taken from the activity, so this is the same instance the info fragment observes.
        VerifyVipModel model = ViewModelProviders.of(getActivity()).get(VerifyVipModel.class);
        model.memberInfo.observe(this,new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                showCards((MemberInfoResponse) o);
            }

            public void showCards(@Nullable MemberInfoResponse response){
                // Only a retType of 1 replaces the list; null or other values keep the cards
                // already shown.
                if(response != null && response.getRetType() == 1){
                    cardAdapter.setData(response.getCardList());
                }
            }
        });
        cardAdapter.setOnItemClickListener(new ItemClickListener<MemberInfoResponse.CardInfo>() {
            @Override
            public void onItemClick(BaseViewHolder2 holder, MemberInfoResponse.CardInfo cardInfo, int position) {
                // The new member arrives through memberInfo and may also refresh this list when
                // its retType is 1.
                model.loadMember(cardInfo.getCardNo());
            }
        });
    }

    protected FragmentVipListBinding inflateBinding(LayoutInflater inflater) {
        return FragmentVipListBinding.inflate(inflater);
    }

    protected EmptyViewModel createEmptyViewModel() {
        return null;
    }
}
