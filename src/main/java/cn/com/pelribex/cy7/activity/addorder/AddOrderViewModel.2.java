package cn.com.pelribex.cy7.activity.addorder;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.util.Log;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.cache.ShoppingCart;
import cn.com.pelribex.cy7.base.BaseViewModelKt;
import cn.com.pelribex.cy7.bean.AddOrderParameter;
import cn.com.pelribex.cy7.bean.RightItemBean;
import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.http.ToastLoadingObserver;
import cn.com.pelribex.cy7.http.bean.FullGiftBean;
import cn.com.pelribex.cy7.http.bean.FullGiftDisplanBean;
import cn.com.pelribex.cy7.http.bean.QueryscTempDetailsResponse;
import cn.com.pelribex.cy7.http.bean.TempItemBean;
import cn.com.pelribex.cy7.http.bean.TempPkgBean;
import cn.com.pelribex.cy7.http.bean.request.AddOrderTempItem;
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam;
import cn.com.pelribex.cy7.http.bean.request.QueryWuuOrderDetailByScanRequest;
import cn.com.pelribex.cy7.http.bean.request.Remark;
import cn.com.pelribex.cy7.http.bean.request.WuuOrderDetailRequest;
import cn.com.pelribex.cy7.http.bean.response.ForBookingMethod;
import cn.com.pelribex.cy7.http.bean.response.MakeMethodResponse;
import cn.com.pelribex.cy7.http.bean.response.WuuOrderDetailItem;
import cn.com.pelribex.cy7.http.bean.response.WuuOrderDetailResponse;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderAllResponse;
import cn.com.pelribex.cy7.http.transform.RxTransformers;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.cy7.utils.SingleLiveEvent;
import cn.com.pelribex.devices.print.bean.BasePrintItem;

import java.util.ArrayList;
import java.util.List;

/**
 * View model for the add-order screen. It builds the category list and right-hand item list, and
 * it restores cart entries from saved temp orders and online orders into shopCards.
 */
public class AddOrderViewModel extends BaseViewModelKt implements Observable, ChargeRateProvider {
  List<ItemClazz> addedItems;
  public boolean needRefresh;
  private Long groupId;
  public MutableLiveData<Long> pointIdLive = new MutableLiveData<>();
  public MutableLiveData<QueryOrderAllResponse> orderAllLive = new MutableLiveData<>();
  private boolean loadingFlag = false;
  MutableLiveData<String> errorMessage = new MutableLiveData<>();
  public MutableLiveData<List<ItemClazz>> categoryLive = new MutableLiveData<>();
  public MutableLiveData<List<RightItemBean>> rightItemsLive = new MutableLiveData<>();
  public MutableLiveData<List<RightItemBean>> rightItemsLive2 = new MutableLiveData<>();
  public ObservableField<String> amountText = new ObservableField<>();
  public ArrayList<ShopCardBean> shopCards = new ArrayList<>();
  ArrayList<Remark> remarks = new ArrayList<>();
  MutableLiveData<List<BasePrintItem>> printItems = new MutableLiveData<>();
  public MutableLiveData<Integer> countLive = new MutableLiveData<>();
  public MutableLiveData<String> messageLive = new MutableLiveData<>();
  public MutableLiveData<Boolean> emptyPointLiveData = new MutableLiveData<>();
  MutableLiveData<List<BasePrintItem>> kitchenPrintItems = new MutableLiveData<>();
  public SingleLiveEvent<ArrayList<FullGiftDisplanBean>> fullGiftDisplays = new SingleLiveEvent<>();

  SingleLiveEvent<ArrayList<FullGiftDisplanBean>> fullGiftCache = new SingleLiveEvent<>();
  public ArrayList<FullGiftBean> fullGifts = new ArrayList<>();

  public MutableLiveData<Boolean> confirmLive = new MutableLiveData<>();
  public MutableLiveData<String> messageTextLive = new MutableLiveData<>();
  ArrayList<RightItemBean> urgentItems = new ArrayList<>();

