/*
 * Passes each item list the view model emits into a RightItemAdapter, the adapter behind the
 * activity's item list.
 */
package cn.com.pelribex.cy7.activity.spelling;

import android.arch.lifecycle.Observer;

import java.util.List;

final class RightListDataObserver implements Observer {
    private final RightItemAdapter adapter;

    private RightListDataObserver(RightItemAdapter adapter) {
        this.adapter = adapter;
    }

    static Observer create(RightItemAdapter adapter) {
        return new RightListDataObserver(adapter);
    }

    @Override
    public void onChanged(Object o) {
        adapter.setData((List) o);
    }
}
