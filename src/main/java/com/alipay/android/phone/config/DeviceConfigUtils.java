/*
 * Resolves a config key to a ConfigItem for the running device. fetchRemoteConfig stores raw JSON
 * strings in configOverrides. getDeviceConfig parses the string for its key: each entry's name
 * begins with a digit that picks a match rule (model, OS version, manufacturer, override device
 * and so on). The entries are sorted by name, and the first match for this device wins; the "0"
 * entry is the fallback. The chosen entry name becomes the item's content, and its first character
 * becomes the level. Results are cached in configCache until they expire after 12 hours or
 * resetConfig invalidates them.
 */
package com.alipay.android.phone.config;

import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.util.Ant3DLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;

public class DeviceConfigUtils {
    /**
     * Read once at class load and lowercased with Locale.ROOT, so matching does not depend on the
     * user's locale.
     */
    public static final String deviceManufacturer = Build.MANUFACTURER.toLowerCase(Locale.ROOT);
    public static final String deviceModel = Build.MODEL.toLowerCase(Locale.ROOT);
    public static final String osVersion = Build.VERSION.RELEASE;
    /**
     * Both stay empty until DeviceConfigManager.setDeviceInfo sets them.
     */
    public static String overrideDevice = "";
    public static String overrideKey = "";

    /**
     * Concurrent maps, because fetchRemoteConfig may write from a background task while
     * getDeviceConfig reads.
     */
    public static ConcurrentHashMap<String, ConfigItem> configCache = new ConcurrentHashMap<>();
    public static ConcurrentHashMap<String, String> configOverrides = new ConcurrentHashMap<>();

    public static ConfigItem getDeviceConfig(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        ConfigItem config = configCache.get(key);
        // A cached item is reused until it expires after 12 hours or is invalidated by
        // resetConfig.
        if (config != null && !config.isExpired()) {
            return config;
        }

        // With no override, "" is passed, selectConfig returns null, nothing is cached, and the
        // next call tries again.
        String overrideValue = getOverrideOrDefault(key, "");
        config = selectConfig(key, overrideValue);
        if (config != null) {
            configCache.put(key, config);
        }

        return config;
    }

    public static ConfigItem createDeviceConfig(String targetKey, String defValue, String key) {
        if (TextUtils.isEmpty(targetKey)) {
            return null;
        }

        // targetKey is the selected entry name, e.g. "12", so content is "12" and level is "1";
        // key is the config name.
        ConfigItem config = new ConfigItem(key);
        config.content = targetKey;
        if (targetKey.length() > 0) {
            config.level = targetKey.charAt(0) + "";
        }
        // defValue is the value of the "0" entry, whichever entry was selected.
        config.defaultVal = defValue;
        config.markUpdated();
        return config;
    }

