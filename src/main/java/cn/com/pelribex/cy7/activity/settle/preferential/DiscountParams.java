/*
 * Holds a discount's name, id, flag and value, set once in the constructor; only the id and value
 * can be read back.
 */
package cn.com.pelribex.cy7.activity.settle.preferential;

public class DiscountParams {
    private String name;
    private Long id;
    private boolean flag;
    private Double value;

    public DiscountParams(String name, Long id, boolean flag, Double value) {
        this.name = name;
        this.id = id;
        this.flag = flag;
        this.value = value;
    }

    public Long getId() {
        return id;
    }

    public Double getValue() {
        return value;
    }
}
