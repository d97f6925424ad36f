package cn.com.pelribex.cy7.activity.addorder.readuhf;

import java.util.List;

import cn.com.pelribex.cy7.bean.ShopCardBean;

/** Told when the cart lines of a read-to-order screen are loaded (ReadSanHeAddActivity implements it). */
public interface ShopCardListener {
    void onShopCardsLoaded(List<ShopCardBean> response);
}
