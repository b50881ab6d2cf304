/*
 * Opens the home screen's left drawer when the toolbar navigation icon is clicked, using the
 * activity's shared drawerLayout field.
 */
package com.minolor.learntosay.activity;

import android.view.Gravity;
import android.view.View;

class MainDrawerListener implements View.OnClickListener {
    private final MainActivity activity;

    MainDrawerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.drawerLayout.openDrawer(Gravity.LEFT);
    }
}
