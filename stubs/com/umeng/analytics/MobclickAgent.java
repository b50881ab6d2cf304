/*
 * Plain stand-in for the Umeng analytics service, which is not rebuilt: it records and sends
 * nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void setDebugMode(boolean debugMode) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
