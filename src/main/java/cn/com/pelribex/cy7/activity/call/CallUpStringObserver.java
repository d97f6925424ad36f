/*
 * Feeds the class-name LiveData into CallUpStringAdapter by casting each emitted value to a list
 * of strings for setData.
 */
package cn.com.pelribex.cy7.activity.call;

import android.arch.lifecycle.Observer;

import java.util.List;

final class CallUpStringObserver implements Observer {
    private final CallUpStringAdapter adapter;
    private CallUpStringObserver(CallUpStringAdapter adapter) {
        this.adapter=adapter;
    }
    static Observer of(CallUpStringAdapter adapter){
        return new CallUpStringObserver(adapter);
    }
    @Override
    public void onChanged(Object o) {
        adapter.setData((List<String >)o);
    }
}
