package com.minolor.learntosay.model.entry;

/**
 * box is the CardBox shown; coverImagePath and cardCount are its cover and number of cards.
 */
public class CardBoxEntry {
    public CardBox box;
    public String coverImagePath = null;
    public long cardCount;

    public CardBoxEntry() {
    }
}
