/*
 * Wraps a target object and one of its methods. subscribe filters the shared subject down to
 * events of the method's parameter type and hands each one to handleEvent on the thread mode's
 * scheduler. If handleEvent throws, the error consumer prints the exception, and that subscription
 * then ends. clear drops the target and the method, so later events are ignored.
 */
package com.landetor.lt.common.eventbus.inner;

import java.lang.reflect.Method;

import io.reactivex.disposables.Disposable;

/**
 * One @Subscribe method of a registered object, called with each posted event of its parameter
 * type on its thread.
 */
public class EventSubscriber {
    private Object target;
    private Method method;
    private final String methodName;
    private final Class<?> eventType;
    private final ThreadMode threadMode;
    private final int hashCode;

    EventSubscriber(Object target, Method method, ThreadMode threadMode) {
        this.target = target;
        this.method = method;
        this.methodName = method.getName();
        this.eventType = method.getParameterTypes()[0];
        this.threadMode = threadMode;
        // Lets private handler methods be invoked.
        method.setAccessible(true);
        // Computed once from the same three parts that equals compares. identityHashCode matches
        // the == test on target. Because the value is cached, the hash stays stable in a HashSet
        // after clear nulls target.
        hashCode = 31 * (31 * methodName.hashCode() + eventType.hashCode()) + System.identityHashCode(target);
    }

    Disposable subscribe() {
        return EventBase.SUBJECT.ofType(eventType)
                .observeOn(threadMode.scheduler())
                .subscribe(this::handleEvent, Throwable::printStackTrace);
    }

    public Class<?> getEventType() {
        return eventType;
    }

    public void handleEvent(Object event) {
        // Copying to locals means a clear between the null check and the invoke cannot cause a
        // NullPointerException.
        Object target = this.target;
        Method method = this.method;
        if (target == null || method == null) {
            return;
        }
        try {
            // Reflection failures, including an exception thrown inside the handler, are rethrown
            // as RuntimeException.
            method.invoke(target, event);
        } catch (Exception e) {
            throw new RuntimeException("Could not dispatch event " + event.getClass() + " to " + method, e);
        }
    }

    public void clear() {
        target = null;
        method = null;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof EventSubscriber)) {
            return false;
        }
        EventSubscriber other = (EventSubscriber) o;
        // An overriding method and the one it overrides are one subscriber.
        return target == other.target && methodName.equals(other.methodName) && eventType == other.eventType;
    }

    @Override
    public int hashCode() {
        return hashCode;
    }
}
