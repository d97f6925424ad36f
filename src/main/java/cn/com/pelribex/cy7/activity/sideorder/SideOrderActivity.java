/*
 * Connects the SideOrderViewModel's live data to three lists: category headers that filter the
 * dishes, the dish list that adds to the cart, and the cart with quantity controls and a running
 * total. A dish that needs extra input goes through ItemPageActivity and comes back in
 * onActivityResult, which relies on the dish the view model stored as selected before the launch.
 * The main dish is put in the cart once during onCreate, and the search fragment gets the same
 * price flag and point id as the item page.
 */
package cn.com.pelribex.cy7.activity.sideorder;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.text.InputType;
import android.util.Log;

import java.util.ArrayList;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.item.ItemPageActivity;
import cn.com.pelribex.cy7.activity.settle.SettleArgKeys;
import cn.com.pelribex.cy7.activity.spelling.CategoryHeaderAdapter;
import cn.com.pelribex.cy7.activity.spelling.RightItemAdapter;
import cn.com.pelribex.cy7.base.BaseBindingActivity;
import cn.com.pelribex.cy7.base.adapter.DividerDecoration;
import cn.com.pelribex.cy7.bean.MultiParameter;
import cn.com.pelribex.cy7.bean.MultiReturnParameter;
import cn.com.pelribex.cy7.bean.RightItemBean;
import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.databinding.SpellingBinding;
import cn.com.pelribex.cy7.utils.BigDecimalUtils;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.cy7.utils.NumberFormatUtils;
import cn.com.pelribex.cy7.views.InputDialog;

import com.google.gson.Gson;

/**
 * Side-order screen (搭配点菜) opened by AddOrderActivity with request 8: the main dish from the
 * "shopCardBean" extra heads the cart, the side dishes and add-ons of that dish are offered by
 * category, and commit returns the cart (main sideType 1, sides sideType 2) under
 * SettleArgKeys.dataKey. Same screen shape as the combined order, so it uses that layout.
 */
public class SideOrderActivity extends BaseBindingActivity<SpellingBinding, SideOrderViewModel> {

