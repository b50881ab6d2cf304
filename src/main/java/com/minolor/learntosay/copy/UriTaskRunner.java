/*
 * Holds the window manager and the result listener that each copy task reads. It starts one
 * background copy per request.
 */
package com.minolor.learntosay.copy;

import android.net.Uri;
import android.view.WindowManager;

public class UriTaskRunner {

    WindowManager windowManager;
    UriResultListener listener;

    public UriTaskRunner(WindowManager windowManager) {
        this.windowManager = windowManager;
    }

    public void copyAsync(Uri fromUri, Uri toUri) {
        // A new task per call, since an AsyncTask instance can run only once.
        new UriCopyTask(this).execute(fromUri, toUri);
    }

    public void setListener(UriResultListener listener) {
        this.listener = listener;
    }
}
