/*
 * Holds the selection state for one meal package and enforces its limits: a per-item limit
 * (limitQty) and a per-class cap (lastQty). Items are kept both in a flat list published through
 * liveItems and grouped by package class id. Every quantity change goes through tryAddItem with
 * applyMethods, or through updateQty, and then recalcTotal, whose result reaches data binding
 * through the Observable callbacks. In every count, an item with isChecked set and a positive
 * quantity counts as one unit unless AppPrefs.isPkgWeighLimit() is on. checkChoices validates each
 * class against its minimum and maximum, and buildShopCard turns the selected items into details
 * of the incoming card.
 */
package cn.com.pelribex.cy7.activity.addorder.meal;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.text.TextUtils;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod;
import cn.com.pelribex.cy7.model.db.tables.DbPkgClazz;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.BigDecimalUtils;
import cn.com.pelribex.cy7.utils.NumberFormatUtils;
import cn.com.pelribex.cy7.utils.StringUtils2;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Deprecated
public class AddMealViewModel extends BaseViewModel implements Observable {

    /**
     * The card that buildShopCard returns after replacing its details.
     */
    private ShopCardBean shopCard;

    private List<DbPkgClazz> pkgClasses;

    /**
     * Keyed by the item's getMealId() in updateQty and removeItem, and by getPkgClassId() in
     * checkChoices. The lists hold the same MealItem objects as items, so removeItem must remove
     * from both.
     */
    public HashMap<Long, List<MealItem>> itemsByPkgClassId;

    /**
     * Written only through setTotal, which also notifies the bound fields.
     */
    private double total;

    private List<MultiItemEntity> items;
    public MutableLiveData<List<MultiItemEntity>> liveItems;

    protected AddMealViewModel() {
        super(null);
    }

    /**
     * Rebuilds the total from scratch on each call. The add price is multiplied by quantity when
     * addType is 1 and added once otherwise: addPrice 3 with qty 2 gives 6 or 3. Each method adds
     * its raise price once, whatever the quantity. A type-2 fee adds the item's weight times the
     * percentage instead, so weight 20 at 10 percent adds 2.
     */
    void recalcTotal() {
        double total = 0;
        for (Long pkgClassId : itemsByPkgClassId.keySet()) {
            for (MealItem item : itemsByPkgClassId.get(pkgClassId)) {
                if (item.getAddPrice() != 0 && item.getSelectedQty() != 0) {
                    if (1 == item.getAddType()) {
                        total = BigDecimalUtils.add(total, BigDecimalUtils.multiply(item.getAddPrice(), item.getSelectedQty()));
                    } else {
                        total = BigDecimalUtils.add(total, item.getAddPrice());
                    }
                }
                ArrayList<MakeMethod> methods = item.getMakeMethods();
                if (null != methods) {
                    for (MakeMethod method : methods) {
                        // Percentage fees only apply outside quick mode when the server version is
                        // at least 1.3.6; the version parts are compared as numbers.
                        if (method.getFeeType() == 2 && !AppPrefs.isQuickModel() && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.6") >= 0) {// 计价方式 2=按加价百分比计算
                            total=BigDecimalUtils.add(total,BigDecimalUtils.multiply(item.getWeight(),method.getFeePercentage()*0.01));
                        } else {
                            if (method.getRaisePrice()!= 0) {
                                total = BigDecimalUtils.add(total, method.getRaisePrice());
                            }
                        }
                    }
                }
            }
        }
        setTotal(total);
    }

