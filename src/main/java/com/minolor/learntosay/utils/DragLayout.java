/*
 * Hands touch events to a ViewDragHelper that uses DragCallback, so children of this layout can be
 * dragged with a finger.
 */
package com.minolor.learntosay.utils;

import android.content.Context;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class DragLayout extends LinearLayout {

    private final ViewDragHelper dragHelper;
    private View dragView;

    public DragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // A sensitivity of 1f leaves the system touch slop unscaled.
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback(this));
        dragView = getChildAt(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the later events of the gesture coming here, so the helper can
        // follow the whole drag.
        return true;
    }
}
