/*
 * Screen that turns UHF tag reads into order lines. The view model polls the reader and publishes
 * tags in epcTags, and each new tag is looked up through the cart view model and, when it matches
 * an item, added as a cart line. Every cart change goes both to the view model (setShopCards) and
 * to the list adapter, so the submit check and the list show the same lines. Submitting calls
 * submitAddOrder, and a result closes the screen with RESULT_OK. This screen sets
 * ReaderConfig.mode to 1 when resumed and back to 0 on pause.
 */
package cn.com.pelribex.cy7.activity.addorder.readuhf;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.ShopCardAdapter;
import cn.com.pelribex.cy7.activity.settle.SettleArgKeys;
import cn.com.pelribex.cy7.base.BaseBindingActivity;
import cn.com.pelribex.cy7.bean.RightItemBean;
import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.databinding.ReadEpcAddBinding;

/**
 * UHF EPC ordering (device types 28/29, started by AddOrderActivity with the point id for request
 * code 9): tags read by the UHF module are looked up as items ("2024FB" chip codes) and added to
 * the list once per tag; the list is sent with addOrder and the screen closes with RESULT_OK.
 */
public class ReadEpcAddActivity extends BaseBindingActivity<ReadEpcAddBinding, ReadEpcAddViewModel> {

    /**
     * A second view model from the same provider that owns the cart lines, their quantities and
     * the item lookup; its message and string-resource live data are shown as toasts.
     */
    private ReadEpcAddFragmentViewModel cartModel;
    /** Tags already taken, so a tag that stays in the field is not added again. */
    private final Set<String> readTags = new HashSet<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_read_epc_add;
    }

    @Override
    protected ReadEpcAddViewModel createViewModel() {
        return ViewModelProviders.of(this).get(ReadEpcAddViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setViewModel(viewModel);
        // The point id comes from the starting intent and is 0L when the extra is absent.
        viewModel.setPointId(getIntent().getLongExtra(SettleArgKeys.INSTANCE.getPointIdKey(), 0L));
        cartModel = ViewModelProviders.of(this).get(ReadEpcAddFragmentViewModel.class);
        cartModel.messageLiveData.observe(this, this::showShortToast);
        cartModel.codeLiveData.observe(this, code -> showShortToast(getString(code)));

        // The adapter starts empty and is refilled whole from cartModel's live data on every
        // change.
        ShopCardAdapter adapter = new ShopCardAdapter(new ArrayList<>(), -1L) {
            /** The cart row as on the ordering screen, less what this screen never handles: only - and + are listened to below. */
            @Override
            protected void bindItem(BaseViewHolder helper, ShopCardBean bean) {
                super.bindItem(helper, bean);
                helper.setGone(R.id.btn_request, false).setGone(R.id.tv_price_change, false).setGone(R.id.tv_modify, false).setGone(R.id.tv_del, false);
            }
        };
        RecyclerView list = findViewById(R.id.rv_items);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The adapter's position is passed straight to cartModel. It matches cartModel's line
        // because the adapter data is rebuilt from that list on each change.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                if (view.getId() == R.id.btn_add) {
                    cartModel.increaseQtyAt(position);
                } else if (view.getId() == R.id.btn_sub) {
                    cartModel.decreaseQtyAt(position);
                }
            }
        });
        cartModel.getCardsLiveData().observe(this, cards -> {
            viewModel.setShopCards(cards);
            // A copy is handed to the adapter, so later changes to cartModel's list do not alter
            // the adapter's data until the next emission.
            adapter.setNewData(new ArrayList<ShopCardBean>(cards));
        });

        viewModel.epcTags.observe(this, tags -> {
            for (String tag : tags) {
                // Set.add returns false for a tag already seen, so a tag still in the field is
                // skipped on later polls. Null entries are skipped too. A tag is marked even when
                // no item matches, so an unknown tag is not looked up again.
                if (tag == null || !readTags.add(tag)) {
                    continue;
                }
                RightItemBean item = cartModel.findItemByScan(tag);
                if (item != null) {
                    // A tag with no matching item adds nothing and shows no message here.
                    cartModel.addItemToCart(item, null);
                }
            }
        });
        // Any emitted response is treated as success: toast, RESULT_OK, close.
        viewModel.getAddOrderResult().observe(this, response -> {
            showToastResource(R.string.order_successe);
            setResult(RESULT_OK);
            finish();
        });
        binding.backIcon.setOnClickListener(v -> finish());
        findViewById(R.id.tv_commit).setOnClickListener(v -> {
            // getShopCards holds the last list pushed from cartModel. An empty cart shows a toast
            // instead of sending.
            if (viewModel.getShopCards().isEmpty()) {
                showToastResource(R.string.no_select_order);
            } else {
                viewModel.submitAddOrder(null, null, false, null);
            }
        });
        // Polling starts once all observers are in place.
        viewModel.startPollingTags();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets the polling publish tags while this screen is in front.
        ReaderConfig.mode = 1;
    }

    @Override
    protected void onPause() {
        // Reset before super so tags read while paused are dropped.
        ReaderConfig.mode = 0;
        super.onPause();
    }
}
