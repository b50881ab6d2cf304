package com.minolor.learntosay.model.entry;

/**
 * The field named bookId holds a CardBox. timestamp defaults to 0.
 */
public class CardBox2 {
    public CardBox bookId;
    public String name = null;
    public long timestamp;

    public CardBox2() {
    }
}
