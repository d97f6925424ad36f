/*
 * Lets the user tick cart lines to present as gifts and pick a reason. The cart list of the
 * activity-scoped order view model is mirrored into the adapter and this screen's view model. Row
 * taps and the select-all toggle change only the temporary present flag. Reasons arrive through
 * reasonsLiveData and are offered in a single-choice dialog, and a finish event marks the save as
 * requested and goes back. When isValid is called, the temporary flags are committed or rolled
 * back and the order totals are refreshed.
 */
package cn.com.pelribex.cy7.activity.addorder.gift;

import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;

import cn.com.pelribex.cy7.activity.addorder.AddOrderViewModel;
import cn.com.pelribex.cy7.activity.orderoper.FreeReasonItem;
import cn.com.pelribex.cy7.base.BaseBindingFragment;
import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.databinding.AddOrderGiftBinding;
import cn.com.pelribex.cy7.utils.Checkable;
import cn.com.pelribex.cy7.views.RadioListDialog;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class AddOrderGiftFragment extends BaseBindingFragment<AddOrderGiftBinding, AddOrderGiftViewModel> implements Checkable {

    private AddOrderGiftAdapter giftAdapter;
    private boolean saveRequested;
    private AddOrderViewModel addOrderViewModel;

    @Override
    protected AddOrderGiftBinding createBinding(LayoutInflater inflater) {
        return AddOrderGiftBinding.inflate(inflater);
    }

    @Override
    protected AddOrderGiftViewModel createViewModel() {
        return ViewModelProviders.of(this).get(AddOrderGiftViewModel.class);
    }

    @Override
    protected void initView() {
        // Scoped to the activity, so the cart is shared with the other order screens rather than
        // owned here.
        addOrderViewModel = ViewModelProviders.of(activity).get(AddOrderViewModel.class);
        addOrderViewModel.shopCardsLive.observe(this, this::updateShopCards);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();

        giftAdapter = new AddOrderGiftAdapter(new ArrayList<>());
        binding.recyclerView.setAdapter(giftAdapter);
        binding.recyclerView.setItemAnimator(null);
        giftAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ShopCardBean dataBean = giftAdapter.getData().get(position);
            // Only the temporary flag flips, so the change stays reversible until isValid commits
            // or resets it.
            dataBean.setPresentItemTemp(!dataBean.isPresentItemTemp());
            updateSelectAllState();
            giftAdapter.notifyItemChanged(position);
        });
        binding.selectAllLayout.setOnClickListener(v -> {
            // The header check is toggled first, then its new state is applied to every line, sub
            // rows included, and the whole list is redrawn.
            binding.selectAllCheck.setSelected(!binding.selectAllCheck.isSelected());
            viewModel.setAllPresentTemp(binding.selectAllCheck.isSelected());
            giftAdapter.notifyDataSetChanged();
        });
        binding.backButton.setOnClickListener(v -> activity.onBackPressed());
        viewModel.reasonsLiveData.observe(this, this::handleReasons);
        viewModel.finishLiveData.observe(this, this::handleSaved);
    }

    private void handleReasons(@Nullable List<FreeReasonItem> freeReasonItems) {
        showReasonDialog(freeReasonItems);
    }

    private void showReasonDialog(List<FreeReasonItem> freeReasonItems) {
        new RadioListDialog<FreeReasonItem>()
                .setTitle("赠单原因")
                .setSingleChoice(true)
                .setItems(freeReasonItems)
                .setOnItemSelectedListener((position, item) -> {
                    viewModel.setReasonId(item.getReason().getId());
                    viewModel.setReasonName(item.getReason().getName());
                }).show(getChildFragmentManager(), "RadioListDialog");
    }

    private void handleSaved(@Nullable Boolean b) {
        // Set before going back so that a later isValid call commits the temporary choices instead
        // of discarding them.
        saveRequested = true;
        activity.onBackPressed();
    }

    private void updateShopCards(@Nullable List<ShopCardBean> shopCardBeans) {
        // The same list is handed to both the adapter and the view model, so flag changes made
        // through either are seen by the other.
        giftAdapter.setNewData(shopCardBeans);
        viewModel.setShopCards(shopCardBeans);
    }

    // Item type 2 rows are sub items and are not counted for "select all"
    private void updateSelectAllState() {
        boolean allChecked = true;
        for (ShopCardBean shopCard : giftAdapter.getData()) {
            if (shopCard.getItemType() != 2 && !shopCard.isPresentItemTemp()) {
                allChecked = false;
                break;
            }
        }
        binding.selectAllCheck.setSelected(allChecked);
    }

    @Override
    public boolean isValid() {
        // Commits temporary flags when a save was requested, otherwise resets them to the
        // committed ones; either way the current reason is copied onto every line, and the result
        // is always false.
        viewModel.commitPresentItems(saveRequested);
        addOrderViewModel.refreshTotals();
        return false;
    }
}
