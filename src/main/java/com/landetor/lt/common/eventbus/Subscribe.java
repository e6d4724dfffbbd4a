/*
 * Runtime-retained method annotation that marks bus subscriber methods so registration can find
 * them; threadMode picks the delivery thread and defaults to the main thread.
 */
package com.landetor.lt.common.eventbus;

import com.landetor.lt.common.eventbus.inner.ThreadMode;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Subscribe {

    ThreadMode threadMode() default ThreadMode.MAIN_THREAD;
}
