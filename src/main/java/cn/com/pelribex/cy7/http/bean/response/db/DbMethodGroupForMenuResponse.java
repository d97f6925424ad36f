/*
 * Bundles two independent lists, one of DbMenuItemMethodGroup records and one of DbMenuItemMethod
 * records. Each list has its own getter and setter, and either can be null on its own.
 */
package cn.com.pelribex.cy7.http.bean.response.db;

import cn.com.pelribex.cy7.model.db.tables.DbMenuItemMethod;
import cn.com.pelribex.cy7.model.db.tables.DbMenuItemMethodGroup;

import java.util.List;

public class DbMethodGroupForMenuResponse {

    /**
     * itemAndMethodGroupList : 单品做法组
     * methodList : 单品相关做法
     */

    private List<DbMenuItemMethodGroup> itemAndMethodGroupList;
    /**
     * Nothing here ties entries of this list to entries of the group list; any matching between
     * them happens in code that reads both.
     */
    private List<DbMenuItemMethod> methodList;

    public List<DbMenuItemMethodGroup> getItemAndMethodGroupList() {
        return itemAndMethodGroupList;
    }

    public void setItemAndMethodGroupList(List<DbMenuItemMethodGroup>  itemAndMethodGroupList) {
        this.itemAndMethodGroupList = itemAndMethodGroupList;
    }

    public List<DbMenuItemMethod> getMethodList() {
        return methodList;
    }

    public void setMethodList(List<DbMenuItemMethod> methodList) {
        this.methodList = methodList;
    }
}
