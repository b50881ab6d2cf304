package com.minolor.learntosay.gallery;

import android.view.View;

import com.minolor.learntosay.model.entry.CardMedia;

/**
 * Checkbox callback to select an entry.
 */
class CheckBoxClickListener implements View.OnClickListener {
    final PhotoAdapter adapter;
    final CardMedia entry;
    final PhotoHolder holder;

    CheckBoxClickListener(PhotoAdapter adapter, CardMedia entry, PhotoHolder holder) {
        this.adapter = adapter;
        this.entry = entry;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The click has already flipped the box; toggleSelection sets it again from the entry's
        // selected state.
        adapter.toggleSelection(entry, holder.checkBox);
    }
}
