/*
 * Top-level CRM lookup result that groups member info, card info, a coupon list and recent
 * payments, each exposed as a bindable property. Replacing any part through its setter notifies
 * registered binding callbacks. The ticket setter also notifies the derived ticket count, so a
 * bound count label refreshes together with the list.
 */
package cn.com.pelribex.cy7.http.bean.response.mingchen;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;

import cn.com.pelribex.cy7.BR;

import java.util.ArrayList;
import java.util.List;

public class MingChenCrmResponse implements Observable {
    private CrmMemberInfoBean crmMemberInfo;
    private CrmCardInfoBean crmCardInfo;
    /**
     * Declared as ArrayList, so callers must supply that concrete type. Setters keep the reference
     * passed in, so adding or removing items later raises no notification.
     */
    private ArrayList<CrmTicketListBean> crmTicketList;
    private List<LastPayListBean> lastPayList;

    @Bindable
    public CrmMemberInfoBean getCrmMemberInfo() {
        return crmMemberInfo;
    }

    public void setCrmMemberInfo(CrmMemberInfoBean crmMemberInfo) {
        this.crmMemberInfo = crmMemberInfo;
        notifyChange(BR.crmMemberInfo);
    }

    @Bindable
    public CrmCardInfoBean getCrmCardInfo() {
        return crmCardInfo;
    }

    public void setCrmCardInfo(CrmCardInfoBean crmCardInfo) {
        this.crmCardInfo = crmCardInfo;
        notifyChange(BR.crmCardInfo);
    }

    @Bindable
    public ArrayList<CrmTicketListBean> getCrmTicketList() {
        return crmTicketList;
    }

    public void setCrmTicketList(ArrayList<CrmTicketListBean> crmTicketList) {
        this.crmTicketList = crmTicketList;
        notifyChange(26);
        // the ticket size depends on the list as well
        notifyChange(BR.ticketSize);
    }

    @Bindable
    public String getTicketSize(){
        // Returns the count as text ready for display. A null or empty list gives "0", and a list
        // of three tickets gives "3".
        return getCrmTicketList() == null ? "0" : getCrmTicketList().size() + "";
    }

    @Bindable
    public List<LastPayListBean> getLastPayList() {
        return lastPayList;
    }

    public void setLastPayList(List<LastPayListBean> lastPayList) {
        // Only replacing the whole list notifies. Edits to the payments inside it go through each
        // entry's own setters.
        this.lastPayList = lastPayList;
        notifyChange(57);
    }

    /**
     * Transient and created lazily in the synchronized methods below, following the same pattern
     * as the card and payment beans.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();
    private synchronized void notifyChange(int propertyId){
        if ( this.propertyChangeRegistry == null ){
            this.propertyChangeRegistry =  new PropertyChangeRegistry();
        }
        this.propertyChangeRegistry.notifyChange(this,propertyId);
    }

    @Override
    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if ( this.propertyChangeRegistry == null ){
            this.propertyChangeRegistry =  new PropertyChangeRegistry();
        }
        this.propertyChangeRegistry.add(callback);
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if ( this.propertyChangeRegistry != null ){
            this.propertyChangeRegistry.remove(callback);
        }
    }
}
