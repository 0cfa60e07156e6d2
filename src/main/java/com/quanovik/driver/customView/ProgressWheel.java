/*
 * Both setters store the value and call invalidate, so onDraw picks it up on the next frame.
 * onDraw fits the ring into the largest centred square inside the padding. It draws the grey rim
 * as a full circle, then the green round-capped bar over it, then the text.
 */
package com.quanovik.driver.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.quanovik.driver.R;

/**
 * A ring whose arc covers setProgress degrees (0 to 360) clockwise from the top, with a text
 * in the middle.
 */
public class ProgressWheel extends View {

    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    /**
     * Passed to drawArc as the sweep: 90 draws a quarter ring from 12 to 3 o'clock, and a negative
     * value sweeps anticlockwise.
     */
    private float progress;
    private String text = "";

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(6 * density);
        rimPaint.setColor(ContextCompat.getColor(context, R.color.colorMainGrayLight));
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(6 * density);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        barPaint.setColor(ContextCompat.getColor(context, R.color.colorGreen));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(20 * density);
        textPaint.setColor(ContextCompat.getColor(context, R.color.colorBlack));
    }

    public void setProgress(float degrees) {
        progress = degrees;
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke straddles its path, so insetting by half of the 6dp width keeps the whole ring
        // inside the square.
        float inset = rimPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        // For example, a 200x120 px view with no padding gives size 120, left 40 and top 0; with
        // density 1 the inset of 3 makes the bounds 43,3 to 157,117.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        bounds.set(left + inset, top + inset, left + size - inset, top + size - inset);

        canvas.drawArc(bounds, 0, 360, false, rimPaint);
        // drawArc measures 0 degrees at 3 o'clock, so a start of -90 puts the bar's start at 12
        // o'clock.
        canvas.drawArc(bounds, -90, progress, false, barPaint);
        // The baseline is shifted so the text's middle sits on the centre.
        float baseline = bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, bounds.centerX(), baseline, textPaint);
    }
}
