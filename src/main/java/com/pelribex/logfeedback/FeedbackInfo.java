/*
 * Holds one feedback submission. The tel, version, shop name, product name, device info and
 * content are set once by the constructor and have getters only. filePath is left out of the
 * constructor, stays null until setFilePath, and is the one field that can change afterwards.
 */
package com.pelribex.logfeedback;

public class FeedbackInfo {
    private String tel;
    private String version;
    private String shopName;
    private String productName;
    private String deviceInfo;
    private String content;
    private String filePath;

    public FeedbackInfo(String tel, String version, String shopName, String productName, String deviceInfo, String content) {
        this.tel = tel;
        this.version = version;
        this.shopName = shopName;
        this.productName = productName;
        this.deviceInfo = deviceInfo;
        this.content = content;
    }

    public String getTel() {
        return tel;
    }

    public String getVersion() {
        return version;
    }

    public String getShopName() {
        return shopName;
    }

    public String getProductName() {
        return productName;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public String getContent() {
        return content;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
