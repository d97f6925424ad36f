/*
 * Binds one call-up item per row, showing its name with an optional size suffix, a check mark, the
 * remaining quantity, the added duration and a method remark. The remark view is hidden when the
 * item has no method text.
 */
package cn.com.pelribex.cy7.activity.call;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.adapter.BaseRecyclerAdapter;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.http.bean.response.CallUpItem;
import cn.com.pelribex.cy7.utils.NumberFormatUtils;

import java.util.List;

public class CallUpItemAdapter extends BaseRecyclerAdapter<CallUpItem> {

    public CallUpItemAdapter(Context context, List<CallUpItem> datas) {
        super(context, datas);
    }

    @Override
    protected void convert(BaseViewHolder2 holder, CallUpItem data) {
        StringBuilder sb = new StringBuilder();
        // The name part is skipped when empty, so an item with no name but a size renders as
        // "_Large".
        if (!TextUtils.isEmpty(data.getItemName())) {
            sb.append(data.getItemName());        // 商品名称
        }
        // A size id of -1 means no size. For name "Tea", size id 3 and size name "Large", the row
        // reads "Tea_Large".
        if (data.getItemSizeId() != -1) {
            sb.append("_").append(data.getItemSizeName());  // 商品规格
        }

        // The remark view collapses to GONE when there is no method text, so empty remarks take no
        // space.
        if (!TextUtils.isEmpty(data.getMethodText())) {
            holder.setVisibility(R.id.tv_remark,View.VISIBLE);
        }else {
            holder.setVisibility(R.id.tv_remark,View.GONE);
        }
        holder.setText(R.id.tv_name, sb.toString())
                .setSelected(R.id.iv_check, data.isChecked())
                .setText(R.id.tv_num, NumberFormatUtils.formatTwoDecimalsTrimmed(data.getLastQty()))
                .setText(R.id.tv_time, data.getAddDuration() + "")
                .setText(R.id.tv_remark, data.getMethodText())
        ;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_call_up;
    }
}
