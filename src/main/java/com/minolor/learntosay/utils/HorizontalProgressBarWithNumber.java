/*
 * Draws a horizontal progress bar as a reached line, a fixed text label placed at the progress
 * point and an unreached line after it, all on the vertical centre of the view. Colours, heights,
 * text size and the gap come from XML attributes, with defaults in code. onSizeChanged supplies
 * the usable width and onMeasure sets the height to fit the thicker bar or the text. setProgress
 * stores a clamped value that onDraw reads back through getProgress.
 */
package com.minolor.learntosay.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import com.minolor.learntosay.R;

public class HorizontalProgressBarWithNumber extends ProgressBar {

    protected int textColor = 0xFFFF8C00;
    /**
     * These initializers run after ProgressBar's constructor returns, so getResources() is already
     * usable for the dp and sp conversions.
     */
    protected int textSize = spToPx(20);
    protected int textOffset = dpToPx(10);
    protected int reachedHeight = dpToPx(3);
    protected int reachedColor = 0xFFFF8C00;
    protected int unreachedColor = 0xFFD3D6DA;
    protected int unreachedHeight = dpToPx(2);
    protected boolean textVisible = true;
    protected Paint paint = new Paint();
    protected int contentWidth;
    private int progress;

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs, int defStyle) {
        // Reads XML attributes; inflation comes here through the two-argument constructor.
        super(context, attrs, defStyle);

        setHorizontalScrollBarEnabled(true);
        initAttributes(attrs);

        // Applied after initAttributes, so a text size and colour set in XML take effect.
        paint.setTextSize(textSize);
        paint.setColor(textColor);
    }

    private void initAttributes(AttributeSet attrs) {
        TypedArray attr = getContext().obtainStyledAttributes(attrs, R.styleable.HorizontalProgressBarWithNumber);

        textColor = attr.getColor(R.styleable.HorizontalProgressBarWithNumber_progress_text_color, 0xFFFF8C00);
        textSize = (int) attr.getDimension(R.styleable.HorizontalProgressBarWithNumber_progress_text_size, textSize);

        // The reached colour falls back to the text colour, which may itself come from XML.
        reachedColor = attr.getColor(R.styleable.HorizontalProgressBarWithNumber_progress_reached_color, textColor);
        unreachedColor = attr.getColor(R.styleable.HorizontalProgressBarWithNumber_progress_unreached_color, 0xFFD3D6DA);
        reachedHeight = (int) attr.getDimension(R.styleable.HorizontalProgressBarWithNumber_progress_reached_bar_height, reachedHeight);
        unreachedHeight = (int) attr.getDimension(R.styleable.HorizontalProgressBarWithNumber_progress_unreached_bar_height, unreachedHeight);
        textOffset = (int) attr.getDimension(R.styleable.HorizontalProgressBarWithNumber_progress_text_offset, textOffset);

        // A value of 0, or an absent attribute, keeps the text visible; any other value hides it.
        int textVisible = attr.getInt(R.styleable.HorizontalProgressBarWithNumber_progress_text_visibility, 0);
        if (textVisible != 0)
            this.textVisible = false;

        attr.recycle();
    }

    protected int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    protected int spToPx(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    @Override
    public synchronized int getProgress() {
        return progress;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.save();
        // After this translate, x 0 is the left edge inside the padding and y 0 is the vertical
        // middle, where both bars are drawn.
        canvas.translate(getPaddingLeft(), getHeight() / 2);
        String text = "时间消失中";
        boolean drawUnreachedBar = true;
        // target is where the label starts: progress 30 of max 100 over a content width of 400 px
        // gives 120.
        float target = (int) (getProgress() * 1.0f / getMax() * contentWidth);
        float textWidth = paint.measureText(text);
        // This is half of the descent plus the negative ascent; using its negation as the baseline
        // centres the text on y 0.
        float textHeight = (paint.descent() + paint.ascent()) / 2;
        // If the label would pass the right end, as at progress 90 with an 80 px label (360 + 80 >
        // 400), it is pinned at 320 and the unreached line is dropped.
        if (target + textWidth > contentWidth) {
            target = contentWidth - textWidth;
            drawUnreachedBar = false;
        }
        // The reached line stops half the gap before the label and is skipped when that end is not
        // past 0, as happens near zero progress.
        float endX = target - textOffset / 2;
        if (endX > 0) {
            paint.setColor(reachedColor);
            paint.setStrokeWidth(reachedHeight);
            canvas.drawLine(0, 0, endX, 0, paint);
        }
        if (textVisible) {
            paint.setColor(textColor);
            canvas.drawText(text, target, -textHeight, paint);
        }
        if (drawUnreachedBar) {
            float unreachedStartX = target + textOffset / 2 + textWidth;
            paint.setColor(unreachedColor);
            paint.setStrokeWidth(unreachedHeight);
            canvas.drawLine(unreachedStartX, 0, contentWidth, 0, paint);
        }
        canvas.restore();
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // When the parent does not fix the height, the view asks for exactly its vertical
            // padding plus the largest of the two bar heights and the text height.
            float textHeight = (paint.descent() - paint.ascent());
            int expect = (int) (getPaddingTop() + getPaddingBottom() + Math.max(Math.max(reachedHeight, unreachedHeight), Math.abs(textHeight)));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(expect, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // contentWidth stays 0 until the first size change.
        contentWidth = w - getPaddingRight() - getPaddingLeft();
    }

    @Override
    public synchronized void setProgress(int progress) {
        // Clamps to the range 0..max, so 150 with max 100 becomes 100, and redraws only when the
        // stored value changes.
        if (progress < 0)
            progress = 0;

        if (progress > getMax())
            progress = getMax();

        if (progress != this.progress) {
            this.progress = progress;
            invalidate();
        }
    }
}
