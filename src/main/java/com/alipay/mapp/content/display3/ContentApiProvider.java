/*
 * Lazily creates one shared ContentApiImpl with double-checked locking; the volatile field makes
 * the fully built instance visible to other threads.
 */
package com.alipay.mapp.content.display3;

import android.content.Context;

import com.alipay.mapp.content.model.AdCallback;

public class ContentApiProvider {

    public static volatile ContentApiImpl instance;

    public static AdCallback getInstance(Context context) {
        if (instance == null) {
            synchronized (ContentApiProvider.class) {
                if (instance == null) {
                    instance = new ContentApiImpl();
                }
            }
        }

        return instance;
    }

}
