/*
 * Reads a par file into a ParBundle and moves its entries between the bundle, streams and an
 * output directory. readParBundle decodes with Wire and builds entryMap, which the per-path
 * lookups and readers need. unpackTo clears the output directory, writes each entry, decompressing
 * gzip data, and ends with verifyUnpacked, which applies the same skip and naming rules so both
 * agree on which files must exist. Most failures are logged and returned as null or false.
 */
package com.alipay.android.phone.par;

import android.text.TextUtils;

import com.alipay.android.phone.util.Ant3DLog;
import com.squareup.wire.Wire;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.zip.GZIPInputStream;

/**
 * @ClassName: ParUtils
 * @Description: Par 处理工具类
 */
public class ParUtils {

	/**
	 * 从文件加载 PAR 包内容
	 * @param parPath 文件路径
	 * @return par文件对象
	 */
	public static ParBundle readParBundle(String parPath) {
		if (TextUtils.isEmpty(parPath)) {
			return null;
		}
		
		FileInputStream inputStream = null;
		try {
			inputStream = new FileInputStream(parPath);

			ParBundle bundle = new Wire().parseFrom(inputStream, ParBundle.class);
			
			// Only input with a type and an entry list is accepted; anything else falls through to
			// the failure log and null. In entryMap a later entry with the same path replaces an
			// earlier one.
			if(bundle != null && bundle.type != null && bundle.entries != null){
				bundle.entryMap = new HashMap<String, ParResource>();
				for(ParResource entry : bundle.entries){
					bundle.entryMap.put(entry.path, entry);
				}

				return bundle;
			}
			
		} catch (IOException e) {
		    Ant3DLog.info("ParUtils", "load par exception: " + e);
		} finally {
			closeQuietly(inputStream);
		}
		Ant3DLog.info("ParUtils", "load par failed: " + parPath +" not a par file.");
		return null;
	}


	/**
	 * 打开资源文件流
	 * @param parBundle 资源包对象
	 * @param path 资源文件路径
	 * @return 资源文件输入流
	 */
	@SuppressWarnings("resource")
	public static InputStream openEntryStream(ParBundle parBundle, String path) {
		InputStream stream = null;
		
		// entryMap is filled by readParBundle; without it no entry can be found and null is
		// returned.
		if(parBundle == null || parBundle.entryMap == null){
			return stream;
		}

		ParResource entry = parBundle.entryMap.get(path);
		if(entry == null){
			return stream;
		}
		
		try {
			// GZIPInputStream reads the gzip header on construction, so corrupt gzip data fails
			// here, is logged and yields null; other data is streamed as stored.
			if (entry.compression == Compression.Gzip) {
				stream = new GZIPInputStream(new BufferedInputStream(new ByteArrayInputStream(entry.data.toByteArray())));
			} else {
				stream = new BufferedInputStream(new ByteArrayInputStream(entry.data.toByteArray()));
			}
		} catch (IOException e) {
		    Ant3DLog.info("ParUtils", "read exception: " + e);
		}
		
		return stream;
	}

	/**
	 * 关闭资源不抛异常
	 * @param res 资源
	 */
	public static void closeQuietly(Closeable res) {
		try {
			if (null != res) {
				res.close();
			}
		} catch (IOException e) {
		    Ant3DLog.errorWithThrowable("IOUtil", "", e);
		}
	}

	/**
	 * 从流复制到流
	 * @param is  输入流
	 * @param os  输出流
	 * @throws IOException io exception
	 */
	public static void copyStream(InputStream is, OutputStream os) throws IOException {
		byte[] buffer = new byte[1024];

        int size = -1;
        // Copies in 1024-byte chunks until end of stream; neither stream is closed here, which is
        // left to the caller.
        while ((size = is.read(buffer)) != -1) {
            os.write(buffer, 0, size);
        }
	}