  Boolean isSoundOn = AppPrefs.isGridMode();
  Boolean isRoundShop = ConfigStore.instance.isRoundShop();
  Boolean filterByCategory = ConfigStore.instance.isFilterByCategory();
  Boolean groupItemsEnabled = AppPrefs.isGroupEnabled();
  Boolean pointAreShowServer = false;
  List<Long> excludedItemIds = new ArrayList<>();
  public AddOrderParameter orderParameter;
  public ShoppingCart cartManager;

  /**
   * Rebuilds the cart from a saved temp order. Remarks are replaced, not merged, and the order is
   * marked as no longer new. Cart cards are appended to shopCards without clearing it first.
   */
  private void loadTempDetails(QueryscTempDetailsResponse response) {
    remarks.clear();
    orderParameter.setNewTemp(false);
    if (response.getRemarks() != null && response.getRemarks().size() > 0) {
      for (Remark remark : response.getRemarks()) {
        // A remark id of -1 marks a free-text remark that has no database row, so it is kept as
        // received. Any other id is reloaded from the local remark table.
        if (remark.getId() != -1L) {
          Remark r = getDatabase().billRemarkDao().selectById(remark.getId());
          remarks.add(r);
        } else {
          remarks.add(remark);
        }
      }
      setRemarks(remarks);
    }
    if (response.getItemList() != null) {
      for (TempItemBean item : response.getItemList()) {
        Double maxAddQty = getDatabase().itemDao().getMaxAddQtyById(item.getItemId());
        Double minAddQty = getDatabase().itemDao().getMinAddQtyById(item.getItemId());
        Double cost = getDatabase().itemDao().getCostById(item.getItemId());
        // Business types 1, 3 and 4 are combined items. The parent row has no merge id, and its
        // children point back to it through mergeScId. Children are only added while their parent
        // is processed, so a child row reached directly is skipped here.
        if (item.getBusiType() == 1 || item.getBusiType() == 3 || item.getBusiType() == 4) {
          if (item.getMergeScId() == null) {
            ShopCardBean shopCard = new ShopCardBean(item.getItemId(), item.getItemSizeId(),
                item.getItemName(), item.getQuantity(), item.getPrice(),item.getUnitName(),minAddQty, maxAddQty, cost);
            // Type 3 sets the side flag, type 4 the more-eat flag, and type 1 falls through to the
            // split flag. The parent always takes value 1 and its children take 2.
            if (item.getBusiType() == 3) {
              shopCard.setSideType(1);
            }else if(item.getBusiType() == 4){
              shopCard.setMoreEatType(1);
            }else {
              shopCard.setSplellType(1);
            }
            shopCard.setType(5);
            // Only price type 4 copies the price into the original price as well. Other price
            // types leave both fields at their defaults.
            if (item.getPriceType() == 4) {
              shopCard.setPriceType(item.getPriceType());
              shopCard.setOrigPrice(item.getPrice());
            }
            bindMethods(shopCard, item.getMethodList());
            ArrayList<ShopCardBean> splelleds = new ArrayList<>();
            // Scans the whole item list for rows whose mergeScId equals this parent's scId. For n
            // items this is n×n comparisons per temp order.
            for (TempItemBean sideItem : response.getItemList()) {
              if (item.getScId().equals(sideItem.getMergeScId())) {
                Double sideMaxAddQty = getDatabase().itemDao().getMaxAddQtyById(sideItem.getItemId());
                Double sideMinAddQty =getDatabase().itemDao().getMinAddQtyById(sideItem.getItemId());
                Double sideCost =getDatabase().itemDao().getCostById(sideItem.getItemId());
                ShopCardBean sideShopCardBean = new ShopCardBean(sideItem.getItemId()
                    , sideItem.getItemSizeId(), sideItem.getItemName(), sideItem.getQuantity(), sideItem.getPrice(), sideItem.getUnitName(), sideMinAddQty, sideMaxAddQty, sideCost);

                if (item.getBusiType() == 3) {
                  sideShopCardBean.setSideType(2);
                }  else if(item.getBusiType() == 4){
                  sideShopCardBean.setMoreEatType(2);
                }else {
                  sideShopCardBean.setSplellType(2);
                }
                sideShopCardBean.setType(4);
                if (sideItem.getPriceType() == 4) {
                  sideShopCardBean.setPriceType(sideItem.getPriceType());
                  sideShopCardBean.setOrigPrice(sideItem.getPrice());
                }
                bindMethods(sideShopCardBean, sideItem.getMethodList());
                splelleds.add(sideShopCardBean);
              }
              shopCard.setSplelleds(splelleds);
              shopCard.setPointAreShowServer(pointAreShowServer);
            }
            shopCards.add(shopCard);
          }
        } else {
          // Item type 2 is a temporary dish with no menu entry, so it carries its own name, price
          // and unit in an AddOrderTempItem instead of database limits and cost.
          if (item.getItemType() == 2) {
            ShopCardBean shopCard = new ShopCardBean();
            AddOrderTempItem tempItem = new AddOrderTempItem();
            tempItem.setName(item.getTempItemName());
            tempItem.setPrice(item.getPrice());
            tempItem.setUnitId(item.getUnitId());
            shopCard.setTempItem(tempItem);
            shopCard.setId(item.getItemId());
            shopCard.setUnitName(item.getUnitName());
            shopCard.setPrice(item.getPrice());
            shopCard.setQty(item.getQuantity());
            shopCard.setName(item.getItemName());
            shopCard.setSmallClassName(item.getClassName());
            shopCard.setSmallClassId(item.getClassId());
            shopCard.setPointAreShowServer(pointAreShowServer);
            bindMethods(shopCard, item.getMethodList());
            shopCards.add(shopCard);
          } else {
            ShopCardBean shopCard = new ShopCardBean(item.getItemId(), item.getItemSizeId(),
                item.getItemName(), item.getQuantity(), item.getPrice(),item.getUnitName(),minAddQty, maxAddQty, cost);
            shopCard.setSizeName(item.getItemSizeName());
            shopCard.setServeWayId(item.getServeWayId());
            shopCard.setServeWayName(item.getServeWayName());
            shopCard.setAuxiliaryUnitQty(item.getAuxiliaryUnitQty());
            shopCard.setAuxiliaryUnitName(item.getAuxiliaryUnitName());
            shopCard.setAuxiliaryUnitId(item.getAuxiliaryUnitId());
            if(item.getPriceType() == 4){
              shopCard.setPriceType(item.getPriceType());
              shopCard.setOrigPrice(item.getPrice());
            }
            shopCard.setPointAreShowServer(pointAreShowServer);
            shopCard.setIncludeMethodPrice(item.getIncludeMethodPrice());
            bindMethods(shopCard, item.getMethodList());
            // A non-null package list makes this card a package (type 1) whose detail cards are
            // type 2. Otherwise it is a plain item (type 0).
            if (item.getPkgList() != null) {
              shopCard.setType(1);
              shopCard.setPkgType(item.getPkgType());
              List<TempPkgBean> pkgBeans = item.getPkgList();
              // This local list shadows the shopCards field. Detail cards go only into the package
              // card, and the package card itself is added to the field afterwards.
              ArrayList<ShopCardBean> shopCards = new ArrayList<>();
              for (TempPkgBean pkgBean : pkgBeans) {
                Double maxAddQtyP = getDatabase().itemDao().getMaxAddQtyById(pkgBean.getId());
                Double minAddQtyP = getDatabase().itemDao().getMinAddQtyById(pkgBean.getId());
                Double costP = getDatabase().itemDao().getCostById(pkgBean.getId());
                ShopCardBean pkgShopCard = new ShopCardBean(pkgBean.getId(), pkgBean.getSizeId(),
                    pkgBean.getName(), pkgBean.getQuantity(), 0.0, pkgBean.getUnitName(), minAddQtyP, maxAddQtyP, costP);

                pkgShopCard.setSizeName(pkgBean.getSizeName());
                pkgShopCard.setAuxiliaryUnitQty(pkgBean.getAuxiliaryUnitQty());
                pkgShopCard.setAuxiliaryUnitName(pkgBean.getAuxiliaryUnitName());
                pkgShopCard.setAuxiliaryUnitId(pkgBean.getAuxiliaryUnitId());
                pkgShopCard.setType(2);
                pkgShopCard.setAddPr(pkgBean.getRealRaisePrice());
                pkgShopCard.setPkgClassId(pkgBean.getPkgClassId());
                pkgShopCard.setPointAreShowServer(pointAreShowServer);
                bindMethods(pkgShopCard,pkgBean.getMethodList());
                shopCards.add(pkgShopCard);
              }
              shopCard.setDetails(shopCards);
            } else {
              shopCard.setType(0);
            }
            shopCards.add(shopCard);
          }
        }
      }
    }
    // Runs even when the response has no items, so the totals and the title are always refreshed
    // after a load.
    refreshViews();
  }

