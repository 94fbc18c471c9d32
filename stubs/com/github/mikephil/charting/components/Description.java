// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1), which no registry serves:
// the chart's description text (only switched on or off here).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
