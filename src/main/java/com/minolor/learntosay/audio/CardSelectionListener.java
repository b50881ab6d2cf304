package com.minolor.learntosay.audio;

import com.minolor.learntosay.model.entry.Card;

/**
 * Interface used to receive card selection events.
 */
public interface CardSelectionListener {
    /**
     * Called with the card that was chosen.
     */
    void select(Card card);

    void play();
}
