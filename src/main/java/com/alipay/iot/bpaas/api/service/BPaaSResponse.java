/*
 * Carries a service call's outcome across process boundaries as a Parcelable: an int code, a
 * sub-code, a readable sub-message, a result Bundle and an extension map. The sub-message is built
 * once in the constructor from a static table of sub-codes. It then travels inside the parcel, so
 * the receiving side reads it rather than rebuilding it. The parcel constructor must read the
 * fields in exactly the order writeToParcel writes them.
 */
package com.alipay.iot.bpaas.api.service;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * 服务调用回调返回
 *
 */
public class BPaaSResponse implements Parcelable {

    /**
     * 错误码
     */
    private int code;
    /**
     * 子错误码
     */
    private String subCode;

    private String subMsg;

    private Bundle result;

    /**
     * The map is final and filled in place, both by the constructor's putAll and by readMap in the
     * parcel constructor.
     */
    private final Map<String,Object> extInfo = new HashMap<String,Object>();


    /**
     * Lookup table for describeSubCode. A sub-code that is missing here still gets a subMsg, but
     * with empty text.
     */
    private static Map<String, String> MESSAGES = new HashMap<String, String>() {{
        put("E69001", "系统异常");
        put("E69003", "入参错误");
        put("E69004", "上个服务未结束，请稍后再调");
        put("E69002", "网络异常");
        put("E69005", "本地服务调用异常");
        put("E69008", "服务调不通，检查BPaaS服务是否存在");
        put("E69009", "未初始化成功，请先初始化");
        put("E69010", "服务未连接");
        put("E69011", "请求传输数据过大");
        put("E69013", "服务连接断开");
        put("E69014", "服务连接失败");
        put("E69015", "当前设备不支持BPaaS服务");
        put("E69016", "关闭服务时找不到当前任务");
        put("E70000", "RemoteView异常");
    }};


    /**
     *
     * @param code      响应code码
     * @param subCode   子code码
     * @param result    响应结果
     * @param extInfo   调用响应扩展信息
     */
    public BPaaSResponse(int code,String subCode,Bundle result,Map<String,Object> extInfo){
        this.code = code;
        this.subCode = subCode;
        this.subMsg = describeSubCode(subCode);
        this.result = result;
        // Entries are copied into this object's own map. A null or empty argument leaves that map
        // empty, never null.
        if (extInfo != null && !extInfo.isEmpty()) {
            this.extInfo.putAll(extInfo);
        }
    }

    protected BPaaSResponse(Parcel in) {
        code = in.readInt();
        subCode = in.readString();
        subMsg = in.readString();
        result = in.readBundle();
        // readMap adds into the existing map and uses this class's loader to rebuild the values it
        // reads.
        in.readMap(extInfo, BPaaSResponse.class.getClassLoader());
    }




    public static final Creator<BPaaSResponse> CREATOR = new Creator<BPaaSResponse>() {
        @Override
        public BPaaSResponse createFromParcel(Parcel in) {
            return new BPaaSResponse(in);
        }

        @Override
        public BPaaSResponse[] newArray(int size) {
            return new BPaaSResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(subCode);
        dest.writeString(subMsg);
        dest.writeBundle(result);
        dest.writeMap(extInfo);
    }

    public int getCode() {
        return code;
    }

    public String getSubCode() {
        return subCode;
    }

    public String getSubMsg() {
        return subMsg;
    }

    public Bundle getResult() {
        return result;
    }

    /**
     * For "E69005" this gives the table text followed by "(E69005)". An unknown code such as "X1"
     * gives "(X1)". A null subCode gives "(null)", because HashMap accepts a null key and returns
     * null for it.
     */
    private String describeSubCode(String subCode) {
        String message = MESSAGES.get(subCode);
        if (message == null) {
            message = "";
        }
        return String.format("%s(%s)", message, subCode);
    }

    @Override
    public String toString() {
        return "BPaaSResponse{" +
                "code=" + code +
                ", subCode='" + subCode + '\'' +
                ", subMsg='" + subMsg + '\'' +
                ", mResult='" + result + '\'' +
                ", extInfo=" + extInfo +
                '}';
    }
}
