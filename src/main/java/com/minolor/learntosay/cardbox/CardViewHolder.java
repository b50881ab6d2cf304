/*
 * Holds the views of one card row, looked up once from the card_item layout so that later binds do
 * not search the view tree again.
 */
package com.minolor.learntosay.cardbox;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.minolor.learntosay.R;

class CardViewHolder extends RecyclerView.ViewHolder {

    final CardAdapter adapter;
    TextView indexText;
    ImageView coverImage;
    /**
     * Shown only for cards without audio, as set in CardAdapter.bindCard.
     */
    TextView durationText;
    /**
     * Both move buttons get new listeners on every bind in CardAdapter.
     */
    ImageButton moveUpButton;
    ImageButton moveDownButton;

    public CardViewHolder(CardAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        indexText = (TextView) itemView.findViewById(R.id.index_text_view);
        coverImage = (ImageView) itemView.findViewById(R.id.card_cover);
        durationText = (TextView) itemView.findViewById(R.id.card_duration);
        moveUpButton = (ImageButton) itemView.findViewById(R.id.up_button);
        moveDownButton = (ImageButton) itemView.findViewById(R.id.down_button);
    }
}
