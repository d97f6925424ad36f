/*
 * Binds the right-hand item list of the ordering screen, where each element is a RightItemBean and
 * the row layout is picked by item type: 1 title, 2 normal item, 3 temp item. Title rows show only
 * the name. Normal rows read the current quantity from the ShoppingCart singleton, copy it into
 * the bean, and then set the price, limit, sold-out, multi-size, package, flag and promotion
 * badges. Only click and long-click listeners are registered on child views here; the handling
 * happens wherever the adapter's listeners are set.
 */
package cn.com.pelribex.cy7.activity.addorder.neweatmore;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.cache.ShoppingCart;
import cn.com.pelribex.cy7.bean.RightItemBean;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.NumberFormatUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NewEatRightItemAdapter extends BaseMultiItemQuickAdapter {
    /**
     * Read once in the constructor, so a later change to the preference only affects adapters
     * created after it.
     */
    private boolean useDetailIntro = false;

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        bindRightItem(holder, (RightItemBean) o);
    }

    public NewEatRightItemAdapter(List data) {
        super(data);
        useDetailIntro = AppPrefs.isShowItemDetailIntro();
        addItemType(1, R.layout.item_add_right_title);
        addItemType(2, R.layout.item_add_right_normal);
        addItemType(3, R.layout.item_add_right_temp);
    }

    protected void bindRightItem(BaseViewHolder holder, RightItemBean itemData) {
        holder.setText(R.id.tv_name, itemData.getName());
        if (holder.getItemViewType() == 2) {
            // The cart is the source of the quantity; writing it into the bean keeps the two in
            // step after every bind.
            double qty = ShoppingCart.Companion.getInstance().getTotalQty(itemData.getId());
            itemData.setQty(qty);
            // The limit badge needs limitFlg 1 and no sold-out flag; for example limitFlg 1 with
            // selloutFlg 1 hides it.
            boolean isTimeBuy = itemData.getLimitFlg() == 1 && itemData.getSelloutFlg() == 0;
            // In this adapter library, setGone(id, true) shows the view and false removes it from
            // layout. The minus button is hidden but keeps its space when qty is 0 or the cart
            // holds child entries under this id; qty 2 with no children shows it.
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
            // Any non-zero selloutFlg greys the row: grey plus icon, price and name, and the
            // multi-size badge switches to a flat grey background with white text.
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
            // The package badge appears only when isPackage is 1; pkgType 0 labels it regular, and
            // any other value labels it banquet with a different background.
            holder.setGone(R.id.tv_pk, itemData.getIsPackage() == 1);
            holder.setText(R.id.tv_pk, itemData.getPkgType() == 0 ? "常规" : "宴会")
                    .setBackgroundRes(R.id.tv_pk, itemData.getPkgType() == 0 ? R.drawable.shape_add_pk : R.drawable.shape_add_pk_part);
            holder.setVisible(R.id.btn_add, true);
            holder.setText(R.id.tv_num, NumberFormatUtils.formatTwoDecimalsTrimmed(qty));
            bindZxjFlag(holder, itemData);
            // && binds tighter than ||, so only one intro field is checked depending on the
            // preference. For example, useDetailIntro true with an empty detail intro hides the
            // icon even when the plain intro is filled.
            boolean showIntro = useDetailIntro && (!TextUtils.isEmpty(itemData.getItemDetailIntro())) || (!useDetailIntro && (!TextUtils.isEmpty(itemData.getIntro())));
            holder.setVisible(R.id.iv_detail, showIntro);
            bindTimePrice(holder, itemData);
            holder.addOnClickListener(R.id.iv_detail);
        } else if (holder.getItemViewType() == 3) {
            // Temp rows only wire the add button; apart from the name set above, nothing else is
            // bound.
            holder.addOnClickListener(R.id.btn_add);
        }
    }

    /**
     * The badge shows for any non-zero zxjType. While the item is available, types 1 to 3 get
     * their own colours and other values stay black; sold-out items are always grey.
     */
    private void bindZxjFlag(BaseViewHolder holder, RightItemBean itemData) {
        holder.setGone(R.id.tv_flag, itemData.getZxjType() != 0);
        holder.setText(R.id.tv_flag, getZxjLabel(itemData.getZxjType()));
        // mutate() lets this view's background be recoloured without changing other views that
        // share the drawable; the background must be a GradientDrawable or the cast throws.
        GradientDrawable drawable = (GradientDrawable) holder.getView(R.id.tv_flag).getBackground().mutate();
        Resources resources = holder.getView(R.id.tv_flag).getResources();
        int color = Color.BLACK;
        if (itemData.getSelloutFlg() == 0) {
            switch (itemData.getZxjType()) {
                case 1:
                    color = resources.getColor(R.color.flg_special);
                    break;
                case 2:
                    color = resources.getColor(R.color.flg_new);
                    break;
                case 3:
                    color = resources.getColor(R.color.flg_recommend);
                    break;
                default:
            }
        } else {
            color = resources.getColor(R.color.black_bbb);
        }
        drawable.setColor(color);
        holder.getView(R.id.tv_flag).setBackground(drawable);
    }

    /**
     * Types 1 to 3 map to one-character labels; any other value, including 0, yields an empty
     * string.
     */
    private String getZxjLabel(int zxjType) {
        String flag = "";
        switch (zxjType) {
            case 1:
                flag = "招";
                break;
            case 2:
                flag = "新";
                break;
            case 3:
                flag = "荐";
                break;
            default:
        }
        return flag;
    }

    /**
     * Price type 3 takes precedence and shows the promotion badge. Otherwise a time-price item
     * shows the time badge, and anything else hides the slot while keeping its space.
     */
    private void bindTimePrice(BaseViewHolder holder, RightItemBean itemData) {
        // 价格类型 3 为促销价
        if (itemData.getPriceType() == 3) {
            holder.setVisible(R.id.tv_time_price, true)
                    .setText(R.id.tv_time_price, "促")
                    .setBackgroundRes(R.id.tv_time_price, R.drawable.shape_add_promote_flg);
        } else if (itemData.isTimePrice() && itemData.getPriceType() != 3) {
            holder.setVisible(R.id.tv_time_price, itemData.isTimePrice() && itemData.getPriceType() != 3)
                    .setText(R.id.tv_time_price, "时")
                    .setBackgroundRes(R.id.tv_time_price, R.drawable.shape_add_time_flg);
        } else {
            holder.setVisible(R.id.tv_time_price, false);
        }
        // Sold-out items get the grey background even when the badge was hidden above.
        if (itemData.getSelloutFlg() != 0) {
            holder.setBackgroundRes(R.id.tv_time_price, R.color.black_bbb);
        }
    }
}
