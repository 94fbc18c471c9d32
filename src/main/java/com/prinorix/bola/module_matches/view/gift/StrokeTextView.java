/*
 * Draws outlined text by rendering the text twice per frame: first in outerColor with a thick
 * fill-and-stroke paint, then in innerColor with zero stroke width on top. Both colors come from
 * the StrokeTextView styleable attributes. The current text color is swapped by reflection on
 * TextView's mCurTextColor field, so the base onDraw picks up the chosen color.
 */
package com.prinorix.bola.module_matches.view.gift;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.tellavan.bola.R;

import java.lang.reflect.Field;

public class StrokeTextView extends AppCompatTextView {

    public int innerColor;//内部区域颜色
    public int outerColor;//描边颜色
    public boolean strokeEnabled = true;//描边效果开关
    public TextPaint strokePaint;

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getPaint returns the paint the view draws its text with, so stroke and color changes
        // made here affect what super.onDraw renders.
        strokePaint = getPaint();
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
        innerColor = t.getColor(R.styleable.StrokeTextView_innnerColor, 0xFFFFFF);
        outerColor = t.getColor(R.styleable.StrokeTextView_outerColor, 0xFFFFFF);
    }

    /**
     * 使用反射修改字体颜色
     */
    private void setTextColorUseReflection(int color) {
        Field textColorField;
        try {
            textColorField = TextView.class.getDeclaredField("mCurTextColor");
            textColorField.setAccessible(true);
            textColorField.set(this, color);
            textColorField.setAccessible(false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        strokePaint.setColor(color);//设置特定的画笔颜色
    }

    @Override
    public void onDraw(Canvas canvas) {
        // When the stroke is disabled, only the single normal draw at the end runs.
        if (strokeEnabled) {
            setTextColorUseReflection(outerColor);
            strokePaint.setStrokeWidth(5);//设置字体宽度
            strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);//画出字体
            super.onDraw(canvas);
            // Leaves the paint set up for the inner pass, so the final super.onDraw below draws
            // innerColor over the outline with no stroke width.
            setTextColorUseReflection(innerColor);
            strokePaint.setStrokeWidth(0);//设置字体宽度
            strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);//画出字体
        }
        super.onDraw(canvas);
    }
}
