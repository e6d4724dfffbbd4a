/*
 * Draws a horizontal bar split into coloured segments, each labelled with two centered text rows
 * beneath it, plus a white round marker at a percentage position. setData supplies the segments,
 * and each segment ends at the percentage of the width held in its scale. setValue places the
 * marker and asks for a redraw. onDraw walks the segments from last to first, so each segment's
 * left end is the previous bean's scale and its right end is where the following segment began.
 */
package com.landetor.lt.common.weight.step;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;

import java.util.List;

/**
 * 分段直线型指示线
 */
public class LineStepView extends View {

    private Paint mPaint, mvaluePaint;
    private TextPaint mTextPaint;
    private int width;
    private int height;
    //指示线的颜色
    private int valueColor = Color.parseColor("#ffffff");
    //指示线的长度
    private int valueLen = 20;
    //指示点
    private int value;
    //文字的大小
    private int textSize = 40;
    //文字的颜色
    private int textColor = Color.parseColor("#666666");
    //线与文字之间的间距
    private int padLine = 40;
    //指示线的粗细
    private int lineH = 30;
    private List<Bean> list;

    public LineStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Text size is chosen before init() so the text paint picks it up: 30 px on screens
        // narrower than 1080 px, 40 px otherwise.
        textSize = ScreenUtils.getScreenWidth() < 1080 ? 30 : 40;
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setStrokeWidth(lineH);
        // Round caps extend each line by half its width past both ends, which is why onDraw insets
        // the outer ends by lineH / 2.
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        mvaluePaint = new Paint();
        mvaluePaint.setStrokeWidth(lineH);
        mvaluePaint.setColor(valueColor);
        mvaluePaint.setStrokeCap(Paint.Cap.ROUND);

        mTextPaint = new TextPaint();
        mTextPaint.setTextSize(textSize);
        mTextPaint.setColor(textColor);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default measuring is kept, so the layout must give enough height for the line and both
        // text rows.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (list != null && list.size() > 0) {
            int w = getMeasuredWidth();

            //将总长度平分成n等分
            int div = Math.round(w / list.size());
            int startPoint = w, endPoint = 0;

            // Walking backwards lets startPoint carry the previous iteration's left end as this
            // segment's right end.
            for (int i = list.size() - 1; i >= 0; i--) {
                //设置颜色
                mPaint.setColor(list.get(i).getColor());
                // Worked example with w = 1000 and scales 30, 70, 100: the last segment runs from
                // 700 to 985, the middle one from 300 to 700 and the first from 15 to 300. The
                // last bean's own scale is not read.
                if (i == list.size() - 1) {
                    startPoint = w - lineH / 2;
                }
                // The first segment starts at lineH / 2 = 15, so its round cap stays inside the
                // view.
                if (i == 0) {
                    endPoint = lineH / 2;
                } else {
                    endPoint = Math.round(list.get(i - 1).getScale() * w / 100f);
                }
                //画线
                canvas.drawLine(endPoint, lineH / 2, startPoint, lineH / 2, mPaint);

                //画文字
                canvas.drawText(list.get(i).getName(), endPoint + Math.round((startPoint - endPoint) / 2f), lineH + padLine + Math.round(textSize / 2), mTextPaint);
                // Both rows are centered on the segment midpoint, 843 for 700..985. With textSize
                // 40 the name baseline is 30 + 40 + 20 = 90, and the second row sits textSize + 5
                // lower, at 135.
                canvas.drawText(list.get(i).getCname(), endPoint + Math.round((startPoint - endPoint) / 2f), lineH + padLine + Math.round(textSize / 2) + textSize + 5, mTextPaint);

                // This segment's left end becomes the right end of the next, earlier segment.
                startPoint = endPoint;
            }
            // value is a percentage of the width; a negative value hides the marker, and the
            // default 0 draws it at the left end.
            if (value >= 0) {
                int l;
                // With w = 1000 and valueLen 20: value 50 gives l = 490, value 0 falls into this
                // branch with l = 10, and value 100 takes the next branch with l = 1000 - 0 - 10 -
                // 20 = 970.
                if (value * w / 100 - Math.round((float) valueLen / 2) < 0) {
                    l = value * w / 100 + Math.round((float) valueLen / 2);
                } else if (value * w / 100 + Math.round((float) valueLen / 2) > w) {
                    l = w - (100 - value) * w / 100 - Math.round((float) valueLen / 2) - valueLen;
                } else {
                    l = value * w / 100 - Math.round((float) valueLen / 2);
                }
                mPaint.setColor(Color.parseColor("#ffffff"));
                // The circle is centered at l + lineH / 2 with radius lineH / 2, so value 100
                // gives center 985 and touches the right edge; mPaint is reused, replacing the
                // last segment colour.
                canvas.drawCircle(l + lineH / 2, lineH / 2, lineH / 2, mPaint);
            }
        }
    }

    //设置指示线指示的位置
    public void setValue(int value) {
        this.value = value;
        // postInvalidate lets this be called from any thread.
        postInvalidate();
    }

    //设置需要画的分段
    public void setData(List<Bean> list) {
        // No redraw is requested here; the list is read by the next onDraw, for example after
        // setValue.
        this.list = list;
    }

    /**
     * One segment: two label rows, a colour and the percentage of the width at which it ends.
     */
    public static class Bean {
        //需要绘制的文字
        private String name;
        private String cname;
        //对应的颜色
        private int color;
        //分段结束位置的百分比
        private int scale;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getScale() {
            return scale;
        }

        public void setScale(int scale) {
            this.scale = scale;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public String getCname() {
            // Null becomes an empty string so the second text row always has something to draw.
            return cname == null ? "" : cname;
        }

        public Bean setCname(String cname) {
            this.cname = cname;
            // Returns this so calls can be chained.
            return this;
        }
    }
}
