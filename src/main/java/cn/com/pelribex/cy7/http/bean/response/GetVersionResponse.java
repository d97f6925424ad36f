/*
 * Holds two version strings, a random string, two nullable Integer flags and a SmallVersion
 * object. Boolean helpers turn each flag into true only when it equals 1.
 */
package cn.com.pelribex.cy7.http.bean.response;

/**
 * 获取版本
 *
 */
public class GetVersionResponse {

    private String protocolVersion;
    private String cyVersion;
    private String devRandom;
    private Integer standardFlg = null;
    private Integer industryFlg = null;
    /**
     * Starts as a new SmallVersion, so getSmallVersion is non-null on a fresh instance, though
     * setSmallVersion can still replace it with null. The accessors are named smallVersion, not
     * after the field.
     */
    private SmallVersion smallVersionMap = new SmallVersion();
    public String getProtocolVersion() {
        return protocolVersion;
    }

    public void setProtocolVersion(String protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public String getCyVersion() {
        return cyVersion;
    }

    public void setCyVersion(String cyVersion) {
        this.cyVersion = cyVersion;
    }

    public String getDevRandom() {
        return devRandom;
    }

    public void setDevRandom(String devRandom) {
        this.devRandom = devRandom;
    }

    public SmallVersion getSmallVersion() {
        return smallVersionMap;
    }

    public void setSmallVersion(SmallVersion smallVersion) {
        this.smallVersionMap = smallVersion;
    }

    public Integer getStandardFlg() {
        return standardFlg;
    }
    /**
     * Checks for null before unboxing, because comparing a null Integer to 1 would throw
     * NullPointerException. So null gives false, 0 gives false, 1 gives true and 2 gives false.
     */
    public boolean getIsStandardFlg() {
        return standardFlg!=null&&standardFlg==1;
    }
    public void setStandardFlg(Integer standardFlg) {
        this.standardFlg = standardFlg;
    }

    public Integer getIndustryFlg() {
        return industryFlg;
    }
    /**
     * Uses the same null check and comparison as getIsStandardFlg.
     */
    public boolean getIsIndustryFlg() {
        return industryFlg!=null&&industryFlg==1;
    }

    public void setIndustryFlg(Integer industryFlg) {
        this.industryFlg = industryFlg;
    }
}
