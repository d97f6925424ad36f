/*
 * Callback for a row click in BaseRecyclerAdapter, given the holder, item and position.
 */
package cn.com.pelribex.cy7.base.adapter;

public interface ItemClickListener<T> {
	void onItemClick(BaseViewHolder2 holder, T data, int position);

}