	/**
	 * 复制par包内容到文件
     * @param parBundle par 包内容
	 * @param outDir 输出文件路径
     * @param keepPath 是否保留相对路径
	 * @param keepJS 是否跳过 JS 脚本
	 * @return 是否复制成功
	 */
	public static boolean unpackTo(ParBundle parBundle, String outDir, boolean keepPath, boolean keepJS) {
		if (outDir == null) {
            Ant3DLog.info("ParUtils", "unpack: outDir == null");
			return false;
		}

		File outDirFile = new File(outDir);

		// 删除已有目录
		deleteRecursively(outDirFile);

		// mkdirs returns false when the directory already exists, so failure is reported only when
		// the path is still not a directory afterwards.
		boolean mkdirRet = outDirFile.mkdirs();
		if (!mkdirRet && !outDirFile.isDirectory()) {
            Ant3DLog.info("ParUtils", "unpack: mkdirs failed");
			return false;
		}

		// This check comes after the old directory was removed and recreated, so a null bundle
		// still leaves an empty outDir.
		if(parBundle == null){
            Ant3DLog.info("ParUtils", "unpack: parBundle == null");
			return false;
		}

		InputStream stream = null;
		OutputStream os = null;

		if(parBundle.entries != null) {
			for (ParResource entry : parBundle.entries) {

				// Skipped: entries without a path, Memory entries when keepPath is set, and .js
				// entries when keepJS is set; verifyUnpacked uses the same rule.
				if (TextUtils.isEmpty(entry.path) || (keepPath && entry.storage == StorageType.Memory) || (keepJS && entry.path.endsWith(".js")) ) {
					continue;
				}

				// With keepPath the entry is written under relativePath, falling back to path when
				// that is empty; e.g. path "a.png" with relativePath "img/a.png" lands at
				// outDir/img/a.png.
				String unpackPath = keepPath ? entry.relativePath : entry.path;
				if(TextUtils.isEmpty(unpackPath)){
					unpackPath = entry.path;
				}

				File f = new File(outDir, unpackPath);
				try {
					// An entry resolving outside outDir, e.g. "../x.png", aborts the whole unpack
					// and leaves earlier files in place.
					if (!isInsideDir(outDirFile, f)) {
						Ant3DLog.info("ParUtils", "unpack: entry path outside of outDir " + unpackPath);
						return false;
					}
					if (entry.compression == Compression.Gzip) {
						stream = new GZIPInputStream(new BufferedInputStream(new ByteArrayInputStream(entry.data.toByteArray())));
					} else {
						stream = new BufferedInputStream(new ByteArrayInputStream(entry.data.toByteArray()));
					}

					// Parent folders are created only for nested paths such as "img/a.png";
					// top-level files go straight into outDir.
					if (unpackPath.contains(File.separator)) {
						f.getParentFile().mkdirs();
					}
					os = new FileOutputStream(f);
					ParUtils.copyStream(stream, os);
				} catch (IOException e) {
					Ant3DLog.errorWithThrowable("ParUtils", "exception occurred while unpacking " + parBundle, e);
					return false;
				} finally {
					ParUtils.closeQuietly(stream);
					ParUtils.closeQuietly(os);
				}
			}
		}

		// Success is judged by the files on disk, so the result is false if any expected file is
		// missing.
		return verifyUnpacked(parBundle, outDir, keepPath, keepJS);
	}

	private static boolean isInsideDir(File dir, File file) throws IOException {
		// Canonical paths resolve ".." and links; the trailing separator keeps a sibling such as
		// "out2" from matching base "out/".
		String base = dir.getCanonicalPath();
		if (!base.endsWith(File.separator)) {
			base = base + File.separator;
		}
		return file.getCanonicalPath().startsWith(base);
	}

	/**
	 * 删除文件夹
	 * @param file 文件夹/文件
	 * @return 是否删除成功
	 */
	public static boolean deleteRecursively(File file) {
		if (file == null) {
			return false;
		}
		
		if (file.exists()) {
			return file.isDirectory() ? deleteFileTree(file, true) : file.delete();
		}

		return true;
	}

	private static boolean deleteFileTree(File file, boolean deleteBase) {
		if (file != null) {
			try {
				if (file.isDirectory()) {
					String[] fileNames = file.list();

					// Depth-first; the first child that cannot be deleted stops the walk and
					// returns false, leaving the remaining files.
					for (int i = 0; i < fileNames.length; ++i) {
						File nextFile = new File(file, fileNames[i]);

						try {
							boolean bRet = deleteFileTree(nextFile, true);
							if (!bRet) {
								return false;
							}
						} catch (Throwable t) {
							return false;
						}
					}
				}

				if (deleteBase) {
					boolean bRet = file.delete();
					if (!bRet) {
						return false;
					}
				}
			} catch (Throwable t) {
				return false;
			}
		}

		// Reaching here means every delete succeeded, so false comes only for a null file.
		return file != null;
	}

