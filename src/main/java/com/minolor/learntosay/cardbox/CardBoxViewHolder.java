/*
 * Holds the buttons, image and texts of one card box row, so that each view is looked up once when
 * the holder is built rather than on every bind.
 */
package com.minolor.learntosay.cardbox;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.minolor.learntosay.R;

class CardBoxViewHolder extends RecyclerView.ViewHolder {
	Button manualButton;
	Button autoButton;
	ImageView imageView;
	TextView titleView;
	TextView descriptionView;

	/**
	 * The casts assume that the inflated layout contains each id with the matching widget type.
	 */
	public CardBoxViewHolder(View parent) {
		super(parent);
		manualButton = (Button) parent.findViewById(R.id.card_manual_button);
		autoButton = (Button) parent.findViewById(R.id.card_auto_button);
		imageView = (ImageView) parent.findViewById(R.id.card_image);
		titleView = (TextView) parent.findViewById(R.id.card_title);
		descriptionView = (TextView) parent.findViewById(R.id.card_description);
	}
}
