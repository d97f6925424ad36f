/*
 * Reads the current OpenGL framebuffer into a Bitmap and names a default save folder. captureFrame
 * pulls RGBA pixels with glReadPixels. reverseRows then flips them in place from GL's bottom-up
 * row order to the top-down order a Bitmap expects. Finally the bytes are copied into an ARGB_8888
 * bitmap.
 */
package com.alipay.android.phone.util;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.os.Environment;

import com.alipay.render.GlUtil;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class FrameSaver {
    public final static String externalDir = Environment.getExternalStorageDirectory()
            .getAbsolutePath();

    public static String saveDir = Environment
            .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();

    static {
        // The static block replaces the initializer's value. It uses the Camera folder inside DCIM
        // when that directory is available, otherwise a folder under the external storage root.
        File dcimPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        if (dcimPath != null) {
            saveDir = dcimPath.getAbsolutePath() + File.separator + "Camera";
        } else {
            saveDir = externalDir + File.separator + "alipay" + File.separator + "multimedia";
        }
    }

    public static Bitmap captureFrame(int width, int height) {
        Bitmap bitmap;

        try {
            // Four bytes per RGBA pixel, so 720x1280 needs 3686400 bytes. glReadPixels must run on
            // a thread with a current GL context.
            ByteBuffer buf = ByteBuffer.allocateDirect(width * height * 4);
            buf.order(ByteOrder.LITTLE_ENDIAN);
            GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buf);
            GlUtil.checkGlError("glReadPixels");

            // reverseRows expects the position at 0.
            buf.rewind();
            reverseRows(buf, width, height);
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.copyPixelsFromBuffer(buf);
        } catch (Throwable e) {
            // Any failure is logged and yields null.
            bitmap = null;
            Ant3DLog.errorWithThrowable("FileUtils", "saveFrame exception : ", e);
        }

        return bitmap;
    }

    public static void reverseRows(ByteBuffer buf, int width, int height) {
        long startWhen = System.currentTimeMillis();
        // Holds one row of width*4 bytes.
        int pixelsPerRow = width * 4;
        byte[] tmpBuf = new byte[pixelsPerRow];
        // Swaps row i with row height-1-i across the top half; with an odd height the middle row
        // stays put. Trace with height 4 and 8-byte rows (limit 32): on i=0, get moves the
        // position to 8, so limit-position is 24, the start of the last row. That row is copied
        // into bytes 0..7, then the saved top row goes to 24.
        for (int rowStart = 0; rowStart < height / 2; rowStart++) {
            // Extract a row from the top of the image.
            buf.get(tmpBuf);
            // Copy a row from the bottom of the image to the just-vacated row at the top.
            System.arraycopy(buf.array(), buf.limit() - buf.position(), buf.array(), buf.position()
                    - tmpBuf.length, tmpBuf.length);
            // Copy the row previously extracted from the top to the just-vacated row at the
            // bottom.
            System.arraycopy(tmpBuf, 0, buf.array(), buf.limit() - buf.position(), tmpBuf.length);
        }
        buf.rewind();
        long endWhen = System.currentTimeMillis();
        Ant3DLog.verbose("FileUtils", "reverseBuf took " + (endWhen - startWhen) + "ms");
    }
}
