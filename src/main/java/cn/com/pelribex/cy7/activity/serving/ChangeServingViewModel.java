/*
 * Keeps the keypad text for ChangeServingDialog in a StringBuilder and publishes it as the
 * bindable input property. Every edit fires a change through its own PropertyChangeRegistry.
 * setInitialInput seeds the text and sets a flag so the next appended key clears the seed first.
 */
package cn.com.pelribex.cy7.activity.serving;

import android.app.Application;
import android.databinding.Bindable;
import android.databinding.ObservableField;
import android.databinding.PropertyChangeRegistry;
import android.support.annotation.NonNull;

import cn.com.pelribex.cy7.BR;
import cn.com.pelribex.cy7.base.BaseViewModel;

public class ChangeServingViewModel extends BaseViewModel implements android.databinding.Observable {
    /**
     * Because it is transient it may be null, so notifyChange and addOnPropertyChangedCallback
     * recreate it on demand.
     */
    private transient PropertyChangeRegistry changeRegistry = new PropertyChangeRegistry();
    StringBuilder inputBuffer = new StringBuilder();
    private boolean replaceOnInput;
    public ObservableField<Integer> countField = new ObservableField();

    public ChangeServingViewModel(@NonNull Application application) {
        super(application);

    }


    public void deleteLastChar() {
        // Never removes the last character: "12" becomes "1", but "1" stays "1". Only clearInput
        // empties the buffer.
        if (inputBuffer.length() > 1) {
            inputBuffer.deleteCharAt(inputBuffer.length() - 1);
        }
        // BR.input is the binding property id used for every change to the input string.
        notifyChange(BR.input);
    }

    public void clearInput() {
        inputBuffer = new StringBuilder();
        notifyChange(BR.input);
    }

    public void appendInput(String name) {
        // With a seed of "3.0", pressing 2 yields "2", and later keys append normally.
        if (replaceOnInput) {
            clearInput();
            replaceOnInput = false;
        }
        inputBuffer.append(name);
        notifyChange(BR.input);

    }

    public void setInitialInput(String name) {
        // Appends to the current text rather than replacing it.
        inputBuffer.append(name);
        notifyChange(BR.input);
        replaceOnInput = true;
    }

    @Bindable
    public String getInput() {
        return inputBuffer.toString();
    }


    /**
     * Synchronized with the callback methods, so creating and using the registry share one lock.
     */
    private synchronized void notifyChange(int propertyId) {
        if (changeRegistry == null) {
            changeRegistry = new PropertyChangeRegistry();
        }
        changeRegistry.notifyChange(this, propertyId);
    }

    public synchronized void addOnPropertyChangedCallback(
            OnPropertyChangedCallback callback) {
        if (changeRegistry == null) {
            changeRegistry = new PropertyChangeRegistry();
        }
        changeRegistry.add(callback);
    }

    public synchronized void removeOnPropertyChangedCallback(
            OnPropertyChangedCallback callback) {
        if (changeRegistry != null) {
            changeRegistry.remove(callback);
        }
    }


}
