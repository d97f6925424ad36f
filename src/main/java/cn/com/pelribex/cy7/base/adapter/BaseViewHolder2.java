/*
 * View holder that caches child lookups for one item view and offers chainable setters that find a
 * child by id and change its text, selection, visibility, image, background or text color.
 */
package cn.com.pelribex.cy7.base.adapter;

import android.support.annotation.DrawableRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * <p/>
 * Template of view holder
 */
public class BaseViewHolder2 extends RecyclerView.ViewHolder {
    private View itemView;
    /**
     * Maps a view id to the child found for it, so repeat lookups on the same row skip
     * findViewById.
     */
    private SparseArray<View> views;

    public BaseViewHolder2(View itemView) {
        super(itemView);
        this.itemView = itemView;
        views = new SparseArray<>();
    }

    public View getItemView() {
        return itemView;
    }

    /**
     * Returns the cached child or finds and caches it; the cast to T is unchecked, so asking for
     * the wrong view type throws ClassCastException where the result is used. A cached null reads
     * the same as a miss, so a missing id is searched again on every call.
     */
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }


    public BaseViewHolder2 setText(int viewId, String text) {
        ((TextView) findView(viewId)).setText(text);
        return this;
    }

    public BaseViewHolder2 setSelected(int viewId, boolean selected) {
        findView(viewId).setSelected(selected);
        return this;
    }

    public BaseViewHolder2 setVisibility(int viewId, int visibility) {
        findView(viewId).setVisibility(visibility);
        return this;
    }

    public BaseViewHolder2 setImageRes(int viewId, @DrawableRes int imageRes) {
        ((ImageView) findView(viewId)).setImageResource(imageRes);
        return this;
    }

    public BaseViewHolder2 setBackgroundColor(int viewId, int color) {
        findView(viewId).setBackgroundColor(color);
        return this;
    }

    public BaseViewHolder2 setBackgroundRes(int viewId, int backgroundRes) {
        findView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public BaseViewHolder2 setTextColor(int viewId, int color) {
        ((TextView) findView(viewId)).setTextColor(color);
        return this;
    }
}
