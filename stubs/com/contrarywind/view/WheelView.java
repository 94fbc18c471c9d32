// Stand-in for Android-PickerView's WheelView (com.contrarywind:wheelview), which no registry
// serves: a vertical list of options with one chosen item.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

public class WheelView extends ListView {
    private final List<Object> items = new ArrayList<>();
    private int currentItem = 0;
    private int textColorCenter = Color.BLACK;
    private float lineSpacingMultiplier = 1.6f;

    public WheelView(Context context) {
        super(context);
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

    public int getItemsCount() { return items.size(); }

    public void setTextColorCenter(int color) { textColorCenter = color; }

    public void setLineSpacingMultiplier(float multiplier) { lineSpacingMultiplier = multiplier; }
}
