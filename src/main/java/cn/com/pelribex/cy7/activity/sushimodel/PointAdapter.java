/*
 * Shows a list of points as coloured tiles in a RecyclerView and reports which tile was tapped.
 * getItemViewType maps each point's state number to a layout resource id, and that id serves as
 * the view type. onCreateViewHolder inflates that layout, and bindPointHolder switches on it to
 * fill the matching child views. Colours come from one of two sources, chosen by newStyleEnabled:
 * stateColor reads configured per-state colours from PointColorBean, while the older helpers
 * return fixed pairs. Within either source, the colour depends on the point's state and its
 * checked flag. A tap clears every point's checked flag and then hands the tapped point to the
 * click listener.
 */
package cn.com.pelribex.cy7.activity.sushimodel;

import android.content.Context;
import android.content.res.Resources;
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
import cn.com.pelribex.cy7.bean.PointColorBean;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.StringUtils2;
import cn.com.pelribex.cy7.utils.NumberFormatUtils;

import java.util.List;

public class PointAdapter extends RecyclerView.Adapter {
    private final LayoutInflater inflater;
    /**
     * Stored by reference, not copied, so the click handler's flag changes land on the caller's
     * own PointBean objects.
     */
    private List<PointBean> points;
    private ItemClickListener<PointBean> onItemClickListener;
    /**
     * Used only by stateColor when newStyleEnabled is true; it is built with the bean's own
     * defaults and never replaced in this class.
     */
    private PointColorBean colorConfig;
    /**
     * Read once per adapter; a server version change after creation is not picked up. The
     * comparison is part by part on numbers, so "1.10.0" ranks above "1.3.9".
     */
    private Boolean newStyleEnabled = StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.9") >= 0;

    public PointAdapter(Context context, List<PointBean> points) {
        this.points = points;
        inflater = LayoutInflater.from(context);
        colorConfig = new PointColorBean();
    }

    /**
     * Replaces the list and redraws every row; no per-item diff is done, and a null list gives
     * zero rows through getItemCount.
     */
    public void updatePoints(List<PointBean> points) {
        this.points = points;
        notifyDataSetChanged();
    }

