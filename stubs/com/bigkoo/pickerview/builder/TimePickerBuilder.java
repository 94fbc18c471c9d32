// Stand-in for Android-PickerView's TimePickerBuilder (com.contrarywind:Android-PickerView), which
// no registry serves: collects the settings the app uses and builds a year/month picker. Settings
// that only style the real wheels are accepted and kept out of the stand-in's view.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import java.util.Calendar;

public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private int layoutRes;
    private CustomListener customListener;
    private Calendar date;
    private Calendar startDate;
    private Calendar endDate;
    private boolean outSideCancelable = true;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setLayoutRes(int res, CustomListener listener) {
        this.layoutRes = res;
        this.customListener = listener;
        return this;
    }

    /**
     * This stub ignores the flags, whereas Android-PickerView uses them to choose which year,
     * month, day, hour, minute and second wheels to show.
     */
    public TimePickerBuilder setType(boolean[] type) { return this; }

    public TimePickerBuilder setCancelText(String text) { return this; }

    public TimePickerBuilder setSubmitText(String text) { return this; }

    public TimePickerBuilder setContentTextSize(int size) { return this; }

    public TimePickerBuilder setTitleSize(int size) { return this; }

    public TimePickerBuilder setTitleText(String text) { return this; }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        this.outSideCancelable = cancelable;
        return this;
    }

    public TimePickerBuilder isCyclic(boolean cyclic) { return this; }

    public TimePickerBuilder setTitleColor(int color) { return this; }

    public TimePickerBuilder setSubmitColor(int color) { return this; }

    public TimePickerBuilder setCancelColor(int color) { return this; }

    public TimePickerBuilder setTitleBgColor(int color) { return this; }

    public TimePickerBuilder setBgColor(int color) { return this; }

    public TimePickerBuilder setDividerColor(int color) { return this; }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    /**
     * This stub ignores labels, line spacing, dialog mode and visible count, while the library
     * applies each of them to its picker.
     */
    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) { return this; }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) { return this; }

    public TimePickerBuilder isCenterLabel(boolean centerLabel) { return this; }

    public TimePickerBuilder isDialog(boolean dialog) { return this; }

    public TimePickerBuilder setItemVisibleCount(int count) { return this; }

    public TimePickerView build() {
        return new TimePickerView(context, listener, layoutRes, customListener, date, startDate, endDate, outSideCancelable);
    }
}
