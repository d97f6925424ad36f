/*
 * One item line sent in a serving request, built either empty and filled by setters or through the
 * four-value constructor.
 */
package cn.com.pelribex.cy7.http.bean.request;

/**
 * One item line of a serving request.
 */
public class ServingItemRequest {
    private Long scId;
    private Long itemId;
    private Long itemSizeId;
    private Double qty;
    /**
     * Boxed like the other fields, so it stays null until setTimes is called.
     */
    private Integer times;

    public ServingItemRequest() {
    }

    /**
     * Leaves times null; call setTimes afterwards when the line needs it.
     */
    public ServingItemRequest(Long scId, Long itemId, Long itemSizeId, Double qty) {
        this.scId = scId;
        this.itemId = itemId;
        this.itemSizeId = itemSizeId;
        this.qty = qty;
    }

    public void setScId(Long scId) {
        this.scId = scId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public void setItemSizeId(Long itemSizeId) {
        this.itemSizeId = itemSizeId;
    }

    public void setQty(Double qty) {
        this.qty = qty;
    }

    public void setTimes(Integer times) {
        this.times = times;
    }
}
