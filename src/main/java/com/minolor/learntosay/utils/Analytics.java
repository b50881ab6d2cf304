package com.minolor.learntosay.utils;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;

import java.util.UUID;

public class Analytics {

    private static final String TAG = "learntosay";

    /**
     * A new random id, unique for each call.
     */
    public static String generateId() {
        return UUID.randomUUID().toString();
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static int toPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * True for ASCII punctuation and for Unicode punctuation such as the Chinese marks ，。《》“”.
     */
    public static boolean isPunctuation(String text) {
        return text.matches("[!-/:-@\\[-`{-~\\p{P}]+");
    }
}
