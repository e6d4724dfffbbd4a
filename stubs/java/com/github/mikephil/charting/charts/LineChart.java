// Stand-in for MPAndroidChart's LineChart: a plain line chart drawn on a Canvas (axis labels, grid and limit lines, curves, circles, values); a tap selects the nearest point.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * Draws a line chart straight onto this View: the content area is sized from the label widths,
 * then limit lines, grid, data sets, highlight and labels are drawn in that order, and a tap
 * selects the nearest entry.
 */
public class LineChart extends View {
    private static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter() {
        @Override
        public String getFormattedValue(float value) {
            return Math.abs(value - Math.round(value)) < 1e-3 ? String.valueOf(Math.round(value)) : String.format("%.1f", value);
        }
    };

    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    // Kept for its setters; the values are all on the left axis, and only that one is drawn.
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float density;
    private final RectF content = new RectF();
    private float xMin, xMax, yMin, yMax;
    private LineData data;
    /** Written by its caller, empty; without data nothing is drawn. */
    public String noDataText;
    private OnChartValueSelectedListener selectedListener;
    private float phaseX = 1f;
    private Entry highlighted;
    private ILineDataSet highlightedSet;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    /** A tap selects a point (its caller turns taps on). */
    public void setTouchEnabled(boolean enabled) {
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectedListener = listener;
    }

    /** No background is drawn under the grid (its caller turns it off). */
    public void setDrawGridBackground(boolean enabled) {
    }

    /** This chart neither drags nor zooms (its caller turns both off). */
    public void setDragEnabled(boolean enabled) {
    }

    /**
     * Scaling and pinch zoom are ignored here, as is dragging, so the chart never pans or zooms,
     * while the library supports each of them.
     */
    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setData(LineData data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public void clear() {
        data = null;
        highlighted = null;
        invalidate();
    }

    /** Draws the lines from left to right over the given time. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private boolean hasData() {
        if (data != null && data.getDataSets() != null) {
            for (ILineDataSet set : data.getDataSets()) {
                if (set.getEntries() != null && !set.getEntries().isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }

    private float px(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private float py(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    /** The axis' labels, by its formatter or else as whole numbers or with one decimal. */
    private static String format(AxisBase axis, float value) {
        ValueFormatter f = axis.getValueFormatter() != null ? axis.getValueFormatter() : DEFAULT_FORMATTER;
        return f.getFormattedValue(value, axis);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data the view stays blank; the library instead draws its no-data text, which
        // this chart never reads.
        if (!hasData()) {
            return;
        }
        measureRanges();
        float[] yLabels = axisLeft.labelValues(yMin, yMax);
        float[] xLabels = xAxis.labelValues(xMin, xMax);
        boolean showXLabels = xAxis.isEnabled() && xAxis.isDrawLabels();
        boolean showYLabels = axisLeft.isEnabled() && axisLeft.isDrawLabels();

        float margin = 10 * density;
        float left = margin;
        if (showYLabels) {
            paint.setTextSize(axisLeft.getTextSize() * density);
            float widest = 0;
            for (float v : yLabels) {
                widest = Math.max(widest, paint.measureText(format(axisLeft, v)));
            }
            left += widest + axisLeft.getXOffset() * density;
        }
        float xLabelSpace = showXLabels ? (xAxis.getTextSize() + xAxis.getYOffset()) * density : 0;
        content.set(left, margin, getWidth() - margin, getHeight() - margin - xLabelSpace);

        drawLimitLines(canvas);
        drawGridLines(canvas, xLabels, yLabels);
        for (ILineDataSet set : data.getDataSets()) {
            drawDataSet(canvas, set);
        }
        drawHighlight(canvas);

        paint.setStyle(Paint.Style.FILL);
        if (showXLabels) {
            paint.setTextSize(xAxis.getTextSize() * density);
            paint.setColor(xAxis.getTextColor());
            paint.setTextAlign(Paint.Align.CENTER);
            float y = content.bottom + xLabelSpace;
            for (float v : xLabels) {
                canvas.drawText(format(xAxis, v), px(v), y, paint);
            }
        }
        if (showYLabels) {
            paint.setTextSize(axisLeft.getTextSize() * density);
            paint.setColor(axisLeft.getTextColor());
            paint.setTextAlign(Paint.Align.RIGHT);
            // centred on the value's grid line, then moved by the axis' y offset
            float shift = -(paint.ascent() + paint.descent()) / 2 + axisLeft.getYOffset() * density;
            for (float v : yLabels) {
                canvas.drawText(format(axisLeft, v), content.left - axisLeft.getXOffset() * density, py(v) + shift, paint);
            }
        }
    }

    /** Both axes' ends are set by the caller. */
    private void measureRanges() {
        // Only the ends set on the axes are used; the library falls back to the data's range when
        // they are not set.
        xMin = xAxis.getAxisMinimum();
        xMax = xAxis.getAxisMaximum();
        yMin = axisLeft.getAxisMinimum();
        yMax = axisLeft.getAxisMaximum();
        if (xMax <= xMin) {
            xMax = xMin + 1;
        }
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
    }

    private void drawGridLines(Canvas canvas, float[] xLabels, float[] yLabels) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setPathEffect(null);
        if (xAxis.isEnabled() && xAxis.isDrawGridLines()) {
            paint.setColor(xAxis.getGridColor());
            for (float v : xLabels) {
                canvas.drawLine(px(v), content.top, px(v), content.bottom, paint);
            }
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawGridLines()) {
            paint.setColor(axisLeft.getGridColor());
            for (float v : yLabels) {
                canvas.drawLine(content.left, py(v), content.right, py(v), paint);
            }
        }
    }

