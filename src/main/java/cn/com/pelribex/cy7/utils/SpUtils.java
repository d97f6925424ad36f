package cn.com.pelribex.cy7.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v4.util.SimpleArrayMap;

/**
 * desc   : SharedPreferences相关工具类
 */

public class SpUtils {

    private SharedPreferences preferences;
    private static SimpleArrayMap<String, SpUtils> instances = new SimpleArrayMap<>();

    private SpUtils() {
        throw new RuntimeException("u cannot init me...");
    }

    public static SpUtils getInstance(Context context, String spName) {
        if (isBlank(spName)) {
            spName = "spUtils";
        }
        SpUtils spUtils = instances.get(spName);
        if (spUtils == null) {
            spUtils = new SpUtils(context, spName);
            instances.put(spName, spUtils);
        }
        return spUtils;
    }

    private SpUtils(Context context, String spName) {
        preferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    /**
     * 存储数据
     *
     * @param key   key
     * @param value value
     */
    public void putString(@NonNull final String key, @NonNull final String value) {
        putString(key, value, false);
    }

    /**
     * 存储数据
     *
     * @param key    key
     * @param value  value
     * @param commit 是否使用 {@link SharedPreferences.Editor#commit()}
     *               提交数据，否则使用 {@link SharedPreferences.Editor#apply()}
     */
    public void putString(@NonNull final String key,
                          @NonNull final String value,
                          final boolean commit) {
        if (commit) {
            preferences.edit().putString(key, value).commit();
        } else {
            preferences.edit().putString(key, value).apply();
        }
    }

    /**
     * 获取存储的数据
     *
     * @param key key
     * @return 存在返回对应 value, 不存在返回 ""
     */
    public String getString(@NonNull final String key) {
        return getString(key, "");
    }

    /**
     * 获取存储的数据
     *
     * @param key          key
     * @param defaultValue 默认的 value
     * @return 存在返回对应 value, 不存在返回 {@code defaultValue}
     */
    public String getString(@NonNull final String key,
                            @NonNull final String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /**
     * 存储数据
     *
     * @param key   key
     * @param value value
     */
    public void putInt(@NonNull final String key, final int value) {
        putInt(key, value, false);
    }

    /**
     * 存储数据
     *
     * @param key    key
     * @param value  value
     * @param commit 是否使用 {@link SharedPreferences.Editor#commit()}
     *               提交数据，否则使用 {@link SharedPreferences.Editor#apply()}
     */
    public void putInt(@NonNull final String key, final int value, final boolean commit) {
        if (commit) {
            preferences.edit().putInt(key, value).commit();
        } else {
            preferences.edit().putInt(key, value).apply();
        }
    }

    /**
     * 获取存储的数据
     *
     * @param key key
     * @return 存在返回对应 value, 不存在返回 -1
     */
    public int getInt(@NonNull final String key) {
        return getInt(key, -1);
    }

    /**
     * 获取存储的数据
     *
     * @param key          key
     * @param defaultValue 默认的 value
     * @return 存在返回对应 value, 不存在返回 {@code defaultValue}
     */
    public int getInt(@NonNull final String key, final int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    /**
     * 存储数据
     *
     * @param key   key
     * @param value value
     */
    public void putLong(@NonNull final String key, final long value) {
        putLong(key, value, false);
    }

    /**
     * 存储数据
     *
     * @param key    key
     * @param value  value
     * @param commit 是否使用 {@link SharedPreferences.Editor#commit()}
     *               提交数据，否则使用 {@link SharedPreferences.Editor#apply()}
     */
    public void putLong(@NonNull final String key, final long value, final boolean commit) {
        if (commit) {
            preferences.edit().putLong(key, value).commit();
        } else {
            preferences.edit().putLong(key, value).apply();
        }
    }

    /**
     * 获取存储的数据
     *
     * @param key key
     * @return 存在返回对应 value, 不存在返回 -1
     */
    public long getLong(@NonNull final String key) {
        return getLong(key, -1L);
    }

    /**
     * 获取存储的数据
     *
     * @param key          key
     * @param defaultValue 默认的 value
     * @return 存在返回对应 value, 不存在返回 {@code defaultValue}
     */
    public long getLong(@NonNull final String key, final long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    /**
     * 存储数据
     *
     * @param key   key
     * @param value value
     */
    public void putFloat(@NonNull final String key, final float value) {
        putFloat(key, value, false);
    }

    /**
     * 存储数据
     *
     * @param key    key
     * @param value  value
     * @param commit 是否使用 {@link SharedPreferences.Editor#commit()}
     *               提交数据，否则使用 {@link SharedPreferences.Editor#apply()}
     */
    public void putFloat(@NonNull final String key, final float value, final boolean commit) {
        if (commit) {
            preferences.edit().putFloat(key, value).commit();
        } else {
            preferences.edit().putFloat(key, value).apply();
        }
    }

    /**
     * 获取存储的数据
     *
     * @param key          key
     * @param defaultValue 默认的 value
     * @return 存在返回对应 value, 不存在返回 {@code defaultValue}
     */
    public float getFloat(@NonNull final String key, final float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    /**
     * 存储数据
     *
     * @param key   key
     * @param value value
     */
    public void putBoolean(@NonNull final String key, final boolean value) {
        putBoolean(key, value, false);
    }

    /**
     * 存储数据
     *
     * @param key    key
     * @param value  value
     * @param commit 是否使用 {@link SharedPreferences.Editor#commit()}
     *               提交数据，否则使用 {@link SharedPreferences.Editor#apply()}
     */
    public void putBoolean(@NonNull final String key, final boolean value, final boolean commit) {
        if (commit) {
            preferences.edit().putBoolean(key, value).commit();
        } else {
            preferences.edit().putBoolean(key, value).apply();
        }
    }

    /**
     * 获取存储的数据
     *
     * @param key key
     * @return 存在返回对应 value, 不存在返回 false
     */
    public boolean getBoolean(@NonNull final String key) {
        return getBoolean(key, false);
    }

    /**
     * 获取存储的数据
     *
     * @param key          key
     * @param defaultValue 默认的 value
     * @return 存在返回对应 value, 不存在返回 {@code defaultValue}
     */
    public boolean getBoolean(@NonNull final String key, final boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * 判断字符串是否为 null 或全为空白字符
     *
     * @param s 待校验字符串
     * @return {@code true}: null 或全空白字符<br>{@code false}: 不为 null 且不全空白字符
     */
    private static boolean isBlank(String s) {
        if (s == null) {
            return true;
        }
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
