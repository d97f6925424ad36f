/*
 * Shows a dialog listing the sizes of one item, lets the user highlight one, and hands it to a
 * registered listener once it passes quantity checks. initView reads the "ItemId" argument and
 * gets a MultiSizeViewModel from the factory. It then wires observers so the view model's sizes
 * and selectedIndex drive the adapter's rows and highlight. Confirm reads the adapter's
 * highlighted size, checks its selloutFlg, limit and max add quantity against the ShopCardManager
 * total, then notifies the listener and dismisses.
 */
package cn.com.pelribex.cy7.activity.addorder;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.cy7.activity.addorder.factory.ModifyMultiSizeViewModelFactory;
import cn.com.pelribex.cy7.base.BaseDialogFragment;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.base.adapter.ItemClickListener;
import cn.com.pelribex.cy7.bean.MultiSizeBean;
import cn.com.pelribex.cy7.databinding.DialogMultiSizeBinding;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class MultiSizeDialog extends BaseDialogFragment<DialogMultiSizeBinding> {

    /**
     * Optional; confirm still dismisses when it is null, so the chosen size is then dropped.
     */
    private OnSizeSelectedListener listener;

    @Override
    protected DialogMultiSizeBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    protected void initView() {
        // getArguments() must be non-null; a missing "ItemId" key yields 0.
        long itemId = getArguments().getLong("ItemId");
        MultiSizeViewModel model = ViewModelProviders.of(this, new ModifyMultiSizeViewModelFactory(itemId, -1L))
                .get(MultiSizeViewModel.class);

        binding.setViewModel(model);
        binding.executePendingBindings();
        // Starts empty; rows arrive only through the sizes observer below.
        MultiSizeAdapter adapter = new MultiSizeAdapter(getContext(), new ArrayList<>());
        binding.rvSize.setAdapter(adapter);
        adapter.setOnItemClickListener(new ItemClickListener<MultiSizeBean>() {
            @Override
            public void onItemClick(BaseViewHolder2 viewHolder, MultiSizeBean data, int position) {
                // Rows whose selloutFlg is 1 can't be highlighted. The price label shows "￥" plus
                // the raw getStdPrice value, unformatted.
                if (data.getSelloutFlg() != 1) {
                    adapter.setSelectedPosition(position);
                    binding.tvPrice.setText("￥" + data.getStdPrice());
                }
            }
        });
        model.selectedIndex.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer position) {
                selectIndex(position);
            }

            public void selectIndex(@Nullable Integer position) {
                adapter.setSelectedPosition(position);
            }
        });
        model.sizes.observe(this, new Observer<List<MultiSizeBean>>() {
            @Override
            public void onChanged(@Nullable List<MultiSizeBean> multiSizeBeans) {
                setSizes(multiSizeBeans);
            }

            public void setSizes(@Nullable List<MultiSizeBean> sizes) {
                adapter.setData(sizes);
            }
        });
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A negative position means nothing is highlighted, so confirm does nothing and
                // the dialog stays open.
                int selectedPosition = adapter.getSelectedPosition();
                if (selectedPosition < 0) {
                    return;
                }
                MultiSizeBean multiSizeBean = adapter.getData().get(selectedPosition);
                // Copies the dialog's displayed item name onto the size bean before it is handed
                // on, so the listener receives it.
                multiSizeBean.setItemName(binding.tvItemName.getText().toString());
                // 沽清检查
                if (multiSizeBean.getSelloutFlg() == 1) {
                    showToast("该规格已经沽清");
                    return;
                }
                // 限量检查
                Double qty = ShopCardManager.getInstance()
                        .sumQty(multiSizeBean.getItemId(), multiSizeBean.getId());
                // Defaults to 1 when the size has no min add quantity or it is 0.
                double minAddQty = 1;
                Double configuredMinAddQty = multiSizeBean.getMinAddQty();
                if (configuredMinAddQty != null && configuredMinAddQty != 0) {
                    minAddQty = configuredMinAddQty;
                }
                // A limitQty of -1 means no limit. Otherwise the cart total plus minAddQty must
                // not exceed it: with limit 5, 4.5 already in the cart and minAddQty 1, 5.5 > 5,
                // so the pick is refused.
                if (!multiSizeBean.getLimitQty().equals(-1D) && qty + minAddQty > multiSizeBean.getLimitQty()) {
                    showToast("超出限量数");
                    return;
                }
                Double maxAddQty = multiSizeBean.getMaxAddQty();
                // A null or 0 maxAddQty means no cap. With cap 3, cart total 2 and minAddQty 1, 3
                // <= 3 passes; a cart total of 2.5 would be refused.
                if (maxAddQty == null || maxAddQty == 0 || minAddQty + qty <= maxAddQty) {
                    // 通过检查
                    if (listener != null) {
                        listener.onSizeSelected(multiSizeBean);
                    }
                    dismiss();
                } else {
                    showToast("已超过最大点单数量，不能点选");
                }
            }
        });
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Overridable inflation hook that createBinding delegates to.
     */
    protected DialogMultiSizeBinding inflateBinding(LayoutInflater inflater) {
        return DialogMultiSizeBinding.inflate(inflater);
    }

    public void setOnSizeSelectedListener(OnSizeSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the checked size bean, carrying the item name copied in on confirm.
     */
    public interface OnSizeSelectedListener {
        void onSizeSelected(MultiSizeBean bean);
    }
}
