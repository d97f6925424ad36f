/*
 * RecyclerView adapter that shows points as tiles whose layout depends on point state.
 * getItemViewType returns a layout resource id, and createPointViewHolder inflates that id
 * directly as the view type, so the two must stay in step. A tap clears the checked flag on every
 * point and then passes the tapped point and its position to the listener; the adapter itself
 * neither re-checks anything nor refreshes. bindViewHolder fills in the name, checked mark and
 * background, and for some states the guest count and spend.
 */
package cn.com.pelribex.cy7.activity.addorder.copyitem;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.base.adapter.ItemClickListener;
import cn.com.pelribex.cy7.bean.PointBean;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.NumberFormatUtils;

import java.util.Iterator;
import java.util.List;

public class PointAdapter extends RecyclerView.Adapter {

    /**
     * Created from the constructor's context and used to inflate every tile.
     */
    private final LayoutInflater inflater;

    private ItemClickListener<PointBean> listener;
    /**
     * Held by reference from the caller, so checked flags are changed on the caller's objects. A
     * null list counts as zero items.
     */
    private List<PointBean> points;

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return createPointViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindViewHolder((BaseViewHolder2) viewHolder, i);
    }

    public void setPoints(List<PointBean> points) {
        this.points = points;
        // Redraws every tile, since any part of the list may have changed.
        notifyDataSetChanged();
    }

    public PointAdapter(Context context,
                        List<PointBean> points) {
        this.points = points;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    public BaseViewHolder2 createPointViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // viewType is a layout id here; see getItemViewType.
        BaseViewHolder2 viewHolder = new BaseViewHolder2(inflater.inflate(viewType, viewGroup, false));
        viewHolder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener a tap does nothing, not even clearing the checked flags.
                if (listener != null) {
                          for (Iterator<PointBean> iterator = points.iterator(); iterator.hasNext(); ) {
                        PointBean dbCourse = iterator.next();
                        dbCourse.setCheckde(false);
                    }
                    // The layout position is read at tap time, so it follows the tile's current
                    // place in the list.
                    listener.onItemClick(viewHolder, points.get(viewHolder.getLayoutPosition()),
                            viewHolder.getLayoutPosition());
                }
            }
        });

        return viewHolder;
    }

    public void bindViewHolder(@NonNull BaseViewHolder2 holder, int position) {

        PointBean point = points.get(position);
        holder.setText(R.id.tv_name, point.getName());
        int bg = pointColor(point);
        // The cases differ only in which view gets the background and whether guest and spend text
        // is filled in. The locked layout colors the whole item view rather than a child view.
        switch (holder.getItemViewType()) {
            case R.layout.item_point_free:
                holder.setBackgroundColor(R.id.point_free, bg);
                if (point.isCheckde()) {
                    holder.setVisibility(R.id.iv_checked, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.iv_checked, View.GONE);
                }
                holder.setTextColor(R.id.tv_name, holder.getItemView().getResources().getColor(R.color.white));

                break;

            case R.layout.item_point_payed:
                holder.setBackgroundColor(R.id.point_payed, bg);
                if (point.isCheckde()) {
                    holder.setVisibility(R.id.iv_checked, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.iv_checked, View.GONE);
                }
                // Guests are shown as people over capacity; for example, 3 and 6 give "3/6". Both
                // texts are always set, but they are hidden when the show-consume preference is
                // off.
                holder.setText(R.id.tv_peo, point.getPeopleQty() + "/" + point.getDefCapacity())
                        .setText(R.id.tv_money, "￥" + NumberFormatUtils.formatTwoDecimalsTrimmed(point.getLastTotal()))
                        .setVisibility(R.id.tv_peo, AppPrefs.isShowConsume() ? View.VISIBLE : View.GONE)
                        .setVisibility(R.id.tv_money, AppPrefs.isShowConsume() ? View.VISIBLE : View.GONE);
                break;
            case R.layout.item_point_booked:
                holder.setBackgroundColor(R.id.point_booked, bg);
                if (point.isCheckde()) {
                    holder.setVisibility(R.id.iv_checked, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.iv_checked, View.GONE);
                }
                break;
            case R.layout.item_point_used:
                holder.setBackgroundColor(R.id.point_used, bg);
                if (point.isCheckde()) {
                    holder.setVisibility(R.id.iv_checked, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.iv_checked, View.GONE);
                }
                holder.setText(R.id.tv_peo, point.getPeopleQty() + "/" + point.getDefCapacity())
                        .setText(R.id.tv_money, "￥" + NumberFormatUtils.formatTwoDecimalsTrimmed(point.getLastTotal()))
                        .setVisibility(R.id.tv_peo, AppPrefs.isShowConsume() ? View.VISIBLE : View.GONE)
                        .setVisibility(R.id.tv_money, AppPrefs.isShowConsume() ? View.VISIBLE : View.GONE);
                break;

            case R.layout.item_point_md:
                holder.setBackgroundColor(R.id.point_md, bg);
                if (point.isCheckde()) {
                    holder.setVisibility(R.id.iv_checked, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.iv_checked, View.GONE);
                }
                holder.setText(R.id.tv_peo, point.getPeopleQty() + "/" + point.getDefCapacity())
                        .setText(R.id.tv_money, "￥" + NumberFormatUtils.formatTwoDecimalsTrimmed(point.getLastTotal()))
                        .setVisibility(R.id.tv_peo, AppPrefs.isShowConsume() ? View.VISIBLE : View.GONE)
                        .setVisibility(R.id.tv_money, AppPrefs.isShowConsume() ? View.VISIBLE : View.GONE);

                break;
            case R.layout.item_point_clean:
                holder.setBackgroundColor(R.id.point_clean, bg);
                if (point.isCheckde()) {
                    holder.setVisibility(R.id.iv_checked, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.iv_checked, View.GONE);
                }
                break;
            case R.layout.item_point_locked:
                holder.getItemView().setBackgroundColor(bg);
                if (point.isCheckde()) {
                    holder.setVisibility(R.id.iv_checked, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.iv_checked, View.GONE);
                }
                break;
            default:
                break;
        }
    }

    private int pointColor(PointBean point) {//选中与未选中的桌子颜色不同
        if (point.isCheckde()) {
            return Color.parseColor("#fcb5a7");
        } else {
            return Color.parseColor("#f7664f");
        }
    }

    /**
     * States not listed, including -1 and -2, fall back to the payed layout; for example, state 7
     * shows as payed.
     */
    @Override
    public int getItemViewType(int position) {
        int resId;
        PointBean pointBean = points.get(position);
        switch (pointBean.getPointState()) {
            case 1:
                resId = R.layout.item_point_free;//空闲状态的桌子
                break;
            case 5:
                resId = R.layout.item_point_locked;//锁定状态的桌子
                break;
            case 2:
            case 9:
                resId = R.layout.item_point_used;//正在使用的桌子
                break;
            case -1:
            case -2:
                resId = R.layout.item_point_payed;
                break;
            case 4:
                resId = R.layout.item_point_booked;//预定状态的桌子
                break;
            case 8:
                resId = R.layout.item_point_clean;//待打扫状态的桌子
                break;
            case 3:
                resId = R.layout.item_point_md;//买单状态的桌子
                break;
            default:
                resId = R.layout.item_point_payed;
                break;

        }
        return resId;
    }

    @Override
    public int getItemCount() {
        return points == null ? 0 : points.size();
    }

    public void setOnItemClickListener(ItemClickListener<PointBean> listener) {
        this.listener = listener;
    }
}