    /**
     * Request code for ItemPageActivity; onActivityResult handles only results that carry it.
     */
    private static final int REQ_ITEM_PAGE = 2001;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splelling;
    }

    @Override
    protected SideOrderViewModel createViewModel() {
        return ViewModelProviders.of(this).get(SideOrderViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleText.setText(R.string.side_order_title);
        // Both extras fall back to 0 when absent, and both are passed on to the item page and the
        // search fragment.
        final int priceFlag = getIntent().getIntExtra("Price_Flag", 0);
        final long pointId = getIntent().getLongExtra(SettleArgKeys.INSTANCE.getPointIdKey(), 0L);

        final CategoryHeaderAdapter categoryAdapter = new CategoryHeaderAdapter(this, new ArrayList<>());
        binding.headList.setAdapter(categoryAdapter);
        // The header starts on "全部", so the filter kept by the view model starts there too.
        viewModel.setMSearchKeyword(getString(R.string.TableAll));
        categoryAdapter.setOnItemClickListener((holder, item, position) -> {
            // Marks the tapped header, stores its name as the current filter, then filters the
            // dish list by that class name.
            categoryAdapter.setSelectedIndex(position);
            viewModel.setMSearchKeyword(item);
            viewModel.filterByClassName(item);
        });
        viewModel.getCategoryNames().observe(this, categoryAdapter::setData);

        final SideOrderAdapter cartAdapter = new SideOrderAdapter(this, new ArrayList<>());
        binding.detailList.setAdapter(cartAdapter);
        viewModel.getCartItems().observe(this, cartAdapter::setData);
        // The row actions change nothing in the adapter themselves; each one goes to the view
        // model by row position.
        cartAdapter.setListener(new SideOrderItemListener() {
            @Override
            public void increaseQuantity(int position) {
                viewModel.increaseQty(position);
            }

            @Override
            public void decreaseQuantity(int position) {
                viewModel.decreaseQty(position);
            }

            @Override
            public void editQuantity(int position, ShopCardBean item) {
                InputDialog dialog = new InputDialog();
                dialog.setAllowExtraDecimal(true);
                dialog.setTitle(getString(R.string.intput_item_num));
                dialog.setDefaultValue("" + item.getQty());
                dialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                dialog.setCallback(value -> {
                    // Only input that BigDecimalUtils.isFloat accepts is parsed and set, and any
                    // other text leaves the quantity unchanged.
                    if (BigDecimalUtils.isFloat(value)) {
                        viewModel.setItemQty(position, Double.valueOf(value));
                    }
                });
                dialog.show(getSupportFragmentManager(), "InputDialog");
            }
        });
        viewModel.getTotalMoney().observe(this, total -> binding.totalPriceText.setText(NumberFormatUtils.formatTwoDecimalsTrimmed(total)));

        final RightItemAdapter itemAdapter = new RightItemAdapter(this, new ArrayList<RightItemBean>());
        binding.itemList.setAdapter(itemAdapter);
        binding.itemList.addItemDecoration(new DividerDecoration(this, DividerItemDecoration.VERTICAL, getResources().getDrawable(R.drawable.divider_d9d9d9)));
        // Without an item animator, rows replaced by setData redraw without change animations.
        binding.itemList.setItemAnimator(null);
        viewModel.getDisplayItems().observe(this, itemAdapter::setData);
        itemAdapter.setItemListener(item -> {
            // A dish whose limit quantity is 0 is refused with a toast unless the config allows
            // ordering at a zero limit.
            if (item.getLimitQuantity() == 0 && !ConfigStore.instance.allowAddOrderWhenLimitZeroEnabled()) {
                showShortToast(getString(R.string.item_max_add, String.valueOf(0)));
                return;
            }
            if (viewModel.requiresExtraInput(item)) {
                // The dish must be stored before the launch, because onActivityResult builds the
                // cart line from getSelected.
                viewModel.setSelected(item);
                MultiParameter parameter = viewModel.createMultiParameter(item, priceFlag, pointId);
                ItemPageActivity.Companion.startWithBean(this, parameter, REQ_ITEM_PAGE);
            } else {
                // Dishes that need no extra input are added to the cart at once, without opening
                // the item page.
                viewModel.addOrderItem(viewModel.createShopCard(item, null, "1"));
            }
        });

        ShopCardBean main = getIntent().getParcelableExtra("shopCardBean");
        // This runs after all observers are attached, so the cart and the total are updated as
        // soon as the main dish is added.
        viewModel.addSideItem(main, 0, pointId);

        binding.backIcon.setOnClickListener(v -> finish());
        // The search fragment is laid over fl_content and put on the back stack, so Back removes
        // it before it closes this screen.
        binding.searchLayout.setOnClickListener(v -> getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_content, SideOrderSearchFragment.Companion.newInstance(priceFlag, pointId))
                .addToBackStack(null)
                .commit());
        binding.commitButton.setOnClickListener(v -> {
            Intent intent = new Intent();
            // The cart is returned in two forms: as a parcelable list and as Gson JSON under
            // "ItemJson".
            intent.putParcelableArrayListExtra(SettleArgKeys.INSTANCE.getDataKey(), viewModel.getCartItems().getValue());
            intent.putExtra("ItemJson", new Gson().toJson(viewModel.getCartItems().getValue()));
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, other request codes and a missing intent are all ignored.
        if (requestCode == REQ_ITEM_PAGE && resultCode == RESULT_OK && data != null) {
            try {
                MultiReturnParameter parameter = new Gson().fromJson(data.getStringExtra(ItemPageActivity.Companion.getRespResultKey()), MultiReturnParameter.class);
                viewModel.addOrderItem(viewModel.createShopCardFromParameter(viewModel.getSelected(), parameter));
            } catch (Exception e) {
                Log.e("errors", e.toString());
            }
        }
    }
}
