package cn.com.pelribex.cy7.activity.settle.pay.bpaas;

import android.os.Bundle;

import com.alipay.iot.bpaas.api.service.BPaaSResponse;

/**
 * Leaves both inherited ResponseListener callbacks empty, so subclasses only need onCapture and onError.
 */
public abstract class BPaaSListenerAdapter implements BPaaSListener {

    @Override
    public void onResponse(BPaaSResponse bPaaSResponse) {

    }

    @Override
    public void onEvent(String bid, String dataId, Bundle result) {

    }
}
