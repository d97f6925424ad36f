package cn.com.pelribex.cy7.http.bean.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * Kitchen state of an ordered item; a package carries its contents in pkgs. itemType is the list
 * row type the app gives it (1 item, 3 package head, 2 package content).
 */
public class ServeStateDetail implements MultiItemEntity {
    private String itemName;
    private double qty;
    private double lastQty;
    private int kitchenFlg;
    private List<ServeStateDetail> pkgs;
    private int itemType;

    public String getItemName() {
        return itemName;
    }

    public double getQty() {
        return qty;
    }

    public double getLastQty() {
        return lastQty;
    }

    public void setLastQty(double lastQty) {
        this.lastQty = lastQty;
    }

    public int getKitchenFlg() {
        return kitchenFlg;
    }

    public List<ServeStateDetail> getPkgs() {
        return pkgs;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
