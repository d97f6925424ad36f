/*
 * Print request that can carry a signature image, a settlement result, a transaction result and a
 * transaction id. The parse overloads convert it to and from JSON with fastjson, and finalize
 * releases the image's pixel memory when the request is garbage-collected.
 */
package com.dalsalin.pay.sdk.protocol;

import android.graphics.Bitmap;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

/**
 * 打印请求
 * @ClassName TransPrintRequest
 */
public class TransPrintRequest extends BaseRequest {
    public static final int ESIGNATURE_HEIGHT = 79;
    public static final int ESIGNATURE_WIDTH = 237;
    /**
     * Typed as Parcelable, which is why finalize checks for Bitmap before recycling.
     */
    public Parcelable bitmapData;

    public SettleActionResult getSettleActionResult() {
        return settleActionResult;
    }

    public void setSettleActionResult(SettleActionResult settleActionResult) {
        this.settleActionResult = settleActionResult;
    }

    public SettleActionResult settleActionResult;

    public TransActionResult getTransActionResult() {
        return transActionResult;
    }

    public void setTransActionResult(TransActionResult transActionResult) {
        this.transActionResult = transActionResult;
    }

    public TransActionResult transActionResult;

    public TransPrintRequest(){

    }

    /**
     * 构造 打印电子签名
     * @param data 电子签名bmp数据
     */
    public TransPrintRequest(Bitmap data){
        // A null bitmap leaves the field null, so finalize has nothing to release.
        if (data != null)
            this.bitmapData = data;
    }

    /**
     * 字符串解析为Bean对象
     * @param oObj 字符串
     * @return Bean对象
     */
    public static TransPrintRequest parse(String oObj){
        return oObj==null?null:JSON.parseObject(oObj, TransPrintRequest.class);
    }
    /**
     * Bean对象解析为字符串
     * @param oObj Bean对象
     * @return 字符串
     */
    public static String parse(TransPrintRequest oObj){
        return JSON.toJSONString(oObj);
    }
    /**
     * 取交易id
     * @return 交易id
     */
    public String getTransId(){
        return transId;
    }
    /**
     * 设置交易id
     * @param value 交易id
     */
    public void setTransId(String value){
        this.transId = value;
    }

    public String transId;
    /**
     * 回收时释放bitmap
     */
    @Override
    protected void finalize() throws Throwable {
        // Recycling frees the pixels, so a Bitmap handed in here must not be drawn elsewhere once
        // this request becomes unreachable; the isRecycled check avoids recycling twice.
        if (bitmapData != null) {
            if (bitmapData instanceof Bitmap) {
                if (!((Bitmap) bitmapData).isRecycled()) {
                    ((Bitmap) bitmapData).recycle();
                }
            }
        }
        // The superclass finalizer still runs after the bitmap is handled.
        super.finalize();
    }
}
