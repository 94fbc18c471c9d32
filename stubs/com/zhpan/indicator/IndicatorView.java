// Stand-in for zhpan IndicatorView (com.github.zhpanvip:viewpagerindicator), which no registry here
// serves: draws one slider per page, the checked one in the checked colour, and follows a ViewPager.
// Only the members the app calls.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class IndicatorView extends View implements ViewPager.OnPageChangeListener {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int normalColor = 0xFF8C6C6C;
    private int checkedColor = 0xFFFFFFFF;
    private float sliderWidth = 8f;
    private float sliderHeight = 8f;
    private float sliderGap = 8f;
    private int slideMode;
    private int indicatorStyle;
    private int pageSize;
    private int currentPosition;
    private float offset;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public IndicatorView setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        return this;
    }

    public IndicatorView setSliderWidth(float sliderWidth) {
        this.sliderWidth = sliderWidth;
        // This stub also sets the gap to half the width, while the library keeps the gap as a
        // separate setting.
        this.sliderGap = sliderWidth / 2;
        return this;
    }

    public IndicatorView setSliderWidth(int sliderWidth) {
        return setSliderWidth((float) sliderWidth);
    }

    public IndicatorView setSliderHeight(int sliderHeight) {
        return setSliderHeight((float) sliderHeight);
    }

    public IndicatorView setSliderHeight(float sliderHeight) {
        this.sliderHeight = sliderHeight;
        return this;
    }

    public IndicatorView setSlideMode(int slideMode) {
        this.slideMode = slideMode;
        return this;
    }

    public IndicatorView setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
        return this;
    }

    public IndicatorView setPageSize(int pageSize) {
        this.pageSize = pageSize;
        if (currentPosition >= pageSize) currentPosition = 0;
        invalidate();
        return this;
    }

    public void setupWithViewPager(ViewPager viewPager) {
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null && pageSize == 0) setPageSize(adapter.getCount());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Here any nonzero slide mode moves the checked slider smoothly with the scroll offset,
        // whereas the library draws a distinct animation for each mode, such as worm or scale.
        if (slideMode != 0 && pageSize > 0) {
            currentPosition = position % pageSize;
            offset = positionOffset;
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (pageSize > 0) {
            currentPosition = position % pageSize;
            offset = 0f;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (pageSize * sliderWidth + Math.max(0, pageSize - 1) * sliderGap);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) sliderHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Style 0 gives fully round ends, and any other value gives corners of a quarter of the
        // height. The library draws a separate shape for each style, such as dash or round
        // rectangle.
        float radius = indicatorStyle == 0 ? sliderHeight / 2 : sliderHeight / 4;
        for (int i = 0; i < pageSize; i++) {
            float left = i * (sliderWidth + sliderGap);
            rect.set(left, 0, left + sliderWidth, sliderHeight);
            paint.setColor(normalColor);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
        if (pageSize > 0) {
            float left = (currentPosition + offset) * (sliderWidth + sliderGap);
            rect.set(left, 0, left + sliderWidth, sliderHeight);
            paint.setColor(checkedColor);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
