/*
 * Binds serving-state rows in two layouts: item types 1 and 3 use the normal row, type 2 the
 * detail row. Every row goes through bindDetail, which sets the dish name, the remaining quantity
 * with at most two decimals and a state text chosen by the kitchen flag. Type 3 rows then have
 * their state text cleared.
 */
package cn.com.pelribex.cy7.activity.servestate;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.http.bean.response.ServeStateDetail;
import cn.com.pelribex.cy7.utils.NumberFormatUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ServeStateAdapter extends BaseMultiItemQuickAdapter<ServeStateDetail, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, ServeStateDetail item) {
        bindDetail(helper, item);
    }


    public ServeStateAdapter(List data) {
        super(data);
        // The library picks the layout from each ServeStateDetail's item type, so items must
        // report 1, 2 or 3.
        addItemType(1, R.layout.item_servestate_normal);
        addItemType(3, R.layout.item_servestate_normal);
        addItemType(2, R.layout.item_servestate_detail);
    }
    protected void bindDetail(BaseViewHolder helper, ServeStateDetail data) {
        helper.setText(R.id.tv_name, data.getItemName())
                .setText(R.id.tv_count, NumberFormatUtils.formatTwoDecimalsTrimmed(data.getLastQty()));
        // Flag 0 gives "未传菜" in the not-served color and 1 gives "已传菜" in the served color. Flag 2
        // only empties the text, and any other value leaves tv_state as the reused view had it.
        if(data.getKitchenFlg()==0){

            helper.setText(R.id.tv_state,"未传菜");
            helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.text_servestate_no));

        }else if(data.getKitchenFlg()==1){
            helper.setText(R.id.tv_state,"已传菜");
            helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.text_servestate));
        }else  if(data.getKitchenFlg()==2){
            helper.setText(R.id.tv_state,"");
        }
        // 类型 3 不显示传菜状态
        switch (helper.getItemViewType()) {
            case 3:
                helper.setText(R.id.tv_state, "");
                break;
        }
    }
}
