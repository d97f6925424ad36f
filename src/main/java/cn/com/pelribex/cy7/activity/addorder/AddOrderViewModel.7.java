package cn.com.pelribex.cy7.activity.addorder;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.cache.ShoppingCart;
import cn.com.pelribex.cy7.base.BaseViewModelKt;
import cn.com.pelribex.cy7.bean.AddOrderParameter;
import cn.com.pelribex.cy7.bean.RightItemBean;
import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.http.ToastLoadingObserver;
import cn.com.pelribex.cy7.http.DataExtractor;
import cn.com.pelribex.cy7.http.bean.AddScTempRequest;
import cn.com.pelribex.cy7.http.bean.PointScorderInfoRequest;
import cn.com.pelribex.cy7.http.bean.PointScorderInfoResponse;
import cn.com.pelribex.cy7.http.bean.PrintScTempRequest;
import cn.com.pelribex.cy7.http.bean.PrintScTempResponse;
import cn.com.pelribex.cy7.http.bean.ScorderItem;
import cn.com.pelribex.cy7.http.bean.ScorderPkgBean;
import cn.com.pelribex.cy7.http.bean.request.AddOrderTempItem;
import cn.com.pelribex.cy7.http.bean.request.AddScorderPrintRequest;
import cn.com.pelribex.cy7.http.bean.request.BaseRequest;
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam;
import cn.com.pelribex.cy7.http.bean.request.DeleteScorderRequest;
import cn.com.pelribex.cy7.http.bean.request.Remark;
import cn.com.pelribex.cy7.http.bean.response.BaseResponse;
import cn.com.pelribex.cy7.http.bean.response.MaterialBean;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderAllResponse;
import cn.com.pelribex.cy7.http.transform.RxTransformers;
import cn.com.pelribex.cy7.print.PrintBillBuilder;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.ConfigKeys;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.cy7.utils.NumberFormatUtils;
import cn.com.pelribex.devices.print.TcslPrinter;
import cn.com.pelribex.devices.print.bean.BasePrintItem;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import io.reactivex.functions.Predicate;

public class AddOrderViewModel extends BaseViewModelKt implements Observable, AddOrderListener {
    public AddOrderParameter orderParameter;
    public ShoppingCart cartManager;
    public MutableLiveData<Long> currentIdLive = new MutableLiveData<>();
    public MutableLiveData<QueryOrderAllResponse> orderAllLiveData = new MutableLiveData<>();
    MutableLiveData<String> textLiveData = new MutableLiveData<>();
    public MutableLiveData<List<RightItemBean>> rightItemsLiveData = new MutableLiveData<>();
    public ObservableField<String> infoText = new ObservableField<>();
    public ObservableField<String> hintText = new ObservableField<>();
    public ObservableInt countField = new ObservableInt();
    public ArrayList<ShopCardBean> shopCards = new ArrayList<>();
    public MutableLiveData<Long> deletedIdLiveData = new MutableLiveData<>();
    ArrayList<Remark> remarks = new ArrayList<>();
    private String cachedText;
    MutableLiveData<List<BasePrintItem>> printItems = new MutableLiveData<>();
    MutableLiveData<List<BasePrintItem>> printItemsTemp = new MutableLiveData<>();
    public ObservableField<String> perCapitaText = new ObservableField<>();
    private Long scTempTimeCode = null;
    public Boolean canEdit = true;
    public MutableLiveData<String> noticeLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> checkedClearLiveData = new MutableLiveData<>();
    public ArrayList<ShopCardBean> newCards = new ArrayList<>();
    public MutableLiveData<Boolean> canSettleLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> bookingLive = new MutableLiveData<>();

    public MutableLiveData<Boolean> emptyPointLiveData = new MutableLiveData<>();

    MutableLiveData<List<BasePrintItem>> kitchenPrintItems = new MutableLiveData<>();

    public MutableLiveData<Boolean> confirmLive = new MutableLiveData<>();
    public boolean autoSelectEnabled;
    ArrayList<RightItemBean> urgentItems = new ArrayList<>();
    public MutableLiveData<List<ShopCardBean>> selectedCardsLive = new MutableLiveData<>();
    Boolean pointAreShowServer = false;

