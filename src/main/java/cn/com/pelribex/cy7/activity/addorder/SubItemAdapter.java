/*
 * Binds a cart-style list that uses the same beans and view types 1, 2 and 4 as the cart adapter,
 * but with its own layouts. Names get (拼) for every type 4 row or any row with splellType 2, and
 * [赠] for full gifts. Quantity controls are locked for gifts and follow isEnableModify on type 1
 * package rows. Types 1 and 4 show weight, gift and price-change markers and wire the edit,
 * delete, modify and multi-size clicks, while type 2 rows show a +raise. setSelectedPosition
 * toggles the selection and redraws the list.
 */
package cn.com.pelribex.cy7.activity.addorder;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.cy7.utils.NumberFormatUtils;
import cn.com.pelribex.cy7.utils.StringUtils2;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SubItemAdapter extends BaseMultiItemQuickAdapter{
    /**
     * -1 means no row is selected.
     */
    private int selectedPosition = -1;
    private final Long cardId;

    public SubItemAdapter(List<ShopCardBean> data, Long cardId) {
        super(data);
        this.cardId = cardId;
        addItemType(1, R.layout.item_sub_card);
        addItemType(2, R.layout.item_sub_card_detail);
        addItemType(4, R.layout.item_sub_card_side);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ShopCardBean bean = (ShopCardBean) item;
        bindItem(helper, bean);
    }

    protected void bindItem(BaseViewHolder helper, ShopCardBean bean) {
        // sizeId -1 means no size, so no underscore and size name are appended.
        String name = bean.getName() + (bean.getSizeId() != (-1) ?  "_" + bean.getSizeName() : "");
        if (bean.isSupportAuxiliaryUnit()) {
            name += "(" + NumberFormatUtils.formatTwoDecimalsTrimmed(bean.getAuxiliaryUnitQty()) + bean.getAuxiliaryUnitName() + ")";
        }
        // Type 4 rows always get (拼) whatever their splellType, and any other row type gets it
        // when splellType is 2.
        if (helper.getItemViewType() == 4 ||
                bean.getSplellType() == 2) {
            name = "(拼)" + name;
        }
        // The else branch re-enables the controls because a recycled view may keep the disabled
        // state of an earlier gift row.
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
                && AppPrefs.isSuShiMode();
        helper.setText(R.id.tv_name, name)
                .setText(R.id.tv_num, NumberFormatUtils.formatAuto(bean.getQty()))
                .setGone(R.id.tv_request, !TextUtils.isEmpty(bean.getMethodsInfos()))
                .setText(R.id.tv_request, bean.getMethodsInfos())
                .setText(R.id.tv_price, "￥" + NumberFormatUtils.formatTwoDecimalsTrimmed(bean.getTotalPrice()) + "/" + bean.getUnitName())
                .addOnClickListener(R.id.btn_sub)
                .addOnClickListener(R.id.btn_add)
                .addOnClickListener(R.id.btn_request);

        if (helper.getItemViewType() == 1) {
            helper.addOnClickListener(R.id.tv_name);
            // For package rows, isEnableModify overrides the gift-based enabling above.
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
            // A zero total clears the raise text, so a recycled view does not keep an old value.
            double price = bean.getTotalPrice();
            if (price != 0) {
                helper.setText(R.id.tv_raise, "+" + NumberFormatUtils.formatTwoDecimalsTrimmed(price));
            } else {
                helper.setText(R.id.tv_raise, "");
            }
        } else {
            // ic_cheng_n is used when the quantity is not exactly 1 and auto weigh confirmation is
            // on, and ic_cheng_s otherwise. Visibility follows isConfirmWeigh.
            if (bean.getQty() != 1.0 && AppPrefs.isAutoWeighConfirmation()){
                ((ImageView) helper.getView(R.id.iv_weight)).setImageResource(R.drawable.ic_cheng_n);
            }else{
                ((ImageView) helper.getView(R.id.iv_weight)).setImageResource(R.drawable.ic_cheng_s);
            }
            // iv_price_change needs priceType 4. For packages it stays hidden only when the
            // part-price config is on and the row is neither promote nor not-follow-amount. Unlike
            // the cart adapter, tv_multi_size is also wired for clicks here.
            helper.setGone(R.id.iv_weight, bean.isConfirmWeigh())
                    .setGone(R.id.iv_gift, bean.isPresentItem())
                    .setGone(R.id.iv_price_change,
                            (bean.getPriceType() == 4 &&
                                    (bean.getPkgType() != 1 || !((bean.getPkgType() == 1 && ConfigStore.instance.pkgPartPriceTypeDetailEnabled())
                                            && (bean.getPkgType() == 1 && !bean.isPromote())
                                            && (bean.getPkgType() == 1 && !bean.isNotFollowAmount())))))
                    .addOnClickListener(R.id.tv_num)
                    .addOnClickListener(R.id.layout_edit)
                    .addOnClickListener(R.id.tv_price_change)
                    .addOnClickListener(R.id.tv_modify)
                    .addOnClickListener(R.id.tv_del)
                    .addOnClickListener(R.id.tv_multi_size)
                    .addOnLongClickListener(R.id.tv_name);
        }
    }

    /**
     * Passing the current position again resets it to -1. For example, 2 then 2 gives -1.
     */
    public void setSelectedPosition(int selectedPosition) {
        if (this.selectedPosition != selectedPosition) {
            this.selectedPosition = selectedPosition;
        } else {
            this.selectedPosition = -1;
        }
        notifyDataSetChanged();
    }
}
