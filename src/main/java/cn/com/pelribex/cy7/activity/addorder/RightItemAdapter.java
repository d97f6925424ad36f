/*
 * Binds the dish menu list. Type 1 rows show only the name, types 2 and 4 share one full dish
 * layout and binding, and type 3 rows only wire their add button. For dish rows, bindItem first
 * copies the live quantity from the ShoppingCart singleton into the bean. It then sets price,
 * limit, sellout, multi-size, pin, iv_pei, package, flag, time-price, detail and ordered-count
 * views. A sold-out dish greys out its add button, text and tags. The pin and iv_pei markers
 * depend on server version and modes read from AppPrefs, and canShowPin excludes any row where
 * isPeicaiVisible is true.
 */
package cn.com.pelribex.cy7.activity.addorder;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.cache.ShoppingCart;
import cn.com.pelribex.cy7.bean.RightItemBean;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.cy7.utils.NumberFormatUtils;
import cn.com.pelribex.cy7.utils.StringUtils2;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 菜谱列表适配器
 */
public class RightItemAdapter extends BaseMultiItemQuickAdapter<RightItemBean, BaseViewHolder> {
    /**
     * Read once when the adapter is created, so a later change to this preference only takes
     * effect in a newly built adapter.
     */
    private boolean useDetailIntro = AppPrefs.isItemDetailIntroEnabled();

    public RightItemAdapter(List<RightItemBean> data) {
        super(data);
        // Types 2 and 4 use the same layout and take the same branch in bindItem.
        addItemType(1, R.layout.item_add_right_title);
        addItemType(2, R.layout.item_add_right_normal);
        addItemType(4, R.layout.item_add_right_normal);
        addItemType(3, R.layout.item_add_right_temp);
    }

    @Override
    protected void convert(BaseViewHolder helper, RightItemBean item) {
        RightItemBean bean = item;
        bindItem(helper, bean);
    }

