/*
 * Loads and holds the choices for one item in the add-order flow: its sizes, make methods and
 * related items, plus the quantity and unit texts shown beside them. The item comes from a
 * RightItemBean or, when that is null, from a MealItem. initFields copies from whichever is set
 * and must run before loadSizes, which reads the itemId and packageFlag it sets. loadSizes queries
 * the database, picks the starting size and publishes the results through LiveData. The
 * getSelected and check methods then read those LiveData values back as the user makes picks.
 */
package cn.com.pelribex.cy7.activity.addorder;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import cn.com.pelribex.cy7.activity.addorder.cache.ShoppingCart;
import cn.com.pelribex.cy7.activity.addorder.meal.MealItem;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.bean.MultiSizeBean;
import cn.com.pelribex.cy7.bean.RightItemBean;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod;
import cn.com.pelribex.cy7.model.db.tables.DbItemBean;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.NumberFormatUtils;
import cn.com.pelribex.cy7.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class MultiSizeMethodViewModel extends BaseViewModel {

    public MutableLiveData<List<MultiSizeBean>> sizes = new MutableLiveData<>();
    public MutableLiveData<List<MakeMethod>> methods = new MutableLiveData<>();
    /**
     * Receives rowIndex when loadSizes finishes.
     */
    public MutableLiveData<Integer> selectedIndex = new MutableLiveData<>();

    /**
     * Index into sizes of the size picked in loadSizes; it decides which price priceText shows.
     */
    public MutableLiveData<Integer> selectedSize = new MutableLiveData<>();

    public ObservableField<String> priceText = new ObservableField<>();
    public ObservableField<String> itemNameText = new ObservableField<>();
    public MutableLiveData<List<RightItemBean>> relatedItems = new MutableLiveData<>();

    public String qtyText;
    public String auxQtyText;
    /**
     * Always false in quick model, whatever the source item says.
     */
    public boolean supportsAuxUnit;
    public boolean easyModifyEnabled;
    public String unitName;
    public String auxUnitName;
    private Long itemId;
    private DbItemBean item;
    /**
     * 1 for any meal item; for a right item, its getIsPackage value. Chooses the method query in
     * loadSizes.
     */
    private int packageFlag;
    /**
     * 是否有不限吃属性
     */
    public boolean moreEatAvailable;
    /**
     * 是否允许使用不限吃
     */
    private boolean moreEatAllowed;

    /**
     * One source is expected: rightItem when non-null, else mealItem, which must then be non-null
     * because initFields dereferences it.
     */
    private MealItem mealItem;
    private RightItemBean rightItem;
    private int rowIndex;

    /**
     * Only stores its inputs; nothing is read or loaded until initFields and loadSizes are called.
     */
    public MultiSizeMethodViewModel(@NonNull Application application, RightItemBean rightItem, MealItem mealItem,
                                    int rowIndex, int spellFlag, boolean moreEatAllowed) {
        super(application);
        this.rightItem = rightItem;
        this.mealItem = mealItem;
        this.rowIndex = rowIndex;
        this.moreEatAllowed = moreEatAllowed;
    }

    public void initFields() {
        if (rightItem != null) {
            // The quantity text falls back from the item's qty, to its min add qty, to "1". For
            // example, qty 0 with min add qty 0.5 gives 0.5 formatted by formatTwoDecimalsTrimmed.
            if (rightItem.getQty() != 0) {
                qtyText = NumberFormatUtils.formatTwoDecimalsTrimmed(rightItem.getQty());
            } else {
                if (rightItem.getQty() == 0 && rightItem.getMinAddQty() != 0) {
                    qtyText = NumberFormatUtils.formatTwoDecimalsTrimmed(rightItem.getMinAddQty());
                } else {
                    qtyText = "1";
                }
            }

            // The stored aux quantity is used only when qty and aux qty are both non-zero, the
            // item supports the aux unit, and quick model is off. Otherwise the text is "1" if the
            // aux unit applies, else "0".
            if ((rightItem.getQty() != 0 && rightItem.getAuxiliaryUnitQty() != 0 && rightItem.isSupportAuxiliaryUnit() && !AppPrefs.isQuickModel())) {
                auxQtyText = NumberFormatUtils.formatTwoDecimalsTrimmed(rightItem.getAuxiliaryUnitQty());
            } else {
                if (rightItem.isSupportAuxiliaryUnit() && !AppPrefs.isQuickModel()) {
                    auxQtyText = "1";
                } else {
                    auxQtyText = "0";
                }
            }
        } else {
            if (mealItem.getSelectedQty() == 0) {
                qtyText = "1";
            } else {
                qtyText = NumberFormatUtils.formatTwoDecimalsTrimmed(mealItem.getSelectedQty());
            }

            // For meal items the aux text comes from getSpecialPrice under the same non-zero and
            // quick-model rules, with getAuxUnitId != 0 standing for aux support.
            if (mealItem.getSelectedQty() != 0 && mealItem.getSpecialPrice() != 0 && mealItem.getAuxUnitId() != 0 && !AppPrefs.isQuickModel()) {
                auxQtyText = NumberFormatUtils.formatTwoDecimalsTrimmed(mealItem.getSpecialPrice());
            } else {
                if (mealItem.getAuxUnitId() != 0 && !AppPrefs.isQuickModel()) {
                    auxQtyText = "1";
                } else {
                    auxQtyText = "0";
                }
            }
        }

        if (rightItem != null) {
            if (AppPrefs.isQuickModel()) {
                supportsAuxUnit = false;
            } else {
                supportsAuxUnit = rightItem.isSupportAuxiliaryUnit();
            }
            if (AppPrefs.isXjdModel()) {
                easyModifyEnabled = false;
            } else {
                easyModifyEnabled = rightItem.isEnableEasyDiskModifyQty();
            }

            // moreEatAvailable is set only in this branch; for meal items it keeps its default
            // false.
            moreEatAvailable = hasMoreEat(rightItem.getId());
            itemId = rightItem.getId();
            packageFlag = (rightItem.getIsPackage());
            unitName = (rightItem.getUnitName());
            auxUnitName = (rightItem.getAuxiliaryUnitName());
        } else {
            if (AppPrefs.isQuickModel()) {
                supportsAuxUnit = false;
            } else {
                supportsAuxUnit = (mealItem.getAuxUnitId() != 0);
            }

            if (AppPrefs.isXjdModel()) {
                easyModifyEnabled = false;
            } else {
                easyModifyEnabled = mealItem.isHidden();
            }

            itemId = mealItem.getItemId();
            // Meal items are always treated as packages, and their unit names come from getCode
            // and getUnit.
            packageFlag = 1;
            unitName = mealItem.getCode();
            auxUnitName = mealItem.getUnit();
        }
    }

    public void loadSizes(int orderType, Long seatId) {
        // The seat's point group, together with the order type, narrows which sizes the query
        // returns.
        Long pointGroupId = getDatabase().seatDao().getPointGroupIdById(seatId);
        List<MultiSizeBean> sizeBeans = getDatabase().itemSizeDao().getSizeInfoById(itemId, orderType
                , pointGroupId);
        item = getDatabase().itemDao().getItemById(itemId);
        if (item != null) {
            itemNameText.set(item.getName());
            priceText.set("￥" + NumberFormatUtils.formatTwoDecimalsTrimmed(item.getStdPrice()) + "/" + item.getUnitName());
            // Each size inherits the item's min and max add quantity and aux unit, which later
            // checks read back. The loop doesn't stop at a match, so the last size with isDefault
            // 1 and selloutFlg 0 wins. For example, flags (1,1), (1,0), (1,0) select index 2.
            for (int i = 0; i < sizeBeans.size(); i++) {
                MultiSizeBean multiSizeBean = sizeBeans.get(i);
                multiSizeBean.setMinAddQty(item.getMinAddQty());
                multiSizeBean.setMaxAddQty(item.getMaxAddQty());
                multiSizeBean.setAuxiliaryUnitId(item.getAuxiliaryUnitId());
                multiSizeBean.setAuxiliaryUnitName(item.getAuxiliaryUnitName());
                if (multiSizeBean.getIsDefault() == 1 && multiSizeBean.getSelloutFlg() == 0) {
                    // LiveData allows setValue only on the main thread, unlike the postValue calls
                    // below. The value is readable straight away at the checks that follow.
                    selectedSize.setValue(i);
                }
            }
            if (selectedSize.getValue() == null && sizeBeans.size() > 0) {
                selectedSize.setValue(findDefaultIndex(sizeBeans));
            }
            // Replaces the item-level price with the chosen size's price, keeping the item's unit
            // name.
            if (sizeBeans != null && sizeBeans.size() > 0) {
                MultiSizeBean multiSizeBean = sizeBeans.get(selectedSize.getValue().intValue());
                priceText.set("￥" + NumberFormatUtils.formatTwoDecimalsTrimmed(multiSizeBean.getStdPrice()) + "/" + item.getUnitName());
            }
        } else {
            // Without a database row, only a right item can supply the name and price; for a meal
            // item both texts stay as they were.
            if (rightItem != null) {
                itemNameText.set(rightItem.getName());
                priceText.set("￥" + NumberFormatUtils.formatTwoDecimalsTrimmed(rightItem.getStdPrice()) + "/" + rightItem.getUnitName());
            }
        }
        sizes.postValue(sizeBeans);

        List<MakeMethod> makeMethods;
        // A package (packageFlag 1) on a server version below "1.2.0", compared part by part, loads
        // methods without fees.
        if (packageFlag == 1 && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.0") < 0) {
            makeMethods = getDatabase().itemMethodDao().getMethodByItemIdWithoutFee(
                    itemId);
        } else {
            makeMethods = getDatabase().itemMethodDao().getMethodByItemId(
                    itemId);
        }
        // An empty result posts nothing, so methods keeps any earlier value, possibly null.
        if (makeMethods.size() > 0) {
            methods.postValue(makeMethods);
        }
        selectedIndex.postValue(rowIndex);
        if (rightItem != null) {
            // Related items are loaded only for a right item; for meal items relatedItems is never
            // set here.
            List<RightItemBean> list = getDatabase().itemDao().getItemsByItemId(rightItem.getId());
            relatedItems.postValue(list);
        }
    }

    public ArrayList<MakeMethod> getSelectedMethods() {
        ArrayList<MakeMethod> arrayList = new ArrayList<>();
        List<MakeMethod> value = methods.getValue();
        if (value != null && value.size() > 0) {
            for (MakeMethod makeMethod : value) {
                if (makeMethod.isSelected()) {
                    // Mutates the MakeMethod objects held in methods: every selected one is reset
                    // to quantity 1.
                    makeMethod.setQty(1D);
                    arrayList.add(makeMethod);
                }
            }
        }
        return arrayList;
    }

    public ArrayList<RightItemBean> getSelectedItems() {
        ArrayList<RightItemBean> arrayList = new ArrayList<>();
        List<RightItemBean> value = relatedItems.getValue();
        if (value != null && value.size() > 0) {
            for (RightItemBean rightItemBean : value) {
                if (rightItemBean.isSelected()) {
                    // Aux-unit items have their aux quantity reset to 1 on the same objects held
                    // by relatedItems.
                    if (rightItemBean.isSupportAuxiliaryUnit()) {
                        rightItemBean.setAuxiliaryUnitQty((double) 1);
                    }
                    arrayList.add(rightItemBean);
                }
            }
        }
        return arrayList;
    }

    public DbItemBean getItem() {
        return item;
    }

    /**
     * 限量检查
     */
    public boolean checkQtyLimit(int position) {
        // Without a loaded item nothing is checked and the pick is allowed.
        if (null == item) {
            return true;
        }
        Double minAddQty = item.getMinAddQty();
        Double maxAddQty = item.getMaxAddQty();

        double qtyLimit; // 菜品限量数量
        double qty; // 当前数量
        int limitFlg;
        ShoppingCart instance = ShoppingCart.Companion.getInstance();
        // A position of -1 checks the whole item against its cart total; any other value indexes
        // sizes and checks that size's cart quantity against its own limit.
        if (position == -1) { // 无规格
            if (item.getSelloutFlg() == 1) {
                showMessage("该菜品已经沽清");
                return false;
            }

            qty = instance.getTotalQty(itemId);
            qtyLimit = item.getLimitQuantity();
            limitFlg = item.getLimitFlg();

        } else { // 规格
            MultiSizeBean multiSizeBean = sizes.getValue().get(position);
            if (multiSizeBean.getSelloutFlg() == 1) {
                showMessage("该规格已经沽清");
                return false;
            }

            qty = instance.getQtyBySize(itemId, multiSizeBean.getId());
            qtyLimit = multiSizeBean.getLimitQty();
            limitFlg = multiSizeBean.getLimitFlg();
        }
        // 限量数对比值
        double real = instance.getRealLimit(qtyLimit, maxAddQty, limitFlg);
        // getRealLimit combines the limit, max add qty and limit flag, and a min add qty of 0
        // skips the comparison. For example, with a real limit of 3, a cart quantity of 2 passes,
        // while 3 is refused with a message showing 3.
        if (minAddQty == 0 || qty < real) {
            return true;
        } else {
            messageLiveData.postValue("该菜品最多点" + NumberFormatUtils.formatTwoDecimalsTrimmed(real) + "份");
            return false;
        }
    }

    public boolean checkMethodConflict(int position) {
        List<MakeMethod> value = methods.getValue();
        MakeMethod makeMethod = value.get(position);

        // Only limited methods are compared. A selected limited method whose isRelaCount differs
        // from the tapped one's is a conflict. The tapped method always matches itself, so its own
        // selection never conflicts.
        if (makeMethod.useLimit()) {
            for (MakeMethod method : value) {
                if (method.isSelected() && method.useLimit() && method.isRelaCount() != makeMethod.isRelaCount()) {
                    messageLiveData.postValue("不能同时添加按数量加价和固定加价的制作方法");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * True only when the database has at least one more-eat record for the item, more-eat mode is
     * on, and the constructor allowed it.
     */
    public Boolean hasMoreEat(Long itemId) {
        return getDatabase().itemDao().getMoreEatCount(itemId) > 0
                && AppPrefs.isMoreEatMode()
                && moreEatAllowed
                ? true : false;
    }

    /**
     * Returns the first size with isDefault 0 and selloutFlg 0, or 0 when none matches, so a list
     * where every size is sold out still starts at index 0.
     */
    private int findDefaultIndex(List<MultiSizeBean> list) {
        for (int i = 0; i < list.size(); i++) {
            MultiSizeBean multiSizeBean = list.get(i);
            if (multiSizeBean.getIsDefault() == 0 && multiSizeBean.getSelloutFlg() == 0) {
                return i;
            }
        }
        return 0;
    }
}
