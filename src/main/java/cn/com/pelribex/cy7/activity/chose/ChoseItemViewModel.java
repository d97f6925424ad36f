/*
 * Builds two lists of selectable entries from the database, categories and the items under them,
 * and marks those whose ids are already stored as chosen. The class-mode flag decides which list
 * items carries, which list search filters and whose checked ids save writes to preferences. The
 * constructor loads everything once. onCategoryChanged, search and save then all work on the same
 * ChoseItem objects that the activity toggles, so there are no copies to keep in sync.
 */
package cn.com.pelribex.cy7.activity.chose;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.OrderOption;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.bean.ManageTables;
import cn.com.pelribex.cy7.bean.RightItemBean;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.StringUtils2;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public class ChoseItemViewModel extends BaseViewModel {
    /**
     * Carries a whole list. It is set with postValue, so it can be set from any thread and
     * observers get the value on the main thread.
     */
    public MutableLiveData<List<ChoseItem>> items = new MutableLiveData<>();
    public MutableLiveData<Boolean> finishEvent = new MutableLiveData<>();
    /**
     * Filled only by loadItems; every later method reuses these objects, so their checked flags
     * are the selection state.
     */
    private List<ChoseItem> classItems = new ArrayList<>();
    private List<ChoseItem> smallItems = new ArrayList<>();

    public ObservableField<String> searchHint = new ObservableField<>();
    private boolean isClassMode = false;

    public ChoseItemViewModel(@NonNull Application application) {
        super(application);
        loadItems();
    }

    /**
     * Both lists are matched against one id list: if chosenIds holds 7, any category and any item
     * with id 7 start checked.
     */
    private void loadItems() {
        List<Long> chosenIds = AppPrefs.getChoseShowItems();
        List<OrderOption> clazzItems = getDatabase().customItemClazzDao().getclazzItems();
        // Without custom categories, fall back to the regular categories
        if (clazzItems == null || clazzItems.size() == 0) {
            // Regular categories use getItemsForClazz and custom categories use getCustomItems.
            // Apart from that, both branches build the same entries.
            clazzItems = getDatabase().itemClazzDao().getClazzItems();
            for (OrderOption clazzItem : clazzItems) {
                // A category entry takes the option's code as its name and the option's name as
                // its code; its number key and pinyin stay at the Builder's "" default.
                ChoseItem clazz = ChoseItem.Builder.create().setId(clazzItem.getId())
                        .setName(clazzItem.getCode())
                        .setCode(clazzItem.getName())
                        .build();
                clazz.setChecked(chosenIds.contains(clazzItem.getId()));
                classItems.add(clazz);
                List<RightItemBean> rightItemBeans = getItemsForClazz(clazzItem);
                for (RightItemBean item : rightItemBeans) {
                    ChoseItem smallItem = ChoseItem.Builder.create().setId(item.getId())
                            .setName(item.getName())
                            .setCode(item.getCode())
                            .setPinyin(item.getPinyin())
                            .setNumberKey(item.getNumberKey())
                            .build();
                    smallItem.setChecked(chosenIds.contains(item.getId()));
                    smallItems.add(smallItem);
                }
            }
        } else {
            for (OrderOption clazzItem : clazzItems) {
                ChoseItem clazz = ChoseItem.Builder.create().setId(clazzItem.getId())
                        .setName(clazzItem.getCode())
                        .setCode(clazzItem.getName())
                        .build();
                clazz.setChecked(chosenIds.contains(clazzItem.getId()));
                classItems.add(clazz);
                List<RightItemBean> rightItemBeans = getCustomItems(clazzItem);
                for (RightItemBean item : rightItemBeans) {
                    ChoseItem smallItem = ChoseItem.Builder.create().setId(item.getId())
                            .setName(item.getName())
                            .setCode(item.getCode())
                            .setPinyin(item.getPinyin())
                            .setNumberKey(item.getNumberKey())
                            .build();
                    smallItem.setChecked(chosenIds.contains(item.getId()));
                    smallItems.add(smallItem);
                }
            }
        }

        // The mode comes from preferences, not from what was loaded. The matching list is posted
        // and the other is kept for a tab switch.
        boolean byClass = updateClassMode();
        if (byClass) {
            items.postValue(classItems);
        } else {
            items.postValue(smallItems);
        }
    }

    private List<RightItemBean> getCustomItems(OrderOption clazzItem) {
        // Servers whose version is numerically below 1.2.5 read from itemDao. All others
        // read from itemPartDao.
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.5") < 0) {
            return getDatabase().itemDao().getCustomItems(clazzItem.getId(),
                    0, null);
        }
        return getDatabase().itemPartDao().getCustomItems(clazzItem.getId(), 0, null);
    }

    private List<RightItemBean> getItemsForClazz(OrderOption clazzItem) {
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.5") < 0) {
            return getDatabase().itemDao().getItemsWithOutChoseId(clazzItem.getId(),
                    AppPrefs.getItemSortType(),
                    0);
        } else {
            return getDatabase().itemPartDao().getItems(clazzItem.getId(),
                    AppPrefs.getItemSortType(),
                    0,
                    null);
        }
    }

    public boolean updateClassMode() {
        // Overwrites any mode set by onCategoryChanged with the stored preference and refreshes
        // the hint to match.
        isClassMode = AppPrefs.isChoseItemByClass();
        updateHint();
        return isClassMode;
    }

    /**
     * The custom-keyboard hints leave out name, which the system-keyboard hints include; the
     * class-mode hints never list pinyin.
     */
    private void updateHint() {
        if (isClassMode) {
            if (AppPrefs.isUseSysKeyboard()) {
                searchHint.set("请输入编号/名称");
            } else {
                searchHint.set("请输入编号");
            }
        } else {
            if (AppPrefs.isUseSysKeyboard()) {
                searchHint.set("请输入编号/名称/拼音");
            } else {
                searchHint.set("请输入编号/拼音");
            }
        }
    }

    public void onCategoryChanged(int checkedId) {
        // Any id other than rb_class selects item mode, but only rb_class and rb_small post a
        // list, so any other id changes the mode without changing what is shown.
        isClassMode = checkedId == R.id.rb_class;
        updateHint();
        // Ticks do not carry across a switch: tick 3 items, switch to class and back, and all 3
        // are unchecked.
        for (ChoseItem classItem : classItems) {
            classItem.setChecked(false);
        }
        for (ChoseItem smallItem : smallItems) {
            smallItem.setChecked(false);
        }
        if (checkedId == R.id.rb_class) {
            items.postValue(classItems);
        } else if (checkedId == R.id.rb_small) {
            items.postValue(smallItems);
        }
    }

    /**
     * Stores the mode first, then only the checked ids of the current mode's list as ManageTables
     * JSON; with nothing checked, tableIds is an empty list. finishEvent is posted last, after
     * both preference writes.
     */
    public void save() {
        ManageTables manageTables = new ManageTables();
        manageTables.setTableIds(new ArrayList<>());
        AppPrefs.setChoseItemByClass(isClassMode);

        for (ChoseItem item : isClassMode ? classItems : smallItems) {
            if (item.isChecked()) {
                manageTables.getTableIds().add(item.getId());
            }
        }
        AppPrefs.setChoseShowItems(new Gson().toJson(manageTables));

        finishEvent.postValue(true);
    }

    public Observable<List<ChoseItem>> search(String keyword) {
        return Observable.create(new ObservableOnSubscribe<List<ChoseItem>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ChoseItem>> emitter) throws Exception {
                // Each subscription builds a fresh list, which is empty when nothing matches. An
                // empty keyword matches every entry, because contains("") is true. Pinyin and the
                // keyword are lowercased for the pinyin match, while the other fields are compared
                // as stored.
                ArrayList<ChoseItem> result = new ArrayList<>();
                // Category entries have "" as number key and pinyin, so for a non-empty keyword
                // they match on code or name only; for example, "a" can never match through their
                // pinyin.
                if (isClassMode) {
                    for (ChoseItem item : classItems) {
                        if ((item.getNumberKey() != null && item.getNumberKey().contains(keyword))
                                || (item.getPinyin() != null && item.getPinyin().toLowerCase().contains(keyword.toLowerCase()))
                                || (item.getCode() != null && item.getCode().contains(keyword))
                                || (item.getName() != null && item.getName().contains(keyword))) {
                            result.add(item);
                        }
                    }
                } else {
                    for (ChoseItem item : smallItems) {
                        if ((item.getNumberKey() != null && item.getNumberKey().contains(keyword))
                                || (item.getPinyin() != null && item.getPinyin().toLowerCase().contains(keyword.toLowerCase()))
                                || (item.getCode() != null && item.getCode().contains(keyword))
                                || (item.getName() != null && item.getName().contains(keyword))) {
                            result.add(item);
                        }
                    }
                }
                // The result holds the same objects as classItems or smallItems, so a row checked
                // in filtered results is also checked in the full list.
                emitter.onNext(result);
                // Completing after the single onNext ends this search's inner stream within
                // switchMap.
                emitter.onComplete();
            }
        });
    }
}
