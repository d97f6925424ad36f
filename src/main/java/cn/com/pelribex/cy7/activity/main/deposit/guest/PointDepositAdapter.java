/*
 * Shows deposit points in a RecyclerView from a list the caller supplies, binding name, checked
 * state, head count and last total into one item layout. An item click clears every point's
 * checked flag, then passes the tapped point and its position to the registered listener.
 */
package cn.com.pelribex.cy7.activity.main.deposit.guest;

import android.content.Context;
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

import java.util.List;

public class PointDepositAdapter extends RecyclerView.Adapter {
    private ItemClickListener<PointBean> itemClickListener;
    private List<PointBean> points;
    /**
     * Created from the constructor's context and used for every item inflation.
     */
    private final LayoutInflater inflater;


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder2) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public void setPoints(List<PointBean> points) {
        this.points = points;
        // Forces a full rebind; the list reference is stored as given, so later changes the caller
        // makes to that list show up on the next bind.
        notifyDataSetChanged();
    }

    public PointDepositAdapter(Context context, List<PointBean> points) {
        this.points = points;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    public BaseViewHolder2 createItemHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the layout resource id returned by getItemViewType, so it is inflated
        // directly.
        final BaseViewHolder2 holder =
                new BaseViewHolder2(inflater.inflate(viewType, parent, false));


        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a click changes nothing, checked flags included.
                if (itemClickListener != null) {
                    for (PointBean pointBean : points) {
                        // Clears the flag on every point; this code neither sets it on the tapped
                        // point nor notifies the adapter, so the visible selection changes only on
                        // a later bind.
                        pointBean.setCheckde(false);
                    }
                    // getLayoutPosition reads the holder's position at click time, not the
                    // position it was first bound at.
                    itemClickListener.onItemClick(holder, points.get(holder.getLayoutPosition()), holder.getLayoutPosition());
                }
            }
        });

        return holder;
    }

    public void bindItem(@NonNull BaseViewHolder2 holder, int position) {
        PointBean pointBean = points.get(position);
        holder.setText(R.id.tv_name, pointBean.getName());
        if (pointBean.isCheckde()){
            holder.setSelected(R.id.point_used,true);
        }else {
            holder.setSelected(R.id.point_used,false);
        }
        // Head count renders as peopleQty/defCapacity, for example 3/6, and the total gets a ￥
        // prefix; both views are hidden when the consume-display preference is off.
        holder.setText(R.id.tv_peo, pointBean.getPeopleQty() + "/" + pointBean.getDefCapacity()).
                setText(R.id.tv_money, "￥" + NumberFormatUtils.formatTwoDecimalsTrimmed(pointBean.getLastTotal())).
                setVisibility(R.id.tv_peo, AppPrefs.isShowConsume() ? View.VISIBLE : View.GONE).
                setVisibility(R.id.tv_money, AppPrefs.isShowConsume() ? View.VISIBLE : View.GONE);

    }

    @Override
    public int getItemViewType(int position) {
        // Single view type, whose value doubles as the layout to inflate.
        return R.layout.item_point_deposit;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return points == null ? 0 : points.size();
    }

    public void setOnItemClickListener(ItemClickListener<PointBean> listener) {
        this.itemClickListener = listener;
    }
}
