/*
 * Checks how socket URLs are built from the server address and extranet domain stored in AppPrefs,
 * for the online-order socket from WebSocketUrlFactory and the per-POS channel socket from
 * WebSocketClientFactory. It also checks that the online-order filter lets distinct orders
 * through. The expected URLs depend on both prefs, so every URL case sets both before building.
 */
package cn.com.pelribex.cy7.websocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.cy7.websocket.channel.WebSocketClientFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebSocketUrlTest {

    /**
     * Sets both prefs and builds a new factory on each call, so each case overwrites the previous
     * case's values; the extranet value is set even when empty, because a non-empty one replaces
     * the IP.
     */
    private static String onlineOrderUrl(String ip, String extranet) {
        AppPrefs.setIp(ip);
        AppPrefs.setExtranetDomin(extranet);
        return new WebSocketUrlFactory().createOnlineOrderSocket().getUrl();
    }

    @Test
    public void socketUrlAddsThePortOnlyToABareIpAndPrefersTheExtranetDomain() {
        assertEquals("ws://10.1.2.3:7001/cy7/websocket/onlinearchive", onlineOrderUrl("10.1.2.3", ""));
        assertEquals("ws://10.1.2.3:7001/cy7/websocket/onlinearchive", onlineOrderUrl("http://10.1.2.3", ""));
        assertEquals("ws://pos.example/cy7/websocket/onlinearchive", onlineOrderUrl("http://pos.example", ""));
        assertEquals("wss://ext.example/cy7/websocket/onlinearchive",
                onlineOrderUrl("10.1.2.3", "wss://ext.example"));
    }

    @Test
    public void aHostNameStoredWithoutSchemeIsTheSocketHost() {
        assertEquals("ws://pos.example/cy7/websocket/onlinearchive", onlineOrderUrl("pos.example", ""));
        // The channel path repeats the POS id twice, so the expected URL is built from whatever id
        // ConfigStore holds rather than from a fixed value.
        Object posId = ConfigStore.INSTANCE.getPosId();
        assertEquals("ws://pos.example/cy7/websocket/channel/" + posId + "/" + posId,
                new WebSocketClientFactory().createClient().getGetUrl());
    }

    @Test
    public void twoDifferentOnlineOrdersArrivingTogetherAreBothPassedOn() {
        // Two messages with the same method but different orderId values must both match, so
        // matching is not keyed on the method alone.
        WebSocketUrlFactory.OnlineOrderFilter filter = new WebSocketUrlFactory.OnlineOrderFilter();
        assertTrue(filter.matches("{\"data\":{\"orderId\":1},\"method\":\"homewuuorder\"}"));
        assertTrue(filter.matches("{\"data\":{\"orderId\":2},\"method\":\"homewuuorder\"}"));
    }

    @Test
    public void channelSocketConnectsToThisPosChannelPath() {
        AppPrefs.setIp("10.1.2.3");
        AppPrefs.setExtranetDomin("");
        Object posId = ConfigStore.INSTANCE.getPosId();
        assertEquals("ws://10.1.2.3:7001/cy7/websocket/channel/" + posId + "/" + posId,
                new WebSocketClientFactory().createClient().getGetUrl());
    }
}
