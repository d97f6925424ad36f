package cn.zenvavan.pos.sdk;

/** Stand-in for the WangPOS SDK business service client (missing from the sources): requests to the POS apps, answered through the listener. */
public interface BizServiceInvoker {
    void setOnResponseListener(OnResponseListener listener);

    void request(String appId, String bizType, byte[] data);

    interface OnResponseListener {
        void onFinishSubscribeService(boolean success, String message);

        void onResponse(String sdCode, String bizType, byte[] data);
    }
}
