/*
 * Cover tap handler for a card row. It passes the card and the position captured at bind time to
 * the adapter's CardActionListener.
 */
package com.minolor.learntosay.cardbox;

import android.view.View;

import com.minolor.learntosay.model.entry.Card;

class CardClickListener implements View.OnClickListener {

    final CardAdapter adapter;
    final Card card;
    final int position;

    CardClickListener(CardAdapter adapter, Card card, int position) {
        this.adapter = adapter;
        this.card = card;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onCardClicked(card, position);
    }
}
