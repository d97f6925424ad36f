/*
 * Callback for a row click in DataBindingAdapter, given the holder, item and position.
 */
package cn.com.pelribex.cy7.base.adapter;

public interface DataBindingItemClickListener<T> {
	void onItemClick(DataBindingViewHolder holder, T data, int position);

}
