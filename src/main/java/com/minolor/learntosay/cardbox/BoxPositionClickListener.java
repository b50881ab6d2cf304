/*
 * Start button handler for one box row. It forwards the box and the row position to the adapter's
 * listener. The position is the one captured at bind time and changes only when the row is bound
 * again.
 */
package com.minolor.learntosay.cardbox;

import android.view.View;

import com.minolor.learntosay.model.entry.CardBox;

class BoxPositionClickListener implements View.OnClickListener {

    final CardBoxAdapter adapter;
    private CardBox box;
    private int position;

    public BoxPositionClickListener(CardBoxAdapter adapter, CardBox box, int position) {
        this.adapter = adapter;
        this.box = box;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onBoxPositionSelected(box, position);
    }
}
