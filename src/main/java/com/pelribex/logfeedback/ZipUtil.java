/*
 * Packs files into a new zip archive, walking into directories so entries keep their relative
 * paths. zipFiles owns the output stream and closes it even when a write fails. addToZip writes
 * one entry per regular file and recurses for directories, passing the growing entry path down.
 */
package com.pelribex.logfeedback;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class ZipUtil {
    static void zipFiles(Collection<File> files, File zipFile)
            throws IOException {
        ZipOutputStream zipout = new ZipOutputStream(new BufferedOutputStream(
                new FileOutputStream(zipFile), 1024 * 1024));
        try {
            for (File f : files) {
                addToZip(f, zipout, "");
            }
        } finally {
            zipout.close();
        }
    }

    private static void addToZip(File file, ZipOutputStream zout,
                                 String basePath) throws FileNotFoundException, IOException {

        // Top-level files get their bare name; nested files are prefixed with the parent's entry
        // path joined by File.separator, e.g. "a" then "a/b.txt" where the separator is "/".
        String entryName = basePath
                + ((basePath.trim().length() == 0) ? "" : File.separator)
                + file.getName();

        // Directories add no entry of their own, so an empty directory does not appear in the
        // archive.
        if (file.isDirectory()) {
            File[] list = file.listFiles();
            for (File f : list) {
                addToZip(f, zout, entryName);
            }
        } else {
            final int BUFFER = 1024 * 1024;
            byte[] data = new byte[BUFFER];
            int count = 0;
            BufferedInputStream bin = new BufferedInputStream(
                    new FileInputStream(file), BUFFER);
            try {
                ZipEntry ze = new ZipEntry(entryName);
                zout.putNextEntry(ze);
                // Data is copied in chunks of up to 1 MiB until read returns -1.
                while ((count = bin.read(data)) != -1) {
                    zout.write(data, 0, count);
                }
            } finally {
                // The input file is closed even if writing the entry fails.
                bin.close();
            }
            zout.flush();
            zout.closeEntry();

        }
    }
}
