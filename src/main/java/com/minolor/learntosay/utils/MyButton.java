/*
 * A Button with a fixed look that reports taps through its own listener. The text turns to the
 * accent colour on touch down, returns to orange on touch up, and then onButtonClick is called.
 */
package com.minolor.learntosay.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import com.minolor.learntosay.R;

public class MyButton extends Button {


    private ButtonEventListener clickListener;

    public MyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyle();
    }
    public MyButton(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        applyStyle();
    }

    /**
     * Called from both constructors, so either inflation path gets the same background, 14sp text
     * and orange colour.
     */
    private void applyStyle() {
        setBackgroundColor(getResources().getColor(R.color.window_background));
        setTextSize(14);
        setTextColor(getResources().getColor(R.color.orange));
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                setTextColor(getResources().getColor(R.color.accentColor));
                break;
            case MotionEvent.ACTION_UP:
                setTextColor(getResources().getColor(R.color.orange));
                if(clickListener!=null)
                    clickListener.onButtonClick();
                break;
        }
        // Every touch is consumed and the base Button never receives it, so ordinary click
        // listeners are not fired. A release outside the view still counts as a click.
        return true;
    }

    public void setMyButtonEvent(ButtonEventListener listener) {
        clickListener=listener;
    }

}