    public void addScTemp(String remark, long pointId, boolean showPrint) {
        // A null cart list is not treated as empty and goes on to submit.
        if (shopCards != null && shopCards.size() == 0) {
            codeLiveData.postValue(R.string.no_select_order);
        } else {
            BaseRequest request = new BaseRequest();
            getApiService().fetchTokenId(request)
                    .flatMap(new DataExtractor())
                    .flatMap(new Function<String, ObservableSource<BaseResponse>>() {
                        @Override
                        public ObservableSource<BaseResponse> apply(String s) throws Exception {
                            return getApiService().submitScTemp(buildAddTempParam(s, remark, pointId));
                        }
                    })
                    .compose(new RxTransformers().getStringTransformer())
                    .subscribe(new ToastLoadingObserver<String>(disposables, loadingState) {
                        @Override
                        public void onNext(String message) {
                            // The cart list is cleared on success before either result path runs.
                            shopCards.clear();
                            // When printing is wanted only the tip is shown; otherwise the seat is
                            // reselected and the temporary detail and limits reloaded.
                            if (showPrint) {
                                tipLiveData.postValue(message);
                            } else {
                                messageLiveData.postValue(message);
                                selectSeat(pointId);
                                loadTempDetail();
                                refreshLimits(null);
                            }
                        }
                    });
        }
    }

    /**
     * 构造加入暂存请求体
     */
    private BaseRequestParam<AddScTempRequest> buildAddTempParam(String s, String remark, long pointId) {
        AddScTempRequest request = new AddScTempRequest();
        request.setTokenId(Long.parseLong(s));
        // A point id of -1 means no point, so the request leaves it unset.
        if (pointId != -1) {
            request.setPointId(pointId);
        }
        if (orderParameter.isTempDetail()) {
            request.setScTempId(orderParameter.getScTempId());
        }
        // Without a stored time code each submit uses the current time.
        if (scTempTimeCode == null) {
            request.setTimeCode(System.currentTimeMillis());
        } else {
            request.setTimeCode(scTempTimeCode);
        }
        request.setTempRemark(remark);
        request.setRemarks(remarks);
        // The cart builds its order items with argument 1 for a temporary save.
        request.setItems(cartManager.buildOrderItems(1));
        BaseRequestParam<AddScTempRequest> param = new BaseRequestParam<>();
        param.setParams(request);
        return param;
    }

    public void printTempOrder() {
        // Editing is disabled as soon as printing starts and is not re-enabled here.
        canEdit = false;
        BaseRequestParam param = new BaseRequestParam<>();
        param.setParams(new PrintScTempRequest(orderParameter.getScTempId(), TcslPrinter.isSupportPrint(AppPrefs.getDeviceType())));
        cn.com.pelribex.cy7.http.api2.ApiClient.getInstance().getPosApi().printScTemp(param)
                .flatMap(new DataExtractor())
                .filter(new Predicate<PrintScTempResponse>() {
                    @Override
                    public boolean test(PrintScTempResponse printScTempResponse) throws Exception {
                        boolean isPrintFailed = true;
                        // The filter passes only failed print responses, so a local print bill is
                        // built just when the server reports anything other than "success".
                        if (printScTempResponse.getPrint().equals("success")) {
                            isPrintFailed = false;
                            codeLiveData.postValue(R.string.foreground_Print_success);
                        }
                        return isPrintFailed;
                    }
                })
                .flatMap(response -> PrintBillBuilder.INSTANCE.buildScTempPrint(response))
                .compose(new RxTransformers().getSchedulerTransformer())
                .subscribe(new ToastLoadingObserver<List<BasePrintItem>>(disposables, loadingState) {
                    @Override
                    public void onNext(List<BasePrintItem> list) {
                        super.onNext(list);
                        // The built items are posted only when this device type supports printing.
                        if (TcslPrinter.isSupportPrint(AppPrefs.getDeviceType())) {
                            printItems.postValue(list);
                        }
                    }
                });
    }


