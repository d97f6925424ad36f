/*
 * Stores the chosen language code in MMKV under "store_language" and applies the matching Locale
 * to contexts and resources. The locale property maps "en" to English and every other code to
 * simplified Chinese. wrapContext returns a context that carries that locale. updateLocale pushes
 * it into the given context's resources and then the application context's resources. Both paths
 * also change the JVM default Locale.
 */
package cn.com.pelribex.cy7.utils

import android.content.Context
import android.os.Build
import android.os.LocaleList
import com.tencent.mmkv.MMKV
import java.util.Locale

object LocaleManager {
    val mmkv by lazy { MMKV.defaultMMKV() }

    private val languageDelegate =
        MmkvDelegates.stringDelegate(mmkv, "store_language", "ZN-cn")
    var langue by languageDelegate

    // 安卓平台语言代码
    private val englishLocale = Locale.ENGLISH
    private val indonesianLocale = Locale("in")
    private val englishCodeLocale = Locale("en")

    fun wrapContext(context: Context): Context {
        // The stored code is read on every call, so a change to langue takes effect on the next
        // wrapped context.
        return applyLocale(context, locale)
    }

    /**
     * On API 24+ this returns a new configuration context. Below that, it mutates the existing
     * resources in place and returns the same context.
     */
    private fun applyLocale(context: Context, locale: Locale): Context {
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = resources.configuration
        var newContext = context
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale)
            newContext = context.createConfigurationContext(configuration)
        } else {
            configuration.locale = locale
            @Suppress("DEPRECATION")
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }

        return newContext
    }


    fun setAppLocale(context: Context, locale: Locale) {
        val newContext = context.applicationContext
        val resources = newContext.resources
        val displayMetrics = resources.displayMetrics
        val config = resources.configuration
        config.locale = locale
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val localeList = LocaleList(locale)
            LocaleList.setDefault(localeList)
            config.setLocales(localeList)
            context.applicationContext.createConfigurationContext(config)
            Locale.setDefault(locale)
        }
        @Suppress("DEPRECATION")
        resources.updateConfiguration(config, displayMetrics)
    }

    val locale: Locale
        get() = getLanguageCode().toLocale()

    private fun String.toLocale(): Locale {
        return when (this) {
            "en" -> Locale.ENGLISH
            "ZN-cn" -> Locale.SIMPLIFIED_CHINESE
            else -> Locale.SIMPLIFIED_CHINESE

        }
    }

    fun getLanguageCode(): String {
        // A missing stored value becomes an empty code, which toLocale sends to its else branch:
        // simplified Chinese.
        return langue ?: ""
    }

    /**
     * The locale is applied to the given context's resources first, then to the application
     * context's.
     */
    fun updateLocale(context: Context) {
        val language = locale
        applyLocale(context, language)
        setAppLocale(context, language)
    }
}
