/*
 * Lists FastPoint entries as tappable tiles, each showing the point name, a check mark while the
 * point is checked, and a background color from one of two palettes. onCreateViewHolder and
 * onBindViewHolder hand off to createHolder and bindHolder. A tap clears the checked flag on every
 * point and then passes the tapped point and its position to the listener, which decides the new
 * state. The palette is fixed when the adapter is built, and setPoints swaps the list and redraws
 * every row.
 */
package cn.com.pelribex.cy7.activity.addorder.quick;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.base.adapter.ItemClickListener;
import cn.com.pelribex.cy7.http.bean.request.FastPoint;
import cn.com.pelribex.cy7.utils.ConfigStore;

import java.util.List;

public class FastPointAdapter extends RecyclerView.Adapter {

    private List<FastPoint> points;
    private ItemClickListener<FastPoint> itemClickListener;
    private final LayoutInflater inflater;
    /**
     * Read once in the constructor from ConfigStore, so changing the color setting later does not
     * affect an existing adapter.
     */
    private boolean altColorMode;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder2) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int layoutId) {
        return createHolder(viewGroup, layoutId);
    }

    public FastPointAdapter(Context context, List<FastPoint> points) {
        altColorMode = ConfigStore.instance.isAltColorScheme();
        this.points = points;
        this.inflater = LayoutInflater.from(context);
    }

    public void setPoints(List<FastPoint> points) {
        this.points = points;
        notifyDataSetChanged();
    }

    @NonNull
    public BaseViewHolder2 createHolder(@NonNull ViewGroup viewGroup, int layoutId) {
        // Inflated with attachToRoot false because the RecyclerView adds the row to its parent
        // itself.
        final BaseViewHolder2 holder = new BaseViewHolder2(inflater.inflate(layoutId, viewGroup, false));
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap changes nothing, not even the checked flags.
                if (itemClickListener != null) {
                    // Clearing every flag first means that if the listener checks the tapped
                    // point, only that one stays checked. The adapter does not refresh any rows
                    // here.
                    for (FastPoint point : points) {
                        point.setCheckde(false);
                    }
                    // The layout position is read at click time, so it reflects moves made after
                    // the holder was bound.
                    itemClickListener.onItemClick(holder, points.get(holder.getLayoutPosition()), holder.getLayoutPosition());
                }
            }
        });
        return holder;
    }

    public void bindHolder(@NonNull BaseViewHolder2 holder, int position) {
        FastPoint areaPoint = points.get(position);
        holder.setText(R.id.tv_name, areaPoint.getName());
        // getItemViewType returns only one type, so this case runs for every row.
        switch (holder.getItemViewType()) {
            case R.layout.item_point_free:
                int backgroundColor = resolveBackground(areaPoint, ((RecyclerView.ViewHolder) holder).itemView.getResources());
                if (areaPoint.isCheckde()) {
                    holder.setVisibility(R.id.iv_checked, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.iv_checked, View.GONE);
                }
                // The name text is white in both palettes.
                holder.setTextColor(R.id.tv_name, ((RecyclerView.ViewHolder) holder).itemView.getResources().getColor(R.color.white));
                holder.setBackgroundColor(R.id.point_free, backgroundColor);
                break;
        }

    }

    /**
     * Chooses one of four colors from two flags. With altColorMode true the result is the select
     * or plain color, otherwise press or free. For example, a checked point with altColorMode
     * false gets bg_point_free_press.
     */
    private int resolveBackground(FastPoint areaPoint, Resources resources) {
        return altColorMode ? (areaPoint.isCheckde() ? resources.getColor(R.color.point_status_kx_select_xb) : resources.getColor(R.color.point_status_kx_xb))
                : (areaPoint.isCheckde() ? resources.getColor(R.color.bg_point_free_press) : resources.getColor(R.color.bg_point_free));
    }

    @Override
    public int getItemViewType(int position) {
        // Using the layout id as the view type lets onCreateViewHolder inflate it without a lookup
        // table.
        return R.layout.item_point_free;
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return points == null ? 0 : points.size();
    }

    public void setItemClickListener(ItemClickListener<FastPoint> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
