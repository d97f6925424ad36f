package cn.com.pelribex.cy7.activity.addorder;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.cache.ShoppingCart;
import cn.com.pelribex.cy7.base.BaseViewModelKt;
import cn.com.pelribex.cy7.bean.AddOrderParameter;
import cn.com.pelribex.cy7.bean.MultiReturnParameter;
import cn.com.pelribex.cy7.bean.MultiSizeBean;
import cn.com.pelribex.cy7.bean.RightItemBean;
import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.http.ToastLoadingObserver;
import cn.com.pelribex.cy7.http.bean.ActionBean;
import cn.com.pelribex.cy7.http.bean.FullGiftBean;
import cn.com.pelribex.cy7.http.bean.LockOrUnlockStockRequest;
import cn.com.pelribex.cy7.http.bean.LockOrUnlockStockResponse;
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam;
import cn.com.pelribex.cy7.http.bean.request.QueryOpenLoadItem;
import cn.com.pelribex.cy7.http.bean.request.Remark;
import cn.com.pelribex.cy7.http.bean.response.db.DbBmPromoteDetail;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderAllResponse;
import cn.com.pelribex.cy7.http.DataExtractor;
import cn.com.pelribex.cy7.http.transform.RxTransformers;
import cn.com.pelribex.cy7.model.db.tables.DbSolidMem;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.cy7.utils.BigDecimalUtils;
import cn.com.pelribex.cy7.utils.ConfigKeys;
import cn.com.pelribex.cy7.utils.NumberFormatUtils;
import cn.com.pelribex.devices.print.bean.BasePrintItem;

import com.google.gson.Gson;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import java.util.ArrayList;
import java.util.List;

public class AddOrderViewModel extends BaseViewModelKt implements Observable, AddOrderListener {
  public AddOrderParameter orderParameter;
    public ShoppingCart cartManager;
    List<ItemClazz> addedItems;
    private int personCount;

    public MutableLiveData<Long> pointIdLive = new MutableLiveData<>();
    public MutableLiveData<QueryOrderAllResponse> orderAllLive = new MutableLiveData<>();
    private boolean loadingFlag = false;
    public MutableLiveData<List<ItemClazz>> categoryLive = new MutableLiveData<>();
    public MutableLiveData<List<RightItemBean>> rightItemsLive = new MutableLiveData<>();
    public MutableLiveData<List<RightItemBean>> rightItemsLive2 = new MutableLiveData<>();

    public MutableLiveData<List<ShopCardBean>> shopCardsLive = new MutableLiveData<>();
    public ObservableField<String> countText = new ObservableField<>();
    public ObservableField<String> displayText = new ObservableField<>();
    public ObservableInt emptyVisibility = new ObservableInt();
    public ObservableField<String> orderInfo = new ObservableField<>();
    public ObservableField<String> pointNameField = new ObservableField<>();
    public ObservableField<String> amountText = new ObservableField<>();
    public ObservableField<String> makePriceText = new ObservableField<>();
    public ObservableInt countField = new ObservableInt();
    public ArrayList<ShopCardBean> shopCards = new ArrayList<>();
    public MutableLiveData<Long> deletedIdLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> clearLive = new MutableLiveData<>();
    ArrayList<Remark> remarks = new ArrayList<>();
    MutableLiveData<List<BasePrintItem>> printItems = new MutableLiveData<>();
    private int itemStatusFlag = 0;
    private Double costTotal = 0.0;
    public ObservableField<String> costText = new ObservableField<>();
    private Double itemsTotal = 0.0;
    private Double itemOrigMoney = 0.0;
    public ObservableField<String> perPersonField = new ObservableField<>();

    private Double buffetPrice = 0.0;
    public ObservableField<String> costField = new ObservableField<>();
    public ObservableField<String> perCapitaText = new ObservableField<>();
    public MutableLiveData<Integer> compareState = new MutableLiveData<>();
    public MutableLiveData<String> messageLive = new MutableLiveData<>();
    public MutableLiveData<String> errorLive = new MutableLiveData<>();
    public ObservableField<String> serviceFeeLabel = new ObservableField<>("服务费：" + 0);
    public ObservableField<String> perCapitaText2 = new ObservableField<>("人均：" + 0);
    private ServiceChargeCalculator serviceFeeCalculator = new ServiceChargeCalculator();
    public MutableLiveData<Boolean> emptyPointLiveData = new MutableLiveData<>();
    public ArrayList<FullGiftBean> fullGifts = new ArrayList<>();
    public long fullGiftId;
    public MutableLiveData<Boolean> confirmLive = new MutableLiveData<>();
    public MutableLiveData<List<ShopCardBean>> selectedCardsLive = new MutableLiveData<>();
    Boolean isRoundShop = ConfigStore.instance.roundShopEnabled();
    Boolean isLocalMode = ConfigStore.instance.localModeEnabled();
    Boolean pointAreShowServer = false;

