/*
 * Flattens a serve-state response into one display list, then splits that list into kitchen and
 * non-kitchen views. getServeStateDetails must run first: it tags each plain item 1, and tags each
 * item that has a package list 3 as a header, followed by its package members tagged 2. Both
 * filter methods expect that tagged list and keep entries whose kitchen flag is 1 or 0, adding a
 * header only before its first matching member. Each method builds its list inside a cold
 * Observable that emits once and completes per subscription.
 */
package cn.com.pelribex.cy7.model.bill;

import cn.com.pelribex.cy7.http.bean.response.ServeStateDetail;
import cn.com.pelribex.cy7.http.bean.response.ServeStateResponse;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ServeStateModel2 {

    public static ObservableSource<List<ServeStateDetail>> getServeStateDetails(ServeStateResponse serveStateResponse) {

        return Observable.create(new ObservableOnSubscribe<List<ServeStateDetail>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ServeStateDetail>> e) throws Exception {
                List<ServeStateDetail> list = new ArrayList<>();
                if (serveStateResponse.getItems() != null) {
                    for (ServeStateDetail detail : serveStateResponse.getItems()) {
                        // A non-null but empty package list still takes the else branch, giving a
                        // header tagged 3 with no members after it.
                        if (detail.getPkgs() == null) {
                            // 没有套餐，原样添加
                            detail.setItemType(1);
                            list.add(detail);
                        } else {
                            if (detail.getPkgs() != null) {
                                // 显示套餐标题
                                detail.setItemType(3);
                                list.add(detail);

                                // 套餐内容
                                for (ServeStateDetail b : detail.getPkgs()) {
                                    b.setItemType(2);
                                    // lastQty starts equal to qty for each package member.
                                    b.setLastQty(b.getQty());
                                    list.add(b);
                                }
                            }
                        }
                    }
                }

                // Members are placed right after their header, so the list reads header, members,
                // next item; a null item list emits an empty list.
                e.onNext(list);
                e.onComplete();

            }
        });
    }


    public static ObservableSource<List<ServeStateDetail>> filterKitchenDetails(List<ServeStateDetail> parameter) {

        return Observable.create(new ObservableOnSubscribe<List<ServeStateDetail>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ServeStateDetail>> e) throws Exception {
                List<ServeStateDetail> list = new ArrayList<>();
                for (ServeStateDetail detail : parameter) {
                    // Package members also sit in the flattened list, but they fail both top-level
                    // checks, since neither requires type 2; they are reached only through their
                    // header's package list, which keeps them from being added twice.
                    if (detail.getPkgs() == null && detail.getItemType() == 1 && detail.getKitchenFlg() == 1) {
                        list.add(detail);
                    } else {
                        if (detail.getPkgs() != null && detail.getItemType() == 3) {
                            for (ServeStateDetail d : detail.getPkgs()) {
                                if (d.getKitchenFlg() == 1 && d.getItemType() == 2) {
                                    // The contains check puts the header in the list only once,
                                    // before its first kitchen member. For example, a header whose
                                    // members have flags 1, 0 and 1 yields the header, the first
                                    // member and the third member, while a header with no kitchen
                                    // member is dropped.
                                    if (!list.contains(detail)) {
                                        list.add(detail);
                                    }
                                    list.add(d);
                                }
                            }
                        }
                    }

                }
                e.onNext(list);
                e.onComplete();
            }
        });
    }

    public static ObservableSource<List<ServeStateDetail>> filterNonKitchenDetails(List<ServeStateDetail> parameter) {

        return Observable.create(new ObservableOnSubscribe<List<ServeStateDetail>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ServeStateDetail>> e) throws Exception {
                List<ServeStateDetail> list = new ArrayList<>();
                for (ServeStateDetail detail : parameter) {
                    // Same walk as the kitchen filter with flag 0, so an item whose flag is
                    // neither 0 nor 1 appears in neither list.
                    if (detail.getPkgs() == null && detail.getItemType() == 1 && detail.getKitchenFlg() == 0) {
                        list.add(detail);
                    } else {
                        if (detail.getPkgs() != null && detail.getItemType() == 3) {
                            for (ServeStateDetail d : detail.getPkgs()) {
                                if (d.getKitchenFlg() == 0 && d.getItemType() == 2) {
                                    if (!list.contains(detail)) {
                                        list.add(detail);
                                    }
                                    list.add(d);
                                }
                            }
                        }
                    }
                }
                e.onNext(list);
                e.onComplete();
            }
        });
    }

}
