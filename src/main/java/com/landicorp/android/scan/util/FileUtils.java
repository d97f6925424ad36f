/*
 * Saves scanner images and decode statistics to external storage, reads and writes whole files as
 * byte arrays, and prepares a certificate directory. The image savers build a folder path, create
 * it when missing, pick a file name, and then write PNG data, BMP bytes from bmpUtil, or raw
 * bytes. They log any failure and do not rethrow it. saveDecodeMsgToFile appends tab-separated
 * count rows to one results file and writes a header line first when that file is new. readFile
 * loads a whole file using the size reported by available(), and writeFile overwrites a file byte
 * for byte after running chmod on it.
 */
package com.landicorp.android.scan.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.util.Log;


import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtils
{
	private static final String TAG = "ScanDecoder_FileUtils";
	/** 获取SD路径 **/
	private static final String SD_PATH = Environment
			.getExternalStorageDirectory().toString();

	
	/**
	 * Writes the bitmap as PNG into external root + "/ScanPreview/" + folderName, named by the
	 * pattern yyyyMMdd_HHmmssSSS plus ".png". Two calls within the same millisecond produce the
	 * same name, and the second call replaces the first file because FileOutputStream truncates.
	 */
	public static void saveBitmap_pngFormat(Bitmap bitmap, String folderName){
		// 存放照片的文件夹
		String savePath = SD_PATH + IMG_SAVE_PATH + folderName + "/";
		File savePath_File = new File(savePath);
		// The result of mkdirs is not checked; if the folder still cannot be used, opening the
		// stream below throws, and that exception is logged.
		if (!savePath_File.exists()){
			savePath_File.mkdirs();
		}
		
		SimpleDateFormat dateFormat = new SimpleDateFormat(IMAGE_FILE_NAME_FORMAT);
		Date date = new Date(System.currentTimeMillis());
		String filename = dateFormat.format(date);
		
		File file = new File(savePath,filename + ".png");
		
		FileOutputStream fos = null;
		try{
			fos = new FileOutputStream(file);
		
			// PNG is lossless, so Android ignores the quality value of 100 for this format.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.flush();
		
		}
		catch(Exception e){
			// Every exception, including one from a null bitmap, ends here and is only logged, so
			// the caller cannot tell that the save failed.
			LogUtils.e(TAG,"save image fail: " + e);
		}
		finally{
			// Closing in finally releases the stream on both the success path and the failure
			// path; a failure during close is ignored.
			if (fos != null){
				try{
					fos.close();
				}
				catch(IOException e){
					
				}
			}
		}	
	}

	/**
	 * Same folder and timestamp naming as the PNG saver, but the file content is the byte array
	 * returned by bmpUtil.bitmap2BmpBytes, written unchanged with a ".bmp" extension.
	 */
	public static void saveBitmap_bmpFormat(Bitmap bitmap, String folderName){
		// 存放照片的文件夹
		String savePath = SD_PATH + IMG_SAVE_PATH + folderName + "/";
		File savePath_File = new File(savePath);
		if (!savePath_File.exists()){
			savePath_File.mkdirs();
		}
		
		SimpleDateFormat dateFormat = new SimpleDateFormat(IMAGE_FILE_NAME_FORMAT);
		Date date = new Date(System.currentTimeMillis());
		String filename = dateFormat.format(date);
		
		File file = new File(savePath,filename + ".bmp");
		
		FileOutputStream fos = null;
		try{
			fos = new FileOutputStream(file);
		
			fos.write(bmpUtil.bitmap2BmpBytes(bitmap));
			fos.flush();
		
		}
		catch(Exception e){
			LogUtils.e(TAG,"save image fail: " + e);
		}
		finally{
			if (fos != null){
				try{
					fos.close();
				}
				catch(IOException e){
					
				}
			}
		}
	}
	
	/**
	 * Uses savePath exactly as given instead of the external root. The caller's filename gets
	 * ".bmp" appended, so it should be passed without an extension; an existing file of that name
	 * is overwritten.
	 */
	public static void saveBitmap_absulutePath_bmpFormat(Bitmap bitmap, String savePath, String filename){
		// 存放照片的文件夹
		savePath = savePath + "/";
		File savePath_File = new File(savePath);
		if (!savePath_File.exists()){
			savePath_File.mkdirs();
		}
		
		File file = new File(savePath,filename + ".bmp");
		
		FileOutputStream fos = null;
		try{
			fos = new FileOutputStream(file);
		
			fos.write(bmpUtil.bitmap2BmpBytes(bitmap));
			fos.flush();
		
		}
		catch(Exception e){
			LogUtils.e(TAG,"save image fail: " + e);
		}
		finally{
			if (fos != null){
				try{
					fos.close();
				}
				catch(IOException e){
					
				}
			}
		}
	}
	
	
	
	/**
	 * width and height appear only in the file name. For example, 640 and 480 give
	 * "<timestamp>_640x480.raw", so a reader can recover the dimensions from the name alone.
	 */
	public static void saveRawImg(byte[] rawImg, String folderName, int width, int height, int size){
		// 存放照片的文件夹
		String savePath = SD_PATH + IMG_SAVE_PATH + folderName + "/";
		File savePath_File = new File(savePath);
		if (!savePath_File.exists()){
			savePath_File.mkdirs();
		}
		
		SimpleDateFormat dateFormat = new SimpleDateFormat(IMAGE_FILE_NAME_FORMAT);
		Date date = new Date(System.currentTimeMillis());
		String filename = dateFormat.format(date);
		
		// Copies the first size bytes of rawImg. size must be between 0 and rawImg.length; this
		// copy runs outside the try block, so a bad size throws straight to the caller and is not
		// logged.
		byte[] writeBuf = new byte[size];
		for (int i = 0; i < size; i++){
			writeBuf[i] = rawImg[i];
		}
		
		File file = new File(savePath,filename + "_" + width + "x" + height + ".raw");
		
		FileOutputStream fos = null;
		try{
			fos = new FileOutputStream(file);
		
			fos.write(writeBuf);
			fos.flush();
		
		}
		catch(Exception e){
			LogUtils.e(TAG,"save image fail: " + e);
		}
		finally{
			if (fos != null){
				try{
					fos.close();
				}
				catch(IOException e){
					
				}
			}
		}
	}
	
	/**
	 * Raw save to a caller-chosen folder and name. The name gets only ".raw" appended, with no
	 * dimensions or timestamp, and the same size bounds apply to the copy below.
	 */
	public static void saveRawImg_absulutePath(byte[] rawImg, String savePath, String filename, int width, int height, int size){
		// 存放照片的文件夹
		savePath = savePath + "/";
		File savePath_File = new File(savePath);
		if (!savePath_File.exists()){
			savePath_File.mkdirs();
		}
		
		byte[] writeBuf = new byte[size];
		for (int i = 0; i < size; i++){
			writeBuf[i] = rawImg[i];
		}
		
		File file = new File(savePath,filename + ".raw");
		
		FileOutputStream fos = null;
		try{
			fos = new FileOutputStream(file);
		
			fos.write(writeBuf);
			fos.flush();
		
		}
		catch(Exception e){
			LogUtils.e(TAG,"save image fail: " + e);
		}
		finally{
			if (fos != null){
				try{
					fos.close();
				}
				catch(IOException e){
					
				}
			}
		}
	}
	
	 // 保存到sdcard
    public static void saveDecodeMsgToFile(boolean haveDecode,int totalDecodeMsg, int succDecodeMsg, int failDecodeMsg){
    	// Every call targets the same file, external root + "/DecodeResult/DecodeResult.txt".
    	String savePath = SD_PATH + RESULT_SAVE_PATH;
    	File savePath_File = new File(savePath);
		if (!savePath_File.exists()){
			savePath_File.mkdirs();
		}
		
		File file = new File(savePath, RESULT_FILE_NAME );
		// Stays empty when the file already exists, so only a brand-new file receives the header.
		String filecontent = "";
		
		// A new file gets the header line first. Counts are appended whenever haveDecode is true;
		// otherwise only the header of a new file is written.
		if(!file.exists()){
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			// a new file gets the header line first
			String title = "Time";
			String totalDecode = "TotalDecode";
			String succDecode = "SuccDecode";
			String failDecode = "FailDecode";
			filecontent = String.format("\t\t\t\t%s\t\t%s\t\t%s\t\t%s", title, totalDecode,succDecode, failDecode);
		}
		if (haveDecode){
			SimpleDateFormat dateFormat = new SimpleDateFormat(IMAGE_FILE_NAME_FORMAT);
			Date date = new Date(System.currentTimeMillis());
			// The row timestamp uses the same pattern as the image names, so a row can be matched
			// to images saved around the same time.
			String time = dateFormat.format(date);
			// The line separator is added only when the header is already in the buffer, which
			// puts the header and the first row on separate lines. For counts 10, 8 and 2 the row
			// is the time followed by 10, 8 and 2, each separated by runs of tabs.
			filecontent += (filecontent.length() > 0 ? System.getProperty("line.separator") : "")
					+ String.format("%s\t\t%d\t\t\t\t\t%d\t\t\t\t\t\t%d", time, totalDecodeMsg,succDecodeMsg, failDecodeMsg);
		}
		else if (filecontent.length() == 0){
			// Nothing is written when the file already exists and no decode happened.
			return;
		}
		
		FileWriter fw = null;
		try {
			// Opened in append mode, so every call appends to the file.
			fw = new FileWriter(file, true);
		
			BufferedWriter bw = new BufferedWriter(fw);
			bw.write(filecontent);
			// newLine ends every write with a separator, so the next call starts its row on a
			// fresh line.
			bw.newLine();
			bw.flush();
			// Closing the BufferedWriter also closes fw; the catch block closes only fw, because
			// bw may never have been created.
			bw.close();
			fw.close();
		} catch (IOException e) {
			e.printStackTrace();
			if (fw != null) {
				try {
					fw.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}	
    }
	
	
	/**
	 * Create a directory for the decoder's .cer files.
	 * <p>
	 * The directory is created on external storage when it is mounted,
	 * otherwise in the application's files directory.
	 * 
	 * @return the path of the directory
	 */
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public static String creatDecodeCertificationDir(Context context) {
		// 创建文件夹
		String landiDecodeCertDir = "LandiDecodeCert";
		String fileName = null;

		// Only the exact MEDIA_MOUNTED state counts as usable. Any other state, such as a
		// read-only mount, falls back to the app's private files directory.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			LogUtils.d(TAG, "has ExternalStorage");
			fileName = Environment.getExternalStorageDirectory()
					.getAbsolutePath()
					+ File.separator
					+ landiDecodeCertDir;

		} else {
			LogUtils.d(TAG, "not ExternalStorage, set cer dir to apk dir");
			fileName = context.getFilesDir().getAbsolutePath()
					+ File.separator + landiDecodeCertDir;
		}
		LogUtils.d(TAG, "LandiDecodeCert path=" + fileName);
		File file = new File(fileName);
		if (!file.exists()) {
			LogUtils.d(TAG, "dir not exist, creat a new dir");
			// The mkdirs result is not checked, and the path is returned whether or not the
			// directory now exists.
			file.mkdirs();
		} else {
			LogUtils.d(TAG, "dir exist");
		}

		// The single-argument setReadable and setWritable change only the owner's permission;
		// their outcome is logged and otherwise ignored.
		if (file.setReadable(true)) {
			LogUtils.d(TAG, "set file readable success");
		} else {
			LogUtils.d(TAG, "set file readable failed");
		}

		if (file.setWritable(true)) {
			LogUtils.d(TAG, "set file Writable success");
		} else {
			LogUtils.d(TAG, "set file Writable failed");
		}

		return fileName;
	}
	
	/**
	 * Returns the whole file content, or null when the file is missing or empty, when available(),
	 * read() or close() fails, or when the read is short. An empty file therefore looks the same
	 * to the caller as a missing one.
	 */
	public static byte[] readFile(String filePath) {
		Log.i(TAG, Util.getMethodLine() + "filePath=" + filePath);
		FileInputStream fis;
		try {
			fis = new FileInputStream(filePath);
		} catch (FileNotFoundException e) {
			Log.i(TAG, Util.getMethodLine() + "File Not Found");
			return null;
		}
		
		byte[] ret = null;
		int fileSize;
		try {
			// The count from available() is taken as the file size, and the buffer below is
			// allocated to exactly that many bytes.
			fileSize = fis.available();
		} catch (IOException e) {
			e.printStackTrace();
			Log.i(TAG, Util.getMethodLine() + "IOException in available()");
			try {
				fis.close();
			} catch (IOException e1) {
				e1.printStackTrace();
				Log.i(TAG, Util.getMethodLine() + "IOException in close");
			}
			return null;
		}
		
		if(fileSize == 0) {
			try {
				fis.close();
			} catch (IOException e) {
				e.printStackTrace();
				Log.i(TAG, Util.getMethodLine() + "IOException in close");
			}
			return null;
		}
		
		byte[] buf = new byte[fileSize];
		int readLen;
		try {
			readLen = fis.read(buf);
		} catch (IOException e) {
			e.printStackTrace();
			Log.i(TAG, Util.getMethodLine() + "IOException in read");
			try {
				fis.close();
			} catch (IOException e1) {
				e1.printStackTrace();
				Log.i(TAG, Util.getMethodLine() + "IOException in close");
			}
			return null;
		}
		
		// A single read() may return fewer bytes than requested. This method treats that as a
		// failure and returns null rather than reading again.
		if(readLen != fileSize) {
			Log.i(TAG, Util.getMethodLine() + "file size!=readLen" + ",fileSize=" + fileSize + ",readLen=" + readLen);
			try {
				fis.close();
			} catch (IOException e) {
				e.printStackTrace();
				Log.i(TAG, Util.getMethodLine() + "IOException in close");
			}
			return null;
		}
		
		try {
			fis.close();
			// ret is set only after close succeeds, so a failed close returns null even though the
			// data was fully read.
			ret = buf;
		} catch (IOException e) {
			e.printStackTrace();
			Log.i(TAG, Util.getMethodLine() + "IOException in close");
		}
		return ret;
	}
	
	/**
	 * Return codes are -1 when the file is missing, -2 on an IO error in available, read or close,
	 * -3 on a short read, and 0 for an empty file. Otherwise it returns the number of bytes copied
	 * into buf, which is the smaller of the file size and bufLen.
	 */
	public static int readFile(String filePath, byte[] buf, int bufLen) {
		Log.i(TAG, Util.getMethodLine() + "filePath=" + filePath);
		FileInputStream fis;
		try {
			fis = new FileInputStream(filePath);
		} catch (FileNotFoundException e) {
			Log.i(TAG, Util.getMethodLine() + "File Not Found");
			return -1;
		}
		
		int fileSize;
		try {
			fileSize = fis.available();
		} catch (IOException e) {
			e.printStackTrace();
			Log.i(TAG, Util.getMethodLine() + "IOException in available()");
			try {
				fis.close();
			} catch (IOException e1) {
				e1.printStackTrace();
				Log.i(TAG, Util.getMethodLine() + "IOException in close");
			}
			return -2;
		}
		
		if(fileSize == 0) {
			try {
				fis.close();
			} catch (IOException e) {
				e.printStackTrace();
				Log.i(TAG, Util.getMethodLine() + "IOException in close");
			}
			return 0;
		}
		
		byte[] readBuf = new byte[fileSize];
		int readLen;
		try {
			readLen = fis.read(readBuf);
		} catch (IOException e) {
			e.printStackTrace();
			Log.i(TAG, Util.getMethodLine() + "IOException in read");
			try {
				fis.close();
			} catch (IOException e1) {
				e1.printStackTrace();
				Log.i(TAG, Util.getMethodLine() + "IOException in close");
			}
			return -2;
		}
		
		if(readLen != fileSize) {
			Log.i(TAG, Util.getMethodLine() + "file size!=readLen" + ",fileSize=" + fileSize + ",readLen=" + readLen);
			try {
				fis.close();
			} catch (IOException e) {
				e.printStackTrace();
				Log.i(TAG, Util.getMethodLine() + "IOException in close");
			}
			return -3;
		}
		
		try {
			fis.close();
			// Clamps the copy length. A 100-byte file with bufLen 64 copies and returns 64; with
			// bufLen 200 it copies and returns 100. buf must hold at least bufLen bytes.
			if(readLen < bufLen){
				bufLen = readLen;
			}
		} catch (IOException e) {
			e.printStackTrace();
			Log.i(TAG, Util.getMethodLine() + "IOException in close");
			return -2;
		}
		
		for (int i = 0; i < bufLen; i++){
			buf[i] = readBuf[i];
		}
			
		return bufLen;
	}
	
	/**
	 * Replaces the file's content with the first bufLen bytes of buf and returns bufLen. It
	 * returns -2 if the file is missing and isWritePermit is false, and -1 if create, open, write
	 * or flush fails.
	 */
	public static int writeFile(String filePath, byte[] buf, int bufLen, boolean isWritePermit) {
		Log.i(TAG, Util.getMethodLine() + "filePath=" + filePath);
		char[] tmpBuf = new char[bufLen];
		for (int i = 0; i < bufLen; i++){
			// Each byte is widened to a char in the range 0..255 and written through an ISO-8859-1
			// writer, which maps each such char back to the same single byte.
			tmpBuf[i] = (char)(buf[i] & 0x00FF);
		}
		
		// tmpBuf is fully built before this point, so a bufLen larger than buf.length throws
		// before any file is touched.
		File file = new File(filePath);
		if(!file.exists()) {
			if(!isWritePermit) {
				return -2;
			}
			Log.i(TAG, Util.getMethodLine() + filePath + " not exist, create it");
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
				Log.i(TAG, Util.getMethodLine() + "createNewFile IOException");
				return -1;
			}
		}
		else {
			Log.i(TAG, Util.getMethodLine() + filePath + " exist, use it");
		}
		
		// chmod runs on both new and existing files, and its outcome is only logged, so a failed
		// chmod does not stop the write.
		chmod(filePath);
		
		OutputStreamWriter fw;
		try {
			// Passing false truncates the file, so any old content longer than bufLen does not
			// survive.
			fw = new OutputStreamWriter(new FileOutputStream(file, false), "ISO-8859-1");
		
		} catch (IOException e) {
			e.printStackTrace();
			Log.i(TAG, Util.getMethodLine() + "new FileWriter IOException");
			return -1;
		}
		
		BufferedWriter bw = new BufferedWriter(fw);
		try {
			bw.write(tmpBuf, 0, bufLen);
		} catch (IOException e) {
			e.printStackTrace();
			Log.i(TAG, Util.getMethodLine() + "bw.write IOException");
			try {
				bw.close();
			} catch (IOException e1) {
				e.printStackTrace();
				Log.i(TAG, Util.getMethodLine() + "bw.close IOException");
			}
			try {
				fw.close();
			} catch (IOException e1) {
				e.printStackTrace();
				Log.i(TAG, Util.getMethodLine() + "fw.close IOException");
			}
			return -1;
		}
		
		try {
			bw.flush();
		} catch (IOException e) {
			e.printStackTrace();
			Log.i(TAG, Util.getMethodLine() + "bw.flush IOException");
			try {
				bw.close();
			} catch (IOException e1) {
				e.printStackTrace();
				Log.i(TAG, Util.getMethodLine() + "bw.close IOException");
			}
			try {
				fw.close();
			} catch (IOException e1) {
				e.printStackTrace();
				Log.i(TAG, Util.getMethodLine() + "fw.close IOException");
			}
			return -1;
		}
		
		// Close failures are logged but do not change the result; flush has already succeeded at
		// this point, so bufLen is still returned.
		try {
			bw.close();
		} catch (IOException e) {
			e.printStackTrace();
			Log.i(TAG, Util.getMethodLine() + "bw.close IOException");
		}
		
		try {
			fw.close();
		} catch (IOException e) {
			e.printStackTrace();
			Log.i(TAG, Util.getMethodLine() + "fw.close IOException");
		}

		return bufLen;
	}
	
	/**
	 * Runs the external chmod command to set mode 777 on path and waits for it to finish. Exit
	 * status 0 is logged as success; any other status, an IOException or an interruption is logged
	 * as failure, and nothing is returned to the caller.
	 */
	public static void chmod(String path) {
		int status = -1;
        try {
            // pass the path as its own argument so that spaces in it are kept
            Process process = Runtime.getRuntime().exec(new String[] {"chmod", "777", path});
            // waitFor blocks the calling thread until the chmod process exits.
            status = process.waitFor();
        } catch (IOException e) {
        	e.printStackTrace();
            status = -1;
        } catch (InterruptedException e) {
        	e.printStackTrace();
            status = -1;
        }
        if (status == 0) {
            Log.i(TAG, Util.getMethodLine() + "chmod succeed");
        } else {
            Log.i(TAG, Util.getMethodLine() + "chmod failed");
        }
    }

/*************************** private constants **********************************/	
	/** 文件名字格式 **/
	private static final String IMAGE_FILE_NAME_FORMAT = "yyyyMMdd_HHmmssSSS";
	/** 照片保存的路径 **/
	private static final String IMG_SAVE_PATH = "/ScanPreview/";
	/** 解码结果保存的路径 **/
	private static final String RESULT_SAVE_PATH = "/DecodeResult/";
	/** 解码结果保存的文件的名字 **/
	private static final String RESULT_FILE_NAME = "DecodeResult.txt";
	/** 使用证书文件夹名 **/
	private static final String LANDI_DECODE_CERTIFICATION_DIR = "LandiDecodeCert";
}
