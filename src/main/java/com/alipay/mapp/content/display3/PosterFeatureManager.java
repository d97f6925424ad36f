/*
 * Decides once whether the poster feature is enabled, using the version string the service returns
 * in the init response's errorMessage field. refresh does its work only on its first call; later
 * calls return at once, and isEnabled keeps the first answer.
 */
package com.alipay.mapp.content.display3;

import android.text.TextUtils;

import com.alipay.mapp.content.client.model.BaseResponse2;
import com.alipay.mapp.content.log.Logger2;

import java.util.concurrent.atomic.AtomicBoolean;

public class PosterFeatureManager {

    public static AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Starts true, and is turned off only when refresh receives a non-null response with an
     * unsupported version.
     */
    public static boolean enabled = true;

    public static int parseVersionCode(String version) {
        int versionCode = 0;
        try {
            if (!TextUtils.isEmpty(version)) {
                String[] split = version.split("\\.");
                if (split == null || split.length < 3) {
                    return versionCode;
                }
                // The first three parts are joined, not weighted: "2.3.8" gives 238 and "2.10.1"
                // gives 2101. Parts after the third are ignored, and a non-numeric part ends in
                // the catch with 0.
                String realString = split[0] + split[1] + split[2];
                versionCode = Integer.valueOf(realString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    public static void refresh(BaseResponse2 baseResponse) {
        if (initialized.get()) {
            return;
        }

        if (baseResponse != null) {
            // This number is used only in the log line below.
            int version = parseVersionCode(baseResponse.errorMessage);
            // Parts are compared one by one against "2.3.8"; an unparsable version also disables the feature.
            if (!isSupportedVersion(baseResponse.errorMessage)) {
                Logger2.logDebugTagged("PosterFeatureManager", "fetch all ad not supported with versionCode = " + version);
                enabled = false;
            } else {
                enabled = true;
            }
        }

        // Also set for a null response, which leaves enabled unchanged.
        initialized.set(true);
    }

    public static boolean isEnabled() {
        return enabled;
    }

    private static boolean isSupportedVersion(String version) {
        try {
            if (TextUtils.isEmpty(version)) {
                return false;
            }
            String[] split = version.split("\\.");
            if (split.length < 3) {
                return false;
            }
            int[] required = {2, 3, 8};
            int[] parts = new int[3];
            for (int i = 0; i < 3; i++) {
                parts[i] = Integer.parseInt(split[i]);
            }
            for (int i = 0; i < 3; i++) {
                if (parts[i] != required[i]) {
                    return parts[i] > required[i];
                }
            }
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
