package com.evdazo.ebloc.ro.ui.home.showBarCode;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView drawn turned 90 degrees clockwise, so it reads from top to bottom. It is measured with
 * width and height swapped; gravity centers the text along the view's height and across its width.
 */
public class VerticalTextView extends AppCompatTextView {

    public VerticalTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout == null) {
            return;
        }
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();

        // Across the turned text the room is the view's width.
        int room = getWidth() - getExtendedPaddingTop() - getExtendedPaddingBottom();
        int offset = 0;
        int verticalGravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
        if (verticalGravity == Gravity.CENTER_VERTICAL) {
            offset = (room - layout.getHeight()) / 2;
        } else if (verticalGravity == Gravity.BOTTOM) {
            offset = room - layout.getHeight();
        }

        canvas.save();
        canvas.translate(getWidth(), 0);
        canvas.rotate(90);
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop() + Math.max(offset, 0));
        layout.draw(canvas);
        canvas.restore();
    }
}
