package cn.com.pelribex.cy7.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the package picker: a package label (item type 2, as the label query returns it, with
 * the group it belongs to) or the title row of a package group (item type 1, standing for the
 * group itself).
 */
public class ItemPkgageBean implements MultiItemEntity {
    private Long id;
    private String name;
    private Long classId;
    private String className;
    private int itemType = 2;
    private int spanSize = 1;
    private boolean selected;

    public ItemPkgageBean() {
    }

    public ItemPkgageBean(Long id, String name, int itemType) {
        this.id = id;
        this.name = name;
        this.classId = id;
        this.className = name;
        this.itemType = itemType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getClassId() {
        return classId;
    }

    public void setClassId(Long classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
