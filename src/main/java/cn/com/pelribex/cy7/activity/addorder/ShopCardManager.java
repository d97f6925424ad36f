/*
 * Process-wide singleton holding a cart list. sumQty adds up quantities for one item id and size
 * id.
 */
package cn.com.pelribex.cy7.activity.addorder;

import cn.com.pelribex.cy7.bean.ShopCardBean;

import java.util.List;

@Deprecated
public class ShopCardManager {

    private List<ShopCardBean> shopCards;

    /**
     * The holder class initialises on the first getInstance call, which gives lazy creation that
     * is safe across threads under class-loading rules.
     */
    private static class SingletonHolder{
        private static ShopCardManager INSTANCE = new ShopCardManager();
    }

    public static ShopCardManager getInstance(){
        return SingletonHolder.INSTANCE;
    }

    public void setShopCards(List<ShopCardBean> shopCards) {
        this.shopCards = shopCards;
    }

    /**
     * Walks the list passed to setShopCards, so that must be called first. With no matching
     * entries it returns 0.0.
     */
    public Double sumQty(Long id, Long sizeId){
        double sum = 0;

        for (ShopCardBean shopCard : shopCards) {
            if (shopCard.getId() == id && shopCard.getSizeId() == sizeId){
                sum += shopCard.getQty();
            }
        }
        return sum;
    }

}
