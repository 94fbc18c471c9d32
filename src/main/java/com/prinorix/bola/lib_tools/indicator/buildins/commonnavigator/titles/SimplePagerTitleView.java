/*
 * A tab title that its constructor sets to one centred line. With only a Context constructor, it
 * is built in code and not inflated from XML.
 */
package com.prinorix.bola.lib_tools.indicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A pager tab's title: one centred line of text.
 */
public class SimplePagerTitleView extends AppCompatTextView {

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
    }
}
