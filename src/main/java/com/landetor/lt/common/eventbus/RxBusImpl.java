/*
 * Event bus built on a shared Rx subject: post pushes each event into SUBJECT, and postSticky also
 * keeps the latest event of each concrete class in STICKY_EVENT_MAP. register scans an object for
 * its subscriber methods, stores the resulting composite keyed by that object, and immediately
 * hands it any stored sticky events. unregister disposes that composite's subscriptions, clears
 * its subscribers and drops the map entry, so each registered object should be unregistered when
 * it is finished.
 */
package com.landetor.lt.common.eventbus;

import com.landetor.lt.common.eventbus.inner.EventBase;
import com.landetor.lt.common.eventbus.inner.EventComposite;
import com.landetor.lt.common.eventbus.inner.EventFind;
import com.landetor.lt.common.eventbus.inner.EventSubscriber;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class RxBusImpl extends EventBase implements IBus {

    private ConcurrentMap<Object, EventComposite> mEventCompositeMap = new ConcurrentHashMap<>();

    @Override
    public void register(Object object) {
        if (object == null) {
            throw new NullPointerException("Object to register must not be null.");
        }
        EventComposite composite = EventFind.findAnnotatedSubscriberMethods(object, new CompositeDisposable());
        mEventCompositeMap.put(object, composite);
        //已有粘性事件时分发给新注册的对象
        if (!STICKY_EVENT_MAP.isEmpty()) {
            composite.subscriberSticky(STICKY_EVENT_MAP);
        }
    }

    @Override
    public void unregister(Object object) {
        if (object == null) {
            throw new NullPointerException("Object to register must not be null.");
        }
        EventComposite composite = mEventCompositeMap.get(object);
        if (composite != null) {
            // 释放所有订阅
            composite.getCompositeDisposable().dispose();
            // 清空事件对象
            Set<EventSubscriber> eventSubscribers = composite.getSubscriberEvents();
            if (eventSubscribers != null && eventSubscribers.size() > 0) {
                for (EventSubscriber subscriber : eventSubscribers) {
                    subscriber.clear();
                }
            }
        }

        // Removal runs even when no composite was found, so unregistering an object that was never
        // registered has no effect.
        mEventCompositeMap.remove(object);
    }

    @Override
    public void post(IEvent event) {
        SUBJECT.onNext(event);
    }

    @Override
    public void postSticky(IEvent event) {
        // Stored under the event's class, so a second sticky event of the same class replaces the
        // first one for later registrants.
        STICKY_EVENT_MAP.put(event.getClass(), event);
        post(event);
    }

}
