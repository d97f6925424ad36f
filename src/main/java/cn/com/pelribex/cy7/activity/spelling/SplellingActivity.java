/*
 * Screen for building a list of shop cards. A category header filters the item list, and tapping
 * an item either adds a card at once or first opens an options page. Cards can have their quantity
 * raised, lowered or typed in. State sits in SplellingViewModel: adapters are filled by LiveData
 * observers, while quantity changes go to the view model and the card adapter is then redrawn by
 * hand. The starting card comes from the launching intent, and the commit button returns the card
 * list both as parcelables and as JSON.
 */
package cn.com.pelribex.cy7.activity.spelling;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.item.ItemPageActivity;
import cn.com.pelribex.cy7.activity.settle.SettleArgKeys;
import cn.com.pelribex.cy7.base.BaseBindingActivity;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.base.adapter.DividerDecoration;
import cn.com.pelribex.cy7.base.adapter.ItemClickListener;
import cn.com.pelribex.cy7.bean.MultiParameter;
import cn.com.pelribex.cy7.bean.MultiReturnParameter;
import cn.com.pelribex.cy7.bean.RightItemBean;
import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.databinding.SpellingBinding;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.BigDecimalUtils;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.cy7.utils.NumberFormatUtils;
import cn.com.pelribex.cy7.views.InputDialog;

import com.google.gson.Gson;
import com.garlemex.LiveDataBus;

import java.util.ArrayList;

public class SplellingActivity extends BaseBindingActivity {


