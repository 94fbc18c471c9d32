/*
 * Simple pager title view that stores a changePercent value through a getter and setter; nothing
 * in this class reads it for drawing.
 */
package com.prinorix.bola.lib_tools.indicator.title;

import android.content.Context;

import com.prinorix.bola.lib_tools.indicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ColorFlipPagerTitleView extends SimplePagerTitleView {

    public ColorFlipPagerTitleView(Context context) {
        super(context);
    }

    public float changePercent;

    public float getChangePercent() {
        return changePercent;
    }

    public void setChangePercent(float changePercent) {
        this.changePercent = changePercent;
    }
}
