// Stand-in for MPAndroidChart's LineChart: a plain line chart drawn on a Canvas (axes, limit lines, lines, circles, values); a tap selects the nearest point.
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
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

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
    private String noDataText = "No chart data available.";
    private boolean touchEnabled = true;
    private boolean drawGridBackground;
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

    public String getNoDataText() {
        return noDataText;
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectedListener = listener;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    /** This chart neither drags nor zooms (its caller turns both off). */
    public void setDragEnabled(boolean enabled) {
    }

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

    private static String format(AxisBase axis, float value) {
        ValueFormatter f = axis.getValueFormatter() != null ? axis.getValueFormatter() : DEFAULT_FORMATTER;
        return f.getFormattedValue(value, axis);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            if (noDataText != null && !noDataText.isEmpty()) {
                paint.setColor(Color.rgb(247, 189, 51));
                paint.setTextSize(12 * density);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            }
            return;
        }
        measureRanges();
        float[] yLabels = axisLeft.labelValues(yMin, yMax);
        float[] xLabels = xAxis.labelValues(xMin, xMax);
        boolean xOnTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        boolean showXLabels = xAxis.isEnabled() && xAxis.isDrawLabels();
        boolean showYLabels = axisLeft.isEnabled() && axisLeft.isDrawLabels();
        boolean showLegend = legend.isEnabled() && hasLabels();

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
        float legendSpace = showLegend ? (legend.getTextSize() + 6) * density : 0;
        content.set(left, margin + (xOnTop ? xLabelSpace : 0), getWidth() - margin,
                getHeight() - margin - (xOnTop ? 0 : xLabelSpace) - legendSpace);

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        if (axisLeft.isDrawLimitLinesBehindData()) {
            drawLimitLines(canvas);
        }
        drawGridAndAxisLines(canvas, xLabels, yLabels);
        for (ILineDataSet set : data.getDataSets()) {
            drawDataSet(canvas, set);
        }
        if (!axisLeft.isDrawLimitLinesBehindData()) {
            drawLimitLines(canvas);
        }
        drawHighlight(canvas);

        paint.setStyle(Paint.Style.FILL);
        if (showXLabels) {
            paint.setTextSize(xAxis.getTextSize() * density);
            paint.setColor(xAxis.getTextColor());
            paint.setTextAlign(Paint.Align.CENTER);
            float y = xOnTop ? content.top - xAxis.getYOffset() * density
                    : content.bottom + xLabelSpace;
            for (float v : xLabels) {
                String text = format(xAxis, v);
                float x = px(v);
                if (xAxis.isAvoidFirstLastClipping()) {
                    float half = paint.measureText(text) / 2;
                    x = Math.max(half, Math.min(getWidth() - half, x));
                }
                canvas.drawText(text, x, y, paint);
            }
        }
        if (showYLabels) {
            paint.setTextSize(axisLeft.getTextSize() * density);
            paint.setColor(axisLeft.getTextColor());
            paint.setTextAlign(Paint.Align.RIGHT);
            float shift = paint.getTextSize() / 2.5f + axisLeft.getYOffset() * density;
            for (float v : yLabels) {
                canvas.drawText(format(axisLeft, v), content.left - axisLeft.getXOffset() * density, py(v) + shift, paint);
            }
        }
        if (showLegend) {
            drawLegend(canvas);
        }
    }

    private void measureRanges() {
        float dxMin = Float.MAX_VALUE, dxMax = -Float.MAX_VALUE, dyMin = Float.MAX_VALUE, dyMax = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                dxMin = Math.min(dxMin, e.getX());
                dxMax = Math.max(dxMax, e.getX());
                dyMin = Math.min(dyMin, e.getY());
                dyMax = Math.max(dyMax, e.getY());
            }
        }
        xMin = xAxis.getAxisMinimum(dxMin);
        xMax = xAxis.getAxisMaximum(dxMax);
        yMin = axisLeft.getAxisMinimum(dyMin);
        yMax = axisLeft.getAxisMaximum(dyMax);
        if (xMax <= xMin) {
            xMax = xMin + 1;
        }
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
    }

    private void drawGridAndAxisLines(Canvas canvas, float[] xLabels, float[] yLabels) {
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
        paint.setColor(Color.GRAY);
        if (xAxis.isEnabled() && xAxis.isDrawAxisLine()) {
            float y = xAxis.getPosition() == XAxis.XAxisPosition.TOP ? content.top : content.bottom;
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLine()) {
            canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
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
            if (line.getLabel() != null && !line.getLabel().isEmpty()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize(axisLeft.getTextSize() * density);
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(line.getLabel(), content.right, y - line.getLineWidth() / 2 - 2 * density, paint);
                paint.setStyle(Paint.Style.STROKE);
            }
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
            } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                float prevX = px(entries.get(i - 1).getX());
                float prevY = py(entries.get(i - 1).getY());
                float midX = (prevX + x) / 2;
                path.cubicTo(midX, prevY, midX, y, x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        paint.setPathEffect(null);
        if (set.isDrawFilled() && count > 1) {
            Path fill = new Path(path);
            fill.lineTo(px(entries.get(count - 1).getX()), content.bottom);
            fill.lineTo(px(entries.get(0).getX()), content.bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getFillColor());
            paint.setAlpha(85);
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(set.getLineWidth() * density);
        canvas.drawPath(path, paint);

        float radius = set.getCircleRadius() * density;
        ValueFormatter formatter = set.getValueFormatter() != null ? set.getValueFormatter() : DEFAULT_FORMATTER;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(set.getValueTextSize() * density);
        for (int i = 0; i < count; i++) {
            Entry e = entries.get(i);
            float x = px(e.getX());
            float y = py(e.getY());
            paint.setColor(set.getCircleColor(i));
            canvas.drawCircle(x, y, radius, paint);
            if (set.isDrawCircleHole()) {
                paint.setColor(Color.WHITE);
                canvas.drawCircle(x, y, radius / 2, paint);
            }
            if (set.isDrawValues()) {
                paint.setColor(set.getValueTextColor(i));
                canvas.drawText(formatter.getFormattedValue(e.getY()), x, y - radius - 4 * density, paint);
            }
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
        paint.setColor(Color.rgb(255, 187, 115));
        paint.setPathEffect(highlightedSet.getDashPathEffectHighlight());
        canvas.drawLine(x, content.top, x, content.bottom, paint);
        canvas.drawLine(content.left, y, content.right, y, paint);
        paint.setPathEffect(null);
    }

    private boolean hasLabels() {
        for (ILineDataSet set : data.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private void drawLegend(Canvas canvas) {
        float size = legend.getTextSize() * density;
        float x = content.left;
        float y = getHeight() - 4 * density;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(size);
        paint.setTextAlign(Paint.Align.LEFT);
        for (ILineDataSet set : data.getDataSets()) {
            if (set.getLabel() == null || set.getLabel().isEmpty()) {
                continue;
            }
            if (legend.getForm() != Legend.LegendForm.NONE) {
                paint.setColor(set.getColor());
                canvas.drawRect(x, y - size * 0.8f, x + size * 0.8f, y, paint);
                x += size * 0.8f + 4 * density;
            }
            paint.setColor(legend.getTextColor());
            canvas.drawText(set.getLabel(), x, y, paint);
            x += paint.measureText(set.getLabel()) + 12 * density;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !hasData() || content.isEmpty()) {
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
            selectedListener.onValueSelected(best, new Highlight());
        } else {
            selectedListener.onNothingSelected();
        }
    }
}
