/*
 * Describes one material with its id, name, unit, lockNumber, weight and a selection flag, and
 * lets it be passed through an Android Parcel. The Parcel constructor and writeToParcel must keep
 * the same field order: long, string, string, double, double, then byte. equals and hashCode use
 * the five value fields but ignore isSelected. As a result, a selected copy equals an unselected
 * one.
 */
package cn.com.pelribex.cy7.http.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class MaterialBean implements Parcelable, Cloneable{
    /**
     * Fields start non-null, but the setters accept null. Both equals and writeToParcel
     * dereference these fields, so they require them to be non-null.
     */
    private Long materialId = 0L; //耗材ID
    private String materialName ="";//耗材名字
    private String unitName="";
    private Double lockNumber=0.0;
    private Double weight =0.0;
    private boolean isSelected=false;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering one side without the
     * other shifts every later value into the wrong field.
     */
    protected MaterialBean(Parcel parcel){
        this.materialId = parcel.readLong();
        this.materialName = parcel.readString();
        this.unitName = parcel.readString();
        this.lockNumber = parcel.readDouble();
        this.weight = parcel.readDouble();
        // Any non-zero byte reads as true, matching the 1 or 0 written by writeToParcel.
        isSelected = parcel.readByte() != 0;
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<MaterialBean> CREATOR = new Creator<MaterialBean>() {
        @Override
        public MaterialBean createFromParcel(Parcel parcel) {
            return new MaterialBean(parcel);
        }

        @Override
        public MaterialBean[] newArray(int i) {
            // Returns an array of i nulls for the framework to fill.
            return new MaterialBean[i];
        }
    };

    public Long getMaterialId() {
        return materialId;
    }

    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public Double getLockNumber() {
        return lockNumber;
    }

    public void setLockNumber(Double lockNumber) {
        this.lockNumber = lockNumber;
    }

    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors or other special objects are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeLong and writeDouble unbox the wrapper fields, so a null id, lockNumber or weight
        // throws NullPointerException here.
        parcel.writeLong(this.materialId);
        parcel.writeString(this.materialName);
        parcel.writeString(this.unitName);
        parcel.writeDouble(this.lockNumber);
        parcel.writeDouble(this.weight);
        parcel.writeByte((byte) (isSelected ? 1 : 0));

    }

    /**
     * Compares the fields in order and stops at the first mismatch. Double.equals treats NaN as
     * equal to NaN but 0.0 as unequal to -0.0. For example, two beans with id 5 and name "a" that
     * differ only in isSelected compare equal.
     */
    @Override
    public boolean equals(Object o) {
        boolean actualResult;
        if (this == o) {
            actualResult = true;
        } else if (o == null || getClass() != o.getClass()) {
            actualResult = false;
        } else {
            final MaterialBean beanNew = (MaterialBean) o;
            if (!this.materialId.equals(beanNew.materialId)) {
                actualResult = false;
            } else if (!this.materialName.equals(beanNew.materialName)) {
                actualResult = false;
            }else if (!this.unitName.equals(beanNew.unitName)) {
                actualResult = false;
            }else if (!this.lockNumber.equals(beanNew.lockNumber)) {
                actualResult = false;
            }else if (!this.weight.equals(beanNew.weight)) {
                actualResult = false;
            } else {
                actualResult = true;
            }
        }
        return actualResult;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal beans always give equal
        // hashes.
        return Objects.hash(materialId,materialName,unitName,lockNumber,weight);
    }
}