    protected void bindItem(BaseViewHolder helper, RightItemBean bean) {
        helper.setText(R.id.tv_name, bean.getName());
        if (helper.getItemViewType() == 2 ||
                helper.getItemViewType() == 4) {
            // The quantity is fetched from the cart on every bind and written back into the bean,
            // so the row follows the cart even when the bean held an old value. Every later
            // quantity check in this method uses the refreshed value.
            double qty = ShoppingCart.Companion.getInstance().getTotalQty(bean.getId());
            bean.setQty(qty);
            // The limit tag shows only for limited dishes that are still on sale, for example
            // limitFlg 1 with selloutFlg 0. With limitFlg 1 and selloutFlg 1 the sold-out label
            // shows instead.
            boolean ShowingLimitation = bean.getLimitFlg() == 1 && bean.getSelloutFlg() == 0; //显示限量
            // btn_sub is hidden when the quantity is zero, or when the cart reports a child entry
            // for this id, so this row cannot decrease the count in that case.
            helper.setText(R.id.tv_price, NumberFormatUtils.formatTwoDecimalsTrimmed(bean.getStdPrice()) + "/" + bean.getUnitName())
                    .setGone(R.id.tv_limit, ShowingLimitation)
                    .setGone(R.id.tv_saled, bean.getSelloutFlg() != 0)
                    .setGone(R.id.tv_multi_size, bean.getEnableMutiSize() != 0)
                    .setGone(R.id.tv_num, bean.getQty() != 0.0)
                    .setText(R.id.tv_num, NumberFormatUtils.formatAuto(bean.getQty()))
                    .setVisible(R.id.btn_sub, bean.getQty() != 0.0 && !ShoppingCart.Companion.getInstance().hasChildWithId(bean.getId()))
                    .addOnClickListener(R.id.btn_add)
                    .addOnClickListener(R.id.btn_sub)
                    .addOnClickListener(R.id.tv_num)
                    .addOnLongClickListener(R.id.tv_name);

            if (ShowingLimitation) {
                helper.setText(R.id.tv_limit, "限" + NumberFormatUtils.formatTwoDecimalsTrimmed(bean.getLimitQuantity()));
            }

            //更新pin标签显示
            if (canShowPin(bean)) {
                // The pin marker needs isPincai 1 and no sellout. Its click listener is added only
                // when it is shown.
                boolean shouldShowPin = bean.getIsPincai() == 1 && bean.getSelloutFlg() == 0; //pin
                if (shouldShowPin) {
                    helper.setVisible(R.id.iv_pin, true);
                    helper.setVisible(R.id.tv_pin, true);
                    helper.addOnClickListener(R.id.iv_pin);
                } else {
                    helper.setVisible(R.id.iv_pin, false);
                    helper.setVisible(R.id.tv_pin, false);
                }
            } else {
                helper.setVisible(R.id.iv_pin, false);
                helper.setVisible(R.id.tv_pin, false);
            }
            // iv_pei is shown according to isPeicaiVisible, but its click listener is registered
            // whatever its visibility.
            helper.setGone(R.id.iv_pei, isPeicaiVisible(bean))
                    .addOnClickListener(R.id.iv_pei);

            // The colours are set in both branches so that a recycled view does not keep the grey
            // or normal styling of a previous row.
            if (bean.getSelloutFlg() == 0) {
                helper.setImageResource(R.id.btn_add, R.drawable.selector_btn_plus)
                        .setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, R.color.price))
                        .setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.black_333));
                if (bean.getEnableMutiSize() != 0) {
                    helper.setBackgroundRes(R.id.tv_multi_size, R.drawable.shape_add_multi_size)
                            .setTextColor(R.id.tv_multi_size, ContextCompat.getColor(mContext, R.color.multi_size));
                }

            } else {
                helper.setImageResource(R.id.btn_add, R.drawable.btn_add_gray)
                        .setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, R.color.black_bbb))
                        .setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.black_bbb));
                if (bean.getEnableMutiSize() != 0) {
                    helper.setBackgroundColor(R.id.tv_multi_size, ContextCompat.getColor(mContext, R.color.black_bbb))
                            .setTextColor(R.id.tv_multi_size, ContextCompat.getColor(mContext, R.color.white));
                }
            }
            //套餐菜品
            helper.setGone(R.id.tv_pk, bean.getIsPackage() == 1)
                    .setText(R.id.tv_pk, bean.getPkgType() == 0 ? "常规" : "宴会")
                    .setBackgroundRes(R.id.tv_pk, bean.getPkgType() == 0 ? R.drawable.shape_add_pk : R.drawable.shape_add_pk_part);
            helper.setVisible(R.id.btn_add, true);
            helper.setText(R.id.tv_num, NumberFormatUtils.formatAuto(bean.getQty()));

            //招新荐类型显示标签处理
            bindFlag(helper, bean);
            //详情描述显示处理
            helper.setVisible(R.id.iv_detail,
                    (useDetailIntro && !TextUtils.isEmpty(bean.getItemDetailIntro())) ||
                            (!useDetailIntro && !TextUtils.isEmpty(bean.getIntro())));
            // Just above, the detail icon checks itemDetailIntro when useDetailIntro is on and
            // intro otherwise. For example, with the preference off, a non-empty intro shows the
            // icon even if itemDetailIntro is empty.
            bindTimePrice(helper, bean);
            helper.addOnClickListener(R.id.iv_detail);
            //显示已下单
            boolean showOrderedQty = bean.getOrderedQty() != 0.0
                    && ConfigStore.instance.showNumberOfItemInCartMobileEnabled()
                    && !AppPrefs.isQuickModel();
            // The ordered count shows only when it is non-zero, the config switch is on and quick
            // mode is off. The text is set even while the view is hidden.
            helper.setText(R.id.tv_ordered_qty, "已下单" + NumberFormatUtils.formatTwoDecimalsTrimmed(bean.getOrderedQty()))
                    .setGone(R.id.tv_ordered_qty, showOrderedQty);
        } else if (helper.getItemViewType() == 3) {
            helper.addOnClickListener(R.id.btn_add);
        }
    }

    /**
     * tv_flag is hidden for zxjType 0, but its text and background are still set. The background
     * is mutated before it is recoloured, so other views that share the drawable are not changed.
     * It must be a GradientDrawable or the cast throws. Types other than 1 to 3 keep black, and
     * sold-out rows turn grey whatever their type.
     */
    private void bindFlag(BaseViewHolder helper, RightItemBean bean) {
        helper.setGone(R.id.tv_flag, bean.getZxjType() != 0);
        helper.setText(R.id.tv_flag, getZxjText(bean.getZxjType()));
        GradientDrawable drawable = (GradientDrawable) helper.getView(R.id.tv_flag).getBackground().mutate();
        Resources resources = helper.getView(R.id.tv_flag).getResources();
        int color = Color.BLACK;
        if (bean.getSelloutFlg() == 0) {//未沽清
            switch (bean.getZxjType()) {
                case 1://招牌
                    color = resources.getColor(R.color.flg_special);
                    break;
                case 2://新品
                    color = resources.getColor(R.color.flg_new);
                    break;
                case 3://推荐
                    color = resources.getColor(R.color.flg_recommend);
                    break;
            }
        } else {
            color = resources.getColor(R.color.black_bbb);//灰色背景
        }
        drawable.setColor(color);
        helper.getView(R.id.tv_flag).setBackground(drawable);
    }

    /**
     * Returns an empty string for any type other than 1, 2 or 3.
     */
    private String getZxjText(int zxjType) {
        String name = "";
        switch (zxjType) {
            case 1:
                name = "招";
                break;
            case 2:
                name = "新";
                break;
            case 3:
                name = "荐";
                break;
        }
        return name;
    }

    /**
     * Price type 3 wins over the time-price flag, so a type 3 row shows 促 even when isTimePrice is
     * true.
     */
    private void bindTimePrice(BaseViewHolder helper, RightItemBean bean) {
        if (bean.getPriceType() == 3) {
            //促销
            helper.setVisible(R.id.tv_time_price, true)
                    .setText(R.id.tv_time_price, "促")
                    .setBackgroundRes(R.id.tv_time_price, R.drawable.shape_add_promote_flg);
        } else if (bean.isTimePrice() && bean.getPriceType() != 3) {
            //非促销时价
            helper.setVisible(R.id.tv_time_price, bean.isTimePrice() && bean.getPriceType() != 3)
                    .setText(R.id.tv_time_price, "时")
                    .setBackgroundRes(R.id.tv_time_price, R.drawable.shape_add_time_flg);
        } else
            helper.setVisible(R.id.tv_time_price, false);

        // For sold-out rows the tag background is replaced with grey after either tag is set, and
        // also when the tag is hidden.
        if (bean.getSelloutFlg() != 0) {
            helper.setBackgroundRes(R.id.tv_time_price, R.color.black_bbb);
        }
    }

    /**
     * Server versions are compared part by part as numbers, so "1.10" sorts after "1.2".
     */
    private boolean canShowPin(RightItemBean bean) {
        // For example, server 1.1.5 passes when quick mode is off and fails when it is on, while
        // 1.2.4 or later passes in any mode. XJD mode or a visible iv_pei then turns the result
        // off.
        boolean canShow = (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.2") >= 0
                && AppPrefs.isQuickModel() == false) ||
                (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.4") >= 0);

        canShow = canShow && !AppPrefs.isXjdModel();
        canShow = canShow && !isPeicaiVisible(bean);
        return canShow;
    }

    private boolean isPeicaiVisible(RightItemBean bean) {
        return (AppPrefs.getServerVersion().compareTo("1.3.8.1") == 0 ||
                StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.4.2") >= 0) &&
                AppPrefs.isMoreEatMode() &&
                bean.getIsPeicai() && bean.getSelloutFlg() == 0;
    }
}
