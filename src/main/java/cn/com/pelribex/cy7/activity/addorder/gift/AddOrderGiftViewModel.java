/*
 * Holds the state behind the gift screen: the shared cart lines, the chosen reason id and name,
 * and live data for the reason list and the finish event. Reasons are loaded from the database and
 * wrapped as checkable items with the current reason pre-checked. Validation posts either a
 * message or the finish event, and commitPresentItems moves flags between the temporary and
 * committed state.
 */
package cn.com.pelribex.cy7.activity.addorder.gift;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.com.pelribex.cy7.activity.orderoper.FreeReasonItem;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.model.db.tables.DbFreeReason;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class AddOrderGiftViewModel extends BaseViewModel {

    private List<ShopCardBean> shopCards;

    MediatorLiveData<Boolean> finishLiveData = new MediatorLiveData<>();
    /**
     * -1 means no reason is chosen; checkPresentItems will not finish while it stays -1.
     */
    private long reasonId = -1;
    public ObservableField<String> reasonName = new ObservableField<>();
    public MediatorLiveData<List<FreeReasonItem>> reasonsLiveData = new MediatorLiveData<>();

    public AddOrderGiftViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadReasons() {
        LiveData<List<DbFreeReason>> dbFreeReasonsLiveData = getDatabase().freeReasonDao().queryAllReason();
        // Each call adds the query's live data as a source, and its results are re-emitted as
        // reason items whenever it changes.
        reasonsLiveData.addSource(dbFreeReasonsLiveData, this::handleReasons);
    }

    private void handleReasons(@Nullable List<DbFreeReason> dbFreeReasons) {
        ArrayList<FreeReasonItem> freeReasonItems = new ArrayList<>();
        for (DbFreeReason dbFreeReason : dbFreeReasons) {
            FreeReasonItem item = new FreeReasonItem();
            item.setReason(dbFreeReason);
            // Pre-checks the reason matching the current choice, so the dialog opens with it
            // selected.
            if (dbFreeReason.getId() == reasonId) {
                item.setChecked(true);
            }
            freeReasonItems.add(item);
        }
        reasonsLiveData.postValue(freeReasonItems);
    }

    /**
     * Checks run in order: at least one line must be temporarily flagged as a present, then a
     * reason must be chosen; finish is posted only if both pass.
     */
    public void checkPresentItems() {
        boolean canPresent = false;
        for (ShopCardBean shopCard : shopCards) {
            if (shopCard.isPresentItemTemp()) {
                canPresent = true;
                break;
            }
        }
        if (!canPresent) {
            messageLiveData.postValue("没有可赠品项");
            return;
        }
        if (reasonId == -1) {
            messageLiveData.postValue("请选择赠单原因");
            return;
        }
        finishLiveData.postValue(true);

    }

    void setReasonId(long l) {
        reasonId = l;
    }

    void setReasonName(String name) {
        reasonName.set(name);
    }

    void setShopCards(List<ShopCardBean> shopCardBeans) {
        shopCards = shopCardBeans;
        for (ShopCardBean shopCard : shopCards) {
            // The first line already committed as a present supplies the reason, so reopening the
            // screen shows the earlier choice.
            if (shopCard.isPresentItem()) {
                reasonId = shopCard.getReasonId();
                reasonName.set(shopCard.getReasonName());
                break;
            }
        }
    }

    void setAllPresentTemp(boolean isSelect) {
        for (ShopCardBean shopCard : shopCards) {
            shopCard.setPresentItemTemp(isSelect);
        }
    }

    public void commitPresentItems(boolean isCommit) {
        for (ShopCardBean shopCard : shopCards) {
            // Example: with temp true and committed false, a commit sets committed to true;
            // without a commit, temp drops back to false.
            if (isCommit) {
                shopCard.setPresentItem(shopCard.isPresentItemTemp());
            } else {
                shopCard.setPresentItemTemp(shopCard.isPresentItem());
            }
            shopCard.setReasonId(reasonId);
            shopCard.setReasonName(reasonName.get());
        }
    }
}
