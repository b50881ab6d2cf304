/*
 * Draws text one character at a time at positions it computes itself, with fixed gaps between
 * characters and rows, instead of using TextView's own text layout. setText reads the view's
 * current width and layoutText gives every character an x and a baseline y, wrapping at that width
 * and setting the view height. onDraw then paints each character at its stored position. The view
 * must already have a width when setText is called.
 */
package com.minolor.learntosay.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextView extends TextView{

    private Paint paint;
    private int lineHeight;
    private int charGap;
    private int lineGap;
    private int punctuationPadding;
    private String text;
    private int maxWidth;
    int[][] charPositions;
    int charCount;

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        paint = new Paint();
        paint.setColor(Color.parseColor("#888888"));
        paint.setTypeface(Typeface.DEFAULT);
        paint.setTextSize(Analytics.toPx(getContext(), 14));
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Row height is the distance from the font's top to its descent, rounded up, plus 2
        // pixels.
        lineHeight = (int) (Math.ceil(fm.descent - fm.top) + 2);
        charGap = Analytics.toPx(getContext(), 4);
        lineGap = Analytics.toPx(getContext(), 10);
        punctuationPadding = Analytics.toPx(getContext(), 2);
    }

    public void layoutText(String text) {
        this.text = text;
        charCount = this.text.length();
        // 字符坐标数组
        charPositions = new int[charCount][2];
        //当前所在行,当前坐标
        int lineNum = 1, currentX = 0;
        for (int i = 0; i < charCount; i++) {
            String chr = String.valueOf(text.charAt(i));
            Rect bound = new Rect();
            paint.getTextBounds(chr, 0, 1, bound);
            float charWidth = bound.width();
            if (chr.equals("《") || chr.equals("（")) {
                charWidth += punctuationPadding * 2;
            }
            //第i个字符所对应的x坐标的下个字符所在的坐标 = 当前坐标+字符宽度
            int charNextX = (int) (currentX + charWidth);
            //如果下个字符所在坐标超过了最大限制
            if (charNextX > maxWidth) {
                // On overflow the character starts a new row at x 0. With maxWidth 100, currentX
                // 90 and width 20, the next x of 110 exceeds 100, so currentX becomes 0 below.
                // With maxWidth 0, every character of non-zero width gets its own row.
                charNextX = (int)charWidth;
                lineNum++; //换行
            }
            //求字符的x坐标
            currentX = charNextX - (int)charWidth;
            charPositions[i][0] = currentX;
            // y is the baseline: lineHeight on row 1 and 2*lineHeight+lineGap on row 2, with each
            // further row adding lineHeight+lineGap.
            charPositions[i][1] = lineHeight * lineNum + lineGap * (lineNum - 1);
            if (Analytics.isPunctuation(chr)) {
                currentX = (int)(currentX + (charWidth+punctuationPadding));
            } else {
                currentX = (int)(currentX + (charWidth+charGap));
            }

            setHeight((lineHeight+lineGap)*lineNum);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!TextUtils.isEmpty(text)) {
            for (int i = 0; i < charCount; i++) {
                String chr = String.valueOf(text.charAt(i));
                canvas.drawText(chr, charPositions[i][0], charPositions[i][1], paint);
            }
        }
    }

    /**
     * A String argument resolves to this overload rather than TextView's setText(CharSequence), so
     * the TextView's own text is left unchanged.
     */
    public void setText(String text) {
        maxWidth = getWidth();
        layoutText(text);
        invalidate();
    }
}
