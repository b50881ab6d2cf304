/*
 * Lays children out left to right and wraps them into rows when the next child would pass the
 * available width. onMeasure measures each child, finds the widest row and sums the row heights to
 * size the view. onLayout repeats the same row split with the actual width, stores the rows and
 * their heights, and places each child. Every child gets fixed margins from createMarginParams
 * rather than from its own layout params.
 */
package com.minolor.learntosay.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TagFlowLayout extends ViewGroup {

    private List rows = new ArrayList();
    private List rowHeights = new ArrayList();

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * These pixel margins are 0 left, 5 right, 5 top and 5 bottom, so each child takes its width
     * plus 5 and its height plus 10.
     */
    private MarginLayoutParams createMarginParams() {
        MarginLayoutParams params = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = 0;
        params.rightMargin = 5;
        params.topMargin = 5;
        params.bottomMargin = 5;
        return params;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // Both lists are rebuilt on each layout pass; without clearing them, they would keep rows
        // from earlier passes.
        rows.clear();
        rowHeights.clear();
        int width = getWidth();

        //当前行的宽度
        int lineWidth = 0;
        //当前行的高度
        int lineHeight = 0;
        //每一行所拥有的view
        List lineViews = new ArrayList();
        int cCount = getChildCount();
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = createMarginParams();
            int cWidth = child.getMeasuredWidth();
            int cHeight = child.getMeasuredHeight();
            //当超过父控件的宽度时，进行换行
            if (lineWidth + cWidth + lp.leftMargin + lp.rightMargin > width) {
                rowHeights.add(lineHeight);
                rows.add(lineViews);
                lineWidth = 0; //换行
                lineHeight = cHeight + lp.topMargin + lp.bottomMargin;
                lineViews = new ArrayList();
            }
            lineWidth += cWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, cHeight + lp.topMargin + lp.bottomMargin);
            lineViews.add(child);
        }
        //处理最后一行
        rowHeights.add(lineHeight);
        // The loop never closes the last row, so it is added here; with no children, this adds one
        // empty row.
        rows.add(lineViews);

        //设置子控件位置
        int left = 0;
        int top = 0;
        //获取行数
        int lineCount = rows.size();

        for (int i = 0; i < lineCount; i++) {
            lineViews = (List) rows.get(i);
            lineHeight = (Integer) rowHeights.get(i);
            left = 0;

            for (int j = 0; j < lineViews.size(); j++) {
                View child = (View)lineViews.get(j);
                if (child.getVisibility() == GONE){
                    continue;
                }
                MarginLayoutParams lp = createMarginParams();
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();

                child.layout(lc, tc, rc, bc);

                left += child.getMeasuredWidth() + lp.rightMargin + lp.leftMargin;
            }
            // Each row is stacked below the previous one by that row's tallest child plus margins.
            top += lineHeight;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //获取测量父View的宽度和高度
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);

        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);

        int cCount = getChildCount();

        //记录宽度的
        int widthLength = 0;
        int heightLength = 0;
        //当前行的宽度和高度
        int lineWidth = 0;
        int lineHeight = 0;
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = createMarginParams();
            //子控件占的宽度和高度
            int cWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int cHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // This uses the same break rule as onLayout, so the rows match when the final width
            // equals the spec width.
            if (lineWidth + cWidth > parentWidth) {
                //换行
                widthLength = Math.max(widthLength, lineWidth);
                heightLength = heightLength + lineHeight;
                lineWidth = cWidth;
                lineHeight = cHeight;
            } else {
                //不换行
                lineWidth += cWidth;
                lineHeight = Math.max(lineHeight, cHeight);
            }

            //处理最后一行数据
            if (i == cCount - 1) {
                // The last row is closed after its final child. With no children, the loop never
                // runs and both sizes stay 0.
                widthLength = Math.max(widthLength, lineWidth);
                heightLength += lineHeight;
            }
        }

        // An exact spec size is used as given. Otherwise, as for wrap_content, the view takes the
        // widest row and the summed row heights.
        setMeasuredDimension(modeWidth == MeasureSpec.EXACTLY ? parentWidth : widthLength,
                modeHeight == MeasureSpec.EXACTLY ? parentHeight : heightLength);
    }
}
