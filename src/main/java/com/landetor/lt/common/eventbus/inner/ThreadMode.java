package com.landetor.lt.common.eventbus.inner;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The thread a @Subscribe method is called on.
 */
public enum ThreadMode {
    MAIN_THREAD;

    Scheduler scheduler() {
        return AndroidSchedulers.mainThread();
    }
}
