package com.landetor.lt.common.eventbus.inner;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * What every bus shares: the stream of posted events and the last sticky event of each class.
 */
public class EventBase {
    protected static final Subject<Object> SUBJECT = PublishSubject.create().toSerialized();
    protected static final Map<Class<?>, Object> STICKY_EVENT_MAP = new ConcurrentHashMap<>();

    protected EventBase() {
    }
}
