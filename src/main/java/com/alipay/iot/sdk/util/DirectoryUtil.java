/*
 * Creates a directory path, with any missing parents, when it does not already exist.
 */
package com.alipay.iot.sdk.util;

import java.io.File;

public class DirectoryUtil {

    /**
     * 检查目录是否存在，如果不存在则创建目录
     *
     * @param path 目录路径
     * @return 目录已存在或创建成功
     */
    public static boolean ensureDirectory(String path) {
        File file = new File(path);
        // Short-circuits: mkdirs runs only when nothing exists at the path, and an existing
        // regular file also yields true.
        return file.exists() || file.mkdirs();
    }
}
