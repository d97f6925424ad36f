/*
 * Checks two filters on their own, with replies built by Gson and no page or server:
 * SettledOrRefundFilter on settle replies and TicketTypeFilter on voucher checks.
 */
package cn.com.pelribex.cy7.activity.settle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cn.com.pelribex.cy7.activity.settle.pay.verify.TicketTypeFilter;
import cn.com.pelribex.cy7.http.bean.CheckTicketResponse;
import cn.com.pelribex.cy7.http.bean.response.BaseResponse;
import cn.com.pelribex.cy7.http.bean.response.SettleResponse;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

public class SettleRulesTest {

    /**
     * The anonymous TypeToken subclass keeps SettleResponse as the generic type, so Gson fills
     * data as that class rather than a map.
     */
    private static BaseResponse<SettleResponse> reply(String json) {
        return new Gson().fromJson(json, new TypeToken<BaseResponse<SettleResponse>>() {}.getType());
    }

    /** The server's settle state: settled, not yet settled, or refunded automatically. */
    @Test
    public void settledStateCountsOnlySettledOrAutoRefundedBills() {
        assertTrue(SettledOrRefundFilter.INSTANCE.test(reply("{\"result\":1,\"data\":{\"isSettled\":1}}")));
        assertFalse(SettledOrRefundFilter.INSTANCE.test(reply("{\"result\":1,\"data\":{\"isSettled\":0}}")));
        // A reply with result 0 still passes when it carries autoRefundFlg 1, so the filter does
        // not rest on result alone.
        assertTrue(SettledOrRefundFilter.INSTANCE.test(reply("{\"result\":0,\"data\":{\"autoRefundFlg\":1}}")));
    }

    /** Meituan voucher check: a voucher of type 1 is refused with the message shown to the user. */
    @Test
    public void voucherOfTypeOneIsRefused() {
        CheckTicketResponse ok = new Gson().fromJson("{\"ticketType\":2}", CheckTicketResponse.class);
        // An accepted voucher comes back equal to the object passed in.
        assertEquals(ok, TicketTypeFilter.INSTANCE.filterTicket(ok));
        try {
            TicketTypeFilter.INSTANCE.filterTicket(new Gson().fromJson("{\"ticketType\":1}", CheckTicketResponse.class));
            // fail() throws an AssertionError, which is an Error and not an Exception, so the
            // catch below does not swallow it and the test fails if no refusal was thrown.
            fail();
        } catch (Exception e) {
            assertEquals("请输入正确的代金券券号", e.getMessage());
        }
    }
}
