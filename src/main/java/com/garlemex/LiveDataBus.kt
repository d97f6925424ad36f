package com.garlemex

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.util.Log
import java.lang.reflect.Method

/**
 * Event bus built on LiveData channels, each looked up by its name.
 */
public class LiveDataBus private constructor() {

    private val TAG = "LiveDataBus"
    private object SingletonHolder {
        private val instance = LiveDataBus()
        fun getInstance() = instance
    }

    companion object {
        private val instance = SingletonHolder.getInstance()
        fun getInstance() = instance
    }

    private val busMap: MutableMap<String, BusMutableLiveData<Any>> by lazy {
        mutableMapOf<String, BusMutableLiveData<Any>>()
    }

    public fun <T> getChannel(target: String, type: Class<T>): BusMutableLiveData<T> {
        // The first request for a name creates its channel; later requests return the same
        // instance.
        if (!getChannels().containsKey(target)) {
            getChannels().put(target, BusMutableLiveData())
        }
        Log.d(TAG, "${getChannels()[target]}")
        // Channels are keyed only by name; the type argument is not checked, so two callers using
        // one name with different types share a single channel.
        return getChannels()[target] as BusMutableLiveData<T>
    }

    class BusMutableLiveData<T> : MutableLiveData<T>() {

        private val observerMap: MutableMap<Observer<in T>, Observer<T>> = mutableMapOf()

        override fun observe(owner: LifecycleOwner, observer: Observer<T>) {
            // Registration must come first: syncLastVersion looks up this observer's wrapper entry
            // in mObservers, which exists only after super.observe.
            super.observe(owner, observer)
            // If the reflective lookup fails, the observer stays registered and may receive the
            // value that was already set.
            try {
                syncLastVersion(observer)
            } catch (e: Throwable) {
            }
        }

        override fun observeForever(observer: Observer<T>) {
            // Each observer gets at most one wrapper, so repeated calls reuse the first.
            if (getObserverMap()[observer] == null) {
                getObserverMap()[observer] = ObserverWrapper<T>(observer)
            }
            super.observeForever(observer)
        }

        override fun removeObserver(obs: Observer<T>) {
            // If an observer was wrapped, its stored wrapper is dropped; the registered observer
            // itself is what gets removed from LiveData.
            getObserverMap().remove(obs)
            super.removeObserver(obs)
        }

        private fun getObserverMap(): MutableMap<Observer<in T>, Observer<T>> {
            return observerMap
        }

        private fun syncLastVersion(observer: Observer<in T>) {

            // mObservers and mVersion are private LiveData fields, reached by reflection.
            val mObservers = LiveData::class.java.getDeclaredField("mObservers")
            mObservers.isAccessible = true
            // Get map of observers
            val observers = mObservers.get(this)
            // Get entry of observers
            val methodGet: Method = observers.javaClass.getDeclaredMethod("get", Any::class.java)
            methodGet.isAccessible = true
            // Get the entry for this observer
            val objectWrapperEntry = methodGet.invoke(observers, observer)
            // Wrapper cannot be null
            if (objectWrapperEntry !is Map.Entry<*, *>) {
                // A missing entry means the observer was not registered, so there is no version to
                // align.
                throw NullPointerException("Wrapper can not be null")
            }

            // Get wrapper LifecycleBoundObserver
            val entryValue = objectWrapperEntry.value!!

            // Get the superclass of the wrapper object
            val objectWrapper = entryValue.javaClass.superclass

            // Get the wrapper's mLastVersion field
            val mLastVersion = objectWrapper!!.getDeclaredField("mLastVersion")
            mLastVersion.isAccessible = true
            // Get the LiveData.mVersion field
            val mVersion = LiveData::class.java.getDeclaredField("mVersion")
            mVersion.isAccessible = true

            // The value of LiveData.mVersion is assigned to the wrapper's mLastVersion
            val mVersionValue = mVersion.get(this)
            // Setting the wrapper's last-seen version to the current LiveData version makes the
            // new observer count as already up to date, so it is not handed the value posted
            // before it subscribed.
            mLastVersion.set(entryValue, mVersionValue)
        }
    }

    public fun getChannels(): MutableMap<String, BusMutableLiveData<Any>> {
        return busMap
    }

    private class ObserverWrapper<T>(observer: Observer<in T>?) : Observer<T> {
        private val observer: Observer<in T>? = observer
        override fun onChanged(t: T?) {
            if (observer != null) {
                if (!isMuted()) {
                    observer?.onChanged(t)
                }
            }
        }

        public fun isMuted(): Boolean {
            return true;
        }

    }
}
