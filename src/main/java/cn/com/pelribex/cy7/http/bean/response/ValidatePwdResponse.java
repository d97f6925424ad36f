/*
 * Wraps the result of a password validation request. The nested bean carries a single md5Pwd
 * string, and the outer object returns null for the result until one is set.
 */
package cn.com.pelribex.cy7.http.bean.response;

public class ValidatePwdResponse {

    private ValidateResultBean validateResult;

    public ValidateResultBean getValidateResult() {
        return validateResult;
    }

    public void setValidateResult(ValidateResultBean validateResult) {
        this.validateResult = validateResult;
    }

    public static class ValidateResultBean {
        private String md5Pwd;

        public String getMd5Pwd() {
            return md5Pwd;
        }

        public void setMd5Pwd(String md5Pwd) {
            this.md5Pwd = md5Pwd;
        }
    }
}
