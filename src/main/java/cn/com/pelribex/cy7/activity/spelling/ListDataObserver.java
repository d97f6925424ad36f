/*
 * Pushes each category-name list the view model emits into a CategoryHeaderAdapter, keeping the
 * header row in step with the class names.
 */
package cn.com.pelribex.cy7.activity.spelling;

import android.arch.lifecycle.Observer;

import java.util.List;

final class ListDataObserver implements Observer {
    private final CategoryHeaderAdapter adapter;

    private ListDataObserver(CategoryHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    static Observer create(CategoryHeaderAdapter adapter) {
        return new ListDataObserver(adapter);
    }

    @Override
    public void onChanged(Object o) {
        adapter.setData((List) o);
    }
}
