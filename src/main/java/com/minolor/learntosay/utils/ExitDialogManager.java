/*
 * Keeps one shared manager whose dialog finishes whichever activity was last passed to register.
 * The activity given to show only supplies the fragment manager, so the two can differ. register
 * must come before a confirm, or onConfirm reaches a null activity.
 */
package com.minolor.learntosay.utils;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

/**
 * Asks whether to leave the app. Confirm finishes the registered activity; discard keeps it.
 */
public class ExitDialogManager {

    private static final ExitDialogManager instance = new ExitDialogManager();

    private Activity activity;

    public static ExitDialogManager getInstance() {
        return instance;
    }

    public void register(Activity activity) {
        this.activity = activity;
    }

    public void show(Activity activity) {
        // The cast requires a FragmentActivity; the "EXIT" tag lets callers find the dialog again.
        new ExitDialog().show(((FragmentActivity) activity).getSupportFragmentManager(), "EXIT");
    }

    public static class ExitDialog extends ConfirmDialogFragment {
        @Override
        public String getTitle() {
            return "是否退出程序？";
        }

        @Override
        public void onConfirm() {
            // Goes through the static instance because the dialog fragment holds no reference to
            // the manager or the activity.
            instance.activity.finish();
        }
    }
}
