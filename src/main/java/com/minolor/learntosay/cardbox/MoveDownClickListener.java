/*
 * Down button handler: moves the card at the bound position one step down. onMoved ignores the -1
 * returned for the last row.
 */
package com.minolor.learntosay.cardbox;

import android.view.View;

class MoveDownClickListener implements View.OnClickListener {

    final CardAdapter adapter;
    final int position;

    MoveDownClickListener(CardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.onMoved(adapter.moveDown(position));
    }
}
