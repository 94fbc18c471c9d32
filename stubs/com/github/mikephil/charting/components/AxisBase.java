// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1), which no registry serves:
// an axis: grid lines, axis line colour, label formatter, label count and whether that count is forced.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected boolean drawGridLines = true;
    protected int axisLineColor = Color.GRAY;
    protected ValueFormatter valueFormatter = new ValueFormatter() { };
    protected int labelCount = 6;
    protected boolean forceLabels = false;

    public void setDrawGridLines(boolean enabled) { this.drawGridLines = enabled; }
    public void setAxisLineColor(int color) { this.axisLineColor = color; }
    public void setValueFormatter(ValueFormatter formatter) { if (formatter != null) this.valueFormatter = formatter; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    /**
     * The library also caps the count at 25; this stub only raises it to at least 2.
     */
    public void setLabelCount(int count, boolean force) { this.labelCount = Math.max(2, count); this.forceLabels = force; }
    public int getLabelCount() { return labelCount; }
    public boolean isForceLabelsEnabled() { return forceLabels; }
}
