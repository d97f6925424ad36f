/*
 * Static helpers for local files: reading a whole file into a String, deleting a file or a
 * directory tree, and extracting a zip archive into a directory. Each method catches its own I/O
 * errors and prints their stack traces instead of throwing. Reading signals failure with null,
 * extraction with false, and deletion reports nothing. Extraction checks every entry name with the
 * name filter at the end before writing anything.
 */
package com.alipay.mapp.content.util;

import android.text.TextUtils;


import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtil {
    /**
     * Returns the file's bytes decoded with the platform default charset, or null if the file
     * cannot be opened or a read fails. The buffer is sized once from the file length cast to int,
     * so the loop never reads past that many bytes.
     */
    public static String readFileAsString(File filePath) {
        String fileContent = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(filePath);
            BufferedInputStream bis = new BufferedInputStream(fis);
            byte[] buffer = new byte[((int) filePath.length())];
            int offset = 0;
            while (true) {
                int i = bis.read(buffer, offset, buffer.length - offset);
                // Stops on end of stream or when the buffer is full. Each read appends after the
                // bytes already read.
                if (i == -1 || (offset += i) >= buffer.length) {
                    break;
                }
            }
            fileContent = new String(buffer);
            try {
                fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException e2) {
            e2.printStackTrace();
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
        } catch (IOException e4) {
            e4.printStackTrace();
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e42) {
                    e42.printStackTrace();
                }
            }
        } catch (Throwable th) {
            // Any other throwable still closes the stream and is then rethrown unchanged.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e5) {
                    e5.printStackTrace();
                }
            }
            throw th;
        }
        return fileContent;
    }

    /**
     * Deletes depth-first, removing each child path before its parent, because File.delete fails
     * on a non-empty directory. A null or empty path does nothing, and failed deletions are
     * silently ignored.
     */
    public static void deleteRecursively(String dir) {
        File root;
        if (!TextUtils.isEmpty(dir)) {
            root = new File(dir);
            if (root.isDirectory()) {
                String[] child = root.list();
                if (child != null) {
                    for (int i = 0; i < child.length; i++) {
                        deleteRecursively(dir + "/" + child[i]);
                    }
                }
            }
            root.delete();
        }
    }

    /**
     * Writes entries into outputDir in archive order. Returns true once the end of the archive is
     * reached, or false on the first I/O error, and files already written stay in place. Entries
     * with empty names or names rejected by isSafeEntryName are skipped rather than failing the
     * whole extraction.
     */
    public static boolean unzip(String zipFile, String outputDir) {
        ZipInputStream zipInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            zipInputStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)));
            byte[] buffer = new byte[1024];
            while (true) {
                ZipEntry zipEntry = zipInputStream.getNextEntry();
                if (zipEntry == null) {
                    break;
                }
                String fileName = zipEntry.getName();
                if (!TextUtils.isEmpty(fileName) && isSafeEntryName(fileName)) {
                    if (zipEntry.isDirectory()) {
                        new File(outputDir, fileName).mkdirs();
                    } else {
                        // Parent directories are created here, so a file entry may come before
                        // its directory entry or have none.
                        new File(outputDir, fileName).getParentFile().mkdirs();
                        // Each file gets its own stream, closed before the next entry. The finally
                        // block closes the last one again, which has no effect on an already
                        // closed stream.
                        fileOutputStream = new FileOutputStream(outputDir + File.separator + fileName);
                        while (true) {
                            // read returns -1 at the end of the current entry, not of the archive,
                            // so this loop copies exactly one entry in 1024-byte chunks.
                            int i = zipInputStream.read(buffer);
                            if (i == -1) {
                                break;
                            }
                            fileOutputStream.write(buffer, 0, i);
                        }
                        fileOutputStream.close();
                        zipInputStream.closeEntry();
                    }
                }
            }
            zipInputStream.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(fileOutputStream);
            closeQuietly(zipInputStream);
        }
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // Rejects entry names that could escape the output directory.
    public static boolean isSafeEntryName(String name) {
        // Any two consecutive dots, backslash or percent sign rejects the name. So "a/../b",
        // "v1..2.txt" and "a%2fb" return false, while "a/b.txt" returns true.
        return (name.contains("..") || name.contains("\\") || name.contains("%")) ? false : true;
    }
}
