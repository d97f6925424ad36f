package cn.com.pelribex.cy7.http.bean.response.mingchen;

import java.util.List;

/**
 * The tickets of a MingChen CRM member.
 */
public class MingChenCrmTicketsResponse {
    private List<CrmTicketListBean> ticketList;

    public List<CrmTicketListBean> getTicketList() {
        return ticketList;
    }
}
