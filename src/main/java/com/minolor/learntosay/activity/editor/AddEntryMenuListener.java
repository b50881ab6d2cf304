/*
 * Handles any toolbar menu click in the editor by opening NewActivity for a result.
 */
package com.minolor.learntosay.activity.editor;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

class AddEntryMenuListener implements Toolbar.OnMenuItemClickListener {
    final EditActivity activity;

    AddEntryMenuListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intent newEntry = new Intent(this.activity, NewActivity.class);
        // Request code 300 must match the check in EditActivity.onActivityResult, which adds the
        // returned box.
        this.activity.startActivityForResult(newEntry, 300);
        return true;
    }
}
