/*
 * Plain stand-in for Umeng's UMSLEnvelopeBuild (no registry serves it; analytics are not rebuilt):
 * only its static context field, which nothing here sets, as no Umeng SDK starts.
 */
package com.umeng.commonsdk.stateless;

import android.content.Context;

public class UMSLEnvelopeBuild {
    public static Context mContext;
}