    @NonNull
    public BaseViewHolder2 createPointHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the layout id returned by getItemViewType, so it can be inflated directly
        // with no separate mapping.
        final BaseViewHolder2 holder = new BaseViewHolder2(inflater.inflate(viewType, parent, false));
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing at all, not even clearing the checked
                // flags.
                if (onItemClickListener != null) {
                    // Every flag is cleared before the tap is reported, but no row is redrawn here
                    // and this adapter never sets a flag to true, so the listener has to mark and
                    // refresh rows itself.
                    for (PointBean bean : points) {
                        bean.setCheckde(false);
                    }
                    // The same layout position both picks the bean and is passed on, so the two
                    // always match.
                    onItemClickListener.onItemClick(holder, points.get(holder.getLayoutPosition()),
                            holder.getLayoutPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // The returned id doubles as the view type. States -1 and -2 and any unlisted state, such
        // as 0 or 7, end on the payed layout; states 2 and 9 share the used layout.
        int layoutId = R.layout.item_point_payed;
        PointBean bean = points.get(position);
        switch (bean.getPointState()) {
            case 1:
                layoutId = R.layout.item_point_free;
                break;
            case 2:
            case 9:
                layoutId = R.layout.item_point_used;
                break;
            case 4:
                layoutId = R.layout.item_point_booked;
                break;
            case 3:
                layoutId = R.layout.item_point_md;
                break;
            case -2:
            case -1:
                layoutId = R.layout.item_point_payed;
                break;
            case 5:
                layoutId = R.layout.item_point_locked;
                break;
            case 8:
                layoutId = R.layout.item_point_clean;
                break;
        }
        return layoutId;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return points == null ? 0 : points.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindPointHolder((BaseViewHolder2) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createPointHolder(parent, viewType);
    }

    public void bindPointHolder(@NonNull BaseViewHolder2 holder, int position) {
        // The name is set for every type; the switch then fills only the child views that exist in
        // that type's layout.
        PointBean point = points.get(position);
        holder.setText(R.id.tv_name, point.getName());
        switch (holder.getItemViewType()) {
            case R.layout.item_point_payed:
                // This colour comes either from the configured state colour or from the fixed
                // checked/unchecked pair in payedColor.
                int payedColor = newStyleEnabled ?
                        stateColor(point) : payedColor(point);
                if (point.isCheckde()) {
                    holder.setVisibility(R.id.iv_checked, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.iv_checked, View.GONE);
                }
                holder.setBackgroundColor(R.id.point_payed, payedColor);
                // People text is quantity over capacity, so 3 and 4 give "3/4". Both this and the
                // money text are hidden unless AppPrefs.isShowConsume is true, and that setting is
                // read again at each bind.
                holder.setText(R.id.tv_peo, point.getPeopleQty() + "/" + point.getDefCapacity())
                        .setText(R.id.tv_money, "￥" + NumberFormatUtils.formatTwoDecimalsTrimmed(point.getLastTotal()))
                        .setVisibility(R.id.tv_peo, AppPrefs.isShowConsume() ? View.VISIBLE : View.GONE)
                        .setVisibility(R.id.tv_money, AppPrefs.isShowConsume() ? View.VISIBLE : View.GONE);
                break;
            case R.layout.item_point_md:

                // This type never touches iv_checked; its checked state shows only through the
                // colour mdColor or stateColor picks.
                int mdColor = newStyleEnabled ?
                        stateColor(point) : mdColor(point);
                holder.setText(R.id.tv_peo, point.getPeopleQty() + "/" + point.getDefCapacity())
                        .setText(R.id.tv_money, "￥" + NumberFormatUtils.formatTwoDecimalsTrimmed(point.getLastTotal()))
                        .setVisibility(R.id.tv_peo, AppPrefs.isShowConsume() ? View.VISIBLE : View.GONE)
                        .setVisibility(R.id.tv_money, AppPrefs.isShowConsume() ? View.VISIBLE : View.GONE);
                holder.setBackgroundColor(R.id.point_md, mdColor);
                break;
            case R.layout.item_point_booked:
                // In the new style the configured colour is used whatever the flag; the fixed pair
                // below applies only in the old style.
                if (newStyleEnabled) {
                    holder.setBackgroundColor(R.id.point_booked, stateColor(point));
                } else if (point.isCheckde()) {
                    holder.setBackgroundColor(R.id.point_booked, Color.parseColor("#5c7ada"));
                } else {
                    holder.setBackgroundColor(R.id.point_booked, Color.parseColor("#3d5fcb"));
                }
                if (point.isCheckde()) {
                    holder.setVisibility(R.id.iv_checked, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.iv_checked, View.GONE);
                }
                break;
            case R.layout.item_point_free:
                // The old-style free colours come from colour resources rather than parsed
                // strings, so they need the item view's Resources.
                int freeColor = newStyleEnabled ? stateColor(point) : freeColor(point, holder.getItemView().getResources());
                if (point.isCheckde()) {
                    holder.setVisibility(R.id.iv_checked, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.iv_checked, View.GONE);
                }
                // The name text of free tiles is set to the white colour resource on every bind of
                // this type.
                holder.setTextColor(R.id.tv_name, holder.getItemView().getResources().getColor(R.color.white));
                holder.setBackgroundColor(R.id.point_free, freeColor);
                break;
            case R.layout.item_point_clean:
                if (newStyleEnabled) {
                    holder.setBackgroundColor(R.id.point_clean, stateColor(point));
                } else if (point.isCheckde()) {
                    holder.setBackgroundColor(R.id.point_clean, Color.parseColor("#9D9D9D"));
                } else {
                    holder.setBackgroundColor(R.id.point_clean, Color.parseColor("#b6b6b6"));
                }
                if (point.isCheckde()) {
                    holder.setVisibility(R.id.iv_checked, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.iv_checked, View.GONE);
                }
                break;
            case R.layout.item_point_used:
                int usedColor = newStyleEnabled ?
                        stateColor(point) : usedColor(point);
                if (point.isCheckde()) {
                    holder.setVisibility(R.id.iv_checked, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.iv_checked, View.GONE);
                }
                holder.setBackgroundColor(R.id.point_used, usedColor);
                holder.setText(R.id.tv_peo, point.getPeopleQty() + "/" + point.getDefCapacity())
                        .setText(R.id.tv_money, "￥" + NumberFormatUtils.formatTwoDecimalsTrimmed(point.getLastTotal()))
                        .setVisibility(R.id.tv_peo, AppPrefs.isShowConsume() ? View.VISIBLE : View.GONE)
                        .setVisibility(R.id.tv_money, AppPrefs.isShowConsume() ? View.VISIBLE : View.GONE);
                break;
            case R.layout.item_point_locked:
                // The old style sets no colour here, so the layout's own background stays. The new
                // style colours the whole item view rather than a named child.
                if (newStyleEnabled) {
                    holder.getItemView().setBackgroundColor(stateColor(point));
                }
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

    //已结账的已完成的点位
    private int payedColor(PointBean point) {
        if (point.isCheckde()) {
            return Color.parseColor("#f8e080");
        } else {
            return Color.parseColor("#f1c100");
        }
    }

    /**
     * Old-style colour for state 3, with one value for checked and another for unchecked.
     */
    private int mdColor(PointBean point) {
        if (point.isCheckde()) {
            return Color.parseColor("#7c4cb9");
        } else {
            return Color.parseColor("#9c71d2");
        }
    }

    /**
     * Old-style colour for state 1, read from the pressed and normal free-point colour resources.
     */
    private int freeColor(PointBean point, Resources res) {
        if (point.isCheckde()) {
            return res.getColor(R.color.bg_point_free_press);
        } else {
            return res.getColor(R.color.bg_point_free);
        }
    }

    /**
     * Old-style colour for states 2 and 9, with the checked value distinct from the unchecked one.
     */
    private int usedColor(PointBean point) {
        if (point.isCheckde()) {
            return Color.parseColor("#fcb5a7");
        } else {
            return Color.parseColor("#f7664f");
        }
    }

    /**
     * A listener must be set before taps have any effect; see the click handler.
     */
    public void setOnItemClickListener(ItemClickListener<PointBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    // Configured color per point state; checked points get a "99" alpha prefix.
    private int stateColor(PointBean point) {
        // Each branch prefixes the configured value with "#" or "#99" and parses it.
        // Color.parseColor accepts only #RRGGBB or #AARRGGBB and throws otherwise. The configured
        // value must therefore be six hex digits with no leading "#", or the checked case fails.
        int color;
        boolean isPickState = point.isCheckde();

        switch (point.getPointState()) {
            case 1:
                color = Color.parseColor(
                        (isPickState ? "#99" : "#") + colorConfig.getFreePointColor());
                break;

            case 2:
                color = Color.parseColor(
                        (isPickState ? "#99" : "#") + colorConfig.getOccupyPointColor());
                break;

            case 3:
                color = Color.parseColor(
                        (isPickState ? "#99" : "#") + colorConfig.getCloseAccountPointColor());
                break;

            case 4:
                color = Color.parseColor(
                        (isPickState ? "#99" : "#") + colorConfig.getBookPointColor());
                break;

            case -2:
                color = Color.parseColor(
                        (isPickState ? "#99" : "#") + colorConfig.getAllPayPointColor());
                break;

            case -1:
                color = Color.parseColor(
                        (isPickState ? "#99" : "#") + colorConfig.getPartPayPointColor());
                break;

            case 5:
                color = Color.parseColor(
                        (isPickState ? "#99" : "#") + colorConfig.getLockingPointColor());
                break;

            case 8:
                color = Color.parseColor(
                        (isPickState ? "#99" : "#") + colorConfig.getCleanUpPointColor());
                break;

            // State 9 and any unlisted state fall back to the occupy colour, the same colour state
            // 2 gets.
            default:
                color = Color.parseColor(
                        (isPickState ? "#99" : "#") + colorConfig.getOccupyPointColor());
                break;
        }

        return color;
    }


}
