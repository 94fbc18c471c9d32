/*
 * Provides an app-wide event bus keyed by event name, where each name maps to one StickyLiveData
 * that any component can post to or observe. Every post or set raises a version counter. Each
 * observer is wrapped in a StickyObserver that compares that counter with the version it last saw.
 * As a result, an observer registered after a value was posted does not receive that older value,
 * and a lifecycle restart does not deliver a value again once it has been seen.
 */
package com.prinorix.bola.module_base.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import java.util.concurrent.ConcurrentHashMap

/**
 * <pre>
 * description: 用来全局通知
 * </pre>
 */
object TLiveData {

    private val stickyLiveDataMap = ConcurrentHashMap<String, StickyLiveData<*>>()

    /**
     * The first call for a name creates and stores the instance; later calls return the stored one
     * cast unchecked to the requested type, so callers sharing a name must agree on T.
     */
    fun <T> getOrCreate(eventName: String): StickyLiveData<T> {
        var liveData = stickyLiveDataMap[eventName]
        if (liveData == null) {
            liveData = StickyLiveData<T>(eventName)
            stickyLiveDataMap[eventName] = liveData
        }
        return liveData as StickyLiveData<T>
    }

    fun <T> with(eventName: String) = getOrCreate<T>(eventName)

    fun <T> getLiveData(eventName: String) = getOrCreate<T>(eventName)

    /**
     * @param eventName 用来区分消息
     */
    class StickyLiveData<T>(eventName: String) : LiveData<T>() {

        /**
         * 用来记录版本
         */
        var version = 0

        // Assigning this both keeps the value and posts it, which also raises version;
        // StickyObserver reads it only when replaying is enabled.
        var storedValue: T? = null
            set(value) {
                field = value
                postValue(value)
            }

        // Every observer is wrapped with replayLast set to false, so the value already present at
        // registration is dropped rather than delivered.
        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            super.observe(owner, StickyObserver(this, false, observer))
        }

        fun post(value: T?) = postValue(value)

        fun send(value: T?) = postValue(value)

        fun call(value: T?) = postValue(value)

        fun postData(value: T?) = postValue(value)

        public override fun postValue(value: T?) {
            // Incremented on the calling thread before delivery, so several posts that LiveData
            // merges into one dispatch still raise version once each.
            version++
            super.postValue(value)
        }

        public override fun setValue(value: T?) {
            version++
            super.setValue(value)
        }
    }


    /**
     * @param stickyLiveData 被观察的 StickyLiveData
     * @param replayLast 消息是否重发
     */
    class StickyObserver<T>(
        private val stickyLiveData: StickyLiveData<T>,
        private val replayLast: Boolean, // 是否是粘性事件-构造函数传入？
        private val observer: Observer<in T> // 观察者
    ) :
        Observer<T> {
        // 注册这个观察者(observer)之前,之前LiveData内的数据的 version,当liveData内的数据 version 大于
        private var lastVersion: Int = stickyLiveData.version

        /**
         * Example: an observer created at version 2 gets the current value when it becomes active,
         * sees 2 >= 2 and skips it. After a post raises version to 3, the next call sees 2 < 3,
         * records 3 and forwards the value.
         */
        override fun onChanged(value: T) {
            // 粘性事件中，如果LiveData存储的数据版本号 小于 注册观察者传入的版本号,则代表没有更新不执行 onChanage 方法
            if (lastVersion >= stickyLiveData.version) {
                stickyLiveData.storedValue?.let {
                    if (replayLast) {
                        observer.onChanged(it)
                    }
                }
                return
            }

            lastVersion = stickyLiveData.version
            observer.onChanged(value)
        }
    }

}
