/*
 * RecyclerView adapter built on data binding: each row is inflated as a binding from the
 * subclass's layout, and on bind the row's item is written into the binding variable whose id the
 * subclass returns. Clicks on a row's root view pass the holder, item and position to an optional
 * DataBindingItemClickListener.
 */
package cn.com.pelribex.cy7.base.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * <p/>
 * Template of data binding
 * <p/>
 * 数据绑定adapter
 *
 * @param <T> 数据源类型
 * @param <K> 数据源对应布局
 */
public abstract class DataBindingAdapter<T, K extends ViewDataBinding> extends RecyclerView.Adapter<DataBindingViewHolder> {
    protected List<T> items;
    protected Context context;
    private DataBindingItemClickListener<T> listener;

    public DataBindingAdapter(List<T> items) {
        this.items = items;
    }

    public void setData(List<T> list) {
        items = list;
        notifyDataSetChanged();
    }

    /**
     * 获取列表项布局id,基于dataBing
     */
    protected abstract int getItemLayoutId();

    /**
     * 获取绑定关键字段,基于dataBing
     */
    protected abstract int getVariableId();

    @Override
    public DataBindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for subclasses; it is null until the first holder has been created.
        context = parent.getContext();
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getItemLayoutId(), parent, false);

        final DataBindingViewHolder holder = new DataBindingViewHolder(binding);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time, so a recycled holder reports the row it
                    // currently shows.
                    int position = holder.getLayoutPosition();
                    listener.onItemClick(holder, items.get(position), position);
                }
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(DataBindingViewHolder holder, int position) {
        // Sets the item and flushes pending bindings at once, so the row shows the new values in
        // this bind pass.
        holder.bindVariable(getVariableId(), items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

}
