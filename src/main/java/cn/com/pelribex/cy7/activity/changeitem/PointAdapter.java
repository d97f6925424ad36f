/*
 * Renders a list of PointBean seats in a RecyclerView, choosing one of several item layouts by
 * seat state and tinting each seat either with fixed colors or with a PointColorBean.
 * getItemViewType returns a layout resource id, createHolder inflates that id directly, and
 * bindHolder switches on the same id to fill in the views. The adapter and its click handler share
 * the points list, whose checked flags drive both the colors and the check mark. A click clears
 * those flags before notifying the listener, so showing the new selection depends on the listener
 * and on a later rebind.
 */
package cn.com.pelribex.cy7.activity.changeitem;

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
import cn.com.pelribex.cy7.utils.NumberFormatUtils;
import cn.com.pelribex.cy7.utils.StringUtils2;

import java.util.List;

/**
 * RecyclerView adapter for a seat grid.
 *
 * <p>Colors each seat by its state, either with fixed colors or, from server version 1.3.9,
 * with the colors of {@link PointColorBean}. A click clears the checked flag of all seats
 * and reports the clicked seat to the listener.
 */
public class PointAdapter extends RecyclerView.Adapter {

    /**
     * Shared by reference with the caller; setPoints swaps it, and the click handler reads
     * whichever list is current at click time.
     */
    private List<PointBean> points;
    private final LayoutInflater inflater;
    private ItemClickListener<PointBean> listener;
    /**
     * Built with default values in the constructor and never replaced in this class, so the new
     * scheme uses whatever colors a fresh PointColorBean holds.
     */
    private PointColorBean colorConfig;

    /**
     * Fixed when the adapter is created. The numeric version compare matches the one in
     * SelectGuestViewModel, so both switch to the new colors together.
     */
    private Boolean useNewColorScheme = StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.9") >= 0;

    public PointAdapter(Context context, List<PointBean> points) {
        this.points = points;
        inflater = LayoutInflater.from(context);
        colorConfig = new PointColorBean();
    }

    /**
     * Swaps the list reference and calls notifyDataSetChanged, which rebinds every visible item
     * with no per-item diff.
     */
    public void setPoints(List<PointBean> points) {
        this.points = points;
        notifyDataSetChanged();
    }

    /**
     * Uses the layout resource id itself as the view type, so createHolder can inflate it without
     * a lookup table. States 2 and 9 share the used layout; -1, -2 and any unlisted state, for
     * example 6, fall to the payed layout.
     */
    @Override
    public int getItemViewType(int pos) {
        PointBean data = points.get(pos);
        switch (data.getPointState()) {
            case 1:
                return R.layout.item_point_free;
            case 2:
                return R.layout.item_point_used;
            case 3:
                return R.layout.item_point_md;
            case 4:
                return R.layout.item_point_booked;
            case 5:
                return R.layout.item_point_locked;
            case 9:
                return R.layout.item_point_used;
            case 8:
                return R.layout.item_point_clean;
            case -1:
            case -2:
                return R.layout.item_point_payed;
        }
        return R.layout.item_point_payed;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public BaseViewHolder2 createHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is a layout id from getItemViewType; attachToRoot is false because RecyclerView
        // attaches the view itself.
        BaseViewHolder2 holder = new BaseViewHolder2(inflater.inflate(viewType, parent,
                false));
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a click does nothing at all, not even clearing the flags.
                if (listener != null) {
                    // Clears the flag on every seat in the list, not only the visible ones, so
                    // only a seat the listener marks afterwards stays checked.
                    for (PointBean pointBean : points) {
                        pointBean.setCheckde(false);
                    }
                    // The position is read at click time rather than captured at creation, because
                    // the holder is recycled for other rows. No notify call follows, so the
                    // cleared flags appear only once items are rebound.
                    listener.onItemClick(holder, points.get(holder.getLayoutPosition()),
                            holder.getLayoutPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder2) holder, position);
    }

