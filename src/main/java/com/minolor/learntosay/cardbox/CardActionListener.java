/*
 * Callbacks from the card grid: a change in the card count, and a tapped card with its position.
 */
package com.minolor.learntosay.cardbox;

import com.minolor.learntosay.model.entry.Card;

public interface CardActionListener {
    void onCountChanged(int count);

    void onCardClicked(Card card, int position);
}
