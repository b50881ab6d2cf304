/*
 * Sends toolbar menu clicks on the edit screen to the activity's camera or gallery launch methods.
 * Both get the stored activity as the one to start from.
 */
package com.minolor.learntosay.activity;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.minolor.learntosay.R;

class EditMenuListener implements Toolbar.OnMenuItemClickListener {
    private final EditContentActivity editActivity;
    private Activity activity;

    public EditMenuListener(EditContentActivity editActivity, Activity activity) {
        this.editActivity = editActivity;
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_camera) {
            editActivity.startPhotoPicker(activity);
        }

        if (item.getItemId() == R.id.action_gallery) {
            editActivity.openGallery(activity);
        }

        // Reports every item as handled, including items that match neither id.
        return true;
    }
}
