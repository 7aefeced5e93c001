/*
 * Paints a decorative backdrop: a solid fill over the whole canvas, then a block, two small
 * squares and a long strip shaded by gradients. The shapes are drawn in a frame moved to the
 * bottom edge and turned 45 degrees counter-clockwise. onMeasure sets smallRectSize to half the
 * width and rebuilds the gradients from it, so onDraw relies on a measure pass having run first.
 */
package com.calvobex.weather.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class Component extends View {

    private Paint bgPaint;

    private Paint bottomPaintLeft;
    private Paint bottomPaintRight;
    private Paint bottomPaintRight2;

    /**
     * Unit length for every shape and gradient: half the width from the last width spec, so a
     * width of 200 gives 100.
     */
    int smallRectSize;

    public Component(Context context) {
        super(context);
        init();
    }

    public Component(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(Color.parseColor("#2A2A2A"));

        bottomPaintLeft = new Paint(Paint.ANTI_ALIAS_FLAG);
        bottomPaintRight = new Paint(Paint.ANTI_ALIAS_FLAG);
        bottomPaintRight2 = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), bgPaint);

        canvas.translate(smallRectSize / 2, canvas.getHeight());
        canvas.rotate(-45);

        // Negative y lies above the rotated baseline, so with a unit of 100 this block spans x 150
        // to 400 and y 0 to -300. Its gradient covers only y 0 to 100, so CLAMP fills the whole
        // block with the start color.
        canvas.drawRect(smallRectSize + smallRectSize / 2, 0, smallRectSize * 4, -smallRectSize * 3, bottomPaintLeft);

        canvas.drawRect(0, 0, smallRectSize, smallRectSize, bottomPaintLeft);

        canvas.drawRect(smallRectSize, 0, canvas.getWidth() * 2, smallRectSize / 2, bottomPaintRight);

        // Shifts the last square one unit along and half a unit across, directly below the start
        // of the strip. Its horizontal gradient is read in this shifted frame.
        canvas.translate(smallRectSize, smallRectSize / 2);
        canvas.drawRect(0, 0, smallRectSize, smallRectSize, bottomPaintRight2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        smallRectSize = MeasureSpec.getSize(widthMeasureSpec) / 2;

        Shader linear = new LinearGradient(0, 0, 0, smallRectSize, Color.parseColor("#232323"), Color.parseColor("#414141"), Shader.TileMode.CLAMP);
        bottomPaintLeft.setShader(linear);

        Shader linear2 = new LinearGradient(0, 0, 0, smallRectSize / 2, Color.parseColor("#232323"), Color.parseColor("#414141"), Shader.TileMode.CLAMP);
        bottomPaintRight.setShader(linear2);

        Shader linear3 = new LinearGradient(0, 0, smallRectSize, 0, Color.parseColor("#252525"), Color.parseColor("#505050"), Shader.TileMode.CLAMP);
        bottomPaintRight2.setShader(linear3);
    }
}
