/*
 * Holds the full detail of one settled bill (dish lines, payment methods, special charges,
 * sub-bills, discount texts, a member string and table facts) so it can pass between Android
 * components as a Parcelable. writeToParcel writes the fields in a fixed order. The Parcel
 * constructor, reached through CREATOR, and readFromParcel both read them back in exactly that
 * order, so any field added, removed or reordered must change all three together. After
 * unparcelling, each list field refers to an ArrayList created by the reader.
 */
package cn.com.pelribex.cy7.http.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class QuerySettledBillDetailResponse implements Parcelable {

    /**
     * Android finds this static field by name to rebuild instances: createFromParcel hands the
     * parcel to the protected constructor, and newArray sizes typed arrays for the framework.
     */
    public static final Creator<QuerySettledBillDetailResponse> CREATOR = new Creator<QuerySettledBillDetailResponse>() {
        public QuerySettledBillDetailResponse createFromParcel(Parcel source) {
            return new QuerySettledBillDetailResponse(source);
        }

        public QuerySettledBillDetailResponse[] newArray(int size) {
            return new QuerySettledBillDetailResponse[size];
        }
    };


    /**
     * 账单菜品信息表
     */
    private List<SettledDetailItem> itemList;
    /**
     * 结账方式信息表
     */
    private List<SettledPayWay> paywayList;
    /**
     * 账单特殊费用信息表
     */
    private List<SettledTs> tsList;

    /**
     * Public, like openTime, peopleQty and tableQty, so callers can reach it directly or through
     * its getter and setter; both paths use the same field.
     */
    public String pointName;
    /**
     * 开台时间
     */
    public String openTime;
    /**
     * 就餐人数
     */
    public int peopleQty;
    /**
     * 占用台位数
     */
    public int tableQty;
    /**
     * Exposed through getBill and setBill rather than accessors named after the field.
     */
    private List<CheckedDocumentsBill> bills;
    private List<String> discountInfo;

    /**
     * Written and read last, after discountInfo; a new field placed after it must also be added
     * last in all three parcel methods.
     */
    private String xiabuMember;

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes this object;
     * the other list getters behave the same way.
     */
    public List<SettledDetailItem> getItemList() {
        return itemList;
    }

    public void setItemList(List<SettledDetailItem> itemList) {
        this.itemList = itemList;
    }

    public List<SettledPayWay> getPaywayList() {
        return paywayList;
    }

    public void setPaywayList(List<SettledPayWay> paywayList) {
        this.paywayList = paywayList;
    }

    public List<SettledTs> getTsList() {
        return tsList;
    }

    public void setTsList(List<SettledTs> tsList) {
        this.tsList = tsList;
    }

    public List<CheckedDocumentsBill> getBill() {
        return bills;
    }

    public void setBill(List<CheckedDocumentsBill> bill) {
        this.bills = bill;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public int getPeopleQty() {
        return peopleQty;
    }

    public void setPeopleQty(int peopleQty) {
        this.peopleQty = peopleQty;
    }

    public int getTableQty() {
        return tableQty;
    }

    public void setTableQty(int tableQty) {
        this.tableQty = tableQty;
    }

    /**
     * Zero declares that the parcelled contents carry no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public List<String> getDiscountInfo() {
        return discountInfo;
    }

    public void setDiscountInfo(List<String> discountInfo) {
        this.discountInfo = discountInfo;
    }

    public String getXiabuMember() {
        return xiabuMember;
    }

    public void setXiabuMember(String xiabuMember) {
        this.xiabuMember = xiabuMember;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList records each element's type tag, which lets readList rebuild the elements with
        // the class loader passed on the reading side.
        dest.writeList(this.itemList);
        dest.writeList(this.paywayList);
        dest.writeList(this.tsList);
        dest.writeString(this.pointName);
        dest.writeString(this.openTime);
        // The two int counts sit between the strings and the last two lists, and each reader reads
        // them at this same position.
        dest.writeInt(this.peopleQty);
        dest.writeInt(this.tableQty);
        dest.writeList(this.bills);
        dest.writeList(this.discountInfo);
        dest.writeString(this.xiabuMember);
    }

    /**
     * Needed for building an empty instance that is then filled through setters or readFromParcel.
     */
    public QuerySettledBillDetailResponse() {
    }

    protected QuerySettledBillDetailResponse(Parcel in) {
        // The list is created before readList because readList adds into an existing list rather
        // than returning a new one.
        this.itemList = new ArrayList<SettledDetailItem>();
        in.readList(this.itemList, SettledDetailItem.class.getClassLoader());
        this.paywayList = new ArrayList<SettledPayWay>();
        in.readList(this.paywayList, SettledPayWay.class.getClassLoader());
        this.tsList = new ArrayList<SettledTs>();
        in.readList(this.tsList, SettledTs.class.getClassLoader());
        this.pointName = in.readString();
        this.openTime = in.readString();
        this.peopleQty = in.readInt();
        this.tableQty = in.readInt();
        this.bills = new ArrayList<CheckedDocumentsBill>();
        in.readList(this.bills, CheckedDocumentsBill.class.getClassLoader());
        this.discountInfo = new ArrayList<String>();
        in.readList(this.discountInfo, CheckedDocumentsBill.class.getClassLoader());
        this.xiabuMember = in.readString();
    }

    /**
     * Overwrites every field of an existing instance, starting at the parcel's current read
     * position. The caller must therefore position the parcel at the start of this object's data.
     * The read order matches the constructor step for step.
     */
    public void readFromParcel(Parcel source){
        this.itemList = new ArrayList<SettledDetailItem>();
        source.readList(this.itemList, SettledDetailItem.class.getClassLoader());
        this.paywayList = new ArrayList<SettledPayWay>();
        source.readList(this.paywayList, SettledPayWay.class.getClassLoader());
        this.tsList = new ArrayList<SettledTs>();
        source.readList(this.tsList, SettledTs.class.getClassLoader());
        this.pointName=source.readString();
        this.openTime=source.readString();
        this.peopleQty=source.readInt();
        this.tableQty=source.readInt();
        this.bills=new ArrayList<CheckedDocumentsBill>();
        source.readList(this.bills, CheckedDocumentsBill.class.getClassLoader());
        this.discountInfo=new ArrayList<String>();
        source.readList(this.discountInfo, CheckedDocumentsBill.class.getClassLoader());
        this.xiabuMember=source.readString();
    }
}
