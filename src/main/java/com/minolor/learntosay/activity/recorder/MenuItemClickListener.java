/*
 * Toolbar menu handler that opens the delete confirmation when the delete action is chosen.
 */
package com.minolor.learntosay.activity.recorder;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.minolor.learntosay.R;

class MenuItemClickListener implements Toolbar.OnMenuItemClickListener {

    final RecorderActivity activity;

    MenuItemClickListener(RecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_perform_delete) {
            activity.showDeleteDialog();
        }
        // Returns true for every item, so every menu click counts as handled.
        return true;
    }
}
