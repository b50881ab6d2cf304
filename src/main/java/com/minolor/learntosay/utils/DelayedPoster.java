package com.minolor.learntosay.utils;

import android.os.Handler;
import android.os.Message;

/**
 * Handler的一次性延迟请求
 */
public class DelayedPoster implements Runnable{

    /**
     * One shared instance holds one callback. A second post before the first runs replaces it, and
     * only the latest one runs.
     */
    private static final DelayedPoster instance = new DelayedPoster();

    public static DelayedPoster getInstance(){
        return instance;
    }

    /**
     * Built with no Looper argument, so the thread that loads this class must have a Looper.
     */
    private Handler handler = new CallbackHandler();

    private DelayedCallback callback;

    /**
     * 延迟发出请求
     * @param delay 延迟时间
     * @param callback 回调
     */
    public void postDelayed(long delay, DelayedCallback callback) {
        this.callback = callback;
        handler.removeCallbacks(this);
        handler.postDelayed(this, delay);
    }

    @Override
    public void run() {
        // Sends a message instead of calling directly, so delivery goes through CallbackHandler.
        Message msg = Message.obtain(handler, CallbackHandler.CALL_BACK, callback);
        msg.sendToTarget();
    }
}
