/*
 * Holds five strings that come back with a consumption result: the raw server payload, the bill
 * and sub-bill ids, a modification time and a CRM message. It has only getters and setters, so no
 * value is parsed or checked.
 */
package cn.com.pelribex.cy7.http.bean.response.mingchen;

public class ConsumeCardResponse {

    //明宸服务端数据
    private String mingchenResult;
    //单据id
    private String bs_id;
    //子单id
    private String ts_id;
    /**
     * Kept as a raw string. Nothing here turns it into a date, so null or any text is stored
     * exactly as given.
     */
    private String modify_time;

    //用于传递crm信息
    private String crmSettleMessage;

    public String getCrmSettleMessage() {
        return crmSettleMessage;
    }

    public void setCrmSettleMessage(String crmSettleMessage) {
        this.crmSettleMessage = crmSettleMessage;
    }

    public String getBs_id() {
        return bs_id;
    }

    public void setBs_id(String bs_id) {
        this.bs_id = bs_id;
    }

    public String getTs_id() {
        return ts_id;
    }

    public void setTs_id(String ts_id) {
        this.ts_id = ts_id;
    }

    public String getModify_time() {
        return modify_time;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }

    public String getMingchenResult() {
        return mingchenResult;
    }

    public void setMingchenResult(String mingchenResult) {
        this.mingchenResult = mingchenResult;
    }
}