    /**
     * Created lazily by the first notification or callback registration.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry;

    /**
     * Synchronized together with add and remove so the registry is created only once.
     */
    private synchronized void notifyPropertyChanged(int fieldId) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.notifyChange(this, fieldId);
    }

    @Override
    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.add(callback);
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // Removing before any callback was added does nothing.
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(callback);
        }
    }

    public void setTotal(double total) {
        this.total = total;
        // data binding field ids
        notifyPropertyChanged(1);
        notifyPropertyChanged(124);
    }

    /**
     * Checks classes in pkgClasses order and stops at the first failure. A selected item with
     * status 1 fails at once, with its name joined to any subName by "_". Otherwise the class
     * count must lie between choiceMinQty and choiceQty: with bounds 1 and 2, one item at qty 1
     * plus a checked weighed item at 0.5 counts 2 and passes. An empty pkgClasses returns true.
     */
    public boolean checkChoices() {
        for (DbPkgClazz clazz : pkgClasses) {
            double selectedQty = 0;
            for (MealItem item : itemsByPkgClassId.get(clazz.getPkgClassId())) {
                if (item.getStatus() == 1 && item.getSelectedQty() > 0) {
                    String name = item.getName();
                    String subName = item.getSubName();
                    if(!TextUtils.isEmpty(subName)){
                        name=name+"_"+subName;
                    }
                    messageLiveData.postValue(name + "已经沽清");
                    return false;
                }
                if (item.getSelectedQty() > 0 && item.isChecked() && !AppPrefs.isPkgWeighLimit()) {
                    selectedQty = selectedQty + 1;
                } else {
                    selectedQty = selectedQty + item.getSelectedQty();
                }
            }
            if (selectedQty > clazz.getChoiceQty() || selectedQty < clazz.getChoiceMinQty()) {
                messageLiveData.postValue(clazz.getPkgClassName() + getString(R.string.choices_num_is_wrong));
                return false;
            }
        }
        return true;
    }

    public ShopCardBean buildShopCard() {
        ArrayList<ShopCardBean> list = new ArrayList<>();
        for (MultiItemEntity entity : items) {
            // The flat list can hold entities that are not MealItem; only MealItems with a
            // positive quantity become details, in list order.
            if (entity instanceof MealItem && ((MealItem) entity).getSelectedQty() > 0) {
                list.add(toShopCard((MealItem) entity));
            }
        }
        shopCard.setDetails(list);
        return shopCard;
    }

    /**
     * Copies the item's fields onto a new card with type 2. Methods are set only when the list is
     * non-empty. The auxiliary unit fields are set only when specialPrice is non-zero, and that
     * value becomes the auxiliary unit quantity.
     */
    public ShopCardBean toShopCard(MealItem mealItem) {
        ShopCardBean shopCardBean = new ShopCardBean();
        shopCardBean.setQty(mealItem.getSelectedQty());
        shopCardBean.setPrice(mealItem.getWeight());
        shopCardBean.setIsRaiseByQty(mealItem.getAddType());
        shopCardBean.setRaisePrice(mealItem.getAddPrice());
        shopCardBean.setId(mealItem.getItemId());
        shopCardBean.setPkgClassId(mealItem.getMealId());
        shopCardBean.setName(mealItem.getName());
        shopCardBean.setUnitName(mealItem.getCode());
        shopCardBean.setType(2);
        shopCardBean.setSizeId(mealItem.getCategoryId());
        shopCardBean.setSizeName(mealItem.getSubName());
        shopCardBean.setCostPrice(mealItem.getBasePrice());
        shopCardBean.setConfirmWeigh(mealItem.isChecked());
        shopCardBean.setApportionFlg(mealItem.isAvailable());
        shopCardBean.setUnitId(mealItem.getGroupItemId());
        if (mealItem.getMakeMethods() != null && mealItem.getMakeMethods().size() > 0) {
            shopCardBean.setMethods(mealItem.getMakeMethods());
        }
        if (mealItem.getSpecialPrice() != 0) {
            shopCardBean.setAuxiliaryUnitId(mealItem.getAuxUnitId());
            shopCardBean.setAuxiliaryUnitName(mealItem.getUnit());
            shopCardBean.setAuxiliaryUnitQty(mealItem.getSpecialPrice());
        }
        shopCardBean.setServeWayId(mealItem.getServeWayId());
        shopCardBean.setServeWayName(mealItem.getServeWayName());
        return shopCardBean;
    }

    public void setQty(MealItem item, Double qty) {
        // Entered quantities are checked against the limits, while decreaseQty skips them.
        updateQty(item, qty, false);
    }

    public void decreaseQty(MealItem item) {
        updateQty(item, item.getSelectedQty() - 1, true);
    }

    public void updateQty(MealItem item, Double qty, Boolean ignoreQtyLimit) {
        if (item.getPosition() == 1) {//判断是否必做
            // Nothing changes here; only the message code is posted.
            if (qty <= 0 && item.expanded) {
                codeLiveData.postValue(R.string.item_is_must);
                return;
            }
        }
        if (!ignoreQtyLimit) {
            Long categoryId = item.getMealId();
            List<MealItem> items = itemsByPkgClassId.get(categoryId);
            // itemTotal sums this item and its size across the class; classTotal sums the class, where
            // confirmed weighed items count as one each.
            double itemTotal = 0;
            double classTotal = 0;
            for (MealItem classItem : items) {
                if (classItem.getItemId().equals(item.getItemId()) && classItem.getCategoryId().equals(item.getCategoryId())) {
                    itemTotal = BigDecimalUtils.add(itemTotal, classItem.getSelectedQty());
                }
                if (classItem.getSelectedQty() > 0 && classItem.isChecked() && !AppPrefs.isPkgWeighLimit()) {
                    classTotal = classTotal + 1;
                } else {
                    classTotal = classTotal + classItem.getSelectedQty();
                }
            }
            // A checked weighed item is refused only when it is at zero and one more unit would
            // pass the class cap; any quantity is accepted once it is selected.
            if (item.isChecked() && !AppPrefs.isPkgWeighLimit()) {
                if (item.getSelectedQty() == 0 && classTotal + 1 > item.getLastQty()) {
                    messageLiveData.postValue(getFormattedString(R.string.group_max_add, NumberFormatUtils.formatTwoDecimalsTrimmed(item.getLastQty())));
                    return;
                }
            } else {
                // itemTotal already includes this row, so its current quantity is taken off. With
                // limit 3 and two matching rows at 1 each, setting this row to 2 gives 2+2-1=3 and
                // passes, while 3 gives 4 and is refused.
                if (item.getLimitQty() != 0 && qty + itemTotal - item.getSelectedQty() > item.getLimitQty()) {
                    messageLiveData.postValue(getFormattedString(R.string.item_max_add, NumberFormatUtils.formatTwoDecimalsTrimmed(item.getLimitQty())));
                    return;
                }
                // Same substitution for the class: the current quantity is swapped for the new one
                // and compared with lastQty.
                if (classTotal - item.getSelectedQty() + qty > item.getLastQty()) {
                    messageLiveData.postValue(getFormattedString(R.string.group_max_add, NumberFormatUtils.formatTwoDecimalsTrimmed(item.getLastQty())));
                    return;
                }
            }
        }

        // Negative input becomes zero. At zero the methods are cleared, and a row that is not
        // expanded leaves both lists, so it no longer counts toward the total.
        if (qty < 0) {
            qty = 0D;
        }
        if (qty == 0) {
            item.setMakeMethods((ArrayList<MakeMethod>) null);
        }
        if (qty <= 0 && !item.expanded) {
            removeItem(item);
        }
        item.setSelectedQty(qty);

        recalcTotal();
    }

    private void removeItem(MealItem item) {
        items.remove(item);
        List<MealItem> list = itemsByPkgClassId.get(item.getMealId());
        list.remove(item);
        // Posts the same list instance so the observer resets the adapter.
        liveItems.postValue(items);
    }

    /**
     * Returns whether an add may go ahead and stores its step as the unit count. An already
     * selected checked weighed item steps by 1 without limit checks. Otherwise the step is min(1,
     * lastQty - classTotal, limitQty - itemTotal): with lastQty 3 and classTotal 2.5, the step is
     * 0.5.
     */
    public Boolean tryAddItem(MealItem item) {
        if (item.getSelectedQty() != 0 && item.isChecked() && !AppPrefs.isPkgWeighLimit()) {
            item.setUnitCount(1D);
            return true;
        } else {
            Long categoryId = item.getMealId();
            List<MealItem> items = itemsByPkgClassId.get(categoryId);
            double itemTotal = 0;
            double classTotal = 0;
            for (MealItem classItem : items) {
                if (classItem.getItemId().equals(item.getItemId()) && classItem.getCategoryId().equals(item.getCategoryId())) {
                    if (classItem.getSelectedQty() > 0 && classItem.isChecked() && !AppPrefs.isPkgWeighLimit()) {
                        itemTotal = BigDecimalUtils.add(itemTotal, 1D);
                    } else {
                        itemTotal = BigDecimalUtils.add(itemTotal, classItem.getSelectedQty());
                    }
                }
                if (classItem.getSelectedQty() > 0 && classItem.isChecked() && !AppPrefs.isPkgWeighLimit()) {
                    classTotal = classTotal + 1;
                } else {
                    classTotal = classTotal + classItem.getSelectedQty();
                }
            }
            // A full item or a full class refuses the add and posts the matching limit message.
            if (item.getLimitQty() != 0 && itemTotal >= item.getLimitQty()) {
                messageLiveData.postValue(getFormattedString(R.string.item_max_add, NumberFormatUtils.formatTwoDecimalsTrimmed(item.getLimitQty())));
                return false;
            } else if (classTotal >= item.getLastQty()) {
                messageLiveData.postValue(getFormattedString(R.string.group_max_add, NumberFormatUtils.formatTwoDecimalsTrimmed(item.getLastQty())));
                return false;
            } else {
                double singleQty = 1D;
                double doubleQty = BigDecimalUtils.subtract(item.getLastQty(), classTotal);
                singleQty = Math.min(singleQty, doubleQty);
                if (item.getLimitQty() != 0) {
                    doubleQty = BigDecimalUtils.subtract(item.getLimitQty(), itemTotal);
                    singleQty = Math.min(singleQty, doubleQty);
                }
                item.setUnitCount(singleQty);
                return true;
            }
        }
    }

    public void applyMethods(MealItem selectedItem, ArrayList<MakeMethod> methods) {
        if (null != methods && methods.size() > 0) {
            selectedItem.setMakeMethods(methods);
        }
        // Adds the unit count without rechecking the limits, relying on tryAddItem to have capped
        // it. Methods given as null or empty keep the current ones.
        selectedItem.setSelectedQty(selectedItem.getSelectedQty() + selectedItem.getUnitCount());
        recalcTotal();
    }

    public List<MakeMethod> getMethodsByItemId(Long itemId) {
        // Servers before 1.2.0 use the method query without fees; the version parts are compared
        // as numbers.
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.0") >= 0) {
            return getDatabase().itemMethodDao().getMethodByItemId(itemId);
        } else {
            return getDatabase().itemMethodDao().getMethodByItemIdWithoutFee(itemId);
        }
    }

}
