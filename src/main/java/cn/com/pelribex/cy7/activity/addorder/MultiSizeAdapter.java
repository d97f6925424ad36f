/*
 * Binds MultiSizeBean rows into a selectable list of sizes. Each row shows a name, a limit or
 * sold-out badge and an urgent marker. The selected row is tracked by adapter position:
 * setSelectedPosition redraws the list when it changes, and convert compares each holder's layout
 * position with it. The name view's colours are captured on the first bind so recycled rows can
 * get them back after a grey sold-out row. findPositionById maps an item id back to a position,
 * for example to feed setSelectedPosition.
 */
package cn.com.pelribex.cy7.activity.addorder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.adapter.BaseRecyclerAdapter;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.bean.MultiSizeBean;
import cn.com.pelribex.cy7.utils.ResourceUtils;

import java.util.List;

public class MultiSizeAdapter extends BaseRecyclerAdapter<MultiSizeBean> {

    /**
     * Adapter position of the highlighted row. It starts at -1, which matches no layout position,
     * so no row is selected until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    /**
     * Name colours from the item layout, taken from the first holder bound.
     */
    private ColorStateList defaultNameColors;

    public MultiSizeAdapter(Context mContext, List<MultiSizeBean> mData) {
        super(mContext, mData);
    }

    /**
     * Same-value calls are ignored, so they don't trigger a redraw. Otherwise every row is
     * rebound, because both the old and the new row must change state.
     */
    public void setSelectedPosition(int selectedPosition) {
        if (this.selectedPosition != selectedPosition) {
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }


    @Override
    protected int getItemLayoutId() {
        return R.layout.item_muti_size;
    }

    @Override
    protected void convert(BaseViewHolder2 holder, MultiSizeBean multiSizeBean) {
        holder.setText(R.id.tv_name, multiSizeBean.getName());
        TextView nameView = (TextView) holder.findView(R.id.tv_name);
        if (defaultNameColors == null) {
            defaultNameColors = nameView.getTextColors();
        }

        // Either flag being non-zero shows the badge. For example, limitFlg 1, selloutFlg 0 and
        // limitQty 3 give a visible badge with the limit text, the number 3 and the limit icon.
        boolean limitVisible = multiSizeBean.getLimitFlg() != 0 || multiSizeBean.getSelloutFlg() != 0;
        holder.setVisibility(R.id.iv_image, limitVisible ? View.VISIBLE : View.GONE);
        holder.setVisibility(R.id.tv_limit, limitVisible ? View.VISIBLE : View.GONE);

        // Sold-out wins over the limit: a row with both flags set shows the sold-out text.
        if (multiSizeBean.getSelloutFlg() != 0) {
            holder.setText(R.id.tv_limit, "沽");

            holder.setImageRes(R.id.iv_image, R.drawable.icon_null);
        } else {
            holder.setText(R.id.tv_limit, "限" + multiSizeBean.getLimitQty());

            holder.setImageRes(R.id.iv_image, R.drawable.icon_limit);
        }

        // 是否属于加急
        if (multiSizeBean.isUrgent()){
            holder.setVisibility(R.id.iv_urgent,View.VISIBLE);
        }else {
            holder.setVisibility(R.id.iv_urgent,View.GONE);
        }

        // A sold-out row is never drawn selected, even when it sits at selectedPosition.
        if (holder.getLayoutPosition() == selectedPosition && multiSizeBean.getSelloutFlg() == 0) {
            holder.findView(R.id.tv_name).setSelected(true);
        } else {
            holder.findView(R.id.tv_name).setSelected(false);
        }

        // Other rows get the layout's colour back, as holders are recycled. Only
        // the value 1 triggers grey, while other checks use != 0.
        if (multiSizeBean.getSelloutFlg() == 1) {
            holder.setTextColor(R.id.tv_name,ResourceUtils.getColor(R.color.black_666));
        } else {
            nameView.setTextColor(defaultNameColors);
        }
    }

    /**
     * Linear scan by id that returns the first matching position. It returns -1 when the data is
     * null or no row matches.
     */
    public int findPositionById(long id) {
        if (getData() == null) {
            return -1;
        }
        for (int i = 0; i < getItemCount(); i++) {
            if (getData().get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }
}
