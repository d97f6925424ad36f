/*
 * Holds a generated binding whose root view becomes the holder's item view. bindVariable sets one
 * binding variable and runs pending bindings immediately, so the views are updated before the call
 * returns.
 */
package cn.com.pelribex.cy7.base.adapter;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView ViewHolder
 *
 * @param <T> 绑定类型
 */
public class DataBindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    private T binding;

    public DataBindingViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bindVariable(int variableId, Object object) {
        binding.setVariable(variableId, object);
        binding.executePendingBindings();
    }
}