    /** Each limit line is a band of its width (px) at its value, clipped to the chart. */
    private void drawLimitLines(Canvas canvas) {
        canvas.save();
        canvas.clipRect(content);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(null);
        for (LimitLine line : axisLeft.getLimitLines()) {
            paint.setColor(line.getLineColor());
            paint.setStrokeWidth(line.getLineWidth());
            float y = py(line.getLimit());
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
        canvas.restore();
    }

    /** The entries shown while animating: the first ones, up to the animation's phase. */
    private int visibleCount(List<Entry> entries) {
        return (int) Math.ceil((entries.size() - 1) * phaseX) + 1;
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        List<Entry> entries = set.getEntries();
        if (entries == null || entries.isEmpty()) {
            return;
        }
        int count = visibleCount(entries);
        path.reset();
        for (int i = 0; i < count; i++) {
            float x = px(entries.get(i).getX());
            float y = py(entries.get(i).getY());
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                float prevX = px(entries.get(i - 1).getX());
                float prevY = py(entries.get(i - 1).getY());
                float midX = (prevX + x) / 2;
                // Each segment is a cubic curve whatever mode the data set has; the library draws
                // straight segments unless a cubic mode is chosen.
                path.cubicTo(midX, prevY, midX, y, x, y);
            }
        }
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(set.getLineWidth() * density);
        canvas.drawPath(path, paint);

        float radius = set.getCircleRadius() * density;
        ValueFormatter formatter = set.getValueFormatter();
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(set.getValueTextSize() * density);
        // Circles and value texts are always drawn here; the library draws each only when the data
        // set enables it.
        for (int i = 0; i < count; i++) {
            Entry e = entries.get(i);
            float x = px(e.getX());
            float y = py(e.getY());
            paint.setColor(set.getCircleColor(i));
            canvas.drawCircle(x, y, radius, paint);
            paint.setColor(set.getValueTextColor(i));
            canvas.drawText(formatter.getFormattedValue(e.getY()), x, y - radius - 4 * density, paint);
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (highlighted == null) {
            return;
        }
        float x = px(highlighted.getX());
        float y = py(highlighted.getY());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        // Always gray here; the library uses the data set's highlight colour.
        paint.setColor(Color.GRAY);
        paint.setPathEffect(highlightedSet.getDashPathEffectHighlight());
        canvas.drawLine(x, content.top, x, content.bottom, paint);
        canvas.drawLine(content.left, y, content.right, y, paint);
        paint.setPathEffect(null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Taps are handled whatever setTouchEnabled was given; the library ignores touches when
        // touch is turned off.
        if (!hasData() || content.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            select(event.getX(), event.getY());
            performClick();
        }
        return true;
    }

    /** Selects the point nearest to the tap (within 40dp), or none; the listener is told either way. */
    private void select(float touchX, float touchY) {
        Entry best = null;
        ILineDataSet bestSet = null;
        float bestDistance = 40 * density;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                float d = (float) Math.hypot(px(e.getX()) - touchX, py(e.getY()) - touchY);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = e;
                    bestSet = set;
                }
            }
        }
        highlighted = best;
        highlightedSet = bestSet;
        invalidate();
        if (selectedListener == null) {
            return;
        }
        if (best != null) {
            // The Highlight passed is empty, unlike the library's, which carries the entry's
            // position and data set index.
            selectedListener.onValueSelected(best, new Highlight());
        } else {
            selectedListener.onNothingSelected();
        }
    }
}
