package cn.com.pelribex.cy7.http.bean.request.crm6;

import java.util.List;

/**
 * CRM6 shop information request; searchType names the lists wanted.
 */
public class CrmInforRequestBean {
    private List<String> searchType;

    public void setSearchType(List<String> searchType) {
        this.searchType = searchType;
    }
}