    /**
     * Builds cart entries from the items loaded when the order opens. Items not found in the local
     * database for the current status flag are skipped without notice.
     */
    private void loadShopCards(List<QueryOpenLoadItem> openLoadItems) {
        List<DbBmPromoteDetail> buffetItems = null;
        if (orderParameter.getBuffetPlanId() != null) {
            buffetItems = getDatabase().bmPromoteDetailDao().getItemByPromoteIdHideBuffer(orderParameter.getBuffetPlanId());
        }
        for (QueryOpenLoadItem openLoadItem : openLoadItems) {
            double qty = 0;
            if (openLoadItem.getItemServiceType() == 0) {
                qty = openLoadItem.getItemQty();
            } else {
                // For items whose service type is not 0, the quantity is counted per guest: a
                // quantity of 2 with 4 guests becomes 8.
                qty = BigDecimalUtils.multiply2(openLoadItem.getItemQty(), personCount);
            }
            // The version check compares strings, so it holds only while every version part has
            // the same number of digits.
            if (AppPrefs.getServerVersion().compareTo("1.4.4") >= 0) {
                if (ConfigStore.instance.useSeatEnabled() && ConfigStore.instance.totalQtyBySeatsEnabled()) {
                    // From this server version on, with seats in use and totals by seat on, the
                    // quantity is multiplied again by the real table count: 8 over 3 tables gives
                    // 24.
                    qty = BigDecimalUtils.multiply2(qty, orderParameter.getRealTableQty());
                }
            }
            if (openLoadItem.getItemSizeId() == -1) {
                RightItemBean item = getDatabase().itemDao().getItemById(openLoadItem.getItemId(), itemStatusFlag);
                if (item != null) {
                    // Items that belong to the buffet plan get a price of 0, so preloaded buffet
                    // items add nothing to the totals. A size id of -1 marks an item without
                    // sizes.
                    boolean b = cartManager.containsBuffetItem(buffetItems, openLoadItem.getItemId(), -1L);
                    if (b) {
                        item.setStdPrice(0D);
                    }
                    ShopCardBean shopCardBean = new ShopCardBean(openLoadItem.getItemId(), openLoadItem.getItemSizeId(), openLoadItem.getName(), qty, item.getStdPrice(), openLoadItem.getUnitName());
                    shopCardBean.setPointAreShowServer(pointAreShowServer);
                    shopCards.add(shopCardBean);
                }
            } else {
                MultiSizeBean multiSizeBean = getDatabase().itemSizeDao().getSizeInfoById(openLoadItem.getItemId(), openLoadItem.getItemSizeId(), itemStatusFlag);
                if (multiSizeBean != null) {
                    boolean b = cartManager.containsBuffetItem(buffetItems, openLoadItem.getItemId(), openLoadItem.getItemSizeId());
                    if (b) {
                        multiSizeBean.setStdPrice(0D);
                    }
                    ShopCardBean shopCardBean = new ShopCardBean(openLoadItem.getItemId(), openLoadItem.getItemSizeId(), openLoadItem.getName(), qty, multiSizeBean.getStdPrice(), openLoadItem.getUnitName());
                    shopCardBean.setSizeName(multiSizeBean.getName());
                    shopCardBean.setPointAreShowServer(pointAreShowServer);
                    shopCards.add(shopCardBean);
                }
            }
        }
        //展示刷新
        refreshTotals();
    }

    //分类在右侧商品列表中的位置，未找到为0
    public int findClazzPosition(ItemClazz clazz) {
        List<RightItemBean> rightItems = rightItemsLive.getValue();
        if (rightItems != null) {
            for (int i = 0; i < rightItems.size(); i++) {
                // Class header rows have item type 1 and carry the class id.
                if (rightItems.get(i).getItemType() == 1 && rightItems.get(i).getId().longValue() == clazz.getId()) {
                    return i;
                }
            }
        }
        // 0 is returned both for a missing class and for a class at the top, so callers cannot
        // tell them apart.
        return 0;
    }

