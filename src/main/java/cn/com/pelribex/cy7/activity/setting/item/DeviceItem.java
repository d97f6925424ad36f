/*
 * Holds an integer id and a display name, both set in the constructor and only read afterwards
 * through the getters.
 */
package cn.com.pelribex.cy7.activity.setting.item;

public class DeviceItem {
    private int id;
    private String name;

    public DeviceItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
