// Stand-in for Android-PickerView's WheelView (com.contrarywind:wheelview), which no registry here
// serves: a vertical list of options with one chosen item, and the wheel's scroll state, flung and
// settled by the app's own tasks in app.wheel.task. Only the members the app calls.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import app.wheel.task.WheelFlingTask;
import app.wheel.task.WheelScrollTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class WheelView extends ListView {
    private final List<Object> items = new ArrayList<>();
    private int currentItem = 0;
    private int textColorCenter = Color.BLACK;
    private float lineSpacingMultiplier = 1.6f;

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private ScheduledFuture<?> future;
    private float totalScrollY;
    private float itemHeight = 40f;
    private int initPosition;
    private final boolean loop = false;

    // 1000: redraw; 2000: a fling ended, settle on the nearest item; 3000: settled.
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 1000) {
            invalidate();
        } else if (msg.what == 2000) {
            smoothScroll();
        }
        return true;
    });

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChoiceMode(CHOICE_MODE_SINGLE);
        setAdapter(new BaseAdapter() {
            @Override public int getCount() { return items.size(); }
            @Override public Object getItem(int position) { return items.get(position); }
            @Override public long getItemId(int position) { return position; }
            @Override public View getView(int position, View convertView, ViewGroup parent) {
                TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
                text.setGravity(Gravity.CENTER);
                int pad = (int) (text.getTextSize() * (lineSpacingMultiplier - 1f) / 2f);
                text.setPadding(0, pad, 0, pad);
                text.setText(String.valueOf(items.get(position)));
                text.setTextColor(position == currentItem ? textColorCenter : Color.GRAY);
                return text;
            }
        });
        setOnItemClickListener((parent, view, position, id) -> setCurrentItem(position));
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
        return items.size();
    }

    public void setItems(List<?> list) {
        items.clear();
        if (list != null) items.addAll(list);
        if (currentItem >= items.size()) currentItem = 0;
        ((BaseAdapter) getAdapter()).notifyDataSetChanged();
    }

    public void setCurrentItem(int index) {
        currentItem = index;
        setItemChecked(index, true);
        setSelection(index);
        ((BaseAdapter) getAdapter()).notifyDataSetChanged();
    }

    public int getCurrentItem() { return currentItem; }

    public void setTextColorCenter(int color) { textColorCenter = color; }

    public void setLineSpacingMultiplier(float multiplier) { lineSpacingMultiplier = multiplier; }
}
