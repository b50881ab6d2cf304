/*
 * Callbacks from the box list: edit passes the box, and start also passes its position.
 */
package com.minolor.learntosay.cardbox;

import com.minolor.learntosay.model.entry.CardBox;

public interface BoxActionListener {
    void onBoxSelected(CardBox box);
    void onBoxPositionSelected(CardBox box, int position);
}
