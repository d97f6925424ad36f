/*
 * A MingChen CRM member that the data binding framework can observe. Observers are kept in a
 * registry created on first use. Both public methods are synchronized, so adding and removing
 * callbacks from different threads is serialised on the bean.
 */
package cn.com.pelribex.cy7.http.bean.response.mingchen;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;

/**
 * The member found by a MingChen CRM query; an observable bean, as the member view binds to it.
 */
public class CrmMemberInfoBean implements Observable {
    private String name;
    private String mobile;
    /**
     * Marked transient so the listener registry is left out of serialisation along with the
     * callbacks it holds.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry;

    @Bindable
    public String getName() {
        return name;
    }

    @Bindable
    public String getMobile() {
        return mobile;
    }

    @Override
    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // Created lazily, so a bean that nobody observes never allocates a registry.
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.add(callback);
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // Removing a callback before any was added finds no registry and does nothing.
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(callback);
        }
    }
}
