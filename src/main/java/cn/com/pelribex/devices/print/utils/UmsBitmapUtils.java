/*
 * Renders a list of print items into one 384-pixel-wide bitmap in two passes over the list.
 * getBitmapHeight first measures every item to size the bitmap, then printBitmap draws the items
 * top to bottom, advancing a running y by each item's height. Text is wrapped by GBK byte count
 * rather than pixel width, and QR codes and bitmaps are centered horizontally. Both passes share
 * mPaint, so its text size is set per item before measuring or drawing, and the two passes must
 * compute the same heights for the content to fit.
 */
package cn.com.pelribex.devices.print.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import cn.com.pelribex.devices.print.bean.BasePrintItem;
import cn.com.pelribex.devices.print.bean.BitmapPrintBean;
import cn.com.pelribex.devices.print.bean.QRPrintBean;
import cn.com.pelribex.devices.print.bean.TextPrintBean;

import java.util.ArrayList;
import java.util.List;

public class UmsBitmapUtils {

    private static final int BITMAP_WIDTH = 384;
    private static final float FONT_SIZE_BIG = 32;
    private static final float FONT_SIZE_SMALL = 24;
    private Paint mPaint = new Paint();

    private static final int MAX_COUNT_BIG = 24;
    /**
     * MAX_COUNT_BIG * FONT_SIZE_BIG / 2 and MAX_COUNT_SMALL * FONT_SIZE_SMALL / 2 both equal
     * BITMAP_WIDTH (24 * 16 = 32 * 12 = 384), which ties each line's GBK byte limit to the width
     * at half the font size per byte.
     */
    private static final int MAX_COUNT_SMALL = 32;