    public void loadPointScorder(boolean autoSelect) {
        autoSelectEnabled = autoSelect;
        BaseRequestParam<PointScorderInfoRequest> param = new BaseRequestParam<>();
        param.setParams(new PointScorderInfoRequest(orderParameter.getPointId(), orderParameter.getBsid()));
        cn.com.pelribex.cy7.http.api2.ApiClient.getInstance().getPosApi().queryPointScorder(param)
                .compose(new RxTransformers().getDataTransformer())
                .subscribe(new ToastLoadingObserver<PointScorderInfoResponse>(disposables, null) {
                    @Override
                    public void onNext(PointScorderInfoResponse response) {
                        super.onNext(response);
                        if (response.getItemList() != null && response.getItemList().size() > 0) {
                            fillScorderItems(response);
                        } else {
                            // An empty point marks the order as not settleable; the empty-point
                            // signal is posted only when auto-select was requested.
                            canSettleLiveData.setValue(false);
                            if (autoSelect) {
                                emptyPointLiveData.postValue(true);
                            }
                        }
                    }
                });
    }


    /**
     * 填充购物车（查询点位挂单菜品）
     */
    private void fillScorderItems(PointScorderInfoResponse response) {
        showCode(R.string.read_scorder_success);
        newCards.clear();
        for (ScorderItem item : response.getItemList()) {
            Double maxAddQty = getDatabase().itemDao().getMaxAddQtyById(item.getItemId());
            Double minAddQty = getDatabase().itemDao().getMinAddQtyById(item.getItemId());
            /*查询当前菜品的成本*/
            Double cost = getDatabase().itemDao().getCostById(item.getItemId());
            // Business types 1, 3 and 4 are grouped items: 3 marks side dishes, 4 marks the
            // more-eat kind, and 1 falls through to the spell kind; parents get sub-type 1 and
            // type 5, children sub-type 2 and type 4.
            if (item.getBusiType() == 1 || item.getBusiType() == 3 || item.getBusiType() == 4) {
                // Only rows without a mergeScId become parent cards; rows that point to a parent
                // are added solely as its children inside the inner loop.
                if (item.getMergeScId() == null) {
                    ShopCardBean cardBean = new ShopCardBean(item.getItemId(), item.getItemSizeId(),
                            item.getNameOnly(), item.getQuantity(), item.getPrice(), item.getUnitName(), minAddQty, maxAddQty, cost);
                    if (item.getBusiType() == 3) {
                        cardBean.setSideType(1);
                    } else if (item.getBusiType() == 4) {
                        cardBean.setMoreEatType(1);
                    } else {
                        cardBean.setSplellType(1);
                    }
                    cardBean.setType(5);
                    // The original price is kept only for price type 4; other price types leave
                    // priceType and origPrice at their defaults.
                    if (item.getPriceType() == 4) {
                        cardBean.setPriceType(item.getPriceType());
                        cardBean.setOrigPrice(item.getPrice());
                    }
                    cardBean.setPresentItem(item.getDiscFlg() == 1);
                    cardBean.setReasonId(item.getReasonId());
                    cardBean.setConfirmWeigh(item.isConfirmWeigh());
                    cardBean.setPointAreShowServer(pointAreShowServer);
                    cardBean.setServeWayId(item.getServeWayId());
                    cardBean.setServeWayName(item.getServeWayName());
                    bindMethods(cardBean, item.getMethodList());
                    List<ShopCardBean> beans = new ArrayList<>();
                    // Children are matched to this parent by mergeScId equal to the parent's scId,
                    // scanning the whole item list again, so the pass is quadratic in the number
                    // of items.
                    for (ScorderItem scorderItem : response.getItemList()) {
                        if (item.getScId().equals(scorderItem.getMergeScId())) {
                            Double maxAddQtyById = getDatabase().itemDao().getMaxAddQtyById(scorderItem.getItemId());
                            Double minAddQtyById = getDatabase().itemDao().getMinAddQtyById(scorderItem.getItemId());
                            Double costById = getDatabase().itemDao().getCostById(scorderItem.getItemId());
                            ShopCardBean shopCardBean = new ShopCardBean(scorderItem.getItemId(), scorderItem.getItemSizeId(),
                                    scorderItem.getNameOnly(), scorderItem.getQuantity(), scorderItem.getPrice(), scorderItem.getUnitName(), minAddQtyById, maxAddQtyById, costById);
                            if (item.getBusiType() == 3) {
                                shopCardBean.setSideType(2);
                            } else if (item.getBusiType() == 4) {
                                shopCardBean.setMoreEatType(2);
                            } else {
                                shopCardBean.setSplellType(2);
                            }
                            shopCardBean.setType(4);
                            if (scorderItem.getPriceType() == 4) {
                                shopCardBean.setPriceType(scorderItem.getPriceType());
                                shopCardBean.setOrigPrice(scorderItem.getPrice());
                            }
                            shopCardBean.setPresentItem(scorderItem.getDiscFlg() == 1);
                            shopCardBean.setReasonId(scorderItem.getReasonId());
                            shopCardBean.setConfirmWeigh(scorderItem.isConfirmWeigh());
                            shopCardBean.setPointAreShowServer(pointAreShowServer);
                            shopCardBean.setServeWayId(scorderItem.getServeWayId());
                            shopCardBean.setServeWayName(scorderItem.getServeWayName());
                            bindMethods(shopCardBean, scorderItem.getMethodList());

                            beans.add(shopCardBean);
                        }
                        // The child list is set on every pass of the inner loop, not only after a
                        // match; the parent always ends with the same list object, empty when no
                        // child matches.
                        cardBean.setSplelleds(beans);
                    }
                    // Each card's id is pushed to the deleted-id live data, so observers see only
                    // the last id unless they handle every setValue.
                    deletedIdLiveData.setValue(cardBean.getId());
                    newCards.add(cardBean);
                }
            } else {
                // 临时菜品
                if (item.getItemType() == 2) {
                    ShopCardBean itemBean = new ShopCardBean();
                    AddOrderTempItem tempItem = new AddOrderTempItem();
                    tempItem.setName(item.getTempItemName());
                    tempItem.setPrice(item.getPrice());
                    tempItem.setUnitId(item.getUnitId());
                    itemBean.setTempItem(tempItem);
                    itemBean.setId(item.getItemId());
                    itemBean.setUnitName(item.getUnitName());
                    itemBean.setPrice(item.getPrice());
                    itemBean.setQty(item.getQuantity());
                    itemBean.setName(item.getNameOnly());
                    itemBean.setSmallClassName(item.getClassName());
                    itemBean.setSmallClassId(item.getClassId());
                    itemBean.setPresentItem(item.getDiscFlg() == 1);
                    itemBean.setReasonId(item.getReasonId());
                    itemBean.setConfirmWeigh(item.isConfirmWeigh());
                    itemBean.setPointAreShowServer(pointAreShowServer);
                    bindMethods(itemBean,item.getMethodList());
                    deletedIdLiveData.setValue(itemBean.getId());
                    newCards.add(itemBean);
                    continue;
                }
                ShopCardBean cardBean = new ShopCardBean(item.getItemId(), item.getItemSizeId(),
                        item.getNameOnly(), item.getQuantity(), item.getPrice(), item.getUnitName(), minAddQty, maxAddQty, cost);
                cardBean.setSizeName(item.getItemSizeName());
                cardBean.setServeWayId(item.getServeWayId());
                cardBean.setServeWayName(item.getServeWayName());
                cardBean.setAuxiliaryUnitQty(item.getAuxiliaryUnitQty());//辅助数量
                cardBean.setAuxiliaryUnitName(item.getAuxiliaryUnitName());//辅助单位
                cardBean.setAuxiliaryUnitId(item.getAuxiliaryUnitId());//辅助单位ID
                if (item.getPriceType() == 4) {
                    cardBean.setPriceType(item.getPriceType());
                    cardBean.setOrigPrice(item.getPrice());
                }
                cardBean.setPresentItem(item.getDiscFlg() == 1);
                cardBean.setReasonId(item.getReasonId());
                cardBean.setConfirmWeigh(item.isConfirmWeigh());
                cardBean.setBillNo(item.getBillNo());
                cardBean.setAdvanceWeighing(item.isAdvanceWeighing());
                if (item.isAdvanceWeighing()) {
                    cardBean.setEnableEasyDiskModifyQty(true);
                }
                if (item.getMaterialList() != null) {
                    List<MaterialBean> materialList = item.getMaterialList();
                    cardBean.setMaterialList(convertMaterials(materialList));
                }
                cardBean.setNotFollowAmount(item.isNotFollowAmount());
                cardBean.setIncludeMethodPrice(item.getIncludeMethodPrice());
                cardBean.setPointAreShowServer(pointAreShowServer);
                /*以下为做法集合转化*/
                bindMethods(cardBean, item.getMethodList());
                /*套餐菜*/
                if (item.getPkgType() == 1) {
                    cardBean.setPrice(item.getSalePrice());
                }
                // A non-null package list makes this a package card of type 1 with type 2 details;
                // without one it is a plain card of type 0.
                if (item.getPkgList() != null) {
                    cardBean.setType(1);
                    cardBean.setPkgType(item.getPkgType());
                    List<ScorderPkgBean> pkgList = item.getPkgList();
                    List<ShopCardBean> details = new ArrayList<>();
                    for (ScorderPkgBean scorderPkgBean : pkgList) {
                        Double maxAddQtyById = getDatabase().itemDao().getMaxAddQtyById(scorderPkgBean.getId());
                        Double minAddQtyById = getDatabase().itemDao().getMinAddQtyById(scorderPkgBean.getId());
                        /*查询当前菜品的成本*/
                        Double costById = getDatabase().itemDao().getCostById(scorderPkgBean.getId());
                        ShopCardBean detail = new ShopCardBean(scorderPkgBean.getId(), scorderPkgBean.getSizeId(), scorderPkgBean.getNameOnly(), scorderPkgBean.getQuantity(),
                                scorderPkgBean.getPrice(), scorderPkgBean.getUnitName(), minAddQtyById, maxAddQtyById, costById);
                        detail.setSizeName(scorderPkgBean.getSizeName());
                        detail.setAuxiliaryUnitQty(scorderPkgBean.getAuxiliaryUnitQty());//辅助数量
                        detail.setAuxiliaryUnitName(scorderPkgBean.getAuxiliaryUnitName());//辅助单位
                        detail.setAuxiliaryUnitId(scorderPkgBean.getAuxiliaryUnitId());//辅助单位ID
                        detail.setType(2);
                        detail.setAddPr(scorderPkgBean.getRealRaisePrice());
                        detail.setPkgClassId(scorderPkgBean.getPkgClassId());
                        detail.setPointAreShowServer(pointAreShowServer);
                        if (scorderPkgBean.getItemType() == 2) {
                            AddOrderTempItem tempItem = new AddOrderTempItem();
                            tempItem.setName(scorderPkgBean.getNameOnly());
                            tempItem.setPrice(scorderPkgBean.getPrice());
                            tempItem.setUnitId(scorderPkgBean.getUnitId());
                            detail.setTempItem(tempItem);
                        }
                        detail.setBillNo(scorderPkgBean.getBillNo());
                        detail.setAdvanceWeighing(scorderPkgBean.isAdvanceWeighing());
                        if (scorderPkgBean.isAdvanceWeighing()) {
                            detail.setEnableEasyDiskModifyQty(true);
                        }
                        // A package detail carrying materials is forced to advance weighing and
                        // locks editing of the whole package card.
                        if (scorderPkgBean.getMaterialList() != null) {
                            List<MaterialBean> materialList = scorderPkgBean.getMaterialList();
                            detail.setMaterialList(convertMaterials(materialList));
                            detail.setAdvanceWeighing(true);
                            cardBean.setEnableModify(false);
                        }
                        /*套餐菜子项做法集合转化*/
                        bindMethods(detail, scorderPkgBean.getMethodList());
                        details.add(detail);
                    }
                    cardBean.setDetails(details);
                } else {
                    cardBean.setType(0);
                }
                deletedIdLiveData.setValue(cardBean.getId());
                newCards.add(cardBean);
            }
        }
        // Items read from the point are inserted at the front, ahead of cards already in the cart,
        // in server order.
        shopCards.addAll(0, newCards);
        refreshViews();
        // The point's pending order is removed only after its items are copied into the cart, so a
        // failed removal leaves them both in the cart and on the server.
        deleteScorder();
    }