    /**
     * Prefix matching is used only when both strings are non-empty and the flag is set, and it is
     * case-sensitive; otherwise the comparison is case-insensitive equality. For example, "mi 5c"
     * and "mi 5" with the flag give true, and without it give false.
     */
    public static boolean matchesValue(String value, String expected, boolean useStartsWith) {
        if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(expected) && useStartsWith) {
            return value.startsWith(expected);
        }
        return value.equalsIgnoreCase(expected);
    }

    public static boolean matchesOsVersion(String osVersions) {
        // The contains check is a quick filter before exact matching: with osVersion "8.1" and
        // list "8.1.0", it passes, but no split part equals "8.1", so the result is false.
        if (TextUtils.isEmpty(osVersions) || !osVersions.contains(osVersion)) {
            return false;
        }

        String[] versions = osVersions.split("\\|");
        for (String version : versions) {
            if (osVersion.equals(version)) {
                return true;
            }
        }
        return false;
    }

    public static boolean matchesOsVersionJson(String content) {
        // Same as matchesOsVersion, but the '|' list is the JSON value under this device's
        // manufacturer, whose name is matched case-insensitively.
        String osVersions = getJsonValue(content, deviceManufacturer);
        if (TextUtils.isEmpty(osVersions) || !osVersions.contains(osVersion)) {
            return false;
        }

        String[] versions = osVersions.split("\\|");
        for (String version : versions) {
            if (osVersion.equals(version)) {
                return true;
            }
        }
        return false;
    }


    public static boolean matchesManufacturer(String manufacturers) {
        if (TextUtils.isEmpty(manufacturers)) {
            return false;
        }

        // Each '|'-separated brand must equal the manufacturer, ignoring case; there is no prefix
        // match.
        String[] brands = manufacturers.split("\\|");
        for (String brand : brands) {
            if (deviceManufacturer.equalsIgnoreCase(brand)) {
                return true;
            }
        }
        return false;
    }

    public static boolean matchesOverrideKey(String content) {
        // An empty overrideKey makes getJsonValue return null, so this rule never matches until
        // setDeviceInfo is called.
        String overrideValue = getJsonValue(content, overrideKey);
        if (TextUtils.isEmpty(overrideValue)) {
            return false;
        }

        String[] deviceModels = overrideValue.split("\\|");
        for (String model : deviceModels) {
            // With the flag false, this is a case-insensitive exact comparison with
            // overrideDevice.
            if (matchesValue(overrideDevice, model, false)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isV8EngineEnabled(String content) {
        Ant3DLog.debug("DeviceConfigUtils", "V8 JS Engine:" + content);
        // Any non-empty content counts as enabled.
        return (content != null) && !content.isEmpty()? true:false;
    }

    /**
     * A rule "model#v1#v2" matches when the model matches and some '#' part equals osVersion
     * exactly. With device "mi 5c" on "7.0", the rule "mi 5c#7.0" is true and on "8.0" it is
     * false. A rule without '#' needs only the model match. isExcluded turns on case-sensitive
     * prefix matching.
     */
    public static boolean matchesAnyRule(String[] rules, boolean isExcluded) {
        for (String rule : rules) {
            if (rule.contains("#")) {
                String[] parts = rule.split("#");
                if (parts.length <= 0 || matchesValue(deviceModel, parts[0], isExcluded)) {
                    for (String part : parts) {
                        if (osVersion.equals(part)) {
                            return true;
                        }
                    }
                }
            } else if (matchesValue(deviceModel, rule, isExcluded)) {
                return true;
            }
        }
        return false;
    }

    public static boolean matchesAll() {
        // A "4" entry that is reached in sorted order is always selected.
        return true;
    }

    public static void resetConfig(String key) {
        ConfigItem config = configCache.get(key);
        if (config != null) {
            // The item stays in the map, but its zero timestamp makes isExpired true, which forces
            // re-selection.
            config.invalidate();
        }
    }

    public static void putConfigOverride(String config, String content) {
        try {
            // An empty key or content is ignored, so an empty remote value never clears an
            // existing override.
            if (!TextUtils.isEmpty(config) && !TextUtils.isEmpty(content)) {
                if (configOverrides != null) {
                    configOverrides.put(config, content);
                }
            }
        } catch (Exception e) {
            Ant3DLog.error("DeviceConfigUtils", "putConfigContent exception:" + e);
        }
    }

    public static String getOverrideOrDefault(String key, String defValue) {
        try {
            if (key != null && configOverrides.containsKey(key)) {
                defValue = configOverrides.get(key);
            }
        } catch (Throwable t) {
            // ignore
        }
        return defValue;
    }

    /**
     * Returns null if either argument is empty; returns "" if parsing fails, if the text is not a
     * JSON object (the failed cast is caught), or if no name matches. Names are compared ignoring
     * case, and the first match in iteration order wins.
     */
    public static String getJsonValue(String sContent, String key) {
        if (TextUtils.isEmpty(sContent) || TextUtils.isEmpty(key)) {
            return null;
        }

        String res = "";
        try {
            JSONObject obj = (JSONObject) JSONObject.parse(sContent);
            if (obj != null) {
                Iterator<String> iter = obj.keySet().iterator();
                while (iter.hasNext()) {
                    String k = iter.next();
                    if (key.equalsIgnoreCase(k)) {
                        res = obj.getString(k);
                        break;
                    }
                }
            }
        } catch (Throwable e) {
            Ant3DLog.error("DeviceConfigUtils", "getValFromjson exp:" + e);
        }

        return res;
    }

    /**
     * Returns null for empty input or any parse failure. Values are stored via toString, so a
     * nested object stays JSON text, which getJsonValue parses again later; null values are
     * dropped.
     */
    public static HashMap<String, String> parseJsonToMap(String sContent) {
        if (TextUtils.isEmpty(sContent)) {
            return null;
        }

        HashMap<String, String> res = null;
        try {
            JSONObject jobj = (JSONObject) JSONObject.parse(sContent);
            if (jobj != null) {
                res = new HashMap<>();
                Iterator<String> iter = jobj.keySet().iterator();
                while (iter.hasNext()) {
                    String key = iter.next();
                    if (key != null) {
                        Object valueObj = jobj.get(key);
                        if (valueObj != null) {
                            res.put(key, valueObj.toString());
                        }
                    }
                }
            }
        } catch (Throwable e) {
            Ant3DLog.error("DeviceConfigUtils", "jsonToHashMap exp:" + e);
        }
        return res;
    }

    public static ConfigItem selectConfig(String key, String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        HashMap<String, String> mapConfig = parseJsonToMap(content);
        if (mapConfig == null || mapConfig.isEmpty()) {
            return null;
        }

        List<Entry<String, String>> entryList = new ArrayList<>(mapConfig.entrySet());

        if (entryList.size() > 1) {
            // Sorting is by string, so "0" entries come first and "1x" sorts before "2"; for names
            // "5", "12", "0" and "3", the order is 0, 12, 3, 5, and this order decides which match
            // wins.
            Collections.sort(entryList, new Comparator<Entry<String, String>>() {
                @Override
                public int compare(Entry<String, String> o1, Entry<String, String> o2) {
                    return o1.getKey().compareTo(o2.getKey());
                }
            });
        }

        String selectedKey = "";
        String defaultKey = "";
        String defaultContent = "";

        for (int i = 0; i < entryList.size(); i++) {
            Entry<String, String> entry = entryList.get(i);
            if (entry == null) {
                continue;
            }

            String entryKey = entry.getKey();
            String entryValue = entry.getValue();
            if (entryKey == null || entryValue == null) {
                continue;
            }

            // If several names start with "0", the last one in sorted order is kept as the
            // fallback.
            if (entryKey.startsWith("0")) {
                defaultKey = entryKey;
                defaultContent = entryValue;
                continue;
            }

            // value maps manufacturer to '|'-separated model rules, each optionally followed by '#' OS versions
            if (entryKey.startsWith("1") && !TextUtils.isEmpty(getJsonValue(entryValue, deviceManufacturer))) {
                String versions = getJsonValue(entryValue, deviceManufacturer);
                String[] versionArr = versions.split("\\|");

                if (matchesAnyRule(versionArr, false)) {
                    selectedKey = entryKey;
                    break;
                }

                if (matchesAnyRule(versionArr, true)) {
                    selectedKey = entryKey;
                }

                continue;
            }

            // Once a "1" entry has been recorded, the first entry after it that is not "1" or "0"
            // ends the loop, so rules "2" to "7" cannot replace it.
            if (!TextUtils.isEmpty(selectedKey)) {
                break;
            }

            boolean shouldSelect = false;
            // A name whose first character is none of 0 to 7 never matches.
            if (entryKey.startsWith("2")) {
                shouldSelect = matchesOsVersionJson(entryValue);
            } else if (entryKey.startsWith("3")) {
                shouldSelect = matchesOsVersion(entryValue);
            } else if (entryKey.startsWith("4")) {
                // default selection
                shouldSelect = matchesAll();
            } else if (entryKey.startsWith("5")) {
                shouldSelect = matchesManufacturer(entryValue);
            } else if (entryKey.startsWith("6")) {
                shouldSelect = matchesOverrideKey(entryValue);
            } else if (entryKey.startsWith("7")) {
                shouldSelect = isV8EngineEnabled(entryValue);
            }

            if (shouldSelect) {
                selectedKey = entryKey;
                break;
            }
        }

        String destKey = "";
        // When nothing matched and there is no "0" entry, destKey stays "", and createDeviceConfig
        // returns null.
        if (TextUtils.isEmpty(selectedKey)) {
            // nothing matched: fall back to the default entry's key
            if (!TextUtils.isEmpty(defaultKey)) {
                destKey = defaultKey;
            }
        } else {
            destKey = selectedKey;
        }

        Ant3DLog.info("DeviceConfigUtils", "getDeviceSubKey destKey=" + destKey + ";defaultVal=" + defaultContent);
        return createDeviceConfig(destKey, defaultContent, key);
    }
}