    @Override
    protected BaseViewModel createViewModel() {
        // The base class calls this to obtain the view model; obtainViewModel returns the
        // lifecycle-scoped SplellingViewModel, so it survives configuration changes.
        return obtainViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SpellingBinding) binding).setViewModel((SplellingViewModel) viewModel);
        ((SpellingBinding) binding).executePendingBindings();
        // The price flag and point id come from the caller and are passed on to the options page,
        // the seat-item load and the search fragment; missing extras default to 0.
        final int priceFlag = getIntent().getIntExtra("Price_Flag", 0);
        final Long pointId = getIntent().getLongExtra(SettleArgKeys.INSTANCE.getPointIdKey(), 0L);
        // Adapters start empty; the observers registered below fill them once the view model
        // emits.
        final CategoryHeaderAdapter categoryAdapter = new CategoryHeaderAdapter(SplellingActivity.this, new ArrayList<>());
        ((SpellingBinding) binding).headList.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new ItemClickListener<String>() {
            @Override
            public void onItemClick(BaseViewHolder2 holder, String item, int position) {
                // The header adapter does not track taps itself, so the selected index is set here
                // and then the view model filters by the tapped name.
                categoryAdapter.setSelectedIndex(position);
                ((SplellingViewModel)viewModel).filterByClass(item);
            }
        });
        ((SplellingViewModel)viewModel).getClassNames().observe(this, ListDataObserver.create(categoryAdapter));

        final SpellingAdapter spellingAdapter = new SpellingAdapter(this, new ArrayList<>());
        ((SpellingBinding) binding).detailList.setAdapter(spellingAdapter);
        ((SplellingViewModel)viewModel).getShopCards().observe(this, CardListDataObserver.create(spellingAdapter));
        spellingAdapter.setOnSplelledListener(new CardItemListener() {
            @Override
            public void onItemAdd(int position) {
                ((SplellingViewModel)viewModel).increaseQty(position);
                // The view model changes the quantity at this position, and the adapter is then
                // redrawn by hand so the row shows the new value.
                spellingAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRemove(int position) {
                ((SplellingViewModel)viewModel).decreaseQty(position);
                spellingAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemQtyClick(int position, ShopCardBean bean) {
                InputDialog dialog = new InputDialog();
                // The dialog opens on the current quantity and accepts decimals, so a fractional
                // quantity such as 1.5 can be entered.
                dialog.setAllowExtraDecimal(true);
                dialog.setTitle(getString(R.string.intput_item_num));
                dialog.setDefaultValue("" + bean.getQty());
                dialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                dialog.setCallback(new InputDialog.InputCallback() {
                    @Override
                    public void onConfirm(String value) {
                        // Text that fails the isFloat check is dropped without feedback, and the
                        // quantity stays as it was.
                        if (BigDecimalUtils.isFloat(value)) {
                            ((SplellingViewModel)viewModel).updateQty(position, Double.valueOf(value));
                            spellingAdapter.notifyDataSetChanged();
                        }
                    }
                });
                dialog.show(getSupportFragmentManager(), "InputDialog");
            }


        });
        ((SplellingViewModel)viewModel).getTotalPrice().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                // The emitted total is cast to Double and shown through formatTwoDecimalsTrimmed.
                setTotalPrice((Double) o);
            }

            public void setTotalPrice(@Nullable Double total) {
                ((SpellingBinding) binding).totalPriceText.setText(NumberFormatUtils.formatTwoDecimalsTrimmed(total));
            }
        });


        final RightItemAdapter rightItemAdapter = new RightItemAdapter(SplellingActivity.this, new ArrayList<RightItemBean>());
        ((SpellingBinding) binding).itemList.setAdapter(rightItemAdapter);

        rightItemAdapter.setItemListener(new RightItemListener() {

            @Override
            public void onItemSelected(RightItemBean item) {
                // A limit quantity of 0 blocks the item unless the store config allows adding at a
                // zero limit; the toast then reports a maximum of 0.
                if (item.getLimitQuantity() == 0 && !ConfigStore.instance.allowAddOrderWhenLimitZeroEnabled()) {
                    showShortToast(getString(R.string.item_max_add, String.valueOf(0)));
                    return;
                }

                // The item is stored in the view model before the options page opens, because
                // onActivityResult reads it back from there when request 2001 returns.
                if (((SplellingViewModel)viewModel).needsOptions(item)) {
                    ((SplellingViewModel)viewModel).setSelectedItem(item);
                    MultiParameter parameter = ((SplellingViewModel)viewModel).buildMultiParameter(item, priceFlag, pointId);
                    ItemPageActivity.Companion.startWithBean(SplellingActivity.this, parameter, 2001);
                } else {
                    // Items without options go straight in as one card with quantity "1" and no
                    // make methods.
                    ShopCardBean shopCardBean = ((SplellingViewModel)viewModel).createShopCardFromItem(item, null, "1");
                    ((SplellingViewModel)viewModel).addShopCard(shopCardBean);

                }


            }
        });

        ((SpellingBinding) binding).itemList.addItemDecoration(new DividerDecoration(this, DividerItemDecoration.VERTICAL, getResources().getDrawable(R.drawable.divider_d9d9d9)));
        ((SpellingBinding) binding).itemList.setItemAnimator(null);
        ((SplellingViewModel)viewModel).getItems().observe(this, RightListDataObserver.create(rightItemAdapter));
        ((SpellingBinding) binding).backIcon.setOnClickListener(view -> {
            finish();
        });


        // 优先从 JSON 解析，否则读取 Parcelable 对象
        final String shopCardBeanJson = getIntent().getStringExtra("shopCardBeanJson");
        ShopCardBean shopCardBean = null;
        // A null or empty JSON string falls through to the Parcelable extra; if that is absent
        // too, addSeatItems receives null.
        if (shopCardBeanJson != null && !shopCardBeanJson.isEmpty()){
            Gson gson = new Gson();
            shopCardBean = gson.fromJson(shopCardBeanJson, ShopCardBean.class);
        }else {
            shopCardBean = getIntent().getParcelableExtra("shopCardBean");
        }
        ((SplellingViewModel)viewModel).addSeatItems(shopCardBean, priceFlag, pointId);

        ((SpellingBinding) binding).commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Both extras read the same LiveData value; the cast requires it to be an
                // ArrayList, and a null list would make the JSON extra the string "null".
                intent.putParcelableArrayListExtra(SettleArgKeys.INSTANCE.getDataKey(), (java.util.ArrayList<? extends android.os.Parcelable>) ((SplellingViewModel) viewModel).getShopCards().getValue());
                intent.putExtra("ItemJson", new Gson().toJson(((SplellingViewModel) viewModel).getShopCards().getValue()));
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        ((SpellingBinding)binding).searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The search fragment is laid over the content frame and put on the back stack, so
                // Back closes it before leaving the activity.
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.fl_content, SplellingSearchFragment.Companion.newInstance(priceFlag,pointId))
                        .addToBackStack(null)
                        .commit();
            }
        });
    }

    protected SplellingViewModel obtainViewModel() {
        return ViewModelProviders.of(this).get(SplellingViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splelling;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // In sushi mode, closing this screen for any reason, commit or back, posts on the
        // refreshSushi bus channel.
        if (AppPrefs.isSuShiMode()) {
            LiveDataBus.Companion.getInstance().getChannel("refreshSushi", String.class).postValue("刷新寿司列表数据");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 2001, the options page, is handled; other request codes are ignored.
        switch (requestCode) {
            case 2001: {
                if (resultCode == RESULT_OK) {
                    MultiReturnParameter item = null;
                    // Any failure while parsing the result or adding the card, including a null
                    // data intent or bad number text, is only logged, and no card is added.
                    try {
                        item = new Gson().fromJson(data.getStringExtra(ItemPageActivity.Companion.getRespResultKey()), MultiReturnParameter.class);
                        // The item comes from the view model, where it was stored when the options
                        // page opened, not from the result itself.
                        addItemWithParameter(((SplellingViewModel)viewModel).getSelectedItem(), item);
                    } catch (Exception e) {
                        Log.e("errors", e.toString());
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    //添加商品详细逻辑
    public void addItemWithParameter(RightItemBean rightItemBean, MultiReturnParameter parameter) {
        // An empty main quantity counts as 1. Zero or less, for example "0" or "-2", stops with a
        // toast; non-numeric text makes parseDouble throw, which onActivityResult catches.
        String numText = parameter.getMainNum();
        numText = TextUtils.isEmpty(numText) ? "1" : numText;
        double num = Double.parseDouble(numText);
        int foodQuantity = 0;
        if (num <= foodQuantity) {
            showToastResource(R.string.tip_item_must_than_zero);
            return;
        }
        if (!TextUtils.isEmpty(parameter.getAuxiliaryNum())) {
            // The auxiliary quantity is written onto the selected item bean and stays there after
            // this call.
            rightItemBean.setAuxiliaryUnitQty(Double.parseDouble(parameter.getAuxiliaryNum()));
        }
        ShopCardBean shopCardBean;
        // With a chosen size, the size bean takes the item's unit and auxiliary quantity and the
        // card is built from it; the sell-out check below applies only when no size was chosen.
        if (parameter.getMultiSizeBean() != null) {
            parameter.getMultiSizeBean().setUnitName(rightItemBean.getUnitName());
            parameter.getMultiSizeBean().setAuxiliaryUnitQty(rightItemBean.getAuxiliaryUnitQty());
            shopCardBean = ((SplellingViewModel)viewModel).createShopCardFromSize(parameter.getMultiSizeBean(), parameter.getMakeMethods(), numText);
        } else {
            // A sell-out flag of 1 blocks the add with a toast.
            if (rightItemBean.getSelloutFlg() == 1) {
                showToastResource(R.string.tip_item_is_sellout);
                return;
            } else {
                shopCardBean = ((SplellingViewModel)viewModel).createShopCardFromItem(rightItemBean, parameter.getMakeMethods(), numText);
            }
        }
        ((SplellingViewModel)viewModel).addShopCard(shopCardBean);
    }


}
