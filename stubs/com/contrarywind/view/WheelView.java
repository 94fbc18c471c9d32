// Stand-in for Android-PickerView's WheelView (com.contrarywind:wheelview), which no registry here
// serves: a vertical wheel's scroll state, flung and settled by the app's own tasks in app.wheel.task.
// Only the members the app calls.
package com.contrarywind.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import app.wheel.task.WheelFlingTask;
import app.wheel.task.WheelScrollTask;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class WheelView extends View {

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private ScheduledFuture<?> future;
    private float totalScrollY;
    /**
     * Fixed at 40 here; the library measures the item height from its text and line spacing.
     */
    private float itemHeight = 40f;
    private int initPosition;
    private int itemsCount;
    /**
     * Always false here, whereas the library's setCyclic makes the wheel loop.
     */
    private final boolean loop = false;

    // 1000: redraw; 2000: a fling ended, settle on the nearest item; 3000: settled.
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 1000) {
            invalidate();
        } else if (msg.what == 2000) {
            smoothScroll();
        }
        // Message 3000 does nothing here; the library reports the selected item.
        return true;
    });

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void scrollBy(float velocityY) {
        cancelFuture();
        future = executor.scheduleWithFixedDelay(new WheelFlingTask(this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
    }

    public void smoothScroll() {
        cancelFuture();
        float offset = (totalScrollY % itemHeight + itemHeight) % itemHeight;
        int distance = (int) (offset > itemHeight / 2 ? itemHeight - offset : -offset);
        future = executor.scheduleWithFixedDelay(new WheelScrollTask(this, distance), 0, 10, TimeUnit.MILLISECONDS);
    }

    public void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    public boolean isLoop() {
        return loop;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public int getItemsCount() {
        return itemsCount;
    }
}
