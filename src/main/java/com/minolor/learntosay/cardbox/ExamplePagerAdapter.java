/*
 * Card box list adapter that puts a fixed example box in front of the entries held in items and
 * links each row's two buttons to reader screens. The bind methods choose a listener by position,
 * with 0 being the example box. Each listener later calls startReader with a mode string, which
 * picks the reader activity and passes the box in the ENTRY extra.
 */
package com.minolor.learntosay.cardbox;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;

import com.minolor.learntosay.R;
import com.minolor.learntosay.activity.reader.DateAutoReaderActivity;
import com.minolor.learntosay.activity.reader.DateManualReaderActivity;
import com.minolor.learntosay.activity.reader.ExampleAutoReaderActivity;
import com.minolor.learntosay.activity.reader.ExampleManualReaderActivity;
import com.minolor.learntosay.image.DefaultImageLoader;
import com.minolor.learntosay.model.entry.CardBox;
import com.minolor.learntosay.model.entry.CardBoxEntry;

public class ExamplePagerAdapter extends BaseCardAdapter {
	
	public ExamplePagerAdapter(Context context, DefaultImageLoader imageLoader) {
		super(context, imageLoader);
		CardBox box = new CardBox();
		box.name = context.getResources().getString(R.string.example_name);
		box.type = "example";
		// The bundled example box is always shown first
		items.addFirst(dataSource.createExampleEntry(box));
	}
	
	/**
	 * The type is compared against four mode strings, and any other string leaves intent null, so
	 * nothing starts. The item at pos is cast to CardBoxEntry, so pos must point to an existing
	 * entry; for example, 0 sends the example box.
	 */
	void startReader(int pos, String type) {
		Bundle bundle = new Bundle();
		bundle.putParcelable("ENTRY", ((CardBoxEntry) items.get(pos)).box);
		Intent intent = null;
		if(type.equals("MANUAL_PLAY")) {
			intent = new Intent(context, DateManualReaderActivity.class);
		}
		if(type.equals("EXAMPLE_MANUAL_PLAY")) {
			intent = new Intent(context, ExampleManualReaderActivity.class);
		}
		if(type.equals("EXAMPLE_AUTO_PLAY")) {
			intent = new Intent(context, ExampleAutoReaderActivity.class);
		}
		if(type.equals("AUTO_PLAY")) {
			intent = new Intent(context, DateAutoReaderActivity.class);
		}
		if(intent != null) {
			intent.putExtras(bundle);
			context.startActivity(intent);
		}
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	void bindPrimaryButton(Button button, int pos) {
		// setBackground needs API 16, which is why the method carries the TargetApi annotation.
		button.setBackground(context.getResources().getDrawable(R.drawable.button_stroke));
		button.setText(context.getResources().getString(R.string.card_box_manual_play));
		// Only position 0, the example entry added by the constructor, gets the example manual
		// reader, and every other position gets the date manual reader.
		if(pos == 0) {
			button.setOnClickListener(new ExampleManualPlayListener(this, pos));
		}
		else {
			button.setOnClickListener(new ManualPlayListener(this, pos));
		}
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	void bindSecondaryButton(Button button, int pos) {
		button.setBackground(context.getResources().getDrawable(R.drawable.button_stroke));
		button.setText(context.getResources().getString(R.string.card_box_auto_play));
		// As with the primary button, position 0 opens the example auto reader and later positions
		// open the date auto reader.
		if(pos == 0) {
			button.setOnClickListener(new ExampleAutoPlayListener(this, pos));
		}
		else {
			button.setOnClickListener(new AutoPlayListener(this, pos));
		}
	}
}