    /**
     * Recomputes every count, amount and statistic from shopCards and publishes them. It also
     * persists the cart, or deletes the stored cart when it is empty or the order cannot be
     * edited, so every cart change must end here.
     */
    public void refreshTotals() {
        double totalCount = 0;
        double totalConsume = 0;
        double totalPrice = 0;
        double totalStdCost = 0;
        double serviceFeePrice = 0;
        double totalServiceCostPrice = 0.0;
        for (ShopCardBean item : shopCards) {
            totalCount = BigDecimalUtils.add2(totalCount, item.getQty());
            // totalConsume uses the plain prices and totalPrice uses the true variant of each
            // getter. Per-capita is built from totalPrice, while the displayed total is built from
            // totalConsume.
            totalConsume = BigDecimalUtils.add2(BigDecimalUtils.add2(totalConsume, item.getCalTotalPrice()), item.getCalMakePrice());
            totalPrice = BigDecimalUtils.add2(BigDecimalUtils.add2(totalPrice, item.getCalTotalPrice(true)), item.getCalMakePrice(true));
            totalStdCost = BigDecimalUtils.add2(totalStdCost, item.getCalMakePrice());
            if (!AppPrefs.isStatisticsHidden() && AppPrefs.getServerVersion().compareTo("1.1.5") >= 0) {
                // Temporary items are left out of the service-fee base and out of the cost-price
                // sum.
                if (item.getTempItem() == null) {
                    serviceFeePrice = BigDecimalUtils.add2(BigDecimalUtils.add2(serviceFeePrice, item.getCalTotalPrice()), item.getCalMakePrice());
                    totalServiceCostPrice = BigDecimalUtils.add2(totalServiceCostPrice, item.getTotalCostPrice());
                }
            }
            //关联商品
            ArrayList<ShopCardBean> shopCardBeans = item.getSplelleds();
            if (shopCardBeans != null) {
                // Linked items count toward the item quantity but not toward any amount.
                for (ShopCardBean l : shopCardBeans) {
                    totalCount = BigDecimalUtils.add2(totalCount, l.getQty());
                }
            }
        }

        countText.set(shopCards.size() + "");
        displayText.set(NumberFormatUtils.formatAuto(totalCount));
        // The badge hides on a zero quantity, even when linked items made the entry count nonzero.
        emptyVisibility.set((totalCount == 0) ? View.INVISIBLE : View.VISIBLE);

        if (shouldShowServiceFee()){
            //人均消费金额
            if (personCount > 0) {
                Double perPersionMoney = 0d;
                // When itemOrigMoney is set it takes the place of itemsTotal as the base already
                // on the order.
                if (itemOrigMoney != 0) {
                    perPersionMoney = BigDecimalUtils.divide2(BigDecimalUtils.add2(itemOrigMoney, totalPrice), (double) personCount);
                } else {
                    perPersionMoney = BigDecimalUtils.divide2(BigDecimalUtils.add2(itemsTotal, totalPrice), (double) personCount);
                }
                perCapitaText2.set(getFormattedString(R.string.per_consume, NumberFormatUtils.formatTwoDecimalsTrimmed(perPersionMoney)));
            }
            //服务费计算
            double serviceFeePerOrder = calcServiceFee(totalConsume);
            //服务费
            totalConsume = BigDecimalUtils.add2(totalConsume, serviceFeePerOrder);
        }
        // The total is rounded to two decimals and parsed back, so the label, the order info and
        // the per-capita comparison all use the same displayed amount rather than the raw sum.
        double parsedTotal = Double.parseDouble(NumberFormatUtils.formatTwoDecimalsTrimmed(totalConsume));
        String fedPrice = "(" + shopCards.size() + "道),共:" + NumberFormatUtils.formatTwoDecimalsTrimmed(Double.valueOf(parsedTotal));
        pointNameField.set(fedPrice);
        orderInfo.set(NumberFormatUtils.formatTwoDecimalsTrimmed(parsedTotal));
        makePriceText.set(NumberFormatUtils.formatTwoDecimalsTrimmed(totalStdCost));
        countField.set(totalStdCost == 0 ? View.GONE : View.VISIBLE);
        if (!AppPrefs.isStatisticsHidden() && AppPrefs.getServerVersion().compareTo("1.1.5") >= 0) {
            double normalPrice = BigDecimalUtils.add2(itemsTotal, serviceFeePrice);//正常售价
            double total = BigDecimalUtils.add2(costTotal, totalServiceCostPrice);//总成本价
            costText.set(NumberFormatUtils.formatTwoDecimalsTrimmed(total));
            //利润 = 毛利/总售价 （公式：(总售价-总成本价)*100/总售价）
            if (normalPrice == 0) {//总售价为0，利润为0
                perPersonField.set("0%");
            } else if (normalPrice <= total) {//总售价比总成本价低或相等，利润为0
                perPersonField.set("0%");
            } else {
                // Margin is (sale minus cost) times 100 divided by sale, to 2 places: a sale of
                // 200 and a cost of 150 give 25.0, shown as "25%".
                Double profit = BigDecimalUtils.divide3(BigDecimalUtils.subtract2(normalPrice, total) * 100, normalPrice, 2);
                perPersonField.set(NumberFormatUtils.formatTwoDecimalsTrimmed(profit) + "%");
            }
        }
        costField.set("" + AppPrefs.getPerCapitaTarget());
        // Without a positive target and a guest count, state 2 is posted, the same as "below
        // target".
        if (!AppPrefs.isStatisticsHidden() && AppPrefs.getPerCapitaTarget() > 0 && personCount > 0) {
            //人均消费与目标值比较
            int perCap = (int) (BigDecimalUtils.add2(buffetPrice, parsedTotal) / personCount);
            perCapitaText.set("" + perCap);//人均
            if (perCap > AppPrefs.getPerCapitaTarget()) {//大于目标值
                compareState.setValue(1);
            } else if (perCap < AppPrefs.getPerCapitaTarget()) {//小于目标值
                compareState.setValue(2);
            } else {
                compareState.setValue(0);
            }
        } else {
            perCapitaText.set("0");
            compareState.setValue(2);
        }
        loadingFlag = true;
        // addedItems is rebuilt only in class-sort mode; otherwise the previous value is passed to
        // the sort.
        if (isClassSortMode() && AppPrefs.isSortByClassEnabled()) {
            addedItems = getClazzItems2(AppPrefs.getSortClassIds());
        }
        List<ShopCardBean> shopCardBeans = cartManager.sortCartByClass(shopCards, addedItems);
        // postValue delivers on the main thread later, so readers of shopCardsLive.getValue()
        // right after this call may still see the old list.
        shopCardsLive.postValue(shopCardBeans);
        //更新缓存后立刻保存
        if (isOrderEditable() && shopCards.size() != 0) {
            saveSolidState(orderParameter.getPointId());
        } else {
            getDatabase().solidDao().delete(orderParameter.getPointId());
        }
    }

