/*
 * Holds the digits typed on AuthorNumDialog's keypad and tells data binding when they change. The
 * edit methods change inputBuffer and then notify registered callbacks through a lazily created
 * PropertyChangeRegistry. getText is the bindable read of the current text.
 */
package cn.com.pelribex.cy7.activity.changeitem;

import android.app.Application;
import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.support.annotation.NonNull;

import cn.com.pelribex.cy7.BR;
import cn.com.pelribex.cy7.base.BaseViewModel;

public class AuthorNumViewModel extends BaseViewModel implements Observable {

    /**
     * The only state of the typed code; getText returns its current contents.
     */
    StringBuilder inputBuffer = new StringBuilder();
    private transient PropertyChangeRegistry registry = new PropertyChangeRegistry();

    public AuthorNumViewModel(@NonNull Application application) {
        super(application);
    }

    public void deleteLastChar() {
        // The length check keeps backspace on empty input a no-op, but the change is still
        // announced.
        if (inputBuffer.length() >= 1)
            inputBuffer.deleteCharAt(inputBuffer.length() - 1);
        notifyInputChanged(BR.input);
    }

    public void clearInput() {
        // Swapping in a new builder empties the input in one step.
        inputBuffer = new StringBuilder();
        notifyInputChanged(BR.input);
    }

    public void appendInput(String text) {
        inputBuffer.append(text);
        notifyInputChanged(BR.input);
    }

    //@formatter:off
    @Bindable
    public String getText() { return inputBuffer.toString(); }

    /**
     * Synchronized so notifying and changing the callback list do not interleave across threads.
     */
    private synchronized void notifyInputChanged(int fieldId) {
        if (registry == null) { registry = new PropertyChangeRegistry(); }
        registry.notifyChange(this, fieldId);
    }
    @Override
    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // Creates the registry on demand, so a callback can be added even after the field was
        // null.
        if (registry == null) { registry = new PropertyChangeRegistry(); }
        registry.add(callback);
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // Nothing to remove when the registry was never created.
        if (registry != null) { registry.remove(callback); }
    }

    //@formatter:on
}
