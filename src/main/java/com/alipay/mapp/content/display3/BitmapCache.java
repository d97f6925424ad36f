/*
 * Process-wide bitmap cache keyed by string id, backed by an LruCache whose capacity and entry
 * sizes are both counted in kilobytes; putBitmap never replaces an entry that is already present.
 */
package com.alipay.mapp.content.display3;

import android.graphics.Bitmap;
import android.util.LruCache;

public enum BitmapCache {
    INS;

    public LruCache<String, Bitmap> cache;

    BitmapCache() {
        // 获取最大内存为该进程最大可用内存
        int maxCacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024);
        // 虚拟机最大可用内存的1/16
        int maxCacheSize2Use = maxCacheSize / 16;
        // 设置最大缓存空间 为 该进程最大可用内存的 1/16
        cache = new LruCache<String, Bitmap>(maxCacheSize2Use) {
            @Override
            public int sizeOf(String key, Bitmap value) {
                // 测量一个Bitmap的大小 以 Kb 为单位
                return value.getByteCount() / 1024;
            }

            @Override
            public void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
                super.entryRemoved(evicted, key, oldValue, newValue);
            }
        };
    }

    public Bitmap getBitmap(String bitmapId) {
        return cache.get(bitmapId);
    }

    public void putBitmap(String bitmapId, Bitmap bitmap) {
        if (getBitmap(bitmapId) == null) {
            cache.put(bitmapId, bitmap);
        }
    }

    public void clear() {
        cache.evictAll();
    }
}
