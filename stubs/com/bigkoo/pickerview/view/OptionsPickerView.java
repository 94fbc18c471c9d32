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
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

/**
 * This stub shows a plain ListView in a Dialog, where Android-PickerView draws scrolling wheels.
 * Only a single level of options can be set.
 */
public class OptionsPickerView<T> {
    private final Dialog dialog;
    private final OptionList wheel;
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
        wheel = new OptionList(context);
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

    /**
     * This always reports 0 for the second and third indexes and passes a null view, whereas the
     * library passes each wheel's current index.
     */
    public void returnData() {
        if (listener != null) listener.onOptionsSelect(wheel.getCurrentItem(), 0, 0, null);
    }

    /** The options as a vertical list with one chosen item. */
    private static class OptionList extends ListView {
        private final List<Object> items = new ArrayList<>();
        private int currentItem = 0;
        private int textColorCenter = Color.BLACK;
        private float lineSpacingMultiplier = 1.6f;

        OptionList(Context context) {
            super(context);
            setChoiceMode(CHOICE_MODE_SINGLE);
            setAdapter(new BaseAdapter() {
                @Override public int getCount() { return items.size(); }
                @Override public Object getItem(int position) { return items.get(position); }
                @Override public long getItemId(int position) { return position; }
                @Override public View getView(int position, View convertView, ViewGroup parent) {
                    TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
                    text.setGravity(Gravity.CENTER);
                    // Line spacing becomes padding: 40-pixel text at 1.6 gives 12 pixels above and
                    // below.
                    int pad = (int) (text.getTextSize() * (lineSpacingMultiplier - 1f) / 2f);
                    text.setPadding(0, pad, 0, pad);
                    text.setText(String.valueOf(items.get(position)));
                    text.setTextColor(position == currentItem ? textColorCenter : Color.GRAY);
                    return text;
                }
            });
            setOnItemClickListener((parent, view, position, id) -> setCurrentItem(position));
        }

        void setItems(List<?> list) {
            items.clear();
            if (list != null) items.addAll(list);
            if (currentItem >= items.size()) currentItem = 0;
            ((BaseAdapter) getAdapter()).notifyDataSetChanged();
        }

        void setCurrentItem(int index) {
            currentItem = index;
            setItemChecked(index, true);
            setSelection(index);
            ((BaseAdapter) getAdapter()).notifyDataSetChanged();
        }

        int getCurrentItem() { return currentItem; }

        void setTextColorCenter(int color) { textColorCenter = color; }

        void setLineSpacingMultiplier(float multiplier) { lineSpacingMultiplier = multiplier; }
    }
}
