/*
 * Bridges the item LiveData to CallUpItemAdapter by casting each emitted value to a list of items
 * and handing it to setData. Any other value type fails the cast.
 */
package cn.com.pelribex.cy7.activity.call;

import android.arch.lifecycle.Observer;

import cn.com.pelribex.cy7.http.bean.response.CallUpItem;

import java.util.List;

final class CallUpItemObserver implements Observer {
    private final CallUpItemAdapter adapter;
    private CallUpItemObserver(CallUpItemAdapter adapter) {
        this.adapter=adapter;
    }
    static Observer of(CallUpItemAdapter adapter){
        return new CallUpItemObserver(adapter);
    }
    @Override
    public void onChanged(Object o) {
        adapter.setData((List<CallUpItem >)o);
    }
}
