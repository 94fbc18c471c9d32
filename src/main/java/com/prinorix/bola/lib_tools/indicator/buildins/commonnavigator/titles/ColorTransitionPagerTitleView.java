/*
 * Adds nothing to SimplePagerTitleView: its only constructor passes the context up, so it shows
 * the same centred single-line title.
 */
package com.prinorix.bola.lib_tools.indicator.buildins.commonnavigator.titles;

import android.content.Context;

/**
 * A pager tab's title; the base the colour- and scale-changing titles extend.
 */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }
}
