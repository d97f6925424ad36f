package cn.com.pelribex.cy7.activity.addorder;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.text.TextUtils;

import cn.com.pelribex.cy7.activity.addorder.cache.ShoppingCart;
import cn.com.pelribex.cy7.base.BaseViewModelKt;
import cn.com.pelribex.cy7.bean.AddOrderParameter;
import cn.com.pelribex.cy7.bean.RightItemBean;
import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.http.ToastLoadingObserver;
import cn.com.pelribex.cy7.http.bean.FullGiftBean;
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam;
import cn.com.pelribex.cy7.http.bean.request.QueryOpenLoadItem;
import cn.com.pelribex.cy7.http.bean.request.QueryOpenLoadItemsRequest;
import cn.com.pelribex.cy7.http.bean.request.QueryOpenLoadItemsResponse;
import cn.com.pelribex.cy7.http.bean.request.Remark;
import cn.com.pelribex.cy7.http.bean.response.db.DbBmPromoteDetail;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderAllResponse;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderItem;
import cn.com.pelribex.cy7.http.transform.RxTransformers;
import cn.com.pelribex.cy7.model.db.tables.DbCookingItem;
import cn.com.pelribex.cy7.model.db.tables.DbSolidMem;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.BigDecimalUtils;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.devices.print.bean.BasePrintItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AddOrderViewModel extends BaseViewModelKt implements Observable, ChargeRateProvider {
    public MutableLiveData<Long> pointIdLive = new MutableLiveData<>();

    public MutableLiveData<QueryOrderAllResponse> orderAllLive = new MutableLiveData<>();
    MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public MutableLiveData<List<OrderOption>> categoryLive = new MutableLiveData<>();
    public MutableLiveData<List<RightItemBean>> rightItemsLive = new MutableLiveData<>();
    public MutableLiveData<List<RightItemBean>> rightItemsLive2 = new MutableLiveData<>();
    public ObservableField<String> amountText = new ObservableField<>();
    public ArrayList<ShopCardBean> shopCards = new ArrayList<>();

    MutableLiveData<List<BasePrintItem>> printItems = new MutableLiveData<>();

    private Long groupId;
    private int itemStatusFlag = 0;
    private String chargeMode;

    public ObservableField<String> perCapitaText2 = new ObservableField<>("人均：0");
    public MutableLiveData<Boolean> emptyPointLiveData = new MutableLiveData<>();

    public long fullGiftId;
    public ArrayList<FullGiftBean> fullGifts = new ArrayList<>();
    public MutableLiveData<Boolean> confirmLive = new MutableLiveData<>();

    ArrayList<RightItemBean> urgentItems = new ArrayList<>();


    Boolean bmPromoteEnabled = ConfigStore.instance.newBuffetPlanlingdianEnabled();  //新版本自助点是否开启
    Boolean isSplitPrint = ConfigStore.instance.rmitemTopEnabled();
    Boolean isSelfOrder = ConfigStore.instance.isShowItemOutBuffetPlan();
    boolean isShowCount = ConfigStore.instance.showNumberOfItemInCartMobileEnabled();

    Boolean groupItemsEnabled = AppPrefs.isShopMenuFlg();

    public MutableLiveData<Boolean> boolLive = new MutableLiveData<>();
    List<Long> excludedItemIds = new ArrayList<>();

    public AddOrderParameter orderParameter;
    public ShoppingCart cartManager;

    public void loadRightItems() {
        List<Long> clazzIds = AppPrefs.getChoseShowItems();
        List<RightItemBean> li = new ArrayList<>();
        List<OrderOption> optionBeans = getCustomClazzItems(clazzIds);

        if (optionBeans != null && optionBeans.size() != 0) {
            for (OrderOption orderOption : optionBeans) {
                //菜品
                List<RightItemBean> categoryItems = loadCustomItems(clazzIds, orderOption);
                li.addAll(categoryItems);
            }
        } else {
            for (OrderOption bean : getClazzItems2(clazzIds)) {
                List<RightItemBean> categoryItems = loadItemsForCategory(clazzIds, bean);
                li.addAll(categoryItems);
            }
        }
        ArrayList<RightItemBean> newList = new ArrayList<>();
        for (RightItemBean bean : li) {
            // Package, multi-size and sold-out items get special handling: a package or multi-size
            // item that is not sold out is kept and marked as item type 4, while anything sold out
            // is dropped. Only plain items that are none of the three pass through unchanged.
            if (bean.getIsPackage() == 1 || bean.getEnableMutiSize() == 1 || bean.getSelloutFlg() == 1) {
                if ((bean.getIsPackage() == 1 || bean.getEnableMutiSize() == 1) && (bean.getSelloutFlg() != 1)) {
                    bean.setItemType(4);
                    newList.add(bean);
                }
            } else {
                newList.add(bean);
            }
        }
        rightItemsLive.postValue(newList);

    }

    private List<RightItemBean> getCategoryItems(OrderOption bean) {
        List<Long> itemIds = new ArrayList<>();  //处理后的加工项
        for (DbCookingItem dbCookingItem : getDatabase().cookingItemDao().getAll()) {
            itemIds.add((long) dbCookingItem.getItemId());
        }
        return getDatabase().itemDao().getItems(bean.getId(), AppPrefs.getItemSortType(), itemStatusFlag, itemIds);
    }

    private List<RightItemBean> getCustomCategoryItems(OrderOption bean) {
        List<Long> itemIds = new ArrayList<>();  //处理后的加工项
        for (DbCookingItem dbCookingItem : getDatabase().cookingItemDao().getAll()) {
            itemIds.add((long) dbCookingItem.getItemId());
        }
        return getDatabase().itemDao().getCustomItems(bean.getId(), itemStatusFlag, itemIds, null);
    }

    private void moveZxjItemsToTop(List<RightItemBean> beans) {
        if (AppPrefs.isAdong() || isSplitPrint) {
            List<RightItemBean> newLis = new ArrayList<>();
            // Walking backwards lets items be removed by index without shifting the positions
            // still to be visited. Inserting each match at index 0 keeps the moved items in their
            // original relative order.
            for (int position = beans.size() - 1; position >= 0; position--) {
                if (beans.get(position).getZxjType() == 3) {
                    newLis.add(0, beans.get(position));
                    beans.remove(position);
                }
            }
            // Items with zxjType 3 are put back at the head of the list, ahead of all other items,
            // but only when isAdong is set or split printing is on.
            beans.addAll(0, newLis);
        }

    }

    private void moveSelloutItems(List<RightItemBean> beans, ArrayList<RightItemBean> newLis) {
        if (ConfigStore.instance.hideSelloutItemsOnOrderAddingEnabled()) {
            // newLis receives every item, including sold-out ones, before the sold-out items are
            // removed from beans. The caller therefore ends up with the full list in newLis and a
            // filtered list in beans.
            newLis.addAll(beans);
            Iterator<RightItemBean> iterator = beans.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getSelloutFlg() == 1) {
                    iterator.remove();
                }
            }
        }
    }

    private List<RightItemBean> loadCustomItems(List<Long> clazzIds, OrderOption orderOption) {
        List<RightItemBean> newLis = new ArrayList<>();

        // Server versions are compared as plain strings, so this ordering only holds while each
        // version part keeps the same number of digits. For example, "1.10.0" sorts below "1.2.5".
        if (AppPrefs.getServerVersion().compareTo("1.2.5") >= 0 && (!AppPrefs.isQuickModel())) {
            // The grouped display path skips filterByGroup, so multi-size and package items are
            // not checked against groupId here. It only removes excluded item ids and fills in
            // ordered quantities.
            if (AppPrefs.getServerVersion().compareTo("1.4.4") >= 0 && groupItemsEnabled) {
                List<RightItemBean> beans = new ArrayList<>();
                List<RightItemBean> li;
                if (AppPrefs.isShowChoseItem() && (!AppPrefs.isChoseItemByClass()) && clazzIds.size() != 0) {
                    li = getDatabase().itemPartDao().getCustomItems(orderOption.getId(), itemStatusFlag, AppPrefs.getChoseShowItems(), null);
                } else {
                    li = getDatabase().itemPartDao().getCustomItems(orderOption.getId(), itemStatusFlag, null);
                }
                // newLis is rebuilt as a copy of the DAO result, so setOrderedQuantities can
                // remove entries with its iterator without changing the list the DAO returned.
                newLis = new ArrayList<>();
                newLis.addAll(li);
                setOrderedQuantities(newLis, groupId);

            } else if (AppPrefs.isShowChoseItem() && (!AppPrefs.isChoseItemByClass()) && clazzIds.size() != 0) {
                List<RightItemBean> li = getDatabase().itemPartDao().getCustomItems(orderOption.getId(), itemStatusFlag, AppPrefs.getChoseShowItems(), groupId);
                newLis = new ArrayList<>();
                filterByGroup(newLis, groupId, li);
            } else {
                List<RightItemBean> li = getDatabase().itemPartDao().getCustomItems(orderOption.getId(), itemStatusFlag, groupId);
                newLis = new ArrayList<>();
                filterByGroup(newLis, groupId, li);
            }
        } else {
            if (AppPrefs.isShowChoseItem() && (!AppPrefs.isChoseItemByClass()) && clazzIds.size() != 0) {
                newLis = getDatabase().itemDao().getCustomItems(orderOption.getId(), itemStatusFlag, AppPrefs.getChoseShowItems(), null);
            } else {
                newLis = getDatabase().itemDao().getCustomItems(orderOption.getId(), itemStatusFlag, null);
            }
        }

        //紧急加入列表的数据复制一份放在购物车里面
        return markUrgentItems(newLis);

    }

    private List<RightItemBean> loadRecoCustomItems(List<Long> clazzIds, OrderOption orderOption) {
        List<RightItemBean> newLis = new ArrayList<>();

        if (AppPrefs.getServerVersion().compareTo("1.2.5") >= 0 && (!AppPrefs.isQuickModel())) {

            if (AppPrefs.isShowChoseItem() && (!AppPrefs.isChoseItemByClass()) && clazzIds.size() != 0) {
                List<RightItemBean> li = getDatabase().itemPartDao().getRecoCustomItems(orderOption.getId(), itemStatusFlag, AppPrefs.getChoseShowItems(), groupId);
                newLis = new ArrayList<>();
                filterByGroup(newLis, groupId, li);
            } else {
                List<RightItemBean> li = getDatabase().itemPartDao().getRecoCustomItems(orderOption.getId(), itemStatusFlag, groupId);
                newLis = new ArrayList<>();
                filterByGroup(newLis, groupId, li);
            }
        } else {
            if (AppPrefs.isShowChoseItem() && (!AppPrefs.isChoseItemByClass()) && clazzIds.size() != 0) {
                newLis = getDatabase().itemDao().getRecoCustomItems(orderOption.getId(), itemStatusFlag, AppPrefs.getChoseShowItems(), null);
            } else {
                newLis = getDatabase().itemDao().getRecoCustomItems(orderOption.getId(), itemStatusFlag, null);
            }
        }
        //紧急加入列表的数据复制一份放在购物车里面

        return markUrgentItems(newLis);
    }

    private List<RightItemBean> loadCustomItemsForBuffet(List<Long> clazzIds, OrderOption orderOption) {
        List<RightItemBean> list1 = new ArrayList<>();

        // Ids from the buffet plan's promote details feed setZeroPriceItems on the enabled path
        // and getCustomItemsForSelfHelp on the disabled path. orderParameter and cartManager must
        // be set before this is called.
        List<DbBmPromoteDetail> bmPromoteDetail = (getDatabase().bmPromoteDetailDao().getItemByPromoteIdHideBuffer(orderParameter.getBuffetPlanId()));
        List<Long> itemIds = cartManager.extractItemIds(bmPromoteDetail);      //未勾选的项转换成id

        if (AppPrefs.isShowChoseItem() && (!AppPrefs.isChoseItemByClass()) && clazzIds.size() != 0) {
            List<RightItemBean> li;
            if (bmPromoteEnabled) {  //开启
                li = getDatabase().itemPartDao().getCustomItems(orderOption.getId(), itemStatusFlag, AppPrefs.getChoseShowItems(), groupId);
                List<DbBmPromoteDetail> dp = (getDatabase().bmPromoteDetailDao().getBuffetHideItem(orderParameter.getBuffetPlanId()));
                // Hidden buffet items are removed before zero prices are applied, so the price
                // change only touches items that stay visible.
                cartManager.removeHiddenItems(li, dp);
                cartManager.setZeroPriceItems(li, itemIds);
            } else {
                li = getDatabase().itemPartDao().getCustomItemsForSelfHelp(orderOption.getId(), AppPrefs.getChoseShowItems(), groupId, itemIds);
                if (isSelfOrder) {
                    // When self ordering is on, regular items from the category are appended after
                    // the self-help items. These appended items skip the buffet itemIds filter.
                    List<RightItemBean> list2 = getCustomCategoryItems(orderOption);
                    li.addAll(list2);
                }
            }
            list1 = new ArrayList<>();
            filterByGroup(list1, groupId, li);
        } else {
            List<RightItemBean> li;
            if (bmPromoteEnabled) {  //开启
                li = getDatabase().itemPartDao().getCustomItems(orderOption.getId(), itemStatusFlag, groupId);
                List<DbBmPromoteDetail> dp = (getDatabase().bmPromoteDetailDao().getBuffetHideItem(orderParameter.getBuffetPlanId()));
                cartManager.removeHiddenItems(li, dp);
                cartManager.setZeroPriceItems(li, itemIds);
            } else {
                li = getDatabase().itemPartDao().getCustomItemsForSelfHelp(orderOption.getId(), groupId, itemIds);
                if (isSelfOrder) {
                    List<RightItemBean> list2 = getCustomCategoryItems(orderOption);
                    li.addAll(list2);
                }
            }
            list1 = new ArrayList<>();
            filterByGroup(list1, groupId, li);
        }
        return markUrgentItems(list1);
    }


    private List<RightItemBean> loadItemsForCategory(List<Long> clazzIds, OrderOption orderOption) {
        List<RightItemBean> newLis = new ArrayList<>();

        if (AppPrefs.getServerVersion().compareTo("1.2.5") >= 0 && (!AppPrefs.isQuickModel())) {

            if (AppPrefs.getServerVersion().compareTo("1.4.4") >= 0 && groupItemsEnabled) {  //是否开启规格和和包菜品展开显示
                List<RightItemBean> beans = new ArrayList<>();
                List<RightItemBean> li;
                if (AppPrefs.isShowChoseItem() && (!AppPrefs.isChoseItemByClass()) && clazzIds.size() != 0) {
                    li = getDatabase().itemPartDao().getItems(orderOption.getId(), AppPrefs.getItemSortType(), itemStatusFlag, clazzIds, null);
                } else {
                    li = getDatabase().itemPartDao().getItems(orderOption.getId(), AppPrefs.getItemSortType(), itemStatusFlag, null);
                }
                newLis = new ArrayList<>();
                newLis.addAll(li);
                setOrderedQuantities(newLis, groupId);

            } else if (AppPrefs.isShowChoseItem() && (!AppPrefs.isChoseItemByClass()) && clazzIds.size() != 0) {
                List<RightItemBean> li = getDatabase().itemPartDao().getItems(orderOption.getId(), AppPrefs.getItemSortType(), itemStatusFlag, clazzIds, groupId);
                newLis = new ArrayList<>();
                filterByGroup(newLis, groupId, li);
            } else {
                List<RightItemBean> li = getDatabase().itemPartDao().getItems(orderOption.getId(), AppPrefs.getItemSortType(), itemStatusFlag, groupId);
                newLis = new ArrayList<>();
                filterByGroup(newLis, groupId, li);
            }
        } else {
            if (AppPrefs.isShowChoseItem() && (!AppPrefs.isChoseItemByClass()) && clazzIds.size() != 0) {
                newLis = getDatabase().itemDao().getItems(orderOption.getId(), AppPrefs.getItemSortType(), itemStatusFlag, clazzIds);
            } else {
                newLis = getDatabase().itemDao().getItems(orderOption.getId(), AppPrefs.getItemSortType(), itemStatusFlag);
            }

        }
        return markUrgentItems(newLis);
    }

    private List<RightItemBean> loadItemsForBuffet(List<Long> clazzIds, OrderOption orderOption) {
        List<RightItemBean> list1 = new ArrayList<>();

        // This is the same buffet flow as loadCustomItemsForBuffet, but it reads regular
        // categories and applies the item sort type.
        List<DbBmPromoteDetail> bmPromoteDetail = (getDatabase().bmPromoteDetailDao().getItemByPromoteIdHideBuffer(orderParameter.getBuffetPlanId()));
        List<Long> itemIds = cartManager.extractItemIds(bmPromoteDetail);      //未勾选的项转换成id

        if (AppPrefs.isShowChoseItem() && (!AppPrefs.isChoseItemByClass()) && clazzIds.size() != 0) {
            List<RightItemBean> li;
            if (bmPromoteEnabled) {  //开启
                li = getDatabase().itemPartDao().getItems(orderOption.getId(), AppPrefs.getItemSortType(), itemStatusFlag, clazzIds, groupId);
                List<DbBmPromoteDetail> dp = (getDatabase().bmPromoteDetailDao().getBuffetHideItem(orderParameter.getBuffetPlanId()));
                cartManager.removeHiddenItems(li, dp);
                cartManager.setZeroPriceItems(li, itemIds);
            } else {
                li = getDatabase().itemPartDao().getItemsForSelfHelp(orderOption.getId(), AppPrefs.getItemSortType(), clazzIds, groupId, itemIds);
                if (isSelfOrder) {
                    List<RightItemBean> list2 = getCategoryItems(orderOption);
                    li.addAll(list2);
                }
            }
            list1 = new ArrayList<>();
            filterByGroup(list1, groupId, li);
        } else {
            List<RightItemBean> li;
            if (bmPromoteEnabled) {  //开启
                li = getDatabase().itemPartDao().getItems(orderOption.getId(), AppPrefs.getItemSortType(), itemStatusFlag, groupId);
                List<DbBmPromoteDetail> dp = (getDatabase().bmPromoteDetailDao().getBuffetHideItem(orderParameter.getBuffetPlanId()));
                cartManager.removeHiddenItems(li, dp);
                cartManager.setZeroPriceItems(li, itemIds);
            } else {
                li = getDatabase().itemPartDao().getItemsForSelfHelp(orderOption.getId(), AppPrefs.getItemSortType(), groupId, itemIds);
                if (isSelfOrder) {
                    List<RightItemBean> list2 = getCategoryItems(orderOption);
                    li.addAll(list2);
                }
            }
            list1 = new ArrayList<>();
            filterByGroup(list1, groupId, li);
        }
        return markUrgentItems(list1);
    }

    private void filterByGroup(List<RightItemBean> list1, Long aLong, List<RightItemBean> li) {
        for (RightItemBean bean : li) {
            // When the count is shown, ordered quantities are summed over every existing order
            // line with the same item id. A bean with no matching lines gets 0.
            if (isShowCount && orderParameter.getQueryOrderItems() != null) {  //累计已点数量
                double s = 0d;
                for (QueryOrderItem queryOrderItem : orderParameter.getQueryOrderItems()) {
                    if (queryOrderItem.getItemId() == bean.getId()) {
                        // add2 is used instead of a plain double sum, so repeated fractional
                        // quantities add up without drifting.
                        s = BigDecimalUtils.add2(s, (double) queryOrderItem.getQuantity());
                    }
                }
                bean.setOrderedQty(s);
            }

            // A multi-size item is kept only if at least one of its sizes belongs to the current
            // group. With no group set, every item is kept.
            if (bean.getEnableMutiSize() == 1 && aLong != null) {
                int o = getDatabase().itemSizeDao().getByItemAndGroupId(bean.getId(), aLong);
                if (o > 0) {
                    list1.add(bean);
                }
            } else if (bean.getIsPackage() == 1 && bean.getPkgType() == 0 && aLong != null) {
                // A package of type 0 is dropped as soon as any non-null limit entry names a
                // different group. A package with no limits, or with only null or matching limits,
                // stays in the list.
                boolean flag = false;
                List<Long> all = getDatabase().pkgItemDao().hasPkgLimit(bean.getId());
                for (Long l : all) {
                    if (l != null && !l.equals(aLong)) {
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    list1.add(bean);
                }
            } else {
                list1.add(bean);
            }

        }

    }

    private void setOrderedQuantities(List<RightItemBean> newLis, Long groupId) {
        // Excluded child items are only removed when a group is set. Ordered quantities are then
        // recomputed once for every excluded id, but the result is the same each time.
        if (groupId != null) {  //剔除不展示的子菜
            for (Long id : excludedItemIds) {
                Iterator<RightItemBean> iterator = newLis.iterator();
                while (iterator.hasNext()) {
                    RightItemBean bean = iterator.next();
                    // Both ids are compared with equals, so a Long id only matches when getId
                    // returns an equal boxed value.
                    if (id.equals(bean.getId())) {
                        iterator.remove();
                    } else {
                        if (isShowCount && orderParameter.getQueryOrderItems() != null) {
                            double s = 0d;
                            for (QueryOrderItem queryOrderItem : orderParameter.getQueryOrderItems()) {
                                if (queryOrderItem.getItemId() == bean.getId()) {
                                    s = BigDecimalUtils.add2(s, (double) queryOrderItem.getQuantity());
                                }
                            }
                            bean.setOrderedQty(s);
                        }
                    }
                }
            }
        } else {
            for (RightItemBean bean : newLis) {
                if (isShowCount && orderParameter.getQueryOrderItems() != null) {
                    double s = 0d;
                    for (QueryOrderItem queryOrderItem : orderParameter.getQueryOrderItems()) {
                        if (queryOrderItem.getItemId() == bean.getId()) {
                            s = BigDecimalUtils.add2(s, (double) queryOrderItem.getQuantity());
                        }
                    }
                    bean.setOrderedQty(s);
                }
            }
        }
    }

    private List<RightItemBean> markUrgentItems(List<RightItemBean> newLis) {
        if (AppPrefs.isSuShiMode()) {
            List<RightItemBean> lists = new ArrayList<>();
            for (RightItemBean rightItemBean : newLis) {
                // In sushi mode, package and multi-size items are marked as type 4 but are never
                // filtered out. Every bean is kept whether or not it matches.
                if (rightItemBean.getIsPackage() == 1 || rightItemBean.getEnableMutiSize() == 1) {
                    rightItemBean.setItemType(4);
                    lists.add(rightItemBean);
                } else {
                    lists.add(rightItemBean);
                }
                // Urgent items are copied into urgentItems once, and the flag on the displayed
                // bean is then cleared, so the same bean is not copied again on a later load. The
                // contains check relies on RightItemBean equality.
                if (ConfigStore.instance.isNeverEnabled() && rightItemBean.isUrgent() && !urgentItems.contains(rightItemBean)) {
                    urgentItems.add(cartManager.copyRightItem(rightItemBean));
                    rightItemBean.setUrgent(false);
                }
            }
            return lists;
        } else {
            if (ConfigStore.instance.isNeverEnabled()) {
                for (RightItemBean rightItemBean : newLis) {
                    if (rightItemBean.isUrgent() && !urgentItems.contains(rightItemBean)) {
                        urgentItems.add(cartManager.copyRightItem(rightItemBean));
                        rightItemBean.setUrgent(false);
                    }
                }
            }
            return newLis;
        }
    }

    private List<OrderOption> getClazzItems2(List<Long> clazzIds) {
        // The class filter applies only when choosing by class is on and a non-empty selection
        // exists. Otherwise every class is loaded.
        return AppPrefs.isShowChoseItem() && AppPrefs.isChoseItemByClass() && clazzIds.size() != 0 ? getDatabase().itemClazzDao().getClazzItems(clazzIds) : getDatabase().itemClazzDao().getClazzItems();
    }

    private List<OrderOption> getCustomClazzItems(List<Long> clazzIds) {
        return AppPrefs.isShowChoseItem() && AppPrefs.isChoseItemByClass() && clazzIds.size() != 0 ? getDatabase().customItemClazzDao().getclazzItems(clazzIds) : getDatabase().customItemClazzDao().getclazzItems();
    }


    /**
     * 恢复保存的购物车、备注和满赠信息
     */
    private void restoreSavedOrder() {
        // The saved order is looked up by point id and bsid. When no record is found, the cart,
        // remarks and gifts stay as they are, and only the views are refreshed.
        DbSolidMem sollid = getDatabase().solidDao().getSollid(orderParameter.getPointId(), orderParameter.getBsid());
        if (sollid != null) {
            String json = sollid.getInfo();
            // Both an empty string and "[]" count as no saved cart, so boolLive reports false and
            // shopCards starts out as an empty list.
            if (!TextUtils.isEmpty(json) && (!json.equals("[]"))) {   //有保存的订单
                boolLive.postValue(true);
                shopCards = new Gson().fromJson(json, new TypeToken<List<ShopCardBean>>() {
                }.getType());
            } else {
                shopCards = new ArrayList<>();
                boolLive.postValue(false);
            }
            String remark = sollid.getRemark();
            if (!TextUtils.isEmpty(remark)) {
                setRemarks(new Gson().fromJson(remark, new TypeToken<List<Remark>>() {
                }.getType()));
            } else {
                // The cast picks the ArrayList overload of setRemarks when passing null.
                setRemarks((ArrayList<Remark>) null);
            }

            String s = sollid.getFullGiftInfo();
            if (!TextUtils.isEmpty(s)) {
                // fullGifts keeps its previous contents when the stored gift info is empty, while
                // fullGiftId is always overwritten from the record.
                fullGifts = new Gson().fromJson(s, new TypeToken<List<FullGiftBean>>() {
                }.getType());
            }

            fullGiftId = sollid.getFullGiftId();
        }
        // The views are refreshed even when no saved record exists, so the screen always reflects
        // the current state.
        refreshViews();
    }

    /**
     * 加载营业点已开台菜品
     */
    public void loadOpenItems() {
        BaseRequestParam<QueryOpenLoadItemsRequest> param = new BaseRequestParam<>();
        QueryOpenLoadItemsRequest loadItemsRequest = new QueryOpenLoadItemsRequest(orderParameter.getRealPointId());
        loadItemsRequest.setCurrPointId(orderParameter.getPointId());
        param.setParams(loadItemsRequest);

        getApiService().queryOpenLoadItems(param)
                .compose(new RxTransformers().getDataTransformer())
                .subscribe(new ToastLoadingObserver<QueryOpenLoadItemsResponse>(disposables, loadingState) {

                    @Override
                    public void onNext(QueryOpenLoadItemsResponse response) {
                        super.onNext(response);
                        List<QueryOpenLoadItem> itemBeanList = response.getItems();
                        // The default items replace the whole cart. The cart is cleared first so
                        // that default items are not added on top of earlier entries.
                        if (response.isHasDefItem().equals("1")) {  //是否有默认点的菜
                            shopCards.clear();
                            loadShopCards(itemBeanList);
                        }
                        //服务器版本不低于1.4.0时加载预订菜品
                        if (AppPrefs.getServerVersion().compareTo("1.4.0") >= 0) {
                            loadForBooking();
                        }
                    }
                });
    }

}
