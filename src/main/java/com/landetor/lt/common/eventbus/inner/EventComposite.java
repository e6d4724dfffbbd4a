/*
 * Groups the bus subscriptions of one registered object (the disposables) with its EventSubscriber
 * set, as EventFind builds them. Disposing the composite ends those subscriptions.
 * subscriberSticky replays the stored sticky events to the matching methods.
 */
package com.landetor.lt.common.eventbus.inner;

import java.util.Map;
import java.util.Set;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The subscriptions of one registered object.
 */
public class EventComposite {
    private final CompositeDisposable compositeDisposable;
    private final Set<EventSubscriber> subscriberEvents;

    public EventComposite(CompositeDisposable compositeDisposable, Set<EventSubscriber> subscriberEvents) {
        this.compositeDisposable = compositeDisposable;
        this.subscriberEvents = subscriberEvents;
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    public Set<EventSubscriber> getSubscriberEvents() {
        return subscriberEvents;
    }

    /** Hands each kept sticky event to the methods that take its type. */
    public void subscriberSticky(Map<Class<?>, Object> stickyEventMap) {
        // Every sticky event is offered to every method. isInstance lets a method that takes a
        // supertype also receive subclass events. These calls run on the caller's thread, not
        // through the thread mode's scheduler.
        for (Object event : stickyEventMap.values()) {
            for (EventSubscriber subscriber : subscriberEvents) {
                if (subscriber.getEventType().isInstance(event)) {
                    subscriber.handleEvent(event);
                }
            }
        }
    }
}
