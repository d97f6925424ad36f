/*
 * Older adapter for discount plan rows, marked @Deprecated. Selection comes from each item's own
 * isSelect flag, not from adapter state. A selected row shows its use icon and marks its name view
 * as selected.
 */
package cn.com.pelribex.cy7.activity.settle.preferential;

import android.content.Context;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.adapter.BaseRecyclerAdapter;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.http.bean.response.DiscplanItem;

import java.util.List;

@Deprecated
class PreferentialPlanAdapter extends BaseRecyclerAdapter<DiscplanItem> {

    public PreferentialPlanAdapter(Context mContext, List<DiscplanItem> mDatas) {
        super(mContext, mDatas);
    }



    @Override
    protected int getItemLayoutId() {
        return R.layout.item_preferential;
    }

    @Override
    protected void convert(BaseViewHolder2 holder, DiscplanItem itemData) {
        // For an unselected item the use icon is gone, not invisible, so it takes no space. The
        // name's selected state mirrors the same flag.
        holder.setText(R.id.tv_name, itemData.getName());
        holder.setVisibility(R.id.iv_use, itemData.isSelect() ? View.VISIBLE : View.GONE);
        holder.setSelected(R.id.tv_name, itemData.isSelect());

    }
}
