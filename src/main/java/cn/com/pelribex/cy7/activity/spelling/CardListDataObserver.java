/*
 * Feeds each value a LiveData emits into a SpellingAdapter by casting it to ArrayList, so any
 * other value type would throw; the activity registers one on the shop-card list.
 */
package cn.com.pelribex.cy7.activity.spelling;

import android.arch.lifecycle.Observer;

import java.util.ArrayList;

final class CardListDataObserver implements Observer {
    private final SpellingAdapter adapter;

    private CardListDataObserver(SpellingAdapter adapter) {
        this.adapter = adapter;
    }

    static Observer create(SpellingAdapter adapter) {
        return new CardListDataObserver(adapter);
    }

    @Override
    public void onChanged(Object o) {
        adapter.setData((ArrayList) o);
    }
}
