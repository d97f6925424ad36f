/*
 * Binds ShopCardBean rows for the copy screen: item types 1 and 4 use item_copy and type 2 uses
 * item_copy_sub. Each bind builds a numbered title with prefixes and an optional auxiliary-unit
 * suffix, shows the quantity and a remark, and attaches a tap handler that toggles the item's
 * checked flag and rebinds all rows. After every bind, updateSelectionState scans all items and
 * tells the listener whether every item is checked.
 */
package cn.com.pelribex.cy7.activity.addorder.copyitem;

import android.text.TextUtils;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.orderoper.CheckStateListener;
import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.NumberFormatUtils;
import cn.com.pelribex.cy7.utils.StringUtils2;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物菜品项的适配器
 */
public class CopyItemAdapter extends BaseMultiItemQuickAdapter {

    private CheckStateListener listener;//全选反选的监听

    public void setListener(CheckStateListener listener) {
        this.listener = listener;
    }

    /**
     * Every data item must be a ShopCardBean, since convert casts each one; each item type is
     * mapped to its row layout here.
     */
    public CopyItemAdapter(List data) {
        super(data);
        addItemType(1, R.layout.item_copy);
        addItemType(2, R.layout.item_copy_sub);//子项
        addItemType(4, R.layout.item_copy);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object object) {
        convertShopCard(helper, (ShopCardBean) object);
    }

    protected void convertShopCard(BaseViewHolder helper, ShopCardBean shopCardBean) {
        String itemTitle = shopCardBean.getName();
        // A non-empty details list marks the item with the "[套]" prefix.
        if (shopCardBean.getDetails() != null && shopCardBean.getDetails().size() > 0) {
            itemTitle = "[套]" + itemTitle;
        }
        // Only type 4 rows get a second prefix; getSplellType is checked first, so when both types
        // equal 2 "(拼)" wins.
        if (helper.getItemViewType()==4){
            if(shopCardBean.getSplellType() == 2){
                itemTitle ="(拼)" + itemTitle;
            }else if(shopCardBean.getSideType() == 2){
                itemTitle = "(配)" + itemTitle;
            }
        }
        // The number comes from the row position and goes in front of every prefix: position 2,
        // type 4, spell type 2 with details and name X gives "3.(拼)[套]X".
        itemTitle = (helper.getLayoutPosition()+1)+"."+itemTitle;
        StringBuilder builder = new StringBuilder();
        builder.append(itemTitle);
        // Versions are compared part by part as numbers. Auxiliary unit text is added only when the server
        // version orders at or after "1.2.4".
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.4") >=0){
            if (shopCardBean.isSupportAuxiliaryUnit()) {
                builder.append( "(");
                // Appends "(quantity unit)" after the title when the item supports an auxiliary
                // unit.
                builder.append(NumberFormatUtils.formatTwoDecimalsTrimmed(shopCardBean.getAuxiliaryUnitQty()));
                builder.append(shopCardBean.getAuxiliaryUnitName());
                builder.append( ")");
            }
        }
        helper.setText(R.id.tv_name, builder.toString());
        helper.setText(R.id.tv_last_qty, NumberFormatUtils.formatTwoDecimalsTrimmed(Double.valueOf(shopCardBean.getQty())));
        // Tapping the row flips the checked flag and rebinds every row, which refreshes the check
        // icons and the select-all state.
        helper.getView(R.id.rl).setOnClickListener(v -> {
            if (shopCardBean.isChecked()) {
                shopCardBean.setChecked(false);
            } else {
                shopCardBean.setChecked(true);
            }
            notifyDataSetChanged();
        });

        // The remark view is shown only when there is methods info, and is gone otherwise.
        helper.setGone(R.id.tv_remark, !TextUtils.isEmpty(shopCardBean.getMethodsInfos()));
        if (!TextUtils.isEmpty(shopCardBean.getMethodsInfos())) {
            helper.setText(R.id.tv_remark, shopCardBean.getMethodsInfos());
        }
        helper.getView(R.id.iv_check).setSelected(shopCardBean.isChecked());
        // Runs for every bound row, so each bind scans the whole list once.
        updateSelectionState();

    }

    /**
     * 更新全选状态
     */
    public void updateSelectionState() {
        // An empty list contains no false, so onSelectAll is reported.
        ArrayList<Boolean> checkStates = new ArrayList<>();
        for (Object item : mData) {
            checkStates.add(((ShopCardBean) item).isChecked());
        }
        // A single unchecked item is enough to report onDeselectAll.
        if (checkStates.contains(false)) {
            //反选
            if (listener != null) listener.onDeselectAll();
        } else {
            if (listener != null) listener.onSelectAll();
        }
    }
}
