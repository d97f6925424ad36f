/*
 * A CRM6 login's code, id, name and operation rights, read only through getters.
 */
package cn.com.pelribex.cy7.http.bean.response.crm6;

/**
 * A CRM6 login with its operation rights.
 */
public class LoginInfoBean {
    private String loginCode;
    private String loginId;
    private String loginName;
    /**
     * Null when the reply has no rights block; each right inside is granted only by the String
     * "1".
     */
    private AuthBean operationAuths;

    public String getLoginCode() {
        return loginCode;
    }

    public String getLoginId() {
        return loginId;
    }

    public String getLoginName() {
        return loginName;
    }

    public AuthBean getOperationAuths() {
        return operationAuths;
    }
}
