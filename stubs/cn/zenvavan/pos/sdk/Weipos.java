package cn.zenvavan.pos.sdk;

import android.content.Context;

/** Stand-in for the WangPOS SDK entry interface (missing from the sources), with the devices the app opens. */
public interface Weipos {
    void init(Context context, OnInitListener listener);

    void destroy();

    LatticePrinter openLatticePrinter();

    MagneticReader openMagneticReader();

    BizServiceInvoker openBizServiceInvoker();

    interface OnInitListener {
        void onInitOk();

        void onError(String message);

        void onDestroy();
    }
}
