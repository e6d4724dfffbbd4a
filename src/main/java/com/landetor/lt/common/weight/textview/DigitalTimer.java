/*
 * A TextView that counts elapsed seconds and shows them as mm:ss, or as hh:mm:ss once an hour has
 * passed. start() subscribes to an RxJava one-second interval created on the io scheduler and
 * delivered on the main thread, where each tick increments the shared second count and rewrites
 * the text. stop() disposes that subscription but keeps the count, while reset() zeroes the count
 * and then stops. Both constructors call init() to apply the size and color, which come from XML
 * attributes when they are given.
 */
package com.landetor.lt.common.weight.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.landetor.lt.common.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 描述：计时控件
 */
public class DigitalTimer extends TextView {

    /**默认文字大小*/
    private static final float DEFAULT_TEXT_SIZE = 12;
    /**默认文字颜色*/
    private static final int DEFAULT_TEXT_COLOR = Color.WHITE;

    private String hours; // 时
    private String minutes; // 分
    private String seconds; // 秒

    /**结果时间*/
    private String resultTime;
    /**
     * Converts the 12sp default into pixels with the display metrics, so every later use treats it
     * as a pixel value.
     */
    private float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE, getResources().getDisplayMetrics());

    private int textColor = DEFAULT_TEXT_COLOR;

    /**
     * Elapsed seconds, kept across stop() and cleared only by reset().
     */
    private int mCurrentSecond = 0;

    private Disposable mDisposable;

    public DigitalTimer(Context context) {
        super(context);

        init();
    }

    public DigitalTimer(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DigitalTimer);
        // getDimension returns pixels and falls back to the converted default when the attribute
        // is absent.
        textSize = typedArray.getDimension(R.styleable.DigitalTimer_textSize, textSize);
        textColor = typedArray.getColor(R.styleable.DigitalTimer_textColor, DEFAULT_TEXT_COLOR);
        typedArray.recycle();

        init();
    }

    private void init() {
        // Uses PX because textSize already holds pixels, so passing SP here would scale it a
        // second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        setTextColor(textColor);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.TRANSPARENT);
    }

    public void start() {
        // The first tick arrives after one second and then one per second, so the first text shown
        // is "00:01". Each tick adds one to the count rather than using the tick index, which is
        // why counting can resume after stop(). A timer already running is stopped first.
        stop();
        mDisposable = Observable.interval(1,1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        mCurrentSecond += 1;

                        // Example: for 3725 seconds, h = 1, m = 125 / 60 = 2 and s = 5, which
                        // gives "01:02:05".
                        int h = mCurrentSecond / 3600;// 时
                        int m = mCurrentSecond % 3600 / 60; // 分
                        int s = mCurrentSecond % 60; // 秒

                        if(s < 10) {
                            seconds = "0" + s;
                        } else {
                            seconds = String.valueOf(s);
                        }

                        if(m < 10) {
                            minutes = "0" + m;
                        } else {
                            minutes = String.valueOf(m);
                        }

                        if(h < 10) {
                            hours = "0" + h;
                        } else {
                            hours = String.valueOf(h);
                        }

                        // With no full hour the hours part is dropped, so 125 seconds shows as
                        // "02:05".
                        if(h > 0) {
                            resultTime = String.format("%s:%s:%s", hours, minutes, seconds);
                        } else {
                            resultTime = String.format("%s:%s", minutes, seconds);
                        }
                        // The call runs on the main thread because of observeOn, which is where
                        // view text has to be changed.
                        setText(resultTime);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("DigitalTimer", "自定义计时器数据异常------" + throwable.getMessage());
                    }
                });
    }

    public void stop() {
        Log.e("DigitalTimer", "当前计时时长----->" + getText().toString());
        if(mDisposable != null) {
            mDisposable.dispose();
        }
    }

    public void reset() {
        mCurrentSecond = 0;
        // resultTime is left unchanged here, so getResultTime() still returns the last tick's text
        // after a reset.
        setText("00:00:00");

        stop();
    }

    public String getResultTime() {
        // Before the first tick has run, this returns an empty string instead of null.
        if(resultTime == null) {
            return "";
        }
        return resultTime;
    }

    public int getmCurrentSecond() {
        return mCurrentSecond;
    }
}
