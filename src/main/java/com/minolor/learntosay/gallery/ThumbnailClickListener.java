package com.minolor.learntosay.gallery;

import android.view.View;

import com.minolor.learntosay.model.entry.CardMedia;

/**
 * Click listener callback to the preview.
 */
class ThumbnailClickListener implements View.OnClickListener {
    final PhotoAdapter adapter;
    final PhotoHolder holder;
    final CardMedia entry;
    final String path;

    ThumbnailClickListener(PhotoAdapter adapter, PhotoHolder holder, CardMedia entry, String path) {
        this.adapter = adapter;
        this.holder = holder;
        this.entry = entry;
        this.path = path;
    }

    @Override
    public void onClick(View view) {
        // Remember the entry so that a confirmed preview can toggle it
        adapter.selectedBox = holder.checkBox;
        adapter.selectedEntry = entry;
        // The path already carries the file scheme added in bindItem.
        adapter.listener.showPreview(path);
    }
}
