package com.minolor.learntosay.activity;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

/**
 * Hands each toolbar menu item to PhotoActivity's onOptionsItemSelected. The activity argument is
 * taken as EditMenuListener takes it; no item of this menu acts on it.
 */
class MenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    private final PhotoActivity photoActivity;

    MenuItemClickListener(PhotoActivity photoActivity, Activity activity) {
        this.photoActivity = photoActivity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return photoActivity.onOptionsItemSelected(item);
    }
}
