// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1), which no registry serves:
// a View that draws its data sets as lines (straight or smoothed, optionally filled to the zero
// line) with x labels along the bottom (evenly spread when their count is forced, else at a
// rounded step) and y labels on the enabled side.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.ViewGroup;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends ViewGroup {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private boolean dragEnabled = true;
    private boolean doubleTapToZoom = true;
    private boolean scaleX = true;
    private boolean scaleY = true;

    public LineChart(Context context) { super(context); setWillNotDraw(false); }
    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); setWillNotDraw(false); }
    public LineChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); setWillNotDraw(false); }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) { }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public LineData getData() { return data; }
    public void setData(LineData data) { this.data = data; invalidate(); }
    /**
     * Drag, double-tap zoom and scaling are only stored; this stub has no touch handling, where
     * the library pans and zooms.
     */
    public void setDragEnabled(boolean enabled) { this.dragEnabled = enabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { this.doubleTapToZoom = enabled; }
    public void setScaleXEnabled(boolean enabled) { this.scaleX = enabled; }
    public void setScaleYEnabled(boolean enabled) { this.scaleY = enabled; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) return;
        // Both y bounds start at 0, so zero is always in range; the library fits the axis to the
        // data with spacing instead.
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0f, maxY = 0f;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX()); maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY()); maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) return;
        float density = getResources().getDisplayMetrics().density;
        // The text size and colour set on the axis are ignored here: labels are always 10dp in the
        // paint's default colour.
        textPaint.setTextSize(xAxis.isEnabled() ? xAxis_textSize(density) : 0f);
        float labelHeight = xAxis.isEnabled() ? textPaint.getTextSize() * 1.5f : 0f;
        float right = getWidth() - (axisRight.isEnabled() ? 30f * density : 0f);
        float left = axisLeft.isEnabled() ? 30f * density : 0f;
        float top = 4f * density;
        float bottom = getHeight() - labelHeight;
        float spanX = maxX == minX ? 1f : maxX - minX;
        float spanY = maxY == minY ? 1f : maxY - minY;
        float zeroY = bottom - (0f - minY) / spanY * (bottom - top);
        for (LineDataSet set : data.getDataSets()) {
            Path path = new Path();
            boolean first = true;
            float prevX = 0f, prevY = 0f;
            for (Entry e : set.getEntries()) {
                float px = left + (e.getX() - minX) / spanX * (right - left);
                float py = bottom - (e.getY() - minY) / spanY * (bottom - top);
                if (first) { path.moveTo(px, py); first = false; }
                else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    float mid = (prevX + px) / 2f;
                    path.cubicTo(mid, prevY, mid, py, px, py);
                } else path.lineTo(px, py);
                prevX = px; prevY = py;
            }
            if (set.isDrawFilledEnabled() && !set.getEntries().isEmpty()) {
                Path fill = new Path(path);
                fill.lineTo(prevX, zeroY);
                fill.lineTo(left + (set.getEntries().get(0).getX() - minX) / spanX * (right - left), zeroY);
                fill.close();
                linePaint.setStyle(Paint.Style.FILL);
                linePaint.setColor(set.getFillColor());
                linePaint.setAlpha(85);
                canvas.drawPath(fill, linePaint);
            }
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(path, linePaint);
        }
        // Labels always sit along the bottom whatever setPosition chose; grid lines, left axis
        // labels, legend, description, circles and values are never drawn here.
        if (xAxis.isEnabled()) {
            int count = xAxis.getLabelCount();
            float[] values;
            if (xAxis.isForceLabelsEnabled()) {
                values = new float[count];
                for (int i = 0; i < count; i++) values[i] = minX + spanX * i / (count - 1);
            } else {
                // Not forced: a rounded step (1, 2 or 5 times a power of ten), the smallest that
                // is at least the range over the count, at each of its multiples in the range.
                double raw = spanX / count, magnitude = Math.pow(10, Math.floor(Math.log10(raw))), step = 10 * magnitude;
                for (int m : new int[]{5, 2, 1}) if (m * magnitude >= raw) step = m * magnitude;
                long firstK = (long) Math.ceil(minX / step - 1e-6), lastK = (long) Math.floor(maxX / step + 1e-6);
                values = new float[(int) Math.max(0, lastK - firstK + 1)];
                for (int i = 0; i < values.length; i++) values[i] = (float) ((firstK + i) * step);
            }
            for (float value : values) {
                String label = xAxis.getValueFormatter().getFormattedValue(value);
                float px = left + (value - minX) / spanX * (right - left);
                float w = textPaint.measureText(label);
                canvas.drawText(label, Math.max(0f, Math.min(px - w / 2f, getWidth() - w)), getHeight() - 2f, textPaint);
            }
        }
        if (axisRight.isEnabled()) {
            for (float value : new float[]{maxY, 0f, minY}) {
                String label = axisRight.getValueFormatter().getFormattedValue(value);
                float py = bottom - (value - minY) / spanY * (bottom - top);
                canvas.drawText(label, right + 4f * density, py + textPaint.getTextSize() / 3f, textPaint);
            }
        }
    }

    private float xAxis_textSize(float density) {
        return 10f * density;
    }
}
