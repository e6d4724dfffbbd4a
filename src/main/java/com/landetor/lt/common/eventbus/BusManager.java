/*
 * Creates the single RxBusImpl lazily with double-checked locking. The field is volatile, so every
 * thread sees the finished instance.
 */
package com.landetor.lt.common.eventbus;

/**
 * The app's one event bus.
 */
public class BusManager {
    private static volatile IBus bus;

    public static IBus getBus() {
        if (bus == null) {
            synchronized (BusManager.class) {
                if (bus == null) {
                    bus = new RxBusImpl();
                }
            }
        }
        return bus;
    }
}
