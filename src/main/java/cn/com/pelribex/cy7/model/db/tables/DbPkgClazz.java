/*
 * Room entity for one class inside a package, tying pkgClassId to pkgId with a minimum pick count
 * and a chosen count. Rows are keyed by a generated id, so the same package and class pair can be
 * stored more than once.
 */
package cn.com.pelribex.cy7.model.db.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 *套餐大类
 */
@Entity(tableName = "tcb_pkg_clazz")
public class DbPkgClazz {

    private long pkgId;//套餐ID

    private long pkgClassId;//	大类ID

    private String pkgClassCode;

    private String pkgClassName;//大类名称

    /**
     * A double, so fractional minimums can be stored; it reads 0 when unset.
     */
    private double choiceMinQty;//最少选择数量

    private double choiceQty;//已选择的数量

    /**
     * Room assigns the id on insert when it is left at 0.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;

    public long getPkgId() {
        return pkgId;
    }

    public void setPkgId(long pkgId) {
        this.pkgId = pkgId;
    }

    public long getPkgClassId() {
        return pkgClassId;
    }

    public void setPkgClassId(long pkgClassId) {
        this.pkgClassId = pkgClassId;
    }

    public String getPkgClassCode() {
        return pkgClassCode;
    }

    public void setPkgClassCode(String pkgClassCode) {
        this.pkgClassCode = pkgClassCode;
    }

    public String getPkgClassName() {
        return pkgClassName;
    }

    public void setPkgClassName(String pkgClassName) {
        this.pkgClassName = pkgClassName;
    }

    public double getChoiceMinQty() {
        return choiceMinQty;
    }

    public void setChoiceMinQty(double choiceMinQty) {
        this.choiceMinQty = choiceMinQty;
    }

    public double getChoiceQty() {
        return choiceQty;
    }

    public void setChoiceQty(double choiceQty) {
        this.choiceQty = choiceQty;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
