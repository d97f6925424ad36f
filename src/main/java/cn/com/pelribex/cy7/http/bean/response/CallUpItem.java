/*
 * Holds one item line: ids, a name, a size, a remaining quantity and a duration, plus a category
 * name, a method text and a checked flag. All are plain fields with accessors and no logic. It
 * implements Serializable, so instances can pass through Java serialization. Every field type here
 * (Long, String, Double, Integer, boolean) is serializable as well.
 */
package cn.com.pelribex.cy7.http.bean.response;

import java.io.Serializable;

public class CallUpItem implements Serializable {
    /**
     * "scId":10,"itemId":10,"itemName":"红烧肉一份","itemSizeId":4,"itemSizeName":"中份",
     * "lastQty":2.0000,"addDuration":10
     */
    private Long scId;
    private Long itemId;
    private String itemName;
    private Long itemSizeId;
    private String itemSizeName;
    /**
     * A Double, so fractional quantities are kept, and null means never set.
     */
    private Double lastQty;
    private Integer addDuration;



    /**
     * This flag is not part of the example JSON above. It is a primitive boolean that starts false
     * and changes only through setChecked.
     */
    private boolean isChecked;

    public Long getScId() {
        return scId;
    }

    public void setScId(Long scId) {
        this.scId = scId;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public Long getItemSizeId() {
        return itemSizeId;
    }

    public void setItemSizeId(Long itemSizeId) {
        this.itemSizeId = itemSizeId;
    }

    public String getItemSizeName() {
        return itemSizeName;
    }

    public void setItemSizeName(String itemSizeName) {
        this.itemSizeName = itemSizeName;
    }

    public Double getLastQty() {
        return lastQty;
    }

    public void setLastQty(Double lastQty) {
        this.lastQty = lastQty;
    }

    public Integer getAddDuration() {
        return addDuration;
    }

    public void setAddDuration(Integer addDuration) {
        this.addDuration = addDuration;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    private String clazzName ;//分类名称
    public String getClazzName() {
        return clazzName;
    }

    public void setClazzName(String clazzName) {
        this.clazzName = clazzName;
    }

    /**
     * Like clazzName, this field lies outside the example above and stays null until setMethodText
     * is called.
     */
    private String methodText;

    public String getMethodText() {
        return methodText;
    }

    public void setMethodText(String methodText) {
        this.methodText = methodText;
    }
}
