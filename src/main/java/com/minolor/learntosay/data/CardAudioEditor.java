/*
 * Changes the audio path of one card. Each public method sets the field on the held Card in
 * memory, writes the path through CardDao, and returns the same Card object.
 */
package com.minolor.learntosay.data;

import android.content.Context;

import com.minolor.learntosay.model.db.CardDao;
import com.minolor.learntosay.model.db.DatabaseHelper;
import com.minolor.learntosay.model.entry.Card;

public class CardAudioEditor {
	
	private Card card;
	private DatabaseHelper database;
	
	public CardAudioEditor(Context context, Card card) {
		database = DatabaseHelper.getInstance(context);
		this.card = card;
	}
	
	private void updateCard(Card card) {
		CardDao.updateAudioPath(card, database.getWritableDatabase());
	}
	
	/**
	 * Clearing stores a null path in the row, and no audio file is deleted here.
	 */
	public Card clearAudio() {
		card.audioPath = null;
		updateCard(card);
		return card;
	}
	
	public Card setAudio(String url) {
		card.audioPath = url;
		updateCard(card);
		return card;
	}
}
