/*
 * Shows the card list held in the activity-scoped CardViewModel. It observes cardList and fills a
 * vertical RecyclerView through CardListAdapter. A row tap asks that same view model to look up
 * the tapped card number, which leads the activity to show the charge panel.
 */
package cn.com.pelribex.cy7.activity.crm6;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.BaseFragment;
import cn.com.pelribex.cy7.http.bean.response.crm6.CardBean;

import java.util.List;

public class CardListFragment extends BaseFragment {
    private CardViewModel viewModel;
    private RecyclerView recyclerView;
    private CardListAdapter adapter;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Scoping to the activity returns the same CardViewModel instance that ChargeActivity and
        // ChargeFragment use, so the search results reach this list directly.
        viewModel = ViewModelProviders.of(getActivity()).get(CardViewModel.class);
        View view = inflater.inflate(R.layout.fragment_crm6_card_list, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_cards);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // With the fragment as lifecycle owner, LiveData delivers list updates only while the
        // fragment is at least started.
        viewModel.cardList.observe(this, list -> showCards(list));
        return view;
    }

    private void showCards(List<CardBean> list) {
        // The adapter and its click handler are created on the first emission only. Later
        // emissions swap the data inside the existing adapter and redraw every row.
        if (adapter == null) {
            adapter = new CardListAdapter(list);
            adapter.setOnItemClickListener((adapter, view, position) -> {
                // Starts a card-number lookup, whose result emits chargeVisible so the activity
                // swaps this list for the charge fragment.
                viewModel.queryByCardNo(((CardBean) adapter.getItem(position)).getCardNo());
            });
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setNewData(list);
            adapter.notifyDataSetChanged();
        }
    }
}
