/*
 * Color-transition pager title view that adds a stored minScale value with a getter and setter;
 * this class itself applies no scaling with it.
 */
package com.prinorix.bola.lib_tools.indicator.title;

import android.content.Context;

import com.prinorix.bola.lib_tools.indicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    public float minScale;

    public float getMinScale() {
        return minScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }
}
