/*
 * Shows full-gift entries by name and highlights at most one row, the one whose layout position
 * equals the stored selected position.
 */
package cn.com.pelribex.cy7.activity.addorder.fullgift;

import android.support.annotation.Nullable;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.http.bean.FullGiftDisplanBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectFullGiftAdapter extends BaseQuickAdapter<FullGiftDisplanBean,BaseViewHolder> {
    /**
     * -1 matches no layout position, so no row is highlighted until a selection is set.
     */
    private int selectedPosition=-1;
    public SelectFullGiftAdapter(@Nullable List<FullGiftDisplanBean> data) {
        super(R.layout.item_select_full_gift, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FullGiftDisplanBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, FullGiftDisplanBean item) {
        helper.setText(R.id.tv_name, item.getFullGiftName());
        // Both the container and the name view get their selected state set in either branch,
        // because a recycled holder keeps the state of the row it showed before.
        if (helper.getLayoutPosition() == selectedPosition) {//点击时，选中布局的背景颜色发生改变
            helper.getView(R.id.rl).setSelected(true);
            helper.getView(R.id.tv_name).setSelected(true);
        } else {
            helper.getView(R.id.rl).setSelected(false);
            helper.getView(R.id.tv_name).setSelected(false);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        // Redraws only when the position actually changes.
        if(this.selectedPosition!=selectedPosition){
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }
    }
}
