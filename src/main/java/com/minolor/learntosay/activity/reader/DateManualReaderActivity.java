/*
 * Manual reader playing a card's file on tap; cards without an audioPath stay silent.
 */
package com.minolor.learntosay.activity.reader;

import com.minolor.learntosay.model.entry.Card;

public class DateManualReaderActivity extends ManualReaderActivity {
    @Override
    void playCard(Card card) {
        if (card.audioPath != null)
            this.player.playFile(card.audioPath);
    }
}
