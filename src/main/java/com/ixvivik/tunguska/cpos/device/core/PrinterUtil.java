/*
 * Turns a PrintContent into an ordered list of byte buffers that the printer wrapper writes one at
 * a time. A manufacturer class found by reflection gets the first chance. After it first fails to
 * load or run, a static flag makes later calls skip it. Otherwise each line is walked section by
 * section: text yields style buffers plus text bytes, a bitmap yields a 1-bit raster, and each
 * line ends with a newline. Raster rows are WIDTH bytes, packed most significant bit first, after
 * a reserved header area.
 */
package com.ixvivik.tunguska.cpos.device.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import com.ixvivik.tunguska.cpos.device.protocol.PrintContent;
import com.ixvivik.tunguska.cpos.device.protocol.PrintStyle;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Vector;

public class PrinterUtil {

	private static final String TAG = "CPos" + PrinterUtil.class.getSimpleName();
	
	/**
	 * Printable width in dots; a raster row packs these into WIDTH = 384 / 8 = 48 bytes.
	 */
	public static final int BIT_WIDTH = 384;
	/**
	 * GSV_HEAD and DC2V_HEAD are the bytes reserved before the first dot row in the two raster
	 * layouts, 8 and 4.
	 */
	private static final int GSV_HEAD = 8;
	private static final int DC2V_HEAD = 4;
	private static final int DOT_LINE_LIMIT = 200;
	private static final int WIDTH = BIT_WIDTH/8;
	
	/**
	 * Set once loading or invoking the manufacturer method throws, and never cleared, so from then
	 * on only the default encoder runs.
	 */
	private static boolean bLoadManufactorFailed = false;
	private static Method gManufactorGetPrintContentDataMethod = null;
	
	/**
	 * Returns the manufacturer's buffers, or null to request the default encoder. A null returned
	 * by the manufacturer method itself also falls back but does not set the flag, so that method
	 * is tried again on the next call.
	 */
	private static ArrayList<byte[]> loadAndUseManufactorPrinterUtil(PrintContent cont) {
		if(bLoadManufactorFailed) {
			return null;
		}
		
		// Load from Manufactor
		try {
			gManufactorGetPrintContentDataMethod = Class.forName("com.ixvivik.tunguska.cpos.device.manufactor.PrinterUtil").getMethod("getPrintContenData", PrintContent.class);
			return (ArrayList<byte[]>) gManufactorGetPrintContentDataMethod.invoke(null, cont);
		} catch (Exception e) {
			e.printStackTrace();
			// fall through to use default implements.
		}
		
		bLoadManufactorFailed = true;
		return null;
	}
	
	public static ArrayList<byte[]> getPrintContenData(PrintContent cont){
		
		ArrayList<byte[]> result = loadAndUseManufactorPrinterUtil(cont);
		
		// Only null falls back; a non-null manufacturer list, even an empty one, is returned
		// unchanged.
		if(result == null) {
			result = new ArrayList<byte[]>();
			System.setProperty("BitmapIndex", "");
			ArrayList<PrintContent.LineContent> lines = cont.mLines;
			Log.e(TAG, "PrintContent:" + cont);
			if(lines != null){
				for(int i =0;i<lines.size();i++){
					PrintContent.LineContent line = lines.get(i);
					addPrintLines(line, result);
					// The newline follows all of a line's sections, so two lines with one text
					// section each give 5 + 1 + 5 + 1 = 12 buffers.
					String NEWLINE = "\n";
					result.add(NEWLINE.getBytes());
				}
			}
		}
		return result;
	}

	private static void addPrintLines(PrintContent.LineContent line, ArrayList<byte[]> printBufferList){
		ArrayList<PrintContent.SectionContent> Sections=line.mSections;
		
		Log.e(TAG, "LineContent:" + Sections);
		if(Sections!=null){
			for(int i =0;i<Sections.size();i++){
				PrintContent.SectionContent section = Sections.get(i);
				addPrintSectionContent(section, printBufferList);
			}
		}
	}
	
	private static void addPrintSectionContent(PrintContent.SectionContent section, ArrayList<byte[]> printBufferList){
		Log.e(TAG, "SectionContent:" + section);
		if(section!=null){
		String text=section.mText;
		Bitmap image= section.mBitmap;
		// A section may carry both; its text buffers then precede its bitmap.
		if(text!=null){
			addPrintText(section.printStyle, text, printBufferList);
		}
		if(image!=null){
			addPrintBitmap(section.printStyle, image, printBufferList);
		}	
		}

	}
	
	/**
	 * Reads an Android system property by reflection on android.os.SystemProperties.get; any
	 * failure, including the class being absent, yields defaultValue.
	 */
	private static String getSystemProperty(String key, String defaultValue) {
		String value = defaultValue;	
		 try {	
			 Class<?> c = Class.forName("android.os.SystemProperties");	
			 Method get = c.getDeclaredMethod("get", String.class, String.class );	
			 value = (String)(get.invoke(null, key, defaultValue));	
		} catch (final Exception e) {	
			value = defaultValue;	
		}	
		return value;	
	} 
	
