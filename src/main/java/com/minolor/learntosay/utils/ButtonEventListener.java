package com.minolor.learntosay.utils;

/**
 * Called by MyButton when it is released.
 */
public interface ButtonEventListener {
    void onButtonClick();
}
