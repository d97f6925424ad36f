package cn.com.pelribex.cy7.activity.addorder;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.view.View;

import cn.com.pelribex.cy7.activity.addorder.cache.ShoppingCart;
import cn.com.pelribex.cy7.base.BaseViewModelKt;
import cn.com.pelribex.cy7.bean.AddOrderParameter;
import cn.com.pelribex.cy7.bean.MultiParameter;
import cn.com.pelribex.cy7.bean.MultiSizeBean;
import cn.com.pelribex.cy7.bean.PointBean;
import cn.com.pelribex.cy7.bean.RightItemBean;
import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.http.DataExtractor;
import cn.com.pelribex.cy7.http.LogLoadingObserver;
import cn.com.pelribex.cy7.http.ToastLoadingObserver;
import cn.com.pelribex.cy7.http.bean.AddOrderUnlockRequest;
import cn.com.pelribex.cy7.http.bean.FastFindBsRequest;
import cn.com.pelribex.cy7.http.bean.FullGiftBean;
import cn.com.pelribex.cy7.http.bean.FullGiftDisplanBean;
import cn.com.pelribex.cy7.http.bean.GetDisplanByFullGiftRequest;
import cn.com.pelribex.cy7.http.bean.GetDisplanByFullGiftResponse;
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam;
import cn.com.pelribex.cy7.http.bean.response.AddOrderResponse;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderAllResponse;
import cn.com.pelribex.cy7.http.error.ApiException;
import cn.com.pelribex.cy7.http.transform.RxTransformers;
import cn.com.pelribex.cy7.model.db.tables.DbItemBean;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.ConfigKeys;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.cy7.utils.SingleLiveEvent;
import cn.com.pelribex.devices.print.bean.BasePrintItem;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AddOrderViewModel extends BaseViewModelKt implements Observable, AddOrderListener {
    public boolean needRefresh;
    public long fullGiftId;
    private Long groupId;
    public MutableLiveData<Long> pointIdLive = new MutableLiveData<>();
    public MutableLiveData<QueryOrderAllResponse> orderDetailLive = new MutableLiveData<>();
    MutableLiveData<String> hintLive = new MutableLiveData<>();
    public MutableLiveData<List<OrderOption>> optionsLive = new MutableLiveData<>();
    public MutableLiveData<List<RightItemBean>> rightItemsLive = new MutableLiveData<>();
    public MutableLiveData<List<ShopCardBean>> shopCardsLive = new MutableLiveData<>();
    public ObservableField<String> titleText = new ObservableField<>();
    public ArrayList<ShopCardBean> shopCards = new ArrayList<>();
    public MutableLiveData<Long> deletedIdLiveData = new MutableLiveData<>();
    MutableLiveData<List<BasePrintItem>> printItems = new MutableLiveData<>();
    public MutableLiveData<List<BasePrintItem>> billItemsLiveData = new MutableLiveData<>();
    MutableLiveData<List<BasePrintItem>> printItemsTemp = new MutableLiveData<>();
    private int itemStatusFlag = 0;
    public ObservableField<String> summaryText = new ObservableField<>();
    public ObservableField<String> detailText = new ObservableField<>();
    public ObservableField<String> statusText = new ObservableField<>();
    public ObservableField<String> extraText = new ObservableField<>();
    public MutableLiveData<Integer> stateLive = new MutableLiveData<>();
    public MutableLiveData<Integer> countLive = new MutableLiveData<>();
    public MutableLiveData<String> tipLive = new MutableLiveData<>();
    ObservableField<String> noteText = new ObservableField<>();
    public MutableLiveData<String> remarkLive = new MutableLiveData<>();
    public MutableLiveData<PointBean> pointLive = new MutableLiveData<>();
    private Long scTempTimeCode = null;
    public MutableLiveData<AddOrderResponse> addOrderLive = new MutableLiveData<>();
    public MutableLiveData<Boolean> canOrderLiveData = new MutableLiveData<>();
    private ServiceChargeCalculator serviceFeeCalculator = new ServiceChargeCalculator();
    public MutableLiveData<Boolean> checkedClearLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> canSettleLiveData = new MutableLiveData<>();
    public SingleLiveEvent<ArrayList<FullGiftDisplanBean>> fullGiftDisplays = new SingleLiveEvent<>();
    SingleLiveEvent<ArrayList<FullGiftDisplanBean>> fullGiftCache = new SingleLiveEvent<>();
    public MutableLiveData<Boolean> fullGiftFlag = new MutableLiveData<>();
    public ArrayList<FullGiftBean> fullGifts = new ArrayList<>();
    public MutableLiveData<Boolean> confirmLive = new MutableLiveData<>();
    Boolean isSoundOn = AppPrefs.isSimpleOrdering();
    Boolean isTakeout = ConfigStore.INSTANCE.getYueCaiEnabled();
    Boolean newEatEnabled = ConfigStore.INSTANCE.getNewEatEnabled();
    Boolean isAutoPrint = ConfigStore.INSTANCE.addOrderMultiSpecificationEnabled();
    Boolean groupItemsEnabled = AppPrefs.isShopMenuFlg();
    Boolean isRefresh = ConfigStore.INSTANCE.methodGroupEnabled();
    Boolean pointAreShowServer = false;
    public AddOrderParameter orderParameter;
    public ShoppingCart cartManager;

    /**
     * On success the stored unlock key is reset to -1, and the point is reloaded only when a
     * password was given. Only an ApiException posts count 2; other errors are swallowed without
     * calling super.
     */
    public void unlockOrder(String password, boolean isFree) {
        BaseRequestParam<AddOrderUnlockRequest> request = new BaseRequestParam<>();
        request.setParams(new AddOrderUnlockRequest(isFree, orderParameter.getPointId(), password));
        getApiService().addOrderUnlock(request)
                .compose(new RxTransformers().getStringTransformer())
                .subscribe(new LogLoadingObserver<String>(null, null) {
                    @Override
                    public void onNext(String data) {
                        super.onNext(data);
                        getMmkv().put(ConfigKeys.configKey.getUnlockKey(), -1);
                        if (password != null) {
                            loadBsidPoint();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            countLive.postValue(2);
                        }
                    }
                });
    }

    public void loadFastFind(int type) {
        BaseRequestParam<FastFindBsRequest> request = new BaseRequestParam<>();
        request.setParams(new FastFindBsRequest(orderParameter.getPointId()));
        getApiService().fastFindBs(request)
                .compose(new RxTransformers().getDataTransformer())
                .subscribe(new ToastLoadingObserver<AddOrderResponse>(disposables, loadingState) {
                    @Override
                    public void onNext(AddOrderResponse data) {
                        super.onNext(data);
                        // The caller's type rides on the response so observers of addOrderLive can
                        // tell the requests apart.
                        data.setType(type);
                        addOrderLive.postValue(data);
                    }
                });
    }

    /**
     * True when tapping the item must open a chooser instead of adding it directly: several sizes
     * (unless the switch in isAutoPrint is on and the default size is not sold out), a single size
     * that carries its own method group, plain methods when groupItemsEnabled is off, easy-disk
     * quantity editing on an item not yet spelled, an auxiliary unit outside quick mode, a new-eat
     * class for the small class, or a method group (menu-item method groups only count for
     * non-package items).
     */
    public Boolean needsSizeOrMethodChoice(RightItemBean item) {
        return
                item.getEnableMutiSize() == 1 && getSizeList(item).size() > 1 &&
                        (!isAutoPrint || isAutoPrint && hasSelloutDefaultSize(item))
                        || item.getEnableMutiSize() == 1 && getSizeList(item).size() == 1 && hasMethodGroupWithSize(item.getId(), getSizeList(item).get(0).getId())
                        || findMethodsByItemId(item.getId()).size() > 0 && !groupItemsEnabled
                        || item.isEnableEasyDiskModifyQty() && !item.isSpelled()
                        || item.isSupportAuxiliaryUnit() && !AppPrefs.isQuickModel()
                        || hasClazzForSmallClass(item.getSmallClassId())
                        || hasMethodGroup(item.getId())
                        || (hasMenuItemMethodGroup(item.getId()) && item.getIsPackage() == 0);

    }

    public List<MultiSizeBean> getSizeList(RightItemBean item) {
        return getDatabase().itemSizeDao().getSizeInfoById(item.getId(), itemStatusFlag, groupId);
    }

    public Boolean hasSelloutDefaultSize(RightItemBean item) {
        List<MultiSizeBean> sizeInfo = getSizeList(item);
        for (MultiSizeBean multiSizeBean : sizeInfo) {
            if (multiSizeBean.getIsDefault() == 1 && multiSizeBean.getSelloutFlg() == 1) {
                return true;
            }
        }

        return false;
    }

    /**
     * Adds the item straight to the cart when no chooser is needed: a lone size is always taken,
     * and with isAutoPrint on the first size flagged default is taken. Returns false when nothing
     * was added, so the caller must fall back to the chooser.
     */
    public Boolean applyDefaultSize(RightItemBean item) {
        List<MultiSizeBean> sizeInfo = getSizeList(item);
        DbItemBean itemBean = null;
        if (item.getEnableMutiSize() == 1 && sizeInfo.size() == 1) {
            // The size rows lack name and add limits, so they are copied from the item row before
            // the size is added; a missing item row would fail here with a NullPointerException.
            itemBean = getDatabase().itemDao().getItemById(item.getId());
            MultiSizeBean sizeBean = sizeInfo.get(0);
            sizeBean.setUnitName(item.getUnitName());
            sizeBean.setItemName(itemBean.getName());
            sizeBean.setMinAddQty(itemBean.getMinAddQty());
            sizeBean.setMaxAddQty(itemBean.getMaxAddQty());
            addSizeItem(sizeBean, null, null);
            return true;
        }

        if (item.getEnableMutiSize() == 1 && sizeInfo.size() > 1 && isAutoPrint) {
            for (MultiSizeBean multiSizeBean : sizeInfo) {
                if (multiSizeBean.getIsDefault() == 1) {
                    itemBean = getDatabase().itemDao().getItemById(item.getId());
                    multiSizeBean.setUnitName(item.getUnitName());
                    multiSizeBean.setItemName(itemBean.getName());
                    multiSizeBean.setMinAddQty(itemBean.getMinAddQty());
                    multiSizeBean.setMaxAddQty(itemBean.getMaxAddQty());
                    addSizeItem(multiSizeBean, null, null);
                    return true;
                }
            }
        }
        return false;
    }

    public void loadFullGiftDisplays(final Boolean flag) {

        // Without cart lines there is nothing to match against a full-gift plan, so no request is
        // sent.
        if (shopCards.size() == 0) {
            messageLiveData.postValue("没有加单数据");
            return;
        }
        GetDisplanByFullGiftRequest req = new GetDisplanByFullGiftRequest(cartManager.getDisplayBeans());
        BaseRequestParam<GetDisplanByFullGiftRequest> requestParam = new BaseRequestParam<>();
        requestParam.setParams(req);
        getApiService().getDisplanByFullGift(requestParam).flatMap(new DataExtractor())
                .compose(new RxTransformers().getSchedulerTransformer())
                .subscribe(new ToastLoadingObserver<GetDisplanByFullGiftResponse>(disposables, loadingState) {
                    @Override
                    public void onNext(GetDisplanByFullGiftResponse data) {
                        super.onNext(data);
                        // flag picks the consumer: true feeds the dialog event, false only fills
                        // the cache. Only a failed request with flag true raises fullGiftFlag.
                        if (flag) {
                            fullGiftDisplays.postValue(data.getFullGiftList());
                        } else {
                            fullGiftCache.postValue(data.getFullGiftList());
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (flag) {
                            fullGiftFlag.postValue(true);
                        }
                    }
                });
    }

    /**
     * Replaces the full-gift lines in the cart. Old gift lines (any non-zero fullGiftId) are
     * always removed first, so calling this twice never duplicates gifts; a null or empty list
     * just clears them and returns without refreshing totals.
     */
    public void applyFullGifts(ArrayList<FullGiftBean> gifts, long id) {
        if (gifts != null) {
            // A null list keeps the previous fullGifts while the cart lines are still removed, so
            // the two can disagree after this call.
            this.fullGifts = gifts;
        }
        fullGiftId = id;
        // drop the full-gift entries added before
        Iterator<ShopCardBean> iterator = shopCards.iterator();
        while (iterator.hasNext()) {
            ShopCardBean shopCard = iterator.next();
            if (shopCard.getFullGiftId() != 0L) {
                iterator.remove();
            }
        }
        if (gifts == null || gifts.size() <= 0) {
            return;
        }
        for (FullGiftBean gift : gifts) {
            // Gift lines are built with price 0.0 and then given the catalogue price, so the cart
            // can show the value of what is given away.
            ShopCardBean shopCardBean = new ShopCardBean(
                    gift.getItemId(),
                    gift.getSizeId(),
                    gift.getItemName(),
                    gift.getQty(),
                    0.0,
                    gift.getItemUnitName()
            );
            shopCardBean.setFullGift(true);
            shopCardBean.setPresentItem(true);
            shopCardBean.setFullGiftId(id);
            // Gift lines are marked as presents with reason id 21.
            shopCardBean.setReasonId(21L);
            // A size id of -1 marks an item without sizes, whose price comes from the item table
            // rather than the size table.
            shopCardBean.setPrice(gift.getSizeId() == -1L
                    ? getDatabase().itemDao().getItemPrice(itemStatusFlag, gift.getItemId())
                    : getDatabase().itemSizeDao().getMulitItemPrice(itemStatusFlag, gift.getItemId(), gift.getSizeId()));
            shopCardBean.setPointAreShowServer(pointAreShowServer);
            shopCards.add(shopCardBean);
        }
        refreshTotals();

    }

    /**
     * Removes every cart line whose realPosition matches one of the parent's detail lines, reports
     * each removed id, then adds the parent card back.
     */
    public void removeDetailCards(ShopCardBean parentCard) {
        for (ShopCardBean detail : parentCard.getDetails()) {
            Iterator<ShopCardBean> iterator = shopCards.iterator();
            while (iterator.hasNext()) {
                ShopCardBean shopCard = iterator.next();
                if (shopCard.getRealPosition() == detail.getRealPosition()) {
                    iterator.remove();
                    // setValue must run on the main thread, unlike the postValue used elsewhere.
                    deletedIdLiveData.setValue(shopCard.getId());
                }
            }
        }
        addShopCard(parentCard);
    }

    /**
     * Unlike applyFullGifts, this always refreshes totals, even if no gift line was in the cart.
     */
    public void clearFullGifts() {
        fullGifts.clear();
        fullGiftId = 0;
        Iterator<ShopCardBean> iterator = shopCards.iterator();
        while (iterator.hasNext()) {
            ShopCardBean shopCard = iterator.next();
            if (shopCard.getFullGiftId() != 0L) {
                iterator.remove();
            }
        }

        refreshTotals();
    }

    /**
     * A narrower form of needsSizeOrMethodChoice: plain methods are gated by isRefresh here rather
     * than groupItemsEnabled, and the quantity, auxiliary-unit and small-class checks are left
     * out.
     */
    public Boolean hasSizesOrMethods(RightItemBean item) {
        return item.getEnableMutiSize() == 1 && getSizeList(item).size() > 1
                && (!isAutoPrint || isAutoPrint && hasSelloutDefaultSize(item))
                || findMethodsByItemId(item.getId()).size() > 0 && !isRefresh
                || hasMethodGroup(item.getId())
                || hasMenuItemMethodGroup(item.getId());
    }

    /**
     * Same size selection as applyDefaultSize, but returns the built card instead of adding it;
     * null means no size could be chosen without asking.
     */
    public ShopCardBean buildDefaultCard(RightItemBean item) {
        List<MultiSizeBean> sizeInfo = getSizeList(item);
        if (item.getEnableMutiSize() == 1 && sizeInfo.size() == 1) {
            DbItemBean itemBean = getDatabase().itemDao().getItemById(item.getId());
            MultiSizeBean sizeBean = sizeInfo.get(0);
            sizeBean.setUnitName(item.getUnitName());
            sizeBean.setItemName(itemBean.getName());
            sizeBean.setMinAddQty(itemBean.getMinAddQty());
            sizeBean.setMaxAddQty(itemBean.getMaxAddQty());
            return buildShopCardFromSize(sizeBean, null);
        }

        if (item.getEnableMutiSize() == 1 && sizeInfo.size() > 1 && isAutoPrint) {
            for (MultiSizeBean multiSizeBean : sizeInfo) {
                if (multiSizeBean.getIsDefault() == 1) {
                    DbItemBean itemBean = getDatabase().itemDao().getItemById(item.getId());
                    multiSizeBean.setUnitName(item.getUnitName());
                    multiSizeBean.setItemName(itemBean.getName());
                    multiSizeBean.setMinAddQty(itemBean.getMinAddQty());
                    multiSizeBean.setMaxAddQty(itemBean.getMaxAddQty());
                    return buildShopCardFromSize(multiSizeBean, null);
                }
            }
        }
        return null;
    }

    private void copySizeInfo(RightItemBean sourceItem, DbItemBean itemBean, MultiSizeBean sizeBean) {
        sizeBean.setUnitName(sourceItem.getUnitName());
        sizeBean.setItemName(itemBean.getName());
        sizeBean.setMinAddQty(itemBean.getMinAddQty());
        sizeBean.setMaxAddQty(itemBean.getMaxAddQty());
    }

    /**
     * Kitchen printing cannot be toggled while a full-gift plan is applied; without the permission
     * only a message is shown and needRefresh is left as is.
     */
    public void toggleKitchenPrint() {
        if (fullGifts.size() > 0) {
            messageLiveData.postValue("请先取消满赠方案后再进行操作");
        } else if (AppPrefs.hasUnKitchenPrintAuth()) {
            needRefresh = !needRefresh;
            canOrderLiveData.postValue(needRefresh);
        } else {
            contentLiveData.postValue(getString2(cn.com.pelribex.cy7.R.string.no_kitchen_permission));
        }
    }

    /**
     * Versions are compared as strings, so "1.10.0" sorts below "1.2.7"; the same holds for every
     * compareTo on the server version below.
     */
    public boolean supportsTempOrder() {
        return AppPrefs.getServerVersion().compareTo("1.2.7") >= 0
                && !AppPrefs.isXjdModel() && !orderParameter.isTempDetail() && !orderParameter.isNewTemp();
    }

    /**
     * Each merged card's id is posted as deleted so the list view drops it; null or empty input
     * does nothing, not even a totals refresh.
     */
    public void sendCardsToCart(List<ShopCardBean> all) {
        if (all != null && all.size() > 0) {
            cartManager.mergeItems(all);
            for (ShopCardBean card : all) {
                deletedIdLiveData.postValue(card.getId());
            }
            refreshTotals();
        }
    }

    /**
     * Only the list currently held by shopCardsLive is updated, not shopCards, and no change is
     * posted.
     */
    public void setAllChecked(Boolean isChecked) {
        if (shopCardsLive.getValue() != null) {
            for (ShopCardBean shopCardBean : shopCardsLive.getValue()) {
                shopCardBean.setChecked(isChecked);
            }
        }

    }

    /**
     * -1 as the size id asks for method groups tied to the item itself rather than to one size.
     */
    public boolean hasMethodGroup(long itemId) {
        return isRefresh && getDatabase().methodGroupDao().getMethodGroupById(itemId, -1L).size() > 0 && !groupItemsEnabled;
    }

    public boolean hasMethodGroupWithSize(long itemId, long id) {
        return isRefresh && getDatabase().methodGroupDao().getMethodGroupById(itemId, id).size() > 0 && !groupItemsEnabled;
    }

    /**
     * Menu-item method groups apply only when groupItemsEnabled is on, the opposite of
     * hasMethodGroup, so at most one of the two can be true for an item.
     */
    public boolean hasMenuItemMethodGroup(long itemId) {
        return AppPrefs.getServerVersion().compareTo("1.4.4") >= 0 && isRefresh && groupItemsEnabled && getDatabase().menuItemMethodGroupDao().getMenuItemMethodGroupById(itemId).size() > 0;
    }

    /**
     * Serializes the chooser parameters for a cart line. Temporary items skip the database and
     * only allow the quantity to change; a line whose item is no longer in the database yields
     * null.
     */
    public String toMultiParamJson(ShopCardBean item) {
        if (item.getTempItem() != null) {
            MultiParameter parameter = buildShowNumParam(item);
            parameter.setSelectedNum(item.getQty());
            parameter.setSelectedServeWayId(item.getServeWayId());
            parameter.setSelectedMethods(item.getMethods());
            return new Gson().toJson(parameter);
        }
        RightItemBean rightItemBean = getDatabase().itemDao().getItemById(item.getId(), itemStatusFlag);

        if (rightItemBean != null) {

            MultiParameter multiParameter = buildMultiParameter(rightItemBean);
            multiParameter.setForceDisableEatMore(true);
            multiParameter.setShowNewEat(false);
            // Type 2 lines may change only their size, so quantity is hidden.
            if (item.getType() == 2) {
                multiParameter.setForceOnlySize(true);
                multiParameter.setForceHideNum(true);
            }
            multiParameter.setSelectedSizeId(item.getSizeId());
            multiParameter.setSelectedMethods(item.getMethods());
            multiParameter.setSelectedServeWayId(item.getServeWayId());
            multiParameter.setSelectedNum(item.getQty());
            multiParameter.setSelectedAssistNum(item.getAuxiliaryUnitQty());
            multiParameter.setSelectedMaterialList(item.getMaterialList());
            // moreEatType 2 marks the line as a part item.
            if (item.getMoreEatType() == 2) {
                multiParameter.setPartItem(true);
            }
            return new Gson().toJson(multiParameter);
        }
        return null;
    }

    /**
     * The serve way from the item row is preselected only when serve-way selection is enabled and
     * the row exists.
     */
    public MultiParameter buildMultiParameter(RightItemBean item) {
        MultiParameter multiParameter = new MultiParameter();
        multiParameter.setItem(item);
        multiParameter.setId(item.getId());
        multiParameter.setQty(item.getQty());
        multiParameter.setMinAddQty(item.getMinAddQty());
        multiParameter.setAuxiliaryUnitId(item.getAuxiliaryUnitId());
        multiParameter.setAuxiliaryUnitName(item.getAuxiliaryUnitName());
        multiParameter.setAuxiliaryUnitQty(item.getAuxiliaryUnitQty());
        multiParameter.setEnableEasyDiskModifyQty(item.isEnableEasyDiskModifyQty());
        multiParameter.setPackage(item.getIsPackage());
        multiParameter.setUnitName(item.getUnitName());
        multiParameter.setType(getMultiSizeMode(item));
        multiParameter.setPriceFlg(getItemStatus());
        multiParameter.setNomalAdd(true);
        multiParameter.setWuuorderOrTemp(orderParameter.isWuuorder() || orderParameter.isNewTemp() || orderParameter.isTempDetail());
        multiParameter.setPointId(orderParameter.getRealPointId());
        multiParameter.setAdvanceWeighing(item.isAdvanceWeighing());
        multiParameter.setBuffetPlanId(orderParameter.getBuffetPlanId());
        multiParameter.setEaterQty(orderParameter.getEaterQty());
        DbItemBean itemBean = getDatabase().itemDao().getItemById(item.getId());
        if (isSelectServeWayEnabled() && itemBean != null) {
            multiParameter.setSelectedServeWayId(itemBean.getServeWayId());
        }
        multiParameter.setSmallClassId(item.getSmallClassId());
        multiParameter.setPointGroupId(groupId);
        // The new-eat option depends on the small class, so it stays unset when the item has none.
        if (item.getSmallClassId() != null) {
            multiParameter.setShowNewEat(hasClazzForSmallClass(item.getSmallClassId()));
        }
        multiParameter.setEnableHalf(item.getEnableHalf());
        return multiParameter;
    }

    private boolean hasClazzForSmallClass(long smallClassId) {
        List<OrderOption> clazz = getDatabase().itemClazzDao().getClazzBySmallClassId(smallClassId);
        // True only when new-eat is enabled and the small class has at least one class.
        return !(!newEatEnabled || clazz == null || clazz.size() <= 0);
    }

    /**
     * When serve ways are limited per point, they are offered only if pointAreShowServer is true.
     */
    private boolean isSelectServeWayEnabled() {
        return !AppPrefs.isQuickModel() && AppPrefs.getServerVersion().compareTo("1.3.0") >= 0 &&
                ConfigStore.INSTANCE.getAddServiceWhenAddOrderEnabled()
                && (!ConfigStore.INSTANCE.getAddServiceWhenAddOrderByPointEnabled() || pointAreShowServer);
    }

    public MultiParameter buildFromShopCard(ShopCardBean card) {
        MultiParameter multiParameter = new MultiParameter();
        multiParameter.setId(card.getId());
        multiParameter.setQty(card.getQty());
        multiParameter.setAuxiliaryUnitId(card.getAuxiliaryUnitId());
        multiParameter.setAuxiliaryUnitName(card.getAuxiliaryUnitName());
        multiParameter.setUnitName(card.getUnitName());
        multiParameter.setEnableEasyDiskModifyQty(card.isEnableEasyDiskModifyQty());
        multiParameter.setPriceFlg(getItemStatus());
        multiParameter.setPointId(orderParameter.getRealPointId());
        multiParameter.setAdvanceWeighing(card.isAdvanceWeighing());
        multiParameter.setShopCardItem(card);
        return multiParameter;
    }

    private MultiParameter buildShowNumParam(ShopCardBean shopCardBean) {
        MultiParameter multiParameter = new MultiParameter();
        multiParameter.setId(shopCardBean.getId());
        multiParameter.setQty(shopCardBean.getQty());
        multiParameter.setPriceFlg(getItemStatus());
        multiParameter.setPointId(orderParameter.getRealPointId());
        multiParameter.setShopCardItem(shopCardBean);
        multiParameter.setShowNum(true);
        return multiParameter;

    }

    public boolean isShoppingCartGrouped() {
        return ConfigStore.INSTANCE.getOrderDisplayByItemClassShoppingCartEnabled();
    }

    public int getNormalVisibility() {
        return isNormalAddOrderAllowed() ? View.VISIBLE : View.GONE;
    }

    private boolean isNormalAddOrderAllowed() {
        return AppPrefs.isAdong() && orderParameter.isNormalAddOrder();
    }

    public boolean canUseDetailFeature() {
        return !AppPrefs.isQuickModel() && !orderParameter.isTempDetail() && !orderParameter.isNewTemp()
                && !orderParameter.isWuuorder() && (AppPrefs.getServerVersion().compareTo("1.3.0") >= 0
                || ConfigStore.INSTANCE.getAutoSaveOrderMenuEnabled()) && !isSxqhxtEnabled();
    }

    public boolean isVersion133Enabled() {
        return AppPrefs.getServerVersion().compareTo("1.3.3") >= 0 && !isSxqhxtEnabled();
    }

    public boolean isBarcodeEnabled() {
        return AppPrefs.hasCopyItemAuth() && AppPrefs.getServerVersion().compareTo("1.4.6") >= 0 && !AppPrefs.isQuickModel();
    }

    public boolean isVersion131Enabled() {
        return AppPrefs.getServerVersion().compareTo("1.3.1") >= 0 && !isSxqhxtEnabled();
    }

    public boolean isDetailActionEnabled() {

        return !AppPrefs.isQuickModel() && !orderParameter.isTempDetail() && !orderParameter.isNewTemp()
                && !orderParameter.isWuuorder() && (AppPrefs.getServerVersion().compareTo("1.3.4") >= 0) && !isSxqhxtEnabled();
    }

    public boolean isOrderMethodEnabled() {
        return !AppPrefs.isQuickModel()
                && !orderParameter.isTempDetail()
                && !orderParameter.isNewTemp()
                && !orderParameter.isWuuorder()
                && AppPrefs.hasMakeUpPkgAuth()
                && AppPrefs.getServerVersion().compareTo("1.4.1") >= 0;
    }

    /**
     * canSettleLiveData may still be unset, so null counts as false.
     */
    public boolean isCanSettleChecked() {
        return ConfigStore.INSTANCE.getAddOrderReadMenuEnabled() && canSettleLiveData.getValue() != null
                && canSettleLiveData.getValue() && canUseDetailFeature();
    }

    /**
     * Needs a known point that is not in state 3 and at least one cart line, besides the mode
     * checks.
     */
    public boolean isMultiItemFlowEnabled() {
        return ConfigStore.INSTANCE.getAutoSaveOrderMenuEnabled()
                && AppPrefs.isAdong()
                && !AppPrefs.isQuickModel() && !orderParameter.isWuuorder()
                && !orderParameter.isNewTemp() && !orderParameter.isTempDetail() && !orderParameter.isQueryOpenLoadItems() && pointLive.getValue() != null
                && pointLive.getValue().getPointState() != 3 && shopCards != null && shopCards.size() != 0;
    }
}
