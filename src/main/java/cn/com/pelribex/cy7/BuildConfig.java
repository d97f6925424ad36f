package cn.com.pelribex.cy7;

/** What the Android build would generate: the flavour the code's own literals name. */
public final class BuildConfig {
    public static final String FLAVOR = "normal";
}
