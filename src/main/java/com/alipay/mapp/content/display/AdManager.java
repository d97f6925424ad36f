/*
 * Implements the ad fetch and report calls on top of ContentClient. Fetches run synchronously, and
 * each returned item gets a fresh AdEvent holding the call's start and end times. Deactivation and
 * the two report calls run asynchronously and ignore their responses. reportAdEvent reads the end
 * time that a fetch stamped, so any item it reports needs non-null extras, as items returned by
 * either fetch method have.
 */
package com.alipay.mapp.content.display;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mapp.content.client.ContentClient;
import com.alipay.mapp.content.client.model.AdEvent;
import com.alipay.mapp.content.client.model.BaseRequest2;
import com.alipay.mapp.content.client.model.BaseResponse2;
import com.alipay.mapp.content.client.model.ContentItem;
import com.alipay.mapp.content.client.model.ContentListResponse;
import com.alipay.mapp.content.client.model.ExposureRequest;
import com.alipay.mapp.content.client.model.PairRequest;
import com.alipay.mapp.content.client.model.SingleKeyRequest;
import com.alipay.mapp.content.display3.ClientConfigHolder;
import com.alipay.mapp.content.log.Logger2;
import com.alipay.mapp.content.model.AdType;

import java.util.ArrayList;
import java.util.List;

/**
 * 内容管理类
 */
public class AdManager implements AdApi {

    public static final String TAG = "ADManager";
    /**
     * 最小展示时间
     */
    public long minValidTime = ClientConfigHolder.INS.getConfig().getMinValidTime();
    /**
     * 包名
     */
    public String packageName;
	
	/**
	 * Construct of AdManager
	 * @param packageName
	 */
    public AdManager(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Accepts an item only when its prefix is non-empty and its size is at least minValidTime,
     * which is read from the client config when this manager is built. fetchAd turns any other
     * item into null.
     */
    private boolean isValidAd(ContentItem ad) {
        return !TextUtils.isEmpty(ad.prefix) && ad.size >= minValidTime;
    }

    @Override
    public ContentItem fetchAd(String adSpaceId, AdType type) {
        // The start time is taken before the call, so the stamped interval covers the whole
        // blocking round trip.
        long startTime = System.currentTimeMillis();
        PairRequest param = new PairRequest();
        param.second = adSpaceId;
        param.first = packageName;

        // Blocks until the service answers. The request pairs this manager's package name with the
        // ad space id.
        ContentItem result = ContentClient.callSync("fetchAD", param, ContentItem.class);
        if (result != null) {
            // Any non-null response gets a new AdEvent before its success flag is checked,
            // replacing whatever extras it carried.
            result.extras = new AdEvent();
            long endTime = System.currentTimeMillis();
            result.extras.startTime = startTime;
            result.extras.endTime = endTime;
            if (result.success) {
                Logger2.logDebugTagged(TAG, "fetch ad %d", result.version);
                if (isValidAd(result)) {
                    return result;
                } else {
                    Logger2.logDebugTagged(TAG, "invalid ad: %s", JSON.toJSONString(result));
                }
            } else {
                Logger2.logDebugTagged(TAG, "fail to fetch ad");
            }
        }

        // Null covers three cases: no response, an unsuccessful response, or an ad that fails
        // isValidAd.
        return null;
    }

    @Override
    public List<ContentItem> fetchAllAds(String position) {
        long startTime = System.currentTimeMillis();

        SingleKeyRequest param = new SingleKeyRequest();
        param.key = position;

        // The list starts empty and stays empty when the response is null or has no items, so
        // callers never get null back.
        List<ContentItem> results = new ArrayList<ContentItem>();
        String functionName;
        // Only the exact key floatBarPos goes to the float-bar function. Any other position, null
        // included, goes to fetchAllAD. Both branches stamp items the same way.
        if (TextUtils.equals(position, "floatBarPos")) {
            functionName = "fetchAllFloatBarAD";
            Logger2.logDebugTagged(TAG, "fetch all float bar ad");
            ContentListResponse batchResult = ContentClient.callSync(functionName, param, ContentListResponse.class);
            long endTime = System.currentTimeMillis();
            if (batchResult != null && batchResult.items != null && batchResult.items.size() > 0) {
                // Every item in a batch gets the same start and end times, because one call
                // fetched them all.
                for (ContentItem item : batchResult.items) {
                    item.extras = new AdEvent();
                    item.extras.startTime = startTime;
                    item.extras.endTime = endTime;
                }
                results.addAll(batchResult.items);
            }
        } else {
            functionName = "fetchAllAD";
            Logger2.logDebugTagged(TAG, "fetch all ad");
            ContentListResponse batchResult = ContentClient.callSync(functionName, param, ContentListResponse.class);
            long endTime = System.currentTimeMillis();
            if (batchResult != null && batchResult.items != null && batchResult.items.size() > 0) {
                for (ContentItem item : batchResult.items) {
                    item.extras = new AdEvent();
                    item.extras.startTime = startTime;
                    item.extras.endTime = endTime;
                }
                results.addAll(batchResult.items);
            }
        }
        return results;
    }

    @Override
    public void deactivateSystem() {
        // Fire-and-forget: an empty request is sent and the response is ignored.
        ContentClient.callAsync("deactiveSystem", BaseResponse2.class, new ContentClient.FuncRequestor<BaseRequest2, BaseResponse2>() {
            @Override
            public BaseRequest2 createRequest() {
                return new BaseRequest2();
            }

            @Override
            public void onResult(BaseResponse2 result) {

            }
        });
    }

    @Override
    public void reportAdEvent(final DisplayEvent event, final ContentItem item) {
        ContentClient.callAsync("reportADEvent", BaseResponse2.class, new ContentClient.FuncRequestor<BaseRequest2, BaseResponse2>() {

            @Override
            public BaseRequest2 createRequest() {
                return buildExposure();
            }

            @Override
            public void onResult(BaseResponse2 result) {

            }

            public ExposureRequest buildExposure() {
                ExposureRequest e = new ExposureRequest();
                // Fields are read from the item when the request is built. item.extras must be
                // non-null by then, as it is for items from the fetch methods.
                e.displayStart = item.version;
                e.duration = System.currentTimeMillis();
                // The exposure type sits one position past the event's ordinal: DISPLAY_START (0)
                // picks ExposureType index 1, DISPLAY_END index 2 and DISPLAY_STOP index 3.
                // ExposureType therefore needs at least four constants, or this throws
                // ArrayIndexOutOfBoundsException.
                e.type = ExposureRequest.ExposureType.values()[event.ordinal() + 1];
                e.contentId = item.contentId;
                e.sessionId = item.url;
                e.displayEnd = item.width;
                e.position = item.cacheKey;
                e.timestamp = item.extras.endTime;
                return e;
            }
        });
    }

    @Override
    public void reportAdCycle(final AdEvent adEvent) {
        // The caller's AdEvent object is itself sent as the request.
        ContentClient.callAsync("reportAdCycle", BaseResponse2.class, new ContentClient.FuncRequestor<BaseRequest2, BaseResponse2>() {
            @Override
            public BaseRequest2 createRequest() {
                return getEvent();
            }

            public AdEvent getEvent() {
                return adEvent;
            }

            @Override
            public void onResult(BaseResponse2 result) {

            }
        });
    }
}
