/*
 * Card account snapshot for data-binding layouts to observe: identity, type, validity dates, value
 * and balance amounts, and points. Each setter stores its value and then calls notifyChange with a
 * property id. That call goes through a PropertyChangeRegistry to every registered callback, so
 * bound views re-read the matching getter. Amounts and points are doubles with no rounding or
 * range checks. Notify, add and remove all synchronize on the bean, so a callback added on one
 * thread does not race a setter running on another.
 */
package cn.com.pelribex.cy7.http.bean.response.mingchen;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;

import cn.com.pelribex.cy7.BR;

public class CrmCardInfoBean implements Observable {

    private String idNo;
    private String typeId;
    /**
     * The numeric attribute and its text in cardAttrDesc are set separately. Nothing in this class
     * keeps the two in step.
     */
    private int cardAttr;
    private String cardAttrDesc;
    private String startDate;
    private String endDate;
    private double faceValue;//额度
    private double netValue;//缺口
    private double frzBala;//账户可用余额
    private double cardBala;//账户可用余额
    private double dcBala;//总金额合计
    private double giftBala;
    private double frzpoints;//可用积分
    private double expPoints;//有效积分
    private double points;//总积分
    private String cardTypeDesc;

    /**
     * Marked transient so serialization skips it. The null checks in the methods below rebuild it
     * lazily for any instance that arrives without it.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    @Bindable
    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
        // The field is assigned before the notification, so a callback that reads getIdNo sees the
        // new value.
        notifyChange(51);
    }

    @Bindable
    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
        notifyChange(128);
    }

    @Bindable
    public int getCardAttr() {
        return cardAttr;
    }

    public void setCardAttr(int cardAttr) {
        this.cardAttr = cardAttr;
        notifyChange(11);
    }
    @Bindable
    public String getCardAttrDesc() {
        return cardAttrDesc;
    }

    public void setCardAttrDesc(String cardAttrDesc) {
        this.cardAttrDesc = cardAttrDesc;
        notifyChange(12);
    }

    @Bindable
    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
        notifyChange(115);
    }

    @Bindable
    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
        notifyChange(BR.endDate);
    }

    @Bindable
    public double getFaceValue() {
        return faceValue;
    }

    public void setFaceValue(double faceValue) {
        this.faceValue = faceValue;
        notifyChange(42);
    }

    @Bindable
    public double getNetValue() {
        return netValue;
    }

    public void setNetValue(double netValue) {
        this.netValue = netValue;
        notifyChange(72);
    }

    @Bindable
    public double getFrzBala() {
        return frzBala;
    }

    public void setFrzBala(double frzBala) {
        this.frzBala = frzBala;
        notifyChange(43);
    }

    @Bindable
    public double getDcBala() {
        return dcBala;
    }

    public void setDcBala(double dcBala) {
        this.dcBala = dcBala;
        notifyChange(28);
    }

    @Bindable
    public double getGiftBala() {
        return giftBala;
    }

    public void setGiftBala(double giftBala) {
        this.giftBala = giftBala;
        notifyChange(48);
    }

    @Bindable
    public double getFrzpoints() {
        return frzpoints;
    }

    public void setFrzpoints(double frzpoints) {
        this.frzpoints = frzpoints;
        notifyChange(44);
    }

    @Bindable
    public double getExpPoints() {
        return expPoints;
    }

    public void setExpPoints(double expPoints) {
        this.expPoints = expPoints;
        notifyChange(40);
    }

    /**
     * Creates the registry on demand, then sends the id with this bean as sender. Callbacks run on
     * the caller's thread while the bean's lock is held.
     */
    private synchronized void notifyChange(int propertyId) {
        if (this.propertyChangeRegistry == null) {
            this.propertyChangeRegistry = new PropertyChangeRegistry();
        }
        this.propertyChangeRegistry.notifyChange(this, propertyId);
    }

    @Override
    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // Creating the registry here means a callback can be registered even if the instance was
        // restored without one.
        if (this.propertyChangeRegistry == null) {
            this.propertyChangeRegistry = new PropertyChangeRegistry();
        }
        this.propertyChangeRegistry.add(callback);
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // With no registry there can be no callbacks, so removal is skipped rather than creating
        // an empty registry.
        if ( this.propertyChangeRegistry != null) {
            this.propertyChangeRegistry.remove(callback);
        }
    }

    @Bindable
    public String getCardTypeDesc() {
        return cardTypeDesc;
    }

    public void setCardTypeDesc(String cardTypeDesc) {
        this.cardTypeDesc = cardTypeDesc;
        notifyChange(BR.cardTypeDesc);
    }

    @Bindable
    public double getCardBala() {
        return cardBala;
    }

    public void setCardBala(double cardBala) {
        this.cardBala = cardBala;
        notifyChange(BR.cardBala);
    }

    @Bindable
    public double getPoints() {
        return points;
    }

    public void setPoints(double points) {
        this.points = points;
        notifyChange(BR.points);
    }
}
