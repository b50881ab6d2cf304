/*
 * How one card type is played, and the Player that can stop it.
 */
package com.minolor.learntosay.activity.reader;

import com.minolor.learntosay.audio.Player;
import com.minolor.learntosay.model.entry.Card;

interface PlaybackStrategy {
    Player getPlayback();

    void playCard(Card card);
}
