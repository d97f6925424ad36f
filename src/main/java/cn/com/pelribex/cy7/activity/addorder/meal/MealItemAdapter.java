/*
 * Binds a flat list of set-meal rows to a RecyclerView. MealTitleItem rows (type 1) show a group
 * name and its portion range, and MealItem rows (type 2) show a dish with its quantity, extra
 * price, limit, sold-out state and chosen cooking methods. Each entity's getItemType picks the row
 * type, and the constructor maps each type to its layout. Click listeners are set on the detail
 * icon, minus, plus, quantity and background views, so taps reach the adapter's owner through the
 * child click callback.
 */
package cn.com.pelribex.cy7.activity.addorder.meal;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.NumberFormatUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

class MealItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Read from AppPrefs once, when the adapter is built; a later change to the preference does
     * not affect an existing adapter.
     */
    private boolean showDetail;

    public MealItemAdapter(List<MultiItemEntity> data) {
        super(data);
        showDetail = AppPrefs.isItemDetailHidden();
        // These ids must match getItemType in MealTitleItem (1) and MealItem (2).
        addItemType(1, R.layout.item_meal_title);
        addItemType(2, R.layout.item_meal_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        bindMealItem(helper, item);
    }

    protected void bindMealItem(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 1: {
                MealTitleItem titleItem = (MealTitleItem) item;
                helper.setText(R.id.tv_name, titleItem.getName());
                // Shows the group's min and max portions between 可选 and 份, each passed through the
                // same two-decimal formatter.
                helper.setText(R.id.tv_limit, "可选"
                        + NumberFormatUtils.formatTwoDecimalsTrimmed(titleItem.getMinQty())
                        + "-"
                        + NumberFormatUtils.formatTwoDecimalsTrimmed(titleItem.getMaxQty())
                        + "份");
            }
            break;
            case 2: {
                MealItem mealItem = (MealItem) item;
                // The sub name is joined with "_", so Rice with sub name Large shows Rice_Large.
                // Calling getSpecialPrice resets the price to 0 for unselected dishes, so they
                // never show the bracketed price.
                String baseName = TextUtils.isEmpty(mealItem.getSubName()) ? mealItem.getName()
                        : mealItem.getName() + "_" + mealItem.getSubName();
                String name = mealItem.getSpecialPrice() == 0 ? baseName
                        : baseName + "(" + NumberFormatUtils.formatTwoDecimalsTrimmed(mealItem.getSpecialPrice()) + mealItem.getUnit() + ")";
                // setGone shows a view when its flag is true and removes it from the layout
                // otherwise, while setVisible keeps the space. So the add group appears only at
                // quantity 0, and the quantity, minus and method text appear once something is
                // selected.
                helper.setGone(R.id.tv_must, mealItem.getPosition() == 1)
                        .setGone(R.id.group_add, mealItem.getSelectedQty() == 0)
                        .setVisible(R.id.tv_qty, mealItem.getSelectedQty() != 0)
                        .setVisible(R.id.btn_sub, mealItem.getSelectedQty() != 0)
                        .setVisible(R.id.tv_make_method, mealItem.getSelectedQty() != 0)
                        .setText(R.id.tv_qty, NumberFormatUtils.formatAuto(mealItem.getSelectedQty()))
                        .setText(R.id.tv_name, name)
                        .setText(R.id.tv_make_method, mealItem.buildMakeMethodText())
                        .setGone(R.id.iv_detail, !showDetail && !TextUtils.isEmpty(mealItem.getDetailUrl()))
                        .addOnClickListener(R.id.iv_detail)
                        .addOnClickListener(R.id.btn_sub)
                        .addOnClickListener(R.id.btn_add)
                        .addOnClickListener(R.id.tv_qty)
                        .addOnClickListener(R.id.view_bg);
                // The extra-price label is removed when addPrice is 0, and a limit of -1 removes
                // the limit label.
                helper.setText(R.id.tv_add_price, (mealItem.getAddType() == 1 ? "*" : "+") + NumberFormatUtils.formatTwoDecimalsTrimmed(mealItem.getAddPrice()))
                        .setGone(R.id.tv_add_price, mealItem.getAddPrice() != 0)
                        .setGone(R.id.tv_saled, mealItem.getStatus() == 1)
                        .setGone(R.id.tv_limit, mealItem.getLimitQty() != -1)
                        .setText(R.id.tv_limit, "限" + NumberFormatUtils.formatTwoDecimalsTrimmed(mealItem.getLimitQty()));
                // Only status 0 enables the row's controls.
                updatePriceState(helper, mealItem.getStatus() == 0);
                break;
            }
            default:
                break;
        }
    }

    /**
     * When state is false, disables adding, the quantity view and the row background, and switches
     * the extra price to the sold-out color; btn_sub is left unchanged.
     */
    private void updatePriceState(BaseViewHolder helper, Boolean state) {
        helper.getView(R.id.btn_add).setEnabled(state);
        helper.getView(R.id.tv_qty).setEnabled(state);
        helper.getView(R.id.view_bg).setEnabled(state);
        if (state) {
            helper.setTextColor(R.id.tv_add_price, ContextCompat.getColor(mContext, R.color.price));
        } else {
            helper.setTextColor(R.id.tv_add_price, ContextCompat.getColor(mContext, R.color.saleout));
        }
    }
}
