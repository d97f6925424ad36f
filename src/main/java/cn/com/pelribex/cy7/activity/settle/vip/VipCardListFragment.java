/*
 * Lists a member's cards and loads the card that is tapped. It shares VipCardViewModel with its
 * parent fragment and fills the adapter when memberInfo reports retType 1. A tap asks the shared
 * view model to load that card's member by card number. createViewModel returns null, so the
 * fragment keeps no view model of its own.
 */
package cn.com.pelribex.cy7.activity.settle.vip;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel;
import cn.com.pelribex.cy7.base.BaseBindingFragment;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.base.adapter.DividerDecoration;
import cn.com.pelribex.cy7.base.adapter.ItemClickListener;
import cn.com.pelribex.cy7.databinding.FragmentVipListBinding;
import cn.com.pelribex.cy7.http.bean.response.MemberInfoResponse;

import java.util.ArrayList;
import java.util.List;

public class VipCardListFragment extends BaseBindingFragment {

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    protected BaseViewModel createViewModel() {
        return createEmptyViewModel();
    }

    @Override
    protected void initView() {
        VipCardAdapter adapter = new VipCardAdapter(context, new ArrayList<>());
        ((FragmentVipListBinding) binding).rvCard.setAdapter(adapter);
        ((FragmentVipListBinding) binding).rvCard.addItemDecoration(new DividerDecoration(context, LinearLayoutManager.VERTICAL,
                getResources().getDrawable(R.drawable.divider_d9d9d9)));
        // The view model is scoped to the parent fragment, so this list and its parent share
        // memberInfo. The fragment must therefore be hosted inside a fragment.
        VipCardViewModel viewModel = ViewModelProviders.of(getParentFragment()).get(VipCardViewModel.class);
        viewModel.memberInfo.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object obj) {
                MemberInfoResponse memberInfo = (MemberInfoResponse) obj;
                bindMemberInfo(memberInfo);
            }

            public void bindMemberInfo(@Nullable MemberInfoResponse response) {
                // Only retType 1 supplies a card list here. Other types leave the list as it was.
                if (response.getRetType() == 1) {
                    List<MemberInfoResponse.CardInfo> cards = response.getCardList();
                    adapter.setData(cards);
                }
            }
        });

        adapter.setOnItemClickListener(new ItemClickListener<MemberInfoResponse.CardInfo>() {
            @Override
            public void onItemClick(BaseViewHolder2 holder, MemberInfoResponse.CardInfo cardInfo, int pos) {
                // The tapped card's number is handed to the shared view model, which is also the
                // one whose memberInfo this list observes.
                viewModel.loadMember(cardInfo.getCardNo());
            }
        });
    }

    protected FragmentVipListBinding inflateBinding(LayoutInflater inflater) {
        return FragmentVipListBinding.inflate(inflater);
    }

    /**
     * No view model is used here, so null is returned.
     */
    protected EmptyViewModel createEmptyViewModel() {
        return null;
    }
}