  /**
   * Order matters here. The cart cache is synced before totals are computed, and the loading flag
   * is cleared before the header is updated.
   */
  private void refreshViews() {
    syncCartCache();
    refreshTotals();
    loadingFlag = false;
    updateHeaderIfNeeded();
  }

  private void updateHeaderIfNeeded() {
    // The title is only rewritten for the full version, for orders that are not online orders, and
    // for views that are not showing temp detail.
    if (!AppPrefs.isLiteVersion() && !orderParameter.isWuuorder()) {
      if (!orderParameter.isTempDetail()) {
        updateTitle();
      }
    }
  }

  public Long getPointId() {
    return orderParameter.getPointId();
  }

  public Long getBsid() {
    return orderParameter.getBsid();
  }

  /**
   * Sets the point on both the parameter and its nested order info so the two stay equal.
   */
  public void setPointId2(Long pointId) {
    orderParameter.setPointId(pointId);
    orderParameter.getOrderInfo().setPointId(pointId);
  }

  public AddOrderParameter getOrderParameter() {
    return orderParameter;
  }

  /**
   * Loads an online order by its id. On failure the message goes to errorMessage and the loading
   * indicator is turned off.
   */
  private void loadWuuOrderById() {
    WuuOrderDetailRequest detailRequest = new WuuOrderDetailRequest(orderParameter.getOrderInfo().getId());
    BaseRequestParam<WuuOrderDetailRequest> param = new BaseRequestParam<>();
    param.setParams(detailRequest);
    getApiService().queryWuuOrderDetail(param).compose(new RxTransformers().getDataTransformer())
        .subscribe(new ToastLoadingObserver(disposables, loadingState) {
          @Override
          public void onNext(Object o) {
            onSuccess((WuuOrderDetailResponse) o);
          }

          public void onSuccess(WuuOrderDetailResponse response) {
            applyWuuOrder(response);
          }

          @Override
          public void onError(Throwable e) {
            Log.e("errors", e.toString());
            errorMessage.postValue(e.getMessage());
            loadingState.postValue(false);
          }
        });
  }

