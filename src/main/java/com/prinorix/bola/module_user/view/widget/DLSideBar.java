/*
 * Vertical letter index bar: onDraw spaces the letters evenly down the view's height and draws the
 * selected one with a bold selected-color paint. dispatchTouchEvent maps the touch's y position to
 * a letter index, reports changes to the listener and redraws. Both constructors call
 * initAttributes, where values from the DLSideBar styleable override resource defaults, before any
 * drawing or touch handling. selectedIndex is shared between touch handling and drawing; -1 means
 * no letter is selected and is restored when the finger lifts.
 */
package com.prinorix.bola.module_user.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.tellavan.bola.R;
import app.misc.stub.UnsupportedStub;

public class DLSideBar extends View {

    /**
     * Receives the text of the letter now under the finger; called only when the index changes and
     * lies within letters.
     */
    public interface OnTouchingLetterChangedListener {
        void onLetterChanged(String s);
    }

    /**
     * Entries shown from top to bottom; replaced by the default resource array when the attribute
     * is absent or empty.
     */
    public CharSequence[] letters;
    public Context context;
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Drawable background;
    public Drawable dialogBackground;
    public int textColor;
    public int selectTextColor;
    public float textSize;
    /**
     * Index into letters of the highlighted entry, or -1 for none.
     */
    public int selectedIndex = -1;
    public OnTouchingLetterChangedListener letterChangedListener;
    public UnsupportedStub sideBarCallback;

    public DLSideBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(attrs);
    }

    public DLSideBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttributes(attrs);
    }

    /**
     * Resource defaults are read first so that each styled attribute can fall back to them; the
     * TypedArray is recycled at the end and must not be used after this method.
     */
    public final void initAttributes(@Nullable AttributeSet attrs) {
        Resources res = getResources();
        /* 默认值 */
        CharSequence[] defLetters = res.getTextArray(R.array.dl_side_bar_def_list);
        int defTextColor = res.getColor(R.color.default_side_text_color);
        int defTextSelectColor = res.getColor(R.color.default_side_text_select_color);
        float defTextSize = res.getDimension(R.dimen.default_side_text_size);
        Drawable defBackground = res.getDrawable(R.drawable.default_side_background);
        int defDialogTextColor = res.getColor(R.color.default_dialog_text_color);
        float defDialogTextSize = res.getDimension(R.dimen.default_dialog_text_size);
        Drawable defDialogBackground = res.getDrawable(R.drawable.default_dialog_text_background);
        int defDialogBackgroundWidth = res.getDimensionPixelSize(R.dimen.default_dialog_text_background_width);
        int defDialogBackgroundHeight = res.getDimensionPixelSize(R.dimen.default_dialog_text_background_height);
        /* 自定义值 */
        TypedArray a = this.context.obtainStyledAttributes(attrs, R.styleable.DLSideBar);
        /* --以下是自定义属性值-- */
        letters = a.getTextArray(R.styleable.DLSideBar_sideTextArray);
        if (letters == null || letters.length <= 0) {
            letters = defLetters;
        }
        textColor = a.getColor(R.styleable.DLSideBar_sideTextColor, defTextColor);
        selectTextColor = a.getColor(R.styleable.DLSideBar_sideTextSelectColor, defTextSelectColor);
        textSize = a.getDimension(R.styleable.DLSideBar_sideTextSize, defTextSize);
        background = a.getDrawable(R.styleable.DLSideBar_sideBackground);
        if (background == null) background = defBackground;
        a.getColor(R.styleable.DLSideBar_dialogTextColor, defDialogTextColor);
        a.getDimension(R.styleable.DLSideBar_dialogTextSize, defDialogTextSize);
        dialogBackground = a.getDrawable(R.styleable.DLSideBar_dialogTextBackground);
        if (dialogBackground == null) dialogBackground = defDialogBackground;
        a.getDimensionPixelSize(R.styleable.DLSideBar_dialogTextBackgroundWidth, defDialogBackgroundWidth);
        a.getDimensionPixelSize(R.styleable.DLSideBar_dialogTextBackgroundHeight, defDialogBackgroundHeight);
        /* 释放资源 */
        a.recycle();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldSelected = selectedIndex;
        final OnTouchingLetterChangedListener listener = letterChangedListener;
        // Scales y into a row index, e.g. with 26 letters and a height of 520, y = 130 gives 130 /
        // 520 * 26 = 6.5, truncated to 6. A touch past the bottom yields an index of
        // letters.length or more, which the range check below rejects.
        final int c = (int) (y / getHeight() * letters.length);

        switch (action) {
            // On lift, the background becomes transparent and the selection resets, so the next
            // press reports a letter again even if it is the same one.
            case MotionEvent.ACTION_UP:
                this.setBackgroundDrawable(new ColorDrawable(0x00000000));
                selectedIndex = -1;
                invalidate();
                if (sideBarCallback != null) {
                    sideBarCallback.unsupportedOperation();
                    // always ends in a NullPointerException
                    throw null;
                }
                break;
            // Down, move and other actions show the configured background and update the selection
            // only when the index changes and is in range, so the listener fires once per change
            // of letter rather than once per move event.
            default:
                this.setBackground(background);
                if (oldSelected != c && c >= 0 && c < letters.length) {
                    if (listener != null) {
                        listener.onLetterChanged(letters[c].toString());
                    }
                    if (sideBarCallback != null) {
                        sideBarCallback.unsupportedOperation(letters[c].toString());
                        // always ends in a NullPointerException
                        throw null;
                    }

                    // Remembering c stops further moves within the same letter from notifying
                    // again; invalidate then redraws with the new highlight.
                    selectedIndex = c;
                    invalidate();
                }
                break;
        }
        // Every event is consumed so this view keeps receiving the rest of the gesture, including
        // the ACTION_UP that clears the selection.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int height = getHeight();
        final int width = getWidth();
        // Integer division, e.g. a height of 500 with 26 letters gives 19 px per row and leaves 6
        // px unused at the bottom.
        final int singleHeight = height / letters.length;
        //侧标栏
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(Typeface.DEFAULT);
        selectedPaint.setColor(selectTextColor);
        selectedPaint.setTextSize(textSize);
        selectedPaint.setTypeface(Typeface.DEFAULT);
        // Only the selected paint is bold, so the highlight differs by weight as well as color.
        selectedPaint.setFakeBoldText(true);
        for (int i = 0; i < letters.length; i++) {
            String text = letters[i].toString();
            if (i == selectedIndex) {
                // Centers the text horizontally; the baseline sits at the bottom of row i, at (i +
                // 1) * singleHeight, so with 19 px rows row 0 draws at y = 19.
                float xPos = width / 2f - (selectedPaint.measureText(text) / 2);
                canvas.drawText(text, xPos, singleHeight * i + singleHeight, selectedPaint);
            } else {
                float xPos = width / 2f - (textPaint.measureText(text) / 2);
                canvas.drawText(text, xPos, singleHeight * i + singleHeight, textPaint);
            }

        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * dispatchTouchEvent copies the listener into a local once per event, so a listener replaced
     * here takes effect from the next event.
     */
    public void setOnTouchingLetterChangedListener(
            OnTouchingLetterChangedListener listener) {
        this.letterChangedListener = listener;
    }

}
