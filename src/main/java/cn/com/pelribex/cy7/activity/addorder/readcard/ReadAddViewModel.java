/*
 * Holds the LiveData that the card-reading fragment observes, and looks up a sellable item by card
 * code in the local database. If the item is missing, sold out or a package, it posts a message to
 * errorMessage and returns null.
 */
package cn.com.pelribex.cy7.activity.addorder.readcard;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.bean.RightItemBean;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.StringUtils2;

import java.util.Random;

public class ReadAddViewModel extends BaseViewModel {

    /**
     * The fragment shows a dialog for each non-empty value posted here.
     */
    MutableLiveData<String> cardNumber = new MutableLiveData<>();
    MutableLiveData<String> errorMessage = new MutableLiveData<>();
    MutableLiveData<RightItemBean> itemResult = new MutableLiveData<>();

    public ReadAddViewModel(@NonNull Application application) {
        super(application);
    }

    public RightItemBean findItemByCard(String cardCode, int typeId) {
        // In demo mode, the card code that was read is replaced by one of four fixed codes chosen
        // at random.
        if (AppPrefs.isDemo()) {
            int index = new Random().nextInt(4);
            if (index == 0) {
                cardCode = "6915900213298";
            } else if (index == 1) {
                cardCode = "6915900213297";
            } else if (index == 2) {
                cardCode = "123456";
            } else {
                cardCode = "12345";
            }
        }
        // The code is normalised before the query so that it matches the stored format.
        cardCode = StringUtils2.formatCardCode(cardCode);
        // typeId narrows the query, and the fragment passes the host's item count as this value.
        RightItemBean item = getDatabase().itemDao().getItemByCardCode(cardCode, typeId);
        if (item == null) {
            errorMessage.postValue("未找到该菜品，请确认该菜品是否在品项档案中。");
            return null;
        }
        // The checks run in order: missing item, then sold-out flag 1, then package flag 1. The
        // first check that matches decides the message.
        if (item.getSelloutFlg() == 1) {
            errorMessage.postValue("该菜品已经沽清，不能进行加单。");
            return null;
        }
        if (item.getIsPackage() == 1) {
            errorMessage.postValue("不支持添加套餐。");
            return null;
        }
        return item;
    }


}
