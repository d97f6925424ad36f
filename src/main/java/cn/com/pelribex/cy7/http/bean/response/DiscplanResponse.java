/*
 * Groups five lists, four of DiscplanItem and one of DiscGroupItem. Each list is stored and
 * returned by reference, with no copying or merging.
 */
package cn.com.pelribex.cy7.http.bean.response;

import java.util.List;

public class DiscplanResponse  {

    /**
     * Each list is null until set, so callers must handle null separately from an empty list. An
     * item that appears in more than one list is not detected here.
     */
    private List<DiscplanItem> discountPlanList;
    private List<DiscplanItem> fullOffList;
    private List<DiscGroupItem> discActivityGroupList;

    /**
     * These two lists share the DiscplanItem type with the first two, so it is the list a value
     * sits in, not its type, that tells them apart.
     */
    private List<DiscplanItem> fixdiscPlanList;
    private List<DiscplanItem> fullGiftList;


    public List<DiscplanItem> getDiscountPlanList() {
        return discountPlanList;
    }

    public void setDiscountPlanList(List<DiscplanItem> discountPlanList) {
        this.discountPlanList = discountPlanList;
    }

    public List<DiscplanItem> getFullOffList() {
        return fullOffList;
    }

    public void setFullOffList(List<DiscplanItem> fullOffList) {
        this.fullOffList = fullOffList;
    }

    public List<DiscGroupItem> getDiscActivityGroupList() {
        return discActivityGroupList;
    }

    public void setDiscActivityGroupList(List<DiscGroupItem> discActivityGroupList) {
        this.discActivityGroupList = discActivityGroupList;
    }

    public List<DiscplanItem> getFixdiscPlanList() {
        return fixdiscPlanList;
    }

    public void setFixdiscPlanList(List<DiscplanItem> fixdiscPlanList) {
        this.fixdiscPlanList = fixdiscPlanList;
    }

    public List<DiscplanItem> getFullGiftList() {
        return fullGiftList;
    }

    public void setFullGiftList(List<DiscplanItem> fullGiftList) {
        this.fullGiftList = fullGiftList;
    }
}
