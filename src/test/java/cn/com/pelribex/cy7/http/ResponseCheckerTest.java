/*
 * Tests how ResponseChecker turns a Gson-parsed BaseResponse<String> into an Rx stream.
 * checkDataResponse emits the data on success and otherwise fails with an exception chosen by
 * errorCode. checkMessageResponse emits a text instead.
 */
package cn.com.pelribex.cy7.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.com.pelribex.cy7.http.bean.response.BaseResponse;
import cn.com.pelribex.cy7.http.error.ApiException;
import cn.com.pelribex.cy7.http.error.ApiException2;
import cn.com.pelribex.cy7.http.error.DataException;
import cn.com.pelribex.cy7.http.error.DependencyException;
import cn.com.pelribex.cy7.http.error.NetworkException;
import cn.com.pelribex.cy7.http.error.OperationRefusedException;
import cn.com.pelribex.cy7.http.error.PosNotOpenException;
import cn.com.pelribex.cy7.http.error.ResultException;
import cn.com.pelribex.cy7.http.error.ServerException;
import cn.com.pelribex.cy7.http.error.ServerException2;
import cn.com.pelribex.cy7.http.error.ValidationException;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

public class ResponseCheckerTest {

    /**
     * The TypeToken keeps the generic argument, so data is parsed as a String.
     */
    private static BaseResponse<String> reply(String json) {
        return new Gson().fromJson(json, new TypeToken<BaseResponse<String>>() {}.getType());
    }

    private static Throwable dataError(String json) {
        // test() subscribes a TestObserver and the first recorded error is returned; if the stream
        // ends without an error, get(0) throws and the test fails.
        return ResponseChecker.checkDataResponse(reply(json)).test().errors().get(0);
    }

    @Test
    public void dataReplyMapsEachErrorCodeToItsException() {
        Object[][] cases = {
                {415, NetworkException.class}, {412, DataException.class}, {405, ApiException.class},
                {413, PosNotOpenException.class}, {416, ServerException2.class},
                {417, OperationRefusedException.class}, {-3, ServerException.class},
                {-4, ResultException.class}, {-101, ValidationException.class},
                {424, DependencyException.class}, {500, ApiException2.class}};
        for (Object[] c : cases) {
            // Each reply has result 0 and varies only errorCode, so the class seen comes from the
            // code alone; "code N" in the message names the failing case.
            Throwable e = dataError("{\"result\":0,\"errorCode\":" + c[0] + ",\"msg\":\"m\"}");
            assertEquals("code " + c[0], c[1], e.getClass());
        }
        // 412 and 413 carry the app's own text; a missing code falls through to ApiException2.
        assertEquals("该客位已经结算", dataError("{\"result\":0,\"errorCode\":412,\"msg\":\"m\"}").getMessage());
        // With errorCode absent, the same ApiException2 as code 500 results.
        assertTrue(dataError("{\"result\":0,\"msg\":\"m\"}") instanceof ApiException2);
        // Success without data is an error too, never a null item.
        assertEquals("data is null!", dataError("{\"result\":1}").getMessage());
        // result 1 with data present emits the data value itself, here "d".
        ResponseChecker.checkDataResponse(reply("{\"result\":1,\"data\":\"d\"}")).test().assertValue("d");
    }

    @Test
    public void messageReplyGivesTextAndLeavesMinusThreeToApiException2() {
        ResponseChecker.checkMessageResponse(reply("{\"result\":1}")).test().assertValue("");
        // checkDataResponse maps -3 to ServerException, but the message check fails with
        // ApiException2 for it.
        ResponseChecker.checkMessageResponse(reply("{\"result\":0,\"errorCode\":-3,\"msg\":\"m\"}"))
                .test().assertError(ApiException2.class);
    }
}
