package com.alipay.mapp.content.util;

import android.content.Context;

// Stand-in for the Alipay content (poster ad) SDK: looks up a drawable id by name (0 when absent).
public class ResourceUtil {
    private final Context context;

    private ResourceUtil(Context context) {
        this.context = context;
    }

    public static ResourceUtil getInstance(Context context) {
        return new ResourceUtil(context);
    }

    public int getResourceId(String drawableName) {
        return context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
    }
}
