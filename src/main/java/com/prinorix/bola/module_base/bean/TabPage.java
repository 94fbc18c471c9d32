/*
 * Holds a tab title and its fragment, both final and set only in the constructor; neither is
 * checked for null.
 */
package com.prinorix.bola.module_base.bean;

import androidx.fragment.app.Fragment;

/**
 * One page of a tabbed pager: the tab's title and the fragment it shows.
 */
public class TabPage {
    private final String title;
    private final Fragment fragment;

    public TabPage(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
