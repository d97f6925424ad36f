/*
 * Minimal holder that only wraps an inflated row root, from which BaseBindingAdapter recovers the
 * binding.
 */
package cn.com.pelribex.cy7.base.adapter

import android.support.v7.widget.RecyclerView
import android.view.View

class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
