/*
 * Serializes packed 1-bit pixel rows into a BMP, either into a byte array or into a file stream
 * that it then closes. setImageData stores the pixels and derives fileSize and rowSize. Then the
 * file header, the info header with its palette, and the pixel rows are written in that order. The
 * fields hold the state shared between these steps, so setImageData must run first.
 */
package com.dorsaza.upos.sdk.printer.template;

import android.util.Log;


import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class BmpEncoder {

    /**
     * Header sizes in bytes; with the 8-byte palette they put the pixel data at offset 62, the
     * value held in pixelOffset.
     */
    private final static int BMP_FILE_HEADER_SIZE = 0x0e;

    private final static int BMP_INFO_HEADER_SIZE = 0x28;

    // file header
    private byte[] signature = {'B', 'M'};

    private int fileSize = 0;

    private int reserved1 = 0;

    private int reserved2 = 0;

    // headers plus the 8-byte two-colour palette
    private int pixelOffset = BMP_FILE_HEADER_SIZE + BMP_INFO_HEADER_SIZE + 8;

    // info header
    private int headerSize = BMP_INFO_HEADER_SIZE;

    private int width = 0;

    private int height = 0;

    private int planes = 1;

    private int bitCount = 1;

    private int compression = 0;

    /**
     * Zero is allowed for uncompressed (compression 0) bitmaps, where readers derive the size from
     * width, height and bit count.
     */
    private int imageSize = 0;

    private int xPixelsPerMeter = 0;

    private int yPixelsPerMeter = 0;

    private int colorsUsed = 2;

    private int colorsImportant = 2;

    // image data
    int rowSize = 0;

    private byte[] pixelData;

    private byte[] palette = {
            0x00, 0x00, 0x00, (byte) 0xff, (byte) 0xff, (byte) 0xff,
            (byte) 0xff, (byte) 0xff
    };

    public BmpEncoder() {
    }

    /**
     * Errors are printed rather than thrown, and the stream is closed in every case, so the caller
     * cannot write to it afterwards.
     */
    public void writeBmp(FileOutputStream out, byte[] pixelData, int width,
                         int height) {
        try {
            writeBmpFile(out, pixelData, width, height);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the whole BMP as bytes, or null if the stream could not be created; write errors are
     * caught inside the helpers, so a failed write can leave a shorter array.
     */
    public byte[] encode(byte[] pixelData, int width, int height) {
        byte[] bmpOut = null;
        ByteArrayOutputStream byteStream = null;
        try {
            setImageData(pixelData, width, height);

            // The capacity is only a size hint covering the pixel rows plus the 62 header bytes;
            // the stream grows if needed.
            byteStream = new ByteArrayOutputStream(rowSize * height + 64);
            writeFileHeader(byteStream);
            writeInfoHeader(byteStream);
            writePixels(byteStream);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (byteStream != null) {
            bmpOut = byteStream.toByteArray();
        }

        return bmpOut;
    }

    private void writeBmpFile(FileOutputStream out, byte[] pixelData, int width,
                              int height) {
        try {
            setImageData(pixelData, width, height);
            writeFileHeader(out);
            writeInfoHeader(out);
            writePixels(out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private boolean setImageData(byte[] pixelData, int width, int height) {
        // the number of bytes is rounded up to 32 bits (4 bytes)
        this.pixelData = pixelData;
        // For width 382 and height 100 each row is (382+31)/32*4 = 48 bytes, so fileSize is 4800 +
        // 62 = 4862.
        fileSize = (width + 31) / 32 * 4 * height
                + (BMP_FILE_HEADER_SIZE + BMP_INFO_HEADER_SIZE + 8);
        this.width = width;
        this.height = height;
        // With bitCount 1 this equals the row size used in fileSize; pixelData must hold at least
        // rowSize * height bytes.
        rowSize = (width * bitCount + 31) / 32 * 4;
        return true;
    }

    private void writeFileHeader(FileOutputStream out) {
        try {
            out.write(signature);
            out.write(intToBytes(fileSize));
            out.write(shortToBytes(reserved1));
            out.write(shortToBytes(reserved2));
            out.write(intToBytes(pixelOffset));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void writeInfoHeader(FileOutputStream out) {
        try {
            out.write(intToBytes(headerSize));
            out.write(intToBytes(width));
            out.write(intToBytes(height));
            out.write(shortToBytes(planes));
            out.write(shortToBytes(bitCount));
            out.write(intToBytes(compression));
            out.write(intToBytes(imageSize));
            out.write(intToBytes(xPixelsPerMeter));
            out.write(intToBytes(yPixelsPerMeter));
            out.write(intToBytes(colorsUsed));
            out.write(intToBytes(colorsImportant));
            out.write(palette);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void writePixels(FileOutputStream out) {
        try {

            // BMP rows are stored bottom-up, so the last row goes out first: for height 3 the
            // order is rows 2, 1, 0, each rowSize bytes long.
            for (int i = height; i > 0; i--) {
                for (int j = (i - 1) * rowSize; j < (i - 1) * rowSize + rowSize; j++) {
                    out.write(pixelData[j] & 0xff);
                }
            }
        } catch (Exception exc) {
            Log.e("BMPFile", exc.toString());
        }
    }

    /**
     * Little-endian, as BMP header fields require; only the low 16 bits of x are kept.
     */
    private byte[] shortToBytes(int x) {
        byte[] b = new byte[2];
        b[0] = (byte) (x & (0xff));
        b[1] = (byte) ((x >> 8) & 0xff);
        return b;
    }

    /**
     * Little-endian, so 62 becomes the bytes 0x3E, 0, 0, 0.
     */
    private byte[] intToBytes(int x) {
        byte[] b = new byte[4];
        b[0] = (byte) (x & (0xff));
        b[1] = (byte) ((x >> 8) & 0xff);
        b[2] = (byte) ((x >> 16) & 0xff);
        b[3] = (byte) ((x >> 24) & 0xff);
        return b;
    }
    /**
     * Same header layout as the FileOutputStream overload, written into the in-memory stream that
     * encode uses.
     */
    private void writeFileHeader(ByteArrayOutputStream out) {
        try {
            out.write(signature);
            out.write(intToBytes(fileSize));
            out.write(shortToBytes(reserved1));
            out.write(shortToBytes(reserved2));
            out.write(intToBytes(pixelOffset));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void writeInfoHeader(ByteArrayOutputStream out) {
        try {
            out.write(intToBytes(headerSize));
            out.write(intToBytes(width));
            out.write(intToBytes(height));
            out.write(shortToBytes(planes));
            out.write(shortToBytes(bitCount));
            out.write(intToBytes(compression));
            out.write(intToBytes(imageSize));
            out.write(intToBytes(xPixelsPerMeter));
            out.write(intToBytes(yPixelsPerMeter));
            out.write(intToBytes(colorsUsed));
            out.write(intToBytes(colorsImportant));
            out.write(palette);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void writePixels(ByteArrayOutputStream out) {
        try {

            // Same bottom-up row order as the file version.
            for (int i = height; i > 0; i--) {
                for (int j = (i - 1) * rowSize; j < (i - 1) * rowSize + rowSize; j++) {
                    out.write(pixelData[j] & 0xff);
                }
            }
        } catch (Exception exc) {
            Log.e("BMPFile", exc.toString());
        }
    }

}
