package com.prinorix.bola.lib_tools.indicator.title;

import com.prinorix.bola.lib_tools.indicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    /**
     * Stored only; this class never applies minScale to the view's scale.
     */
    public float minScale;

    public float getMinScale() {
        return minScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }
}