	private static void addPrintBitmap(PrintStyle printStyle, Bitmap image, ArrayList<byte[]> printBufferList){
		PrintStyle style = printStyle;
		// A missing style becomes a default PrintStyle so the bitmap margins can still be read.
		if (style == null)
			style = new PrintStyle();
		
		printBitmapGSVMSB(image, style, printBufferList);
	}

	private static void addPrintText(PrintStyle printStyle, String text, ArrayList<byte[]> printBufferList){
		
		try {
			PrintStyle style = printStyle;
			if (style == null)
				style = new PrintStyle();
			Log.e(TAG, "PrintStyle:"+style+":"+style.mFont+":"+style.mAlign);
			// Each text section adds five entries in a fixed order: font, alignment, line spacing,
			// word spacing, then the text. A style getter that returns null adds a null entry.
			byte[] font = getFont(style);
			Log.e(TAG, "Font:" + font);
			printBufferList.add(font);
			printBufferList.add(getAlign(style));
			printBufferList.add(getLineSpacing(style));
			printBufferList.add(getWordSpacing(style));
			printBufferList.add(text.getBytes(""));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	public static byte[] getFont(PrintStyle style){
		byte[] m = null;
        Log.e("mFont:",""+style.mFont);
		// Font codes 0 to 8 each pick their own array; any other code leaves m null.
		switch(style.mFont){
		case 0:
			m= new byte []{};
			break;
		case 1:
			m= new byte[]{};
			break;
		case 2:
			m= new byte[]{};
			break;
		case 3:
			m= new byte[]{};
			break;
		case 4:
			m= new byte[]{};
			break;
		case 5:
			m= new byte[]{};
			break;
		case 6:
			m= new byte[]{};
			break;
		case 7:
			m= new byte[]{};
			break;
		case 8:
			m= new byte[]{};
			break;
		}
		return m;
		
	}
	public static byte[] getAlign(PrintStyle style){
		byte[] m=null;
		// Alignment codes 0 to 2 are mapped; any other value returns null.
		switch(style.mAlign){
		case 0:			
			m= new byte[]{};
			break;
		case 1:
			m= new byte[]{};			
			break;
		case 2:
			m= new byte[]{};
			break;
		}
		return m;
	}
	public static byte[] getLineSpacing(PrintStyle style){
		// The spacing must fit one unsigned byte or null replaces the command; 200 is sent as 0xC8
		// after the cast.
		if (style.mLineSpacing < 0 || style.mLineSpacing > 255)
			return null;
		byte [] m = {0x1B, 0x33, (byte) style.mLineSpacing};
		return m;
	}
	public static byte[] getWordSpacing(PrintStyle style){
		// Only negatives are rejected; larger values keep their low byte, so 300 is sent as 44.
		if (style.mWordSpacing < 0)
			return null;
		byte [] m = {0x1B, 0x20, (byte) style.mWordSpacing};
		return m;
	}
	
	/**
	 * Sends the DC2V raster in chunks of at most 9600 bytes, each after its own header buffer,
	 * between a start buffer and a stop buffer.
	 */
	private static void printBitmapDV2VMSBslow(Bitmap image, PrintStyle printStyle,ArrayList<byte[]> printBufferList){
		
		byte[] bitmap = generateBitmapArrayDC2V_MSB(image,printStyle.mBitmapMarginLeft,printStyle.mBitmapMarginTop);
		byte[] initbuf = {};
		byte[] stopbuf = {};
		printBufferList.add(initbuf);
		Vector<byte[]> bitmapBuf = checkBufferLength(bitmap);
		for(int num = 0; num < bitmapBuf.size(); num++) {
			byte[] bitmapbuff = bitmapBuf.elementAt(num); 
			// Dot rows in this chunk; a full 9600-byte chunk holds 200 rows of 48 bytes.
			int heigth = bitmapbuff.length/WIDTH;
			byte[] head = {};
			printBufferList.add(head);
			printBufferList.add(bitmapbuff);
		}
		printBufferList.add(stopbuf);
	}
	
	/**
	 * Rasters of up to 9600 bytes, 200 rows of 48, pass whole with the header included. Longer
	 * ones are copied from DC2V_HEAD onward, which drops the header, so a 20004-byte raster
	 * becomes chunks of 9600, 9600 and 800 bytes.
	 */
	private static Vector<byte[]> checkBufferLength(byte[] buf) {
		Vector<byte[]> bufVector = new Vector<byte[]>();
		if(buf.length <= 9600) {
			bufVector.add(buf);
		}
		else {
			int num = DC2V_HEAD;
			while(num < buf.length) {
				byte[] warp = null;
				if(num + 9600 < buf.length) {
					warp = new byte[9600];
				} else {
					warp = new byte[buf.length - num];
				}
				System.arraycopy(buf, num, warp, 0, warp.length);
				num += warp.length;
				bufVector.add(warp);
			}
		}
		return bufVector;
		
	}
	
	private static void printBitmapDV2VMSB(Bitmap image, PrintStyle printStyle,ArrayList<byte[]> printBufferList){
		
		byte[] bitmap = generateBitmapArrayDC2V_MSB(image,printStyle.mBitmapMarginLeft,printStyle.mBitmapMarginTop);
		byte[] initbuf = {};
		byte[] stopbuf = {};
		byte[] head = {};
		printBufferList.add(initbuf);
		// Dot rows including the top margin; a 5284-byte raster gives (5284 - 4) / 48 = 110.
		int heigth = (bitmap.length - DC2V_HEAD)/WIDTH;
		System.arraycopy(head, 0, bitmap, 0, DC2V_HEAD);
		printBufferList.add(bitmap);
		printBufferList.add(stopbuf);
	}
	
	private static byte[] generateBitmapArrayDC2V_MSB(Bitmap bitmap,int leftMargin, int topMargin) {
		int height = bitmap.getHeight();
		int width = bitmap.getWidth();
		// Zero-filled: topMargin blank rows plus one row per image row, after the header. A
		// 100-pixel-tall image with topMargin 10 needs 110 * 48 + 4 = 5284 bytes.
		byte[] printData = new byte[(height + topMargin) * (WIDTH) + DC2V_HEAD];
		for (int i = 0; i < height; i++) {
			// Columns shifted by leftMargin to 384 or beyond are dropped, so the right edge is
			// clipped.
			for (int j = 0; j < width && (j + leftMargin) < BIT_WIDTH; j++) {
				int color = bitmap.getPixel(j, i);
				int alpha = Color.alpha(color);
				int red = Color.red(color);
				int green = Color.green(color);
				int blue = Color.blue(color);
				// a pixel whose red component is below 128 is printed as a black dot
				if (red < 128) {
					int x = j; // 用来记录横向的像素坐标
					j += leftMargin;
					// Byte index is row * 48 + header + column / 8 and the mask is 128 >> column %
					// 8, so shifted column 10 sets mask 0x20 in byte 1 of its row.
					printData[(i + topMargin) * (WIDTH) + DC2V_HEAD + (j / (Byte.SIZE))] |= 128 >> (j - (j / (Byte.SIZE)) * (Byte.SIZE));
					j = x; // 用来还原横向的像素坐标
				}
			}
		}
		return printData;
	}
	
	/**
	 * Unlike the DC2V path, header and all rows go out as one buffer with no chunking.
	 */
	private static void printBitmapGSVMSB(Bitmap image, PrintStyle printStyle,ArrayList<byte[]> printBufferList){
		byte[] bitmap = generateBitmapArrayGSV_MSB(image,printStyle.mBitmapMarginLeft,printStyle.mBitmapMarginTop);
		// Dot rows including the top margin, as in the DC2V path but after an 8-byte header.
		int heigth = (bitmap.length - GSV_HEAD)/WIDTH;
		byte[] head = {};
		System.arraycopy(head, 0, bitmap, 0, GSV_HEAD);
		printBufferList.add(bitmap);
	}
	
	private static byte[] generateBitmapArrayGSV_MSB(Bitmap bitmap,int leftMargin, int topMargin) {
		int height = bitmap.getHeight();
		int width = bitmap.getWidth();
		// Same layout with an 8-byte header: 100 rows plus topMargin 10 needs 110 * 48 + 8 = 5288
		// bytes.
		byte[] printData = new byte[(height + topMargin) * (WIDTH) + GSV_HEAD];
		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width && (j + leftMargin) < BIT_WIDTH; j++) {
				int color = bitmap.getPixel(j, i);
				int alpha = Color.alpha(color);
				int red = Color.red(color);
				int green = Color.green(color);
				int blue = Color.blue(color);
				//只有都很白的时候才是白色，否则是黑色
				if (red < 128 || green < 128 || blue < 128) {
					int x = j;
					j += leftMargin;
					printData[(i + topMargin) * (WIDTH) + GSV_HEAD + (j / (Byte.SIZE))] |= 128 >> (j - (j / (Byte.SIZE)) * (Byte.SIZE));
					j = x;
					continue;
				}
				// Reached only when all three channels are at least 128. The weights sum to
				// 0.9999, so gray 128 gives (int) 127.987 = 127 and prints black, while gray 129
				// gives 128 and stays white.
				int gray = (int)((float)red * 0.2999 + (float)green * 0.587 + (float)blue * 0.114);
				if (gray < 128) {
					int x = j;
					j += leftMargin;
					printData[(i + topMargin) * (WIDTH) + GSV_HEAD + (j / (Byte.SIZE))] |= 128 >> (j - (j / (Byte.SIZE)) * (Byte.SIZE));
					j = x;
					continue;
				}
			}
		}
		return printData;
	}
	
}
