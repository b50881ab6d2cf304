/*
 * Declares the one method that CallbackHandler calls when a delayed post from DelayedPoster fires.
 */
package com.minolor.learntosay.utils;

public interface DelayedCallback {

    /**
     * 延迟回调
     */
    public void onDelayed();
}