    private double calcServiceFee(double d) {
        if (serviceFeeCalculator == null) {
            serviceFeeCalculator = new ServiceChargeCalculator();
        }
        // Updates the fee label as a side effect, so the label always shows the last fee computed.
        double  fee = serviceFeeCalculator.calcServiceCharge(orderParameter, shopCards, d);
        serviceFeeLabel.set("服务费：" + NumberFormatUtils.formatTwoDecimalsTrimmed(fee));
        return fee;
    }

    /**
     * Gifts and the gift id are reset together with the cart, so a stored cart never keeps gifts
     * for items it no longer holds.
     */
    public void clearCart(View view) {
        shopCards.clear();
        if (fullGifts != null) {
            fullGifts.clear();
        }
        fullGiftId = 0;
        clearLive.postValue(true);
        refreshTotals();

    }

    /**
     * 添加制法到数据列表，成功刷新商品
     *
     * @param rightItem  item商品
     * @param makeMethod 配菜
     * @return 含失败则提示，成功为空
     */
    public String addMakeMethodItem(RightItemBean rightItem, ArrayList<MakeMethod> makeMethod, MultiReturnParameter weghParameter) {
        // On success the item id is posted so the list can redraw that item, then totals are
        // refreshed. On failure the message is posted and also returned.
        String error = cartManager.addRightItem(rightItem, makeMethod, rightItem.getTmepQty(), weghParameter, orderParameter);
        if (TextUtils.isEmpty(error)) {
            deletedIdLiveData.setValue(rightItem.getId());
            refreshTotals();
        } else {
            messageLiveData.postValue(error);
        }
        return error;
    }

