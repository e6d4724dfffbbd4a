/*
 * Custom View that draws strings as a vertical wheel. setData and select fix the selected index
 * and reset offset. onDraw places each row by its index distance from selected, plus offset.
 * onTouchEvent changes offset while dragging and, on release, folds it into selected and reports
 * the row and tag through onSelectListener.
 */
package com.landetor.lt.common.weight.picker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of texts. The middle row is the selection, drawn larger; dragging moves the
 * wheel and, on release, it stops on the nearest row and reports it.
 */
public class PickerView extends View {
    /**
     * Only sets the wanted height in onMeasure. onDraw draws every row that fits, plus one row
     * beyond each edge.
     */
    private static final int VISIBLE_ROWS = 5;
    private static final int SELECTED_COLOR = Color.parseColor("#333333");
    private static final int NORMAL_COLOR = Color.parseColor("#AAAAAA");

    /**
     * One paint serves all rows; onDraw resets its size and colour for each row.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> data = new ArrayList<>();
    private int selected;
    private float selectedTextSize = sp(22);
    private float normalTextSize = sp(16);
    /**
     * Zero or less means the width defaults to four times the selected text size.
     */
    private int preferredWidth;
    private int tag;
    /** How far the wheel is dragged from the selected row, in px; positive is downwards. */
    private float offset;
    /**
     * The y of the previous touch event, so each move adds only the change since then.
     */
    private float lastY;
    private onSelectListener listener;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * @param selectedTextSize in sp, the middle row
     * @param normalTextSize   in sp, the other rows
     * @param width            the wheel's width in px when its layout does not fix one
     */
    public void setData(List<String> data, int selected, int selectedTextSize, int normalTextSize, int width) {
        setData(data, selected, selectedTextSize, normalTextSize, width, 0);
    }

    /** tag is handed back to the listener, to tell several wheels apart. */
    public void setData(List<String> data, int selected, int selectedTextSize, int normalTextSize, int width, int tag) {
        // A null list becomes an empty one. The list is kept as given, not copied.
        this.data = data == null ? new ArrayList<>() : data;
        this.selectedTextSize = sp(selectedTextSize);
        this.normalTextSize = sp(normalTextSize);
        this.preferredWidth = width;
        this.tag = tag;
        // Clamped after data is assigned, because clamp reads data.size().
        this.selected = clamp(selected);
        offset = 0;
        // A new layout is needed because the text sizes and width change the measured size.
        requestLayout();
        invalidate();
    }

    public void select(int index) {
        selected = clamp(index);
        offset = 0;
        invalidate();
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.listener = listener;
    }

    private int clamp(int index) {
        // For example, 7 with five rows gives 4. With no rows, size - 1 is -1, so the result is 0.
        return Math.max(0, Math.min(index, data.size() - 1));
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private float rowHeight() {
        // For example, 22 sp on a screen where 1 sp is 3 px gives 66 px text and a 118.8 px row.
        return selectedTextSize * 1.8f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(preferredWidth > 0 ? preferredWidth : (int) (selectedTextSize * 4), widthMeasureSpec);
        // With 118.8 px rows this asks for 594 px, which resolveSize may shrink to fit the
        // parent's limit.
        int height = resolveSize((int) (rowHeight() * VISIBLE_ROWS), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float row = rowHeight();
        for (int i = 0; i < data.size(); i++) {
            // For example, with selected 3, row 100 and offset 40, row 2 lands 60 px above the
            // centre.
            float y = centerY + (i - selected) * row + offset;
            if (y < -row || y > getHeight() + row) {
                continue;
            }
            // distance runs from 0 at the centre to 1 at one row away. At 0.6, sizes of 22 and 16
            // sp give 18.4 sp and the normal colour.
            float distance = Math.min(1f, Math.abs(y - centerY) / row);
            paint.setTextSize(selectedTextSize - (selectedTextSize - normalTextSize) * distance);
            paint.setColor(distance < 0.5f ? SELECTED_COLOR : NORMAL_COLOR);
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Shifting by half of ascent plus descent centres the glyphs vertically on y, not
            // their baseline.
            canvas.drawText(data.get(i), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without rows no gesture starts, which also keeps data.get from being reached on an empty
        // list.
        if (data.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Keep the wheel between its first and last rows.
                float row = rowHeight();
                // A positive offset pulls earlier rows toward the centre. With 10 rows, selected 2
                // and row 100, offset stays between -700 and 200.
                offset = Math.max(-(data.size() - 1 - selected) * row, Math.min(selected * row, offset));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // For example, offset 160 with row 100 rounds to 2, so selected moves two rows
                // back. A cancelled gesture is committed the same way.
                selected = clamp(selected - Math.round(offset / rowHeight()));
                offset = 0;
                invalidate();
                if (listener != null) {
                    // Called on every release, even a plain tap that leaves the same row selected.
                    listener.onSelect(data.get(selected), selected, tag);
                }
                break;
        }
        return true;
    }

    public interface onSelectListener {
        void onSelect(String text, int selected, int tag);
    }
}
