/*
 * Base RecyclerView adapter that inflates one item layout chosen by the subclass, wraps each row
 * in a BaseViewHolder2 and leaves filling it to convert. Each holder gets a click handler that
 * records the clicked position in selectedPosition and then calls the optional ItemClickListener
 * with that row's item. setData swaps the list and refreshes every row.
 */
package cn.com.pelribex.cy7.base.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder2> {
    protected List<T> items;
    protected Context context;

    /**
     * Last clicked adapter position, protected so subclasses can read it; it starts at 0 and only
     * the row click handler writes it.
     */
    protected int selectedPosition;

    private LayoutInflater inflater;

    private ItemClickListener<T> listener;

    public BaseRecyclerAdapter(List<T> items) {
        this.items = items;
    }

    public BaseRecyclerAdapter(Context context, List<T> items) {
        this.items = items;
        inflater = LayoutInflater.from(context);

    }

    /**
     * Replaces the list reference and redraws all rows; passing null leaves the adapter with zero
     * rows.
     */
    public void setData(@Nullable List<T> list) {
        this.items = list;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return items;
    }

    @Override
    public BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        // Context and inflater are taken from the parent here, so the inflater is set even after
        // the one-argument constructor; context stays null until the first holder is created.
        context = parent.getContext();
        inflater = LayoutInflater.from(context);
        return createHolderFromLayout(parent, getItemLayoutId());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder2 holder, int position) {
        convert(holder, items.get(position));
    }

    private BaseViewHolder2 createHolderFromLayout(ViewGroup parent, int layoutId) {
        View view = inflateItemView(layoutId, parent);
        return createHolder(view);
    }

    private View inflateItemView(int layoutId, ViewGroup parent) {
        return inflater.inflate(layoutId, parent, false);
    }

    private BaseViewHolder2 createHolder(View view) {
        final BaseViewHolder2 holder = new BaseViewHolder2(view);
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, because a recycled holder moves
                // between rows; NO_POSITION, reported while the holder is detached or a layout is
                // pending, is ignored.
                int position = holder.getLayoutPosition();
                if (position != RecyclerView.NO_POSITION) {
                    selectedPosition = position;
                    if (listener != null)
                        listener.onItemClick(holder, items.get(position), position);
                }
            }
        });

        return holder;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * 获取布局id
     */
    protected abstract int getItemLayoutId();

    /**
     * 赋值
     */
    protected abstract void convert(BaseViewHolder2 holder, T item);

    public void setOnItemClickListener(ItemClickListener<T> listener) {
        this.listener = listener;
    }

    // Read back by callers that assign the listener as a Kotlin property.
    public ItemClickListener<T> getOnItemClickListener() { return listener; }
}
