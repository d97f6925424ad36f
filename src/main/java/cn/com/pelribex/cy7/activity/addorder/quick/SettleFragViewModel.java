package cn.com.pelribex.cy7.activity.addorder.quick;

import android.app.Application;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.databinding.PropertyChangeRegistry;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RadioGroup;

import cn.com.pelribex.cy7.BR;
import cn.com.pelribex.cy7.base.BaseViewModel;

/**
 * The state of the quick-mode sign plate dialog (SignPlateDialog, dialog_sign_plate): the plate number typed on
 * its keypad (at most four digits, the dialog checks), the guest count (page), and the eat-in / take-away mode.
 */
public class SettleFragViewModel extends BaseViewModel implements Observable {

    /** The plate number typed so far. */
    public StringBuilder inputBuffer = new StringBuilder();
    private int page = 1;

    public ObservableField<Integer> count = new ObservableField<>(1);
    public ObservableField<Boolean> shopChecked = new ObservableField<>(true);
    public ObservableField<Boolean> takeChecked = new ObservableField<>(false);
    public ObservableField<Boolean> selectAll = new ObservableField<>(false);
    public ObservableField<Boolean> remark = new ObservableField<>(false);
    /** The plate keypad (and its frame) shows; the binding hides them when this is false. */
    private boolean shopListVisible = true;

    private transient PropertyChangeRegistry callbacks = new PropertyChangeRegistry();

    public SettleFragViewModel(@NonNull Application application) {
        super(application);
    }

    public void appendInput(String data) {
        inputBuffer.append(data);
        notifyChange();
    }

    public void deleteLastChar() {
        if (inputBuffer.length() > 0) {
            inputBuffer.deleteCharAt(inputBuffer.length() - 1);
        }
        notifyChange();
    }

    public void clearInput() {
        inputBuffer = new StringBuilder();
        notifyChange();
    }

    public String getInputText() {
        return inputBuffer.toString();
    }

    /** The guest count, never below 1. */
    public String getPageText() {
        return String.valueOf(page);
    }

    public void increasePage(View view) {
        page++;
        count.set(page);
        notifyChange();
    }

    public void decreasePage(View view) {
        if (page > 1) {
            page--;
            count.set(page);
            notifyChange();
        }
    }

    public boolean getShopListVisible() {
        return shopListVisible;
    }

    /** Eat-in (the first radio) or take-away: the typed plate is discarded on a switch. */
    public void onModeChanged(RadioGroup group, int checkedId) {
        boolean shop = group.getChildCount() > 0 && group.getChildAt(0).getId() == checkedId;
        shopChecked.set(shop);
        takeChecked.set(!shop);
        clearInput();
    }

    private synchronized void notifyChange() {
        callbacks.notifyChange(this, BR._all);
    }

    @Override
    public synchronized void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }
}
