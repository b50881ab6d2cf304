/*
 * Edit button handler for one box row. The box is fixed at bind time and forwarded to the
 * adapter's listener, which must already be set.
 */
package com.minolor.learntosay.cardbox;

import android.view.View;

import com.minolor.learntosay.model.entry.CardBox;

class BoxClickListener implements View.OnClickListener {

    final CardBoxAdapter adapter;
    private CardBox box;

    public BoxClickListener(CardBoxAdapter adapter, CardBox box) {
        this.adapter = adapter;
        this.box = box;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onBoxSelected(box);
    }
}
