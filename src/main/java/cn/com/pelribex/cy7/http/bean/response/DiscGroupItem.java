package cn.com.pelribex.cy7.http.bean.response;

/**
 * A group of discount plans (an activity); its plans carry its id as planGroupId.
 */
public class DiscGroupItem {
    private long id;
    private String name;
    private int sortOrder;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    // settle (XbMorePreferentialViewModelKt): the member-coupon group row is named by the page
    public void setName(String name) {
        this.name = name;
    }
}
