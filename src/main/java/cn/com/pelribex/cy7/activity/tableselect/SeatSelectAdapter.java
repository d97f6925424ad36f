/*
 * A RecyclerView adapter that shows each seat's name and marks the row selected when its id is in
 * selectedIds. A click flips the row's selected state, adds or removes the seat id in that same
 * set, then tells the listener. The set is shared by reference: setSelectedIds replaces it, and
 * getSelectedIds hands it out for callers to change, who must then call notifyDataSetChanged
 * themselves.
 */
package cn.com.pelribex.cy7.activity.tableselect;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2;
import cn.com.pelribex.cy7.model.db.tables.DbSeat;

import java.util.HashSet;
import java.util.List;

public class SeatSelectAdapter extends RecyclerView.Adapter {
    private List<DbSeat> seats;
    /**
     * Starts empty so that clicks work before setSelectedIds is called.
     */
    private HashSet<Long> selectedIds = new HashSet<>();
    private OnSeatSelectListener onSeatSelectListener;

    public SeatSelectAdapter() {
    }

    /**
     * Keeps the given list itself and redraws every row.
     */
    public void setSeats(List<DbSeat> seats) {
        this.seats = seats;
        notifyDataSetChanged();
    }

    void setSelectedIds(HashSet<Long> selectedIds) {
        this.selectedIds = selectedIds;
        notifyDataSetChanged();
    }

    HashSet<Long> getSelectedIds() {
        return selectedIds;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createSeatHolder(parent, viewType);
    }

    @NonNull
    public BaseViewHolder2 createSeatHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder2 holder = new BaseViewHolder2(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_point_manage, parent, false));
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is the opposite of the row's current flag, which bindSeat set from
                // the set.
                boolean temp = !v.isSelected();
                // The position is read at click time, not when the holder is created, because
                // holders are reused for other rows.
                Long seatId = seats.get(holder.getLayoutPosition()).getId();
                if (temp) {
                    selectedIds.add(seatId);
                } else {
                    selectedIds.remove(seatId);
                }
                holder.getItemView().setSelected(temp);
                if (onSeatSelectListener != null) {
                    onSeatSelectListener.onSeatSelected(seats.get(holder.getLayoutPosition()), temp);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindSeat((BaseViewHolder2) holder, position);
    }

    public void bindSeat(@NonNull BaseViewHolder2 holder, int position) {
        DbSeat seat = seats.get(position);
        holder.setText(R.id.tv_name, seat.getName());
        // Selection is always drawn from the set, so a recycled view never keeps the tick of the
        // seat it showed before.
        holder.getItemView().setSelected(selectedIds.contains(seat.getId()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setSeats is
        // called.
        return seats == null ? 0 : seats.size();
    }

    void setOnSeatSelectListener(OnSeatSelectListener onSeatSelectListener) {
        this.onSeatSelectListener = onSeatSelectListener;
    }

    public interface OnSeatSelectListener {
        void onSeatSelected(DbSeat seat, boolean selected);
    }
}
