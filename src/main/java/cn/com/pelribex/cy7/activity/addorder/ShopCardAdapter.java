/*
 * Binds cart rows: type 1 main rows, type 2 detail rows and type 4 rows that may carry a (拼) or
 * (配) prefix. bindItem builds the display name and enables or disables the quantity controls.
 * Types 1 and 4 also get an edit panel for the row at selectedPosition, a checkbox in edit mode
 * and several markers, while type 2 shows its total as a +raise. Checkbox taps flip the bean's
 * checked flag, and notifySelectionChanged then tells the CheckStateListener whether every item is
 * checked. setSelectedPosition and setEditMode both redraw the whole list.
 */
package cn.com.pelribex.cy7.activity.addorder;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.orderoper.CheckStateListener;
import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.cy7.utils.NumberFormatUtils;
import cn.com.pelribex.cy7.utils.StringUtils2;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车适配器
 */
public class ShopCardAdapter extends BaseMultiItemQuickAdapter {
    /**
     * -1 means no row has its edit panel open. bindItem compares this value with the holder's
     * layout position.
     */
    private int selectedPosition = -1;
    /**
     * A value of -1 hides tv_price_change. The value is unboxed for that comparison, so it must
     * not be null.
     */
    private final Long cardId;
    private boolean editMode;
    private CheckStateListener selectionListener;

    public ShopCardAdapter(List<ShopCardBean> data, Long cardId) {
        super(data);
        this.cardId = cardId;
        addItemType(1, R.layout.item_shop_card);
        addItemType(2, R.layout.item_shop_card_detail);
        addItemType(4, R.layout.item_shop_card_side);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ShopCardBean bean = (ShopCardBean) item;
        bindItem(helper, bean);
    }

