/*
 * Walks the target's class chain from its own class up to, but not including, Object.
 * getDeclaredMethods also picks up private methods. Each @Subscribe method becomes an
 * EventSubscriber and is subscribed to the bus at once. Its disposable goes into the given
 * composite, which is then returned together with the subscriber set.
 */
package com.landetor.lt.common.eventbus.inner;

import com.landetor.lt.common.eventbus.Subscribe;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Finds the @Subscribe methods (one parameter each) of an object and its superclasses, and
 * subscribes them.
 */
public class EventFind {

    public static EventComposite findAnnotatedSubscriberMethods(Object target, CompositeDisposable compositeDisposable) {
        Set<EventSubscriber> subscribers = new HashSet<>();
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                if (subscribe == null) {
                    continue;
                }
                if (method.getParameterTypes().length != 1) {
                    throw new IllegalArgumentException("Method " + method + " has @Subscribe but takes "
                            + method.getParameterTypes().length + " arguments; it must take exactly one.");
                }
                EventSubscriber subscriber = new EventSubscriber(target, method, subscribe.threadMode());
                // Subclasses are visited first. An annotated override and the annotated method it
                // overrides count as equal subscribers, so add returns false for the superclass
                // one and only one bus subscription is made.
                if (subscribers.add(subscriber)) {
                    compositeDisposable.add(subscriber.subscribe());
                }
            }
        }
        return new EventComposite(compositeDisposable, subscribers);
    }
}
