/*
 * Plays the card on the page currently shown when the manual reader's play button is tapped,
 * indexing cards by the pager position.
 */
package com.minolor.learntosay.activity.reader;

import android.view.View;

import com.minolor.learntosay.model.entry.Card;

class ManualPlayClickListener implements View.OnClickListener {
    final ManualReaderActivity activity;

    ManualPlayClickListener(ManualReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.playCard((Card) this.activity.cards.get(this.activity.pager.getCurrentItem()));
    }
}
