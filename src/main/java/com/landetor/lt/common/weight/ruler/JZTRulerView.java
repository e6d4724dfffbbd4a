/*
 * A drag ruler whose state is value plus the min, max and step set through chained setters. snap
 * keeps value in range, on a step and at two decimals. onDraw draws the ticks around the current
 * step that fit the width. onTouchEvent turns horizontal drag distance into whole steps and tells
 * the listener only when value changes.
 */
package com.landetor.lt.common.weight.ruler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal scale for picking a value between min and max in steps: the value sits under the
 * middle mark and dragging moves the scale. Every step is a tick, every tenth a long one with its
 * number.
 */
public class JZTRulerView extends View {
    private static final int LINE_COLOR = Color.parseColor("#CCCCCC");
    private static final int INDICATOR_COLOR = Color.parseColor("#01CE95");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One step takes 8 dp on screen.
     */
    private final float tickSpacing = dp(8);
    private float mMinValue = 0;
    private float mMaxValue = 100;
    private float mStep = 1;
    private float value = 0;
    private float lastX;
    private OnValueChangeListener listener;

    public JZTRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /**
     * The setters neither snap value nor redraw. Calling setValue afterwards fits value to the new
     * range.
     */
    public JZTRulerView setmMaxValue(float mMaxValue) {
        this.mMaxValue = mMaxValue;
        return this;
    }

    public JZTRulerView setmMinValue(float mMinValue) {
        this.mMinValue = mMinValue;
        return this;
    }

    public JZTRulerView setmStep(float mStep) {
        this.mStep = mStep;
        return this;
    }

    /** Moves the scale to value (kept in range, on a step); the listener is not told. */
    public void setValue(float value, boolean animate) {
        this.value = snap(value);
        invalidate();
    }

    public void setValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    private float snap(float v) {
        // For example, min 0, max 100 and step 0.5 turn 37.3 into 74.6 steps, rounded to 75, so
        // the value is 37.5. An input of 120 is first clamped to 100.
        int steps = Math.round((Math.max(mMinValue, Math.min(mMaxValue, v)) - mMinValue) / mStep);
        // Rounding to hundredths removes the float error left by steps * mStep, so values keep at
        // most two decimals.
        return Math.round((mMinValue + steps * mStep) * 100) / 100f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width follows the parent's spec, and the height asks for 64 dp.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) dp(64), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        // For example, value 37.5 with min 0 and step 0.5 is step 75.
        int current = Math.round((value - mMinValue) / mStep);
        int total = Math.round((mMaxValue - mMinValue) / mStep);
        // half is the number of ticks from the centre to an edge, plus one. For a 720 px view with
        // 16 px spacing that is 23, so the loop covers steps 52 to 98 around step 75, clamped to 0
        // and total.
        int half = (int) (centerX / tickSpacing) + 1;
        paint.setStrokeWidth(dp(1));
        for (int i = Math.max(0, current - half); i <= Math.min(total, current + half); i++) {
            float x = centerX + (i - current) * tickSpacing;
            // Long ticks are counted in steps from min, not by value. For example, min 5 with step
            // 1 labels 5, 15 and 25.
            boolean major = i % 10 == 0;
            paint.setColor(LINE_COLOR);
            canvas.drawLine(x, 0, x, dp(major ? 24 : 12), paint);
            if (major) {
                paint.setColor(Color.GRAY);
                float label = Math.round((mMinValue + i * mStep) * 100) / 100f;
                // Whole labels drop the decimal: 20.0 shows as "20", while 12.5 stays "12.5".
                canvas.drawText(label == (int) label ? String.valueOf((int) label) : String.valueOf(label), x, dp(44), paint);
            }
        }
        paint.setColor(INDICATOR_COLOR);
        paint.setStrokeWidth(dp(3));
        // The indicator is drawn last, so it lies over the ticks.
        canvas.drawLine(centerX, 0, centerX, dp(32), paint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left gives positive steps and a larger value. With 16 px
                // spacing, a 30 px move is 1.875, which rounds to 2 steps.
                int steps = Math.round((lastX - event.getX()) / tickSpacing);
                if (steps != 0) {
                    // lastX advances only by the distance used up, so the remainder carries into
                    // the next move.
                    lastX -= steps * tickSpacing;
                    float newValue = snap(value + steps * mStep);
                    // At either end snap returns the same value, so nothing is redrawn or
                    // reported.
                    if (newValue != value) {
                        value = newValue;
                        invalidate();
                        if (listener != null) {
                            listener.onValueChange(value);
                        }
                    }
                }
                return true;
            // Every event is claimed, so the view keeps receiving the gesture.
            default:
                return true;
        }
    }

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }
}
