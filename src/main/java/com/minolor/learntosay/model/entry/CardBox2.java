package com.minolor.learntosay.model.entry;

/**
 * box is the CardBox shown; coverImagePath and cardCount are its cover and number of cards.
 */
public class CardBox2 {
    public CardBox box;
    public String coverImagePath = null;
    public long cardCount;

    public CardBox2() {
    }
}