    public UmsBitmapUtils(Context context) {
        // The font file is read from the app's assets, and the paint draws in black over the white
        // background that printBitmap fills.
        mPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "simsun.ttc")); //设置字体
        mPaint.setColor(Color.BLACK);
    }

    public Bitmap item2Bitmap(ArrayList<BasePrintItem> itemList) {
        Bitmap bitmap = initBitmap(itemList);
        printBitmap(bitmap, itemList);
        return bitmap;
    }

    /**
     * 初始化Bitmap
     */
    private Bitmap initBitmap(List<BasePrintItem> itemList) {
        // The +1 makes up for the int cast truncating the summed float height (95.6 becomes 96)
        // and keeps the height at least 1 for an empty list.
        return Bitmap.createBitmap(BITMAP_WIDTH, (int) (getBitmapHeight(itemList)+1), Bitmap.Config.RGB_565);
    }

    /**
     * 获取图片的高度
     */
    private float getBitmapHeight(List<BasePrintItem> itemList) {
        float height = 0;
        for (BasePrintItem item : itemList) {
            height += getItemHeight(item);
        }
        return height;
    }

    private float getItemHeight(BasePrintItem item) {
        float height = 0;
        if (item instanceof TextPrintBean) {
            mPaint.setTextSize(getTextSize((TextPrintBean) item));
            // The line count comes from the same wrapping that printItem draws, multiplied by one
            // font-metrics line height at this item's size; bold is not applied while measuring.
            height += getLineHeight(((TextPrintBean) item).getLeft()) * createLineContents((TextPrintBean) item).size();
        } else if (item instanceof QRPrintBean) {
            // The QR bitmap is generated here just to read its height, and printBitmap generates
            // it again.
            height = BitmapUtils.createQRBitmap(((QRPrintBean) item).getText(), ((QRPrintBean) item).getWidth(), ((QRPrintBean) item).getHeight()).getHeight();
        } else if (item instanceof BitmapPrintBean) {
            height = ((BitmapPrintBean) item).getHeight();
        }
        return height;
    }

    /**
     * 根据打印内容得到每一行的高度
     */
    private float getLineHeight(String leftItem) {
        // The width result is discarded. The height comes only from the font metrics at the
        // current text size, so every line of an item has the same height.
        mPaint.measureText(leftItem);
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        return metrics.bottom - metrics.top;
    }

    /**
     * 将内容写进Bitmap
     */
    private void printBitmap(Bitmap bitmap, ArrayList<BasePrintItem> itemList) {
        Canvas canvas = new Canvas(bitmap);
        // Fills the whole bitmap white before any item is drawn.
        canvas.drawColor(Color.WHITE);
        float startY = 0;
        for (BasePrintItem item : itemList) {
            if (item instanceof TextPrintBean) {
                mPaint.setTextSize(getTextSize((TextPrintBean) item));
                mPaint.setFakeBoldText(((TextPrintBean) item).isBold());
                startY = printItem(startY, canvas, (TextPrintBean) item);
            } else if (item instanceof QRPrintBean) {
                Bitmap qrBitmap = BitmapUtils.createQRBitmap(((QRPrintBean) item).getText(), ((QRPrintBean) item).getWidth(), ((QRPrintBean) item).getHeight());
                // Integer division centers the code, and a QR wider than 384 gets a negative x and
                // is clipped on both sides.
                canvas.drawBitmap(qrBitmap, (BITMAP_WIDTH - qrBitmap.getWidth()) / 2, startY, mPaint);
                startY += qrBitmap.getHeight();
            } else if (item instanceof BitmapPrintBean) {
                // Centering uses the item's declared width and the advance uses its declared
                // height, matching what getItemHeight reserved rather than the bitmap's own size.
                canvas.drawBitmap(((BitmapPrintBean) item).getBitmap(), (BITMAP_WIDTH - ((BitmapPrintBean) item).getWidth()) / 2, startY, mPaint);
                startY += ((BitmapPrintBean) item).getHeight();
            }
        }
    }

    /**
     *根据打印标准制定的字体大小
     */
    private float getTextSize(TextPrintBean item) {
        float fontSize;
        switch (item.getSize()) {
            case extraBig:
                fontSize = FONT_SIZE_BIG;
                break;
            default:
                fontSize = FONT_SIZE_SMALL;
                break;
        }
        return fontSize;
    }

    /**
     * 画TextItem
     */
    private float printItem(float startY, Canvas canvas, TextPrintBean item) {
        float fontHeight = getLineHeight(item.getLeft());
        List<String> strList = createLineContents(item);

        for (String content : strList) {
            float startX = 0;
            if (item.isCenter()) {
                // Only centered text is measured; every other line starts at x = 0.
                startX = (BITMAP_WIDTH - mPaint.measureText(content)) / 2;
            }
            // metrics.top is negative, so a baseline at startY - top puts the top of the tallest
            // glyph at startY.
            canvas.drawText(content, startX, startY - mPaint.getFontMetrics().top, mPaint);
            startY += fontHeight;
        }
        return startY;
    }

    /**
     * 依据字符规范获取每一行要打印的内容
     */
    private List<String> createLineContents(TextPrintBean item) {
        List<String> strList = new ArrayList<>();

        int maxCount;
        switch (item.getSize()) {
            case extraBig:
                maxCount =  MAX_COUNT_BIG;
                break;
            default:
                maxCount =  MAX_COUNT_SMALL;
                break;
        }
        addLineContents(item.getLeft(), strList, maxCount);

        return strList;
    }

    /**
     * 拆分为符合打印标准的数组
     */
    private void addLineContents(String text, List<String> strList, int maxCount) {
        // A one-character string is kept as is. An empty string adds no line, so its item takes no
        // height.
        if (text.length() == 1) {
            strList.add(text);
        } else {
            try {
                boolean isDived = false;
                // Greedy split: from start i, j grows until substring(i, j) is exactly maxCount
                // GBK bytes. It also stops at maxCount - 1 bytes when the next character adds two,
                // so that character starts the next line instead of going over. After a line ends,
                // i = j - 1, and the loop's i++ resumes at j.
                for (int i = 0; i < text.length(); i++) {
                    // Reached when the previous line ended just before the final character, which
                    // then forms a line alone.
                    if (i == text.length() - 1) {
                        strList.add(text.substring(i));
                        break;
                    }
                    for (int j = i + 1; j < text.length(); j++) {
                        if (text.substring(i, j).getBytes("GBK").length == maxCount) {
                            strList.add(text.substring(i, j));
                            i = j - 1;
                            break;
                        } else if (text.substring(i, j).getBytes("GBK").length == maxCount - 1
                                && text.substring(i, j + 1).getBytes("GBK").length == maxCount + 1) {
                            strList.add(text.substring(i, j));
                            i = j - 1;
                            break;
                        } else if (j == text.length() - 1) {
                            strList.add(text.substring(i));
                            isDived = true;
                            break;
                        }
                    }
                    if (isDived) {
                        break;
                    }
                }
            } catch (Exception e) {
                // Catches the UnsupportedEncodingException that getBytes("GBK") declares; lines
                // added before it stay in the list.
                e.printStackTrace();
            }
        }
    }
}
