/*
 * Encodes text as a square QR code with ZXing using UTF-8 at the requested size, then copies the
 * module matrix into an ARGB_8888 bitmap.
 */
package cn.com.pelribex.cy7.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

public final class QrCodeUtils {

  public static Bitmap createQrBitmap(String content, int widthAndHeight)
      throws WriterException {
    Hashtable<EncodeHintType, String> hst = new Hashtable<>();
    hst.put(EncodeHintType.CHARACTER_SET, "utf-8"); // 设置编码格式

    MultiFormatWriter qrCodeWriter = new MultiFormatWriter();

    BitMatrix bitMatrix =
        qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight, hst);

    // 二维码的宽高
    int imageWidth = bitMatrix.getWidth();
    // The matrix's own size is used, which can be larger than requested when the request is too
    // small for the code.
    int imageHeight = bitMatrix.getHeight();
    // 获得二维码的数组
    int[] rawData = new int[imageWidth * imageHeight];
    for (int i = 0; i < imageHeight; i++) {
      for (int j = 0; j < imageWidth; j++) {
        // get takes column then row, while the array index i*width+j is row-major, which is what
        // setPixels expects with stride imageWidth; unset entries stay 0, so light areas are
        // transparent, not white.
        if (bitMatrix.get(j, i)) {
          rawData[i * imageWidth + j] = Color.BLACK; // 黑色
        }
      }
    }

    // 创建一张内存图片,色彩采用ARGB渲染策略
    Bitmap bm = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
    bm.setPixels(rawData, 0, imageWidth, 0, 0, imageWidth, imageHeight);
    return bm;
  }
}