    /**
     * Sets the name for every layout, then branches on the view type, which is the layout id from
     * getItemViewType, so each case can rely on that layout's own view ids.
     */
    public void bindHolder(@NonNull BaseViewHolder2 baseViewHolder, int position) {
        PointBean data = points.get(position);
        baseViewHolder.setText(R.id.tv_name, data.getName());
        switch (baseViewHolder.getItemViewType()) {
            case R.layout.item_point_booked:
                // In the new scheme stateColor picks from colorConfig and shows a checked seat
                // through alpha; the old scheme uses a fixed pair of colors per layout, the first
                // one when checked.
                if (useNewColorScheme) {
                    baseViewHolder.setBackgroundColor(R.id.point_booked, stateColor(data));
                } else {
                    if (data.isCheckde()) {
                        baseViewHolder.setBackgroundColor(R.id.point_booked, Color.parseColor("#5c7ada"));
                    } else {
                        baseViewHolder.setBackgroundColor(R.id.point_booked, Color.parseColor("#3d5fcb"));
                    }
                }
                if (data.isCheckde()) {
                    baseViewHolder.setVisibility(R.id.iv_checked, View.VISIBLE);
                } else {
                    baseViewHolder.setVisibility(R.id.iv_checked, View.GONE);
                }
                break;
            case R.layout.item_point_locked:
                // In the old scheme the locked layout gets no color here and keeps the background
                // its layout declares; the new scheme tints the whole item view rather than an
                // inner view.
                if (useNewColorScheme) {
                    baseViewHolder.getItemView().setBackgroundColor(stateColor(data));
                }
                if (data.isCheckde()) {
                    baseViewHolder.setVisibility(R.id.iv_checked, View.VISIBLE);
                } else {
                    baseViewHolder.setVisibility(R.id.iv_checked, View.GONE);
                }
                break;
            case R.layout.item_point_clean: // 清洁
                if (useNewColorScheme) {
                    baseViewHolder.setBackgroundColor(R.id.point_clean, stateColor(data));
                } else {
                    if (data.isCheckde()) {
                        baseViewHolder.setBackgroundColor(R.id.point_clean, Color.parseColor("#9D9D9D"));
                    } else {
                        baseViewHolder.setBackgroundColor(R.id.point_clean, Color.parseColor("#b6b6b6"));
                    }
                }
                if (data.isCheckde()) {
                    baseViewHolder.setVisibility(R.id.iv_checked, View.VISIBLE);
                } else {
                    baseViewHolder.setVisibility(R.id.iv_checked, View.GONE);
                }
                break;
            case R.layout.item_point_free: // 空闲
                int freeColorValue;
                if (useNewColorScheme) {
                    freeColorValue = stateColor(data);
                } else {
                    // freeColor reads colors from resources instead of hex strings, so it needs
                    // the item view's Resources.
                    freeColorValue = freeColor(data,
                            baseViewHolder.getItemView().getResources());
                }
                if (data.isCheckde()) {
                    baseViewHolder.setVisibility(R.id.iv_checked, View.VISIBLE);
                } else {
                    baseViewHolder.setVisibility(R.id.iv_checked, View.GONE);
                }

                // Only the free layout sets the name text color in code; the other layouts keep
                // whatever their layouts define.
                baseViewHolder.setTextColor(R.id.tv_name, baseViewHolder.getItemView().getResources().getColor(R.color.white));
                baseViewHolder.setBackgroundColor(R.id.point_free, freeColorValue);
                break;
            case R.layout.item_point_payed:
                int payedColorValue;
                if (useNewColorScheme) {
                    payedColorValue = stateColor(data);
                } else {
                    payedColorValue = payedColor(data);
                }
                if (data.isCheckde()) {
                    baseViewHolder.setVisibility(R.id.iv_checked, View.VISIBLE);
                } else {
                    baseViewHolder.setVisibility(R.id.iv_checked, View.GONE);
                }
                baseViewHolder.setBackgroundColor(R.id.point_payed, payedColorValue);
                // Shows guests over capacity, for example 3 guests at a seat for 4 gives "3/4";
                // the count and the money line are hidden together when AppPrefs.isShowConsume()
                // is false.
                baseViewHolder.setText(R.id.tv_peo, data.getPeopleQty() + "/" + data.getDefCapacity())
                        .setText(R.id.tv_money, "￥" + NumberFormatUtils.formatTwoDecimalsTrimmed(data.getLastTotal()))
                        .setVisibility(R.id.tv_peo, AppPrefs.isShowConsume() ? View.VISIBLE : View.GONE)
                        .setVisibility(R.id.tv_money, AppPrefs.isShowConsume() ? View.VISIBLE : View.GONE);
                break;
            // Binds the count and money like the payed and used layouts, but this case does not
            // set iv_checked visibility.
            case R.layout.item_point_md:
                int mdColorValue;
                if (useNewColorScheme) {
                    mdColorValue = stateColor(data);
                } else {
                    mdColorValue = mdColor(data);
                }

                baseViewHolder.setText(R.id.tv_peo, data.getPeopleQty() + "/" + data.getDefCapacity())
                        .setText(R.id.tv_money, "￥" + NumberFormatUtils.formatTwoDecimalsTrimmed(data.getLastTotal()))
                        .setVisibility(R.id.tv_peo, AppPrefs.isShowConsume() ? View.VISIBLE : View.GONE)
                        .setVisibility(R.id.tv_money, AppPrefs.isShowConsume() ? View.VISIBLE : View.GONE);
                baseViewHolder.setBackgroundColor(R.id.point_md, mdColorValue);
                break;
            case R.layout.item_point_used:
                int usedColorValue;
                if (useNewColorScheme) {
                    usedColorValue = stateColor(data);
                } else {
                    usedColorValue = usedColor(data);
                }

                if (data.isCheckde()) {
                    baseViewHolder.setVisibility(R.id.iv_checked, View.VISIBLE);
                } else {
                    baseViewHolder.setVisibility(R.id.iv_checked, View.GONE);
                }
                baseViewHolder.setBackgroundColor(R.id.point_used, usedColorValue);
                baseViewHolder.setText(R.id.tv_peo, data.getPeopleQty() + "/" + data.getDefCapacity())
                        .setText(R.id.tv_money, "￥" + NumberFormatUtils.formatTwoDecimalsTrimmed(data.getLastTotal()))
                        .setVisibility(R.id.tv_peo, AppPrefs.isShowConsume() ? View.VISIBLE : View.GONE)
                        .setVisibility(R.id.tv_money, AppPrefs.isShowConsume() ? View.VISIBLE : View.GONE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so the points.get calls elsewhere are never reached with
        // it.
        return null == points ? 0 : points.size();
    }

    public void setOnItemClickListener(ItemClickListener<PointBean> listener) {
        this.listener = listener;
    }

    /**
     * Old-scheme helpers from here to usedColor share one pattern: the first color for a checked
     * seat, the second otherwise.
     */
    private int payedColor(PointBean data) {
        if (data.isCheckde()) {
            return Color.parseColor("#f8e080");
        } else {
            return Color.parseColor("#f1c100");
        }
    }

    private int mdColor(PointBean data) {
        if (data.isCheckde()) {
            return Color.parseColor("#7c4cb9");
        } else {
            return Color.parseColor("#9c71d2");
        }
    }

    private int freeColor(PointBean data, Resources res) {
        if (data.isCheckde()) {
            return res.getColor(R.color.bg_point_free_press);
        } else {
            return res.getColor(R.color.bg_point_free);
        }
    }

    private int usedColor(PointBean data) {
        if (data.isCheckde()) {
            return Color.parseColor("#fcb5a7");
        } else {
            return Color.parseColor("#f7664f");
        }
    }

    /**
     * Builds a color string from colorConfig by prepending "#" or "#99". If the config value is
     * six hex digits, for example "f1c100", a checked seat gives "#99f1c100", which
     * Color.parseColor reads as #AARRGGBB with alpha 0x99 (153 of 255), so the seat is drawn
     * partly transparent. A value parseColor cannot read makes it throw IllegalArgumentException.
     */
    private int stateColor(PointBean data) {
        switch (data.getPointState()) {
            case 1:
                return Color.parseColor((data.isCheckde() ? "#99" : "#") + colorConfig.getFreePointColor());
            case 2:
                return Color.parseColor((data.isCheckde() ? "#99" : "#") + colorConfig.getOccupyPointColor());
            case 3:
                return Color.parseColor((data.isCheckde() ? "#99" : "#") + colorConfig.getCloseAccountPointColor());
            case 4:
                return Color.parseColor((data.isCheckde() ? "#99" : "#") + colorConfig.getBookPointColor());
            case 5:
                return Color.parseColor((data.isCheckde() ? "#99" : "#") + colorConfig.getLockingPointColor());
            case 8:
                return Color.parseColor((data.isCheckde() ? "#99" : "#") + colorConfig.getCleanUpPointColor());
            case -2:
                return Color.parseColor((data.isCheckde() ? "#99" : "#") + colorConfig.getAllPayPointColor());
            case -1:
                return Color.parseColor((data.isCheckde() ? "#99" : "#") + colorConfig.getPartPayPointColor());
        }
        // Unlisted states, including 9, use the occupy color, in line with state 9 sharing the
        // used layout with state 2.
        return Color.parseColor((data.isCheckde() ? "#99" : "#") + colorConfig.getOccupyPointColor());
    }
}
