package cn.com.pelribex.cy7.activity.settle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.http.bean.response.QueryConfigResponseKt;
import cn.com.pelribex.cy7.model.db.tables.DbPayWayBean;
import cn.com.pelribex.cy7.model.db.tables.DbRealPayWayGroup;
import cn.com.pelribex.cy7.utils.ConfigStore;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 54: with pay-way groups on, grouped pay ways show as one group cell, open by group, and a search finds them across groups. */
@RunWith(RobolectricTestRunner.class)
public class SettlePayWayGridTest {

    private static DbPayWayBean payWay(long id, String name, int typeId, long groupId, int sort) {
        DbPayWayBean p = new DbPayWayBean();
        p.setId(id);
        p.setName(name);
        p.setTypeId(typeId);
        p.setIsView(1);
        p.setGroupId(groupId);
        p.setSortOrder(sort);
        return p;
    }

    @Test
    public void groupedPayWaysCollapseIntoOneCellAndSearchReachesThem() {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        try {
            MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
            app.getDatabase().payWayDao().insertAll(Arrays.asList(
                    payWay(1, "现金", 501, 0, 1), payWay(2, "微信", 507, 5, 2), payWay(3, "支付宝", 507, 5, 3)));
            DbRealPayWayGroup scan = new DbRealPayWayGroup();
            scan.setId(5);
            scan.setName("扫码");
            scan.setSortOrder(2);
            app.getDatabase().realPayWayGroupDao().insertAll(Collections.singletonList(scan));
            QueryConfigResponseKt config = new QueryConfigResponseKt();
            config.smallVersionMap.setPayWayGroup("1");
            ConfigStore.INSTANCE.saveQueryConfigResponse(config);

            SettleFragmentViewModel model = new SettleFragmentViewModel(app);
            model.loadGroup(0L);
            List<PayWayWrap> top = model.getPayWayItems().getValue();
            assertEquals(2, top.size());
            assertEquals("现金", top.get(0).getItem().getName());
            assertTrue(top.get(1).isGroup());
            assertEquals(5L, top.get(1).getGroup().getId());

            model.loadGroup(5L);
            assertEquals(2, model.getPayWayItems().getValue().size());

            model.searchPayWay("微信");
            List<PayWayWrap> found = model.getPayWayItems().getValue();
            assertEquals(1, found.size());
            assertFalse(found.get(0).isGroup());
            assertEquals(2L, found.get(0).getItem().getId());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }
}
