package com.landetor.lt.common.eventbus.inner;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The thread a @Subscribe method is called on.
 */
public enum ThreadMode {
    /** The thread that posted the event. */
    CURRENT_THREAD,
    MAIN_THREAD,
    NEW_THREAD,
    IO;

    Scheduler scheduler() {
        switch (this) {
            case MAIN_THREAD:
                return AndroidSchedulers.mainThread();
            case NEW_THREAD:
                return Schedulers.newThread();
            case IO:
                return Schedulers.io();
            default:
                return Schedulers.trampoline();
        }
    }
}
