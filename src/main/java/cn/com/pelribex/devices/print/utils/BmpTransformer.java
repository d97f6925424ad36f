/*
 * Turns an Android Bitmap into an in-memory BMP file with one bit per pixel. convert1BitBmp writes
 * the 14-byte file header, the 40-byte info header and a two-entry palette through the
 * little-endian write helpers, then packs thresholded pixels into rows stored bottom-up. The
 * threshold comes from getThreshold, which runs Otsu's method over a grayscale histogram of the
 * whole image. getPixel compares each pixel's gray value against that threshold.
 * convert2InputStream is the only public entry and wraps the finished bytes in a stream.
 */
package cn.com.pelribex.devices.print.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * bmp格式
 * bmp的基本格式为由位图文件头+位图信息+调色板+图像数据
 * bmp文件头 ： 14个字节
 * 0x00      ： 2字节 bmp文件类型 bmp用0x4D42来表示"BM"即“位图”
 * 0x02      ： 4字节 定义文件大小――BMP文件的字节数；
 * 0x06      ： 2字节 保留以后在生成位图时用，设定值为00 00，而实际上不一定
 * 0x08      ： 2字节 保留Reserved，同上；
 * 0x0A      ： 4字节 图像数据相对于文件头的偏移量
 * 位图信息 ： 40个字节
 * 0X0E     :  4字节 本结构长度，为40，表示位图信息头信息
 * 0X12     :  4字节  定义图像的宽度
 * 0X16     :  4字节  定义图像的高度
 * 0X1A     :  2字节   一定要始终设置为1
 * 0X1C     :  2字节   定义每个像素所需位数，即每个像素占的位数，最高为32位真彩色（单像素颜色深度），常用的为1，4，8，16，24，32。换言之，每个像素可能的颜色数为1、2^4、2^8、2^16、2^24和2^32
 * 0X1E     :  4字节   定义位图的压缩类型，BI_RGB（0）表示不压缩
 * 0X22     :  4字节   图像数据的大小，单位字节，BI_RGB（0）情况下可为一个非负数       压缩时 biSizeImage=biHeight×biSizeLineImage
 * 0X26     :  4字节   水平分辨率，默认0；
 * 0X2A     :  4字节   垂直分辨率，默认0；
 * 0X2E     :  4字节   定义位图实际使用的颜色表中的颜色数
 * 0X32     :  4字节   定义位图的重要颜色数，0为所有
 * - 调色板 ：
 * 0X36          :   每个调色结构由四个字节组成，其中三个字节为RGB，用法为bule,green,red,0x00
 * - 图像数据
 */
public class BmpTransformer {

    /**
     * Convert bitmap to a 1-bit bmp formatted input stream.
     */
    public static InputStream convert2InputStream(final Bitmap bitmap) {
        //255 255 255 是白色  0,0,0 是黑色
        ByteArrayOutputStream baos = convert1BitBmp(bitmap);
        return new ByteArrayInputStream(baos.toByteArray());
    }