    public void addItem(RightItemBean itemBean) {
        cartManager.decreaseItemQty(itemBean);
        deletedIdLiveData.setValue(itemBean.getId());
        //刷新price
        refreshTotals();
    }

    /**
     * 添加商品至数据列表，成功后显示添加商品
     *
     * @param itemBean 商品
     * @return 成功为空,失败提示信息
     */
    public String addItemByQty(RightItemBean itemBean, double qty) {
        String error = cartManager.validateItemQty(itemBean, qty);
        if (TextUtils.isEmpty(error)) {
            deletedIdLiveData.setValue(itemBean.getId());
            //刷新信息
            refreshTotals();
        } else {
            messageLiveData.postValue(error);
        }
        return error;
    }



    /**
     * 购物车条目数量减少
     *
     * @param position   条目位置
     * @param isSelected 是否取自已选列表
     */
    public void deleteItem(int position, boolean isSelected) {
        ShopCardBean shopCardBean = new ShopCardBean();
        if (isSelected) {
            // The position refers to the selected list or the full cart list, depending on the
            // flag. It must be valid in that list, or get() throws.
            shopCardBean = selectedCardsLive.getValue().get(position);
        } else {
            shopCardBean = shopCardsLive.getValue().get(position);
        }
        // decreaseQty may post its own id first; the id is posted again afterward so the list
        // always redraws this entry.
        cartManager.decreaseQty(shopCardBean, deletedIdLiveData);
        deletedIdLiveData.setValue(shopCardBean.getId());
        refreshTotals();
    }

    private int countItemsBefore(int position) {
        int count = 0;
        for (int i = 0; i < position; i++) {
            int type = shopCardsLive.getValue().get(i).getItemType();
            // Only rows of type 1 or 5 before the position are counted.
            if (type == 1 || type == 5) {
                count++;
            }
        }
        return count;

    }

    /**
     * Returns the index in the category list, or 0 when no id matches. Ids are compared as Long
     * references with ==.
     */
    public int findItemIndexById(Long itemId) {
        List<ItemClazz> presetCombos = categoryLive.getValue();
        for (int i = 0; i < presetCombos.size(); i++) {
            if (itemId == presetCombos.get(i).getId())
                return i;
        }
        return 0;
    }

    public Double getItemPrice2(Long itemId) {
        return cartManager.getQtyByItemId(itemId);
    }

    /**
     * 添加规格商品至购物车，失败则提示
     *
     * @param itemBean   规格商品
     * @param makeMethod 制法
     */
    public void addSizeItem(MultiSizeBean itemBean, ArrayList<MakeMethod> makeMethod, MultiReturnParameter weghParameter) {
        String error = cartManager.addSizedItem(itemBean, makeMethod, weghParameter, orderParameter);
        if (TextUtils.isEmpty(error)) {
            deletedIdLiveData.setValue(itemBean.getId());
            //刷新信息
            refreshTotals();
        } else {
            messageLiveData.postValue(error);
        }
        // Totals are refreshed and the item id is posted whatever the outcome, so the list redraws
        // even after a failed add.
        refreshTotals();
        deletedIdLiveData.setValue(itemBean.getItemId());
    }


    //购物车数据同步至缓存
    private void syncCartCache() {
        // Both caches receive the same list instance, so later changes to shopCards are seen by
        // both.
        ShopCardManager.getInstance().setShopCards(shopCards);
        cartManager.setShopList(shopCards);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        //更新缓存后立刻保存
        if (isOrderEditable() && shopCards.size() != 0) {
            saveSolidState(orderParameter.getPointId());
        } else {
            getDatabase().solidDao().delete(orderParameter.getPointId());
        }
        // The selected table is released only when errorLive holds an empty string, not when it is
        // null.
        if ("".equals(errorLive.getValue())) {
            canSelectPointItem(null, false);//将选择正在操作餐桌置为null
        }
        // Servers at 1.4.0 or later keep the current table under this key. It is removed so it
        // does not outlive the screen.
        if (AppPrefs.getServerVersion().compareTo("1.4.0") >= 0) {
            getMmkv().removeValue(ConfigKeys.ConfigKey.pointKey());
        }
    }