    protected void bindItem(BaseViewHolder helper, ShopCardBean bean) {
        // sizeId -1 means no size. Otherwise the size name is appended after an underscore, and
        // the auxiliary quantity and unit follow in brackets.
        String name = bean.getName() + (bean.getSizeId() != (-1) ? "_" + bean.getSizeName() : "");
        if (bean.isSupportAuxiliaryUnit()) {
            name += "(" + NumberFormatUtils.formatTwoDecimalsTrimmed(bean.getAuxiliaryUnitQty()) + bean.getAuxiliaryUnitName() + ")";
        }
        if (helper.getItemViewType() == 4) {
            // On type 4 rows, (拼) takes precedence over (配) when splellType and sideType are both
            // 2.
            if (bean.getSplellType() == 2) {
                name = "(拼)" + name;
            } else {
                if (bean.getSideType() == 2) {
                    name = "(配)" + name;
                }
            }
        }
        // Full-gift rows lock all quantity controls. The else branch re-enables them because a
        // recycled view may still be disabled from an earlier gift row.
        if (bean.isFullGift()) {
            name = "[赠]" + name;
            ((ImageView) helper.getView(R.id.btn_sub)).setEnabled(false);
            ((ImageView) helper.getView(R.id.btn_add)).setEnabled(false);
            ((TextView) helper.getView(R.id.tv_num)).setEnabled(false);
        } else {
            ((ImageView) helper.getView(R.id.btn_sub)).setEnabled(true);
            ((ImageView) helper.getView(R.id.btn_add)).setEnabled(true);
            ((TextView) helper.getView(R.id.tv_num)).setEnabled(true);
        }
        //isPromote()是指的促销菜
        boolean showTvPriceChange = (bean.getDetails() == null
                || (bean.getDetails() != null && bean.getDetails().size() == 0)
                || (bean.getPkgType() == 1 && !ConfigStore.instance.pkgPartPriceTypeDetailEnabled())
                || bean.isPromote()
                || bean.isNotFollowAmount())
                && !bean.isPresentItem()
                && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.1") >= 0
                && cardId != -1L
                && AppPrefs.isSuShiMode() == false;

        // The price label shows the size name instead of the unit when the config switch is on and
        // the row has a size.
        String tvPrice = ConfigStore.instance.showSizeNameInPriceEnabled() && bean.getSizeId() != (-1)
                ?
                "￥" + NumberFormatUtils.formatTwoDecimalsTrimmed(bean.getTotalPrice())
                        + "/" + bean.getSizeName()
                :
                "￥" + NumberFormatUtils.formatTwoDecimalsTrimmed(bean.getTotalPrice())
                        + "/" + bean.getUnitName();
        // btn_request is hidden only when edit mode and method groups are both on.
        helper.setText(R.id.tv_name, name)
                .setText(R.id.tv_num, NumberFormatUtils.formatAuto(bean.getQty()))
                .setGone(R.id.tv_request, !TextUtils.isEmpty(bean.getMethodsInfos()))
                .setText(R.id.tv_request, bean.getMethodsInfos())
                .setText(R.id.tv_price, tvPrice)
                .setVisible(R.id.btn_request, (!editMode || !ConfigStore.instance.methodGroupEnabled()))
                .addOnClickListener(R.id.btn_sub)
                .addOnClickListener(R.id.btn_add)
                .addOnClickListener(R.id.btn_request);

        if (helper.getItemViewType() == 1) {
            String smallClassNum = "(" + NumberFormatUtils.formatTwoDecimalsTrimmed(bean.getSmallClassNum()) + ")";
            helper.setGone(R.id.rl_class, bean.getShowSmallClassName())
                    .setText(R.id.tv_class_name, bean.getSmallClassName())
                    .setText(R.id.tv_small_class_num, smallClassNum)
                    .addOnClickListener(R.id.tv_name);
            // For package rows, isEnableModify overrides the gift-based enabling above, so a gift
            // package can be re-enabled here.
            if (bean.getPkgType() == 1) {
                //套餐，购物车控件能否点击，由是否能修改时判断
                ((ImageView) helper.getView(R.id.btn_sub)).setEnabled(bean.isEnableModify());
                ((ImageView) helper.getView(R.id.btn_add)).setEnabled(bean.isEnableModify());
                ((TextView) helper.getView(R.id.tv_num)).setEnabled(bean.isEnableModify());
            }
        }
        if (helper.getItemViewType() != 2) {
            helper.setGone(R.id.iv_gift, bean.isPresentItem());
        }

        if (helper.getItemViewType() != 1 &&
                helper.getItemViewType() != 4) {
            // A non-zero total shows as +price. A zero total clears the text, so a recycled view
            // does not keep an old value.
            double price = bean.getTotalPrice();
            if (price != 0) {
                helper.setText(R.id.tv_raise, "+" + NumberFormatUtils.formatTwoDecimalsTrimmed(price));
            } else {
                helper.setText(R.id.tv_raise, "");
            }
        } else {
            // The weight icon uses ic_cheng_n when the quantity is not exactly 1 and auto weigh
            // confirmation is on, and ic_cheng_s otherwise. It is only visible when isConfirmWeigh
            // is true.
            if (bean.getQty() != 1.0 && AppPrefs.isAutoWeighConfirmation()) {
                ((ImageView) helper.getView(R.id.iv_weight)).setImageResource(R.drawable.ic_cheng_n);
            } else {
                ((ImageView) helper.getView(R.id.iv_weight)).setImageResource(R.drawable.ic_cheng_s);
            }
            // tv_price_change needs at least one of: no details, a package without part-price
            // detail config, a promote item or a not-follow-amount item. It also needs a
            // non-present item, server 1.2.1 or later, cardId not -1 and sushi mode off.
            // iv_price_change needs priceType 4, and for packages it stays hidden only when the
            // part-price config is on and the row is neither promote nor not-follow-amount.
            helper.setGone(R.id.layout_edit, helper.getLayoutPosition() == selectedPosition)
                    .setGone(R.id.tv_price_change, showTvPriceChange)
                    .setGone(R.id.iv_weight, bean.isConfirmWeigh())
                    .setGone(R.id.tv_modify, bean.getDetails() != null)
                    .setGone(R.id.iv_gift, bean.isPresentItem())
                    .setGone(R.id.iv_price_change,
                            (bean.getPriceType() == 4 &&
                                    (bean.getPkgType() != 1 || !((bean.getPkgType() == 1 && ConfigStore.instance.pkgPartPriceTypeDetailEnabled())
                                            && (bean.getPkgType() == 1 && !bean.isPromote())
                                            && (bean.getPkgType() == 1 && !bean.isNotFollowAmount())))))
                    .setGone(R.id.checkBox, editMode)
                    .addOnClickListener(R.id.tv_num)
                    .addOnClickListener(R.id.layout_edit)
                    .addOnClickListener(R.id.tv_price_change)
                    .addOnClickListener(R.id.tv_modify)
                    .addOnClickListener(R.id.tv_del)
                    .addOnLongClickListener(R.id.tv_name);

            ((CheckBox) helper.getView(R.id.checkBox)).setChecked(bean.isChecked());
            // Each bind sets a new listener that captures this row's bean, flips its checked flag,
            // mirrors it into the selected state and reports the overall result.
            helper.getView(R.id.checkBox).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bean.setChecked(!bean.isChecked());
                    helper.getView(R.id.checkBox).setSelected(bean.isChecked());
                    notifySelectionChanged();
                }
            });
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Passing the position that is already selected resets it to -1. For example, 3 then 3 gives
     * -1, while 3 then 5 gives 5.
     */
    public void setSelectedPosition(int selectedPosition) {
        if (this.selectedPosition != selectedPosition) {
            this.selectedPosition = selectedPosition;
        } else {
            this.selectedPosition = -1;
        }
        notifyDataSetChanged();
    }

    /**
     * A full redraw is needed because checkbox and btn_request visibility are set in every row's
     * bind.
     */
    public void setEditMode(boolean show) {
        this.editMode = show;
        notifyDataSetChanged();
    }

    public void setSelectionListener(CheckStateListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * Null entries are skipped, and any unchecked item triggers onDeselectAll. An empty list has
     * no false entry, so it reports onSelectAll.
     */
    public void notifySelectionChanged() {
        List<Boolean> list = new ArrayList<>();
        for (Object obj : mData) {
            ShopCardBean bean = (ShopCardBean) obj;
            if (bean != null) {
                list.add(bean.isChecked());
            }
        }
        if (list.contains(false)) {
            if (selectionListener != null) {
                selectionListener.onDeselectAll();
            }
        } else {
            if (selectionListener != null) {
                selectionListener.onSelectAll();
            }
        }
    }
}
