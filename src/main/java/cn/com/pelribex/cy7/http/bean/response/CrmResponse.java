/*
 * Wraps a single MemberInfoResponse, returned exactly as set and null until then.
 */
package cn.com.pelribex.cy7.http.bean.response;

public class CrmResponse {
    private MemberInfoResponse crmMemberInfo;

    public MemberInfoResponse getCrmMemberInfo() {
        return crmMemberInfo;
    }

    public void setCrmMemberInfo(MemberInfoResponse crmMemberInfo) {
        this.crmMemberInfo = crmMemberInfo;
    }
}
