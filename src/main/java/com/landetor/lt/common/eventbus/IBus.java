/*
 * Event bus contract: register and unregister listeners, and post events either normally or as
 * sticky.
 */
package com.landetor.lt.common.eventbus;

public interface IBus {

    void register(Object object);

    void unregister(Object object);

    void post(IEvent event);

    void postSticky(IEvent event);
}
