package cn.com.pelribex.cy7.bean;

import java.util.List;

/**
 * Ids chosen on a management screen (tables to show as reserved, items to show), saved as JSON.
 */
public class ManageTables {
    private List<Long> tableIds;

    public List<Long> getTableIds() {
        return tableIds;
    }

    public void setTableIds(List<Long> tableIds) {
        this.tableIds = tableIds;
    }
}