    private static ByteArrayOutputStream convert1BitBmp(Bitmap bitmap) {
        ByteArrayOutputStream baos = null;
        // A null bitmap fails here with IllegalArgumentException rather than later inside
        // getWidth.
        if (bitmap == null) throw new IllegalArgumentException();
        // 每像素用1比特表示
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // 每行宽度按32像素（4字节）对齐
        int remainder = w % 32;
        // Pads each row to a multiple of 32 pixels so every row is a whole number of 4-byte words,
        // as BMP rows require. For example, w = 100 gives remainder 4, valid 28, alignedWidth 128
        // and bytesPerLine 16, while w = 64 needs no padding and gives 8.
        int valid = remainder>0?32 - w % 32:0;
        //增添的部分为白色
        int alignedWidth = w + valid;
        int bytesPerLine = alignedWidth / 8;
        // 62 bytes are 14 for the file header, 40 for the info header and 8 for the two 4-byte
        // palette entries; this is also the pixel data offset written below.
        int headerSize = 14 + 40 + 8;
        int imageSize = (bytesPerLine * h);
        try {
            baos = new ByteArrayOutputStream();
            // 位图头文件
            writeWord(baos, 0x4d42);//图像为位图文件类型
            writeDword(baos, headerSize + imageSize);//BMP文件的字节数
            writeWord(baos, 0);
            writeWord(baos, 0);
            writeDword(baos, headerSize);//图像数据相对于文件头的偏移量
            // 位图信息
            writeDword(baos, 40L); //位图信息头信息
            writeLong(baos, w);//定义图像的宽度
            // A positive height marks the rows as stored bottom-up, which the row index in the
            // pixel loop below matches.
            writeLong(baos, h);//定义图像的高度
            writeWord(baos, 1);//始终为1
            writeWord(baos, 1); //一个像素占1位，
            writeDword(baos, 0L);//位图的压缩类型
            writeDword(baos, imageSize);//图像数据的大小
            writeLong(baos, 0L);//水平分辨率
            writeLong(baos, 0L);//垂直分辨率
            writeDword(baos, 0L);
            writeDword(baos, 2L); //定义位图实际使用的颜色表中的颜色数是2,刚好是黑白两色
            // 调色板 白、黑两色
            writeByte(baos, 0XFF);//每个调色板是由四个字节组成，其中三个字节为RGB  0~255
            writeByte(baos, 0XFF);
            writeByte(baos, 0XFF);
            writeByte(baos, 0x0);//第四位是预留的
            writeByte(baos, 0X0);
            writeByte(baos, 0x0);
            writeByte(baos, 0x0);
            writeByte(baos, 0x0);//第四位是预留的

            // 写图像数据
            // 获取自适应像素阈值
            int abThreshold = getThreshold(bitmap);
            // The array starts zero-filled, so padding bytes at a row's end that the loop never
            // reaches stay 0, which is palette index 0, white.
            byte[] array = new byte[bytesPerLine * h];
            int x, y;

            for (y = 0; y < h; y++) {
                // The body advances x by 8, so one pass builds one byte. When w is not a multiple
                // of 8, the last byte reads up to 7 columns past the width, and getPixel reports
                // those columns as 1.
                for (x = 0; x < w;) {
                    //获取横向8个像素点(biCompression=0，按行存储)
                    int tmpPixel1 = getPixel(bitmap, x++, y, abThreshold);
                    int tmpPixel2 = getPixel(bitmap, x++, y, abThreshold);
                    int tmpPixel3 = getPixel(bitmap, x++, y, abThreshold);
                    int tmpPixel4 = getPixel(bitmap, x++, y, abThreshold);
                    int tmpPixel5 = getPixel(bitmap, x++, y, abThreshold);
                    int tmpPixel6 = getPixel(bitmap, x++, y, abThreshold);
                    int tmpPixel7 = getPixel(bitmap, x++, y, abThreshold);
                    int tmpPixel8 = getPixel(bitmap, x++, y, abThreshold);
                    //像素拼接成byte像素
                    byte total = (byte) ((tmpPixel1 << 7) | (tmpPixel2 << 6) | (tmpPixel3 << 5) | (tmpPixel4 << 4) | (tmpPixel5 << 3) | (tmpPixel6 << 2) | (tmpPixel7 << 1) | tmpPixel8);
                    // 行数据自下而上存储
                    array[(h - y - 1) * bytesPerLine + (x - 1) / 8] = total;
                }
            }
            baos.write(array);
            baos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // OutputStream.write declares IOException, so on that path the caller receives null
            // instead of a partial file.
            return null;
        }
        return baos;
    }

    //第0：无打印点 第1：有打印点（超出图像范围的点也为1）
    private static int getPixel(Bitmap bitmap, int x, int y, int abThreshold) {
        // Because this starts true, any coordinate outside the bitmap counts as a dot.
        boolean isDot = true;
        if (x < bitmap.getWidth() && y < bitmap.getHeight()) {
            int pixel = bitmap.getPixel(x, y);
            int red = Color.red(pixel);
            int green = Color.green(pixel);
            int blue = Color.blue(pixel);
            // The weights sum to 1.0, so gray stays within 0..255.
            int gray = (int) (0.3 * red + 0.59 * green + 0.11 * blue);
            // Strictly brighter than the threshold means blank paper; equal or darker prints a
            // dot.
            if (gray > abThreshold) {
                isDot = false;
            } else {
                isDot = true;
            }
        }
        return isDot ? 1 : 0;
    }