    // 按锁定数量拆分，每条数量为 1
    private ArrayList convertMaterials(List<MaterialBean> materialList) {
        ArrayList<MaterialBean> newMaterials = new ArrayList<>();
        int lockNumber;
        for (MaterialBean materialBean : materialList) {
            // The lock number is formatted to two decimals and then parsed as an int, so a
            // fractional value such as 2.5 becomes "2.5" and makes Integer.parseInt throw; only
            // whole counts are accepted here.
            lockNumber = Integer.parseInt(NumberFormatUtils.formatTwoDecimalsTrimmed(materialBean.getLockNumber()));
            // A lock number of 0 adds nothing, so that material disappears from the converted
            // list.
            for (int i = 0; i < lockNumber; i++) {
                // The same MaterialBean instance is added lockNumber times, so every entry in the
                // result is one shared object with lockNumber 1 and selected set; a count of 3
                // gives three references to one bean, not three copies.
                materialBean.setLockNumber(1d);
                materialBean.setSelected(true);
                newMaterials.add(materialBean);
            }
        }
        return newMaterials;
    }

    /**
     * 删除已获取点位挂单
     */
    private void deleteScorder() {
        BaseRequestParam<DeleteScorderRequest> param = new BaseRequestParam<>();
        param.setParams(new DeleteScorderRequest(orderParameter.getBsid()));
        cn.com.pelribex.cy7.http.api2.ApiClient.getInstance().getPosApi().removeScorder(param)
                .compose(new RxTransformers().getStringTransformer())
                .subscribe(new ToastLoadingObserver<String>(disposables, loadingState) {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        canSettleLiveData.setValue(false);
                        // Reads the field rather than a parameter, so the value comes from the
                        // latest loadPointScorder or addScorder call.
                        if (autoSelectEnabled) {
                            emptyPointLiveData.postValue(true);
                        }
                    }
                });
    }

    /**
     * 购物车下单
     *
     * @param print 是否打印出单
     */
    public void addScorder(boolean print, boolean autoSelect) {
        autoSelectEnabled = autoSelect;
        BaseRequest request = new BaseRequest();
        getApiService().fetchTokenId(request)
                .flatMap(new DataExtractor())
                .flatMap(new Function<String, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(String s) throws Exception {
                        return getApiService().submitScorder(buildScorderParam(s, print));
                    }
                })
                .compose(new RxTransformers().getStringTransformer())
                .subscribe(new ToastLoadingObserver<String>(disposables, loadingState) {
                    @Override
                    public void onNext(String message) {
                        // With the checked-only setting, only checked cards are removed and their
                        // ids posted; otherwise every card's id is posted and the cart is emptied.
                        if (getMmkv().getBoolean(ConfigKeys.ConfigKey.orderCheckedItemsOnly())) {
                            Iterator<ShopCardBean> iterator = shopCards.iterator();
                            while (iterator.hasNext()) {
                                ShopCardBean cardBean = iterator.next();
                                if (cardBean.isChecked()) {
                                    iterator.remove();
                                    deletedIdLiveData.setValue(cardBean.getId());
                                }
                            }
                            checkedClearLiveData.postValue(false);
                        } else {
                            for (ShopCardBean cardBean : shopCards) {
                                deletedIdLiveData.setValue(cardBean.getId());
                            }
                            shopCards.clear();
                        }
                        showCode(R.string.add_scorder_success);
                        // A successful order makes the order settleable before totals are
                        // refreshed.
                        canSettleLiveData.setValue(true);
                        refreshTotals();
                        // A local print is started only when requested and supported; auto-select
                        // booking is signalled only when no print runs.
                        if (print && TcslPrinter.isSupportPrint(AppPrefs.getDeviceType())) {
                            printScorder();
                        } else if (autoSelect) {
                            bookingLive.postValue(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors stop the loading indicator and show the raw exception message.
                        loadingState.postValue(false);
                        contentLiveData.postValue(e.getMessage());
                    }
                });
    }

    /**
     * 下单后打印
     */
    private void printScorder() {
        BaseRequestParam param = new BaseRequestParam<>();
        param.setParams(new AddScorderPrintRequest(orderParameter.getBsid(), orderParameter.getPointId()));
        cn.com.pelribex.cy7.http.api2.ApiClient.getInstance().getPosApi().printScorderRequest(param)
                .compose(new RxTransformers().getDataTransformer())
                .flatMap(response -> {
                    // The model-based bill is used only when both model print mode and automatic
                    // menu saving are enabled.
                    if (AppPrefs.isModelPrintMode() && ConfigStore.INSTANCE.autoSaveOrderMenuEnabled()) {
                        return PrintBillBuilder.INSTANCE.buildQueryPrintByModel(response);
                    }
                    return PrintBillBuilder.INSTANCE.buildQueryPrint(response);
                })
                .subscribe(new ToastLoadingObserver<List<BasePrintItem>>(disposables, loadingState) {
                    @Override
                    public void onNext(List<BasePrintItem> list) {
                        super.onNext(list);
                        kitchenPrintItems.postValue(list);
                    }
                });
    }

}
