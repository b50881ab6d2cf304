/*
 * Turns touches on a button into calls on an ActionCallback and swaps its background between the
 * pressed and normal images. Pressing calls onStop, and lifting or cancelling calls onStart.
 * Vertical movement away from the press point can repeat the press or trigger a reset. Until a
 * callback is set through setTouchHandleCallBack, the button ignores every touch.
 */
package com.minolor.learntosay.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Button;

import com.minolor.learntosay.R;

public class MyTouchButton extends Button {

    private float downY = 0;
    private ActionCallback callback;

    public MyTouchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void onPressed() {
        setBackgroundResource(R.drawable.audio_btn_pressed_bg);
        callback.onStop();
    }

    private void onReleased() {
        setBackgroundResource(R.drawable.btn_audio_bg);
        callback.onStart();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (callback != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    onPressed();
                    downY = event.getY();
                    Log.d("getAction", "ACTION_DOWN" + downY);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    onReleased();
                    Log.d("getAction", "ACTION_UP");
                    break;
                case MotionEvent.ACTION_MOVE:
                    float currentY = event.getY();
                    // A positive differY means the finger moved down. Beyond 20 px down, every
                    // move event repeats onPressed; beyond 100 px up, onReset runs and then
                    // onReleased, which calls onStart.
                    float differY = currentY - downY;
                    Log.d("getAction", "ACTION_MOVE_NO_SELECT:" + differY + " getY:" + event.getY());

                    if (differY > 20) {
                        onPressed();
                    }

                    if (differY < -100) {
                        callback.onReset();
                        onReleased();
                    }
                    break;
                default:
                    Log.d("getAction", "NO" + event.getAction());
                    // Other actions return false without reaching super.
                    return false;
            }
            // Passing handled actions on keeps the Button's own pressed state and click handling.
            return super.onTouchEvent(event);
        }

        return false;
    }

    public void setTouchHandleCallBack(ActionCallback callback) {
        this.callback = callback;
    }

}
