/*
 * Splits a bill-serving response into two display lists, one for serving type 0 and one for
 * serving type 1. Each method returns a cold Observable that, on subscription, walks the response
 * items, tags each kept item with a view type chosen by its serving type and by whether its method
 * text is empty, emits the list once and completes. The tags are written onto the response's own
 * item objects, so both methods mutate the same items, but their tag ranges never overlap.
 */
package cn.com.pelribex.cy7.model.bill;

import android.text.TextUtils;

import cn.com.pelribex.cy7.http.bean.response.QueryBillServingItem;
import cn.com.pelribex.cy7.http.bean.response.QueryBillServingResponse;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class QueryBillServingModel {

    /**
     * Serving type 0 with null or empty method text is tagged 0, and with any method text it is
     * tagged 1; for example, an item with servingType 0 and methodText "x" is tagged 1 and kept.
     */
    public static ObservableSource<List<QueryBillServingItem>> getServingTypeZeroItems(QueryBillServingResponse parameter) {

        return Observable.create(new ObservableOnSubscribe<List<QueryBillServingItem>>() {
            @Override
            public void subscribe(ObservableEmitter<List<QueryBillServingItem>> e) throws Exception {
                List<QueryBillServingItem> list = new ArrayList<>();
                // A null item list yields an empty list rather than an error, and items with any
                // other serving type are left out.
                if (parameter.getItems() != null) {
                    for (QueryBillServingItem detail : parameter.getItems()) {
                        if (detail.getServingType() == 0 && TextUtils.isEmpty(detail.getMethodText())) {
                            detail.setItemType(0);
                            list.add(detail);
                        } else
                            if (detail.getServingType() == 0 && !TextUtils.isEmpty(detail.getMethodText()) ) {
                                detail.setItemType(1);
                                list.add(detail);
                            }
                    }
                }
                // The list is rebuilt and the tags are rewritten on each subscription, since the
                // work runs inside subscribe.
                e.onNext(list);
                e.onComplete();
            }
        });
    }

    /**
     * Mirrors the type 0 method for serving type 1, using tags 2 for empty method text and 3 for
     * non-empty, so the four tags stay distinct across both lists.
     */
    public static ObservableSource<List<QueryBillServingItem>> getServingTypeOneItems(QueryBillServingResponse parameter) {

        return Observable.create(new ObservableOnSubscribe<List<QueryBillServingItem>>() {
            @Override
            public void subscribe(ObservableEmitter<List<QueryBillServingItem>> e) throws Exception {
                List<QueryBillServingItem> list = new ArrayList<>();
                if (parameter.getItems() != null) {
                    for (QueryBillServingItem detail : parameter.getItems()) {
                        if (detail.getServingType() == 1 && TextUtils.isEmpty(detail.getMethodText())) {
                            detail.setItemType(2);
                            list.add(detail);
                        } else
                            if (detail.getServingType() == 1 && !TextUtils.isEmpty(detail.getMethodText())) {
                                detail.setItemType(3);
                                list.add(detail);
                            }
                    }
                }
                e.onNext(list);
                e.onComplete();
            }
        });
    }

}
