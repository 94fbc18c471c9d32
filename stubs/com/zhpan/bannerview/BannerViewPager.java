// Stand-in for zhpan BannerViewPager (com.github.zhpanvip:bannerviewpager), which no registry here
// serves: a ViewPager2 over a BaseBannerAdapter that pages on by itself every interval while it
// holds more than one page and its lifecycle is resumed. Only the members the app calls.
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T> extends FrameLayout {

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final ViewPager2 viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseBannerAdapter<T> adapter;
    private OnPageClickListener pageClickListener;
    private int interval = 3000;
    private boolean looping;
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            int size = getData().size();
            // This stub wraps from the last page back to page 0 with a smooth scroll back across
            // the pages, whereas the library pages on circularly. With 3 pages, from page 2 the
            // next item is (2+1)%3 = 0.
            if (size > 1) viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % size, true);
            handler.postDelayed(this, interval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) startLoop();
            else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) stopLoop();
        });
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.pageClickListener = pageClickListener;
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        pageClickListener = listener;
        if (adapter != null) adapter.pageClickListener = listener;
        return this;
    }

    /**
     * This stub ignores the margin, unlike the library, which sets the gap between pages.
     */
    public BannerViewPager<T> setPageMargin(int margin) {
        return this;
    }

    /**
     * This stub ignores the width, unlike the library, which shows that much of the neighbouring
     * pages beside the current one.
     */
    public BannerViewPager<T> setRevealWidth(int width) {
        return this;
    }

    /**
     * This stub ignores the duration, unlike the library, which uses it as the page-switch
     * animation time.
     */
    public BannerViewPager<T> setScrollDuration(int duration) {
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public BannerViewPager<T> setOrientation(int orientation) {
        viewPager.setOrientation(orientation);
        return this;
    }

    /**
     * This stub ignores the visibility and draws no built-in indicator, unlike the library.
     */
    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        return this;
    }

    public BannerViewPager<T> setUserInputEnabled(boolean enabled) {
        viewPager.setUserInputEnabled(enabled);
        return this;
    }

    public void create() {
        create(new ArrayList<>());
    }

    public void create(List<? extends T> data) {
        viewPager.setAdapter(adapter);
        refreshData(data);
    }

    public List<T> getData() {
        return adapter == null ? new ArrayList<>() : adapter.getData();
    }

    public void refreshData(List<? extends T> list) {
        if (adapter == null) return;
        adapter.setData(list);
        startLoop();
    }

    public void addData(List<? extends T> list) {
        if (adapter == null || list == null) return;
        int start = adapter.mList.size();
        adapter.mList.addAll(list);
        adapter.notifyItemRangeInserted(start, list.size());
    }

    public void removeItem(int position) {
        if (adapter == null || position < 0 || position >= adapter.mList.size()) return;
        adapter.mList.remove(position);
        adapter.notifyItemRemoved(position);
    }

    public void startLoop() {
        if (looping) return;
        looping = true;
        handler.postDelayed(nextPage, interval);
    }

    public void stopLoop() {
        looping = false;
        handler.removeCallbacks(nextPage);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }
}