    public void saveSolidState(long pointId) {
        DbSolidMem solidMem = new DbSolidMem();
        solidMem.setTableId(pointId);
        // The cart, remarks and gifts are each stored as JSON, one row per table id, so a restored
        // cart keeps its gifts and remarks.
        solidMem.setInfo(new Gson().toJson(shopCards));
        solidMem.setRemark(new Gson().toJson(remarks));
        solidMem.setFullGiftInfo(new Gson().toJson(fullGifts));
        solidMem.setFullGiftId(fullGiftId);
        solidMem.setBsId(getBsid());
        getDatabase().solidDao().save(solidMem);
    }

    public void confirmItemAdd(int position, boolean isSelected) {
        ShopCardBean shopCardBean = new ShopCardBean();
        if (isSelected) {
            shopCardBean = selectedCardsLive.getValue().get(position);
        } else {
            shopCardBean = shopCardsLive.getValue().get(position);
        }
        // Adding one unit is refused without a message when the buffet plan limits are reached.
        if (cartManager.checkBuffetLimit(orderParameter.getBuffetPlanId(), shopCardBean.getId(), shopCardBean.getSizeId(),
                orderParameter.getEaterQty(), 0.0)
                || cartManager.checkBuffetDetailLimit(orderParameter.getBuffetPlanId(), shopCardBean, orderParameter.getEaterQty(), 1.0)) {
            return;
        }
        String error = cartManager.increaseQty(shopCardBean);
        if (TextUtils.isEmpty(error)) {
            deletedIdLiveData.setValue(shopCardBean.getId());
            refreshTotals();
        } else {
            messageLiveData.postValue(error);
        }
    }

    /**
     * 提交预称重商品的库存操作后保存并刷新商品
     *
     * @param shopCardBean
     * @param position
     */
    public void lockAndDeleteItem(ShopCardBean shopCardBean, int position) {
        ArrayList<ActionBean> actionBeans = new ArrayList<>();
        // The stock request covers the entry and its detail entries. Entries that do not qualify
        // add no action.
        addEasyWeighAction(actionBeans, shopCardBean);
        if (shopCardBean.getDetails() != null && shopCardBean.getDetails().size() > 0) {
            for (ShopCardBean bean : shopCardBean.getDetails()) {
                addEasyWeighAction(actionBeans, bean);
            }
        }
        // Without any stock actions, the state is saved right away and no request is made.
        if (actionBeans.size() <= 0) {
            saveSolidState(position);
        } else {
            BaseRequestParam<LockOrUnlockStockRequest> baseRequestParam = new BaseRequestParam<>();
            LockOrUnlockStockRequest request = new LockOrUnlockStockRequest(actionBeans);
            baseRequestParam.setParams(request);
            getApiService().lockOrUnlockStock(baseRequestParam).flatMap(new DataExtractor()).compose(new RxTransformers().getSchedulerTransformer())
                    .subscribe(new ToastLoadingObserver(disposables, loadingState) {

                        @Override
                        public void onNext(Object result) {
                            onLockResult((LockOrUnlockStockResponse) result);
                        }

                        // The state is saved and the item is reposted only after the stock call
                        // succeeds. On error the cart stays as it was.
                        public void onLockResult(LockOrUnlockStockResponse response) {
                            super.onNext(response);
                            AddOrderViewModel.this.saveSolidState(position);
                            AddOrderViewModel.this.postItemsById(shopCardBean.getId());
                        }
                    });
        }
    }

    /**
     * 清空购物车，含预称重商品时先提交库存操作
     */
    public void clearCartLocked() {
        // Without preset weighing the cart clears at once. With it, the cart is cleared only after
        // the stock call succeeds.
        if (!ConfigStore.instance.supportPresetWeighingEnabled()) {
            clearCart(null);
        } else {
            ArrayList<ActionBean> actionBeans = new ArrayList<>();
            for (ShopCardBean bean : shopCards) {
                addEasyWeighAction(actionBeans, bean);
                if (bean.getDetails() != null && bean.getDetails().size() > 0) {
                    for (ShopCardBean detail : bean.getDetails()) {
                        addEasyWeighAction(actionBeans, detail);
                    }
                }
            }
            if (actionBeans.size() <= 0) {
                clearCart(null);
            } else {
                BaseRequestParam<LockOrUnlockStockRequest> baseRequestParam = new BaseRequestParam<>();
                LockOrUnlockStockRequest request = new LockOrUnlockStockRequest(actionBeans);
                baseRequestParam.setParams(request);
                getApiService().lockOrUnlockStock(baseRequestParam).flatMap(new DataExtractor()).compose(new RxTransformers().getSchedulerTransformer())
                        .subscribe(new ToastLoadingObserver(disposables, loadingState) {

                            @Override
                            public void onNext(Object result) {
                                onLockResult((LockOrUnlockStockResponse) result);
                            }

                            public void onLockResult(LockOrUnlockStockResponse response) {
                                super.onNext(response);
                                clearCart(null);
                            }
                        });
            }
        }
    }

