/*
 * Lets a ViewDragHelper drag any child of a DragLayout freely. Every child can be captured,
 * proposed positions are returned unchanged so nothing is clamped, and each move invalidates the
 * layout so it redraws.
 */
package com.minolor.learntosay.utils;

import android.support.v4.widget.ViewDragHelper;
import android.view.View;

class DragCallback extends ViewDragHelper.Callback {

    final DragLayout layout;

    DragCallback(DragLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        return true;
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        return left;
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        return top;
    }

    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        layout.invalidate();
    }
}
