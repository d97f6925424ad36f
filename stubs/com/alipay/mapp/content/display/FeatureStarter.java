package com.alipay.mapp.content.display;

import android.content.Context;

// Stand-in for the Alipay content (poster ad) SDK: starts optional AR features, which are not rebuilt here.
public final class FeatureStarter {
    public static void start(Context context) {
    }
}
