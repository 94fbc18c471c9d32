// Stand-in for Android-PickerView's OptionsPickerView (com.contrarywind:Android-PickerView), which
// no registry serves: a dialog with the caller's custom layout above a list of options; returnData()
// hands the chosen index to the builder's listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;
import java.util.List;

public class OptionsPickerView<T> {
    private final Dialog dialog;
    private final WheelView wheel;
    private final OnOptionsSelectListener listener;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes, CustomListener customListener,
                             int option1, int textColorCenter, float lineSpacingMultiplier) {
        this.listener = listener;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        if (layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(layoutRes, content, false);
            content.addView(custom);
            if (customListener != null) customListener.customLayout(custom);
        }
        wheel = new WheelView(context);
        wheel.setTextColorCenter(textColorCenter);
        wheel.setLineSpacingMultiplier(lineSpacingMultiplier);
        content.addView(wheel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        wheel.setCurrentItem(option1);
        dialog = new Dialog(context);
        dialog.setContentView(content);
    }

    public void setPicker(List<T> options) {
        wheel.setItems(options);
    }

    public void setSelectOptions(int option1) {
        wheel.setCurrentItem(option1);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void returnData() {
        if (listener != null) listener.onOptionsSelect(wheel.getCurrentItem(), 0, 0, null);
    }
}
