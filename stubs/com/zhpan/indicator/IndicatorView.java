// Stand-in for zhpan's viewpagerindicator IndicatorView (com.github.zhpanvip:viewpagerindicator),
// which no registry serves: draws one dot or bar per page and highlights the current one, following
// a ViewPager it is set up with or the page callbacks it is given.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import androidx.viewpager.widget.ViewPager;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int normalColor = Color.LTGRAY;
    private int checkedColor = Color.DKGRAY;
    private float sliderWidth = 14f;
    private float sliderHeight = 14f;
    private float gap = 14f;
    private int slideMode = 0;
    private int style = 0;
    private int pageSize = 0;
    private int current = 0;

    public IndicatorView(Context context) { super(context); }
    public IndicatorView(Context context, AttributeSet attrs) { super(context, attrs); }
    public IndicatorView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public IndicatorView setSliderColor(int normal, int checked) { normalColor = normal; checkedColor = checked; invalidate(); return this; }
    public IndicatorView setSliderWidth(int width) { sliderWidth = width; gap = width; requestLayout(); return this; }
    public IndicatorView setSliderHeight(int height) { sliderHeight = height; requestLayout(); return this; }
    public IndicatorView setSlideMode(int mode) { slideMode = mode; return this; }
    public IndicatorView setIndicatorStyle(int indicatorStyle) { style = indicatorStyle; invalidate(); return this; }
    public IndicatorView setPageSize(int size) { pageSize = size; if (current >= size) current = 0; requestLayout(); invalidate(); return this; }

    public void setupWithViewPager(ViewPager pager) {
        if (pager.getAdapter() != null) setPageSize(pager.getAdapter().getCount());
        current = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override public void onPageSelected(int position) { IndicatorView.this.onPageSelected(position); }
        });
    }

    public void onPageSelected(int position) { current = position; invalidate(); }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (pageSize * sliderWidth + Math.max(0, pageSize - 1) * gap);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) sliderHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float start = (getWidth() - (pageSize * sliderWidth + Math.max(0, pageSize - 1) * gap)) / 2f;
        for (int i = 0; i < pageSize; i++) {
            paint.setColor(i == current ? checkedColor : normalColor);
            float left = start + i * (sliderWidth + gap);
            if (style == 0) canvas.drawCircle(left + sliderWidth / 2f, sliderHeight / 2f, Math.min(sliderWidth, sliderHeight) / 2f, paint);
            else canvas.drawRoundRect(new RectF(left, 0, left + sliderWidth, sliderHeight), sliderHeight / 2f, sliderHeight / 2f, paint);
        }
    }
}
