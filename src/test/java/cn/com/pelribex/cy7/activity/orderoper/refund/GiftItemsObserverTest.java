/*
 * Feeds a two-row list straight into GiftItemsObserver.onChanged and checks that the adapter now
 * holds those rows, with the child row reporting item type 1.
 */
package cn.com.pelribex.cy7.activity.orderoper.refund;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.pelribex.cy7.activity.orderoper.OrderOperAdapter;
import cn.com.pelribex.cy7.activity.orderoper.RefundItem;
import cn.com.pelribex.cy7.http.bean.response.QueryOrderItems;

/** The gift screen's rows (RefundItem, the name the observers knew as OrderOperItemBean) reach the list. */
@RunWith(RobolectricTestRunner.class)
public class GiftItemsObserverTest {

    @Test
    public void rowsOfTheViewModelReplaceTheListRows() {
        RefundItem<QueryOrderItems> dish = new RefundItem<>();
        dish.setName("宫保鸡丁");
        dish.setTotal(2);
        RefundItem<QueryOrderItems> pkgDetail = new RefundItem<>();
        pkgDetail.setChild(true);
        // The adapter starts empty, so a size of 2 afterwards can only come from the observer.
        OrderOperAdapter adapter = new OrderOperAdapter(new ArrayList<>());

        new GiftItemsObserver<Object>(adapter).onChanged(Arrays.asList(dish, pkgDetail));

        assertEquals(2, adapter.getData().size());
        // Index 1 is pkgDetail, the row marked by setChild(true).
        assertEquals(1, ((RefundItem<?>) adapter.getData().get(1)).getItemType());
    }
}