  /**
   * Same as loading by id, but the order is looked up by a scanned code, and errors are reported
   * through messageTextLive instead.
   */
  private void loadWuuOrderByCode() {
    QueryWuuOrderDetailByScanRequest request = new QueryWuuOrderDetailByScanRequest(orderParameter.getOrderInfo().getCode());
    BaseRequestParam<QueryWuuOrderDetailByScanRequest> param = new BaseRequestParam<>();
    param.setParams(request);
    getApiService().queryWuuOrderDetailByScan(param).compose(new RxTransformers().getDataTransformer())
        .subscribe(new ToastLoadingObserver(disposables, loadingState) {
          @Override
          public void onNext(Object o) {
            onSuccess((WuuOrderDetailResponse) o);
          }

          public void onSuccess(WuuOrderDetailResponse response) {
            applyWuuOrder(response);
          }

          @Override
          public void onError(Throwable e) {
            Log.e("errors", e.toString());
            messageTextLive.postValue(e.getMessage());
            loadingState.postValue(false);
          }
        });
  }

  /**
   * Replaces shopCards with the lines of an online order. The database transaction is begun before
   * the empty check, so the early return must end it as well.
   */
  private void applyWuuOrder(WuuOrderDetailResponse response) {
    List<WuuOrderDetailItem> items = response.getItems();
    shopCards = new ArrayList<>();
    getDatabase().beginTransaction();
    if (items == null || items.size() == 0) {
      getDatabase().endTransaction();
      return;
    }
    // A point id of 0 in the response keeps the current point unchanged.
    if (response.getPointId() != 0) {
      orderParameter.setPointId(response.getPointId());
    }
    // The order id is taken from the first item and assumed to be shared by all items. It is
    // parsed as a long, so a non-numeric id throws NumberFormatException.
    long wuuOrderId = Long.parseLong(items.get(0).getOrderId());
    orderParameter.getOrderInfo().setId(wuuOrderId);
    for (WuuOrderDetailItem detailItem : items) {
      ShopCardBean shopCardBean = new ShopCardBean(detailItem.getItemId(), detailItem.getItemSizeId(),
          detailItem.getItemName(), detailItem.getItemcount(),
          detailItem.getPrice(), detailItem.getSkuinfo());
      shopCardBean.setEnableEasyDiskModifyQty(getDatabase().itemDao().getEnableEasyDiskModifyQty(detailItem.getItemId()));
      shopCardBean.setSizeName(detailItem.getItemSizeName());
      shopCardBean.setConfirmWeigh(detailItem.isWeighItem());
      shopCardBean.setServeWayId(detailItem.getServeId());
      bindMethods(shopCardBean, detailItem.getItemMoListMap());
      if (detailItem.getIsPackage()) {
        shopCardBean.setType(1);
        List<WuuOrderDetailItem.WuuOrderItemDetails> details = detailItem.getWuuOrderItemDetails();
        // This local list shadows the shopCards field and only collects package members. When the
        // package has no details, no detail list is set on the card.
        ArrayList<ShopCardBean> shopCards = new ArrayList<>();
        if(details!=null){
          for (WuuOrderDetailItem.WuuOrderItemDetails itemDetail : details) {
            ShopCardBean pkgShopBean = new ShopCardBean(itemDetail.itemId, itemDetail.itemSizeId,
                itemDetail.itemName, itemDetail.count, 0.0, itemDetail.unitName);
            pkgShopBean.setSizeName(itemDetail.itemSizeName);
            pkgShopBean.setConfirmWeigh(itemDetail.isWeighItem);
            pkgShopBean.setType(2);
            pkgShopBean.setAddPr(itemDetail.addPr);
            pkgShopBean.setPointAreShowServer(pointAreShowServer);
            pkgShopBean.setServeWayId(itemDetail.serveId);

            bindMethods(pkgShopBean, itemDetail.itemMoListMap);
            shopCards.add(pkgShopBean);
          }
          shopCardBean.setDetails(shopCards);
        }
      } else {
        shopCardBean.setType(0);
      }
      shopCardBean.setOrderId(wuuOrderId);
      shopCardBean.setOnlineItem(true);
      shopCardBean.setPointAreShowServer(pointAreShowServer);
      shopCards.add(shopCardBean);
    }
    getDatabase().setTransactionSuccessful();
    getDatabase().endTransaction();
    refreshViews();
  }

