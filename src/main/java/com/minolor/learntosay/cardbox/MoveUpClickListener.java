/*
 * Up button handler: moves the card at the bound position one step up, then refreshes from the
 * returned position, or not at all for -1.
 */
package com.minolor.learntosay.cardbox;

import android.view.View;

class MoveUpClickListener implements View.OnClickListener {

    final CardAdapter adapter;
    final int position;

    MoveUpClickListener(CardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        int moved = adapter.moveUp(position);
        adapter.onMoved(moved);
    }
}
