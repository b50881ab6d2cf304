/*
 * Copies gallery files into new photo files and adds a card to the adapter for each finished copy.
 * The result comes back through the base class's onUriResult.
 */
package com.minolor.learntosay.copy;

import android.app.Activity;
import android.net.Uri;

import com.minolor.learntosay.cardbox.CardAdapter;
import com.minolor.learntosay.utils.FileUtils;

/**
 * Handle uri copy task:
 * 1. copy uri
 * 2. update list
 */
public class MultiFileTask extends UriTaskBase {
    private CardAdapter adapter;
    private Activity activity;

    public MultiFileTask(Activity activity, CardAdapter adapter) {
        super(activity.getWindowManager());
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    void onUriResult(Uri selectedUri) {
        adapter.addCard(selectedUri);
    }

    public void copyFiles(String[] list) {
        for (int i = 0; i < list.length; i++) {
            Uri fromUri = Uri.parse("file://" + list[i]);
            // Each source gets its own new target file from FileUtils, so one call with n paths
            // starts n copy tasks.
            Uri toUri = Uri.fromFile(FileUtils.getPhotoFile(activity));
            execute(fromUri, toUri);
        }
    }

}
