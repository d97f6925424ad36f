/*
 * Holds the reply to a connection test: a device code, an external domain and two nullable integer
 * flags. getIsStandardFlg and getIsIndustryFlg turn each flag into a boolean that is true only for
 * the value 1, so null, 0 or any other number reads as false.
 */
package cn.com.pelribex.cy7.http.bean.response;

public class TestConnectResponse {
    private String devCode;

    private Integer standardFlg = null;
    private Integer industryFlg = null;
    private String extranetDomain;

    public TestConnectResponse() {
    }
    public String getDevCode() {
        return devCode;
    }
    public void setDevCode(String devCode) {
        this.devCode = devCode;
    }
    public Integer getStandardFlg() {
        return standardFlg;
    }
    /**
     * The null check runs first so that an absent flag is never unboxed. For example, null gives
     * false, 1 gives true and 2 gives false.
     */
    public boolean getIsStandardFlg(){
        return standardFlg != null && standardFlg == 1;
    }

    public boolean getIsIndustryFlg(){
        return industryFlg != null && industryFlg == 1;
    }
    public void setStandardFlg(Integer standardFlg) {
        this.standardFlg = standardFlg;
    }
    public String getExtranetDomain() {
        return this.extranetDomain;
    }
    public void setExtranetDomain(String extranetDomain) {
        this.extranetDomain = extranetDomain;
    }
    public Integer getIndustryFlg() {
        return this.industryFlg;
    }
    public void setIndustryFlg(Integer industryFlg) {
        this.industryFlg = industryFlg;
    }

}
