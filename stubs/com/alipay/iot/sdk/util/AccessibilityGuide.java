package com.alipay.iot.sdk.util;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

// Stand-in for the Alipay IoT device SDK's accessibility prompt helper: opens the system
// accessibility settings.
public final class AccessibilityGuide {
    public static void openSettings(Context context) {
        context.startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
