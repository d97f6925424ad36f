/*
 * Loads an existing bill for one point from the POS server, turns each order line into a
 * ShopCardBean for a copy-items list, and lets the user tick lines and export the ticked ones as
 * JSON. refresh starts the request. The response passes through ResponseChecker and then
 * buildShopCards, which adds local database values to each line, and the result is delivered on
 * the main thread into shopCards and cardsLiveData. pointId selects the bill and sourceId drives
 * the seat and area flags, so both should be set before refresh; otherwise they stay 0.
 * toggleSelectAll and getCheckedItemsJson both work on the shopCards list kept from the last
 * successful load.
 */
package cn.com.pelribex.cy7.activity.addorder.copyitem;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;

import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.http.ResponseChecker;
import cn.com.pelribex.cy7.http.api2.ApiClient;
import cn.com.pelribex.cy7.http.bean.request.AddOrderTempItem;
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam;
import cn.com.pelribex.cy7.http.bean.request.QueryOrderAllRequest;
import cn.com.pelribex.cy7.http.bean.response.MakeMethodResponse;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.PkgDetail;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderAllResponse;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderItem;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.cy7.utils.StringUtils2;

import com.google.gson.Gson;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CopyItemViewModel extends BaseViewModel {
    /**
     * Published after each successful load and after each select-all toggle. It carries the same
     * list object as shopCards, so observers see the checked flags that were set in place.
     */
    public MutableLiveData<List<ShopCardBean>> cardsLiveData = new MutableLiveData<>();

    /**
     * Last list delivered by loadOrders. It is null until the first load succeeds and is left
     * unchanged when a load fails.
     */
    private List<ShopCardBean> shopCards;
    /**
     * Looked up in both the seat table and the area table by buildShopCards to decide
     * pointAreShowServer.
     */
    private long sourceId;
    /**
     * Sent in the bill query; the second argument of QueryOrderAllRequest is always passed as 0.
     */
    private long pointId;
    /**
     * Written by buildShopCards only when the add-service config switch is on. Otherwise it keeps
     * its previous value (false at first), and that value is still stamped on every card.
     */
    Boolean pointAreShowServer = false;

    public CopyItemViewModel(@NonNull Application application) {
        super(application);
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public void setSourceId(long sourceId) {
        this.sourceId = sourceId;
    }

    public void refresh() {
        loadOrders();
    }

    private void loadOrders() {
        // Cleared again in both handleList and onError, so the loading state ends on success and
        // on failure; onComplete does nothing.
        loadingState.setValue(true);
        QueryOrderAllRequest orderAllRequest = new QueryOrderAllRequest(pointId, 0);

        BaseRequestParam<QueryOrderAllRequest> param = new BaseRequestParam<>();
        param.setParams(orderAllRequest);

        // Runs the server call, then the response check (which can turn a bad response into an
        // error), then card building, and delivers results on the main thread. subscribeOn makes
        // the work start on the io scheduler even though it is written after observeOn.
        ApiClient.getInstance().getPosApi().queryOrderAll(param)
                .flatMap(ResponseChecker::checkDataResponse)
                .flatMap(this::buildShopCards)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<ShopCardBean>>() {

                               @Override
                               public void onSubscribe(Disposable disposable) {
                                   // Kept in the disposables container from the base class.
                                   disposables.add(disposable);
                               }

                               @Override
                               public void onNext(List<ShopCardBean> shopCardBeans) {
                                   handleList(shopCardBeans);
                               }

                               public void handleList(List<ShopCardBean> shopCardBeans) {
                                   // Stored before publishing, so toggleSelectAll and
                                   // getCheckedItemsJson work on the same list that observers
                                   // receive.
                                   shopCards = shopCardBeans;
                                   loadingState.setValue(false);
                                   cardsLiveData.setValue(shopCardBeans);

                               }

                               @Override
                               public void onError(Throwable e) {
                                   Log.e("errors", e.toString());
                                   loadingState.setValue(false);
                                   // The shown message is the fixed prefix followed by the
                                   // throwable's message, which may be null.
                                   contentLiveData.setValue("获取账单失败：" + e.getMessage());
                               }

                               @Override
                               public void onComplete() {

                               }
                           }
                );
    }

    /**
     * Builds the card list from one bill response. The seat/area check runs when flatMap calls
     * this method, while the per-line loop runs later inside Observable.create, on subscription.
     * Each line reads its max quantity, min quantity and cost from the item table before its
     * branch is chosen. Lines take one of three shapes: busiType 1, 3 or 4; itemType 2; and
     * everything else, which becomes a plain card or a package card.
     */
    private Observable<List<ShopCardBean>> buildShopCards(QueryOrderAllResponse response) {
        if (ConfigStore.instance.addServiceWhenAddOrderByPointEnabled()) {
            boolean seatShowsServer = getDatabase().seatDao().isAddServiceWhenAddorder(sourceId);
            boolean areaShowsServer = getDatabase().areaDao().isAddServiceWhenAddorder(sourceId);
            // True when either the seat or the area with that id has the flag; for example, seat
            // false and area true still gives true.
            if (seatShowsServer || areaShowsServer) {
                pointAreShowServer = true;
            } else {
                pointAreShowServer = false;
            }
        }

        return Observable.create(emitter -> {

            List<ShopCardBean> list = new ArrayList<>();
            for (QueryOrderItem item : response.getItemList()) {
                Double maxDishQty = getDatabase().itemDao().getMaxAddQtyById(item.getItemId());
                Double minDishQty = getDatabase().itemDao().getMinAddQtyById(item.getItemId());
                Double cost = getDatabase().itemDao().getCostById(item.getItemId());
                // Checked first: a line with busiType 1, 3 or 4 gets type 5 and skips the itemType
                // and package handling below.
                if (item.getBusiType() == 1 || item.getBusiType() == 3 || item.getBusiType() == 4) {
                    ShopCardBean bean = new ShopCardBean(item.getItemId(), item.getItemSizeId(), item.getItemName(), item.getQuantity(), item.getPrice(), item.getUnitName(), minDishQty, maxDishQty, cost);
                    bean.setType(5);
                    // With a merge id the card becomes type 4, and a zero price is replaced by the
                    // standard price. Exactly one of side, more-eat or splell type is set to 2,
                    // chosen by busiType: 3 gives side, 4 gives more-eat, and 1 gives splell.
                    if (item.getMergeScId() != null) {
                        if (item.getPrice() == 0) {
                            bean.setPrice(item.getStdPrice());
                        }
                        if (item.getBusiType() == 3) {
                            bean.setSideType(2);
                        } else if (item.getBusiType() == 4) {
                            bean.setMoreEatType(2);
                        } else {
                            bean.setSplellType(2);
                        }
                        bean.setType(4);
                    }
                    // origPrice comes from item.getPrice(), not from the bean. So a merge line
                    // with price 0 and standard price 18 ends up with price 18 but origPrice 0.
                    BigDecimal decimal = new BigDecimal(String.valueOf(item.getPrice()));
                    bean.setOrigPrice(decimal.doubleValue());
                    bean.setPresentItem(item.getDiscFlg() == 1);
                    bean.setConfirmWeigh(item.isConfirmWeigh());
                    bean.setPointAreShowServer(pointAreShowServer);
                    //处理做法
                    fillMethods(bean, item.getMethodList());
                    list.add(bean);
                    continue;
                }

                // The card uses the no-argument constructor, so the min, max and cost values read
                // above are not used here, and no type is set. Name, price and unit are carried in
                // an AddOrderTempItem.
                if (item.getItemType() == 2) {//临时商品单独处理
                    ShopCardBean bean = new ShopCardBean();
                    AddOrderTempItem tempItem = new AddOrderTempItem();
                    tempItem.setName(item.getTempItemName());
                    tempItem.setPrice(item.getPrice());
                    tempItem.setUnitId(item.getUnitId());
                    bean.setTempItem(tempItem);
                    bean.setId(item.getItemId());
                    bean.setUnitName(item.getUnitName());
                    bean.setPrice(item.getPrice());
                    bean.setQty(item.getQuantity());
                    bean.setName(item.getItemName());
                    bean.setSmallClassName(item.getClassName());
                    bean.setSmallClassId(item.getClassId());
                    bean.setPresentItem(item.getDiscFlg() == 1);
                    bean.setConfirmWeigh(item.isConfirmWeigh());
                    bean.setPointAreShowServer(pointAreShowServer);
                    fillMethods(bean, item.getMethodList());
                    list.add(bean);
                    continue;
                }

                // Remaining lines are plain items, or packages when pkgList is present. Unlike the
                // branches above, they also copy size, auxiliary unit and the not-follow-amount
                // flag.
                ShopCardBean bean = new ShopCardBean(item.getItemId(), item.getItemSizeId(), item.getItemName(), item.getQuantity(), item.getPrice(), item.getUnitName(), minDishQty, maxDishQty, cost);
                bean.setSizeName(item.getItemSizeName());
                bean.setAuxiliaryUnitQty(item.getAuxiliaryUnitQty());
                bean.setAuxiliaryUnitName(item.getAuxiliaryUnitName());
                bean.setAuxiliaryUnitId(item.getAuxiliaryUnitId());
                BigDecimal decimal = new BigDecimal(String.valueOf(item.getPrice()));
                bean.setOrigPrice(decimal.doubleValue());
                bean.setPresentItem(item.getDiscFlg() == 1);
                bean.setConfirmWeigh(item.isConfirmWeigh());
                bean.setAdvanceWeighing(item.isAdvanceWeighing());
                // Pre-weighed lines also get easy quantity editing enabled. This flag is only ever
                // set to true here and is never cleared.
                if(item.isAdvanceWeighing()){
                    bean.setEnableEasyDiskModifyQty(true);
                }
                bean.setNotFollowAmount(item.isNotFollowAmount());
                bean.setPointAreShowServer(pointAreShowServer);
                fillMethods(bean, item.getMethodList());

                // A package parent gets type 1. Each detail becomes a type 2 child card with its
                // own database min, max and cost, its raise price in addPr and its package class
                // id. Without a package list the card is type 0.
                if (item.getPkgList() != null) {
                    bean.setType(1);
                    bean.setPkgType(item.getPkgType());
                    List<PkgDetail> details = item.getPkgList();
                    ArrayList<ShopCardBean> detailList = new ArrayList<>();
                    for (PkgDetail detail : details) {
                        Double detailMaxQty = getDatabase().itemDao().getMaxAddQtyById(detail.getId());
                        Double detailMinQty = getDatabase().itemDao().getMinAddQtyById(detail.getId());
                        Double detailCost = getDatabase().itemDao().getCostById(detail.getId());

                        ShopCardBean cardBean = new ShopCardBean(detail.getId(), detail.getSizeId(), detail.getName(), detail.getQuantity(), detail.getPrice(),
                                detail.getUnitName(), detailMinQty, detailMaxQty, detailCost);
                        cardBean.setSizeName(detail.getSizeName());
                        cardBean.setAuxiliaryUnitQty(detail.getAuxiliaryUnitQty());
                        cardBean.setAuxiliaryUnitName(detail.getAuxiliaryUnitName());
                        cardBean.setAuxiliaryUnitId(detail.getAuxiliaryUnitId());
                        cardBean.setType(2);
                        cardBean.setAddPr(detail.getRealRaisePrice());
                        cardBean.setPkgClassId(detail.getPkgClassId());
                        cardBean.setPointAreShowServer(pointAreShowServer);

                        if (item.getItemType() == 2) {//临时商品单独处理
                            AddOrderTempItem tempItem = new AddOrderTempItem();
                            tempItem.setName(detail.getName());
                            tempItem.setPrice(detail.getPrice());
                            tempItem.setUnitId(detail.getUnitId());
                            cardBean.setTempItem(tempItem);
                        }
                        cardBean.setAdvanceWeighing(detail.isAdvanceWeighing());
                        if(detail.isAdvanceWeighing()){
                            cardBean.setEnableEasyDiskModifyQty(true);
                        }
                        fillMethods(cardBean, detail.getMethodList());
                        detailList.add(cardBean);
                    }
                    bean.setDetails(detailList);
                } else {
                    bean.setType(0);
                }
                list.add(bean);
            }
            // The whole card list is emitted as one item.
            emitter.onNext(list);
        });

    }


    /**
     * Attaches make methods to a card. Each method is taken from the local method table when it is
     * found there; otherwise a new MakeMethod is built from the server values with 1.0 as its last
     * argument. In both cases the quantity comes from the server. A null or empty list leaves the
     * card's methods untouched.
     */
    private void fillMethods(ShopCardBean bean, List<MakeMethodResponse> methodList) {
        if (methodList != null && methodList.size() > 0) {
            ArrayList<MakeMethod> methods = new ArrayList<>();
            for (MakeMethodResponse methodResponse : methodList) {
                MakeMethod maked = getDatabase().methodDao().getMethodById(methodResponse.getId());
                if (maked == null) {
                    maked = new MakeMethod(methodResponse.getId(), methodResponse.getName(), methodResponse.getVprice(), methodResponse.isRelaCount(), 1.0);
                }
                maked.setQty(methodResponse.getQty());
                // Versions are compared part by part as numbers; fee fields from the server are
                // only copied when the check passes and quick mode is off.
                if(StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.6") >= 0
                        &&!AppPrefs.isQuickModel()) {
                    maked.setFeeType(methodResponse.getFeeType());
                    maked.setFeePercentage(methodResponse.getFeePercentage());
                    maked.setVprice(methodResponse.getVprice());
                }
                methods.add(maked);
            }
            bean.setMethods(methods);
        }
    }

    /**
     * Flips the view's selected state and sets every card's checked flag to match. The view state
     * flips even when no cards are loaded, and then nothing is published. Deselecting an empty
     * list still republishes it, while selecting an empty list does not.
     */
    public void toggleSelectAll(View v) {
        if (v.isSelected()) {
            v.setSelected(false);
            if (shopCards == null) return;
            for (ShopCardBean shopCard : shopCards) {
                shopCard.setChecked(false);
            }

        } else {
            v.setSelected(true);
            if (shopCards == null || shopCards.size() == 0) return;
            for (ShopCardBean shopCard : shopCards) {
                shopCard.setChecked(true);
            }
        }
        cardsLiveData.setValue(shopCards);

    }

    /**
     * Collects the checked cards in list order, resets their side, more-eat and splell types, and
     * serialises them with Gson. When the shop menu flag is on, each method of a checked card gets
     * its group id from the menu-item-method table, keyed by method id and card id, and is marked
     * selected. All of these changes are made on the stored cards themselves, so they persist in
     * shopCards after the call.
     */
    public String getCheckedItemsJson() {
        ArrayList<ShopCardBean> checked = new ArrayList<>();
        for (ShopCardBean shopCard : shopCards) {
            if (shopCard.isChecked()) {
                shopCard.setSideType(0);//重置
                shopCard.setMoreEatType(0);//重置
                shopCard.setSplellType(0);//重置
                if(AppPrefs.isShopMenuFlg() && shopCard.getMethods().size() > 0){
                    for(MakeMethod methods : shopCard.getMethods()){
                        methods.setGroupId(getDatabase().menuItemMethodDao().getGroupIdByMethod(methods.getId(),shopCard.getId()));
                        methods.setSelected(true);//是所选的做法
                    }
                }
                checked.add(shopCard);
            }
        }

        return new Gson().toJson(checked);
    }


}
