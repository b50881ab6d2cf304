/*
 * Ends the gallery when the done menu item is clicked, returning the image paths of the selected
 * photos under SELECT_URI with RESULT_OK, or RESULT_CANCELED when nothing was selected.
 */
package com.minolor.learntosay.gallery;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.minolor.learntosay.model.entry.CardMedia;

import java.util.ArrayList;

/**
 * MenuItemClickListener to save the selections and return the result to the calling {@code Activity}.
 */
class DoneMenuListener implements Toolbar.OnMenuItemClickListener {

    final GalleryActivity activity;

    DoneMenuListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The adapter stays null until photos have loaded, so an early click counts as no
        // selection.
        ArrayList<CardMedia> selections = activity.adapter == null ? new ArrayList<CardMedia>() : activity.adapter.getSelected();

        int length = selections.size();
        if (length > 0) {
            String[] selectedImages = new String[length];
            // Paths keep selection order, e.g. picking photos B then A returns {B, A}.
            for (int i = 0; i < length ; i++) {
                selectedImages[i] = selections.get(i).getImagePath();
            }

            Intent result = new Intent();
            result.putExtra("SELECT_URI", selectedImages);
            activity.setResult(Activity.RESULT_OK, result);
        } else {
            activity.setResult(Activity.RESULT_CANCELED);
        }

        activity.finish();
        // Returning true marks the click as handled.
        return true;
    }
}