    /**
     * 获取自适应阈值
     */
    private static int getThreshold(Bitmap bitmap) {
        // Otsu's method builds a 256-bin histogram of the same gray values getPixel computes. It
        // then picks the split i that maximizes frontCount * backCount * (frontMean - backMean)^2,
        // where gray <= i is the front class.
        int pixel;
        double grayTotal = 0;
        int i, j;
        int iDisposeWidth = bitmap.getWidth(); //实际处理图像的宽度
        int iDisposeHeight = bitmap.getHeight(); //实际处理图像的高度
        double[] iHistogramArray = new double[256]; // 灰度直方图

        for (i = 0; i != 256; ++i) // 初始化数组
            iHistogramArray[i] = 0;

        for (i = 0, j = iDisposeHeight - 1; i < iDisposeHeight; j--, i++) {
            for (int k = 0; k < iDisposeWidth; k++) {
                // 得到一个像素
                pixel = bitmap.getPixel(k, i);
                int red = Color.red(pixel);
                int green = Color.green(pixel);
                int blue = Color.blue(pixel);
                int gray = (int) (0.3 * red + 0.59 * green + 0.11 * blue);
                // Gray is at most 255, so the index stays inside the 256-entry array.
                iHistogramArray[gray]++;
            }
        }

        // abThreshold stays 1 when no split has both classes non-empty, as in a uniform image. An
        // all-white image (255) never fills the front class before i stops at 254, so nothing
        // prints. An all-black image (0) hits iBackPointCount == 0 at i = 0, and every pixel
        // prints because 0 <= 1.
        int abThreshold = 1, iFrontPointCount = 0, iTotalPointCount = 0;
        double iFrontGrayTotal = 0, f;
        // Starting below zero ensures the first valid split, whose variance is at least 0, is
        // recorded.
        double fMaxVariance = -1;

        for (i = 0; i <= 255; i++) // 对所有灰度求总灰度
        {
            grayTotal = grayTotal + i * iHistogramArray[i]; //总灰度
            iTotalPointCount = iTotalPointCount + (int) iHistogramArray[i]; //总点数
        }
        for (i = 0; i < 255; i++) {
            //抽取灰度<=i为一部分点，记为前景点 >i为另一部分点记为背景点
            iFrontPointCount += iHistogramArray[i]; // 前景点总数 ，前景点+背景点=总点数
            // Skips leading empty gray levels, where the front mean would divide by zero.
            if (iFrontPointCount == 0) continue;

            int iBackPointCount = iTotalPointCount - iFrontPointCount;
            // Once every point is in the front class, no higher i can split the image, so the
            // search ends.
            if (iBackPointCount == 0) break;

            iFrontGrayTotal = iFrontGrayTotal + i * iHistogramArray[i]; //前景总灰度

            double front = iFrontGrayTotal / iFrontPointCount;
            double back = (grayTotal - iFrontGrayTotal) / iBackPointCount;
            f = front - back;
            double variance = f * ((double) iBackPointCount * iFrontPointCount * f);
            // The strict comparison keeps the lowest i among equal maxima.
            if (variance > fMaxVariance) {
                // 类间方间 = 前景点数量*背景点数量*（背景灰度级-前景灰度级）的平方
                abThreshold = i;
                fMaxVariance = variance;
            }
        }
        return abThreshold;
    }


    /**
     * Write byte
     *
     * @param out
     * @param i
     * @throws IOException
     */
    private static void writeByte(OutputStream out, int i) throws IOException {
        // Keeps only the low 8 bits of i.
        out.write(new byte[]{(byte) (0xff & i)});
    }

    /**
     * Write word (little-endian)
     *
     * @param out
     * @param i
     * @throws IOException
     */
    private static void writeWord(OutputStream out, int i) throws IOException {
        // Writes the low byte first; bits above 15 are dropped.
        out.write(new byte[]{
                (byte) (0xFF & i), (byte) ((0xFF00 & i) >> 8)
        });
    }

    /**
     * Write dword (little-endian)
     *
     * @param out
     * @param i
     * @throws IOException
     */
    private static void writeDword(OutputStream out, long i) throws IOException {
        out.write(new byte[]{
                (byte) (0xFF & (i)),
                (byte) (0xFF & (i >> 8)),
                (byte) (0xFF & (i >> 16)),
                (byte) (0xFF & (i >> 24))
        });
    }

    /**
     * Write long (little-endian, 4 bytes)
     *
     * @param out
     * @param i
     * @throws IOException
     */
    private static void writeLong(OutputStream out, long i) throws IOException {
        // Uses the same 4-byte little-endian layout as writeDword, here for the signed width,
        // height and resolution fields.
        out.write(new byte[]{
                (byte) (0xFF & i),
                (byte) (0xFF & (i >> 8)),
                (byte) (0xFF & (i >> 16)),
                (byte) (0xFF & (i >> 24))
        });
    }
}