  /**
   * Builds the card's cooking methods from the response. A method missing from the local table is
   * created from the response with count factor 1.0. For null or empty input, the card's methods
   * are left untouched.
   */
  private void bindMethods(ShopCardBean shopCard, List<MakeMethodResponse> methods) {
    if (methods != null && methods.size() > 0) {
      ArrayList<MakeMethod> shopMethods = new ArrayList<>();
      for (MakeMethodResponse methodResponse : methods) {
        MakeMethod m = getDatabase().methodDao().getMethodById(methodResponse.getId());
        if (m == null){
          m = new MakeMethod(methodResponse.getId(), methodResponse.getName(), methodResponse.getVprice(), methodResponse.isRelaCount(), 1.0);
        }
        m.setQty(methodResponse.getQty());
        // The server version is compared as a string, so "1.10.0" sorts before "1.3.6". Only
        // full-version clients on servers at or above "1.3.6" take fee type, fee percentage and
        // price from the response.
        if (AppPrefs.getServerVersion().compareTo("1.3.6") >= 0) {
          if(!AppPrefs.isLiteVersion()){
            m.setFeeType(methodResponse.getFeeType());
            m.setFeePercentage(methodResponse.getFeePercentage());
            m.setVprice(methodResponse.getVprice());
          }
        }
        // When grouping is enabled, each method gets its group for this item and is marked
        // selected.
        if (AppPrefs.isGroupEnabled()) {
          m.setGroupId(getDatabase().menuItemMethodDao().getGroupIdByMethod(m.getId(), shopCard.getId()));
          m.setSelected(true);
        }
        shopMethods.add(m);
      }
      shopCard.setMethods(shopMethods);
    }
  }