    private void addEasyWeighAction(ArrayList<ActionBean> actionBeans, ShopCardBean bean) {
        // Only unsized items with easy-disk quantity editing, advance weighing and at least one
        // material produce a stock action.
        boolean isBeQuite = bean.isEnableEasyDiskModifyQty() && bean.isAdvanceWeighing() && bean.getSizeId() == -1 && bean.getMaterialList() != null && bean.getMaterialList().size() > 0;
        if (isBeQuite) {
            ActionBean actionBean = new ActionBean();
            actionBean.setItemId(bean.getId());
            actionBean.setItemName(bean.getName());
            actionBean.setSizeId(bean.getSizeId());
            actionBean.setBillNo(bean.getBillNo());
            // Each action asks for one unit with action type 2, whatever the entry's quantity.
            actionBean.setLockNum(1d);
            actionBean.setActionType(2);
            actionBean.setMaterialList(cartManager.getSelectedMaterials(bean));
            actionBeans.add(actionBean);
        }
    }

    /**
     * 更新商品数量
     *
     * @param position    该条目
     * @param qty         更新的数量
     * @param weghtParams 售卖方式参数
     */
    public void updateItemQty(int position, Double qty, MultiReturnParameter weghtParams, boolean isSelected) {
        ShopCardBean shopCardBean = new ShopCardBean();
        if (isSelected) {
            shopCardBean = selectedCardsLive.getValue().get(position);
        } else {
            shopCardBean = shopCardsLive.getValue().get(position);
        }
        //套餐增加商品受限
        if (orderParameter.getBuffetPlanId() != null && qty > shopCardBean.getQty()
                && (cartManager.checkBuffetLimit(orderParameter.getBuffetPlanId(), shopCardBean.getId(), shopCardBean.getSizeId(),
                orderParameter.getEaterQty(), qty - shopCardBean.getQty())
                || cartManager.checkBuffetDetailLimit(orderParameter.getBuffetPlanId(), shopCardBean, orderParameter.getEaterQty(), qty - shopCardBean.getQty()))) {
            return;
        }
        String error = cartManager.setItemQty(shopCardBean, qty, weghtParams, deletedIdLiveData);
        if (TextUtils.isEmpty(error)) {
            deletedIdLiveData.setValue(shopCardBean.getId());
            refreshTotals();
        } else {
            messageLiveData.postValue(error);
        }
    }


    public ObservableSource<List<RightItemBean>> searchRightItems(String key) {
        List<RightItemBean> listAll = new ArrayList<>();
        // The search runs over the list that matches the hide-sold-out setting. That list must
        // already be loaded, or size() throws.
        if (ConfigStore.instance.hideSelloutItemsOnOrderAddingEnabled()) {
            listAll = rightItemsLive2.getValue();
        } else {
            listAll = rightItemsLive.getValue();
        }
        List<RightItemBean> finallist = new ArrayList<>();
        for (int x = 0; x < listAll.size(); x++) {
            RightItemBean item = listAll.get(x);
            // Only types 2 and 4 are searched; class headers and other rows are skipped.
            if ((item.getItemType() == 2 || item.getItemType() == 4)) {
                // Only the pinyin is lowercased, so key must already be lowercase to match it. The
                // other fields match case-sensitively.
                if ((item.getNumberKey() != null && item.getNumberKey().contains(key)) || (item.getPinyin() != null && item.getPinyin().toLowerCase().contains(key)) || (item.getCode() != null && item.getCode().contains(key)) || (item.getName() != null && item.getName().contains(key))) {
                    finallist.add(item);
                }
            }
        }
        final List<RightItemBean> regoupFinallist = finallist;
        // The result is computed before subscription; each subscriber gets the same list once.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<List<RightItemBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<RightItemBean>> emitter) throws Exception {
                emitter.onNext(regoupFinallist);
                emitter.onComplete();
            }
        });
    }
}
