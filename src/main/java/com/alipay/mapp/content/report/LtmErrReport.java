/*
 * Builds the ltm_err event: the error id goes under errid, and the raw error message follows the
 * caret with no key.
 */
package com.alipay.mapp.content.report;

/**
 * ltm_err
 *
 */
public class LtmErrReport extends ReportBase {
    public String errorId;
    public String errorMsg;

    public LtmErrReport() {
        super("ltm_err");
    }
    
    @Override
    public String toQueryString() {
        return String.format("errid=%s^%s", errorId, errorMsg);
    }
}
