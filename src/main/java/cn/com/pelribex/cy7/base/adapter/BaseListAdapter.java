/*
 * Adapts a list to a ListView-style widget where every row is one inflated single-text layout,
 * with the text supplied by the subclass's getItemText. Recycled row views keep their TextView in
 * a holder stored as the view's tag, so findViewById runs only when a row is first inflated.
 */
package cn.com.pelribex.cy7.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected List<T> items;

    public BaseListAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget shows no rows and getItem is never asked for
        // one.
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_1line, null);
            holder = new ItemViewHolder();
            holder.textView = convertView.findViewById(R.id.text_1line_name);
            convertView.setTag(holder);
        } else {
            // A recycled view always carries the holder that was attached as its tag when it was
            // inflated.
            holder = (ItemViewHolder) convertView.getTag();
        }

        holder.textView.setText(getItemText(position));
        return convertView;
    }

    protected abstract String getItemText(int position);

    private class ItemViewHolder {
        TextView textView;
    }
}
