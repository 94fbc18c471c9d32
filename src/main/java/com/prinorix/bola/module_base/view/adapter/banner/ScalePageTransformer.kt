/*
 * Scales ViewPager pages between 0.85 and full size according to their offset from the centred
 * page, anchoring the scale at the edge nearest the centre. Each call resets both pivots to the
 * page centre before a branch overrides pivotX.
 */
package com.prinorix.bola.module_base.view.adapter.banner

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager切换动画效果
 */
class ScalePageTransformer : ViewPager.PageTransformer {

    private val sideScale = 0.85f
    private val minScale = 0.85f
    private val pivotRatio = 0.5f

    private var pageWidth = 0
    private var pageHeight = 0

    private fun transformOffscreenLeft(view: View, position: Float) {
        view.scaleX = minScale
        view.scaleY = minScale
        view.pivotX = pageWidth.toFloat()
    }

    private fun transformLeft(view: View, position: Float) {
        // Example: position -0.5 gives scale 0.925 and pivotX at 0.75 of the width. At -1 it
        // reaches 0.85 with the pivot at the right edge, matching the off-screen-left case.
        val scaleFactor = minScale + (1 - minScale) * (1.0f + position)
        view.scaleX = scaleFactor
        view.scaleY = scaleFactor
        view.pivotX = pageWidth * (pivotRatio + (pivotRatio * -position))
    }

    private fun transformRight(view: View, position: Float) {
        // Mirrors the left case: position 0.5 gives scale 0.925 and pivotX at a quarter of the
        // width, and at 1 the pivot reaches the left edge.
        val scaleFactor = minScale + (1 - minScale) * (1 - position)
        view.scaleX = scaleFactor
        view.scaleY = scaleFactor
        view.pivotX = pageWidth * ((1 - position) * pivotRatio)
    }

    override fun transformPage(view: View, position: Float) {
        pageWidth = view.width
        pageHeight = view.height
        view.pivotY = pageHeight / 2.0f
        view.pivotX = pageWidth / 2.0f
        if (position < -1.0f) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            transformOffscreenLeft(view, position)
        } else if (position <= 0.0f) { // [-1,0]
            transformLeft(view, position)
        } else if (position <= 1.0f) { // (0,1]
            transformRight(view, position)
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.pivotX = 0f
            view.scaleX = minScale
            view.scaleY = minScale
        }
    }
}
