/*
 * Binds a dish list to RecyclerView rows of three layouts and links each normal row's quantity
 * field to a shared numeric keyboard. bindItemView does all row binding, first copying the current
 * quantity from the ShoppingCart singleton into each RightItemBean. A WeightHolder's text watcher
 * writes typed quantities back into the bean at its layout position and reports them through
 * ItemActionListener.onQtyChanged. Focusing a field reports its position. The static displayViews
 * array is shared by all holders and handed to the keyboard on every bind.
 */
package cn.com.pelribex.cy7.activity.sushimodel.newmodel;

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

public class SushiFastAdapter extends BaseMultiItemQuickAdapter {

    private ItemActionListener actionListener;

    private final NumKeyboardView keyboard;
    /**
     * Every WeightHolder constructor overwrites this, so it holds only the display view of the
     * most recently created holder. Being static, it is shared across adapter instances as well.
     */
    private static NumKeyDisplayView[] displayViews;

    /**
     * convert passes to bindItem, which has no body; rows are drawn by bindItemView through the
     * onBindViewHolder override below.
     */
    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindItem((WeightHolder) holder, (RightItemBean) item);
    }


    /**
     * Sends every bind, with or without payloads, to bindItemView instead of the base adapter's
     * binding.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        bindItemView((WeightHolder) holder, position, payloads);
    }

    // the rows' holders are WeightHolders (the adapter's holder type argument, lost in the raw supertype)
    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new WeightHolder(view);
    }

    protected void bindItem(WeightHolder holder, RightItemBean item) {

    }

    /**
     * Maps view types to layouts: 1 is a title row, 2 a normal dish row with a keyboard-driven
     * quantity field, and 4 a package or multi-size row with add and subtract buttons.
     */
    public SushiFastAdapter(List<RightItemBean> data, NumKeyboardView keyboard) {
        super(data);
        this.keyboard = keyboard;
        addItemType(1, R.layout.item_add_sushi_title);
        addItemType(2, R.layout.item_sushi_fast_normal);
        addItemType(4, R.layout.item_sushi_fast_pkgmulit);
    }

    public void bindItemView(@NonNull WeightHolder holder, int position, @NonNull List<Object> payloads) {
        RightItemBean item = (RightItemBean) getItem(position);
        holder.bean = item;
        // Hands the keyboard the shared displayViews array on every bind; that is the array set by
        // the last WeightHolder constructor, not necessarily this row's view.
        keyboard.setDisplayViews(displayViews);

        //绑定
        getNumKeyDisplay(holder).setKeyboard(keyboard);
        getNumKeyDisplay(holder).setTag(item);
        // setActionListener has to be called before any field gains focus, since the listener is
        // used without a null check; the reported index is the position passed to this bind.
        getNumKeyDisplay(holder).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    actionListener.onPositionFocused(position);
                }
            }
        });

        holder.setText(R.id.tv_name, item.getName());
        if (holder.getItemViewType() == 2) {
            // The cart total for this id replaces the bean's qty on every bind. Setting the text
            // below fires the holder's watcher, which returns early when the parsed text equals
            // this qty: qty 3 shows "3", parses to 3.0, and no onQtyChanged is sent.
            item.setQty(ShoppingCart.Companion.getInstance().getTotalQty(item.getId()));
            if (item.getQty() != 0) {
                String qtyStr = NumberFormatUtils.formatTwoDecimalsTrimmed(item.getQty());
                getNumKeyDisplay(holder).setText(qtyStr);
                getNumKeyDisplay(holder).setSelection(qtyStr.length());
            } else {
                // The watcher is detached while the text is cleared, because empty text makes it
                // set qty 0 and call onQtyChanged without any equality check. Reattaching it keeps
                // later user edits reported.
                getNumKeyDisplay(holder).removeTextChangedListener(holder.textWatcher);
                getNumKeyDisplay(holder).setText("");
                getNumKeyDisplay(holder).addTextChangedListener(holder.textWatcher);
            }
            // The limit label shows only when limitQuantity is non-null, not -1, and selloutFlg is
            // 0. setGone with true makes a view visible and with false hides it.
            boolean haslimit = item.getLimitQuantity() != null && item.getLimitQuantity() != -1 && item.getSelloutFlg() == 0;
            holder.setGone(R.id.tv_limit, haslimit)
                    .setGone(R.id.tv_saled, item.getSelloutFlg() != 0)
                    .setGone(R.id.tv_multi_size, item.getEnableMutiSize() != 0)
                    .addOnLongClickListener(R.id.tv_name);
            if (haslimit)
                holder.setText(R.id.tv_limit, "限" + NumberFormatUtils.formatTwoDecimalsTrimmed(item.getLimitQuantity()));

            // isPincaiEnabled returns false, so the pin icon and label keep the visibility the
            // layout gives them.
            if (isPincaiEnabled()) {
                if (item.getIsPincai() == 1) {
                    holder.setVisible(R.id.iv_pin, true);
                    holder.setVisible(R.id.tv_pin, true);
                    holder.addOnClickListener(R.id.iv_pin);
                } else {
                    holder.setVisible(R.id.iv_pin, false);
                    holder.setVisible(R.id.tv_pin, false);
                }
            }
            // The quantity field and unit label show only in either sushi mode; setVisible false
            // leaves them INVISIBLE, so they keep their space.
            holder.setVisible(R.id.numkey_display, AppPrefs.isSuShiMode() || AppPrefs.isSuShiModel());
            holder.setVisible(R.id.tv_unit, AppPrefs.isSuShiMode() || AppPrefs.isSuShiModel())
                    .setText(R.id.tv_unit, item.getUnitName());

        } else if (holder.getItemViewType() == 4) {
            item.setQty(ShoppingCart.Companion.getInstance().getTotalQty(item.getId()));
            // Package rows decide the limit from limitFlg instead. The subtract button shows only
            // when qty is non-zero and the cart holds no child entry with this id.
            boolean haslimit = item.getLimitFlg() == 1 && item.getSelloutFlg() == 0;
            holder.setGone(R.id.tv_limit, haslimit)
                    .setGone(R.id.tv_saled, item.getSelloutFlg() != 0)
                    .setGone(R.id.tv_multi_size, item.getEnableMutiSize() != 0)
                    .setGone(R.id.tv_num, item.getQty() != 0)
                    .setText(R.id.tv_num, NumberFormatUtils.formatTwoDecimalsTrimmed(item.getQty()))
                    .setVisible(R.id.btn_sub, item.getQty() != 0 && !ShoppingCart.Companion.getInstance().hasChildWithId(item.getId()))
                    .addOnClickListener(R.id.btn_add)
                    .addOnClickListener(R.id.btn_sub)
                    .addOnClickListener(R.id.tv_num)
                    .addOnLongClickListener(R.id.tv_name);
            if (haslimit)
                holder.setText(R.id.tv_limit, "限" + NumberFormatUtils.formatTwoDecimalsTrimmed(item.getLimitQuantity()));
            // Sold-out rows (selloutFlg non-zero) get a grey add button and grey name, and the
            // multi-size tag turns white on grey instead of its styled background.
            if (item.getSelloutFlg() == 0) {
                holder.setImageResource(R.id.btn_add, R.drawable.selector_btn_plus)
                        .setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.black_333));
                if (item.getEnableMutiSize() != 0)
                    holder.setBackgroundRes(R.id.tv_multi_size, R.drawable.shape_add_multi_size)
                            .setTextColor(R.id.tv_multi_size, ContextCompat.getColor(mContext, R.color.multi_size));
            } else {
                holder.setImageResource(R.id.btn_add, R.drawable.btn_add_gray)
                        .setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.black_bbb));
                if (item.getEnableMutiSize() != 0)
                    holder.setBackgroundColor(R.id.tv_multi_size, ContextCompat.getColor(mContext, R.color.black_bbb))
                            .setTextColor(R.id.tv_multi_size, ContextCompat.getColor(mContext, R.color.white));
            }
            // The package tag shows only when isPackage is 1. pkgType 0 picks 常规 with
            // shape_add_pk; any other value picks 宴会 with shape_add_pk_part.
            holder.setGone(R.id.tv_pk, item.getIsPackage() == 1)
                    .setText(R.id.tv_pk, item.getPkgType() == 0 ? "常规" : "宴会")
                    .setBackgroundRes(R.id.tv_pk, item.getPkgType() == 0 ? R.drawable.shape_add_pk : R.drawable.shape_add_pk_part);
            holder.setVisible(R.id.btn_add, true);
            holder.setText(R.id.tv_num, NumberFormatUtils.formatTwoDecimalsTrimmed(item.getQty()));
            holder.addOnClickListener(R.id.iv_detail);

            //已下单
            boolean showOrdered = item.getOrderedQty() != 0
                    && ConfigStore.Companion.showNumberOfItemInCartMobileEnabled()
                    && !AppPrefs.isQuickModel();
            // The 已下单 count shows only when orderedQty is non-zero, the cart-count config flag is
            // on, and quick model is off.
            holder.setText(R.id.tv_ordered_qty, "已下单" + NumberFormatUtils.formatTwoDecimalsTrimmed(item.getOrderedQty()))
                    .setGone(R.id.tv_ordered_qty, showOrdered);
        }
    }

    private boolean isPincaiEnabled() {
        return false;
    }

    private NumKeyDisplayView getNumKeyDisplay(WeightHolder holder) {
        return ((NumKeyDisplayView) holder.getView(R.id.numkey_display));
    }


    /**
     * onQtyChanged receives the bean after its qty was updated from typed text; onPositionFocused
     * receives the adapter position captured when the row was bound.
     */
    public interface ItemActionListener {
        void onQtyChanged(RightItemBean rightItemBeans);

        //当某个位置获取焦点时
        void onPositionFocused(int position);
    }

    public void setActionListener(ItemActionListener actionListener) {
        this.actionListener = actionListener;
    }


    /**
     * An inner, non-static class, so its watcher can read the enclosing adapter's mData and
     * actionListener.
     */
    public class WeightHolder extends BaseViewHolder {
        public TextWatcher textWatcher;
        public RightItemBean bean;

        public WeightHolder(View view) {
            super(view);
            // Each new holder replaces the static array with one holding its own display view.
            displayViews = new NumKeyDisplayView[]{((NumKeyDisplayView) getView(R.id.numkey_display))};
            textWatcher = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {

                    // Re-reads the bean from mData at the current layout position rather than
                    // using the last bound bean, then stores it in bean.
                    bean = (RightItemBean) mData.get(getLayoutPosition());
                    String qtyStr = s.toString();
                    if (!qtyStr.isEmpty()) {
                        // Equal values return early, so text set by bindItemView that matches the
                        // qty sends no callback. parseDouble throws NumberFormatException on text
                        // that is not a number.
                        if (bean.getQty() == Double.parseDouble(qtyStr)) return;
                        bean.setQty(Double.parseDouble(qtyStr));
                    } else {
                        // Cleared text counts as a quantity of zero and is still reported.
                        bean.setQty(0.0);
                    }

                    actionListener.onQtyChanged(bean);
                }
            };
            // Attached once per holder; bindItemView only detaches and reattaches this same
            // watcher around clearing the text.
            displayViews[0].addTextChangedListener(textWatcher);
        }

    }
}
