/*
 * One row of a sectioned list of MakeMethod entries. A row is either a group header carrying a
 * limit and a required flag, or an item carrying the MakeMethod and the index of the section it
 * belongs to.
 */
package cn.com.pelribex.cy7.bean.section;

import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MethodGroupSection extends SectionEntity<MakeMethod> {
    private int selectModel = 1;
    private int limitedQty = 0;
    private int currentSection;
    private boolean isNeed;//是否是必选组

    /**
     * Item row; limitedQty and isNeed keep their defaults of 0 and false.
     */
    public MethodGroupSection(MakeMethod makeMethod, int currentSection) {
        super(makeMethod);
        this.currentSection = currentSection;
    }

    /**
     * Header row; the third argument is stored as limitedQty, so the selectModel field keeps its
     * default of 1.
     */
    public MethodGroupSection(boolean isHeader, String header, int selectModel, boolean isNeed) {
        super(isHeader, header);
        this.limitedQty = selectModel;
        this.isNeed = isNeed;
    }
    public int getLimitedQty() {
        return limitedQty;
    }

    public void setLimitedQty(int limitedQty) {
        this.limitedQty = limitedQty;
    }
    public int getCurrentSection() {
        return currentSection;
    }

    public void setCurrentSection(int currentSection) {
        this.currentSection = currentSection;
    }

    public boolean isNeed() {
        return isNeed;
    }

    public void setNeed(boolean need) {
        isNeed = need;
    }
}
