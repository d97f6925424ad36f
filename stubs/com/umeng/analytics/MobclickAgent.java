/* Plain stand-in for Umeng analytics' MobclickAgent (no registry serves it; analytics are not rebuilt): page visits are not reported. */
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
