// Stand-in for Android-PickerView's TimePickerView (com.contrarywind:Android-PickerView), which no
// registry serves: a dialog with the caller's custom layout above a year picker and a month picker;
// returnData() hands the chosen month's first day to the builder's listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import java.util.Calendar;

public class TimePickerView {
    private final Dialog dialog;
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final OnTimeSelectListener listener;

    public TimePickerView(Context context, OnTimeSelectListener listener, int layoutRes, CustomListener customListener,
                          Calendar date, Calendar startDate, Calendar endDate, boolean outSideCancelable) {
        this.listener = listener;
        Calendar now = Calendar.getInstance();
        int startYear = startDate != null ? startDate.get(Calendar.YEAR) : now.get(Calendar.YEAR);
        int endYear = endDate != null ? endDate.get(Calendar.YEAR) : now.get(Calendar.YEAR);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        if (layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(layoutRes, content, false);
            content.addView(custom);
            if (customListener != null) customListener.customLayout(custom);
        }
        LinearLayout pickers = new LinearLayout(context);
        yearPicker = new NumberPicker(context);
        yearPicker.setMinValue(startYear);
        yearPicker.setMaxValue(Math.max(startYear, endYear));
        monthPicker = new NumberPicker(context);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        Calendar selected = date != null ? date : now;
        yearPicker.setValue(selected.get(Calendar.YEAR));
        monthPicker.setValue(selected.get(Calendar.MONTH) + 1);
        pickers.addView(yearPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        pickers.addView(monthPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        content.addView(pickers);
        dialog = new Dialog(context);
        dialog.setContentView(content);
        dialog.setCanceledOnTouchOutside(outSideCancelable);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void returnData() {
        if (listener == null) return;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        // The day is always 1 at midnight here, read from the two pickers alone; the library
        // builds the date from all of its wheels, hidden ones included.
        listener.onTimeSelect(c.getTime(), null);
    }
}
