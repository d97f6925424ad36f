package cn.com.pelribex.cy7.activity.addorder;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.PropertyChangeRegistry;
import android.text.TextUtils;
import android.util.Log;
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
import cn.com.pelribex.cy7.http.DataExtractor;
import cn.com.pelribex.cy7.http.bean.FullGiftBean;
import cn.com.pelribex.cy7.http.bean.request.BaseRequest;
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam;
import cn.com.pelribex.cy7.http.bean.request.ItemTimePrice;
import cn.com.pelribex.cy7.http.bean.request.ItemTimePriceRequest;
import cn.com.pelribex.cy7.http.bean.request.ItemTimePriceResponse;
import cn.com.pelribex.cy7.http.bean.request.ItemUpdateRequest;
import cn.com.pelribex.cy7.http.bean.request.Remark;
import cn.com.pelribex.cy7.http.bean.response.AddOrderResponse;
import cn.com.pelribex.cy7.http.bean.response.LimitUpdateResponse;
import cn.com.pelribex.cy7.http.bean.response.db.DbItemPlanResponse;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod;
import cn.com.pelribex.cy7.http.api2.ApiClient;
import cn.com.pelribex.cy7.http.api2.MobileDeviceApi;
import cn.com.pelribex.cy7.http.transform.RxTransformers;
import cn.com.pelribex.cy7.model.db.dao.ItemDao;
import cn.com.pelribex.cy7.model.db.dao.ItemSizeDao;
import cn.com.pelribex.cy7.model.db.dao.PkgItemDao;
import cn.com.pelribex.cy7.model.db.tables.DbItemBean;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.ConfigKeys;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.cy7.utils.LoggerUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AddOrderViewModel extends BaseViewModelKt implements Observable, ChargeRateProvider {
    public long fullGiftId;
    public MutableLiveData<Long> pointIdLive = new MutableLiveData<>();
    private boolean loadingFlag = false;
    MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public MutableLiveData<List<OrderOption>> categoryLive = new MutableLiveData<>();
    public MutableLiveData<List<RightItemBean>> rightItemsLive2 = new MutableLiveData<>();
    public MutableLiveData<List<ShopCardBean>> shopCardsLive = new MutableLiveData<>();//已点菜单
    public ObservableField<String> displayText = new ObservableField<>();
    public ObservableInt emptyVisibility = new ObservableInt();
    public ObservableField<String> amountText = new ObservableField<>();

    public ArrayList<ShopCardBean> shopCards = new ArrayList<>();

    public MutableLiveData<Long> deletedIdLiveData = new MutableLiveData<>();
    public MutableLiveData<AddOrderResponse> addOrderLiveData = new MutableLiveData<>();//下单提交

    ArrayList<Remark> remarks = new ArrayList<>();

    private transient PropertyChangeRegistry propertyRegistry = new PropertyChangeRegistry();

    // 价格查询时传入的价格类型参数
    private int itemStatusFlag = 0;
    public ObservableField<String> perCapitaText2 = new ObservableField<>("人均：0");
    public  ArrayList<FullGiftBean> fullGifts = new ArrayList<>();
    public MutableLiveData<Double> totalLive = new MutableLiveData<>();
    public MutableLiveData<Boolean> confirmLive = new MutableLiveData<>();
    Boolean pointAreShowServer = false;

    private ShopCardBean currentShopCard;//当前操作的菜单菜品

    public AddOrderParameter orderParameter;
    public ShoppingCart cartManager;

    public void refreshLimits(View view) {
        getApiService().queryItemUpdate(new ItemUpdateRequest())
                .flatMap(new DataExtractor<>())
                .subscribeOn(schedulers.background())
                .subscribe(new Observer<LimitUpdateResponse>() {

                    @Override
                    public void onNext(LimitUpdateResponse data) {
                        saveLimits(data);
                        // From server 1.3.5 on, time prices are synced before items reload. This
                        // is a plain string comparison, so "1.10.0" sorts below "1.3.5".
                        if (AppPrefs.getServerVersion().compareTo("1.3.5") >= 0) {
                            loadItemTimePrices();
                        } else {
                            loadItems2();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        loadingState.postValue(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("errors", e.toString());
                        loadingState.postValue(false);

                    }

                    @Override
                    public void onComplete() {
                        loadingState.postValue(false);
                    }
                });
    }

    private void saveLimits(LimitUpdateResponse result) {
        // Clearing and rewriting sell-out, limit and urgent state is one unit: either all of it
        // commits or none of it does.
        getDatabase().beginTransaction();
        try {
            List<LimitUpdateResponse.LimitResponse> limits = result.getLimitList();
            ItemDao itemDao = getDatabase().itemDao();
            ItemSizeDao sizeDao = getDatabase().itemSizeDao();
            PkgItemDao pkgItemDao = getDatabase().pkgItemDao();

            //清空沽清限量信息
            itemDao.clearSellOutAndLimit();
            sizeDao.clearSellOutAndLimit();

            //限量
            if (limits != null && limits.size() > 0) {
                for (LimitUpdateResponse.LimitResponse limit : limits) {
                    DbItemBean item = itemDao.getItemById(limit.getItemId());
                    if (item == null) continue;
                    // A limit with size id -1 applies only to a single-size item, and a sized
                    // limit applies only to a multi-size item. A mismatched pair is ignored.
                    if (limit.getItemSizeId() == -1 && item.getEnableMutiSize() == 0) {//设置限量
                        itemDao.updateLimit(limit.getItemId(), limit.getQty());
                    } else if (limit.getItemSizeId() != -1 && item.getEnableMutiSize() == 1) {
                        sizeDao.updateLimit(limit.getItemId(), limit.getItemSizeId(), limit.getQty());
                    }
                }
            }

            //沽清
            List<LimitUpdateResponse.SellOutResponse> sellOuts = result.getSelloutList();
            if (sellOuts != null && sellOuts.size() > 0) {
                for (LimitUpdateResponse.SellOutResponse sellOut : sellOuts) {
                    DbItemBean item = itemDao.getItemById(sellOut.getItemId());
                    if (item == null) continue;
                    if (sellOut.getItemSizeId() == -1 && item.getEnableMutiSize() == 0) {
                        itemDao.updateSellOut(sellOut.getItemId());
                    } else if (sellOut.getItemSizeId() != -1 && item.getEnableMutiSize() == 1) {
                        sizeDao.updateSellOut(sellOut.getItemId(), sellOut.getItemSizeId());
                        // Once no sizes of the item remain available, the whole item is marked
                        // sold out.
                        int count = sizeDao.getCount(sellOut.getItemId());
                        if (count <= 0) {
                            itemDao.updateSellOut(sellOut.getItemId());
                        }
                    }
                    // A sold-out component also marks the package that contains it as sold out.
                    // This runs for every sell-out entry, whatever its size branch.
                    Long pkgId = pkgItemDao.selectPkgIdByItemId(sellOut.getItemId(), sellOut.getItemSizeId());
                    if (pkgId != null) {
                        itemDao.updatePkSellOut(pkgId);
                    }
                }
            }

            //更新急单状态
            if (ConfigStore.Companion.isNeverEnabled()) {
                List<LimitUpdateResponse.UrgentResponse> urgents = result.getItemUrgents();
                if (urgents != null && urgents.size() > 0) {
                    for (LimitUpdateResponse.UrgentResponse urgent : urgents) {
                        // Size id -1 means the whole item, so only the item row is updated.
                        if (urgent.getSize_id() != -1) {
                            sizeDao.updateUrgent(urgent.getId(), urgent.getSize_id());
                        }
                        itemDao.updateUrgent(urgent.getId());
                    }
                }
            }

            getDatabase().setTransactionSuccessful();
        } catch (Exception e) {
            Log.e("errors", e.toString());
        }
        // Runs even after a caught exception. setTransactionSuccessful is then skipped, so the
        // clear-outs above are rolled back as well.
        getDatabase().endTransaction();
    }

    /**
     * 获取时价菜的价格
     */
    public void loadItemTimePrices() {
        BaseRequestParam<ItemTimePriceRequest> params = new BaseRequestParam<>();
        params.setParams(new ItemTimePriceRequest());
        ApiClient.getInstance().getPosApi()
                .queryItemTimePrice(params)
                .compose(new RxTransformers().getDataTransformer())
                .subscribe(new ToastLoadingObserver<ItemTimePriceResponse>(disposables, loadingState) {

                    @Override
                    public void onNext(ItemTimePriceResponse data) {
                        super.onNext(data);

                        // 时价数据有变化时才重新同步
                        if (!data.getItemTimePriceMd5().equals(getMmkv().getString(ConfigKeys.Companion.getItemTimePriceMd5Key(), ""))) {
                            saveItemTimePrices(data);
                            // The digest is stored right after the plan sync starts, not after it
                            // finishes, so a failed plan sync is not retried until the server
                            // digest changes.
                            getMmkv().putString(ConfigKeys.Companion.getItemTimePriceMd5Key(), data.getItemTimePriceMd5());
                        } else {
                            loadItems2();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed price query still reloads items from local data.
                        loadItems2();
                    }
                });
    }

    private void saveItemTimePrices(ItemTimePriceResponse data) {
        // The transaction opens before the request is sent, and the network wait happens inside
        // it.
        getDatabase().beginTransaction();
        ApiClient.getInstance().createService(MobileDeviceApi.class).listItemPlan(new BaseRequest())
                .compose(new RxTransformers().getDataTransformer())
                .subscribe(new ToastLoadingObserver<DbItemPlanResponse>(disposables, loadingState) {

                    @Override
                    public void onNext(DbItemPlanResponse response) {
                        super.onNext(response);

                        try {
                            // Runs on the transaction opened before the request; it is ended only
                            // here, in onNext, so an error or an empty stream leaves it open.
                            getDatabase().itemPlanDao().deleteAll();
                            getDatabase().itemPlanDao().insertAll(response.getItemPlanList());

                            if (data.getItemList() != null && data.getItemList().size() > 0) {
                                for (ItemTimePrice price : data.getItemList()) {
                                    getDatabase().itemPlanDao().updateIsTimePrice(price.getItemId(), price.getItemSizeId());
                                }
                            }
                            getDatabase().setTransactionSuccessful();
                        } catch (Exception e) {
                            Log.e("errors", e.toString());
                        }
                        // endTransaction sits outside the try, so it runs even when a DAO call
                        // throws; the writes are then rolled back because setTransactionSuccessful
                        // was skipped.
                        getDatabase().endTransaction();

                        // Items reload only after the plan table and the time-price flags are
                        // rewritten, so the list shows the new flags.
                        loadItems2();
                        // Cart prices are read from the database again after the update, so they
                        // use the new plan data.
                        refreshItemPrices();
                    }
                });
    }

    private void refreshItemPrices() {
        List<ShopCardBean> shopCards = shopCardsLive.getValue();
        // shopCardsLive must already hold a value; a null list throws here.
        for (ShopCardBean shopCard : shopCards) {
            double price;
            // Size id -1 marks a single-size item, whose price comes from the item table.
            // Otherwise the price comes from the size table.
            if (shopCard.getSizeId() == -1) {
                price = getDatabase().itemDao().getItemPrice(itemStatusFlag, shopCard.getId());
            } else {
                price = getDatabase().itemSizeDao().getMulitItemPrice(itemStatusFlag, shopCard.getId(), shopCard.getSizeId());
            }
            shopCard.setPrice(price);
        }
        refreshTotals();
    }

    /**
     * 设置做法和服务方式
     *
     * @param currentPosition 当前修改的菜品已点菜单位置
     * @param serveWayId      服务方式ID
     * @param methods         做法
     */
    public void setMethodsAndServeWay(int currentPosition, long serveWayId, String serveWayName, boolean serveWayForAll, ArrayList<MakeMethod> methods) {
        ShopCardBean shopCardBean = shopCardsLive.getValue().get(currentPosition);
        applyMethodsAndServeWay(shopCardBean, serveWayId, serveWayName, serveWayForAll, methods);
    }

    public void applyMethodsAndServeWay(ShopCardBean shopCardBean, long serveWayId, String serveWayName, boolean serveWayForAll, ArrayList<MakeMethod> methods) {
        shopCardBean.setMethods(methods);
        // -1 means no serve way: the id is set to null and the name to "".
        if (serveWayId != -1) {
            shopCardBean.setServeWayId(serveWayId);
            shopCardBean.setServeWayName(serveWayName);
        } else {
            shopCardBean.setServeWayId(null);
            shopCardBean.setServeWayName("");
        }
        // Applying to all overwrites every cart line, including the one just set, with the same
        // serve way.
        if (serveWayForAll)
            setServeWayForAll(serveWayId, serveWayName);
        refreshTotals();
    }

    public void setServeWayForAll(long serveWayId, String serveWayName) {
        List<ShopCardBean> shopCardBeans = shopCardsLive.getValue();
        for (ShopCardBean shopCardBean : shopCardBeans) {
            if (serveWayId != -1) {
                shopCardBean.setServeWayId(serveWayId);
                shopCardBean.setServeWayName(serveWayName);
            } else {
                shopCardBean.setServeWayId(null);
                shopCardBean.setServeWayName("");
            }
        }
    }

    public String getServeWayName(Long serveWayId) {
        if (serveWayId != null) {
            return getDatabase().serveWayDao().getServeWayNameById(serveWayId);
        }
        return "";
    }

    public void applyMethodsToChecked(long serveWayId, String serveWayName, boolean replaceMethods, ArrayList<MakeMethod> methods) {
        List<ShopCardBean> shopCardBeans = shopCardsLive.getValue();
        for (ShopCardBean current : shopCardBeans) {
            // Types 1 and 2 are skipped and keep their own methods and serve way.
            if (current.isChecked() && current.getType() != 1 && current.getType() != 2) {
                mergeMethods(current, replaceMethods, methods);
                // -1 leaves the current serve way unchanged here, unlike applyMethodsAndServeWay,
                // which clears it.
                if (serveWayId != -1) {
                    current.setServeWayId(serveWayId);
                    current.setServeWayName(serveWayName);
                }
            }
        }
        refreshTotals();
    }

    private void mergeMethods(ShopCardBean shopCard, boolean replaceMethods, ArrayList<MakeMethod> methods) {
        // An empty or null method list adds nothing, but with replaceMethods it clears the
        // existing methods.
        if (methods != null && methods.size() > 0) {
            if (shopCard.getMethods() == null) {
                shopCard.setMethods(new ArrayList<MakeMethod>());
            }
            if (replaceMethods) {
                shopCard.setMethods(methods);
            } else {
                for (MakeMethod method : methods) {
                    // Only one temporary method is kept: every existing temporary entry is removed
                    // before the new one is added.
                    if (method.isTmp()) {//临时做法
                        Iterator<MakeMethod> iterator = shopCard.getMethods().iterator();
                        while (iterator.hasNext()) {
                            MakeMethod item = iterator.next();
                            if (item.isTmp()) {
                                iterator.remove();
                            }
                        }
                        shopCard.getMethods().add(method);
                    } else if (!containsMethod(shopCard.getMethods(), method)) {
                        shopCard.getMethods().add(method);
                    }
                }
            }
        } else if (replaceMethods) {
            shopCard.setMethods(new ArrayList<MakeMethod>());
        }
    }

    private boolean containsMethod(List<MakeMethod> methods, MakeMethod method) {
        for (MakeMethod item : methods) {
            if (method.getId() == item.getId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return 备注文本，无备注时为默认提示
     */
    @Bindable
    public String getRemarkText() {
        String remarkStr = "";
        if (remarks != null && remarks.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (Remark remark : remarks) {
                sb.append(remark.getBsRemark()).append(",");
            }
            // Drops the trailing separator; for example, remarks "a" and "b" give "a,b".
            if (sb.toString().endsWith(",")) {
                sb.deleteCharAt(sb.length() - 1);
            }
            remarkStr = sb.toString();
        } else {
            remarkStr = getString2(R.string.full_remark);
        }
        return remarkStr;
    }

    @Bindable
    public ArrayList<Remark> getRemarks() {
        return remarks;
    }

    public void setRemarks(ArrayList<Remark> remarks) {
        this.remarks = remarks;
        // 89 is the data-binding field id that this view model notifies for the remarks property.
        notifyFieldChanged(89);
    }

    private synchronized void notifyFieldChanged(int fieldId) {
        // The registry is transient, so it can be null after deserialization; it is recreated
        // lazily.
        if (propertyRegistry == null) {
            propertyRegistry = new PropertyChangeRegistry();
        }
        propertyRegistry.notifyChange(this, fieldId);
    }

    @Override
    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (propertyRegistry == null) {
            propertyRegistry = new PropertyChangeRegistry();
        }
        propertyRegistry.add(callback);
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (propertyRegistry != null) {
            propertyRegistry.remove(callback);
        }
    }

    /**
     * 添加购物车
     *
     * @param shopCardBean 商品信息
     */
    public void addShopCard(ShopCardBean shopCardBean) {
        shopCardBean.setPointAreShowServer(pointAreShowServer);
        shopCards.add(shopCardBean);
        refreshTotals();
        // deletedIdLiveData is posted on additions as well, so observers treat it as "this item
        // changed".
        deletedIdLiveData.setValue(shopCardBean.getId());
    }

    public void addShopCards(List<ShopCardBean> shopCardBeans) {
        for (ShopCardBean bean : shopCardBeans) {
            bean.setPointAreShowServer(pointAreShowServer);
            shopCards.add(bean);
            deletedIdLiveData.setValue(bean.getId());
        }
        refreshTotals();
    }

    /**
     * 删除购物车的商品
     *
     * @param position 删除的位置
     */
    public void removeShopCard(int position) {
        ShopCardBean shopCardBean = shopCardsLive.getValue().get(position);
        //删除购物车相应的商品
        cartManager.removeCartItem(shopCardBean, deletedIdLiveData);
        deletedIdLiveData.setValue(shopCardBean.getId());

        refreshTotals();

        // 删除满赠菜品时同步移除对应的满赠记录
        if (shopCardBean.isFullGift()) {
            Iterator<FullGiftBean> iterator = fullGifts.iterator();
            while (iterator.hasNext()) {
                FullGiftBean fullGiftBean = iterator.next();
                // Every full-gift record for this item id is dropped, not just the first one.
                if (fullGiftBean.getItemId() == shopCardBean.getId()) {
                    iterator.remove(); // 删除当前元素
                }
            }
        }
    }

    /**
     * 修改购物车的数据
     *
     * @param position 已点菜单中的位置
     */
    public void updateShopCardPrice(int position, double newPrice) {
        ShopCardBean shopCardBean = shopCardsLive.getValue().get(position);
        String msg = cartManager.splitCartItem(shopCardBean, newPrice);

        // An empty message means the split succeeded; any other text is shown to the user and the
        // totals are left as they are.
        if (TextUtils.isEmpty(msg)) {
            this.deletedIdLiveData.setValue(shopCardBean.getId());

            refreshTotals();
        } else {
            messageLiveData.postValue(msg);
        }

    }

    public void setCustomPrice(int position, double price) {
        ShopCardBean shopCardBean = shopCardsLive.getValue().get(position);
        // For a line with type 2, the price is reset when it goes back to zero or to the standard
        // price, depending on the pincaiZeroPrice setting. For any other line, it is reset when it
        // equals the standard price.
        if (shopCardBean.getSplellType() == 2 &&
                (AppPrefs.getPincaiZeroPrice() == 1 && price == 0
                        || AppPrefs.getPincaiZeroPrice() == 0 && price == shopCardBean.getPrice())
                ||
                shopCardBean.getSplellType() != 2 && price == shopCardBean.getPrice()
        ) {
            // 重置已修改的价格
            shopCardBean.setOrigPrice(0.0);
            shopCardBean.setPriceType(0);

        } else {
            // 修改价格
            shopCardBean.setOrigPrice(price);
            // Price type 4 marks a manually set price, and origPrice holds that price.
            shopCardBean.setPriceType(4);
            if (shopCardBean.getTempItem() != null)
                shopCardBean.getTempItem().setPrice(price);
        }
        refreshTotals();
    }

    public void setCurrentShopCard(ShopCardBean currentShopCard) {
        this.currentShopCard = currentShopCard;
    }

    /**
     * 多份量菜品做法回调
     *
     */
    public void applyMultiReturn(MultiReturnParameter multiReturnParameter) {
        if (currentShopCard != null) {
            try {
                // A quantity that cannot be parsed leaves the current value unchanged.
                currentShopCard.setQty(Double.parseDouble(multiReturnParameter.getMainNum()));
            } catch (Exception e) {
            }

            try {
                currentShopCard.setAuxiliaryUnitQty(Double.parseDouble(multiReturnParameter.getAuxiliaryNum()));
            } catch (Exception e) {
            }

            // The size is reapplied only when it actually changes, because applySize resets the
            // custom price and present-item state.
            if (multiReturnParameter.getMultiSizeBean() != null && multiReturnParameter.getMultiSizeBean().getId() != currentShopCard.getSizeId()) {
                applySize(currentShopCard, multiReturnParameter.getMultiSizeBean());
            }
            // Methods are replaced as a whole, not merged, and a null value replaces them too.
            currentShopCard.setMethods(multiReturnParameter.getMakeMethods());
            if (multiReturnParameter.getServeWayId() != null && multiReturnParameter.getServeWayId() != -1) {
                currentShopCard.setServeWayId(multiReturnParameter.getServeWayId());
                currentShopCard.setServeWayName(getServeWayName(multiReturnParameter.getServeWayId()));
            } else {
                currentShopCard.setServeWayId(null);
                currentShopCard.setServeWayName("");
                // Flags that the serve way was cleared on purpose, so it is not read as simply
                // unset.
                currentShopCard.setServerWayModifyNull(true);//修改服务方式为空标识
            }
            if (multiReturnParameter.isServeWayForAll()) {
                // 服务方式为空时按 -1 处理，即清空所有菜品的服务方式
                setServeWayForAll(currentShopCard.getServeWayId() != null ? currentShopCard.getServeWayId() : -1L,
                        currentShopCard.getServeWayName());
            }
            // An empty material list keeps the existing materials.
            if (multiReturnParameter.getMaterialList() != null && multiReturnParameter.getMaterialList().size() > 0) {
                currentShopCard.setMaterialList(multiReturnParameter.getMaterialList());
            }
            // postValue is used here, so observers are notified later on the main thread rather
            // than immediately.
            deletedIdLiveData.postValue(currentShopCard.getId());

            refreshTotals();
        }
    }

    /**
     * 应用多份量信息
     *
     * @param shopCard      菜品信息
     * @param multiSizeBean 当前菜品多份量信息
     */
    private void applySize(ShopCardBean shopCard, MultiSizeBean multiSizeBean) {
        shopCard.setSizeId(multiSizeBean.getId());
        shopCard.setSizeName(multiSizeBean.getName());
        shopCard.setPrice(multiSizeBean.getStdPrice());

        shopCard.setMaxAddQty(multiSizeBean.getMaxAddQty());
        shopCard.setMinAddQty(multiSizeBean.getMinAddQty());
        shopCard.setCostPrice(multiSizeBean.getCostPrice());

        // A size change returns the line to standard pricing and drops its present-item state and
        // reason.
        shopCard.setPriceType(0);
        shopCard.setOrigPrice(0.0);
        shopCard.setTempPresentItemQty(0.0);
        shopCard.setPresentItem(false);
        shopCard.setReasonId(0L);
        shopCard.setReasonDesc(null);
    }

    public ShopCardBean getShopCard(int position) {
        int index = countItemsBefore(position);
        // The position is converted to an index in shopCards first, so the two can differ.
        return shopCards.get(index);
    }



    /**
     * 下单
     */
    public void submitOrder(String arrays,Long id) {
        LoggerUtils.logAndReport("进行了下单提交操作：" + arrays);
        if (!checkSubmittable()) return;

        // When loadingFlag is true, the flow always goes through submitAuthOrder, even for a Wuu
        // order.
        if (orderParameter.isWuuorder() && !loadingFlag) {
            submitWuuOrder();
        } else {
            submitAuthOrder(arrays, "", false,id);
        }
    }

    /**
     * 锁台/下单提交前的检查
     * @return true：可以提交；false：不可以提交
     */
    public boolean checkSubmittable() {
        // A null shopCards list passes this check.
        if (shopCards != null && shopCards.size() == 0) {
            codeLiveData.postValue(R.string.no_select_order);
            return false;
        } else if (getMmkv().getBoolean(ConfigKeys.Companion.getRequireCheckedItemsKey())
                && !cartManager.hasCheckedItems(shopCardsLive.getValue())) {
            codeLiveData.postValue(R.string.please_select_item);
            return false;
        }

        return true;
    }
}
