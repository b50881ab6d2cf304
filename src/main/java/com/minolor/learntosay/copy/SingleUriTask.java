/*
 * Runs one copy task for a single URI and adds a card for the resulting URI when the task
 * completes.
 */
package com.minolor.learntosay.copy;

import android.app.Activity;
import android.net.Uri;

import com.minolor.learntosay.cardbox.CardAdapter;

/**
 * Handle uri copy task:
 * 1. copy uri
 * 2. update list
 */
public class SingleUriTask extends UriTaskBase {
    private CardAdapter adapter;

    public SingleUriTask(Activity activity, CardAdapter adapter) {
        super(activity.getWindowManager());
        this.adapter = adapter;
    }

    @Override
    void onUriResult(Uri selectedUri) {
        adapter.addCard(selectedUri);
    }

    public void processUri(Uri uri) {
        // The same URI is both source and target, so the card refers to the URI that was passed
        // in.
        execute(uri, uri);
    }

}