  /**
   * Variant for booking methods. Unknown methods default to price 0.0 without a count link, and no
   * fee or group data is applied.
   */
  private void bindBookingMethods(ShopCardBean shopCard, List<ForBookingMethod> methods) {
    if (methods != null && methods.size() > 0) {
      ArrayList<MakeMethod> shopMethods = new ArrayList<>();
      for (ForBookingMethod methodResponse : methods) {
        MakeMethod m = getDatabase().methodDao().getMethodById(methodResponse.getMethodId());
        if (m == null) {
          m = new MakeMethod(methodResponse.getMethodId(), methodResponse.getName(), 0.0, false, 1.0);
        }
        m.setQty(methodResponse.getQty());
        shopMethods.add(m);
      }
      shopCard.setMethods(shopMethods);
    }
  }

  /**
   * Falls back to the seat name from the database when there is no display name.
   */
  private void updateTitle() {
    String tableNo = orderParameter.getDisplayName();
    if (TextUtils.isEmpty(tableNo)) {
      tableNo = getDatabase().seatDao().getSeatNameById(orderParameter.getPointId());
    }
    amountText.set(getString2(R.string.have_item) + "<" + tableNo + ">");
  }


  /**
   * Builds the category list and right-hand item list. The simple menu in the lite version takes a
   * separate path. Each category that has items contributes a header row of type 1 followed by its
   * items, and empty categories are dropped.
   */
  public void loadItems2() {
    if (AppPrefs.isSimpleMenu() && AppPrefs.isLiteVersion()) {
      loadRightItems();
    } else {
      groupId = getDatabase().seatDao().getPointGroupIdById(orderParameter.getRealPointId());
      List<Long> itemIds = AppPrefs.getItemIdList();
      List<RightItemBean> rightItems = new ArrayList<>();
      ArrayList<RightItemBean> rightItems2 = new ArrayList<>();
      List<ItemClazz> clazz = new ArrayList<>();
      // Excluded item ids are only recomputed for servers at "1.4.4" or above (by string
      // comparison) with grouping on. Otherwise the previous list is kept.
      if (AppPrefs.getServerVersion().compareTo("1.4.4") >= 0) {
        if (groupItemsEnabled) {
          List<Long> containsItemIds = getDatabase().itemGroupDao().getContainsItemId(groupId);
          excludedItemIds = getDatabase().itemGroupDao().getFilterItem(containsItemIds);
        }
      }
      // urgentItems is cleared here and is expected to be refilled while the category lists are
      // loaded.
      urgentItems.clear();
      if (AppPrefs.isClazzListMode()) {
        addedItems = getClazzItems2(itemIds);
        for (ItemClazz clazzId : addedItems) {
          List<RightItemBean> rightItemBeans = null;
          // A buffet plan id switches to buffet item loading, and buffet lists are not marked
          // against the cart.
          if (orderParameter == null || orderParameter.getBuffetPlanId() == null) {
            rightItemBeans = loadItemsForCategory(itemIds, clazzId);
            if (isRoundShop) {
              cartManager.markCartItems(rightItemBeans);
            }
          } else {
            rightItemBeans = loadItemsForBuffet(itemIds, clazzId);
          }
          // Items are reordered before the empty check. Sold-out items are also collected into
          // rightItems2.
          moveZxjItemsToTop(rightItemBeans);
          moveSelloutItems(rightItemBeans, rightItems2);
          if (rightItemBeans.size() > 0) {
            clazz.add(clazzId);
            RightItemBean rightItemBean = new RightItemBean(clazzId.getId(), clazzId.getCode(), 1);
            // Grid mode gives header rows a span of 3 so they fill a full row.
            if (isSoundOn) {
              rightItemBean.setSpanSize(3);
            }
            rightItems.add(rightItemBean);
            rightItems.addAll(rightItemBeans);
          }
        }
      } else {
        // This branch iterates over addedItems without reloading it, so it relies on an earlier
        // list-mode call. It throws if addedItems is still null.
        for (ItemClazz clazzId : addedItems) {
          List<RightItemBean> rightItemBeans;
          if (orderParameter == null || orderParameter.getBuffetPlanId() == null) {
            if (filterByCategory && clazzId.getFlag()) {
              rightItemBeans = loadRecoCustomItems(itemIds, clazzId);
            } else {
              rightItemBeans = loadCustomItems(itemIds, clazzId);
            }
            if (isRoundShop) {
              cartManager.markCartItems(rightItemBeans);
            }
          } else {
            rightItemBeans = loadCustomItemsForBuffet(itemIds, clazzId);
          }
          moveZxjItemsToTop(rightItemBeans);
          moveSelloutItems(rightItemBeans, rightItems2);
          if (rightItemBeans.size() > 0) {
            clazz.add(clazzId);
            RightItemBean rightItemBean = new RightItemBean(clazzId.getId(), clazzId.getCode(), 1);
            if (isSoundOn) {
              rightItemBean.setSpanSize(3);
            }
            rightItems.add(rightItemBean);
            rightItems.addAll(rightItemBeans);
          }
        }
      }
      // The temp category (id -1) is appended last. It needs at least one temp class row in the
      // database, full version, temp items enabled and unrestricted, and grouping off.
      if (getDatabase().itemClazzDao().getTempCount() > 0) {
        if (!AppPrefs.isLiteVersion() && AppPrefs.isTempItemEnabled() && !AppPrefs.isTempItemRestricted() && !groupItemsEnabled) {
          final ItemClazz tempClazz = new ItemClazz(-1L, "-1", getString2(R.string.temp_item));
          RightItemBean rightItem = new RightItemBean(-1L, getString2(R.string.temp_item), 1);
          if (isSoundOn) {
            rightItem.setSpanSize(3);
          }
          rightItems.add(rightItem);
          RightItemBean rightItemBean = new RightItemBean(-1L, getString2(R.string.add_temp_item), 3);
          rightItemBean.setTemp(true);
          rightItems.add(rightItemBean);
          clazz.add(tempClazz);
        }
      }
      // The urgent category (id -2) is inserted at index 0. Its items are inserted first and its
      // header after them, so the header ends up above the items.
      if (ConfigStore.instance.isUrgentItemEnabled() && urgentItems.size() > 0) {
        ItemClazz urgentClazz = new ItemClazz(-2L, "-2", getString2(R.string.urgent_item));
        clazz.add(0, urgentClazz);
        moveZxjItemsToTop(urgentItems);
        rightItems.addAll(0, urgentItems);
        RightItemBean rightItemBean = new RightItemBean(-2L, getString2(R.string.urgent_item), 1);
        if (isSoundOn) {
          rightItemBean.setSpanSize(3);
        }
        rightItems.add(0, rightItemBean);
      }
      // postValue is used so the lists can be published from a background thread.
      categoryLive.postValue(clazz);
      rightItemsLive.postValue(rightItems);
      rightItemsLive2.postValue(rightItems2);
    }
  }

}