	/**
	 * 读取流内容
	 * @param is 输入流
	 * @return 流内容
	 */
	public static byte[] readBytes(InputStream is) {
		byte[] content = null;

		is = new BufferedInputStream(is);
		ByteArrayOutputStream output = null;
		try {
			byte[] buffer = new byte[4096];
			int readCount;
			output = new ByteArrayOutputStream();
			// Reads in 4096-byte blocks until read returns -1; an IOException is logged and the
			// method returns null instead of partial data.
			while ((readCount = is.read(buffer, 0, buffer.length)) >= 0) {
				output.write(buffer, 0, readCount);
			}
			content = output.toByteArray();
		} catch (IOException e) {
			Ant3DLog.errorWithThrowable("ParUtils", "Failed to read stream", e);
		} finally {
			closeQuietly(output);
		}

		return content;
	}

	/**
	 * 检查par包是否解包成功
	 * @param parBundle 文件对象
	 * @param path 解包路径
	 * @param keepPath 是否保留相对路径
	 * @param keepJS 是否跳过 JS 脚本
	 * @return 文件夹/文件是否存在
	 */
	public static boolean verifyUnpacked(ParBundle parBundle, String path, boolean keepPath, boolean keepJS){

		if(path == null || parBundle == null){
			return false;
		}

		File dir = new File(path);

		if(!dir.exists()) {
			return false;
		}

		// Only existence is checked, not size or content, so a truncated file still passes.
		for(ParResource entry : parBundle.entries) {

			if (TextUtils.isEmpty(entry.path) || (keepPath && entry.storage == StorageType.Memory) || (keepJS && entry.path.endsWith(".js") )) {
				continue;
			}

			String unpackPath = keepPath ? entry.relativePath : entry.path;
			if(TextUtils.isEmpty(unpackPath)){
				unpackPath = entry.path;
			}
			File file = new File(dir, unpackPath);

			if(!file.exists()) {
				Ant3DLog.info("ParUtils", "checkUnpackFilesIntegrity: file not exists " + entry.path);
				return false;
			}
		}

		return true;
	}

	/**
	 * 读取资源内容到内存
	 * @param parBundle 资源包对象
	 * @param path 资源路径
	 * @return 资源内容
	 */
	public static byte[] readEntryBytes(ParBundle parBundle, String path) {
		byte[] content = null;

		InputStream is = openEntryStream(parBundle, path);

		if(is != null){
			try {
				return content = readBytes(is);
			} finally {
				closeQuietly(is);
			}
		}
		else {
			return null;
		}
	}

	/**
	 * 查询资源存储类型
	 * @param parBundle 资源包对象
	 * @param path 资源路径
	 * @return 存储类型
	 */
	public static StorageType getStorageType(ParBundle parBundle, String path){
		if(TextUtils.isEmpty(path) || parBundle == null || parBundle.entryMap == null){
			// Unknown paths and bundles without entryMap report DiskFile, the same as
			// ParResource.DEFAULT_STORAGE.
			return StorageType.DiskFile;
		}

		ParResource entry = parBundle.entryMap.get(path);
		if(entry == null){
			return StorageType.DiskFile;
		}

		return entry.storage;
	}

	/**
	 * 查询解包后的资源路径
	 * @param parBundle 资源包对象
	 * @param path 资源路径
	 * @return 解包后的资源路径
	 */
	public static String getEntryUnpackPath(ParBundle parBundle, String path){
		if(TextUtils.isEmpty(path) || parBundle == null || parBundle.entryMap == null){
			return null;
		}

		ParResource entry = parBundle.entryMap.get(path);
		if(entry == null){
			return null;
		}

		// relativePath is preferred whenever set, unlike unpackTo, which uses it only with
		// keepPath; a null result means the bundle has no such entry.
		return TextUtils.isEmpty(entry.relativePath) ? entry.path : entry.relativePath;
	}
}
