/*
 * Holds fixed per-manufacturer model tables and GPU names, filled once by the static initializer,
 * and two checks that use them against the running device or a GPU renderer string.
 * isLongTouchDevice reads only longTouchModels. isHighGPU reads blockedGpus and parses Adreno
 * renderer numbers. renderModelsA and renderModelsB are filled here, and no method in this file
 * reads them.
 */
package com.alipay.android.phone.config;

import android.os.Build;

import com.alipay.android.phone.util.Ant3DLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigFlags {
    public static Map<String, String> renderModelsA = new HashMap<>();
    public static Map<String, String> renderModelsB = new HashMap<>();
    /**
     * Copied from blockedGpuNames in the static block, so editing the array after class load does
     * not change this list.
     */
    public static List<String> blockedGpus = new ArrayList<>();
    public static Map<String, String> longTouchModels = new HashMap<>();

    public static String[] blockedGpuNames = {
            "PowerVR Rogue Marlowe",
            "PowerVR Rogue G6200"
    };

    static {
        // Stored values are lowercased so they can be compared with the lowercased Build.MODEL
        // below.
        renderModelsA.put("xiaomi", "MI 5C".toLowerCase());

        renderModelsB.put("xiaomi", "2014813".toLowerCase());
        renderModelsB.put("vivo", "X3L".toLowerCase());

        blockedGpus.addAll(Arrays.asList(blockedGpuNames));

        // Keys are used as written, while isLongTouchDevice looks them up with the lowercased
        // manufacturer, so only all-lowercase keys such as "vivo" can be found.
        longTouchModels.put("HUAWEI", "LON-AL00".toLowerCase());
        longTouchModels.put("vivo", "v7".toLowerCase());
    }

    public static boolean isLongTouchDevice() {
        boolean longTouchSlot = false;
        try {
            String lowerCaseDevice = Build.MANUFACTURER.toLowerCase();
            // The stored value must contain the device model as a substring, so a model of "v7"
            // matches "v7", and so does a model of just "v".
            if (ConfigFlags.longTouchModels.containsKey(lowerCaseDevice) && ConfigFlags.longTouchModels.get(lowerCaseDevice).contains(Build.MODEL.toLowerCase())) {
                longTouchSlot = true;
            } else {
                longTouchSlot = false;
            }
            Ant3DLog.info("RenderConfig", "isLongTouchSlot: " + longTouchSlot + ", [" + Build.MANUFACTURER + "#" + Build.MODEL + "]");
        } catch (Exception e) {
            // Any failure, such as a null Build field, is logged and the result stays false.
            Ant3DLog.error("RenderConfig", "isLongTouchSlot exception = " + e);
        }

        return longTouchSlot;
    }

    public static boolean isHighGPU(String gpu) {
        if (gpu == null) {
            return false;
        }

        boolean result = false;
        // An exact, case-sensitive name match returns true before any Adreno parsing.
        if (blockedGpus.contains(gpu)) {
            result = true;
        } else if (gpu.contains("Adreno (TM)")) {
            try {
                // "Adreno (TM) 530" becomes "530", and 530 >= 510 gives true; "Adreno (TM) 506"
                // gives false; a non-numeric remainder throws, which is caught and gives false.
                int adreno = Integer.parseInt(gpu.replace("Adreno (TM)", "").trim());
                result = adreno >= 510;
            } catch (Throwable t) {
                Ant3DLog.error("RenderConfig", "isHighGPU exception = " + t);
                result = false;
            }
        }
        return result;
    }
}
