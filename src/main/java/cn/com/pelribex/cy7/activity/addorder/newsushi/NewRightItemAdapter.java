/*
 * Binds the right-hand item list of the sushi-style ordering screen, using a shared
 * NumKeyboardView and an in-row NumKeyDisplayView. Normal items (type 2) take a typed quantity
 * through the display, while package items (type 4) use plus and minus buttons and can show an
 * already-ordered count. Every bind runs through bindWithPayloads, which points the keyboard at
 * the row's display and adds a focus listener that reports the row position. Each WeightHolder
 * attaches a text watcher to its display. When the typed value differs from the bean's quantity,
 * the watcher stores the new value and reports the bean through onItemChanged.
 */
package cn.com.pelribex.cy7.activity.addorder.newsushi;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.cache.ShoppingCart;
import cn.com.pelribex.cy7.bean.RightItemBean;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.cy7.utils.NumberFormatUtils;
import cn.com.pelribex.cy7.utils.SimpleTextWatcher;
import cn.com.pelribex.cy7.views.numkeyboard.NumKeyDisplayView;
import cn.com.pelribex.cy7.views.numkeyboard.NumKeyboardView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NewRightItemAdapter extends BaseMultiItemQuickAdapter {
    private final NumKeyboardView keyboardView;
    /**
     * Called from the focus listener and the text watcher without a null check, so it must be set
     * through setSelectionListener before any row gains focus or its text changes.
     */
    private OnItemActionListener selectionListener;
    /**
     * Static, so it is shared by every adapter instance; each new WeightHolder overwrites it with
     * its own display before attaching the watcher.
     */
    private static NumKeyDisplayView[] displayViews;

    public interface OnItemActionListener {
        void onItemSelected(int position);

        void onItemChanged(RightItemBean itemBean);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindRightItem((WeightHolder) helper, (RightItemBean) item);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // Payloads are passed on but never read, so partial and full binds both rebind the whole
        // row.
        bindWithPayloads((WeightHolder) holder, position, payloads);
    }

    // the rows' holders are WeightHolders (the adapter's holder type argument, lost in the raw supertype)
    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new WeightHolder(view);
    }

    protected void bindRightItem(WeightHolder holder, RightItemBean itemData) {
    }

    public NewRightItemAdapter(List<RightItemBean> data, NumKeyboardView keyboard) {
        super(data);
        keyboardView = keyboard;
        addItemType(1, R.layout.item_add_sushi_title);
        addItemType(2, R.layout.item_add_sushi_normal);
        // 是套餐
        addItemType(4, R.layout.item_add_sushi_pkgmulit);
    }

    public void bindWithPayloads(@NonNull WeightHolder holder, final int position, @NonNull List<Object> payloads) {
        // position is fixed when the row is bound. The focus listener below reports that value
        // until the row is bound again.
        final RightItemBean itemData = (RightItemBean) getItem(position);
        // The watcher reassigns this field from mData at edit time, so it only holds the bound
        // bean until the next edit.
        holder.item = itemData;
        // The keyboard is handed this row's display, and again whenever the row gains focus.
        keyboardView.setDisplayViews(new NumKeyDisplayView[]{getNumKeyDisplay(holder)});
        getNumKeyDisplay(holder).setKeyboard(keyboardView);
        getNumKeyDisplay(holder).setTag(itemData);
        getNumKeyDisplay(holder).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    keyboardView.setDisplayViews(new NumKeyDisplayView[]{(NumKeyDisplayView) v});
                    selectionListener.onItemSelected(position);
                }
            }
        });


        holder.setText(R.id.tv_name, itemData.getName());

        if (holder.getItemViewType() == 2) {
            double qty = ShoppingCart.Companion.getInstance().getTotalQty(itemData.getId());
            itemData.setQty(qty);
            // A zero quantity shows an empty field rather than a number; otherwise the cursor
            // moves to the end so typing appends. The watcher fired by this setText returns
            // without reporting whenever the text parses back to the bean's quantity.
            if (itemData.getQty() != 0) {
                String qtyStr = NumberFormatUtils.formatTwoDecimalsTrimmed(itemData.getQty());
                getNumKeyDisplay(holder).setText(qtyStr);
                getNumKeyDisplay(holder).setSelection(qtyStr.length());
            } else {
                getNumKeyDisplay(holder).setText("");
            }
            // Unlike type 4 rows, the limit here depends on limitQuantity itself: null or -1 means
            // no limit. For example, 5 with selloutFlg 0 shows the badge and -1 hides it.
            final boolean isTimeBuy = itemData.getLimitQuantity() != null && itemData.getLimitQuantity() != -1 && itemData.getSelloutFlg() == 0;
            holder.setText(R.id.tv_price, NumberFormatUtils.formatTwoDecimalsTrimmed(itemData.getStdPrice()) + "/" + itemData.getUnitName())
                    .setGone(R.id.tv_limit, isTimeBuy)
                    .setGone(R.id.tv_saled, itemData.getSelloutFlg() != 0)
                    .setGone(R.id.tv_multi_size, itemData.getEnableMutiSize() != 0)
                    .addOnLongClickListener(R.id.tv_name);
            if (isTimeBuy) {
                holder.setText(R.id.tv_limit, "限" + NumberFormatUtils.formatTwoDecimalsTrimmed(itemData.getLimitQuantity()));
            }
            if (isPinEnabled()) {
                boolean isPin = itemData.getIsPincai() == 1;
                if (isPin) {
                    holder.setVisible(R.id.iv_pin, true);
                    holder.setVisible(R.id.tv_pin, true);
                    holder.addOnClickListener(R.id.iv_pin);
                } else {
                    holder.setVisible(R.id.iv_pin, false);
                    holder.setVisible(R.id.tv_pin, false);
                }
            }

            // Sold-out normal rows only change the price colour; the name keeps its colour.
            if (itemData.getSelloutFlg() == 0) {
                holder.setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, R.color.price));//设置字体颜色
            } else {
                holder.setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, R.color.saleout));//设置字体颜色
            }
            // The keyboard display and unit label are visible when either sushi preference is on;
            // otherwise they are hidden but keep their space.
            holder.setVisible(R.id.numkey_display, AppPrefs.isSuShiMode() || AppPrefs.isSuShiModel());
            holder.setVisible(R.id.tv_unit, AppPrefs.isSuShiMode() || AppPrefs.isSuShiModel())
                    .setText(R.id.tv_unit, itemData.getUnitName());
        } else if (holder.getItemViewType() == 4) {
            // Package rows are bound like the eat-more adapter's normal rows: the cart quantity is
            // copied into the bean, the limit depends on limitFlg 1, and the minus button is
            // hidden at zero or when the cart holds children under this id.
            double qty = ShoppingCart.Companion.getInstance().getTotalQty(itemData.getId());
            itemData.setQty(qty);
            boolean isTimeBuy = itemData.getLimitFlg() == 1 && itemData.getSelloutFlg() == 0;
            holder.setText(R.id.tv_price, NumberFormatUtils.formatTwoDecimalsTrimmed(itemData.getStdPrice()) + "/" + itemData.getUnitName())
                    .setGone(R.id.tv_limit, isTimeBuy)
                    .setGone(R.id.tv_saled, itemData.getSelloutFlg() != 0)
                    .setGone(R.id.tv_multi_size, itemData.getEnableMutiSize() != 0)
                    .setGone(R.id.tv_num, qty != 0)
                    .setText(R.id.tv_num, NumberFormatUtils.formatTwoDecimalsTrimmed(qty))
                    .setVisible(R.id.btn_sub, !((qty == 0) || ShoppingCart.Companion.getInstance().hasChildWithId(itemData.getId())))
                    .addOnClickListener(R.id.btn_add)
                    .addOnClickListener(R.id.btn_sub)
                    .addOnClickListener(R.id.tv_num)
                    .addOnLongClickListener(R.id.tv_name);
            if (isTimeBuy) {
                holder.setText(R.id.tv_limit, "限" + NumberFormatUtils.formatTwoDecimalsTrimmed(itemData.getLimitQuantity()));
            }
            if (itemData.getSelloutFlg() == 0) {
                holder.setImageResource(R.id.btn_add, R.drawable.selector_btn_plus)
                        .setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, R.color.price))
                        .setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.black_333));//设置字体颜色 黑色
                if (itemData.getEnableMutiSize() != 0) {
                    holder.setBackgroundRes(R.id.tv_multi_size, R.drawable.shape_add_multi_size)
                            .setTextColor(R.id.tv_multi_size, ContextCompat.getColor(mContext, R.color.multi_size));//多规格
                }
            } else {
                holder.setImageResource(R.id.btn_add, R.drawable.btn_add_gray)
                        .setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, R.color.black_bbb))
                        .setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.black_bbb));  //设置字体颜色 灰色
                if (itemData.getEnableMutiSize() != 0) {//多规格
                    holder.setBackgroundColor(R.id.tv_multi_size, ContextCompat.getColor(mContext, R.color.black_bbb))
                            .setTextColor(R.id.tv_multi_size, ContextCompat.getColor(mContext, R.color.white));
                }
            }
            // setGone with true shows the badge; pkgType 0 gives the regular label and background,
            // and any other value gives banquet.
            holder.setGone(R.id.tv_pk, itemData.getIsPackage() == 1)
                    .setText(R.id.tv_pk, itemData.getPkgType() == 0 ? "常规" : "宴会")
                    .setBackgroundRes(R.id.tv_pk, itemData.getPkgType() == 0 ? R.drawable.shape_add_pk : R.drawable.shape_add_pk_part);

            holder.setVisible(R.id.btn_add, true);
            holder.setText(R.id.tv_num, NumberFormatUtils.formatTwoDecimalsTrimmed(qty));
            holder.addOnClickListener(R.id.iv_detail);
            //显示菜品对应的已下单数量

            final boolean showOrderQtyEnabled = itemData.getOrderedQty() != 0
                    && ConfigStore.instance.showNumberOfItemInCartMobileEnabled()
                    && !AppPrefs.isQuickModel();
            // The ordered count shows only when orderedQty is non-zero, the config flag is on and
            // quick mode is off. For example, orderedQty 2 in quick mode stays hidden.
            holder.setText(R.id.tv_ordered_qty, "已下单"+NumberFormatUtils.formatTwoDecimalsTrimmed(itemData.getOrderedQty()))
                  .setGone(R.id.tv_ordered_qty, showOrderQtyEnabled);
        }
    }

    /**
     * Every row layout bound by this adapter must contain a NumKeyDisplayView with this id,
     * because bindWithPayloads uses it for all item types.
     */
    private NumKeyDisplayView getNumKeyDisplay(WeightHolder holder) {
        return (NumKeyDisplayView) holder.getView(R.id.numkey_display);
    }

    public void setSelectionListener(OnItemActionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * 是否开启拼菜功能（当前始终关闭）
     */
    private boolean isPinEnabled() {
        return false;
    }


    /**
     * An inner class so the watcher can reach the adapter's mData and selectionListener.
     */
    public class WeightHolder extends BaseViewHolder {
        public RightItemBean item;
        public TextWatcher qtyWatcher;

        public WeightHolder(View view) {
            super(view);
            // The display must exist in the inflated row, or adding the watcher below fails on a
            // null view.
            displayViews = new NumKeyDisplayView[]{getView(R.id.numkey_display)};
            qtyWatcher = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    // The bean is looked up by the current layout position, so the edit applies to
                    // the item the row shows now.
                    item = (RightItemBean) mData.get(getLayoutPosition());
                    String qty = editable.toString();
                    // Empty text counts as zero, and an unchanged value reports nothing. For
                    // example, with 2.0 stored, text "2" returns early, while "3" stores 3.0 and
                    // calls onItemChanged.
                    if (qty.isEmpty()) {
                        if (item.getQty() == 0D) {
                            return;
                        }
                        item.setQty(0D);
                    } else {
                        if (item.getQty() == Double.parseDouble(qty)) {
                            return;
                        }
                        item.setQty(Double.parseDouble(qty));
                    }
                    selectionListener.onItemChanged(item);
                }
            };

            displayViews[0].addTextChangedListener(qtyWatcher);
        }
    }

}
